/*
 * Binds the keypad's views for ButterKnife. The constructor looks up each key in the inflated
 * source view by its resource id, checks its type and stores it in the matching field of the
 * target window. unbind clears the same fields, and it may be called only once.
 */
package cn.com.pelribex.pad7.view.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class NumPopupDarkWindow_ViewBinding implements Unbinder {
  private NumPopupDarkWindow target;

  public NumPopupDarkWindow_ViewBinding(NumPopupDarkWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the layout has no view
    // with this id or the view has another type.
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
    // The delete key is looked up as an ImageButton, unlike the other keys, so the layout must use
    // that type for btn_del.
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", ImageButton.class);
  }

  @Override
  public void unbind() {
    NumPopupDarkWindow target = this.target;
    // A second call to unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so every call after this one fails at the check
    // above.
    this.target = null;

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
  }
}
