/*
 * Shows the starline game list, fetched through the Dashboard request, and a switch for
 * notifications on the "sara7772" messaging topic. The switch state is kept in the preference
 * "nresult2", "1" for on and "2" for off. Each toggle writes that value, recolours the switch,
 * subscribes to or unsubscribes from the Firebase Messaging topic, and reports the value to the
 * server through UPDATE. func() loads the list on create and again on each pull-to-refresh, and
 * its callbacks stop the refresh spinner. Four text views show pairs of stored preference values,
 * and a tap on the wins row opens the history screen.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.games.sara777.MMAPPSAdapter.GReferal;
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

public class MMAPPSStarline extends AppCompatActivity {
    /**
     * Kept as a field because func's callbacks, which run after onCreate returns, must stop the
     * refresh spinner.
     */
    SwipeRefreshLayout pullToRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starline);

        ImageView gif = findViewById(R.id.loaderGif);
        Glide.with(this).asGif().load(R.drawable.loader).into(gif);


        pullToRefresh = findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The spinner stays on until one of func's callbacks calls setRefreshing(false).
                pullToRefresh.setRefreshing(true);
                func();
            }
        });


        SwitchMaterial abcccc = findViewById(R.id.abcccc);

        // The isEmpty guard avoids calling equals on a missing value; anything other than "1",
        // including "2", leaves the switch unchecked.
        if (!TextUtils.isEmpty(ShareprefManager.getValue("nresult2",this))) {
            if(ShareprefManager.getValue("nresult2",this).equals("1")){
                // The state is restored before the listener is attached below, so restoring it
                // triggers no toast, topic change or server request.
                abcccc.setChecked(true);
            }
        }
        abcccc.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String result;
            if (isChecked) {
                result = "1";
                // The preference is written at once, before the topic or server result is known,
                // so it follows the switch even if those calls fail.
                ShareprefManager.setValue("nresult2",result,this);
                abcccc.setThumbTintList(ContextCompat.getColorStateList(this, R.color.green));
                abcccc.setTrackTintList(ContextCompat.getColorStateList(this, R.color.green_light));
                Toast.makeText(this, "King Starline Notification is ON", Toast.LENGTH_SHORT).show();
                // The topic change completes asynchronously and its result is only logged; the
                // switch is not reverted if it fails.
                FirebaseMessaging.getInstance().subscribeToTopic("sara7772")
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
                ShareprefManager.setValue("nresult2", result,this);
                abcccc.setThumbTintList(ContextCompat.getColorStateList(this, R.color.grey));
                abcccc.setTrackTintList(ContextCompat.getColorStateList(this, R.color.greeyy));
                Toast.makeText(this, "King Starline Notification is OFF", Toast.LENGTH_SHORT).show();
                FirebaseMessaging.getInstance().unsubscribeFromTopic("sara7772")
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
            // Both branches leave result as "1" or "2", and that value is sent to the server in
            // the 16th positional slot of UpdateSendData.
            api api = RetrofitClient.getRetrofit().create(com.games.sara777.api.api.class);
            String token = ShareprefManager.getValue("TOKEN", this);
            String username = ShareprefManager.getValue("USERNAME", this);
            Call<UpdateResponse> call = api.UPDATE(new UpdateSendData(username, token , new NativeHelper().getIP(), "", "", "", "","","","","","","","","", result,"","",""));
            call.enqueue(new Callback<UpdateResponse>() {
                @Override
                public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> responses) {
                    if (responses.body() == null) {
                        onFailure(call, new HttpException(responses));
                        return;
                    }
                    // Only a failure status is toasted; on success the toggle's own on/off toast
                    // is the only feedback.
                    if(!responses.body().isStatus()){

                        Toast.makeText(MMAPPSStarline.this, responses.body().getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<UpdateResponse> call, Throwable t) {
                    Toast.makeText(MMAPPSStarline.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });
        });

        ImageView back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // CLEAR_TOP returns to an existing main screen and finishes the activities above
                // it, rather than stacking a new one.
                Intent intent = new Intent(MMAPPSStarline.this, MMAPPSMain_Screen.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        TextView put9 = findViewById(R.id.put9);
        TextView put10 = findViewById(R.id.put10);
        TextView put11 = findViewById(R.id.put11);
        TextView put12 = findViewById(R.id.put12);


        // Each row joins two stored values with a hyphen, e.g. star1 and star11 for the first row.
        put9.setText(ShareprefManager.getValue("star1",MMAPPSStarline.this)+"-"+ShareprefManager.getValue("star11",MMAPPSStarline.this));
        put10.setText(ShareprefManager.getValue("star2",MMAPPSStarline.this)+"-"+ShareprefManager.getValue("star22",MMAPPSStarline.this));
        put11.setText(ShareprefManager.getValue("star3",MMAPPSStarline.this)+"-"+ShareprefManager.getValue("star33",MMAPPSStarline.this));
        put12.setText(ShareprefManager.getValue("star4",MMAPPSStarline.this)+"-"+ShareprefManager.getValue("star44",MMAPPSStarline.this));

        LinearLayout wins= findViewById(R.id.wins);
        wins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the history screen with three string extras that choose what it shows: a
                // title, the type "winning" and para "3".
                Intent intent=new Intent(MMAPPSStarline.this, MMAPPSHistory.class);
                intent.putExtra("type","Winning History");
                intent.putExtra("types","winning");
                intent.putExtra("para","3");
                startActivity(intent);
            }
        });

        // First load; the pull listener calls the same method again later.
        func();
    }

    /**
     * Rebuilds the list on each call: sets a fresh vertical layout manager, sends a Dashboard
     * request tagged with this screen's name, and on success installs a new GReferal adapter with
     * the returned games and the "game" extra from the launching intent. Every path hides the
     * progress overlay and stops the refresh spinner.
     */
    private void func() {
        api api = RetrofitClient.getRetrofit().create(com.games.sara777.api.api.class);
        String token = ShareprefManager.getValue("TOKEN", this);
        String username = ShareprefManager.getValue("USERNAME", this);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        RelativeLayout progressBar = findViewById(R.id.progress);

        // The fourth Basic_SendData argument names the calling screen, so the dashboard reply can
        // be specific to this page.
        Call<DashboardResponse> call = api.Dashboard(new Basic_SendData(username, token , new NativeHelper().getIP(), "MMAPPSStarline", ""));
        call.enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (response.body().isStatus()) {

                    // A new adapter replaces the old one on every successful refresh instead of
                    // updating the existing data.
                    GReferal adapter = new GReferal(getBaseContext(),response.body().getGame(),getIntent().getStringExtra("game"));

                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    progressBar.setVisibility(View.GONE);

                } else {
                    progressBar.setVisibility(View.GONE);

                }
                // Runs after both status outcomes; the failure callback stops the spinner
                // separately.
                pullToRefresh.setRefreshing(false);

            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                // Hides the overlay and stops the spinner so a failed refresh does not leave the
                // screen blocked.
                progressBar.setVisibility(View.GONE);
                pullToRefresh.setRefreshing(false);
            }

        });

    }
}
