package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.ui.handlers.DialogButtonClickListener;

/**
 * Handles the results of user actions started from UserFragment, chosen by kind.
 */
public final class ActionObserver implements Observer {
    // selects how the result is handled
    public final int kind;
    public final UserFragment owner;
    public final MutableLiveData liveData;

    public ActionObserver(UserFragment owner, MutableLiveData liveData, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        // The cast happens before the switch, so every kind must be fed Boolean or null values.
        // Any other type throws ClassCastException.
        Boolean bool = (Boolean) obj;
        switch (i) {
            case 0:
                UserFragment owner = this.owner;
                // Only a delete the server accepted logs out.
                if (bool) {
                    owner.logout();
                }
                LifecycleOwner observer = owner.getViewLifecycleOwner();
                // Removing the observers means the result is handled once; later values on the
                // same LiveData are ignored.
                this.liveData.removeObservers(observer);
                return;
            case 1:
                UserFragment owner2 = this.owner;
                owner2.showLoginPrompt();
                owner2.logout();
                LifecycleOwner observer2 = owner2.getViewLifecycleOwner();
                this.liveData.removeObservers(observer2);
                return;
            default:
                UserFragment owner3 = this.owner;
                // Unboxing means a null value throws here. On false the observers stay attached,
                // so another value is still handled.
                if (!bool) {
                    Dialog dialog = new Dialog(owner3.getActivity());
                    dialog.setContentView(2131558475);
                    ((Button) dialog.findViewById(2131361911)).setOnClickListener(new DialogButtonClickListener(dialog, 6));
                    owner3.adjustDialogWindow(dialog);
                    dialog.show();
                } else {
                    owner3.refreshLoginState();
                    owner3.binding.lastLine.setVisibility(View.GONE);
                    LifecycleOwner observer3 = owner3.getViewLifecycleOwner();
                    this.liveData.removeObservers(observer3);
                }
                return;
        }
    }
}
