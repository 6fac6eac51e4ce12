/*
 * onCreate inflates the tab layout through its view binding, then asks AdDispatcher for the splash
 * ad under scene 0. Only a successful load leads to a show. That show covers the activity's
 * content view, which already holds the tab screen.
 */
package com.ss.clean;

import android.app.Activity;
import android.os.Bundle;

import com.anythink.core.api.AdError;
import com.ss.clean.databinding.LayoutTabJxBinding;

import app.ads.scene.AdDispatcher;
import app.ads.scene.SplashLoadCallback;

/**
 * The launcher: shows the tab screen and, as the app starts, loads the splash ad and shows it over
 * the screen once it has loaded.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutTabJxBinding.inflate(getLayoutInflater()).getRoot());
        // The load answers later, on the main looper, so the tab screen is already set as content
        // when the splash is shown over it.
        AdDispatcher.loadSplash(this, 0, new SplashLoadCallback() {
            @Override
            public void onAdLoaded() {
                AdDispatcher.showSplash(MainActivity.this, 0, findViewById(android.R.id.content), null);
            }

            // A timeout or a load error leaves the tab screen without a splash and tries no other
            // ad.
            @Override
            public void onAdTimeout() {
            }

            @Override
            public void onAdError(AdError adError) {
            }
        });
    }
}
