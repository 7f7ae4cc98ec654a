/*
 * Bank-details form: the four fields are prefilled from the stored BANKNAME, ACCOUNT, BRANCH and
 * IFSC values, checked for emptiness on submit, and sent to the server's UPDATE call with the
 * stored token and username. The four values are written back to storage only when the server
 * reports success, so a rejected save leaves the earlier details for the next visit.
 */
package com.games.sara777;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.games.sara777.api.RetrofitClient;
import com.games.sara777.api.UpdateSendData;
import com.games.sara777.api.api;
import com.games.sara777.model.UpdateResponse;
import com.games.sara777.storage.ShareprefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MMAPPSBank extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);
        ImageView back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    onBackPressed();
            }
        });
        EditText accountname=findViewById(R.id.accountname);
        EditText account1=findViewById(R.id.account1);
        // The view with id bankname holds the bank name, is checked as "Bank Name" and is stored
        // under BRANCH.
        EditText branchaddress=findViewById(R.id.bankname);
        EditText  ifscr=findViewById(R.id.ifsc);
        RelativeLayout   progress=findViewById(R.id.progress);
        final ImageView loaderGif = findViewById(R.id.loaderGif);
        Glide.with(this)
                .asGif()
                .load(R.drawable.loader)
                .into(loaderGif);

        // Each field is prefilled only when its stored value is non-empty; otherwise it keeps the
        // layout's own text.
        if(!TextUtils.isEmpty(ShareprefManager.getValue("BANKNAME", MMAPPSBank.this)) ) {

            accountname.setText("" + ShareprefManager.getValue("BANKNAME", MMAPPSBank.this));

        }
        if(!TextUtils.isEmpty(ShareprefManager.getValue("ACCOUNT", MMAPPSBank.this)) ) {

            account1.setText("" + ShareprefManager.getValue("ACCOUNT", MMAPPSBank.this));

        }if(!TextUtils.isEmpty(ShareprefManager.getValue("BRANCH", MMAPPSBank.this)) ) {

            branchaddress.setText("" + ShareprefManager.getValue("BRANCH", MMAPPSBank.this));

        }if(!TextUtils.isEmpty(ShareprefManager.getValue("IFSC", MMAPPSBank.this)) ) {

            ifscr.setText("" + ShareprefManager.getValue("IFSC", MMAPPSBank.this));

        }
        Button btn = findViewById(R.id.submit);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation stops at the first empty field, in the order holder name, bank name,
                // account number, IFSC, and shows a single toast naming it.
                if(accountname.getText().toString().isEmpty()) {
                    Toast.makeText(MMAPPSBank.this, "Fill Account Holder Name", Toast.LENGTH_SHORT).show();
                }else if(branchaddress.getText().toString().isEmpty()) {
                    Toast.makeText(MMAPPSBank.this, "Fill Bank Name", Toast.LENGTH_SHORT).show();
                }else if(account1.getText().toString().isEmpty()) {
                    Toast.makeText(MMAPPSBank.this, "Fill Account Number", Toast.LENGTH_SHORT).show();
                }else if(ifscr.getText().toString().isEmpty()) {
                    Toast.makeText(MMAPPSBank.this, "Fill IFSC Code", Toast.LENGTH_SHORT).show();
                }
                else {
                    progress.setVisibility(View.VISIBLE);
                    api api = RetrofitClient.getRetrofit().create(com.games.sara777.api.api.class);
                    String token=ShareprefManager.getValue("TOKEN",MMAPPSBank.this);
                    String username=ShareprefManager.getValue("USERNAME",MMAPPSBank.this);
                    // UpdateSendData takes its values by position: only the holder name, account
                    // number, IFSC and bank-name slots are filled, and all the others get empty
                    // strings. Any change to the constructor's order must be matched here.
                    Call<UpdateResponse> calll = api.UPDATE(new UpdateSendData(username,token, new NativeHelper().getIP(),"","","",accountname.getText().toString(),account1.getText().toString(),ifscr.getText().toString(),"","","",branchaddress.getText().toString(),"","","","","",""));
                    calll.enqueue(new Callback<UpdateResponse>() {
                        @Override
                        public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                            // A missing body, as from an HTTP error response, only hides progress
                            // and shows no message.
                            if(response.body() == null) {
                                progress.setVisibility(View.GONE);
                                return;
                            }
                            if(response.body().isStatus()) {

                                // Storage is written from the field text at response time, and
                                // only after the server accepted the update.
                                ShareprefManager.setValue("BANKNAME",accountname.getText().toString(),MMAPPSBank.this);
                                ShareprefManager.setValue("ACCOUNT",account1.getText().toString(),MMAPPSBank.this);
                                ShareprefManager.setValue("IFSC",ifscr.getText().toString(),MMAPPSBank.this);
                                ShareprefManager.setValue("BRANCH",branchaddress.getText().toString(),MMAPPSBank.this);
                                Toast.makeText(MMAPPSBank.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(MMAPPSBank.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            progress.setVisibility(View.GONE);

                        }

                        @Override
                        public void onFailure(Call<UpdateResponse> call, Throwable t) {
                            // A network failure shows the exception message and leaves the stored
                            // details unchanged.
                            progress.setVisibility(View.GONE);
                            Toast.makeText(MMAPPSBank.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    });

                }
            }
        });
    }
}
