/*
 * Runs the app's main screen after login: it fetches a dashboard from the server, spreads the
 * reply over the views and shared preferences, and opens other screens from the drawer, tab bar
 * and cards. onCreate wires the click handlers and ends by calling loadDashboard, which sets up
 * the toolbar and drawer and enqueues one Retrofit call whose success callback fills the fields
 * that those handlers read at click time (whatsppvalue, callvalue, website, noticeboard,
 * accountInactive). When the server reports a different version name, the update button leads
 * through startDownload and downloadApk, which queue the APK with DownloadManager and register
 * downloadReceiver. On completion that receiver calls installApk, which hands the file to the
 * installer only if downloadedFilePath finds it and hasSameSignature matches it to this app's
 * signers. downloadApk must run before the receiver and installApk, because they use the manager,
 * id and dialog it stores.
 */
package com.games.sara777;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.games.sara777.MMAPPSAdapter.Referal;
import com.games.sara777.api.RetrofitClient;
import com.games.sara777.api.api;
import com.games.sara777.model.Basic_SendData;
import com.games.sara777.model.DashboardResponse;
import com.games.sara777.storage.ShareprefManager;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Activity holding both the dashboard state filled by the network reply and the self-update state
 * filled by the download path; click handlers read these fields when tapped, not when registered.
 */
public class MMAPPSMain_Screen extends AppCompatActivity {

    /**
     * Pull-to-refresh container: its listener turns the spinner on and reloads, and the spinner is
     * turned off again at the end of onResponse or in onFailure.
     */
    SwipeRefreshLayout pullToRefresh;


    /**
     * Contact number from the latest successful dashboard reply; it stays null until the first
     * reply arrives, and every messaging handler reads it at tap time when building the link.
     */
    String whatsppvalue=null;
    /**
     * Number dialled by the call panel; set from the reply's getCall value in onResponse and read
     * when the panel is tapped.
     */
    String callvalue=null;
    /**
     * Null until the first successful reply, then the "1"/"0" flag that is handed to the game list
     * adapter.
     */
    String accountInactive=null;
    /**
     * Text passed as the "list" extra to the transfer screen; it stays the empty string until a
     * successful reply stores getNotifications into it.
     */
    String noticeboard="";
    /**
     * Assigned in loadDashboard rather than in onCreate; the drawer handlers set up in onCreate
     * only run after onCreate returns, and by then loadDashboard has already assigned it.
     */
    DrawerLayout drawer;
    LinearLayout home,profile,report;
    ImageView home_i,profile_i,report_i;
    TextView home_t,profile_t,report_t;
    /**
     * Three content panels; every tab or drawer handler shows exactly one of them and sets the
     * other two to GONE.
     */
    LinearLayout design1,design2,design3;

    /**
     * Download address taken from the reply's link when the update button is tapped; downloadApk
     * parses it into the DownloadManager request.
     */
    private String apkUrl = "";
    /**
     * Set by downloadApk and used later by installApk and downloadedFilePath, so those two depend
     * on a download having been queued first.
     */
    private DownloadManager downloadManager;
    /**
     * Id returned by enqueue; the receiver compares completion broadcasts against it, and the
     * query and URI lookup use it to find this download.
     */
    private long downloadId;
    /**
     * Non-cancelable dialog shown while the APK downloads; only the receiver dismisses it once the
     * matching id completes.
     */
    private ProgressDialog progressDialog;

    /**
     * Request code passed with the unknown-sources settings screen opened from the update button.
     */
    private static final int REQUEST_PERMISSION = 100; // Permission request code
    /**
     * Site address from the reply; appended to the share text and empty until a reply arrives.
     */
    String website="";

