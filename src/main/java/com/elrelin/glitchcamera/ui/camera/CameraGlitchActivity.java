package com.elrelin.glitchcamera.ui.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelin.glitchcamera.R;
import com.elrelin.glitchcamera.ui.base.BaseGlitchActivity;
import com.elrelin.glitchcamera.ui.view.GlitchEditorToolView;
import com.elrelin.glitchcamera.ui.view.GridBorder;

import java.io.IOException;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

/**
 * Live camera with the chosen glitch, dust and light leak: grid, flash, self-timer, shot, flip and
 * back. A shot is saved through the editor's save.
 */
public class CameraGlitchActivity extends BaseGlitchActivity implements Camera.PreviewCallback,
        Camera.PictureCallback {
    private static final int[] TIMER_SECONDS = {0, 3, 10};

    @BindView(R.id.gpuImageViewCamera)
    GPUImageView mGPUImageView;
    @BindView(R.id.glitchEditorToolViewCamera)
    GlitchEditorToolView mGlitchEditorToolView;
    @BindView(R.id.imgLeakCamera)
    ImageView mImgLeak;
    @BindView(R.id.imgDustCamera)
    ImageView mImgDust;
    @BindView(R.id.llContainSeekBarCamera)
    LinearLayout mLlAdjustGlitch;
    @BindView(R.id.seekBarGlitchCamera)
    SeekBar mSeekBarCamera;
    @BindView(R.id.btnGirdScreen)
    ImageView mBtnGirdScreen;
    @BindView(R.id.gridBorderView)
    GridBorder mGridBorder;
    @BindView(R.id.btnFlashCamera)
    ImageView mBtnFlashCamera;
    @BindView(R.id.btnTimeCamera)
    ImageView mBtnTimeCamera;
    @BindView(R.id.tvTimeCamera)
    TextView mTvTimeCamera;
    @BindView(R.id.btnPhotoCamera)
    ImageView mBtnPhotoCamera;

    Camera mCamera;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int mOrientation;
    private Camera.Size mPreviewSize;
    private boolean mFlashOn;
    private int mTimerIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_glitch);
        ButterKnife.bind(this);
        setupTools(mGPUImageView, mImgDust, mImgLeak, mSeekBarCamera, mLlAdjustGlitch, mGlitchEditorToolView);

        mBtnGirdScreen.setOnClickListener(v -> {
            boolean show = mGridBorder.getVisibility() != View.VISIBLE;
            mGridBorder.setVisibility(show ? View.VISIBLE : View.GONE);
            mBtnGirdScreen.setSelected(show);
        });
        mBtnFlashCamera.setOnClickListener(v -> {
            mFlashOn = !mFlashOn;
            mBtnFlashCamera.setSelected(mFlashOn);
            applyFlash();
        });
        mBtnTimeCamera.setOnClickListener(v -> {
            mTimerIndex = (mTimerIndex + 1) % TIMER_SECONDS.length;
            mBtnTimeCamera.setSelected(mTimerIndex > 0);
            showTimer();
        });
        mBtnPhotoCamera.setOnClickListener(v -> countDown(TIMER_SECONDS[mTimerIndex]));
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        mHandler.removeCallbacksAndMessages(null);
        showTimer();
        closeCamera();
        super.onPause();
    }

    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing)
                return id;
        }
        return -1;
    }

    private void openCamera() {
        int id = findCamera(mFacing);
        if (id < 0)
            return;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        mOrientation = info.orientation;
        mCamera = Camera.open(id);
        mPreviewSize = mCamera.getParameters().getPreviewSize();
        mGPUImageView.getGPUImage().setRotation(Rotation.fromInt(mOrientation),
                mFacing == Camera.CameraInfo.CAMERA_FACING_FRONT, false);
        applyFlash();
        mCamera.setPreviewCallback(this);
        try {
            // The frames go to the GPUImageView; the camera only needs some surface to preview into.
            mCamera.setPreviewTexture(new SurfaceTexture(0));
        } catch (IOException e) {
            closeCamera();
            return;
        }
        mCamera.startPreview();
    }

    private void closeCamera() {
        if (mCamera == null)
            return;
        mCamera.setPreviewCallback(null);
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }

    private void applyFlash() {
        if (mCamera == null)
            return;
        Camera.Parameters parameters = mCamera.getParameters();
        String mode = mFlashOn ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF;
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            mCamera.setParameters(parameters);
        }
    }

    private void showTimer() {
        int seconds = TIMER_SECONDS[mTimerIndex];
        mTvTimeCamera.setText(seconds == 0 ? "" : seconds + "s");
    }

    /**
     * Shows the seconds left, one a second, then takes the picture.
     */
    private void countDown(int seconds) {
        if (seconds == 0) {
            showTimer();
            if (mCamera != null)
                mCamera.takePicture(null, null, this);
            return;
        }
        mTvTimeCamera.setText(String.valueOf(seconds));
        mHandler.postDelayed(() -> countDown(seconds - 1), 1000);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        mGPUImageView.updatePreviewFrame(data, mPreviewSize.width, mPreviewSize.height);
    }

    /**
     * Turns the shot upright and saves it with the chosen effect and overlays.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        if (mCamera != null)
            mCamera.startPreview();
        Bitmap shot = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (shot == null)
            return;
        Matrix matrix = new Matrix();
        matrix.postRotate(mOrientation);
        savePhoto(Bitmap.createBitmap(shot, 0, 0, shot.getWidth(), shot.getHeight(), matrix, true), null);
    }

    @OnClick(R.id.btnFlipCamera)
    void onFlipCamera() {
        int other = mFacing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        if (findCamera(other) < 0)
            return;
        mFacing = other;
        closeCamera();
        openCamera();
    }

    @OnClick(R.id.btnBackCamera)
    void onBackCamera() {
        finish();
    }
}
