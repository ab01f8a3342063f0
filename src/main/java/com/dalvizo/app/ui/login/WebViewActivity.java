/*
 * Shows the app's privacy page from the bundled asset file in a WebView inside the toolbar layout;
 * it is opened from the privacy dialog's link callback.
 */
package com.dalvizo.app.ui.login;

import android.os.Bundle;
import android.webkit.WebView;

import com.dalvizo.app.R;
import com.dalvizo.app.ui.BaseToolbarActivity;

public class WebViewActivity extends BaseToolbarActivity {

    private WebView mWebView;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // The layout is set in setContentView, so findViewById here assumes that method has
        // already run.
        mWebView = findViewById(R.id.web_view);
        mWebView.loadUrl("file:///android_asset/privacy/index.html");
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);
    }
}
