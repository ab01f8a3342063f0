/*
 * End-side drawer fragment that only inflates its layout and stores a drawer listener given by the
 * host.
 */
package com.dalvizo.app.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalvizo.app.R;
import com.dalvizo.app.utils.LogUtils;

public class RightFragment extends Fragment {

    private static final String TAG = "RightFragment";

    private DrawerLayoutListener mLayoutListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Logs each view creation at warning level.
        LogUtils.w(TAG, "onCreateView");
        return inflater.inflate(R.layout.fragment_main_right, container, false);

    }

    public void setLayoutListener(DrawerLayoutListener layoutListener) {
        // Only stores the listener; this class does not call it.
        this.mLayoutListener = layoutListener;
    }
}
