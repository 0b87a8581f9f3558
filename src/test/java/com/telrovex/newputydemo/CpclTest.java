/*
 * Prints each CPCL sample row from the CPCL screen to a connected PrinterStandIn and reads what it
 * received as GBK text. Short labels are compared whole. The image label is checked by its size
 * and one row of data, and the long waybill by landmark lines and its line count.
 */
package com.telrovex.newputydemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.newputydemo.activity.CpclPrintingActivity;
import com.telrovex.standin.PrinterStandIn;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class CpclTest extends AppTestBase {

    /**
     * Each test starts from a connected home screen, so a tap on a row sends at once.
     */
    private RecyclerView labels() throws Exception {
        MainActivity home = homeConnected();
        tap(home, R.id.rl_cpcl_printer);
        return follow(home, CpclPrintingActivity.class).findViewById(R.id.rv_recycler_view);
    }

    /** What a tap on the row sent, read as GBK. */
    private String print(RecyclerView list, int row) {
        // Clearing first leaves only this tap's bytes in received().
        printer.clear();
        tapRow(list, row);
        return new String(printer.received(), PrinterStandIn.GBK);
    }

    @Test
    public void labelItemsSendTheirWholeLabels() throws Exception {
        RecyclerView list = labels();
        assertEquals("! 0 200 200 100 1\nSETBOLD 2\nTEXT 8 2 0 10 示例牌（ABC）P28L 打印机 Printer\nSETBOLD 0\nPRINT\n",
                print(list, 0));
        assertEquals("! 0 200 200 150 1\nBARCODE 128 2 1 78 0 0 3300000000009\nSETBOLD 1\nTEXT 8 0 0 78 3300000000009\nSETBOLD 0\nPRINT\n",
                print(list, 1));
        assertEquals("! 0 200 200 200 1\nB QR 0 0 M 2 U 6\nMA,QR code ABC123\nENDQR\nPRINT\n", print(list, 2));

        String image = print(list, 3);
        assertTrue(image.startsWith("! 0 200 200 300 1\nEG 6 48 0 0 "));
        assertTrue(image.endsWith("\nPRINT\n"));
        String dots = image.substring("! 0 200 200 300 1\nEG 6 48 0 0 ".length(), image.length() - "\nPRINT\n".length());
        // The image data is hex text, two characters per byte: 6 bytes across times 48 rows is 288
        // bytes, or 576 characters.
        assertEquals(6 * 48 * 2, dots.length());
        // ic_launcher is a dark disc: its middle row is all dots but for the outermost pixels.
        assertEquals("7FFFFFFFFFFE", dots.substring(24 * 12, 25 * 12));
    }

    @Test
    public void waybillSendsEveryRawLineOnceOrThreeTimes() throws Exception {
        RecyclerView list = labels();
        // Rows 4 and 5 carry the same waybill; only the copy count at the end of the header
        // differs, 1 or 3.
        for (int copies : new int[]{1, 3}) {
            String waybill = print(list, copies == 1 ? 4 : 5);
            // The -1 limit keeps the empty string after the final newline, which the check on the
            // last five lines expects.
            List<String> lines = Arrays.asList(waybill.split("\n", -1));
            assertEquals("! 0 200 200 1450 " + copies, lines.get(0));
            assertEquals(Arrays.asList("PAGE-WIDTH 575", "SETBOLD 0", "LINE 0 8 0 1458 2"), lines.subList(1, 4));
            // The QR line must match exactly, including its trailing space, and its two data lines
            // must follow it.
            int qr = lines.indexOf("B QR 470 788 M 2 U 3 ");
            assertEquals(Arrays.asList("MA,7102500523", " ENDQR"), lines.subList(qr + 1, qr + 3));
            assertTrue(lines.indexOf("TEXT 8 3 240 8 代收货款") < qr);
            assertEquals(Arrays.asList("TEXT 8 0 26 1389 收件快递员工号:", "SETBOLD  0", "SET-TEXT-REVERSE 0", "PRINT", ""),
                    lines.subList(lines.size() - 5, lines.size()));
            // Header, 379 lines, PRINT and the empty tail make 382 lines in all.
            assertEquals(1 + 379 + 1 + 1, lines.size());
        }
    }
}
