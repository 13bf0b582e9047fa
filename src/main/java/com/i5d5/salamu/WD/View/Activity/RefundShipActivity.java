/*
 * Collects a courier and tracking number for a refund return and submits them. onCreate binds the
 * views, injects the presenter and helpers, and builds two request maps from the intent's returnId
 * and the stored key. It then asks the presenter for the courier list. The presenter answers
 * through showShipList, which keeps the model and fills the spinner with courier names in list
 * order. The confirm button maps the selected position back into that same list to get express_id
 * and submits refundParams; the reply is shown as a toast.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.FindPasswordModel;
import com.i5d5.salamu.WD.Model.RefundShipModel;
import com.i5d5.salamu.WD.Presenter.RefundShipPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class RefundShipActivity extends BaseActivity implements
        RefundShipPresenter.RefundShipView {
    public static String TAG = "RefundShipActivity";

    @Inject
    RefundShipPresenter presenter;

    @Inject
    SPUtils spUtils;

    @Bind(R.id.txt_shiper)
    Spinner shipSpinner;
    @Bind(R.id.txt_shipnum)
    EditText shipNumEdit;
    @Bind(R.id.btn_back)
    ImageButton backButton;
    @Bind(R.id.txt_title)
    TextView titleText;
    @Bind(R.id.btn_confirmSend)
    Button confirmSendButton;

    /**
     * Request body for loadShipState. Its invoice_no and express_id entries are rewritten on every
     * confirm click.
     */
    HashMap<String, String> refundParams;
    HashMap<String,String> detailParams;

    /**
     * Stays null until showShipList runs. The confirm handler returns early while it is null, so
     * clicks before the list arrives do nothing.
     */
    private RefundShipModel model;
    @Inject
    ToastUtils toastUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_ship);
        ButterKnife.bind(this);
        // Must run before attachView and spUtils.getKey below, since presenter and spUtils are
        // null until injected. ButterKnife.bind must likewise come before any view field is read.
        injectDependencies();
        presenter.attachView(this);
        //初始化Refundparams
        refundParams = new HashMap<>();
        refundParams.put("return_id", getIntent().getStringExtra("returnId"));
        // Holds whatever text the layout gives the edit box. The click handler overwrites this
        // entry with the typed number.
        refundParams.put("invoice_no", shipNumEdit.getText().toString());
        refundParams.put("key", spUtils.getKey());
        //初始化detailparams
        detailParams = new HashMap<>();
        detailParams.put("key", spUtils.getKey());
        detailParams.put("return_id", getIntent().getStringExtra("returnId"));

        titleText.setText("退款详情");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The reply arrives later through showShipList, which sets model.
        loadRefundDetail();
        confirmSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedItemPosition is negative when nothing is selected, for example after
                // an empty courier list.
                if (model == null || shipSpinner.getSelectedItemPosition() < 0) {
                    return;
                }
                refundParams.put("invoice_no", shipNumEdit.getText().toString());
                // Spinner positions equal express_list indices because showShipList adds names in
                // list order. Selecting position 2 sends express_list.get(2)'s express_id.
                refundParams.put("express_id",
                        model.getDatas().getExpress_list().get(shipSpinner.getSelectedItemPosition()).getExpress_id());
                Log.d(TAG, "onClick: 7777" +model.getDatas().getExpress_list().get(shipSpinner.getSelectedItemPosition()).getExpress_id());
                presenter.loadShipState(refundParams);

            }
        });
    }

    private void loadRefundDetail() {
        presenter.loadShipList(detailParams);
    }

    @Override
    public void netWorkClose() {

    }

    @Override
    public void netWorkOpen() {

    }

    private void injectDependencies() {
        getActivityComponent().orderComponent().inject(this);
    }

    @Override
    public void showShipList(RefundShipModel model) {
        this.model = model;
        List<String> shipList = new ArrayList<>();
        // Index order keeps adapter position i tied to express_list item i. An empty list leaves
        // the spinner with no selection.
        for (int i = 0; i < model.getDatas().getExpress_list().size(); i++){
            shipList.add(model.getDatas().getExpress_list().get(i).getExpress_name());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, shipList);
        shipSpinner.setAdapter(adapter);

    }

    @Override
    public void showShipState(FindPasswordModel state) {
        // The result text is shown unchanged.
        toastUtils.showToast(state.getResult());
    }
}
