/*
 * Replacement for the printer SDK (com.telrovex.sdk), which can't be had: the connection callbacks,
 * called on the main thread.
 */
package com.telrovex.sdk.callback;

import android.bluetooth.BluetoothDevice;

public interface PutySppCallbacksImp {

    void sppConnected(BluetoothDevice device);

    void sppDisconnected(BluetoothDevice device);
}
