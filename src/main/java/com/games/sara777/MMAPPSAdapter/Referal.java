/*
 * Binds each DashboardGame to a row showing its name, status, result and two times, and decides
 * when tapping the row's play image may open MMAPPSGameStage. During binding, the current clock
 * time is compared with the game's close time to pick one of three states (holiday, open, closed
 * for today). The click listener then reads that state together with the adapter-wide inactive
 * flag. Data comes in through the constructor or set_list, and the click handler needs the Context
 * passed in for vibration, toasts and starting the activity.
 */
package com.games.sara777.MMAPPSAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

/**
 * Lists dashboard games and opens the game stage on tap, but only while inactive is "0" and the
 * game is still open for today.
 */
public class Referal extends RecyclerView.Adapter<Referal.UserViewHolder>{
    /**
     * Set once in the constructor and read only when a row is tapped, so changing it needs a new
     * adapter.
     */
    String inactive;
    private List<DashboardGame> userList;
    private OnItemClickListener mListener;
    private Context mCtx;

    private api api;

    /**
     * The list reference is stored as given, so later changes to that list show up only after a
     * notify call such as set_list.
     */
    public Referal(Context mCtx, List<DashboardGame> userList,String inactive) {
        this.mCtx = mCtx;
        this.userList = userList;
        this.inactive=inactive;
    }

    public interface OnItemClickListener
    {
        void onViewClick(int position, String value, int type);


    }

    // Refresh Items
    public void set_list(List<DashboardGame> list) {
        this.userList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.referal, viewGroup, false);
        return new Referal.UserViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder userViewHolder, int i) {
        DashboardGame data = userList.get(i);
        userViewHolder.TextName.setText(data.getGame_name());
        userViewHolder.TextStatus.setText(data.getMarket_status());
        userViewHolder.TextResult.setText(data.getResult());

        userViewHolder.TextTime1.setText(data.getTime1()+"");
        userViewHolder.TextTime2.setText(data.getTime2()+"");



        String tapState = "";

        // A market status of "0" marks a holiday. Any other value leads to the close-time check.
        if(!data.getMarket_status().equals("0")) {

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat parser = new SimpleDateFormat("HH:mm");

            try {
                Date closeTime = parser.parse(data.getClose_time());
                Calendar rightNow = Calendar.getInstance();
                // Hour and minute are not zero-padded, so 9:05 becomes "9:5", which the parser
                // still reads as 09:05.
                String Hr = String.valueOf(rightNow.get(Calendar.HOUR_OF_DAY));
                String Mm = String.valueOf(rightNow.get(Calendar.MINUTE));
                Date userDate = parser.parse(Hr + ":" + Mm);
                // before() is strict. With a close time of "15:30", 15:29 gives state "1" (open)
                // and 15:30 gives state "2" (closed).
                if (userDate.before(closeTime)) {
                    tapState = "1";
                    userViewHolder.TextStatus.setText(data.getMarket_status());
                    userViewHolder.TextStatus.setTextColor(Color.parseColor("#4CAF50"));
                } else {
                    tapState = "2";
                    userViewHolder.TextStatus.setText("Close For Today");

                    userViewHolder.TextStatus.setTextColor(Color.parseColor("#BD2014"));

                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else
        {
            userViewHolder.TextStatus.setText("Holiday");
            userViewHolder.TextStatus.setTextColor(Color.parseColor("#BD2014"));
        }
        // The click listener below can only capture an effectively final copy of tapState.
        String finalTapState = tapState;

        // A new listener replaces the old one on every bind, so the tap always reflects the data
        // bound last.
        userViewHolder.ImageViews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With any other inactive value the tap does nothing.
                if (inactive.equals("0")) {

                    if (data.getMarket_status().equals("0")) {

                        Vibrator vibe = (Vibrator)mCtx.getSystemService(Context.VIBRATOR_SERVICE) ;
                        // 100 ms buzz together with the toast, for a tap that is refused.
                        vibe.vibrate(100);
                        Toast.makeText(mCtx, "Today is Holiday", Toast.LENGTH_SHORT).show();
                    } else {
                        if (finalTapState.equals("2")) {

                            Vibrator vibe = (Vibrator)mCtx.getSystemService(Context.VIBRATOR_SERVICE) ;
                            vibe.vibrate(100);
                            Toast.makeText(mCtx, "Closed For Today", Toast.LENGTH_SHORT).show();

                        } else {

                            Intent intent = new Intent(mCtx, MMAPPSGameStage.class);
                            intent.putExtra("gamename", data.getGame_name());
                            intent.putExtra("opentime", data.getOpen_time());
                            intent.putExtra("closetime", data.getClose_time());
                            intent.putExtra("para", "0");
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mCtx is not
                            // an Activity context.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mCtx.startActivity(intent);


                        }
                    }

                }
            }

        });


    }




    @Override
    public int getItemCount() {
        // Throws if userList is null; an empty list shows no rows.
        return userList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView only reuses a holder for the same
        // position. A row's colors and listener are therefore never left over from another game.
        return position;
    }


    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextName,TextStatus,TextResult,TextTime1,TextTime2;

        ImageView ImageViews;
        public UserViewHolder(@NonNull View itemView,Referal.OnItemClickListener listner) {
            super(itemView);

            TextName=itemView.findViewById(R.id.gamename1);

            TextTime1=itemView.findViewById(R.id.time1);
            TextTime2=itemView.findViewById(R.id.time2);
            TextResult=itemView.findViewById(R.id.result);
            TextStatus=itemView.findViewById(R.id.availble);
            ImageViews=itemView.findViewById(R.id.play);

        }
    }
}
