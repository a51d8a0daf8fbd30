package cn.com.pelribex.pad7.page.waiter.order.stop

/**
 * Lets the view model, once given this through setStopFoodSearchView, push full result lists and
 * single-row toggles back to the screen.
 */
interface StopFoodSearchView {

    fun showItems(list: MutableList<StopFoodItem>?)

    fun refreshItem(position: Int)

}
