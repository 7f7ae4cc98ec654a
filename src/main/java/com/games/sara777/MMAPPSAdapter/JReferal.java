/*
 * Binds DashboardGame rows into R.layout.jreferal cards that show each game's name, its result and
 * whether it is open now. On each bind the market status and the HH:mm open and close times,
 * checked against the device clock, decide a state that sets the alarm icon, the status text, the
 * playLayout background and the gameStatus text colour. The same state is captured by the
 * playLayout click handler. A tap then either warns with a toast and a vibration or starts
 * MMAPPSGameStage with "para" set to "2".
 */
package com.games.sara777.MMAPPSAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.games.sara777.R;
import com.games.sara777.api.api;
import com.games.sara777.games.MMAPPSGameStage;
import com.games.sara777.model.DashboardGame;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class JReferal extends RecyclerView.Adapter<JReferal.UserViewHolder> {

    private Context mCtx;
    /**
     * Source for getItemCount and every bind; set_list replaces it as a whole and it must be
     * non-null before the list is shown.
     */
    private List<DashboardGame> userList;
    private OnItemClickListener mListener;
    public  interface  OnItemClickListener
    {
        void onViewClick(int position, String previousamt, int value);
    }
    private api api;
    String para = null;
    //getting the context and product list with constructor
    public JReferal(Context mCtx, List<DashboardGame> userList,String para) {
        this.mCtx = mCtx;
        this.userList = userList;
        this.para  = para;

    }

    /**
     * Keeps the caller's list reference and rebinds every visible row through
     * notifyDataSetChanged.
     */
    public void set_list(List<DashboardGame> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.jreferal, parent, false);
        return new UserViewHolder(view,mListener);

    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, final int position) {
        final DashboardGame data = userList.get(position);
        holder.TextName.setText(data.getGame_name());
        holder.TextResult.setText(data.getResult());
        // "1" = market open now, "2" = closed for today
        String tapState = "";
        // Parsing the open, close and current times with one HH:mm pattern leaves them on the same
        // base day, so only hour and minute decide the comparison.
        SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
        // Status "0" is treated as a holiday; every other value goes on to the time-of-day check.
        if(! data.getMarket_status().equals("0"))
        {

        try {
            Date openTime = parser.parse(data.getOpen_time());
            Date closeTime = parser.parse(data.getClose_time());
            Calendar c = Calendar.getInstance();
            String currentHour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));
            String currentMinutes = String.valueOf(c.get(Calendar.MINUTE));
            // Hour and minute are joined unpadded, for example 9:05 becomes "9:5", which the same
            // parser still reads as 09:05.
            String stringTime = currentHour + ":" + currentMinutes;
            Date userDate = parser.parse(stringTime);
            // Open only strictly between the two times: with open "10:00" and close "18:30", 10:00
            // and 18:30 both count as closed. If the close time is earlier than the open time, no
            // time counts as open.
            if (userDate.after(openTime) && userDate.before(closeTime)) {
                tapState = "1";
                holder.image.setBackgroundResource(R.drawable.alarmon);
                // When open, the status view shows the market status string itself instead of a
                // fixed label.
                holder.TextStatus.setText(data.getMarket_status());
                holder.TextStatus.setTextColor(Color.parseColor("#4CAF50"));

                holder.ImageViews.setBackgroundColor(Color.parseColor("#303a4c"));
                holder.ImageViews.setBackgroundColor(Color.parseColor("#f7ad2a"));
                holder.gameStatus.setTextColor(Color.parseColor("#303a4c"));
            }else
                {
                    tapState = "2";
                    holder.image.setBackgroundResource(R.drawable.alarmoff);
                    holder.TextStatus.setText( "Closed for Today");
                    holder.TextStatus.setTextColor(Color.parseColor("#BD2014"));
                    // Each branch sets the playLayout background and the gameStatus colour, so a
                    // recycled holder does not keep the colours of the row it showed before.
                    holder.ImageViews.setBackgroundColor(Color.parseColor("#303a4c"));
                    holder.gameStatus.setTextColor(Color.parseColor("#FFFFFF"));
                }

        } catch (ParseException e) {
            // On a parse failure no styling is applied and tapState stays empty, which the click
            // handler treats like an open market.
            e.printStackTrace();
        }
        }
        else
        {
            holder.image.setBackgroundResource(R.drawable.alarmoff);
            holder.TextStatus.setText( "Holiday");
            holder.TextStatus.setTextColor(Color.parseColor("#BD2014"));
            holder.ImageViews.setBackgroundColor(Color.parseColor("#303a4c"));
            holder.gameStatus.setTextColor(Color.parseColor("#FFFFFF"));

        }

        // The anonymous listener needs an effectively final copy of tapState.
        final String finalTapState = tapState;
        // The handler is replaced on every bind, so it always reads the data and state of the row
        // now shown in this holder.
        holder.ImageViews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(! data.getMarket_status().equals("0"))
                {
                    // Only "2" blocks the tap; "1" and the empty parse-failure state both start
                    // the game screen.
                    if (finalTapState.equals("2")) {
                        Toast.makeText(mCtx, "Closed For Today", Toast.LENGTH_SHORT).show();

                        Vibrator vibe = (Vibrator) mCtx.getSystemService(Context.VIBRATOR_SERVICE);
                        vibe.vibrate(100);
                    } else {
                        Intent intent = new Intent(mCtx, MMAPPSGameStage.class);
                        intent.putExtra("gamename", data.getGame_name());
                        intent.putExtra("opentime", data.getOpen_time());
                        intent.putExtra("closetime", data.getClose_time());
                        // This adapter passes "2" for "para" where GReferal passes "1", regardless
                        // of the constructor's para argument.
                        intent.putExtra("para", "2");
                        // Needed so startActivity works when mCtx is not an Activity context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mCtx.startActivity(intent);
                    }

                }else {
                    Vibrator vibe = (Vibrator) mCtx.getSystemService(Context.VIBRATOR_SERVICE);
                    vibe.vibrate(100);
                    Toast.makeText(mCtx, "Today is Holiday", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    @Override
    public long getItemId(int position){
        // Ids follow the index, not the item, so they shift when rows are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position){
        // A distinct view type per position means a holder is reused only for the index it was
        // made for.
        return position;
    }
    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * Looks up the card's views once, so binding only has to set text, colours and the click
     * handler; gameStatus is the extra view this layout adds.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextName ,TextResult,TextStatus,gameStatus;

        LinearLayout ImageViews;
        ImageView image;
        public UserViewHolder(View itemView, final OnItemClickListener listner) {
            super(itemView);
            TextName = itemView.findViewById(R.id.gamename1);

            TextResult = itemView.findViewById(R.id.result);
            TextStatus = itemView.findViewById(R.id.availble);
            ImageViews= itemView.findViewById(R.id.playLayout);
            image= itemView.findViewById(R.id.image);

            gameStatus= itemView.findViewById(R.id.gameStatus);

        }
    }
}
