/*
 * Opens the history screen for one type and checks the deposit row from the backend, the toast on
 * a token mismatch, and the progress view on a server error. history builds the intent with type
 * History and the given types value.
 */
package com.games.sara777;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.games.sara777.storage.ShareprefManager;

import org.junit.Test;

import backend.ServerError;

/** A history type lists its rows from payment.php through WalletHistoryAdapter. */
public class HistoryTest extends AppTest {

    private static MMAPPSHistory history(String types) {
        return open(new Intent(context(), MMAPPSHistory.class).putExtra("type", "History").putExtra("types", types));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void depositHistoryShowsItsRowAndATokenMismatchShowsTheMessage() throws Exception {
        backend.credit(signedIn(), 5000, "deposit");
        RecyclerView list = history("deposit").findViewById(R.id.recycler_view);
        // The test waits until an adapter has been set from the answer before reading from it.
        await(() -> list.getAdapter() != null);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        assertEquals(1, adapter.getItemCount());
        // The row is created and bound by hand instead of through layout, so its bound fields can
        // be read directly.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        // The 5000 credited above shows with the rupee sign and a space.
        assertEquals("₹ 5000", ((TextView) row.itemView.findViewById(R.id.amount)).getText().toString());

        ShareprefManager.setValue("TOKEN", "stale", context());
        history("deposit");
        assertEquals("Token Not Match", awaitToast());
    }

    @Test
    public void serverErrorHidesTheLoader() throws Exception {
        signedIn();
        try (ServerError error = new ServerError(backend)) {
            MMAPPSHistory history = history("deposit");
            await(() -> history.findViewById(R.id.progress).getVisibility() == View.GONE);
        }
    }
}
