/*
 * Shows an about screen with a back button and a version label built from
 * BuildConfig.VERSION_NAME. Both network callbacks are empty, so connectivity changes do nothing
 * on this screen.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.i5d5.salamu.BuildConfig;
import com.i5d5.salamu.R;

/**
 * 关于我们: 显示当前版本号
 */
public class AbstractActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abstract);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView versionText = (TextView) findViewById(R.id.txt_version);
        // VERSION_NAME is fixed when the app is built, so this label changes only with a new
        // build.
        versionText.setText("版本号：V" + BuildConfig.VERSION_NAME);
    }

    @Override
    public void netWorkOpen() {

    }

    @Override
    public void netWorkClose() {

    }
}
