/*
 * Takes one main market from the dashboard through the game stage's Single Digit tile. Two bids
 * are placed, the wallet debit is checked both in preferences and on screen, a third submit meets
 * a failing backend, and the two placed bids must appear in the bid history. text here reads a
 * field from any view, such as a list row.
 */
package com.games.sara777;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.games.sara777.games.MMAPPSGameStage;
import com.games.sara777.games.singledigit;
import com.games.sara777.storage.ShareprefManager;

import org.junit.Test;

/** A market row, the game stage's Single Digit tile, bids placed, the wallet debited, the bid history. */
public class MarketBetTest extends AppTest {
    @Test
    public void singleDigitBidsDebitTheWalletAndShowInBidHistory() throws Exception {
        String mobile = signedIn();
        backend.credit(mobile, 1000, "deposit");
        MMAPPSMain_Screen main = dashboard();
        RecyclerView markets = main.findViewById(R.id.recycler_view);
        // The backend lists three markets, and the first is SARA DAY.
        await(() -> markets.getChildCount() == 3);
        assertEquals("SARA DAY", text(markets.getChildAt(0), R.id.gamename1));
        markets.getChildAt(0).findViewById(R.id.play).performClick();
        Intent intent = awaitStarted(main);
        assertEquals("0", intent.getStringExtra("para"));
        MMAPPSGameStage stage = open(intent);

        click(stage, R.id.single);
        singledigit bet = open(awaitStarted(stage));
        // The 1000 credited above is the wallet shown on the bet screen.
        assertEquals("1000", text(bet, R.id.wallet));
        type(bet, R.id.number, "5");
        type(bet, R.id.points, "100");
        click(bet, R.id.add);
        type(bet, R.id.number, "7");
        type(bet, R.id.points, "50");
        click(bet, R.id.add);
        // Bids of 100 and 50 total 150.
        assertEquals("Total: 150", text(bet, R.id.total));
        click(bet, R.id.submit);
        assertEquals("Bid Placed Successfully", awaitToast());
        // 1000 minus 150 leaves 850, both stored and shown.
        assertEquals("850", ShareprefManager.getValue("wallet", context()));
        assertEquals("850", text(bet, R.id.wallet));
        // The bid on 3 is submitted with the backend failing, so it never reaches the history,
        // which keeps two rows.
        type(bet, R.id.number, "3");
        type(bet, R.id.points, "10");
        click(bet, R.id.add);
        tapShowsServerError(bet, R.id.submit);

        click(main, R.id.historybutton1);
        MMAPPSHistory history = open(awaitStarted(main));
        RecyclerView rows = history.findViewById(R.id.recycler_view);
        await(() -> rows.getChildCount() == 2);
        // Row 0 is the later bid, 50 points on 7.
        assertEquals("₹ 50", text(rows.getChildAt(0), R.id.amount));
        assertEquals(true, text(rows.getChildAt(0), R.id.remark).startsWith("SARA DAY - Single Digit 7"));
        assertEquals(true, text(rows.getChildAt(1), R.id.remark).startsWith("SARA DAY - Single Digit 5"));
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
