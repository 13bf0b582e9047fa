/*
 * Renders a shipment tracking timeline from status strings, each holding a time and a description
 * separated by two "&nbsp;" entities. setStatuses stores the list, remembers its first and last
 * entries, and redraws. Binding splits each string and fills two text views. A row whose text
 * equals the first entry gets the highlighted style: no upper connector, the circle icon and
 * primary-colored text.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.View.CustomView.CircleImageView;

import java.util.ArrayList;

import javax.inject.Inject;

public class LogisticAdapter extends RecyclerView.Adapter {

    private ArrayList<String> statuses;
    /**
     * Updated only when setStatuses gets more than one entry; otherwise it keeps its earlier
     * value, "" at first.
     */
    public String lastStatus = "";
    /**
     * Null until setStatuses gets a non-empty list; an empty list leaves the earlier value in
     * place.
     */
    public String firstStatus;
    private Context context;
    @Inject
    public LogisticAdapter(@ActivityContext Context context) {
        this.context = context;
    }

    /**
     * statuses must be non-null. With 3 entries, firstStatus becomes entry 0 and lastStatus entry
     * 2. With 1 entry, only firstStatus changes.
     */
    public void setStatuses(ArrayList<String> statuses){
        this.statuses = statuses;
        if (statuses.size()>1){
            firstStatus = statuses.get(0);
            lastStatus = statuses.get(statuses.size()-1);
        } else if (statuses.size() == 1) {
            firstStatus = statuses.get(0);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLogisticHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLogisticHolder((LogisticHodler) holder,position);
    }

    public LogisticHodler createLogisticHolder(ViewGroup parent, int position){
        View v = LayoutInflater.from(context).inflate(R.layout.item_logistic,parent,false);
        return new LogisticHodler(v);
    }

    public void bindLogisticHolder(LogisticHodler hodler, int position){
        hodler.getLayoutPosition();
        // The first-entry styling is never undone in the else branch, so holders are kept out of
        // recycling to stop that style from showing on other rows.
        hodler.setIsRecyclable(false);
        String status = statuses.get(position);
        // For "10:30&nbsp;&nbsp;Left hub", info[0] is "10:30" (time) and info[1] is "Left hub"
        // (destination). A string without the separator yields one element, and info[1] then
        // throws ArrayIndexOutOfBoundsException.
        String[] info = status.split("&nbsp;&nbsp;");
        String destination = info[1];
        String time = info[0];
        // Compared by text, so a later entry identical to the first one is highlighted too.
        if (firstStatus.equals(status)){
            hodler.upLine.setVisibility(View.GONE);
            // The description goes into infoText and the time into phoneText.
            hodler.infoText.setText(destination);
            hodler.phoneText.setText(time);
            hodler.stateImage.setImageResource(R.drawable.circle);
            hodler.infoText.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary));
            hodler.phoneText.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary));
        }else
        {
            hodler.infoText.setText(destination);
            hodler.phoneText.setText(time);
        }
    }
    @Override
    public int getItemCount() {
        return statuses !=null?statuses.size():0;
    }

    class LogisticHodler extends RecyclerView.ViewHolder{
        @Bind(R.id.up_line)
        View upLine;
        @Bind(R.id.iv_state)
        CircleImageView stateImage;
        @Bind(R.id.txt_info)
        TextView infoText;
        @Bind(R.id.txt_phone)
        TextView phoneText;
        @Bind(R.id.heng)
        View hengLine;
        @Bind(R.id.down_line)
        View downLine;

        public LogisticHodler(View itemView) {
            super(itemView);
            // Fills the @Bind fields through LogisticAdapter$LogisticHodler$$ViewBinder.
            ButterKnife.bind(this,itemView);
        }
    }
}
