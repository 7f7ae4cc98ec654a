/*
 * Signs a user in by phone number. onStart jumps to the main screen when a token is already
 * stored; otherwise the send button checks the typed number and login() posts it to the server,
 * whose reply picks the next screen. Only 10- or 12-character input passes, and a 12-character
 * number must start with 91, which is cut off and written back to the field before login() reads
 * it. The progress overlay stays up from the click until a validation error, a reply or a failure.
 * onCreate also registers a high-priority notification channel on Android 8 and later.
 */
package com.games.sara777;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.games.sara777.api.RetrofitClient;
import com.games.sara777.api.api;
import com.games.sara777.model.LoginResponse;
import com.games.sara777.model.Login_SendData;
import com.games.sara777.storage.ShareprefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class Logins extends AppCompatActivity {

    int i=0;
    EditText num_input,num_input2,npassword,cpassword,otp,editText;
    ProgressBar progressBar;
    CardView whatsapp,card_login1,card_login2;
    RelativeLayout first,progress;

    String verificationId,tokens;
    TextView change_num,resend_btn;

    // skip login when a token is already stored
    @Override
    protected void onStart() {
        // The clear-task and new-task flags start the main screen in a fresh task, which removes
        // this screen from the back stack so Back can't return to it; super.onStart still runs in
        // both cases.
        if(!TextUtils.isEmpty(ShareprefManager.getValue("TOKEN",Logins.this)))
        {
            Intent intent=new Intent(Logins.this, MMAPPSMain_Screen.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        super.onStart();
    }


    @Override
    public void onBackPressed() {
        // The dialog can't be dismissed by touching outside it, so the user must choose: Yes
        // finishes the activity, and No has no listener and only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage("Are You Sure You Want To Exit ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                })
                .setNegativeButton("No",null)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logins);

        ImageView loaderGif=findViewById(R.id.loaderGif);
        Glide.with(Logins.this).asGif().load(R.drawable.loader).into(loaderGif);

        progress=findViewById(R.id.progress);
        num_input=findViewById(R.id.num_input);
        whatsapp=findViewById(R.id.whatsapp);
        AppCompatButton send_otp=findViewById(R.id.send_otp_btn);
        first=findViewById(R.id.first);



        // notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("sara777", "High Priority Notifications", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("This channel is used for high-priority notifications.");
            channel.setShowBadge(true); // Enable the app icon badge or dots
            channel.canShowBadge(); // Check if the channel can show badges

            channel.enableLights(true); // Enable the notification light
            channel.setLightColor(Color.WHITE); // Set light color (if supported by the device)
            channel.enableVibration(true); // Enable vibration
            // The pattern alternates off and on times in milliseconds, starting with off: wait
            // 100, vibrate 200, wait 300, vibrate 400, wait 500.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500}); // Set a custom vibration pattern

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }






        num_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The keyboard hides once the length is one the send button accepts, 10 or 12;
                // typing a 12-digit number passes 10 on the way, so it hides there first.
                if (s.length() == 10 || s.length() == 12) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(num_input.getWindowToken(), 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        send_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay goes up first, so each validation exit below hides it again before
                // returning.
                progress.setVisibility(View.VISIBLE);

                if (num_input.getText().toString().isEmpty()) {
                    progress.setVisibility(View.GONE);
                    Toast.makeText(Logins.this, "Fill Phone Number", Toast.LENGTH_SHORT).show();
                    return;
                }


                // Together these branches stop any length other than 10 or 12: 11 characters
                // fails, while 10 and 12 go on.
                if (num_input.getText().toString().length()==12)
                {
                    if (num_input.getText().toString().length() != 12 && num_input.getText().toString().length() != 10) {
                        progress.setVisibility(View.GONE);
                        Toast.makeText(Logins.this, "Invalid Registered Number ", Toast.LENGTH_SHORT).show();

                        return;

                    }

                }
                else
                {
                    if (num_input.getText().toString().length() != 12 && num_input.getText().toString().length() != 10) {
                        progress.setVisibility(View.GONE);
                        Toast.makeText(Logins.this, "Invalid Registered Number ", Toast.LENGTH_SHORT).show();

                        return;

                    }

                }

                // Get the phone number from the EditText
                String phonenumber = num_input.getText().toString();

                // A 12-digit number must carry the 91 prefix, which is stripped
                if (num_input.getText().toString().length()==12)
                {
                    // For example, 91 followed by ten digits passes here and the substring keeps
                    // just those ten digits, while twelve digits starting otherwise stop with a
                    // message.
                    if (!phonenumber.startsWith("91")) {
                        progress.setVisibility(View.GONE);
                        Toast.makeText(Logins.this, "12 Digit Number Should be start with 91", Toast.LENGTH_SHORT).show();

                        return;
                    }

                    phonenumber = phonenumber.substring(phonenumber.length() - 10); // Get the last 10 digits

                    // Set the cleaned number back to the EditText
                    num_input.setText(""+phonenumber);
                }


                progress.setVisibility(View.VISIBLE);
                login();
            }
        });
    }


    private void login()
    {
        // enqueue makes the call asynchronous, so this method returns at once and the callbacks
        // run later on the main thread.
        api api = RetrofitClient.getRetrofit().create(com.games.sara777.api.api.class);
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Call<LoginResponse> call = api.LOGIN_CHECK(new Login_SendData(num_input.getText().toString().trim(), "", "", new NativeHelper().getIP(),
                (tokens), android_id));

        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Retrofit gives a null body for a non-2xx status, so that case is passed to
                // onFailure as an HttpException and gets the same message and hidden overlay.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // On a true status, the exact message Already Account leads to MMAPPSLogin and any
                // other message to MMAPPSMainActivity, both with the number under the extra key
                // number; this screen stays on the back stack.
                if (response.body().isStatus()) {

                    if(response.body().getMessage().equals("Already Account")){
                        Intent intent=new Intent(Logins.this,MMAPPSLogin.class);
                        intent.putExtra("number",num_input.getText().toString());
                        startActivity(intent);
                    }else{
                        Intent intent=new Intent(Logins.this,MMAPPSMainActivity.class);
                        intent.putExtra("number",num_input.getText().toString());
                        startActivity(intent);

                    }



                } else {
                   // A false status shows the server's own message and leaves the user on this
                   // screen to try again.
                   Toast.makeText(Logins.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
                progress.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // This runs when no usable response arrives, such as on a network error or an HTTP
                // error status, so it shows a connection message.
                progress.setVisibility(View.GONE);
                Toast.makeText(Logins.this, "Check Your Network Connection !", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Returns true when the package lookup succeeds and false when it throws
     * NameNotFoundException; the returned package info itself is discarded.
     */
    private boolean isAppInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


}
