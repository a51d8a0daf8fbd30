/*
 * Chooses the page adapter from two settings: dark mode picks the dark variants, and template 24
 * picks the six-item layout while any other template picks eight. createFeastSub differs only in
 * dark mode, where it returns the Sub variants; in light mode it returns the same adapters as
 * create. Each call reads the settings afresh and returns a new adapter.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.normal;

import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.buffet.main.item.dark.PageDarkEightAdapter;
import cn.com.pelribex.pad7.page.buffet.main.item.dark.PageDarkSixAdapter;
import cn.com.pelribex.pad7.page.buffet.main.item.dark.PageDarkSubEightAdapter;
import cn.com.pelribex.pad7.page.buffet.main.item.dark.PageDarkSubSixAdapter;

public class PageItemsAdapterFactory {
    public static PageItemsAdapter create() {
        long template = SettingPreference.getBuffetTemplate();
        if (SettingPreference.isUseDarkModel()) {
            if (template == 24L) {
                return new PageDarkSixAdapter();
            } else {
                return new PageDarkEightAdapter();
            }
        } else {
            if (template == 24L) {
                return new PageSixAdapter();
            } else {
                return new PageEightAdapter();
            }
        }
    }

    public  static PageItemsAdapter createFeastSub(){
        long template = SettingPreference.getBuffetTemplate();
        if (SettingPreference.isUseDarkModel()) {
            if (template == 24L) {
                return new PageDarkSubSixAdapter();
            } else {
                return new PageDarkSubEightAdapter();
            }
        } else {
            if (template == 24L) {
                return new PageSixAdapter();
            } else {
                return new PageEightAdapter();
            }
        }
    }
}
