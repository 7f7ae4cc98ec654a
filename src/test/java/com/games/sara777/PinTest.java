/*
 * Changes the PIN on MMAPPSPassword, then proves the change by logging in on MMAPPSLogin. On
 * MMAPPSPassword the R.id.user field takes the old PIN and R.id.email the new one. The login needs
 * the OTP the backend issued when the screen opened, which is read with backend.lastOtp. The
 * second test goes through tapShowsServerError and then checks that the progress view is hidden.
 */
package com.games.sara777;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.games.sara777.storage.ShareprefManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The server checks the old PIN before changing it; the login screen then takes only the new PIN. */
public class PinTest extends AppTest {

    @Test
    public void wrongOldPinIsRefusedAndTheNewPinLogsIn() throws Exception {
        String mobile = signedIn();
        MMAPPSPassword screen = open(MMAPPSPassword.class);
        // 9999 is not the account's PIN, so the server refuses the change.
        type(screen, R.id.user, "9999");
        type(screen, R.id.email, "5678");
        click(screen, R.id.submit);
        assertEquals("Invalid PIN", awaitToast());

        type(screen, R.id.user, "1234");
        // Reset so that awaitToast cannot return the earlier "Invalid PIN" toast.
        ShadowToast.reset();
        click(screen, R.id.submit);
        assertEquals("PIN Changed Successfully", awaitToast());

        ShareprefManager.setValue("TOKEN", "", context());
        MMAPPSLogin login = open(new Intent(context(), MMAPPSLogin.class).putExtra("number", mobile));
        // Opening the screen with a number extra requests an OTP at once.
        assertEquals("OTP Sent", awaitToast());
        ShadowToast.reset();
        type(login, R.id.otp_num, backend.lastOtp(mobile));
        type(login, R.id.password, "1234");
        click(login, R.id.send_otp_btn);
        // The old PIN 1234 is now refused even with the right OTP. The same OTP then still works
        // with 5678, because it is not retyped.
        assertEquals("Invalid PIN", awaitToast());
        type(login, R.id.password, "5678");
        click(login, R.id.send_otp_btn);
        assertEquals(MMAPPSMain_Screen.class.getName(), awaitStarted(login).getComponent().getClassName());
    }

    @Test
    public void serverErrorEndsTheLoaderWithItsMessage() throws Exception {
        signedIn();
        MMAPPSPassword screen = open(MMAPPSPassword.class);
        type(screen, R.id.user, "1234");
        type(screen, R.id.email, "5678");
        tapShowsServerError(screen, R.id.submit);
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
    }
}
