/*
 * Lets the user choose a date range, either through a preset tab or by picking each date, and
 * returns it to the caller. setDialogSetting seeds the listener, the range and the selected tab.
 * init shows those values, wires the three tabs, the two date fields and the select button, then
 * highlights the current tab through tabRefresh. The tabs recompute both dates from today, while
 * the date fields open a DlgDateSelect and switch the option to 3. The select button closes the
 * dialog and sends start_date, end_date and periodOption inside a NetworkData with dlgBtnType 1.
 */
package com.dalvario.smartfishing_admin.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseDlgFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.DlgPeriodSelectBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.TimeUtil;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// 기간 선택
public class DlgPeriodSelect extends BaseDlgFragment
{
    private DlgPeriodSelectBinding binding;
    private DialogListener dlgListener;

    /**
     * Decides which tab tabRefresh highlights; a value other than 1, 2 or 3 leaves all three
     * unselected.
     */
    private int periodOption = 1;   // 1 : 1개월, 2 : 3개월, 3 : 직접입력
    /**
     * The tabs set these as yyyy-MM-dd strings, while a picked date is stored as the picker
     * returns it. Each is also passed to the picker as its starting value.
     */
    private String startDate;
    private String endDate;


    /**
     * Must be called before the dialog is shown. init writes these dates into the fields, and the
     * select button calls the listener without a null check. Null dates leave the fields empty
     * until a tab or a picker sets them.
     */
    public void setDialogSetting(DialogListener dlgListener, String startDate, String endDate, int periodOption)
    {
        this.dlgListener = dlgListener;
        this.periodOption = periodOption;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DlgPeriodSelectBinding.inflate(inflater, container, false);

        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception, if the view is created again for the same instance; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();
        return binding.getRoot();
    }

