package com.games.sara777;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.games.sara777.api.RetrofitClient;
import com.games.sara777.api.api;
import com.games.sara777.model.Registration_SendData;
import com.games.sara777.storage.ShareprefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.ZoneOffset;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.ServerError;

/**
 * Runs the app's screens under Robolectric against the stand-in backend, started here once.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static Backend backend;
    private static final AtomicInteger numbers = new AtomicInteger((int) (System.currentTimeMillis() % 100000) * 100);

    private final TimeZone zone = TimeZone.getDefault();

    /** The markets are open 00:01-23:59 by the phone's clock: every test runs at noon. */
    @Before
    public void noon() {
        int utcMinute = (int) (System.currentTimeMillis() / 60000 % 1440);
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(60 * (720 - utcMinute))));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** With -Dbackend.external=true the tests use a backend that is already running. */
    @BeforeClass
    public static void startBackend() {
        if (backend == null && !Boolean.getBoolean("backend.external")) {
            backend = Backend.start(Integer.getInteger("backend.port", 8777));
        }
    }

    /** A 10-digit number no test has used yet. */
    static String newNumber() {
        return String.format("9%09d", numbers.incrementAndGet());
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, as replies arrive from the backend. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the backend's reply");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a toast and returns its text. */
    static String awaitToast() {
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the activity starts another screen, and returns that intent. */
    static Intent awaitStarted(Activity activity) {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the view while the backend answers HTTP 500, and waits until the screen shows that error. */
    static void tapShowsServerError(Activity activity, int id) {
        ShadowToast.reset();
        try (ServerError error = new ServerError(backend)) {
            click(activity, id);
            await(() -> "HTTP 500 Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    /**
     * Opens starline or jackpot by the main screen's button: its wins entry lists the winning
     * history alone, and the screen opened while the backend answers HTTP 500 hides its loader.
     */
    static void winsAndServerError(int button) throws Exception {
        String mobile = signedIn();
        backend.credit(mobile, 900, "winning");
        backend.credit(mobile, 100, "deposit");
        MMAPPSMain_Screen main = dashboard();
        click(main, button);
        Intent intent = awaitStarted(main);
        Activity screen = open(intent);
        click(screen, R.id.wins);
        MMAPPSHistory history = open(awaitStarted(screen));
        assertEquals("Winning History", text(history, R.id.name));
        RecyclerView rows = history.findViewById(R.id.recycler_view);
        await(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getItemCount());

        try (ServerError error = new ServerError(backend)) {
            Activity failed = open(intent);
            await(() -> failed.findViewById(R.id.progress).getVisibility() == View.GONE);
        }
    }

    /** Has the package manager resolve the intent to an activity of the package, as an installed app does. */
    static void installed(Intent intent, String packageName) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = packageName;
        app.activityInfo.name = packageName + ".Main";
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(intent, app);
    }

    /** Opens the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        assertNotNull(intent);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Creates an account with PIN 1234 through the app's own API and stores its session, as the
     * sign-up screen does. Returns the number.
     */
    static String signedIn() throws IOException {
        String mobile = newNumber();
        api api = RetrofitClient.getRetrofit().create(api.class);
        api.REGISTRATION_RESPONSE_CALL(new Registration_SendData("Test User", mobile, "", "", "1234",
                new NativeHelper().getIP(), "", "", "")).execute();
        String token = api.REGISTRATION_RESPONSE_CALL(new Registration_SendData("Test User", mobile, "", "", "1234",
                new NativeHelper().getIP(), backend.lastOtp(mobile), "", "")).execute().body().getToken();
        ShareprefManager.setValue("TOKEN", token, context());
        ShareprefManager.setValue("USERNAME", mobile, context());
        return mobile;
    }

    /** Opens the main screen and waits until its dashboard has stored the settings. */
    static MMAPPSMain_Screen dashboard() {
        MMAPPSMain_Screen main = open(MMAPPSMain_Screen.class);
        await(() -> !ShareprefManager.getValue("MD", context()).isEmpty());
        return main;
    }
}
