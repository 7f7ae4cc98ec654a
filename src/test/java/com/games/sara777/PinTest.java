package com.games.sara777;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.games.sara777.api.RetrofitClient;
import com.games.sara777.api.api;
import com.games.sara777.model.LoginResponse;
import com.games.sara777.model.Login_SendData;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J12: the server checks the old PIN before changing it; the new PIN then logs in. */
public class PinTest extends AppTest {

    @Test
    public void wrongOldPinIsRefusedAndTheNewPinLogsIn() throws Exception {
        String mobile = signedIn();
        MMAPPSPassword screen = open(MMAPPSPassword.class);
        type(screen, R.id.user, "9999");
        type(screen, R.id.email, "5678");
        click(screen, R.id.submit);
        assertEquals("Invalid PIN", awaitToast());

        type(screen, R.id.user, "1234");
        ShadowToast.reset();
        click(screen, R.id.submit);
        assertEquals("PIN Changed Successfully", awaitToast());

        api api = RetrofitClient.getRetrofit().create(api.class);
        String ip = new NativeHelper().getIP();
        api.LOGIN_RESPONSE_CALL(new Login_SendData(mobile, "", "", ip, null, "")).execute();
        String otp = backend.lastOtp(mobile);
        LoginResponse old = api.LOGIN_RESPONSE_CALL(new Login_SendData(mobile, "1234", otp, ip, null, "")).execute().body();
        assertEquals("Invalid PIN", old.getMessage());
        assertTrue(api.LOGIN_RESPONSE_CALL(new Login_SendData(mobile, "5678", otp, ip, null, "")).execute().body().isStatus());
    }
}
