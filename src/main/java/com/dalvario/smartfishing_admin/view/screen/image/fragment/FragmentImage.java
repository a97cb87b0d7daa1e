/*
 * Displays one zoomable image page inside the gallery pager. The pager adapter calls setImageData
 * before the fragment is shown, and init then loads image_url with Picasso into the zoomable view.
 * A matrix listener keeps imageScale current and lets the parent pager intercept edge swipes only
 * while the image is not zoomed in. This way page swiping works at normal size and panning works
 * when zoomed. imageScale is saved to the state bundle and reapplied when the view is recreated.
 */
package com.dalvario.smartfishing_admin.view.screen.image.fragment;

import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_admin.base.BaseActivity;
import com.dalvario.smartfishing_admin.base.BaseFragment;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.FragmentImageBinding;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.senab.photoview.PhotoViewAttacher;

// com.dalvario.smartfishing_admin.view.screen.image.fragment.FragmentImage
public class FragmentImage extends BaseFragment {

    View view = null;
    private FragmentImageBinding binding;
    private BaseActivity baseActivity;

    /**
     * Set only through setImageData, which ImageActivity's adapter calls right after construction.
     */
    private NetworkData imageData;


    @Override
    public void onCreate(Bundle saveInstanceState){
        super.onCreate(saveInstanceState);
        baseActivity = (BaseActivity) getActivity();
    }
    public void setImageData(NetworkData imageData){
        this.imageData = imageData;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        binding = FragmentImageBinding.inflate(inflater, container, false);
        // Guarded because EventBus throws on a second registration of the same subscriber;
        // onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        view = binding.getRoot();
        if (savedInstanceState != null) {
            // Restores the zoom saved by onSaveInstanceState, applied before init attaches the
            // listener and loads the image.
            imageScale = savedInstanceState.getFloat("scale");
            binding.imgExtend.setScale(imageScale);
        }
        init();
        return view;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding, since the fragment object can outlive its view inside the
        // pager.
        binding = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Last scale reported by the matrix listener; it holds 0 until the listener first fires or a
     * saved value is restored.
     */
    private float imageScale;

    @Override
    public void init() {
        binding.imgExtend.setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                imageScale = binding.imgExtend.getScale();
                Debug.showDebug("image scale::" + imageScale);
                if (imageScale <= 1.0f) {   // not zoomed: let the parent pager take edge swipes
                    binding.imgExtend.setAllowParentInterceptOnEdge(true);
                } else {
                    // Example: after a pinch to 2.0 the parent may no longer take edge swipes, so
                    // dragging toward the image edge pans instead of flipping the page.
                    binding.imgExtend.setAllowParentInterceptOnEdge(false);
                }
            }
        });
        // With no data or an empty URL, nothing is loaded and the view stays blank.
        if (imageData != null && !TextUtil.isNull(imageData.image_url)) {
            Picasso.get().load(imageData.image_url).into(binding.imgExtend);
        }
    }

    @Subscribe
    public void onEvent(EventData data) {

    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onNetworkStart(int htf) {
        super.onNetworkStart(htf);
    }

    @Override
    public void onNetworkEnd(int htf, NetworkJson json) {
        super.onNetworkEnd(htf, json);
    }

    @Override
    public void onNetworkFail(int htf, NetworkJson json) {
        super.onNetworkFail(htf, json);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored so that onCreateView can reapply the zoom after recreation.
        outState.putFloat("scale", imageScale);
        super.onSaveInstanceState(outState);
    }
}
