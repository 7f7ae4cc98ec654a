/*
 * Deposit screen: the user types or picks an amount, it is checked against stored minimum and
 * maximum limits, and stored settings then choose one of four routes. If "extra1" is set, it opens
 * PointView. If "gatewaynew" is set, the server builds a UPI link. If no "upi" payee is stored, it
 * opens a web page; otherwise it starts an EasyUpiPayment request to that payee. Routes that
 * finish on this screen report back through Retrofit: the link route calls minni from
 * onActivityResult, and the EasyUpiPayment and Razorpay success callbacks call ADDFUND. The click
 * handler and these later callbacks share token, mobile, transactionId and the amount field, so
 * the field must still hold the paid amount when a callback runs.
 */
package com.games.sara777;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.games.sara777.api.RetrofitClient;
import com.games.sara777.api.api;
import com.games.sara777.model.LoginResponse;
import com.games.sara777.model.MiniResponse;
import com.games.sara777.model.MiniSend;
import com.games.sara777.model.MinniResponse;
import com.games.sara777.model.MinniSend;
import com.games.sara777.storage.ShareprefManager;
import com.razorpay.AutoReadOtpHelper;
import com.razorpay.PaymentResultListener;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.PaymentApp;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;

import java.util.Calendar;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both the EasyUpiPayment status listener and the Razorpay result listener, so outcomes
 * from either library arrive as callbacks on this activity.
 */
