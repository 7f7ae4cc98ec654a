/*
 * Opens the stored website in a full-screen WebView. The address is read once, in onCreate.
 */
package com.games.sara777;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.games.sara777.storage.ShareprefManager;

/**
 * Shows the website the dashboard stored under "website".
 */
public class webactivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webactivity);

        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links on the page open inside this WebView instead of in a
        // separate browser.
        webView.setWebViewClient(new WebViewClient());
        // An unset key reads as "", so an address that was never stored makes this load an empty
        // URL.
        webView.loadUrl(ShareprefManager.getValue("website", webactivity.this));
    }
}
