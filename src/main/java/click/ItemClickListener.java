/*
 * Turns a click into a started AudioPlayActivity. The kind decides how the Audio is found: from
 * the bound row of a recycled holder's adapter list, or directly from the target. The Audio is
 * then passed as the "data" extra.
 */
package click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galbenix.read.activity.AudioPlayActivity;
import com.galbenix.read.pojo.Audio;

import app.reader.ui.AudioItemHolder;
import app.reader.ui.FavoriteAudioHolder;

/**
 * Opens a lesson: AudioPlayActivity with extra "data" = its Audio. Kind 7 takes an AudioItemHolder
 * (a lesson in a category row), 8 a FavoriteAudioHolder (a row of a lesson list), and any other
 * kind the Audio itself (a favourite card).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Audio audio;
        switch (this.kind) {
            case 7: {
                // The holder's current row, read at click time since holders are recycled.
                AudioItemHolder holder = (AudioItemHolder) this.target;
                audio = (Audio) holder.adapter.items.get(holder.getBindingAdapterPosition());
                break;
            }
            case 8: {
                FavoriteAudioHolder holder = (FavoriteAudioHolder) this.target;
                audio = (Audio) holder.adapter.audios.get(holder.getBindingAdapterPosition());
                break;
            }
            default:
                // For every kind other than 7 and 8 the target itself must be an Audio, or this
                // cast throws ClassCastException.
                audio = (Audio) this.target;
        }
        Context context = view.getContext();
        Intent intent = new Intent(context, AudioPlayActivity.class);
        // putExtra accepts the Audio only because it is Parcelable or Serializable, so the
        // activity can restore it under the same key.
        intent.putExtra("data", audio);
        context.startActivity(intent);
    }
}
