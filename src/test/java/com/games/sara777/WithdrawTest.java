/*
 * Sets the backend's withdraw window (wot and wct), waits until a dashboard has copied it into
 * WOPEN and WCLOSE, then submits amounts on MMAPPSWithdrawPoint. Every test changes the window
 * inside try and puts the backend back to 00:01–23:59 in finally. The tests cover a withdrawal
 * that is debited and listed in the withdraw history, and a backend failure during submit. They
 * also cover the screen's refusals in the order it applies them: minimum, bank details and time
 * window, then the server's balance check.
 */
package com.games.sara777;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.games.sara777.storage.ShareprefManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.ServerError;

/** A withdrawal inside the window is recorded and debited; the screen's refusals. */
public class WithdrawTest extends AppTest {
    /** The screen's check is exclusive at both ends: this window holds every minute of the day. */
    private static final String ALL_DAY_OPEN = "-1:00", ALL_DAY_CLOSE = "24:00";

    /** Sets the backend's withdraw window and waits until the dashboard has stored it. */
    private static void window(String wot, String wct) {
        // The app receives these only with a dashboard reply, so a new MMAPPSMain_Screen is opened
        // to fetch them.
        backend.setting("wot", wot);
        backend.setting("wct", wct);
        MMAPPSMain_Screen main = open(MMAPPSMain_Screen.class);
        // The reply arrives asynchronously, so both stored values are awaited before the withdraw
        // screen reads them.
        await(() -> wot.equals(ShareprefManager.getValue("WOPEN", context()))
                && wct.equals(ShareprefManager.getValue("WCLOSE", context())));
        shadowOf(main).clearNextStartedActivities(); // its permission request
    }

    private static void submit(MMAPPSWithdrawPoint screen, String amount) {
        // Reset first, so the toast read after the tap comes from this submit.
        ShadowToast.reset();
        type(screen, R.id.name, amount);
        click(screen, R.id.submit);
    }

    private static void resetWindow() {
        // Only the backend is reset. The copies on the device change at the next dashboard reply.
        backend.setting("wot", "00:01");
        backend.setting("wct", "23:59");
    }

    @Test
    public void withdrawalInsideTheWindowIsRecordedAndDebited() throws Exception {
        String mobile = signedIn();
        backend.credit(mobile, 1000, "deposit");
        // A saved bank name passes the screen's bank-details check.
        ShareprefManager.setValue("BANKNAME", "Test User", context());
        try {
            window(ALL_DAY_OPEN, ALL_DAY_CLOSE);
            MMAPPSWithdrawPoint screen = open(MMAPPSWithdrawPoint.class);
            assertEquals(View.VISIBLE, screen.findViewById(R.id.withdraws).getVisibility());
            // The terms panel shows when the screen opens and hides once the user accepts.
            click(screen, R.id.btn_accept);
            assertEquals(View.GONE, screen.findViewById(R.id.withdraws).getVisibility());
            // 600 meets the 500 minimum and is within the 1000 credited.
            submit(screen, "600");
            assertEquals("Withdraw Request Submitted", awaitToast());
            // On success the screen returns to the main screen.
            assertEquals(MMAPPSMain_Screen.class.getName(), awaitStarted(screen).getComponent().getClassName());
        } finally {
            // Reset in finally, so a failing assertion still leaves the usual window for the next
            // test.
            resetWindow();
        }
        open(MMAPPSMain_Screen.class);
        // 1000 − 600 = 400, read once the reopened dashboard has stored the debited wallet.
        await(() -> "400".equals(ShareprefManager.getValue("wallet", context())));
        MMAPPSHistory history = open(new Intent(context(), MMAPPSHistory.class)
                .putExtra("type", "Withdraw History").putExtra("types", "withdraw"));
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // The adapter is set only when the history reply arrives. The one withdrawal is its single
        // row.
        await(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void serverErrorEndsTheSpinnerWithAMessage() throws Exception {
        signedIn();
        ShareprefManager.setValue("BANKNAME", "Test User", context());
        try {
            window(ALL_DAY_OPEN, ALL_DAY_CLOSE);
            MMAPPSWithdrawPoint screen = open(MMAPPSWithdrawPoint.class);
            // Inside the try the request fails, and the screen shows its own message rather than
            // the server's.
            try (ServerError error = new ServerError(backend)) {
                submit(screen, "600");
                assertEquals("No Internet !", awaitToast());
            }
            // The spinner is hidden again after the failure.
            assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
        } finally {
            resetWindow();
        }
    }

    @Test
    public void outsideTheWindowBelowMinimumWithoutBankAndOverTheWalletAreRefused() throws Exception {
        signedIn();
        try {
            // With the open and close times equal, the exclusive check leaves no time between
            // them.
            window("12:00", "12:00"); // an empty window
            MMAPPSWithdrawPoint screen = open(MMAPPSWithdrawPoint.class);
            // 400 is under the 500 minimum, the first check, so nothing else is tested yet.
            submit(screen, "400");
            assertEquals("Minimum Point Withdraw is 500 Rs", ShadowToast.getTextOfLatestToast());
            // With no BANKNAME stored, the screen refuses and starts MMAPPSBank.
            submit(screen, "600");
            assertEquals("Bank Details Not Saved", ShadowToast.getTextOfLatestToast());
            assertEquals(MMAPPSBank.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

            ShareprefManager.setValue("BANKNAME", "Test User", context());
            submit(screen, "600");
            // Every local check now passes except the time. The message quotes the stored open and
            // close times.
            assertEquals("Withdraw Will be possible from 12:00 to this 12:00 time", ShadowToast.getTextOfLatestToast());

            // The all-day window is fetched again, and the same screen now sends the request. This
            // account was credited nothing, so the server refuses 600 and its message arrives
            // asynchronously.
            window(ALL_DAY_OPEN, ALL_DAY_CLOSE);
            submit(screen, "600");
            assertEquals("Insufficient Balance", awaitToast());
        } finally {
            resetWindow();
        }
    }
}
