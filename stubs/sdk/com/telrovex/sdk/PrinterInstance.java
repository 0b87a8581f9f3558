/*
 * Replacement for the printer SDK (com.telrovex.sdk), which can't be had. It finds printers and
 * talks to the connected one over Bluetooth SPP through android.bluetooth, and builds the ESC/POS
 * and CPCL commands that the app prints with. Commands that ESC/POS has no standard for (battery,
 * ribbon, printing and error status, shutdown, print parameters, storing a bitmap) are this
 * replacement's own: US (0x1F), a letter, then the value.
 */
package com.telrovex.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.feasycom.bean.BluetoothDeviceWrapper;
import com.telrovex.sdk.callback.DeviceFoundImp;
import com.telrovex.sdk.callback.PrinterInstanceApi;
import com.telrovex.sdk.callback.PutySppCallbacksImp;
import com.telrovex.sdk.utils.PAlign;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.UUID;

public class PrinterInstance implements PrinterInstanceApi {

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final Charset GBK = Charset.forName("GBK");
    /** How long a query waits for the first byte of the printer's reply. */
    private static final int REPLY_TIMEOUT_MS = 500;

    private static final byte DLE = 0x10, EOT = 0x04, ESC = 0x1B, FS = 0x1C, GS = 0x1D, US = 0x1F;
    private static final byte CODE128 = 0x49, QR_CODE = 0x66;

