package app.proxy;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import ir.seldalia.android.mtprox.MainActivity;

public class ProxyRequestHelper implements RetryPolicy {

    public final MainActivity activity;

    public ProxyRequestHelper(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCurrentTimeout() {
        return 60000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 3;
    }

    @Override
    public void retry(VolleyError u) {
        // Any retry(u) call closes the activity's loading dialog, so that dialog must already exist.
        activity.loadingDialog.dismiss();
    }
}