    // Installs the APK once the queued download has finished
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the id extra yields -1, which does not match an id returned by
            // enqueue.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            // Completion broadcasts for any other id are ignored, so only the download queued last
            // by downloadApk leads to an install attempt.
            if (id == downloadId) {
                // The dialog is closed before installApk so it is not left open; this also happens
                // when the download failed, and in that case installApk shows its failure toast.
                progressDialog.dismiss();
                installApk();
                Toast.makeText(context, "Download complete", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Full-screen loading overlay, looked up in loadDashboard and hidden by hideLoader in both
     * callbacks.
     */
    RelativeLayout progressBar;
    /**
     * Image view that Glide fills with the animated loader on each loadDashboard call.
     */
    ImageView loaderGif;
    /**
     * Back asks for confirmation instead of leaving right away: "Yes" finishes the activity, and
     * "No" has a null listener, so it only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        // setCancelable(false) below keeps back presses and outside taps from dismissing the
        // dialog, so the user has to pick one of the two buttons.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage("Are You Sure You Want To Exit ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                })
                .setNegativeButton("No",null);
        AlertDialog dialog=builder.create();
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);


        // Asks for the notification permission with request code 1; the request is asynchronous,
        // so the screen keeps loading whether or not it is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
        }

        pullToRefresh=findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is set explicitly before reloading; onResponse clears it at its end
                // and onFailure clears it on error, so every reload ends with the spinner off.
                pullToRefresh.setRefreshing(true);
                // A refresh repeats all of loadDashboard, including the toolbar, drawer and
                // adapter setup, and not only the network call.
                loadDashboard();
            }
        });

        design1=findViewById(R.id.design1);
        design2=findViewById(R.id.design2);
        design3=findViewById(R.id.design3);

        // Opens a chat with the contact number through a web link. The text is the stored name and
        // "usercall" values. For name Asha and number 98 the text is "My Name is Asha\n My Number
        // is 98", and URLEncoder turns it into My+Name+is+Asha%0A+My+Number+is+98 before it is
        // appended after &text=. onResponse later replaces this handler with one that does the
        // same thing.
        LinearLayout txt = findViewById(R.id.whatsappnewdiv);
        txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String message=
                            "My Name is "+ ShareprefManager.getValue("name",MMAPPSMain_Screen.this)+"\n My Number is "+ ShareprefManager.getValue("usercall",MMAPPSMain_Screen.this);
                    String encodedMessage = URLEncoder.encode(message, "UTF-8");
                    Uri uri = Uri.parse("https://api.whatsapp.com/send?phone="+whatsppvalue+"&text=" + encodedMessage);
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                    PackageManager pm = getPackageManager();
                    // The intent is pinned to the first package name when isAppInstalled finds it;
                    // in every other case it is pinned to the second name.
                    if (isAppInstalled("com.whatsapp", pm)) {
                        sendIntent.setPackage("com.whatsapp");
                        startActivity(sendIntent);
                    } else {
                        sendIntent.setPackage("com.whatsapp.w4b");
                        startActivity(sendIntent);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        });

        // Opens the starline screen; the same tap does this whether or not the dashboard has
        // loaded.
        RelativeLayout starline = findViewById(R.id.starline);
        starline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSMain_Screen.this, MMAPPSStarline.class);
                startActivity(intent);
            }
        });
        // Opens the jackpot screen from the galidesawar card.
        RelativeLayout gali = findViewById(R.id.galidesawar);
        gali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSMain_Screen.this, MMAPPSJackpot.class);
                startActivity(intent);
            }
        });

        // Tab that shows the second panel; section8 in the drawer does the same thing and also
        // closes the drawer.
        LinearLayout b1=findViewById(R.id.b1);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                design1.setVisibility(View.GONE);
                design3.setVisibility(View.GONE);

                design2.setVisibility(View.VISIBLE);
            }
        });

        // Opens the history screen with type "Passbook" and an empty types value, the same extras
        // that section3 in the drawer sends.
        LinearLayout b2=findViewById(R.id.b2);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MMAPPSMain_Screen.this, MMAPPSHistory.class);
                intent.putExtra("type","Passbook");
                intent.putExtra("types","");

                startActivity(intent);
            }
        });

        // Tab that shows the third panel; section2 in the drawer does the same thing and also
        // closes the drawer.
        LinearLayout b3=findViewById(R.id.b3);
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                design1.setVisibility(View.GONE);
                design2.setVisibility(View.GONE);

                design3.setVisibility(View.VISIBLE);
            }
        });

        // Same chat link as the whatsappnewdiv handler, reading the contact number at tap time.
        LinearLayout b4=findViewById(R.id.b4);
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String message=
                            "My Name is "+ ShareprefManager.getValue("name",MMAPPSMain_Screen.this)+"\n My Number is "+ ShareprefManager.getValue("usercall",MMAPPSMain_Screen.this);
                    String encodedMessage = URLEncoder.encode(message, "UTF-8");
                    Uri uri = Uri.parse("https://api.whatsapp.com/send?phone="+whatsppvalue+"&text=" + encodedMessage);
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                    PackageManager pm = getPackageManager();
                    if (isAppInstalled("com.whatsapp", pm)) {
                        sendIntent.setPackage("com.whatsapp");
                        startActivity(sendIntent);
                    } else {
                        sendIntent.setPackage("com.whatsapp.w4b");
                        startActivity(sendIntent);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });

        // This local CardView has the same name as the home field and shadows it inside onCreate;
        // the handler restores the first panel.
        CardView home=findViewById(R.id.homme);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                design2.setVisibility(View.GONE);
                design3.setVisibility(View.GONE);

                design1.setVisibility(View.VISIBLE);
            }
        });

        // Menu button that toggles the drawer from the left (START) edge: it closes the drawer
        // when open and opens it otherwise.
        LinearLayout layout1 = findViewById(R.id.section1);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(drawer.isDrawerOpen(GravityCompat.START))
                {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });


        // The drawer closes before the second panel appears, so the panel is not left hidden
        // behind it.
        LinearLayout layout8 = findViewById(R.id.section8);
        layout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                design1.setVisibility(View.GONE);
                design3.setVisibility(View.GONE);
                drawer.closeDrawer(GravityCompat.START);
                design2.setVisibility(View.VISIBLE);
            }
        });


        // Opens the password screen.
        LinearLayout layout16 = findViewById(R.id.section16);
        layout16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSMain_Screen.this, MMAPPSPassword.class);
                startActivity(intent);
            }
        });

        // Passbook entry in the drawer, with the same extras as the b2 tab.
        LinearLayout layout3 = findViewById(R.id.section3);
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSMain_Screen.this, MMAPPSHistory.class);
                intent.putExtra("type","Passbook");
                intent.putExtra("types","");

                startActivity(intent);
            }
        });


        // Third copy of the chat-link handler, opened from the drawer.
        LinearLayout layout11 = findViewById(R.id.section11);
        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    String message=
                            "My Name is "+ ShareprefManager.getValue("name",MMAPPSMain_Screen.this)+"\n My Number is "+ ShareprefManager.getValue("usercall",MMAPPSMain_Screen.this);
                    String encodedMessage = URLEncoder.encode(message, "UTF-8");
                    Uri uri = Uri.parse("https://api.whatsapp.com/send?phone="+whatsppvalue+"&text=" + encodedMessage);
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                    PackageManager pm = getPackageManager();
                    if (isAppInstalled("com.whatsapp", pm)) {
                        sendIntent.setPackage("com.whatsapp");
                        startActivity(sendIntent);
                    } else {
                        sendIntent.setPackage("com.whatsapp.w4b");
                        startActivity(sendIntent);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        });



        // Drawer entry that closes the drawer and shows the third panel.
        LinearLayout layout2 = findViewById(R.id.section2);
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                design1.setVisibility(View.GONE);
                design2.setVisibility(View.GONE);
                drawer.closeDrawer(GravityCompat.START);
                design3.setVisibility(View.VISIBLE);
            }
        });

        // Opens the how-to-play screen, which can read the "htp" preference that onResponse
        // stores.
        LinearLayout layout10 = findViewById(R.id.section10);
        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSMain_Screen.this, MMAPPSHowPlay.class);
                startActivity(intent);
            }
        });

        // Reads noticeboard at tap time, so a tap before the first reply sends "" as the "list"
        // extra.
        LinearLayout noticeboardsec = findViewById(R.id.noticeboard);
        noticeboardsec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSMain_Screen.this, MMAPPSTransferPoint.class);
                intent.putExtra("list",noticeboard);
                startActivity(intent);
            }
        });

        // Opens the game rates screen.
        LinearLayout layout12 = findViewById(R.id.section12);
        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSMain_Screen.this, MMAPPSGameRates.class);
                startActivity(intent);
            }
        });

        // Opens the in-app web screen.
        LinearLayout layout9 = findViewById(R.id.section9);
        layout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSMain_Screen.this, webactivity.class);
                startActivity(intent);
            }
        });

        // CLEAR_TOP means that when the Notification activity is already in the task, the
        // activities above it are closed and that instance comes forward instead of a new one
        // being stacked.
        LinearLayout layout24 = findViewById(R.id.section24);
        layout24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSMain_Screen.this, Notification.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Shares a fixed message with website appended, so a tap before the first reply shares the
        // text without an address; any exception thrown while building or starting the chooser is
        // swallowed.
        LinearLayout layout13 = findViewById(R.id.section13);
        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT,"My application name");
                    String shareMessage = "I'm Loving Sara777 App\nDownload App Now\nFrom\n";
                    shareMessage += website;
                    shareIntent.putExtra(Intent.EXTRA_TEXT,shareMessage);
                    startActivity(Intent.createChooser(shareIntent,"choose one"));
                }
                catch (Exception e)
                {
                }
            }
        });

        // Logout: TOKEN and USERNAME are blanked, and NEW_TASK with CLEAR_TASK replaces the whole
        // task with the login screen, so back cannot return here. The same three steps run for an
        // inactive account and for a token mismatch.
        LinearLayout layout15 = findViewById(R.id.section15);
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSMain_Screen.this, Logins.class);
                ShareprefManager.setValue("TOKEN","", MMAPPSMain_Screen.this);
                ShareprefManager.setValue("USERNAME","", MMAPPSMain_Screen.this);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        // The six history cards come in pairs: bid lists use types "bid", "sbid" and "gbid", and
        // charts use market "1", "2" and "3" with the names MARKET, STARLINE and JACKPOT.
        MaterialCardView historybutton1 = findViewById(R.id.historybutton1);
        historybutton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSMain_Screen.this, MMAPPSHistory.class);
                intent.putExtra("type","Bid History");
                intent.putExtra("types","bid");

                startActivity(intent);
            }
        });
        // Chart for market "1"; the name extra carries the label that goes with the number.
        MaterialCardView historybutton2 = findViewById(R.id.historybutton2);
        historybutton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSMain_Screen.this, MMAPPSChart.class);
                intent.putExtra("market","1");
                intent.putExtra("name","MARKET");

                startActivity(intent);
            }
        });

        // Starline bid history uses types "sbid".
        MaterialCardView historybutton3 = findViewById(R.id.historybutton3);
        historybutton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSMain_Screen.this, MMAPPSHistory.class);
                intent.putExtra("type","King Starline Bid History");
                intent.putExtra("types","sbid");


                startActivity(intent);
            }
        });
        // Chart for market "2", labelled STARLINE.
        MaterialCardView historybutton4 = findViewById(R.id.historybutton4);
        historybutton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSMain_Screen.this, MMAPPSChart.class);
                intent.putExtra("market","2");
                intent.putExtra("name","STARLINE");

                startActivity(intent);
            }
        });

        // Jackpot bid history uses types "gbid".
        MaterialCardView historybutton5 = findViewById(R.id.historybutton5);
        historybutton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSMain_Screen.this, MMAPPSHistory.class);
                intent.putExtra("type","King Jackpot Bid History");
                intent.putExtra("types","gbid");

                startActivity(intent);
            }
        });

        // Chart for market "3", labelled JACKPOT.
        MaterialCardView historybutton6 = findViewById(R.id.historybutton6);
        historybutton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSMain_Screen.this, MMAPPSChart.class);
                intent.putExtra("market","3");
                intent.putExtra("name","JACKPOT");

                startActivity(intent);
            }
        });

        // Deposit and withdraw histories reuse the history screen and differ only in the type
        // title and the types key, "deposit" or "withdraw".
        MaterialCardView cardDepositHistory = findViewById(R.id.cardDepositHistory);
        cardDepositHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSMain_Screen.this, MMAPPSHistory.class);
                intent.putExtra("type","Fund Deposit History");
                intent.putExtra("types","deposit");

                startActivity(intent);
            }
        });
        MaterialCardView cardWithdrawHistory = findViewById(R.id.cardWithdrawHistory);
        cardWithdrawHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSMain_Screen.this, MMAPPSHistory.class);
                intent.putExtra("type","Fund Withdraw History");
                intent.putExtra("types","withdraw");

                startActivity(intent);
            }
        });

        // Opens the add-points screen; the rules layout opens the same screen once a reply has
        // arrived.
        MaterialCardView cardAddFund = findViewById(R.id.cardAddFund);
        cardAddFund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSMain_Screen.this, MMAPPSAddPoint.class);
                startActivity(intent);
            }
        });

        // Opens the withdraw screen, which can read the limit keys stored from the first data
        // entry.
        MaterialCardView cardWithdrawFund = findViewById(R.id.cardWithdrawFund);
        cardWithdrawFund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSMain_Screen.this, MMAPPSWithdrawPoint.class);
                startActivity(intent);
            }
        });

        // Opens the bank details screen.
        MaterialCardView cardAddBank = findViewById(R.id.cardAddBank);
        cardAddBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSMain_Screen.this, MMAPPSBank.class);
                startActivity(intent);
            }
        });


        // Called last so that the drawer, the loader and every static handler are in place before
        // the first request goes out.
        loadDashboard();

    }

    /**
     * Rebuilds the toolbar, drawer toggle and list layout on each call and then posts the
     * dashboard request; the views are filled only in the callbacks, on the main thread.
     */
    private void loadDashboard() {

        loaderGif = findViewById(R.id.loaderGif);
        // Glide plays the animated loader drawable in loaderGif; this is redone on every refresh.
        Glide.with(this).asGif().load(R.drawable.loader).into(loaderGif);

        // The token and user name saved at login are sent with the request; after a logout both
        // are the empty string.
        String token=ShareprefManager.getValue("TOKEN",MMAPPSMain_Screen.this);
        String username=ShareprefManager.getValue("USERNAME", MMAPPSMain_Screen.this);

        RecyclerView recyclerView=findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        // VERTICAL is a static constant, here reached through the instance, so the game list
        // scrolls top to bottom.
        layoutManager.setOrientation(layoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        LinearLayout layout=findViewById(R.id.navs);

        progressBar = findViewById(R.id.progress);

        CardView view = findViewById(R.id.addmoney);


        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // getSupportActionBar is non-null right after setSupportActionBar, and the title is hidden
        // so only the custom views show.
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        drawer=findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle=new ActionBarDrawerToggle(
                this,
                drawer,
                myToolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        // With the drawer indicator turned off, the toggle no longer opens the drawer from the
        // navigation icon, which is why an explicit navigation click listener is set below.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setHomeAsUpIndicator(R.drawable.menunew_new);
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(android.R.color.black));
        // syncState applies the custom menu icon; the arrow colour is set to black before that.
        toggle.syncState();

        drawer.addDrawerListener(toggle);
        // Toolbar navigation tap toggles the drawer, closing it when open and opening it
        // otherwise.
        myToolbar.setNavigationOnClickListener(v -> {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                drawer.openDrawer(GravityCompat.START);
            }
        });

        // Close icon inside the drawer; it does nothing when the drawer is already closed.
        ImageView cancels = findViewById(R.id.cancels);
        cancels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(drawer.isDrawerOpen(GravityCompat.START))
                {
                    drawer.closeDrawer(GravityCompat.START);
                }
            }
        });



