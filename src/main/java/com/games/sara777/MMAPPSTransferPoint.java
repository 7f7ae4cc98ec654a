/*
 * Shows an HTML string from the "list" intent extra as formatted text, and the back button leaves
 * through onBackPressed.
 */
package com.games.sara777;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MMAPPSTransferPoint extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_point);

        ImageView back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView text = findViewById(R.id.text);

        // TextUtils.isEmpty covers both a missing extra and an empty string, and either leaves the
        // layout's default text in place.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("list"))) {
            // Show the HTML text passed in the Intent
            text.setText(Html.fromHtml(""+getIntent().getStringExtra("list")));
        }
    }
}
