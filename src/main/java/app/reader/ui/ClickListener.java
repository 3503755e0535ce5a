package app.reader.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.B_2;
import androidx.lifecycle.Y_2;

import app.api.ApiService;
import app.audioplay.UserViewModel;
import app.database.schema.AudioRepository;
import app.network.ApiCallback;
import app.ui.ActionObserver;
import app.ui.UserFragment;

import com.galbenix.read.repository.Dispatcher;
import com.galbenix.read.repository.MultiListener;

/**
 * Shared click handler. The kind decides what owner and target are cast to: 0 is
 * PriceAdapter/PriceViewHolder, 1 is MultiListener/Dialog, and any other value is
 * UserFragment/Dialog.
 */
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
                // Re-tapping the selected card does nothing. Otherwise both the old and new rows
                // are notified so each rebinds with its new highlight.
                if (newPosition != currentPos) {
                    int oldPos = adapter.selectedPosition;
                    adapter.selectedPosition = holder.getBindingAdapterPosition();
                    adapter.notifyItemChanged(oldPos);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                }
                return;
            case 1:
                MultiListener repository = (MultiListener) this.owner;
                Context context = (Context) repository.context;
                // The context must also be a Y_2, or this cast throws.
                AudioRepository audioRepository = new AudioRepository((Y_2) context);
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
                // The dialog is dismissed before the request is sent, so it closes whatever the
                // outcome.
                exitDialog.dismiss();
                Dispatcher dispatcher = fragment.viewModel.repository;
                B_2 result = new B_2();
                ((ApiService) dispatcher.api).request().enqueue(new ApiCallback(result, 12));
                // The result is observed with the view lifecycle owner rather than the fragment
                // itself.
                result.observe(fragment.getViewLifecycleOwner(), new ActionObserver(fragment, result, 1));
                return;
        }
    }
}
