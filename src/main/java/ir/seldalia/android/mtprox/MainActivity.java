package ir.seldalia.android.mtprox;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.b.k.i;

import d.b.b.j;
import d.b.b.n;
import d.b.b.o;
import d.b.b.w.f_2;
import d.d.b.a.a.d_2;

import e.a.h_2;
import e.a.k;

import mtprox.core.ProxyRequestHelper;
import mtprox.core.adapter.ProxyAdapter;
import mtprox.core.model.Proxy;
import mtprox.core.util.ApiEndpoints;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"ALL"})
public class MainActivity extends i {

    public RecyclerView proxyList;
    public Button telegramButton;

    public AlertDialog loadingDialog;
    public d.d.b.a.a.i interstitialAd;
    public ProxyAdapter proxyAdapter;

    // Handed to the adapter while still empty. The response callback fills it later.
    public List<Proxy> proxies = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);

        telegramButton = findViewById(R.id.telegram_channel);
        loadingDialog = new k(this,
                "loading...",
                h_2.SpotsDialogDefault,
                true,
                null,
                null);

        proxyAdapter = new ProxyAdapter(this, proxies);
        proxyList = findViewById(R.id.rv_proxies);
        proxyList.setAdapter(proxyAdapter);
        proxyList.setLayoutManager(new LinearLayoutManager(LinearLayout.VERTICAL, false));

        // The lambda reads interstitialAd when clicked, not when registered, so assigning the
        // field further down in onCreate still happens before any click.
        telegramButton.setOnClickListener(v -> {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (interstitialAd.a())
                interstitialAd.b();
            intent.setData(Uri.parse("https://t.me/example_channel"));
            startActivity(intent);
        });

        interstitialAd = new d.d.b.a.a.i(this);
        interstitialAd.a("YOUR_AD_UNIT_ID");
        interstitialAd.a(new d.d.b.a.a.b_2() {
            @Override
            public void a() {
                // Load the next interstitial.
                interstitialAd.a(new d_2.a().a());
            }

            @Override
            public void d() {
                interstitialAd.b();
            }

            @Override
            public void a(int errorCode) {}

            @Override
            public void c() {}

            @Override
            public void e() {}

            @Override
            public void l() {}
        });


        loadingDialog.show();
        // The success and error callbacks both dismiss the dialog shown just above, so it closes
        // whichever way the request ends.
        n request = new d.b.b.w.h_2(1,
                ApiEndpoints.PROXY_LIST_URL,
                response -> {

                    loadingDialog.dismiss();

                    // getString throws on a missing key. The catch then ends the loop, and proxies
                    // parsed before that entry stay in the list. An empty array adds nothing.
                    try {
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
                            proxyAdapter.a_4.b();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }, error -> loadingDialog.dismiss());

        request.n_2 = new ProxyRequestHelper(this);

        // Instantiate the cache
        d.b.b.w.d_2 cache = new d.b.b.w.d_2(new File(this.getCacheDir(), "volley"));

        d.b.b.w.b_2 network = new d.b.b.w.b_2(new f_2());

        o requestQueue = new o(cache, network);

        // Stop any running dispatchers, then start fresh ones.
        d.b.b.d_2 cacheDispatcher = requestQueue.i;
        // The null checks let this run when no dispatcher has been stored yet.
        if (cacheDispatcher != null) {
            cacheDispatcher.f = true;
            cacheDispatcher.interrupt();
        }
        for (j dispatcher : requestQueue.h) {
            if (dispatcher != null) {
                dispatcher.f = true;
                dispatcher.interrupt();
            }
        }
        (requestQueue.i = new d.b.b.d_2(requestQueue.c, requestQueue.d, requestQueue.e, requestQueue.g)).start();
        // One new dispatcher per array slot, so the array length sets how many run.
        for (int index = 0; index < requestQueue.h.length; index++) {
            j dispatcher = new j(requestQueue.d, requestQueue.f, requestQueue.e, requestQueue.g);
            requestQueue.h[index] = dispatcher;
            dispatcher.start();
        }

        // The request is queued only after every dispatcher has started.
        requestQueue.a(request);

    }

}
