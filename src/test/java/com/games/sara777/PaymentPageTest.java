/*
 * Drives MMAPPSPaymentPage once per payment app. page() opens the screen with an app id, types a
 * number and submits it; each test then reads the toast and the number stored on the device. The
 * first test also logs in again over the API to confirm the server kept every number. The second
 * wraps a submit in ServerError and checks that nothing is stored.
 */
package com.games.sara777;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.games.sara777.api.RetrofitClient;
import com.games.sara777.api.api;
import com.games.sara777.model.LoginResponse;
import com.games.sara777.model.Login_SendData;
import com.games.sara777.storage.ShareprefManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.ServerError;

/** Each payment app's number is saved through userProfile.php and stored on the device. */
public class PaymentPageTest extends AppTest {

    private static MMAPPSPaymentPage page(String appid, String number) {
        MMAPPSPaymentPage page = open(new Intent(context(), MMAPPSPaymentPage.class).putExtra("appid", appid).putExtra("nameapp", "App"));
        // Reset after opening, so the toast read after the submit comes from the submit and not
        // from anything the screen showed on start.
        ShadowToast.reset();
        type(page, R.id.name, number);
        click(page, R.id.submit);
        return page;
    }

    @Test
    public void eachAppNumberIsSavedAndABadNumberIsRefused() throws Exception {
        String mobile = signedIn();
        // Five digits are refused on the screen itself, so the toast is already there and is read
        // without awaiting.
        page("1", "90000");
        assertEquals("Invalid Phone Number", ShadowToast.getTextOfLatestToast());

        // Each row is {appid, preference key, number}. The key is the one the screen stores that
        // app's number under, and the assertion in the loop reads it back.
        String[][] apps = {{"1", "PAYTM", "9000000011"}, {"2", "PHONEPE", "9000000012"}, {"3", "GPAY", "9000000013"}};
        for (String[] app : apps) {
            page(app[0], app[2]);
            assertEquals("Updated Successfully", awaitToast());
            assertEquals(app[2], ShareprefManager.getValue(app[1], context()));
        }

        // The server kept each number under its own app: a new login returns them.
        api api = RetrofitClient.getRetrofit().create(api.class);
        String ip = new NativeHelper().getIP();
        // A login with an empty PIN and an empty OTP only makes the backend issue an OTP. The next
        // call sends PIN 1234 with that OTP, read through backend.lastOtp.
        api.LOGIN_RESPONSE_CALL(new Login_SendData(mobile, "", "", ip, null, "")).execute();
        LoginResponse login = api.LOGIN_RESPONSE_CALL(new Login_SendData(mobile, "1234", backend.lastOtp(mobile), ip, null, "")).execute().body();
        assertEquals("9000000011", login.getPaytm());
        assertEquals("9000000012", login.getPhonepay());
        assertEquals("9000000013", login.getGpay());
    }

    @Test
    public void serverErrorShowsItsMessageAndStoresNothing() throws Exception {
        signedIn();
        // Inside the try the save fails, and the screen shows the HTTP status line as its toast.
        try (ServerError error = new ServerError(backend)) {
            page("1", "9000000011");
            assertEquals("HTTP 500 Internal Server Error", awaitToast());
        }
        // The failed save stored no number, so getValue gives an empty string for the key.
        assertEquals("", ShareprefManager.getValue("PAYTM", context()));
    }
}
