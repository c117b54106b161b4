/*
 * Adapts a list of Glitch items to RecyclerView rows. Each row shows the glitch's image and its
 * type label, and when selected, a check mark plus a dark tint over the image. The constructor
 * copies the list's references into its own list, so later adds or removes on the caller's list
 * are not seen here. Selection flags set on the shared Glitch objects do show up after a notify.
 * Tapping a row reports the glitch and its position to the GlitchClickListener.
 */
package com.elrelin.glitchcamera.ui.glitch;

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
import com.elrelin.glitchcamera.model.Glitch;

import java.util.ArrayList;
import java.util.List;

public class GlitchAdapter extends RecyclerView.Adapter<GlitchAdapter.GlitchViewHolder> {

    /**
     * Holds the views of one row; ButterKnife fills the annotated fields from the row view when
     * the holder is built.
     */
    class GlitchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtItemName)
        TextView tvName;
        @BindView(R.id.imgItemView)
        ImageView imgItemGlitch;
        @BindView(R.id.imgChoose)
        ImageView imgChoose;

        GlitchViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface GlitchClickListener {
        void onGlitchSelected(Glitch glitch, int position);
    }

    private Context context;
    private List<Glitch> glitches;
    private GlitchClickListener listener;

    /**
     * glitches must not be null, because addAll is called on it to fill the adapter's own list.
     */
    public GlitchAdapter(Context context, List<Glitch> glitches,
                         GlitchClickListener onClickItemGlitchEffectsListener) {
        this.context = context;
        this.glitches = new ArrayList<>();
        this.glitches.addAll(glitches);
        this.listener = onClickItemGlitchEffectsListener;
    }

    private void notifyItemClicked(Glitch glitch, int position, View view) {
        listener.onGlitchSelected(glitch, position);
    }


    @Override
    public void onBindViewHolder(@NonNull GlitchViewHolder glitchViewHolder, final int position) {
        final Glitch glitch = glitches.get(position);

        // Use the default image when no other image is set
        if (glitch.getImage() == null) {
            Glide.with(context).load(glitch.getDefaultImage()).into(glitchViewHolder.imgItemGlitch);
        } else
            Glide.with(context).load(glitch.getImage()).into(glitchViewHolder.imgItemGlitch);

        glitchViewHolder.tvName.setText(glitch.getType().getLabel());
        if (glitch.isSelected()) {
            glitchViewHolder.imgChoose.setVisibility(View.VISIBLE);
            // Selected rows get the black_transparent filter. The else branch resets the filter to
            // transparent and hides the mark, because a recycled holder keeps the filter and
            // visibility of the item it showed before.
            glitchViewHolder.imgItemGlitch.setColorFilter(context.getResources().getColor(R.color.black_transparent));
        } else {
            glitchViewHolder.imgChoose.setVisibility(View.GONE);
            glitchViewHolder.imgItemGlitch.setColorFilter(context.getResources().getColor(R.color.transparent));
        }

        // The lambda keeps this row's glitch and the position from bind time, and reports them
        // when the row is tapped.
        glitchViewHolder.itemView.setOnClickListener(v -> notifyItemClicked(glitch, position, v));
    }

    @NonNull
    @Override
    public GlitchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row, glitch or dust, is built from the item_dust_view layout.
        return new GlitchViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dust_view, parent, false));
    }

    @Override
    public int getItemCount() {
        return glitches != null ? glitches.size() : 0;
    }


}
