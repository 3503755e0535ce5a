/*
 * Reacts to a Boolean result placed in a LiveData and updates UserFragment according to kind. Kind
 * 0 logs out after a successful delete, and kind 1 shows the login prompt and logs out whatever
 * the value. Any other kind shows a failure dialog or refreshes the page. Each branch that ends
 * the flow removes all observers that this LiveData holds for the fragment's view lifecycle owner,
 * so the result is handled once.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.galbenix.read.R;

import app.ui.handlers.DialogButtonClickListener;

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
        // The LiveData must carry a Boolean; kind 1 reads the value but never uses it.
        Boolean succeeded = (Boolean) obj;
        switch (this.kind) {
            case 0:
                // Only a delete the server accepted logs out.
                if (succeeded) {
                    owner.logout();
                }
                // Removed after a failed delete as well; a later delete attempt creates its own
                // LiveData and observer.
                this.liveData.removeObservers(owner.getViewLifecycleOwner());
                return;
            case 1:
                owner.showLoginPrompt();
                owner.logout();
                this.liveData.removeObservers(owner.getViewLifecycleOwner());
                return;
            default:
                // On failure the observer stays attached, so a later value on the same LiveData is
                // handled again.
                if (!succeeded) {
                    Dialog dialog = new Dialog(owner.getActivity());
                    dialog.setContentView(R.layout.fail_active_window);
                    ((Button) dialog.findViewById(R.id.btn_cancel)).setOnClickListener(new DialogButtonClickListener(dialog, 6));
                    owner.adjustDialogWindow(dialog);
                    dialog.show();
                } else {
                    // On success the user data is reloaded and lastLine is hidden, the same row
                    // that UserStateObserver hides for members.
                    owner.refreshLoginState();
                    owner.binding.lastLine.setVisibility(View.GONE);
                    this.liveData.removeObservers(owner.getViewLifecycleOwner());
                }
                return;
        }
    }
}
