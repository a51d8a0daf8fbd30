/*
 * Turns a display key plus a PointStatus into the text shown for it. getAreaText dispatches on the
 * key, reading mostly from the optional locationData, and returns an empty string for unknown keys
 * or missing data. A null key falls back to defParam, of which only three values are handled.
 * Private helpers format minute counts as HH:MM, render epoch-millisecond strings as clock times,
 * mask phone numbers, compute elapsed billing minutes, and map billing status codes to labels.
 */
package cn.com.pelribex.pad7.utils

import android.text.TextUtils

import cn.com.pelribex.pad7.ext.formatNumber
import cn.com.pelribex.pad7.ext.formatPrice
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus

import java.text.SimpleDateFormat
import java.util.Date

object TableUtil {

    /**
     * Several keys ("billAmount", "diningTime", "defCapacity") give the same text whether passed
     * as param or reached through the null-param default.
     */
    fun getAreaText(param: String?, item: PointStatus, defParam: String): String {
        return when (param) {
            null -> when (defParam) {
                "diningTime" -> parseTime(item.addDuration)
                "billAmount" -> "${item.lastTotal.formatNumber().formatPrice()}"
                "defCapacity" -> "${item.peopleqty}/${item.defCapacity}"
                else -> ""
            }
            "startTime" -> parseStartTime(item.locationData?.startTime)
            "teamName" -> if (item.locationData == null || TextUtils.isEmpty(item.locationData!!.teamName)) "" else if (item.locationData!!.mainPointFlg == 1) "主-团" + item.locationData!!.teamCode else "团" + item.locationData!!.teamCode
            "billingTimes" -> {
                // Status 1 or 2 shows the stored billing minutes; otherwise a non-empty begin time
                // is turned into live elapsed minutes; anything else gives "".
                val billingTimes = item.locationData?.billingInfo
                when {
                    billingTimes != null -> {
                        when {
                            billingTimes.billingStatus == 1 || billingTimes.billingStatus == 2 -> {
                                parseTime(billingTimes.billingTime)
                            }
                            TextUtils.isEmpty(billingTimes.billingBeginTime).not() -> {
                                // locationData was non-null to yield billingInfo, so its
                                // currentTimeStamp is the reference "now".
                                parseServiceFeeTime(
                                    item.locationData!!.currentTimeStamp,
                                    FormatUtil.formatIsoTimeContainsDate(billingTimes.billingBeginTime),
                                    billingTimes.billingPauseTime
                                )
                            }
                            else -> ""
                        }
                    }
                    else -> ""
                }
            }
            "haveItems" -> if (item.locationData?.haveItems ?: 0 != 1) "未加单" else ""
            "bookPerson" -> {
                // Only code 1 maps to "(男)"; every other value, including null, gets "(女)".
                val genderText = when (item.locationData?.bookGender) {
                    1 -> "(男)"
                    else -> "(女)"
                }
                item.locationData?.bookPerson + genderText
            }
            "bookContactTelBS" -> {
                // Masks the number down to its last four digits, and a null number becomes "".
                getBookTelNumber(item.locationData?.bookContactTelBS) ?: ""
            }
            "remark" -> item.locationData?.remark ?: ""
            "upStatus" -> item.locationData?.upStatus ?: ""
            "foodProgress" -> item.locationData?.foodProgress ?: ""
            "bookingTimes" -> "订${item.locationData?.bookingTimes}"
            "bookingName" -> item.locationData?.bookingName ?: ""
            "bookMarketEmpName" -> item.locationData?.bookMarketEmpName ?: ""
            "bookReserveDate" -> FormatUtil.formatIsoTimeToTimeMinute(item.locationData?.bookReserveDate)
                ?: ""
            "timingStatus" -> convertTimeStatus(item.locationData?.billingInfo?.billingStatus ?: -1)
            "bookDeposit" -> "¥" + item.locationData?.bookDeposit
            "bookType" -> item.locationData?.bookType ?: ""
            "isContinuedBill" -> if (item.locationData?.isContinuedBill == true) "续单" else ""
            "addFlag" -> if (item.locationData?.addFlag ?: 0 != 1) "未加单" else ""
            "bookSource" -> item.locationData?.bookSource ?: ""
            "dinerInfo" -> "${item.peopleqty}/${item.defCapacity}"
            "bookreservePeopleQty" -> "${item.locationData?.bookreservePeopleQty}/${item.defCapacity}"
            "percapita" -> {
                // A zero head count returns "0" instead of dividing by zero.
                if (item.peopleqty == 0) {
                    "0"
                } else {
                    DoubleUtil.divide(item.lastTotal, item.peopleqty.toDouble()).formatNumber()
                }
            }
            "billAmount" -> "${item.lastTotal.formatNumber().formatPrice()}"
            "deposit" -> if ((item.locationData?.deposit ?: 0.0) != 0.0) "押金" + item.locationData?.deposit?.formatNumber() else ""
            "diningTime" -> parseTime(item.addDuration)
            "salesman" -> item.locationData?.salesman ?: ""
            "defCapacity" -> "${item.peopleqty}/${item.defCapacity}"
            else -> ""
        }
    }

    /*
    * @ param telNum 预定电话号码
    * @ description 截取电话号码后四位并在前方加 `***`
    * */
    private fun getBookTelNumber(telNum: String?): String? {
        // For example, "13812345678" becomes "***5678"; a number shorter than four characters is
        // returned unmasked by an early return from the function.
        return if (telNum == null) {
            null
        } else {
            val end = if (telNum.length < 4) {
                return telNum
            } else {
                telNum.substring(telNum.length - 4, telNum.length)
            }
            "***$end"
        }
    }

    private fun parseTime(time: Int): String {
        // Treats the input as minutes, e.g. 125 becomes "02:05"; zero or negative gives "00:00",
        // and hours above 99 print with more digits.
        return if (time <= 0) {
            "00:00"
        } else {
            val h = time / 60
            val m = time % 60
            unitFormat(h) + ":" + unitFormat(m)
        }
    }

    private fun parseStartTime(time: String?): String {
        return kotlin.runCatching {
            // A null, non-numeric or otherwise failing value falls through to getOrDefault and
            // yields "".
            val timeStamp = time!!.toLong()
            val sdf = SimpleDateFormat("HH:mm")
            sdf.format(Date(timeStamp))
        }.getOrDefault("")
    }

    private fun unitFormat(i: Int): String {
        // Only 0 through 9 are zero-padded, so negative values print as-is.
        return if (i in 0..9) {
            "0$i"
        } else {
            i.toString()
        }
    }

    private fun parseServiceFeeTime(
        currentTime: Long,
        beginTime: String,
        pauseTime: Int
    ): String {
        // beginTime must match yyyy-MM-dd HH:mm:ss. The millisecond gap to currentTime is
        // converted to whole minutes and the paused minutes are subtracted, e.g. 90 elapsed minus
        // 15 paused gives "01:15".
        val diff = currentTime - SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(beginTime).time
        val min = diff / 1000 / 60 - pauseTime
        return parseTime(min.toInt())
    }

    private fun convertTimeStatus(int: Int): String {
        // The -1 passed for missing billing info falls to the else branch and shows nothing.
        return when (int) {
            0 -> "计时中"
            1 -> "暂停中"
            2 -> "计时终止"
            else -> ""
        }
    }
}
