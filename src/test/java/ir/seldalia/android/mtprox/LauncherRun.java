package ir.seldalia.android.mtprox;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.proxy.prefs.ApiEndpoints;

import ir.seldalia.android.mtprox.intro.IntroActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the host's part for a first launch from the launcher against -Dapi (the API's
 * base address), walking the user's way through each screen. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherRun {
    int screens;

    @Test
    public void run() throws Exception {
        String api = System.getProperty("api");
        assertNotNull("give the API's base address as -Dapi=http://127.0.0.1:PORT/MTProx/", api);
        ApiEndpoints.proxyListUrl = api + "getProxyList.php";

        Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (next != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("== " + activity.getClass().getSimpleName());
            if (activity instanceof IntroActivity) {
                IntroActivity intro = (IntroActivity) activity;
                while (true) {
                    shadowOf(Looper.getMainLooper()).idle();
                    System.out.println("slide: " + ((TextView) intro.getSupportFragmentManager()
                            .findFragmentById(intro.container.getId()).getView()).getText());
                    save(intro);
                    if (intro.nextButton.getVisibility() != View.VISIBLE) {
                        break;
                    }
                    intro.nextButton.performClick();
                }
                intro.doneButton.performClick();
            } else if (activity instanceof MainActivity) {
                MainActivity list = ProxyListTest.loaded((MainActivity) activity);
                for (int i = 0; i < list.proxyList.getChildCount(); i++) {
                    View row = list.proxyList.getChildAt(i);
                    System.out.println("row: " + ProxyListTest.text(row, R.id.model_proxy_location) + " | "
                            + ProxyListTest.text(row, R.id.model_proxy_cost) + " | "
                            + ProxyListTest.text(row, R.id.model_proxy_added_date));
                }
                save(list);
            } else {
                save(activity);
            }
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    void save(Activity activity) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + (++screens) + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
