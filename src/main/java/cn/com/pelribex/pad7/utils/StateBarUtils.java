package cn.com.pelribex.pad7.utils;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Hides or shows the tablet's system (navigation) bar. Needs a rooted device: the commands run
 * through su, and a device without it throws IOException.
 */
public class StateBarUtils {

    public static void hideBar() throws IOException, InterruptedException {
        runAsRoot("service call activity 42 s16 com.android.systemui");
    }

    public static void showBar() throws IOException, InterruptedException {
        runAsRoot("am startservice -n com.android.systemui/.SystemUIService");
    }

    private static void runAsRoot(String command) throws IOException, InterruptedException {
        Process process = Runtime.getRuntime().exec("su");
        try (DataOutputStream os = new DataOutputStream(process.getOutputStream())) {
            os.writeBytes(command + "\n");
            os.writeBytes("exit\n");
            os.flush();
        }
        int code = process.waitFor();
        if (code != 0) {
            throw new IOException("su exit " + code);
        }
    }
}
