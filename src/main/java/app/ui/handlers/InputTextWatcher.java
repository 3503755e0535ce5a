/*
 * Reacts to typing on the login and verification screens. In mode 0 the get-code control on
 * LoginActivity is enabled only while the phone field holds exactly 11 characters. Any other mode
 * reads the six code boxes of VerifyCodeActivity and, once they are full, sends the code with the
 * activity's phone through ConfigApi and observes the result on the activity.
 */
package app.ui.handlers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.reader.ui.SimpleTextWatcher;
import com.galbenix.read.activity.LoginActivity;
import com.galbenix.read.activity.VerifyCodeActivity;
import com.galbenix.read.repository.LiveDataCallback;
import base.BaseActivity;
import api.ConfigApi;

import retrofit2.Call;

public final class InputTextWatcher extends SimpleTextWatcher {

    public final int mode;
    public final BaseActivity target;

    public InputTextWatcher(BaseActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0: ((LoginActivity) target).setGetCodeEnabled(s.length() == 11); break;
            default: 
                // Verification starts when a change leaves the edited box with one character and
                // all six boxes are filled. The code is the six boxes joined in order.
                if (s.length() == 1) {
                    var activity = (VerifyCodeActivity) target;
                    var sb = new StringBuilder();
                    sb.append(activity.binding.etCode1.getText().toString()).
                    append(activity.binding.etCode2.getText().toString()).
                    append(activity.binding.etCode3.getText().toString()).
                    append(activity.binding.etCode4.getText().toString()).
                    append(activity.binding.etCode5.getText().toString()).
                    append(activity.binding.etCode6.getText().toString());
                    // Five filled boxes give a length of 5, so this break leaves the switch
                    // without sending a request.
                    if (sb.length() != 6) {
                        break;
                    }
            
                    // Disabling the boxes first keeps further edits from starting a second request
                    // while this one runs.
                    activity.setCodeInputsEnabled(false);
                    var repository = (LiveDataCallback) activity.helper.repository;
                    LiveData result = new MutableLiveData();
                    Call call = ((ConfigApi) repository.payload).loginVerifyCode(activity.phone, sb.toString());
                    var callback = new LiveDataCallback();
                    callback.owner = repository;
                    callback.payload = result;
                    call.enqueue(callback);
                    // Observing with the activity as lifecycle owner stops updates once the
                    // activity is destroyed.
                    result.observe(activity, new BookListObserver(activity, 0));
                }
        }
    }
}
