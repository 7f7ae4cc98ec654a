/*
 * Fetches the user's notifications from the backend's payment endpoint and shows them in a
 * vertical list. onCreate wires the back arrow, reads the stored TOKEN and USERNAME, and posts a
 * PaymentSendData whose last field is "notification". RetrofitClient hands the reply to the main
 * thread, so the callback can set the adapter on the RecyclerView directly.
 */
package com.games.sara777;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.games.sara777.MMAPPSAdapter.NotificationsAdapter;
import com.games.sara777.api.RetrofitClient;
import com.games.sara777.api.api;
import com.games.sara777.model.PaymentResponse;
import com.games.sara777.model.PaymentSendData;
import com.games.sara777.storage.ShareprefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Lists the user's notifications from payment.php (type "notification").
 */
public class Notification extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // RetrofitClient builds a new Retrofit on every call, so this instance serves only this
        // request.
        api api = RetrofitClient.getRetrofit().create(com.games.sara777.api.api.class);
        String token = ShareprefManager.getValue("TOKEN", Notification.this);
        String username = ShareprefManager.getValue("USERNAME", Notification.this);

        // Only the token, username, device IP from NativeHelper and the type string are filled in.
        // The remaining fields go out as empty strings.
        Call<PaymentResponse> call = api.PAYMENTT_RESPONSE_CALL(new PaymentSendData(token, username, "", "", "", new NativeHelper().getIP(), "", "notification"));
        call.enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                // Retrofit leaves the body null for a non-2xx reply, so that case is wrapped in an
                // HttpException and routed to onFailure. That onFailure does nothing, so the list
                // simply stays empty.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // A false status shows the server's message instead of a list. The RecyclerView
                // then keeps no adapter.
                if (response.body().isStatus()) {
                    recyclerView.setAdapter(new NotificationsAdapter(Notification.this, response.body().getData()));
                } else {
                    Toast.makeText(Notification.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
            }
        });
    }
}
