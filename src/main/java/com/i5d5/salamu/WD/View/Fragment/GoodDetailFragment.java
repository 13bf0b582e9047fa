/*
 * Renders a product's detail body as a vertical run of text and image views that are built at run
 * time. The product id comes from the arguments set by newInstance. The body arrives as an
 * RXPhoneBody event on RxBus, and showBody splits it into sections and rebuilds the container. The
 * subscription is opened in onCreate, reopened in onResume when none is live, and ended in onPause
 * and onDestroyView.
 */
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
    /**
     * Shared by every text and image view created in showBody: full width, with the height
     * wrapping the content.
     */
    private LinearLayout.LayoutParams layoutParams;
    private String goodId;

    private Subscription subscription;

    public static Fragment newInstance(String goodId){
        Fragment fragment=new GoodDetailFragment();
        Bundle args=new Bundle();
        args.putString("goodId",goodId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        subscribeRxBus();
        Bundle bundle = getArguments();
        // getArguments is only set when the fragment is created through newInstance or given
        // arguments some other way, so it must be created like that.
        goodId = bundle.getString("goodId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_good_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resubscribes after onPause ended the previous subscription. On the first resume the
        // check finds the subscription from onCreate still live and skips a second one.
        if (subscription == null || subscription.isUnsubscribed()) {
            subscribeRxBus();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (subscription!=null) {
            subscription.unsubscribe();
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (subscription!=null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Body sections are separated by "//3%/" and prefixed with "text:" or "img:"
    private void showBody(String body) {
        // The listener is set again with each body that arrives, so the button opens
        // GComputerActivity only after a body has been shown. It passes goodId under the key
        // goodsId.
        floatComputer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent=new Intent(getContext(), GComputerActivity.class);
                intent.putExtra("goodsId",goodId);
                GoodDetailFragment.this.startActivity(intent);
            }
        });
        // An empty body is only logged and leaves any views already in the container as they are.
        if (body.equals("")) {
            Log.d("bodylog", "为空");
        } else {
            // Old sections are removed first so that a new body replaces the previous one instead
            // of being added after it. A grey strip 20 px high then leads the content.
            layoutBody.removeAllViews();
            View headView = new View(getContext());
            headView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 20));
            headView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray4));
            layoutBody.addView(headView);
            // Example: "text:Hi//3%/img: a.jpg" splits into two sections, giving a TextView
            // reading "Hi" and an ImageView that loads "a.jpg" after trimming. Sections with
            // neither prefix are skipped.
            List<String> paramsList = Arrays.asList(body.split("//3%/"));
            for (int i = 0; i < paramsList.size(); i++) {
                String current = paramsList.get(i);
                if (current.startsWith("text:")) {
                    // Drops the five-character "text:" prefix. Unlike image sources, the text is
                    // not trimmed.
                    String text = current.substring(5, current.length());
                    TextView txtDes=new TextView(getContext());
                    txtDes.setLayoutParams(layoutParams);
                    txtDes.setPadding(5,5,5,5);
                    txtDes.setText(text);
                    txtDes.setTextSize(16);
                    layoutBody.addView(txtDes);
                } else if (current.startsWith("img:")) {
                    String imgs = current.substring(4, current.length()).trim();
                    Log.d("ImgsURl:", "" + imgs);
                    ImageView imgBody = new ImageView(getContext());
                    imgBody.setLayoutParams(layoutParams);
                    // Glide loads the image asynchronously into the view, which is added to the
                    // container straight away and filled in once the load completes.
                    Glide.with(getContext()).load(imgs).into(imgBody);
                    layoutBody.addView(imgBody);
                }
            }
        }

    }

    @SuppressWarnings("unchecked")
    public void subscribeRxBus() {
        subscription = RxBus.getInstance().toObservable(RXPhoneBody.class)
                .subscribe(new Action1<RXPhoneBody>() {
                    @Override
                    public void call(RXPhoneBody rxTabClick) {
                        onPhoneBody(rxTabClick);
                    }

                    public void onPhoneBody(RXPhoneBody body) {
                        showBody(body.getBody());
                    }
                }, new Action1<Throwable>() {
                    // Errors from the bus stream are received and ignored.
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable e) {

                    }
                });
    }

    private int dpToPx(float dp) {
        Resources r = getContext().getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

}
