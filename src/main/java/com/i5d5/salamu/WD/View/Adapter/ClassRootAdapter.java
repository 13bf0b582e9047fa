/*
 * Lists top-level categories as a vertical menu in which the highlighted row shows colorPrimary
 * text and divider, and the rest show black text on a white divider. Focus drives the highlight.
 * The focus listener repaints the previously selected row and highlights the newly focused one. It
 * then reports the row's position to the OnItemClickLitener and records it as selectedPosition and
 * selectedHolder. Row 0 starts highlighted, and updateHolderColor repaints each row as it is
 * attached to the window so recycled rows match selectedPosition. setOnItemClickListener must run
 * before rows are bound, because the focus handler calls the listener and click handlers are
 * attached only when one is present.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.ClassRootModel;

import java.util.ArrayList;

import javax.inject.Inject;

@SuppressWarnings("ALL")
public class ClassRootAdapter extends RecyclerView.Adapter {
    private static final String TAG = "ClassRootAdapter";
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ClassRootModel.DatasBean.ClassListBean> classes;
    private OnItemClickLitener clickListener;

    @Inject
    public ClassRootAdapter(@ActivityContext Context context) {
        this.context = context;
        this.inflater=LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickLitener clickListener) {
        this.clickListener = clickListener;
    }

    public void setClasses(ArrayList<ClassRootModel.DatasBean.ClassListBean> classes) {
        this.classes = classes;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRootHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRootHolder((RootViewHolder)holder, position);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Runs each time a row comes on screen, so a recycled view first painted for one position
        // gets the colours of the position it now holds.
        updateHolderColor((RootViewHolder)holder);
    }

    @Override
    public int getItemCount() {
        if (classes != null) { return classes.size(); }
        else { return 0; }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    class RootViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        View dividerView;
        public RootViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView)itemView.findViewById(R.id.txt_root);
            dividerView=(View)itemView.findViewById(R.id.view_vertical);
        }
    }

    public RootViewHolder createRootHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_classroot, parent, false);
        return new RootViewHolder(view);
    }

    /**
     * firstHolder wraps the views of the row bound at position 0 so that its initial highlight can
     * be cleared when another row gains focus.
     */
    RootViewHolder firstHolder;
    RootViewHolder selectedHolder;
    /**
     * Starts at 0, matching the highlight that the first row gets at bind time.
     */
    int selectedPosition = 0;

    public void bindRootHolder(final RootViewHolder holder, int position) {
        holder.nameView.setText(classes.get(position).getGc_name());

        // Focusable in touch mode, so a tap first gives the row focus, and the focus listener
        // below does the highlighting and reporting.
        holder.itemView.setFocusable(true);
        holder.itemView.setFocusableInTouchMode(true);

        // Layout position 0 is the top row, which is painted as selected when it is first shown.
        if(holder.getLayoutPosition() == 0) {
            firstHolder = new RootViewHolder(holder.itemView);
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            holder.dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }

        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {

                // The previous selection is cleared first, whether this row is gaining or losing
                // focus.
                if (selectedHolder != null) {
                    selectedHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.black));
                    selectedHolder.dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                }

                if (hasFocus) {
                    // Row 0's initial highlight is cleared here as well, because selectedHolder
                    // does not track it before the first focus change.
                    firstHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.black));
                    firstHolder.dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

                    int pos = holder.getLayoutPosition();
                    holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    holder.dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    clickListener.onItemClick(holder.itemView, pos);
                    selectedPosition = pos;
                    selectedHolder = holder;
                } else {
                    holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.black));
                    holder.dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

                }
            }
        });

        // Click handlers are attached only when a listener was set before this bind; rows bound
        // earlier get none.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    clickListener.onItemClick(holder.itemView, pos);
                    // A click updates selectedHolder but, unlike the focus path, leaves
                    // selectedPosition unchanged.
                    selectedHolder = holder;
                }
            });
        }
    }

    /**
     * Repaints only the stored holder, and does nothing while no row has been selected through
     * focus or click.
     */
    public void highlightSelected() {
        if(selectedHolder != null) {
            selectedHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            selectedHolder.dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }
    }

    public void updateHolderColor(RootViewHolder holder) {
        // With selectedPosition 2, the row at layout position 2 gets colorPrimary text and
        // divider, and every other row gets black text and a white divider.
        if (holder.getLayoutPosition() == selectedPosition) {
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            holder.dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }
        else {
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
    }
}
