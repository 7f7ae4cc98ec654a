package com.games.sara777;

import android.os.Bundle;

/**
 * The main screen opened on its funds panel (design3), as its b3 shows it.
 */
public class activityfund extends MMAPPSMain_Screen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.b3).performClick();
    }
}
