/*
 * Shows a special-topic page: a title and a two-column grid of items, both fetched from the server
 * for the id passed in the intent under "specialId". onCreate binds the views and hands over to
 * initViews. initViews starts both fetches and sets up the grid and its SpecialAdapter. It also
 * adds a scroll listener that fades a back-to-top button in and out, and sets up swipe-to-refresh,
 * which repeats only the item fetch. Each JSON element of the item response becomes one or more
 * objects through GetMainItemModel.getMainItemAlt, and they reach the adapter as one list.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.NoDoubleClickListener;
import com.i5d5.salamu.Utils.RemoteDataHandler;
import com.i5d5.salamu.WD.Factory.GetMainItemModel;
import com.i5d5.salamu.WD.Model.ResponseData;
import com.i5d5.salamu.WD.View.Adapter.SpecialAdapter;
import com.i5d5.salamu.WD.View.Constant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeicalActivity extends BaseActivity {
    @Bind(R.id.btn_back)
    ImageButton backButton;
    @Bind(R.id.txt_title)
    TextView titleText;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.float_top)
    ImageButton floatTopButton;
    @Bind(R.id.recy_special)
    RecyclerView specialRecycler;
    /**
     * Read once from the intent in initViews and reused by every refresh. If the extra is absent
     * it is null, and string concatenation puts the text "null" into the request URLs.
     */
    private String specialId;
    private GridLayoutManager gridLayoutManager;
    private SpecialAdapter specialAdapter;
    /**
     * Both fades last 650 ms; they are built once in initViews and reused on every show or hide of
     * the back-to-top button.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speical);
        // Must follow setContentView so the views exist. It fills the @Bind fields that initViews
        // uses.
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    public void netWorkOpen() {

    }

    @Override
    public void netWorkClose() {

    }

    private void initViews() {
        fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(650);
        fadeOutAnimation = new AlphaAnimation(1, 0);
        fadeOutAnimation.setDuration(650);

        specialId = getIntent().getStringExtra("specialId");

        //加载标题
        loadTitle(specialId);

        //加载专题内容
        loadSpecialItems(specialId);

        // Two items per row.
        gridLayoutManager = new GridLayoutManager(this, 2);
        specialRecycler.setLayoutManager(gridLayoutManager);
        specialAdapter = new SpecialAdapter(this);
        specialRecycler.setAdapter(specialAdapter);

        addScrollListener();

        // Jumps straight to the first item, with no smooth scroll.
        floatTopButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                specialRecycler.scrollToPosition(0);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Pulling down reloads only the items; the title is not fetched again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadSpecialItems(specialId);
                // The refresh indicator is turned off right after the request is started, not in
                // the response callback.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    //加载专题商品
    private void loadSpecialItems(String specialId) {
        // The special id is appended to the path as a raw query value, without encoding.
        RemoteDataHandler.loadData(Constant.baseUrl + Constant.specialPath + "&special_id=" + specialId, SpeicalActivity.this, new RemoteDataHandler.Callback() {
            @Override
            public void onResponse(ResponseData responseData) {
                String specialItemsJson = responseData.getJson();
                final List<Object> objList = new ArrayList<Object>();
                JSONArray jsonArray;
                try {
                    // The body is expected to be a JSON array whose elements are objects.
                    jsonArray = new JSONArray(responseData.getJson());
                    int length = jsonArray.length();
                    // An empty array only logs. The adapter keeps whatever items it already had.
                    if (length != 0) {
                        for (int i = 0; i < length; i++) {
                            // Copies the element into a new JSONObject by reparsing its text. A
                            // JSONException here is not caught by the inner try, so it aborts the
                            // whole loop.
                            JSONObject jsonObject = new JSONObject(jsonArray.getJSONObject(i).toString());
                            // A failure while converting one element is printed and that element
                            // is skipped, so the rest still load.
                            try {
                                // getMainItemAlt may run twice per element. An ArrayList result is
                                // flattened into objList, and any other result is added as one
                                // entry. For example, elements that yield [A, B] and then C give
                                // objList [A, B, C].
                                if (GetMainItemModel.getMainItemAlt(jsonObject) instanceof ArrayList<?>) {
                                    objList.addAll((Collection<?>) GetMainItemModel.getMainItemAlt(jsonObject));
                                } else {
                                    objList.add(GetMainItemModel.getMainItemAlt(jsonObject));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Called once after the loop with every converted object, in response
                        // order.
                        specialAdapter.setItems(objList);
                    } else {
                        Log.d("devtag", "数据加载为空");
                    }

                } catch (JSONException e) {
                    // Reached if the top-level parse fails or reading any element fails. setItems
                    // is then skipped, so nothing from this response is shown.
                    e.printStackTrace();
                }

            }
        });
    }

    //添加滑动监听
    private void addScrollListener() {
        specialRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast works because GridLayoutManager extends LinearLayoutManager. A first
                // visible position below 7 hides the button and one above 7 shows it. At exactly 7
                // neither branch runs, so the button keeps its state. The visibility checks make
                // each fade run only on a real change. For example, position 10 while the button
                // is gone fades it in, and scrolling back to 3 fades it out.
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() < 7 && floatTopButton.getVisibility() == View.VISIBLE) {
                    floatTopButton.startAnimation(fadeOutAnimation);
                    floatTopButton.setVisibility(View.GONE);
                } else if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 7 && floatTopButton.getVisibility() == View.GONE) {
                    floatTopButton.setVisibility(View.VISIBLE);
                    floatTopButton.startAnimation(fadeInAnimation);
                }

            }
        });
    }

    //加载专题标题
    private void loadTitle(String specialId) {
        // The title comes from a separate endpoint from the items. The two requests are
        // independent, so either may answer first.
        RemoteDataHandler.loadData(Constant.baseUrl + "index.php?act=index&op=specialname&special_id=" + specialId, SpeicalActivity.this, new RemoteDataHandler.Callback() {
            @Override
            public void onResponse(ResponseData responseData) {
                // The response's result text is shown as the title as is, without JSON parsing.
                String titleJson = responseData.getResult();
                titleText.setText(titleJson);
            }
        });

    }

}
