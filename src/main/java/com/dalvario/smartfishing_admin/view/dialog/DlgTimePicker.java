/*
 * Shows a 24-hour time picker dialog with a title and an optional starting time given as
 * "hours:minutes". Confirm dismisses the dialog and sends the picked time to the DialogListener as
 * a zero-padded "HH:mm" string with button type 1. Cancel and background taps only dismiss.
 */
package com.dalvario.smartfishing_admin.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TimePicker;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseDlgFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.DlgTimePickerBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.TextUtil;

public class DlgTimePicker extends BaseDlgFragment {

    private DlgTimePickerBinding binding;

    private String title;
    /**
     * Expected as hour and minute separated by a colon; a value TextUtil.isNull accepts leaves the
     * picker at its default time.
     */
    private String time;

    public DialogListener dlgListener;

    /**
     * Must be called before the view is created, because init reads title and time from
     * onCreateView.
     */
    public void setDialogSetting(DialogListener listener, String title, String time) {
        this.dlgListener = listener;
        this.title = title;
        this.time = time;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransTheme);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DlgTimePickerBinding.inflate(inflater, container, false);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        init();

        return binding.getRoot();
    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void dataUpdate() {

    }

    public void init() {

        binding.txtTimePickerTitle.setText(title);

        if (!TextUtil.isNull(time)) {

            // Example: "7:05" splits into "7" and "05", which parse to hour 7 and minute 5.
            String[] timeArr = time.split(":");

            int hour = Integer.parseInt(timeArr[0]);
            int minute = Integer.parseInt(timeArr[1]);

            binding.timePicker.setCurrentHour(hour);
            binding.timePicker.setCurrentMinute(minute);
        }

        binding.timePicker.setIs24HourView(true);

        binding.timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minuteOfHour) {
                // Only logs changes; the result is read from the picker when confirm is tapped.
                Debug.showDebug("------------------ >> hour : " + hourOfDay + " , minute : " + minuteOfHour);
            }
        });

        binding.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();

                int hour = binding.timePicker.getCurrentHour();
                int minute = binding.timePicker.getCurrentMinute();

                Debug.showDebug("------------------------------ >>"+hour);
                Debug.showDebug("------------------------------ >>"+minute);

                // Pads both parts to two digits, e.g. hour 7 and minute 5 become "07:05".
                String str = String.format("%02d", hour) + ":" + String.format("%02d", minute);

                DlgData dlgData = new DlgData();
                dlgData.dlgBtnType = 1;
                dlgData.time = str;

                if (dlgListener != null) dlgListener.onSendDlgData(dlgData);
            }
        });

        // Closes without calling the listener, so the caller's time is left as it was.
        binding.txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
    }

    @Override
    public void onNetworkStart(int callbackID) {

    }

    @Override
    public void onNetworkEnd(int callbackID, NetworkJson result) {

    }

    @Override
    public void onNetworkFail(int callbackID, NetworkJson result) {

    }
}
