/*
 * Shows a goods item's parameter table, built from JSON text that arrives over an RxBus event bus.
 * When the view is created, the fragment subscribes to RXParameter events, and each event's string
 * is passed to showParameters. That method parses the string into name/value pairs and rebuilds
 * the bound LinearLayout with a gray spacer and one inflated row per pair. The view bindings and
 * the subscription are both released in onDestroyView.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.RxBus;
import com.i5d5.salamu.WD.Model.RXParameter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

public class GoodParameterFragment extends BaseFragment {

    /**
     * Container that receives the spacer and parameter rows; ButterKnife binds it in onCreateView
     * and unbinds it in onDestroyView.
     */
    @Bind(R.id.layout_paramter) LinearLayout layoutParameter;
    /**
     * Stays null until onViewCreated subscribes, which is why onDestroyView checks it before
     * unsubscribing.
     */
    private Subscription subscription;

    /**
     * Stores goodsId in the arguments bundle under the "goodsId" key.
     */
    public static Fragment newInstance(String goodsId) {
        Fragment fragment = new GoodParameterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_good_parameter, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeParameters();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Unsubscribing stops later events from reaching showParameters after the bound layout has
        // been released.
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Expects a non-null string shaped like an object of objects; JSON errors are printed and
     * leave the layout unchanged.
     */
    private void showParameters(String paramter) {
        if (paramter.isEmpty()) return;
        List<ParamModel> parameters = new ArrayList<>();

        try {
            JSONObject object = new JSONObject(paramter);
            Iterator<?> keys = object.keys();
            while (keys.hasNext()){
                //loop json,to get data

                ParamModel paramModel = new ParamModel();
                // Each top-level value is read as text and parsed again, so it must be a JSON
                // object or a string holding one.
                String s = object.getString(keys.next().toString());
                JSONObject item = new JSONObject(s);
                Iterator keyValues =  item.keys();
                while (keyValues.hasNext()) {
                    String key = keyValues.next().toString();
                    String value = item.optString(key);
                    // Any key other than "name" is stored as the value, so if an item has several
                    // such keys, whichever the iterator yields last wins. For example,
                    // {"p1":{"name":"Color","value":"Red"}} gives one row: Color and Red.
                    if ("name".equals(key)) {
                        paramModel.setName(value);
                    } else {//value
                        paramModel.setValue(value);
                    }
                }

                parameters.add(paramModel);
            }

            // A lone entry with an empty name counts as no parameters; in that case the old rows
            // are not cleared.
            if (parameters.isEmpty()
                    || (parameters.size() < 2 && parameters.get(0).getName().isEmpty())) {//no parameters
                Log.d("devlog", "什么也没有");
            } else {//have parameters

                // Clears the layout first, so each new event replaces the table instead of
                // appending to it.
                layoutParameter.removeAllViews();
                TextView header = new TextView(getContext());
                header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                        .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                int dp10 = dpToPx(10);
                header.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray4));
                header.setHeight(dp10);
                layoutParameter.addView(header);
                for (int i = 0; i < parameters.size(); i++) {
                    View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_good_parameter, null);
                    TextView key = (TextView) itemView.findViewById(R.id.txt_key);
                    key.setText(parameters.get(i).getName());
                    TextView value = (TextView) itemView.findViewById(R.id.txt_value);
                    value.setText(parameters.get(i).getValue());

                    layoutParameter.addView(itemView);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void subscribeParameters() {
        subscription = RxBus.getInstance().toObservable(RXParameter.class)
                .subscribe(new Action1<RXParameter>() {
                    @Override
                    public void call(RXParameter param) {
                        showParameters(param.getParameter());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }
    /**
     * Converts density-independent pixels to pixels and truncates the result; for example, 10dp at
     * density 2.0 gives 20px.
     */
    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,getContext().getResources().getDisplayMetrics());
    }

    /**
     * Holds one parsed name/value pair; either field stays null if its key is missing from the
     * item.
     */
    public class ParamModel {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
