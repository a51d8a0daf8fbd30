/*
 * ButterKnife binding for NumPopupWindow: the constructor finds each of the twelve keypad buttons
 * and the bubble layout in the inflated view and stores them in the popup's package-visible
 * fields. unbind reverses this by clearing those fields and its own reference to the popup.
 */
package cn.com.pelribex.pad7.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.bubble.BubbleLayout;

public class NumPopupWindow_ViewBinding implements Unbinder {
  private NumPopupWindow target;

  @UiThread
  public NumPopupWindow_ViewBinding(NumPopupWindow target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given id and type; the quoted field name
    // appears in ButterKnife's error when it does not.
    target.btnOne = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btnOne'", Button.class);
    target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btnTwo'", Button.class);
    target.btnThree = Utils.findRequiredViewAsType(source, R.id.btn_three, "field 'btnThree'", Button.class);
    target.btnFour = Utils.findRequiredViewAsType(source, R.id.btn_four, "field 'btnFour'", Button.class);
    target.btnFive = Utils.findRequiredViewAsType(source, R.id.btn_five, "field 'btnFive'", Button.class);
    target.btnSix = Utils.findRequiredViewAsType(source, R.id.btn_six, "field 'btnSix'", Button.class);
    target.btnSeven = Utils.findRequiredViewAsType(source, R.id.btn_seven, "field 'btnSeven'", Button.class);
    target.btnEight = Utils.findRequiredViewAsType(source, R.id.btn_eight, "field 'btnEight'", Button.class);
    target.btnNine = Utils.findRequiredViewAsType(source, R.id.btn_nine, "field 'btnNine'", Button.class);
    target.btnZero = Utils.findRequiredViewAsType(source, R.id.btn_zero, "field 'btnZero'", Button.class);
    target.btnPoint = Utils.findRequiredViewAsType(source, R.id.btn_point, "field 'btnPoint'", Button.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", Button.class);
    target.blBg = Utils.findRequiredViewAsType(source, R.id.bl_bg, "field 'blBg'", BubbleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // running twice.
    NumPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the popup's references to the inflated views.
    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.btnFour = null;
    target.btnFive = null;
    target.btnSix = null;
    target.btnSeven = null;
    target.btnEight = null;
    target.btnNine = null;
    target.btnZero = null;
    target.btnPoint = null;
    target.btnDel = null;
    target.blBg = null;
  }
}
