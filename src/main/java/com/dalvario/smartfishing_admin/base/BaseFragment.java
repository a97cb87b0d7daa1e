package com.dalvario.smartfishing_admin.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.network.CallRetrofit;

/**
 * Common base of the screens shown in an activity's container. baseActivity and callRetrofit are
 * set on attach, before onCreateView runs init().
 */
public abstract class BaseFragment extends Fragment implements CallRetrofit.NetworkCallback {

    protected BaseActivity baseActivity;
    protected CallRetrofit callRetrofit;
    public Handler uiHandler = new Handler(Looper.getMainLooper());

    public abstract void init();

    public abstract void dataUpdate();

    public abstract void uiRefresh();

    // called by the activity when back is pressed while this fragment is shown
    public abstract void onBack();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        baseActivity = (BaseActivity) context;
        callRetrofit = new CallRetrofit(this, context);
    }

    // fingerprint image from BaseActivity.startCapture; screens that capture override it
    public void resultCaptureImage(Bitmap bitmap) {
    }

    @Override
    public void onNetworkStart(int code) {
        baseActivity.showLoading();
    }

    @Override
    public void onNetworkEnd(int code, NetworkJson networkJson) {
        baseActivity.hideLoading();
    }

    @Override
    public void onNetworkFail(int code, NetworkJson networkJson) {
        baseActivity.hideLoading();
    }
}
