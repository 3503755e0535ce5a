/*
 * Builds and shows a three-row popup menu for one word when its menu icon is tapped, then hands
 * each row's tap to a MenuItemClickListener. Kind 0 takes its context from a ContentAdapter and
 * pairs with WordViewHolder. Any other kind uses a WordAdapter and WordDetailViewHolder and passes
 * kind 1 on. Each row listener gets the row index, the word, the list position captured at
 * construction, the status label, the holder and the popup, so it can act and then dismiss the
 * menu. The popup is measured before it is shown so it can be placed from the screen's right edge.
 */
package app.reader.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbenix.read.R;
import com.galbenix.read.pojo.MenuItem;
import com.galbenix.read.pojo.Word;

import java.util.Arrays;
import java.util.List;

public final class WordMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Word word;
    public final int position;
    public final RecyclerView.ViewHolder holder;

    public WordMenuClickListener(RecyclerView.Adapter adapter, Word word, int position, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.word = word;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View anchor) {
        switch (this.kind) {
            case 0:
                ContentAdapter contentAdapter = (ContentAdapter) this.adapter;
                Context context = (Context) contentAdapter.source;
                // Inflated with no parent because the popup, not a view tree, hosts this view.
                View popupView = LayoutInflater.from(context).inflate(R.layout.popup_menu_layout, (ViewGroup) null);
                LinearLayout menuItemsContainer = popupView.findViewById(R.id.menu_container);
                Word word = this.word;
                // Status is unboxed, so it must be non-null. Status 0 gives the "已认识" label and
                // known icon, and any other value gives "不认识". MenuItemClickListener turns this
                // label back into the value to write.
                String statusText = word.getStatus().intValue() == 0 ? "已认识" : "不认识";
                int iconRes = word.getStatus().intValue() == 0 ? R.drawable.ic_menu_known : R.drawable.ic_menu_unknown;
                // Row order matters: the listener's index 0, 1 and 2 map to the status, pin and
                // delete actions.
                List menuItems = Arrays.asList(new MenuItem[]{new MenuItem(iconRes, statusText), new MenuItem(R.drawable.ic_menu_top, "置顶"), new MenuItem(R.drawable.ic_menu_delete, "删除")});
                // Passing true makes the popup focusable.
                PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // Touches outside the popup can close it, and the transparent background leaves
                // only the inflated layout visible.
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setElevation(8.0f);
                for (int i = 0; i < menuItems.size(); i++) {
                    MenuItem item = (MenuItem) menuItems.get(i);
                    // Inflating against the container without attaching gives the row the
                    // container's layout params, and addView then attaches it once.
                    View itemView = LayoutInflater.from(context).inflate(R.layout.word_menu_item, menuItemsContainer, false);
                    ImageView iconView = itemView.findViewById(R.id.menu_icon);
                    TextView titleView = itemView.findViewById(R.id.menu_title);
                    View divider = itemView.findViewById(R.id.divider);
                    iconView.setImageResource(item.getIconRes());
                    titleView.setText(item.getTitle());
                    // Only the last item loses its divider.
                    divider.setVisibility(i == menuItems.size() - 1 ? View.GONE : View.VISIBLE);
                    // The holder cast must match kind 0, or this throws before the row is added.
                    MenuItemClickListener listener = new MenuItemClickListener(contentAdapter, i, word, this.position, statusText, (WordViewHolder) this.holder, popupWindow, 0);
                    itemView.setOnClickListener(listener);
                    menuItemsContainer.addView(itemView);
                }
                // This gives the wrapped width before the popup is shown, because the offset below
                // needs it.
                popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int popupWidth = popupView.getMeasuredWidth();
                // Ten density-independent pixels converted to pixels.
                int marginOffset = (int) (context.getResources().getDisplayMetrics().density * 10.0f);
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                // The popup's left edge lands at location[0] plus this offset, so its right edge
                // sits the margin plus the anchor's width in from the screen's right. For example,
                // screen 1080, popup 300, density 3 (margin 30), and an anchor at x 950 with width
                // 60 give 1080-300-30-950-60 = -260. The popup then spans 690 to 990.
                int xOffset = (screenWidth - popupWidth - marginOffset - location[0]) - anchor.getWidth();
                popupWindow.showAsDropDown(anchor, xOffset, 0);
                return;
            default:
                WordAdapter wordAdapter = (WordAdapter) this.adapter;
                Context ctx = wordAdapter.context;
                View menuPopupView = LayoutInflater.from(ctx).inflate(R.layout.popup_menu_layout, (ViewGroup) null);
                LinearLayout container = menuPopupView.findViewById(R.id.menu_container);
                Word currentWord = this.word;
                String statusLabel = currentWord.getStatus().intValue() == 0 ? "已认识" : "不认识";
                int statusIcon = currentWord.getStatus().intValue() == 0 ? R.drawable.ic_menu_known : R.drawable.ic_menu_unknown;
                List items = Arrays.asList(new MenuItem[]{new MenuItem(statusIcon, statusLabel), new MenuItem(R.drawable.ic_menu_top, "置顶"), new MenuItem(R.drawable.ic_menu_delete, "删除")});
                PopupWindow popup = new PopupWindow(menuPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popup.setOutsideTouchable(true);
                popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popup.setElevation(8.0f);
                for (int idx = 0; idx < items.size(); idx++) {
                    MenuItem menuItem = (MenuItem) items.get(idx);
                    View menuView = LayoutInflater.from(ctx).inflate(R.layout.word_menu_item, container, false);
                    ImageView imgView = menuView.findViewById(R.id.menu_icon);
                    TextView txtView = menuView.findViewById(R.id.menu_title);
                    View dividerView = menuView.findViewById(R.id.divider);
                    imgView.setImageResource(menuItem.getIconRes());
                    txtView.setText(menuItem.getTitle());
                    dividerView.setVisibility(idx == items.size() - 1 ? View.GONE : View.VISIBLE);
                    // Kind 1 tells the row listener to use the WordAdapter path.
                    menuView.setOnClickListener(new MenuItemClickListener(wordAdapter, idx, currentWord, this.position, statusLabel, (WordDetailViewHolder) this.holder, popup, 1));
                    container.addView(menuView);
                }
                menuPopupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int popupW = menuPopupView.getMeasuredWidth();
                int offset = (int) (ctx.getResources().getDisplayMetrics().density * 10.0f);
                int screenW = ctx.getResources().getDisplayMetrics().widthPixels;
                int[] loc = new int[2];
                anchor.getLocationOnScreen(loc);
                // Same placement as the first branch: the right edge ends the margin plus the
                // anchor's width in from the screen's right.
                int finalX = (screenW - popupW - offset - loc[0]) - anchor.getWidth();
                popup.showAsDropDown(anchor, finalX, 0);
                return;
        }
    }
}
