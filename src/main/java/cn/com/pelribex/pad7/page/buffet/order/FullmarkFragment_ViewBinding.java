package cn.com.pelribex.pad7.page.buffet.order;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.flow.FlowLayout;

/**
 * Uses ButterKnife to fill the fragment's flow layout and edit-text fields from the inflated view
 * by id. unbind nulls those fields and may be called only once.
 */
public class FullmarkFragment_ViewBinding implements Unbinder {
  private FullmarkFragment target;

  public FullmarkFragment_ViewBinding(FullmarkFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the string names the field in that
    // error.
    target.flowFullmark = Utils.findRequiredViewAsType(source, R.id.flow_fullmark, "field 'flowFullmark'", FlowLayout.class);
    target.etCustom = Utils.findRequiredViewAsType(source, R.id.et_custom, "field 'etCustom'", EditText.class);
  }

  @Override
  public void unbind() {
    FullmarkFragment target = this.target;
    // Because target is nulled below, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowFullmark = null;
    target.etCustom = null;
  }
}
