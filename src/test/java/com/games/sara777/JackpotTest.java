/*
 * Follows the main screen to the jackpot list, its one market's stage and the Jodi Digit screen,
 * places two bids, and finds them in the bid history. It also checks the notification switch,
 * which toasts, stores nresult3 and sends the choice to the backend. serverResult3 reads that
 * choice back through the Dashboard endpoint.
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
import com.games.sara777.games.jodidigit;
import com.games.sara777.model.Basic_SendData;
import com.games.sara777.storage.ShareprefManager;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.Test;

import java.io.IOException;

/** A jackpot market, the stage's Jodi Digit tile, bids through games2.php, the jackpot bid history; the switch. */
public class JackpotTest extends AppTest {
    @Test
    public void jodiBidsShowInJackpotBidHistory() throws Exception {
        String mobile = signedIn();
        backend.credit(mobile, 500, "deposit");
        MMAPPSMain_Screen main = dashboard();
        MMAPPSJackpot jackpot = jackpot(main);
        RecyclerView games = jackpot.findViewById(R.id.recycler_view);
        // The backend offers one jackpot market.
        await(() -> games.getChildCount() == 1);
        assertEquals("SARA JACKPOT", ((TextView) games.getChildAt(0).findViewById(R.id.gamename1)).getText().toString());
        games.getChildAt(0).findViewById(R.id.playLayout).performClick();
        Intent intent = awaitStarted(jackpot);
        // The stage gets para 2 here; a main market row passes 0.
        assertEquals("2", intent.getStringExtra("para"));
        MMAPPSGameStage stage = open(intent);

        click(stage, R.id.img7);
        jodidigit bet = open(awaitStarted(stage));
        type(bet, R.id.number, "47");
        type(bet, R.id.points, "20");
        click(bet, R.id.add);
        type(bet, R.id.number, "05");
        type(bet, R.id.points, "30");
        click(bet, R.id.add);
        click(bet, R.id.submit);
        assertEquals("Bid Placed Successfully", awaitToast());
        // The 500 credited minus bids of 20 and 30 leaves 450.
        assertEquals("450", ShareprefManager.getValue("wallet", context()));

        click(main, R.id.historybutton5);
        MMAPPSHistory history = open(awaitStarted(main));
        RecyclerView rows = history.findViewById(R.id.recycler_view);
        await(() -> rows.getChildCount() == 2);
        // The rows list 05 before 47, the reverse of the order in which they were added.
        assertEquals("SARA JACKPOT - Jodi Digit 05", ((TextView) rows.getChildAt(0).findViewById(R.id.remark)).getText().toString());
        assertEquals("SARA JACKPOT - Jodi Digit 47", ((TextView) rows.getChildAt(1).findViewById(R.id.remark)).getText().toString());
    }

    @Test
    public void switchStoresAndSendsTheJackpotNotificationChoice() throws Exception {
        String mobile = signedIn();
        MMAPPSJackpot jackpot = jackpot(dashboard());
        SwitchMaterial on = jackpot.findViewById(R.id.abcccc);
        // The switch starts on. Each tap flips it, toasts the new state, and stores nresult3 as 2
        // for off or 1 for on.
        assertTrue(on.isChecked());
        click(jackpot, R.id.abcccc);
        assertEquals("King Jackpot Notification is OFF", awaitToast());
        assertEquals("2", ShareprefManager.getValue("nresult3", context()));
        // The choice reaches the backend by a network call, so the test polls until the stored
        // result3 matches.
        await(() -> "2".equals(serverResult3(mobile)));
        click(jackpot, R.id.abcccc);
        assertEquals("King Jackpot Notification is ON", awaitToast());
        assertEquals("1", ShareprefManager.getValue("nresult3", context()));
        await(() -> "1".equals(serverResult3(mobile)));
        tapShowsServerError(jackpot, R.id.abcccc);
    }

    @Test
    public void historyIsTheWinningHistoryAndAServerErrorHidesTheLoader() throws Exception {
        winsAndServerError(R.id.galidesawar);
    }

    private static MMAPPSJackpot jackpot(MMAPPSMain_Screen main) {
        click(main, R.id.galidesawar);
        return open(awaitStarted(main));
    }

    /**
     * Calls the Dashboard endpoint directly with the stored token and returns the body's result3.
     * An IOException fails the test as an AssertionError.
     */
    private static String serverResult3(String mobile) {
        try {
            return RetrofitClient.getRetrofit().create(api.class).Dashboard(new Basic_SendData(mobile,
                    ShareprefManager.getValue("TOKEN", context()), new NativeHelper().getIP(), "", "")).execute().body().getResult3();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
