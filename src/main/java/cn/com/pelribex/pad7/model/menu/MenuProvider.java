/*
 * Turns a page style code into a layout that splits one menu page into item cells and says how
 * each cell is drawn. createMenu matches the code against the MenuConstants TYPE_ values and
 * builds a new CanyinMenu, or returns null. Each layout reports a fixed page width and height, a
 * rectangle for each cell position, three per-position image flags and the MenuConstants adapter
 * code for that position. Cell rectangles share a 100 by 60 area with PIECE_WIDTH and
 * PIECE_HEIGHT: in every grid the first two ItemArea arguments stay fixed for a cell size, the
 * third steps across a row and the fourth steps down a column.
 */
package cn.com.pelribex.pad7.model.menu;

import com.dalvalio.view.dragonmenu.style.StylePageView;

public class MenuProvider {

    /**
     * Size of the whole cell area, which the single-cell layouts (CanyinMenu9 and 18 to 22) use as
     * their only rectangle. These fields are not final and getItem reads them on every call, so a
     * change shows up in every later result; the grid layouts use literal numbers that fit within
     * 100 by 60 instead.
     */
    public static int PIECE_WIDTH = 100;
    public static int PIECE_HEIGHT = 60;

    /**
     * Compares menuType with each TYPE_ code in turn; the int codes widen to long, and because no
     * two codes are equal, the order of the branches does not change the result. Example: 33
     * misses 9, 10, 32, 11, 12, 13, 14, 15 and 24, then equals TYPE_4_SQUARES and gives a new
     * CanyinMenu17. For codes 9 to 15 the class number matches the code, but 24 gives CanyinMenu16
     * and 32 gives CanyinDarkMenu2.
     */
    public static CanyinMenu createMenu(long menuType) {
        if (menuType == MenuConstants.TYPE_1) {
            return new CanyinMenu9();
        } else if (menuType == MenuConstants.TYPE_3) {
            return new CanyinMenu10();
        } else if (menuType == MenuConstants.TYPE_2) {
            return new CanyinDarkMenu2();
        } else if (menuType == MenuConstants.TYPE_3_1) {
            return new CanyinMenu11();
        } else if (menuType == MenuConstants.TYPE_4) {
            return new CanyinMenu12();
        } else if (menuType == MenuConstants.TYPE_5) {
            return new CanyinMenu13();
        } else if (menuType == MenuConstants.TYPE_7) {
            return new CanyinMenu14();
        } else if (menuType == MenuConstants.TYPE_8) {
            return new CanyinMenu15();
        } else if (menuType == MenuConstants.TYPE_6) {
            return new CanyinMenu16();
        } else if (menuType == MenuConstants.TYPE_4_SQUARES) {
            return new CanyinMenu17();
        } else if (menuType == MenuConstants.TYPE_1_IMG_LIST) {
            return new CanyinMenu18();
        } else if (menuType == MenuConstants.TYPE_2_IMG_LIST_IMG) {
            return new CanyinMenu19();
        } else if (menuType == MenuConstants.TYPE_1_IMG_LONG_INFO) {
            return new CanyinMenu20();
        } else if (menuType == MenuConstants.TYPE_1_IMG_SHORT_INFO) {
            return new CanyinMenu21();
        } else if (menuType == MenuConstants.TYPE_1_VIDEO_IMG) {
            return new CanyinMenu22();
        }
        // Any code without a branch, such as 0 or TYPE_LIST (16), ends here, so a caller must
        // handle a null layout.
        return null;
    }


    /**
     * One cell covering the whole 100 by 60 area whatever pos is, drawn by the short-info adapter;
     * it matches CanyinMenu20 in every method except getAdapterType.
     */
    public static class CanyinMenu21 implements CanyinMenu {

        @Override
        public StylePageView.ItemArea getItem(int pos) {
            return new StylePageView.ItemArea(PIECE_WIDTH, PIECE_HEIGHT, 0, 0);
        }

        @Override
        public int getUiWidth() {
            // 19 * 60 = 1140 wide and 11 * 60 = 660 high, the same page size as CanyinMenu18, 19,
            // 20 and 22.
            return 19 * 60;
        }

        @Override
        public int getUiHeight() {
            return 11 * 60;
        }

        @Override
        public boolean isImageVertical(int pos) {
            return false;
        }

        @Override
        public boolean isImageBaseOnHeight(int pos) {
            return true;
        }

