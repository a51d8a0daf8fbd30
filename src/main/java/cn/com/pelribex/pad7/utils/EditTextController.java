package cn.com.pelribex.pad7.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Keeps what is typed into an EditText a valid price: controlPrice(5, 2) allows at most 5 integer
 * digits and 2 decimals, no leading zeros and no leading dot ("12.5" passes, "012", ".5" and
 * "1.234" are refused and the text goes back to what it was). Changes that pass reach the extra
 * watcher.
 */
public class EditTextController implements TextWatcher {

    private final EditText editText;
    private Pattern pattern;
    private TextWatcher extraWatcher;
    private boolean disabled;
    private boolean reverting;
    private String lastText = "";

    public EditTextController(EditText editText) {
        this.editText = editText;
        editText.addTextChangedListener(this);
    }

    public EditTextController controlPrice(int integerDigits, int decimalDigits) {
        String integer = "(0|[1-9]\\d{0," + (integerDigits - 1) + "})";
        String decimal = decimalDigits > 0 ? "(\\.\\d{0," + decimalDigits + "})?" : "";
        pattern = Pattern.compile("^(" + integer + decimal + ")?$");
        return this;
    }

    /**
     * Replaces the watcher set before.
     */
    public EditTextController setExtraWatcher(TextWatcher watcher) {
        this.extraWatcher = watcher;
        return this;
    }

    /**
     * While disabled, text set on the field is neither checked nor passed to the extra watcher.
     */
    public void disableControl(boolean disable) {
        this.disabled = disable;
    }

    private boolean isValid(CharSequence s) {
        return pattern == null || pattern.matcher(s).matches();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (disabled || reverting) {
            return;
        }
        lastText = s.toString();
        if (extraWatcher != null) {
            extraWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (disabled || reverting || !isValid(s)) {
            return;
        }
        if (extraWatcher != null) {
            extraWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (disabled || reverting) {
            return;
        }
        if (!isValid(s)) {
            reverting = true;
            s.replace(0, s.length(), lastText);
            editText.setSelection(s.length());
            reverting = false;
            return;
        }
        if (extraWatcher != null) {
            extraWatcher.afterTextChanged(s);
        }
    }
}
