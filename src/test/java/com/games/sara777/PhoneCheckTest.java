/*
 * Types numbers into the Logins screen's input and taps its button, then checks which activity was
 * started and with which number extra. The registered-number test creates an account through
 * signedIn and clears the token so the check runs; it expects MMAPPSLogin, and a number from
 * newNumber leads to MMAPPSMainActivity instead. The other tests cover numbers refused before any
 * request and a backend failure made with ServerError.
 */
package com.games.sara777;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.ServerError;

/** The launcher's phone check sends a number to the backend and opens the next screen. */
public class PhoneCheckTest extends AppTest {

    @Test
    public void registeredNumberOpensLoginAndNewNumberOpensSignUp() throws Exception {
        String registered = signedIn();
        // A fresh launch: the stored session would skip the check.
        com.games.sara777.storage.ShareprefManager.setValue("TOKEN", "", context());

        Logins logins = open(Logins.class);
        // Opening Logins must also have created the "sara777" notification channel.
        assertNotNull(context().getSystemService(NotificationManager.class).getNotificationChannel("sara777"));
        // A 12-digit input that starts with 91 is accepted. The number extra then carries the 10
        // digits without the prefix, as the assertion below shows.
        type(logins, R.id.num_input, "91" + registered);
        click(logins, R.id.send_otp_btn);
        Intent next = awaitStarted(logins);
        assertEquals(MMAPPSLogin.class.getName(), next.getComponent().getClassName());
        assertEquals(registered, next.getStringExtra("number"));

        // A number with no account, entered as plain 10 digits: the check answers that it is new,
        // and sign-up opens with it.
        String fresh = newNumber();
        type(logins, R.id.num_input, fresh);
        click(logins, R.id.send_otp_btn);
        next = awaitStarted(logins);
        assertEquals(MMAPPSMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(fresh, next.getStringExtra("number"));
    }

    @Test
    public void malformedNumbersAreRefusedOnTheScreen() {
        Logins logins = open(Logins.class);
        // Nine digits give one message. Twelve digits that do not start with 91 give another (the
        // next input).
        type(logins, R.id.num_input, "987654321");
        click(logins, R.id.send_otp_btn);
        assertEquals("Invalid Registered Number ", ShadowToast.getTextOfLatestToast());
        type(logins, R.id.num_input, "929876543210");
        click(logins, R.id.send_otp_btn);
        assertEquals("12 Digit Number Should be start with 91", ShadowToast.getTextOfLatestToast());
        // Neither refusal started an activity.
        assertEquals(null, shadowOf(logins).getNextStartedActivity());
    }

    @Test
    public void serverErrorEndsTheSpinnerWithTheConnectionMessage() {
        Logins logins = open(Logins.class);
        type(logins, R.id.num_input, newNumber());
        // Inside the try the request fails. The screen shows its connection message instead of
        // opening the next screen.
        try (ServerError error = new ServerError(backend)) {
            click(logins, R.id.send_otp_btn);
            assertEquals("Check Your Network Connection !", awaitToast());
        }
        // After the failure the progress view is hidden again.
        assertEquals(View.GONE, logins.findViewById(R.id.progress).getVisibility());
        assertEquals(null, shadowOf(logins).getNextStartedActivity());
    }
}
