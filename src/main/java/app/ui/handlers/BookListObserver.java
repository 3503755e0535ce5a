/*
 * A LiveData observer whose kind selects its target. Kind 0 handles the verify screen's sign-in
 * result: on failure it shows a toast and re-enables the inputs; on success it stores the session
 * and user and restarts on the main screen. Other kinds receive the book tab's text and set up the
 * two filter tabs with it.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.galbenix.read.MainActivity;
import com.galbenix.read.activity.VerifyCodeActivity;
import com.galbenix.read.pojo.LoginVo;
import com.galbenix.read.pojo.ResultVo;

import app.network.ApiCallback;
import app.network.SessionManager;
import app.ui.BookFragment;
import app.ui.FilterClickListener;

/**
 * Kind 0 takes the sign-in answer on the verify screen. Any other kind takes the book tab's text.
 */
public final class BookListObserver implements Observer {

    public final int kind;
    public final Object owner;

    public BookListObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0:
                var activity = (VerifyCodeActivity) owner;
                var result = (ResultVo) data;
                // A wrong code, or no answer, opens the inputs again for another try.
                if (result == null || !result.isSuccess()) {
                    var msg = result != null ? result.getMsg() : null;
                    Toast.makeText(activity, msg != null ? msg : "验证码错误", Toast.LENGTH_SHORT).show();
                    activity.setCodeInputsEnabled(true);
                    break;
                }
                // The session's tokens and user are stored, and the app starts again on the main
                // screen, now logged in.
                var login = (LoginVo) result.getData();
                // The session is saved before the main screen starts, so it begins logged in.
                SessionManager.getInstance(activity).saveSession(login.getToken(), login.getUser());
                // The shared helper's user is updated too, for code that reads the user from
                // there.
                ApiCallback.getInstance().user = login.getUser();
                var intent = new Intent(activity, MainActivity.class);
                // NEW_TASK with CLEAR_TASK empties the back stack, so back cannot return to the
                // verify screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                break;
            default:
                var fragment = (BookFragment) owner;
                var text = (String) data;
                // Both tabs list by the server's text; the first tab's list shows at once.
                var toLearn = fragment.binding.bookToLearn;
                var learned = fragment.binding.bookLearned;
                // Each tab's listener gets both tab views and the same text; kind 0 is the
                // to-learn tab and kind 1 the learned tab.
                toLearn.setOnClickListener(new FilterClickListener(fragment, toLearn, learned, text, 0));
                learned.setOnClickListener(new FilterClickListener(fragment, toLearn, learned, text, 1));
                // The to-learn tab is marked selected, matching the list shown on the next line.
                toLearn.setSelected(true);
                fragment.showList(0, text);
        }
    }
}
