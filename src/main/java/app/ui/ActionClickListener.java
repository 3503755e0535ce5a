/*
 * Routes each button on the user page to its action, using the number the listener was built with.
 * The actions are login-gated screens and dialogs, a logout, confirmation dialogs and an account
 * delete request. UserFragment builds one instance per button, and the delete dialog built for
 * action 4 runs action 2 through a fresh instance. Each dialog built here passes through
 * owner.adjustDialogWindow before show, so all of them share the same width and transparent
 * background.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.galbenix.read.R;
import com.galbenix.read.activity.AgreementActivity;
import com.galbenix.read.activity.BuyVipActivity;
import com.galbenix.read.activity.FreeVipActivity;
import com.galbenix.read.activity.LoginActivity;
import com.galbenix.read.repository.Dispatcher;

import api.ApiService;
import app.database.schema.WordCallbackHolder;
import app.network.SessionManager;
import app.reader.ui.ClickListener;
import app.ui.handlers.DialogButtonClickListener;

public final class ActionClickListener implements View.OnClickListener {
    // selects which button of the user page this listener serves
    public final int action;
    /**
     * The fragment whose activity, view lifecycle, view model and stored message the actions use.
     */
    public final UserFragment owner;

    public ActionClickListener(UserFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // UserFragment assigns 0 to active, 3 to logout, 4 to delete, 5 to isale, 6 to policy, 7
        // to toVip and 8 to freeVip; 1 comes from the login row set in showLoginPrompt, and 2 only
        // from the delete dialog. Any number not matched by a case, 8 included, falls to default
        // and opens FreeVipActivity.
        switch(this.action) {
            case 0:
                // Entering a code needs a session; without one the user is sent to LoginActivity
                // and no dialog is built.
                if (!SessionManager.getInstance(v.getContext()).isLoggedIn()) {
                    owner.startActivity(new Intent(v.getContext(), LoginActivity.class));
                    return;
                }

                Dialog dialog = new Dialog(owner.getActivity());
                dialog.setContentView(R.layout.active_window);
                // The code field, the dialog and the owner go to the confirm listener from
                // app.reader.ui, which is a different class from this one despite the shared
                // simple name.
                EditText code = dialog.findViewById(R.id.editTextCode);
                Button cancel = dialog.findViewById(R.id.btn_cancel);
                View confirm = dialog.findViewById(R.id.btn_pay);
                cancel.setOnClickListener(new DialogButtonClickListener(dialog, 2));
                confirm.setOnClickListener(new app.reader.ui.ActionClickListener(owner, code, dialog, 2));
                owner.adjustDialogWindow(dialog);
                dialog.show();
                return;
            case 1:
                this.owner.logout();
                return;
            // Action 2 is reached from the confirm button of the delete dialog (action 4). Its
            // result goes to ActionObserver kind 0, which logs out once the delete succeeded.
            case 2:
                Dispatcher dispatcher = owner.viewModel.repository;
                // A fresh LiveData per request, so the observer attached below sees only this
                // delete's result; ActionObserver casts the value to Boolean, so the callback must
                // publish a Boolean here.
                MutableLiveData deleted = new MutableLiveData();
                ((ApiService) dispatcher.api).deleteUser().enqueue(new WordCallbackHolder(deleted, 12));
                // Tied to the view lifecycle, so the observer is dropped if the page's view is
                // destroyed before the reply arrives.
                deleted.observe(owner.getViewLifecycleOwner(), new ActionObserver(owner, deleted, 0));
                return;
            case 3:
                // The logout dialog's confirm button is handed to ClickListener number 2 together
                // with the dialog; cancel goes to DialogButtonClickListener number 5.
                Dialog logoutDialog = new Dialog(owner.getActivity());
                logoutDialog.setContentView(R.layout.logout_window);
                View logoutCancel = logoutDialog.findViewById(R.id.cancel);
                View logoutConfirm = logoutDialog.findViewById(R.id.ok);
                logoutCancel.setOnClickListener(new DialogButtonClickListener(logoutDialog, 5));
                logoutConfirm.setOnClickListener(new ClickListener(owner, logoutDialog, 2));
                owner.adjustDialogWindow(logoutDialog);
                logoutDialog.show();
                return;
            case 4:
                Dialog delDialog = new Dialog(owner.getActivity());
                // The delete dialog reuses the logout layout and rewrites its confirm text,
                // confirm colour, title and tip in code.
                delDialog.setContentView(R.layout.logout_window);
                View deleteCancel = delDialog.findViewById(R.id.cancel);
                Button deleteConfirm = delDialog.findViewById(R.id.ok);
                deleteConfirm.setTextColor(Color.parseColor("#FF5722"));
                deleteConfirm.setText("确定删除");
                ((TextView) delDialog.findViewById(R.id.w_title)).setText("要删除账号吗");
                ((TextView) delDialog.findViewById(R.id.w_tip)).setText("账号删除后,所有个人数据都将被清空,会员权限也会终止,不可恢复,请谨慎操作");
                deleteCancel.setOnClickListener(new DialogButtonClickListener(delDialog,3));
                // Confirming closes the dialog and runs action 2 on a fresh listener.
                deleteConfirm.setOnClickListener(view -> {
                    delDialog.dismiss();
                    new ActionClickListener(owner, 2).onClick(view);
                });
                owner.adjustDialogWindow(delDialog);
                delDialog.show();
                return;
            case 5:
                // The dialog shows the text that UserStateObserver kind 1 stored in owner.message;
                // while that is still null, the layout's own text stays.
                Dialog msgDialog = new Dialog(owner.getActivity());
                msgDialog.setContentView(R.layout.isale_window);
                TextView content = msgDialog.findViewById(R.id.sale_account);
                View msgConfirm = msgDialog.findViewById(R.id.btn_ok);
                String message = owner.message;
                if (message != null) {
                    content.setText(message);
                }
                msgConfirm.setOnClickListener(new DialogButtonClickListener(msgDialog, 4));
                owner.adjustDialogWindow(msgDialog);
                msgDialog.show();
                return;
            case 6:
                Intent intent = new Intent(owner.getActivity(), AgreementActivity.class);
                intent.putExtra("type", "privacy_policy");
                owner.startActivity(intent);
                return;
            case 7:
                // Buying needs a session; a logged-out user gets LoginActivity instead of
                // BuyVipActivity.
                if (!SessionManager.getInstance(v.getContext()).isLoggedIn()) {
                    owner.startActivity(new Intent(v.getContext(), LoginActivity.class));
                } else {
                    owner.startActivity(new Intent(owner.getActivity(), BuyVipActivity.class));
                }
                return;
            default:
                owner.startActivity(new Intent(owner.getActivity(), FreeVipActivity.class));
                return;
        }
    }
}
