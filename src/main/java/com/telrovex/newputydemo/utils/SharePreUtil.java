/*
 * Stores a printer name and address in one private preferences file. The file is reached through
 * the application singleton, so callers need no Context. An address that was never saved reads
 * back as the empty string.
 */
package com.telrovex.newputydemo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrovex.newputydemo.MyApplication;

/**
 * Keeps the last connected printer, so that the home screen can reconnect on the next start.
 */
public class SharePreUtil {

    private static final String NAME = "printer";
    private static final String BLUETOOTH_NAME = "bluetooth_name";
    private static final String BLUETOOTH_ADRESS = "bluetooth_adress";

    private static SharedPreferences getPreferences() {
        return MyApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getBluetoothAdress() {
        return getPreferences().getString(BLUETOOTH_ADRESS, "");
    }

    public static void setBluetoothName(String name) {
        // apply changes the in-memory values at once and writes to disk in the background, so a
        // read straight after a set already sees the new value.
        getPreferences().edit().putString(BLUETOOTH_NAME, name).apply();
    }

    public static void setBluetoothAdress(String adress) {
        getPreferences().edit().putString(BLUETOOTH_ADRESS, adress).apply();
    }
}
