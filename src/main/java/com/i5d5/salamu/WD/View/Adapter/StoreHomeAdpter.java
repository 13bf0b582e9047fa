/*
 * Feeds a grid list whose first row is a ranking card and whose other rows are recommended goods.
 * Position 0 always has the rank type and is bound from rankGoods, while a position n of 1 or more
 * shows recGoods[n - 1], so the item count is the recommended count plus one. Toggling a radio
 * button in the card reports 0 or 1 through RankRadioListener; setRankData then stores the new
 * mode and list and rebinds only position 0. onAttachedToRecyclerView makes the card span two grid
 * spans, and each rank image or recommended cell opens GoodsDetailActivity with the goods id under
 * "goodId".
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.StoreHomeModel;
import com.i5d5.salamu.WD.Model.StoreRankModel;
import com.i5d5.salamu.WD.View.Activity.GoodsDetailActivity;

import java.util.ArrayList;

public class StoreHomeAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids for the two row kinds; onCreateViewHolder switches on them and the span lookup
     * tests for TYPE_RANK.
     */
    private static final int TYPE_RANK = 0;
    private static final int TYPE_REC = 111;

    /**
     * Recommended goods for rows 1 onward; this field is never reassigned after the constructor.
     */
    private ArrayList<StoreHomeModel.DatasBean.RecGoodsListBean> recGoods;
    /**
     * Goods for the rank card, replaced as a whole by setRankData.
     */
    private ArrayList<StoreRankModel.DatasBean.GoodsListBean> rankGoods;
    private Context context;
    //排序选项
    private int rankType;

    /**
     * Both models are dereferenced at once, so neither may be null. rankType keeps its default 0,
     * so the card opens with the collection radio checked until setRankData changes it.
     */
    public StoreHomeAdpter(Context context, StoreHomeModel storeHomeModel, StoreRankModel storeRankModel) {
        this.context = context;
        this.recGoods = storeHomeModel.getDatas().getRec_goods_list();
        this.rankGoods = storeRankModel.getDatas().getGoods_list();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // A view type other than the two constants falls through and returns null; getItemViewType
        // only produces these two.
        switch (viewType) {
            case TYPE_REC:
                viewHolder = new RecHolder(LayoutInflater.from(context).inflate(R.layout.item_store_homerec, parent, false));
                break;
            case TYPE_RANK:
                viewHolder = new RankHolder(LayoutInflater.from(context).inflate(R.layout.item_store_homerank, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than the view type; the split is the same because
        // each type creates its own holder class.
        if (holder instanceof RankHolder) {
            RankHolder rankHolder = (RankHolder) holder;
            //排序选择
            if (rankType == 0) {
                // The group is checked before this bind attaches its listeners below, so restoring
                // the stored selection does not go through the new listeners.
                rankHolder.rgRank.check(R.id.radio_storecoll);
            } else {
                rankHolder.rgRank.check(R.id.radio_storesale);
            }
            //排序监听
            rankHolder.radioColl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only the button that becomes checked reports, so one toggle gives one
                    // callback. radioListener is used without a check, so setRankRadioListener
                    // must have run before the user can tap.
                    if (isChecked) {
                        radioListener.onRankChecked(0);
                    }
                }
            });
            rankHolder.radioSale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        radioListener.onRankChecked(1);
                    }
                }
            });

            //排名
            if (rankGoods.size() >= 3) {
                final StoreRankModel.DatasBean.GoodsListBean good1 = rankGoods.get(0);
                Glide.with(context).load(good1.getGoods_image_url())
                        .placeholder(R.color.gray2)
                        .into(rankHolder.imgGood1);
                rankHolder.imgGood1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        // good1 is final so the listener can capture it; the detail screen
                        // receives its id under "goodId".
                        intent.putExtra("goodId", good1.getGoods_id());
                        context.startActivity(intent);
                    }
                });

                String popularity1 = "销量：" + good1.getGoods_salenum();
                rankHolder.txtName1.setText(popularity1);
                // Alpha 150 out of 255 leaves the label background about 59% opaque; it is set
                // again on every bind of the slot.
                rankHolder.txtName1.getBackground().setAlpha(150);

                final StoreRankModel.DatasBean.GoodsListBean good2 = rankGoods.get(1);
                Glide.with(context).load(good2.getGoods_image_url())
                        .placeholder(R.color.gray2)
                        .into(rankHolder.imgGood2);
                rankHolder.imgGood2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("goodId", good2.getGoods_id());
                        context.startActivity(intent);
                    }
                });

                String popularity2 = "销量：" + good2.getGoods_salenum();
                rankHolder.txtName2.setText(popularity2);
                rankHolder.txtName2.getBackground().setAlpha(150);

                final StoreRankModel.DatasBean.GoodsListBean good3 = rankGoods.get(2);
                Glide.with(context).load(good3.getGoods_image_url())
                        .placeholder(R.color.gray2)
                        .into(rankHolder.imgGood3);
                rankHolder.imgGood3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("goodId", good3.getGoods_id());
                        context.startActivity(intent);
                    }
                });

                String popularity3 = "销量：" + good3.getGoods_salenum();
                rankHolder.txtName3.setText(popularity3);
                rankHolder.txtName3.getBackground().setAlpha(150);
            } else if (rankGoods.size() == 2) {
                final StoreRankModel.DatasBean.GoodsListBean good1 = rankGoods.get(0);
                Glide.with(context).load(good1.getGoods_image_url())
                        .placeholder(R.color.gray2)
                        .into(rankHolder.imgGood1);
                rankHolder.imgGood1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("goodId", good1.getGoods_id());
                        context.startActivity(intent);
                    }
                });

                String popularity1 = "销量：" + good1.getGoods_salenum();
                rankHolder.txtName1.setText(popularity1);
                rankHolder.txtName1.getBackground().setAlpha(150);

                final StoreRankModel.DatasBean.GoodsListBean good2 = rankGoods.get(1);
                Glide.with(context).load(good2.getGoods_image_url())
                        .placeholder(R.color.gray2)
                        .into(rankHolder.imgGood2);
                rankHolder.imgGood2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("goodId", good2.getGoods_id());
                        context.startActivity(intent);
                    }
                });

                String popularity2 = "销量：" + good2.getGoods_salenum();
                rankHolder.txtName2.setText(popularity2);
                rankHolder.txtName2.getBackground().setAlpha(150);
            } else if (rankGoods.size() == 1) {
                final StoreRankModel.DatasBean.GoodsListBean good1 = rankGoods.get(0);
                Glide.with(context).load(good1.getGoods_image_url())
                        .placeholder(R.color.gray2)
                        .into(rankHolder.imgGood1);
                rankHolder.imgGood1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("goodId", good1.getGoods_id());
                        context.startActivity(intent);
                    }
                });

                String popularity1 = "销量：" + good1.getGoods_salenum();
                rankHolder.txtName1.setText(popularity1);
                rankHolder.txtName1.getBackground().setAlpha(150);
            }
        } else if (holder instanceof RecHolder) {
            RecHolder recHolder = (RecHolder) holder;
            // Shifted by one because position 0 is the rank card: position 1 shows
            // recGoods.get(0), and the last position, recGoods.size(), shows the last good.
            final StoreHomeModel.DatasBean.RecGoodsListBean good = recGoods.get(position - 1);
            Glide.with(context).load( good.getGoods_image_url())
                    .placeholder(R.color.gray2)
                    .into(recHolder.imgGood);

            recHolder.txtName.setText(good.getGoods_name());

            String price = "￥" + good.getGoods_price();
            recHolder.txtPrice.setText(price);

            // The whole cell is clickable, and the listener captures this bind's good, so a
            // recycled holder opens the goods it currently shows.
            recHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("goodId", good.getGoods_id());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast requires the RecyclerView to already have a GridLayoutManager when the adapter
        // is attached; any other manager throws ClassCastException here.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // The rank card takes 2 spans and each recommended item 1, so with a span count of 2 the
        // card fills a full row and goods sit two per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //网格视图  不同的条目占据不同的位置大小
                return getItemViewType(position) == TYPE_RANK ? 2 : 1;
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra slot for the rank card: 6 recommended goods give 7 items. The card is counted
        // even when rankGoods is empty.
        return recGoods.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the rank card; every later position is a recommended cell.
        return position == 0 ? TYPE_RANK : TYPE_REC;
    }

    /**
     * Receives the rank mode the user picks; null until setRankRadioListener runs.
     */
    private RankRadioListener radioListener;

    public void setRankRadioListener(RankRadioListener radioListener) {
        this.radioListener = radioListener;
    }

    /**
     * type is 0 for the collection button and 1 for the sales button, the same values
     * onBindViewHolder reads from rankType, so a handler can pass it straight back to setRankData.
     */
    public interface RankRadioListener {
        void onRankChecked(int type);
    }

    //根据类型更新数据
    public void setRankData(int type, ArrayList<StoreRankModel.DatasBean.GoodsListBean> models) {
        // The new list replaces the old one outright; models must not be null, since the rank bind
        // reads its size.
        this.rankType = type;
        this.rankGoods = models;
        // Only position 0 is refreshed, so the recommended rows keep their views; the rebind
        // checks the radio that matches type.
        notifyItemChanged(0);
    }

    /**
     * Views for position 0. ButterKnife.bind in the constructor fills its fields through the
     * matching view binder, so item_store_homerank must define all nine ids.
     */
    public class RankHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rg_rank)
        RadioGroup rgRank;
        @Bind(R.id.radio_storecoll)
        RadioButton radioColl;
        @Bind(R.id.radio_storesale)
        RadioButton radioSale;

        @Bind(R.id.img_good1)
        ImageView imgGood1;
        @Bind(R.id.txt_name1)
        TextView txtName1;
        @Bind(R.id.img_good2)
        ImageView imgGood2;
        @Bind(R.id.txt_name2)
        TextView txtName2;
        @Bind(R.id.img_good3)
        ImageView imgGood3;
        @Bind(R.id.txt_name3)
        TextView txtName3;

        public RankHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views for one recommended goods cell, bound the same way from item_store_homerec.
     */
    public class RecHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_good)
        ImageView imgGood;
        @Bind(R.id.txt_name)
        TextView txtName;
        @Bind(R.id.txt_price)
        TextView txtPrice;

        public RecHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
