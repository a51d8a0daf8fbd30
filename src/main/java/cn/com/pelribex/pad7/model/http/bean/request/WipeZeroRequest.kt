/*
 * Request body pairing bsId with wipeFlg, which switches zero-wiping on or off.
 */
package cn.com.pelribex.pad7.model.http.bean.request

data class WipeZeroRequest(
        val bsId: Long,
        val wipeFlg: Boolean)
