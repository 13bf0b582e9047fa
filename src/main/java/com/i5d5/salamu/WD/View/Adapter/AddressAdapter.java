/*
 * Shows a list of addresses in a RecyclerView and passes the user's row actions back to one
 * AddressManaInterface listener. setAddresses replaces the list and refreshes the view. Each bound
 * row shows the name, the phone, and the area plus the street address, and sets the default
 * checkbox from is_default. It also wires select, edit, delete and set-default handlers that
 * report the address ID or bean, and the holder's current adapter position where one is needed.
 * setListener must be called before any row is tapped, because every handler calls the listener
 * directly.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.AddressModel;

import java.util.ArrayList;

import javax.inject.Inject;

public class AddressAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until setAddresses runs or after clearAddresses; getItemCount treats null as zero rows.
     */
    private ArrayList<AddressModel.DatasBean.AddressListBean> addresses;
    private AddressManaInterface listener;

    @Inject //这个构造器表明Dagger2可以使用它来创建出AddressAdapter的实例
    public AddressAdapter(@ActivityContext Context context) { //你需要将这个类的一些依赖作为构造器的参数
        this.context = context;
    }

    /**
     * Keeps the caller's list object itself, so later edits to that list appear only after another
     * notify call.
     */
    public void setAddresses(ArrayList<AddressModel.DatasBean.AddressListBean> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    /**
     * Notifies only when a list was present, so clearing twice does not refresh the view a second
     * time.
     */
    public void clearAddresses() {
        if (this.addresses != null) {
            this.addresses = null;
            notifyDataSetChanged();
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAddressHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAddressHolder((AddressHolder)holder, position);
    }

    public AddressHolder createAddressHolder (ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        return new AddressHolder(view);
    }

    public void bindAddressHolder(final AddressHolder holder, int position) {
        // Captured final so each handler below reports the address this row was bound to.
        final AddressModel.DatasBean.AddressListBean address = addresses.get(position);
        holder.nameView.setText(address.getTrue_name());
        holder.phoneView.setText(address.getMob_phone());
        // Area info and street address are joined with no separator, so area "X" and address "Y"
        // show as "XY".
        String area = address.getArea_info() + address.getAddress();
        holder.areaView.setText(area);

        //回显默认地址
        holder.defaultCheck.setOnCheckedChangeListener(null); //复用的行上还挂着上一条地址的监听
        // Only the string "1" marks the default; any other value, including null, leaves the box
        // unchecked and clickable.
        if ("1".equals(address.getIs_default())) {
            holder.defaultCheck.setChecked(true);
            holder.defaultCheck.setClickable(false); //默认地址不能取消
        } else {
            holder.defaultCheck.setChecked(false);
            holder.defaultCheck.setClickable(true); //其他可以选为默认地址
        }

        //触摸某行地址，选中
        holder.layoutView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Log.d("tmorgan", "我点啊点啊点");
                listener.selectAddress(address.getAddress_id());
            }
        });

        //编辑地址
        holder.editView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                listener.editAddress(address.getAddress_id());
            }
        });

        //删除地址
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Sends the holder's current adapter position rather than the bound position, so
                // the index still matches after earlier rows have been removed.
                listener.deleteAddress(address.getAddress_id(), address.getIs_default(), holder.getAdapterPosition());
            }
        });

        //默认地址
        holder.defaultCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    listener.setDefault(address, holder.getAdapterPosition());
                    holder.defaultCheck.setClickable(false); //默认地址不能取消
                }
            }
        });
    }


    @Override public int getItemCount() {
        // Zero rows until a list is set.
        if (addresses != null) { return addresses.size(); }
        else { return 0; }
    }


    class AddressHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.txt_ad_name) TextView nameView;
        @Bind(R.id.txt_ad_tel) TextView phoneView;
        @Bind(R.id.txt_ad_area) TextView areaView;
        @Bind(R.id.layout_address) RelativeLayout layoutView;
        @Bind(R.id.check_default) CheckBox defaultCheck;
        @Bind(R.id.txt_ad_edit) TextView editView;
        @Bind(R.id.txt_ad_delete) TextView deleteView;

        public AddressHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    public void setListener(AddressManaInterface listener) {
        this.listener = listener;
    }

    /**
     * Drops the listener reference; any tap after this finds no listener to call.
     */
    public void clearListener() {
        this.listener = null;
    }

    public interface AddressManaInterface {
        void selectAddress(String addressId);
        void editAddress(String addressId);
        /**
         * isDefault is the raw is_default string, and pos is the row's adapter position at the
         * time of the tap.
         */
        void deleteAddress(String addressId, String isDefault, int pos);
        /**
         * defaultPosition is the adapter position of the row whose box was checked.
         */
        void setDefault(AddressModel.DatasBean.AddressListBean address, int defaultPosition);
    }

}