    private static PrinterInstance instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable stopScan = new Runnable() {
        @Override
        public void run() {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                adapter.cancelDiscovery();
            }
        }
    };
    private volatile PutySppCallbacksImp sppCallbacks;
    private volatile DeviceFoundImp deviceFoundImp;
    private BluetoothSocket socket;
    private BluetoothDevice device;
    private volatile OutputStream out;
    private volatile InputStream in;

    public static void init(Context context) {
        instance = new PrinterInstance(context.getApplicationContext());
    }

    public static PrinterInstance getInstance() {
        return instance;
    }

    private PrinterInstance(Context context) {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                BluetoothDevice found = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                DeviceFoundImp imp = deviceFoundImp;
                if (found != null && imp != null) {
                    imp.sppDeviceFound(new BluetoothDeviceWrapper(found),
                            intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE));
                }
            }
        }, new IntentFilter(BluetoothDevice.ACTION_FOUND));
    }

    public void setPutySppCallbacksImp(PutySppCallbacksImp callbacks) {
        sppCallbacks = callbacks;
    }

    @Override
    public void setDeviceFoundImp(DeviceFoundImp imp) {
        deviceFoundImp = imp;
    }

    @Override
    public boolean isBtEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Each device found reaches the DeviceFoundImp; the scan stops after scanTimeMs.
     */
    @Override
    public void startScan(int scanTimeMs) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        handler.removeCallbacks(stopScan);
        adapter.cancelDiscovery();
        adapter.startDiscovery();
        handler.postDelayed(stopScan, scanTimeMs);
    }

    /**
     * Connects off the main thread; the result comes back through the callbacks.
     */
    @Override
    public void connect(String address) {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        final BluetoothDevice target = adapter.getRemoteDevice(address);
        new Thread(new Runnable() {
            @Override
            public void run() {
                BluetoothSocket s = null;
                try {
                    adapter.cancelDiscovery();
                    s = target.createRfcommSocketToServiceRecord(SPP_UUID);
                    s.connect();
                    synchronized (PrinterInstance.this) {
                        socket = s;
                        device = target;
                        in = s.getInputStream();
                        out = s.getOutputStream();
                    }
                    notifyConnected(target);
                } catch (IOException e) {
                    closeQuietly(s);
                    notifyDisconnected(target);
                }
            }
        }).start();
    }

    @Override
    public void closeConnection() {
        BluetoothSocket s;
        BluetoothDevice d;
        synchronized (this) {
            s = socket;
            d = device;
            socket = null;
            device = null;
            in = null;
            out = null;
        }
        if (s != null) {
            closeQuietly(s);
            notifyDisconnected(d);
        }
    }

    private void notifyConnected(final BluetoothDevice connected) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                PutySppCallbacksImp callbacks = sppCallbacks;
                if (callbacks != null) {
                    callbacks.sppConnected(connected);
                }
                DeviceFoundImp imp = deviceFoundImp;
                if (imp != null) {
                    imp.sppConnected(connected);
                }
            }
        });
    }

    private void notifyDisconnected(final BluetoothDevice lost) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                PutySppCallbacksImp callbacks = sppCallbacks;
                if (callbacks != null) {
                    callbacks.sppDisconnected(lost);
                }
            }
        });
    }

    private static void closeQuietly(BluetoothSocket s) {
        try {
            if (s != null) {
                s.close();
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Writes data in packets of packetSize bytes, pausing delayMs between them. Nothing is sent
     * while no printer is connected; a failed write closes the connection.
     */
    public void sendBytesData(byte[] data, int delayMs, int packetSize) {
        OutputStream o = out;
        if (o == null || data == null) {
            return;
        }
        try {
            for (int i = 0; i < data.length; i += packetSize) {
                if (i > 0) {
                    Thread.sleep(delayMs);
                }
                o.write(data, i, Math.min(packetSize, data.length - i));
            }
            o.flush();
        } catch (IOException e) {
            closeConnection();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Sends as the app does: 512-byte packets, 5 ms apart. */
    private void send(byte... command) {
        sendBytesData(command, 5, 512);
    }

    /**
     * Sends a command and returns the reply, or null when none comes.
     */
    private byte[] query(byte... command) {
        InputStream i = in;
        if (i == null) {
            return null;
        }
        try {
            i.skip(i.available());
            send(command);
            long deadline = System.currentTimeMillis() + REPLY_TIMEOUT_MS;
            while (i.available() == 0) {
                if (System.currentTimeMillis() > deadline) {
                    return null;
                }
                Thread.sleep(10);
            }
            // A reply may come in pieces: read until the line stays quiet.
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            while (i.available() > 0) {
                byte[] buffer = new byte[i.available()];
                reply.write(buffer, 0, i.read(buffer));
                Thread.sleep(20);
            }
            return reply.toByteArray();
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    // ---------------------------------------------------------------- ESC/POS

    public void printTextEsc(String text) {
        send(text.getBytes(GBK));
    }

    /**
     * A 1D code (GS k type) with module width, height in dots and HRI position (GS w, GS h, GS H);
     * Code 128 data gets code set B unless it names its own. For QR_CODE (GS ( k) the three values
     * are the model, the error correction level (0 L to 3 H) and the module size.
     */
    public void printCodeEsc(byte type, int width, int height, int position, String data) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        if (type == QR_CODE) {
            byte[] code = data.getBytes(GBK);
            int length = code.length + 3;
            write(b, GS, '(', 'k', 4, 0, 49, 65, 48 + width, 0);
            write(b, GS, '(', 'k', 3, 0, 49, 69, 48 + height);
            write(b, GS, '(', 'k', 3, 0, 49, 67, position);
            write(b, GS, '(', 'k', length & 0xFF, length >> 8, 49, 80, 48);
            b.write(code, 0, code.length);
            write(b, GS, '(', 'k', 3, 0, 49, 81, 48);
        } else {
            if (type == CODE128 && !data.startsWith("{")) {
                data = "{B" + data;
            }
            byte[] code = data.getBytes(GBK);
            write(b, GS, 'w', width, GS, 'h', height, GS, 'H', position, GS, 'k', type, code.length);
            b.write(code, 0, code.length);
        }
        send(b.toByteArray());
    }

    /**
     * The bitmap as a raster image (GS v 0), aligned by ESC a; size is the width in dots, 0 keeps
     * the bitmap's. The last argument is taken for the callers' sake and changes nothing.
     */
    public void printImageEsc(Bitmap bitmap, PAlign align, int size, boolean unused) {
        if (size > 0 && size != bitmap.getWidth()) {
            bitmap = Bitmap.createScaledBitmap(bitmap, size, bitmap.getHeight() * size / bitmap.getWidth(), true);
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        write(b, ESC, 'a', align.ordinal());
        write(b, GS, 'v', '0', 0);
        writeRaster(b, bitmap);
        send(b.toByteArray());
    }

    /** DLE EOT n: 1 printer, 2 offline, 3 error, 4 paper sensor status. */
    public byte[] getPrinterTransmissionStatusEsc(int n) {
        return query(DLE, EOT, (byte) n);
    }

    /** GS I n: 65 firmware, 66 manufacturer, 67 name, 68 serial number, 69 fonts, 70 address. */
    public byte[] queryPrinterInformationEsc(int n) {
        return query(GS, (byte) 'I', (byte) n);
    }

    public byte[] getBatteryVoltageEsc() {
        return query(US, (byte) 'B');
    }

    public byte[] getRibbonMessageEsc() {
        return query(US, (byte) 'R');
    }

    public byte[] getPrinterStatusEsc() {
        return query(US, (byte) 'P');
    }

    public byte[] getPrinterErrorStatusEsc() {
        return query(US, (byte) 'E');
    }

    public void closePrinterEsc() {
        send(US, (byte) 'O');
    }

    public void setUnderlineModeEsc(int n) {
        send(ESC, (byte) '-', (byte) n);
    }

    public void setPrintDesityEsc(int n) {
        send(US, (byte) 'D', (byte) n);
    }

    public void setPrintSpeedEsc(int n) {
        send(US, (byte) 'S', (byte) n);
    }

    public void setPageTypeEsc(int n) {
        send(US, (byte) 'T', (byte) n);
    }

    public void setPrintQulityEsc(int n) {
        send(US, (byte) 'Q', (byte) n);
    }

    /** Prints the bitmap stored under n (FS p n, normal size). */
    public void printTheLowerFigureEsc(int n) {
        send(FS, (byte) 'p', (byte) n, (byte) 0);
    }

    /** Stores the bitmap under n: US L n, then the raster as GS v 0 sends it. */
    public void setTheLowerFigureEsc(int n, Bitmap bitmap) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        write(b, US, 'L', n);
        writeRaster(b, bitmap);
        send(b.toByteArray());
    }

    private static void write(ByteArrayOutputStream b, int... bytes) {
        for (int value : bytes) {
            b.write(value);
        }
    }

    /** Width in bytes and height in dots (each low byte first), then the dots. */
    private static void writeRaster(ByteArrayOutputStream b, Bitmap bitmap) {
        int widthBytes = (bitmap.getWidth() + 7) / 8;
        write(b, widthBytes & 0xFF, widthBytes >> 8, bitmap.getHeight() & 0xFF, bitmap.getHeight() >> 8);
        byte[] dots = raster(bitmap);
        b.write(dots, 0, dots.length);
    }

    /**
     * One bit a pixel, rows top down, the leftmost pixel in the high bit; a dark, opaque pixel is
     * a dot.
     */
    private static byte[] raster(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int widthBytes = (width + 7) / 8;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] dots = new byte[widthBytes * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = pixels[y * width + x];
                int luminance = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
                if (Color.alpha(p) >= 128 && luminance < 128) {
                    dots[y * widthBytes + x / 8] |= 0x80 >> (x % 8);
                }
            }
        }
        return dots;
    }

    // ---------------------------------------------------------------- CPCL

    private void cpcl(String line) {
        send((line + "\n").getBytes(GBK));
    }

    /** The label header: offset, 200 dpi both ways, height in dots, copies. */
    public void startCpcl(int offset, int height, int qty) {
        cpcl("! " + offset + " 200 200 " + height + " " + qty);
    }

    public void boldFontStartCpcl(int n) {
        cpcl("SETBOLD " + n);
    }

    public void boldFontEndCpcl() {
        cpcl("SETBOLD 0");
    }

    /** TEXT, or TEXT90 / TEXT180 / TEXT270 for a rotation in degrees. */
    public void pringTextCpcl(int rotation, int font, int size, int x, int y, String text) {
        cpcl((rotation == 0 ? "TEXT" : "TEXT" + rotation) + " " + font + " " + size + " " + x + " " + y + " " + text);
    }

    public void pringCodeCpcl(boolean horizontal, String type, int width, int ratio, int height, int x, int y, String data) {
        cpcl((horizontal ? "BARCODE " : "VBARCODE ") + type + " " + width + " " + ratio + " " + height + " " + x + " " + y + " " + data);
    }

    /** m is the QR model, u the module size, level the error correction (L, M, Q or H). */
    public void pringQrCpcl(int x, int y, int m, int u, String level, String data) {
        cpcl("B QR " + x + " " + y + " M " + m + " U " + u);
        cpcl(level + "A," + data);
        cpcl("ENDQR");
    }

    /** EG: width in bytes, height, x, y, then the dots in hex. */
    public void pringBmpCpcl(int x, int y, Bitmap bitmap) {
        StringBuilder line = new StringBuilder("EG " + (bitmap.getWidth() + 7) / 8 + " " + bitmap.getHeight() + " " + x + " " + y + " ");
        for (byte dot : raster(bitmap)) {
            line.append(String.format("%02X", dot & 0xFF));
        }
        cpcl(line.toString());
    }

    public void printCpcl() {
        cpcl("PRINT");
    }
}
