package com.elrelin.glitchcamera.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelin.glitchcamera.R;
import com.elrelin.glitchcamera.ui.camera.CameraGlitchActivity;
import com.elrelin.glitchcamera.ui.glitch.GlitchActivity;
import com.google.android.material.navigation.NavigationView;

import java.io.File;

/**
 * Home screen: picks a photo for the editor, opens the camera, shows the saved photos and links
 * to the maker's other apps in the store.
 */
public class MainActivity extends AppCompatActivity {
    private static final int REQUEST_PICK_PHOTO = 1;
    private static final int REQUEST_CAMERA = 2;

    @BindView(R.id.drawingViewMain)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.navigationView)
    NavigationView mNavigationView;
    @BindView(R.id.toolBarMain)
    Toolbar mToolbar;
    @BindView(R.id.imgBackGroundMain)
    ImageView mImageBackGround;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar,
                R.string.open_drawer, R.string.close_drawer);
        mDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        mNavigationView.setNavigationItemSelectedListener(item -> {
            if (item.getItemId() == R.id.navPhotoGlitch) {
                onPhotoGlitterClick();
            } else if (item.getItemId() == R.id.navCameraGlitch) {
                onCameraGlitch();
            } else {
                onMyPhotoClick();
            }
            mDrawerLayout.closeDrawers();
            return true;
        });
    }

    @OnClick(R.id.btnPhotoGlitch)
    void onPhotoGlitterClick() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_PHOTO);
    }

    @OnClick(R.id.btnCameraGlitch)
    void onCameraGlitch() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, CameraGlitchActivity.class));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    /**
     * Opens the newest photo that the editor or the camera saved in the system's image viewer.
     */
    @OnClick(R.id.btnMyPhoto)
    void onMyPhotoClick() {
        File[] photos = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        if (photos == null || photos.length == 0) {
            Toast.makeText(this, R.string.no_photos, Toast.LENGTH_SHORT).show();
            return;
        }
        File newest = photos[0];
        for (File photo : photos) {
            if (photo.lastModified() > newest.lastModified())
                newest = photo;
        }
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", newest);
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/jpeg")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    @OnClick(R.id.btnBodyShape)
    void onBodyShapeClick() {
        openStore(R.string.body_shape);
    }

    @OnClick(R.id.btnPhotoCollage)
    void onPhotoCollageClick() {
        openStore(R.string.photo_collage);
    }

    @OnClick(R.id.btnFreeStyle)
    void onFreeStyleClick() {
        openStore(R.string.free_style);
    }

    @OnClick(R.id.btnPhotoFrame)
    void onPhotoFrameClick() {
        openStore(R.string.photo_frame);
    }

    private void openStore(int appName) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode(getString(appName)))));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            startActivity(new Intent(this, GlitchActivity.class).setData(data.getData()));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA)
            return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, CameraGlitchActivity.class));
        } else {
            Toast.makeText(this, R.string.camera_refused, Toast.LENGTH_SHORT).show();
        }
    }
}
