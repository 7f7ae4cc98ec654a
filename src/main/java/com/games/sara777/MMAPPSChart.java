/*
 * Reads the saved token and username, sends one asynchronous chart request and fills the grid from
 * its reply. The request carries the "market" extra, an empty field and the device IP from
 * NativeHelper. A true status puts a GameResult adapter on the grid, and a false status shows the
 * server message as a toast. A missing body is sent into onFailure, which only hides the progress
 * bar, so the bar is hidden on every path.
 */
package com.games.sara777;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.games.sara777.MMAPPSAdapter.GameResult;
import com.games.sara777.api.ChartResponse;
import com.games.sara777.api.ChartSendData;
import com.games.sara777.api.RetrofitClient;
import com.games.sara777.api.api;
import com.games.sara777.storage.ShareprefManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Shows a game's result chart in a four-column grid. The heading is built from the "name"
 * extra and the rows come from chart.php for the "market" extra.
 */
public class MMAPPSChart extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);

        api api = RetrofitClient.getRetrofit().create(com.games.sara777.api.api.class);
        // Credentials are read once here and captured by the request below, so saved values that
        // change later do not affect this call.
        String token = ShareprefManager.getValue("TOKEN",MMAPPSChart.this);
        String username = ShareprefManager.getValue("USERNAME",MMAPPSChart.this);

        RecyclerView recyclerView = findViewById(R.id.recycler_view) ;
        RecyclerView.LayoutManager mLayoutManager;

        // Four cells per row, and GameResult items fill each row in turn, so the fifth item starts
        // the second row.
        mLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(mLayoutManager);

        ProgressBar progressBar = findViewById(R.id.progress);

        List<String> list = (List<String>) getIntent().getExtras().getSerializable("list");

        TextView txt = findViewById(R.id.name);
        // getStringExtra gives null when the extra is absent, and concatenation then shows "null
        // Result Chart".
        txt.setText(getIntent().getStringExtra("name") + " Result Chart");

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The fourth argument is always empty here, and only the market varies between openings of
        // this screen.
        Call<ChartResponse> call = api.CHART(new ChartSendData(token, username, getIntent().getStringExtra("market"), "", new NativeHelper().getIP()));
        call.enqueue(new Callback<ChartResponse>() {
            @Override
            public void onResponse(Call<ChartResponse> call, Response<ChartResponse> response) {
                // Retrofit leaves the body null for non-2xx replies, and wrapping the response in
                // HttpException reuses the failure path so the bar is still hidden.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (response.body().isStatus()) {
                    recyclerView.setAdapter(new GameResult(MMAPPSChart.this, response.body().getChart()));
                } else {
                    Toast.makeText(MMAPPSChart.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Reached after both status branches, so the bar also disappears when only a toast
                // is shown.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ChartResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });


    }
    
}
