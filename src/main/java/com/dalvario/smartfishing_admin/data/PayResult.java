/*
 * Serializable holder made only of public String fields, so every value, amounts such as priceVal
 * and sumVal included, is text and starts null; none is derived from another here.
 */
package com.dalvario.smartfishing_admin.data;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field list changes the computed stream id.
 */
public class PayResult implements Serializable {
    public String actionCode;
    public String approvalNo;
    public String approvalDate;
    public String kindVal;
    public String cardNo;
    public String regNo;
    public String orgNo;
    public String monthVal;
    public String priceVal;
    public String vatVal;
    public String serviceVal;
    public String sumVal;
    public String issuerName;
    public String acquirerName;
    public String message1;
    public String message2;
    public String message3;
    public String message4;
    public String inputTag1;
    public String orgCeoName;
    public String orgRegName;
    public String orgTel;
    public String orgAddress;
    public String cancelReason;
    public String cancelApprovalNo;
    public String cancelApprovalDate;
    public String tid;
}
