/*
 * Lets the user pick one finger, capture a fingerprint image, and then either hand the result back
 * through EventBus or register it on the server. init wires the ten finger labels so that at most
 * one is selected, and the confirm button starts the capture with this fragment.
 * resultCaptureImage turns the bitmap into a string; without boardingInfo it posts the data and
 * closes the activity, otherwise it sends request 52, whose response sends request 67 when a
 * boarding_id is present. The request 67 response posts event 36 so the embarkation list reloads,
 * then closes the activity one second later.
 */
package com.dalvario.smartfishing_admin.view.screen.main.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvario.smartfishing_admin.base.BaseFragment;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.FragmentFingerOtherAddBinding;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.FileUtil;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentFigerOtherAdd extends BaseFragment {
    private FragmentFingerOtherAddBinding binding;
    View view = null;
    private TextView[] fingerViews;
    private NetworkData boardingInfo;
    /**
     * Only compared with 43 in resultCaptureImage, to choose which event code carries the captured
     * data.
     */
    private int type;
    public FragmentFigerOtherAdd() {

    }

    public void setData(NetworkData info) {
        boardingInfo = info;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentFingerOtherAddBinding.inflate(inflater, container, false);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        view = binding.getRoot();
        baseActivity.playTTS("등록할 지문 손가락을 선택후 선택 완료를 눌러주세요", null);
        init();
        dataUpdate();
        uiRefresh();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding so the destroyed views are not kept; code running after this point
        // must not touch binding.
        binding = null;
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {
        // Index order 0 to 9 matches tvFinger1 to tvFinger10; the selected label's text, not its
        // index, becomes fingerNum.
        fingerViews = new TextView[10];
        fingerViews[0] = binding.tvFinger1;
        fingerViews[1] = binding.tvFinger2;
        fingerViews[2] = binding.tvFinger3;
        fingerViews[3] = binding.tvFinger4;
        fingerViews[4] = binding.tvFinger5;
        fingerViews[5] = binding.tvFinger6;
        fingerViews[6] = binding.tvFinger7;
        fingerViews[7] = binding.tvFinger8;
        fingerViews[8] = binding.tvFinger9;
        fingerViews[9] = binding.tvFinger10;
        binding.viewTitle.imgBackWhite.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBackWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        binding.tvFingerConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Capture starts only when some label is selected; otherwise a toast asks the user
                // to choose one.
                boolean isSelect = false;
                for (TextView textView : fingerViews) {
                    if (textView.isSelected())
                        isSelect = true;
                }
                if (!isSelect) {
                    Debug.showToast(getActivity(), "지문등록 하실 손가락을 선택해 주세요.");
                    return;
                }
                baseActivity.playTTS("선택하신 지문 손가락을 올려주세요", null);
                Debug.showToast(baseActivity, "램프에 붉은등이 들어와있는 동안 인식해주세요");
                baseActivity.startCapture(FragmentFigerOtherAdd.this);
            }
        });

        // only one finger can be selected at a time
        for (TextView textView : fingerViews) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the selected label deselects it; tapping another one clears every
                    // label before selecting it.
                    if (v.isSelected())
                        v.setSelected(false);
                    else {
                        initFingerViews();
                        v.setSelected(true);
                    }
                }
            });
        }

    }

    private void initFingerViews() {
        for (TextView textView : fingerViews) {
            textView.setSelected(false);
        }
    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void onNetworkStart(final int reqCode) {
        super.onNetworkStart(reqCode);
    }

    @Override
    public void onNetworkEnd(final int reqCode, final NetworkJson nj) {
        super.onNetworkEnd(reqCode, nj);
        if (reqCode == 52) {
            // With a boarding_id, the registration is followed by a boarding check as request 67;
            // without one, the response data is posted as event 431 and the activity closes at
            // once.
            if (!TextUtil.isNull(boardingInfo.boarding_id)) {
                NetworkData d = new NetworkData();
                d.func_type = "boarding_check_complete";
                d.boarding_id = boardingInfo.boarding_id;
                callRetrofit.boarding_master(67, d);
            } else {
                EventBus.getDefault().post(new EventData(431, nj.data));
                baseActivity.finish();
            }
        } else if (reqCode == 67) {
            Debug.showToast(baseActivity, "승선되었습니다");
            EventBus.getDefault().post(new EventData(36));
            baseActivity.playTTS("승선되었습니다", null);
            // The activity closes one second later through uiHandler, after the toast, event and
            // speech have been issued.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    baseActivity.finish();
                }
            }, 1000);
        }
    }

    @Override
    public void onNetworkFail(final int reqCode, final NetworkJson nj) {
        super.onNetworkFail(reqCode, nj);
    }

    @Override
    public void onBack() {

    }

    @Subscribe
    public void onEvent(EventData data) {

    }

    @Override
    public void uiRefresh() {

    }

    /**
     * Reads the label of the selected finger; with no selection it stops here with the same toast
     * as the confirm button.
     */
    public void resultCaptureImage(Bitmap bm) {
        String fingerNum = "";
        for (TextView textView : fingerViews) {
            if (textView.isSelected())
                fingerNum = textView.getText().toString();
        }
        if (TextUtil.isNull(fingerNum)) {
            Debug.showToast(getActivity(), "지문등록 하실 손가락을 선택해 주세요.");
            return;
        }
        // The bitmap string is logged and sent as the fingerprint, and the bitmap itself is kept
        // in fingerBm for event receivers.
        String fingerprint = FileUtil.BitmapToString(bm);
        Debug.showDebug(fingerprint);
        NetworkData d = new NetworkData();
        d.fingerNum = fingerNum;
        d.fingerBm = bm;
        d.fingerPrint = fingerprint;
        // Without boardingInfo, type 43 maps to event 37 and any other type to event 43; the
        // activity then closes without a server call.
        if (boardingInfo == null) {
            if (type == 43)
                EventBus.getDefault().post(new EventData(37, d));
            else
                EventBus.getDefault().post(new EventData(43, d));
            getActivity().finish();
            return;
        }
        // Copies the person's details from boardingInfo into request 52, together with the
        // fingerprint string and the finger label.
        NetworkData nd = new NetworkData();
        nd.func_type = "fingerprint_one_add_v2";
        nd.name = boardingInfo.name;
        nd.birthday = boardingInfo.birthday;
        nd.gender = boardingInfo.gender;
        nd.mobile = boardingInfo.mobile;
        nd.emergency_mobile = boardingInfo.emergency_mobile;
        nd.address = boardingInfo.address;
        nd.address_detail = boardingInfo.address_detail;
        nd.postcode = boardingInfo.postcode;
        nd.fingerprint = fingerprint;
        nd.fingerNum = fingerNum;
        callRetrofit.boarding_master(52, nd);
    }
}