        @Override
        public boolean isApplyBigImage(int pos) {
            return true;
        }

        @Override
        public int getAdapterType(int pos) {
            return MenuConstants.ADAPTER_TYPE_1_IMG_SHORT_INFO;
        }
    }

    /**
     * Same single full-area cell and flags as CanyinMenu21, but every position is drawn by the
     * long-info adapter.
     */
    public static class CanyinMenu20 implements CanyinMenu {

        @Override
        public StylePageView.ItemArea getItem(int pos) {
            return new StylePageView.ItemArea(PIECE_WIDTH, PIECE_HEIGHT, 0, 0);
        }

        @Override
        public int getUiWidth() {
            return 19 * 60;
        }

        @Override
        public int getUiHeight() {
            return 11 * 60;
        }

        @Override
        public boolean isImageVertical(int pos) {
            return false;
        }

        @Override
        public boolean isImageBaseOnHeight(int pos) {
            return true;
        }

        @Override
        public boolean isApplyBigImage(int pos) {
            return true;
        }

        @Override
        public int getAdapterType(int pos) {
            return MenuConstants.ADAPTER_TYPE_1_IMG_LONG_INFO;
        }
    }

    /**
     * Single full-area cell like CanyinMenu20 and 21, except that isApplyBigImage answers false
     * and the video adapter draws it.
     */
    public static class CanyinMenu22 implements CanyinMenu {

        @Override
        public StylePageView.ItemArea getItem(int pos) {
            return new StylePageView.ItemArea(PIECE_WIDTH, PIECE_HEIGHT, (0), 0);
        }

        @Override
        public int getUiWidth() {
            return 19 * 60;
        }

        @Override
        public int getUiHeight() {
            return 11 * 60;
        }

        @Override
        public boolean isImageVertical(int pos) {
            return false;
        }

        @Override
        public boolean isImageBaseOnHeight(int pos) {
            return true;
        }

        @Override
        public boolean isApplyBigImage(int pos) {
            return false;
        }

        @Override
        public int getAdapterType(int pos) {
            return MenuConstants.ADAPTER_TYPE_1_VIDEO_IMG;
        }
    }


    /**
     * Single full-area cell with isImageVertical true and the other two flags false for every
     * position; it differs from CanyinMenu18 only in using the two-images-list-image adapter.
     */
    public static class CanyinMenu19 implements CanyinMenu {

        @Override
        public StylePageView.ItemArea getItem(int pos) {
            return new StylePageView.ItemArea(PIECE_WIDTH, PIECE_HEIGHT, (0), 0);
        }

        @Override
        public int getUiWidth() {
            return 19 * 60;
        }

        @Override
        public int getUiHeight() {
            return 11 * 60;
        }

        @Override
        public boolean isImageVertical(int pos) {
            return true;
        }

        @Override
        public boolean isImageBaseOnHeight(int pos) {
            return false;
        }

        @Override
        public boolean isApplyBigImage(int pos) {
            return false;
        }

        @Override
        public int getAdapterType(int pos) {
            return MenuConstants.ADAPTER_TYPE_2_IMG_LIST_IMG;
        }
    }

    /**
     * Same cell and flags as CanyinMenu19, drawn by the one-image-list adapter.
     */
    public static class CanyinMenu18 implements CanyinMenu {

        @Override
        public StylePageView.ItemArea getItem(int pos) {
            return new StylePageView.ItemArea(PIECE_WIDTH, PIECE_HEIGHT, (0), 0);
        }

        @Override
        public int getUiWidth() {
            return 19 * 60;
        }

        @Override
        public int getUiHeight() {
            return 11 * 60;
        }

        @Override
        public boolean isImageVertical(int pos) {
            return true;
        }

        @Override
        public boolean isImageBaseOnHeight(int pos) {
            return false;
        }

        @Override
        public boolean isApplyBigImage(int pos) {
            return false;
        }

        @Override
        public int getAdapterType(int pos) {
            return MenuConstants.ADAPTER_TYPE_1_IMG_LIST;
        }
    }

    /**
     * Two-by-two grid of four equal cells drawn by the 4-square adapter on a page 39 * 30 = 1170
     * wide and 660 high.
     */
    public static class CanyinMenu17 implements CanyinMenu {

