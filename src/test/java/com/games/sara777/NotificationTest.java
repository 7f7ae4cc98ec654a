/*
 * Opens both notification screens from the main screen, the drawer's list and the bell's list.
 * Each must show the backend's one welcome row through its own adapter class.
 */
package com.games.sara777;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.games.sara777.MMAPPSAdapter.NotificationsAdapter;
import com.games.sara777.MMAPPSAdapter.NotificationssAdapter;

import org.junit.Test;

/** The drawer's notifications come from payment.php, the bell's from the dashboard. */
public class NotificationTest extends AppTest {

    @Test
    public void bothNotificationListsShowTheWelcome() throws Exception {
        signedIn();
        MMAPPSMain_Screen main = dashboard();

        click(main, R.id.section24);
        // The drawer's section24 starts the Notification list.
        Notification list = open(awaitStarted(main));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        await(() -> rows.getChildCount() == 1);
        assertEquals(NotificationsAdapter.class, rows.getAdapter().getClass());
        assertEquals("Welcome to Sara777, Test User!", remark(rows));

        // The bell icon starts transfernotification, which shows the same welcome through a
        // different adapter.
        click(main, R.id.yogesh);
        transfernotification bell = open(awaitStarted(main));
        RecyclerView bellRows = bell.findViewById(R.id.recycler_view);
        await(() -> bellRows.getChildCount() == 1);
        assertEquals(NotificationssAdapter.class, bellRows.getAdapter().getClass());
        assertEquals("Welcome to Sara777, Test User!", remark(bellRows));
    }

    private static String remark(RecyclerView rows) {
        return ((TextView) rows.getChildAt(0).findViewById(R.id.remark)).getText().toString();
    }
}
