/*
 * Binds TestActivity's four view fields to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Each lookup is required and type-checked, so a missing id or a wrong view class fails
 * during binding, with the field name in the message.
 */
package cn.com.pelribex.pad7.page;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.etPerson = Utils.findRequiredViewAsType(source, R.id.et_person, "field 'etPerson'", NumKeyDisplayView.class);
    target.etWaiter = Utils.findRequiredViewAsType(source, R.id.et_waiter, "field 'etWaiter'", NumKeyDisplayView.class);
    target.etSalesman = Utils.findRequiredViewAsType(source, R.id.et_salesman, "field 'etSalesman'", NumKeyDisplayView.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", NumKeyboardView.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // Unbinding works only once: target is cleared first, so a second call throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPerson = null;
    target.etWaiter = null;
    target.etSalesman = null;
    target.keyboardView = null;
  }
}
