package ir.seldalia.android.mtprox;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.proxy.prefs.ApiEndpoints;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProxyListTest {
    static final String TWO_PROXIES = "[{\"id\":\"1\",\"country_name\":\"Germany\",\"pay_type\":\"free\","
            + "\"mLink\":\"tg://proxy?server=a.example\",\"added_date\":\"2026-12-01\"},"
            + "{\"id\":\"2\",\"country_name\":\"Finland\",\"pay_type\":\"paid\","
            + "\"mLink\":\"tg://proxy?server=b.example\",\"added_date\":\"2026-12-02\"}]";

    HttpServer server;
    final AtomicInteger requests = new AtomicInteger();

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Serves one answer to every request, as the API would, and points the app at it. */
    MainActivity launchAgainst(int status, String body) throws IOException {
        if (server != null) {
            server.stop(0);
        }
        requests.set(0);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] bytes = body.getBytes(UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        ApiEndpoints.proxyListUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/MTProx/getProxyList.php";
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper, where Volley delivers its answers, until done holds (10 s at most). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static MainActivity loaded(MainActivity activity) throws InterruptedException {
        idleUntil(() -> !activity.loadingDialog.isShowing());
        assertFalse(activity.loadingDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Volley's live dispatcher threads. */
    static Set<Thread> dispatchers() {
        Set<Thread> dispatchers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof NetworkDispatcher || thread instanceof CacheDispatcher) {
                dispatchers.add(thread);
            }
        }
        return dispatchers;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsARowPerProxyAndClosesTheLoadingDialog() throws Exception {
        MainActivity activity = launchAgainst(200, TWO_PROXIES);
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.loadingDialog));
        assertEquals("loading...", text(activity.loadingDialog.getWindow().getDecorView(), app.spots.SpotsIds.dmax_spots_title));

        loaded(activity);
        assertEquals(2, activity.proxyList.getChildCount());
        View second = activity.proxyList.getChildAt(1);
        assertEquals("Finland", text(second, R.id.model_proxy_location));
        assertEquals("paid", text(second, R.id.model_proxy_cost));
        assertEquals("Added in 2026-12-02", text(second, R.id.model_proxy_added_date));
        assertEquals("Germany", text(activity.proxyList.getChildAt(0), R.id.model_proxy_location));

        // Closing the screen ends the request threads it started.
        Set<Thread> before = dispatchers();
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        for (Thread thread : dispatchers()) {
            if (!before.contains(thread)) {
                thread.join(2000);
                assertFalse(thread.isAlive());
            }
        }
    }

    @Test
    public void badEntryStopsParsingAndServerErrorShowsNoRows() throws Exception {
        String missingLink = TWO_PROXIES.replace("\"mLink\":\"tg://proxy?server=b.example\",", "");
        MainActivity activity = loaded(launchAgainst(200, missingLink.replace("]", "," + TWO_PROXIES.substring(1))));
        assertEquals(1, activity.proxyList.getChildCount());
        assertEquals("Germany", text(activity.proxyList.getChildAt(0), R.id.model_proxy_location));

        activity = loaded(launchAgainst(500, TWO_PROXIES));
        assertEquals(0, activity.proxyList.getChildCount());

        // A refused request (401) is retried three times, then given up.
        activity = loaded(launchAgainst(401, ""));
        idleUntil(() -> requests.get() >= 4);
        Thread.sleep(500);
        assertEquals(4, requests.get());
        assertEquals(0, activity.proxyList.getChildCount());
    }

    @Test
    public void connectShareAndChannelStartTheirIntents() throws Exception {
        MainActivity activity = loaded(launchAgainst(200, TWO_PROXIES));
        String[] links = {"tg://proxy?server=a.example", "tg://proxy?server=b.example"};
        for (int i = 0; i < 2; i++) {
            View row = activity.proxyList.getChildAt(i);
            row.findViewById(R.id.model_proxy_connect_btn).performClick();
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(links[i], view.getDataString());

            row.findViewById(R.id.model_proxy_share_img).performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Send Via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertEquals("proxy", send.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals(links[i], send.getStringExtra(Intent.EXTRA_TEXT));
        }

        activity.telegramButton.performClick();
        Intent channel = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, channel.getAction());
        assertEquals("https://t.me/example_channel", channel.getDataString());

        // With no app for the link, Connect does nothing rather than crash.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.proxyList.getChildAt(0).findViewById(R.id.model_proxy_connect_btn).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
