/*
 * A small View shown inside its own PopupWindow, drawn as one end of a text selection over a
 * paragraph TextView in a RecyclerView. Handles come in pairs: left marks the start, and brother
 * points at the other handle. The popup is placed from the paragraph's text Layout, shifted by the
 * TextView's window location and padding. Touch moves are throttled and posted to a main-thread
 * Handler as TaskRunnable tasks. On release, the handle computes the selection bounds, shows the
 * translation window there, and starts lookups of the selected text, both local and remote, that
 * feed a WordConsumer.
 */
package app.reader.selection;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.galbenix.read.R;
import com.galbenix.read.dao.AppDatabase;
import com.galbenix.read.pojo.QueryVo;

import app.audioplay.TaskRunnable;
import app.database.schema.AudioRepository;
import api.ApiService;
import app.reader.ui.ParagraphAdapter;
import app.ui.handlers.ObserverAdapter;
import app.util.AppContextHolder;

public final class SelectionHandle extends View {
    /**
     * Runs on the main looper. It holds the posted move tasks, which dismissPopup and the DOWN, UP
     * and CANCEL touch actions all clear.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()); // 提前初始化Handler
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A radius of 28 gives a 56-pixel circle, which matches the popup width.
     */
    public final float handleRadius = 28.0F; // 设置圆的半径
    public final Rect rect = new Rect();
    public final PopupWindow popup;
    /**
     * Set once in the constructor. At that point offset is still 0, because bind runs afterwards,
     * so this is the height of the TextView's first line.
     */
    public final int lineHeight;
    public ParagraphAdapter adapter;
    public boolean left;
    /**
     * Character offset within the paragraph text where this handle sits.
     */
    public int offset;
    /**
     * Adapter position of the paragraph row the handle belongs to.
     */
    public int position;
    /**
     * The other handle of the pair. getSelectedTextRect and getCrossParagraphRect read it without
     * a null check.
     */
    public SelectionHandle brother;
    public SelectedText selectedText;
    public int popupY;
    public TextView textView;
    /**
     * Time of the last processed ACTION_MOVE, used to drop moves that arrive less than 100 ms
     * apart.
     */
    public long lastTouchTime;
    /**
     * Window coordinates of textView, filled by getLocationInWindow and read by getExtraX and
     * getExtraY.
     */
    public final int[] location = new int[2];


