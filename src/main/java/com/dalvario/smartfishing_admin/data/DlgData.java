/*
 * Mutable holder of dialog values in public fields, including a nested NetworkData, with int codes
 * CONFIRM 1 and CANCEL 2 in DLG_SELECT.
 */
package com.dalvario.smartfishing_admin.data;

public class DlgData {
    public interface DLG_SELECT {
        int CONFIRM = 1;    // 확인 클릭
        int CANCEL = 2;     // 취소 클릭
    }
    /**
     * Declares no constants, so it offers no codes for dlgType.
     */
    public interface DLG_TYPE {

    }

    public int dlgType;
    public int dlgBtnType;
    public int dlgPos;
    public String dlgOptionValue;
    public String dlgFilePath;
    public String dlgReason;

    public String dlgOption1Value;
    public String dlgDate;
    public NetworkData dlgData;
    public String dlgOption2Value;
    public String dlgOption3Value;
    public String dlgOption4Value;
    public String time;
}
