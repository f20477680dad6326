/*
 * Connects the game's activity to the ad library. onCreate calls init once, with a callback that
 * shows the banner only after the remote config arrives and logs a message otherwise. Resume and
 * pause reach AdManager after the superclass call.
 */
package com.evvario.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.evvario.ad.sdk.AdCallBack;
import com.evvario.ad.sdk.AdManager;

/**
 * Plays the game's part: starts the ad library and shows the banner once the config is in.
 */
public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.init(this, new AdCallBack() {
            @Override
            public void onSuccess() {
                AdManager.showBanner();
            }

            @Override
            public void showAdFail() {
                Log.i("GameActivity", "ads not started: no config");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.onPause();
    }
}
