package com.games.sara777;

import android.os.Bundle;

/**
 * The main screen opened on its bids panel (design2), as its b1 shows it.
 */
public class bidd extends MMAPPSMain_Screen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.b1).performClick();
    }
}
