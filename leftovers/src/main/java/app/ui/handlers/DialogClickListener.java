/*
 * Routes every dialog click, whatever mode holds, to TrackSelectionDialogBuilder.b with the stored
 * first and second objects cast to the builder and the track selection view, plus the dialog and
 * the pressed button.
 */
package app.ui.handlers;

// Cut unchanged from src/main/java/app/ui/handlers/DialogClickListener.java: the default branch of onClick,
// media3-ui's private TrackSelectionDialogBuilder lambda (setUpDialogView's OK button), which the app never
// creates and which cannot compile against the public media3-ui. The build does not read this folder.

import androidx.media3.ui.TrackSelectionDialogBuilder;
import androidx.media3.ui.TrackSelectionView;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            default: TrackSelectionDialogBuilder.b((TrackSelectionDialogBuilder) first, (TrackSelectionView) second, dialog, which);
        }
    }
}
