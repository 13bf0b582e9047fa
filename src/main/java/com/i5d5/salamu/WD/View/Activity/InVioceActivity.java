/*
 * Lets the user pick an invoice while ordering and returns the choice as an activity result.
 * onCreate requests both the saved invoice list and the allowed invoice contents; the first fills
 * the adapter and the second fills the spinner. Checking a row, adding an invoice that the server
 * accepts, or pressing the no-invoice button each ends in returnInvoice, which sets RESULT_OK and
 * finishes. A delete records the row position, sends the request, and removes the row from the
 * list and the adapter only when the reply is "1".
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.InvoiceModel;
import com.i5d5.salamu.WD.Presenter.InvoicePresenter;
import com.i5d5.salamu.WD.View.Adapter.InvoiceAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 发票信息（下单时选择）：已有发票列表（选择 / 删除），新增发票，或不需要发票。
 * 返回 RESULT_OK，extra "invoiceId"（不需要发票时为 ""）和 "invoiceContent"（显示的文字）。
 */
public class InVioceActivity extends BaseActivity implements InvoicePresenter.InvoiceMvpView,
        InvoiceAdapter.InvoiceListener {

    @Inject
    InvoicePresenter presenter;
    @Inject
    InvoiceAdapter adapter;
    @Inject
    SPUtils spUtils;
    @Inject
    ToastUtils toastUtils;

    private RadioButton companyRadio;
    private EditText titleEdit;
    private Spinner contentSpinner;

    /**
     * Positions from adapter callbacks index into this list, so every removal is done both here
     * and through adapter.removeItem to keep the two in step.
     */
    private ArrayList<InvoiceModel.DatasBean.InvoiceListBean> invoices;
    private List<String> contents;
    /**
     * keyParams carries only key, for the two initial loads. deleteParams is reused, and its
     * inv_id is overwritten on each delete.
     */
    private HashMap<String, String> keyParams;
    private HashMap<String, String> deleteParams;
    /**
     * Only one pending delete is tracked; a second delete before the reply overwrites the position
     * that showDeleteResult will remove.
     */
    private int deletePosition;
    /**
     * Built before the add request and returned as the display text once the server answers with
     * an inv_id.
     */
    private String newInvoiceText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        getActivityComponent().goodsComponent().inject(this);
        presenter.attachView(this);
        initView();

        keyParams = new HashMap<>();
        keyParams.put("key", spUtils.getKey());
        deleteParams = new HashMap<>();
        deleteParams.put("key", spUtils.getKey());
        presenter.loadInvoice(keyParams);
        presenter.loadInvoiceContent(keyParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Clears the adapter's listener, so no row callback reaches this activity after it is
        // destroyed.
        adapter.clearListener();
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
        ((TextView) findViewById(R.id.txt_title)).setText("发票信息");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        RecyclerView invoiceRecycler = (RecyclerView) findViewById(R.id.recy_invoice);
        invoiceRecycler.setLayoutManager(new LinearLayoutManager(this));
        invoiceRecycler.setAdapter(adapter);
        adapter.setListener(this);

        companyRadio = (RadioButton) findViewById(R.id.radio_company);
        titleEdit = (EditText) findViewById(R.id.edit_name);
        contentSpinner = (Spinner) findViewById(R.id.spinner_content);

        findViewById(R.id.btn_noinvoice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnInvoice("", "不需要发票");
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addInvoice();
            }
        });
    }

    /**
     * 新增发票：个人或单位抬头 + 发票内容
     */
    private void addInvoice() {
        String title = titleEdit.getText().toString().trim();
        boolean company = companyRadio.isChecked();
        // A company invoice needs a title. A personal one ignores the typed text and uses 个人.
        if (company && title.isEmpty()) {
            toastUtils.showToast("请填写单位名称");
            return;
        }
        // contents stays null until showInvoiceContent arrives, so adding before then only shows a
        // toast.
        if (contents == null || contents.isEmpty()) {
            toastUtils.showToast("请选择发票内容");
            return;
        }
        // The spinner's adapter was built from this same list, so the selected position indexes it
        // directly.
        String content = contents.get(contentSpinner.getSelectedItemPosition());
        if (!company) {
            title = "个人";
        }
        HashMap<String, String> addParams = new HashMap<>();
        addParams.put("key", spUtils.getKey());
        addParams.put("inv_title_select", company ? "company" : "person");
        addParams.put("inv_title", title);
        addParams.put("inv_content", content);
        // Example: a personal invoice with the content 明细 gives the text 个人 明细.
        newInvoiceText = title + " " + content;
        presenter.addInvoice(addParams);
    }

    private void returnInvoice(String invoiceId, String invoiceContent) {
        Intent intent = new Intent();
        intent.putExtra("invoiceId", invoiceId);
        intent.putExtra("invoiceContent", invoiceContent);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showInvoice(InvoiceModel d) {
        if (d.getDatas() == null) {
            return;
        }
        invoices = d.getDatas().getInvoice_list();
        // A null list becomes an empty one, so later remove and get calls have a list to work on.
        if (invoices == null) {
            invoices = new ArrayList<>();
        }
        adapter.setInvoices(invoices);
    }

    @Override
    public void showInvoiceContent(InvoiceModel d) {
        if (d.getDatas() == null || d.getDatas().getInvoice_content_list() == null) {
            return;
        }
        contents = d.getDatas().getInvoice_content_list();
        contentSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, contents));
    }

    @Override
    public void showInvoiceAdd(InvoiceModel d) {
        if (d.getDatas() != null && d.getDatas().getInv_id() != null) {
            returnInvoice(d.getDatas().getInv_id(), newInvoiceText);
        } else {
            // Shows the server's error text when present, otherwise a fallback message.
            toastUtils.showToast(d.getDatas() != null && d.getDatas().getError() != null
                    ? d.getDatas().getError() : "添加发票失败");
        }
    }

    @Override
    public void showDeleteResult(String s) {
        if ("1".equals(s)) {
            // The row is removed here and in the adapter at the position recorded by
            // onInvoiceDelete.
            invoices.remove(deletePosition);
            adapter.removeItem(deletePosition);
            toastUtils.showToast("删除成功");
        } else {
            toastUtils.showToast(s);
        }
    }

    @Override
    public void onInvoiceDelete(int position, String invoiceId) {
        deletePosition = position;
        deleteParams.put("inv_id", invoiceId);
        presenter.deleteInvoice(deleteParams);
    }

    @Override
    public void onInvoiceCheck(int position, String invoiceContent, String invoiceId, boolean checked) {
        // Only check events return a result; unchecking is ignored. The display text is the row's
        // title, a space, then the content.
        if (checked) {
            returnInvoice(invoiceId, invoices.get(position).getInv_title() + " " + invoiceContent);
        }
    }
}
