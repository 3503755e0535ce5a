/*
 * Gathers several unrelated callback roles in one class, all working through the single Object
 * field target, whose real type depends on how the instance was built: a ContentInfo for kind 3, a
 * SessionManager wrapping an EditText for kind 6, and null for kind 9. Each interface method casts
 * target to the type its role needs, such as MenuModel, Toolbar, SwipeDismissBehavior,
 * ProfileInstallReceiver, CommentsPageAdapter or String. Calling a method on an instance that
 * holds another type throws ClassCastException. The kind field is read only by toString.
 */
package app.database.schema;

// Cut unchanged from src/main/java/app/database/schema/WordCallbackHolder.java: the library-internal
// roles merged into that class (appcompat menu presenter and hover callbacks, ContentInfoCompat,
// SwipeDismissBehavior's dismiss command, ProfileInstaller diagnostics, emoji2's exclusion callback, the
// EmojiEditTextHelper-internal EditText constructor). The app never triggers them and they cannot compile
// against the public libraries. The build does not read this folder.

import accessibility.MenuPresenter;
import compat.SearchCallback;
import compat.ViewCompatHelper;
import android.content.ClipData;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.widget.Toolbar;
import androidx.emoji2.text.n_2;
import androidx.emoji2.text.u_2;
import androidx.fragment.app.M_2;
import androidx.profileinstaller.ProfileInstallReceiver;
import com.google.android.material.behavior.SwipeDismissBehavior;
import profile.ContentCallback;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import popupmenu.CommentsPageAdapter;
import popupmenu.MenuEntry;
import popupmenu.MenuItemImpl;
import popupmenu.MenuHelper;
import popupmenu.MenuBuilder;
import popupmenu.MenuItemInfo;
import popupmenu.MenuCallback;
import popupmenu.MenuPostTask;
import menuview.MenuViewHolder;
import menuview.MenuModel;
import app.network.ApiCallback;
import app.network.SessionManager;

public final class WordCallbackHolder implements MenuPresenter, SearchCallback, n_2, Callback, ContentCallback, MenuViewHolder, MenuCallback, MenuHelper {
   /**
    * Calling getClass() on target makes a null ContentInfo fail here with NullPointerException
    * instead of later in a getter.
    */
   public WordCallbackHolder(ContentInfo target) {
      this.kind = 3;
      target.getClass();
      this.target = target;
   }

   public WordCallbackHolder(EditText editText) {
      this.kind = 6;
      // Unlike kind 3, target holds the wrapper rather than the EditText, so the ContentInfo
      // getters throw ClassCastException on this instance.
      this.target = new SessionManager(editText);
   }

   /**
    * Target stays null, so any method that casts and dereferences target throws on this instance.
    */
   public WordCallbackHolder() {
      this.kind = 9;
   }

   @Override
   public Object a() {
      return this;
   }

   @Override
   public void onMenuClosed(MenuBuilder menu, boolean allMenusAreClosing) {
      // A closing submenu closes its whole root menu before the owner's callback is told.
      if (menu instanceof MenuItemImpl) {
         ((MenuItemImpl) menu).parentMenu.getRootMenu().close(false);
      }

      // Reached for submenus and root menus alike, and with no callback the close is not passed
      // on.
      MenuCallback callback = ((MenuModel) this.target).callback;
      if (callback != null) {
         callback.onMenuClosed(menu, allMenusAreClosing);
      }
   }

   @Override
   public ClipData getClip2() {
      // Like getFlags2, getSource2 and getContentInfo, this reads through to the ContentInfo held
      // by a kind 3 instance.
      return ((ContentInfo) this.target).getClip();
   }

