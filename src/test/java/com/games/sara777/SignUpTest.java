/*
 * Drives MMAPPSMainActivity through its three panels. The div1 panel takes the name
 * (send_otp_btn). The div2 panel takes the PIN (send_otp_btnn), which asks the backend for a code.
 * The div3 panel takes the code (verfy_btn). Each step is awaited through panel visibility or a
 * toast, and backend.lastOtp supplies the issued code. The tests cover a full sign-up that ends on
 * MMAPPSMain_Screen with the new account's token and name, refusals at each step, and a failure
 * while asking for the code.
 */
package com.games.sara777;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.games.sara777.storage.ShareprefManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.ServerError;

/** Sign-up takes name, number and PIN, has the backend issue a code, and opens the main screen. */
public class SignUpTest extends AppTest {

    /** Opens sign-up with the number, as the phone check does, and submits the name. */
    private static MMAPPSMainActivity signUp(String mobile, String name) {
        // The number arrives as an extra, so the screen has no number field to fill.
        MMAPPSMainActivity screen = open(new Intent(context(), MMAPPSMainActivity.class).putExtra("number", mobile));
        type(screen, R.id.name, name);
        click(screen, R.id.send_otp_btn);
        return screen;
    }

    /**
     * Submits the PIN panel. Only a valid PIN makes the backend issue a code, as the null lastOtp
     * in the refusal test shows.
     */
    private static void pin(MMAPPSMainActivity screen, String pin) {
        type(screen, R.id.password, pin);
        click(screen, R.id.send_otp_btnn);
    }

    @Test
    public void codeFromTheBackendCreatesTheAccountAndOpensTheMainScreen() {
        String mobile = newNumber();
        MMAPPSMainActivity screen = signUp(mobile, "Ravi Kumar");
        pin(screen, "4321");
        // The code panel appears only after the backend replies, so its visibility is awaited
        // rather than checked at once.
        await(() -> screen.findViewById(R.id.div3).getVisibility() == View.VISIBLE);
        type(screen, R.id.otp_num, backend.lastOtp(mobile));
        click(screen, R.id.verfy_btn);
        Intent next = awaitStarted(screen);
        assertEquals(MMAPPSMain_Screen.class.getName(), next.getComponent().getClassName());
        // The number is stored as the username once the code is accepted.
        assertEquals(mobile, ShareprefManager.getValue("USERNAME", context()));
        // The stored token is the new account's: the dashboard accepts it and shows its name.
        MMAPPSMain_Screen main = open(next);
        // MD is stored from the dashboard reply, so waiting for it to be non-empty makes sure the
        // name view has been filled before it is read.
        await(() -> !ShareprefManager.getValue("MD", context()).isEmpty());
        assertEquals("Ravi Kumar", text(main, R.id.names));
    }

    @Test
    public void badNameBadPinAndWrongCodeAreRefused() {
        String mobile = newNumber();
        MMAPPSMainActivity screen = signUp(mobile, "Ravi1");
        // A digit in the name is refused on the screen, and the name panel stays shown.
        assertEquals("Name Invalid !", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.div1).getVisibility());
        type(screen, R.id.name, "Ravi");
        click(screen, R.id.send_otp_btn);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.div2).getVisibility());

        pin(screen, "12a4");
        assertEquals("Fill Pin Properly ( 4 DIGIT ONLY )", ShadowToast.getTextOfLatestToast());
        pin(screen, "123");
        assertEquals("Invalid PIN ( 4 DIGIT ONLY )", ShadowToast.getTextOfLatestToast());
        // Neither bad PIN reached the backend: no code was issued for the number.
        assertNull(backend.lastOtp(mobile));

        pin(screen, "4321");
        await(() -> screen.findViewById(R.id.div3).getVisibility() == View.VISIBLE);
        // Picks a four-digit code that is sure to differ from the issued one: 0000, or 1111 if
        // 0000 was issued.
        type(screen, R.id.otp_num, backend.lastOtp(mobile).equals("0000") ? "1111" : "0000");
        ShadowToast.reset();
        click(screen, R.id.verfy_btn);
        assertEquals("Invalid OTP", awaitToast());
        // A wrong code stores no token and opens no screen.
        assertEquals("", ShareprefManager.getValue("TOKEN", context()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void serverErrorEndsTheOverlayWithAMessage() {
        MMAPPSMainActivity screen = signUp(newNumber(), "Ravi");
        // Reset so that only a toast from the PIN submit is read below.
        ShadowToast.reset();
        try (ServerError error = new ServerError(backend)) {
            pin(screen, "4321");
            assertEquals("Something Went Wrong !", awaitToast());
        }
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
        // After the failure the PIN panel is still the one shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.div2).getVisibility());
    }
}
