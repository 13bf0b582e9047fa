/*
 * Shows comment images in an AdapterView and opens any tapped image in a full-window popup.
 * getView loads each entry with Glide into a recycled row and attaches a click listener. The
 * listener inflates item_zoom_img, loads the same entry into it and shows it in a focusable
 * PopupWindow sized MATCH_PARENT both ways. Tapping the popup content dismisses it.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.R;

import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter {
    Context context;
    /**
     * An untyped list; each entry goes to Glide's load as it is.
     */
    ArrayList images;
    CommentPagerAdapter pagerAdapter;


    public CommentAdapter(Context context) {
        this.context = context;
        pagerAdapter = new CommentPagerAdapter(context);
    }

    /**
     * Only stores the reference; the caller has to notify the adapter for the list to redraw.
     */
    public void setImages(ArrayList images){
        this.images = images;
    }

    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder Holder = null;
        if(convertView == null){
            Holder = new ViewHolder();
            // Inflated with no parent, so the root's layout parameters from the XML are not
            // resolved against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_imgs,null);
            Holder.image = (ImageView) convertView.findViewById(R.id.img_comment);
            convertView.setTag(Holder);
        }else{
            Holder = (ViewHolder) convertView.getTag();
        }

        Log.d("hahhah",images.get(position) +"---"+images.size());
        // Held in a final local so the click listener opens the entry of this binding.
        final Object url = images.get(position);

        Glide
                .with(context)
                .load(url)
                .fitCenter()
                .placeholder(R.drawable.placeback)
                .into(Holder.image);


        // Each bind sets a new listener, replacing the old one, so a recycled row always opens its
        // current image.
        Holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_zoom_img, null);
                ImageView image = (ImageView) inflate.findViewById(R.id.img_eval);
                Glide
                        .with(context)
                        .load(url)
                        .placeholder(R.drawable.placeback)
                        .into(image);
                final PopupWindow window = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,true);
                // Shown centered in the window that holds the tapped view.
                window.showAtLocation(v, Gravity.CENTER, 0, 0);
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                    }
                });
            }
        });


        return convertView;
    }


    private class ViewHolder{
        ImageView image;
    }
}
