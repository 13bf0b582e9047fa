/*
 * List adapter that shows special-offer goods, each row with an image, name, two prices and a buy
 * status. getView reuses row views through a ViewHolder kept in the view's tag and rewrites every
 * text and image on each call, so recycled rows show no stale data.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.SpeicalGoods2Model;

import java.util.ArrayList;

public class SpecialGoods2Adapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;//布局导入者
    private int imageWidth;
    private int imageHeight;

    ArrayList<SpeicalGoods2Model> goods;


    public SpecialGoods2Adapter(Context context, ArrayList<SpeicalGoods2Model> goods, int width, int height) {
        this.context = context;
        this.goods = goods;
        this.imageWidth = width;
        this.imageHeight = height;
        //创建view时将从xml文件中得到View
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return goods != null ? goods.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its child views looked up only once; a reused row gets the
        // same holder back from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_special_goods2, null);
            holder.image = (ImageView) convertView.findViewById(R.id.img_good);
            holder.name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.price = (TextView) convertView.findViewById(R.id.txt_price);
            holder.oldPrice = (TextView) convertView.findViewById(R.id.txt_oldprice);
            holder.buyTime = (TextView) convertView.findViewById(R.id.txt_buytime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SpeicalGoods2Model good = goods.get(position);
        // Glide resizes to the constructor's width and height, center-crops, and shows the gray
        // color until the image loads.
        Glide.with(context).load(good.getGoods_image()).override(imageWidth, imageHeight).centerCrop().placeholder(R.color.gray2).into(holder.image);
        holder.name.setText(good.getGoods_name());

        String price_old = "￥"+good.getGoods_promotion_price();
        String price_new = "￥"+good.getGoods_price();
        // The old-price view gets the regular goods price struck through, while the price view is
        // given the promotion price further down.
        Spannable spannable = new SpannableString(price_new);
        int len = good.getGoods_price().length();
        // The span starts at 1 to skip the leading currency sign and ends at len + 1, the string's
        // end; for a price of "12.50" the text "￥12.50" has length 6 and indexes 1 to 6 are struck
        // through.
        spannable.setSpan(new StrikethroughSpan(), 1, len + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.oldPrice.setText(spannable);

        // With the literal on the left, a null state flag falls to the not-started text instead of
        // throwing.
        if ("buy-now".equals(good.getState_flag())) {
            holder.buyTime.setText("点击抢购");
        } else {
            holder.buyTime.setText("未开始");
        }
        holder.price.setText(price_old);

        return convertView;
    }

    class ViewHolder {

        ImageView image;
        TextView name;
        TextView price;
        TextView oldPrice;
        TextView buyTime;


    }

}
