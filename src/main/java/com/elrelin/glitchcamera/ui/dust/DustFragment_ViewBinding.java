/*
 * Connects DustFragment to its layout: the constructor finds the view with id recyclerViewDust
 * inside source and stores it in the fragment's field, and unbind clears that field again.
 */
package com.elrelin.glitchcamera.ui.dust;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelin.glitchcamera.R;

public class DustFragment_ViewBinding implements Unbinder {
  private DustFragment target;

  @UiThread
  public DustFragment_ViewBinding(DustFragment target, View source) {
    this.target = target;

    target.mRecyclerViewDust = Utils.findRequiredViewAsType(source, R.id.recyclerViewDust, "field 'mRecyclerViewDust'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DustFragment target = this.target;
    // A second unbind call fails here, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewDust = null;
  }
}
