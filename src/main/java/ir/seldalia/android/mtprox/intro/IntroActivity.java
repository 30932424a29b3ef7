/*
 * Runs a three-slide onboarding once, then hands off to SplashActivity. The string "yes" stored
 * under is_first in the helper's shared preferences marks onboarding as done. onCreate checks that
 * value to jump straight to the splash screen, and both Done and Skip store it, start the splash
 * screen and finish.
 */
package ir.seldalia.android.mtprox.intro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;

import app.proxy.intro.first.WelcomeSlide;
import app.proxy.intro.second.ProxyInfoSlide;
import app.proxy.intro.third.ChannelSlide;
import app.proxy.prefs.PreferenceHelper;

import ir.seldalia.android.mtprox.splash.SplashActivity;

public class IntroActivity extends AppIntro {

    public PreferenceHelper prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = new PreferenceHelper(this);
        // A missing key yields the default "null", which counts as a first run, and only the exact
        // value "yes" skips ahead.
        if (prefs.prefs.getString("is_first", "null").equals("yes")) {
            Intent splashIntent = new Intent(this, SplashActivity.class);
            startActivity(splashIntent);
            // finish takes effect only after onCreate returns, so the slide setup below still
            // runs.
            finish();
        }
        addSlide(new WelcomeSlide());
        addSlide(new ProxyInfoSlide());
        addSlide(new ChannelSlide());
        showSkipButton(true);

    }

    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);

    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        Intent splashIntent = new Intent(this, SplashActivity.class);
        startActivity(splashIntent);

        SharedPreferences.Editor editor = prefs.prefs.edit();

        editor.putString("is_first", "yes");
        // apply updates the in-memory value at once and writes it to disk in the background.
        editor.apply();

        finish();

    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        // Skipping takes the same path as Done, so it also marks onboarding complete.
        super.onSkipPressed(currentFragment);
        Intent splashIntent = new Intent(this, SplashActivity.class);
        startActivity(splashIntent);

        SharedPreferences.Editor editor = prefs.prefs.edit();

        editor.putString("is_first", "yes");
        editor.apply();


        finish();

    }

}
