/*
 * View contract that receives a background image path.
 */
package cn.com.pelribex.pad7.page.buffet.main.gallery;

import cn.com.pelribex.pad7.BaseView;

interface GalleryParentView extends BaseView {
    void loadBackgroundImage(String path);
}
