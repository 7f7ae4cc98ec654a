/*
 * Renders PaymentResponseData entries as passbook rows in R.layout.activity_mainpassbook. Each row
 * shows a remark, a joined date and time, and three amount strings for before, transaction and
 * after. set_list replaces the backing list and redraws all rows.
 */
package com.games.sara777.MMAPPSAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.games.sara777.R;
import com.games.sara777.model.PaymentResponseData;

import java.util.List;

public class PassbookAdapter extends RecyclerView.Adapter<PassbookAdapter.UserViewHolder> {

    private final Context mCtx;

    private List<PaymentResponseData> userList;

    //getting the context and product list with constructor

    public PassbookAdapter(Context mCtx, List<PaymentResponseData> userList) {
        this.mCtx = mCtx;
        this.userList = userList;

    }

    /**
     * Keeps the caller's reference and rebinds every visible row, since no per-item change is
     * reported.
     */
    public void set_list(List<PaymentResponseData> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.activity_mainpassbook, parent, false);
        return new UserViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final UserViewHolder holder, final int position) {
        final PaymentResponseData data = userList.get(position);
        holder.TextRemark.setText(data.getRemark());
        // Date and time are joined with " , ", so date D and time T show as "D , T"; a null from
        // either getter appears as the text "null".
        holder.TextDate.setText(data.getDate()+ " , "+ data.getTime());
        // getBamount fills the previous-amount view, getAmount the transaction view and getAamount
        // the current-amount view.
        holder.Textprevious.setText(data.getBamount());
        holder.Texttransaction.setText(data.getAmount());
        holder.Textcurrent.setText(data.getAamount());

    }

    @Override
    public long getItemId(int position){
        // The id is the index itself, so it moves with the position rather than staying with the
        // entry.
        return position;
    }

    @Override
    public int getItemViewType(int position){
        // Every position gets its own view type, so a holder is reused only for its own index and
        // each new position inflates a fresh row.
        return position;
    }
    @Override
    public int getItemCount() {
        return userList.size();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextRemark,TextDate,Textprevious,Texttransaction,Textcurrent;

        public UserViewHolder(View itemView) {
            super(itemView);
            TextRemark = itemView.findViewById(R.id.remarkk);
            TextDate=itemView.findViewById(R.id.datetime);
            Textprevious = itemView.findViewById(R.id.previousamt);
            Texttransaction = itemView.findViewById(R.id.transactionamt);
            Textcurrent= itemView.findViewById(R.id.currentamt);
        }
    }
}
