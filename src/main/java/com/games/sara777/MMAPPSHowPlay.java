/*
 * Shows up to four tutorial buttons, each made visible only when its saved "video1" to "video4"
 * value is non-empty, and opens that value as a URI on click. Buttons whose value is empty keep
 * the visibility the layout gives them. Each click handler reads its value again at click time and
 * tries a plain view intent first, then falls back to the system chooser. The back icon runs the
 * normal back action.
 */
package com.games.sara777;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.games.sara777.storage.ShareprefManager;

public class MMAPPSHowPlay extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_play);

        ImageView back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Button submit1 = findViewById(R.id.submit1);
        Button submit2 = findViewById(R.id.submit2);
        Button submit3 = findViewById(R.id.submit3);
        Button submit4 = findViewById(R.id.submit4);

        // Visibility is decided once here, so a value saved later shows no button until the screen
        // is created again.
        if(!TextUtils.isEmpty(ShareprefManager.getValue("video1",MMAPPSHowPlay.this))) {
            submit1.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(ShareprefManager.getValue("video2",MMAPPSHowPlay.this))) {
            submit2.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(ShareprefManager.getValue("video3",MMAPPSHowPlay.this))) {
            submit3.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(ShareprefManager.getValue("video4",MMAPPSHowPlay.this))) {
            submit4.setVisibility(View.VISIBLE);
        }

        submit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so the link opened is the value saved when the button is
                // tapped.
                String id = ShareprefManager.getValue("video1",MMAPPSHowPlay.this);

                // app and web wrap the same string whenever id is non-null. They differ only for
                // null, where "" + id becomes "null". An ActivityNotFoundException from the first
                // start leads to the second in the system chooser, which says when no app can open
                // it.
                Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse(id));
                Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse( "" + id));
                try {
                    // Opens in whichever app handles the URI, or in the default one when several
                    // can.
                    startActivity(app);
                } catch (ActivityNotFoundException ex) {
                    startActivity(Intent.createChooser(web, null));
                }
            }
        });

        submit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the first button, using the value saved under "video2".
                String id = ShareprefManager.getValue("video2",MMAPPSHowPlay.this);

                Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse(id));
                Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse( "" + id));
                try {
                    startActivity(app);
                } catch (ActivityNotFoundException ex) {
                    startActivity(Intent.createChooser(web, null));
                }
            }
        });

        submit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the first button, using the value saved under "video3".
                String id = ShareprefManager.getValue("video3",MMAPPSHowPlay.this);

                Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse(id));
                Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse( "" + id));
                try {
                    startActivity(app);
                } catch (ActivityNotFoundException ex) {
                    startActivity(Intent.createChooser(web, null));
                }
            }
        });

        submit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the first button, using the value saved under "video4".
                String id = ShareprefManager.getValue("video4",MMAPPSHowPlay.this);

                Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse(id));
                Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse( "" + id));
                try {
                    startActivity(app);
                } catch (ActivityNotFoundException ex) {
                    // The chooser also catches the case where the direct start found no app.
                    startActivity(Intent.createChooser(web, null));
                }
            }
        });
    }
}
