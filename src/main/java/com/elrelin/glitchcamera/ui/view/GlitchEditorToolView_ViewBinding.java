/*
 * Looks up the btnGlitch, btnLeak and btnDust image views under the source view and stores them in
 * GlitchEditorToolView's three button fields. unbind sets all three back to null.
 */
package com.elrelin.glitchcamera.ui.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelin.glitchcamera.R;

public class GlitchEditorToolView_ViewBinding implements Unbinder {
  private GlitchEditorToolView target;

  /**
   * The view serves as both target and search root, so the three buttons must already be its
   * descendants, for example after its layout has been inflated into it.
   */
  @UiThread
  public GlitchEditorToolView_ViewBinding(GlitchEditorToolView target) {
    this(target, target);
  }

  @UiThread
  public GlitchEditorToolView_ViewBinding(GlitchEditorToolView target, View source) {
    this.target = target;

    target.mBtnGlitch = Utils.findRequiredViewAsType(source, R.id.btnGlitch, "field 'mBtnGlitch'", ImageView.class);
    target.mBtnLeak = Utils.findRequiredViewAsType(source, R.id.btnLeak, "field 'mBtnLeak'", ImageView.class);
    target.mBtnDust = Utils.findRequiredViewAsType(source, R.id.btnDust, "field 'mBtnDust'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlitchEditorToolView target = this.target;
    // target is nulled before the buttons are cleared, so a repeated unbind throws instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnGlitch = null;
    target.mBtnLeak = null;
    target.mBtnDust = null;
  }
}
