/*
 * Shows Notificationlist entries in the same notification_data layout used by
 * NotificationsAdapter. The HTML-rendered title goes to the remark view and the HTML-rendered
 * second remark to remark2. The list is fixed at construction, and there is no setter to replace
 * it.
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
import com.games.sara777.model.Notificationlist;

import java.util.List;

public class NotificationssAdapter extends RecyclerView.Adapter<NotificationssAdapter.UserViewHolder> {

    private final Context mCtx;

    /**
     * Read by getItemCount and onBindViewHolder; changes to this same list reach the screen only
     * after the adapter is notified.
     */
    private List<Notificationlist> notificationss;
    //getting the context and product list with constructor

    public NotificationssAdapter(Context mCtx, List<Notificationlist> notificationss) {
        this.mCtx = mCtx;
        this.notificationss = notificationss;

    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.notification_data, parent, false);
        return new UserViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final UserViewHolder holder, final int position) {
        final Notificationlist data = notificationss.get(position);
        // Html.fromHtml renders markup in the title and in remark2 as styled text; neither getter
        // may return null.
        holder.TextRemark.setText(Html.fromHtml(data.getNtitle()));
        holder.remark2.setText(Html.fromHtml(data.getRemark2()));

    }


    @Override
    public int getItemCount() {
        return notificationss.size();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        TextView TextRemark,TextDate,remark2;


        /**
         * Only TextRemark and remark2 are looked up; onBindViewHolder uses no other holder view.
         */
        public UserViewHolder(View itemView)
        {
            super(itemView);
            TextRemark = itemView.findViewById(R.id.remark);
            remark2=itemView.findViewById(R.id.remark2);
        }
    }
}
