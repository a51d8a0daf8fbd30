/*
 * Declares the widgets an extended item popup must expose so that ItemExtendPresenter can drive
 * them. These are the digit and letter keys, two sets of close, change and delete keys, the
 * drawer, and the containers of both keyboards. The interface extends ItemView, so an implementer
 * must also fulfil that contract.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item

import android.support.constraint.ConstraintLayout
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.pelribex.pad7.view.widget.MyDrawer

interface ItemExtendView :ItemView{
    fun getFlKeyboard(): FrameLayout

    fun getButtonOne(): TextView

    fun getButtonTwo(): TextView

    fun getButtonThree(): TextView

    fun getButtonFour(): TextView

    fun getButtonFive(): TextView

    fun getButtonSix(): TextView

    fun getButtonSeven(): TextView

    fun getButtonEight(): TextView

    fun getButtonNine(): TextView

    fun getButtonZero(): TextView

    fun getButtonClose(): TextView

    fun getButtonClose2(): TextView

    fun getButtonChange(): TextView

    fun getButtonChange2(): TextView

    fun getButtonDel(): ImageButton

    fun getButtonDel2(): ImageButton

    fun getButtonA(): TextView

    fun getButtonB(): TextView

    fun getButtonC(): TextView

    fun getButtonD(): TextView

    fun getButtonE(): TextView

    fun getButtonF(): TextView

    fun getButtonG(): TextView

    fun getButtonH(): TextView

    fun getButtonI(): TextView

    fun getButtonJ(): TextView

    fun getButtonK(): TextView

    fun getButtonL(): TextView

    fun getButtonM(): TextView

    fun getButtonN(): TextView

    fun getButtonO(): TextView

    fun getButtonP(): TextView

    fun getButtonQ(): TextView

    fun getButtonR(): TextView

    fun getButtonS(): TextView

    fun getButtonT(): TextView

    fun getButtonU(): TextView

    fun getButtonV(): TextView

    fun getButtonW(): TextView

    fun getButtonX(): TextView

    fun getButtonY(): TextView

    fun getButtonZ(): TextView

    /**
     * The presenter sets ConstraintLayout params on this drawer each time it opens, so the drawer
     * must sit directly inside a ConstraintLayout.
     */
    fun getDrawerLayout(): MyDrawer

    /**
     * changeInputType reads this container's visibility to decide which keyboard to show, and
     * flips it against the number keyboard.
     */
    fun getLetterKeyboard(): ConstraintLayout

    fun getNumberKeyboard(): ConstraintLayout

    fun getLinearGroup(): LinearLayout

}
