/*
 * Takes a withdrawal amount, checks it against stored limits, saved bank details and a daily time
 * window, then posts a withdraw request and returns to the main screen on success. Settings, terms
 * and credentials all come from ShareprefManager, and the token and username are read once in
 * onCreate and captured by the submit listener. The submit handler shows the progress overlay
 * first, and each handled outcome (a validation refusal, a parse error or either network callback)
 * hides it again. Back resets the task to the main screen.
 */
package com.games.sara777;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.games.sara777.api.RetrofitClient;
import com.games.sara777.api.api;
import com.games.sara777.model.MembershipSendData;
import com.games.sara777.model.RegistrationResponse;
import com.games.sara777.storage.ShareprefManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class MMAPPSWithdrawPoint extends AppCompatActivity {
    /**
     * mode is filled in by the submit handler just before the request is built and is passed into
     * it.
     */
    String remark;
    String mode;
    RadioButton radioOption3,radioOption4,radioOption2,radioOption1;

    @Override
    public void onBackPressed() {
        // NEW_TASK with CLEAR_TASK wipes the task and makes the main screen its only activity;
        // super then finishes this screen as usual.
        Intent intent = new Intent(MMAPPSWithdrawPoint.this,MMAPPSMain_Screen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); // Clear the activity from the backstack
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_point);
        // The balance label keeps its layout text when no wallet value is stored; otherwise it
        // shows the stored string with a rupee prefix.
        if(!TextUtils.isEmpty(ShareprefManager.getValue("wallet",this))) {
            String wallet = "₹ " + ShareprefManager.getValue("wallet", this);
            TextView points = findViewById(R.id.points);
            points.setText(wallet);
        }
        ImageView loaderGif = findViewById(R.id.loaderGif);
        // Glide is asked for a GIF so the loader drawable animates instead of showing only its
        // first frame.
        Glide.with(this).asGif().load(R.drawable.loader).into(loaderGif);

        Button submit = findViewById(R.id.submit);
        RelativeLayout progress = findViewById(R.id.progress);
        // These values are read once here and captured by the submit listener, so a change to the
        // stored login takes effect only after this screen is created again.
        String token = ShareprefManager.getValue("TOKEN", this);
        String username = ShareprefManager.getValue("USERNAME", this);
        ShareprefManager.getValue("notification2", this);
        if(!TextUtils.isEmpty(ShareprefManager.getValue("wterms",this))) {
            String data = "" + ShareprefManager.getValue("wterms", this);
            TextView wterms = findViewById(R.id.tv_content);
            // The stored withdraw terms are treated as HTML, so their tags become text formatting
            // rather than showing as raw markup.
            wterms.setText(Html.fromHtml(data));
        }

        if (!TextUtils.isEmpty(ShareprefManager.getValue("notification2", this))) {
            // Show notification2 as HTML text
            TextView mtext = findViewById(R.id.mtext);
            mtext.setVisibility(View.VISIBLE);
            mtext.setText(Html.fromHtml("" + ShareprefManager.getValue("notification2", this)));
            // A marquee TextView scrolls only while it is selected, so selecting it here starts
            // the scroll without the view needing focus.
            mtext.setSelected(true); // Enable marquee
        }
        // The terms overlay is shown on every creation and stays up until the accept button hides
        // it; the acceptance is not stored anywhere.
        RelativeLayout withdraws=findViewById(R.id.withdraws);
        withdraws.setVisibility(View.VISIBLE);
        Button accept=findViewById(R.id.btn_accept);
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withdraws.setVisibility(View.GONE);
            }
        });
        EditText name = findViewById(R.id.name);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner is shown before validation, so each refusal branch below must hide
                // it again.
                progress.setVisibility(View.VISIBLE);
                if (name.getText().toString().isEmpty()) {
                    Toast.makeText(MMAPPSWithdrawPoint.this, "Fill Amount", Toast.LENGTH_SHORT).show();
                    progress.setVisibility(View.GONE);
                } else {
                    // Minimum and maximum withdraw amounts
                    Integer min = Integer.parseInt(ShareprefManager.getValue("MW", MMAPPSWithdrawPoint.this));
                    Integer max = Integer.parseInt(ShareprefManager.getValue("MAW", MMAPPSWithdrawPoint.this));
                    // Both bounds are inclusive: with MW 500 and MAW 10000, amounts 499 and 10001
                    // are refused while 500 and 10000 pass. The amount and both limits go through
                    // Integer.parseInt, which throws NumberFormatException for text that is not a
                    // whole number.
                    if (Integer.parseInt(name.getText().toString()) < min) {
                        Toast.makeText(MMAPPSWithdrawPoint.this, "Minimum Point Withdraw is " + min + " Rs", Toast.LENGTH_SHORT).show();
                        progress.setVisibility(View.GONE);
                    }
                    else if (Integer.parseInt(name.getText().toString()) > max) {
                        Toast.makeText(MMAPPSWithdrawPoint.this, "Maximum Point Withdraw is " + max + " Rs", Toast.LENGTH_SHORT).show();
                        progress.setVisibility(View.GONE);
                    }else {
                        remark="";
                         // The payout mode is fixed to a bank account, which is why saved bank
                         // details are required next.
                         mode= "Bank Account";
                        // An empty BANKNAME is taken to mean no bank details are saved; the user
                        // is sent to MMAPPSBank and no request is made.
                        if(TextUtils.isEmpty(ShareprefManager.getValue("BANKNAME",MMAPPSWithdrawPoint.this))){
                            Toast.makeText(MMAPPSWithdrawPoint.this, "Bank Details Not Saved", Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(MMAPPSWithdrawPoint.this,MMAPPSBank.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear the activity from the backstack
                            startActivity(intent);
                            progress.setVisibility(View.GONE);

                        }
                        else {
                            String wopen=ShareprefManager.getValue("WOPEN", MMAPPSWithdrawPoint.this);
                            String wclose=ShareprefManager.getValue("WCLOSE", MMAPPSWithdrawPoint.this);
                            // Check if the current time is between the withdraw open and close times

                            try {
                                // Parsing with HH:mm puts every value on the same epoch day, so
                                // comparing the resulting Dates compares only the time of day.
                                SimpleDateFormat parser = new SimpleDateFormat("HH:mm");

                                Date openTime = parser.parse(wopen);
                                Date closeTime = parser.parse(wclose);

                                Calendar rightNow = Calendar.getInstance();
                                // The current time is rebuilt as text without zero padding, for
                                // example 9:5 at 09:05; SimpleDateFormat is lenient by default and
                                // parses that as 09:05.
                                String Hr = String.valueOf(rightNow.get(Calendar.HOUR_OF_DAY));
                                String Mm = String.valueOf(rightNow.get(Calendar.MINUTE));

                                Date userDate = parser.parse(Hr + ":" + Mm);
                                // Both ends are exclusive: with WOPEN 10:00 and WCLOSE 18:00, the
                                // times 10:00 and 18:00 are refused while 10:01 and 17:59 pass. A
                                // window whose close is earlier than its open, such as 22:00 to
                                // 02:00, never matches.
                                if (userDate.after(openTime) && userDate.before(closeTime)) {
                                    // Within the withdraw time, send the request
                                    api api1 = RetrofitClient.getRetrofit().create(api.class);

                                    // The request carries the token, the username, the amount as
                                    // typed, the payout mode, an empty string, the IP returned by
                                    // native code and the literal withdraw.
                                    MembershipSendData data = new MembershipSendData(token, username, name.getText().toString(), mode,"", new NativeHelper().getIP(), "withdraw");

                                    Call<RegistrationResponse> call = api1.SubscribeMembership(data);

                                    // enqueue runs the call off the main thread, and Retrofit on
                                    // Android delivers both callbacks on the main thread, so the
                                    // views and toasts can be used directly.
                                    call.enqueue(new Callback<RegistrationResponse>() {
                                        @Override
                                        public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                                            // Retrofit gives a null body for non-2xx responses or
                                            // an empty body; wrapping the response in
                                            // HttpException sends it through the same failure path
                                            // and spinner reset.
                                            if (response.body() == null) {
                                                onFailure(call, new HttpException(response));
                                                return;
                                            }
                                            if (response.body().isStatus()) {
                                                Toast.makeText(MMAPPSWithdrawPoint.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                                // On success the server message is shown and the
                                                // main screen opens with CLEAR_TOP, which finishes
                                                // this screen if a main screen is lower in the task.
                                                Intent intent = new Intent(MMAPPSWithdrawPoint.this, MMAPPSMain_Screen.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                            } else {
                                                Toast.makeText(MMAPPSWithdrawPoint.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                            progress.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                                            progress.setVisibility(View.GONE);
                                            // Any transport or conversion failure or HTTP error
                                            // status shows this same message.
                                            Toast.makeText(MMAPPSWithdrawPoint.this, "No Internet !", Toast.LENGTH_SHORT).show();
                                        }
                                    });

                                } else {
                                    // Outside the withdraw time
                                    progress.setVisibility(View.GONE);
                                    Toast.makeText(MMAPPSWithdrawPoint.this, "Withdraw Will be possible from "+wopen+" to this "+wclose+" time", Toast.LENGTH_SHORT).show();
                                }
                            } catch (ParseException e) {
                                // A WOPEN or WCLOSE value that is not in HH:mm form ends up here:
                                // the spinner is hidden and the user sees no message.
                                progress.setVisibility(View.GONE);
                                e.printStackTrace();
                            }

                        }
                    }

                }

            }

        });


    }
}