   @Override
   public boolean dismissView(View view) {
      SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
      // When behavior.s returns false, the view is left untouched and false is returned.
      boolean canSwipe = behavior.s(view);
      int offset = 0;
      if (canSwipe) {
         WeakHashMap viewMap = ViewCompatHelper.viewMap;
         boolean rtl;
         // Layout direction 1 is right-to-left.
         if (view.getLayoutDirection() == 1) {
            rtl = true;
         } else {
            rtl = false;
         }

         int swipeDirection = behavior.e;
         // The view moves left by its full width for swipeDirection 0 under right-to-left or 1
         // under left-to-right, and right otherwise. A 300-pixel view in left-to-right with
         // direction 1 gets offset -300.
         if ((swipeDirection == 0 && rtl) || (swipeDirection == 1 && !rtl)) {
            // offset serves as a flag here, with 1 meaning move left, and it is replaced by the
            // signed width just below.
            offset = 1;
         }

         if (offset != 0) {
            offset = -view.getWidth();
         } else {
            offset = view.getWidth();
         }

         // The view is shifted off-screen and made transparent before the listener runs, so the
         // listener already sees it gone.
         view.offsetLeftAndRight(offset);
         view.setAlpha(0.0F);
         ApiCallback listener = behavior.b;
         if (listener != null) {
            listener.onDismiss(view);
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void onInstallResult(int code, Serializable data) {
      String message;
      switch (code) {
         case 1:
            message = "RESULT_INSTALL_SUCCESS";
            break;
         case 2:
            message = "RESULT_ALREADY_INSTALLED";
            break;
         case 3:
            message = "RESULT_UNSUPPORTED_ART_VERSION";
            break;
         case 4:
            message = "RESULT_NOT_WRITABLE";
            break;
         case 5:
            message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;
         case 6:
            message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;
         case 7:
            message = "RESULT_IO_EXCEPTION";
            break;
         case 8:
            message = "RESULT_PARSE_EXCEPTION";
            break;
         // Case 9 shares the default label, and codes 10 and 11 after it still match their own
         // labels, since label order does not affect matching.
         case 9:
         default:
            message = "";
            break;
         case 10:
            message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            break;
         case 11:
            // Code 11 is the last label, so it needs no break.
            message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
      }

      // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so callers must pass a
      // Throwable or null for them. Code 9 and unknown codes log an empty message, and every code
      // is still handed to the receiver.
      if (code != 6 && code != 7 && code != 8) {
         Log.d("ProfileInstaller", message);
      } else {
         Log.e("ProfileInstaller", message, (Throwable) data);
      }

      ((ProfileInstallReceiver) this.target).setResultCode(code);
   }

   @Override
   public boolean onMenuItemClick(MenuBuilder menu, MenuItem item) {
      ((Toolbar) this.target).getClass();
      // target is only checked for null through getClass, and no item is handled, so the result is
      // false for every click.
      return false;
   }

   @Override
   public boolean g(CharSequence text, int start, int end, u_2 rasterizer) {
      // Returns true when the span text differs from target. On a match it keeps the low two bits
      // of rasterizer.c, sets the value-4 bit and returns false, so a c of 1 becomes 5 and 7 stays
      // 7.
      if (!TextUtils.equals(text.subSequence(start, end), (String) this.target)) {
         return true;
      } else {
         // & binds before |, so this is (c & 3) | 4.
         rasterizer.c = rasterizer.c & 3 | 4;
         return false;
      }
   }

   /**
    * Cancels only the tasks posted with this menu as token, which are the ones onMenuItemHovered
    * schedules, and leaves hover tasks for other menus in place.
    */
   @Override
   public void onMenuDismiss(MenuBuilder menu, MenuItemInfo item) {
      ((CommentsPageAdapter) this.target).handler.removeCallbacksAndMessages(menu);
   }

   @Override
   public boolean onSubMenuSelected(MenuBuilder menu) {
      MenuModel model = (MenuModel) this.target;
      // The model's own root menu is not recorded and returns false. For a submenu, its item id is
      // stored before the callback sees it, and the result is false when there is no callback.
      if (menu == model.menu) {
         return false;
      } else {
         // Any menu other than the model's root must be a MenuItemImpl, or the cast throws.
         model.openSubMenuId = ((MenuItemImpl) menu).item.id;
         MenuCallback callback = model.callback;
         // The result is the callback's own answer.
         return callback != null ? callback.onSubMenuSelected(menu) : false;
      }
   }

   @Override
   public int getFlags2() {
      return ((ContentInfo) this.target).getFlags();
   }

   @Override
   public void logCompressedProfile() {
      // Logs a fixed diagnostic and touches no state, so it works on any instance whatever target
      // holds.
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   @Override
   public void onMenuItemsChanged(MenuBuilder menu) {
      Toolbar toolbar = (Toolbar) this.target;
      MenuModel presenter = toolbar.f_3.y;
      // Providers are notified only when no overflow is showing. The list is copy-on-write, so
      // changes made during the loop neither throw nor affect this pass.
      if (presenter == null || !presenter.isOverflowShowing()) {
         Iterator iterator = ((CopyOnWriteArrayList) toolbar.L.h_2).iterator();

         while (iterator.hasNext()) {
            M_2 provider = (M_2) iterator.next();
            provider.a.s(menu);
         }
      }
   }

   @Override
   public void onMenuItemHovered(MenuBuilder menu, MenuItemInfo item) {
      CommentsPageAdapter popup = (CommentsPageAdapter) this.target;
      // A null token drops every pending hover task, not only this menu's.
      popup.handler.removeCallbacksAndMessages((Object) null);
      ArrayList entries = popup.showingMenus;
      int size = entries.size();
      int index = 0;

      // Linear search for the hovered menu among the showing menus. Index becomes -1 when it isn't
      // shown, and then nothing is scheduled.
      while (true) {
         if (index < size) {
            // Menus are compared by identity, not by equals.
            if (((MenuEntry) entries.get(index)).menu == menu) {
               break;
            }

            ++index;
         } else {
            index = -1;
            break;
         }
      }

      // When the hovered menu is not shown, the pending tasks were already cleared above and no
      // new one is posted.
      if (index != -1) {
         // The entry after the hovered menu, or null when the hovered menu is the last one shown.
         ++index;
         MenuEntry nextEntry;
         // With three showing menus and a hover on the third, index becomes 3 and nextEntry is
         // null.
         if (index < entries.size()) {
            nextEntry = (MenuEntry) entries.get(index);
         } else {
            nextEntry = null;
         }

         // The task gets this holder, the next entry or null, the hovered item and the menu.
         MenuPostTask task = new MenuPostTask(this, nextEntry, item, menu);
         // uptimeMillis leaves out deep sleep, so the 200 ms delay counts only time the device is
         // awake.
         long now = SystemClock.uptimeMillis();
         // The menu is the token, so onMenuDismiss can cancel just this menu's task. Hovering at
         // uptime 10000 runs the task at 10200.
         popup.handler.postAtTime(task, menu, now + 200L);
      }
   }

   @Override
   public ContentInfo getContentInfo() {
      // For a kind 9 instance this returns null, since casting null does not throw.
      return (ContentInfo) this.target;
   }

   @Override
   public int getSource2() {
      return ((ContentInfo) this.target).getSource();
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 3:
            // Only kind 3 uses the ContentInfoCompat form.
            return "ContentInfoCompat{" + (ContentInfo) this.target + "}";
         default:
            return super.toString();
      }
   }
}
