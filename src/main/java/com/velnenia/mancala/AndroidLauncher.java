/*
 * Starts the game on Android: when the activity is created it builds a default libGDX
 * configuration and passes it, together with a new MancalaGame, to initialize.
 */
package com.velnenia.mancala;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        initialize(new MancalaGame(), config);
    }
}
