/*
 * Lists PaymentResponseData entries as rows of R.layout.notification_data, showing the remark and
 * the date after Html.fromHtml turns any markup into styled text. The constructor supplies the
 * list and set_list swaps it and redraws every row.
 */
package com.games.sara777.MMAPPSAdapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.games.sara777.R;
import com.games.sara777.model.PaymentResponseData;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.UserViewHolder> {

    private Context mCtx;

    private List<PaymentResponseData> userList;
    private OnItemClickListener mListener;
    public  interface  OnItemClickListener
    {
        void onViewClick(int position, String previousamt, int value);
    }
    //getting the context and product list with constructor

    public NotificationsAdapter(Context mCtx, List<PaymentResponseData> userList) {
        this.mCtx = mCtx;
        this.userList = userList;

    }

    /**
     * Keeps the given list reference and asks every visible row to rebind.
     */
    public void set_list(List<PaymentResponseData> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.notification_data, parent, false);
        return new UserViewHolder(view,mListener);

    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, final int position) {
        final PaymentResponseData data = userList.get(position);
        // Html.fromHtml renders tags in the remark as styled text; getRemark must not return null.
        holder.TextRemark.setText(Html.fromHtml(data.getRemark()));
        // Concatenating with "" turns the Spanned into a plain String, so the date's tags are
        // removed but none of their styling reaches the view.
        holder.TextDate.setText(""+Html.fromHtml(data.getDate()));

    }


    @Override
    public int getItemCount() {
        return userList.size();
    }

    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextRemark,TextDate;


        /**
         * Finds the remark and date views once per inflated row; the layout ids are remark and
         * remark2.
         */
        public UserViewHolder(View itemView, final OnItemClickListener listner) {
            super(itemView);
            TextRemark = itemView.findViewById(R.id.remark);
            TextDate= itemView.findViewById(R.id.remark2);
        }
    }
}
