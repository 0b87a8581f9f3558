/*
 * Connects MainActivity to its layout through ButterKnife. The constructor looks up each required
 * view in the source hierarchy, fills the activity's three view fields, and sends clicks on the
 * device icon and the three printer rows to onViewClicked. Each clickable view is also kept in a
 * field of its own, so that unbind can detach its listener. unbind can run only once: it clears
 * target first and throws on any later call.
 */
package com.telrovex.newputydemo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewIvDeviceList;

  private View viewRlCpclPrinter;

  private View viewRlEscPrinter;

  private View viewRlEscOtherPrinter;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // This form uses the window's decor view as the lookup root, so it only finds the views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A findRequired… lookup fails when the id is absent or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    // iv_device_list is both a bound field and a click target, so it is looked up once, cast for
    // the field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.iv_device_list, "field 'ivDeviceList' and method 'onViewClicked'");
    target.ivDeviceList = Utils.castView(view, R.id.iv_device_list, "field 'ivDeviceList'", ImageView.class);
    viewIvDeviceList = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the main thread has handled
    // the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cpcl_printer, "method 'onViewClicked'");
    viewRlCpclPrinter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_esc_printer, "method 'onViewClicked'");
    viewRlEscPrinter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_esc_other_printer, "method 'onViewClicked'");
    viewRlEscOtherPrinter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any work, so a second unbind reaches the null check above and
    // throws.
    this.target = null;

    target.ivBack = null;
    target.tvBreakTitle = null;
    target.ivDeviceList = null;

    viewIvDeviceList.setOnClickListener(null);
    viewIvDeviceList = null;
    viewRlCpclPrinter.setOnClickListener(null);
    viewRlCpclPrinter = null;
    viewRlEscPrinter.setOnClickListener(null);
    viewRlEscPrinter = null;
    viewRlEscOtherPrinter.setOnClickListener(null);
    viewRlEscOtherPrinter = null;
  }
}
