/*
 * Six one-digit boxes collect the SMS code. Focus moves forward on input and back on delete, every
 * box also reports to InputTextWatcher kind 1, and the back image and resend button go to
 * VerifyCodeClickListener. A single CountDownTimer controls resending: startCountdown replaces it
 * and onDestroy cancels it. setCodeInputsEnabled switches all six boxes together.
 */
package com.galbenix.read.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;

import com.galbenix.read.databinding.ActivityVerifyCodeBinding;

import base.BaseActivity;

import app.network.ApiCallback;
import app.reader.ui.SimpleTextWatcher;
import app.ui.handlers.BackspaceKeyListener;
import app.ui.handlers.InputTextWatcher;
import app.ui.handlers.VerifyCodeClickListener;

/**
 * Takes the six-digit code texted to the phone; InputTextWatcher 1 verifies it once all six boxes
 * are filled, and BookListObserver 0 handles the answer.
 */
public class VerifyCodeActivity extends BaseActivity {

    public ActivityVerifyCodeBinding binding;

    /**
     * Read from the "phone" extra; it is null when the starting intent does not carry one.
     */
    public String phone;

    public ApiCallback helper;

    public CountDownTimer countDownTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityVerifyCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        phone = getIntent().getStringExtra("phone");
        helper = new ApiCallback(this);

        EditText[] codes = {binding.etCode1, binding.etCode2, binding.etCode3, binding.etCode4, binding.etCode5, binding.etCode6};
        for (int i = 0; i < codes.length; i++) {
            // A digit moves on to the next box; delete in an empty box clears the one before.
            if (i < codes.length - 1) {
                // Each iteration captures its own following box, so every watcher moves focus to
                // the right neighbour; the last box gets no such watcher.
                EditText next = codes[i + 1];
                codes[i].addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // A length of 1 means the box now holds its digit. A box that was cleared
                        // (length 0) keeps the focus.
                        if (s.length() == 1) {
                            next.requestFocus();
                        }
                    }
                });
            }
            if (i > 0) {
                // Box i is given the whole array and the index i-1, the box that delete steps back
                // to.
                codes[i].setOnKeyListener(new BackspaceKeyListener(codes, i - 1));
            }
            // Every box reports here, the last one included, so the entry is checked whichever box
            // is filled last.
            codes[i].addTextChangedListener(new InputTextWatcher(this, 1));
        }

        binding.imageBackView.setOnClickListener(new VerifyCodeClickListener(this, 0));
        binding.sendCode.setOnClickListener(new VerifyCodeClickListener(this, 1));

        // The code was sent as this screen opened, so a resend waits for the countdown.
        startCountdown();
        codes[0].requestFocus();
    }

    public final void setCodeInputsEnabled(boolean enabled) {
        binding.etCode1.setEnabled(enabled);
        binding.etCode2.setEnabled(enabled);
        binding.etCode3.setEnabled(enabled);
        binding.etCode4.setEnabled(enabled);
        binding.etCode5.setEnabled(enabled);
        binding.etCode6.setEnabled(enabled);
    }

    /**
     * Counts 60 s down on tvCountdown; resending is possible again when it ends.
     */
    public final void startCountdown() {
        // The old timer is cancelled first so that two timers never write the label or re-enable
        // the button at different moments.
        binding.sendCode.setEnabled(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are shown, rounded down: 59,400 ms left displays as 59.
                binding.tvCountdown.setText((millisUntilFinished / 1000) + "秒后可重新发送");
            }

            @Override
            public void onFinish() {
                binding.tvCountdown.setText("");
                binding.sendCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pending ticks and onFinish, which would otherwise write to this screen's views
        // after it is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
