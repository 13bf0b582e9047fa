/*
 * Connects a GoodsDetailActivity to the views of its layout. bind looks up each required view id
 * through the finder, casts it to the field's declared type and stores it on the target. For a
 * subset of views it also installs a debounced click listener that forwards to the target's single
 * onClick(View). unbind later sets each field that bind filled back to null, in the same order.
 * bind expects source to already hold the full layout, because a missing id or a mismatched type
 * stops binding with an exception.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.View.CustomView.GDScrollView;
import com.i5d5.salamu.WD.View.CustomView.InterceptLinearLayout;
import com.i5d5.salamu.WD.View.CustomView.MyGridView;
import com.i5d5.salamu.WD.View.CustomView.SimpleImageBanner;

import me.gujun.android.taggroup.TagGroup;

/**
 * Generic over T, so one binder also serves subclasses of GoodsDetailActivity. The fields it
 * writes must be visible from this package, since they are assigned directly rather than through
 * setters.
 */
public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object searched for views and finder is the lookup strategy. Lookups run
     * strictly top to bottom, so if one throws, earlier fields stay set and later ones stay null.
     * Example: a layout without txt_price fails at txtPrice, leaving btnBack through txtRamark
     * assigned and txtPrice onward unassigned.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds a found view between its cast and its listener setup, only for ids that also need
        // a click handler. It is reused for each such id in turn.
        View view;
        // The description string only feeds the exception message raised when the id is absent. It
        // names both the field and the onClick method that depend on this view.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = (ImageButton) finder.castView(view, R.id.btn_back, "field 'btnBack'");
        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it,
        // so a fast double tap reaches onClick once. Every handler in bind uses this listener type
        // and forwards to the same target.onClick. That method must therefore tell views apart
        // from the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Fields without a click handler cast the lookup result inline. castView throws instead of
        // returning a wrong type if the view at tab_detail is not a TabLayout.
        target.tabDetail = (TabLayout) finder.castView(finder.findRequiredView(source, R.id.tab_detail, "field 'tabDetail'"), R.id.tab_detail, "field 'tabDetail'");
        target.vpagerDetail = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.vpager_detail, "field 'vpagerDetail'"), R.id.vpager_detail, "field 'vpagerDetail'");
        view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
        target.btnShare = (ImageButton) finder.castView(view, R.id.btn_share, "field 'btnShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The cast accepts SimpleImageBanner or any subclass of it, so the layout must place that
        // custom view at this id.
        target.convenientBanner = (SimpleImageBanner) finder.castView(finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'"), R.id.convenientBanner, "field 'convenientBanner'");
        target.txtName = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_name, "field 'txtName'"), R.id.txt_name, "field 'txtName'");
        target.txtJingle = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_jingle, "field 'txtJingle'"), R.id.txt_jingle, "field 'txtJingle'");
        target.txtProtitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_protitle, "field 'txtProtitle'"), R.id.txt_protitle, "field 'txtProtitle'");
        target.txtRamark = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_ramark, "field 'txtRamark'"), R.id.txt_ramark, "field 'txtRamark'");
        target.txtPrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'"), R.id.txt_price, "field 'txtPrice'");
        target.txtOldprice = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_oldprice, "field 'txtOldprice'"), R.id.txt_oldprice, "field 'txtOldprice'");
        target.txtSale = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_sale, "field 'txtSale'"), R.id.txt_sale, "field 'txtSale'");
        target.layoutPrice = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'"), R.id.layout_price, "field 'layoutPrice'");
        target.txtSong = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_song, "field 'txtSong'"), R.id.txt_song, "field 'txtSong'");
        target.txtArea = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_area, "field 'txtArea'"), R.id.txt_area, "field 'txtArea'");
        target.txtHave = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_have, "field 'txtHave'"), R.id.txt_have, "field 'txtHave'");
        target.txtFreight = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_freight, "field 'txtFreight'"), R.id.txt_freight, "field 'txtFreight'");
        view = finder.findRequiredView(source, R.id.layout_area, "field 'layoutArea' and method 'onClick'");
        target.layoutArea = (RelativeLayout) finder.castView(view, R.id.layout_area, "field 'layoutArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // viewSpec is declared as plain View, so the found view needs no castView type check and
        // is assigned directly.
        target.viewSpec = (View) finder.findRequiredView(source, R.id.view_spec, "field 'viewSpec'");
        view = finder.findRequiredView(source, R.id.tag_spec, "field 'tagSpec' and method 'onClick'");
        target.tagSpec = (TagGroup) finder.castView(view, R.id.tag_spec, "field 'tagSpec'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The container layout_spce gets its own handler, separate from the tag_spec listener set
        // just above, and both feed the same onClick.
        view = finder.findRequiredView(source, R.id.layout_spce, "field 'layoutSpce' and method 'onClick'");
        target.layoutSpce = (InterceptLinearLayout) finder.castView(view, R.id.layout_spce, "field 'layoutSpce'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtEvaluate = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_evaluate, "field 'txtEvaluate'"), R.id.txt_evaluate, "field 'txtEvaluate'");
        target.txtPraise = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_praise, "field 'txtPraise'"), R.id.txt_praise, "field 'txtPraise'");
        target.txtEvaluatenum = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_evaluatenum, "field 'txtEvaluatenum'"), R.id.txt_evaluatenum, "field 'txtEvaluatenum'");
        view = finder.findRequiredView(source, R.id.layout_evaluate, "field 'layoutEvaluate' and method 'onClick'");
        target.layoutEvaluate = (LinearLayout) finder.castView(view, R.id.layout_evaluate, "field 'layoutEvaluate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgStore = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_store, "field 'imgStore'"), R.id.img_store, "field 'imgStore'");
        target.txtStoreName = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_store_name, "field 'txtStoreName'"), R.id.txt_store_name, "field 'txtStoreName'");
        target.txtStoreallNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_storeall_num, "field 'txtStoreallNum'"), R.id.txt_storeall_num, "field 'txtStoreallNum'");
        target.txtStorenewNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_storenew_num, "field 'txtStorenewNum'"), R.id.txt_storenew_num, "field 'txtStorenewNum'");
        target.txtStorefollowNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_storefollow_num, "field 'txtStorefollowNum'"), R.id.txt_storefollow_num, "field 'txtStorefollowNum'");
        target.txtFahuo = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_fahuo, "field 'txtFahuo'"), R.id.txt_fahuo, "field 'txtFahuo'");
        target.txtMiaoshu = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_miaoshu, "field 'txtMiaoshu'"), R.id.txt_miaoshu, "field 'txtMiaoshu'");
        target.txtFuwu = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_fuwu, "field 'txtFuwu'"), R.id.txt_fuwu, "field 'txtFuwu'");
        // btnStoreclass and btnStorego are typed as TextView rather than Button. The layout may
        // therefore use any TextView at these ids, a Button included, since Button extends
        // TextView.
        view = finder.findRequiredView(source, R.id.btn_storeclass, "field 'btnStoreclass' and method 'onClick'");
        target.btnStoreclass = (TextView) finder.castView(view, R.id.btn_storeclass, "field 'btnStoreclass'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_storego, "field 'btnStorego' and method 'onClick'");
        target.btnStorego = (TextView) finder.castView(view, R.id.btn_storego, "field 'btnStorego'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_store, "field 'layoutStore' and method 'onClick'");
        target.layoutStore = (LinearLayout) finder.castView(view, R.id.layout_store, "field 'layoutStore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.gridCollection = (MyGridView) finder.castView(finder.findRequiredView(source, R.id.grid_collection, "field 'gridCollection'"), R.id.grid_collection, "field 'gridCollection'");
        view = finder.findRequiredView(source, R.id.txt_body, "field 'txtBody' and method 'onClick'");
        target.txtBody = (TextView) finder.castView(view, R.id.txt_body, "field 'txtBody'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // scroll_main must be the custom GDScrollView; a plain ScrollView at this id fails the
        // cast.
        target.scrollMain = (GDScrollView) finder.castView(finder.findRequiredView(source, R.id.scroll_main, "field 'scrollMain'"), R.id.scroll_main, "field 'scrollMain'");
        view = finder.findRequiredView(source, R.id.txt_im, "field 'txtIm' and method 'onClick'");
        target.txtIm = (TextView) finder.castView(view, R.id.txt_im, "field 'txtIm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_store, "field 'txtStore' and method 'onClick'");
        target.txtStore = (TextView) finder.castView(view, R.id.txt_store, "field 'txtStore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.coll_good, "field 'collGood' and method 'onClick'");
        target.collGood = (TextView) finder.castView(view, R.id.coll_good, "field 'collGood'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btn_addcart and btn_shop are the two Button-typed clickable views. The other clickable
        // views are cast to ImageButton, TextView, TagGroup or layout types, yet their clicks
        // reach onClick the same way.
        view = finder.findRequiredView(source, R.id.btn_addcart, "field 'btnAddcart' and method 'onClick'");
        target.btnAddcart = (Button) finder.castView(view, R.id.btn_addcart, "field 'btnAddcart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_shop, "field 'btnShop' and method 'onClick'");
        target.btnShop = (Button) finder.castView(view, R.id.btn_shop, "field 'btnShop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Like viewSpec, viewGray is plain View and skips castView.
        target.viewGray = (View) finder.findRequiredView(source, R.id.view_gray, "field 'viewGray'");
        // This is the last required lookup. Returning from bind normally means every id above was
        // found with a matching type.
        target.layoutPromotioninfo = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.layout_promotioninfo, "field 'layoutPromotioninfo'"), R.id.layout_promotioninfo, "field 'layoutPromotioninfo'");
    }

    /**
     * Clears each field that bind assigned, in the same order, so the target drops its references
     * to the old view tree. It touches no views, so it can run after the layout is gone.
     */
    @Override public void unbind(T target) {
        target.btnBack = null;
        target.tabDetail = null;
        target.vpagerDetail = null;
        target.btnShare = null;
        target.convenientBanner = null;
        target.txtName = null;
        target.txtJingle = null;
        target.txtProtitle = null;
        target.txtRamark = null;
        target.txtPrice = null;
        target.txtOldprice = null;
        target.txtSale = null;
        target.layoutPrice = null;
        target.txtSong = null;
        target.txtArea = null;
        target.txtHave = null;
        target.txtFreight = null;
        target.layoutArea = null;
        target.viewSpec = null;
        target.tagSpec = null;
        target.layoutSpce = null;
        target.txtEvaluate = null;
        target.txtPraise = null;
        target.txtEvaluatenum = null;
        target.layoutEvaluate = null;
        target.imgStore = null;
        target.txtStoreName = null;
        target.txtStoreallNum = null;
        target.txtStorenewNum = null;
        target.txtStorefollowNum = null;
        target.txtFahuo = null;
        target.txtMiaoshu = null;
        target.txtFuwu = null;
        target.btnStoreclass = null;
        target.btnStorego = null;
        target.layoutStore = null;
        target.gridCollection = null;
        target.txtBody = null;
        target.scrollMain = null;
        target.txtIm = null;
        target.txtStore = null;
        target.collGood = null;
        target.btnAddcart = null;
        target.btnShop = null;
        target.viewGray = null;
        target.layoutPromotioninfo = null;
    }
}
