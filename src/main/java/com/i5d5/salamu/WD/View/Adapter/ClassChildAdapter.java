/*
 * Shows second-level categories, each row a tappable name above a grid of its child categories.
 * Tapping the name opens GoodsListActivity with that category's gc_id as the "gcId" extra. Each
 * cell in the nested grid does the same for a child through ClassGridAdapter. setClasses swaps in
 * a new list and refreshes the view.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.ClassChildModel;
import com.i5d5.salamu.WD.View.Activity.GoodsListActivity;
import com.i5d5.salamu.WD.View.CustomView.MyGridView;

import java.util.ArrayList;

import javax.inject.Inject;

public class ClassChildAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until setClasses runs; getItemCount returns zero until then.
     */
    private ArrayList<ClassChildModel.DatasBean.ClassListBean> classes;

    @Inject public ClassChildAdapter(@ActivityContext Context context) {
        this.context = context;
    }

    public void setClasses(ArrayList<ClassChildModel.DatasBean.ClassListBean> classes) {
        if (classes != null) {
            this.classes = null;
        }
        this.classes = classes;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChildHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChildHolder((ChildViewHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        if (classes != null) { return classes.size(); }
        else { return 0; }
    }

    /**
     * Finds its two views with findViewById in the constructor rather than through binding
     * annotations.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        MyGridView gridView;

        public ChildViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView)itemView.findViewById(R.id.txt_child);
            gridView = (MyGridView)itemView.findViewById(R.id.grid_child);
        }
    }

    public ChildViewHolder createChildHolder (ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_classchild, parent, false);
        return new ChildViewHolder(view);
    }

    public void bindChildHolder(final ChildViewHolder holder, int position) {
        holder.nameView.setText(classes.get(position).getGc_name());
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(context, GoodsListActivity.class);
                // Reads the class at the holder's current adapter position at tap time, so the ID
                // matches the row as it is now shown.
                intent.putExtra("gcId",classes.get(holder.getAdapterPosition()).getGc_id());
                context.startActivity(intent);
            }
        });

        // A new ClassGridAdapter is built on every bind, so a recycled row's grid always shows the
        // children of the class now bound to it.
        holder.gridView.setAdapter(new ClassGridAdapter(context,classes.get(position).getChild()));
        // A transparent selector hides the grid's default pressed highlight on its cells.
        holder.gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }
}
