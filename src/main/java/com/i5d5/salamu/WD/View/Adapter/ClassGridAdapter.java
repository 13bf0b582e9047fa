/*
 * Fills a grid of child categories, each cell a name that opens GoodsListActivity with that
 * child's gc_id as the "gcId" extra. getView reuses a cell when the grid offers one. It finds the
 * cell's TextView once, keeps it in a ViewHolder tag, and on each call only sets the text and the
 * click handler. The children list is fixed at construction.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.ClassChildModel;
import com.i5d5.salamu.WD.View.Activity.GoodsListActivity;

import java.util.ArrayList;

public class ClassGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<ClassChildModel.DatasBean.ClassListBean.ChildBean> children;

    public ClassGridAdapter(Context context, ArrayList<ClassChildModel.DatasBean.ClassListBean.ChildBean> children) {
        this.context = context;
        this.children = children;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Expects a non-null children list; the grid has as many cells as the list has entries.
        return children.size();
    }

    @Override
    public Object getItem(int position) {
        return children.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item ID, so IDs follow positions rather than children.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no reusable cell: inflate one and store its holder in
        // the tag so later reuse skips findViewById.
        if(null==convertView){
            holder=new ViewHolder();
            convertView=inflater.inflate(R.layout.item_classgrid,null);
            holder.nameView=(TextView)convertView.findViewById(R.id.txt_name);
            convertView.setTag(holder);
        } else {
            holder=(ViewHolder)convertView.getTag();
        }
        holder.nameView.setText(children.get(position).getGc_name());
        // A new listener replaces the old one on every call, so a reused cell opens the child at
        // the position captured final for this call.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(context, GoodsListActivity.class);
                intent.putExtra("gcId",children.get(position).getGc_id());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder{
        TextView nameView;
    }

}
