/*
 * Shows ChartResponseData entries in R.layout.chart_new rows, each filling a date view and a name
 * view. The list comes in through the constructor and set_list can replace it, which rebinds every
 * visible row.
 */
package com.games.sara777.MMAPPSAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.games.sara777.R;
import com.games.sara777.api.ChartResponseData;
import com.games.sara777.api.api;

import java.util.List;

public class GameResult extends RecyclerView.Adapter<GameResult.UserViewHolder> {

    private Context mCtx;

    private List<ChartResponseData> userList;
    private OnItemClickListener mListener;
    public  interface  OnItemClickListener
    {
        void onViewClick(int position, String previousamt, int value);
    }
    private api api;
    //getting the context and product list with constructor

    public GameResult(Context mCtx, List<ChartResponseData> userList) {
        this.mCtx = mCtx;
        this.userList = userList;

    }

    /**
     * Keeps the given reference and redraws all rows, since no finer change notification is sent.
     */
    public void set_list(List<ChartResponseData> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.chart_new, parent, false);
        return new UserViewHolder(view,mListener);

    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, final int position) {
        final ChartResponseData data = userList.get(position);
        // The view with id date receives getResult(), while getName() fills the view with id name.
        holder.TextDate.setText(data.getResult());
        holder.Textone.setText(data.getName());
    }


    @Override
    public int getItemCount() {
        return userList.size();
    }

    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextDate ,Textone,Texttwo,Textthree;

       ImageView ImageViews;


        /**
         * Only TextDate and Textone are looked up here; any other holder field must be looked up
         * in this constructor before onBindViewHolder can use it.
         */
        public UserViewHolder(View itemView, final OnItemClickListener listner) {
            super(itemView);
            TextDate = itemView.findViewById(R.id.date);
            Textone = itemView.findViewById(R.id.name);
        }
    }
}
