/*
 * Banner whose pages are single images loaded from each BannerItem's image address and cropped to
 * fill the page. setPages and start only forward to the inherited setSource and startScroll, so
 * both names behave identically.
 */
package com.i5d5.salamu.WD.View.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.i5d5.salamu.R;

import java.util.List;

/**
 * 图片轮播图: 首页/专题页广告栏, 商品详情图片
 */
public class SimpleImageBanner extends BaseIndicatorBanner<BannerItem, SimpleImageBanner> {

    public SimpleImageBanner(Context context) {
        super(context);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View onCreateItemView(int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String image = mDatas.get(position).getImage();
        // Glide fills the page with the gray2 colour while the image loads and keeps it if loading
        // fails, so an empty or broken address still shows a plain page.
        Glide.with(mContext).load(image).placeholder(R.color.gray2).error(R.color.gray2).into(imageView);
        return imageView;
    }

    /** 商品详情页的叫法: 设置图片 (同 setSource) */
    public SimpleImageBanner setPages(List<BannerItem> items) {
        return setSource(items);
    }

    /** 商品详情页的叫法: 开始自动翻页 (同 startScroll) */
    public void start() {
        startScroll();
    }
}