        @Override
        public StylePageView.ItemArea getItem(int pos) {
            // Cells are 47 by 27 at left 2 or 51 and top 1 or 30, numbered row by row. 2 + 47 = 49
            // leaves a gap of 2 before the second column, and 1 + 27 = 28 leaves 2 before the
            // second row, so the grid ends at 98 across and 57 down.
            switch (pos) {
                case 0:
                    return new StylePageView.ItemArea(47, 27, 2, 1);
                case 1:
                    return new StylePageView.ItemArea(47, 27, 51, 1);
                case 2:
                    return new StylePageView.ItemArea(47, 27, 2, 30);
                case 3:
                    return new StylePageView.ItemArea(47, 27, 51, 30);
            }
            // Positions below 0 or above 3 fall through the switch and get null.
            return null;
        }

        @Override
        public int getUiWidth() {
            return 39 * 30;
        }

        @Override
        public int getUiHeight() {
            return 11 * 60;
        }

        @Override
        public boolean isImageVertical(int pos) {
            return false;
        }

        @Override
        public boolean isImageBaseOnHeight(int pos) {
            return false;
        }

        @Override
        public boolean isApplyBigImage(int pos) {
            return false;
        }

        @Override
        public int getAdapterType(int pos) {
            return MenuConstants.ADAPTER_TYPE_4_SQUARE;
        }
    }

    /**
     * Three columns by two rows of 31 by 29 cells on a 1168 by 660 page, all drawn with
     * ADAPTER_TYPE_NORMAL2.
     */
    public static class CanyinMenu16 implements CanyinMenu {

        @Override
        public StylePageView.ItemArea getItem(int pos) {
            // Lefts 2, 34 and 66 step by 32, leaving 1 between the 31-wide cells, and tops 0 and
            // 31 leave 2 under the 29-high first row; the last column ends at 97 and the grid
            // fills all 60 rows. Positions 0 to 2 form the top row, 3 to 5 the bottom row, and any
            // other pos gives null.
            switch (pos) {
                case 0:
                    return new StylePageView.ItemArea(31, 29, 2, 0);
                case 1:
                    return new StylePageView.ItemArea(31, 29, 34, 0);
                case 2:
                    return new StylePageView.ItemArea(31, 29, 66, 0);
                case 3:
                    return new StylePageView.ItemArea(31, 29, 2, 31);
                case 4:
                    return new StylePageView.ItemArea(31, 29, 34, 31);
                case 5:
                    return new StylePageView.ItemArea(31, 29, 66, 31);
            }
            return null;
        }

        @Override
        public int getUiWidth() {
            return 1168;
        }

        @Override
        public int getUiHeight() {
            return 11 * 60;
        }

        @Override
        public boolean isImageVertical(int pos) {
            return false;
        }

        @Override
        public boolean isImageBaseOnHeight(int pos) {
            return false;
        }

        @Override
        public boolean isApplyBigImage(int pos) {
            return false;
        }

        @Override
        public int getAdapterType(int pos) {
            return MenuConstants.ADAPTER_TYPE_NORMAL2;
        }
    }

    /**
     * Four columns by two rows of 24 by 29 cells; every position uses adapter code 0.
     */
    public static class CanyinMenu15 implements CanyinMenu {

        /**
         * Page size kept as public constants, so code outside the class can read it without an
         * instance; getUiWidth and getUiHeight return these same values, 1168 and 660.
         */
        public static final int UI_WIDTH = 1168;
        public static final int UI_HEIGHT = 11 * 60;

        @Override
        public StylePageView.ItemArea getItem(int pos) {
            // Column k starts at k * (24 + 1), giving lefts 0, 25, 50 and 75 and a right edge of
            // 99; the second row starts at 29 + 2 = 31. Position 6, for example, is column 2 of
            // the second row: left 50, top 31. Any pos outside 0 to 7 gives null.
            switch (pos) {
                case 0:
                    return new StylePageView.ItemArea(24, 29, 0, 0);
                case 1:
                    return new StylePageView.ItemArea(24, 29, 24 + 1, 0);
                case 2:
                    return new StylePageView.ItemArea(24, 29, 2 * (24 + 1), 0);
                case 3:
                    return new StylePageView.ItemArea(24, 29, 3 * (24 + 1), 0);
                case 4:
                    return new StylePageView.ItemArea(24, 29, 0, (29 + 2));
                case 5:
                    return new StylePageView.ItemArea(24, 29, (24 + 1), (29 + 2));
                case 6:
                    return new StylePageView.ItemArea(24, 29, 2 * (24 + 1), (29 + 2));
                case 7:
                    return new StylePageView.ItemArea(24, 29, 3 * (24 + 1), (29 + 2));
            }
            return null;
        }

