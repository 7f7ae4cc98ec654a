/*
 * Binds a list of DashboardGame rows into R.layout.greferal cards that show each game's name, its
 * result and whether it can be played right now. onBindViewHolder works out a per-row state from
 * the market status and from the open and close times checked against the device clock. It styles
 * the status text and the alarm icon to match, then captures that state in the row's click
 * handler. A tap then either warns with a toast and a short vibration or starts MMAPPSGameStage
 * with the game's name, its times and a "para" extra of "1".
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

public class GReferal extends RecyclerView.Adapter<GReferal.UserViewHolder> {

    private Context mCtx;
    /**
     * Backing list read by getItemCount and onBindViewHolder; set_list replaces it as a whole, so
     * it must not be null when the RecyclerView asks for its size.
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
    public GReferal(Context mCtx, List<DashboardGame> userList,String para) {
        this.mCtx = mCtx;
        this.userList = userList;
        this.para = para;
    }

    /**
     * Keeps the caller's list reference as given, then notifyDataSetChanged makes every visible
     * row rebind, since no per-item change is reported.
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
        View view = inflater.inflate(R.layout.greferal, parent, false);
        return new UserViewHolder(view,mListener);

    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, final int position) {
        final DashboardGame data = userList.get(position);
        holder.TextName.setText(data.getGame_name());
        holder.TextResult.setText(data.getResult());

        // "1" = market open now, "2" = closed for today
        String tapState = "";
        // Open time, close time and current time are all parsed with the same HH:mm pattern, so
        // they share one base day and only hour and minute take part in the comparison.
        SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
        // A market status of "0" means a holiday and skips the time check; any other value goes on
        // to it. getMarket_status must not return null or equals throws.
        if(! data.getMarket_status().equals("0"))
        {

        try {
            Date openTime = parser.parse(data.getOpen_time());
            Date closeTime = parser.parse(data.getClose_time());
            Calendar c = Calendar.getInstance();
            // Hour and minute are not zero-padded, so 9:05 becomes "9:5", which the HH:mm parser
            // still reads as 09:05.
            String currentHour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));
            String currentMinutes = String.valueOf(c.get(Calendar.MINUTE));
            String stringTime = currentHour + ":" + currentMinutes;
            Date userDate = parser.parse(stringTime);
            // Both bounds are exclusive: with open "10:00" and close "18:30", 10:00 counts as
            // closed, 10:01 as open and 18:30 as closed. A window whose close time is earlier than
            // its open time never counts as open.
            if (userDate.after(openTime) && userDate.before(closeTime)) {
                tapState = "1";
                holder.image.setBackgroundResource(R.drawable.alarmon);
                // In the open case the status view shows the market status string itself rather
                // than a fixed label.
                holder.TextStatus.setText(data.getMarket_status());
                holder.TextStatus.setTextColor(Color.parseColor("#4CAF50"));
            }else
                {
                    tapState = "2";
                    holder.image.setBackgroundResource(R.drawable.alarmoff);
                    holder.TextStatus.setText( "Closed for Today");
                    holder.TextStatus.setTextColor(Color.parseColor("#BD2014"));
                }

        } catch (ParseException e) {
            // If any time fails to parse, tapState stays empty and neither the icon nor the status
            // view is set on this bind; the click handler then treats the row as playable.
            e.printStackTrace();
        }}

        else
        {
            holder.image.setBackgroundResource(R.drawable.alarmoff);
            holder.TextStatus.setText( "Holiday");
            holder.TextStatus.setTextColor(Color.parseColor("#BD2014"));
        }

        // The anonymous listener can capture only an effectively final local, so tapState is copied
        // here.
        final String finalTapState = tapState;
        // The handler goes on the playLayout container and is set again on every bind, so a
        // recycled holder always acts on the data of its current position.
        holder.ImageViews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(! data.getMarket_status().equals("0"))
                {

                    // Only state "2" blocks the tap; both "1" and the empty state left by a parse
                    // failure fall through to launching the game screen.
                    if (finalTapState.equals("2")) {
                        Toast.makeText(mCtx, "Closed For Today", Toast.LENGTH_SHORT).show();

                        Vibrator vibe = (Vibrator) mCtx.getSystemService(Context.VIBRATOR_SERVICE);
                        vibe.vibrate(100);
                    } else {
                        Intent intent = new Intent(mCtx, MMAPPSGameStage.class);
                        intent.putExtra("gamename", data.getGame_name());
                        intent.putExtra("opentime", data.getOpen_time());
                        intent.putExtra("closetime", data.getClose_time());
                        // "para" is always "1" here, whatever string was passed to the
                        // constructor.
                        intent.putExtra("para", "1");
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mCtx is not an
                        // Activity context, such as the application context.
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
        // The id equals the index, so it follows the position rather than the item: inserting a
        // row shifts the id of every row after it.
        return position;
    }

    @Override
    public int getItemViewType(int position){
        // Each position reports its own view type, so RecyclerView reuses a holder only for the
        // same index and inflates a new card for every other position.
        return position;
    }
    @Override
    public int getItemCount() {
        return userList.size();
    }

    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextName ,TextResult,TextStatus;

        LinearLayout ImageViews;
       ImageView image;

        public UserViewHolder(View itemView, final OnItemClickListener listner) {
            super(itemView);
            TextName = itemView.findViewById(R.id.gamename1);
            TextResult = itemView.findViewById(R.id.result);
            TextStatus = itemView.findViewById(R.id.availble);
            ImageViews= itemView.findViewById(R.id.playLayout);
            image= itemView.findViewById(R.id.image);



        }
    }
}
