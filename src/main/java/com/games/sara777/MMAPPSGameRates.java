/*
 * Fills seven fixed labels with rate pairs read from shared preferences, each shown as two values
 * joined by a dash, and makes the back icon run the normal back action.
 */
package com.games.sara777;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.games.sara777.storage.ShareprefManager;

public class MMAPPSGameRates extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rates);

        TextView put1 = findViewById(R.id.put1);
        TextView put2 = findViewById(R.id.put2);
        TextView put3 = findViewById(R.id.put3);
        TextView put4 = findViewById(R.id.put4);
        TextView put5 = findViewById(R.id.put5);
        TextView put6 = findViewById(R.id.put6);
        TextView put7 = findViewById(R.id.put7);

        // Each pair reads a key and the same key with its last character doubled, such as "digit1"
        // and "digit11". Only this first label puts spaces around the dash.
        put1.setText("Single Digit : " + ShareprefManager.getValue("digit1", this) + " - " + ShareprefManager.getValue("digit11", this));
        put2.setText("Jodi Digit : " + ShareprefManager.getValue("digit2", this) + "-" + ShareprefManager.getValue("digit22", this));
        put3.setText("Single Pana : " + ShareprefManager.getValue("panna1", this) + "-" + ShareprefManager.getValue("panna11", this));
        put4.setText("Double Pana : " + ShareprefManager.getValue("panna2", this) + "-" + ShareprefManager.getValue("panna22", this));
        put5.setText("Triple Pana : " + ShareprefManager.getValue("panna3", this) + "-" + ShareprefManager.getValue("panna33", this));
        put6.setText("Half Sangam : " + ShareprefManager.getValue("sangam1", this) + "-" + ShareprefManager.getValue("sangam11", this));
        put7.setText("Full Sangam : " + ShareprefManager.getValue("sangam2", this) + "-" + ShareprefManager.getValue("sangam22", this));


        ImageView back = findViewById(R.id.back);
        // The screen keeps no state of its own, so going back needs no cleanup.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
