/*
 * Lets hosted content close its dialog or pass on a close tap.
 */
package cn.com.pelribex.pad7.view.dialog.content;

/**
 * 承载内容fragment的对话框：内容通过它关闭对话框
 */
public interface DialogHolder {
    void dismiss();

    void dismissAllowingStateLoss();

    /**
     * 按关闭按钮的处理
     */
    void doOnClose();
}