        @Override
        public int getUiWidth() {
            return UI_WIDTH;
        }

        @Override
        public int getUiHeight() {
            return UI_HEIGHT;
        }

        @Override
        public boolean isImageVertical(int pos) {
            return false;
        }

        @Override
        public boolean isImageBaseOnHeight(int pos) {
            return false;
        }

        @Override
        public boolean isApplyBigImage(int pos) {
            return false;
        }

        @Override
        public int getAdapterType(int pos) {
            // A literal 0 here equals MenuConstants.ADAPTER_TYPE_NORMAL.
            return 0;
        }
    }

    /**
     * Three-by-two grid of small cells on the left plus one full-height cell on the right, on a
     * 1170 by 660 page.
     */
    public static class CanyinMenu14 implements CanyinMenu {

        @Override
        public StylePageView.ItemArea getItem(int pos) {
            // Small cells are 21 by 29 at lefts 0, 22 and 44 (step 21 + 1) and tops 0 and 31, so
            // they end at 65. Position 6 is 34 by 60 at left 6 * 11 = 66 and reaches 100. Any
            // other pos gives null.
            switch (pos) {
                case 0:
                    return new StylePageView.ItemArea(21, 29, 0, 0);
                case 1:
                    return new StylePageView.ItemArea(21, 29, 21 + 1, 0);
                case 2:
                    return new StylePageView.ItemArea(21, 29, 2 * (21 + 1), 0);
                case 3:
                    return new StylePageView.ItemArea(21, 29, 0, (29 + 2));
                case 4:
                    return new StylePageView.ItemArea(21, 29, 21 + 1, (29 + 2));
                case 5:
                    return new StylePageView.ItemArea(21, 29, 2 * (21 + 1), (29 + 2));
                case 6:
                    return new StylePageView.ItemArea(34, 60, 6 * 11, 0);
            }
            return null;
        }

        @Override
        public int getUiWidth() {
            return 1170;
        }

        @Override
        public int getUiHeight() {
            return 11 * 60;
        }

        @Override
        public boolean isImageVertical(int pos) {
            // Only the tall position 6 cell reports a vertical image.
            return pos == 6;
        }

        @Override
        public boolean isImageBaseOnHeight(int pos) {
            return false;
        }

        @Override
        public boolean isApplyBigImage(int pos) {
            return false;
        }

        @Override
        public int getAdapterType(int pos) {
            return 0;
        }
    }

    /**
     * One full-height cell on the left and a two-by-two block of small cells on the right, on a
     * 1064 by 660 page.
     */
    public static class CanyinMenu13 implements CanyinMenu {

        @Override
        public StylePageView.ItemArea getItem(int pos) {
            // Position 0 is 40 by 60 at left 0. The small 28 by 29 cells sit at lefts 42 and 72, a
            // gap of 2 after 40 and after 70, and at tops 0 and 31, so the right column ends
            // exactly at 100. Any pos outside 0 to 4 gives null.
            switch (pos) {
                case 0:
                    return new StylePageView.ItemArea(40, 60, 0, 0);
                case 1:
                    return new StylePageView.ItemArea(28, 29, 42, 0);
                case 2:
                    return new StylePageView.ItemArea(28, 29, 72, 0);
                case 3:
                    return new StylePageView.ItemArea(28, 29, 42, (29 + 2));
                case 4:
                    return new StylePageView.ItemArea(28, 29, 72, (29 + 2));
            }
            return null;
        }

        @Override
        public int getUiWidth() {
            return 1064;
        }

        @Override
        public int getUiHeight() {
            return 11 * 60;
        }

        @Override
        public boolean isImageVertical(int pos) {
            // Only the full-height position 0 reports a vertical image.
            return pos == 0;
        }

        @Override
        public boolean isImageBaseOnHeight(int pos) {
            return false;
        }

        @Override
        public boolean isApplyBigImage(int pos) {
            return false;
        }

        @Override
        public int getAdapterType(int pos) {
            return 0;
        }
    }

    /**
     * Two full-height cells followed by a column of two small cells, on a 1170 by 660 page.
     */
    public static class CanyinMenu12 implements CanyinMenu {

