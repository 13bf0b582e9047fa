package com.i5d5.salamu.WD.View.Fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.NoDoubleClickListener;
import com.i5d5.salamu.Utils.RxBus;
import com.i5d5.salamu.WD.Model.RXPhoneBody;
import com.i5d5.salamu.WD.View.Activity.GComputerActivity;

import java.util.Arrays;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class GoodDetailFragment extends BaseFragment {
    @Bind(R.id.layout_body)
    LinearLayout layoutBody;
    @Bind(R.id.float_computer)
    FloatingActionButton floatComputer;
    private LinearLayout.LayoutParams layoutParams;
    private String goodId;

    private Subscription subscription;

    public static Fragment newInstance(String goodId){
        Fragment fragment=new GoodDetailFragment();
        Bundle args=new Bundle();
        args.putString("goodId",goodId);
        fragment.g(args);
        return fragment;
    }

    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        super.b(savedInstanceState);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        subscribeRxBus();
        Bundle bundle = n();
        goodId = bundle.getString("goodId");
    }

    @Nullable
    @Override
    public View a(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_good_detail, container, false);
        ButterKnife.a(this, view);
        return view;
    }

    @Override
    public void a(View view, @Nullable Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
    }

    @Override
    public void L() {
        super.L();
        if (subscription!=null) {
            subscription.unsubscribe();
        }


    }

    @Override
    public void j() {
        super.j();
        ButterKnife.a(this);
        if (subscription!=null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void M() {
        super.M();
    }

    // Body sections are separated by "//3%/" and prefixed with "text:" or "img:"
    private void showBody(String body) {
        floatComputer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent=new Intent(q(), GComputerActivity.class);
                intent.putExtra("goodsId",goodId);
                GoodDetailFragment.this.a(intent);
            }
        });
        if (body.equals("")) {
            Log.d("bodylog", "为空");
        } else {
            layoutBody.removeAllViews();
            View headView = new View(q());
            headView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 20));
            headView.setBackgroundColor(ContextCompat.c(q(), R.color.gray4));
            layoutBody.addView(headView);
            List<String> paramsList = Arrays.asList(body.split("//3%/"));
            for (int i = 0; i < paramsList.size(); i++) {
                String current = paramsList.get(i);
                if (current.startsWith("text:")) {
                    String text = current.substring(5, current.length());
                    TextView txtDes=new TextView(q());
                    txtDes.setLayoutParams(layoutParams);
                    txtDes.setPadding(5,5,5,5);
                    txtDes.setText(text);
                    txtDes.setTextSize(16);
                    layoutBody.addView(txtDes);
                } else if (current.startsWith("img:")) {
                    String imgs = current.substring(4, current.length()).trim();
                    Log.d("ImgsURl:", "" + imgs);
                    ImageView imgBody = new ImageView(q());
                    imgBody.setLayoutParams(layoutParams);
                    Glide.c(q()).a(imgs).a(imgBody);
                    layoutBody.addView(imgBody);
                }
            }
        }

    }

    @SuppressWarnings("unchecked")
    public void subscribeRxBus() {
        subscription = RxBus.getInstance().toObservable(RXPhoneBody.class)
                .b(new Action1<RXPhoneBody>() {
                    @Override
                    public void call(RXPhoneBody rxTabClick) {
                        onPhoneBody(rxTabClick);
                    }

                    public void onPhoneBody(RXPhoneBody body) {
                        showBody(body.getBody());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable e) {

                    }
                });
    }

    private int dpToPx(float dp) {
        Resources r = q().getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

}
