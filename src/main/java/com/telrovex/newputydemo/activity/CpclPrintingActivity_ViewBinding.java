/*
 * Connects CpclPrintingActivity to its layout through ButterKnife. The constructor fills the
 * title, device-icon and RecyclerView fields and sends clicks on the device icon and the back
 * arrow to the activity's onViewClicked. The two clickable views are kept in fields so that unbind
 * can remove their listeners, and unbind can run only once.
 */
package com.telrovex.newputydemo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.newputydemo.R;

public class CpclPrintingActivity_ViewBinding implements Unbinder {
  private CpclPrintingActivity target;

  private View viewIvDeviceList;

  private View viewIvBack;

  @UiThread
  public CpclPrintingActivity_ViewBinding(CpclPrintingActivity target) {
    // The decor view is the search root, so this form needs setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CpclPrintingActivity_ViewBinding(final CpclPrintingActivity target, View source) {
    this.target = target;

    View view;
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    // The device icon is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_device_list, "field 'ivDeviceList' and method 'onViewClicked'");
    target.ivDeviceList = Utils.castView(view, R.id.iv_device_list, "field 'ivDeviceList'", ImageView.class);
    viewIvDeviceList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    // The back arrow has no field of its own; it is kept only in viewIvBack so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    CpclPrintingActivity target = this.target;
    // Because target is set to null just below, calling unbind a second time reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.ivDeviceList = null;
    target.rvRecyclerView = null;

    viewIvDeviceList.setOnClickListener(null);
    viewIvDeviceList = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
