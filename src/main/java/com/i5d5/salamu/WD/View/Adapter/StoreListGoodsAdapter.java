/*
 * Feeds the small GridView inside each store row with that store's sample goods, one cell with an
 * image and a price per goods. getView reuses recycled cells through a ViewHolder kept in the
 * view's tag, then loads the image with Glide at a square size that getImageSize works out from
 * the screen width.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.StoreListModel;

import java.util.List;

public class StoreListGoodsAdapter extends BaseAdapter {

    private Context context;
    private List<StoreListModel.ResultBean.StoreListBean.SearchListGoodsBean> goods;

    public StoreListGoodsAdapter(Context context, List<StoreListModel.ResultBean.StoreListBean.SearchListGoodsBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    public StoreListModel.ResultBean.StoreListBean.SearchListGoodsBean getGoodsAt(int position) {
        return goods.get(position);
    }

    @Override
    public int getCount() {
        // A null goods list gives an empty grid.
        return goods != null ? goods.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getGoodsAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated and its views looked up once; recycled cells get them back from
        // the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means layout params from the item's root element are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_storelist_goodslist, null);

            holder.imgGood = (ImageView) convertView.findViewById(R.id.img_good);
            holder.txtPrice = (TextView) convertView.findViewById(R.id.txt_price);
            holder.layoutYang= (LinearLayout) convertView.findViewById(R.id.layout_yang);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The price strip is set to 60% opacity on each call.
        holder.layoutYang.setAlpha(0.6f);
        // override asks Glide for a square of getImageSize pixels per side, then fitCenter scales
        // the image into it.
        Glide.with(context)
                .load(goods.get(position).getGoods_image())
                .override(getImageSize(), getImageSize())
                .fitCenter()
                .into(holder.imgGood);

        holder.txtPrice.setText(goods.get(position).getGoods_price());
        return convertView;
    }

    public class ViewHolder {
        ImageView imgGood;
        TextView txtPrice;
        LinearLayout layoutYang;
    }

    //获取屏幕宽度
    private float getScreenWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        // widthPixels is the default display's full width, returned as a float for the division in
        // getImageSize.
        return metrics.widthPixels;
    }

    // dp转px
    private int dpToPx(float dp) {
        // applyDimension returns a float; the cast truncates, so 100.9 px becomes 100.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics());
    }

    //px转dp
    public float pxToDp(final float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    //图片尺寸
    private int getImageSize() {
        // One third of the screen width in dp, minus 20 dp, converted back to pixels. On a 1080 px
        // wide screen at density 3: 1080 / 3 = 360 px, which is 120 dp; 120 - 20 = 100 dp, which
        // is 300 px.
        return dpToPx(pxToDp(getScreenWidth() / 3) - 20);
    }
}