        @Override
        public StylePageView.ItemArea getItem(int pos) {
            // Tall cells are 36 by 60 at lefts 0 and 37, leaving a gap of 1. The small 26 by 29
            // cells sit at left 74 and tops 0 and 31, ending at 100. Any pos outside 0 to 3 gives
            // null.
            switch (pos) {
                case 0:
                    return new StylePageView.ItemArea(36, 60, 0, 0);
                case 1:
                    return new StylePageView.ItemArea(36, 60, 36 + 1, 0);
                case 2:
                    return new StylePageView.ItemArea(26, 29, 74, 0);
                case 3:
                    return new StylePageView.ItemArea(26, 29, 74, (29 + 2));
            }
            return null;
        }

        @Override
        public int getUiWidth() {
            return 1170;
        }

        @Override
        public int getUiHeight() {
            return 11 * 60;
        }

        @Override
        public boolean isImageVertical(int pos) {
            // True for the two full-height cells and false for the small ones.
            return pos == 0 || pos == 1;
        }

        @Override
        public boolean isImageBaseOnHeight(int pos) {
            return false;
        }

        @Override
        public boolean isApplyBigImage(int pos) {
            return false;
        }

        @Override
        public int getAdapterType(int pos) {
            return 0;
        }
    }


    /**
     * One wide full-height cell beside a column of two small cells, on a 1110 by 660 page; only
     * the wide cell gets the big image and the one-line-bottom adapter.
     */
    public static class CanyinMenu11 implements CanyinMenu {

        @Override
        public StylePageView.ItemArea getItem(int pos) {
            // Position 0 is 71 by 60 at left 0. Positions 1 and 2 are 27 by 29 at left 71 + 2 = 73
            // and tops 0 and 31, ending at 100. Any pos outside 0 to 2 gives null.
            switch (pos) {
                case 0:
                    return new StylePageView.ItemArea(71, 60, 0, 0);
                case 1:
                    return new StylePageView.ItemArea(27, 29, 71 + 2, 0);
                case 2:
                    return new StylePageView.ItemArea(27, 29, 71 + 2, (29 + 2));

            }
            return null;
        }

        @Override
        public int getUiWidth() {
            return 1110;
        }

        @Override
        public int getUiHeight() {
            return 11 * 60;
        }

        @Override
        public boolean isImageVertical(int pos) {
            return false;
        }

        @Override
        public boolean isImageBaseOnHeight(int pos) {
            return false;
        }

        @Override
        public boolean isApplyBigImage(int pos) {
            return pos == 0;//只有第一个图片使用
        }

        @Override
        public int getAdapterType(int pos) {
            // Position 0 gets the one-line-bottom adapter; every other pos, including values for
            // which getItem returns null, gets ADAPTER_TYPE_NORMAL.
            if (pos == 0) {
                return MenuConstants.ADAPTER_TYPE_BOTTOM_1LINE;
            }
            return MenuConstants.ADAPTER_TYPE_NORMAL;
        }
    }

    /**
     * Three full-height columns on a 1150 by 604 page, all with vertical images and the normal
     * adapter.
     */
    public static class CanyinMenu10 implements CanyinMenu {

        @Override
        public StylePageView.ItemArea getItem(int pos) {
            // Each cell is 32 by 60. Lefts 1, 34 and 67 leave a gap of 1 after each column (1 + 32
            // = 33, 34 + 32 = 66), and the last column ends at 99. Any pos outside 0 to 2 gives
            // null.
            switch (pos) {
                case 0:
                    return new StylePageView.ItemArea(32, 60, 1, 0);
                case 1:
                    return new StylePageView.ItemArea(32, 60, 32 + 2, 0);
                case 2:
                    return new StylePageView.ItemArea(32, 60, 63 + 4, 0);

            }
            return null;
        }

        @Override
        public int getUiWidth() {
            return 1150;
        }

        @Override
        public int getUiHeight() {
            return 604;
        }

        @Override
        public boolean isImageVertical(int pos) {
            return true;
        }

        @Override
        public boolean isImageBaseOnHeight(int pos) {
            return false;
        }

        @Override
        public boolean isApplyBigImage(int pos) {
            return false;
        }

        @Override
        public int getAdapterType(int pos) {
            return MenuConstants.ADAPTER_TYPE_NORMAL;
        }
    }

