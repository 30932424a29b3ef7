/*
 * Shows a vertical list of proxies loaded from a server, manages an interstitial ad, and has a
 * button that opens a Telegram channel link. onCreate connects the list's adapter to the shared
 * proxies list and starts loading the ad. It then shows a loading dialog and posts one request
 * through a Volley queue that the activity owns. The response callback parses a JSON array into
 * Proxy objects, appends them to proxies, and notifies the adapter so the rows appear. The queue's
 * dispatcher threads run from onCreate until onDestroy stops them.
 */
package ir.seldalia.android.mtprox;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.spots.SpotsDialog;
import app.spots.SpotsStyles;

import app.proxy.ProxyRequestHelper;
import app.proxy.list.ProxyAdapter;
import app.proxy.model.Proxy;
import app.proxy.prefs.ApiEndpoints;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"ALL"})
public class MainActivity extends AppCompatActivity {

    public RecyclerView proxyList;
    public Button telegramButton;

    public AlertDialog loadingDialog;
    public InterstitialAd interstitialAd;
    public ProxyAdapter proxyAdapter;
    public RequestQueue requestQueue;

    // The adapter holds this same list by reference, and only the response callback appends to it,
    // so the adapter must be notified after each change.
    public List<Proxy> proxies = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);

        telegramButton = findViewById(R.id.telegram_channel);
        loadingDialog = new SpotsDialog(this,
                "loading...",
                SpotsStyles.SpotsDialogDefault,
                true,
                null,
                null);

        proxyAdapter = new ProxyAdapter(this, proxies);
        proxyList = findViewById(R.id.rv_proxies);
        proxyList.setAdapter(proxyAdapter);
        proxyList.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));

        // Clicks arrive only after onCreate returns, so interstitialAd is already assigned below
        // by then. The ad is shown only if already loaded, and the link opens either way.
        telegramButton.setOnClickListener(v -> {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (interstitialAd.isLoaded())
                interstitialAd.show();
            intent.setData(Uri.parse("https://t.me/example_channel"));
            startActivity(intent);
        });

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Every close starts a new load and every load shows at once, so an ad appears as soon as
        // one is ready, not only when the button is pressed.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }

            // Nothing reloads here, so after a failed load no further ad is requested.
            @Override
            public void onAdFailedToLoad(int errorCode) {}

            @Override
            public void onAdOpened() {}

            @Override
            public void onAdLeftApplication() {}

            @Override
            public void onAdClicked() {}
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());


        // Both the success and error callbacks dismiss the dialog, so it stays up until the
        // request completes or the retry policy gives up.
        loadingDialog.show();
        Request request = new StringRequest(Request.Method.POST,
                ApiEndpoints.proxyListUrl,
                response -> {

                    loadingDialog.dismiss();

                    try {
                        // The body must be a JSON array of objects with string fields id,
                        // country_name, pay_type, mLink and added_date. A non-array body or a
                        // missing field throws JSONException, which is printed and stops parsing,
                        // but entries already added stay listed. For example, if the third object
                        // lacks mLink, the first two proxies remain shown.
                        JSONArray array = new JSONArray(response);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject proxyJson = array.getJSONObject(i);
                            proxies.add(new Proxy(
                                    proxyJson.getString("id"),
                                    proxyJson.getString("country_name"),
                                    proxyJson.getString("pay_type"),
                                    proxyJson.getString("mLink"),
                                    proxyJson.getString("added_date")
                            ));
                            // The adapter is notified once for each proxy appended.
                            proxyAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }, error -> loadingDialog.dismiss());

        // Timeouts and retries for this request come from ProxyRequestHelper, built with this
        // activity.
        request.setRetryPolicy(new ProxyRequestHelper(this));

        // Instantiate the cache
        DiskBasedCache cache = new DiskBasedCache(new File(this.getCacheDir(), "volley"));

        // HurlStack performs the HTTP call through HttpURLConnection.
        BasicNetwork network = new BasicNetwork(new HurlStack());

        requestQueue = new RequestQueue(cache, network);

        // Stop any running dispatchers, then start fresh ones.
        requestQueue.start();

        // Volley delivers callbacks on the main thread, so the response handler can touch the
        // dialog and adapter directly.
        requestQueue.add(request);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the dispatcher threads that onCreate started.
        requestQueue.stop();
    }

}
