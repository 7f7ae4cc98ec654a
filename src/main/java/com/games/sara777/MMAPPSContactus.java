/*
 * Shows the contact values saved in shared preferences and wires four icons to act on them. Two
 * icons place a direct phone call to the "call" or "call2" number, one opens an email chooser for
 * the saved address, and one opens a WhatsApp chat whose text carries the user's own saved number.
 * Each handler reads its preference again at click time and does not use the shown text, so it
 * acts on the value saved at that moment. isAppInstalled picks which WhatsApp package the chat
 * intent is pinned to.
 */
package com.games.sara777;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.games.sara777.storage.ShareprefManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MMAPPSContactus extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus);

        TextView call = findViewById(R.id.call);
        TextView call2 = findViewById(R.id.call2);
        TextView email = findViewById(R.id.email);
        TextView whatsapp = findViewById(R.id.whatsapp);

        // The labels are filled once in onCreate and are not refreshed while the screen stays
        // open.
        call.setText(ShareprefManager.getValue("call",MMAPPSContactus.this));
        call2.setText(ShareprefManager.getValue("call2",MMAPPSContactus.this));
        email.setText(ShareprefManager.getValue("email",MMAPPSContactus.this));

        whatsapp.setText(ShareprefManager.getValue("whatsapp",MMAPPSContactus.this));

        ImageView img1 = findViewById(R.id.img1);
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null saved number makes the tap do nothing at all.
                if(!TextUtils.isEmpty(ShareprefManager.getValue("call",MMAPPSContactus.this))) {
                    Intent i = new Intent(Intent.ACTION_CALL);
                    i.setData(Uri.parse("tel:" + ShareprefManager.getValue("call", MMAPPSContactus.this)));

                    // ACTION_CALL dials with no confirmation and needs CALL_PHONE. Without it,
                    // only the permission request with code 1 runs and no call starts, and this
                    // class has no result handler, so the user must tap again after granting.
                    if (ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.CALL_PHONE)
                            == PackageManager.PERMISSION_GRANTED) {
                        startActivity(i);
                    } else {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                    }
                }
            }
        });

        ImageView img2 = findViewById(R.id.img2);
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the first icon, but for the number saved under "call2".
                if(!TextUtils.isEmpty(ShareprefManager.getValue("call2",MMAPPSContactus.this))) {
                    Intent i = new Intent(Intent.ACTION_CALL);
                    i.setData(Uri.parse("tel:" + ShareprefManager.getValue("call2", MMAPPSContactus.this)));

                    if (ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.CALL_PHONE)
                            == PackageManager.PERMISSION_GRANTED) {
                        startActivity(i);
                    } else {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                    }
                }
            }
        });

        ImageView img3 = findViewById(R.id.img3);
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(ShareprefManager.getValue("email",MMAPPSContactus.this))) {
                    // Uri.fromParts puts the address in the scheme-specific part and encodes it,
                    // and ACTION_SENDTO with a mailto URI is answered by email apps.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                            Uri.fromParts(
                                    "mailto", "" + ShareprefManager.getValue("email",MMAPPSContactus.this), null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "2131689499");
                    // A null title gives the chooser the system's default heading.
                    startActivity(Intent.createChooser(emailIntent, null));
                }
            }
        });

        ImageView img4 = findViewById(R.id.img4);
        img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String from = " My Number is ";
                String phone = ShareprefManager.getValue("usercall",MMAPPSContactus.this);
                // If "usercall" was never saved, concatenation gives " My Number is null".
                String msg = from + phone;
                try {
                    // URLEncoder turns spaces into plus signs, so " My Number is 98" becomes
                    // "+My+Number+is+98". The saved WhatsApp number is appended without encoding.
                    String url = "https://api.whatsapp.com/send?phone=" + ShareprefManager.getValue("whatsapp",MMAPPSContactus.this) +  "&text=" + URLEncoder.encode(msg, "UTF-8");
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    PackageManager pm=getPackageManager();
                    // The consumer package is used when present. Otherwise the intent is pinned to
                    // the business package with no further check.
                    if(isAppInstalled("com.whatsapp",pm)){
                        i.setPackage("com.whatsapp");
                        startActivity(i);
                    }
                    else{
                        i.setPackage("com.whatsapp.w4b");
                        startActivity(i);
                    }

                } catch (UnsupportedEncodingException e1) {
                    // The JVM always supports UTF-8, so this catch is not reached in practice.
                    e1.printStackTrace();
                }
            }
        });
    }
    /**
     * A package counts as installed when getPackageInfo finds it, and NameNotFoundException is the
     * only thing that yields false.
     */
    private boolean isAppInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
