/*
 * Signs in an existing user with a phone number, a four-digit PIN and a four-digit verification
 * code, then opens MMAPPSMain_Screen. onCreate fires login("1") at once with an empty PIN and
 * code. The send button calls login("2") only after the number, PIN and code pass their checks.
 * Both modes build the same Retrofit request from the number field, the device's ANDROID_ID,
 * NativeHelper's IP and the messaging token held in tokens. Only a successful "2" reply writes
 * session values into ShareprefManager, which onStart later reads to skip this screen. A 60-second
 * countdown on tvResend starts in onCreate and is cancelled in onDestroy.
 */
package com.games.sara777;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.games.sara777.api.RetrofitClient;
import com.games.sara777.api.api;
import com.games.sara777.model.LoginResponse;
import com.games.sara777.model.Login_SendData;
import com.games.sara777.storage.ShareprefManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class MMAPPSLogin extends AppCompatActivity {

    ProgressBar progressBar;
    TextView num_input;
    int i=0;
    RelativeLayout progress;

    String verificationId;


    /**
     * Messaging registration token, filled asynchronously by the Firebase listener in onCreate. It
     * stays null until that task succeeds, and below API 26 the listener is never attached, so
     * login sends whatever value the field holds when the request is built.
     */
    String tokens;

    EditText otp,password;
    CardView card_login1,card_login2;
    EditText npassword,cpassword;

    @Override
    protected void onStart() {
        // A non-empty TOKEN means an earlier login("2") succeeded. The new-task and clear-task
        // flags start the main screen in a fresh task, so Back cannot come back here.
        if (!TextUtils.isEmpty(ShareprefManager.getValue("TOKEN",MMAPPSLogin.this))){
            Intent    intent = new Intent(MMAPPSLogin.this,MMAPPSMain_Screen.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        super.onStart();
    }

    TextView whatsapp;

    @Override
    public void onBackPressed() {

        // Back never leaves directly: the dialog cannot be dismissed by tapping outside it, only
        // Yes finishes the activity, and No (null listener) just closes the dialog.
        new AlertDialog.Builder(MMAPPSLogin.this)
                .setMessage("Are You Sure You Want Change Phone Number ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        finish();

                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    // Time constants
    private static final long TOTAL_TIME = 60000; // 1 minute in milliseconds
    private static final long INTERVAL = 1000; // 1 second interval

    // Timer state
    private CountDownTimer countDownTimer;

    private TextView tvResend;
    /**
     * True from startTimer until onFinish or stopTimer. The resend click reads it so that a tap
     * during a countdown is ignored instead of restarting it.
     */
    private boolean isTimerRunning = false;


    RelativeLayout first;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);


        progress = findViewById(R.id.progress);
        num_input = findViewById(R.id.number);


        // Initialize views
        tvResend = findViewById(R.id.resend);

        // Start initial timer
        startTimer();

        // Resend button click
        tvResend.setOnClickListener(v -> {
            // Taps are dropped while counting down; once onFinish has re-enabled the view, a tap
            // starts another 60-second run.
            if (!isTimerRunning) {
                startTimer();
            }
        });


        ImageView loaderGif = findViewById(R.id.loaderGif);

        // Load the GIF using Glide
        Glide.with(this)
                .asGif()
                .load(R.drawable.loader)
                .into(loaderGif);

        // A number passed in the "number" extra pre-fills the field, so the automatic login("1")
        // at the end of onCreate sends it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("number"))) {
            num_input.setText(""+getIntent().getStringExtra("number"));
        }
        AppCompatButton send_otp = findViewById(R.id.send_otp_btn);

        otp = findViewById(R.id.otp_num);
        password = findViewById(R.id.password);

        // Firebase setup, the topic subscriptions and the token request run only on API 26 and
        // later. The token arrives asynchronously, so requests built before it completes carry the
        // earlier value of tokens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            FirebaseApp.initializeApp(getApplicationContext());

            FirebaseMessaging.getInstance().subscribeToTopic("sara777");
            FirebaseMessaging.getInstance().subscribeToTopic("sara7771");
            FirebaseMessaging.getInstance().subscribeToTopic("sara7772");
            FirebaseMessaging.getInstance().subscribeToTopic("sara7773");

            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(@NonNull Task<InstanceIdResult> task) {
                            if (task.isSuccessful()) {
                                tokens = task.getResult().getToken();

                            }
                            else {
                                Log.d("device id is",task.getException().toString());

                            }
                        }
                    });

        }

        send_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The overlay is shown before validation, so every failing check below hides it
                // again before returning.
                progress.setVisibility(View.VISIBLE);
                if (num_input.getText().toString().isEmpty()) {
                    progress.setVisibility(View.GONE);

                    Toast.makeText(MMAPPSLogin.this, "Fill Phone Number", Toast.LENGTH_SHORT).show();
                } else {
                    // The number must be exactly ten characters as typed; login trims it only when
                    // building the request.
                    if (num_input.getText().toString().length() != 10) {
                        progress.setVisibility(View.GONE);

                        Toast.makeText(MMAPPSLogin.this, "Invalid Registered Number ", Toast.LENGTH_SHORT).show();


                    } else {
                        if (password.getText().toString().isEmpty()) {
                            progress.setVisibility(View.GONE);
                            Toast.makeText(getApplicationContext(), "Fill PIN", Toast.LENGTH_LONG).show();
                            return;

                        }

                        // Length 4 followed by the \\d+ match requires four digits 0-9: "12a4"
                        // passes this check and fails the next, while "1234" passes both.
                        if (password.getText().toString().length() != 4) {
                            progress.setVisibility(View.GONE);
                            Toast.makeText(getApplicationContext(), "Invalid PIN ( 4 DIGIT ONLY )", Toast.LENGTH_LONG).show();
                            return;}
                        if (!password.getText().toString().matches("\\d+")) {
                            progress.setVisibility(View.GONE);
                            Toast.makeText(getApplicationContext(), "Fill Pin Properly ( 4 DIGIT ONLY )", Toast.LENGTH_LONG).show();
                            return;  }


                        // The code is checked only for being non-empty and four characters long
                        // before it is sent.
                        if (otp.getText().toString().isEmpty()){
                            progress.setVisibility(View.GONE);
                            Toast.makeText(MMAPPSLogin.this, "Fill OTP", Toast.LENGTH_SHORT).show();
                        }
                        else {

                            if (otp.getText().toString().length()!=4){
                                progress.setVisibility(View.GONE);
                                Toast.makeText(MMAPPSLogin.this, "Enter 4 DIGIT OTP", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Mode "2" sends the typed PIN and code and, on a successful reply,
                            // stores the session and opens the main screen.
                            login("2");

                        }

                    }




                }


            }
        });


        // Sent as soon as the screen is created, before the user types anything, using whatever
        // the number field holds at that moment and empty PIN and code.
        login("1");
    }

    /**
     * Mode "1" sends an empty PIN and an empty code; any other value sends the typed ones.
     * Retrofit's enqueue delivers the reply on Android's main thread, so the callback can update
     * views directly.
     */
    private void login(String para) {
        progress.setVisibility(View.VISIBLE);

        api API = RetrofitClient.getRetrofit().create(api.class);

        String passes,otps;
        if (para.equals("1")){

            otps ="";
            passes ="";
        }
        else {
            otps =otp.getText().toString();
            passes = password.getText().toString();
        }
        // ANDROID_ID is read fresh on every request and sent as the device identifier.
        String deviceId = Settings.Secure.getString(
                getContentResolver(),
                Settings.Secure.ANDROID_ID
        );
        // Argument order follows Login_SendData's constructor: trimmed number, PIN, code, IP,
        // messaging token, device id.
        Call<LoginResponse> call = API.LOGIN_RESPONSE_CALL(new Login_SendData(
                num_input.getText().toString().trim(),
                passes , otps,new NativeHelper().getIP(),tokens,deviceId
        ));

        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // A null body, as with an HTTP error status, is routed to onFailure so the overlay
                // is hidden and the connection message shown.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                if (response.body().isStatus()){

                    // Only mode "2" stores anything. In mode "1", a successful reply just falls
                    // through to the message toast.
                    if (!para.equals("1")){
                        // TOKEN is the value onStart checks on later launches. The other keys hold
                        // the account and payment fields of the same reply.
                        ShareprefManager.setValue("TOKEN",response.body().getToken(),MMAPPSLogin.this);
                        ShareprefManager.setValue("USERNAME",num_input.getText().toString(),MMAPPSLogin.this);
                        ShareprefManager.setValue("ACCOUNTSTATUS",response.body().getAccount(),MMAPPSLogin.this);
                        ShareprefManager.setValue("GPAY",response.body().getGpay(),MMAPPSLogin.this);
                        ShareprefManager.setValue("PHONEPE",response.body().getPhonepay(),MMAPPSLogin.this);
                        ShareprefManager.setValue("PAYTM",response.body().getPaytm(),MMAPPSLogin.this);

                        ShareprefManager.setValue("BANKNAME",response.body().getBankname(),MMAPPSLogin.this);
                        ShareprefManager.setValue("BRANCH",response.body().getBranch(),MMAPPSLogin.this);
                        ShareprefManager.setValue("IFSC",response.body().getIfsc(),MMAPPSLogin.this);
                        ShareprefManager.setValue("ACCOUNT",response.body().getAccountno(),MMAPPSLogin.this);

                        Intent intent = new Intent(MMAPPSLogin.this,MMAPPSMain_Screen.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);

                    }
                    // The server's message is shown on success in both modes, including after the
                    // main screen has been started.
                    Toast.makeText(MMAPPSLogin.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                }
                else {
                    Toast.makeText(MMAPPSLogin.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                }
                // Reached on both status branches so the overlay closes. A missing body has
                // already returned through onFailure.
                progress.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progress.setVisibility(View.GONE);
                Toast.makeText(MMAPPSLogin.this,"Check Internet Connection ! Ask Your Administer",Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Cancels any running countdown first so that two timers never write to tvResend, then
     * disables and greys the view for TOTAL_TIME.
     */
    private void startTimer() {

        stopTimer();

        isTimerRunning = true;
        tvResend.setEnabled(false);
        tvResend.setTextColor(Color.GRAY);

        countDownTimer = new CountDownTimer(TOTAL_TIME, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the value: 59,400 ms left gives 59, shown as "Resend in
                // 59s".
                long seconds = millisUntilFinished / 1000;
                tvResend.setText("Resend in " + seconds + "s");
            }

            @Override
            public void onFinish() {
                isTimerRunning = false;
                tvResend.setText("Resend OTP");
                tvResend.setEnabled(true);
                tvResend.setTextColor(Color.BLUE);
            }
        }.start();
    }

    /**
     * Only cancels the countdown and clears the flag. tvResend keeps its last text and its
     * disabled state.
     */
    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        isTimerRunning = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick and onFinish from touching the view after the activity is
        // destroyed.
        stopTimer();
    }


}
