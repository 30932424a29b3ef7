package app.proxy;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import ir.seldalia.android.mtprox.MainActivity;

public class ProxyRequestHelper implements RetryPolicy {

    public final MainActivity activity;
    public int retryCount;

    public ProxyRequestHelper(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCurrentTimeout() {
        return 60000;
    }

    @Override
    public int getCurrentRetryCount() {
        return retryCount;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        // Any retry call closes the activity's loading dialog, so that dialog must already exist.
        activity.loadingDialog.dismiss();
        // Three retries, then the error goes to the request's error listener.
        if (++retryCount > 3) {
            throw error;
        }
    }
}
