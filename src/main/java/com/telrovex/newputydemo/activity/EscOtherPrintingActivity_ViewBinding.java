/*
 * Binds an EscOtherPrintingActivity's views to its fields and sends clicks on the device-list icon
 * and the back button to the activity's onViewClicked. The constructor looks up each id in the
 * source view and assigns the typed views to the target's fields. It also keeps the two clickable
 * views so that unbind can detach their listeners later. unbind clears the fields and listeners
 * and may run only once.
 */
package com.telrovex.newputydemo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.newputydemo.R;

public class EscOtherPrintingActivity_ViewBinding implements Unbinder {
  private EscOtherPrintingActivity target;

  private View viewIvDeviceList;

  private View viewIvBack;

  public EscOtherPrintingActivity_ViewBinding(EscOtherPrintingActivity target) {
    // The decor view is the search root, so the activity's layout must already be set when this
    // runs, because each required lookup fails on a missing id.
    this(target, target.getWindow().getDecorView());
  }

  public EscOtherPrintingActivity_ViewBinding(final EscOtherPrintingActivity target, View source) {
    this.target = target;

    View view;
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    // One lookup serves both the field and the click handler. The view is also kept in
    // viewIvDeviceList so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_device_list, "field 'ivDeviceList' and method 'onViewClicked'");
    target.ivDeviceList = Utils.castView(view, R.id.iv_device_list, "field 'ivDeviceList'", ImageView.class);
    viewIvDeviceList = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view1, "field 'rvRecyclerView1'", RecyclerView.class);
    target.rvRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view2, "field 'rvRecyclerView2'", RecyclerView.class);
    target.tvReturnDataList = Utils.findRequiredViewAsType(source, R.id.tv_return_data_list, "field 'tvReturnDataList'", TextView.class);
    // The back button is bound only to the click method and has no field, so viewIvBack is its
    // only reference here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EscOtherPrintingActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.ivDeviceList = null;
    target.rvRecyclerView1 = null;
    target.rvRecyclerView2 = null;
    target.tvReturnDataList = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the activity is not
    // kept alive through its views.
    viewIvDeviceList.setOnClickListener(null);
    viewIvDeviceList = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
