/*
 * Runs the add-funds screen under Robolectric against the test backend and checks each payment
 * route the backend's settings select. With extra1 on, the test checks a minimum-amount refusal
 * and then a PointView UPI intent whose Status decides whether points are credited. With
 * gatewaynew on, it checks a mini.php order that minni.php reports unpaid. With paytm empty, it
 * checks the pay.php page in a WebView. By default, it checks the UPI library and the payment
 * callbacks. Each test signs in a new number and confirms credits by reading that user's deposits
 * back from the backend. Changed settings are reset in finally so later tests see the defaults.
 */
package com.games.sara777;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.games.sara777.api.RetrofitClient;
import com.games.sara777.api.api;
import com.games.sara777.model.PaymentResponseData;
import com.games.sara777.model.PaymentSendData;
import com.games.sara777.storage.ShareprefManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Add funds checks the amount against MD/MDA, then pays by the route the settings choose. */
public class AddFundsTest extends AppTest {

    /** Loads the dashboard and opens add funds with an amount typed. */
    private static MMAPPSAddPoint addFunds(String amount) {
        // Loads the dashboard first so its settings are stored before the add-funds screen reads
        // them.
        dashboard();
        MMAPPSAddPoint add = open(MMAPPSAddPoint.class);
        type(add, R.id.amount, amount);
        shadowOf(add).clearNextStartedActivities(); // the main screen's permission request
        // Clears earlier toasts so the assertions only see toasts from this screen.
        ShadowToast.reset();
        return add;
    }

    /** The signed-in user's deposits, as the backend recorded them. */
    private static List<PaymentResponseData> deposits() throws IOException {
        // Lists deposits synchronously on the test thread, using the TOKEN and USERNAME that
        // signedIn stored and the same subdomain that signedIn sends.
        return RetrofitClient.getRetrofit().create(api.class).PAYMENTT_RESPONSE_CALL(new PaymentSendData(
                ShareprefManager.getValue("TOKEN", context()), ShareprefManager.getValue("USERNAME", context()),
                "", "", "", new NativeHelper().getIP(), "", "deposit")).execute().body().getData();
    }

    @Test
    public void belowMinimumIsRefusedAndPointViewCreditsOnlyASuccessfulPayment() throws Exception {
        signedIn();
        backend.setting("extra1", "1");
        try {
            MMAPPSAddPoint add = addFunds("50");
            click(add, R.id.submit);
            // 50 is below the 100 minimum, so the screen only shows a toast and starts no other
            // screen.
            assertEquals("Minimum Deposit Amount  is 100 Rs", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(add).getNextStartedActivity());

            type(add, R.id.amount, "200");
            click(add, R.id.submit);
            Intent next = shadowOf(add).getNextStartedActivity();
            assertEquals(PointView.class.getName(), next.getComponent().getClassName());
            // The progress view is hidden again once PointView has been started.
            assertEquals(View.GONE, add.findViewById(R.id.progress).getVisibility());
            PointView view = open(next);
            click(view, R.id.pay);
            IntentForResult upi = shadowOf(view).getNextStartedActivityForResult();
            assertTrue(upi.intent.getDataString(), upi.intent.getDataString().startsWith("upi://pay?pa=sara777@upi"));
            // The amount typed, 200, is carried into the intent as am=200.
            assertTrue(upi.intent.getDataString().contains("am=200"));
            // Builds a failing UPI reply whose txnRef repeats the intent's tr parameter.
            String reply = "txnId=UPI81&responseCode=ZD&Status=FAILURE&txnRef=" + Uri.parse(upi.intent.getDataString()).getQueryParameter("tr");
            shadowOf(view).receiveResult(upi.intent, Activity.RESULT_OK, new Intent().putExtra("response", reply));
            // The failure toast is read at once, while the success toast below is awaited, because
            // crediting a payment waits for the backend.
            assertEquals("Payment Failed !", ShadowToast.getTextOfLatestToast());
            // A failed payment records no deposit.
            assertTrue(deposits().isEmpty());
            // Without this reset, awaitToast would return the failure toast at once.
            ShadowToast.reset();
            // Same reference, now with responseCode 00 and Status SUCCESS.
            shadowOf(view).receiveResult(upi.intent, Activity.RESULT_OK,
                    new Intent().putExtra("response", reply.replace("ZD&Status=FAILURE", "00&Status=SUCCESS")));
            assertEquals("Points Added Successfully", awaitToast());
            // Exactly this payment was recorded: the first deposit's amount reads "200".
            assertEquals("200", deposits().get(0).getAmount());
        } finally {
            backend.setting("extra1", "");
        }
    }

