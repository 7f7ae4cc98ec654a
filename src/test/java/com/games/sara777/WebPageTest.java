/*
 * Opens the drawer's section9 entry from a dashboard and checks that the webactivity's WebView
 * last loaded the backend's base URL, which is the website the dashboard stored.
 */
package com.games.sara777;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;

/** The drawer's web page entry loads the website the dashboard stored. */
public class WebPageTest extends AppTest {

    @Test
    public void webPageLoadsTheStoredWebsite() throws Exception {
        signedIn();
        MMAPPSMain_Screen main = dashboard();
        click(main, R.id.section9);
        webactivity page = open(awaitStarted(main));
        WebView webView = page.findViewById(R.id.webview);
        assertEquals(new NativeHelper().getBaseUrls(), shadowOf(webView).getLastLoadedUrl());
    }
}