    @Override
    public void init()
    {
        // Tapping outside the content closes the dialog without sending a result, and so does the
        // close icon below.
        binding.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.viewTitle.txtTitle.setText("기간 선택");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.imgClose.setVisibility(View.VISIBLE);
        binding.viewTitle.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Tab 1 sets the end to today and the start to one month earlier, writes both to the
        // fields, then redraws the tabs.
        binding.txtPeriodTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                periodOption = 1;

                endDate = TimeUtil.calToDateString(Calendar.getInstance(), "yyyy-MM-dd");

                Calendar cal = Calendar.getInstance();
                // Calendar.add clamps the day when the earlier month is shorter. For example, from
                // the 31st of a month that follows a 30-day month, the start lands on the 30th.
                cal.add(Calendar.MONTH,  -1);
                startDate = TimeUtil.calToDateString(cal, "yyyy-MM-dd");

                binding.txtStartDate.setText(startDate);
                binding.txtEndDate.setText(endDate);

                tabRefresh();
            }
        });

        binding.txtPeriodTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                periodOption = 2;

                endDate = TimeUtil.calToDateString(Calendar.getInstance(), "yyyy-MM-dd");

                Calendar cal = Calendar.getInstance();
                // Works like tab 1 but goes three months back, with the day clamped the same way
                // when the target month is shorter.
                cal.add(Calendar.MONTH,  -3);
                startDate = TimeUtil.calToDateString(cal, "yyyy-MM-dd");

                binding.txtStartDate.setText(startDate);
                binding.txtEndDate.setText(endDate);

                tabRefresh();
            }
        });

        // Tab 3 also resets the range to the last month, the same dates tab 1 gives. It differs
        // only in setting periodOption to 3, after which the user edits the dates through the
        // fields.
        binding.txtPeriodTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                periodOption = 3;

                endDate = TimeUtil.calToDateString(Calendar.getInstance(), "yyyy-MM-dd");

                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.MONTH,  -1);
                startDate = TimeUtil.calToDateString(cal, "yyyy-MM-dd");

                binding.txtStartDate.setText(startDate);
                binding.txtEndDate.setText(endDate);

                tabRefresh();
            }
        });

        // Opens a DlgDateSelect seeded with the current startDate. Nothing changes unless the
        // picker returns dlgBtnType 1.
        binding.txtStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DlgDateSelect dlgDateSelect = new DlgDateSelect();
                dlgDateSelect.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        // A null result from the picker is ignored, and the current start date
                        // stays.
                        if(dlgData == null) return;

                        // The picked date arrives in dlgData.dlgData.date. It is shown and stored,
                        // and a hand-picked date turns the choice into a custom range.
                        if(dlgData.dlgBtnType == 1) {
                            binding.txtStartDate.setText(dlgData.dlgData.date);
                            startDate = dlgData.dlgData.date;

                            // tabRefresh runs only when the option actually changes; if it is
                            // already 3, that tab is highlighted.
                            if(periodOption != 3) {
                                periodOption = 3;

                                tabRefresh();
                            }
                        }
                    }
                }, startDate);

                // The start picker and the end picker are shown with the same tag.
                baseActivity.dialogShow(dlgDateSelect, "DLG_DATE_SELECT");
            }
        });

        // Works like the start-date field: the picker opens on endDate, and a confirmed pick
        // updates endDate and switches to option 3.
        binding.txtEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DlgDateSelect dlgDateSelect = new DlgDateSelect();
                dlgDateSelect.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if(dlgData == null) return;

                        if(dlgData.dlgBtnType == 1) {
                            binding.txtEndDate.setText(dlgData.dlgData.date);
                            endDate = dlgData.dlgData.date;

                            if(periodOption != 3) {
                                periodOption = 3;

                                tabRefresh();
                            }
                        }
                    }
                }, endDate);

                baseActivity.dialogShow(dlgDateSelect, "DLG_DATE_SELECT");
            }
        });

        binding.txtSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Closes first, then packs the current range and option into a NetworkData, which
                // is sent as dlgData with dlgBtnType 1.
                dismiss();

                NetworkData networkData = new NetworkData();
                networkData.start_date = startDate;
                networkData.end_date = endDate;
                networkData.periodOption = periodOption;

                DlgData dlgData = new DlgData();
                dlgData.dlgData = networkData;
                dlgData.dlgBtnType = 1;

                dlgListener.onSendDlgData(dlgData);
            }
        });

        // The initial state comes from setDialogSetting, not from today's date; the dates are
        // recomputed only when a tab is tapped.
        binding.txtStartDate.setText(startDate);
        binding.txtEndDate.setText(endDate);

        // Highlights the tab matching the periodOption passed in by setDialogSetting.
        tabRefresh();
    }

    /**
     * All three tabs are cleared first, so at most one stays selected afterwards.
     */
    private void tabRefresh()
    {
        binding.txtPeriodTab1.setSelected(false);
        binding.txtPeriodTab2.setSelected(false);
        binding.txtPeriodTab3.setSelected(false);

        if(periodOption == 1)
            binding.txtPeriodTab1.setSelected(true);
        else if(periodOption == 2)
            binding.txtPeriodTab2.setSelected(true);
        else if(periodOption == 3)
            binding.txtPeriodTab3.setSelected(true);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Unregistering in onDestroy pairs with the guarded register in onCreateView. The instance
        // stays subscribed while its view is recreated.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
    }

    @Subscribe
    public void onEvent(EventData e)
    {
    }

    /**
     * These base hooks and the network callbacks below stay empty. The dialog makes no request and
     * gets its data from setDialogSetting and the date pickers.
     */
    @Override
    public void uiRefresh() {

    }

    @Override
    public void dataUpdate() {

    }

    //=============================================================================================
    //    NETWORK
    //=============================================================================================

    @Override
    public void onNetworkStart(int resultCode)
    {
    }

    @Override
    public void onNetworkEnd(int resultCode, @NonNull NetworkJson resultJson)
    {
    }

    @Override
    public void onNetworkFail(int resultCode, @NonNull NetworkJson resultJson)
    {
    }
}