public class MMAPPSAddPoint extends AppCompatActivity implements PaymentStatusListener, PaymentResultListener {
    EditText amount;
    /**
     * Assigned in pay() and sent again by onTransactionSuccess as the ADDFUND reference, so it is
     * only meaningful after pay() has run.
     */
    String transactionId;
    String mobile;
    String token;
    /**
     * Starts as an empty string, not null, until onCreate reads the stored value; a non-empty
     * value selects the server-order route on submit.
     */
    String gatewaynew="";
    /**
     * Full-screen loading overlay; each route either hides it itself or leaves it to a network
     * callback.
     */
    RelativeLayout progress;
    @Override
    public void onBackPressed() {
        // NEW_TASK with CLEAR_TASK discards every activity in the current task, this one included,
        // so back always lands on a fresh main screen.
        Intent intent = new Intent(MMAPPSAddPoint.this, MMAPPSMain_Screen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_point);
        
        progress = findViewById(R.id.progress);
        final ImageView loaderGif = findViewById(R.id.loaderGif);
        // Animates the loader GIF inside the progress overlay.
        Glide.with(this)
                .asGif()
                .load(R.drawable.loader)
                .into(loaderGif);
        gatewaynew= ShareprefManager.getValue("gatewaynew", this);
       
        // Optional HTML notice: the view is hidden when the stored text is empty and rendered as
        // formatted text otherwise.
        String yogesh = ShareprefManager.getValue("notification123",MMAPPSAddPoint.this);
        TextView mtextk = findViewById(R.id.mtextt);
        if(TextUtils.isEmpty(yogesh)) {
            mtextk.setVisibility(View.GONE);
        } else {
            mtextk.setText(Html.fromHtml(yogesh));
        }
        amount = findViewById(R.id.amount);
        TextView payment1 = findViewById(R.id.payment1);
        TextView payment2 = findViewById(R.id.payment2);
        TextView payment3 = findViewById(R.id.payment3);
        TextView payment4 = findViewById(R.id.payment4);
        TextView payment5 = findViewById(R.id.payment5);
        TextView payment6 = findViewById(R.id.payment6);
        // Each preset only fills the amount field; nothing is charged until submit is pressed.
        payment1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                amount.setText("500");
            }
        });
        payment2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                amount.setText("1000");
            }
        });
        payment3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                amount.setText("2000");
            }
        });
        payment4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                amount.setText("5000");
            }
        });
        payment5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                amount.setText("10000");
            }
        });
        payment6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                amount.setText("20000");
            }
        });
        LinearLayout extra3 = findViewById(R.id.extra3);
        LinearLayout extra2 = findViewById(R.id.extra2);
        // A stored "extra1" swaps the extra3 block for extra2; the submit handler checks the same
        // key to route to PointView.
        if(!TextUtils.isEmpty(ShareprefManager.getValue("extra1", MMAPPSAddPoint.this))) {
            extra2.setVisibility(View.VISIBLE);
            extra3.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(ShareprefManager.getValue("wallet", MMAPPSAddPoint.this))) {
            TextView points = findViewById(R.id.points);
            points.setText("₹ " + ShareprefManager.getValue("wallet", MMAPPSAddPoint.this));
        }
        // Read once here and reused by every server call below, so a later change in storage is
        // not seen by this screen.
        token = ShareprefManager.getValue("TOKEN", MMAPPSAddPoint.this);
        mobile = ShareprefManager.getValue("USERNAME", MMAPPSAddPoint.this);
        ImageView back=findViewById(R.id.back);
        
        ShareprefManager.getValue("notification1",MMAPPSAddPoint.this);
        if(!TextUtils.isEmpty(ShareprefManager.getValue("notification1",MMAPPSAddPoint.this))) {
            CardView cards = findViewById(R.id.mtextdiv);
            cards.setVisibility(View.VISIBLE);
            TextView mtext = findViewById(R.id.mtext);
            mtext.setText(Html.fromHtml("" + ShareprefManager.getValue("notification1", MMAPPSAddPoint.this)));
        }
        // Goes through onBackPressed so the arrow and the system back key lead to the same fresh
        // main screen.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Stored UPI payee address, read once and captured by the click listener; an empty value
        // means the web-page route.
        final String paymethod = ShareprefManager.getValue("upi",MMAPPSAddPoint.this);
        Log.d("aaaaaaaaa",""+paymethod);
        Button submit = findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String amount1=amount.getText().toString()+".00";
                // Only emptiness is checked here; the text is later read with Integer.parseInt.
                if(amount.getText().toString().isEmpty()){
                    progress.setVisibility(View.GONE);
                    Toast.makeText(MMAPPSAddPoint.this, "Fill Amount", Toast.LENGTH_SHORT).show();

                }
                else {
                    progress.setVisibility(View.VISIBLE);
                    RadioButton pay1= findViewById(R.id.pay1);
                    RadioButton pay2= findViewById(R.id.pay2);
                    RadioButton pay3= findViewById(R.id.pay3);
                    // Limits come from the strings stored under MD and MDA. Both bounds are
                    // inclusive: with MD 500 and MDA 20000, the amounts 500 and 20000 pass, while
                    // 499 and 20001 are rejected.
                    Integer MD= Integer.parseInt(ShareprefManager.getValue("MD",MMAPPSAddPoint.this));
                    Integer MDA= Integer.parseInt(ShareprefManager.getValue("MDA",MMAPPSAddPoint.this));
                    if(Integer.parseInt(amount.getText().toString())<MD){
                        progress.setVisibility(View.GONE);
                        Toast.makeText(MMAPPSAddPoint.this, "Minimum Deposit Amount  is "+MD+" Rs", Toast.LENGTH_SHORT).show();

                    }else if(Integer.parseInt(amount.getText().toString())>MDA){
                        progress.setVisibility(View.GONE);
                        Toast.makeText(MMAPPSAddPoint.this, "Maximum Deposit Amount  is "+MDA+" Rs", Toast.LENGTH_SHORT).show();

                    } else {

                        // PointView route: sssss is "2" when payy2 is checked and "1" otherwise,
                        // and it is passed along with the raw amount.
                        if(!TextUtils.isEmpty(ShareprefManager.getValue("extra1", MMAPPSAddPoint.this))) {
                            RadioButton pay = findViewById(R.id.payy2);
                            String sssss= "1";
                            if(pay.isChecked()) {
                                sssss= "2";
                            }
                            Intent intent = new Intent(MMAPPSAddPoint.this, PointView.class);
                            intent.putExtra("amount", amount.getText().toString());
                            intent.putExtra("sssss", sssss);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            progress.setVisibility(View.GONE);
                            startActivity(intent);
                        } else {
                        // Progress stays visible here because callCreateOrder hides it when the
                        // server answers.
                        if(!TextUtils.isEmpty(gatewaynew)) {
                            callCreateOrder();
                        } else {
                            // Without a configured UPI id the payment goes through the web page
                            if (TextUtils.isEmpty(paymethod)) {
                                // The web page gets the plain amount, with no decimals added, and
                                // the stored username.
                                Intent intent = new Intent(MMAPPSAddPoint.this, WebViewActivityes.class);
                                intent.putExtra("amount", amount.getText().toString());
                                intent.putExtra("username", mobile);
                                progress.setVisibility(View.GONE);
                                startActivity(intent);
                            } else {
                                progress.setVisibility(View.GONE);
                                // Progress is hidden before pay() because the UPI app takes over
                                // the screen and its result returns through a callback.
                                pay();
                            }
                        }}
                    }
                }
            }
        });
    }
   
    /**
     * Builds an EasyUpiPayment request to the stored payee for the entered amount with ".00"
     * appended, so 500 becomes "500.00". It starts the request only when resolveActivity finds a
     * handler for the chooser intent. The result arrives in onTransactionCompleted.
     */
    private void pay() {
        Toast.makeText(MMAPPSAddPoint.this, "asdada", Toast.LENGTH_SHORT).show();
        Random r = new Random();
        String numString = r.nextInt(1800001)+"20000";
        Calendar calendar = Calendar.getInstance();
        int ms = calendar.get(Calendar.MILLISECOND);
        // ms is between 0 and 999 and 60*60*60 is 216000, so imeis runs from 0 up to 999*216000 =
        // 215,784,000, which still fits in an int.
        int imeis=ms*60*60*60;

        // The id is "TID", then that product, then 11 random digits. For example, ms 2 gives
        // 432000 and an id such as TID43200012345678901.
        transactionId="TID"+imeis+generateID();
        final String paymethod = ShareprefManager.getValue("upi",MMAPPSAddPoint.this);
         // Transaction id, reference id and description all carry the same transactionId, so the
         // payment can be matched later by that one value.
         EasyUpiPayment.Builder builder = new EasyUpiPayment.Builder(MMAPPSAddPoint.this)
                .with(PaymentApp.ALL)
                .setPayeeVpa_2(paymethod)
                .setPayeeName_2(getResources().getString(R.string.app_name))
                .setPayeeMerchantCode_2("001")
                .setTransactionId_2(transactionId)
                .setTransactionRefId_2(transactionId)
                .setDescription_2(transactionId)
                .setAmount_2(amount.getText().toString()+".00");

        try {

            Uri uri = new Uri.Builder()
                    .build();


            Intent upiPayIntent = new Intent(Intent.ACTION_VIEW);
            upiPayIntent.setData(uri);

            Intent chooser = Intent.createChooser(upiPayIntent, "Pay with");

            if (null != chooser.resolveActivity(getPackageManager())) {
               // The payment object is stored in the field, and this activity is registered as its
               // listener before startPayment, so the status comes back to onTransactionCompleted.
               easyUpiPayment = builder.build();
               easyUpiPayment.setPaymentStatusListener(this);
               easyUpiPayment.startPayment();
            } else {
                Toast.makeText(this,"No UPI app found, please install one to continue",Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception while building or starting the payment becomes a toast with its
            // message, instead of ending the activity.
            e.printStackTrace();
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * Payment object from the latest pay() call; null until the first payment starts.
     */
    EasyUpiPayment easyUpiPayment = null;

    // Random 11-digit number without a leading zero
    public long generateID() {

        Random rnd = new Random();

        char[] digits = new char[11];

        // nextInt(9)+'1' gives '1' to '9', so the parsed long keeps all 11 digits. The largest
        // value, 99,999,999,999, needs a long because it is beyond the int range.
        digits[0] = (char) (rnd.nextInt(9) + '1');

        for (int i = 1; i < digits.length; i++) {

            digits[i] = (char) (rnd.nextInt(10) + '0');

        }

        return Long.parseLong(new String(digits));

    }
    private void toast(String str){
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
    String output = "NULL";
    @Override
    public void onPaymentSuccess(String s) {
        // Razorpay success callback: the string it receives is passed to ADDFUND in three argument
        // positions, together with the amount currently in the field.
        api api = RetrofitClient.getRetrofit().create(com.games.sara777.api.api.class);
        Call<LoginResponse> calll = api.ADDFUND(token,mobile,s,amount.getText().toString(),s,s);
        calll.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                // On success it returns to the main screen. In both status cases the server
                // message is shown and the field is cleared, but an HTTP error or empty body
                // leaves the field unchanged.
                if (response.isSuccessful()&&response.body()!=null)
                {
                    if(response.body().isStatus())
                    {
                        Toast.makeText(MMAPPSAddPoint.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(MMAPPSAddPoint.this, MMAPPSMain_Screen.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    }
                    else
                    {

                        Toast.makeText(MMAPPSAddPoint.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    output = "NULL";
                    amount.setText("");

                }
                else
                {
                    Toast.makeText(MMAPPSAddPoint.this, "Network Error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Toast.makeText(MMAPPSAddPoint.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onPaymentError(int i, String s) {
        // The error text is parsed as JSON. If it holds an "error" object, that object's
        // "description" (or "Payment Failed" when absent) replaces the generic message. Non-JSON
        // text keeps the generic message after the JSONException is printed.
        Log.e("PaymentError", "Error Code: " + i + ", Message: " + s);
        String errorMessage = "Payment Failed. Please try again.";
        try {
            JSONObject response = new JSONObject(s);
            JSONObject error = response.optJSONObject("error");
            if (error != null) {
                errorMessage = error.optString("description", "Payment Failed");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();

    }
    /**
     * Asks the server through mini to create an order for the entered amount, passing the
     * NativeHelper().getIP() value, then opens the returned UPI link with request code 999 so the
     * outcome arrives in onActivityResult.
     */
    private void callCreateOrder() {
        String subd = new NativeHelper().getIP();

        api api = RetrofitClient.getRetrofit().create(com.games.sara777.api.api.class);
        Call<MiniResponse> calll = api.mini(new MiniSend(mobile,token,subd,amount.getText().toString()));
        calll.enqueue(new Callback<MiniResponse>() {
            @Override
            public void onResponse(Call<MiniResponse> call, Response<MiniResponse> response) {
                // Progress is hidden on every response, so an HTTP error, an empty body or a
                // successful reply without a link all end without a message.
                progress.setVisibility(View.GONE);
                if (response.isSuccessful()&&response.body()!=null)
                {
                    if(response.body().getStatus())
                    {
                        // Hand the server-built UPI link to an installed UPI app
                        if(!TextUtils.isEmpty(response.body().getUpiintent())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(response.body().getUpiintent()));
                            // The request code 999 is the value onActivityResult matches to
                            // recognise this payment.
                            startActivityForResult(intent, 999);
                        }

                    }
                    else
                    {
                        progress.setVisibility(View.GONE);
                        Toast.makeText(MMAPPSAddPoint.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MiniResponse> call, Throwable t) {
                progress.setVisibility(View.GONE);
                Toast.makeText(MMAPPSAddPoint.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 999 are handled here; results for other request codes pass
        // through after the super call.
        if (requestCode == 999) {

            // RESULT_OK with data reports back through minni with an empty fourth value; any other
            // result, including a cancelled UPI app, shows "Payment Failed !".
            if (resultCode == RESULT_OK && data != null) {
                api apii = RetrofitClient.getRetrofit().create(com.games.sara777.api.api.class);
                String subd = new NativeHelper().getIP();
                Call<MinniResponse> calll = apii.minni(new MinniSend(mobile,token,subd,""));
                calll.enqueue(new Callback<MinniResponse>() {
                    @Override
                    public void onResponse(Call<MinniResponse> call, Response<MinniResponse> response) {
                        progress.setVisibility(View.GONE);
                        if (response.isSuccessful()&&response.body()!=null)
                        {
                            // A true status returns to the main screen with the server message; a
                            // false status keeps the user here and shows the message.
                            if(response.body().getStatus())
                            {
                                Log.d(" aaaaaaaaa "," aaaaaaaaa "+response.body().getMessage());
                                Toast.makeText(MMAPPSAddPoint.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                                Intent intent = new Intent(MMAPPSAddPoint.this, MMAPPSMain_Screen.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);

                            }
                            else
                            {
                                Log.d(" aaaaaaaaaggg "," aaaaaaaaahhhh "+response.body().getMessage());
                                progress.setVisibility(View.GONE);
                                Toast.makeText(MMAPPSAddPoint.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<MinniResponse> call, Throwable t) {
                        progress.setVisibility(View.GONE);
                        Toast.makeText(MMAPPSAddPoint.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

            } else {
                Toast.makeText(this, "Payment Failed !", Toast.LENGTH_SHORT).show();
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            LocalBroadcastManager.getInstance(MMAPPSAddPoint.this).unregisterReceiver(new AutoReadOtpHelper(this));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Cancelling in the UPI app leaves the screen as it is, with no message and no server call.
     */
    @Override
    public void onTransactionCancelled() {
    }

    @Override
    public void onTransactionCompleted(TransactionDetails transactionDetails) {
        // Only SUCCESS contacts the server; FAILURE and SUBMITTED just show a short toast.
        switch (transactionDetails.getTransactionStatus()){
            case SUCCESS:
                onTransactionSuccess();
                break;
            case FAILURE:
                onTransactionFailed();
                break;
            case SUBMITTED:
                onTransactionSubmitted();
                break;
        }
    }

    private void onTransactionSubmitted() {
        toast("Pending | Submitted");
    }

    private void onTransactionFailed() {
        toast("Failed");
    }

    /**
     * Reports the UPI payment to ADDFUND with the NativeHelper().getIP() value, an empty string
     * and the transactionId from pay() as the reference. The amount is read from the field at this
     * moment, so it must not be edited between pay() and this call.
     */
    private void onTransactionSuccess(){
        api api = RetrofitClient.getRetrofit().create(com.games.sara777.api.api.class);
        String subd = new NativeHelper().getIP();
        Call<LoginResponse> calll = api.ADDFUND(token,mobile,subd,amount.getText().toString(),"",transactionId);
        calll.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                // Same handling as the Razorpay path: success opens the main screen, and both
                // status cases clear the field, while a network failure keeps it.
                if (response.isSuccessful()&&response.body()!=null)
                {
                    if(response.body().isStatus())
                    {
                        Toast.makeText(MMAPPSAddPoint.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(MMAPPSAddPoint.this, MMAPPSMain_Screen.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    }
                    else
                    {

                        Toast.makeText(MMAPPSAddPoint.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    output = "NULL";
                    amount.setText("");

                }
                else
                {
                    Toast.makeText(MMAPPSAddPoint.this, "Network Error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Toast.makeText(MMAPPSAddPoint.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
