package com.elrelin.glitchcamera.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelin.glitchcamera.R;
import com.elrelin.glitchcamera.ui.main.MainActivity;

/**
 * Launcher screen: shows the progress bar a moment, then opens the main screen.
 */
public class SplashActivity extends AppCompatActivity {
    private static final long SPLASH_MILLIS = 1000;

    @BindView(R.id.progressBarSplash)
    ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        mProgressBar.setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, SPLASH_MILLIS);
    }
}
