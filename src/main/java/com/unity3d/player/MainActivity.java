package com.unity3d.player;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.peltetor.adlib.ads.AdMrg;

/**
 * The app's main activity, where the game would run (the game engine is not part of this code).
 */
public class MainActivity extends AppCompatActivity {
    public static MainActivity curActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        curActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (curActivity == this) {
            curActivity = null;
        }
        super.onDestroy();
    }

    public void showSplashAd() {
        AdMrg.showSplash(this, "backToFrontSplash", null);
    }
}
