/*
 * Shows one row per store in an order being created: the store name, freight, total, a nested list
 * of its goods and an editable buyer message. Messages live in the messages array, indexed like
 * carts, not in the views. Each holder owns one EditMessagetListener that writes into the slot of
 * its current position, and bindHolder moves that listener to the new position and restores the
 * saved text. buildStoreMessages joins the non-null messages with their store keys. setCarts must
 * run before any binding, because carts and messages are read together.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.CreateCartListModel;

import java.util.ArrayList;

import javax.inject.Inject;

public class CreateStoreAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<CreateCartListModel> carts;
    /**
     * Slot i holds the text typed for carts.get(i); null means nothing has been typed since the
     * array was created.
     */
    private String[] messages;    //存放买家留言

    @Inject
    public CreateStoreAdapter(@ActivityContext Context context) {
        this.context = context;
    }

    /**
     * Messages survive when the new list has the same size and are lost when the size changes: 3
     * stores then 3 stores keeps every text, 3 then 2 starts empty.
     */
    public void setCarts(ArrayList<CreateCartListModel> carts){
        this.carts = carts;
        if(messages == null || messages.length != carts.size()){    //地址变了，保留各店铺的留言
            messages = new String[carts.size()];
        }
        notifyDataSetChanged();
    }

    /**
     * Joins key|message pairs with commas and skips null slots; messages {"hi", null, "ok"} with
     * keys A, B, C give "A|hi,C|ok". Returns "" when there are no messages. Text that was typed
     * and then erased is "", not null, so it still yields "key|".
     */
    public String buildStoreMessages(){
        String messagesText = "";
        if(messages != null){
            boolean isFirst = true;
            for(int i=0; i< messages.length;i++){
                if(messages[i] != null){
                    String id = carts.get(i).getStoreKey();
                    if(isFirst){
                        isFirst = false;
                        messagesText = id + "|" + messages[i];
                    }else{
                        messagesText = messagesText + "," + id + "|" + messages[i];
                    }
                }
            }
        }
        return messagesText;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CreateHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public CreateHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_create_store,parent,false);
        CreateHolder createHolder = new CreateHolder(view,new EditMessagetListener());
        return createHolder;
    }

    public void bindHolder(final CreateHolder holder, final int position) {
        CreateCartListModel cart = carts.get(position);
        String freightText = "",totalText="";
        if(cart.getFreight() == null){
            // A missing freight is shown as 0.00 after the prefix.
            freightText = "\uFFE50.00";
        }else{
            freightText = "\uFFE5"+cart.getFreight();
        }
        totalText = "\uFFE5" + cart.getTotal();

        holder.txtStore.setText(cart.getStore_name());
        holder.txtFreight.setText(freightText);
        holder.txtTotal.setText(totalText);
        // A new layout manager and a new CreateGoodAdapter are set on each bind, so a recycled row
        // shows the goods of its new store.
        holder.recyOrderGood.setLayoutManager(new LinearLayoutManager(context));
        holder.recyOrderGood.setAdapter(new CreateGoodAdapter(context,cart.getCreateGoodModelList()));
        // Set before the text is restored, so later typing lands in this row's slot rather than
        // the slot of the row the holder showed before.
        holder.messageListener.setPosition(position);   //通过set进行赋值操作
        // The watcher is detached during setText. Otherwise setText(null) for an untouched store
        // would fire onTextChanged and turn that slot's null into "".
        holder.editMessage.removeTextChangedListener(holder.messageListener);
        holder.editMessage.setText(messages[position]);
        holder.editMessage.addTextChangedListener(holder.messageListener);

    }

    @Override
    public int getItemCount() {
        return carts != null ? carts.size() : 0;
    }

    class CreateHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.txt_store)
        TextView txtStore;
        @Bind(R.id.recy_order_good)
        RecyclerView recyOrderGood;
        @Bind(R.id.txt_freight)
        TextView txtFreight;
        @Bind(R.id.txt_total)
        TextView txtTotal;
        @Bind(R.id.edit_message)
        EditText editMessage;


        public EditMessagetListener messageListener;

        /**
         * The listener is attached once here; bindHolder only detaches it and attaches it again
         * around setText.
         */
        public CreateHolder(View view,EditMessagetListener messageListener) {
            super(view);
            ButterKnife.bind(this,view);
            this.messageListener = messageListener;

            editMessage.addTextChangedListener(messageListener);

        }
    }

    //添加监听器
    private class EditMessagetListener implements TextWatcher{
        /**
         * Adapter position of the row this watcher currently writes to; bindHolder updates it.
         */
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {  //只要内容改变触发该方法
            // Each change replaces the slot with the full current text.
            messages[position] = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
