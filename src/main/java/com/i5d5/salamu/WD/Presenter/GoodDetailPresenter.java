/*
 * Drives a goods detail screen. loadDetail fetches one JSON document through RemoteDataHandler and
 * splits it into detail, hair, store, evaluation and recommendation sections, and each section
 * goes to its own GDetailMvpView method. The cart, favorite, footprint and freight actions each
 * subscribe to a GoodsApi observable on the io scheduler and receive the result on the Android
 * main thread. Each result is cast to the expected model before it is handed to the view. Results
 * reach the view through getView(), so a view should stay attached while requests are in flight.
 */
package com.i5d5.salamu.WD.Presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.Utils.RemoteDataHandler;
import com.i5d5.salamu.WD.Model.Api.GoodsApi;
import com.i5d5.salamu.WD.Model.BaseModel;
import com.i5d5.salamu.WD.Model.FreightHairModel;
import com.i5d5.salamu.WD.Model.GDetailCommModel;
import com.i5d5.salamu.WD.Model.GDetailHairModel;
import com.i5d5.salamu.WD.Model.GDetailStoreModel;
import com.i5d5.salamu.WD.Model.GoodDetailModel;
import com.i5d5.salamu.WD.Model.ResponseData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodDetailPresenter extends BasePresenter<GoodDetailPresenter.GDetailMvpView> {
    private GoodsApi goodsApi;
    /**
     * Holds the Subscription of the most recently started GoodsApi request; each action method
     * overwrites it, and detachView unsubscribes it.
     */
    private Subscription subscription;
    /**
     * Activity context that loadDetail passes to RemoteDataHandler along with the url.
     */
    private Context context;

    /**
     * Receives the Context marked by the ActivityContext qualifier plus the GoodsApi;
     * GoodDetailPresenter_Factory calls this constructor and then runs member injection.
     */
    @Inject
    public GoodDetailPresenter(@ActivityContext Context context, GoodsApi goodsApi) {
        this.goodsApi = goodsApi;
        this.context = context;
    }

    @Override
    public void attachView(GDetailMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The field stays null until one of the GoodsApi actions has been called, hence the check.
        if (subscription != null) subscription.unsubscribe();
    }


    //load goodDetail


    public void loadDetail(String url) {
        // The url is handed unchanged to RemoteDataHandler, and the parsing below runs inside its
        // callback.
        Log.d("devlog", "网络加载");
                    RemoteDataHandler.requestData(url, context, new RemoteDataHandler.Callback() {
                        @Override
                        public void onResponse(ResponseData responseData) {
                            // Any response code other than 200 goes to showNoNetWork without
                            // reading the body.
                            if (responseData.getCode() == 200) {
                                try {
                                    JSONObject json = new JSONObject(responseData.getJson());
                                    // A body that has an error key, whatever its value, shows the
                                    // error state and skips all parsing.
                                    if (json.has("error")) {
                                        getView().showError();
                                    } else {
                                        // getString throws JSONException when goods_info,
                                        // goods_image, spec_list or spec_image is missing, so in
                                        // that case the view receives nothing from this response.
                                        GoodDetailModel goodDetailModel = GoodDetailModel.newInstanceList(json.getString("goods_info"));
                                        String imageList = json.getString("goods_image");
                                        // A missing or non-boolean is_favorate leaves hasFav at
                                        // false.
                                        boolean hasFav = false;
                                        if (json.has("is_favorate"))
                                            hasFav = json.optBoolean("is_favorate", false);

                                        // goods_image is one comma-separated string, so
                                        // "a.jpg,b.jpg" becomes [a.jpg, b.jpg]; an empty string
                                        // gives a list holding one empty string.
                                        ArrayList<String> imageL = new ArrayList<String>(Arrays.asList(imageList.split(",")));

                                        String specList = json.getString("spec_list");
                                        String specImList = json.getString("spec_image");


                                        // showDetail runs before the remaining keys are read; if a
                                        // later key is missing, the exception comes after the main
                                        // detail is already shown, and the later sections are not
                                        // filled.
                                        getView().showDetail(goodDetailModel, imageL, specList, specImList, hasFav);

                                        Gson gson = new Gson();
                                        GDetailHairModel gDetailHairM = GDetailHairModel.newInstance(json.getString("goods_hair_info"));
                                        getView().showHair(gDetailHairM);

                                        GDetailStoreModel storeModel = GDetailStoreModel.newInstanceList(json.getString("store_info"));
                                        getView().showStore(storeModel);

                                        // goods_evaluate_info is read as a string and parsed again
                                        // into its own object; good_percent and all reach the view
                                        // as strings.
                                        JSONObject evaluateObj = new JSONObject(json.getString("goods_evaluate_info"));
                                        String goodP = evaluateObj.getString("good_percent");
                                        String allE = evaluateObj.getString("all");
                                        getView().showEvaluate(goodP, allE);

                                        ArrayList<GDetailCommModel> commModels = GDetailCommModel.newInstanceList(json.getString("goods_commend_list"));

                                        getView().showRecommed(commModels);
                                    }

                                } catch (JSONException e) {
                                    // A parse failure is only printed, and no view method is
                                    // called for it.
                                    e.printStackTrace();
                                }

                            } else {
                                getView().showNoNetWork();
                            }
                        }
                    });
    }


    //add to cart
    public void addToCart(HashMap<String, String> params) {

        // The emitted object is cast to BaseModel, and its datas and login strings go to
        // showAddcart.
        subscription = goodsApi.getAddcart(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {

                handleModel((BaseModel) o);
            }

            public void handleModel(BaseModel model) {
                getView().showAddcart(model.getDatas(), model.getLogin());
            }
        });
    }

    //add to favorites
    public void addToFavorites(HashMap<String, String> params) {
        // Follows the same flow as addToCart with a different GoodsApi call; the datas and login
        // strings go to showAddCollG.
        subscription = goodsApi.getAddCollGood(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {

                handleModel((BaseModel) o);
            }

            public void handleModel(BaseModel model) {
                getView().showAddCollG(model.getDatas(), model.getLogin());
            }
        });
    }

    //delete from favorites
    public void deleteFromFavorites(HashMap<String, String> params) {
        // Only the datas string of the BaseModel reaches showDelete.
        subscription = goodsApi.getCollDel(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {

                handleModel((BaseModel) o);
            }

            public void handleModel(BaseModel model) {
                getView().showDelete(model.getDatas());
            }
        });
    }



    public void addToFootprint(HashMap<String, String> params) {

        // The contents of the BaseModel are not read; arrival of the response alone triggers
        // showAddFoot.
        subscription = goodsApi.getAddFoot(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {

                handleModel((BaseModel) o);
            }

            public void handleModel(BaseModel model) {
                getView().showAddFoot();
            }
        });
    }


    public void loadFreight(HashMap<String, String> params) {
        // The emitted object is cast to FreightHairModel and passed whole to showAreaFrank.
        subscription = goodsApi.getAreaFrank(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {

                handleFreight((FreightHairModel) o);
            }


            public void handleFreight(FreightHairModel model) {
                getView().showAreaFrank(model);
            }
        });

    }


    /**
     * Callbacks the detail screen implements. loadDetail uses showError, showNoNetWork and the
     * section methods from showDetail to showRecommed, and each GoodsApi action calls its own
     * single method.
     */
    public interface GDetailMvpView extends MvpView {
        /**
         * iList is the split goods_image list; specList and siList are the raw spec_list and
         * spec_image strings.
         */
        void showDetail(GoodDetailModel d, ArrayList<String> iList, String specList, String siList,boolean hasFav);

        void showIM(String result);

        void showError();

        void showNoNetWork();

        void showAddcart(String msg, String login);

        void showAddCollG(String msg, String login);

        void showDelete(String msg);

        void showAddFoot();

        void showAreaFrank(FreightHairModel model);

        void showHair(GDetailHairModel d);

        void showStore(GDetailStoreModel d);

        void showEvaluate(String goodPer, String allEvaluate);

        void showRecommed(ArrayList<GDetailCommModel> models);
    }
}
