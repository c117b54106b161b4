package com.elrelin.glitchcamera.ui.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.elrelin.glitchcamera.R;
import com.elrelin.glitchcamera.model.DustGlitch;
import com.elrelin.glitchcamera.model.Glitch;
import com.elrelin.glitchcamera.model.GlitchType;
import com.elrelin.glitchcamera.ui.adapter.ItemAdapter;
import com.elrelin.glitchcamera.ui.dust.DustFragment;
import com.elrelin.glitchcamera.ui.glitch.GlitchAdapter;
import com.elrelin.glitchcamera.ui.glitch.GlitchFragment;
import com.elrelin.glitchcamera.ui.leak.LeakFragment;
import com.elrelin.glitchcamera.ui.view.GlitchEditorToolView;
import com.elrelin.glitchcamera.utils.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * What the photo editor and the camera share: the glitch, light-leak and dust pickers with their
 * kept choices, the effect strength, the overlays, and saving a photo with all of them as a JPEG.
 */
public abstract class BaseGlitchActivity extends AppCompatActivity implements GlitchAdapter.GlitchClickListener,
        ItemAdapter.OnDustItemClickListener, GlitchEditorToolView.OnToolSelectedListener,
        SeekBar.OnSeekBarChangeListener {
    private static final int[] DUSTS = {R.drawable.dust_1, R.drawable.dust_2, R.drawable.dust_3};
    private static final int[] LEAKS = {R.drawable.leak_1, R.drawable.leak_2, R.drawable.leak_3};

    protected final List<Glitch> mGlitches = new ArrayList<>();
    protected final List<DustGlitch> mDusts = new ArrayList<>();
    protected final List<DustGlitch> mLeaks = new ArrayList<>();
    protected final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    protected GlitchFragment mGlitchFragment;
    protected Glitch mGlitch;
    private DustFragment mDustFragment;
    private LeakFragment mLeakFragment;
    private DustGlitch mDust;
    private DustGlitch mLeak;
    private int mStrength = 50;
    private GPUImageView mPreview;
    private ImageView mDustView;
    private ImageView mLeakView;
    private View mSeekBarBox;

    /**
     * Builds the three lists and hosts their fragments in flContainFragment; the fragments then
     * restore the kept choices through the listeners below.
     */
    protected void setupTools(GPUImageView preview, ImageView dustView, ImageView leakView, SeekBar seekBar,
                              View seekBarBox, GlitchEditorToolView toolView) {
        mPreview = preview;
        mDustView = dustView;
        mLeakView = leakView;
        mSeekBarBox = seekBarBox;
        for (GlitchType type : GlitchType.values())
            mGlitches.add(new Glitch(type, R.drawable.ic_glitch_default));
        mDusts.add(new DustGlitch(getString(R.string.none), R.drawable.ic_none, 0));
        mLeaks.add(new DustGlitch(getString(R.string.none), R.drawable.ic_none, 0));
        for (int i = 0; i < DUSTS.length; i++)
            mDusts.add(new DustGlitch(getString(R.string.tool_dust) + " " + (i + 1), DUSTS[i], DUSTS[i]));
        for (int i = 0; i < LEAKS.length; i++)
            mLeaks.add(new DustGlitch(getString(R.string.tool_leak) + " " + (i + 1), LEAKS[i], LEAKS[i]));

        seekBar.setProgress(mStrength);
        seekBar.setOnSeekBarChangeListener(this);

        mGlitchFragment = GlitchFragment.newInstance();
        mGlitchFragment.setGlitches(mGlitches);
        mDustFragment = DustFragment.newInstance();
        mDustFragment.setDustGlitches(mDusts);
        mLeakFragment = LeakFragment.newInstance();
        mLeakFragment.setGlitches(mLeaks);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flContainFragment, mGlitchFragment)
                .add(R.id.flContainFragment, mLeakFragment)
                .add(R.id.flContainFragment, mDustFragment)
                .commitNow();
        toolView.setOnToolSelectedListener(this);
        toolView.selectTool(GlitchEditorToolView.TOOL_GLITCH);
    }

    @Override
    public void onGlitchSelected(Glitch glitch, int position) {
        mGlitch = glitch;
        AppPreferences.getInstance().put("glitch_key", position);
        mGlitchFragment.selectItem(position);
        mPreview.setFilter(glitch.getType().filter(mStrength));
    }

    /**
     * Both the leak and the dust fragment report here; the item's list tells which one it is.
     */
    @Override
    public void onDustItemClick(DustGlitch dustGlitch, int position) {
        if (mLeaks.contains(dustGlitch)) {
            mLeak = dustGlitch;
            showOverlay(mLeakView, dustGlitch);
            AppPreferences.getInstance().put("leak_key", position);
            mLeakFragment.selectGlitch(position);
        } else {
            mDust = dustGlitch;
            showOverlay(mDustView, dustGlitch);
            AppPreferences.getInstance().put("dust_key", position);
            mDustFragment.selectItem(position);
        }
    }

    private static void showOverlay(ImageView view, DustGlitch item) {
        if (item.getImage() == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(item.getImage());
        }
    }

    @Override
    public void onToolSelected(int tool) {
        getSupportFragmentManager().beginTransaction()
                .hide(mGlitchFragment).hide(mLeakFragment).hide(mDustFragment)
                .show(tool == GlitchEditorToolView.TOOL_GLITCH ? mGlitchFragment
                        : tool == GlitchEditorToolView.TOOL_LEAK ? mLeakFragment : mDustFragment)
                .commitNow();
        mSeekBarBox.setVisibility(tool == GlitchEditorToolView.TOOL_GLITCH ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        mStrength = progress;
        if (mGlitch != null)
            mPreview.setFilter(mGlitch.getType().filter(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Renders the photo with the chosen effect and strength, draws the dust and leak over it and
     * writes it as a JPEG into the app's pictures folder, off the main thread. progress (may be
     * null) shows meanwhile.
     */
    protected void savePhoto(Bitmap photo, View progress) {
        if (progress != null)
            progress.setVisibility(View.VISIBLE);
        GlitchType type = mGlitch.getType();
        int strength = mStrength;
        int[] overlays = {mDust == null ? 0 : mDust.getImage(), mLeak == null ? 0 : mLeak.getImage()};
        mExecutor.execute(() -> {
            GPUImage gpuImage = new GPUImage(this);
            gpuImage.setFilter(type.filter(strength));
            Bitmap result = gpuImage.getBitmapWithFilterApplied(photo).copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(result);
            for (int overlay : overlays) {
                if (overlay == 0)
                    continue;
                Drawable drawable = ContextCompat.getDrawable(this, overlay);
                drawable.setBounds(0, 0, result.getWidth(), result.getHeight());
                drawable.draw(canvas);
            }
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "glitch_" + System.currentTimeMillis() + ".jpg");
            String message;
            try (OutputStream out = new FileOutputStream(file)) {
                result.compress(Bitmap.CompressFormat.JPEG, 95, out);
                message = getString(R.string.saved_to, file.getPath());
            } catch (IOException e) {
                message = getString(R.string.save_failed);
            }
            String text = message;
            runOnUiThread(() -> {
                if (progress != null)
                    progress.setVisibility(View.GONE);
                Toast.makeText(this, text, Toast.LENGTH_LONG).show();
            });
        });
    }

    @Override
    protected void onDestroy() {
        mExecutor.shutdown();
        super.onDestroy();
    }
}