        // Builds the api interface from the shared Retrofit instance on each load.
        api apis = RetrofitClient.getRetrofit().create(api.class);

        TextView names = findViewById(R.id.names);
        TextView numbers = findViewById(R.id.numbers);



        // The device's ANDROID_ID is sent as the last field of the request body.
        String androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // The request body holds, in order, user name, token, the value from
        // NativeHelper().getIP(), an empty string and the ANDROID_ID.
        Call<DashboardResponse> call=apis.Dashboard(new Basic_SendData(username,token,new NativeHelper().getIP(),"",androidId));
        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so they may change views directly.
        call.enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                // A null body means a non-2xx status or an empty reply; wrapping it in an
                // HttpException sends it down onFailure, so the loader and spinner are still
                // reset.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // status true is the success path, which fills the screen and preferences; status
                // false goes to the message check at the end.
                if(response.body().isStatus())
                {
                    noticeboard=response.body().getNotifications();

                    // These values are stored for other screens, which read them from the
                    // preferences and not from this activity.
                    ShareprefManager.setValue("wbalance", response.body().getWbalance(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("wterms", response.body().getWterms(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("gatewaynew", response.body().getGatewaynew(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("website", response.body().getWebsite(), MMAPPSMain_Screen.this);

                    ShareprefManager.setValue("nresult1", response.body().getResult1(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("nresult2", response.body().getResult2(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("nresult3", response.body().getResult3(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("nresult", response.body().getResult(), MMAPPSMain_Screen.this);

                    // A non-empty getDigit4 shows a one-time popup with getDigit3 as the title and
                    // getDigit4 rendered as HTML. The "" + concatenation turns a null title into
                    // the text "null", and the dialog cannot be cancelled, so OK is the only way
                    // to close it.
                    if(!TextUtils.isEmpty(response.body().getDigit4()))
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MMAPPSMain_Screen.this);
                        builder.setTitle(""+response.body().getDigit3());
                        builder.setMessage(Html.fromHtml(""+response.body().getDigit4()));
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setCancelable(false);

                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }


                    // Lookups made inside the callback so they act on the current layout.
                    final LinearLayout wallet = findViewById(R.id.rules);

                    LinearLayout layout=findViewById(R.id.extraa);
                    TextView txt=findViewById(R.id.points);
                    // Account state text, compared below against two exact spellings.
                    String accountstatus=response.body().getAccount();
                    // Default flag value for an active account.
                    String inactive="0";
                    // Updated here so the share handler includes the address.
                    website=response.body().getWebsite();
                    SwitchMaterial material=findViewById(R.id.abcccc);

                    // The counter card is made visible only when getCountervalue is non-empty; no
                    // code here hides it again, so an empty value on a later refresh leaves it
                    // showing.
                    CardView linearLayout = findViewById(R.id.counter);
                    TextView rahull = findViewById(R.id.rahull);
                    // Shows the referral count; the "" + concatenation prints "null" if the value
                    // is absent.
                    rahull.setText(""+response.body().getRefers());
                    if(!TextUtils.isEmpty(response.body().getCountervalue()))
                    {
                        TextView countertext = findViewById(R.id.countervalue);
                        countertext.setText(""+response.body().getCountervalue());
                        linearLayout.setVisibility(View.VISIBLE);
                    }


                    // The handler keeps this reply, so a tap passes this reply's notification
                    // list, cast to Serializable, as the "list" extra; a later refresh replaces
                    // the handler.
                    RelativeLayout noti = findViewById(R.id.yogesh);
                    noti.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MMAPPSMain_Screen.this, transfernotification.class);
                            intent.putExtra("list",(Serializable) response.body().getNotificationss());
                            startActivity(intent);
                        }
                    });

                    // Offer an update when the server reports a different version
                    try {
                        // Reads this app's own versionName for the comparison below.
                        PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        String userVersion = pInfo.versionName;
                        // An empty server version skips the update check entirely.
                        if (!TextUtils.isEmpty(response.body().getVersions())) {

                            // Plain string inequality, not an ordering. With installed "2.0" and
                            // server "1.9" the strings differ, so the update panel still appears;
                            // "1.10" against "1.1" also counts as different.
                            if (!response.body().getVersions().equals(userVersion)) {
                                RelativeLayout updatediv = findViewById(R.id.updatediv);
                                TextView updatetext1 = findViewById(R.id.updatetext1);
                                TextView updatetext2 = findViewById(R.id.updatetext2);
                                TextView updatebutton = findViewById(R.id.updatebutton);
                                TextView refresh = findViewById(R.id.refresh);

                                // Once shown, the panel is not hidden again by any code here, even
                                // if a later refresh returns the same version.
                                updatediv.setVisibility(View.VISIBLE);
                                updatetext1.setText("Current Version is : "+userVersion);
                                updatetext2.setText("New Version is : "+response.body().getVersions());


                                updatebutton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A non-empty link starts the in-app download; an empty
                                        // link opens the website in a browser instead.
                                        if (!TextUtils.isEmpty(response.body().getLink())) {
                                            apkUrl=response.body().getLink();
                                            // From API 26 an app needs the per-app unknown-sources
                                            // grant to launch installs. Without it, the settings
                                            // screen for this package opens and the click returns
                                            // without downloading, so the user taps update again
                                            // after granting.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
                                                Toast.makeText(MMAPPSMain_Screen.this, "Allow Permission For App Update", Toast.LENGTH_SHORT).show();
                                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
                                                startActivityForResult(intent, REQUEST_PERMISSION);
                                                return;
                                            }
                                            // Reached only when a link exists and the install
                                            // grant is present or not needed on that API level.
                                            startDownload();
                                        } else {
                                            // Open the website if the link is not available
                                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.body().getWebsite()));
                                            startActivity(browserIntent);
                                        }
                                    }
                                });

                                refresh.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Restarts the screen with a copy of its starting intent.
                                        // With CLEAR_TOP and no SINGLE_TOP flag, the running
                                        // instance is finished and a fresh one is created.
                                        Intent intent = new Intent(getIntent());
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }


                    } catch (PackageManager.NameNotFoundException e) {
                        // Only thrown when looking up this app's own package fails; the rest of
                        // the success path still runs.
                        e.printStackTrace();
                    }

                    // Only "Inactive" and "inactive" match; any other casing counts as active. The
                    // logout steps match those of the section15 handler.
                    if(accountstatus.equals("Inactive") || accountstatus.equals("inactive"))
                    {
                        Intent intent = new Intent(MMAPPSMain_Screen.this, Logins.class);
                        ShareprefManager.setValue("TOKEN","", MMAPPSMain_Screen.this);
                        ShareprefManager.setValue("USERNAME","", MMAPPSMain_Screen.this);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        // inactive ends up as "1" for such an account and "0" otherwise, and
                        // reaches the game list adapter through accountInactive.
                        inactive="1";
                    }

                    // Stored for the adapter created below.
                    accountInactive=inactive;

                    // The name is saved first and then read back from the preferences for the
                    // drawer header.
                    ShareprefManager.setValue("name", response.body().getName(), MMAPPSMain_Screen.this);
                    txt.setText(response.body().getWallet());
                    names.setText(""+ShareprefManager.getValue("name", MMAPPSMain_Screen.this));
                    // Shows the login user name read at the start of this call.
                    numbers.setText(""+username);

                    final TextView mtext = findViewById(R.id.mtext);
                    // Selection is what lets a TextView with marquee ellipsizing scroll its text.
                    mtext.setSelected(true);

                    // An empty notification hides the ticker; no later call sets it visible again,
                    // so it stays hidden even when a later refresh returns text.
                    if(TextUtils.isEmpty(response.body().getNotification()))
                    {
                        mtext.setVisibility(View.GONE);
                    }
                    else {
                        mtext.setText(response.body().getNotification());
                    }


                    // A new adapter is built on every successful load from the game list and the
                    // flag, replacing the previous one; it receives the base context rather than
                    // the activity.
                    Referal adapter = new Referal(MMAPPSMain_Screen.this.getBaseContext(),response.body().getGame(),accountInactive);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // Declares that item changes do not change the RecyclerView's own size, so it
                    // can skip re-measuring itself.
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());

                    // Updating the field here changes the number used by all the messaging
                    // handlers, including the ones set in onCreate.
                    whatsppvalue=response.body().getWhatsapp();

                    TextView whatsappnew = findViewById(R.id.whatsappnew);
                    whatsappnew.setText(""+whatsppvalue);

                    LinearLayout whatsappnewdiv = findViewById(R.id.whatsappnewdiv);
                    // Replaces the handler set in onCreate with the same behaviour.
                    whatsappnewdiv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                String message=
                                        "My Name is "+ ShareprefManager.getValue("name",MMAPPSMain_Screen.this)+"\n My Number is "+ ShareprefManager.getValue("usercall",MMAPPSMain_Screen.this);
                                String encodedMessage = URLEncoder.encode(message, "UTF-8");
                                Uri uri = Uri.parse("https://api.whatsapp.com/send?phone="+whatsppvalue+"&text=" + encodedMessage);
                                Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                                PackageManager pm = getPackageManager();
                                if (isAppInstalled("com.whatsapp", pm)) {
                                    sendIntent.setPackage("com.whatsapp");
                                    startActivity(sendIntent);
                                } else {
                                    sendIntent.setPackage("com.whatsapp.w4b");
                                    startActivity(sendIntent);
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    });


