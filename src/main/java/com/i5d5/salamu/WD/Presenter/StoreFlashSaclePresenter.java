/*
 * Fetches a store's promotions and turns the JSON reply into a PromotionBean by hand.
 * loadFlashSale passes the endpoint name, the activity Context and the parameter map to
 * RemoteDataHandler.request, and its callback does the parsing. Only a response whose code equals
 * 1001 is parsed. The promotion object must contain a mansong object with a rules array, and a
 * xianshi array; the finished bean goes to showFlashSale. Results arrive through
 * RemoteDataHandler's callback rather than an RxJava chain.
 */
package com.i5d5.salamu.WD.Presenter;

import android.content.Context;
import android.util.Log;

import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.Utils.RemoteDataHandler;
import com.i5d5.salamu.WD.Model.Api.StoreApi;
import com.i5d5.salamu.WD.Model.ResponseData;
import com.i5d5.salamu.WD.Model.StoreFlashScaleModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

/**
 * 店铺限时折扣
 */
public class StoreFlashSaclePresenter extends BasePresenter<StoreFlashSaclePresenter.StoreFlashSacleView> {

    private static final String TAG = "StoreNewPresenter";
    private StoreApi storeApi;
    /**
     * Activity-scoped Context, supplied through the ActivityContext qualifier and passed to
     * RemoteDataHandler.request.
     */
    private Context context;
    private Subscription subscription;

    @Inject
    public StoreFlashSaclePresenter(@ActivityContext Context context, StoreApi storeApi) {
        this.storeApi = storeApi;
        this.context = context;
    }

    @Override
    public void attachView(StoreFlashSacleView mvpView) {
        super.attachView(mvpView);
    }

    public interface StoreFlashSacleView extends MvpView {
        void showFlashSale(StoreFlashScaleModel.ResultBean.PromotionBean promotionBean);
    }

    /**
     * api names the endpoint and body supplies its parameters. Nothing is returned: the result
     * arrives later through showFlashSale, or not at all when the code differs or parsing fails.
     */
    public void loadFlashSale(String api, HashMap<String, String> body) {
        RemoteDataHandler.request(api, context, body, new RemoteDataHandler.Callback() {
            @Override
            public void onResponse(ResponseData data) {
                // Logs the whole response at debug level before the code check.
                Log.d("zhangsan", data.toString() + "数据");
                // Any other code is dropped without calling the view.
                if (data.getCode() == 1001) {
                    String json = data.getJson();
                    try {
                        //设置数据
                        StoreFlashScaleModel.ResultBean.PromotionBean promotionBean = null;
                        StoreFlashScaleModel.ResultBean.PromotionBean.MansongBean mansongBean = null;
                        StoreFlashScaleModel.ResultBean.PromotionBean.MansongBean.RulesBean rulesBean = null;
                        StoreFlashScaleModel.ResultBean.PromotionBean.XianshiBean xianshiBean = null;

                        //mansong节点下
                        JSONObject promotionObject = new JSONObject(json);
                        // getJSONObject and getJSONArray throw JSONException when a key is missing
                        // or of the wrong type, so promotion, mansong, rules and xianshi are all
                        // required; the catch below then skips showFlashSale.
                        JSONObject promotion = promotionObject.getJSONObject("promotion");

                        promotionBean = new StoreFlashScaleModel.ResultBean.PromotionBean();

                        JSONObject mansong = promotion.getJSONObject("mansong");
                        mansongBean = new StoreFlashScaleModel.ResultBean.PromotionBean.MansongBean();
                        // optString returns an empty string for an absent key, so missing scalar
                        // fields become empty text rather than failing the parse.
                        mansongBean.setStart_time_text(mansong.optString("start_time_text"));
                        mansongBean.setEnd_time_text(mansong.optString("end_time_text"));
                        mansongBean.setMansong_id(mansong.optString("mansong_id"));
                        mansongBean.setMansong_name(mansong.optString("mansong_name"));
                        mansongBean.setStore_id(mansong.optString("store_id"));
                        mansongBean.setMember_id(mansong.optString("member_id"));
                        mansongBean.setMember_name(mansong.optString("member_name"));
                        mansongBean.setStore_name(mansong.optString("store_name"));
                        mansongBean.setMansong_state_text(mansong.optString("mansong_state_text"));
                        JSONArray rulesArray = mansong.getJSONArray("rules");
                        List<StoreFlashScaleModel.ResultBean.PromotionBean.MansongBean.RulesBean> rules = new ArrayList<>();
                        // A new RulesBean is created for each element, so a rules array of two
                        // objects gives a list of two distinct beans in array order; an empty
                        // array gives an empty list.
                        for (int i = 0; i < rulesArray.length(); i++) {
                            rulesBean = new StoreFlashScaleModel.ResultBean.PromotionBean.MansongBean.RulesBean();
                            JSONObject rule = rulesArray.getJSONObject(i);
                            rulesBean.setRule_id(rule.optString("rule_id"));
                            rulesBean.setPrice(rule.optString("price"));
                            rulesBean.setMansong_id(rule.optString("mansong_id"));
                            rulesBean.setDiscount(rule.optString("discount"));
                            rulesBean.setGoods_id(rule.optString("goods_id"));
                            rulesBean.setMansong_goods_name(rule.optString("mansong_goods_name"));
                            rules.add(rulesBean);
                        }
                        mansongBean.setRules(rules);

                        // xianshi is read from promotion, beside mansong, not from inside mansong.
                        JSONArray xianshiArray = promotion.getJSONArray("xianshi");
                        List<StoreFlashScaleModel.ResultBean.PromotionBean.XianshiBean> xianshi = new ArrayList<>();
                        // Each element yields its own XianshiBean; lower_limit is kept as text
                        // like every other field.
                        for (int i = 0; i < xianshiArray.length(); i++) {
                            JSONObject xianshiObject = xianshiArray.getJSONObject(i);
                            xianshiBean = new StoreFlashScaleModel.ResultBean.PromotionBean.XianshiBean();
                            xianshiBean.setXianshi_id(xianshiObject.optString("xianshi_id"));
                            xianshiBean.setXianshi_name(xianshiObject.optString("xianshi_name"));
                            xianshiBean.setXianshi_title(xianshiObject.optString("xianshi_title"));
                            xianshiBean.setXianshi_explain(xianshiObject.optString("xianshi_explain"));
                            xianshiBean.setStore_id(xianshiObject.optString("store_id"));
                            xianshiBean.setMember_name(xianshiObject.optString("member_name"));
                            xianshiBean.setStore_name(xianshiObject.optString("store_name"));
                            xianshiBean.setXianshi_state_text(xianshiObject.optString("xianshi_state_text"));
                            xianshiBean.setStart_time_text(xianshiObject.optString("start_time_text"));
                            xianshiBean.setEnd_time_text(xianshiObject.optString("end_time_text"));
                            xianshiBean.setLower_limit(xianshiObject.optString("lower_limit"));
                            xianshi.add(xianshiBean);
                        }
                        promotionBean.setMansong(mansongBean);
                        promotionBean.setXianshi(xianshi);
                        // The view is called inside the try, so it runs only after every required
                        // node has parsed.
                        getView().showFlashSale(promotionBean);

                    } catch (JSONException e) {
                        // A parse failure is printed as a stack trace and the view receives no
                        // update.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
