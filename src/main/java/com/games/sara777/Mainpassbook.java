/*
 * Shows the activity_mainpassbook layout and nothing else; it binds no views and reads no data.
 */
package com.games.sara777;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Mainpassbook extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainpassbook);

}}