    /**
     * Returns null when the row at position has no bound view holder, for example when it is
     * scrolled off screen.
     */
    public final TextView findTextView(int position) {
        RecyclerView.ViewHolder viewHolder = this.adapter.recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder == null) {
            return null;
        }
        return viewHolder.itemView.findViewById(R.id.paragraph_view);
    }



    public SelectionHandle(int position, TextView textView, SelectedText selectedText, boolean left, ParagraphAdapter adapter) {
        super(textView.getContext());
        // onDraw sets the paint color again before each draw.
        this.paint.setColor(-15500842);
        this.popup = new PopupWindow(this);
        // With clipping off, the popup can extend past the screen edges instead of being pushed
        // back inside.
        this.popup.setClippingEnabled(false);

        this.popup.setWidth(56);
        this.popup.setHeight(56);

// 获取TextView的Layout对象
        Layout layout = textView.getLayout();
        int line = layout.getLineForOffset(this.offset);
// 获取每个Offset的高度（行高）
        int startY = layout.getLineTop(line); // 字符的顶部Y坐标
        int endY = layout.getLineBottom(line); // 字符的底部Y坐标
// 计算总高度
        this.lineHeight = endY - startY;

        // The 112 pixels is two circle diameters of 56. The left handle uses the top 56 for its
        // circle, and the right handle uses the bottom 56 for its circle. With a 40-pixel line,
        // the height is 152.
        this.popup.setHeight((int) (112.0F + lineHeight));
        this.bind(position, textView, selectedText, left, adapter);
    }

    public void setSelectedText(SelectedText selectedText) {
        this.selectedText = selectedText;
    }

    /**
     * Also drops any queued move tasks, so none of them runs after the handle is hidden.
     */
    public void dismissPopup() {
        this.popup.dismiss();
        this.handler.removeCallbacksAndMessages(null);
    }

    public void setLeft(boolean left) {
        this.left = left;
    }

    public void setBrother(SelectionHandle brother) {
        this.brother = brother;
    }

    public void setTranslationWindow(TranslationWindow translationWindow) {
        this.translationWindow = translationWindow;
    }

    public TranslationWindow getTranslationWindow() {
        return this.translationWindow;
    }

    public SelectedText getSelectedText() {
        return this.selectedText;
    }

    /**
     * Rebinds the handle to a row and reads offset from selectedText, so the selection offsets
     * must be set before this call.
     */
    public void bind(int position, TextView textView, SelectedText selectedText, boolean left, ParagraphAdapter adapter) {
        this.selectedText = selectedText;
        this.textView = textView;
        this.left = left;
        this.adapter = adapter;
        this.position = position;
        // This snapshot of the window position is what showPopup uses. updatePopup refreshes it.
        textView.getLocationInWindow(this.location);
        // 设置位置
        if (left) {
            // 左
            this.offset = this.selectedText.offsetStart;
        } else {
            // 右
            this.offset = this.selectedText.offsetEnd;
        }
        this.invalidate();
    }

    // 显示弹出窗口
    public void showPopup() {
        TextView textView = findTextView(this.position);
        if (textView == null) return;

        Layout layout = textView.getLayout();
        int line = layout.getLineForOffset(this.offset);
        int lineTop = layout.getLineTop(line);
        int x = (int) layout.getPrimaryHorizontal(this.offset);
        this.popupY = lineTop - 2 * (int) (this.handleRadius);
        this.popup.showAtLocation(textView, Gravity.NO_GRAVITY, x - (int) this.handleRadius + getExtraX(), this.popupY + getExtraY());
    }

    // 更新弹出位置
    public void updatePopup() {
        TextView textView = findTextView(this.position);
        // A row that has left the list (no view holder, or a window Y of exactly 0) clears the
        // selection and hides the handle.
        if (textView != null) textView.getLocationInWindow(this.location);
        if (textView == null || this.location[1] == 0) {
            this.selectedText.clearSelection();
            this.dismissPopup();
            return;
        }
        Layout layout = textView.getLayout();
        int line = layout.getLineForOffset(this.offset);
        int lineTop = layout.getLineTop(line);
        int x = (int) layout.getPrimaryHorizontal(this.offset);
        this.popupY = lineTop - 2 * (int) (this.handleRadius);
        this.popup.update(x - (int) (this.handleRadius) + getExtraX(), this.popupY + getExtraY(), -1, -1);
    }

    /**
     * Must be set before any touch arrives, because onTouchEvent uses it without a null check.
     */
    public TranslationWindow translationWindow;

    /**
     * Gives the selection bounds in the TextView's layout coordinates, which are used to place the
     * translation window. brother must be set. Null when the row is not bound in the list or
     * not laid out.
     */
    public Rect getSelectedTextRect() {
        // 根据offset和paragraph，获取目前选择文字的坐标。
        // 例如
        // 开始在第一段的一半位置，另一个在下一段的一半位置。
        // 这个方法将根据offset和paragraph只计算这两个之间的的坐标。（只计算他的上下左右点）


        // 两个手柄在同一段落时，根据该段落对应的TextView，把offset转换成具体的坐标；否则交给getCrossParagraphRect。
        int start;
        int end;

        // When both handles sit in the same row, this orders the two offsets by which handle is
        // the left one.
        if (this.position == this.brother.position) {
            if (this.left) {
                start = this.offset;
                end = this.brother.offset;
            } else {
                start = this.brother.offset;
                end = this.offset;
            }
            TextView paragraphView = findTextView(this.position);
            if (paragraphView == null) return null;

            Layout layout = paragraphView.getLayout();
            if (layout == null) return null;

            float startX = layout.getPrimaryHorizontal(start);
            float endX = layout.getPrimaryHorizontal(end);

            // 根据offset获取位置（视图）
            int leftLine = layout.getLineForOffset(start);
            int rightLine = layout.getLineForOffset(end);
            int topY = layout.getLineTop(leftLine);
            int bottomY = layout.getLineBottom(rightLine);

            int leftX;
            int rightX;
            // A selection on one line uses the exact x positions of its two ends. A selection over
            // several lines uses the full width from 0 to the view width.
            if (leftLine == rightLine) {
                leftX = (int) startX;
                rightX = (int) endX;
            } else {
                leftX = 0;
                rightX = paragraphView.getWidth();
            }
            return new Rect(leftX, topY, rightX, bottomY);
        } else {
            // 计算前一段到当前段落的
            return this.getCrossParagraphRect();
        }
    }

    /**
     * Cross-paragraph bounds run from the end paragraph's first line down to the line holding the
     * end handle's offset, at full width.
     */
    public Rect getCrossParagraphRect() {
        int position;
        int start;
        // Uses whichever handle of the pair is the right one, so the bounds always come from the
        // end paragraph.
        if (this.left) {
            position = this.brother.position;
            start = this.brother.offset;
        } else {
            position = this.position;
            start = this.offset;
        }
        TextView paragraphView = this.findTextView(position);
        if (paragraphView == null) {
            return null;
        }
        Layout layout = paragraphView.getLayout();
        if (layout == null) {
            return null;
        }
        float startX = layout.getPrimaryHorizontal(0);
        float endX = paragraphView.getWidth();
        int leftLine = layout.getLineForOffset(0);
        int rightLine = layout.getLineForOffset(start);
        int startY = layout.getLineTop(leftLine);
        int endY = layout.getLineBottom(rightLine);
        return new Rect((int) startX, startY, (int) endX, endY);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Both sides draw the same vertical line from 2r to 2r + lineHeight. The left handle puts
        // its circle above the line and the right handle puts its circle below it.
        this.paint.setStrokeWidth(5.0F);
        this.paint.setColor(getContext().getColor(R.color.mid_blue));

        if (this.left) {
            canvas.drawLine(handleRadius, handleRadius * 2, handleRadius, handleRadius * 2 + lineHeight, paint);
            canvas.drawCircle(handleRadius, handleRadius, handleRadius, paint);

        } else {
            canvas.drawLine(handleRadius, handleRadius * 2, handleRadius, handleRadius * 2 + lineHeight, paint);
            canvas.drawCircle(handleRadius, 3.0F * handleRadius + lineHeight, handleRadius, paint);

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Hides the translation window while dragging, and resets the throttle so the first
            // move is processed at once.
            case MotionEvent.ACTION_DOWN -> {
                translationWindow.dismiss();
                lastTouchTime = 0;  // 清除上次触摸事件时间
                handler.removeCallbacksAndMessages(null);  // 清除Handler中的任务
            }
            case MotionEvent.ACTION_MOVE -> {
                long currentTime = System.currentTimeMillis();
                // For example, moves at 1000 ms and 1100 ms are processed, while one at 1050 ms is
                // dropped.
                if (currentTime - lastTouchTime < 100) {  // 如果两次事件间隔小于100ms
                    return true;  // 忽略这次事件
                }
                lastTouchTime = currentTime;  // 更新上次触摸事件时间
                // A copy: the framework recycles the event once this call returns.
                handler.post(new TaskRunnable(this, MotionEvent.obtain(event), 16));  // 处理事件
            }
            case MotionEvent.ACTION_UP -> {
                handler.removeCallbacksAndMessages(null);  // 清除Handler中的任务
                // The translation window is anchored to the end paragraph's TextView.
                translationWindow.textView = findTextView(this.selectedText.paragraphIndexEnd);
                Rect rect = getSelectedTextRect();
                // No bounds (the row is not bound or not laid out): nothing to show the window under.
                if (rect == null) return true;
                TranslationWindow window = translationWindow;
                window.rect = rect;
                AppContextHolder.showAtSelection(window.owner, window.textView, window.rect, window.context);
                String selected = translationWindow.selected.getText();
                Context context = translationWindow.context;
                // Walks down the ContextWrapper chain to find a LifecycleOwner for the database
                // observer. If none is found, lifecycleOwner stays null.
                LifecycleOwner lifecycleOwner = null;
                while (context != null) {
                    if (context instanceof LifecycleOwner) {
                        lifecycleOwner = (LifecycleOwner) context;
                        break;
                    }
                    if (context instanceof ContextWrapper) {
                        context = ((ContextWrapper) context).getBaseContext();
                    } else {
                        break;
                    }
                }
                // Collects results from the local word lookup and from the API query.
                WordConsumer wordConsumer = new WordConsumer(translationWindow, selected, this);
                AudioRepository repository = window.repository;
                // 单个词先查本地数据库
                if (!selected.trim().contains(" ")) {
                    ((AppDatabase) repository.database).stardictDao().lookupWord(selected.trim())
                            .observe(lifecycleOwner, new ObserverAdapter(selected, wordConsumer, 5));
                }
                // The remote query runs for every selection, single words included, so for a
                // single word both sources can deliver to wordConsumer.
                QueryVo vo = new QueryVo();
                vo.setParam(selected);
                ((ApiService) repository.api).query(vo).enqueue(new QueryCallback(selected, wordConsumer));
                return true;
            }
            // Returning true at the end claims every gesture, so the list underneath does not
            // receive these touches.
            case MotionEvent.ACTION_CANCEL -> handler.removeCallbacksAndMessages(null);
        }
        return true;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Converts a layout x into a window x by adding the TextView's window x and its left padding.
     * getExtraY does the same for y.
     */
    public int getExtraX() {
        return (location[0] + textView.getPaddingLeft());
    }

    public int getExtraY() {
        return location[1] + textView.getPaddingTop();
    }

    public int getOffset() {
        return this.offset;
    }

    public SelectionHandle getBrother() {
        return this.brother;
    }
}
