/*
 * Binds the fragment's button, code field and keypad grid by layout id and clears them on unbind.
 * ButterKnife's findRequiredViewAsType fails when a view is missing or has the wrong type.
 */
package cn.com.pelribex.pad7.page.buffet.main.code;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class CodeOrderFragment_ViewBinding implements Unbinder {
    private CodeOrderFragment target;

    public CodeOrderFragment_ViewBinding(CodeOrderFragment target, View source) {
        this.target = target;

        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'tvCode'", EditText.class);
        target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CodeOrderFragment target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOk = null;
        target.tvCode = null;
        target.keyboard = null;
    }
}
