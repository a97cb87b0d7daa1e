/*
 * Shows a one-month calendar grid in a dialog where one day can be selected and handed back to a
 * caller. setDialogSetting supplies the listener and a preselected date string, and it should be
 * called before the view is created, because init builds the first month from selectDate.
 * calendarSetting rebuilds dayList for the month held in calendar and pushes it to CalDayAdapter.
 * Day taps and month arrows then call selectDate, which finds the selected entry and updates the
 * apply button. Pressing the enabled button dismisses the dialog and sends the chosen NetworkData
 * with button type 1.
 */
package com.dalvario.smartfishing_admin.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseDlgFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.DlgDateSelectBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.view.adapter.CalDayAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class DlgDateSelect extends BaseDlgFragment {

    private DlgDateSelectBinding binding;

    /**
     * selDate is compared with each day's zero-padded yyyy-MM-dd string in calendarSetting, so it
     * must use that exact format to preselect a day; a value TextUtil.isNull accepts preselects
     * nothing.
     */
    public void setDialogSetting(DialogListener dialogListener, String selDate) {
        dlgListener = dialogListener;

        selectDate = selDate;
    }

    private DialogListener dlgListener;

    /**
     * Month being displayed. It is created lazily in calendarSetting, moved by the arrow buttons,
     * and kept on day 1 of that month.
     */
    private Calendar calendar;
    private CalDayAdapter calDayAdapter;
    /**
     * Grid cells for the current month: leading blank entries with an empty day and no date,
     * followed by one entry per day. calendarSetting replaces the whole list each time it runs.
     */
    private ArrayList<NetworkData> dayList;

    /**
     * First entry in dayList with isSelect set, recomputed by selectDate; null keeps the apply
     * button disabled.
     */
    NetworkData selectData = null;

    private String selectDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DlgDateSelectBinding.inflate(inflater, container, false);

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // init runs after inflation because it wires the bound views and fills the grid through
        // calendarSetting.
        init();
        return binding.getRoot();
    }

    @Override
    public void init() {
        calDayAdapter = new CalDayAdapter(getActivity());
        calDayAdapter.setParentAct(baseActivity);

        calDayAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View v, int pos) {
                // Tapping the selected day clears it. Tapping another day first clears every flag,
                // so at most one day stays selected.
                if (dayList.get(pos).isSelect) {
                    dayList.get(pos).isSelect = false;
                }
                else {
                    for (NetworkData data : dayList) {
                        data.isSelect = false;
                    }

                    dayList.get(pos).isSelect = true;
                }

                // The list is redrawn in full so that both the previously selected cell and the
                // newly selected cell update.
                calDayAdapter.setArrayList(dayList);
                calDayAdapter.notifyDataSetChanged();

                selectDate();
            }

            @Override
            public void onAdapterItemClick(View v, Object data) {

            }

            @Override
            public void onAdapterItemLongClick(View v, int pos) {

            }
        });

        // Seven columns, one per weekday starting on Sunday, which matches the blank padding built
        // in calendarSetting.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7);
        binding.listCal.setLayoutManager(gridLayoutManager);
        binding.listCal.setAdapter(calDayAdapter);
        binding.listCal.setNestedScrollingEnabled(false);

        binding.imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (calendar != null) {
                    // Moving the month rebuilds the grid, which drops a tapped selection. Only the
                    // preselected selectDate string can be re-marked, so selectDate runs again to
                    // refresh the button.
                    calendar.add(Calendar.MONTH, -1);

                    calendarSetting();

                    selectDate();
                }
            }
        });

        binding.imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (calendar != null) {
                    calendar.add(Calendar.MONTH, 1);

                    calendarSetting();

                    selectDate();
                }
            }
        });

        binding.txtDateSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener receives the data; nothing happens
                // while no day is selected.
                if (selectData != null) {
                    dismiss();

                    DlgData dlgData = new DlgData();
                    dlgData.dlgData = selectData;
                    dlgData.dlgBtnType = 1;

                    if (dlgListener != null) {
                        dlgListener.onSendDlgData(dlgData);
                    }
                }
            }
        });

        calendarSetting();

        selectDate();
    }

    /**
     * Scans dayList in order and keeps the first selected entry. It resets the button to its
     * disabled default label, then enables it and shows the day's formatted date when a selection
     * exists.
     */
    private void selectDate() {
        selectData = null;
        for (NetworkData data : dayList) {
            if (data.isSelect) {
                selectData = data;
                break;
            }
        }

        binding.txtDateSelect.setEnabled(false);
        binding.txtDateSelect.setText("적용하기");

        if (selectData != null) {
            binding.txtDateSelect.setEnabled(true);
            binding.txtDateSelect.setText(selectData.dateStr + " 적용");
        }
    }

    /**
     * Rebuilds the grid for calendar's month. It uses calDayAdapter and binding, so it can only
     * run after init has created the adapter.
     */
    public void calendarSetting() {
        if (this.calendar == null) {
            this.calendar = Calendar.getInstance();
        }

        // Setting day 1 lets DAY_OF_WEEK return the weekday the month starts on, and that weekday
        // decides how many blank cells come first.
        this.calendar.set(Calendar.DAY_OF_MONTH, 1);
        this.calendar.set(Calendar.HOUR, 0);
        this.calendar.set(Calendar.MINUTE, 0);
        this.calendar.set(Calendar.SECOND, 0);
        int dayOfWeek = this.calendar.get(Calendar.DAY_OF_WEEK);

        if (this.dayList != null) {
            this.dayList = null;
        }
        this.dayList = new ArrayList<>();

        // Blank cells before the first day of the month
        for (int i = Calendar.SUNDAY; i < dayOfWeek; i ++) {
            // Example: if the 1st is a Wednesday, DAY_OF_WEEK is 4 and SUNDAY is 1, so i = 1, 2, 3
            // adds three blank cells.
            NetworkData dto = new NetworkData();
            dto.day = "";

            this.dayList.add(dto);
        }

        // getActualMaximum gives the month's real length, for example 28 or 29 for February
        // depending on the year.
        for (int i = 0; i < this.calendar.getActualMaximum(Calendar.DATE); i ++) {
            String year = ""+this.calendar.get(Calendar.YEAR);
            String month = ""+(this.calendar.get(Calendar.MONTH) + 1);
            // Month and day are zero-padded so dateStr matches yyyy-MM-dd; for example, month 3
            // and day 5 give year-03-05.
            if (this.calendar.get(Calendar.MONTH) + 1 < 10) {
                month = "0"+month;
            }
            String day = ""+(i+1);
            if (i+1 < 10) {
                day = "0"+day;
            }

            String dateStr = year + "-" + month + "-" + day;
            String dateTxt = year + "년 " + month + "월 " + day + "일";

            NetworkData dto = new NetworkData();
            dto.date = dateStr;
            dto.dateStr = dateTxt;
            dto.day = ""+(i+1);
            dto.isSelect = false;

            // Only the cell whose dateStr equals the preselected string is marked, so a
            // preselected date in another month marks nothing here.
            if (!TextUtil.isNull(this.selectDate)) {
                if (dateStr.equals(this.selectDate)) {
                    dto.isSelect = true;
                }
            }

            this.dayList.add(dto);
        }

        this.calDayAdapter.setArrayList(this.dayList);
        this.calDayAdapter.notifyDataSetChanged();

        int year = this.calendar.get(Calendar.YEAR);
        int month = this.calendar.get(Calendar.MONTH) + 1;

        // The header month is not zero-padded, unlike dateStr.
        String monthTxt = year + "년 " + month +"월";

        this.binding.txtSelectMonth.setText(monthTxt);

        this.binding.imgLeft.setVisibility(View.GONE);
        this.binding.imgRight.setVisibility(View.GONE);

        Calendar nowDate = Calendar.getInstance();
        int nowDateYear = nowDate.get(Calendar.YEAR);
        int nowDateMonth = nowDate.get(Calendar.MONTH) - 1;

        int calYear = this.calendar.get(Calendar.YEAR);
        int calMonth = this.calendar.get(Calendar.MONTH) - 1;

        if (nowDateYear > calYear) {
            this.binding.imgLeft.setVisibility(View.VISIBLE);
            this.binding.imgRight.setVisibility(View.VISIBLE);
        }
        else {
            if (nowDateMonth > calMonth) {
                this.binding.imgLeft.setVisibility(View.VISIBLE);
                this.binding.imgRight.setVisibility(View.VISIBLE);
            }
            else {
                this.binding.imgLeft.setVisibility(View.VISIBLE);
                this.binding.imgRight.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window animation is set here, after the dialog window exists.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
    }

    /**
     * The refresh and network callbacks from BaseDlgFragment are left empty; this dialog issues no
     * requests.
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
