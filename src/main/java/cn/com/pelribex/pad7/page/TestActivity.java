/*
 * Test screen that links a numeric keyboard to three display fields, with the person field
 * selected and focused first. When the keyboard's done action fires, it shows the person field's
 * text as a message.
 */
package cn.com.pelribex.pad7.page;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

public class TestActivity extends BaseActivity {
    NumKeyDisplayView etPerson;
    NumKeyDisplayView etWaiter;
    NumKeyDisplayView etSalesman;
    NumKeyboardView keyboardView;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dialog_open_table;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onSubCreate() {
        etPerson.setSelected(true);
        keyboardView.setFocusDisplayView(etPerson);
        keyboardView.setDisplayViews(new NumKeyDisplayView[]{etPerson, etWaiter, etSalesman});
        // The listener reads the person text when done is pressed, not when it is registered.
        keyboardView.setOnActionDoneListener(() -> {
            showMessage(etPerson.getText().toString());
        });
    }
}
