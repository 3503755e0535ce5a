/*
 * Drives the splash screen from two LiveData values. Mode 0 takes an AppVersion and shows an
 * update dialog when it is not null. Any other mode takes a Boolean and, when it is true, opens
 * MainActivity and finishes the splash.
 */
package app.ui.handlers;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.galbenix.read.MainActivity;
import com.galbenix.read.activity.SplashActivity;
import com.galbenix.read.pojo.AppVersion;
import androidx.appcompat.app.AlertDialog;

public final class SplashObserver implements Observer {
    
    public final int mode;
    public final SplashActivity activity;
    
    public SplashObserver(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data) {
        switch (mode) {
            case 0:
                var version = (AppVersion) data;
                if (version != null) {
                    var builder = new AlertDialog.Builder(activity);
                    builder.setTitle("发现新版本");
                    builder.setMessage("版本: " + version.getVersionName() + "\n\n" + version.getUpdateMessage());
                    // A forceUpdate of 1 gives a dialog that can't be cancelled and has only the
                    // update button, whose mode 0 listener also finishes the splash. Any other
                    // value gives a cancelable dialog with update and skip buttons.
                    if (version.getForceUpdate() == 1) {
                        builder.setCancelable(false);
                        builder.setPositiveButton("立即更新", new DialogClickListener(activity, version, 0));
                        builder.setOnCancelListener(new SplashCancelListener(activity));
                    } else {
                        builder.setCancelable(true);
                        builder.setPositiveButton("更新", new DialogClickListener(activity, version, 1));
                        builder.setNegativeButton("跳过", new SkipUpdateListener(activity));
                    }
                    builder.create().show();
                }
                break;
            default:
                if ((Boolean) data) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                }
        }
    }
}
