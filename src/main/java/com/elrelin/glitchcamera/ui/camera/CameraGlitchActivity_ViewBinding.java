/*
 * Wires CameraGlitchActivity to its layout. Twelve views are looked up by id and stored in the
 * activity's fields. The flip and back buttons get click listeners that call onFlipCamera and
 * onBackCamera. unbind reverses this by nulling the fields and detaching both listeners, and a
 * binding can be unbound only once.
 */
package com.elrelin.glitchcamera.ui.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelin.glitchcamera.R;
import com.elrelin.glitchcamera.ui.view.GlitchEditorToolView;
import com.elrelin.glitchcamera.ui.view.GridBorder;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class CameraGlitchActivity_ViewBinding implements Unbinder {
  private CameraGlitchActivity target;

  /**
   * Kept so unbind can remove the click listener; the listener captures target, so leaving it
   * attached would keep the activity reachable from the view.
   */
  private View flipCameraView;

  private View backCameraView;

  @UiThread
  public CameraGlitchActivity_ViewBinding(CameraGlitchActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found,
    // not only one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraGlitchActivity_ViewBinding(final CameraGlitchActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field or method and appears in the exception text if the
    // id is missing or the view has another type.
    target.mGPUImageView = Utils.findRequiredViewAsType(source, R.id.gpuImageViewCamera, "field 'mGPUImageView'", GPUImageView.class);
    target.mGlitchEditorToolView = Utils.findRequiredViewAsType(source, R.id.glitchEditorToolViewCamera, "field 'mGlitchEditorToolView'", GlitchEditorToolView.class);
    target.mImgLeak = Utils.findRequiredViewAsType(source, R.id.imgLeakCamera, "field 'mImgLeak'", ImageView.class);
    target.mImgDust = Utils.findRequiredViewAsType(source, R.id.imgDustCamera, "field 'mImgDust'", ImageView.class);
    target.mLlAdjustGlitch = Utils.findRequiredViewAsType(source, R.id.llContainSeekBarCamera, "field 'mLlAdjustGlitch'", LinearLayout.class);
    target.mSeekBarCamera = Utils.findRequiredViewAsType(source, R.id.seekBarGlitchCamera, "field 'mSeekBarCamera'", SeekBar.class);
    target.mBtnGirdScreen = Utils.findRequiredViewAsType(source, R.id.btnGirdScreen, "field 'mBtnGirdScreen'", ImageView.class);
    target.mGridBorder = Utils.findRequiredViewAsType(source, R.id.gridBorderView, "field 'mGridBorder'", GridBorder.class);
    target.mBtnFlashCamera = Utils.findRequiredViewAsType(source, R.id.btnFlashCamera, "field 'mBtnFlashCamera'", ImageView.class);
    target.mBtnTimeCamera = Utils.findRequiredViewAsType(source, R.id.btnTimeCamera, "field 'mBtnTimeCamera'", ImageView.class);
    target.mTvTimeCamera = Utils.findRequiredViewAsType(source, R.id.tvTimeCamera, "field 'mTvTimeCamera'", TextView.class);
    target.mBtnPhotoCamera = Utils.findRequiredViewAsType(source, R.id.btnPhotoCamera, "field 'mBtnPhotoCamera'", ImageView.class);
    // Only a plain View is fetched here because the button needs just a click listener, not a
    // typed field.
    view = Utils.findRequiredView(source, R.id.btnFlipCamera, "method 'onFlipCamera'");
    flipCameraView = view;
    // DebouncingOnClickListener drops further clicks posted before the first is handled, so a fast
    // double tap runs onFlipCamera once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlipCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBackCamera, "method 'onBackCamera'");
    backCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackCamera();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraGlitchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGPUImageView = null;
    target.mGlitchEditorToolView = null;
    target.mImgLeak = null;
    target.mImgDust = null;
    target.mLlAdjustGlitch = null;
    target.mSeekBarCamera = null;
    target.mBtnGirdScreen = null;
    target.mGridBorder = null;
    target.mBtnFlashCamera = null;
    target.mBtnTimeCamera = null;
    target.mTvTimeCamera = null;
    target.mBtnPhotoCamera = null;

    // Detaching the listeners before dropping the view references releases the anonymous classes
    // that hold target.
    flipCameraView.setOnClickListener(null);
    flipCameraView = null;
    backCameraView.setOnClickListener(null);
    backCameraView = null;
  }
}
