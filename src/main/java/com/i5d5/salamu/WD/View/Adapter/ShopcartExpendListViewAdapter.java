/*
 * Shows the shopping cart as an expandable list: each group is a store and each child is one of
 * its goods. The caller passes the list view to setListView, which stops clicks from collapsing
 * groups, and passes the data to setData, which expands every group. setData expands groups only
 * if a list view is already set, so setListView should be called first. Checkbox clicks write the
 * new state into the model bean and then call CheckInterface. The plus, minus and count-dialog
 * actions go only through ModifyCountInterface, which receives the count TextView to update.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.ShopListModel;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 购物车: 组为店铺, 子项为店铺中的商品
 */
public class ShopcartExpendListViewAdapter extends BaseExpandableListAdapter {
    /**
     * Activity-qualified context, injected; it inflates the rows, scopes the Glide loads and
     * builds the count dialog.
     */
    private Context context;
    /**
     * Held by reference and null until setData. getGroupCount treats null as zero groups; the
     * other getters expect it to be set.
     */
    private ArrayList<ShopListModel.DatasBean.CartListBean> groups;
    private ExpandableListView listView;
    /**
     * The two callbacks are optional: every use checks for null, and release sets both back to
     * null.
     */
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;

    @Inject
    public ShopcartExpendListViewAdapter(@ActivityContext Context context) {
        this.context = context;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    /**
     * 店铺组始终展开, 不显示组指示箭头
     */
    public void setListView(ExpandableListView listView) {
        this.listView = listView;
        listView.setGroupIndicator(null);
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so tapping a store header never
                // collapses or expands it.
                return true;
            }
        });
    }

    public void setData(ArrayList<ShopListModel.DatasBean.CartListBean> groups) {
        this.groups = groups;
        // The list is told about the new groups first, then each group is expanded by index; for
        // example, three stores lead to expandGroup(0), (1) and (2).
        notifyDataSetChanged();
        if (listView != null && groups != null) {
            for (int i = 0; i < groups.size(); i++) {
                listView.expandGroup(i);
            }
        }
    }

    /**
     * 清空列表 (与 ShopcartFrgment 共用同一个列表, 合计随之归零)
     */
    public void clearData() {
        // With no data set this does nothing. Otherwise it empties the caller's own list object,
        // not a copy.
        if (groups != null) {
            groups.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * After this call, checkbox clicks still update the model but report to no one. A count tap
     * still opens the dialog, but confirming it does nothing.
     */
    public void release() {
        checkInterface = null;
        modifyCountInterface = null;
        listView = null;
    }

    @Override
    public int getGroupCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A store whose goods list is null counts as having no children.
        ArrayList<ShopListModel.DatasBean.CartListBean.GoodsBean> goods = groups.get(groupPosition).getGoods();
        return goods != null ? goods.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getGoods().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which move when the data changes; this is why hasStableIds
        // returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // Recycled rows keep their GroupHolder in the view tag, so findViewById runs only when a
        // row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcart_group, parent, false);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        final ShopListModel.DatasBean.CartListBean group = groups.get(groupPosition);
        holder.storeText.setText(group.getStore_name());
        holder.storeCheck.setChecked(group.isChoosed());
        // The listener is set again on every bind, because a recycled view still carries the
        // listener that captured its previous group and position.
        holder.storeCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the CheckBox has already toggled itself, so
                // isChecked() is the new state.
                boolean isChecked = ((CheckBox) v).isChecked();
                group.setChoosed(isChecked);
                if (checkInterface != null) checkInterface.setGroupChecked(groupPosition, isChecked);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcart_child, parent, false);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        final ShopListModel.DatasBean.CartListBean.GoodsBean goods = groups.get(groupPosition).getGoods().get(childPosition);
        holder.nameText.setText(goods.getGoods_name());
        //下架商品没有价格
        holder.priceText.setText(goods.getGoods_price() != null ? "￥" + goods.getGoods_price() : "商品已下架");
        holder.countText.setText(goods.getGoods_num());
        // The placeholder shows until Glide finishes loading the image, and also stays when the
        // image URL is empty.
        Glide.with(context).load(goods.getGoods_image_url()).placeholder(R.drawable.placeholder).into(holder.goodsImage);
        holder.goodsCheck.setChecked(goods.getChoosed());
        holder.goodsCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = ((CheckBox) v).isChecked();
                goods.setChoosed(isChecked);
                if (checkInterface != null) checkInterface.setChildChecked(groupPosition, childPosition, isChecked);
            }
        });
        holder.addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modifyCountInterface != null) {
                    // The callback gets this row's count TextView and the checkbox state at the
                    // moment of the click, both read through the holder captured at bind time.
                    modifyCountInterface.increaseCount(groupPosition, childPosition, holder.countText, holder.goodsCheck.isChecked());
                }
            }
        });
        holder.reduceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modifyCountInterface != null) {
                    modifyCountInterface.decreaseCount(groupPosition, childPosition, holder.countText, holder.goodsCheck.isChecked());
                }
            }
        });
        //点击数量直接输入
        holder.countText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the number opens a dialog instead of stepping the count by one.
                showCountDialog(groupPosition, childPosition, holder);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private void showCountDialog(final int groupPosition, final int childPosition, final ChildHolder holder) {
        final EditText editText = new EditText(context);
        // Number input class, so the keyboard offers digits; the field starts with the count
        // currently shown.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText(holder.countText.getText());
        new AlertDialog.Builder(context)
                .setTitle("修改购买数量")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = editText.getText().toString().trim();
                        int count;
                        try {
                            // Empty text, or a number too large for an int, throws here; the
                            // dialog then just closes with no change.
                            count = Integer.parseInt(value);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // Zero is ignored. An entry such as "007" parses to 7 and is passed on as
                        // "7", so the callback gets a normalised string.
                        if (count > 0 && modifyCountInterface != null) {
                            modifyCountInterface.setCount(groupPosition, childPosition, holder.countText,
                                    holder.goodsCheck.isChecked(), String.valueOf(count));
                        }
                    }
                })
                .show();
    }

    /**
     * Caches the header's two views for reuse through the view tag.
     */
    class GroupHolder {
        CheckBox storeCheck;
        TextView storeText;

        GroupHolder(View view) {
            storeCheck = (CheckBox) view.findViewById(R.id.check_shopcart_store);
            storeText = (TextView) view.findViewById(R.id.txt_shopcart_store);
        }
    }

    /**
     * Caches the child row's views; the click listeners capture it so they can reach the count
     * text and checkbox of the same row.
     */
    class ChildHolder {
        CheckBox goodsCheck;
        ImageView goodsImage;
        TextView nameText;
        TextView priceText;
        TextView reduceText;
        TextView countText;
        TextView addText;

        ChildHolder(View view) {
            goodsCheck = (CheckBox) view.findViewById(R.id.check_shopcart_goods);
            goodsImage = (ImageView) view.findViewById(R.id.img_shopcart_goods);
            nameText = (TextView) view.findViewById(R.id.txt_shopcart_name);
            priceText = (TextView) view.findViewById(R.id.txt_shopcart_price);
            reduceText = (TextView) view.findViewById(R.id.txt_shopcart_reduce);
            countText = (TextView) view.findViewById(R.id.txt_shopcart_count);
            addText = (TextView) view.findViewById(R.id.txt_shopcart_add);
        }
    }

    /**
     * 店铺/商品的选中状态改变 (适配器已先改好 model 的 choosed)
     */
    public interface CheckInterface {
        void setGroupChecked(int groupPosition, boolean isChecked);

        void setChildChecked(int groupPosition, int childPosition, boolean isChecked);
    }

    /**
     * 修改商品数量, showCountView 是显示数量的 TextView
     */
    public interface ModifyCountInterface {
        /**
         * isChecked is the row checkbox's state at the moment the plus or minus is tapped.
         */
        void increaseCount(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void decreaseCount(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void setCount(int groupPosition, int childPosition, View showCountView, boolean isChecked, String value);
    }
}
