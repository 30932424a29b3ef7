package app.proxy;

import d.b.b.r;
import d.b.b.u;

import ir.seldalia.android.mtprox.MainActivity;

public class ProxyRequestHelper implements r {

    public final MainActivity activity;

    public ProxyRequestHelper(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int a() {
        return 60000;
    }

    @Override
    public int b() {
        return 3;
    }

    @Override
    public void a(u u) {
        // Any a(u) call closes the activity's loading dialog, so that dialog must already exist.
        activity.loadingDialog.dismiss();
    }
}
