/*
 * Lists a store's promotions in a RecyclerView. setPromotion flattens every xianshi entry and then
 * the single mansong entry into one items list. onBindViewHolder chooses the row content from each
 * item's runtime type. Every row gets a title, a name, a start-to-end time text and a ListView of
 * rule lines built with SimpleAdapter, and tapping the row posts an RxStore event on the RxBus.
 * items and promotion are set together by setPromotion and both are read during binding.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.RxBus;
import com.i5d5.salamu.WD.Model.RxStore;
import com.i5d5.salamu.WD.Model.StoreFlashScaleModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class StoreFlashScaleAdapter extends RecyclerView.Adapter<StoreFlashScaleAdapter.StoreFlashScaleViewHolder> {
    /**
     * Holds mixed types: XianshiBean entries at positions 0 to n-1, then the MansongBean at n. It
     * stays null until setPromotion is called.
     */
    List<Object> items = null;
    StoreFlashScaleModel.ResultBean.PromotionBean promotion;
    Context context;
    @Inject
    public StoreFlashScaleAdapter(@ActivityContext Context context){
        this.context = context;
    }

    ///设置适配器数据
    public void setPromotion(StoreFlashScaleModel.ResultBean.PromotionBean  promotion){

        // The list is rebuilt from scratch on each call, and no change notification is sent from
        // this method.
        this.items = new ArrayList<>();

        this.promotion = promotion;
        for (int i = 0; i < promotion.getXianshi().size(); i++) {
            items.add(promotion.getXianshi().get(i));
        }
        // Always takes the last slot. With 2 xianshi entries, items has size 3 and the mansong
        // entry sits at position 2. A null mansong still takes a slot, but instanceof is false for
        // null, so neither branch sets that row's texts.
        items.add(promotion.getMansong());
    }

    @Override
    public StoreFlashScaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_srtore_flashscale, parent, false);
        return new StoreFlashScaleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StoreFlashScaleViewHolder holder, int position) {

            ///判断数组中的对象是否限时对象
            if(items.get(position) instanceof StoreFlashScaleModel.ResultBean.PromotionBean.XianshiBean){
                StoreFlashScaleModel.ResultBean.PromotionBean.XianshiBean  xianshiBean= (StoreFlashScaleModel.ResultBean.PromotionBean.XianshiBean)items.get(position);

            ///设置限时标题;
            holder.txtOnScaleTitle.setText("限时");

            ///设置限时活动名称
            holder.txtFlashScaleName.setText(xianshiBean.getXianshi_name());

            ///设置开始和结束时间
            holder.txtDate.setText(xianshiBean.getStart_time_text() + "至" + (promotion.getXianshi().get(position)).getEnd_time_text());

            //设置listview
            List<Map<String, Object>> listData = new ArrayList<>();
            // A xianshi row has one rule line built from its lower limit. The "img" and "name"
            // keys map by array position to R.id.img_rules and R.id.txt_onscale_intro.
            Map<String, Object> item = new HashMap<>();
            item.put("img", null);
            item.put("name", "本活动满" + xianshiBean.getLower_limit() + "件即可享受折扣价");
            listData.add(item);
            holder.listRules.setAdapter(new SimpleAdapter(context, listData,
                    R.layout.item_onsale_rules,
                    new String[]{"img", "name"},
                    new int[]{R.id.img_rules, R.id.txt_onscale_intro}));


        }
            ///判断数组中的对象是否满送对象
            else  if(items.get(position)instanceof  StoreFlashScaleModel.ResultBean.PromotionBean.MansongBean ){
                StoreFlashScaleModel.ResultBean.PromotionBean.MansongBean mansongBean = (StoreFlashScaleModel.ResultBean.PromotionBean.MansongBean) items.get(position);
            ///设置满送标题;
            holder.txtOnScaleTitle.setText("满送");

            ///设置满送活动名称
            holder.txtFlashScaleName.setText(mansongBean.getMansong_name());

            ///设置开始和结束时间
            holder.txtDate.setText(mansongBean.getStart_time_text() + "至" +promotion.getMansong().getEnd_time_text());

            //设置listview
            List<Map<String, Object>> listData = new ArrayList<>();
            // Builds one rule line per mansong rule from its price and discount, so 2 rules give a
            // ListView with 2 lines.
            for (int i = 0; i < mansongBean.getRules().size(); i++) {
                Map<String, Object> item = new HashMap<>();
                String rule="单笔订单消费满￥"+promotion.getMansong().getRules().get(i).getPrice()+",立减现金￥"+promotion.getMansong().getRules().get(i).getDiscount();
                item.put("img", null);
                item.put("name", rule);
                listData.add(item);
            }

            holder.listRules.setAdapter(new SimpleAdapter(context, listData,
                    R.layout.item_onsale_rules,
                    new String[]{"img", "name"},
                    new int[]{R.id.img_rules, R.id.txt_onscale_intro}));


        }

        // Each bind replaces the listener, so a recycled holder keeps only one. Xianshi and
        // mansong rows alike post a new RxStore when tapped.
        holder.layoutOnScale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post(new RxStore());
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 until setPromotion has built items.
        return items != null ? items.size() : 0;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields before onBindViewHolder reads them.
     */
    public class StoreFlashScaleViewHolder extends RecyclerView.ViewHolder  {

        @Bind(R.id.txt_flashSacleName)
        TextView txtFlashScaleName;
        @Bind(R.id.txt_flashScaleTitle)
        TextView txtOnScaleTitle;
        @Bind(R.id.txt_start_end_time)
        TextView txtDate;
        @Bind(R.id.listv_rules)
        ListView listRules;
        @Bind(R.id.layout_store_onscale)
        LinearLayout layoutOnScale;

        public StoreFlashScaleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
