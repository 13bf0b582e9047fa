/*
 * Shows either a goods item's desktop-style detail page or an external page in a WebView. onCreate
 * inflates the layout and binds the views, then initWebView sets up zoom and layout and picks the
 * URL from the intent extras. The goodsId extra takes precedence over externalUrl, and with
 * neither extra nothing is loaded. The hardware back key walks back through WebView history before
 * it leaves the activity, while the title-bar button calls onBackPressed and does not pass through
 * onKeyDown.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.View.Constant;

/**
 * 描述 商品详情-电脑版
 */
public class GComputerActivity extends BaseActivity{
    @Bind(R.id.web_detail)
    WebView webBody;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;

    private String goodsId,externalUrl;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_gcomputer);
        // Binding must come before initWebView, which reads webBody and txtTitle.
        ButterKnife.bind(this);
        initWebView();
    }

    @Override
    public void netWorkOpen() {

    }

    @Override
    public void netWorkClose() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hiding the WebView stops it drawing while the activity is torn down.
        webBody.setVisibility(View.GONE);
    }

    private void initWebView() {
        WebSettings settings = webBody.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        // setDisplayZoomControls exists from API 11 on, so the gate keeps pinch zoom on older
        // devices and hides the on-screen zoom buttons on newer ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webBody.getSettings().setBuiltInZoomControls(true);
            webBody.getSettings().setDisplayZoomControls(false);
        }

        goodsId = getIntent().getStringExtra("goodsId");
        if (goodsId != null) {//加载商品内容
            txtTitle.setText("电脑版详情");
            // The goods page is built from the shared base URL plus the goods id as a query
            // parameter, so a goodsId of "42" ends in goods_id=42.
            webBody.loadUrl(Constant.baseUrl + "index.php?act=goods&op=goods_body&goods_id=" + goodsId);
        } else {
            externalUrl = getIntent().getStringExtra("externalUrl");
            if( externalUrl!= null){
                txtTitle.setText("示例商城");
                // A client is only installed for external pages, and returning true after loadUrl
                // keeps every followed link inside this WebView.
                webBody.setWebViewClient(new WebViewClient(){
                    //使WebView跳转链接仍在WebView中打开
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;

                    }
                });
                webBody.loadUrl(externalUrl);
            }
        }
    }


    // 设置回退
    // 覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        // The WebView takes back-key presses only while it has history, so the first page's back
        // press closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webBody.canGoBack()) { // 表示按返回键
            // 时的操作
            webBody.goBack(); // 后退
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    @OnClick(R.id.btn_back)
    public void onBackClick() {
        onBackPressed();
    }
}
