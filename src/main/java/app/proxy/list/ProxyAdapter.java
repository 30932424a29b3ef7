/*
 * Shows a list of Proxy entries in a RecyclerView, one model_proxy row each, with location, cost,
 * added date and two fixed images. The connect button opens the proxy's uri with an ACTION_VIEW
 * intent, and the share image sends that uri as plain text through a chooser. Both click handlers
 * first show the adapter's single interstitial ad if one is loaded. The ad listener starts a new
 * load after every close and shows each ad as soon as its load finishes, so ads can also appear
 * without any click.
 */
package app.proxy.list;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.proxy.model.Proxy;

import ir.seldalia.android.mtprox.R;

import java.util.List;

public class ProxyAdapter extends RecyclerView.Adapter<ProxyAdapter.ProxyViewHolder> {
    public Context context;
    public List<Proxy> items;
    public InterstitialAd interstitialAd;

    public ProxyAdapter(Context context, List<Proxy> items) {
        this.context = context;
        this.items = items;
        // One interstitialAd per adapter, created and configured once in the constructor.
        this.interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Of these callbacks only onAdClosed() and onAdLoaded() act; the rest are no-ops.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Each close starts a new load; with onAdLoaded below, every completed load is
                // shown right away.
                interstitialAd.loadAd(
                        new AdRequest.Builder().build()
                );
            }

            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }
        });
        // First load; when it completes, onAdLoaded shows the ad at once.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public ProxyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout parameters, but the row is not attached, because RecyclerView
        // attaches it itself.
        return new ProxyViewHolder(LayoutInflater.from(context).inflate(R.layout.model_proxy, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProxyViewHolder holder, int position) {

        // The lambdas below capture this proxy; rebinding the holder sets new listeners that
        // replace them, so a click uses the row's current item.
        Proxy proxy = items.get(position);

        holder.connectButton.setOnClickListener(view ->
        {

            // The intent below starts whether or not interstitialAd.isLoaded() returns true.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(proxy.uri));
            // If no app handles the uri, ActivityNotFoundException is caught and only its stack
            // trace is printed, so the click does nothing more.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });

        // String concatenation turns a null addedDate into the text "Added in null".
        holder.addedDate.setText("Added in " + proxy.addedDate);

        holder.cost.setText(proxy.cost);

        holder.location.setText(proxy.location);

        // Both images are fixed drawables, loaded by Glide on every bind whatever the proxy.
        Glide.with(context).load(R.drawable.logo).into(holder.thumbImage);

        Glide.with(context).load(R.drawable.share).into(holder.shareImage);

        holder.shareImage.setOnClickListener(v -> {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }

            // The shared text is just the raw uri, with "proxy" as the subject.
            String textToShare = proxy.uri;
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "proxy");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, textToShare);
            // The chooser titled "Send Via" lets the user pick the target app.
            context.startActivity(Intent.createChooser(intent, "Send Via"));

        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding needs no findViewById calls.
     */
    public static class ProxyViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbImage;
        public ImageView shareImage;
        public TextView location;
        public TextView cost;
        public TextView addedDate;
        public Button connectButton;
        public LinearLayout dataLayout;

        public ProxyViewHolder(View view) {
            super(view);
            thumbImage = view.findViewById(R.id.model_proxy_item_main_img);
            shareImage = view.findViewById(R.id.model_proxy_share_img);
            location = view.findViewById(R.id.model_proxy_location);
            cost = view.findViewById(R.id.model_proxy_cost);
            addedDate = view.findViewById(R.id.model_proxy_added_date);
            connectButton = view.findViewById(R.id.model_proxy_connect_btn);

            dataLayout = view.findViewById(R.id.model_proxy_data_layout);

        }
    }
}
