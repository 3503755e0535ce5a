/*
 * Reacts to a flipped switch. For its one branch it compares the new state with the adapter's
 * autoScroll copy, stores the new state there, and sends it through the API client. A
 * FinishStatusCallback on the repository handles the server's answer.
 */
package check;

import android.widget.CompoundButton;

import com.galbenix.read.repository.FinishStatusCallback;
import com.galbenix.read.repository.ReadRepository;

import api.ApiClient;

import app.audioplay.AudioPlayViewModel;
import app.reader.ui.SwitchHolder;

/**
 * Kind 2 is the finished-flag switch under a lesson's transcript (target SwitchHolder): a change by
 * the user is sent to the server, and the flag the server stores comes back through the
 * repository's finishStatus.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged; every value leads to the SwitchHolder branch.
     */
    public final int kind;
    public final Object target;

    public CheckedChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            default:
                SwitchHolder holder = (SwitchHolder) this.target;
                // The flag as the server stored it, which AudioPlayObserver sets on the switch after
                // putting it in autoScroll, is not sent back.
                if (holder.adapter.autoScroll == isChecked) {
                    break;
                }
                // A footer row made again later starts from the flag as it is now.
                holder.adapter.autoScroll = isChecked;
                AudioPlayViewModel viewModel = holder.adapter.viewModel;
                ReadRepository repo = viewModel.repo;
                // The client is built from the repository's context and the lesson's id. The
                // request runs asynchronously, and the callback handles both its answer and its
                // failure.
                ApiClient.create(repo.context).setFinishStatus(viewModel.audio.getId(), isChecked).enqueue(new FinishStatusCallback(repo, 0));
                break;
        }
    }
}
