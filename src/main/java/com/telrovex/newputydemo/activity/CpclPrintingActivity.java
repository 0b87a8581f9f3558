/*
 * Android screen that lists CPCL label-printing demos and, when a row is tapped, sends the
 * matching command sequence to the printer through the shared PrinterInstance singleton. onCreate
 * inflates the layout, binds the views, fills the list and decodes a bitmap that the picture demo
 * reuses. onResume repaints the connection icon from a static flag, and the two header icons
 * either close the screen or open the Bluetooth device list. Every print path keeps the same
 * order: startCpcl opens a label with its height and copy count, drawing commands follow, and
 * printCpcl submits the label. The largest path, printMianDan, writes a whole waybill as raw CPCL
 * text lines sent one by one.
 */
package com.telrovex.newputydemo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telrovex.newputydemo.R;
import com.telrovex.newputydemo.adapter.StringListAdapter;
import com.telrovex.newputydemo.bean.StringListBean;
import com.telrovex.newputydemo.utils.DpUtil;
import com.telrovex.newputydemo.utils.RecycleViewDivider;
import com.telrovex.newputydemo.utils.StaticVariable;
import com.telrovex.sdk.PrinterInstance;

import java.util.ArrayList;

/**
 * Holds only the bound header views and the demo bitmap; printer state lives behind
 * PrinterInstance.getInstance(), so each tap builds a complete label from startCpcl to printCpcl
 * and nothing carries over between taps.
 */
public class CpclPrintingActivity extends AppCompatActivity {

    /**
     * Shows the connection state: its image is swapped in onResume. Tapping it opens the device
     * list through onViewClicked.
     */
    @BindView(R.id.iv_device_list)
    ImageView ivDeviceList;
    /**
     * Header title, set once in onCreate to the CPCL printing string.
     */
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    /**
     * Holds the six demo rows built in initRecyclerView; the row position is what the click
     * listener switches on.
     */
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;

