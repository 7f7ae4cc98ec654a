/*
 * Opens MMAPPSWallet after a dashboard has stored the account's figures, then taps its entries one
 * by one. history() taps an entry, checks that MMAPPSHistory was started and returns its types
 * extra, so each entry is matched to the history it lists. The bottom bar's b1 and b3 open the
 * bids and funds screens, each with its own panel visible and its own history entry.
 */
package com.games.sara777;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;

/** The wallet screen shows the balances and its bottom bar and entries open the right screens. */
public class WalletTest extends AppTest {

    @Test
    public void walletShowsBalancesAndOpensHistories() throws Exception {
        // A 500 winning credit. dashboard() then stores the figures that the wallet screen shows.
        backend.credit(signedIn(), 500, "winning");
        dashboard();
        MMAPPSWallet wallet = open(MMAPPSWallet.class);
        assertEquals("₹ 500", text(wallet, R.id.text));
        assertEquals("₹ 500", text(wallet, R.id.textss));
        assertEquals("winning", history(wallet, R.id.section7));
        assertEquals("bid", history(wallet, R.id.section8));
        assertEquals("deposit", history(wallet, R.id.addhis));
        assertEquals("withdraw", history(wallet, R.id.withdrawh));
        // b4 opens the game rates rather than a history.
        click(wallet, R.id.b4);
        assertEquals(MMAPPSGameRates.class.getName(), awaitStarted(wallet).getComponent().getClassName());
    }

    @Test
    public void bottomBarOpensTheBidsAndFundsPanels() throws Exception {
        signedIn();
        dashboard();
        MMAPPSWallet wallet = open(MMAPPSWallet.class);

        click(wallet, R.id.b1);
        // Each bottom-bar screen is opened from the intent the tap started, while the wallet stays
        // the activity whose started intents are read.
        bidd bids = open(awaitStarted(wallet));
        assertEquals(View.VISIBLE, bids.findViewById(R.id.design2).getVisibility());
        assertEquals("bid", history(bids, R.id.historybutton1));

        click(wallet, R.id.b3);
        activityfund funds = open(awaitStarted(wallet));
        assertEquals(View.VISIBLE, funds.findViewById(R.id.design3).getVisibility());
        assertEquals("deposit", history(funds, R.id.cardDepositHistory));
    }

    /** Clicks an entry and returns the history type of the MMAPPSHistory screen it opens. */
    private static String history(Activity screen, int id) {
        click(screen, id);
        Intent next = awaitStarted(screen);
        assertEquals(MMAPPSHistory.class.getName(), next.getComponent().getClassName());
        // The types extra, for example "winning" or "withdraw", names the history the screen
        // lists.
        return next.getStringExtra("types");
    }
}
