/*
 * Runs every bet form: a subclass supplies a type label, input hints and a numbers() rule, and
 * this class handles input, the pending list and submission. Add turns the typed input into bid
 * numbers and checks the count and points with Panna.check against the stored MB and MAB limits
 * and the wallet. It then lists one bid per number at the same points and session. Submit posts a
 * copy of every listed bid to an endpoint chosen by the "starlines" extra. On success it stores
 * the new wallet and clears the list, total and display together.
 */
package com.games.sara777.games;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.games.sara777.NativeHelper;
import com.games.sara777.R;
import com.games.sara777.api.RetrofitClient;
import com.games.sara777.api.api;
import com.games.sara777.model.GameResultResponse;
import com.games.sara777.model.GameResultSendData;
import com.games.sara777.storage.ShareprefManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The screen every bet type shares. A subclass gives its bet type, the hints of its number inputs
 * (null hides one), whether its bids take an OPEN/CLOSE session (main market only) and its rule
 * turning the typed input into bid numbers (see Panna). Add lists bids, Submit sends them all.
 */
public abstract class BetScreen extends AppCompatActivity {
    /**
     * A null hint or hint2 hides its EditText. type is the label shown after the game name.
     */
    final String type, hint, hint2;
    /**
     * The OPEN/CLOSE choice appears only when this is true and starlines is exactly "".
     */
    final boolean sessions;
    /**
     * This is the "game" extra, which subclasses read (Sangam checks for "7"). It is set in
     * onCreate, so type() and numbers() see it only after that.
     */
    String game;
    /**
     * This is the sum of points across listed bids. It is passed to Panna.check so that new bids
     * plus listed ones must fit within the wallet.
     */
    int total;
    /**
     * Submit sends a copy of this list, so clearing it after success does not alter a request body
     * already built.
     */
    final List<GameResultSendData.Bid> bids = new ArrayList<>();

    /**
     * Subclasses call this from their public no-argument constructors, which Android uses to
     * create the activity.
     */
    BetScreen(String type, String hint, String hint2, boolean sessions) {
        this.type = type;
        this.hint = hint;
        this.hint2 = hint2;
        this.sessions = sessions;
    }

    /** The bid numbers for the typed inputs, empty when they are not valid. */
    abstract List<String> numbers(String number, String number2);

    /**
     * This can be overridden; Sangam returns "Full Sangam" or "Half Sangam" depending on game.
     */
    String type() {
        return type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bet);
        game = getIntent().getStringExtra("game");
        String gamename = getIntent().getStringExtra("gamename");
        String starlines = getIntent().getStringExtra("starlines");
        TextView wallet = findViewById(R.id.wallet);
        TextView list = findViewById(R.id.list);
        TextView sum = findViewById(R.id.total);
        EditText number = findViewById(R.id.number);
        EditText number2 = findViewById(R.id.number2);
        EditText points = findViewById(R.id.points);
        RadioButton open = findViewById(R.id.open);
        RadioButton close = findViewById(R.id.close);
        ((TextView) findViewById(R.id.name)).setText(gamename + " - " + type());
        wallet.setText(ShareprefManager.getValue("wallet", this));
        number.setHint(hint);
        number2.setHint(hint2);
        // The hint is set first and hidden afterwards, so a null hint simply leaves that input
        // gone.
        if (hint == null) {
            number.setVisibility(View.GONE);
        }
        if (hint2 == null) {
            number2.setVisibility(View.GONE);
        }
        // A missing starlines extra (null) also hides the session choice, because only "" enables
        // it.
        boolean session = sessions && "".equals(starlines);
        if (!session) {
            findViewById(R.id.session).setVisibility(View.GONE);
        } else if ("disable".equals(getIntent().getStringExtra("disable"))) {
            open.setEnabled(false);
            close.setChecked(true);
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hidden inputs still pass their text, which is "" unless typed earlier.
                List<String> bidNumbers = numbers(number.getText().toString(), number2.getText().toString());
                String amount = points.getText().toString();
                // Example: three numbers at points "50", with MB "10", MAB "1000", total 200 and
                // wallet "300". Then 200 + 3 × 50 = 350 is over 300, giving "Insufficient
                // balance".
                String error = Panna.check(bidNumbers.size(), amount, ShareprefManager.getValue("MB", BetScreen.this),
                        ShareprefManager.getValue("MAB", BetScreen.this), total, ShareprefManager.getValue("wallet", BetScreen.this));
                if (error != null) {
                    Toast.makeText(BetScreen.this, error, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Leading zeros are dropped, so "050" becomes "50". Panna.check has already
                // required 1 to 9 digits, so the parse cannot fail.
                amount = String.valueOf(Integer.parseInt(amount));
                // With neither radio checked this records OPEN. Without a session it is "".
                String draw = session ? (close.isChecked() ? "CLOSE" : "OPEN") : "";
                for (String bidNumber : bidNumbers) {
                    bids.add(new GameResultSendData.Bid(bidNumber, amount, draw));
                    list.append(bidNumber + "   " + amount + "   " + draw + "\n");
                }
                total += bidNumbers.size() * Integer.parseInt(amount);
                sum.setText("Total: " + total);
                // Only the number inputs are cleared; the points stay for the next Add.
                number.setText("");
                number2.setText("");
            }
        });
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bids.isEmpty()) {
                    Toast.makeText(BetScreen.this, "Add a bid first", Toast.LENGTH_SHORT).show();
                    return;
                }
                api api = RetrofitClient.getRetrofit().create(com.games.sara777.api.api.class);
                GameResultSendData data = new GameResultSendData(ShareprefManager.getValue("TOKEN", BetScreen.this),
                        ShareprefManager.getValue("USERNAME", BetScreen.this), new NativeHelper().getIP(),
                        gamename, game, starlines, new ArrayList<>(bids));
                Call<GameResultResponse> call;
                // "yes" goes to GAMES and "gali" to GAMESJODI. Any other value, including "" and
                // null, goes to GAME.
                if ("yes".equals(starlines)) {
                    call = api.GAMES(data);
                } else if ("gali".equals(starlines)) {
                    call = api.GAMESJODI(data);
                } else {
                    call = api.GAME(data);
                }
                call.enqueue(new Callback<GameResultResponse>() {
                    @Override
                    public void onResponse(Call<GameResultResponse> call, Response<GameResultResponse> response) {
                        // A null body is passed to onFailure as an HttpException, so its message
                        // is toasted.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        Toast.makeText(BetScreen.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        if (response.body().isStatus()) {
                            // The server's new wallet is stored so the next Add checks against it.
                            // On a false status the list is kept, so Submit can be retried.
                            ShareprefManager.setValue("wallet", response.body().getWallet(), BetScreen.this);
                            wallet.setText(response.body().getWallet());
                            bids.clear();
                            total = 0;
                            list.setText("");
                            sum.setText("Total: 0");
                        }
                    }

                    @Override
                    public void onFailure(Call<GameResultResponse> call, Throwable t) {
                        Toast.makeText(BetScreen.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
