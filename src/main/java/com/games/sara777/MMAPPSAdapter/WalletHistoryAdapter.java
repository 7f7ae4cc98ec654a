/*
 * Shows wallet transactions, one PaymentResponseData per row, with remark, upper-cased date and
 * time, and a rupee amount. The amount's color depends on the type field. Rows come from the
 * constructor list or set_list, and each bind reads only the item at its position.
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
import java.util.Locale;

public class WalletHistoryAdapter extends RecyclerView.Adapter<WalletHistoryAdapter.UserViewHolder> {

    private List<PaymentResponseData> userList;
    private OnItemClickListener mListener;
    private Context mCtx;

    private api api;

    /**
     * Keeps the caller's list reference. Later edits need set_list or another notify call before
     * they appear.
     */
    public WalletHistoryAdapter(Context mCtx, List<PaymentResponseData> userList) {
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
        // Inflates wallet_data without attaching it, leaving attachment to RecyclerView.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.wallet_data, viewGroup, false);
        return new UserViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder userViewHolder, int i) {
        PaymentResponseData data = userList.get(i);
        // Appending "" turns a null remark into the text "null" rather than throwing.
        userViewHolder.TextRemark.setText(data.getRemark() + "");
        // toUpperCase runs before the concatenation, so a null date or time throws here.
        // Locale.ROOT keeps the result the same whatever the device language.
        userViewHolder.TextDate.setText(data.getDate().toUpperCase(Locale.ROOT) + "");
        userViewHolder.TextTime.setText(data.getTime().toUpperCase(Locale.ROOT) + "");

        // When the type is null or empty, the amount view is left as inflated: no amount text and
        // no color is set.
        if (!TextUtils.isEmpty(data.getType())) {

            // Only the exact lowercase "received" is shown in green. Any other non-empty type,
            // such as "debit" or "Received", is shown in red with the same text.
            if (data.getType().equals("received")) {
                userViewHolder.TextAmount.setText("₹ " + data.getAmount());
                userViewHolder.TextAmount.setTextColor(Color.parseColor("#114514"));

            } else {
                userViewHolder.TextAmount.setText("₹ " + data.getAmount());
                userViewHolder.TextAmount.setTextColor(Color.parseColor("#B71C1C"));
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
        // Using the position as the view type gives each row its own holder pool, so the unstyled
        // case above never shows another row's amount.
        return position;
    }


    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextRemark, TextDate, TextTime, TextAmount;

        public UserViewHolder(@NonNull View itemView, OnItemClickListener listner) {
            super(itemView);

            TextRemark = itemView.findViewById(R.id.remark);
            TextDate = itemView.findViewById(R.id.date);
            TextTime = itemView.findViewById(R.id.time);
            TextAmount = itemView.findViewById(R.id.amount);

        }
    }
}
