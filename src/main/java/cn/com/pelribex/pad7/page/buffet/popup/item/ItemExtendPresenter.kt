/*
 * Drives the extended item popup's side drawer and its on-screen keyboards through an
 * ItemExtendView, which supplies every widget. The two open methods rebuild the drawer's
 * ConstraintLayout params on each call, pinning it to the parent's right or left edge with the
 * same width and top margin, and then ask the MyDrawer to open. The close methods forward straight
 * to the drawer. changeInputType swaps which of the letter and number keyboards is shown. The key
 * properties use custom getters, so each read fetches the widget from the view again rather than
 * caching it.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item

import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.utils.ScreenUtils
import cn.com.pelribex.pad7.view.widget.MyDrawer

class ItemExtendPresenter(extendView: ItemExtendView) : ItemPresenter() {
    /**
     * Kept for the presenter's lifetime; every drawer and key lookup goes through it.
     */
    private var extendView = extendView

    // 在右侧打开抽屉
    fun openDrawerOnRight(){
        val drawerLayout = getDrawerLayout()
        // Undoes a translation left over from a right-side state before the new params are
        // applied. The left-side opener does no such reset.
        if ( drawerLayout.isTranslationXIsRight ) {
            drawerLayout.resetTranslationX()
        }
        // Width is the width_250 dimension in pixels and height matches the parent. The 26dp top
        // margin is converted to pixels with ScreenUtils.dip2px.
        val lp = ConstraintLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.width_250), ConstraintLayout.LayoutParams.MATCH_PARENT)
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        // Anchoring the end edge to the parent places the drawer on the right.
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        lp.topMargin = ScreenUtils.dip2px(26f)
        // The params are replaced before openDrawer, so the drawer opens in its new position.
        getDrawerLayout().layoutParams = lp
        getDrawerLayout().openDrawer()
    }

    // 在左侧打开抽屉
    fun openDrawerOnLeft(){
        val lp = ConstraintLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.width_250), ConstraintLayout.LayoutParams.MATCH_PARENT)
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        // Here the start edge is anchored instead, so the drawer sits on the left.
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        lp.topMargin = ScreenUtils.dip2px(26f)
        getDrawerLayout().layoutParams = lp
        getDrawerLayout().openDrawerOnLeft()
    }

    fun getDrawerLayout(): MyDrawer {
        return extendView.getDrawerLayout()
    }

    fun closeDrawer() {
        getDrawerLayout().closeDrawer()
    }

    fun closeDrawerToLeft() {
        getDrawerLayout().closeDrawerToLeft()
    }

    fun changeInputType() {
        // Only an exactly VISIBLE letter keyboard counts as shown. INVISIBLE and GONE both take
        // the else branch, which shows the letter keyboard.
        if (extendView.getLetterKeyboard().visibility == View.VISIBLE) {
            // 字母键盘消失，数字键盘显示
            extendView.getLetterKeyboard().visibility = View.GONE
            extendView.getNumberKeyboard().visibility = View.VISIBLE
        } else {
            // 字母键盘显示，数字键盘消失
            extendView.getLetterKeyboard().visibility = View.VISIBLE
            extendView.getNumberKeyboard().visibility = View.GONE
        }
    }


    /**
     * Number-pad keys; each getter asks extendView on every access.
     */
    val numberOne: TextView get() = extendView.getButtonOne()

    val numberTwo: TextView get() = extendView.getButtonTwo()

    val numberThree: TextView get() = extendView.getButtonThree()

    val numberFour: TextView get() = extendView.getButtonFour()

    val numberFive: TextView get() = extendView.getButtonFive()

    val numberSix: TextView get() = extendView.getButtonSix()

    val numberSeven: TextView get() = extendView.getButtonSeven()

    val numberEight: TextView get() = extendView.getButtonEight()

    val numberNine: TextView get() = extendView.getButtonNine()

    val numberZero: TextView get() = extendView.getButtonZero()

    val numberClose: TextView get() = extendView.getButtonClose()

    val numberChange: TextView get() = extendView.getButtonChange()

    val numberDelete: ImageButton get() = extendView.getButtonDel()

    /**
     * Letter keys A to Z, read the same way.
     */
    val letterA: TextView get() = extendView.getButtonA()

    val letterB: TextView get() = extendView.getButtonB()

    val letterC: TextView get() = extendView.getButtonC()

    val letterD: TextView get() = extendView.getButtonD()

    val letterE: TextView get() = extendView.getButtonE()

    val letterF: TextView get() = extendView.getButtonF()

    val letterG: TextView get() = extendView.getButtonG()

    val letterH: TextView get() = extendView.getButtonH()

    val letterI: TextView get() = extendView.getButtonI()

    val letterJ: TextView get() = extendView.getButtonJ()

    val letterK: TextView get() = extendView.getButtonK()

    val letterL: TextView get() = extendView.getButtonL()

    val letterM: TextView get() = extendView.getButtonM()

    val letterN: TextView get() = extendView.getButtonN()

    val letterO: TextView get() = extendView.getButtonO()

    val letterP: TextView get() = extendView.getButtonP()

    val letterQ: TextView get() = extendView.getButtonQ()

    val letterR: TextView get() = extendView.getButtonR()

    val letterS: TextView get() = extendView.getButtonS()

    val letterT: TextView get() = extendView.getButtonT()

    val letterU: TextView get() = extendView.getButtonU()

    val letterV: TextView get() = extendView.getButtonV()

    val letterW: TextView get() = extendView.getButtonW()

    val letterX: TextView get() = extendView.getButtonX()

    val letterY: TextView get() = extendView.getButtonY()

    val letterZ: TextView get() = extendView.getButtonZ()

    /**
     * A second set of close, change and delete keys, taken from the view's matching getters with
     * the 2 suffix.
     */
    val numberClose2: TextView get() = extendView.getButtonClose2()

    val numberChange2: TextView get() = extendView.getButtonChange2()

    val numberDelete2: ImageButton get() = extendView.getButtonDel2()

}
