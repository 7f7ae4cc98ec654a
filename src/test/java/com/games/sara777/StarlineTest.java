/*
 * Walks from the dashboard to MMAPPSStarline, opens the first slot's game stage and places two
 * Single Panna bids. It then checks the wallet and the bid history opened by the dashboard's third
 * history button. A second test flips the starline notification switch and, through serverResult2,
 * reads the Dashboard reply over the API to see that the server received each choice. The shared
 * winsAndServerError check covers the screen's winning history and a failure.
 */
package com.games.sara777;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.games.sara777.api.RetrofitClient;
import com.games.sara777.api.api;
import com.games.sara777.games.MMAPPSGameStage;
import com.games.sara777.games.singlepanna;
import com.games.sara777.model.Basic_SendData;
import com.games.sara777.storage.ShareprefManager;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.Test;

import java.io.IOException;

/** A starline slot, the stage's Single Panna tile, bids through games.php, the starline bid history; the switch. */
public class StarlineTest extends AppTest {
    @Test
    public void singlePannaBidsShowInStarlineBidHistory() throws Exception {
        String mobile = signedIn();
        // 500 is credited so that the two bids, 20 + 30 = 50 points, leave a wallet of 450.
        backend.credit(mobile, 500, "deposit");
        MMAPPSMain_Screen main = dashboard();
        MMAPPSStarline starline = starline(main);
        RecyclerView slots = starline.findViewById(R.id.recycler_view);
        // Rows are bound only after the slots reply arrives, so the first child is awaited before
        // any row is read.
        await(() -> slots.getChildCount() > 0);
        assertEquals(2, slots.getAdapter().getItemCount());
        assertEquals("STARLINE 1", ((TextView) slots.getChildAt(0).findViewById(R.id.gamename1)).getText().toString());
        // The tap goes to the row's playLayout, not to the row itself. The started intent's para
        // extra names the slot as "1".
        slots.getChildAt(0).findViewById(R.id.playLayout).performClick();
        Intent intent = awaitStarted(starline);
        assertEquals("1", intent.getStringExtra("para"));
        MMAPPSGameStage stage = open(intent);

        // img2 is the stage's Single Panna tile. Its tap starts the singlepanna screen, which is
        // opened from that intent.
        click(stage, R.id.img2);
        singlepanna bet = open(awaitStarted(stage));
        type(bet, R.id.number, "128");
        type(bet, R.id.points, "20");
        // Each add queues one number with its points. The submit below sends both queued bids.
        click(bet, R.id.add);
        type(bet, R.id.number, "370");
        type(bet, R.id.points, "30");
        click(bet, R.id.add);
        click(bet, R.id.submit);
        assertEquals("Bid Placed Successfully", awaitToast());
        assertEquals("450", ShareprefManager.getValue("wallet", context()));

        // historybutton3 on the dashboard opens the starline bid history.
        click(main, R.id.historybutton3);
        MMAPPSHistory history = open(awaitStarted(main));
        RecyclerView rows = history.findViewById(R.id.recycler_view);
        // Newest first: 370 was added last, so it is row 0. Each remark joins the slot name, the
        // game name and the number.
        await(() -> rows.getChildCount() == 2);
        assertEquals("STARLINE 1 - Single Panna 370", ((TextView) rows.getChildAt(0).findViewById(R.id.remark)).getText().toString());
        assertEquals("STARLINE 1 - Single Panna 128", ((TextView) rows.getChildAt(1).findViewById(R.id.remark)).getText().toString());
    }

    @Test
    public void switchStoresAndSendsTheStarlineNotificationChoice() throws Exception {
        String mobile = signedIn();
        MMAPPSStarline starline = starline(dashboard());
        SwitchMaterial on = starline.findViewById(R.id.abcccc);
        // For a fresh account the switch starts on.
        assertTrue(on.isChecked());
        click(starline, R.id.abcccc);
        assertEquals("King Starline Notification is OFF", awaitToast());
        // Off is stored in nresult2 as "2"; on is stored as "1". The server's result2 follows the
        // same values.
        assertEquals("2", ShareprefManager.getValue("nresult2", context()));
        // The server update can land after the toast, so the server's value is polled instead of
        // read once.
        await(() -> "2".equals(serverResult2(mobile)));
        click(starline, R.id.abcccc);
        assertEquals("King Starline Notification is ON", awaitToast());
        assertEquals("1", ShareprefManager.getValue("nresult2", context()));
        await(() -> "1".equals(serverResult2(mobile)));
        // A third tap, made with the backend failing, goes through the shared tapShowsServerError
        // check.
        tapShowsServerError(starline, R.id.abcccc);
    }

    @Test
    public void historyIsTheWinningHistoryAndAServerErrorHidesTheLoader() throws Exception {
        // R.id.starline is the dashboard entry handed to the shared check.
        winsAndServerError(R.id.starline);
    }

    private static MMAPPSStarline starline(MMAPPSMain_Screen main) {
        click(main, R.id.starline);
        return open(awaitStarted(main));
    }

    /**
     * Makes a Dashboard call with the stored token and returns its result2. An IOException is
     * rethrown as an AssertionError, so the method can be called inside an await condition and a
     * network failure fails the test.
     */
    private static String serverResult2(String mobile) {
        try {
            return RetrofitClient.getRetrofit().create(api.class).Dashboard(new Basic_SendData(mobile,
                    ShareprefManager.getValue("TOKEN", context()), new NativeHelper().getIP(), "", "")).execute().body().getResult2();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
