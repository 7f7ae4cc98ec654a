/*
 * Opens the drawer's rate, how-to-play and notice screens from the main screen and the contact
 * screen directly, after the dashboard has loaded. Each check compares a view with a dashboard
 * value or inspects the intent a button starts.
 */
package com.games.sara777;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Game rates, how to play, notice board and contact us show the dashboard's values. */
public class InfoScreensTest extends AppTest {

    @Test
    public void drawerInfoScreensShowTheDashboardsValues() throws Exception {
        signedIn();
        MMAPPSMain_Screen main = dashboard();

        click(main, R.id.section12);
        MMAPPSGameRates rates = open(awaitStarted(main));
        // Each rate line pairs with the put view at the same index.
        String[] shown = {"Single Digit : 10 - 95", "Jodi Digit : 10-950", "Single Pana : 10-1500", "Double Pana : 10-3000",
                "Triple Pana : 10-7000", "Half Sangam : 10-10000", "Full Sangam : 10-100000"};
        int[] ids = {R.id.put1, R.id.put2, R.id.put3, R.id.put4, R.id.put5, R.id.put6, R.id.put7};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], text(rates, ids[i]));
        }

        click(main, R.id.section10);
        MMAPPSHowPlay howPlay = open(awaitStarted(main));
        assertEquals(View.VISIBLE, howPlay.findViewById(R.id.submit2).getVisibility());
        assertEquals(View.GONE, howPlay.findViewById(R.id.submit3).getVisibility());
        click(howPlay, R.id.submit1);
        Intent video = shadowOf(howPlay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        // The video button opens the base URL from NativeHelper with ACTION_VIEW.
        assertEquals(new NativeHelper().getBaseUrls(), video.getDataString());
        // Where no app opens the link, it goes to the system's chooser.
        installed(new Intent(Intent.ACTION_CHOOSER), "android");
        // With checkActivities on, a start must resolve to an installed activity. Since only the
        // chooser is registered, the second tap has to wrap the link in ACTION_CHOOSER.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(howPlay, R.id.submit1);
        Intent chosen = shadowOf(howPlay).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chosen.getAction());
        assertEquals(video.getDataString(), ((Intent) chosen.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        // Turned back off so the later starts in this test aren't checked for a resolving
        // activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        click(main, R.id.noticeboard);
        MMAPPSTransferPoint notice = open(awaitStarted(main));
        // The title and the dashboard's notice text are joined by a newline in one view.
        assertEquals("Notice Board\nResults are declared on time. Withdrawals are paid to your saved bank account.",
                text(notice, R.id.text));
    }

    @Test
    public void contactUsShowsTheDashboardsNumbers() throws Exception {
        signedIn();
        dashboard();
        MMAPPSContactus contact = open(MMAPPSContactus.class);
        assertEquals("9000000001", text(contact, R.id.call));
        assertEquals("9000000002", text(contact, R.id.call2));
        assertEquals("919000000001", text(contact, R.id.whatsapp));
        assertEquals("support@localhost", text(contact, R.id.email));
        // img3 starts a chooser whose EXTRA_INTENT carries a URI; its scheme-specific part must
        // match the email shown.
        click(contact, R.id.img3);
        Intent mail = shadowOf(contact).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text(contact, R.id.email), mail.getData().getSchemeSpecificPart());
    }
}
