/*
 * Tracks a text selection that can span several adapter rows, and mirrors it onto each Paragraph's
 * selectedStart and selectedEnd, so the rows render the highlight. selectSingle and selectRange
 * first clear the previous selection and then mark the new one. Both notify the ParagraphAdapter
 * for each row they touch. getText rebuilds the string from the marks stored on the paragraphs,
 * not from offsetStart and offsetEnd. adapter must be set before any of these calls.
 */
package app.reader.selection;

import com.galbenix.read.pojo.Paragraph;

import app.reader.ui.ParagraphAdapter;
import lombok.Data;

@Data
public final class SelectedText {
    // 这个类是用于表示选择的文字，位于哪些段落（因为开始和结束可能位于不同的段落），已经对应段落选择文字的位置。
    public int paragraphIndexStart = -1;
    /**
     * -1 in any of these four fields means there is no selection.
     */
    public int paragraphIndexEnd = -1;
    public int offsetStart = -1;
    public int offsetEnd = -1;
    public ParagraphAdapter adapter;


    public void clearSelection() {
        // Returns early when there is nothing to clear, and in that case the offset fields are
        // left as they are.
        if (this.paragraphIndexStart == -1 || this.paragraphIndexEnd == -1) return;
        for (int i = this.paragraphIndexStart; i <= this.paragraphIndexEnd; i++) {
            Paragraph paragraph = this.adapter.getParagraph(i);
            paragraph.setSelectedStart(-1);
            paragraph.setSelectedEnd(-1);
            // Each touched row is rebound, so its highlight disappears on screen.
            this.adapter.notifyItemChanged(i);
        }
        this.paragraphIndexStart = -1;
        this.paragraphIndexEnd = -1;
        this.offsetStart = -1;
        this.offsetEnd = -1;
    }

    /**
     * Returns "" when there is no selection. Otherwise the text comes from the selectedStart and
     * selectedEnd stored on each paragraph.
     */
    public String getText() {
        if (this.paragraphIndexStart == -1) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (this.paragraphIndexStart == this.paragraphIndexEnd) {
            Paragraph paragraph = this.adapter.getParagraph(this.paragraphIndexStart);
            if (paragraph.getSelectedStart() == -1 || paragraph.getSelectedEnd() == -1) {
                return "";
            }
            // For example, with text "hello world" and marks 6 and 11, this returns "world".
            return paragraph.getParagraphText().substring(paragraph.getSelectedStart(), paragraph.getSelectedEnd());
        }
        Paragraph startParagraph = this.adapter.getParagraph(this.paragraphIndexStart);
        // In a multi-paragraph selection, the first paragraph contributes its text from its
        // selectedStart to the end, each middle paragraph contributes its whole text, and the last
        // contributes its text up to its selectedEnd, all joined with no separator.
        sb.append(startParagraph.getParagraphText().substring(startParagraph.getSelectedStart()));
        int i = this.paragraphIndexStart + 1;
        while (i < this.paragraphIndexEnd) {
            sb.append(this.adapter.getParagraph(i).getParagraphText());
            i++;
        }
        Paragraph endParagraph = this.adapter.getParagraph(this.paragraphIndexEnd);
        sb.append(endParagraph.getParagraphText().substring(0, endParagraph.getSelectedEnd()));
        return sb.toString();
    }


    /**
     * Clears any earlier selection, then marks startOffset to endOffset inside one paragraph.
     */
    public void selectSingle(int startOffset, int endOffset, int paragraphIndex) {
        this.clearSelection();
        this.offsetStart = startOffset;
        this.offsetEnd = endOffset;
        this.paragraphIndexStart = paragraphIndex;
        this.paragraphIndexEnd = paragraphIndex;
        Paragraph paragraph = this.adapter.getParagraph(paragraphIndex);
        paragraph.setSelectedStart(startOffset);
        paragraph.setSelectedEnd(endOffset);
        this.adapter.notifyItemChanged(paragraphIndex);

    }

    /**
     * The first paragraph is marked from startOffset to its end, each paragraph in between is
     * marked whole, and the last is marked from 0 to endOffset. For example, rows 2 to 4 give row
     * 2 from startOffset, all of row 3 and row 4 up to endOffset.
     */
    public void selectRange(int startParagraph, int startOffset, int endParagraph, int endOffset) {
        this.clearSelection();
        this.offsetStart = startOffset;
        this.offsetEnd = endOffset;
        this.paragraphIndexStart = startParagraph;
        this.paragraphIndexEnd = endParagraph;
        Paragraph start = this.adapter.getParagraph(startParagraph);
        start.setSelectedStart(startOffset);
        start.setSelectedEnd(start.getParagraphText().length());
        this.adapter.notifyItemChanged(startParagraph);
        for (int i = startParagraph + 1; i < endParagraph; i++) {
            Paragraph paragraph = this.adapter.getParagraph(i);
            paragraph.setSelectedStart(0);
            paragraph.setSelectedEnd(paragraph.getParagraphText().length());
            this.adapter.notifyItemChanged(i);
        }
        Paragraph end = this.adapter.getParagraph(endParagraph);
        end.setSelectedStart(0);
        end.setSelectedEnd(endOffset);
        this.adapter.notifyItemChanged(endParagraph);
    }
}
