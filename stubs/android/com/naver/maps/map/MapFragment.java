// Stand-in for the Naver Map SDK's MapFragment, because the SDK is not served by Maven Central.
// Only the members DlgLocationMap uses. It shows a plain empty view instead of a rendered map; the
// NaverMap lives as long as that view.
package com.naver.maps.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends Fragment {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Callbacks that asked before the view existed.
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private NaverMap map;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        map = new NaverMap();
        for (OnMapReadyCallback callback : waiting) deliver(callback);
        waiting.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    /**
     * The map is handed over on the main thread after this call returns, as long as the view
     * still exists then.
     */
    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        if (map == null) {
            waiting.add(callback);
            return;
        }
        deliver(callback);
    }

    private void deliver(OnMapReadyCallback callback) {
        final NaverMap ready = map;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (map == ready) callback.onMapReady(ready);
            }
        });
    }
}
