/*
 * Builds RecyclerView holders for the home screen's item kinds: a banner, five home blocks, a
 * goods grid and an empty fallback. A caller picks one either by an integer view type or by the
 * class of a data model. Both paths inflate the same layout for the same kind into the parent
 * without attaching it, then wrap it in the matching inner holder. Holders that have view fields
 * bind them in their constructors, so those fields are ready once construction returns. The stored
 * context supplies the inflater for both factory methods.
 */
package com.i5d5.salamu.WD.Factory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.BannerModel;
import com.i5d5.salamu.WD.Model.Home1Model;
import com.i5d5.salamu.WD.Model.Home2Model;
import com.i5d5.salamu.WD.Model.Home3Model;
import com.i5d5.salamu.WD.Model.Home4Model;
import com.i5d5.salamu.WD.Model.Home5Model;
import com.i5d5.salamu.WD.Model.HomeGoodModel;
import com.i5d5.salamu.WD.View.CustomView.MyGridView;
import com.i5d5.salamu.WD.View.CustomView.SimpleImageBanner;

public class GetMainItemView {
    /**
     * Set once in the constructor and read only to get a LayoutInflater in both factory methods.
     */
    Context context;
    public GetMainItemView(Context context){
        this.context=context;
    }
    // Picks the layout and holder for a view type; unknown types get an empty item.
    public RecyclerView.ViewHolder createViewHolder(int viewTyoe, ViewGroup parent){
        RecyclerView.ViewHolder holder;
        // Type codes are 0 for the banner, 1 to 5 for the home blocks and 6 for the goods grid.
        // For example, 7 or -1 falls through to the empty layout. Each code matches exactly one
        // branch, so the order of the checks does not change the result.
        if(viewTyoe==1){
            // Passing false uses the parent only for layout params. RecyclerView attaches the view
            // itself, and attaching it here would make that later add fail because the view
            // already has a parent.
            View view=LayoutInflater.from(context).inflate(R.layout.item_main_home1,parent,false);
            holder=new Home1ViewHolder(view);
        }else if(viewTyoe==2){
            View view=LayoutInflater.from(context).inflate(R.layout.item_main_home2,parent,false);
            holder=new Home2ViewHolder(view);
        }else if(viewTyoe==3){
            View view=LayoutInflater.from(context).inflate(R.layout.item_main_home3,parent,false);
            holder=new Home3ViewHolder(view);
        }else if(viewTyoe==4){
            View view=LayoutInflater.from(context).inflate(R.layout.item_main_home4,parent,false);
            holder=new Home4ViewHolder(view);
        }else if(viewTyoe==5){
            View view=LayoutInflater.from(context).inflate(R.layout.item_main_home5,parent,false);
            holder=new Home5ViewHolder(view);
        }else if(viewTyoe==6){
            View view=LayoutInflater.from(context).inflate(R.layout.item_main_goods,parent,false);
            holder=new GoodsViewHolder(view);
        }else if(viewTyoe==0){
            View view=LayoutInflater.from(context).inflate(R.layout.item_main_banner,parent,false);
            holder=new AdvViewHolder(view);
        }else{
            View view=LayoutInflater.from(context).inflate(R.layout.item_main_null,parent,false);
            holder=new NullViewholer(view);
        }
        return holder;
    }
    // Picks the layout and holder by the model's class; unknown models get an empty item.
    public RecyclerView.ViewHolder createViewHolderForModel(Object model, ViewGroup parent){
        RecyclerView.ViewHolder holder;
        // Each model class maps to the same layout as its type code in createViewHolder; for
        // example, BannerModel and code 0 both give the banner layout. A null model fails every
        // instanceof test and gets the empty layout.
        if(model instanceof Home1Model){
            View view=LayoutInflater.from(context).inflate(R.layout.item_main_home1,parent,false);
            holder=new Home1ViewHolder(view);
        }else if(model instanceof Home2Model){
            View view=LayoutInflater.from(context).inflate(R.layout.item_main_home2,parent,false);
            holder=new Home2ViewHolder(view);
        }else if(model instanceof Home3Model){
            View view=LayoutInflater.from(context).inflate(R.layout.item_main_home3,parent,false);
            holder=new Home3ViewHolder(view);
        }else if(model instanceof Home4Model){
            View view=LayoutInflater.from(context).inflate(R.layout.item_main_home4,parent,false);
            holder=new Home4ViewHolder(view);
        }else if(model instanceof Home5Model){
            View view=LayoutInflater.from(context).inflate(R.layout.item_main_home5,parent,false);
            holder=new Home5ViewHolder(view);
        }else if(model instanceof HomeGoodModel){
            View view=LayoutInflater.from(context).inflate(R.layout.item_main_goods,parent,false);
            holder=new GoodsViewHolder(view);
        }else if(model instanceof BannerModel){
            View view=LayoutInflater.from(context).inflate(R.layout.item_main_banner,parent,false);
            holder=new AdvViewHolder(view);
        }else{
            View view=LayoutInflater.from(context).inflate(R.layout.item_main_null,parent,false);
            holder=new NullViewholer(view);
        }
        return holder;
    }
    /**
     * Holds the title and image views of the first home layout, assigned when the constructor
     * calls ButterKnife.bind.
     */
    public class Home1ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.main_home1_title)public TextView title;
        @Bind(R.id.main_home1_imgview)public ImageView img;
        public Home1ViewHolder(View itemView) {
            super(itemView);
            // Binding searches itemView for each annotated id, so the inflated layout must contain
            // them or construction throws.
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holds the left image, the two right images and the title from the second home layout.
     */
    public class Home2ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.main_home2_leftimg)public ImageView leftImg;
        @Bind(R.id.main_home2_rifhttopimg)public ImageView rightTopImg;
        @Bind(R.id.main_home2_rightbottomimg)public ImageView rightBottomImg;
        @Bind(R.id.main_home2_title)public TextView title;
        public Home2ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holds the title and grid view of the third home layout.
     */
    public class Home3ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.main_home3_title)public TextView title;
        @Bind(R.id.main_home3_gridview)public MyGridView gridView;
        public Home3ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holds the title, the two left images and the right image of the fourth home layout.
     */
    public class Home4ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.main_home4_title)public TextView title;
        @Bind(R.id.main_home4_lefttopimg)public ImageView leftTopImg;
        @Bind(R.id.main_home4_leftbottomimg)public ImageView leftBottomImg;
        @Bind(R.id.main_home4_rightimg)public ImageView rightImg;
        public Home4ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holder for the fifth home layout, which declares no bound fields, so its views are reached
     * only through itemView.
     */
    public class Home5ViewHolder extends RecyclerView.ViewHolder{
        public Home5ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);
        }
    }
    /**
     * Goods holder, in which only the grid view is bound.
     */
    public class GoodsViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.main_goods_gridview)public MyGridView gridView;
        public GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holds the image banner from the banner layout.
     */
    public class AdvViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.convenientBanner)public SimpleImageBanner banner;
        public AdvViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holder for the empty fallback layout used for unrecognized type codes or models; it declares
     * no fields.
     */
    public class NullViewholer extends RecyclerView.ViewHolder{
        public NullViewholer(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);
        }
    }

}
