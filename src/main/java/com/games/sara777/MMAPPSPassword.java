/*
 * Collects an old and a new four-character mPIN, checks them locally, and sends both to the server
 * through the shared UPDATE endpoint along with the stored username, token and device IP. A
 * full-screen progress layout covers the form while the request is in flight, and both callbacks
 * hide it again. The server's message, or the failure message, is toasted in each outcome. On a
 * successful status both fields are cleared.
 */
package com.games.sara777;

import android.os.Bundle;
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
import retrofit2.HttpException;
import retrofit2.Response;

public class MMAPPSPassword extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);

        RelativeLayout progress=findViewById(R.id.progress);

        ImageView gif = findViewById(R.id.loaderGif);
        // Glide is used so the loader GIF actually animates; a plain ImageView source would show
        // only a still frame.
        Glide.with(this).asGif().load(R.drawable.loader).into(gif);


        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        EditText user=findViewById(R.id.user);
        EditText email=findViewById(R.id.email);
        Button btn=findViewById(R.id.submit);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run top to bottom and only the first failing rule is toasted; e.g.
                // old "12" with an empty new field reports the 4-digit rule for the old mPIN, not
                // the missing new one.
                if(user.getText().toString().isEmpty()){
                    Toast.makeText(MMAPPSPassword.this, "Fill OLD mPIN", Toast.LENGTH_SHORT).show();
                } else if (!(user.getText().toString().length() == 4)) {
                    Toast.makeText(MMAPPSPassword.this, "4 Digit OLD mPin Needed !", Toast.LENGTH_SHORT).show();
                }else if (email.getText().toString().isEmpty()){
                    Toast.makeText(MMAPPSPassword.this, "Fill NEW mPIN", Toast.LENGTH_SHORT).show();
                }else if (!(email.getText().toString().length() == 4)) {
                    Toast.makeText(MMAPPSPassword.this, "4 Digit NEW mPin Needed !", Toast.LENGTH_SHORT).show();
                }else {
                    // Shown before the request starts; each callback must hide it again or the
                    // overlay would stay over the screen.
                    progress.setVisibility(View.VISIBLE);
                    api api = RetrofitClient.getRetrofit().create(com.games.sara777.api.api.class);
                    String token = ShareprefManager.getValue("TOKEN", MMAPPSPassword.this);
                    String username = ShareprefManager.getValue("USERNAME", MMAPPSPassword.this);
                    // UpdateSendData takes 19 positional strings; the old mPIN goes in the 12th
                    // slot and the new one in the 18th, and every other slot after the IP is sent
                    // empty for this request.
                    Call<UpdateResponse> call = api.UPDATE(new UpdateSendData(username, token, new NativeHelper().getIP(), "", "", "", "", "","","","",user.getText().toString(),"","","","","",email.getText().toString(),""));
                    call.enqueue(new Callback<UpdateResponse>() {
                        @Override
                        public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                            // Retrofit leaves the body null for non-2xx or unparsed responses;
                            // routing that to onFailure keeps the toast and hiding of the overlay
                            // in one place.
                            if (response.body() == null) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            if(response.body().isStatus()){
                                Toast.makeText(MMAPPSPassword.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                // Fields are cleared only on success, so a rejected change leaves
                                // the entries in place for correction.
                                user.setText("");
                                email.setText("");
                            }else{
                                Toast.makeText(MMAPPSPassword.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            progress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(Call<UpdateResponse> call, Throwable t) {
                            Toast.makeText(MMAPPSPassword.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                            progress.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }
}
