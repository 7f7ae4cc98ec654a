/*
 * Registers a new user across three panels: div1 takes the name and phone number, div2 a
 * four-digit PIN, and div3 the verification code. Both network steps go through register(). An
 * empty code sends name, number, PIN, IP, messaging token and ANDROID_ID and, on success, reveals
 * div3. A non-empty code repeats the request with the code and, on success, stores TOKEN and
 * USERNAME and opens MMAPPSMain_Screen. Back walks the panels in reverse before leaving. A
 * two-minute resend countdown on tvResend is started in onCreate and on reaching div3, and stopped
 * by back navigation and onDestroy.
 */
package com.games.sara777;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.games.sara777.api.RetrofitClient;
import com.games.sara777.api.api;
import com.games.sara777.model.RegistrationResponse;
import com.games.sara777.model.Registration_SendData;
import com.games.sara777.storage.ShareprefManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class MMAPPSMainActivity extends AppCompatActivity {
    RelativeLayout progress;


    /**
     * The buttons, register() and onBackPressed set these panel visibilities; each transition
     * hides the panel it leaves so one stage shows at a time.
     */
    LinearLayout div1,div2,div3,first;

    @Override
    public void onBackPressed() {
        // Back from the code panel returns to the PIN panel, and from the PIN panel to the name
        // panel. Only from the first panel does it leave the activity.
        if (div3.getVisibility()==View.VISIBLE){
            div3.setVisibility(View.GONE);
            div1.setVisibility(View.GONE);
            div2.setVisibility(View.VISIBLE);
            password.requestFocus();
            // Leaving the code panel stops the countdown. It was started in onCreate and starts
            // again when div3 appears.
            stopTimer();
            // SHOW_IMPLICIT only asks for the keyboard; the system may decline to show it.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(password, InputMethodManager.SHOW_IMPLICIT);

        }
        else if (div2.getVisibility()==View.VISIBLE){
            div2.setVisibility(View.GONE);

            div3.setVisibility(View.GONE);

            div1.setVisibility(View.VISIBLE);
            name.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(name, InputMethodManager.SHOW_IMPLICIT);

        }
        else {
            super.onBackPressed();
        }
    }
    @Override
    protected void onStart() {
        // A stored TOKEN means registration or sign-in already succeeded. The clear-task flag
        // replaces this task so Back cannot return here.
        if (!TextUtils.isEmpty(ShareprefManager.getValue("TOKEN",MMAPPSMainActivity.this))){
            Intent    intent = new Intent(MMAPPSMainActivity.this,MMAPPSMain_Screen.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        super.onStart();
    }
    CircleImageView whatsapp;
    CardView card_login;
    // Force day mode
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Called before super.onCreate so the day theme is in place when the views are inflated.
        // The setting is process-wide, so activities started later also use day mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        // Firebase setup, topic subscriptions and the token request run only on API 26 and later.
        // Until the task succeeds, tokens keeps its empty initial value.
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


        // Initialize views
        tvResend = findViewById(R.id.resend);

        // Start initial timer
        startTimer();

        // Resend button click
        tvResend.setOnClickListener(v -> {
            // Ignored while a countdown runs; after onFinish re-enables the view, a tap starts a
            // fresh two-minute run.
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
        // Full-screen overlay: register shows it and every reply path hides it.
        progress = findViewById(R.id.progress);
 


        div1 = findViewById(R.id.div1);
        div2 = findViewById(R.id.div2);
        div3 = findViewById(R.id.div3);
        name = findViewById(R.id.name);
        number = findViewById(R.id.number);
        password = findViewById(R.id.password);
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the keyboard when the fourth character arrives, for example on typing the
                // 4 of "1234". Nothing is submitted.
                if (s.length() == 4) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(password.getWindowToken(), 0);
                }
            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        
        // A number passed in the "number" extra pre-fills the field.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("number"))) {
            number.setText(""+getIntent().getStringExtra("number"));
        }
        Button send_otp = findViewById(R.id.send_otp_btn);


        // Validates only the name and number, then moves from the name panel to the PIN panel. No
        // request is made at this step.
        send_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (name.getText().toString().isEmpty()){
                    Toast.makeText(getApplicationContext(),"Fill Name",Toast.LENGTH_LONG).show();
                    return;

                }

                // After trimming, the name must be letter-only words separated by single
                // whitespace characters: "Ann Lee" passes, while "Ann  Lee" (two spaces) and
                // "Ann2" fail.
                if (!name.getText().toString().trim().matches("[a-zA-Z]+(\\s[a-zA-Z]+)*")){
                    Toast.makeText(getApplicationContext(),"Name Invalid !",Toast.LENGTH_LONG).show();

                    return;
                }

                if (number.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Fill Phone Number", Toast.LENGTH_LONG).show();
                    return;
                }

                if (number.getText().toString().length() != 10) {
                    Toast.makeText(getApplicationContext(), "Invalid Phone Number", Toast.LENGTH_LONG).show();
                    return;
                }

                div1.setVisibility(View.GONE);
                // The PIN is cleared on each entry to this panel, so one typed before going back
                // is not reused.
                password.setText("");
                div2.setVisibility(View.VISIBLE);
                password.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(password, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        Button send_otp_btnn = findViewById(R.id.send_otp_btnn);
        // Checks the PIN and repeats the number checks, then calls register with an empty code to
        // start the verification step.
        send_otp_btnn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                if (password.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Fill PIN", Toast.LENGTH_LONG).show();
                    return;
                }
                if (password.getText().toString().length() != 4) {
                    Toast.makeText(getApplicationContext(), "Invalid PIN ( 4 DIGIT ONLY )", Toast.LENGTH_LONG).show();
                    return;}
                // After the length check, \\d+ rejects any non-digit: "12a4" fails here, while
                // "1234" reaches the number checks.
                if (!password.getText().toString().matches("\\d+")) {
                    Toast.makeText(getApplicationContext(), "Fill Pin Properly ( 4 DIGIT ONLY )", Toast.LENGTH_LONG).show();
                    return;  }


                if (number.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Fill Phone Number", Toast.LENGTH_LONG).show();
                    return;
                }

                if (number.getText().toString().length() != 10) {
                    Toast.makeText(getApplicationContext(), "Invalid Phone Number", Toast.LENGTH_LONG).show();
                    return;
                }

                // The overlay is shown only once every check has passed, so a failed check leaves
                // it hidden.
                progress.setVisibility(View.VISIBLE);
                register("");
            }
        });


        Button verfy_btn = findViewById(R.id.verfy_btn);




        otp = findViewById(R.id.otp_num);
        otp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same keyboard-hiding rule as the PIN field: the fourth character closes the
                // keyboard.
                if (s.length() == 4) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(otp.getWindowToken(), 0);
                }
            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        verfy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // otp.length() counts the characters in the field, so exactly four are needed
                // before they are sent as the code.
                if (otp.length()!=4){
                    Toast.makeText(MMAPPSMainActivity.this, "Fill Verification Code", Toast.LENGTH_SHORT).show();

                }
                else {
                    register(otp.getText().toString());
                }

            }
        });
    }


    TextView number;
    /**
     * Starts empty and is replaced when the Firebase token task succeeds; until then, requests
     * send an empty token.
     */
    String tokens="";
    EditText name,otp,password,email,refer,pin;
    static int i=0;


    /**
     * An empty code asks for the first step with no verification code. A non-empty code is sent
     * as the verification code and on success completes registration.
     */
    private void register(String code) {
        progress.setVisibility(View.VISIBLE);

        api API = RetrofitClient.getRetrofit().create(api.class);

        String deviceId = Settings.Secure.getString(
                getContentResolver(),
                Settings.Secure.ANDROID_ID
        );

        // Argument order follows Registration_SendData's constructor: name, number, two empty
        // strings, PIN, IP, code, token, device id. Both steps resend the full form, and only the
        // code differs.
        Call<RegistrationResponse> call = API.REGISTRATION_RESPONSE_CALL(new Registration_SendData(
                name.getText().toString().trim(),
                number.getText().toString().trim(),
                "",
                "",
                password.getText().toString().trim(),
                new NativeHelper().getIP(),
                code,
                tokens,deviceId
        ));

        call.enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                // A null body, as with an HTTP error status, goes to onFailure so the overlay is
                // hidden and the generic message shown.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                if (response.body().isStatus()){

                    // The empty-code branch only reveals the code panel with a cleared field and
                    // restarts the countdown; nothing is stored yet.
                    if (TextUtils.isEmpty(code)){
                        div2.setVisibility(View.GONE);
                        otp.setText("");
                        div3.setVisibility(View.VISIBLE);
                        otp.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(otp, InputMethodManager.SHOW_IMPLICIT);
                        // Restarts the two-minute countdown for the newly shown panel; startTimer
                        // cancels any earlier run first.
                        startTimer();
                    }
                    else {
                        // Only TOKEN and USERNAME are stored here. The stored TOKEN is what
                        // onStart checks to skip this screen on later launches.
                        ShareprefManager.setValue("TOKEN",response.body().getToken(),MMAPPSMainActivity.this);
                        ShareprefManager.setValue("USERNAME",number.getText().toString().trim(),MMAPPSMainActivity.this);
                        Toast.makeText(MMAPPSMainActivity.this, "Welcome to Sara777 !", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(MMAPPSMainActivity.this,MMAPPSMain_Screen.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);

                    }

                }
                else {
                    // On a false status the server's message is shown and the current panel stays
                    // in place, so the user can correct the input and retry.
                    Toast.makeText(MMAPPSMainActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                }
                // Hides the overlay on both status branches. A missing body has already returned
                // through onFailure.
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                progress.setVisibility(View.GONE);
                Toast.makeText(MMAPPSMainActivity.this,"Something Went Wrong !",Toast.LENGTH_SHORT).show();
            }
        });

    }

    private TextView tvResend;

    // Time constants
    private static final long TOTAL_TIME = 120000; // 2 minutes in milliseconds
    private static final long INTERVAL = 1000; // 1 second interval


    /**
     * True between startTimer and onFinish or stopTimer. The resend click reads it to ignore taps
     * during a countdown.
     */
    private boolean isTimerRunning = false;
    private CountDownTimer countDownTimer;

    /**
     * Cancels any previous countdown before starting, so repeated calls from onCreate, the div3
     * reveal and resend taps never leave two timers updating tvResend.
     */
    private void startTimer() {

        stopTimer();

        isTimerRunning = true;
        tvResend.setEnabled(false);
        tvResend.setTextColor(Color.GRAY);

        countDownTimer = new CountDownTimer(TOTAL_TIME, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the value: 119,400 ms left gives 119, shown as "Resend
                // in 119s".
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
     * Only cancels and clears the flag; the view keeps its last text and disabled state.
     * onBackPressed calls it when leaving the code panel.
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
        // Cancelling here stops onTick and onFinish from writing to the view after the activity is
        // destroyed.
        stopTimer();
    }



}
