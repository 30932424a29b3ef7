package ir.seldalia.android.mtprox.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.proxy.intro.first.WelcomeSlide;
import app.proxy.intro.third.ChannelSlide;

import ir.seldalia.android.mtprox.MainActivity;
import ir.seldalia.android.mtprox.R;
import ir.seldalia.android.mtprox.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    static Fragment shownSlide(IntroActivity intro) {
        return intro.getSupportFragmentManager().findFragmentById(intro.container.getId());
    }

    static void assertLeftForSplash(IntroActivity intro) {
        assertEquals("yes", intro.getSharedPreferences("appinfo", Context.MODE_PRIVATE).getString("is_first", null));
        assertEquals(SplashActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void firstLaunchShowsSlidesAndSkipOrDoneLeavesForSplash() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertTrue(shownSlide(intro) instanceof WelcomeSlide);
        assertEquals(intro.getString(R.string.intro_first), ((TextView) shownSlide(intro).getView()).getText().toString());
        intro.skipButton.performClick();
        assertLeftForSplash(intro);

        // A first launch again, so that Done is what must store the flag and start the splash.
        intro.getSharedPreferences("appinfo", Context.MODE_PRIVATE).edit().clear().commit();
        intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.nextButton.performClick();
        intro.nextButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shownSlide(intro) instanceof ChannelSlide);
        intro.doneButton.performClick();
        assertLeftForSplash(intro);
    }

    @Test
    public void laterLaunchGoesStraightToSplash() {
        RuntimeEnvironment.getApplication().getSharedPreferences("appinfo", Context.MODE_PRIVATE)
                .edit().putString("is_first", "yes").commit();
        assertLeftForSplash(Robolectric.buildActivity(IntroActivity.class).setup().get());
    }

    @Test
    public void splashOpensTheProxyListAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
