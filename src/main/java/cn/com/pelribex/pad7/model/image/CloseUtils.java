package cn.com.pelribex.pad7.model.image;

import java.io.Closeable;
import java.io.IOException;

public class CloseUtils {

    /**
     * Closes c if it isn't null; a failure to close is printed and ignored.
     */
    public static void closed(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
