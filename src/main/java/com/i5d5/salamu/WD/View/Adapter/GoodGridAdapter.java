/*
 * Shows goods in a RecyclerView grid, one card per item with name, prefixed price, a sales line
 * and a Glide image. The constructor sizes images once from the screen width. addGoods appends
 * batches and clearGoods empties the list, and an optional click listener receives the tapped
 * card's position and goods id.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.GoodListModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GoodGridAdapter extends RecyclerView.Adapter<GoodGridAdapter.ViewHolder> {

    /**
     * Starts empty rather than null, so addGoods and getItemCount need no null handling.
     */
    private List<GoodListModel.DatasBean.GoodsListBean> goodsList;
    /**
     * Image request size in pixels, fixed when the adapter is built.
     */
    private int imageWidth;
    private int imageHeight;
    private int halfScreenWidth;
    private int margin;

    private Context context;

    private OnItemClickLitener itemClickListener;

    @Inject
    public GoodGridAdapter(@ActivityContext Context context) {
        this.context = context;
        margin = 8;
        halfScreenWidth = (int) getScreenWidth() / 2;
        imageWidth = (int) pxToDp(imageWidth);
        // The margin is subtracted in pixels. Example: on a 1080-pixel-wide screen halfScreenWidth
        // is 540, imageWidth becomes 532 and imageHeight is (int) (532 * 0.6) = 319.
        imageWidth = halfScreenWidth - margin;
        imageHeight = (int) (imageWidth * 0.6);
        goodsList = new ArrayList<>();
    }

    /**
     * Only the new range is reported. Example: with 10 cards held, adding 6 notifies an insertion
     * at index 10 of length 6.
     */
    public void addGoods(ArrayList<GoodListModel.DatasBean.GoodsListBean> goods) {
        int startIndex = goodsList.size();
        int length = goods.size();
        goodsList.addAll(goods);
        notifyItemRangeInserted(startIndex, length);
    }

    /**
     * An already empty list triggers no refresh.
     */
    public void clearGoods() {
        if (goodsList.size() > 0) {
            goodsList.clear();
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int i, String goods_id);
    }

    public void setOnItemClickListener(OnItemClickLitener l) {
        itemClickListener = l;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goodgride, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.goodName.setText(goodsList.get(position).getGoods_name());
        // The price gets a fixed prefix character and the sales line a fixed label prefix before
        // the model's values.
        String price = "\uffe5" + goodsList.get(position).getGoods_price();
        String sale = "\u9500\u91cf: " + goodsList.get(position).getGoods_salenum();
        holder.goodPrice.setText(price);
        holder.goodSale.setText(sale);
        Glide.with(context)
                .load(goodsList.get(position).getGoods_image_url())
                .override(imageWidth, imageHeight)
                .placeholder(R.drawable.placeback)
                .into(holder.goodImage);
        // 设置点击事件
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    // A holder whose item was removed, or is not yet placed after an update,
                    // reports NO_POSITION, and the click is dropped instead of reading the list at
                    // -1.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    String goods_id = goodsList.get(holder.getAdapterPosition()).getGoods_id();
                    itemClickListener.onItemClick(holder.itemView, pos, goods_id);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.img_good)
        ImageView goodImage;
        @Bind(R.id.txt_good_name)
        TextView goodName;
        @Bind(R.id.txt_good_price)
        TextView goodPrice;
        @Bind(R.id.txt_good_sale)
        TextView goodSale;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * get screen width in pixels
     */
    private float getScreenWidth() {
        // Reads the default display's width in pixels through the WindowManager and returns that
        // whole number as a float.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Converts dp to pixels using the display metrics, truncated toward zero. Example: 8 dp at
     * density 3.0 gives 24.
     */
    private int dpToPx(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Divides by the display density and adds 0.5 without truncating. Example: 300 px at density
     * 2.0 gives 150.5.
     */
    public float pxToDp(final float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (pxValue / scale + 0.5f);
    }
}
