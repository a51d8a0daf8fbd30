/*
 * Extends the parent side fragment's view binding with the group_ordered view. The constructor
 * lets the parent bind its fields first and then looks up the LinearLayout, and unbind clears this
 * field before delegating to the parent.
 */
package cn.com.pelribex.pad7.page.buffet.main.code;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.buffet.main.order.MemoryOrderSideFragment_ViewBinding;

public class CodeMemorySideFragment_ViewBinding extends MemoryOrderSideFragment_ViewBinding {
  private CodeMemorySideFragment target;

  @UiThread
  public CodeMemorySideFragment_ViewBinding(CodeMemorySideFragment target, View source) {
    super(target, source);

    this.target = target;

    target.groupOrdered = Utils.findRequiredViewAsType(source, R.id.group_ordered, "field 'groupOrdered'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CodeMemorySideFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupOrdered = null;

    super.unbind();
  }
}
