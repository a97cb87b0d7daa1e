/*
 * Collects a sailing start time, end time and price in a dialog and returns them to the caller as
 * one NetworkData. setCallback supplies the listener and the base date string, and it must be
 * called before the add button is pressed, because that handler builds full timestamps from date.
 * Hour and minute fields are picked through the host activity's list dialog, the price field
 * reformats itself with grouping commas, and a toggle marks arrival on the following day. On add,
 * the handler compares the two timestamps, strips unit suffixes and commas, dismisses the dialog
 * and sends the values with button type 1.
 */
package com.dalvario.smartfishing_admin.view.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseActivity;
import com.dalvario.smartfishing_admin.base.BaseDlgFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.DlgDirectOperationAddBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.utils.TimeUtil;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DlgDirectOpertaionAdd extends BaseDlgFragment {

    private DlgDirectOperationAddBinding binding;
    private View view;
    /**
     * Host activity cast in onCreate, so a host that is not a BaseActivity throws
     * ClassCastException. showTimeList uses it for the list picker and the add handler uses it for
     * toasts.
     */
    private BaseActivity baseActivity;

    private DialogListener dialogListener;

    /**
     * Picker choices filled in init: 24 hour labels from 00시 to 23시, and two minute labels, 00분
     * and 30분.
     */
    private String[] times;
    private String[] mins;

    /**
     * Base day from setCallback, expected as yyyy-MM-dd; both start and end timestamps are built
     * on it.
     */
    private String date;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.TransTheme);

        baseActivity = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DlgDirectOperationAddBinding.inflate(inflater, container, false);
        view = binding.getRoot();

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        init();
        return view;
    }

    @Override
    public void init() {
        binding.llNextDayCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's selected state serves as the next-day flag that the add handler
                // reads.
                v.setSelected(!v.isSelected());
            }
        });

        binding.txtProductAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ymd = date;

                String startHour = binding.txtSailingStartHour.getText().toString();
                String startMin = binding.txtSailingStartMin.getText().toString();

                String endHour = binding.txtSailingEndHour.getText().toString();
                String endMin = binding.txtSailingEndMin.getText().toString();

                // Strip the unit suffix so each part holds only digits, for example 09시 becomes 09
                // and 30분 becomes 30.
                startHour = startHour.replaceAll("시", "");
                startMin = startMin.replaceAll("분", "");
                endHour = endHour.replaceAll("시", "");
                endMin = endMin.replaceAll("분", "");

                // Example: with start 22:00 and end 04:00, these give "<date> 22:00:00" and
                // "<date> 04:00:00", both on the same base day until the next-day branch rewrites
                // endDate.
                String startDate = ymd + " " + startHour + ":" + startMin + ":00";
                String endDate = ymd + " " + endHour + ":" + endMin + ":00";

                String sailingEndDate = "";

                // Arrival on the next day
                if (binding.llNextDayCheck.isSelected()) {
                    // If ymd does not parse, the exception is ignored and calendar keeps the
                    // current time, so the end date becomes the day after today.
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

                    try {
                        Date ymdDate = simpleDateFormat.parse(ymd);
                        calendar.setTime(ymdDate);
                    }
                    catch (Exception e) {
                    }

                    // Adds one day and rolls over the month and year as needed, so the last day of
                    // a month becomes the 1st of the next. Only endDate moves to that day;
                    // startDate stays on ymd.
                    calendar.add(Calendar.DATE, 1);
                    sailingEndDate = TimeUtil.calToDateString(calendar, "yyyy-MM-dd");

                    endDate = sailingEndDate + " " + endHour + ":" + endMin + ":00";
                }

                // A positive result from TimeUtil.differSec for this start and end pair shows a
                // toast and returns with the dialog still open; zero or negative results continue.
                long differSec = TimeUtil.differSec(startDate, endDate, "yyyy-MM-dd HH:mm:ss");

                if (differSec > 0) {
                    Debug.showToast(baseActivity, "출항 및 입항 시간을 정확히 입력해 주세요.");
                    return;
                }

                // Commas added by the price watcher are removed so the price is sent as plain
                // digits; an empty field is sent as it is.
                String price = binding.editPrice.getText().toString();

                if (!TextUtil.isNull(price)) {
                    price = price.replaceAll(",", "");
                }

                dismiss();

                DlgData dlgData = new DlgData();
                dlgData.dlgData = new NetworkData();
                dlgData.dlgData.price = price;
                dlgData.dlgData.sailing_start_time = startHour + ":" + startMin;
                dlgData.dlgData.sailing_end_time = endHour + ":" + endMin;
                // sailing_end_date stays an empty string unless the next-day toggle was on.
                dlgData.dlgData.sailing_end_date = sailingEndDate;

                dlgData.dlgBtnType = 1;

                dialogListener.onSendDlgData(dlgData);
            }
        });

        binding.editPrice.addTextChangedListener(new TextWatcher() {
            // Last text this watcher produced. Comparing against it stops the watcher from
            // reacting to its own setText.
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals(current)) {
                    // The watcher is removed during setText to avoid a recursive afterTextChanged
                    // call. It is added back at the end whether or not parsing succeeded.
                    binding.editPrice.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[,]", "");

                    try {
                        // Example: typing 12345 becomes 12,345, with the cursor moved to the end.
                        // Empty text, or a number beyond the long range, throws
                        // NumberFormatException and the text is left as typed.
                        long parsed = Long.parseLong(cleanString);
                        String formatted = NumberFormat.getNumberInstance(Locale.KOREA).format(parsed);

                        current = formatted;
                        binding.editPrice.setText(formatted);
                        binding.editPrice.setSelection(formatted.length());
                    }
                    catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    binding.editPrice.addTextChangedListener(this);
                }
            }
        });

        // Focus is placed on the close button, so no input field holds focus when the dialog
        // opens.
        binding.llClose.setFocusableInTouchMode(true);
        binding.llClose.requestFocus();
        binding.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Tapping the background also closes the dialog without sending anything.
        binding.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        this.times = new String[24];

        for (int i = 0; i < this.times.length; i ++) {
            // %02d zero-pads, so index 9 yields 09시, which keeps the hour two digits wide in the
            // HH timestamp pattern.
            String time = String.format("%02d", i) + "시";
            this.times[i] = time;
        }

        this.mins = new String[2];
        this.mins[0] = "00분";
        this.mins[1] = "30분";

        binding.llSailingStartHour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeList(times, binding.txtSailingStartHour);
            }
        });

        binding.llSailingEndHour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeList(times, binding.txtSailingEndHour);
            }
        });

        binding.llSailingStartMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeList(mins, binding.txtSailingStartMin);
            }
        });

        binding.llSailingEndMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeList(mins, binding.txtSailingEndMin);
            }
        });

        // Defaults the start hour to the current hour and the end hour to six hours later,
        // wrapping past midnight: at 20 the end shows 02시. The minute fields keep whatever the
        // layout shows.
        Calendar from = Calendar.getInstance();
        int fromHour = from.get(Calendar.HOUR_OF_DAY);

        from.add(Calendar.HOUR_OF_DAY, 6);
        int toHour = from.get(Calendar.HOUR_OF_DAY);

        String fromStr = String.format("%02d", fromHour) + "시";
        String toStr = String.format("%02d", toHour) + "시";

        this.binding.txtSailingStartHour.setText(fromStr);
        this.binding.txtSailingEndHour.setText(toStr);
    }

    /**
     * Must be called before the add button is used. date should be yyyy-MM-dd so that both the
     * next-day parse and the differSec pattern match.
     */
    public void setCallback(DialogListener dialogListener,
                            String date) {
        this.dialogListener = dialogListener;

        this.date = date;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
    }

    /**
     * Opens the host activity's list dialog over arrays and writes the chosen entry into
     * selectView; a null result or a negative dlgPos leaves the text unchanged.
     */
    private void showTimeList(final String[] arrays,
                              final TextView selectView) {
        baseActivity.showListDialog(new DialogListener() {
            @Override
            public void onSendDlgData(DlgData dlgData) {
                if (dlgData == null) {
                    return;
                }

                if (dlgData.dlgPos >= 0) {
                    selectView.setText(arrays[dlgData.dlgPos]);
                }
            }
        }, arrays);
    }

    /**
     * The refresh and network callbacks are left empty; this dialog issues no requests.
     */
    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onNetworkStart(int tag) {

    }

    @Override
    public void onNetworkEnd(int tag, NetworkJson networkJson) {

    }

    @Override
    public void onNetworkFail(int tag, NetworkJson networkJson) {

    }
}
