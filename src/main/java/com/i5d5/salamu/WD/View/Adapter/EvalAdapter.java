/*
 * Collects one review per ordered item: a star score, comment text, an anonymous flag and up to
 * five uploaded photos. setData fills six parallel per-row lists, and the EvalHolder listeners
 * write user edits back into them by adapter position. The caller reads those lists through the
 * getters when submitting. A photo tap first registers an upload callback on the hosting
 * EvaluateActivity and then asks the EvalAdapterInterface to show the photo picker. The upload
 * result is appended to that row and the row is rebound.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.EvalModel;
import com.i5d5.salamu.WD.Model.UploadModel;
import com.i5d5.salamu.WD.View.Activity.EvaluateActivity;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 发表评价: 订单中每个商品一行 (评分、评价内容、匿名、晒图)
 */
public class EvalAdapter extends RecyclerView.Adapter<EvalAdapter.EvalHolder> {
    //每个商品最多晒五张图
    private static final int MAX_IMAGES = 5;

    /**
     * Besides inflating and loading images, this context is cast to EvaluateActivity in addPhoto,
     * so photo uploads only work when the adapter is created for that activity.
     */
    private Context context;
    private ArrayList<EvalModel.DatasBean.OrderGoodsBean> goods;
    private EvalAdapterInterface evalAdapterInterface;
    //以下各列表与 goods 一一对应, 提交时由 EvaluateActivity 读取
    private ArrayList<String> goodsIds = new ArrayList<>();
    /**
     * Each score is a whole star count kept as a string ("5" by default, "3" after rating 3.5).
     * anonys holds "1" for anonymous and "0" otherwise.
     */
    private ArrayList<String> scores = new ArrayList<>();
    private ArrayList<String> anonys = new ArrayList<>();
    private ArrayList<String> comments = new ArrayList<>();
    //上传后的文件名 (提交用) 和图片地址 (显示用)
    private ArrayList<ArrayList<String>> imgs = new ArrayList<>();
    /**
     * Kept in step with imgs: both are appended together per upload, so index i in each list
     * refers to the same photo. The size of a row's list decides whether the add button is shown.
     */
    private ArrayList<ArrayList<String>> imgUrls = new ArrayList<>();

    @Inject
    public EvalAdapter(@ActivityContext Context context) {
        this.context = context;
    }

    public void setEvalAdapterInterface(EvalAdapterInterface evalAdapterInterface) {
        this.evalAdapterInterface = evalAdapterInterface;
    }

    /**
     * The goods list must be non-null. Every parallel list is cleared and rebuilt, so any edits
     * made before a new setData call are discarded and each row restarts at 5 stars, not
     * anonymous, empty comment and no photos.
     */
    public void setData(ArrayList<EvalModel.DatasBean.OrderGoodsBean> goods) {
        this.goods = goods;
        goodsIds.clear();
        scores.clear();
        anonys.clear();
        comments.clear();
        imgs.clear();
        imgUrls.clear();
        for (EvalModel.DatasBean.OrderGoodsBean bean : goods) {
            //服务器按订单商品的 rec_id 接收 goods[rec_id][...]
            goodsIds.add(bean.getRec_id());
            scores.add("5");
            anonys.add("0");
            comments.add("");
            imgs.add(new ArrayList<String>());
            imgUrls.add(new ArrayList<String>());
        }
        // A full refresh, because the row count and every row's state may have changed.
        notifyDataSetChanged();
    }

    /**
     * These getters return the live lists rather than copies, so changes made by the caller show
     * up in the adapter and the other way round.
     */
    public ArrayList<String> getGoodsIds() {
        return goodsIds;
    }

    public ArrayList<String> getScores() {
        return scores;
    }

    public ArrayList<String> getAnonys() {
        return anonys;
    }

    public ArrayList<String> getComments() {
        return comments;
    }

    public ArrayList<ArrayList<String>> getImgs() {
        return imgs;
    }

