/*
 * Looks up the three views of one list row by id, casts each to its expected type and stores it in
 * the row holder's fields. A missing or mistyped view throws at once. unbind nulls those fields
 * again and may run only once per binding.
 */
package com.elrelin.glitchcamera.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelin.glitchcamera.R;

public class ItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ItemAdapter.ItemViewHolder target;

  @UiThread
  public ItemAdapter$ItemViewHolder_ViewBinding(ItemAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.imgDustView = Utils.findRequiredViewAsType(source, R.id.imgItemView, "field 'imgDustView'", ImageView.class);
    target.txtDustName = Utils.findRequiredViewAsType(source, R.id.txtItemName, "field 'txtDustName'", TextView.class);
    target.imgChoose = Utils.findRequiredViewAsType(source, R.id.imgChoose, "field 'imgChoose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemAdapter.ItemViewHolder target = this.target;
    // A second unbind call finds target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDustView = null;
    target.txtDustName = null;
    target.imgChoose = null;
  }
}
