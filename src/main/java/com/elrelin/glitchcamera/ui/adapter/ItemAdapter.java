/*
 * Shows a list of DustGlitch entries as rows with a picture, a name and a selection mark, and
 * passes row clicks to an OnDustItemClickListener. onCreateViewHolder inflates a row and
 * ItemViewHolder binds its views. onBindViewHolder then fills those views from the list entry at
 * that position. The adapter works on its own copy of the list given to the constructor.
 */
package com.elrelin.glitchcamera.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elrelin.glitchcamera.R;
import com.elrelin.glitchcamera.model.DustGlitch;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    private Context context;
    private OnDustItemClickListener listener;
    private List<DustGlitch> dustGlitches;

    public ItemAdapter(Context context, OnDustItemClickListener onClickItemDustListener, List<DustGlitch> dustGlitches) {
        this.context = context;
        // Copying into a new list means later changes to the caller's list don't reach the
        // adapter; a null list throws on addAll.
        this.dustGlitches = new ArrayList<>();
        this.dustGlitches.addAll(dustGlitches);
        this.listener = onClickItemDustListener;
    }

    private void onItemClick(DustGlitch dustGlitch, int position, View view) {
        listener.onDustItemClick(dustGlitch, position);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        DustGlitch dustGlitch = dustGlitches.get(position);
        // The first item takes its picture from a different source than the rest.
        if (position == 0) {
            Glide.with(context)
                    .load(dustGlitch.getIcon())
                    .into(holder.imgDustView);
        } else {
            Glide.with(context)
                    .load(dustGlitch.getImage())
                    .into(holder.imgDustView);
        }

        holder.txtDustName.setText(dustGlitch.getName());

        // Both branches set visibility and tint because row views are recycled, so a row shown
        // earlier as selected would otherwise keep its mark and dark filter.
        if (dustGlitch.isSelected()) {
            holder.imgChoose.setVisibility(View.VISIBLE);
            holder.imgDustView.setColorFilter(context.getResources().getColor(R.color.black_transparent));
        } else {
            holder.imgChoose.setVisibility(View.GONE);
            holder.imgDustView.setColorFilter(context.getResources().getColor(R.color.transparent));
        }

        // The lambda captures the position at bind time, so the listener receives the index this
        // row had when it was last bound.
        holder.itemView.setOnClickListener(view -> onItemClick(dustGlitch, position, view));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dust_view, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dustGlitches != null ? dustGlitches.size() : 0;
    }

    public interface OnDustItemClickListener {
        void onDustItemClick(DustGlitch dustGlitch, int position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgItemView)
        ImageView imgDustView;
        @BindView(R.id.txtItemName)
        TextView txtDustName;
        @BindView(R.id.imgChoose)
        ImageView imgChoose;
        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three annotated fields from itemView through
            // ItemAdapter$ItemViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