    @Override
    public EvalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EvalHolder(LayoutInflater.from(context).inflate(R.layout.item_eval, parent, false));
    }

    @Override
    public void onBindViewHolder(EvalHolder holder, int position) {
        EvalModel.DatasBean.OrderGoodsBean bean = goods.get(position);
        holder.nameText.setText(bean.getGoods_name());
        Glide.with(context).load(bean.getGoods_image_url()).placeholder(R.drawable.placeholder).into(holder.goodsImage);
        // Setting the rating, text and checkbox here can fire the holder listeners. Each listener
        // stores back the value that was just read for this position, so the lists keep the same
        // contents.
        holder.ratingBar.setRating(Float.parseFloat(scores.get(position)));
        holder.commentEdit.setText(comments.get(position));
        holder.anonyCheck.setChecked("1".equals(anonys.get(position)));
        //已上传的图片
        holder.imgsLayout.removeAllViews();
        // Thumbnails are 50dp square. At density 2.0 that is 100px per side with a right margin of
        // 100/6 = 16px.
        int size = (int) (50 * context.getResources().getDisplayMetrics().density);
        for (String url : imgUrls.get(position)) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = size / 6;
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(url).placeholder(R.drawable.placeholder).into(imageView);
            holder.imgsLayout.addView(imageView);
        }
        // With MAX_IMAGES = 5, the add button stays visible for 0 to 4 photos and is hidden once
        // the fifth upload is bound.
        holder.addImage.setVisibility(imgUrls.get(position).size() < MAX_IMAGES ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return goods != null ? goods.size() : 0;
    }

    //晒图: 上传结果由 EvaluateActivity 通过 UpdateImgListener 交回这一行
    private void addPhoto(final int position) {
        // Only one listener is held by the activity, so each tap replaces it. An upload that
        // finishes is credited to the row tapped most recently.
        if (context instanceof EvaluateActivity) {
            ((EvaluateActivity) context).setUpdateImgListener(new EvaluateActivity.UpdateImgListener() {
                @Override
                public void onImageUploaded(UploadModel response) {
                    // A missing response or file name adds nothing. The position check also drops
                    // results that arrive after setData has shrunk the lists.
                    if (response == null || response.getDatas() == null || response.getDatas().getFile_name() == null
                            || position >= imgs.size()) {
                        return;
                    }
                    imgs.get(position).add(response.getDatas().getFile_name());
                    imgUrls.get(position).add(response.getDatas().getFile_url());
                    // Rebinding the row redraws the thumbnails and re-evaluates the add button
                    // against MAX_IMAGES.
                    notifyItemChanged(position);
                }
            });
        }
        // The picker is shown even when the context is not an EvaluateActivity, but its result
        // then has no listener to reach this adapter.
        if (evalAdapterInterface != null) {
            evalAdapterInterface.showPhotoPopup();
        }
    }

    public class EvalHolder extends RecyclerView.ViewHolder {
        ImageView goodsImage;
        TextView nameText;
        RatingBar ratingBar;
        EditText commentEdit;
        CheckBox anonyCheck;
        LinearLayout imgsLayout;
        ImageView addImage;

        public EvalHolder(View itemView) {
            super(itemView);
            goodsImage = (ImageView) itemView.findViewById(R.id.img_eval_goods);
            nameText = (TextView) itemView.findViewById(R.id.txt_eval_goods);
            ratingBar = (RatingBar) itemView.findViewById(R.id.rating_eval_goods);
            commentEdit = (EditText) itemView.findViewById(R.id.edit_eval_comment);
            anonyCheck = (CheckBox) itemView.findViewById(R.id.check_eval_anony);
            imgsLayout = (LinearLayout) itemView.findViewById(R.id.layout_eval_imgs);
            addImage = (ImageView) itemView.findViewById(R.id.img_eval_add);

            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // Listeners read the holder's current adapter position rather than capturing
                    // one at bind time, so recycled holders write to the row they now show.
                    // NO_POSITION (a pending removal or layout change) is ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // The cast truncates half stars, so 3.5 is stored as "3".
                        scores.set(position, String.valueOf((int) rating));
                    }
                }
            });
            commentEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // Every keystroke replaces the stored comment, so the list always holds
                        // the full current text of the row.
                        comments.set(position, s.toString());
                    }
                }
            });
            anonyCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        anonys.set(position, isChecked ? "1" : "0");
                    }
                }
            });
            addImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        addPhoto(position);
                    }
                }
            });
        }
    }

    /**
     * Implemented by the host to open the camera/album choice. The chosen file's upload result
     * comes back through EvaluateActivity.UpdateImgListener, not through this interface.
     */
    public interface EvalAdapterInterface {
        //弹出拍照/相册选择窗口
        void showPhotoPopup();
    }
}
