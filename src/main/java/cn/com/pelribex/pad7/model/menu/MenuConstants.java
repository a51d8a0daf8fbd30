/*
 * Numeric codes for menu page styles and for the cell adapters; MenuProvider.createMenu matches a
 * page code against the TYPE_ values, and each layout's getAdapterType returns one of the
 * ADAPTER_TYPE_ values.
 */
package cn.com.pelribex.pad7.model.menu;

/**
 * 菜单的样式
 */
public class MenuConstants {


    /**
     * Page style codes; no two TYPE_ values may be equal, or createMenu would only ever return the
     * layout from its earlier branch for that code.
     */
    public static final long TYPE_1 = 9;
    public static final long TYPE_2 = 32;
    public static final long TYPE_3 = 10;
    public static final long TYPE_3_1 = 11;
    public static final long TYPE_4 = 12;
    public static final long TYPE_4_SQUARES = 33;
    public static final long TYPE_5 = 13;
    public static final long TYPE_6 = 24;
    public static final long TYPE_7 = 14;
    public static final long TYPE_8 = 15;
    public static final long TYPE_LIST = 16;
    public static final int TYPE_1_VIDEO_IMG = 39;
    public static final int TYPE_1_IMG_LONG_INFO = 36;
    public static final int TYPE_1_IMG_SHORT_INFO = 37;
    //一张图片一列表
    public static final int TYPE_1_IMG_LIST = 34;
    //二张图片一列表一张图片
    public static final int TYPE_2_IMG_LIST_IMG = 35;

    //弹窗
    public static final int ADAPTER_TYPE_NORMAL = 0;
    //一行一底
    public static final int ADAPTER_TYPE_BOTTOM_1LINE = 1;
    // 左图右标题
    public static final int ADAPTER_TYPE_LEFT_RIGHT = 2;
    //白色背景
    public static final int ADAPTER_TYPE_NORMAL2 = 3;
    public static final int ADAPTER_TYPE_NORMAL_CROP = 4;
    // 4宫格
    public static final int ADAPTER_TYPE_4_SQUARE = 5;
    public static final int ADAPTER_TYPE_1_IMG_LIST = 6;
    public static final int ADAPTER_TYPE_2_IMG_LIST_IMG = 7;

    /**
     * Adapter codes run from 0 to 10 with no gaps; layouts that return a literal 0 mean
     * ADAPTER_TYPE_NORMAL.
     */
    public static final int ADAPTER_TYPE_1_IMG_LONG_INFO = 8;
    public static final int ADAPTER_TYPE_1_IMG_SHORT_INFO = 9;
    public static final int ADAPTER_TYPE_1_VIDEO_IMG = 10;
}
