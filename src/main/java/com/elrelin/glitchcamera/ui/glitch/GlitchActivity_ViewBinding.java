/*
 * Wires the views of GlitchActivity's layout into its fields and releases them again. The
 * one-argument constructor searches the window's decor view, so the activity's content must be set
 * first; the two-argument form searches any root it is given. Each lookup is required, so a
 * missing id, or a view of another type, stops binding with an exception that names the field.
 * unbind drops every reference and may run only once per binding.
 */
package com.elrelin.glitchcamera.ui.glitch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelin.glitchcamera.R;
import com.elrelin.glitchcamera.ui.view.GlitchEditorToolView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class GlitchActivity_ViewBinding implements Unbinder {
  private GlitchActivity target;

  @UiThread
  public GlitchActivity_ViewBinding(GlitchActivity target) {
    // Uses the whole window as the search root, which covers every view the activity has set as
    // its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlitchActivity_ViewBinding(GlitchActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbarGlitch, "field 'mToolbar'", Toolbar.class);
    target.mImgDust = Utils.findRequiredViewAsType(source, R.id.imgDust, "field 'mImgDust'", ImageView.class);
    target.mImgLeak = Utils.findRequiredViewAsType(source, R.id.imgLeak, "field 'mImgLeak'", ImageView.class);
    target.mGlitchEditorToolView = Utils.findRequiredViewAsType(source, R.id.glitchEditorToolView, "field 'mGlitchEditorToolView'", GlitchEditorToolView.class);
    target.mSeekBarGlitch = Utils.findRequiredViewAsType(source, R.id.seekBarGlitch, "field 'mSeekBarGlitch'", SeekBar.class);
    target.mGpuImageView = Utils.findRequiredViewAsType(source, R.id.gpuImageView, "field 'mGpuImageView'", GPUImageView.class);
    // The view with id llContainSeekBar is stored in mLlAdjustGlitch, so the field name and the id
    // name differ here.
    target.mLlAdjustGlitch = Utils.findRequiredViewAsType(source, R.id.llContainSeekBar, "field 'mLlAdjustGlitch'", LinearLayout.class);
    target.mImgRestore = Utils.findRequiredViewAsType(source, R.id.imgRestore, "field 'mImgRestore'", ImageView.class);
    target.mProgressBarGlitch = Utils.findRequiredViewAsType(source, R.id.progressBarGlitch, "field 'mProgressBarGlitch'", ProgressBar.class);
    target.mImgRoot = Utils.findRequiredViewAsType(source, R.id.imgRoot, "field 'mImgRoot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlitchActivity target = this.target;
    // Stops a second unbind, since target is set to null just below and the fields were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mImgDust = null;
    target.mImgLeak = null;
    target.mGlitchEditorToolView = null;
    target.mSeekBarGlitch = null;
    target.mGpuImageView = null;
    target.mLlAdjustGlitch = null;
    target.mImgRestore = null;
    target.mProgressBarGlitch = null;
    target.mImgRoot = null;
  }
}
