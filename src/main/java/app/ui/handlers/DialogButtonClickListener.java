/*
 * Closes dialogs from their buttons, and every action except 1 only dismisses. Action 1 gates the
 * purchase screen: it checks the saved session, sends a user who is not logged in to
 * LoginActivity, and otherwise opens BuyVipActivity.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.galbenix.read.activity.BuyVipActivity;
import com.galbenix.read.activity.LoginActivity;

import app.network.SessionManager;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogButtonClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                dialog.dismiss();
                return;
            // default is written before cases 2 to 5, but Java still matches those labels first;
            // all of them dismiss the same way.
            default:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;
            case 1:
                // When the user is not logged in the dialog stays open; it is dismissed only after
                // the purchase screen has been started.
                if (!SessionManager.getInstance(view.getContext()).isLoggedIn()) {
                    view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(view.getContext(), BuyVipActivity.class);
                view.getContext().startActivity(intent);
                dialog.dismiss();
                return;
        }
    }
}
