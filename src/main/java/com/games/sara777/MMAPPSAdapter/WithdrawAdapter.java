/*
 * Lists withdrawal records from PaymentResponseData. Each row shows the remark, the date and time
 * joined, the amount with a leading minus, and a mode label. The label's background, a divider and
 * the amount color are chosen from the status field. Data arrives through the constructor or
 * set_list, and each bind uses only the item at its own position.
 */
package com.games.sara777.MMAPPSAdapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.games.sara777.R;
import com.games.sara777.api.api;
import com.games.sara777.model.PaymentResponseData;

import java.util.List;

public class WithdrawAdapter extends RecyclerView.Adapter<WithdrawAdapter.UserViewHolder> {

    private List<PaymentResponseData> userList;
    private OnItemClickListener mListener;
    private Context mCtx;

    private api api;

    /**
     * Stores the list by reference. Changes appear only after set_list or another notify call.
     */
    public WithdrawAdapter(Context mCtx, List<PaymentResponseData> userList) {
        this.mCtx = mCtx;
        this.userList = userList;

     }

    public interface OnItemClickListener
    {
        void onViewClick(int position, String value, int type);


    }

    // Refresh Items
    public void set_list(List<PaymentResponseData> list) {
        this.userList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates withdraw_data with attachToRoot false so RecyclerView can attach the row.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.withdraw_data, viewGroup, false);
        return new UserViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder userViewHolder, int i) {
        PaymentResponseData data = userList.get(i);
        userViewHolder.TextRemark.setText(data.getRemark());
        // A date "12-03" with time "10:15" shows as "12-03 , 10:15". Null parts print as "null".
        userViewHolder.TextDate.setText(data.getDate() + " , " + data.getTime());
        // The minus sign is added for every status, including failed ones.
        userViewHolder.TextAmount.setText("- " + data.getAmount());
        // A null or empty status leaves the mode label, divider and amount color as inflated, and
        // the mode text is not set.
        if (!TextUtils.isEmpty(data.getStatus())) {


            // The match is exact and case-sensitive: "success" is green and "pending" is amber.
            // Any other value, for example "rejected" or "Success", takes the red style.
            if (data.getStatus().equals("success")) {

                userViewHolder.Texttype.setBackgroundResource(R.drawable.button_design3);
                userViewHolder.Texttype.setText(data.getMode());
                userViewHolder.div.setBackgroundColor(Color.parseColor("#4bab43"));
                userViewHolder.TextAmount.setTextColor(Color.parseColor("#4bab43"));
            } else if (data.getStatus().equals("pending")) {

                userViewHolder.Texttype.setBackgroundResource(R.drawable.button_design6);
                userViewHolder.Texttype.setText(data.getMode());
                userViewHolder.div.setBackgroundColor(Color.parseColor("#FFC107"));
                userViewHolder.TextAmount.setTextColor(Color.parseColor("#FFC107"));
            } else {

                userViewHolder.Texttype.setBackgroundResource(R.drawable.button_design2);
                userViewHolder.Texttype.setText(data.getMode());
                userViewHolder.div.setBackgroundColor(Color.parseColor("#ea3333"));
                userViewHolder.TextAmount.setTextColor(Color.parseColor("#ea3333"));
            }
        }
    }




    @Override
    public int getItemCount() {
        return userList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are not shared between rows and styling
        // cannot carry over.
        return position;
    }


    class UserViewHolder extends RecyclerView.ViewHolder {

        /**
         * div is a TextView used only as a colored bar: its background is set per status and no
         * text is ever written to it.
         */
        TextView TextRemark,div,TextDate,Texttype,TextAmount;


        public UserViewHolder(@NonNull View itemView, OnItemClickListener listner) {
            super(itemView);

            TextRemark=itemView.findViewById(R.id.remark);

            TextDate=itemView.findViewById(R.id.date);
            Texttype=itemView.findViewById(R.id.type);
            TextAmount=itemView.findViewById(R.id.amount);
            div= itemView.findViewById(R.id.div);

        }
    }
}
