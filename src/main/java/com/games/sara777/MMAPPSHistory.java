/*
 * Loads one list of wallet history rows for the kind named by the "types" extra and shows it in a
 * vertical list headed by the "type" extra. The request carries the saved token and username, the
 * device IP and otherwise mostly empty fields. A true status builds a WalletHistoryAdapter from
 * the reply data, and a false status toasts the server message. An animated loader covers the list
 * until a reply or failure arrives, and every path hides it.
 */
package com.games.sara777;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.games.sara777.MMAPPSAdapter.WalletHistoryAdapter;
import com.games.sara777.api.RetrofitClient;
import com.games.sara777.api.api;
import com.games.sara777.model.PaymentResponse;
import com.games.sara777.model.PaymentSendData;
import com.games.sara777.storage.ShareprefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class MMAPPSHistory extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        ImageView back = findViewById(R.id.back);

        api api = RetrofitClient.getRetrofit().create(com.games.sara777.api.api.class);
        String token = ShareprefManager.getValue("TOKEN",MMAPPSHistory.this);
        String username = ShareprefManager.getValue("USERNAME",MMAPPSHistory.this);

        ImageView loaderGif = findViewById(R.id.loaderGif);
        // Glide plays the loader drawable as an animated GIF, because a plain ImageView would show
        // only its first frame.
        Glide.with(this)
                .asGif()
                .load(R.drawable.loader)
                .into(loaderGif);

        RecyclerView recyclerView = findViewById(R.id.recycler_view) ;
        RecyclerView.LayoutManager mLayoutManager;

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);

        RelativeLayout progressBar = findViewById(R.id.progress);

        TextView name = findViewById(R.id.name);
        // The "" prefix makes an absent extra show as the text "null" and not an empty heading.
        name.setText(""+getIntent().getStringExtra("type"));

        String types = getIntent().getStringExtra("types");
        String para = getIntent().getStringExtra("para");

        // The value of "types" goes in the last position, and it alone picks which history the
        // server returns.
        Call<PaymentResponse> call = api.PAYMENTT_RESPONSE_CALL(new PaymentSendData(token, username, "","","", new NativeHelper().getIP(), "", types));
        call.enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (response.body().isStatus()) {
                    // The adapter gets the base context and not the activity.
                    WalletHistoryAdapter adapter = new WalletHistoryAdapter(getBaseContext(), response.body().getData());
                    recyclerView.setAdapter(adapter);
                    // The adapter is brand new, so notifying it only repeats the first bind.
                    adapter.notifyDataSetChanged();
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    progressBar.setVisibility(View.GONE);
                } else {

                    Toast.makeText(MMAPPSHistory.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }


                // Runs only with a non-null body, because the null case returned earlier.
                Log.d("aaaaaaaaaaaa","res"+response.body().getMessage());

                // Also covers the false-status branch, which does not hide the loader itself.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                // On a network or parsing failure or an HTTP error status, only the loader is
                // hidden. No message reaches the user.
                progressBar.setVisibility(View.GONE);
                Log.d("aaaaaaaaaaaa","bbbbbbbbbb");
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
}
