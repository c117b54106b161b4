/*
 * Robolectric tests for the home screen. Each test gets a freshly set-up MainActivity and reads
 * the intents it would start from its shadow, so nothing is actually launched. Clicks idle the
 * main looper so posted handlers run before assertions. The tests follow the splash handoff, the
 * photo pick into the editor, the camera permission gate, opening the newest saved photo, the
 * store search and the navigation drawer.
 */
package com.elrelin.glitchcamera.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageButton;

import androidx.core.view.GravityCompat;

import com.elrelin.glitchcamera.R;
import com.elrelin.glitchcamera.ui.camera.CameraGlitchActivity;
import com.elrelin.glitchcamera.ui.glitch.GlitchActivity;
import com.elrelin.glitchcamera.ui.splash.SplashActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The activity is built in a field initialiser, and JUnit creates a new test instance per
     * method, so every test gets its own activity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextStarted() {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call consumes
        // one entry. If nothing was started it returns null, and the getComponent call here
        // throws.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped by hand. */
    private void settleDrawer() {
        // Five 200 ms steps cover one second of looper time. computeScroll after each step applies
        // the drawer's scroller position.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            main.mDrawerLayout.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The README's start command: the launcher opens the splash, which opens the main screen. */
    @Test
    public void launchReachesMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of looper time has to cover the splash delay before the next intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The main screen is built from the very intent the splash produced.
        MainActivity started = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(started.mDrawerLayout.isShown());
    }

    @Test
    public void photoGlitchOpensEditorWithPickedPhoto() {
        click(R.id.btnPhotoGlitch);
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A cancelled pick must start nothing.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // The content URI is never resolved. The test only checks that it is passed through
        // unchanged as the editor intent's data.
        Uri photo = Uri.parse("content://media/external/images/1");
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(GlitchActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(photo, editor.getData());
    }

    @Test
    public void cameraGlitchAsksForPermissionFirst() {
        click(R.id.btnCameraGlitch);
        // The permission has not been granted yet, so the click must request CAMERA.
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        int code = shadowOf(main).getLastRequestedPermission().requestCode;
        // Clearing the queue first means the null check below sees only what the denied result
        // started.
        shadowOf(main).clearNextStartedActivities();
        String[] camera = {Manifest.permission.CAMERA};
        // The result is delivered by calling the callback directly with the request code the
        // activity used.
        main.onRequestPermissionsResult(code, camera, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(main.getString(R.string.camera_refused), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        main.onRequestPermissionsResult(code, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(CameraGlitchActivity.class.getName(), nextStarted());
        // Once the permission is granted to the application, a later click also leads to the
        // camera screen.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(R.id.btnCameraGlitch);
        assertEquals(CameraGlitchActivity.class.getName(), nextStarted());
    }

    @Test
    public void myPhotoOpensNewestSavedPhoto() throws Exception {
        click(R.id.btnMyPhoto);
        assertEquals(main.getString(R.string.no_photos), ShadowToast.getTextOfLatestToast());

        File dir = main.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File old = new File(dir, "old.jpg");
        File newest = new File(dir, "new.jpg");
        // Both files stay empty, since only their names and modification times matter.
        assertTrue(old.createNewFile() && newest.createNewFile());
        // Setting old.jpg to 1000 ms after the epoch leaves new.jpg as the most recently modified
        // file.
        old.setLastModified(1000);
        click(R.id.btnMyPhoto);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/jpeg", view.getType());
        // The photo is shared through a content URI rather than a file path, and the read-grant
        // flag lets the viewing app open it.
        assertEquals("content", view.getData().getScheme());
        assertTrue(view.getData().getPath().endsWith("new.jpg"));
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void storeButtonSearchesTheStore() {
        click(R.id.btnBodyShape);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The space in Body Shape is percent-encoded as %20 in the search query.
        assertEquals("market://search?q=Body%20Shape", store.getDataString());
    }

    @Test
    public void toolbarOpensDrawerAndItemRunsItsHandler() {
        // The drawer toggle is found by type among the toolbar's children and clicked.
        for (int i = 0; i < main.mToolbar.getChildCount(); i++) {
            if (main.mToolbar.getChildAt(i) instanceof ImageButton)
                main.mToolbar.getChildAt(i).performClick();
        }
        settleDrawer();
        assertTrue(main.mDrawerLayout.isDrawerOpen(GravityCompat.START));

        // performIdentifierAction runs the item's handler without touching the menu's views.
        main.mNavigationView.getMenu().performIdentifierAction(R.id.navPhotoGlitch, 0);
        settleDrawer();
        // The pick is started for a result, so it is read from the for-result queue.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        assertFalse(main.mDrawerLayout.isDrawerOpen(GravityCompat.START));
    }
}
