/*
 * Lets a page shown in a WebView leave it by calling closeWebView from JavaScript, which brings
 * the add-point screen back to the front using the WebView and Context given to the constructor.
 */
package com.games.sara777;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class JavaScriptInterface {


    private WebView webView;

    Context context;

    public JavaScriptInterface(WebView webView,Context context) {
        this.webView = webView;
        this.context=context;
    }

    @JavascriptInterface
    public void closeWebView() {
        // JavaScript bridge calls arrive off the main thread, so the screen change is posted to
        // run on the WebView's UI thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // Return to the add-point screen

                Intent intent = new Intent(context, MMAPPSAddPoint.class);
                // Clear the activities above it from the stack
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);

            }
        });
    }
}
