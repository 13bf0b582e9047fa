/*
 * Supplies an AdapterView with one text row per category entry, showing the entry's gc_name. Rows
 * are inflated from item_classroot only when no view is offered for reuse. The RootViewHolder
 * stored in the row's tag keeps the TextView lookup, so a recycled row only has its text reset.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.ClassRootModel;

import java.util.ArrayList;

public class ClassRootXiXi extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<ClassRootModel.DatasBean.ClassListBean> classList;


    public ClassRootXiXi(Context context, ArrayList<ClassRootModel.DatasBean.ClassListBean> classList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.classList = classList;
    }


    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return classList != null ? classList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this reads the list directly and expects it to be non-null with the
        // position in range.
        return classList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RootViewHolder holder = null;
        // A fresh row is inflated against the parent without attaching it, and its holder is
        // tagged on it; a recycled row gives back the holder tagged earlier.
        if(convertView == null){
            holder = new RootViewHolder();
            convertView = inflater.inflate(R.layout.item_classroot,parent,false);
            holder.nameText = (TextView) convertView.findViewById(R.id.txt_root);
            convertView.setTag(holder);
        }else{
            holder = (RootViewHolder) convertView.getTag();
        }

        holder.nameText.setText(classList.get(position).getGc_name());

        return convertView;
    }

    public class RootViewHolder{
        TextView nameText;

    }
}
