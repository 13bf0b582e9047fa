/*
 * Pages through comment images in a PagerAdapter. setUrls builds one ImageView per URL up front,
 * starts its Glide load and keeps the views in a list parallel to urls. instantiateItem and
 * destroyItem then only add or remove these prebuilt views. Each page object is the view itself,
 * which isViewFromObject checks by identity.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.R;

import java.util.ArrayList;
import java.util.List;

public class CommentPagerAdapter extends PagerAdapter {
    List<String> urls;
    Context context;
    List<ImageView> views;

    /**
     * Every call discards the previous views and builds new ones, then notifies so the pager
     * recounts its pages.
     */
    public void setUrls(List<String> urls) {
        this.urls = urls;

        views = new ArrayList<>();
        for (String url : this.urls){
            ImageView view = new ImageView(context);
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.gray ));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);   //图片裁剪
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

            Glide
                    .with(context)
                    .load(url)
                    .fitCenter()
                    .into(view);

            views.add(view);
        }
        notifyDataSetChanged();
    }

    public CommentPagerAdapter(Context context) {
        this.context = context;
    }



    @Override
    public int getCount() {
        // Zero pages until setUrls has run.
        return urls != null ? urls.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in the list after removal and is added back if the page is needed again.
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

}
