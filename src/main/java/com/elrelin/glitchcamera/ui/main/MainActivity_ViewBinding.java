/*
 * Finds the main screen's drawer, navigation view, toolbar and background image under the source
 * view and stores them in MainActivity's fields. It also wires seven buttons to the activity's
 * click methods. Each button view is kept in its own field so that unbind can later detach its
 * listener. unbind clears target first, so a second call throws. It then nulls the activity's
 * fields and removes every button listener.
 */
package com.elrelin.glitchcamera.ui.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelin.glitchcamera.R;
import com.google.android.material.navigation.NavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Button views are held only so unbind can remove their click listeners. The activity itself
   * gets no field for them.
   */
  private View viewBtnPhotoGlitch;

  private View viewBtnBodyShape;

  private View viewBtnPhotoCollage;

  private View viewBtnFreeStyle;

  private View viewBtnPhotoFrame;

  private View viewBtnMyPhoto;

  private View viewBtnCameraGlitch;

  /**
   * Searches the window's decor view. The activity's layout must already be in place, because
   * findRequiredView fails when an id is not found.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each button in turn. The matching per-button field keeps the reference after view
    // moves on to the next lookup.
    View view;
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawingViewMain, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'mNavigationView'", NavigationView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolBarMain, "field 'mToolbar'", Toolbar.class);
    target.mImageBackGround = Utils.findRequiredViewAsType(source, R.id.imgBackGroundMain, "field 'mImageBackGround'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnPhotoGlitch, "method 'onPhotoGlitterClick'");
    viewBtnPhotoGlitch = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a quick double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the target captured as a final parameter, not this.target. The listener therefore
        // keeps reaching the activity until unbind removes it.
        target.onPhotoGlitterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBodyShape, "method 'onBodyShapeClick'");
    viewBtnBodyShape = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBodyShapeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPhotoCollage, "method 'onPhotoCollageClick'");
    viewBtnPhotoCollage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhotoCollageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFreeStyle, "method 'onFreeStyleClick'");
    viewBtnFreeStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFreeStyleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPhotoFrame, "method 'onPhotoFrameClick'");
    viewBtnPhotoFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhotoFrameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMyPhoto, "method 'onMyPhotoClick'");
    viewBtnMyPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyPhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCameraGlitch, "method 'onCameraGlitch'");
    viewBtnCameraGlitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCameraGlitch();
      }
    });
  }

  /**
   * Activity fields are nulled before listeners are removed. Both steps run only on the first
   * call.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mNavigationView = null;
    target.mToolbar = null;
    target.mImageBackGround = null;

    // Removing each listener drops the anonymous class, which holds the activity.
    viewBtnPhotoGlitch.setOnClickListener(null);
    viewBtnPhotoGlitch = null;
    viewBtnBodyShape.setOnClickListener(null);
    viewBtnBodyShape = null;
    viewBtnPhotoCollage.setOnClickListener(null);
    viewBtnPhotoCollage = null;
    viewBtnFreeStyle.setOnClickListener(null);
    viewBtnFreeStyle = null;
    viewBtnPhotoFrame.setOnClickListener(null);
    viewBtnPhotoFrame = null;
    viewBtnMyPhoto.setOnClickListener(null);
    viewBtnMyPhoto = null;
    viewBtnCameraGlitch.setOnClickListener(null);
    viewBtnCameraGlitch = null;
  }
}
