/*
 * Builds the wallet screen: it shows two stored balances and wires each tile, card and icon to
 * another screen. All the work happens in onCreate, which reads the stored values once, so the
 * balances on screen change only when the activity is created again. Several views get a click
 * listener twice, and a view keeps only one, so the registrations lower down are the ones a tap
 * runs. History rows open MMAPPSHistory with extras naming the list, while navigation tiles use
 * intent flags to reuse or reset the back stack. isAppInstalled supports the message-sending
 * handler by probing the package manager.
 */
package com.games.sara777;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.games.sara777.storage.ShareprefManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MMAPPSWallet extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        RelativeLayout b1=findViewById(R.id.b1);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With CLEAR_TOP, if a bidd instance is already in this task, the activities above
                // it, including this wallet, are finished and that instance comes forward instead
                // of a second copy stacking up.
                Intent intent = new Intent(MMAPPSWallet.this,bidd.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear the activity from the backstack
                startActivity(intent);
            }
        });
        RelativeLayout b2=findViewById(R.id.b2);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This starts this same class again with CLEAR_TOP; under the standard launch mode
                // the running instance is finished and recreated, so onCreate re-reads both
                // balances from preferences.
                Intent intent = new Intent(MMAPPSWallet.this,MMAPPSWallet.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear the activity from the backstack
                startActivity(intent);
            }
        });
        CardView hommm=findViewById(R.id.homme);
        hommm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NEW_TASK together with CLEAR_TASK empties the whole task first, so the main
                // screen becomes its only activity and Back from it leaves the app rather than
                // returning here.
                Intent intent = new Intent(MMAPPSWallet.this,MMAPPSMain_Screen.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); // Clear the activity from the backstack
                startActivity(intent);
            }
        });
        RelativeLayout b3=findViewById(R.id.b3);
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSWallet.this,activityfund.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear the activity from the backstack
                startActivity(intent);
            }
        });
        RelativeLayout b4=findViewById(R.id.b4);
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The stored number goes into the URL as it is, without encoding; only the message
                // text below is URL-encoded.
                String whatsppvalue= ShareprefManager.getValue("whatsapp", MMAPPSWallet.this);

                try {
                    // The message joins the stored name and usercall values with a newline, and
                    // UTF-8 URL encoding below keeps the spaces and the line break intact inside
                    // the query string.
                    String message = "My Name is " + ShareprefManager.getValue("name", MMAPPSWallet.this) + "\n My Number is " + ShareprefManager.getValue("usercall", MMAPPSWallet.this);


                    Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + whatsppvalue + "&text=" + URLEncoder.encode(message, "UTF-8"));


                    // An ACTION_VIEW intent on the send link; fixing the package below makes that
                    // messenger handle it instead of a browser or a chooser.
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);


                    // Use WhatsApp if installed, otherwise WhatsApp Business
                    PackageManager packageManager = getPackageManager();
                    // Only the standard package is probed; the fallback package is set without a
                    // check of its own.
                    if (isAppInstalled("com.whatsapp", packageManager)) {
                        sendIntent.setPackage("com.whatsapp");
                        startActivity(sendIntent);
                    } else {
                        sendIntent.setPackage("com.whatsapp.w4b");
                        startActivity(sendIntent);
                    }
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java platform must support, so this branch is
                    // reachable only in theory.
                    e.printStackTrace();
                }
            }
        });

        // Both balances come straight from stored strings and get a rupee prefix; nothing is
        // parsed or formatted, so the text is exactly what was saved under wallet and wbalance.
        String wallet = ShareprefManager.getValue("wallet", MMAPPSWallet.this);
        TextView wallets = findViewById(R.id.text);
        wallets.setText("₹ " + wallet);
        String wallets2 = "₹ " + ShareprefManager.getValue("wbalance", MMAPPSWallet.this);
        TextView textss=findViewById(R.id.textss);
        textss.setText(wallets2);
        ImageView back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only CLEAR_TOP is set here, unlike the home card: if a main screen is already
                // lower in the task, everything above it, this wallet included, is finished;
                // otherwise a new main screen is pushed on top.
                Intent intent = new Intent(MMAPPSWallet.this,MMAPPSMain_Screen.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear the activity from the backstack
                startActivity(intent);
            }
        });
        // This lookup and the next use the same card4 id, so both return the same view, and the
        // second setOnClickListener replaces this one; taps on that card open the withdraw screen.
        LinearLayout card2=findViewById(R.id.card4);
        card2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSWallet.this,MMAPPSAddPoint.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear the activity from the backstack
                startActivity(intent);
            }
        });
        LinearLayout card4=findViewById(R.id.card4);
        card4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSWallet.this,MMAPPSWithdrawPoint.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear the activity from the backstack
                startActivity(intent);
            }
        });
        LinearLayout layout6=findViewById(R.id.section7);
        layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four history rows differ only in their extras: type carries a label string,
                // types carries winning, bid, deposit or withdraw, and para is "0" in each. No
                // flags are set, so the history screen stacks above this one and Back returns
                // here.
                Intent intent = new Intent(MMAPPSWallet.this,MMAPPSHistory.class);
                intent.putExtra("type","Winning History");
                intent.putExtra("types","winning");
                intent.putExtra("para","0");
                startActivity(intent);
            }
        });
        LinearLayout layout8=findViewById(R.id.section8);
        layout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSWallet.this,MMAPPSHistory.class);
                intent.putExtra("type","Bid History");
                intent.putExtra("types","bid");
                intent.putExtra("para","0");
                startActivity(intent);
            }
        });
        LinearLayout addhis=findViewById(R.id.addhis);
        addhis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSWallet.this,MMAPPSHistory.class);
                intent.putExtra("type","Add Fund History");
                intent.putExtra("types","deposit");
                intent.putExtra("para","0");
                startActivity(intent);
            }
        });
        LinearLayout withdrawh=findViewById(R.id.withdrawh);
        withdrawh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSWallet.this,MMAPPSHistory.class);
                intent.putExtra("type","Withdraw History");
                intent.putExtra("types","withdraw");
                intent.putExtra("para","0");
                startActivity(intent);
            }
        });

        // From here, listeners are set again on b1, b3, b4, b2 and the home card; each call
        // replaces the listener set earlier on the same view, so these are the handlers that run.
        RelativeLayout b11=findViewById(R.id.b1);
        b11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSWallet.this,bidd.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear the activity from the backstack
                startActivity(intent);
            }
        });
        RelativeLayout b333=findViewById(R.id.b3);
        b333.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSWallet.this,activityfund.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear the activity from the backstack
                startActivity(intent);
            }
        });
        // On b4 this replaces the messaging handler, so a tap opens the game rates screen with
        // CLEAR_TOP.
        RelativeLayout b444=findViewById(R.id.b4);
        b444.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSWallet.this,MMAPPSGameRates.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear the activity from the backstack
                startActivity(intent);
            }
        });
        RelativeLayout b222=findViewById(R.id.b2);
        b222.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSWallet.this,MMAPPSWallet.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear the activity from the backstack
                startActivity(intent);
            }
        });
        CardView hommme=findViewById(R.id.homme);
        hommme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MMAPPSWallet.this,MMAPPSMain_Screen.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); // Clear the activity from the backstack
                startActivity(intent);
            }
        });

    }

    // Checks whether a package is installed
    private boolean isAppInstalled(String packageName, PackageManager packageManager) {
        try {
            // getPackageInfo throws NameNotFoundException for a package the package manager cannot
            // see, so a normal return means the package is found; the returned info and the
            // activity detail asked for by GET_ACTIVITIES are never read.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
