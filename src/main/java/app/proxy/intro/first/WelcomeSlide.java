/*
 * Fragment for the first intro slide: it inflates fragment_intro_first into the container without
 * attaching it, so the fragment manager attaches it.
 */
package app.proxy.intro.first;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ir.seldalia.android.mtprox.R;

public class WelcomeSlide extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intro_first, container, false);
    }
}
