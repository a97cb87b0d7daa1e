/*
 * Shows a month calendar in a seven-column grid where the user picks one day and applies it. init
 * wires the buttons and the day adapter, then dataUpdate sends request 38. Its result in
 * onNetworkEnd stores reserveDateList, calls calendarSetting to rebuild dayList for the shown
 * month, and then calls selectDate() to find the picked cell and relabel the apply button. The
 * arrow buttons move the shared calendar by one month and rebuild the grid the same way.
 * setDialogSetting has to run before the result arrives, because the rebuild reads the selectDate
 * string to preselect a day.
 */
package com.dalvario.smartfishing_admin.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseDlgFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.DlgEmbarkationDateSelectBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.utils.TimeUtil;
import com.dalvario.smartfishing_admin.view.adapter.EmbarkationCalDayAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class DlgEmbarkationDateSelect extends BaseDlgFragment {
	private DlgEmbarkationDateSelectBinding binding;


    /**
     * Grid cells in adapter order: one blank cell for each weekday before the 1st, then one cell
     * per day. The whole list is rebuilt on every calendarSetting, and click positions index into
     * it directly.
     */
    private ArrayList<NetworkData> dayList;
    /**
     * Stays null until the first calendarSetting, so the arrow buttons do nothing until request 38
     * has returned. After that it is always pinned to day 1 of the shown month.
     */
    private Calendar calendar;
    /**
     * Comes from the request 38 result and is used only to set isReservation on the matching day
     * cells.
     */
    private ArrayList<NetworkData> reserveDateList;
    private EmbarkationCalDayAdapter embarkationCalDayAdapter;

    private DialogListener dlgListener;
    /**
     * Day to preselect, as a yyyy-MM-dd string. When it is null, today is preselected instead. An
     * empty string preselects nothing.
     */
    private String selectDate;
    public void setDialogSetting(DialogListener _dlgListener, String _selectDate) {
        dlgListener = _dlgListener;
        selectDate = _selectDate;
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.TransTheme);		
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	binding = DlgEmbarkationDateSelectBinding.inflate(inflater, container, false);
    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


         init();

        return binding.getRoot();
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.txtTitle.setText("날짜 선택");
        binding.viewTitle.imgClose.setVisibility(View.VISIBLE);
        binding.viewTitle.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        embarkationCalDayAdapter = new EmbarkationCalDayAdapter(getActivity());
        embarkationCalDayAdapter.setParentAct(baseActivity);
        embarkationCalDayAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {
                // Toggle rule: tapping the selected cell clears it and leaves no selection. Any
                // other tap clears every cell before marking the tapped one, so at most one cell
                // is ever selected.
                if(dayList.get(position).isSelect == true) {
                    dayList.get(position).isSelect = false;
                } else {
                    for(NetworkData data : dayList) {
                        data.isSelect = false;
                    }
                    dayList.get(position).isSelect = true;
                }
                embarkationCalDayAdapter.setArrayList(dayList);
                embarkationCalDayAdapter.notifyDataSetChanged();
                // Recomputes selectData and the apply button after every toggle, so the label
                // follows the grid.
                selectDate();
            }

            @Override
            public void onAdapterItemClick(View view, Object item) {

            }

            @Override
            public void onAdapterItemLongClick(View view, int position) {

            }
        });
        // Seven columns make each row a week whose first column is Calendar.SUNDAY, because
        // DAY_OF_WEEK runs from 1 (Sunday) to 7.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7);
        binding.listCal.setLayoutManager(gridLayoutManager);
        binding.listCal.setAdapter(embarkationCalDayAdapter);
        binding.listCal.setNestedScrollingEnabled(false);

        binding.imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(calendar == null)
                    return;


                // Moving back from January lands in December of the previous year, because
                // Calendar.add carries into YEAR. The rebuild then resets the selection from the
                // selectDate string, which is why selectDate() runs again.
                calendar.add(Calendar.MONTH, -1);
                calendarSetting();
                selectDate();
            }
        });
        binding.imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(calendar == null)
                    return;

                calendar.add(Calendar.MONTH, 1);
                calendarSetting();
                selectDate();
            }
        });

        binding.txtDateSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectData is null whenever no cell is selected. The button is also disabled
                // then, and this guard covers any tap that still gets through.
                if(selectData == null) return;
                dismiss();
                DlgData dlgData = new DlgData();
                dlgData.dlgData = selectData;
                dlgData.dlgBtnType = 1;
                if(dlgListener != null) {
                    dlgListener.onSendDlgData(dlgData);
                }
            }
        });

        dataUpdate();
    }

    /**
     * The first selected cell in dayList, or null. Only selectDate() sets it, and the apply button
     * reads it.
     */
    NetworkData selectData = null;
    /**
     * Needs dayList to be built, so it is only called after calendarSetting. The button is first
     * reset to disabled with the default label, and it is enabled with the day's dateStr only when
     * a selected cell is found.
     */
    private void selectDate() {
        selectData = null;
        for(NetworkData data : dayList) {
            if(data.isSelect == true) {
                selectData = data;
                break;
            }
        }

        binding.txtDateSelect.setEnabled(false);
        binding.txtDateSelect.setText("적용하기");
        if(selectData != null) {
            binding.txtDateSelect.setEnabled(true);
            binding.txtDateSelect.setText(selectData.dateStr+" 적용");
        }

    }

    public void calendarSetting() {
        if(this.calendar == null) {
            this.calendar = Calendar.getInstance();
        }

        // Setting day 1 makes the DAY_OF_WEEK read below return the weekday of the month's first
        // day.
        this.calendar.set(Calendar.DAY_OF_MONTH, 1);
        this.calendar.set(Calendar.HOUR, 0);
        this.calendar.set(Calendar.MINUTE, 0);
        this.calendar.set(Calendar.SECOND, 0);
        // Example: a month that starts on a Wednesday gives week 4, so the loop below adds three
        // blank cells.
        int week = calendar.get(Calendar.DAY_OF_WEEK);

        if(dayList != null)
            dayList = null;

        dayList = new ArrayList<>();
        // Empty cells before the first day of the month
        for (int i = 1; i < week; i++) {
            // Blank cells leave date and dateStr unset, so they can never match the selectDate
            // string, today or a reserved date.
            NetworkData data = new NetworkData();
            data.day = "";
            data.mul = "";
            dayList.add(data);
        }
        // getActualMaximum gives the real length of the shown month, from 28 to 31 days.
        for (int i = 0; i < this.calendar.getActualMaximum(Calendar.DATE); i++) {
            String sYear = (this.calendar.get(Calendar.YEAR)+"");
            int nom = calendar.get(Calendar.MONTH)+1;
            String sMonth = String.valueOf(nom);
            // Zero padding makes month 3 and day 5 become "03" and "05". The result, such as
            // YYYY-03-05, then compares equal to yyyy-MM-dd strings.
            if(nom < 10)
                sMonth = "0"+sMonth;

            String sDay = String.valueOf(i + 1);
            if((i+1) < 10)
                sDay = "0"+sDay;


            String date = sYear+"-"+sMonth+"-"+sDay;
            String dateStr = sYear+"년 "+sMonth+"월 "+ sDay+"일";

            NetworkData data = new NetworkData();
            data.date = date;
            data.mul = "";
            data.dateStr = dateStr;
            data.day = (i+1)+"";
            data.isSelect = false;
            data.isReservation = false;

            // A cell that matches the selectDate string is selected and skips both branches below.
            // Any other cell can be selected as today only when selectDate is null. It is flagged
            // as reserved when any entry in reserveDateList has an equal date.
            if(!TextUtil.isNull(selectDate) && date.equals(selectDate)) {
                data.isSelect = true;
            } else {
                // Today is found by formatting the current time with the same yyyy-MM-dd pattern
                // that built date, so the two strings compare equal.
                if(selectDate == null && !TextUtil.isNull(data.date) && data.date.equals(TimeUtil.calToDateString(Calendar.getInstance(), "yyyy-MM-dd"))) {
                    data.isSelect = true;
                }

                if(reserveDateList != null && reserveDateList.size() > 0) {
                    for(NetworkData reserveDate : reserveDateList) {
                        if(reserveDate.date.equals(data.date)) {
                            data.isReservation = true;
                            break;
                        }
                    }
                }
            }
            dayList.add(data);
        }
        embarkationCalDayAdapter.setArrayList(dayList);
        embarkationCalDayAdapter.notifyDataSetChanged();

        // The header shows the month without padding, while the cell dates use two digits.
        int nom = calendar.get(Calendar.MONTH)+1;
        String txt = this.calendar.get(Calendar.YEAR)+"년 "+nom+"월";
        binding.txtSelectMonth.setText(txt);

        binding.imgLeft.setVisibility(View.GONE);
        binding.imgRight.setVisibility(View.GONE);
        Calendar todayCalendar = Calendar.getInstance();
        int todayYear = todayCalendar.get(Calendar.YEAR);
        int todayMonth = todayCalendar.get(Calendar.MONTH);
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH);
        binding.imgLeft.setVisibility(View.VISIBLE);
        binding.imgRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void dataUpdate() {
        NetworkData networkData = new NetworkData();
        networkData.func_type = "reservation_date_list";
        // The request code 38 is what onNetworkEnd matches. That response is what first builds the
        // calendar.
        callRetrofit.boarding_master(38, networkData);
    }

	@Override
	public void onActivityCreated(Bundle arg0) {
		super.onActivityCreated(arg0);
		getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
	}
    @Override
    public void uiRefresh() {

    }
    @Override
    public void onNetworkStart(int ret) {

    }
    @Override
    public void onNetworkEnd(int ret, NetworkJson data) {
        // Every request 38 result replaces the reserved dates and rebuilds the grid. The selection
        // is reset from the selectDate string, so a tapped day that was not yet applied is not
        // kept.
        if(ret == 38) {
            reserveDateList = null;
            reserveDateList = data.list;

            calendarSetting();
            selectDate();
        }
    }
    @Override
    public void onNetworkFail(int ret, NetworkJson data) {

    }

}
