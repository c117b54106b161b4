/*
 * Binds GlitchFragment's recyclerViewGlitch view into mRecyclerView from the given root, and
 * clears it on unbind. The lookup throws if the id is missing or the view is not a RecyclerView.
 */
package com.elrelin.glitchcamera.ui.glitch;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelin.glitchcamera.R;

public class GlitchFragment_ViewBinding implements Unbinder {
  private GlitchFragment target;

  @UiThread
  public GlitchFragment_ViewBinding(GlitchFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewGlitch, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlitchFragment target = this.target;
    // A second unbind throws here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
