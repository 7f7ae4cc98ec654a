package com.games.sara777;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.games.sara777.api.RetrofitClient;
import com.games.sara777.api.api;
import com.games.sara777.model.GameResultSendData;
import com.games.sara777.model.MembershipSendData;
import com.games.sara777.storage.ShareprefManager;

import org.junit.Test;

import java.util.Collections;

/** J14: each history type lists its own rows from payment.php through WalletHistoryAdapter. */
public class HistoryTest extends AppTest {

    private static MMAPPSHistory history(String types) {
        return open(new Intent(context(), MMAPPSHistory.class).putExtra("type", "History").putExtra("types", types));
    }

    private static RecyclerView rows(String types) {
        RecyclerView list = history(types).findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachTypeShowsItsRowsAndATokenMismatchShowsTheMessage() throws Exception {
        String mobile = signedIn();
        String token = ShareprefManager.getExamData("TOKEN", context());
        String ip = new NativeHelper().getIP();
        backend.credit(mobile, 5000, "deposit");
        backend.credit(mobile, 200, "winning");
        api api = RetrofitClient.getRetrofit().create(api.class);
        api.GAME(new GameResultSendData(token, mobile, ip, "SARA DAY", "1", "", Collections.singletonList(
                new GameResultSendData.Bid("5", "10", "OPEN")))).execute();
        api.SubscribeMembership(new MembershipSendData(token, mobile, "600", "Bank Account", "", ip, "withdraw")).execute();

        String[][] expected = {{"bid", "1"}, {"sbid", "0"}, {"gbid", "0"}, {"deposit", "1"}, {"withdraw", "1"},
                {"winning", "1"}, {"", "4"}};
        for (String[] e : expected) {
            assertEquals("rows of \"" + e[0] + "\"", Integer.parseInt(e[1]), rows(e[0]).getAdapter().getItemCount());
        }

        RecyclerView list = rows("deposit");
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("₹ 5000", ((TextView) row.itemView.findViewById(R.id.amount)).getText().toString());

        ShareprefManager.setExamData("TOKEN", "stale", context());
        history("deposit");
        assertEquals("Token Not Match", awaitToast());
    }
}
