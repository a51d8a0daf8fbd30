/*
 * Lets the user pick taste notes from every stored FullmarkBean and type extra custom text, inside
 * a CommonDialogFragment. setSelectedItem and setCustomText must be called before the view is
 * initialized, because onInitView reads them once to prefill the text box and the preselection.
 * onInitView loads the beans into a MethodAdapter bound to flowFullmark. onConfirm then hands the
 * adapter's selection and the current text to the registered listener.
 */
package cn.com.pelribex.pad7.page.buffet.order;

import android.text.TextUtils;
import android.widget.EditText;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.FullmarkBean;
import cn.com.pelribex.pad7.page.buffet.method.MethodAdapter;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.widget.flow.FlowLayout;

import java.util.List;

/**
 * 口味备注 fragment
 *
 */
public class FullmarkFragment extends CommonDialogFragment.ContentFragment {

    /**
     * Not private so that FullmarkFragment_ViewBinding can assign this field and etCustom from the
     * layout; both are null again after unbind.
     */
    FlowLayout flowFullmark;
    EditText etCustom;
    private onFullmarkListener onFullmarkListener;
    private MethodAdapter<FullmarkBean> adapter;
    private List<FullmarkBean> mSelectedItem;
    private String mCustomText;

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_fullmark;
    }

    @Override
    protected void onInitView() {
        // A null or empty value leaves the text box as the layout defines it.
        if(!TextUtils.isEmpty(mCustomText)){
            etCustom.setText(mCustomText);
        }
        loadFullmark();
        // Focusability is set in a posted Runnable, so it runs after onInitView has returned
        // rather than during initialization.
        etCustom.post(new Runnable() {
            @Override
            public void run() {
                etCustom.setFocusable(true);
                etCustom.setFocusableInTouchMode(true);
            }
        });
    }

    /**
     * 加载口味
     */
    private void loadFullmark() {
        // The query has no conditions, so it returns every stored FullmarkBean row, and it runs on
        // the calling thread.
        List<FullmarkBean> fullmarks = PadApplication.getInstance().getDaoSession().getFullmarkBeanDao().queryBuilder().build().list();
        (adapter = new MethodAdapter<FullmarkBean>() {
            // The adapter labels each entry by its name and identifies it by its id, and no entry
            // is ever reported as disabled.
            @Override
            protected String getText(FullmarkBean obj) {
                return obj.getName();
            }

            @Override
            protected long getId(FullmarkBean obj) {
                return obj.getId();
            }

            @Override
            protected boolean isDisabled(FullmarkBean obj) {
                return false;
            }
        }).enableMultiSelect();
        adapter.setData(fullmarks);
        // This is the list given to setSelectedItem, or null if that was never called.
        adapter.setSelectedList(mSelectedItem);
        adapter.bindFlowLayout(flowFullmark);
    }

    @Override
    public boolean onConfirm() {
        if(onFullmarkListener != null) {
            // The adapter is null only if onInitView has not run; the listener then receives a
            // null list along with the text.
            List<FullmarkBean> selectedItems = adapter != null ? adapter.getSelectedItems() : null;
            onFullmarkListener.onConfirmFullmark(selectedItems, etCustom.getText().toString());
        }
        // Returns true whether or not a listener is set.
        return true;
    }

    /**
     * 设置选中的item
     * @param selectedItem
     */
    public void setSelectedItem(List<FullmarkBean> selectedItem) {
        // Stores the reference as given; it is read only in onInitView, so a later call does not
        // change the bound view.
        this.mSelectedItem = selectedItem;
    }

    /**
     * 设置自定义口味文字
     * @param customText
     */
    public void setCustomText(String customText) {
        this.mCustomText = customText;
    }

    /**
     * Receives the selected beans and the raw, untrimmed custom text.
     */
    public interface onFullmarkListener{
        void onConfirmFullmark(List<FullmarkBean> fullmarkBeen,String customTekt);
    }

    public void setOnFullmarkListener(onFullmarkListener onFullmarkListener){
        this.onFullmarkListener = onFullmarkListener;
    }
}
