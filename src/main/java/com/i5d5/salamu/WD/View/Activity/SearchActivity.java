/*
 * Takes a keyword and opens either the goods list or the store list, chosen by a radio button. The
 * initial choice comes from the type extra. The search button and the keyboard's search action
 * both run search, which replaces this page with the chosen list.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.ToastUtils;

import javax.inject.Inject;

/**
 * 搜索: 按关键字搜索商品(GoodsListActivity)或店铺(StoreListActivity)
 * extra "type" 为 "store" 时默认搜索店铺(店铺页的搜索框)
 */
public class SearchActivity extends BaseActivity {

    @Inject
    ToastUtils toastUtils;

    private EditText searchEdit;
    private RadioButton storeRadio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        getActivityComponent().mainComponent().inject(this);
        initViews();
    }

    @Override
    public void netWorkOpen() {

    }

    @Override
    public void netWorkClose() {

    }

    private void initViews() {
        searchEdit = (EditText) findViewById(R.id.edit_search);
        RadioButton goodsRadio = (RadioButton) findViewById(R.id.radio_goods);
        storeRadio = (RadioButton) findViewById(R.id.radio_store);
        // Only the exact value "store" selects stores; anything else, or no extra, selects goods.
        if ("store".equals(getIntent().getStringExtra("type"))) {
            storeRadio.setChecked(true);
        } else {
            goodsRadio.setChecked(true);
        }

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.txt_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        // 软键盘的搜索键
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; other actions fall through to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        // Blank or whitespace-only input stops here with a toast.
        String keyword = searchEdit.getText().toString().trim();
        if (keyword.isEmpty()) {
            toastUtils.showToast("请输入搜索关键字");
            return;
        }
        Intent intent;
        // Only storeRadio is tested, so the goods list is used whenever it is not selected.
        if (storeRadio.isChecked()) {
            intent = new Intent(this, StoreListActivity.class);
        } else {
            intent = new Intent(this, GoodsListActivity.class);
        }
        intent.putExtra("keyword", keyword);
        startActivity(intent);
        // Finishing here means going back from the result list skips this page.
        finish();
    }
}
