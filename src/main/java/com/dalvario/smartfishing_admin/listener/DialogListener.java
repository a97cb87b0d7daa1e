/*
 * Callback that receives a DlgData value sent back from a dialog.
 */
package com.dalvario.smartfishing_admin.listener;

import com.dalvario.smartfishing_admin.data.DlgData;

public interface DialogListener {
    public void onSendDlgData(DlgData data);
}
