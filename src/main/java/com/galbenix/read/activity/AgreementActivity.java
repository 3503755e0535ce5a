/*
 * Shows one of three web documents in a WebView under a matching title, chosen by the intent's
 * "type" extra; the back image finishes the screen.
 */
package com.galbenix.read.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.galbenix.read.R;

import base.BaseActivity;

public class AgreementActivity extends BaseActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_agreement);

        TextView title = findViewById(R.id.title);
        WebView webView = findViewById(R.id.text_content);

        // Together these two settings lay the page out at its wide viewport width and zoom it out
        // to fit the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);


        String type = getIntent().getStringExtra("type");


        // A missing or unrecognised type matches no branch, so the title and the WebView stay as
        // the layout made them.
        if ("user_agreement".equals(type)) {

            title.setText("用户协议");
            webView.loadUrl("https://www.reader.example/read/agreemente.html");

        } else if ("privacy_policy".equals(type)) {

            title.setText("隐私政策");
            webView.loadUrl("https://www.reader.example/read/policys.html");

        } else if ("how_to_learn".equals(type)) {

            title.setText("英语学习根本办法");
            webView.loadUrl("https://www.reader.example/read/learn.html");

        }

        findViewById(R.id.imageBackView).setOnClickListener(v->{
            finish();
        });
    }
}
