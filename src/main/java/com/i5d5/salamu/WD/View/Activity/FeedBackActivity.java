/*
 * Lets a signed-in user send a text message as feedback. onCreate binds the views, injects the
 * utilities, enables the submit button only while the field has text, and installs a click
 * listener that calls submitFeedback. The trimmed text and the stored key are posted through
 * RemoteDataHandler. A code of 200 logs the reply, shows a toast and closes the screen, and any
 * other code leaves the screen as it is.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i5d5.salamu.DI.Component.UserSetComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.NoDoubleClickListener;
import com.i5d5.salamu.Utils.RemoteDataHandler;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.ResponseData;
import com.i5d5.salamu.WD.View.Constant;

import java.util.HashMap;

import javax.inject.Inject;

public class FeedBackActivity extends BaseActivity {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.edit_feed)
    EditText editFeed;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    private UserSetComponent userSetComponent;
    private HashMap<String, String> feedbackParams;
    @Inject
    SPUtils spUtils;
    @Inject
    ToastUtils toastUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        // Injection must happen before submitFeedback reads spUtils and toastUtils.
        initComponent();
        feedbackParams = new HashMap<>();
        txtTitle.setText("用户反馈");
        editFeed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The check uses the untrimmed length, so text made only of spaces enables the
                // button and submitFeedback then sends an empty string.
                if (s.length() > 0) {
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // This replaces the debouncing listener that ButterKnife set on btnSubmit, so submit
        // clicks reach submitFeedback and not onClick.
        btnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View view) {
                submitFeedback();
            }
        });

    }

    @Override
    public void netWorkOpen() {

    }

    @Override
    public void netWorkClose() {

    }

    private void submitFeedback() {
        String content = editFeed.getText().toString().trim();
        // The map is reused across submits. Both keys are overwritten each time, so it always
        // holds just these two entries.
        feedbackParams.put("feedback", content);
        feedbackParams.put("key", spUtils.getKey());
        RemoteDataHandler.postData(Constant.baseUrl + "index.php?act=member_feedback&op=feedback_add", FeedBackActivity.this,
                feedbackParams, new RemoteDataHandler.Callback() {
                    @Override
                    public void onResponse(ResponseData response) {
                        // Only code 200 is handled. Any other response shows nothing and keeps the
                        // activity open.
                        if (response.getCode() == 200) {
                            Log.d("devlog", response.getJson());
                            toastUtils.showToast("反馈成功");
                            FeedBackActivity.this.finish();
                        }
                    }
                });

    }

    @OnClick({R.id.btn_back, R.id.btn_submit})
    public void onClick(View view) {
        // The btn_submit id in the annotation never arrives here, because onCreate replaced that
        // listener. If it did, it would fall to the default branch.
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void initComponent() {
        // Fills spUtils and toastUtils through the user-settings component.
        userSetComponent = getActivityComponent().userSetComponent();
        userSetComponent.inject(FeedBackActivity.this);
    }
}
