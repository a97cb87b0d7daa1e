/*
 * Runs a fingerprint boarding check for one passenger. init builds the prompt from
 * intentData.fingerInfo and, 3 seconds later, asks the host activity to capture a fingerprint; the
 * bitmap comes back through resultCaptureImage and is sent as service 43. onNetworkEnd branches on
 * the service number: 39 fills the trip details, 43 either hands a matched record to the
 * add-passenger flow or completes boarding with 67, and 67 or 44 announces success and closes the
 * activity. After three failures with code 2001, onNetworkFail switches to SMS code checking
 * (services 10 and 11). While the fragment is resumed, a 500 ms Timer cycles the five indicator
 * images.
 */
package com.dalvario.smartfishing_admin.view.screen.sub.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvario.smartfishing_admin.base.BaseFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.FragmentReportFingerprintBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.utils.FileUtil;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.utils.TimeUtil;
import com.dalvario.smartfishing_admin.view.dialog.DlgMobileAuthCheck;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class FragmentReportFingerPrint extends BaseFragment {
    private FragmentReportFingerprintBinding binding;
    /**
     * Supplied through setData and required before the view is built. It carries operation_id,
     * boarding_id and fingerInfo, and a blank boarding_id marks a new passenger rather than an
     * existing one.
     */
    private NetworkData intentData;
    /**
     * Trip details from service 39; null until that response arrives.
     */
    private NetworkData detailData;
    private NetworkData fingerInfo;

    private ImageView[] imageArr;
    /**
     * Index of the next indicator to highlight; indicator() wraps it back to 0 once it reaches
     * imageArr.length.
     */
    private int selectPos = 0;
    /**
     * Timer period in milliseconds for the indicator animation.
     */
    private static final int COMMON_SECOND = 500;

    public void setData(NetworkData intentData) {
        this.intentData = intentData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReportFingerprintBinding.inflate(inflater, container, false);
        init();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the indicator animation whenever the fragment leaves the foreground.
        endTimer();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the trip details are fetched again each time the screen becomes
        // visible.
        dataUpdate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the fragment resumes. onPause cancels the timer, and startTimer cancels
        // any previous one, so timers never stack.
        startTimer();
    }

    @Override
    public void init() {
        // The order of these five views is the sequence that indicator() steps through.
        imageArr = new ImageView[5];
        imageArr[0] = binding.imgIndicator1;
        imageArr[1] = binding.imgIndicator2;
        imageArr[2] = binding.imgIndicator3;
        imageArr[3] = binding.imgIndicator4;
        imageArr[4] = binding.imgIndicator5;

        binding.viewTitle.txtTitle.setText("지문으로 승선 확인");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        fingerInfo = null;
        fingerInfo = intentData.fingerInfo;

        // A gender of "M" gets one label and any other value gets the other; gender must be
        // non-null.
        String _name = fingerInfo.name + "(" + (fingerInfo.gender.equals("M") ? "남" : "여") + ")";

        // finger_number is 1-based and defaults to 1 when blank; for example "3" selects
        // FINGER_ARR[2]. A non-numeric value makes parseInt throw.
        int _finger = 1;
        if (!TextUtil.isNull(fingerInfo.finger_number)) {
            _finger = Integer.parseInt(fingerInfo.finger_number);
        }
        String _fingerName = DefineUtil.FINGER_ARR[_finger - 1];

        String _text = _name + "님\n" + _fingerName + "\n를 지문 인식기에 인식해주세요.";
        binding.txtFingerComment.setText(_text);

        SpannableString ss = new SpannableString(_text);
        // The text starts with _name, so its span is [0, name length); the finger name's span is
        // then found with indexOf from the start of the text.
        int _startIndex = _text.indexOf(_name);
        int _finishIndex = _startIndex + _name.length();

        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#3b5cdf")), _startIndex, _finishIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        _startIndex = _text.indexOf(_fingerName);
        _finishIndex = _startIndex + _fingerName.length();

        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#fd4e36")), _startIndex, _finishIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.txtFingerComment.setText(ss);

        TextUtil.setTextViewColorPartial(binding.txtFingerWarning, binding.txtFingerWarning.getText().toString(),"붉은등", "#fd4e36", null, false);

        // Capture is requested 3000 ms after the view is built, and the result returns through
        // resultCaptureImage.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                baseActivity.startCapture(FragmentReportFingerPrint.this);
            }
        }, 3000);
    }

    /**
     * Wraps before indexing, so only indices 0..4 are used: after index 4 is highlighted selectPos
     * becomes 5, and the next call resets it to 0 and highlights index 0.
     */
    private void indicator() {
        if (selectPos >= imageArr.length) {
            selectPos = 0;
        }
        for (ImageView imageView : imageArr) {
            imageView.setSelected(false);
        }
        imageArr[selectPos].setSelected(true);
        selectPos++;
    }

    @Override
    public void dataUpdate() {
        // Without data the screen closes instead of sending a request with no operation id.
        if (intentData == null) {
            baseActivity.onBackPressed();
            return;
        }
        NetworkData sendData = new NetworkData();
        sendData.func_type = "detail";
        sendData.operation_id = intentData.operation_id;
        // The response returns to onNetworkEnd under the same number, 39.
        callRetrofit.boarding_master(39, sendData);
    }

    @Override
    public void uiRefresh() {
        // Clears the fields first, so a null detailData leaves them empty instead of showing old
        // values.
        binding.txtShipName.setText(null);
        binding.txtOperationDate.setText(null);
        binding.txtProductInfo.setText(null);

        if (detailData != null) {
            binding.txtShipName.setText(detailData.ship_name);

            String _sDate = TimeUtil.dateToString(TimeUtil.stringTodate(detailData.date, "yyyy-MM-dd"), "yyyy년 MM월 dd일 (E)");
            binding.txtOperationDate.setText(_sDate);

            // A fishing_type of exactly "ROCKS_ON_THE_SEASHORE" gets one label and any other value
            // gets the other; fishing_type must be non-null.
            String _productInfo = detailData.sailing_start_time + "~" + detailData.sailing_end_time + "・" + (detailData.fishing_type.equals("ROCKS_ON_THE_SEASHORE")?"갯바위":"선상");
            binding.txtProductInfo.setText(_productInfo);

        }
    }

    @Override
    public void onNetworkEnd(int serviceNumber, NetworkJson resultData) {
        super.onNetworkEnd(serviceNumber, resultData);

        if (serviceNumber == 39) {
            detailData = null;
            detailData = resultData.data;
            uiRefresh();
        } else if (serviceNumber == 67) {
            Debug.showToast(baseActivity, "승선되었습니다");
            EventBus.getDefault().post(new EventData(36));
            baseActivity.playTTS("승선되었습니다", null);
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    baseActivity.finish();
                }
            }, 1000);
        } else if (serviceNumber == 43) {

            NetworkData _checkData = resultData.data;
            // A match is shown by a non-blank reference_id. Without one, nothing is done here and
            // no new capture is started.
            if (_checkData != null && !TextUtil.isNull(_checkData.reference_id)) {
                if (intentData == null || TextUtil.isNull(intentData.boarding_id)) {
                    // 신규 조업자 입력건
                    Debug.showDebug("-------------- 승선 추가 화면으로 이동 처리");
                    // detailData is null if service 39 has not returned yet.
                    if (detailData != null) {
                        detailData.fingerInfo = _checkData;
                    }
                    // Event 431 carries the matched record to the subscriber that continues adding
                    // the passenger, and then this activity closes.
                    EventBus.getDefault().post(new EventData(431, _checkData));
                    baseActivity.finish();
                }else {
                    //기존 승선원 지문 체크
                    Debug.showDebug("-------------- 승선처리");
                    // For an existing passenger, a match completes boarding through service 67.
                    NetworkData sendData = new NetworkData();
                    sendData.func_type = "boarding_check_complete";
                    sendData.boarding_id = intentData.boarding_id;
                    callRetrofit.boarding_master(67, sendData);
                }
            }
        } else if (serviceNumber == 44) {
            // Handled like 67, but with no toast and a 500 ms delay before closing.
            baseActivity.playTTS("승선되었습니다", null);
            EventBus.getDefault().post(new EventData(36));
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    baseActivity.finish();
                }
            }, 500);
        }else if (serviceNumber == 10) {//인증번호발송
            Debug.showToast(baseActivity, resultData.error_message);
        }else if (serviceNumber == 11) {//인증번호확인
            // When the code check succeeds, a new passenger goes to the add screen with detailData
            // carrying fingerInfo, and an existing one completes boarding through service 67.
            Debug.showToast(baseActivity, resultData.error_message);
            // 페이지 이동
            if (TextUtil.isNull(intentData.boarding_id)) {
                // 신규 조업자 입력건
                detailData.fingerInfo = fingerInfo;
                baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.EMBARKATION_PASSENGER_ADD, detailData, true);
            }else {
                //기존 승선원 지문 체크
                NetworkData sendData = new NetworkData();
                sendData.func_type = "boarding_check_complete";
                sendData.boarding_id = intentData.boarding_id;
                callRetrofit.boarding_master(67, sendData);
            }
        }
    }

    @Override
    public void onNetworkStart(int serviceNumber) {
        super.onNetworkStart(serviceNumber);
    }

    @Override
    public void onNetworkFail(int serviceNumber, NetworkJson resultData) {
        super.onNetworkFail(serviceNumber, resultData);
        // Only service 43 with result code 2001 counts toward retries; other codes get only the
        // base failure handling.
        if (serviceNumber == 43) {

            if (resultData.result_code == 2001) {
                // The count lasts across captures for as long as the fragment instance lives.
                // Failures 1 and 2 each re-capture after 1 s, and the third resets the count to 0
                // and sends an SMS code instead.
                retryCount++;

                //여기서 3회차인지 확인
                if (retryCount >= 3) {
                    retryCount = 0;
                    baseActivity.playTTS("3회 검색 실패하여 휴대폰으로 인증번호가 발송되었습니다. 인증 후 승선 해주세요.", null);
                    // Service 10 asks for a verification code to be sent to the passenger's mobile
                    // number.
                    callRetrofit.mobile(10, "request", fingerInfo.mobile, null);

                    DlgMobileAuthCheck dialog = new DlgMobileAuthCheck();
                    dialog.setDialogSetting(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData rtnData) {
                            // A null result is ignored. Button 2 abandons the check by closing the
                            // activity, and button 1 submits the entered code as service 11.
                            if (rtnData == null)    return;

                            if (rtnData.dlgBtnType == 2) {
                                baseActivity.finish();
                            }else if (rtnData.dlgBtnType == 1) {
                                callRetrofit.mobile(11, "check", fingerInfo.mobile, rtnData.dlgOptionValue);

                            }
                        }
                    });
                    baseActivity.dialogShow(dialog, "DLGM_MOBILE_AUTH_CHECK");
                    // Returns so that no re-capture is scheduled while the code dialog is open.
                    return;
                }
                baseActivity.playTTS("일치하는 지문이 존재하지 않습니다. 다시 하십시요.", null);

                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        baseActivity.startCapture(FragmentReportFingerPrint.this);
                    }
                }, 1000);

            }

        }else if (serviceNumber == 11) {//인증번호확인
            Debug.showToast(baseActivity, "인증이 불가능합니다. 확인 후 다시 시도해주세요.");
            // Toast 표시 후 종료
            baseActivity.finish();
        }
    }


    /**
     * Replaced on every startTimer call. Timer runs on its own thread, so Schedule posts each tick
     * to uiHandler before touching any view.
     */
    public Timer timer;
    private Schedule schedule;
    private int retryCount = 0;

    /**
     * The first tick fires immediately, then every COMMON_SECOND ms; any earlier timer is
     * cancelled first.
     */
    public void startTimer() {
        if (uiHandler == null) {
            uiHandler = new Handler();
        }

        if (timer != null) {
            timer.cancel();
        }
        schedule = new Schedule();
        timer = new Timer();
        timer.schedule(schedule, 0, COMMON_SECOND);

    }

    /**
     * cancel leaves the reference non-null, and a cancelled Timer cannot be scheduled again, which
     * is why startTimer always creates a new one.
     */
    public void endTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private class Schedule extends TimerTask {

        @Override
        public void run() {
            uiHandler.post(new Runnable() {
               public void run() {
                   indicator();
               }
            });
        }
    }


    String fingerPrint;
    /**
     * Called back with the captured image: shows it, encodes it with FileUtil.BitmapToString and
     * sends it for matching as service 43.
     */
    public void resultCaptureImage(Bitmap bmp) {

        fingerPrint = FileUtil.BitmapToString(bmp);
        binding.imgFingerPrint.setImageBitmap(bmp);

        NetworkData sendData = new NetworkData();
        sendData.func_type = "fingerprint_check_v2";
        // The reference_id is attached only when the passenger's fingerInfo has a non-blank one.
        if (intentData.fingerInfo != null && !TextUtil.isNull(intentData.fingerInfo.reference_id)) {
            sendData.reference_id = intentData.fingerInfo.reference_id;
        }
        sendData.fingerprint = fingerPrint;
        callRetrofit.boarding_master(43, sendData);

    }

    @Override
    public void onBack() {

    }
}
