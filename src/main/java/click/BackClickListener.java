/*
 * Closes the activity it holds when its view is clicked, which takes the user out of a list
 * screen.
 */
package click;

import android.app.Activity;
import android.view.View;

/**
 * The back button of a list screen: closes the activity it was made for.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public BackClickListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
