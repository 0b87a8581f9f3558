/*
 * Binds an EscPrintingActivity's title, device-list icon and single RecyclerView to its fields,
 * and routes clicks on the device icon and back button to onViewClicked. The two clickable views
 * are kept so that unbind can remove their listeners. A second unbind call throws.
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

public class EscPrintingActivity_ViewBinding implements Unbinder {
  private EscPrintingActivity target;

  private View viewIvDeviceList;

  private View viewIvBack;

  public EscPrintingActivity_ViewBinding(EscPrintingActivity target) {
    // Searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public EscPrintingActivity_ViewBinding(final EscPrintingActivity target, View source) {
    this.target = target;

    View view;
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    // A single lookup fills the ivDeviceList field and attaches the click handler, and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_device_list, "field 'ivDeviceList' and method 'onViewClicked'");
    target.ivDeviceList = Utils.castView(view, R.id.iv_device_list, "field 'ivDeviceList'", ImageView.class);
    viewIvDeviceList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    // The back button has no field and is only wired to the click method.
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
    EscPrintingActivity target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.ivDeviceList = null;
    target.rvRecyclerView = null;

    // Clearing the listeners lets go of the activity held by the anonymous handlers.
    viewIvDeviceList.setOnClickListener(null);
    viewIvDeviceList = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
