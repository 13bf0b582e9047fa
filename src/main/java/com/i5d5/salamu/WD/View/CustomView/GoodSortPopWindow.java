/*
 * Shows a drop-down list of four sort options below a given view while a separate anchor view
 * fades in. A tapped option is reported to a SortInterface as a sort code, an order code and a
 * title, and then the popup closes. The altMode flag, fixed at construction, selects the sort
 * codes that the price and popularity options send. Closing the popup by any route hides the
 * anchor again. A listener must be set before any option is tapped, because each click calls it
 * directly.
 */
package com.i5d5.salamu.WD.View.CustomView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.i5d5.salamu.R;

public class GoodSortPopWindow {

	private TextView tvDefault;//综合
	private TextView tvPriceDesc;//降序
	private TextView tvPriceAsc;//升序
	private TextView tvPopularity;//人气
	
	private Context context;
	private View anchor;
	private View contentView;
	private PopupWindow popupWindow;
	private int popHeight;
	private AlphaAnimation fadeAnim;//透明度动画
	private boolean altMode;
	/**
	 * Set to null by clearListener; every option click calls through it.
	 */
	private SortInterface listener;
    public GoodSortPopWindow(Context context, View anchor , boolean flag) {
        this.anchor = anchor;
        this.context = context;
        this.altMode = flag;
        // Screen width in pixels times 0.6, truncated, for example 1080 → 648.
        this.popHeight = (int) (getScreenWidth() * 0.6);
    
        //初始化动画
        fadeAnim = new AlphaAnimation(0.0f, 0.8f);        
    	// On each show, the anchor fades from transparent to 0.8 alpha over this duration.
    	fadeAnim.setDuration(500);//以毫秒为单位

        contentView = LayoutInflater.from(context)
                .inflate(R.layout.pop_sort, null);

        popupWindow = new PopupWindow(contentView,
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        
        // 设置弹出窗体可点击
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Together with focusable, a tap outside the popup closes it, which fires the dismiss
        // listener below.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
		    	// Runs however the popup closes; if the anchor is still visible it cancels the
		    	// fade and removes the anchor from layout.
		    	if (GoodSortPopWindow.this.anchor.getVisibility() == View.VISIBLE){
		    		fadeAnim.cancel();
		    		GoodSortPopWindow.this.anchor.setVisibility(View.GONE);
		    	}
			}
		});
        bindViews();
    }
    //下沉式
    public void show(View v){
    	// The anchor is the view that fades in; v only decides where the popup drops down from.
    	anchor.setVisibility(View.VISIBLE);
    	anchor.setAnimation(fadeAnim);
    	fadeAnim.startNow();
    	popupWindow.showAsDropDown(v);
    }
    
    private void bindViews(){
    	tvDefault = (TextView)contentView.findViewById(R.id.txt_zh);
    	tvDefault.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The default option sends empty sort and order codes.
				listener.onSort("", "", "综合排序");
				popupWindow.dismiss();
			}
		});
    	tvPriceDesc = (TextView)contentView.findViewById(R.id.txt_jgd);
    	tvPriceDesc.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Both price options send the same sort code, "2" in altMode and "3" otherwise;
				// the order code is "2" for high-to-low here and "1" for low-to-high below.
				if (altMode){
					listener.onSort("2", "2", "价格从高到低");
				}else{
					listener.onSort("3", "2", "价格从高到低");
				}
				popupWindow.dismiss();
			}
		});
    	tvPriceAsc = (TextView)contentView.findViewById(R.id.txt_jdg);
    	tvPriceAsc.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (altMode){
					listener.onSort("2", "1", "价格从低到高");
				}else{
					listener.onSort("3", "1", "价格从低到高");
				}
				popupWindow.dismiss();
			}
		});
    	tvPopularity = (TextView)contentView.findViewById(R.id.txt_rq);
    	tvPopularity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Popularity sends sort "5" in altMode and "2" otherwise, so without altMode its
				// code equals the altMode price code.
				if (altMode){
					listener.onSort("5", "2", "人气排序");
				}else{
					listener.onSort("2", "2", "人气排序");
				}
				popupWindow.dismiss();
			}
		});
    }
    
    public void setListener(SortInterface listener){
    	this.listener = listener;
    }
    //解除引用
    public void clearListener(){
    	this.listener = null;
    }
    
    public interface SortInterface{
    	void onSort(String sort, String order, String title);
    }
    
    /**
     * Reads the default display's metrics, so the width is in pixels.
     */
    private float getScreenWidth(){
    	WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);  
        DisplayMetrics dm = new DisplayMetrics();  
        wm.getDefaultDisplay().getMetrics(dm);  
        return dm.widthPixels;  
    }
}
