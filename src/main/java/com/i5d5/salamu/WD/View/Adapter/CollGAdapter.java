/*
 * Shows a growing list of favorite goods in a RecyclerView; each row holds a name, a price and an
 * image that Glide loads at a size fixed in the constructor from half the screen width. setData
 * installs the first list or appends later pages, and removeItem drops a row. Click handlers are
 * attached only if an OnItemDeleteLitener was set before the rows were bound. The listener
 * receives the favorite id on delete, the goods id on a row tap, and onEmpty when the last row is
 * removed.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.CollectionGModel;

import java.util.ArrayList;

import javax.inject.Inject;

public class CollGAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<CollectionGModel.DatasBean.FavoritesListBean> favorites;
    /**
     * Pixel sizes handed to Glide's override; spacing is the gap taken off half the screen width.
     */
    private int imageHeight,imageWidth,halfWidth,spacing;
    private  OnItemDeleteLitener listener;

    @Inject
    public CollGAdapter(@ActivityContext Context context) {
        this.context = context;
        spacing = 8;
        // Half the display width in pixels, truncated by the int cast; for example a 1080 px
        // screen gives 540.
        halfWidth = (int) screenWidth()/2;
        imageWidth = (int) pxToDp(imageWidth);
        imageWidth = halfWidth - spacing;
        // Continuing the example, imageWidth is 540 - 8 = 532 and imageHeight is (int)(532 * 0.6)
        // = 319.
        imageHeight =(int) (imageWidth * 0.6);
    }

    /**
     * The first call keeps the given list object itself and redraws everything. Later calls copy
     * the new items onto the end of the stored list and announce only that range: 10 held plus 5
     * new gives notifyItemRangeInserted(10, 5).
     */
    public void setData(ArrayList<CollectionGModel.DatasBean.FavoritesListBean> favorites){
        if(this.favorites == null){
            this.favorites = favorites;
            notifyDataSetChanged();
        }else{
            int startPos = this.favorites.size();
            int itemCount = favorites.size();
            this.favorites.addAll(favorites);
            notifyItemRangeInserted(startPos,itemCount);
        }

    }

    /**
     * Expects a registered listener. onEmpty runs before notifyItemRemoved when this removal
     * leaves the list with no rows.
     */
    public void removeItem(int position){
        favorites.remove(position);
        if(favorites.size() == 0){
            listener.onEmpty();
        }
        notifyItemRemoved(position);
    }

    public void setOnItemDeleteListener(OnItemDeleteLitener listener){
        this.listener = listener;
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  createHolder(parent,viewType);
    }

    public ViewHolder createHolder(ViewGroup parent,int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.item_collgood, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return  viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder,position);
    }

    public void bindHolder(final ViewHolder holder, int position){
        holder.txtName.setText(favorites.get(position).getGoods_name());
        String priceText = "\uFFE5" + favorites.get(position).getGoods_price();
        holder.txtPrice.setText(priceText);
        Glide
            .with(context)
            .load(favorites.get(position).getGoods_image_url())
            .override(imageWidth,imageHeight)
            .placeholder(R.drawable.placeback)
            .into(holder.imgGood);

        //注册item监听
        if(listener != null){
            holder.txtDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so
                    // earlier removals do not leave the callback pointing at a stale row.
                    int position = holder.getLayoutPosition();
                    String favId = favorites.get(holder.getAdapterPosition()).getFav_id();
                    listener.onDelete(holder.itemView,position,favId);
                }
            });

            // The whole row reports the goods id, while the delete button above reports the
            // favorite id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    String goodId = favorites.get(holder.getAdapterPosition()).getGoods_id();
                    listener.onItemClick(holder.itemView,position,goodId);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // A null list means no rows until setData is first called.
        return favorites != null ? favorites.size() : 0;
    }

    /**
     * The four view fields are filled by ButterKnife from the layout ids in the annotations.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.img_good)
        ImageView imgGood;
        @Bind(R.id.txt_name)
        TextView txtName;
        @Bind(R.id.txt_price)
        TextView txtPrice;
        @Bind(R.id.txt_delete)
        ImageButton txtDelete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Width in pixels of the default display, read through WindowManager; only the constructor
     * uses it.
     */
    private float screenWidth() {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }



    //把像素转换成DB
    public float pxToDp(float px){
        // Divides by the display density and adds 0.5; for example 300 px at density 2.0 returns
        // 150.5.
        float density = context.getResources().getDisplayMetrics().density;
        return px / density + 0.5f;
    }



    /**
     * Callbacks fired by row clicks and by removeItem.
     */
    public interface OnItemDeleteLitener{
        void onDelete(View view, int position, String favId);
        void onEmpty();

        void onItemClick(View view, int position, String goodId);
    }
}
