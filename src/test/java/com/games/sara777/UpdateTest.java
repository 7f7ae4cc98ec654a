/*
 * Sets the backend's versions setting to 2.0 while the app reports 1.0, which makes the dashboard
 * show its update panel. The tests then tap the update button. With a download link, the app first
 * sends the user to the setting that allows installs from unknown sources; once installs are
 * allowed, it enqueues one DownloadManager request for the link. With no link, it opens the stored
 * website. The @After method puts the backend's settings back.
 */
package com.games.sara777;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.games.sara777.storage.ShareprefManager;

import org.junit.After;
import org.junit.Test;

/** A server version other than the app's shows the update panel, which downloads the APK or opens the website. */
public class UpdateTest extends AppTest {

    @After
    public void resetSettings() {
        // The backend keeps settings between tests. Without this reset, later dashboards would
        // still see version 2.0 and show the panel.
        backend.setting("versions", "1.0");
        backend.setting("link", "");
    }

    /**
     * The settings are changed before the dashboard opens, so its reply already carries version
     * 2.0 and the link.
     */
    private static MMAPPSMain_Screen updatePanel(String link) throws Exception {
        backend.setting("versions", "2.0");
        backend.setting("link", link);
        signedIn();
        MMAPPSMain_Screen main = dashboard();
        assertEquals(View.VISIBLE, main.findViewById(R.id.updatediv).getVisibility());
        assertEquals("Current Version is : 1.0", text(main, R.id.updatetext1));
        assertEquals("New Version is : 2.0", text(main, R.id.updatetext2));
        return main;
    }

    @Test
    public void updateButtonDownloadsTheLinkOnceInstallsAreAllowed() throws Exception {
        // The link points at the backend's base URL. Only the queued request is checked; nothing
        // is downloaded.
        String link = new NativeHelper().getBaseUrls() + "sara777.apk";
        MMAPPSMain_Screen main = updatePanel(link);
        // With installs not allowed, the tap opens the unknown-sources settings screen instead of
        // downloading.
        shadowOf(context().getPackageManager()).setCanRequestPackageInstalls(false);
        click(main, R.id.updatebutton);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, awaitStarted(main).getAction());

        shadowOf(context().getPackageManager()).setCanRequestPackageInstalls(true);
        click(main, R.id.updatebutton);
        DownloadManager downloads = context().getSystemService(DownloadManager.class);
        // The second tap queues exactly one download request.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(Uri.parse(link), shadowOf(request).getUri());
    }

    @Test
    public void updateButtonWithoutLinkOpensTheWebsite() throws Exception {
        MMAPPSMain_Screen main = updatePanel("");
        click(main, R.id.updatebutton);
        Intent web = awaitStarted(main);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The opened URL is the one the dashboard stored under website.
        assertEquals(Uri.parse(ShareprefManager.getValue("website", context())), web.getData());
    }
}
