/*
 * Runs one of three click jobs chosen by kind, with owner and target cast to types that depend on
 * kind. Kind 0 moves the price list's selection to the tapped row. Kind 1 calls initRepository and
 * loadUser on a UserViewModel, then closes a dialog. Any other kind closes a dialog and enqueues a
 * logout call with a WordCallbackHolder given a fresh MutableLiveData, which the fragment then
 * observes. The casts are unchecked, so pairing a kind with the wrong owner or target types fails
 * with ClassCastException at click time.
 */
package app.reader.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import api.ApiService;
import app.audioplay.UserViewModel;
import app.database.schema.WordCallbackHolder;
import app.ui.ActionObserver;
import app.ui.UserFragment;

import com.galbenix.read.repository.Dispatcher;
import com.galbenix.read.repository.MultiListener;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public ClickListener(Object owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PriceAdapter adapter = (PriceAdapter) this.owner;
                int newPosition = adapter.selectedPosition;
                PriceViewHolder holder = (PriceViewHolder) this.target;
                int currentPos = holder.getBindingAdapterPosition();
                // Tapping the row that is already selected does nothing. Otherwise, with selection
                // 2 and a tap on row 4, selectedPosition becomes 4 and rows 2 and 4 are rebound,
                // so onBindViewHolder draws row 2 unselected and row 4 selected.
                if (newPosition != currentPos) {
                    int oldPos = adapter.selectedPosition;
                    adapter.selectedPosition = holder.getBindingAdapterPosition();
                    adapter.notifyItemChanged(oldPos);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                }
                return;
            case 1:
                MultiListener repository = (MultiListener) this.owner;
                Context context = (Context) repository.target;
                // The context must also be a ViewModelStoreOwner, or this cast throws.
                ViewModelProvider audioRepository = new ViewModelProvider((ViewModelStoreOwner) context);
                // The provider scopes the view model to that owner, so the same instance is shared
                // with other code that uses the same owner.
                UserViewModel userViewModel = (UserViewModel) audioRepository.get(UserViewModel.class);
                Context viewContext = view.getContext();
                userViewModel.initRepository(viewContext);
                userViewModel.loadUser();
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
            default:
                UserFragment fragment = (UserFragment) this.owner;
                Dialog exitDialog = (Dialog) this.target;
                exitDialog.dismiss();
                Dispatcher dispatcher = fragment.viewModel.repository;
                MutableLiveData result = new MutableLiveData();
                ((ApiService) dispatcher.api).logout().enqueue(new WordCallbackHolder(result, 12));
                // Observing with the view lifecycle owner stops delivery once the fragment's view
                // is destroyed.
                result.observe(fragment.getViewLifecycleOwner(), new ActionObserver(fragment, result, 1));
                return;
        }
    }
}
