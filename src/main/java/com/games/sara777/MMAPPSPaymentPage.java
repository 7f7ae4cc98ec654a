/*
 * Shows and updates the phone number linked to one of three payment apps, chosen by the "appid"
 * extra: "1" PAYTM, "2" PHONEPE, "3" GPAY. The current number is read from shared preferences
 * under that app's key and shown in the name view. On submit it must be exactly 10 characters
 * before it is sent through UPDATE in the app-specific slot. After a successful server status the
 * number is saved back under the same key, so the page shows it next time.
 */
package com.games.sara777;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.games.sara777.api.RetrofitClient;
import com.games.sara777.api.UpdateSendData;
import com.games.sara777.api.api;
import com.games.sara777.model.UpdateResponse;
import com.games.sara777.storage.ShareprefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class MMAPPSPaymentPage extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_page);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing wallet screen,
                // this page included, instead of stacking a new wallet copy.
                Intent start = new Intent(MMAPPSPaymentPage.this, MMAPPSWallet.class);
                start.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(start);
            }
        });


        TextView txt=findViewById(R.id.nameapp);
        // Prefixing "" turns a missing extra into the text "null" instead of passing null to
        // setText.
        txt.setText(""+getIntent().getStringExtra("nameapp"));

        String appid = getIntent().getStringExtra("appid");

        // For an appid other than "1", "2" or "3", app stays null and setText leaves the name view
        // empty.
        String app=null;
        if(appid.equals("1")){
            app= ShareprefManager.getValue("PAYTM",this);
        }
        if(appid.equals("2")){
            app= ShareprefManager.getValue("PHONEPE",this);
        }
        if(appid.equals("3")){
            app= ShareprefManager.getValue("GPAY",this);
        }

        TextView name=findViewById(R.id.name);
        name.setText(app);


        Button btn=findViewById(R.id.submit);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation reads whatever the name view currently holds; e.g. "98765" has 5
                // characters and gets "Invalid Phone Number".
                if(name.getText().toString().isEmpty()){

                    Toast.makeText(MMAPPSPaymentPage.this, "Fill Phone Number", Toast.LENGTH_SHORT).show();

                }else if(!(name.getText().length() == 10)){
                    Toast.makeText(MMAPPSPaymentPage.this, "Invalid Phone Number", Toast.LENGTH_SHORT).show();
                }else{
                    Call<UpdateResponse> call=null;

                    api api = RetrofitClient.getRetrofit().create(com.games.sara777.api.api.class);
                    String token = ShareprefManager.getValue("TOKEN", MMAPPSPaymentPage.this);
                    String username = ShareprefManager.getValue("USERNAME", MMAPPSPaymentPage.this);


                    // appnames mirrors the preference key read on open, so a successful save
                    // overwrites the same key that filled the view.
                    String appnames=null;
                    if(appid.equals("1")){
                         appnames="PAYTM";
                        // The number's slot in UpdateSendData depends on the app: 6th for PAYTM,
                        // 5th for PHONEPE, 4th for GPAY; all other slots after the IP are empty.
                        call = api.UPDATE(new UpdateSendData(username,token ,new NativeHelper().getIP(), "", "", name.getText().toString(), "","","","","","", "","","","","","",""));
                    }
                    if(appid.equals("2")){
                         appnames="PHONEPE";
                        call = api.UPDATE(new UpdateSendData(username,token ,new NativeHelper().getIP(), "", name.getText().toString(), "", "","","","","","", "","","","","","",""));
                    }
                    if(appid.equals("3")){
                         appnames="GPAY";
                        call = api.UPDATE(new UpdateSendData(username,token ,new NativeHelper().getIP(), name.getText().toString(), "", "", "","","","","","", "","","","","","",""));
                    }


                    // Copied into an effectively final local so the anonymous callback below can
                    // capture it.
                    String finalAppnames = appnames;
                    call.enqueue(new Callback<UpdateResponse>() {
                        @Override
                        public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                            if (response.body() == null) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            if(response.body().isStatus()){

                                // Stored only after the server confirms, so a rejected update
                                // leaves the previously saved number unchanged.
                                ShareprefManager.setValue(finalAppnames,name.getText().toString(),MMAPPSPaymentPage.this);
                                Toast.makeText(MMAPPSPaymentPage.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                            }else{
                                Toast.makeText(MMAPPSPaymentPage.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<UpdateResponse> call, Throwable t) {
                            // This page has no progress overlay, so a failure only toasts the
                            // message.
                            Toast.makeText(MMAPPSPaymentPage.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    });
                }
            }
        });

    }
}
