package com.dalvario.smartfishing_admin.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {

    private int min, max;

    public InputFilterMinMax(int min, int max){
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max){
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try{
            // Checks the old text followed by the new input, not the text at the insertion point:
            // dest "5" plus "0" gives 50. null accepts the edit and "" rejects it.
            int input = Integer.parseInt(dest.toString() + source.toString());
            if(isInRange(min,max,input)){
                return null;
            }
        }catch (NumberFormatException nfe){}
        return "";
    }

    private boolean isInRange(int small, int large, int value){
        // The bounds may be given in either order.
        return large > small ? small <= value && value <= large : large <= value && value <= small;
    }
}
