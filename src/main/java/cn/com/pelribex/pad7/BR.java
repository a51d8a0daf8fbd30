/*
 * Fixed integer ids, from zero, for _all, bean and model.
 */
package cn.com.pelribex.pad7;

public class BR {
    public static final int _all = 0;
    public static final int bean = 1;
    public static final int model = 2;
}
