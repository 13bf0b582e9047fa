/*
 * Lets the user create or edit a delivery address and sends it through the presenter. onCreate
 * reads the mode. In edit mode it requests the stored address, which comes back through
 * showAddressInfo to prefill the form. The area is picked on a separate screen and returned to
 * onActivityResult as an area id, a city id and a display name. saveAddress validates the form,
 * disables submit and calls add or edit. The reply reaches showAddressId or showMessage, which
 * either finish with RESULT_OK or re-enable the button so the user can retry.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.AddressDetailModel;
import com.i5d5.salamu.WD.Model.AddressIdModel;
import com.i5d5.salamu.WD.Model.AddressModel;
import com.i5d5.salamu.WD.Presenter.AddressAddEditPrenter;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 新增/编辑收货地址，所在地区由 AddressAreaActivity 选择。
 * extra "addedit": "add" 或 "edit"；编辑时 "addressId"。保存成功后 RESULT_OK。
 */
public class AddressAddEditActivity extends BaseActivity implements AddressAddEditPrenter.AdaeMvpView {

    /**
     * onActivityResult matches this request code to recognise the area picker's reply.
     */
    private static final int REQUEST_AREA = 1;

    @Inject
    AddressAddEditPrenter presenter;
    @Inject
    SPUtils spUtils;
    @Inject
    ToastUtils toastUtils;

    private EditText nameEdit;
    private EditText phoneEdit;
    private TextView areaText;
    private EditText addressEdit;
    private CheckBox defaultCheck;
    private Button submitButton;

