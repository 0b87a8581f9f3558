/*
 * Connects DefinitionHypographActivity to its layout through ButterKnife. The constructor fills
 * the title, device-icon, radio-group and preview fields and sends clicks from five views to the
 * activity's single onViewClicked, which tells them apart by id. Each clickable view is kept in
 * its own field so that unbind can remove its listener before clearing it. unbind can run only
 * once: it nulls target first and throws on any later call.
 */
package com.telrovex.newputydemo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.newputydemo.R;

public class DefinitionHypographActivity_ViewBinding implements Unbinder {
  private DefinitionHypographActivity target;

  private View viewIvBack;

  private View viewTvAlbumChoice;

  private View viewTvBack;

  private View viewTvPhotograph;

  private View viewTvSavePrinter;

  @UiThread
  public DefinitionHypographActivity_ViewBinding(DefinitionHypographActivity target) {
    // The decor view is used as the search root, so this form only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefinitionHypographActivity_ViewBinding(final DefinitionHypographActivity target,
      View source) {
    this.target = target;

    View view;
    // Each of these lookups fails with the quoted field name if the id is missing from the layout
    // or has another view type.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.ivDeviceList = Utils.findRequiredViewAsType(source, R.id.iv_device_list, "field 'ivDeviceList'", ImageView.class);
    target.rgRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_radio_group, "field 'rgRadioGroup'", RadioGroup.class);
    target.ivSelectImg = Utils.findRequiredViewAsType(source, R.id.iv_select_img, "field 'ivSelectImg'", ImageView.class);
    // These five click targets have no field on the activity, so each is found with
    // findRequiredView and kept only here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album_choice, "method 'onViewClicked'");
    viewTvAlbumChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photograph, "method 'onViewClicked'");
    viewTvPhotograph = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text back button and the back arrow reach the same case in onViewClicked, and both
    // finish the activity.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button starts the background send, and the debouncing listener drops a repeat tap
    // that arrives before this one is handled.
    view = Utils.findRequiredView(source, R.id.tv_save_printer, "method 'onViewClicked'");
    viewTvSavePrinter = view;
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
    DefinitionHypographActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.ivDeviceList = null;
    target.rgRadioGroup = null;
    target.ivSelectImg = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvAlbumChoice.setOnClickListener(null);
    viewTvAlbumChoice = null;
    viewTvPhotograph.setOnClickListener(null);
    viewTvPhotograph = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvSavePrinter.setOnClickListener(null);
    viewTvSavePrinter = null;
  }
}