    @Test
    public void gatewayOrderFromMiniIsAnsweredUnpaidByMinni() throws Exception {
        signedIn();
        backend.setting("gatewaynew", "1");
        try {
            MMAPPSAddPoint add = addFunds("300");
            click(add, R.id.submit);
            // The UPI intent starts only after mini.php answers with the order, so the test waits
            // for it.
            await(() -> shadowOf(add).peekNextStartedActivityForResult() != null);
            IntentForResult upi = shadowOf(add).getNextStartedActivityForResult();
            assertEquals(999, upi.requestCode);
            assertTrue(upi.intent.getDataString(), upi.intent.getDataString().startsWith("upi://pay?"));
            assertTrue(upi.intent.getDataString().contains("am=300"));
            // An empty result makes the screen ask minni.php. The order was never paid, so the
            // reply's toast reads "Payment not received" and no deposit is added.
            shadowOf(add).receiveResult(upi.intent, Activity.RESULT_OK, new Intent());
            assertEquals("Payment not received", awaitToast());
            assertTrue(deposits().isEmpty());
        } finally {
            backend.setting("gatewaynew", "");
        }
    }

    @Test
    public void withoutUpiThePaymentPageLoadsAndReturnsToAddFunds() throws Exception {
        String mobile = signedIn();
        backend.setting("paytm", "");
        try {
            MMAPPSAddPoint add = addFunds("400");
            click(add, R.id.submit);
            // The WebView route shows no loader once it has started the next screen.
            assertEquals(View.GONE, add.findViewById(R.id.progress).getVisibility());
            WebViewActivityes web = open(shadowOf(add).getNextStartedActivity());
            WebView view = web.findViewById(R.id.webview);
            String url = shadowOf(view).getLastLoadedUrl();
            assertTrue(url, url.startsWith(new NativeHelper().getBaseUrls() + "pay.php?"));
            // Fetches the page over HTTP to check that it carries the amount, the number and the
            // closeWebView call back into the app.
            String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("400") && page.contains(mobile) && page.contains("Android.closeWebView()"));

            ((JavaScriptInterface) shadowOf(view).getJavascriptInterface("Android")).closeWebView();
            // Runs the work that closeWebView posted to the main looper before the started screen
            // is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(MMAPPSAddPoint.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Puts back the UPI address that the other tests expect.
            backend.setting("paytm", "sara777@upi");
        }
    }

    @Test
    public void upiLibraryAnswersUnpaidAndRazorpayResultsAreHandled() throws Exception {
        signedIn();
        // An installed UPI app, so that the screen hands the payment to the library.
        installed(new Intent(Intent.ACTION_CHOOSER), "upi.app");
        MMAPPSAddPoint add = addFunds("500");
        click(add, R.id.submit);
        // The library fails at once here, so the toast appears with no backend call, the loader is
        // hidden and no deposit is recorded.
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, add.findViewById(R.id.progress).getVisibility());
        assertTrue(deposits().isEmpty());

        // Calls the error callback directly. The toast shows the description nested under "error"
        // in the JSON.
        add.onPaymentError(2, "{\"error\":{\"description\":\"Card declined\"}}");
        assertEquals("Card declined", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A success callback credits the typed 500 through the backend, so its toast is awaited
        // before the deposit is checked.
        add.onPaymentSuccess("pay_123");
        assertEquals("Points Added Successfully", awaitToast());
        assertEquals("500", deposits().get(0).getAmount());
    }
}
