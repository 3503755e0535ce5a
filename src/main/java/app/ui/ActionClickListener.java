package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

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

/**
 * One click handler for all buttons of UserFragment, switched on action. Any action above 7 opens
 * the free membership page.
 */
public final class ActionClickListener implements View.OnClickListener {
    // selects which button of the user page this listener serves
    public final int action;
    public final UserFragment owner;

    public ActionClickListener(UserFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch(this.action) {
            // A session is required; without one the login screen opens and no dialog is shown.
            case 0:
                UserFragment owner = this.owner;
                if (!SessionManager.getInstance(v.getContext()).isLoggedIn()) {
                    owner.startActivity(new Intent(v.getContext(), LoginActivity.class));
                    return;
                }

                Dialog dialog = new Dialog(owner.getActivity());
                dialog.setContentView(2131558428);
                EditText code = (EditText) dialog.findViewById(2131362005);
                Button cancel_r = (Button) dialog.findViewById(2131361911);
                View confirm = dialog.findViewById(2131361913);
                cancel_r.setOnClickListener(new DialogButtonClickListener(dialog, 2));
                // The confirm button gets the code field and the dialog so it can read the input
                // and close the dialog.
                confirm.setOnClickListener(new app.reader.ui.ActionClickListener(owner, code, dialog, 2));
                // Applied before show so the window opens at the adjusted size.
                owner.adjustDialogWindow(dialog);
                dialog.show();
                return;
            case 1:
                this.owner.logout();
                return;
            // Action 2 is reached from the confirm button of the delete dialog (action 4). Its
            // result goes to ActionObserver kind 0, which logs out once the delete succeeded.
            case 2:
                UserFragment owner3 = this.owner;
                Dispatcher dispatcher = owner3.viewModel.repository;
                MutableLiveData respenLiveData = new MutableLiveData();
                ((ApiService) dispatcher.api).deleteUser().enqueue(new WordCallbackHolder(respenLiveData, 12));
                // Observed with the view lifecycle, so a response that arrives after the view is
                // gone is dropped.
                respenLiveData.observe(owner3.getViewLifecycleOwner(), new ActionObserver(owner3, respenLiveData, 0));
                return;
            case 3:
                UserFragment owner2 = this.owner;
                Dialog logoutDialog = new Dialog(owner2.getActivity());
                logoutDialog.setContentView(2131558489);
                View cancel_l = (Button) logoutDialog.findViewById(2131361924);
                View confirm_l = (Button) logoutDialog.findViewById(2131362251);
                cancel_l.setOnClickListener(new DialogButtonClickListener(logoutDialog, 5));
                confirm_l.setOnClickListener(new ClickListener(owner2, logoutDialog, 2));
                owner2.adjustDialogWindow(logoutDialog);
                logoutDialog.show();
                return;
            // Reuses the logout dialog layout, replacing its title, message and confirm button
            // text and colour.
            case 4:
                UserFragment owner9 = this.owner;
                Dialog delDialog = new Dialog(owner9.getActivity());
                delDialog.setContentView(2131558489);
                View cancel_d = (Button) delDialog.findViewById(2131361924);
                Button del_account = (Button) delDialog.findViewById(2131362251);
                del_account.setTextColor(Color.parseColor("#FF5722"));
                del_account.setText("确定删除");
                ((TextView) delDialog.findViewById(2131362494)).setText("要删除账号吗");
                ((TextView) delDialog.findViewById(2131362493)).setText("账号删除后,所有个人数据都将被清空,会员权限也会终止,不可恢复,请谨慎操作");
                cancel_d.setOnClickListener(new DialogButtonClickListener(delDialog,3));
                // Confirming closes the dialog and runs action 2 on a fresh listener.
                del_account.setOnClickListener(view -> {
                    delDialog.dismiss();
                    new ActionClickListener(owner9, 2).onClick(view);
                });
                owner9.adjustDialogWindow(delDialog);
                delDialog.show();
                return;
            case 5:
                UserFragment owner6 = this.owner;
                Dialog msgDialog = new Dialog(owner6.getActivity());
                msgDialog.setContentView(2131558486);
                TextView content = msgDialog.findViewById(2131362330);
                View confirm_c = msgDialog.findViewById(2131361912);
                // message stays null until UserStateObserver kind 1 delivers it. Until then the
                // layout's own text is shown.
                String message = owner6.message;
                if (message != null) {
                    content.setText(message);
                }
                confirm_c.setOnClickListener(new DialogButtonClickListener(msgDialog, 4));
                owner6.adjustDialogWindow(msgDialog);
                msgDialog.show();
                return;
            case 6:
                Fragment owner4 = this.owner;
                Intent intent = new Intent(owner4.getActivity(), AgreementActivity.class);
                intent.putExtra("type", "privacy_policy");
                owner4.startActivity(intent);
                return;
            // Buying a membership also needs a login first.
            case 7:
                Fragment owner5 = this.owner;
                if (!SessionManager.getInstance(v.getContext()).isLoggedIn()) {
                    owner5.startActivity(new Intent(v.getContext(), LoginActivity.class));
                } else {
                    owner5.startActivity(new Intent(owner5.getActivity(), BuyVipActivity.class));
                }
                return;
            default:
                Fragment owner7 = this.owner;
                owner7.startActivity(new Intent(owner7.getActivity(), FreeVipActivity.class));
                return;
        }
    }
}
