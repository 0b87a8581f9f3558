/*
 * Stand-in for the printer itself, for runs under Robolectric, the app's host here. It is a
 * Bluetooth SPP device carried by Robolectric's shadows: it records every byte the app sends and
 * answers the queries of the printer SDK replacement (stubs/sdk) from its own state. It prints
 * nothing. Robolectric hands one RFCOMM socket to every device, so one stand-in runs at a time.
 */
package com.telrovex.standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.Charset;
import java.util.UUID;

public class PrinterStandIn {

    public static final Charset GBK = Charset.forName("GBK");
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public final String name;
    public final String address;
    public String manufacturer = "Telrovex";
    public String firmware = "V1.0.3";
    public String serialNumber = "P28L20260001";
    public String chineseCharacters = "GB18030";
    public int batteryMillivolts = 7400;
    public int ribbonPercent = 80;
    public boolean printing;
    public boolean paperOut;
    public boolean coverOpen;
    /** Off: the stand-in stays silent, as a printer that does not know the query. */
    public boolean answers = true;

    private final ByteArrayOutputStream record = new ByteArrayOutputStream();
    private BluetoothDevice device;
    private BluetoothSocket socket;
    private PipedInputStream sink;
    private PipedOutputStream feeder;
    private volatile boolean running;

    public PrinterStandIn(String name, String address) {
        this.name = name;
        this.address = address;
    }

    /**
     * Switches Bluetooth on, gives the device its name and listens on its SPP socket.
     */
    public BluetoothDevice start() throws IOException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
        sink = shadowOf(socket).getOutputStreamSink();
        feeder = shadowOf(socket).getInputStreamFeeder();
        running = true;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                listen();
            }
        }, "printer stand-in " + name);
        thread.setDaemon(true);
        thread.start();
        return device;
    }

    public void stop() {
        running = false;
    }

    /** What a scan that finds this printer broadcasts. */
    public void announce(Context context) {
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_RSSI, (short) -60));
    }

    /** Whether the app holds an open connection to this printer. */
    public boolean isConnected() {
        return socket != null && socket.isConnected();
    }

    /** Everything received so far, once all that the app has written is read. */
    public byte[] received() {
        while (true) {
            synchronized (record) {
                try {
                    if (sink.available() == 0) {
                        return record.toByteArray();
                    }
                } catch (IOException e) {
                    return record.toByteArray();
                }
            }
            pause();
        }
    }

    public void clear() {
        received();
        synchronized (record) {
            record.reset();
        }
    }

    private void listen() {
        while (running) {
            int available = 0;
            synchronized (record) {
                try {
                    available = sink.available();
                    if (available > 0) {
                        byte[] bytes = new byte[available];
                        int n = sink.read(bytes);
                        // The pipe wakes a writer that waits for room only once a second.
                        synchronized (sink) {
                            sink.notifyAll();
                        }
                        record.write(bytes, 0, n);
                        byte[] reply = answer(record.toByteArray());
                        if (reply != null && answers) {
                            feeder.write(reply);
                            feeder.flush();
                        }
                    }
                } catch (IOException e) {
                    available = 0;
                }
            }
            if (available == 0) {
                pause();
            }
        }
    }

    /** The reply to a query that ends what was received, or null. */
    private byte[] answer(byte[] in) {
        // Only a query that ends everything received so far gets an answer. If more bytes arrive
        // in the same read after a query, that query goes unanswered. An ESC/POS printer, by
        // contrast, answers DLE EOT as soon as it receives it, wherever it falls in the stream.
        int n = in.length;
        if (n >= 3 && in[n - 3] == 0x10 && in[n - 2] == 0x04) {
            return new byte[]{transmissionStatus(in[n - 1])};
        }
        if (n >= 3 && in[n - 3] == 0x1D && in[n - 2] == 'I') {
            String info = information(in[n - 1]);
            if (info == null) {
                return null;
            }
            byte[] text = info.getBytes(GBK);
            byte[] reply = new byte[text.length + 2];
            reply[0] = '_';
            System.arraycopy(text, 0, reply, 1, text.length);
            return reply;
        }
        if (n >= 2 && in[n - 2] == 0x1F) {
            switch (in[n - 1]) {
                case 'B':
                    return new byte[]{(byte) (batteryMillivolts >> 8), (byte) batteryMillivolts};
                case 'R':
                    return new byte[]{(byte) ribbonPercent};
                case 'P':
                    return new byte[]{(byte) (printing ? 1 : 0)};
                case 'E':
                    return new byte[]{(byte) ((paperOut ? 1 : 0) | (coverOpen ? 2 : 0))};
                default:
                    return null;
            }
        }
        return null;
    }

    /** DLE EOT n as ESC/POS defines it: bits 1 and 4 always set. */
    private byte transmissionStatus(int n) {
        switch (n) {
            case 1:
                return (byte) (0x12 | (paperOut || coverOpen ? 0x08 : 0));
            case 2:
                return (byte) (0x12 | (coverOpen ? 0x04 : 0) | (paperOut ? 0x20 : 0));
            case 4:
                return (byte) (0x12 | (paperOut ? 0x60 : 0));
            default:
                return 0x12;
        }
    }

    private String information(int n) {
        switch (n) {
            case 65:
                return firmware;
            case 66:
                return manufacturer;
            case 67:
                return name;
            case 68:
                return serialNumber;
            case 69:
                return chineseCharacters;
            case 70:
                return address;
            default:
                return null;
        }
    }

    private static void pause() {
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
