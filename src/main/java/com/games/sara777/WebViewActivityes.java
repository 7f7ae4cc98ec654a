/*
 * Opens the backend's pay.php page for the given amount and username in a WebView with JavaScript
 * enabled. A JavaScriptInterface registered as "Android" lets the page call back into the app.
 */
package com.games.sara777;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Payment page for the "amount" and "username" extras. The page's button calls
 * Android.closeWebView(), which returns to MMAPPSAddPoint.
 */
public class WebViewActivityes extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_activityes);

        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new JavaScriptInterface(webView, this), "Android");
        // This URL uses NativeHelper's getBaseUrls, not the getBaseUrl that RetrofitClient uses.
        webView.loadUrl(new NativeHelper().getBaseUrls() + "pay.php?amount=" + getIntent().getStringExtra("amount") + "&username=" + getIntent().getStringExtra("username"));
    }
}
