/*
 * Shows three groups of selectable chips built from comma-separated species lists read through
 * FishingManager.getContsValue, and lets the user pick exactly one species across all groups. init
 * splits each list into a String array, then inflates one Chip per entry into the matching
 * ChipGroup. It keeps each chip in a parallel Chip array, so each Chip array matches its String
 * array in length and order. Every chip click clears all chips, selects the clicked one and
 * re-runs btnCheck, which enables the confirm button only while some chip is selected. Confirm
 * dismisses the dialog and hands the selected text to the DialogListener with dlgBtnType 1.
 */
package com.dalvario.smartfishing_admin.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;
import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseDlgFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.DlgFishSpeciesBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.view.adapter.CancelCheckAdapter;

/**
 * 품종 선택
 */
public class DlgFishSpecies extends BaseDlgFragment {

    private DlgFishSpeciesBinding binding;

    private DialogListener dlgListener;
    public void setDialogSetting(DialogListener dlgListener) {
        this.dlgListener = dlgListener;
    }

    private CancelCheckAdapter cancelCheckAdapter;

    /**
     * These start empty so that a missing list yields zero chips rather than a null array; the
     * Chip arrays below are sized from them.
     */
    private String[] fishSpecies1Arr = new String[0];
    private String[] fishSpecies2Arr = new String[0];
    private String[] fishSpecies3Arr = new String[0];

    /**
     * Parallel to the String arrays: chipNArr[i] shows fishSpeciesNArr[i]. initChip, btnCheck and
     * the confirm handler all walk these three arrays, so init must allocate them before any click
     * can arrive.
     */
    private Chip chip1Arr[];
    private Chip chip2Arr[];
    private Chip chip3Arr[];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so it applies to the dialog
        // window.
        setStyle(STYLE_NORMAL, R.style.TransTheme);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DlgFishSpeciesBinding.inflate(inflater, container, false);
        // ADJUST_RESIZE makes the dialog window resize rather than pan when the soft keyboard
        // appears.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();

        return binding.getRoot();
    }

    @Override
    public void init() {

        String fish_species1 = FishingManager.getContsValue("fish_species1");
        String fish_species2 = FishingManager.getContsValue("fish_species2");
        String fish_species3 = FishingManager.getContsValue("fish_species3");

        // split keeps empty entries between commas but drops trailing ones: "a,,b" gives three
        // entries and three chips, while "a,b," gives two.
        if (!TextUtil.isNull(fish_species1)) {
            fishSpecies1Arr = fish_species1.split(",");
        }
        if (!TextUtil.isNull(fish_species2)) {
            fishSpecies2Arr = fish_species2.split(",");
        }
        if (!TextUtil.isNull(fish_species3)) {
            fishSpecies3Arr = fish_species3.split(",");
        }

        chip1Arr = new Chip[fishSpecies1Arr.length];
        chip2Arr = new Chip[fishSpecies2Arr.length];
        chip3Arr = new Chip[fishSpecies3Arr.length];

        binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every chip click clears all chips before selecting one, so at most one chip is
                // selected here; the loops still run in group order, so a selection in group 3
                // would be read last. An empty chipStr leaves the dialog open without calling the
                // listener.
                String chipStr = "";
                for(Chip chip1 : chip1Arr) {
                    if (chip1.isSelected()) {
                        String text = chip1.getText().toString();
                        chipStr = text;
                    }
                }
                for(Chip chip2 : chip2Arr) {
                    if (chip2.isSelected()) {
                        String text = chip2.getText().toString();
                        chipStr = text;
                    }
                }
                for(Chip chip3 : chip3Arr) {
                    if (chip3.isSelected()) {
                        String text = chip3.getText().toString();
                        chipStr = text;
                    }
                }
                if(!TextUtil.isNull(chipStr)) {
                    // The dialog is dismissed before the listener runs, so the caller receives the
                    // value while the dialog is already closing.
                    dismiss();

                    DlgData data = new DlgData();
                    data.dlgOptionValue = chipStr;
                    data.dlgBtnType = 1;
                    if (dlgListener != null) dlgListener.onSendDlgData(data);
                }
            }
        });

        // Tapping the background closes the dialog without notifying the listener.
        binding.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        for (int i = 0 ; i < fishSpecies1Arr.length ; i++){
            // Each chip is inflated from a shared item layout with no parent; addView attaches it
            // to its group afterwards.
            final Chip chip = (Chip)baseActivity.getLayoutInflater().inflate(R.layout.item_common_chip, null, false);
            chip.setText(fishSpecies1Arr[i]);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every chip first gives single-choice behaviour across all three
                    // groups, not just within this one.
                    initChip();

                    v.setSelected(true);
                    btnCheck();
                }
            });
            chip1Arr[i] = chip;
            binding.chipGroupFishSpecies1.addView(chip);
        }


        for (int i = 0 ; i < fishSpecies2Arr.length ; i++){
            final Chip chip = (Chip)baseActivity.getLayoutInflater().inflate(R.layout.item_common_chip, null, false);
            chip.setText(fishSpecies2Arr[i]);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initChip();

                    v.setSelected(true);
                    btnCheck();
                }
            });
            chip2Arr[i] = chip;
            binding.chipGroupFishSpecies2.addView(chip);
        }


        for (int i = 0 ; i < fishSpecies3Arr.length ; i++){
            final Chip chip = (Chip)baseActivity.getLayoutInflater().inflate(R.layout.item_common_chip, null, false);
            chip.setText(fishSpecies3Arr[i]);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initChip();

                    v.setSelected(true);
                    btnCheck();
                }
            });
            chip3Arr[i] = chip;
            binding.chipGroupFishSpecies3.addView(chip);

        }

        // No chip is selected yet at this point, so the confirm button starts disabled.
        btnCheck();
    }

    /**
     * Deselects every chip in all three groups through setSelected, the same state that btnCheck
     * and the confirm handler read.
     */
    private void initChip(){
        for(Chip chip : chip1Arr){
            chip.setSelected(false);
        }
        for(Chip chip : chip2Arr){
            chip.setSelected(false);
        }
        for(Chip chip : chip3Arr){
            chip.setSelected(false);
        }
    }

    /**
     * Disables confirm first, then re-enables it only if a chip in any group is selected; when all
     * three lists are empty, the button stays disabled.
     */
    private void btnCheck() {

        binding.txtConfirm.setEnabled(false);
        boolean isCheck = false;

        for(Chip chip1 : chip1Arr){
            if(chip1.isSelected()){
                if(isCheck == false){
                    isCheck = true;
                }
            }
        }
        for(Chip chip2 : chip2Arr){
            if(chip2.isSelected()){
                if(isCheck == false){
                    isCheck = true;
                }
            }
        }
        for(Chip chip3 : chip3Arr){
            if(chip3.isSelected()){
                if(isCheck == false){
                    isCheck = true;
                }
            }
        }

        if(isCheck){
            binding.txtConfirm.setEnabled(true);
        }
    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The open and close animation is applied by editing the existing dialog window's layout
        // attributes once the dialog exists.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
    }

    @Override
    public void onNetworkStart(int requestId) {

    }

    @Override
    public void onNetworkEnd(int requestId, NetworkJson networkJson) {

    }

    @Override
    public void onNetworkFail(int requestId, NetworkJson networkJson) {

    }


}
