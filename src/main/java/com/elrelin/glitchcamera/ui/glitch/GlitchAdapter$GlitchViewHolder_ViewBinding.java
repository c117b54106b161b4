/*
 * Fills the three views of one GlitchAdapter row holder (name label, item image and choice mark)
 * from the row's view, and clears them again in unbind. Every lookup is required and throws if the
 * id is absent or the view has another type.
 */
package com.elrelin.glitchcamera.ui.glitch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelin.glitchcamera.R;

public class GlitchAdapter$GlitchViewHolder_ViewBinding implements Unbinder {
  private GlitchAdapter.GlitchViewHolder target;

  @UiThread
  public GlitchAdapter$GlitchViewHolder_ViewBinding(GlitchAdapter.GlitchViewHolder target,
      View source) {
    this.target = target;

    // The imgItemView view feeds imgItemGlitch, the image that the adapter loads with Glide and
    // tints when the row is selected.
    target.imgItemGlitch = Utils.findRequiredViewAsType(source, R.id.imgItemView, "field 'imgItemGlitch'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.txtItemName, "field 'tvName'", TextView.class);
    target.imgChoose = Utils.findRequiredViewAsType(source, R.id.imgChoose, "field 'imgChoose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlitchAdapter.GlitchViewHolder target = this.target;
    // Rejects a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItemGlitch = null;
    target.tvName = null;
    target.imgChoose = null;
  }
}
