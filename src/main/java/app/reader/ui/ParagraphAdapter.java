/*
 * Renders a Page's paragraphs, plus one trailing footer row with the auto-scroll switch. Each bind
 * rebuilds the paragraph text as a SpannableString with up to three background layers: highlighted
 * words, the current sentence in yellow, and the user's selection range. Each paragraph TextView
 * gets a SelectionTag, built on its first bind, which ties it to this adapter; the selection
 * objects held here are cleared together by closeSelection.
 */
package app.reader.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbenix.read.R;
import com.galbenix.read.pojo.Page;
import com.galbenix.read.pojo.Paragraph;
import com.galbenix.read.pojo.Sentence;

import java.util.HashMap;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.audioplay.AudioPlayViewModel;
import pay.PayViewModel;
import app.reader.selection.SelectedText;
import app.reader.selection.SelectionHandle;
import app.reader.selection.TranslationWindow;
import selection.SelectionTag;
import touch.SelectionTouchListener;

public final class ParagraphAdapter extends RecyclerView.Adapter {
    public TranslationWindow translationWindow;
    public SelectedText selectedText;
    public SelectionHandle leftHandle;
    public SelectionHandle rightHandle;
    public AudioPlayViewModel viewModel;
    public HashMap wordCache;
    /**
     * Read only when the footer holder is created, to set the switch's starting state.
     */
    public boolean autoScroll;
    public Page page;

    // lower-case words shown with a background colour
    public HashSet highlightWords;
    /**
     * Needed by scrollToParagraph to find holders and the layout manager.
     */
    public RecyclerView recyclerView;

    /**
     * highlightParagraph is the adapter position whose sentence at index highlightSentence is
     * drawn in yellow.
     */
    public int highlightParagraph, highlightSentence, previousParagraph, previousSentence;
    /**
     * Must be set before any paragraph binds; each match is one candidate word for highlighting.
     */
    public Pattern wordPattern;


    /**
     * Every part is null-checked, so this can run before any selection UI has been created.
     */
    public void closeSelection() {
        if (selectedText != null) selectedText.clearSelection();
        if (leftHandle != null) leftHandle.dismissPopup();
        if (rightHandle != null) rightHandle.dismissPopup();
        if (translationWindow != null) translationWindow.dismiss();
    }

    public Paragraph getParagraph(int position) {
        return page.getParagraphList().get(position);
    }

    /**
     * Centres the paragraph vertically: with a 1000px list and a 200px row the offset is
     * (1000-200)/2 = 400. If the row has no holder yet its height counts as 0, so its top lands at
     * the middle, 500.
     */
    public void scrollToParagraph(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        int viewHeight = 0;
        if (viewHolder != null) viewHeight = viewHolder.itemView.getHeight();
        int targetY = (recyclerView.getHeight() - viewHeight) / 2;

        layoutManager.scrollToPositionWithOffset(position, targetY);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer after the last paragraph.
        return page.getParagraphList().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position equal to the paragraph count, the last one, is the footer (type 1).
        return position == page.getParagraphList().size() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView;

        // Footer rows carry no text, so only paragraph holders are bound.
        if (!(holder instanceof TextHolder)) return;

        TextHolder textHolder = (TextHolder) holder;

        Paragraph paragraph = page.getParagraphList().get(position);
        String paragraphText = paragraph.getParagraphText();
        SpannableString spannableString = new SpannableString(paragraphText);

        Context context = holder.itemView.getContext();

        // background colour for words found in highlightWords
        Matcher matcher = wordPattern.matcher(paragraphText);

        // Words are matched case-insensitively by lowercasing the match, e.g. "The" matches a
        // stored "the".
        while (matcher.find()) {
            String word = matcher.group();
            if (highlightWords.contains(word.toLowerCase())) {
                BackgroundColorSpan span = new BackgroundColorSpan(context.getColor(R.color.known_word_background));
                spannableString.setSpan(span, matcher.start(), matcher.end(), 0);
            }
        }

        // The span runs from the sentence's previousSize for its text length, e.g. previousSize 12
        // and 20 characters cover chars 12 to 32; highlightSentence must index this paragraph's
        // sentence list.
        if (position == highlightParagraph) {
            Sentence sentence = paragraph.getSentenceList().get(highlightSentence);

            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.YELLOW);
            spannableString.setSpan(backgroundColorSpan, sentence.getPreviousSize(),
                    sentence.getPreviousSize() + sentence.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // -1 at either end means no selection, so both bounds are needed to draw one.
        if (paragraph.getSelectedStart() != -1 && paragraph.getSelectedEnd() != -1) {
            // A fixed ARGB colour for the selected range.
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(-5250572);
            spannableString.setSpan(backgroundColorSpan, paragraph.getSelectedStart(),
                    paragraph.getSelectedEnd(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        textHolder.textView.setText(spannableString);

        textView = textHolder.textView;
        SelectionTag tag = (SelectionTag) textView.getTag();

        // Tag, touch and click handlers are attached only once per TextView; its uid is taken from
        // the page then.
        if (tag == null) {
            String uid = page.getUid();
            tag = new SelectionTag();
            tag.textView = textView;
            tag.adapter = this;
            tag.uid = uid;
            tag.position = position;
            // Resetting with BufferType.SPANNABLE makes getText return an editable Spannable, so
            // selection spans can be changed later without rebuilding the text.
            textView.setText(textView.getText(), TextView.BufferType.SPANNABLE);
            textView.setOnTouchListener(new SelectionTouchListener(tag, 1));
            // Text taps go to PayViewModel with the tag and code 10.
            textView.setOnClickListener(new PayViewModel(tag, 10));
            textView.setTag(tag);
        } else tag.position = position;  // recycled view: only the bound position changes
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a paragraph; any other type is the footer.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.paragraph_item_view, parent, false);
            TextHolder textHolder = new TextHolder(view);
            textHolder.textView = view.findViewById(R.id.paragraph_view);
            return textHolder;
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.footer_item_view, parent, false);
        return new SwitchHolder(this, view);
    }
}
