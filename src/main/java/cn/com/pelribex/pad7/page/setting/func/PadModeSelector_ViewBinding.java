/*
 * ButterKnife binding for PadModeSelector. The constructor looks up the two check images and the
 * two clickable groups in the inflated view, failing if a required id is missing, and sends group
 * clicks through debounced listeners to onViewClicked. unbind undoes all of this once; a second
 * call throws.
 */
package cn.com.pelribex.pad7.page.setting.func;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class PadModeSelector_ViewBinding implements Unbinder {
  private PadModeSelector target;

  private View groupSelfView;
  private View groupWaiterView;

  public PadModeSelector_ViewBinding(final PadModeSelector target, View source) {
    this.target = target;

    target.ivCheckSelf = Utils.findRequiredViewAsType(source, R.id.iv_check_self, "field 'ivCheckSelf'", ImageView.class);
    target.ivCheckWaiter = Utils.findRequiredViewAsType(source, R.id.iv_check_waiter, "field 'ivCheckWaiter'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.group_self, "method 'onViewClicked'");
    groupSelfView = view;
    // The debouncing listener guards against rapid repeated clicks reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_waiter, "method 'onViewClicked'");
    groupWaiterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PadModeSelector target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind throw.
    this.target = null;

    target.ivCheckSelf = null;
    target.ivCheckWaiter = null;

    // Removing the listeners drops the views' references to the fragment.
    groupSelfView.setOnClickListener(null);
    groupSelfView = null;
    groupWaiterView.setOnClickListener(null);
    groupWaiterView = null;
  }
}
