package com.elrelin.glitchcamera.ui.glitch;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelin.glitchcamera.R;
import com.elrelin.glitchcamera.model.Glitch;
import com.elrelin.glitchcamera.ui.base.BaseGlitchActivity;
import com.elrelin.glitchcamera.ui.view.GlitchEditorToolView;

import java.io.IOException;
import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Photo editor: shows the photo from the intent's Uri with the chosen glitch, dust and light leak,
 * shows the original while restore is held, and saves the result.
 */
public class GlitchActivity extends BaseGlitchActivity {
    private static final int THUMBNAIL_WIDTH = 150;

    @BindView(R.id.toolbarGlitch)
    Toolbar mToolbar;
    @BindView(R.id.imgDust)
    ImageView mImgDust;
    @BindView(R.id.imgLeak)
    ImageView mImgLeak;
    @BindView(R.id.glitchEditorToolView)
    GlitchEditorToolView mGlitchEditorToolView;
    @BindView(R.id.seekBarGlitch)
    SeekBar mSeekBarGlitch;
    @BindView(R.id.gpuImageView)
    GPUImageView mGpuImageView;
    @BindView(R.id.llContainSeekBar)
    LinearLayout mLlAdjustGlitch;
    @BindView(R.id.imgRestore)
    ImageView mImgRestore;
    @BindView(R.id.progressBarGlitch)
    ProgressBar mProgressBarGlitch;
    @BindView(R.id.imgRoot)
    ImageView mImgRoot;

    private Bitmap mPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glitch);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            mPhoto = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            mPhoto = null;
        }
        if (mPhoto == null) {
            finish();
            return;
        }
        mGpuImageView.setImage(mPhoto);
        mImgRoot.setImageBitmap(mPhoto);
        mImgRestore.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mImgRoot.setVisibility(View.VISIBLE);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                mImgRoot.setVisibility(View.GONE);
            }
            return true;
        });
        setupTools(mGpuImageView, mImgDust, mImgLeak, mSeekBarGlitch, mLlAdjustGlitch, mGlitchEditorToolView);
        makeThumbnails();
    }

    /**
     * Renders a small copy of the photo with each effect, off the main thread, for the picker.
     */
    private void makeThumbnails() {
        mProgressBarGlitch.setVisibility(View.VISIBLE);
        Bitmap small = Bitmap.createScaledBitmap(mPhoto, THUMBNAIL_WIDTH,
                Math.max(1, THUMBNAIL_WIDTH * mPhoto.getHeight() / mPhoto.getWidth()), true);
        mExecutor.execute(() -> {
            GPUImage gpuImage = new GPUImage(this);
            for (Glitch glitch : mGlitches) {
                gpuImage.setFilter(glitch.getType().filter(50));
                glitch.setImage(gpuImage.getBitmapWithFilterApplied(small));
            }
            runOnUiThread(() -> {
                mProgressBarGlitch.setVisibility(View.GONE);
                mGlitchFragment.selectItem(mGlitches.indexOf(mGlitch));
            });
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_glitch, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.actionSave) {
            savePhoto(mPhoto, mProgressBarGlitch);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
