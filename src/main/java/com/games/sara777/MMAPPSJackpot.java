/*
 * Runs a jackpot screen: a two-column grid of games from the dashboard request, pull-to-refresh to
 * reload it, a notification switch, a rate label and links to winning history and the main screen.
 * func does the loading; onCreate calls it once and each pull calls it again, and its callbacks
 * clear the refresh spinner so the next pull works. The switch state is kept under "nresult3" in
 * shared preferences as "1" or "2". Each toggle updates a messaging topic subscription and sends
 * the same value to the server in an update request.
 */
package com.games.sara777;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.games.sara777.MMAPPSAdapter.JReferal;
import com.games.sara777.api.RetrofitClient;
import com.games.sara777.api.UpdateSendData;
import com.games.sara777.api.api;
import com.games.sara777.model.Basic_SendData;
import com.games.sara777.model.DashboardResponse;
import com.games.sara777.model.UpdateResponse;
import com.games.sara777.storage.ShareprefManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.messaging.FirebaseMessaging;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class MMAPPSJackpot extends AppCompatActivity {

    /**
     * Kept as a field because the callbacks inside func must stop the spinner after the activity's
     * onCreate has returned.
     */
    SwipeRefreshLayout pullToRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jackpot);

        ImageView loaderGif = findViewById(R.id.loaderGif);
        Glide.with(this)
                .asGif()
                .load(R.drawable.loader)
                .into(loaderGif);

        pullToRefresh = findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A user pull already shows the spinner, so setting it here only repeats that
                // state.
                pullToRefresh.setRefreshing(true);
                func();
            }
        });

        SwitchMaterial abcccc = findViewById(R.id.abcccc);
        // Only a stored "1" checks the switch, and an empty value or "2" leaves it off. This runs
        // before the listener is attached, so restoring the state sends no update request.
        if (!TextUtils.isEmpty(ShareprefManager.getValue("nresult3", MMAPPSJackpot.this))) {
            if (ShareprefManager.getValue("nresult3", MMAPPSJackpot.this).equals("1")) {
                abcccc.setChecked(true);
            }
        }
        // From here on, every change fires the listener, including changes made from code.
        abcccc.setOnCheckedChangeListener((buttonView, isChecked) -> {

            String result;

            // The flag is saved locally before any network call, so the switch state persists even
            // if the server update fails.
            if (isChecked) {

                result = "1";

                ShareprefManager.setValue("nresult3", "1", MMAPPSJackpot.this);

                // Tints are only set in this listener, so on opening the switch uses the colours
                // from the layout.
                abcccc.setThumbTintList(ContextCompat.getColorStateList(this, R.color.green));
                abcccc.setTrackTintList(ContextCompat.getColorStateList(this, R.color.green_light));

                Toast.makeText(MMAPPSJackpot.this, "King Jackpot Notification is ON", Toast.LENGTH_SHORT).show();
                // The subscription completes asynchronously, and its result is only logged.
                FirebaseMessaging.getInstance().subscribeToTopic("sara7773")
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Log.d("FCM", "Unsubscribed from topic");
                                } else {
                                    Log.d("FCM", "Unsubscribe failed", task.getException());
                                }
                            }
                        });


            } else {
                result = "2";

                ShareprefManager.setValue("nresult3", "2", MMAPPSJackpot.this);

                abcccc.setThumbTintList(ContextCompat.getColorStateList(this, R.color.grey));
                abcccc.setTrackTintList(ContextCompat.getColorStateList(this, R.color.greeyy));

                Toast.makeText(MMAPPSJackpot.this, "King Jackpot Notification is OFF", Toast.LENGTH_SHORT).show();
                // Unsubscribing is asynchronous as well, and a failure is only logged.
                FirebaseMessaging.getInstance().unsubscribeFromTopic("sara7773")
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Log.d("FCM", "Unsubscribed from topic");
                                } else {
                                    Log.d("FCM", "Unsubscribe failed", task.getException());
                                }
                            }
                        });
            }

            api api = RetrofitClient.getRetrofit().create(com.games.sara777.api.api.class);
            String token = ShareprefManager.getValue("TOKEN", MMAPPSJackpot.this);
            String name = ShareprefManager.getValue("USERNAME", MMAPPSJackpot.this);

            // The flag is the 17th of 19 positional arguments, after name, token, IP and thirteen
            // empty strings. Moving it changes which field the server updates.
            Call<UpdateResponse> call = api.UPDATE(new UpdateSendData(name, token, new NativeHelper().getIP(),
                    "", "", "", "", "", "", "", "", "", "", "", "", "", result, "", ""));

            call.enqueue(new Callback<UpdateResponse>() {
                @Override
                public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> responses) {
                    // A missing body goes to onFailure, whose toast then shows the HttpException
                    // message with the HTTP code.
                    if (responses.body() == null) {
                        onFailure(call, new HttpException(responses));
                        return;
                    }
                    // A successful update gives no feedback beyond the toast already shown for the
                    // toggle.
                    if (!responses.body().isStatus()){
                        Toast.makeText(MMAPPSJackpot.this, responses.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<UpdateResponse> call, Throwable t) {
                    // Failures are toasted with the exception's own message, but the switch and
                    // the saved flag are not reverted.
                    Toast.makeText(MMAPPSJackpot.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        });

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSJackpot.this, MMAPPSMain_Screen.class);
                // CLEAR_TOP finishes the activities above an existing main screen in the task, so
                // back navigation does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        TextView put9 = findViewById(R.id.put9);
        // Shows the pair saved under "digit5" and "digit55" joined by a dash.
        put9.setText("" + ShareprefManager.getValue("digit5", this) + "-" + ShareprefManager.getValue("digit55", this));

        LinearLayout wins = findViewById(R.id.wins);
        wins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSJackpot.this, MMAPPSHistory.class);
                // History is opened on the winning history, with "para" set to "3".
                intent.putExtra("type", "Winning History");
                // The value of "types" is what the history screen sends to select winning rows.
                intent.putExtra("types", "winning");
                intent.putExtra("para", "3");
                startActivity(intent);
            }
        });

        func();
    }

    /**
     * Each call reads credentials and views again and sets a new two-column layout manager, so a
     * refresh rebuilds the grid from scratch.
     */
    private void func(){
        api api = RetrofitClient.getRetrofit().create(com.games.sara777.api.api.class);
        String token = ShareprefManager.getValue("TOKEN", MMAPPSJackpot.this);
        String username = ShareprefManager.getValue("USERNAME", MMAPPSJackpot.this);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager mLayoutManager;

        mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);

        RelativeLayout progressBar = findViewById(R.id.progress);

        // The fourth argument is a fixed string, so every call asks for the same dashboard data.
        Call<DashboardResponse> call = api.Dashboard(new Basic_SendData(username, token, new NativeHelper().getIP(), "Galidisswar", ""));
        call.enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call,Response<DashboardResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (response.body().isStatus()) {
                    // The adapter gets the game list and this screen's own "game" extra, which may
                    // be null.
                    JReferal adapter = new JReferal(getBaseContext(), response.body().getGame(), getIntent().getStringExtra("game"));
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    progressBar.setVisibility(View.GONE);

                } else {
                    // The false branch shows no message and only removes the loader, leaving the
                    // grid as it was.
                    progressBar.setVisibility(View.GONE);
                }

                // Cleared after both branches so the spinner never stays on after a reply.
                pullToRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                // Both indicators are cleared here too, so a failed refresh can be retried by
                // pulling again.
                progressBar.setVisibility(View.GONE);
                pullToRefresh.setRefreshing(false);
            }
        });
    }

}
