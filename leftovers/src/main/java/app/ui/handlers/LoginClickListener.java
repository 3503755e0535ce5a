/*
 * Responds to a click made before the activity's agreement flag is set by building a snackbar and
 * queueing it with the Dispatcher. It first walks up from the binding's root view to pick a host
 * group. It then inflates one of two content layouts depending on two theme attributes, and sets
 * the text, colors, action button and background. Finally it computes an accessibility-adjusted
 * duration and enters the snackbar's token into the dispatcher's current and next slots under its
 * lock.
 */
package app.ui.handlers;

// Cut unchanged from src/main/java/app/ui/handlers/LoginClickListener.java (its onClick, the branch for a
// missing agreement): Material's Snackbar.make/setAction and SnackbarManager.show inlined through private and
// package-private members (the Snackbar constructor, hasAction, accessibilityManager, managerCallback,
// SnackbarRecord and the manager's lock, handler, current and next). They cannot compile against the public
// library; the class now shows the same snackbar through the public Snackbar API. The build does not read
// this folder.

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import common.CustomSnackbar;
import common.SnackbarActionListener;
import common.SnackbarEntry;
import common.SnackbarToken;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.galbenix.read.repository.Dispatcher;

public final class LoginClickListener implements View.OnClickListener {
    public final void onClick(View v) {
                var a = activity;
                // When agreed is true, the whole method does nothing.
                if (!a.agreed) {
                    // Walk up from the root to find a view group that can host the snackbar
                    View root = a.binding.getRoot();
                    ViewGroup parentGroup = null;
                    // The walk starts at the root itself, so a root that is a CoordinatorLayout
                    // becomes the host at once.
                    do {
                        if (root instanceof CoordinatorLayout) {
                            parentGroup = (ViewGroup) root;
                            break;
                        }
                        // A FrameLayout other than android.R.id.content is only a fallback: the
                        // walk goes on, and a CoordinatorLayout, the content frame or an outer
                        // FrameLayout found later replaces it.
                        if (root instanceof FrameLayout) {
                            // The content frame ends the walk even if a CoordinatorLayout lies
                            // further up.
                            if (root.getId() == android.R.id.content) {
                                parentGroup = (ViewGroup) root;
                                break;
                            }
                            parentGroup = (ViewGroup) root;
                        }
                        // A null root skips this step and ends the loop, which leads to the
                        // exception below.
                        if (root != null) {
                            ViewParent parent = root.getParent();
                            // A parent that is a ViewParent but not a View ends the walk.
                            if (parent instanceof View) {
                                root = (View) parent;
                            } else {
                                root = null;
                            }
                        }
                    } while (root != null);
                    // Reached only when no CoordinatorLayout or FrameLayout lies on the path from
                    // the root to the top of the hierarchy.
                    if (parentGroup == null) {
                        // Nothing has been inflated or queued when this throws.
                        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                    }
                    // The host's context supplies the theme that the two style attributes are read
                    // from.
                    Context context = parentGroup.getContext();
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Both style attributes must resolve (not -1) for the first layout to be used;
                    // if either is missing, the other layout is inflated. Only the ids are needed,
                    // so the array is recycled at once.
                    TypedArray array = context.obtainStyledAttributes(CustomSnackbar.STYLE_ATTRS);
                    int buttonStyleId = array.getResourceId(0, -1);
                    int textStyleId = array.getResourceId(1, -1);
                    array.recycle();
                    // attachToRoot is false because the snackbar adds the view to parentGroup
                    // itself.
                    SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(buttonStyleId != -1
                            && textStyleId != -1 ? 2131558527 : 2131558451, parentGroup, false);
                    CustomSnackbar snackbar = new CustomSnackbar(context, parentGroup, layout, layout);
                    ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView()
                            .setText("请先阅读并同意《隐私政策》和《用户协议》");
                    // Colors are looked up with no theme, so they come straight from the
                    // resources.
                    ColorStateList tint = ColorStateList.valueOf(a.getResources().getColor(2131100442, null));
                    snackbar.view.setBackgroundTintList(tint);
                    int messageColor = a.getResources().getColor(2131100443, null);
                    ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setTextColor(messageColor);
                    ActionClickListener listener = new ActionClickListener(1);
                    Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
                    if (!TextUtils.isEmpty("确定")) {
                        // hasAction must be set here, because the flags for the duration below
                        // read it.
                        snackbar.hasAction = true;
                        actionView.setVisibility(View.VISIBLE);
                        actionView.setText("确定");
                        actionView.setOnClickListener(new SnackbarActionListener(snackbar, listener));
                    } else {
                        actionView.setVisibility(View.GONE);
                        actionView.setOnClickListener(null);
                        snackbar.hasAction = false;
                    }
                    int actionColor = a.getResources().getColor(2131100441, null);
                    ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView().setTextColor(actionColor);
                    // This replaces the background drawable. The tint list set above stays on the
                    // view and applies to the new drawable.
                    snackbar.view.setBackgroundResource(2131231086);
                    // The dispatcher holds the current and next slots and the lock used below.
                    Dispatcher dispatcher = Dispatcher.getInstance();
                    // Content flags: icons and text, plus controls when an action is shown
                    int flags = (snackbar.hasAction ? 4 : 0) | 3;
                    // For a snackbar with an action, flags is 4|3 = 7. Without one, it is 3.
                    int duration = snackbar.accessibilityManager.getRecommendedTimeoutMillis(0, flags);
                    // The token, not the snackbar object, identifies this snackbar in the slots.
                    SnackbarToken token = snackbar.token;
                    // Every queue change happens under the dispatcher lock, so current and next
                    // cannot change between the checks below.
                    synchronized (dispatcher.lock) {
                        // If this token is already showing, only its duration changes. Pending
                        // callbacks for the entry are removed before rescheduling, so the old
                        // timeout cannot fire.
                        if (dispatcher.isCurrent(token)) {
                            SnackbarEntry current = (SnackbarEntry) dispatcher.current;
                            // Only the duration changes; the entry stays current and next is left
                            // alone.
                            current.duration = duration;
                            ((Handler) dispatcher.handler).removeCallbacksAndMessages(current);
                            // The timeout is rescheduled with the new duration.
                            dispatcher.scheduleTimeout((SnackbarEntry) dispatcher.current);
                            // Returning inside the synchronized block still releases the lock.
                            return;
                        }
                        // A queued entry is matched by the identity of the token its callback
                        // returns.
                        SnackbarEntry next = (SnackbarEntry) dispatcher.next;
                        // A queued entry for the same token is updated in place rather than queued
                        // a second time.
                        if (next != null && next.callback.get() == token) {
                            ((SnackbarEntry) dispatcher.next).duration = duration;
                        } else {
                            // next holds a single entry, so a pending snackbar with another token
                            // is replaced rather than queued behind this one.
                            dispatcher.next = new SnackbarEntry(duration, token);
                        }
                        // current is read after next is filled, so the new entry is already
                        // waiting when current is cancelled or cleared.
                        SnackbarEntry current = (SnackbarEntry) dispatcher.current;
                        // When cancel reports true for the current entry, the method stops here
                        // and leaves the new entry waiting in next.
                        if (current != null && dispatcher.cancel(current, 4)) {
                            return;
                        }
                        // With no current entry, or when cancel returns false, the slot is cleared
                        // and the queued entry is shown at once.
                        dispatcher.current = null;
                        dispatcher.showNext();
                    }
                }
    }
}
