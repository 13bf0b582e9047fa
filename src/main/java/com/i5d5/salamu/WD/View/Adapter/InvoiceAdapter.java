/*
 * Shows a list of invoices, each row with a check box, its content text and a delete button, and
 * passes user actions to one InvoiceListener. The adapter never changes the list itself:
 * setInvoices replaces it and redraws everything, and removeItem reports a removal. Check and
 * delete taps read the row's current adapter position and call the listener with it and the
 * invoice's id. The click handlers call the listener without a null check, so setListener must run
 * before any row is tapped.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.InvoiceModel;

import java.util.ArrayList;

import javax.inject.Inject;

public class InvoiceAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference and null until setInvoices; while null, getItemCount reports zero rows.
     */
    private ArrayList<InvoiceModel.DatasBean.InvoiceListBean> invoices;
    private InvoiceListener listener;

    @Inject
    public InvoiceAdapter(@ActivityContext Context context){
        this.context = context;
    }

    public void setInvoices(ArrayList<InvoiceModel.DatasBean.InvoiceListBean> invoices){
        this.invoices = invoices;
        notifyDataSetChanged();
    }

    /**
     * Only notifies RecyclerView. The entry has to be gone from the list passed to setInvoices
     * before this call, because the adapter reads that same list object.
     */
    public void removeItem(int position){
        notifyItemRemoved(position);
    }

    public void setListener(InvoiceListener listener){
        this.listener = listener;
    }

    public void clearListener(){
        // After this call, setListener must run again before rows are tapped.
        listener = null;
    }

    /**
     * Positions passed to both callbacks are adapter positions read at tap time, not the position
     * used when the row was bound.
     */
    public interface InvoiceListener{
        /**
         * 删除发票
         * */
        void onInvoiceDelete(int position, String invoiceId);
        /**
         * 选择发票
         * */
        void onInvoiceCheck(int position, String invoiceContent, String invoiceId, boolean checked);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createInvoiceHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindInvoiceHolder((InvoiceHolder) holder,position);
    }

    public InvoiceHolder createInvoiceHolder(ViewGroup parent, int position){
        View v = LayoutInflater.from(context).inflate(R.layout.item_invoice,parent,false);
        return new InvoiceHolder(v);
    }

    public void bindInvoiceHolder(final InvoiceHolder holder, int position){
        // Checked state comes from the model on every bind, so a recycled row never keeps the
        // previous invoice's state.
        holder.invoiceCheck.setChecked(invoices.get(position).isChecked());
        // A click listener is used rather than a checked-change listener, so the setChecked call
        // above never reaches the listener; only user taps do, and they report the box's state
        // after the toggle.
        holder.invoiceCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read when the tap happens, so a row moved since binding
                // still reports its current index and invoice.
                listener.onInvoiceCheck(holder.getAdapterPosition(), invoices.get(holder.getAdapterPosition()).getInv_content(), invoices.get(holder.getAdapterPosition()).getInv_id(),((CheckBox)v).isChecked());
            }
        });
        holder.invoiceText.setText(invoices.get(position).getInv_content());
        // The delete tap only reports position and id; removal is left to the listener's owner,
        // followed by removeItem.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInvoiceDelete(holder.getAdapterPosition(), invoices.get(holder.getAdapterPosition()).getInv_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return invoices != null?invoices.size():0;
    }

    class InvoiceHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.check_invice)
        CheckBox invoiceCheck;
        @Bind(R.id.txt_invoice)
        TextView invoiceText;
        @Bind(R.id.txt_delete)
        ImageButton deleteButton;

        public InvoiceHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through InvoiceAdapter$InvoiceHolder$$ViewBinder.
            ButterKnife.bind(this,itemView);
        }
    }

    @OnClick(R.id.txt_delete)
    public void onDeleteClicked() {
    }
}
