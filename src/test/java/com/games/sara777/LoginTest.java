/*
 * Logs an existing account in through the login screen. Opening the screen makes the backend issue
 * a code, which openLogin types in; then a PIN is entered and submitted. A right PIN starts the
 * main screen and copies the account's session, status, payment and bank details into preferences.
 * A wrong PIN stores nothing, and a failing backend shows the connection message.
 */
package com.games.sara777;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.games.sara777.api.RetrofitClient;
import com.games.sara777.api.UpdateSendData;
import com.games.sara777.api.api;
import com.games.sara777.storage.ShareprefManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.ServerError;

/** An existing account logs in with its PIN and the code the backend issues on opening. */
public class LoginTest extends AppTest {

    /** Opens the login screen for an existing account, as the phone check would, and waits for the code. */
    private static MMAPPSLogin openLogin(String mobile) {
        // TOKEN and USERNAME are blanked so that anything login stores afterwards is visible, and
        // a refused login leaves TOKEN empty.
        ShareprefManager.setValue("TOKEN", "", context());
        ShareprefManager.setValue("USERNAME", "", context());
        MMAPPSLogin login = open(new Intent(context(), MMAPPSLogin.class).putExtra("number", mobile));
        assertEquals("OTP Sent", awaitToast());
        ShadowToast.reset();
        // The code typed is the one the backend last issued for this number.
        type(login, R.id.otp_num, backend.lastOtp(mobile));
        return login;
    }

    @Test
    public void pinAndCodeStoreTheSessionAndOpenTheMainScreen() throws Exception {
        String mobile = signedIn();
        // Saves UPI and bank details on the backend first, so the login can be seen copying each
        // of them into its preference key below.
        RetrofitClient.getRetrofit().create(api.class).UPDATE(new UpdateSendData(mobile,
                ShareprefManager.getValue("TOKEN", context()), new NativeHelper().getIP(), "g@upi", "p@upi", "t@upi",
                "SBI", "12345", "SBIN0001", "", "", "", "Pune", "", "", "", "", "", "")).execute();
        MMAPPSLogin login = openLogin(mobile);
        type(login, R.id.password, "1234");
        click(login, R.id.send_otp_btn);
        Intent next = awaitStarted(login);
        assertEquals(MMAPPSMain_Screen.class.getName(), next.getComponent().getClassName());
        assertEquals("Login Successful", ShadowToast.getTextOfLatestToast());
        assertEquals(mobile, ShareprefManager.getValue("USERNAME", context()));
        assertEquals("Active", ShareprefManager.getValue("ACCOUNTSTATUS", context()));
        String[][] stored = {{"GPAY", "g@upi"}, {"PHONEPE", "p@upi"}, {"PAYTM", "t@upi"}, {"BANKNAME", "SBI"},
                {"BRANCH", "Pune"}, {"IFSC", "SBIN0001"}, {"ACCOUNT", "12345"}};
        for (String[] s : stored) {
            assertEquals(s[0], s[1], ShareprefManager.getValue(s[0], context()));
        }
        // The new token is the session's: the dashboard accepts it.
        open(next);
        await(() -> !ShareprefManager.getValue("MD", context()).isEmpty());
    }

    @Test
    public void wrongPinIsRefusedAndNothingStored() throws Exception {
        String mobile = signedIn();
        MMAPPSLogin login = openLogin(mobile);
        type(login, R.id.password, "9999");
        click(login, R.id.send_otp_btn);
        assertEquals("Invalid PIN", awaitToast());
        // TOKEN stays as openLogin blanked it, and no activity is started.
        assertEquals("", ShareprefManager.getValue("TOKEN", context()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void serverErrorShowsTheConnectionMessage() {
        try (ServerError error = new ServerError(backend)) {
            // With the backend failing, the request made on opening the screen produces the
            // connection message.
            open(new Intent(context(), MMAPPSLogin.class).putExtra("number", newNumber()));
            assertEquals("Check Internet Connection ! Ask Your Administer", awaitToast());
        }
    }
}
