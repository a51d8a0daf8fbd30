/*
 * Unwraps server response wrappers into their payloads. When the result is anything but 1, the
 * code throws the exception that handleResultError picks from the error code.
 */
package cn.com.pelribex.pad7.ext

import cn.com.pelribex.pad7.model.exception.PadException
import cn.com.pelribex.pad7.model.http.ErrorCodes
import cn.com.pelribex.pad7.model.http.bean.response.BaseJuHeResponse
import cn.com.pelribex.pad7.model.http.bean.response.BaseListResponse
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse

/**
 * App错误处理
 */
fun <T> BaseResponse<T>.flatData(): T {
    if (result != 1) {
        throw handleResultError(errorCode, msg)
    }
    return data
}

/**
 * App错误处理
 */
fun <T> BaseJuHeResponse<T>.flatJuHeData(): T {
    // Checks no result code; only a null data throws.
    return data ?: throw NullPointerException()
}

/**
 * App错误处理
 */
fun <T> BaseResponse<T>.flatNullableData(): String {
    if (result != 1) {
        throw handleResultError(errorCode, msg)
    }
    // Returns msg instead of data, for calls whose success is reported by the message.
    return msg
}

/**
 * App错误处理
 */
fun <T> BaseListResponse<T>.flatData(): List<T> {
    // A null result counts as failure, and a null errorCode becomes 0, which takes the generic
    // branch unless an ErrorCodes constant equals 0.
    if (result == null || result != 1) {
        throw handleResultError(errorCode ?: 0, msg)
    }
    // Even on success, a null data throws NullPointerException here.
    return data!!
}

fun handleResultError(errorCode: Int, msg: String?): Exception = when (errorCode) {
    ErrorCodes.ERROR_TICKET_VERIFY_TIME_OUT -> PadException.VerifyErrorException(msg)
    ErrorCodes.ERROR_AUTH_ERROR -> PadException.AuthErrorException(msg)
    // Settled and closed errors carry fixed messages and ignore the server's msg.
    ErrorCodes.ERROR_SETTLED -> PadException.SettledException("该客位已结账，您可以开启新的点餐之旅啦！")
    ErrorCodes.ERROR_CLOSED -> PadException.ClosedException("闭餐时间已到，下次记得早点来呦！")
    ErrorCodes.ERROR_ALREADY_LOCKED -> PadException.AlreadyLockedException(msg)
    ErrorCodes.ERROR_CONTAIN_WEIGH -> PadException.ContainNotWeighException(msg)
    else -> Exception(msg)
}
