/*
 * Turns numbers, prices, times and ids into display strings and checks input formats, all through
 * stateless static methods. Price formatting passes through pointZZ, which rounds to two decimals,
 * and formatNumber(String), which trims trailing zeros, before an optional ¥ prefix is added.
 * formatPriceBySetting, formatDisplayPrice and formatMethodText read
 * SettingPreference.isHidePriceSymbol on each call to decide whether a price symbol appears. The
 * ISO time helpers split the text instead of parsing it and return an empty string on any
 * exception, while the validators use regular expressions or a SimpleDateFormat round trip.
 */
package cn.com.pelribex.pad7.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * used for num format, is num, is VarType, etc
 * <br>
 */
public class FormatUtil {

    //只去小数点后面的0 不去整数前面的0
    public static String subZeroAndDot(String s) {
        // Only strings with a dot after the first character are touched, so integers such as "100"
        // keep their zeros. The pattern is anchored to the end, so it strips the whole trailing
        // run of zeros: "3.500" becomes "3.5", and "3.00" becomes "3." before the next line drops
        // the dot.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉0，直到遇到非零数字
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * 格式化数字 小数点后3.00  变为3
     */
    public static String formatNumber(String number) {
        StringBuffer buffer = new StringBuffer(number);
        //只要包含.就要去除0
        if (number.contains(".")) {
            // Scans leftward from the last character, deleting zeros, and stops at the first
            // non-zero character or after removing the dot that a deleted zero exposed. Tracing
            // "3.00": both zeros go, then the dot, giving "3". "3.50" gives "3.5" and "3.05" is
            // unchanged. The dot is checked only after a zero is deleted, so "3." stays as it is.
            int len = number.length() - 1;
            while (len > 1) {
                if (buffer.charAt(len) == '0') {
                    buffer.deleteCharAt(len--);
                    if (buffer.charAt(len) == '.') {
                        buffer.deleteCharAt(len--);
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return buffer.toString();
    }

    /**
     * format price to show
     */
    public static String formatPrice(double price, boolean isShowSymbol) {
        return formatPrice(price, isShowSymbol, true);
    }

    public static String formatPrice(double price, boolean isShowSymbol, boolean space) {
        // The number is rounded to two decimals and trimmed, so 3.456 shows as "3.46" and 3.0 as
        // "3". With the symbol and the space, 3.0 becomes "¥ 3".
        String priceStr = formatNumber(price);
        if (isShowSymbol) {
            if (space) {
                priceStr = "\u00A5 " + priceStr;
            } else {
                priceStr = "\u00A5" + priceStr;
            }
        }
        return priceStr;
    }

    public static String formatSymbolPriceWithoutSpace(double price) {
        return "¥" + formatPriceNoExtra(price);
    }

    public static String formatPriceBySetting(double price) {
        // The symbol is shown unless the hide-symbol setting is on, and it is never followed by a
        // space. The outer formatNumber leaves the already trimmed text unchanged.
        return formatNumber(formatPrice(price, !SettingPreference.isHidePriceSymbol(), false));
    }

    /**
     * format price to show
     */
    public static String formatPriceNoExtra(double price) {
        return formatNumber(formatPrice(price, false));
    }

    public static String formatPrice(String price, boolean isShowSymbol) {
        return formatPrice(price, isShowSymbol, true);
    }

    public static String formatPrice(String price, boolean isShowSymbol, boolean space) {
        // Unlike the double overload, this one does no rounding: "12.500" only loses its trailing
        // zeros and becomes "12.5".
        String priceStr = formatNumber(price);
        if (isShowSymbol) {
            if (space) {
                priceStr = "\u00A5 " + priceStr;
            } else {
                priceStr = "\u00A5" + priceStr;
            }
        }
        return priceStr;
    }

    public static String formatPriceNoExtra(String price) {
        return formatNumber(formatPrice(price, false));
    }

    /**
     * format price, reserve 2 number without "¥",
     */
    public static String pointZZ(String price) {
        DecimalFormat decimalFormat = new DecimalFormat("####0.00");
        // The text is trimmed and parsed as a float, so non-numeric input throws
        // NumberFormatException. The pattern always keeps two decimals, so "3.5" becomes "3.50".
        return decimalFormat.format(Float.parseFloat(price.trim()));
    }

    /**
     * format price, reserve 2 number without "¥",
     */
    public static String pointZZ(Double price) {
        DecimalFormat decimalFormat = new DecimalFormat("####0.00");
        return decimalFormat.format(price);
    }

    public static String formatNumber(double price) {
        return formatNumber(pointZZ(price));
    }

    /**
     * format price, reserve 1 number point
     */
    public static String pointZ(Double price) {
        // One decimal is always kept: 2.0 gives "2.0" and 2.46 rounds to "2.5".
        DecimalFormat decimalFormat = new DecimalFormat("####0.0");
        return decimalFormat.format(price);
    }

    /**
     * format price, with symbol, shrink to half
     */
    public static SpannableStringBuilder formatSmallPrice(double num) {
        return formatSmallPrice(num, false);
    }

    /**
     * format price, with symbol, shrink to half
     */
    public static SpannableStringBuilder formatSmallPrice(double num, boolean plusMinusSymbol) {
        SpannableStringBuilder spannablePrice;
        if (plusMinusSymbol) {
            spannablePrice = new SpannableStringBuilder("+ \u00A5" + formatPriceNoExtra(num));
            // Indices 2 to 3 cover the symbol that follows the "+ " prefix, so only the symbol is
            // drawn at half size and the digits keep full size.
            spannablePrice.setSpan(new RelativeSizeSpan(0.5f), 2, 3,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            spannablePrice = new SpannableStringBuilder("\u00A5" + formatPriceNoExtra(num));
            // Without the prefix, the symbol is the first character, at index 0 to 1.
            spannablePrice.setSpan(new RelativeSizeSpan(0.5f), 0, 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannablePrice;
    }

    /**
     * format price, with symbol, shrink to half
     */
    public static SpannableStringBuilder formatSmallPrice(String num) {
        SpannableStringBuilder spannablePrice = new SpannableStringBuilder("\u00A5" + formatPriceNoExtra(num));
        spannablePrice.setSpan(new RelativeSizeSpan(0.5f), 0, 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannablePrice;
    }

    /**
     * format int, with symbol remain 2 point
     */
    public static String pointCountInfo(Double count) {
        // Keeps up to two decimals and drops trailing zeros: 2.50 gives "2.5", 3.0 gives "3" and
        // 1.256 gives "1.26".
        DecimalFormat decimalFormat = new DecimalFormat("###.##");
        return decimalFormat.format(count);
    }

    /**
     * format int, with symbol remain 2 point
     */
    public static String pointCountInfo(Float count) {
        DecimalFormat decimalFormat = new DecimalFormat("###.##");
        return decimalFormat.format(count);
    }

    /**
     * format phone number To show, replace phone number begin continuous 4
     * number to ****， such as 138****1234
     */
    public static String phoneFormat(String phone) {
        // Each run of eleven digits keeps its first three and last four digits, with the middle
        // four masked, so "13812341234" becomes "138****1234". Text with fewer than eleven
        // consecutive digits passes through unchanged.
        String pattern = "(\\d{3})\\d{4}(\\d{4})";
        return phone.replaceAll(pattern, "$1****$2");
    }

    //卡号只显示后四位
    public static String cardNumberFormat(String cardNum) {
        String showNum;
        // Only the last four characters are kept, so "6222001234" becomes "**1234". A number of
        // four or fewer characters is shown whole after the stars.
        if (cardNum.length() > 4) {
            showNum = cardNum.substring(cardNum.length() - 4);
        } else {
            showNum = cardNum;
        }
        return "**" + showNum;
    }

    /**
     * 从配方绑定数据中填充价格 todo 规范传递参数
     */
    public static void formatDisplayPrice(ItemViewBean itemViewBean, SizeRelations sizeRelation) {
        // A null relation leaves the view bean untouched. Otherwise the bean's present price is
        // shown together with the relation's member price.
        if (sizeRelation == null) return;
        formatDisplayPrice(itemViewBean, itemViewBean.getItemPrice().getPresentPrice(),
                sizeRelation.getMemberPrice());
    }

    /**
     * 从商品中填充价格 todo 规范传递参数
     */
    public static void formatDisplayPrice(ItemViewBean itemViewBean, ItemBean itemBean) {
        if (itemBean == null) return;
        formatDisplayPrice(itemViewBean, itemViewBean.getItemPrice().getPresentPrice(),
                itemBean.getMemberPrice());
    }

    /**
     * format price to show while binding viewbeen data
     */
    public static void formatDisplayPrice(ItemViewBean itemViewBean, double price, double membPrice) {
        // Both branches set the plain price text. The member price texts are filled only for a
        // positive member price; otherwise the VIP text is cleared and the no-extra text keeps its
        // previous value.
        if (SettingPreference.isHidePriceSymbol()) {
            // 隐藏价格符号
            itemViewBean.setPriceText(formatPriceNoExtra(price));
            if (membPrice > 0) {
                itemViewBean.setMemPriceText("VIP " + formatPriceNoExtra(membPrice));
                itemViewBean.setMemPriceTextNoExtra(formatPriceNoExtra(membPrice));
            } else {
                itemViewBean.setMemPriceText("");
            }
        } else {
            itemViewBean.setPriceText(FormatUtil.formatSymbolPriceWithoutSpace(price));
            if (membPrice > 0) {
                itemViewBean.setMemPriceText("VIP " + FormatUtil.formatSymbolPriceWithoutSpace(membPrice));
                itemViewBean.setMemPriceTextNoExtra(FormatUtil.formatSymbolPriceWithoutSpace(membPrice));
            } else {
                itemViewBean.setMemPriceText("");
            }
        }
    }

    /**
     * format method Text, cut "￥" if hide price symbol
     */
    public static String formatMethodText(String text) {
        if (!TextUtils.isEmpty(text) && SettingPreference.isHidePriceSymbol()) {
            return text.replaceAll("\uFFE5", "");
        }
        return text;
    }

    /**
     * 把传过来的字符串的 2017-10-14T18:55:49.347 改成 18:55:49
     */
    public static String formatIsoTime(String str) {
        try {
            // Takes the text between the first T and the last dot, so "...T12:30:05.100" gives
            // "12:30:05". Without a dot the end index is -1 and substring throws, so the result is
            // empty; null input also yields an empty string.
            return str.substring(str.indexOf('T') + 1, str.lastIndexOf('.'));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 2017-10-14T18:55:49.347
     * 改为 2017-10-14 18:55:49
     */
    public static String formatIsoTimeContainsDate(String str) {
        try {
            // Every T becomes a space and everything from the first dot on is dropped, so the date
            // and the time remain. Text without a dot is returned whole apart from the T
            // replacement.
            return str.replace("T", " ").split("\\.")[0];
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 2017-10-14T18:55:49.347
     * 改为 18:55:49
     */
    public static String formatIsoTimeToTime(String str) {
        try {
            // The second space-separated part is the time. Text with no T or space has no part at
            // index 1, so the exception path returns an empty string.
            return str.replace("T", " ").split("\\.")[0].split(" ")[1];
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 2017-10-14T18:55:49.347
     * 改为 18:55
     */
    public static String formatIsoTimeToTimeMinute(String str) {
        try {
            // Keeps only the hours and minutes, so "...T08:05:59.100" yields "08:05".
            String[] timeStr = str.replace("T", " ").split("\\.")[0].split(" ")[1].split(":");
            return timeStr[0] + ":" + timeStr[1];
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 2017-10-14T18:55:49.347
     * 改为 2017-10-14
     */
    public static String formatIsoTimeToDate(String str) {
        try {
            return str.replace("T", " ").split("\\.")[0].split(" ")[0];
        } catch (Exception e) {
            return "";
        }
    }

    public static String parseStampToDate(String format, long time) {
        SimpleDateFormat sf = new SimpleDateFormat(format);
        // The time is milliseconds since the epoch, rendered with the given pattern in the
        // device's default time zone.
        return sf.format(time);
    }

    public static String parseMinuteToShow(int spendtime) {
        // Integer division splits the minutes: 135 gives 2 hours and 15 minutes. An input of 45
        // gives only the minutes text, because the hour part is zero.
        int hour = spendtime / 60;
        int min = spendtime % 60;
        if (0 == hour) {
            return min + "分钟";
        } else {
            return hour + "小时" + min + "分钟";
        }
    }

    public static String formatPercent(double value) {
        String orderAreaIndexStr = "";
        // The sign is written separately and the absolute value is scaled by 100 and formatted
        // with one decimal: -0.1234 gives "-12.3%" and 0.05 gives "5.0%".
        if (value < 0) {
            orderAreaIndexStr = "-";
        }
        value = Math.abs(value * 100);
        DecimalFormat decimalFormat = new DecimalFormat("####0.0");
        orderAreaIndexStr += decimalFormat.format(value) + "%";
        return orderAreaIndexStr;
    }


    public static boolean isPhone(String phoneNumber) {
        // Requires one of the allowed three-digit mobile prefixes followed by exactly eight more
        // digits, eleven digits in all, with nothing around them.
        String regex = "^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }

    public static String deletePointNumber(String number) {
        String result = number;
        if (number.contains(".")) {
            // Keeps the text before the first dot without rounding, so "12.9" gives "12".
            result = number.split("\\.")[0];
        }
        return result;
    }

    /**
     * 判断是否为合法的 yyyyMMddHHmm 时间
     */
    public static boolean checkDateTime(String DateTime) {
        DateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
        try {
            Date d = format.parse(DateTime);
            // Parsing is lenient, so an impossible value such as month 13 rolls over into another
            // date. Formatting the result back and comparing it with the input rejects such values
            // and any trailing characters.
            if (DateTime.equals(format.format(d))) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isInteger(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    public static boolean isInteger(double num) {
        // The number is first rounded to two decimals and trimmed, so 3.0 and 3.001 both become
        // "3" and count as integers, while 3.5 does not.
        return isInteger(FormatUtil.formatNumber(num));
    }

    public static boolean isPositiveInteger(String str) {
        // Accepts digits only, so "0" passes and any sign or dot fails.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    public static boolean judgeContainsStr(String cardNum) {
        // True when the text contains at least one ASCII letter anywhere.
        String regex = ".*[a-zA-Z]+.*";
        Matcher m = Pattern.compile(regex).matcher(cardNum);
        return m.matches();
    }

    /**
     * @param poster
     * @return custom id eg. 111.jpg
     */
    public static String getPicName(String poster) {
        // Splitting on the folder marker leaves the file name as the last piece, so
        // ".../Custom/111.jpg" gives "111.jpg", and a url without the marker is returned whole.
        // The fallback is reached only when split yields no pieces, as for a string made solely of
        // the marker.
        String[] names = poster.split("Custom/");
        if (names != null
                && names.length != 0) {
            return names[names.length - 1];
        } else {
            return ".jpg";
        }
    }

    /**
     * @param videoUrl
     * @return screen saver video name eg. 111.mp4
     */
    public static String getVideoName(String videoUrl) {
        // Uses the same split as getPicName, with the screen saver video folder marker and a
        // ".mp4" fallback.
        String[] names = videoUrl.split("screenSaverVideo/");
        if (names != null && names.length != 0) {
            return names[names.length - 1];
        } else {
            return ".mp4";
        }
    }

    public static String getSelfVideoName(String videoUrl) {
        // Uses the same split with the self-mode video folder marker and a ".mp4" fallback.
        String[] names = videoUrl.split("selfModeVideo/");
        if (names != null
                && names.length != 0) {
            return names[names.length - 1];
        } else {
            return ".mp4";
        }
    }

    public static String getSelfPicName(String poster) {
        // Uses the same split with the self-mode image folder marker and a ".jpg" fallback.
        String[] names = poster.split("selfModeImg/");
        if (names != null
                && names.length != 0) {
            return names[names.length - 1];
        } else {
            return ".jpg";
        }
    }


    public static String getOrderBgName(String poster) {
        // Uses the same split with the class background image folder marker and a ".jpg" fallback.
        String[] names = poster.split("classCustomBackgroundImg/");
        if (names != null
                && names.length != 0) {
            return names[names.length - 1];
        } else {
            return ".jpg";
        }
    }

    public static SpannableString getVerifyErrorText(String text) {
        SpannableString spannableString = new SpannableString(text);
        // Colors the text red from the first "【取" to the end; the text is expected to contain that
        // marker.
        int start = text.indexOf("【取");
        int end = text.length();
        spannableString.setSpan(new ForegroundColorSpan(
                        Color.RED),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spannableString;
    }
}
