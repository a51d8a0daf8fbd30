/*
 * Starts a MockWebServer on loopback, points the BuffetClient singleton at it through
 * SettingPreference, and records the headers of getVersion calls under protocol 1.1.7 and then
 * 1.1.8. Each change of protocol or devRandom is followed by createAccessKey and then a call, so
 * the header reflects the settings of that moment. The finally block puts the port and base URL
 * back, because both the settings and the singleton client outlive this test.
 */
package cn.com.pelribex.pad7.model.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.http.bean.request.GetVersionRequest;
import cn.com.pelribex.pad7.model.http.rsa.AESUtils;
import cn.com.pelribex.pad7.model.pref.SettingPreference;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every call carries the access token; from protocol 1.1.8 on also the access key cut from the device id as devRandom says. */
@RunWith(RobolectricTestRunner.class)
public class BuffetClientTest {

    @Test
    public void headersCarryTheTokenAndFrom118OnTheKey() throws Exception {
        MockWebServer web = new MockWebServer();
        // Port 0 lets the system choose a free port, which getPort then reads back for the
        // settings.
        web.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            // the settings' address, on this server's own port
            SettingPreference.setIP("127.0.0.1");
            SettingPreference.setPort(String.valueOf(web.getPort()));
            // The base URL built from the settings plus "/cy7" is handed to the client, which is
            // why the recorded path starts with /cy7.
            BuffetClient.getInstance().onBaseUrlChanged(SettingPreference.getFullBaseUrl().concat("/cy7"));
            SettingPreference.setAccessToken("AT42");
            SettingPreference.setDevId("0123456789abcdef");
            // With devId "0123456789abcdef", starting at index 3 and taking 7 characters gives
            // "3456789", the clip that the 1.1.8 assertion expects.
            SettingPreference.setDevRandom("37"); // clip from index 3, 7 long

            SettingPreference.setProtocolVersion("1.1.7");
            // Under 1.1.7 no accessKey header is sent, while the token still is.
            BuffetClient.createAccessKey();
            RecordedRequest old = call(web);
            assertEquals("AT42", old.getHeader("accessToken"));
            assertNull(old.getHeader("accessKey"));
            assertEquals("/cy7/canyin/ordererreceive/mobiledevices/getversion", old.getPath());

            SettingPreference.setProtocolVersion("1.1.8");
            BuffetClient.createAccessKey();
            RecordedRequest now = call(web);
            assertEquals("AT42", now.getHeader("accessToken"));
            assertEquals(AESUtils.getAccessKey("3456789"), now.getHeader("accessKey"));

            // a devRandom that names no clip leaves the key as it was
            SettingPreference.setDevRandom("9");
            // A single digit cannot give both a start and a length, so the header keeps the key
            // built from "3456789".
            BuffetClient.createAccessKey();
            assertEquals(AESUtils.getAccessKey("3456789"), call(web).getHeader("accessKey"));
        } finally {
            web.shutdown();
            // Restores the default port and re-points the client so that later tests do not call
            // this shut-down server.
            SettingPreference.setPort(Constants.PORT);
            BuffetClient.getInstance().onBaseUrlChanged(SettingPreference.getFullBaseUrl().concat("/cy7"));
        }
    }

    private static RecordedRequest call(MockWebServer web) throws Exception {
        // A success envelope with data lets blockingFirst return instead of failing; only the
        // request is checked.
        web.enqueue(new MockResponse().setBody("{\"result\":1,\"errorCode\":0,\"data\":{\"protocolVersion\":\"1.1.8\"}}"));
        BuffetClient.getInstance().getBuffetService().getVersion(new GetVersionRequest()).blockingFirst();
        // Each call gets exactly one enqueued response, so takeRequest returns the request of this
        // call.
        return web.takeRequest();
    }
}
