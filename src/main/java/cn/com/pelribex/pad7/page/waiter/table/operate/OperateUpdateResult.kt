/*
 * Records whether limit or sell-out settings changed; isChange is true when either flag is set.
 */
package cn.com.pelribex.pad7.page.waiter.table.operate

data class OperateUpdateResult(
        var isLimitChanged: Boolean = false,
        var isClearChanged: Boolean = false) {
    fun isChange(): Boolean {
        return when {
            isLimitChanged -> true
            isClearChanged -> true
            else -> false
        }
    }
}
