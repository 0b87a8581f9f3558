/*
 * Replacement for the printer SDK (com.telrovex.sdk), which can't be had: the scan and connect
 * callbacks, called on the main thread.
 */
package com.telrovex.sdk.callback;

import android.bluetooth.BluetoothDevice;

import com.feasycom.bean.BluetoothDeviceWrapper;

public interface DeviceFoundImp {

    void sppDeviceFound(BluetoothDeviceWrapper device, int rssi);

    void sppConnected(BluetoothDevice device);
}
