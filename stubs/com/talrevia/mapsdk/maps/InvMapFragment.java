// Stand-in for the part of the in-tree map SDK (com.talrevia.mapsdk) that is missing: a Fragment
// whose view is a plain FrameLayout holding the stand-in InaviMap; map-ready callbacks asked for
// before the view exists wait for it, and all run on the main thread after the call.
package com.talrevia.mapsdk.maps;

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

public class InvMapFragment extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private InaviMap map;

    public static InvMapFragment newInstance() {
        return new InvMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        map = new InaviMap(inflater.getContext(), view);
        for (OnMapReadyCallback callback : pending) {
            dispatch(callback);
        }
        pending.clear();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (map != null) {
            map.onDestroy();
            map = null;
        }
        super.onDestroyView();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) {
            dispatch(callback);
        } else {
            pending.add(callback);
        }
    }

    private void dispatch(final OnMapReadyCallback callback) {
        final InaviMap ready = map;
        handler.post(() -> callback.onMapReady(ready));
    }
}
