/*
 * Feeds a ListView with product rows, each showing an image, a name and a promotion price from a
 * HomeGoodModel list. getView inflates item_home_good only when no row is offered for reuse. It
 * keeps the three child views in a ViewHolder stored as the row's tag, and on reuse reads them
 * back from the tag instead of searching the layout again. Images load through Glide at the fixed
 * size given to the constructor.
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
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.HomeGoodModel;

import java.util.List;

public class HomeGoodAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied; may be null, in which case getCount reports zero rows.
     */
    List<HomeGoodModel> goods;
    private LayoutInflater inflater;
    private int imageWidth;
    private int imageHeight;

    public HomeGoodAdapter(Context context, List<HomeGoodModel> goods, int imageWidth, int imageHeight){
        this.context = context;
        this.goods = goods;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return goods !=null ? goods.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Assumes a non-null list and a position below getCount.
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            /**
             * 专门优化的地方,将new出的对象保存到Holder对象里面
             * */
            holder = new ViewHolder();
            // Inflated with a null parent, so the item root gets no layout params from the
            // ListView at inflation time.
            convertView =inflater.inflate(R.layout.item_home_good,null);
            holder.image = (ImageView) convertView.findViewById(R.id.img_good);
            holder.name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.price = (TextView) convertView.findViewById(R.id.txt_price);
            // The tag is what lets a recycled convertView hand its holder back in the else branch
            // below.
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        /**
         * 绘制控件
         * */
        HomeGoodModel model = goods.get(position);
        // Glide scales to imageWidth x imageHeight, center-crops to fill, and shows the gray2
        // color until the image arrives; loading into a reused ImageView replaces any request
        // still pending for it.
        Glide.with(context).load(model.getGoods_image())
                .override(imageWidth,imageHeight)
                .centerCrop()
                .placeholder(R.color.gray2)
                .into(holder.image);
        holder.name.setText(model.getGoods_name());
        // The promotion price string gets a yuan sign in front, so "59.00" is shown as "￥59.00".
        String price = "￥"+model.getGoods_promotion_price();
        holder.price.setText(price);

        return convertView;
    }

    /**
     * 用于保存控件的Holder类
     * */
    class ViewHolder{

        ImageView image;
        TextView name;
        TextView price;
    }
}
