/*
 * Checks the ESC/POS sample screens byte for byte against the PrinterStandIn. It covers the print
 * rows, the status queries whose replies are appended to a text view as label and hex, and the
 * settings rows. Each print clears the printer first, so received() holds only that tap's bytes.
 */
package com.telrovex.newputydemo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.newputydemo.activity.EscOtherPrintingActivity;
import com.telrovex.newputydemo.activity.EscPrintingActivity;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.standin.PrinterStandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class EscTest extends AppTestBase {

    private static final String TEXT = "美恒通（MHT）P28L 打印机 Printer";
    /**
     * Fixed byte sequences that are looked for inside larger output, so only their presence and
     * order are checked.
     */
    private static final byte[] CODE128 = bytes(0x1D, 'k', 0x49, 8, '{', 'B', '1', '2', '3', '4', '5', '6');
    private static final byte[] QR_STORE = bytes(0x1D, '(', 'k', 9, 0, 49, 80, 48, '1', '2', '3', '4', '5', '6');
    /** GS v 0 for ic_launcher: 6 bytes (48 dots) wide, 48 dots high. */
    private static final byte[] LAUNCHER_RASTER = bytes(0x1D, 'v', '0', 0, 6, 0, 48, 0);

    private EscPrintingActivity escScreen() throws Exception {
        MainActivity home = homeConnected();
        tap(home, R.id.rl_esc_printer);
        return follow(home, EscPrintingActivity.class);
    }

    private EscOtherPrintingActivity otherScreen() throws Exception {
        MainActivity home = homeConnected();
        tap(home, R.id.rl_esc_other_printer);
        EscOtherPrintingActivity other = follow(home, EscOtherPrintingActivity.class);
        assertEquals("ESC/POS other printing", title(other));
        // Clearing drops anything sent while connecting, so the later checks see only query and
        // settings traffic.
        printer.clear();
        return other;
    }

    private byte[] printRow(RecyclerView list, int row) {
        printer.clear();
        tapRow(list, row);
        return printer.received();
    }

    @Test
    public void printItemsSendTheirEscPosBytes() throws Exception {
        RecyclerView list = escScreen().findViewById(R.id.rv_recycler_view);

        // Row 0 sends exactly the text's GBK bytes, with nothing before or after.
        assertArrayEquals(TEXT.getBytes(PrinterStandIn.GBK), printRow(list, 0));

        byte[] code = printRow(list, 1);
        assertTrue(indexOf(code, bytes(0x1D, 'w', 2, 0x1D, 'h', 50, 0x1D, 'H', 0), 0) >= 0);
        assertTrue(indexOf(code, CODE128, 0) >= 0);

        byte[] qr = printRow(list, 2);
        assertTrue(indexOf(qr, bytes(0x1D, '(', 'k', 4, 0, 49, 65, 50, 0), 0) >= 0);
        assertTrue(indexOf(qr, QR_STORE, 0) >= 0);
        assertTrue(indexOf(qr, bytes(0x1D, '(', 'k', 3, 0, 49, 81, 48), 0) >= 0);

        byte[] image = printRow(list, 3);
        int raster = indexOf(image, LAUNCHER_RASTER, 0);
        // The raster header starts at offset 3, right after the three leading bytes checked next.
        assertEquals(3, raster);
        assertArrayEquals(bytes(0x1B, 'a', 0), Arrays.copyOf(image, 3));
        // Length is 3 leading bytes plus the 8-byte header plus 6 * 48 = 288 image bytes plus 2
        // trailing bytes, i.e. 301.
        assertEquals(raster + LAUNCHER_RASTER.length + 6 * 48 + 2, image.length);
        // ic_launcher is a dark disc: its middle row is all dots but for the outermost pixels.
        assertArrayEquals(bytes(0x7F, 0xFF, 0xFF, 0xFF, 0xFF, 0xFE),
                Arrays.copyOfRange(image, raster + 8 + 24 * 6, raster + 8 + 25 * 6));

        byte[] all = printRow(list, 4);
        // Each search starts at the previous match, so the four parts must appear in this order,
        // with the text first.
        int text = indexOf(all, TEXT.getBytes(PrinterStandIn.GBK), 0);
        int code128 = indexOf(all, CODE128, text);
        int qrCode = indexOf(all, QR_STORE, code128);
        int picture = indexOf(all, LAUNCHER_RASTER, qrCode);
        assertTrue(text == 0 && code128 > 0 && qrCode > 0 && picture > 0);
        assertTrue(indexOf(all, bytes(0x1D, 'h', 100), 0) > 0);
    }

    /** Taps a row of the upper list and, where it opens a dialog, the dialog's row. */
    private void query(EscOtherPrintingActivity other, int row, int dialogRow) {
        tapRow(other.findViewById(R.id.rv_recycler_view1), row);
        // A dialogRow of -1 means the row acts at once, without a dialog.
        if (dialogRow >= 0) {
            tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycler_view), dialogRow);
        }
    }

    private static String shown(EscOtherPrintingActivity other) {
        return ((TextView) other.findViewById(R.id.tv_return_data_list)).getText().toString();
    }

    @Test
    public void queriesAppendEachReplyAsLabelAndHex() throws Exception {
        EscOtherPrintingActivity other = otherScreen();
        // Both flags are set before any query, so the expected status replies below reflect a
        // printer that is printing and out of paper.
        printer.paperOut = true;
        printer.printing = true;
        query(other, 0, -1);
        query(other, 1, -1);
        for (int i = 0; i < 2; i++) {
            query(other, 2, i);
        }
        for (int i = 0; i < 4; i++) {
            query(other, 3, i);
        }
        for (int i = 0; i < 6; i++) {
            query(other, 4, i);
        }
        // Each reply adds a newline, its label and its bytes in uppercase hex. The taps are 1 + 1
        // + 2 + 4 + 6 = 14, and there are 14 lines, in the order tapped.
        assertEquals("\nBattery information:1CE8"
                + "\nRibbon information:50"
                + "\nPrinting status:01"
                + "\nError status:01"
                + "\nPrinter status:1A"
                + "\nOffline status:32"
                + "\nError status:12"
                + "\nPaper sensor status:72"
                + "\nFirmware version:5F56312E302E3300"
                + "\nManufacturer:5F54656C726F76657800"
                + "\nPrinter name:5F5032384C00"
                + "\nSerial number:5F5032384C323032363030303100"
                + "\nChinese character support:5F4742313830333000"
                + "\nBluetooth address:5F30303A31313A32323A33333A34343A353500",
                shown(other));
    }

    @Test
    public void noReplyAppendsNothingAndNothingCrashesWhenNotConnected() throws Exception {
        EscOtherPrintingActivity other = otherScreen();
        // With answers off the printer stays silent, and a query without a reply must add nothing.
        printer.answers = false;
        query(other, 0, -1);
        query(other, 4, 2);
        assertEquals("", shown(other));

        PrinterInstance.getInstance().closeConnection();
        idle();
        // After the connection closes, queries and a settings row must neither throw nor add text.
        query(other, 1, -1);
        query(other, 3, 0);
        tapRow(other.findViewById(R.id.rv_recycler_view2), 1);
        assertEquals("", shown(other));
    }

    @Test
    public void settingsSendTheirCommands() throws Exception {
        EscOtherPrintingActivity other = otherScreen();
        RecyclerView settings = other.findViewById(R.id.rv_recycler_view2);
        // The rows are tapped out of order, and printRow clears before each, so every array is one
        // row's command alone.
        assertArrayEquals(bytes(0x1B, '-', 0), printRow(settings, 1));
        assertArrayEquals(bytes(0x1F, 'D', 2, 0x1F, 'S', 2, 0x1F, 'T', 2, 0x1F, 'Q', 2), printRow(settings, 2));
        assertArrayEquals(bytes(0x1F, 'O'), printRow(settings, 0));

        printer.clear();
        // Row 4 opens a dialog listing bitmaps; the third row is shown as Bitmap 3, and tapping it
        // sends the command checked after it.
        tapRow(settings, 4);
        RecyclerView bitmaps = ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycler_view);
        assertEquals("Bitmap 3", rows(bitmaps).get(2));
        tapRow(bitmaps, 2);
        assertArrayEquals(bytes(0x1C, 'p', 2, 0), printer.received());
    }
}
