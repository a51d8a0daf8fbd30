/*
 * Mutable holder for a team-table flag and three text values.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve

data class TitleParam(
        var isTeamTable: Boolean,
        var time: String,
        var person: String,
        var total: String
)