    /**
     * Decoded once in onCreate and reused by demo position 3 on every tap, so repeated picture
     * prints don't decode the resource again.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lifecycle order matters here: the layout must be inflated before binding, and binding
        // must happen before any bound field is touched.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpcl_printing);
        // Looks up every @BindView id in the layout just inflated and wires the @OnClick handler;
        // without this call the three view fields stay null and the next line would throw a
        // NullPointerException.
        ButterKnife.bind(this);
        tvBreakTitle.setText(R.string.cpcl_printing);
        // Builds the list and its click handling before the bitmap is decoded; a tap can't arrive
        // before onCreate returns, so the picture demo still finds the bitmap set.
        initRecyclerView();
        //获取图片
        bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher, null);
    }

    /**
     * Fills the list with six rows whose order is a contract with the switch below: row i runs
     * case i, so inserting, removing or reordering a row without editing the switch runs the wrong
     * demo.
     */
    private void initRecyclerView() {
        // A vertical linear layout gives one row per line, so the list index and the on-screen
        // order match.
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 1 dp divider converted to pixels by DpUtil for the current screen density, drawn
        // with the ARGB colour given as the last argument.
        rvRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(this, 1), 0xffe5e5e5));
        // Backing data for the adapter; positions 0 to 5 below match cases 0 to 5 in the click
        // switch.
        ArrayList<StringListBean> list = new ArrayList<>();
        // Position 0, handled by case 0: bold text label.
        list.add(new StringListBean(getString(R.string.text_printing)));
        // Position 1, handled by case 1: barcode with its digits.
        list.add(new StringListBean(getString(R.string.one_dimensional_code_printing)));
        // Position 2, handled by case 2: QR code label.
        list.add(new StringListBean(getString(R.string.qr_code_printing)));
        // Position 3, handled by case 3: prints the bitmap decoded in onCreate.
        list.add(new StringListBean(getString(R.string.picture_printing_method1)));
        // Position 4, handled by case 4: the full waybill, one copy.
        list.add(new StringListBean(getString(R.string.mosaic_data_printing)));
        // Position 5, handled by case 5: the same waybill with three copies; its label is given
        // inline instead of from string resources.
        list.add(new StringListBean("连续打印多张面单"));
        // The adapter is created before the data so it can be attached first and then handed the
        // list in one step.
        StringListAdapter adapter = new StringListAdapter();
        rvRecyclerView.setAdapter(adapter);
        // Hands the list to the adapter as its data and refreshes the rows; the list built above
        // is what the rows display.
        adapter.setNewInstance(list);
        // One listener for all rows; it reads only the position, so the row label text never
        // affects which demo runs.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Dispatches on the tapped row index; each case opens its own label, so demos
                // don't share partly built labels.
                switch (i) {
                    // Text demo: the bold start comes after startCpcl and the bold end comes
                    // before printCpcl, so bold wraps only the one text item.
                    case 0://文本打印
                        // 001 开启cpcl打印模式，标签高度是100，打印的份数是1
                        PrinterInstance.getInstance().startCpcl(0, 100, 1);
                        //002 开启粗体模式
                        PrinterInstance.getInstance().boldFontStartCpcl(2);
                        //003 打印文字
                        PrinterInstance.getInstance().pringTextCpcl(0, 8, 2, 0, 10, "示例牌（ABC）P28L 打印机 Printer");
                        //004 关闭粗体
                        PrinterInstance.getInstance().boldFontEndCpcl();
                        //005 打印结束命令
                        PrinterInstance.getInstance().printCpcl();
                        // Leaves the switch so the barcode demo doesn't also run.
                        break;
                    // Barcode demo: the label is taller than the text demo, 150 against 100, and
                    // the text line repeats the barcode data so the digits print in readable form
                    // too.
                    case 1://一维码打印
                        // 标签高度为150
                        PrinterInstance.getInstance().startCpcl(0, 150, 1);
                        //001开启一维码打印
                        PrinterInstance.getInstance().pringCodeCpcl(true, "128", 2, 1, 78, 0, 0, "3300000000009");
                        // 002 开启粗体模式
                        PrinterInstance.getInstance().boldFontStartCpcl(1);
                        //003打印文字
                        PrinterInstance.getInstance().pringTextCpcl(0, 8, 0, 0, 78, "3300000000009");
                        //关闭粗体
                        PrinterInstance.getInstance().boldFontEndCpcl();
                        //004打印结束命令
                        PrinterInstance.getInstance().printCpcl();
                        // Leaves the switch so the QR demo doesn't also run.
                        break;
                    // QR demo: a single QR item on a 200-high label, then submit; no bold start or
                    // end is sent because there is no text.
                    case 2://二维码打印
                        //开始标签打印，打印1份
                        PrinterInstance.getInstance().startCpcl(0, 200, 1);
                        //打印二维码
                        PrinterInstance.getInstance().pringQrCpcl(0, 0, 2, 6, "M", "QR code ABC123");
                        //标签打印提交
                        PrinterInstance.getInstance().printCpcl();
                        // Leaves the switch so the picture demo doesn't also run.
                        break;
                    // Picture demo: uses the field decoded in onCreate rather than decoding on
                    // each tap.
                    case 3://图片打印方式1
                        // A 300-high label, the tallest of the simple demos, opened before the
                        // image is drawn.
                        PrinterInstance.getInstance().startCpcl(0, 300, 1);
                        // 001打印图片
                        PrinterInstance.getInstance().pringBmpCpcl(0, 0, bitmap);
                        // 002打印结束命令
                        PrinterInstance.getInstance().printCpcl();
                        // Leaves the switch so the waybill demo doesn't also run.
                        break;
                    // Waybill demo with one copy; all of the layout lives in printMianDan.
                    case 4://马赛克数据式打印
                        // num is 1, so startCpcl receives a copy count of 1 and one waybill
                        // prints.
                        printMianDan(1);
                        break;
                    // Same waybill, but the copy count is given to the printer instead of sending
                    // the commands again.
                    case 5://连续打印多张
                        // With num 3, startCpcl(0, 1450, 3) asks for three copies of one label,
                        // and the command stream below is still sent only once.
                        printMianDan(3);
                        // Any index outside 0 to 5 does nothing; case 5 also flows here, where the
                        // only statement is break.
                        default:
                            break;
                }
            }
        });
    }

    /**
     * Draws a waybill 1450 dots high and prints num copies of it, using raw CPCL lines instead of
     * the SDK helper calls used by the other demos. Each command is a newline-ended string encoded
     * as GBK so the Chinese text reaches the printer as double-byte codes, and each is sent
     * through sendBytesData with the same two trailing arguments. The page has three stacked
     * sections, each with a Code 128 barcode, and one large table of ruled lines drawn first.
     */
    private void printMianDan(int num) {
        // getBytes("GBK") declares UnsupportedEncodingException, and the SDK calls may throw too;
        // one try covers the whole sequence, so a failure at any line skips every later command,
        // including printCpcl.
        try {
            // Opens the label before any drawing command: height 1450, copy count num, which is 1
            // or 3 from the click cases.
            PrinterInstance.getInstance().startCpcl(0, 1450, num);
            // Sets the print width to 575 dots; every x coordinate below stays between 0 and 571,
            // inside this width.
            PrinterInstance.getInstance().sendBytesData("PAGE-WIDTH 575\n".getBytes("GBK"), 5, 512);
            // Starts the drawing with bold off, so the ruled lines and the first text item aren't
            // affected by any earlier bold setting.
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            // CPCL LINE takes x0 y0 x1 y1 width; this is the left border, from (0, 8) down to (0,
            // 1458), 2 dots thick.
            PrinterInstance.getInstance().sendBytesData("LINE 0 8 0 1458 2\n".getBytes("GBK"), 5, 512);
            // Right border at x 571, the same height as the left one, four dots inside the 575
            // page width.
            PrinterInstance.getInstance().sendBytesData("LINE 571 8 571 1458 2\n".getBytes("GBK"), 5, 512);
            // Top border at y 8; all other horizontal rules run the same 0 to 571 span so they
            // meet both side borders.
            PrinterInstance.getInstance().sendBytesData("LINE 0 8 571 8 2\n".getBytes("GBK"), 5, 512);
            // Bottom rule at y 1428; the last band, 1383 to 1428, holds the courier line printed
            // at y 1389.
            PrinterInstance.getInstance().sendBytesData("LINE 0 1428 571 1428 2\n".getBytes("GBK"), 5, 512);
            // Closes the header band 8 to 104, which holds the two size-3 words at x 240 and the
            // two smaller words at x 460.
            PrinterInstance.getInstance().sendBytesData("LINE 0 104 571 104 2\n".getBytes("GBK"), 5, 512);
            // Closes the destination band 104 to 224, where the size-6 text is printed at y 128.
            PrinterInstance.getInstance().sendBytesData("LINE 0 224 571 224 2\n".getBytes("GBK"), 5, 512);
            // Closes the first barcode band 224 to 344: the barcode starts at y 228 and is 78
            // high, so it ends at 306, and its digits sit at 311.
            PrinterInstance.getInstance().sendBytesData("LINE 0 344 571 344 2\n".getBytes("GBK"), 5, 512);
            // Closes the first recipient band 344 to 424, with text at y 360 and 392.
            PrinterInstance.getInstance().sendBytesData("LINE 0 424 571 424 2\n".getBytes("GBK"), 5, 512);
            // Closes the first sender band 424 to 504, with text at y 436 and 468.
            PrinterInstance.getInstance().sendBytesData("LINE 0 504 571 504 2\n".getBytes("GBK"), 5, 512);
            // Closes the first goods box 504 to 624, which holds four field rows.
            PrinterInstance.getInstance().sendBytesData("LINE 0 624 571 624 2\n".getBytes("GBK"), 5, 512);
            // Vertical rule at x 64 through the goods box, giving a narrow column for the two
            // stacked characters at x 24.
            PrinterInstance.getInstance().sendBytesData("LINE 64 504 64 624 2\n".getBytes("GBK"), 5, 512);
            // Vertical rule at x 320 splitting the goods box into the left fields, labels at 79,
            // and the right fields, labels at 345.
            PrinterInstance.getInstance().sendBytesData("LINE 320 504 320 624 2\n".getBytes("GBK"), 5, 512);
            // Closes the signature row 624 to 688, with text at y 638 and 628.
            PrinterInstance.getInstance().sendBytesData("LINE 0 688 571 688 2\n".getBytes("GBK"), 5, 512);
            // Closes the second barcode band 688 to 784: barcode at 696, 54 high, so it ends at
            // 750, and its digits sit at 756.
            PrinterInstance.getInstance().sendBytesData("LINE 0 784 571 784 2\n".getBytes("GBK"), 5, 512);
            // Closes the second recipient band 784 to 876, which also holds the QR code on the
            // right.
            PrinterInstance.getInstance().sendBytesData("LINE 0 876 571 876 2\n".getBytes("GBK"), 5, 512);
            // Closes the second goods box 876 to 988.
            PrinterInstance.getInstance().sendBytesData("LINE 0 988 571 988 2\n".getBytes("GBK"), 5, 512);
            // Vertical rule at x 464 from 784 to 876 fencing off the QR code, which starts at x
            // 470.
            PrinterInstance.getInstance().sendBytesData("LINE 464 784 464 876 2\n".getBytes("GBK"), 5, 512);
            // Second goods box reuses x 64 so its columns line up with the first box.
            PrinterInstance.getInstance().sendBytesData("LINE 64 876 64 988 2\n".getBytes("GBK"), 5, 512);
            // Second goods box reuses x 320 for the split between the left and right fields.
            PrinterInstance.getInstance().sendBytesData("LINE 320 876 320 988 2\n".getBytes("GBK"), 5, 512);
            // Closes the third barcode band 988 to 1104: barcode at 1022 plus 54 high ends at
            // 1076, and its digits sit at 1082.
            PrinterInstance.getInstance().sendBytesData("LINE 0 1104 571 1104 2\n".getBytes("GBK"), 5, 512);
            // Closes the third recipient band 1104 to 1174, with text at y 1114 and 1146.
            PrinterInstance.getInstance().sendBytesData("LINE 0 1174 571 1174 2\n".getBytes("GBK"), 5, 512);
            // Closes the third sender band 1174 to 1254, with text at y 1186 and 1214.
            PrinterInstance.getInstance().sendBytesData("LINE 0 1254 571 1254 2\n".getBytes("GBK"), 5, 512);
            // Closes the third goods box 1254 to 1383; below it, the band down to 1428 holds the
            // courier line.
            PrinterInstance.getInstance().sendBytesData("LINE 0 1383 571 1383 2\n".getBytes("GBK"), 5, 512);
            // Third goods box keeps the x 64 column for the stacked characters at x 26.
            PrinterInstance.getInstance().sendBytesData("LINE 64 1254 64 1383 2\n".getBytes("GBK"), 5, 512);
            // Third goods box keeps the x 320 split used by the two boxes above.
            PrinterInstance.getInstance().sendBytesData("LINE 320 1254 320 1383 2\n".getBytes("GBK"), 5, 512);
            // From here each text item follows one pattern: set bold for that item, print it, then
            // reset bold to 0 and reverse to 0, so no style leaks into the next item.
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            // CPCL TEXT takes font, size, x, y, then the text to the end of the line; font 8 at
            // size 3 makes this the largest header word, at (240, 8).
            PrinterInstance.getInstance().sendBytesData("TEXT 8 3 240 8 代收货款\n".getBytes("GBK"), 5, 512);
            // Resets bold after the item; the doubled space in this command string differs from
            // the setting line before the text.
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            // Turns reverse printing off after each item, so a reversed setting can never carry
            // into the next text.
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            // Second size-3 header word 48 dots below the first, at y 56, still inside the band
            // that ends at 104.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 3 240 56   到付\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            // Smaller header word at (460, 20), to the right of the size-3 words.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 460 20 特准\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            // Its partner at (460, 63), 43 dots lower in the same column.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 460 63 快递\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            // Destination in font 55 at size 6, at (20, 128), inside the 104 to 224 band.
            PrinterInstance.getInstance().sendBytesData("TEXT 55 6 20 128 河南-郑州\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            // Second size-6 item on the same row at x 400, right of the destination.
            PrinterInstance.getInstance().sendBytesData("TEXT 55 6 400 128 3L4\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            // CPCL B 128 takes width 5, ratio 1, height 78, then x 38 and y 228, then the data; it
            // is the widest and tallest of the three barcodes.
            PrinterInstance.getInstance().sendBytesData("B 128 5 1 78 38 228 7102500523\n".getBytes("GBK"), 5, 512);
            // Bold is switched on with both spellings of the setting before the digits line.
            PrinterInstance.getInstance().sendBytesData("SETBOLD 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  1\n".getBytes("GBK"), 5, 512);
            // The barcode data is repeated as digits separated by spaces at (144, 311), just under
            // the bar bottom at 306.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 144 311  7 1 0 2 5 0 0 5 2 3\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  1\n".getBytes("GBK"), 5, 512);
            // First recipient row at y 360: the name at x 70 and, on the next item, the phone
            // number at x 126, both bold.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 70 360 张三\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  1\n".getBytes("GBK"), 5, 512);
            // Phone number on the same row as the name, 56 dots to its right.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 126 360 13800000001  \n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            // Recipient address, not bold, 32 dots lower at y 392.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 70 392 示例市示例区示例路1号\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  1\n".getBytes("GBK"), 5, 512);
            // Sender row at y 436, with the phone number again at x 126, the same layout as the
            // recipient row.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 70 436 XXX\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 126 436 13800000002  \n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            // Sender address at y 468, not bold, still above the rule at 504.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 70 468 上海上海市虹口区\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  1\n".getBytes("GBK"), 5, 512);
            // The two characters at (24, 524) and (24, 564) stack 40 dots apart inside the column
            // cut by the x 64 rule.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 24 524 物\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 24 564 品\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            // Left goods fields: labels at x 79 and values at x 199 on rows 510, 538, 566 and 594,
            // each 28 dots apart, so the last row still sits above the rule at 624.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 79 510 货物名称:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            // Value for the first left field, on the label's y and starting 120 dots to the right.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 199 510 日用品\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            // Second left row, 28 dots below the first.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 79 538 保价金额:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 199 538 0.02\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            // Third left row at 566.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 79 566 代收货款:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 199 566 0.00\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            // Fourth left row at 594, the last one before the box ends at 624.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 79 594 签单返回:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 199 594 无需返单\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            // Right goods fields use the same four rows with labels at x 345 (25 dots right of the
            // x 320 rule) and values at x 475.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 345 510 件数:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 475 510 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            // Second right row at 538, in line with the left field at the same y.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 345 538 计费重量:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 475 538 2.00\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            // Third right row at 566.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 345 566 付款方式:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 475 566 现金\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            // Fourth right row at 594.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 345 594 费用合计:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 475 594 22\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  1\n".getBytes("GBK"), 5, 512);
            // Signature row: one bold item at (20, 638) on the left and one at (470, 628) on the
            // right, inside the 624 to 688 band.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 20 638 签收栏\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 470 628 已视验\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            // Second barcode, narrower and shorter than the first: width 4, height 54, at (171,
            // 696), ending at 750.
            PrinterInstance.getInstance().sendBytesData("B 128 4 1 54 171 696 7102500523\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  1\n".getBytes("GBK"), 5, 512);
            // Its digits at (244, 756), 6 dots below the bar bottom, as in the first section.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 244 756  7 1 0 2 5 0 0 5 2 3\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  1\n".getBytes("GBK"), 5, 512);
            // Second recipient block at y 796 and 826, with x 70 and 126 repeated from the first
            // section.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 70 796 XXX\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 126 796 13800000002  \n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            // Address of the second block at 826, inside the band that ends at 876.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 70 826 上海上海市虹口区\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            // QR block at (470, 788), right of the x 464 rule: the B QR line, the data line and
            // the ENDQR line must be sent in this order with nothing in between, or the printer
            // won't read the data as QR content.
            PrinterInstance.getInstance().sendBytesData("B QR 470 788 M 2 U 3 \n".getBytes("GBK"), 5, 512);
            // Data line of the QR block; its content repeats the barcode data used in this
            // section.
            PrinterInstance.getInstance().sendBytesData("MA,7102500523\n".getBytes("GBK"), 5, 512);
            // Closes the QR block, after which normal commands resume.
            PrinterInstance.getInstance().sendBytesData(" ENDQR\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  1\n".getBytes("GBK"), 5, 512);
            // The two stacked characters for the second goods box at (22, 896) and (22, 936), 40
            // dots apart as in the first box.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 22 896 物\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 22 936 品\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            // Second goods rows at 878, 906, 934 and 962, again 28 apart, with the same x 79 and x
            // 199 as the first box.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 79 878 货物名称:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 199 878 日用品\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 79 906 保价金额:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 199 906 0.02\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 79 934 代收货款:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 199 934 0.00\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 79 962 签单返回:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 199 962 无需返单\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            // Right fields of the second box at x 345 and x 475 on the same four rows.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 345 878 件数:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 475 878 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 345 906 计费重量:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 475 906 2.00\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 345 934 付款方式:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 475 934 现金\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 345 962 费用合计:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 475 962 22\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            // Third barcode, the same size as the second, at (171, 1022), ending at 1076.
            PrinterInstance.getInstance().sendBytesData("B 128 4 1 54 171 1022 7102500523\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  1\n".getBytes("GBK"), 5, 512);
            // Its digits at (244, 1082), again 6 dots below the bars.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 244 1082  7 1 0 2 5 0 0 5 2 3\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  1\n".getBytes("GBK"), 5, 512);
            // Third recipient row at y 1114; the phone number moves to x 130 here, against x 126
            // in the first section.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 70 1114 张三\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 130 1114 13800000001  \n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            // Third-section address at 1146, before the rule at 1174.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 70 1146 示例市示例区示例路1号\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  1\n".getBytes("GBK"), 5, 512);
            // Third sender row at y 1186, phone again at x 130, address below at 1214.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 70 1186 XXX\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 130 1186 13800000002  \n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 70 1214 上海上海市虹口区\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  1\n".getBytes("GBK"), 5, 512);
            // Stacked characters for the third goods box at x 26, (26, 1294) and (26, 1334), 40
            // dots apart.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 26 1294 物\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 26 1334 品\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            // Third goods rows at 1266, 1294, 1322 and 1350, 28 apart, with the same columns as
            // the boxes above.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 79 1266 货物名称:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 199 1266 日用品\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 79 1294 保价金额:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 199 1294 0.02\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 79 1322 代收货款:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 199 1322 0.00\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 79 1350 签单返回:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 199 1350 无需返单\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            // Right fields of the third box on the same rows, at x 345 and x 475.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 345 1266 件数:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 475 1266 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 345 1294 计费重量:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 475 1294 2.00\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 345 1322 付款方式:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 475 1322 现金\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 345 1350 费用合计:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 475 1350 22\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD 1\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  1\n".getBytes("GBK"), 5, 512);
            // Bold line at (26, 1389), in the last band between the rules at 1383 and 1428.
            PrinterInstance.getInstance().sendBytesData("TEXT 8 0 26 1389 收件快递员工号:\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SETBOLD  0\n".getBytes("GBK"), 5, 512);
            PrinterInstance.getInstance().sendBytesData("SET-TEXT-REVERSE 0\n".getBytes("GBK"), 5, 512);
            // Submits the label; the printer then prints num copies, and if any earlier line
            // threw, this call is never reached.
            PrinterInstance.getInstance().printCpcl();
        } catch (Exception e) {
            // Only logs the stack trace: the user gets no message and whatever commands were
            // already sent stay sent.
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        // Runs on every return to this screen, including coming back from the device list, so the
        // icon follows changes made elsewhere.
        super.onResume();
        // Reads the app-wide static connection flag; this class never writes it, it only reflects
        // it in the icon.
        if (StaticVariable.isConnected) {
            // Connected image.
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
        } else {
            // Disconnected image, also used when the flag was never set.
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
        }
    }

    /**
     * ButterKnife calls this for both ids after bind in onCreate; the view id chooses the action.
     */
    @OnClick({R.id.iv_back, R.id.iv_device_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back icon: closes this screen and returns to the previous one.
            case R.id.iv_back:
                finish();
                break;
            // Device icon: opens the Bluetooth device list.
            case R.id.iv_device_list:
                // When that screen closes, onResume runs here again and repaints the icon from the
                // flag.
                startActivity(new Intent(this, DeviceBluetoothListActivity.class));
                break;
        }
    }
}
