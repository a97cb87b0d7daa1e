package com.dalvario.smartfishing_admin.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dalvario.smartfishing_admin.network.CallRetrofit;

/**
 * Common base of the Dlg* dialogs. baseActivity and callRetrofit are set on attach, before
 * onCreateView runs init().
 */
public abstract class BaseDlgFragment extends DialogFragment implements CallRetrofit.NetworkCallback {

    protected BaseActivity baseActivity;
    protected CallRetrofit callRetrofit;

    public abstract void init();

    public abstract void dataUpdate();

    public abstract void uiRefresh();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        baseActivity = (BaseActivity) context;
        callRetrofit = new CallRetrofit(this, context);
    }
}
