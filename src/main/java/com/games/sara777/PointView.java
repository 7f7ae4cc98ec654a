package com.games.sara777;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.games.sara777.api.RetrofitClient;
import com.games.sara777.api.api;
import com.games.sara777.model.LoginResponse;
import com.games.sara777.storage.ShareprefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pays the "amount" extra by UPI to the payee stored from the dashboard (payname, payupi, paymc),
 * then credits it through ADDFUND with the transaction reference that was sent, once the UPI app's
 * reply (the "response" extra) says Status=SUCCESS.
 */
public class PointView extends AppCompatActivity {
    /**
     * Both values are kept as fields because onActivityResult needs them after the UPI app
     * returns.
     */
    String amount;
    /**
     * This is set only when Pay is tapped, so ADDFUND receives the reference from the latest tap.
     */
    String ref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_view);

        amount = getIntent().getStringExtra("amount");
        final String payname = ShareprefManager.getValue("payname", PointView.this);
        final String payupi = ShareprefManager.getValue("payupi", PointView.this);
        final String paymc = ShareprefManager.getValue("paymc", PointView.this);

        TextView amounts = findViewById(R.id.amount);
        amounts.setText("₹ " + amount);
        TextView payee = findViewById(R.id.payee);
        payee.setText(payname + "\n" + payupi);

        Button pay = findViewById(R.id.pay);
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reference is "TID" followed by the millisecond clock, so taps at different
                // milliseconds get different references.
                ref = "TID" + System.currentTimeMillis();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // These are the standard UPI parameters: pa payee address, pn payee name, mc
                // merchant code, tr transaction reference, am amount and cu currency.
                intent.setData(Uri.parse("upi://pay?pa=" + payupi + "&pn=" + payname + "&mc=" + paymc + "&tr=" + ref + "&am=" + amount + "&cu=INR"));
                // onActivityResult does not compare the request code 999, because this is the only
                // activity this screen starts for a result.
                startActivityForResult(intent, 999);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the UPI app closes without returning an intent, and the reply is then
        // treated as missing.
        String reply = data == null ? null : data.getStringExtra("response");
        // The status=success pair must start the string or follow an "&", and case is ignored. For
        // example, "txnId=1&Status=SUCCESS&ApprovalRefNo=9" passes, while "Status=FAILURE" and
        // "xstatus=success" fail.
        if (resultCode == RESULT_OK && reply != null && reply.matches("(?i)(.*&)?status=success(&.*)?")) {
            String token = ShareprefManager.getValue("TOKEN", PointView.this);
            String mobile = ShareprefManager.getValue("USERNAME", PointView.this);
            api api = RetrofitClient.getRetrofit().create(com.games.sara777.api.api.class);
            // This sends the same amount and reference that went into the UPI link.
            Call<LoginResponse> calll = api.ADDFUND(token, mobile, new NativeHelper().getIP(), amount, "", ref);
            calll.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    // An HTTP error or a null body both show "Network Error". A parsed reply
                    // always shows its message, even when its status is false.
                    if (response.isSuccessful() && response.body() != null) {
                        Toast.makeText(PointView.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        if (response.body().isStatus()) {
                            Intent intent = new Intent(PointView.this, MMAPPSMain_Screen.class);
                            // CLEAR_TOP closes the activities above an existing main screen
                            // instead of stacking another copy of it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(PointView.this, "Network Error", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    Toast.makeText(PointView.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Cancelling, a missing reply and any non-success status all end here.
            Toast.makeText(this, "Payment Failed !", Toast.LENGTH_SHORT).show();
        }
    }
}