    /**
     * Two side-by-side cells on a 1170 by 604 page, drawn with the crop adapter.
     */
    public static class CanyinDarkMenu2 implements CanyinMenu {

        @Override
        public StylePageView.ItemArea getItem(int pos) {
            // Cells are 48 by 52 at lefts 1 and 50 and top 3, so they end at 98 across and 55
            // down, leaving a margin inside the 100 by 60 area. Any pos other than 0 and 1 gives
            // null.
            switch (pos) {
                case 0:
                    return new StylePageView.ItemArea(48, 52, 1, 3);
                case 1:
                    return new StylePageView.ItemArea(48, 52, 50, 3);
            }
            return null;
        }

        @Override
        public int getUiWidth() {
            return 1170;
        }

        @Override
        public int getUiHeight() {
            return 604;
        }

        @Override
        public boolean isImageVertical(int pos) {
            return false;
        }

        @Override
        public boolean isImageBaseOnHeight(int pos) {
            return false;
        }

        @Override
        public boolean isApplyBigImage(int pos) {
            return false;
        }

        @Override
        public int getAdapterType(int pos) {
            return MenuConstants.ADAPTER_TYPE_NORMAL_CROP;
        }
    }

    /**
     * Two full-height columns on a 1150 by 604 page, with vertical images and the crop adapter.
     */
    public static class CanyinMenu2 implements CanyinMenu {

        @Override
        public StylePageView.ItemArea getItem(int pos) {
            // Cells are 43 by 60 at lefts 5 and 43 + 9 = 52, leaving a gap of 4 between them and
            // ending at 95. Any pos other than 0 and 1 gives null.
            switch (pos) {
                case 0:
                    return new StylePageView.ItemArea(43, 60, 5, 0);
                case 1:
                    return new StylePageView.ItemArea(43, 60, 43 + 9, 0);
            }
            return null;
        }

        @Override
        public int getUiWidth() {
            return 1150;
        }

        @Override
        public int getUiHeight() {
            return 604;
        }

        @Override
        public boolean isImageVertical(int pos) {
            return true;
        }

        @Override
        public boolean isImageBaseOnHeight(int pos) {
            return false;
        }

        @Override
        public boolean isApplyBigImage(int pos) {
            return false;
        }

        @Override
        public int getAdapterType(int pos) {
            return MenuConstants.ADAPTER_TYPE_NORMAL_CROP;
        }
    }

    /**
     * Single cell covering the whole 100 by 60 area for any pos, on a 1006 by 604 page, drawn by
     * the left-image right-title adapter with height-based big images.
     */
    public static class CanyinMenu9 implements CanyinMenu {

        @Override
        public StylePageView.ItemArea getItem(int pos) {
            return new StylePageView.ItemArea(PIECE_WIDTH, PIECE_HEIGHT, 0, 0);
        }

        @Override
        public int getUiWidth() {
            return 1006;
        }

        @Override
        public int getUiHeight() {
            return 604;
        }

        @Override
        public boolean isImageVertical(int pos) {
            return false;
        }

        @Override
        public boolean isImageBaseOnHeight(int pos) {
            return true;
        }

        @Override
        public boolean isApplyBigImage(int pos) {
            return true;
        }

        @Override
        public int getAdapterType(int pos) {
            return MenuConstants.ADAPTER_TYPE_LEFT_RIGHT;
        }
    }

    /**
     * Layout contract for one menu page: getUiWidth and getUiHeight describe the page, and the
     * other methods answer for each cell position. In the implementations above, single-cell
     * layouts return a rectangle for any pos, while grid layouts return null for any pos without a
     * cell. The pos-based flags and the adapter code still answer for positions that getItem
     * rejects.
     */
    public interface CanyinMenu {

        StylePageView.ItemArea getItem(int pos);

        int getUiWidth();

        int getUiHeight();

        /**
         * In the implementations above, the image flags are either constant or true only for a
         * full-height or first cell: CanyinMenu14 pos 6, CanyinMenu13 pos 0, CanyinMenu12 pos 0
         * and 1, and CanyinMenu11's big image for pos 0.
         */
        boolean isImageVertical(int pos);

        boolean isImageBaseOnHeight(int pos);

        boolean isApplyBigImage(int pos);

        /**
         * @return {@link MenuConstants#ADAPTER_TYPE_NORMAL}...
         */
        int getAdapterType(int pos);
    }
}
