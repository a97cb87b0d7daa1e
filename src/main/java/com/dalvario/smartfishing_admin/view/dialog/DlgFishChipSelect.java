/*
 * Shows one chip per option stored under key and returns the text of the chosen chip. init reads
 * the comma-separated options from FishingManager, sets the header texts for the keys bait,
 * fishing_technique and tide, and builds chips into chipArr. Chip taps keep at most one chip
 * selected, and btnCheck enables the confirm button only while one is selected. Confirm dismisses
 * the dialog and sends the chip text as dlgOptionValue with button type 1. setDialogSetting must
 * run before the view is created, because init calls key.equals.
 */
package com.dalvario.smartfishing_admin.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.material.chip.Chip;
import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseDlgFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.DlgFishChipBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.utils.TextUtil;

public class DlgFishChipSelect extends BaseDlgFragment {
	private DlgFishChipBinding binding;

    /**
     * Picks the option list and the header. Any key other than the three handled in init keeps the
     * layout's own header texts.
     */
    private String key;
    /**
     * Same length and order as chipValueArr, filled one chip per value in init.
     */
    private Chip chipArr[];
    private String chipValueArr[];
    private DialogListener dlgListener;

    public void setDialogSetting(DialogListener dlgListener, String key) {
        this.dlgListener = dlgListener;
        this.key = key;
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.TransTheme);		
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	binding = DlgFishChipBinding.inflate(inflater, container, false);
    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


         init();

        return binding.getRoot();
    }

    @Override
    public void init() {
        binding.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop keeps the text of the last selected chip. Taps leave at most one chip
                // selected, so that is the chosen chip. With no selection, selectValue stays empty
                // and the tap does nothing.
                String selectValue = "";
                for(Chip chip : chipArr) {
                    if(chip.isSelected()) {
                        selectValue = chip.getText().toString();
                    }
                }

                if(!TextUtil.isNull(selectValue)) {
                    dismiss();
                    DlgData dlgData = new DlgData();
                    dlgData.dlgOptionValue = selectValue;
                    dlgData.dlgBtnType = 1;
                    if(dlgListener != null) {
                        dlgListener.onSendDlgData(dlgData);
                    }
                }
            }
        });

        // chipValueArr is assigned only here from a comma-separated value; an empty value gives no chips.
        // For example, "a,b,c" gives three chips.
        String selectChipValue = FishingManager.getContsValue(key);
        if(!TextUtil.isNull(selectChipValue)) {
            chipValueArr = selectChipValue.split(",");
        } else {
            chipValueArr = new String[0];
        }
        chipArr = new Chip[chipValueArr.length];

        // bait and fishing_technique set both header texts. tide sets the main text and hides the
        // sub text.
        if(key.equals("bait")) {
            binding.txtChipValue.setText("미끼선택");
            binding.txtChipSubValue.setText("종류");
        } else if(key.equals("fishing_technique")) {
            binding.txtChipValue.setText("기법선택");
            binding.txtChipSubValue.setText("종류");
        } else if(key.equals("tide")) {
            binding.txtChipValue.setText("물때선택");
            binding.txtChipSubValue.setVisibility(View.GONE);
        }

        for(int i=0; i<chipValueArr.length; i++) {
            // Inflated with no parent, then attached to the chip group below once its text and
            // listener are set.
            Chip createChip = (Chip) baseActivity.getLayoutInflater().inflate(R.layout.item_common_chip, null, false);
            createChip.setText(chipValueArr[i]);
            createChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every chip and then selects the tapped one. Tapping a chip that is
                    // already selected leaves it selected rather than clearing it.
                    for(Chip chip : chipArr) {
                        chip.setSelected(false);
                    }
                    v.setSelected(true);
                    btnCheck();
                }
            });

            chipArr[i] = createChip;
            binding.chipGroupFishSpecies1.addView(createChip);
        }

        // Runs once after the chips are built, so confirm starts disabled unless a chip is already
        // selected.
        btnCheck();
    }

    /**
     * Disables confirm first, then enables it on the first selected chip found. With zero chips it
     * stays disabled.
     */
    private void btnCheck() {
        binding.txtConfirm.setEnabled(false);
        for(Chip chip : chipArr) {
            if(chip.isSelected() == true) {
                binding.txtConfirm.setEnabled(true);
                break;
            }
        }
    }

	@Override
	public void onActivityCreated(Bundle arg0) {
		super.onActivityCreated(arg0);
		getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
	}
    @Override
    public void dataUpdate() {

    }
    @Override
    public void uiRefresh() {

    }
    @Override
    public void onNetworkStart(int ret) {

    }
    @Override
    public void onNetworkEnd(int ret, NetworkJson data) {
    }
    @Override
    public void onNetworkFail(int ret, NetworkJson data) {

    }

}
