package cn.com.pelribex.pad7.page.buffet.popup.item

import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.utils.ScreenUtils
import cn.com.pelribex.pad7.view.widget.MyDrawer

/**
 * Positions the side drawer and switches between the letter and number keyboards of the extended
 * item view.
 */
class ItemExtendPresenter(extendView: ItemExtendView) : ItemPresenter() {
    private var extendView = extendView

    // 在右侧打开抽屉
    fun openDrawerOnRight(){
        val drawerLayout = getDrawerLayout()
        // Only the right-side opening resets the drawer's translation, and only when the drawer
        // reports isTranslationXIsRight.
        if ( drawerLayout.isTranslationXIsRight ) {
            drawerLayout.resetTranslationX()
        }
        // New params replace the old ones entirely, so any start constraint from a left-side
        // opening is dropped. The width comes from width_250, the height fills the parent, and the
        // 26dp top margin is converted to pixels.
        val lp = ConstraintLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.width_250), ConstraintLayout.LayoutParams.MATCH_PARENT)
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        lp.topMargin = ScreenUtils.dip2px(26f)
        // The params must be set before openDrawer so the drawer opens at the new anchor.
        getDrawerLayout().layoutParams = lp
        getDrawerLayout().openDrawer()
    }

    // 在左侧打开抽屉
    fun openDrawerOnLeft(){
        // Mirrors openDrawerOnRight but anchors the drawer to the parent's start, without a
        // translation reset.
        val lp = ConstraintLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.width_250), ConstraintLayout.LayoutParams.MATCH_PARENT)
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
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

    /**
     * Only the letter keyboard's state is checked. If it is VISIBLE, the number keyboard is shown.
     * In any other state the letter keyboard is shown. Either way, exactly one keyboard is visible
     * afterwards.
     */
    fun changeInputType() {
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
     * These getters pass the view's buttons through with a nullable type, although the view
     * declares them non-null.
     */
    fun getNumberOne(): TextView? = extendView.getButtonOne()

    fun getNumberTwo(): TextView? = extendView.getButtonTwo()

    fun getNumberThree(): TextView? = extendView.getButtonThree()

    fun getNumberFour(): TextView? = extendView.getButtonFour()

    fun getNumberFive(): TextView? = extendView.getButtonFive()

    fun getNumberSix(): TextView? = extendView.getButtonSix()

    fun getNumberSeven(): TextView?  = extendView.getButtonSeven()

    fun getNumberEight(): TextView? = extendView.getButtonEight()

    fun getNumberNine(): TextView? = extendView.getButtonNine()

    fun getNumberZero(): TextView? = extendView.getButtonZero()

    fun getNumberClose(): TextView? = extendView.getButtonClose()

    fun getNumberChange(): TextView? = extendView.getButtonChange()

    fun getNumberDelete(): ImageButton?= extendView.getButtonDel()

    fun getLetterA(): TextView? = extendView.getButtonA()

    fun getLetterB(): TextView? = extendView.getButtonB()

    fun getLetterC(): TextView? = extendView.getButtonC()

    fun getLetterD(): TextView? = extendView.getButtonD()

    fun getLetterE(): TextView? = extendView.getButtonE()

    fun getLetterF(): TextView? = extendView.getButtonF()

    fun getLetterG(): TextView? = extendView.getButtonG()

    fun getLetterH(): TextView? = extendView.getButtonH()

    fun getLetterI(): TextView? = extendView.getButtonI()

    fun getLetterJ(): TextView? = extendView.getButtonJ()

    fun getLetterK(): TextView? = extendView.getButtonK()

    fun getLetterL(): TextView? = extendView.getButtonL()

    fun getLetterM(): TextView? = extendView.getButtonM()

    fun getLetterN(): TextView? = extendView.getButtonN()

    fun getLetterO(): TextView? = extendView.getButtonO()

    fun getLetterP(): TextView? = extendView.getButtonP()

    fun getLetterQ(): TextView? = extendView.getButtonQ()

    fun getLetterR(): TextView? = extendView.getButtonR()

    fun getLetterS(): TextView? = extendView.getButtonS()

    fun getLetterT(): TextView? = extendView.getButtonT()

    fun getLetterU(): TextView? = extendView.getButtonU()

    fun getLetterV(): TextView? = extendView.getButtonV()

    fun getLetterW(): TextView? = extendView.getButtonW()

    fun getLetterX(): TextView? = extendView.getButtonX()

    fun getLetterY(): TextView? = extendView.getButtonY()

    fun getLetterZ(): TextView? = extendView.getButtonZ()

    /**
     * The second close, change and delete buttons are separate views from the first set and are
     * wired separately.
     */
    fun getNumberClose2(): TextView? = extendView.getButtonClose2()

    fun getNumberChange2(): TextView? = extendView.getButtonChange2()

    fun getNumberDelete2(): ImageButton? = extendView.getButtonDel2()

}
