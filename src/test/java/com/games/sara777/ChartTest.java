/*
 * Follows the main screen's STARLINE chart button to the chart screen and checks the market extra,
 * the title and the two rows the backend returns. It then opens the same intent again, once with a
 * wrong token, where it expects the mismatch toast, and once with the backend failing, where it
 * expects the progress view to end up GONE.
 */
package com.games.sara777;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.games.sara777.MMAPPSAdapter.GameResult;
import com.games.sara777.storage.ShareprefManager;

import org.junit.Test;

import backend.ServerError;

/** The main screen's STARLINE chart button shows the starline results from chart.php. */
public class ChartTest extends AppTest {

    @Test
    public void starlineChartShowsTheBackendsRows() throws Exception {
        signedIn();
        MMAPPSMain_Screen main = dashboard();
        click(main, R.id.historybutton4);
        Intent intent = awaitStarted(main);
        assertEquals("2", intent.getStringExtra("market"));
        MMAPPSChart chart = open(intent);
        assertEquals("STARLINE Result Chart", text(chart, R.id.name));

        RecyclerView grid = chart.findViewById(R.id.recycler_view);
        // The rows come from a network answer, so the test waits for both children before reading
        // them.
        await(() -> grid.getChildCount() == 2);
        assertEquals(GameResult.class, grid.getAdapter().getClass());
        assertEquals("128-1 STARLINE 1 15 Dec 2026", row(grid, 0));
        assertEquals("346-3 STARLINE 2 15 Dec 2026", row(grid, 1));

        // A token the backend doesn't know makes chart.php answer with the mismatch message.
        ShareprefManager.setValue("TOKEN", "wrong", context());
        open(intent);
        assertEquals("Token Not Match", awaitToast());

        // try-with-resources closes the ServerError, so the backend fails only for the open made
        // inside the block.
        try (ServerError error = new ServerError(backend)) {
            MMAPPSChart failed = open(intent);
            await(() -> failed.findViewById(R.id.progress).getVisibility() == View.GONE);
        }
    }

    /**
     * Each row reads as its date text, one space, then its name text.
     */
    private static String row(RecyclerView grid, int i) {
        return ((TextView) grid.getChildAt(i).findViewById(R.id.date)).getText() + " "
                + ((TextView) grid.getChildAt(i).findViewById(R.id.name)).getText();
    }
}
