package cn.com.pelribex.pad7.page.setting.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import org.junit.Test;

public class NetSettingTest extends PosTestBase {

    /** The settings screen points the app at the server and registers the device. */
    @Test
    public void testConnectionRegistersTheDevice() {
        registerDevice();
        assertEquals("127.0.0.1", SettingPreference.getIP());
        assertTrue(SettingPreference.getDevCode().startsWith("PAD"));
        // A null shop id would throw here instead of failing the assertion.
        assertTrue(SettingPreference.getProtocolVersion() != null && !SettingPreference.getShopId().isEmpty());
    }
}
