/*
 * Fragment for the third intro slide, inflating fragment_intro_third unattached with an inflater
 * built from getContext() instead of the passed one.
 */
package app.proxy.intro.third;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ir.seldalia.android.mtprox.R;

public class ChannelSlide extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_intro_third, container, false);
    }
}
