/*
 * Lets the user rate the goods of one order, identified by the "orderId" intent extra. Creation
 * binds the views, injects the dependencies, and then asks the presenter for the order's goods,
 * which fill the shop name and the adapter's list. Photos chosen in the adapter go through a popup
 * to the camera or gallery, and each saved path is uploaded through the presenter. On submit, the
 * per-goods fields are collected from the adapter, the three shop ratings are added, and the
 * presenter posts the form. On success a points popup appears, and either outcome returns to
 * OrderActivity with position 4.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i5d5.salamu.DI.Component.OrderComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.DensityUtils;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.EvalModel;
import com.i5d5.salamu.WD.Model.UploadModel;
import com.i5d5.salamu.WD.Presenter.EvalPresenter;
import com.i5d5.salamu.WD.View.Adapter.EvalAdapter;
import com.i5d5.salamu.WD.View.Constant;
import com.i5d5.salamu.WD.View.CustomView.IntegralPopWindows;
import com.i5d5.salamu.WD.View.CustomView.PhotoPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Acts as the presenter's view, the adapter's callback target and the points popup's finish
 * listener, so all three talk back to this one activity.
 */
public class EvaluateActivity extends BaseActivity implements EvalPresenter.EvalMvpView, EvalAdapter.EvalAdapterInterface, IntegralPopWindows.FinishInterface {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.recy_eval)
    RecyclerView recyEval;
    @Bind(R.id.btn_eval)
    Button btnEval;
    @Bind(R.id.txt_shops)
    TextView txtShops;
    @Bind(R.id.ratingBar_ms)
    RatingBar ratingBarMs;
    @Bind(R.id.ratingBar_wl)
    RatingBar ratingBarWl;
    @Bind(R.id.ratingBar_fw)
    RatingBar ratingBarFw;
    @Bind(R.id.view_gray)
    View viewGray;
    private OrderComponent orderComponent;
    @Inject
    EvalAdapter evalAdapter;
    @Inject
    EvalPresenter evalPresenter;
    @Inject
    SPUtils spUtils;
    @Inject
    ToastUtils toastUtils;
    @Inject
    DensityUtils densityUtils;
    /**
     * Query for loading the order's goods: the user key plus order_id.
     */
    private HashMap<String, String> requestParams;
    /**
     * Submission form, filled by submitEvaluation just before each post.
     */
    private HashMap<String, String> evalForm;
    /**
     * Parameters sent with every image upload; only the user key.
     */
    private HashMap<String, String> uploadParams;
    private String orderId;
    public final static int REQUEST_IMAGE_CAPTURE = 1;
    public static final int REQUEST_IMAGE_PICK = 2;
    public final static int RESULT_CAPTURE = 1;
    public final static int RESULT_PICK = 2;
    private UpdateImgListener updateImgListener;
    private PhotoPopupWindow photoPopup;
    private IntegralPopWindows integralPopup;
    /**
     * Shop rating strings sent as store_desccredit, servicecredit and deliverycredit; they start
     * at "5" to match the bars' initial rating.
     */
    private String storeDescScore;
    private String serviceScore;
    private String deliveryScore;
    /**
     * Recycled in onDestroy when set and not already recycled.
     */
    private Bitmap cachedBitmap = null;

    /**
     * Views are bound before injection, and the presenter and adapter are wired before initViews,
     * because initViews both reads bound views and starts the goods load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecaluate);
        ButterKnife.bind(this);
        injectComponent();
        evalPresenter.attachView((EvalPresenter.EvalMvpView) this);
        evalAdapter.setEvalAdapterInterface((EvalAdapter.EvalAdapterInterface) this);
        initViews();
    }

    /**
     * The photo popup is dismissed here so its window does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) cachedBitmap.recycle();
        evalPresenter.detachView();
        if (photoPopup != null) photoPopup.dismiss();
    }

    /**
     * Called through the adapter interface; the popup is anchored on the submit button.
     */
    @Override
    public void showPhotoPopup() {
        photoPopup.show4(btnEval);
    }

    /**
     * The adapter is only given data when the order has at least one goods entry, so an empty
     * response leaves the list as it was.
     */
    @Override
    public void showEval(EvalModel evalModel) {
        txtShops.setText(evalModel.getDatas().getStore_info().getStore_name());
        if (evalModel.getDatas().getOrder_goods().size() > 0) evalAdapter.setData(evalModel.getDatas().getOrder_goods());
    }

    /**
     * The points popup stays up for 3500 ms; the isShowing check means nothing happens if onFinish
     * already dismissed it, so the order screen is opened only once.
     */
    @Override
    public void onEvalSuccess() {
        integralPopup.show(btnEval);
        integralPopup.setEnabledFlag(true);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (integralPopup.isShowing()) {
                    integralPopup.dismiss();
                    Intent intent = new Intent(EvaluateActivity.this, OrderActivity.class);
                    intent.putExtra("position", 4);
                    startActivity(intent);
                    finish();
                }
            }
        }, 3500);
    }

    /**
     * Failure skips the points popup and goes straight to the order screen's position 4.
     */
    @Override
    public void onEvalFailed() {
        Intent intent = new Intent(EvaluateActivity.this, OrderActivity.class);
        intent.putExtra("position", 4);
        startActivity(intent);
        finish();
    }

    @Override
    public void showError(String error) {
        toastUtils.showToast(error);
    }

    @OnClick({R.id.btn_back, R.id.btn_eval})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_eval:
                submitEvaluation();
                break;
            default:
                break;
        }
    }

    /**
     * Depth-first delete: children are removed before their directory, because a non-empty
     * directory cannot be deleted. A null listFiles result is treated like an empty directory.
     * Failed deletes are ignored, and a missing path does nothing.
     */
    public void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory()) {
                File[] filesInDirectory = fileOrDirectory.listFiles();
                if (filesInDirectory == null || filesInDirectory.length == 0) {
                    fileOrDirectory.delete();
                } else {
                    for (File child : filesInDirectory) {
                        deleteRecursively(child);
                    }
                    fileOrDirectory.delete();
                }
            } else {
                fileOrDirectory.delete();
            }
        }
    }

    /**
     * The cache folder is wiped and recreated first, so the camera writes athor.jpg into an empty
     * folder and no earlier photo is left behind.
     */
    private void openCamera() {
        File cache = new File("/sdcard/salamu/photo/");
        deleteRecursively(cache);
        if (!cache.exists()) cache.mkdirs();
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File("/sdcard/salamu/photo/" + "athor.jpg")));
        startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE);
    }

    /**
     * Results are handed to the photo popup only when the user completed the action; cancelled
     * results are dropped here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            photoPopup.onActivityResult(requestCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQUEST_IMAGE_PICK);
    }

    /**
     * Applies a matrix with a factor of 400 on both axes to the whole source bitmap and returns
     * the new bitmap.
     */
    private Bitmap scaleBitmap(Bitmap cachedBitmap) {
        int w = cachedBitmap.getWidth();
        int h = cachedBitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) 400);
        float scaleHeight = ((float) 400);
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBitmap = Bitmap.createBitmap(cachedBitmap, 0, 0, w, h, matrix, true);
        return newBitmap;
    }

    /**
     * result 1 marks a successful upload and 2 a failed one; any other value changes nothing. In
     * both cases the progress view gives way to a status icon and text, and the dialog closes 650
     * ms later. Only success passes the response on to the registered listener.
     */
    @Override
    public void onUploadResult(int result, UploadModel response) {
        switch (result) {
            case 1:
                photoPopup.uploadProgress.setVisibility(View.GONE);
                photoPopup.uploadImg.setVisibility(View.VISIBLE);
                photoPopup.txtUpload.setText("上传成功");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        photoPopup.uploadDialog.dismiss();
                    }
                }, 650);
                if (updateImgListener != null) updateImgListener.onImageUploaded(response);
                break;
            case 2:
                photoPopup.uploadProgress.setVisibility(View.GONE);
                photoPopup.uploadImg.setVisibility(View.VISIBLE);
                photoPopup.txtUpload.setText("上传失败");
                photoPopup.uploadImg.setImageResource(R.drawable.cha);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        photoPopup.uploadDialog.dismiss();
                    }
                }, 650);
                break;
        }
    }

    /**
     * Every rating bar moves in whole stars starting at 5. A listener stores the float as text, so
     * moving a bar to 4 stars sets its score to "4.0", while an untouched bar still sends "5".
     */
    private void initViews() {
        txtTitle.setText("商品评价");
        orderId = getIntent().getStringExtra("orderId");
        requestParams = new HashMap<>();
        evalForm = new HashMap<>();
        uploadParams = new HashMap<>();
        uploadParams.put("key", spUtils.getKey());
        requestParams.put("key", spUtils.getKey());
        requestParams.put("order_id", orderId);
        deliveryScore = String.valueOf(5);
        storeDescScore = String.valueOf(5);
        serviceScore = String.valueOf(5);
        ratingBarMs.setStepSize(1);
        ratingBarMs.setRating(5);
        ratingBarWl.setStepSize(1);
        ratingBarWl.setRating(5);
        ratingBarFw.setStepSize(1);
        ratingBarFw.setRating(5);
        // Layer 2 of a RatingBar's progress LayerDrawable is the filled-star layer, so only the
        // selected stars take the primary color.
        LayerDrawable stars = (LayerDrawable) ratingBarMs.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        LayerDrawable stars1 = (LayerDrawable) ratingBarWl.getProgressDrawable();
        stars1.getDrawable(2).setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        LayerDrawable stars2 = (LayerDrawable) ratingBarFw.getProgressDrawable();
        stars2.getDrawable(2).setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ratingBarMs.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                storeDescScore = String.valueOf(rating);
            }
        });
        ratingBarWl.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                deliveryScore = String.valueOf(rating);
            }
        });
        ratingBarFw.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                serviceScore = String.valueOf(rating);
            }
        });
        recyEval.setAdapter(evalAdapter);
        recyEval.setLayoutManager(new LinearLayoutManager(this));
        // The goods load starts before the popups exist, so results rely on the adapter and shop
        // text, not on the popups.
        evalPresenter.loadEvalGoods(requestParams);
        integralPopup = new IntegralPopWindows(EvaluateActivity.this, viewGray, ContextCompat.getDrawable(this, R.drawable.intagrl_evual));
        // The null check keeps an existing photo popup and its listeners instead of building a
        // second one.
        if (photoPopup == null) photoPopup = new PhotoPopupWindow(EvaluateActivity.this, viewGray);
        // Each photo the popup saves is uploaded at once with the key-only upload parameters.
        photoPopup.setListener(new PhotoPopupWindow.PhotoListener() {
            @Override
            public void onPhotoSaved(String path) {
                evalPresenter.uploadImage(path, uploadParams);
            }
        });
        photoPopup.btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCamera();
                photoPopup.dismiss();
            }
        });
        photoPopup.btnPickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGallery();
                photoPopup.dismiss();
            }
        });
        photoPopup.btnPickCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoPopup.dismiss();
            }
        });
    }

    /**
     * The adapter's five lists are read in parallel by index, so entry i of each one must belong
     * to the same goods. For example, goods id 12 with two images adds
     * goods[12][evaluate_image][0] and goods[12][evaluate_image][1] next to its score, anony and
     * comment keys.
     */
    private void submitEvaluation() {
        // Form fields per goods: goods[id][score], goods[id][comment], goods[id][anony], goods[id][evaluate_image][n]
        ArrayList<String> ids = evalAdapter.getGoodsIds();
        ArrayList<String> scores = evalAdapter.getScores();
        ArrayList<String> anonys = evalAdapter.getAnonys();
        ArrayList<String> comments = evalAdapter.getComments();
        ArrayList<ArrayList<String>> imgs = evalAdapter.getImgs();
        // The goods id list sets the loop count; a shorter parallel list would throw
        // IndexOutOfBoundsException.
        int length = ids.size();
        for (int i = 0; i < length; i++) {
            String goods_id = ids.get(i);
            String score = scores.get(i);
            String comment = comments.get(i);
            String anony = anonys.get(i);
            ArrayList<String> img = imgs.get(i);
            String score_code = "goods" + "[" + goods_id + "]" + "[" + "score" + "]";
            String comment_code = "goods" + "[" + goods_id + "]" + "[" + "comment" + "]";
            String anony_code = "goods" + "[" + goods_id + "]" + "[" + "anony" + "]";
            String img_code = "goods[" + goods_id + "][evaluate_image][";
            int img_length = img.size();
            for (int j = 0; j < img_length; j++) {
                String real_img_code = img_code + j + "]";
                evalForm.put(real_img_code, img.get(j));
            }
            evalForm.put(score_code, score);
            evalForm.put(anony_code, anony);
            evalForm.put(comment_code, comment);
        }
        // The order-level fields are put last, after all per-goods keys; the key is read again
        // from SPUtils, not from requestParams.
        evalForm.put("key", spUtils.getKey());
        evalForm.put("order_id", orderId);
        evalForm.put("store_desccredit", storeDescScore);
        evalForm.put("deliverycredit", deliveryScore);
        evalForm.put("servicecredit", serviceScore);
        evalPresenter.submitEval(Constant.baseUrl + Constant.saveEvaluatePath, evalForm);
    }

    /**
     * Must run before any injected field is touched; onCreate calls it right after view binding.
     */
    private void injectComponent() {
        orderComponent = getActivityComponent().orderComponent();
        orderComponent.inject(EvaluateActivity.this);
    }

    @Override
    public void netWorkOpen() {

    }

    @Override
    public void netWorkClose() {

    }

    /**
     * Notified with the server response after each successful image upload, and only while a
     * listener is set.
     */
    public interface UpdateImgListener {
        void onImageUploaded(UploadModel response);
    }

    public void setUpdateImgListener(UpdateImgListener listener) {
        updateImgListener = listener;
    }

    /**
     * Shares the guard with the delayed task in onEvalSuccess: whichever runs first dismisses the
     * popup and navigates, and the other then finds it closed.
     */
    @Override
    public void onFinish() {
        if (integralPopup.isShowing()) {
            integralPopup.dismiss();
            Intent intent = new Intent(EvaluateActivity.this, OrderActivity.class);
            intent.putExtra("position", 4);
            startActivity(intent);
            finish();
        }
    }
}
