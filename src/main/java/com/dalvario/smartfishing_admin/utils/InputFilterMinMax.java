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
            // Checks the text as it will read after the edit, with the new input in place of the selection:
            // dest "5" plus "0" gives 50. null accepts the edit and "" rejects it.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            int input = Integer.parseInt(result);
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
