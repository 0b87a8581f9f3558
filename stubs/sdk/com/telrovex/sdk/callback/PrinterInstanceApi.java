/*
 * Replacement for the printer SDK (com.telrovex.sdk), which can't be had: the part of PrinterInstance
 * that the device list holds.
 */
package com.telrovex.sdk.callback;

public interface PrinterInstanceApi {

    boolean isBtEnabled();

    void startScan(int scanTimeMs);

    void setDeviceFoundImp(DeviceFoundImp deviceFoundImp);

    void closeConnection();

    void connect(String address);
}
