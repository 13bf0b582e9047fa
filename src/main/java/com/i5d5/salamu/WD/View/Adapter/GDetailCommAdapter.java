/*
 * Feeds an AdapterView with recommended goods, showing each item's name, a prefixed promotion
 * price and a Glide-loaded image. setItems replaces the whole list and refreshes, and getView
 * reuses recycled rows through a holder kept in the view's tag.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.GDetailCommModel;

import java.util.ArrayList;

import javax.inject.Inject;

public class GDetailCommAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Null until setItems is called; getCount reports zero rows in that state.
     */
    private ArrayList<GDetailCommModel> items;
    private Context context;

    @Inject
    public GDetailCommAdapter(@ActivityContext Context context){
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(ArrayList<GDetailCommModel> l) {
        this.items = l;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay tied to an item across setItems calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its three views are looked up once and cached in a ViewHolder
        // on the tag; a recycled convertView hands back that holder, so findViewById runs only for
        // new rows.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_detail_recomm, parent, false);

            holder.nameText = (TextView) convertView.findViewById(R.id.txt_good);
            holder.priceText = (TextView) convertView.findViewById(R.id.txt_price);
            holder.image = (ImageView) convertView.findViewById(R.id.img_good);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameText.setText(items.get(position).getGoods_name());
        // The price text is a fixed prefix character followed by the model's promotion price
        // string.
        String price = "\uffe5" + items.get(position).getPromotion_price();
        holder.priceText.setText(price);
        Glide.with(context)
                .load(items.get(position).getGoods_image_url())
                .override(85, 80)
                .placeholder(R.drawable.placeholder)
                .into(holder.image);
        return convertView;
    }

    public class ViewHolder{
        public TextView nameText;
        public TextView priceText;
        public ImageView image;
    }
}
