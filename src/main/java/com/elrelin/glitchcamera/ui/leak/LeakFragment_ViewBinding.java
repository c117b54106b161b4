/*
 * Looks up recyclerViewLeak in the given view and stores it in LeakFragment's field. unbind clears
 * that field again.
 */
package com.elrelin.glitchcamera.ui.leak;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelin.glitchcamera.R;

public class LeakFragment_ViewBinding implements Unbinder {
  private LeakFragment target;

  @UiThread
  public LeakFragment_ViewBinding(LeakFragment target, View source) {
    this.target = target;

    target.mRecyclerViewLeak = Utils.findRequiredViewAsType(source, R.id.recyclerViewLeak, "field 'mRecyclerViewLeak'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeakFragment target = this.target;
    // unbind nulls target first, so calling it a second time throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewLeak = null;
  }
}