    private boolean isEdit;
    private String addressId;
    /**
     * These are set either by the area picker or by showAddressInfo when editing. saveAddress
     * requires areaId and a non-empty areaInfo, but sends cityId as an empty string when it is
     * null.
     */
    private String areaId;
    private String cityId;
    private String areaInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addressaddedit);
        // Injection must run before attachView, because presenter stays null until the component
        // fills it.
        getActivityComponent().addressComponent().inject(this);
        // Attached before any request so the presenter has a view to call back. It is paired with
        // detachView in onDestroy.
        presenter.attachView(this);
        initView();

        // Any value other than exactly "edit", including a missing extra, means add mode.
        isEdit = "edit".equals(getIntent().getStringExtra("addedit"));
        addressId = getIntent().getStringExtra("addressId");
        if (isEdit) {
            ((TextView) findViewById(R.id.txt_title)).setText("编辑收货地址");
            HashMap<String, String> params = new HashMap<>();
            params.put("key", spUtils.getKey());
            params.put("address_id", addressId);
            // The detail request is made only in edit mode, and showAddressInfo fills the form
            // when it returns.
            presenter.loadAddressDetail(params);
        } else {
            ((TextView) findViewById(R.id.txt_title)).setText("新增收货地址");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void netWorkOpen() {
        toastUtils.showToast("网络已连接");
    }

    @Override
    public void netWorkClose() {
        toastUtils.showToast("您的网络状态不太好哦");
    }

    private void initView() {
        nameEdit = (EditText) findViewById(R.id.edit_name);
        phoneEdit = (EditText) findViewById(R.id.edit_phone);
        areaText = (TextView) findViewById(R.id.txt_area);
        addressEdit = (EditText) findViewById(R.id.edit_address);
        defaultCheck = (CheckBox) findViewById(R.id.check_default);
        submitButton = (Button) findViewById(R.id.btn_submit);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_back:
                        onBackPressed();
                        break;
                    case R.id.layout_area:
                        //不带 extra：登录后的地区列表，逐级选到最后一级
                        startActivityForResult(new Intent(AddressAddEditActivity.this, AddressAreaActivity.class),
                                REQUEST_AREA);
                        break;
                    case R.id.btn_submit:
                        saveAddress();
                        break;
                }
            }
        };
        findViewById(R.id.btn_back).setOnClickListener(listener);
        findViewById(R.id.layout_area).setOnClickListener(listener);
        submitButton.setOnClickListener(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and replies without data are ignored, so a previously chosen or loaded
        // area stays in place.
        if (requestCode == REQUEST_AREA && resultCode == RESULT_OK && data != null) {
            areaId = data.getStringExtra("area_id");
            cityId = data.getStringExtra("city_id");
            areaInfo = data.getStringExtra("area_name");
            areaText.setText(areaInfo);
        }
    }

    private void saveAddress() {
        String name = nameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String address = addressEdit.getText().toString().trim();
        // Checks run in the order name, phone, area, detailed address, and only the first gap is
        // reported. For example, with both name and phone empty, only the name prompt shows.
        if (name.isEmpty()) {
            toastUtils.showToast("请填写收货人姓名");
            return;
        }
        if (phone.isEmpty()) {
            toastUtils.showToast("请填写手机号码");
            return;
        }
        // A null areaId means no area was ever picked or loaded. areaInfo is checked too, because
        // it is both the label the user sees and the area_info value sent.
        if (areaId == null || areaInfo == null || areaInfo.isEmpty()) {
            toastUtils.showToast("请选择所在地区");
            return;
        }
        if (address.isEmpty()) {
            toastUtils.showToast("请填写详细地址");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("key", spUtils.getKey());
        params.put("true_name", name);
        params.put("mob_phone", phone);
        params.put("area_info", areaInfo);
        params.put("area_id", areaId);
        params.put("city_id", cityId == null ? "" : cityId);
        params.put("address", address);
        // The checkbox maps to "1" or "0". showAddressInfo reads the same encoding back and treats
        // anything but "1" as unchecked.
        params.put("is_default", defaultCheck.isChecked() ? "1" : "0");
        // Disabled to block a second submit while the request is pending. showAddressId and
        // showMessage re-enable it on failure.
        submitButton.setEnabled(false);
        if (isEdit) {
            // Only the edit request carries address_id. The add request goes out without it.
            params.put("address_id", addressId);
            presenter.editAddress(params);
        } else {
            presenter.addAddress(params);
        }
    }

    private void onSaved() {
        toastUtils.showToast("保存成功");
        // RESULT_OK tells the screen that started this one for a result that a save happened. No
        // data intent is attached.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Required by the view interface but not used on this screen.
     */
    @Override
    public void showAddressList(AddressModel addressList) {

    }

    /**
     * 编辑时填入原地址
     */
    @Override
    public void showAddressInfo(AddressDetailModel.DatasBean.AddressInfoBean addressInfo) {
        showLoading(false);
        // A null detail leaves the form empty and areaId unset, so a later save prompts for an
        // area.
        if (addressInfo == null) {
            return;
        }
        nameEdit.setText(addressInfo.getTrue_name());
        phoneEdit.setText(addressInfo.getMob_phone());
        addressEdit.setText(addressInfo.getAddress());
        defaultCheck.setChecked("1".equals(addressInfo.getIs_default()));
        areaId = addressInfo.getArea_id();
        cityId = addressInfo.getCity_id();
        areaInfo = addressInfo.getArea_info();
        areaText.setText(areaInfo);
    }

    /**
     * 新增的结果：返回新地址的 id，或错误信息
     */
    @Override
    public void showAddressId(AddressIdModel result) {
        AddressIdModel.DatasBean datas = result.getDatas();
        // Success is judged only by the presence of an address id. Otherwise the error text from
        // the reply is shown if present, or else a generic failure message.
        if (datas != null && datas.getAddress_id() != null) {
            onSaved();
        } else {
            submitButton.setEnabled(true);
            toastUtils.showToast(datas != null && datas.getError() != null ? datas.getError() : "保存失败");
        }
    }

    /**
     * 编辑的结果："1" 为成功，否则是错误信息
     */
    @Override
    public void showMessage(String message) {
        if ("1".equals(message)) {
            onSaved();
        } else {
            // Submit is re-enabled before the message is shown as-is, so a failed edit can be
            // tried again.
            submitButton.setEnabled(true);
            toastUtils.showToast(message);
        }
    }

    @Override
    public void showError(String result) {
        toastUtils.showToast(result);
    }

    @Override
    public void showLoading(boolean load) {
        // The button follows the loading state: disabled while loading, enabled when loading ends.
        // showAddressInfo relies on this to unlock submit after the edit-mode detail load.
        submitButton.setEnabled(!load);
    }
}
