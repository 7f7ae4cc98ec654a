package com.games.sara777;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.games.sara777.api.RetrofitClient;
import com.games.sara777.api.api;
import com.games.sara777.storage.ShareprefManager;

import java.util.List;

/**
 * Shows a game's result chart in a four-column grid. The heading is built from the "gamename"
 * extra.
 */
public class MMAPPSChart extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);

        api api = RetrofitClient.getRetrofit().create(com.games.sara777.api.api.class);
        String token = ShareprefManager.getExamData("TOKEN",MMAPPSChart.this);
        String username = ShareprefManager.getExamData("USERNAME",MMAPPSChart.this);

        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.recycler_view) ;
        RecyclerView.LayoutManager mLayoutManager;

        mLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(mLayoutManager);

        ProgressBar progressBar = (ProgressBar)findViewById(R.id.progress);

        // The launching intent must carry extras with a "list" entry. getExtras() returns null
        // when no extras were put, and this line then throws.
        List<String> list = (List<String>) getIntent().getExtras().getSerializable("list");

        TextView txt = findViewById(R.id.name);
        txt.setText(getIntent().getStringExtra("gamename") + " Result Chart");

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Hidden as soon as setup finishes, because nothing in this method waits on a result.
        progressBar.setVisibility(View.GONE);


    }
    
}
