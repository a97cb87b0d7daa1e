/*
 * Shows read-only details of one product in a dialog: a line with the date and sailing hours, a
 * line with the fishing type and fish species, and the memo. setDialogSetting must supply the
 * NetworkData before the view is created, because init reads its fields to build the text. The
 * background and the close icon both just dismiss the dialog.
 */
package com.dalvario.smartfishing_admin.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseDlgFragment;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.DlgProductDetailBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class DlgProductDetail extends BaseDlgFragment
{
    private DlgProductDetailBinding binding;
    private DialogListener dlgListener;
    private NetworkData productInfo;


    /**
     * The product argument comes first here, unlike the other dialogs where the listener leads.
     */
    public void setDialogSetting(NetworkData productInfo, DialogListener dlgListener)
    {
        this.dlgListener = dlgListener;
        this.productInfo = productInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DlgProductDetailBinding.inflate(inflater, container, false);

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();
        return binding.getRoot();
    }

    @Override
    public void init()
    {
        // Tapping the background closes the dialog, the same as the close icon below.
        binding.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Builds the first line. For example date "D", start "S" and end "E" give "D S~E".
        String pro_date = productInfo.date + " " + productInfo.sailing_start_time + "~" + productInfo.sailing_end_time;
        // Any fishing_type other than "ABOARD", including an empty one, gets the second label.
        // fishing_type must be non-null for equals to be called on it.
        String sailingType = productInfo.fishing_type.equals("ABOARD") ? "[선상]" : "[갯바위]";

        // Collects up to two parts. Null or empty ones are skipped, so no stray commas appear in
        // the joined text.
        List<String> fishList = new ArrayList<>();
        if(!TextUtil.isNull(productInfo.fish_species)) {
            // fish_species is pipe-separated. Turning the pipes into commas lets it join with the
            // direct entry into one comma list; for example "A|B" becomes "A,B".
            String fishSpecies = productInfo.fish_species.replace("|", ",");
            fishList.add(fishSpecies);
        }

        // The direct entry is added unchanged after the listed species.
        if(!TextUtil.isNull(productInfo.fish_species_direct)) {
            String fishSpeciesDirect = productInfo.fish_species_direct;
            fishList.add(fishSpeciesDirect);
        }

        // The label has no space after it. With "A|B" and direct "C" the line reads "[선상]A,B,C",
        // and with neither it is only the bracketed label.
        String fishLine = sailingType + TextUtils.join(",", fishList);

        // A newline separates the date line from the species line within one text view.
        String pro_info = pro_date + "\n" + fishLine;
        binding.txtProductInfo.setText(pro_info);
        // The memo goes to its own view, apart from the two built lines.
        binding.txtProductMemo.setText(productInfo.memo);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Uses DialogAnimation2, the same window animation as the period and menu dialogs.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
    }

    /**
     * These base hooks and the network callbacks below stay empty, since all content comes from
     * productInfo.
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
