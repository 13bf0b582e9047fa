/*
 * Shows the user's saved addresses and handles adding, editing, deleting, setting a default and
 * picking one for an order. onCreate injects, binds, attaches the presenter and loads the list
 * with the stored key. Add and edit open AddressAddEditActivity for a result with request code
 * 111, and a RESULT_OK return reloads the list. Set-default and delete go through the presenter,
 * and showResult and showMessage both reload. requestParams is shared by the list load and delete,
 * so after a delete it also carries address_id.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i5d5.salamu.DI.Component.AddressComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.DialogUtils;
import com.i5d5.salamu.Utils.LoadDialog;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.AddressModel;
import com.i5d5.salamu.WD.Model.BaseModel;
import com.i5d5.salamu.WD.Presenter.AddressPresenter;
import com.i5d5.salamu.WD.View.Adapter.AddressAdapter;
import com.i5d5.salamu.WD.View.CustomView.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class AddressManageActivity extends BaseActivity implements AddressPresenter.AddressMvpView,
AddressAdapter.AddressManaInterface {
	/**
	 * onActivityResult matches this code so it reacts only to the add/edit screen.
	 */
	private static final int addressRequestCode = 111;
	@Bind(R.id.recy_address)
	RecyclerView recyAddress;
	@Bind(R.id.layout_ad_null)
	LinearLayout layoutAdNull;
	@Bind(R.id.btn_ad_add)
	Button btnAdAdd;
	@Bind(R.id.btn_back)
	ImageButton btnBack;
	@Bind(R.id.txt_title)
	TextView txtTitle;
	@Inject
	AddressPresenter presenter;
	@Inject
	SPUtils spUtils;
	@Inject
	AddressAdapter adapter;
	@Inject
	ToastUtils toastUtils;
	@Inject
	DialogUtils dialogUtils;

	private AddressComponent component;
	private HashMap<String, String> requestParams;
	private ArrayList<AddressModel.DatasBean.AddressListBean> addressList;
	private String selectedId;
	private int position;
	private HashMap<String, String> editParams;
	private HashMap<String, String> saveParams;
	private AlertDialog deleteDialog;
	private LoadDialog loadDialog;


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_addressmanage);
		initComponent();
		ButterKnife.bind(this);
		presenter.attachView(this);
		txtTitle.setText("地址管理");
		recyAddress.setAdapter(adapter);
		recyAddress.setLayoutManager(new LinearLayoutManager(this));
		// The divider height is given as 10dp and converted so the gap scales with screen density.
		recyAddress.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, dpToPx(10), ContextCompat
				.getColor(this, R.color.gray3)));
		adapter.setListener(this);

		requestParams = new HashMap<>();
		editParams = new HashMap<>();
		saveParams = new HashMap<>();
		// Only key is set here; deleteAddress later adds address_id to this same map.
		requestParams.put("key", spUtils.getKey());
		presenter.loadAddressList(requestParams);

		deleteDialog = dialogUtils.createDialog();
	}

	private void initComponent() {
		component = getActivityComponent().addressComponent();
		component.inject(this);
	}

	public AddressComponent getComponent() {
		return component;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed add/edit leaves the current list unchanged.
		if (requestCode == AddressManageActivity.addressRequestCode && resultCode == RESULT_OK) {
			presenter.loadAddressList(requestParams);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.detachView();
		adapter.clearListener();
	}

	@Override
	public void showAddressList(AddressModel result) {
		// An empty list hides the list and shows the empty-state layout; any other size shows the
		// list and hands it to the adapter.
		addressList = result.getDatas().getAddress_list();
		if (addressList.size() == 0) {
			recyAddress.setVisibility(View.GONE);
			layoutAdNull.setVisibility(View.VISIBLE);
		} else {
			recyAddress.setVisibility(View.VISIBLE);
			layoutAdNull.setVisibility(View.GONE);
			adapter.setAddresses(addressList);

		}
		// loadDialog stays null until showLoading has run, so this check prevents a null dismiss.
		if (loadDialog != null) {
			loadDialog.dismiss();
		}
	}

	@Override
	public void showResult(BaseModel result) {
		presenter.loadAddressList(requestParams);
	}

	/**
	 * active is not read; each call creates and shows a new LoadDialog, and the field keeps only
	 * the latest one for later dismissal.
	 */
	@Override
	public void showLoading(Boolean active) {
		loadDialog = LoadDialog.create(this);
		loadDialog.show();
	}

	@Override
	public void showMessage(String message) {
		Log.d("addrdebug","为什么就执行一次");
		presenter.loadAddressList(requestParams);
	}

	@Override
	public void showError(String message) {
		// The loading dialog is dismissed before the message is toasted.
		if (loadDialog != null) {
			loadDialog.dismiss();
		}
		toastUtils.showToast(message);
	}

	@OnClick({R.id.btn_ad_add, R.id.btn_back})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_back:
				onBackPressed();
				break;
			case R.id.btn_ad_add:
				Intent intent = new Intent(AddressManageActivity.this, AddressAddEditActivity.class);
				intent.putExtra("addedit", "add");
				startActivityForResult(intent, addressRequestCode);
				break;
		}

	}

	/**
	 * pos is stored in position. buildEditParams fills editParams with every field of the tapped
	 * address, plus the key and is_default "1", and the presenter's edit call sends it. Example:
	 * for address "7" the map holds address_id=7, is_default=1 and the address's current name,
	 * phones, area and city.
	 */
	@Override
	public void setDefault(AddressModel.DatasBean.AddressListBean address, int pos) {
		position = pos;
		buildEditParams(address, "1");
		presenter.editAddressWithDatas(editParams);

	}

	@Override
	public void editAddress(String id) {
		Intent intent = new Intent(AddressManageActivity.this, AddressAddEditActivity.class);
		intent.putExtra("addedit", "edit");
		intent.putExtra("addressId", id);
		startActivityForResult(intent, addressRequestCode);
	}

	/**
	 * isDefault and pos are not read. The negative button has no listener, so it just dismisses
	 * the dialog.
	 */
	@Override
	public void deleteAddress(final String id, String isDefault, int pos) {
		AlertDialog.Builder builder = new AlertDialog.Builder(AddressManageActivity.this);
		builder.setTitle("");
		builder.setMessage("确定要删除这条收货地址么");
		builder.setNegativeButton("取消", null);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// address_id is put into the shared requestParams; that map is sent with
				// deleteAddress here and with every later loadAddressList.
				requestParams.put("address_id", id);
				presenter.deleteAddress(requestParams);
			}
		});

		builder.show();
	}

	@Override
	public void selectAddress(String id) {
		// Only a caller that passed isOrder=true gets the id back; otherwise a tap does nothing.
		if (getIntent().getBooleanExtra("isOrder", false)) {
			Intent intent = new Intent();
			intent.putExtra("addressId", id);
			setResult(RESULT_OK, intent);
			this.finish();
		}

	}

	/**
	 * Returns the first address whose is_default is "1", or null when there is none. Calling
	 * equals on the literal also copes with a null field.
	 */
	private AddressModel.DatasBean.AddressListBean findDefaultAddress(ArrayList<AddressModel.DatasBean.AddressListBean> addresses) {
		for (AddressModel.DatasBean.AddressListBean address : addresses) {
			if ("1".equals(address.getIs_default())) {
				Log.d("addrdebug", address.getAddress_id() + "嘻嘻");
				return address;
			}
		}
		return null;
	}

	/**
	 * Overwrites the same editParams map on each call and returns it, so the values from an
	 * earlier call are replaced key by key.
	 */
	private HashMap<String, String> buildEditParams(AddressModel.DatasBean.AddressListBean address, String is_default) {

		editParams.put("key", spUtils.getKey());
		editParams.put("address_id", address.getAddress_id());
		editParams.put("true_name", address.getTrue_name());
		editParams.put("area_info", address.getArea_info());
		editParams.put("address", address.getAddress());
		editParams.put("tel_phone", address.getTel_phone());
		editParams.put("area_id", address.getArea_id());
		editParams.put("city_id", address.getCity_id());
		editParams.put("mob_phone", address.getMob_phone());
		editParams.put("is_default", is_default);
		return editParams;
	}

	/**
	 * Same keys as buildEditParams but written into saveParams.
	 */
	private HashMap<String, String> buildSaveParams(AddressModel.DatasBean.AddressListBean address, String is_default) {

		saveParams.put("key", spUtils.getKey());
		saveParams.put("address_id", address.getAddress_id());
		saveParams.put("true_name", address.getTrue_name());
		saveParams.put("area_info", address.getArea_info());
		saveParams.put("address", address.getAddress());
		saveParams.put("tel_phone", address.getTel_phone());
		saveParams.put("area_id", address.getArea_id());
		saveParams.put("city_id", address.getCity_id());
		saveParams.put("mob_phone", address.getMob_phone());
		saveParams.put("is_default", is_default);
		return saveParams;
	}

	private int dpToPx(float dp) {
		// The cast truncates toward zero; for example, 10dp at density 3.0 gives 30px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	@Override
	public void netWorkOpen() {
		toastUtils.showToast("网络已连接");
	}

	@Override
	public void netWorkClose() {
		toastUtils.showToast("您的网络状态不太好哦");
	}
}
