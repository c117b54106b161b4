/*
 * Robolectric tests for the photo editor. Each test starts from a fresh 64x48 blue JPEG, written
 * to the cache directory and passed as the intent's data. Setup waits until the progress bar is
 * gone before any test runs. Choices are checked through AppPreferences, and one test destroys the
 * activity and runs open() again to show that they are restored. The static waitFor and pick
 * helpers are also used by the camera tests.
 */
package com.elrelin.glitchcamera.ui.glitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.glitchcamera.R;
import com.elrelin.glitchcamera.utils.AppPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlitchActivityTest {
    /**
     * The controller is kept next to the activity so a test can drive the lifecycle down to
     * destroy.
     */
    private ActivityController<GlitchActivity> controller;
    private GlitchActivity activity;

    /** Opens the editor as Main does, on a 64x48 blue JPEG, and waits for the thumbnails. */
    @Before
    public void open() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // setup() runs create, start and resume in one call, so the photo is already loading when
        // the wait below begins.
        controller = Robolectric.buildActivity(GlitchActivity.class, new Intent().setData(Uri.fromFile(file))).setup();
        activity = controller.get();
        waitFor(() -> activity.mProgressBarGlitch.getVisibility() == View.GONE);
    }

    /**
     * Polls up to 200 times, 25 ms apart (about 5 seconds of real time). Each round idles the main
     * looper so results posted back from worker threads get to run. The final assert fails the
     * test if the condition never became true.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks an item of a picker once a frame has laid it out. */
    public static void pick(Activity activity, int listId, int position) {
        // Without these 100 ms of looper time the list has no laid-out holders.
        // findViewHolderForAdapterPosition would then return null, and the click would throw a
        // NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = activity.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private int kept(String key) {
        // Unboxes the stored Integer. A key that was never written gives null, and the unboxing
        // throws a NullPointerException, failing the test.
        return AppPreferences.getInstance().get(key, Integer.class);
    }

    @Test
    public void choicesAreKeptShownAndRestored() throws Exception {
        // Position 2 of the glitch list must install a posterize filter. Moving the seek bar must
        // then install a different filter object, which assertNotSame checks.
        pick(activity, R.id.recyclerViewGlitch, 2);
        GPUImageFilter chosen = activity.mGpuImageView.getFilter();
        assertTrue(chosen instanceof GPUImagePosterizeFilter);
        activity.mSeekBarGlitch.setProgress(80);
        assertNotSame(chosen, activity.mGpuImageView.getFilter());
        click(R.id.btnLeak);
        pick(activity, R.id.recyclerViewLeak, 1);
        click(R.id.btnDust);
        pick(activity, R.id.recyclerViewDust, 3);
        // Each picker stores its clicked position under its own key.
        assertEquals(2, kept("glitch_key"));
        assertEquals(1, kept("leak_key"));
        assertEquals(3, kept("dust_key"));
        assertNotNull(activity.mImgLeak.getDrawable());
        assertNotNull(activity.mImgDust.getDrawable());

        // The first activity is torn down before open() writes a fresh photo and builds a second
        // one, so restored choices can only come from the kept preferences.
        controller.pause().stop().destroy();
        open();
        assertTrue(activity.mGpuImageView.getFilter() instanceof GPUImagePosterizeFilter);
        assertNotNull(activity.mImgLeak.getDrawable());
        assertNotNull(activity.mImgDust.getDrawable());
    }

    @Test
    public void noneClearsItsOverlay() {
        click(R.id.btnDust);
        pick(activity, R.id.recyclerViewDust, 1);
        assertNotNull(activity.mImgDust.getDrawable());
        // Position 0 is the none choice: it removes the overlay drawable and stores 0.
        pick(activity, R.id.recyclerViewDust, 0);
        assertNull(activity.mImgDust.getDrawable());
        assertEquals(0, kept("dust_key"));
    }

    @Test
    public void toolSwitchShowsItsPicker() {
        click(R.id.btnLeak);
        // isShown checks the whole parent chain, so it also catches a list whose container is
        // hidden.
        assertTrue(activity.findViewById(R.id.recyclerViewLeak).isShown());
        assertFalse(activity.findViewById(R.id.recyclerViewGlitch).isShown());
        // The adjust bar appears only with the glitch tool.
        assertEquals(View.GONE, activity.mLlAdjustGlitch.getVisibility());
        click(R.id.btnGlitch);
        assertTrue(activity.findViewById(R.id.recyclerViewGlitch).isShown());
        assertEquals(View.VISIBLE, activity.mLlAdjustGlitch.getVisibility());
    }

    @Test
    public void holdingRestoreShowsTheOriginal() {
        long now = SystemClock.uptimeMillis();
        // The events go straight to the restore view's dispatchTouchEvent, so no click or
        // long-press timing is involved.
        activity.mImgRestore.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, activity.mImgRoot.getVisibility());
        activity.mImgRestore.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.GONE, activity.mImgRoot.getVisibility());
    }

    @Test
    public void saveWritesJpegOfThePhotoSize() throws Exception {
        // The menu action is fired through the shadow, without rendering the toolbar.
        shadowOf(activity).clickMenuItem(R.id.actionSave);
        // The progress bar is already visible when the click returns, and its hiding marks the end
        // of the save for waitFor.
        assertEquals(View.VISIBLE, activity.mProgressBarGlitch.getVisibility());
        waitFor(() -> activity.mProgressBarGlitch.getVisibility() == View.GONE);
        File[] saved = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        // The toast text is the saved_to string formatted with the file's full path.
        assertEquals(activity.getString(R.string.saved_to, saved[0].getPath()), ShadowToast.getTextOfLatestToast());
        Bitmap result = BitmapFactory.decodeStream(new FileInputStream(saved[0]));
        // ShadowGPUImage returns a plain copy of the input, so the saved size can only match the
        // photo if no step rescales it.
        assertEquals(64, result.getWidth());
        assertEquals(48, result.getHeight());
    }
}
