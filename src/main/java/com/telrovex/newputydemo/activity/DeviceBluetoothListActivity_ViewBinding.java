/*
 * Wires DeviceBluetoothListActivity to its layout for ButterKnife: the constructor finds each
 * required view and assigns it to the activity's fields, and hooks the back button to
 * onViewClicked. unbind reverses this by clearing the fields and the click listener, and may be
 * called only once.
 */
package com.telrovex.newputydemo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.newputydemo.R;

public class DeviceBluetoothListActivity_ViewBinding implements Unbinder {
  private DeviceBluetoothListActivity target;

  private View viewIvBack;

  @androidx.annotation.UiThread
  public DeviceBluetoothListActivity_ViewBinding(DeviceBluetoothListActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @androidx.annotation.UiThread
  public DeviceBluetoothListActivity_ViewBinding(DeviceBluetoothListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, if the id is absent or the view has
    // another type.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.ivDeviceList = Utils.findRequiredViewAsType(source, R.id.iv_device_list, "field 'ivDeviceList'", ImageView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_swipe_refresh_layout, "field 'srlSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept so unbind can detach the listener later.
    viewIvBack = view;
    // DebouncingOnClickListener ignores a second click in quick succession, so one tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceBluetoothListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.tvBreakTitle = null;
    target.ivDeviceList = null;
    target.rvRecyclerView = null;
    target.srlSwipeRefreshLayout = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
