/*
 * Shows the reviews of a goods item as a growing list. addEvaluates either starts the list or
 * appends a page and notifies only the inserted range, and clear resets it to empty. Each bound
 * row shows the reviewer's avatar, name, date, stars and text. It adds a photo grid backed by
 * CommentAdapter when images exist and a merchant reply line when one is present.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.EvaluateModel;
import com.i5d5.salamu.WD.View.CustomView.MyGridView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 商品详情 - 评价列表
 */
public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.EvaluateHolder> {
    private Context context;
    /**
     * Null means no data yet. addEvaluates and getItemCount both treat null as the empty state,
     * and clear returns to it.
     */
    private List<EvaluateModel.DatasBean.GoodsEvalListBean> evaluates;

    @Inject
    public EvaluateAdapter(@ActivityContext Context context) {
        this.context = context;
    }

    /**
     * The list argument must be non-null. The first page is copied into a new list. Later pages
     * are appended, so with 10 rows and 10 more arriving, rows 10 to 19 are reported as inserted.
     */
    public void addEvaluates(List<EvaluateModel.DatasBean.GoodsEvalListBean> list) {
        if (evaluates == null) {
            evaluates = new ArrayList<>(list);
            notifyDataSetChanged();
        } else {
            int startPos = evaluates.size();
            evaluates.addAll(list);
            notifyItemRangeInserted(startPos, list.size());
        }
    }

    public void clear() {
        if (evaluates != null) {
            // Resetting to null rather than emptying means the next addEvaluates takes the
            // first-page path and does a full refresh.
            evaluates = null;
            notifyDataSetChanged();
        }
    }

    @Override
    public EvaluateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EvaluateHolder(LayoutInflater.from(context).inflate(R.layout.item_evaluate, parent, false));
    }

    @Override
    public void onBindViewHolder(EvaluateHolder holder, int position) {
        EvaluateModel.DatasBean.GoodsEvalListBean bean = evaluates.get(position);
        Glide.with(context).load(bean.getMember_avatar()).placeholder(R.drawable.placeholder).into(holder.avatarImage);
        holder.nameText.setText(bean.getGeval_frommembername());
        holder.timeText.setText(bean.getGeval_addtime_date());
        // A score that is missing or not a number leaves the bar at 0 stars instead of failing the
        // bind. "4" shows four stars.
        float score = 0;
        try {
            score = Float.parseFloat(bean.getGeval_scores());
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.ratingBar.setRating(score);
        holder.contentText.setText(bean.getGeval_content());
        //晒图
        List<String> images = bean.getGeval_image_240();
        if (images != null && images.size() > 0) {
            // A new CommentAdapter over a copy of the image list is created on every bind, so a
            // recycled holder never keeps the previous review's photos.
            CommentAdapter commentAdapter = new CommentAdapter(context);
            commentAdapter.setImages(new ArrayList<>(images));
            holder.imgsGrid.setAdapter(commentAdapter);
            holder.imgsGrid.setVisibility(View.VISIBLE);
        } else {
            // The grid is hidden when the list is null or empty, so reviews without photos take no
            // space for it.
            holder.imgsGrid.setVisibility(View.GONE);
        }
        //商家回复
        if (!TextUtils.isEmpty(bean.getGeval_explain())) {
            // Prefixes the merchant's explanation with a shopkeeper-reply label. The view is
            // hidden when the explanation is null or empty, so recycled rows do not show an old
            // reply.
            holder.explainText.setText("掌柜回复：" + bean.getGeval_explain());
            holder.explainText.setVisibility(View.VISIBLE);
        } else {
            holder.explainText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return evaluates != null ? evaluates.size() : 0;
    }

    public class EvaluateHolder extends RecyclerView.ViewHolder {
        ImageView avatarImage;
        TextView nameText;
        TextView timeText;
        RatingBar ratingBar;
        TextView contentText;
        MyGridView imgsGrid;
        TextView explainText;

        public EvaluateHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.img_evaluate_avatar);
            nameText = (TextView) itemView.findViewById(R.id.txt_evaluate_name);
            timeText = (TextView) itemView.findViewById(R.id.txt_evaluate_time);
            ratingBar = (RatingBar) itemView.findViewById(R.id.rating_evaluate);
            contentText = (TextView) itemView.findViewById(R.id.txt_evaluate_content);
            imgsGrid = (MyGridView) itemView.findViewById(R.id.grid_evaluate_imgs);
            explainText = (TextView) itemView.findViewById(R.id.txt_evaluate_explain);
        }
    }
}
