/*
 * Feeds a two-column image grid, one ImageView per model, sized to a fixed cell height. getView
 * reuses a recycled ImageView when one is offered and otherwise builds one with full width,
 * imageHeight height and center-crop. Glide then loads the model's image scaled to imageWidth by
 * imageHeight.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.Home3Model;

import java.util.List;

/**
 * 首页－头部三 的图片网格 (两列), 每格一张图
 */
public class Home3Adapter extends BaseAdapter {
    private Context context;
    private List<Home3Model> models;
    private int imageWidth;
    private int imageHeight;

    public Home3Adapter(Context context, List<Home3Model> models, int imageWidth, int imageHeight) {
        this.context = context;
        this.models = models;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    @Override
    public int getCount() {
        // A null model list is treated as empty, so the grid shows nothing instead of failing.
        return models != null ? models.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // Only ImageView instances are reused. The layout params and scale type are set once at
        // creation, so a reused view keeps its original cell height.
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, imageHeight));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Decoding at exactly imageWidth by imageHeight with center-crop keeps memory per cell
        // bounded. The gray placeholder fills the cell until the image arrives.
        Glide.with(context).load(models.get(position).getImage())
                .override(imageWidth, imageHeight)
                .centerCrop()
                .placeholder(R.color.gray2)
                .into(imageView);
        return imageView;
    }
}
