/*
 * Checks the main screen against the test backend. It covers the dashboard's wallet, name, message
 * and WhatsApp number, the settings copied into preferences, the market rows, the drawer and
 * bottom-bar panels, and the paths that log out. started clicks a view and returns the class name
 * of the activity it starts. rowText reads one field of one market row.
 */
package com.games.sara777;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.games.sara777.storage.ShareprefManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.ServerError;

/** The main screen loads the dashboard, lists the markets and leads to the other screens. */
public class DashboardTest extends AppTest {

    private static String started(MMAPPSMain_Screen main, int id) {
        click(main, id);
        return awaitStarted(main).getComponent().getClassName();
    }

    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void showsWalletNameAndMarketsAndStoresSettings() throws Exception {
        String mobile = signedIn();
        // The 250 credited here is what points shows and what the wallet key holds.
        backend.credit(mobile, 250, "deposit");
        MMAPPSMain_Screen main = dashboard();
        assertEquals("250", text(main, R.id.points));
        assertEquals("Test User", text(main, R.id.names));
        assertEquals("Welcome to Sara777. Play responsibly.", text(main, R.id.mtext));
        assertEquals("919000000001", text(main, R.id.whatsappnew));
        assertEquals(View.GONE, main.findViewById(R.id.updatediv).getVisibility());
        String[][] stored = {{"MD", "100"}, {"MW", "500"}, {"WOPEN", "00:01"}, {"payname", "Sara777"}, {"wallet", "250"}};
        for (String[] s : stored) {
            // The key is also the assertion message, so a failure names the preference that
            // differed.
            assertEquals(s[0], s[1], ShareprefManager.getValue(s[0], context()));
        }

        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The list is measured and laid out by hand at 1080 wide and up to 5000 high, so that it
        // creates the child rows read below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        assertEquals("SARA DAY", rowText(list, 0, R.id.gamename1));
        assertEquals("Market Open", rowText(list, 0, R.id.availble));
        // The third market row reads Holiday where the first reads Market Open.
        assertEquals("Holiday", rowText(list, 2, R.id.availble));
    }

    @Test
    public void drawerAndBottomBarOpenTheirPanelsAndScreens() throws Exception {
        signedIn();
        MMAPPSMain_Screen main = dashboard();
        // Each pair is a button and the only design panel left VISIBLE after clicking it; the
        // other two must be GONE.
        int[][] panels = {{R.id.b1, R.id.design2}, {R.id.b3, R.id.design3}, {R.id.homme, R.id.design1}};
        for (int[] p : panels) {
            click(main, p[0]);
            for (int design : new int[]{R.id.design1, R.id.design2, R.id.design3}) {
                assertEquals(design == p[1] ? View.VISIBLE : View.GONE, main.findViewById(design).getVisibility());
            }
        }
        assertEquals(MMAPPSPassword.class.getName(), started(main, R.id.section16));

        // section15 logs out: it starts Logins and leaves TOKEN blank.
        assertEquals(Logins.class.getName(), started(main, R.id.section15));
        assertEquals("", ShareprefManager.getValue("TOKEN", context()));
    }

    @Test
    public void tokenMismatchAndInactiveAccountLogOut() throws Exception {
        signedIn();
        // A token the backend rejects sends the screen to Logins and blanks TOKEN; an Inactive
        // account status below does the same.
        ShareprefManager.setValue("TOKEN", "wrong", context());
        MMAPPSMain_Screen main = open(MMAPPSMain_Screen.class);
        assertEquals(Logins.class.getName(), awaitStarted(main).getComponent().getClassName());
        assertEquals("", ShareprefManager.getValue("TOKEN", context()));

        // A fresh signedIn restores a valid session, so only the Inactive status causes the second
        // log-out.
        String mobile = signedIn();
        backend.status(mobile, "Inactive");
        main = open(MMAPPSMain_Screen.class);
        assertEquals(Logins.class.getName(), awaitStarted(main).getComponent().getClassName());
        assertEquals("", ShareprefManager.getValue("TOKEN", context()));
    }

    @Test
    public void serverErrorHidesTheLoader() throws Exception {
        signedIn();
        try (ServerError error = new ServerError(backend)) {
            MMAPPSMain_Screen main = open(MMAPPSMain_Screen.class);
            await(() -> main.findViewById(R.id.progress).getVisibility() == View.GONE);
        }
    }

    @Test
    public void announcementShowsWhenSet() throws Exception {
        // digit4 becomes the dialog's message with its HTML tags dropped, so <b>Closed</b> on
        // Sunday shows as Closed on Sunday.
        backend.setting("digit3", "Notice");
        backend.setting("digit4", "<b>Closed</b> on Sunday");
        try {
            signedIn();
            dashboard();
            androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Closed on Sunday", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        } finally {
            // Both settings are blanked in finally so that they don't carry into other tests
            // against the same backend.
            backend.setting("digit3", "");
            backend.setting("digit4", "");
        }
    }
}
