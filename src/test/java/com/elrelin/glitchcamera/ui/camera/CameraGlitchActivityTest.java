/*
 * Robolectric tests for the camera screen, which run against two registered cameras: back as id 0
 * and front as id 1. The click helper drains the main looper, so posted work finishes before each
 * assertion. The tests read the activity's fields directly, rely on ShadowGPUImage to capture
 * preview frames, and borrow pick and waitFor from the editor tests.
 */
package com.elrelin.glitchcamera.ui.camera;

import static com.elrelin.glitchcamera.ui.glitch.GlitchActivityTest.pick;
import static com.elrelin.glitchcamera.ui.glitch.GlitchActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.elrelin.glitchcamera.R;
import com.elrelin.glitchcamera.ShadowGPUImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraGlitchActivityTest {
    private CameraGlitchActivity activity;

    @Before
    public void open() {
        // Cameras are registered before setup because the activity opens a camera while it is
        // being created.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        activity = Robolectric.buildActivity(CameraGlitchActivity.class).setup().get();
    }

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        // The 90-degree sensor orientation is why a 64x48 capture is saved as 48x64 in the shot
        // test below.
        info.orientation = 90;
        ShadowCamera.addCameraInfo(id, info);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String timer() {
        return activity.mTvTimeCamera.getText().toString();
    }

    @Test
    public void previewFrameReachesTheView() {
        // The frame is sized for a 640x480 YUV 4:2:0 preview, 640*480*3/2 = 460800 bytes. Only its
        // identity matters, since assertSame checks that the same array reaches the shadow.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        shadowOf(activity.mCamera).invokePreviewCallback(frame);
        assertSame(frame, ShadowGPUImage.lastFrame);
    }

    @Test
    public void gridAndFlashToggle() {
        click(R.id.btnGirdScreen);
        assertEquals(View.VISIBLE, activity.mGridBorder.getVisibility());
        click(R.id.btnGirdScreen);
        assertEquals(View.GONE, activity.mGridBorder.getVisibility());

        Camera.Parameters parameters = activity.mCamera.getParameters();
        // On and off are declared as supported before the toggle, so the flash button has both
        // modes to switch between.
        shadowOf(parameters).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_OFF);
        activity.mCamera.setParameters(parameters);
        click(R.id.btnFlashCamera);
        assertEquals(Camera.Parameters.FLASH_MODE_ON, activity.mCamera.getParameters().getFlashMode());
        assertTrue(activity.mBtnFlashCamera.isSelected());
        click(R.id.btnFlashCamera);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, activity.mCamera.getParameters().getFlashMode());
    }

    @Test
    public void timerStepsAndCountsDownBeforeTheShot() {
        // Four clicks walk the setting through 10s, off and back to 3s. The first click's value is
        // not asserted.
        click(R.id.btnTimeCamera);
        click(R.id.btnTimeCamera);
        assertEquals("10s", timer());
        click(R.id.btnTimeCamera);
        assertEquals("", timer());
        click(R.id.btnTimeCamera);
        assertEquals("3s", timer());
        click(R.id.btnPhotoCamera);
        // The countdown shows bare seconds, advanced one per idled second of looper time. After
        // the third second the label goes back to the 3s setting.
        for (String left : new String[]{"3", "2", "1"}) {
            assertEquals(left, timer());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("3s", timer());
    }

    @Test
    public void shotIsSavedUprightWithItsOverlay() throws Exception {
        // A dust overlay is chosen before the shot so the saved file carries it. Position 0 would
        // clear the overlay, as the editor tests show.
        click(R.id.btnDust);
        pick(activity, R.id.recyclerViewDust, 1);
        Bitmap shot = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);

        // The JPEG is handed straight to the picture callback, with no real capture behind it.
        activity.onPictureTaken(jpeg.toByteArray(), activity.mCamera);
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Saving finishes asynchronously and ends with a toast, so waitFor polls for that toast
        // before the directory is listed.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(dir.listFiles()[0]));
        assertEquals(48, saved.getWidth());
        assertEquals(64, saved.getHeight());
        // (24,32) is the centre of the 48x64 result. Pure blue has a red value of 0, so red above
        // 60 shows that the overlay was blended in.
        assertTrue(Color.red(saved.getPixel(24, 32)) > 60);
    }

    @Test
    public void flipReopensTheOtherCamera() {
        click(R.id.btnFlipCamera);
        // Id 1 is the front camera registered in open().
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void backClosesTheScreen() {
        click(R.id.btnBackCamera);
        assertTrue(activity.isFinishing());
    }
}
