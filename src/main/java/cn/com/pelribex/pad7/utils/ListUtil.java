package cn.com.pelribex.pad7.utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListUtil {

    /**
     * True for null or no elements.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * 0 for null.
     */
    public static int getSize(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * Each element becomes a key mapped to true, e.g. [1, 3] gives {1=true, 3=true}.
     */
    public static <T> Map<T, Boolean> toBooleanMap(List<T> list) {
        Map<T, Boolean> map = new HashMap<>();
        if (list != null) {
            for (T t : list) {
                map.put(t, true);
            }
        }
        return map;
    }
}
