/*
 * Lets a content fragment close the dialog that hosts it.
 */
package cn.com.pelribex.pad7.base_kt.dlg

interface ContentHolder {
    fun dismiss()

    fun dismissAllowingStateLoss()

}
