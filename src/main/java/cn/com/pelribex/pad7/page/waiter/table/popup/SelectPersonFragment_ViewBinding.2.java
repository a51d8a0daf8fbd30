package cn.com.pelribex.pad7.page.waiter.table.popup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class SelectPersonFragment_ViewBinding implements Unbinder {
    private SelectPersonFragment target;

    /**
     * Looks up each view in source by id; a missing view or a wrong type throws at bind time
     * rather than leaving a field null.
     */
    public SelectPersonFragment_ViewBinding(SelectPersonFragment target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rvDuties = Utils.findRequiredViewAsType(source, R.id.rv_duties, "field 'rvDuties'", RecyclerView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'rvPerson'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, so this may be called once per binding; afterwards the fragment
        // holds no view references.
        SelectPersonFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvName = null;
        target.rvDuties = null;
        target.tvOk = null;
        target.etSearch = null;
        target.rvPerson = null;
    }
}
