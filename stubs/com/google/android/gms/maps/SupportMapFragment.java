// Stand-in for the Google Maps SDK for Android: a fragment holding one GoogleMap (markers and camera
// kept in memory, nothing drawn). Callbacks of getMapAsync run on the main thread once its view exists.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> mPending = new ArrayList<>();
    private GoogleMap mMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(Color.rgb(229, 227, 223));
        mMap = new GoogleMap(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHandler.post(this::deliver);
    }

    @Override
    public void onDestroyView() {
        mMap = null;
        super.onDestroyView();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        mPending.add(callback);
        if (mMap != null) mHandler.post(this::deliver);
    }

    private void deliver() {
        if (mMap == null) return;
        List<OnMapReadyCallback> ready = new ArrayList<>(mPending);
        mPending.clear();
        for (OnMapReadyCallback callback : ready) callback.onMapReady(mMap);
    }
}
