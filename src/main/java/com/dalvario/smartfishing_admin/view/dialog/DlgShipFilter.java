/*
 * Shows a full-screen filter dialog with three groups of selectable chips for fishing type,
 * location and fish species, and sends the chosen values back through a DialogListener. The
 * options come from comma-separated strings held by FishingManager. The previous selection arrives
 * as pipe-separated strings and preselects matching chips. filterMake builds three parallel lists
 * of NetworkData, with a "전체" (all) entry first in each. init turns each list into a Chip array at
 * the same indices, so code can address "전체" as index 0 and the real options as indices 1 onward.
 * Tapping a chip runs chipCheck and btnCheck, which keep each group's "전체" chip consistent and
 * enable confirm only when every group has a selection.
 */
package com.dalvario.smartfishing_admin.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.material.chip.Chip;
import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseDlgFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.DlgShipFilterBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DlgShipFilter extends BaseDlgFragment {

    private DlgShipFilterBinding binding;

    /**
     * May stay null, in which case confirming only dismisses the dialog.
     */
    private DialogListener dlgListener;

    /**
     * Rebuilt from scratch on each filterMake call; entry 0 is always the "전체" item, which the
     * chip loops and chipCheck depend on.
     */
    private ArrayList<NetworkData> fishingTypeList;
    private ArrayList<NetworkData> locationList;
    private ArrayList<NetworkData> fishSpeciesList;
    /**
     * Chips held at the same index as their entries in the three lists above, which fixes each
     * array's length once filterMake has run.
     */
    private Chip[] chip1Arr;
    private Chip[] chip2Arr;
    private Chip[] chip3Arr;

    /**
     * Pipe-separated titles from an earlier confirm; a value TextUtil.isNull accepts means no
     * restriction, so "전체" starts selected.
     */
    private String fishSpeciesData;
    private String fishingTypeData;
    private String locationData;

    /**
     * Must be called before the dialog's view is created, because onCreateView runs init, which
     * reads these values straight away.
     */
    public void setDialogSetting(DialogListener dialogListener, String fishSpeciesData, String fishType, String location) {
        this.dlgListener = dialogListener;
        this.fishSpeciesData = fishSpeciesData;
        this.fishingTypeData = fishType;
        this.locationData = location;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DlgShipFilterBinding.inflate(inflater, container, false);
        // ADJUST_RESIZE resizes the dialog window when the soft keyboard opens instead of letting
        // the keyboard cover it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Runs after binding is assigned, because init attaches listeners and chips to views in
        // binding.
        init();

        return binding.getRoot();
    }

    /**
     * Builds the three option lists by splitting each FishingManager value on commas and marking
     * an item selected when its exact title appears in the saved pipe-separated selection. The
     * results are read by init.
     */
    private void filterMake() {

        String typeConts = FishingManager.getContsValue("fishing_type");
        String locationConts = FishingManager.getContsValue("location");
        String fishSpeciesConts1 = FishingManager.getContsValue("fish_species1");
        String fishSpeciesConts2 = FishingManager.getContsValue("fish_species2");
        String fishSpeciesConts3 = FishingManager.getContsValue("fish_species3");

        // These stay null when nothing was saved, so the contains checks below are skipped and no
        // option starts selected.
        List<String> selTypeList = null;
        List<String> selLocationList = null;
        List<String> selSpeciesList = null;

        // The pipe is escaped because split takes a regular expression, where a bare "|" is
        // alternation and would split between every character.
        if (!TextUtil.isNull(fishingTypeData)) selTypeList = Arrays.asList(fishingTypeData.split("\\|"));
        if (!TextUtil.isNull(locationData)) selLocationList = Arrays.asList(locationData.split("\\|"));
        if (!TextUtil.isNull(fishSpeciesData)) selSpeciesList = Arrays.asList(fishSpeciesData.split("\\|"));

        fishingTypeList = new ArrayList<>();
        locationList = new ArrayList<>();
        fishSpeciesList = new ArrayList<>();

        // 선종
        NetworkData type0 = new NetworkData();
        type0.title = "전체";
        if (TextUtil.isNull(fishingTypeData)) type0.isSelect = true;
        fishingTypeList.add(type0);

        // 자료가 있으면 등록하기
        if (!TextUtil.isNull(typeConts)) {

            // No trimming is done, so "A, B" yields " B", which does not match a saved "B".
            String[] typeArr = typeConts.split(",");

            if (typeArr.length > 0) {
                for (String value : typeArr) {
                    NetworkData item = new NetworkData();
                    item.title = value;
                    // Example: saved "A|C" with options "A,B,C" gives chips 전체 off, A on, B off, C
                    // on; confirming unchanged sends "A|C" again.
                    if (selTypeList != null && selTypeList.contains(value)) item.isSelect = true;
                    fishingTypeList.add(item);
                }
            }
        }


        // 권역
        NetworkData location0 = new NetworkData();
        location0.title = "전체";
        if (TextUtil.isNull(locationData)) location0.isSelect = true;
        locationList.add(location0);

        // 자료가 있으면 등록하기
        if (!TextUtil.isNull(locationConts)) {

            String[] locationArr = locationConts.split(",");

            if (locationArr.length > 0) {
                for (String value : locationArr) {
                    NetworkData item = new NetworkData();
                    item.title = value;
                    if (selLocationList != null && selLocationList.contains(value)) item.isSelect = true;
                    locationList.add(item);
                }
            }
        }

        // 어종

        NetworkData speciesList = new NetworkData();
        speciesList.title = "전체";
        if (TextUtil.isNull(fishSpeciesData)) speciesList.isSelect = true;
        fishSpeciesList.add(speciesList);

        // The three species keys feed one list in order. A title present under more than one key
        // gets a chip for each occurrence, and if it is selected both chips contribute the title
        // on confirm.
        if (!TextUtil.isNull(fishSpeciesConts1)) {

            String[] fishSpecies1 = fishSpeciesConts1.split(",");

            if (fishSpecies1.length > 0) {
                for (String value : fishSpecies1) {
                    NetworkData item = new NetworkData();
                    item.title = value;
                    if (selSpeciesList != null && selSpeciesList.contains(value)) item.isSelect = true;
                    fishSpeciesList.add(item);
                }
            }
        }

        if (!TextUtil.isNull(fishSpeciesConts2)) {

            String[] fishSpecies2 = fishSpeciesConts2.split(",");

            if (fishSpecies2.length > 0) {
                for (String value : fishSpecies2) {
                    NetworkData item = new NetworkData();
                    item.title = value;
                    if (selSpeciesList != null && selSpeciesList.contains(value)) item.isSelect = true;
                    fishSpeciesList.add(item);
                }
            }
        }

        if (!TextUtil.isNull(fishSpeciesConts3)) {

            String[] fishSpeciesArr3 = fishSpeciesConts3.split(",");
            if (fishSpeciesArr3.length > 0) {
                for (String value : fishSpeciesArr3) {
                    NetworkData item = new NetworkData();
                    item.title = value;
                    if (selSpeciesList != null && selSpeciesList.contains(value)) item.isSelect = true;
                    fishSpeciesList.add(item);
                }
            }
        }

    }

    /**
     * Order matters here: filterMake must fill the lists before the chip arrays are sized, and
     * every chip must exist before the first btnCheck call reads the arrays.
     */
    public void init() {

        filterMake();

        chip1Arr = new Chip[fishingTypeList.size()];
        chip2Arr = new Chip[locationList.size()];
        chip3Arr = new Chip[fishSpeciesList.size()];

        // 적용 버튼
        binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> selType = new ArrayList<>();
                ArrayList<String> selLocation = new ArrayList<>();
                ArrayList<String> selSpecies = new ArrayList<>();

                // Selected "전체" chips are skipped, so a group left on "전체" sends an empty string.
                // That value makes "전체" preselected when it is passed back in, as long as
                // TextUtil.isNull accepts it.
                for (Chip chip : chip1Arr) {
                    if (chip.isSelected()) {
                        String text = chip.getText().toString();

                        if (!text.equals("전체")) selType.add(text);
                    }
                }

                for (Chip chip : chip2Arr) {
                    if (chip.isSelected()) {
                        String text = chip.getText().toString();

                        if (!text.equals("전체")) selLocation.add(text);
                    }
                }

                for (Chip chip : chip3Arr) {
                    if (chip.isSelected()) {
                        String text = chip.getText().toString();

                        if (!text.equals("전체")) selSpecies.add(text);
                    }
                }

                // The dialog closes before the listener is told, and chip state has already been
                // copied into the three lists above.
                dismiss();

                DlgData dlgData = new DlgData();
                dlgData.dlgOption1Value = TextUtils.join("|", selType);
                dlgData.dlgOption2Value = TextUtils.join("|", selLocation);
                dlgData.dlgOption3Value = TextUtils.join("|", selSpecies);
                // 1 marks the confirm button to the receiver of dlgData.
                dlgData.dlgBtnType = 1;

                if (dlgListener != null) dlgListener.onSendDlgData(dlgData);
            }
        });

        // 바깥 클릭 시 닫기
        binding.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the background closes the dialog without calling the listener, so the
                // caller keeps its earlier filter.
                dismiss();
            }
        });

        // 선종
        for (int i=0; i<fishingTypeList.size(); i++) {
            NetworkData item = fishingTypeList.get(i);
            // Inflated with no parent, so the chip's layout parameters come from the chip group's
            // addView below.
            Chip rowChip = (Chip) baseActivity.getLayoutInflater().inflate(R.layout.item_common_chip, null, false);
            rowChip.setText(item.title);
            rowChip.setSelected(false);

            if (item.isSelect) rowChip.setSelected(true);

            rowChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String str = ((Chip) view).getText().toString();
                    // Tapping "전체" always leaves it selected, so it cannot be switched off
                    // directly. The other chips in the group are cleared by walking indices from
                    // 1.
                    if (str.equals("전체")) {
                        view.setSelected(true);
                        for (int i=1; i<chip1Arr.length; i++) {
                            Chip chip = chip1Arr[i];
                            chip.setSelected(false);
                        }

                    } else {
                        // A tap on an option toggles it, then chipCheck adjusts "전체" for the new
                        // state of the group.
                        view.setSelected(!view.isSelected());
                        chipCheck(1);
                    }

                    // Re-evaluated after every tap so confirm follows the current selection.
                    btnCheck();
                }
            });

            // Stored at index i so the chip lines up with fishingTypeList; index 0 is the "전체"
            // chip.
            chip1Arr[i] = rowChip;
            binding.chipFishType.addView(rowChip);
        }

        // 권역
        for (int i=0; i<locationList.size(); i++) {
            NetworkData item = locationList.get(i);
            Chip rowChip = (Chip) baseActivity.getLayoutInflater().inflate(R.layout.item_common_chip, null, false);
            rowChip.setText(item.title);
            rowChip.setSelected(false);

            if (item.isSelect) rowChip.setSelected(true);

            rowChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String str = ((Chip) view).getText().toString();
                    if (str.equals("전체")) {
                        view.setSelected(true);
                        for (int i=1; i<chip2Arr.length; i++) {
                            Chip chip = chip2Arr[i];
                            chip.setSelected(false);
                        }

                    } else {
                        view.setSelected(!view.isSelected());
                        chipCheck(2);
                    }

                    btnCheck();
                }
            });

            chip2Arr[i] = rowChip;
            binding.chipFishLocation.addView(rowChip);
        }

        // 어종
        for (int i=0; i<fishSpeciesList.size(); i++) {
            NetworkData item = fishSpeciesList.get(i);
            Chip rowChip = (Chip) baseActivity.getLayoutInflater().inflate(R.layout.item_common_chip, null, false);
            rowChip.setText(item.title);
            rowChip.setSelected(false);

            if (item.isSelect) rowChip.setSelected(true);

            rowChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String str = ((Chip) view).getText().toString();
                    if (str.equals("전체")) {
                        view.setSelected(true);
                        for (int i=1; i<chip3Arr.length; i++) {
                            Chip chip = chip3Arr[i];
                            chip.setSelected(false);
                        }

                    } else {
                        view.setSelected(!view.isSelected());
                        chipCheck(3);
                    }

                    btnCheck();
                }
            });

            chip3Arr[i] = rowChip;
            binding.chipFishSpecies.addView(rowChip);
        }

        // Sets the confirm button's initial state. If a saved value matches no option, that group
        // starts with nothing selected, even "전체", and confirm stays disabled until the user picks
        // one.
        btnCheck();
    }

    /**
     * Disables confirm first, then re-enables it only if each of the three groups has at least one
     * selected chip, "전체" included. Each loop stops at the first selected chip.
     */
    private void btnCheck() {

        binding.txtConfirm.setEnabled(false);

        boolean isChip1Selected = false;
        boolean isChip2Selected = false;
        boolean isChip3Selected = false;

        for (Chip chip : chip1Arr) {
            if (chip.isSelected() && !isChip1Selected) {
                isChip1Selected = true;
                break;
            }
        }

        for (Chip chip : chip2Arr) {
            if (chip.isSelected() && !isChip2Selected) {
                isChip2Selected = true;
                break;
            }
        }

        for (Chip chip : chip3Arr) {
            if (chip.isSelected() && !isChip3Selected) {
                isChip3Selected = true;
                break;
            }
        }

        if (isChip1Selected && isChip2Selected && isChip3Selected){
            binding.txtConfirm.setEnabled(true);
        }
    }

    /**
     * Keeps a group's "전체" chip consistent after an option is tapped. Example: with options A, B
     * and C, selecting the third one makes all selected, so the group collapses to "전체" alone. Any
     * type other than 1, 2 or 3 does nothing.
     */
    public void chipCheck(int type) {

        Chip[] chipArr = null;

        if (type == 1) chipArr = chip1Arr;
        else if (type == 2) chipArr = chip2Arr;
        else if (type == 3) chipArr = chip3Arr;

        if (chipArr != null) {

            boolean isAllSelected = true;

            for (int i=1; i<chipArr.length; i++) {
                Chip chip = chipArr[i];
                if (!chip.isSelected()) {
                    isAllSelected = false;
                    break;
                }
            }

            if (isAllSelected) {
                chipArr[0].setSelected(true);
                for (int i=1; i<chipArr.length; i++) {
                    Chip chip = chipArr[i];
                    chip.setSelected(false);
                }

            } else {
                // A partial selection clears "전체". If the tap removed the last selected option,
                // the group then has nothing selected and btnCheck disables confirm.
                chipArr[0].setSelected(false);
            }
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here because the dialog's window is available once the activity has been created.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
    }

    /**
     * Empty overrides required by BaseDlgFragment; this dialog makes no network calls.
     */
    @Override
    public void uiRefresh() {

    }

    @Override
    public void dataUpdate() {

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
