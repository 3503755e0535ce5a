/*
 * Plain screen with a back button and a copy button; both get a CopyTextClickListener, told apart
 * by mode 0 for back and mode 1 for copy.
 */
package com.galbenix.read.activity;

import android.os.Bundle;
import android.widget.Button;

import com.galbenix.read.R;

import base.BaseActivity;

import app.ui.handlers.CopyTextClickListener;

public class FreeVipActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_vips);

        findViewById(R.id.btn_back).setOnClickListener(new CopyTextClickListener(this, 0));

        Button copyWechatButton = findViewById(R.id.btn_copy_wechat);
        copyWechatButton.setOnClickListener(new CopyTextClickListener(this, 1));
    }
}
