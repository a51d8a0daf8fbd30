/*
 * Formatting helpers for prices and numbers. Numbers are first fixed to two decimals by pointZZ,
 * and trailing zeros are then trimmed by String.formatNumber. toSmallPrice builds on that and
 * shrinks the currency sign.
 */
package cn.com.pelribex.pad7.ext

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import java.text.DecimalFormat
import java.util.regex.Pattern

/**
 * 格式化
 */

fun Number.pointZZ(): String = DecimalFormat("####0.00").format(this)

/**
 * Strips trailing zeros one at a time from the end. Example: "3.00" becomes "3.0", then "3.", and
 * finally "3" once the bare dot is removed; "12.50" becomes "12.5". Strings without a dot come
 * back unchanged.
 */
fun String.formatNumber(): String {
    val builder = StringBuffer(this)
    if (!this.contains(".")) return this

    for (index in (length - 1).downTo(2)) {
        if (builder[index] != '0') break
        builder.deleteCharAt(index)
        //去掉末尾的小数点
        if (builder[index - 1] == '.') {
            builder.deleteCharAt(index - 1)
            break
        }
    }
    return builder.toString()
}

fun Number.formatNumber(): String = this.pointZZ().formatNumber()

fun String.formatPrice() = "¥$this"

fun String.formatPriceWithSpace() = "¥ $this"

fun Number.toSmallPrice(): CharSequence {
    val string = "¥${formatNumber()}"
    val spannable = SpannableStringBuilder(string)
    // The span covers only index 0, the "¥" sign, drawing it at half size; for 12.5 the text is
    // "¥12.5".
    spannable.setSpan(RelativeSizeSpan(0.5f), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    return spannable
}

/**
 * An empty string makes substring throw, and the catch turns that into "".
 */
fun String.backDelete(): String = try {
    substring(0, this.length - 1)
} catch (e: Throwable) {
    ""
}

fun String.append(text: String): String = this + text

fun isContainChinese(string: String): Boolean {
    val p = Pattern.compile("[\u4E00-\u9FA5]")
    val m = p.matcher(string)
    return m.find()
}