                    callvalue = response.body().getCall();

                    TextView callnew = findViewById(R.id.callnew);
                    callnew.setText(""+callvalue);

                    // With CALL_PHONE granted, ACTION_CALL dials at once. Otherwise the permission
                    // is requested with code 1 and this tap places no call, so the user must tap
                    // again after granting.
                    LinearLayout callss = findViewById(R.id.callnewdiv);
                    callss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_CALL);
                            i.setData(Uri.parse("tel:" + callvalue));
                            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED){
                                startActivity(i);
                            }
                            else {
                                requestPermissions(new String[]{Manifest.permission.CALL_PHONE},1);
                            }
                        }
                    });


                    // The rules layout opens the add-points screen.
                    wallet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MMAPPSMain_Screen.this,MMAPPSAddPoint.class );
                            startActivity(intent);
                        }
                    });

                    // The video, payment, contact and rate values below are stored under fixed
                    // keys, each overwriting what the previous load saved.
                    ShareprefManager.setValue("video1", response.body().getVideo1(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("video2", response.body().getVideo2(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("video3", response.body().getVideo3(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("video4", response.body().getVideo4(), MMAPPSMain_Screen.this);

                    ShareprefManager.setValue("razorpay", response.body().getRazorpay(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("usercall", response.body().getUsercall(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("upi", response.body().getPaytm(), MMAPPSMain_Screen.this);


                    // Values from the first entry of the data list are stored under short keys;
                    // only element 0 is read.
                    ShareprefManager.setValue("MB", response.body().getData().get(0).getMbt(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("MAB", response.body().getData().get(0).getMabt(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("WOPEN", response.body().getData().get(0).getWot(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("WCLOSE", response.body().getData().get(0).getWct(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("MW", response.body().getData().get(0).getMw(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("MAW", response.body().getData().get(0).getMaw(), MMAPPSMain_Screen.this);


                    // The wallet text is also shown in the points view above.
                    ShareprefManager.setValue("wallet", response.body().getWallet(), MMAPPSMain_Screen.this);

                    ShareprefManager.setValue("MD", response.body().getData().get(0).getMd(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("MDA", response.body().getData().get(0).getMad(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("MT", response.body().getData().get(0).getMt(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("MAT", response.body().getData().get(0).getMat(), MMAPPSMain_Screen.this);

                    // Paired keys, such as digit1 and digit11, are filled from the matching pair
                    // of getters.
                    ShareprefManager.setValue("digit1", response.body().getDigit1(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("digit2", response.body().getDigit2(), MMAPPSMain_Screen.this);

                    ShareprefManager.setValue("digit11", response.body().getDigit11(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("digit22", response.body().getDigit22(), MMAPPSMain_Screen.this);

                    ShareprefManager.setValue("panna1", response.body().getPanna1(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("panna11", response.body().getPanna11(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("panna2", response.body().getPanna2(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("panna22", response.body().getPanna22(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("panna3", response.body().getPanna3(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("panna33", response.body().getPanna33(), MMAPPSMain_Screen.this);


                    ShareprefManager.setValue("sangam1", response.body().getSangam1(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("sangam2", response.body().getSangam2(), MMAPPSMain_Screen.this);


                    ShareprefManager.setValue("sangam11", response.body().getSangam11(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("sangam22", response.body().getSangam22(), MMAPPSMain_Screen.this);


                    ShareprefManager.setValue("digit5", response.body().getDigit5(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("digit55", response.body().getDigit55(), MMAPPSMain_Screen.this);


                    ShareprefManager.setValue("star1", response.body().getStar1(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("star11", response.body().getStar11(), MMAPPSMain_Screen.this);

                    ShareprefManager.setValue("star2", response.body().getStar2(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("star22", response.body().getStar22(), MMAPPSMain_Screen.this);

                    ShareprefManager.setValue("star3", response.body().getStar3(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("star33", response.body().getStar33(), MMAPPSMain_Screen.this);

                    ShareprefManager.setValue("star4", response.body().getStar4(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("star44", response.body().getStar44(), MMAPPSMain_Screen.this);


                    ShareprefManager.setValue("htp", response.body().getHtp(), MMAPPSMain_Screen.this);


                    ShareprefManager.setValue("notification1", response.body().getNotification1(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("notification2", response.body().getNotification2(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("extra1", response.body().getExtra1(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("extra2", response.body().getExtra2(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("call2", response.body().getCall2(), MMAPPSMain_Screen.this);
                    // The "call" key stores the same getCall value that callvalue holds.
                    ShareprefManager.setValue("call", response.body().getCall(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("email", response.body().getEmail(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("whatsapp", response.body().getWhatsapp(), MMAPPSMain_Screen.this);
                    // The name is written a second time with the same value stored earlier in this
                    // callback.
                    ShareprefManager.setValue("name", response.body().getName(), MMAPPSMain_Screen.this);

                    ShareprefManager.setValue("useremail", response.body().getUseremail(), MMAPPSMain_Screen.this);
                    // The "Notification" key stores the same getNotifications text that the
                    // noticeboard field holds.
                    ShareprefManager.setValue("Notification", response.body().getNotifications(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("notification123", response.body().getNotification123(), MMAPPSMain_Screen.this);


                    // Payee details come from the first entry of the payment list only.
                    ShareprefManager.setValue("payname", response.body().getPayment().get(0).getAhn(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("payupi", response.body().getPayment().get(0).getUpi(), MMAPPSMain_Screen.this);
                    ShareprefManager.setValue("paymc", response.body().getPayment().get(0).getAn(), MMAPPSMain_Screen.this);

                    // On the success path the loader is hidden only here, after all the preference
                    // writes.
                    hideLoader();
                }
                else {
                    // Only the exact message "Token Not Match" forces a logout; any other failure
                    // message only hides the loader and shows nothing to the user.
                    if(response.body().getMessage().equals("Token Not Match"))
                    {
                        Intent intent = new Intent(MMAPPSMain_Screen.this, Logins.class);
                        ShareprefManager.setValue("TOKEN","", MMAPPSMain_Screen.this);
                        ShareprefManager.setValue("USERNAME","", MMAPPSMain_Screen.this);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                    hideLoader();
                }
                // Clears the spinner for both status branches; null bodies already went through
                // onFailure.
                pullToRefresh.setRefreshing(false);
            }

            // On a network failure or an HTTP error status, only the loader and spinner are reset;
            // no stored values change.
            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                hideLoader();
                pullToRefresh.setRefreshing(false);
            }
        });
    }
    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot see, which maps to
     * false. On Android 11 and later the lookup only sees packages this app is allowed to query,
     * so a package it may not query also reads as not installed.
     */
    private boolean isAppInstalled(String packageName, PackageManager packageManager) {
        try {

            // Check if the app is installed by retrieving its package info
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shows the loader overlay; progressBar is assigned in loadDashboard.
     */
    private void showLoader() {

        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Called from both callbacks, after loadDashboard has assigned progressBar.
     */
    private void hideLoader() {

        progressBar.setVisibility(View.GONE);
    }

    /**
     * Entry point from the update button; it does no checks of its own and goes straight to the
     * download.
     */
    private void startDownload() {
        downloadApk();
    }

    /**
     * Queues the download, shows the blocking dialog and registers the completion receiver; these
     * steps set the state that the receiver and installApk later rely on.
     */
    private void downloadApk() {
        // Download the APK using DownloadManager
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // apkUrl must already hold the link from the reply.
        Uri uri = Uri.parse(apkUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle("Downloading APK");
        request.setDescription("Please wait...");
        // VISIBILITY_VISIBLE shows a system notification while the download runs.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // Saves into this app's own external files directory under Downloads, with the name
        // Matka.apk; installApk queries the stored location instead of rebuilding this path.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "Matka.apk");

        // Only this id is acted on by the receiver.
        downloadId = downloadManager.enqueue(request);

        // Show progress dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("SARA 777 Update");
        progressDialog.setMessage("Download in progress...");
        // The dialog cannot be dismissed by the user; it closes when the receiver sees the
        // matching completion broadcast, which also arrives when the download fails.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Register download receiver
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * The install runs only when all three checks pass: the download has a content URI, its local
     * path is known, and its signers match this app. A failed download gives a null URI and ends
     * at the toast.
     */
    private void installApk() {

        Log.d("aaaaaaaaaaaaa","aaaaaaaaaaaaaa");
        // getUriForDownloadedFile returns null when the download did not succeed.
        Uri apkUri = downloadManager.getUriForDownloadedFile(downloadId);
        Log.d("aaaaaaaaaaaaa","bbbbbbbbbbb"+apkUri);

        String apkPath = downloadedFilePath();
        if (apkUri != null && apkPath != null && hasSameSignature(apkPath)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The package-archive MIME type routes the view intent to the system installer.
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Lets the installer read the DownloadManager content URI, which it could not open
            // otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Failed to retrieve APK", Toast.LENGTH_SHORT).show();
        }
    }

    private String downloadedFilePath() {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return null;
        }
        try {
            // Filtering by one id yields at most one row, so only the first row is read.
            if (cursor.moveToFirst()) {
                String localUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                if (localUri != null) {
                    return Uri.parse(localUri).getPath();
                }
            }
        } finally {
            // The finally block closes the cursor on every path out of the try, including the
            // early return with the path.
            cursor.close();
        }
        return null;
    }

    /**
     * Returns true only when the archive's package name equals this app's and its set of signers
     * equals this app's set. Example: own {A} against archive {A} gives true, archive {A, B} gives
     * false, and own {A, B} against archive {B, A} gives true, because HashSet ignores order.
     */
    private boolean hasSameSignature(String archivePath) {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo own;
            PackageInfo archive;
            Signature[] ownSigners;
            Signature[] archiveSigners;
            // From API 28 the signing-certificate flag and signingInfo are used; older releases
            // use the GET_SIGNATURES flag and the signatures array.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                archive = pm.getPackageArchiveInfo(archivePath, PackageManager.GET_SIGNING_CERTIFICATES);
                // An unparsable archive, or missing signing info on either side, counts as a
                // mismatch.
                if (archive == null || archive.signingInfo == null || own.signingInfo == null) {
                    return false;
                }
                // getApkContentsSigners gives the certificates that signed the APK contents.
                ownSigners = own.signingInfo.getApkContentsSigners();
                archiveSigners = archive.signingInfo.getApkContentsSigners();
            } else {
                own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
                archive = pm.getPackageArchiveInfo(archivePath, PackageManager.GET_SIGNATURES);
                // getPackageArchiveInfo returns null when the file cannot be parsed as an APK.
                if (archive == null) {
                    return false;
                }
                ownSigners = own.signatures;
                archiveSigners = archive.signatures;
            }
            // A different package name, a null signer array, or an archive with no signers rejects
            // the install before the sets are compared.
            if (!getPackageName().equals(archive.packageName)
                    || ownSigners == null || archiveSigners == null || archiveSigners.length == 0) {
                return false;
            }
            // Signature equality compares the certificate bytes, so duplicate entries collapse and
            // only the distinct certificates count.
            return new HashSet<>(Arrays.asList(ownSigners)).equals(new HashSet<>(Arrays.asList(archiveSigners)));
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown only when this app's own package cannot be looked up; it is treated as a
            // mismatch.
            return false;
        }
    }



}
