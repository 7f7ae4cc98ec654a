/*
 * Lists notices handed over by another screen. onCreate reads the "list" extra, casts it back to a
 * list of Notificationlist and gives it to a RecyclerView adapter. Nothing is fetched here.
 */
package com.games.sara777;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.games.sara777.MMAPPSAdapter.NotificationssAdapter;
import com.games.sara777.model.Notificationlist;

import java.util.List;

/**
 * Shows the dashboard's notification list passed in the "list" extra.
 */
public class transfernotification extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfernotification);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the screen the same way the system back button does.
                onBackPressed();
            }
        });

        // The cast is unchecked. If the screen starts without a "list" extra, getSerializableExtra
        // returns null and that null goes to the adapter as is.
        List<Notificationlist> list = (List<Notificationlist>) getIntent().getSerializableExtra("list");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Without a layout manager the RecyclerView lays out no rows. This one stacks them
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new NotificationssAdapter(this, list));
    }
}
