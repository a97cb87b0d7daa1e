/*
 * Holds a boolean result, int result_code and error_message plus a NetworkData payload as list,
 * data or ADDRESS_DATA.
 */
package com.dalvario.smartfishing_admin.data;

import java.util.ArrayList;

/** 네트워크 json 데이터 */
public class NetworkJson {
    public boolean result;
    public int result_code;
    public String error_message;

    public ArrayList<NetworkData> list;
    public NetworkData data;
    public NetworkData ADDRESS_DATA;

}
