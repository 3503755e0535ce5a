package app.ui.handlers;

import android.content.DialogInterface;

import com.galbenix.read.activity.SplashActivity;
import com.galbenix.read.pojo.AppVersion;

/**
 * Mode 0 is the forced-update button: it opens the update and finishes the splash. Mode 1 opens
 * the update and leaves the splash running. first is the splash and second the version.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    
    public final int mode;
    public final Object first;
    public final Object second;
    
    public DialogClickListener(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: ((SplashActivity) first).openMarketOrDownload((AppVersion) second); ((SplashActivity) first).finish(); break;
            case 1: ((SplashActivity) first).openMarketOrDownload((AppVersion) second); break;
        }
    }
    
}
