/*
 * Lists areas in a RecyclerView and reports each tap to an AreaInterface listener with the area ID
 * and a running record of the picks. Every tap increments clickCount, stores the tapped name as
 * selectedName, and appends it to the shared names builder before passing all of these to the
 * listener. The adapter never resets this state itself, so the caller decides when a sequence of
 * picks ends.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.AreaModel;

import java.util.ArrayList;

import javax.inject.Inject;

public class AreaAdapter extends RecyclerView.Adapter{
    private Context context;
    private ArrayList<AreaModel.DatasBean.AreaListBean> areas;
    private AreaInterface listener;

    /**
     * Created once in the constructor and only ever appended to, so names pile up with no
     * separator: taps on "A" then "B" give "AB".
     */
    private StringBuilder names;
    private String selectedName;
    /**
     * Counts taps since construction; the listener gets the new value, 1 for the first tap and 2
     * for the second.
     */
    private int clickCount = 0;

    @Inject public AreaAdapter(@ActivityContext Context context) {
        this.context = context;
        names = new StringBuilder();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAreaHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAreaHolder((AreaHolder)holder, position);
    }

    public class AreaHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.txt_ad_area) TextView nameView;

        public AreaHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public AreaHolder createAreaHolder (ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.item_area, parent, false);
        return new AreaHolder(view);
    }

    public void bindAreaHolder(final AreaHolder holder, int position) {
        holder.nameView.setText(areas.get(position).getArea_name());

        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                clickCount += 1;
                // Uses the holder's current adapter position, not the bound one, so the tapped
                // row's present entry is read.
                selectedName = areas.get(holder.getAdapterPosition()).getArea_name();
                names.append(areas.get(holder.getAdapterPosition()).getArea_name());

                // The same builder object is passed on every tap, so the listener sees, and can
                // change, the shared accumulated names.
                listener.onAreaSelected(areas.get(holder.getAdapterPosition()).getArea_id(),names,clickCount,selectedName);
            }
        });
    }

    public void setAreas(ArrayList<AreaModel.DatasBean.AreaListBean> areas) {
        this.areas = areas;
        notifyDataSetChanged();
    }

    /**
     * Empties the given list in place and then adopts it, leaving zero rows; the caller's own list
     * is emptied too.
     */
    public void resetAreas(ArrayList<AreaModel.DatasBean.AreaListBean> areas) {
        if (areas.size() != 0) { areas.clear();}
        this.areas = areas; notifyDataSetChanged();
    }

    @Override public int getItemCount() {
        // Zero rows while no list has been set.
        if(areas != null) {
            return areas.size();
        } else {
            return 0;
        }
    }

    public void setListener(AreaInterface listener) {
        this.listener = listener;
    }

    public void clearListener() {this.listener = null;}

    public interface AreaInterface {void onAreaSelected(String areaId, StringBuilder names, int clickCount, String selectedName);}
}
