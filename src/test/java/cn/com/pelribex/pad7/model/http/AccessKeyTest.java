package cn.com.pelribex.pad7.model.http;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.http.bean.request.ArchRequest;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.http.rsa.AESUtils;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import org.junit.Test;

public class AccessKeyTest extends PosTestBase {

    /** Once registered, a call is taken only with the key the app makes from its device id and the server's random; another key is refused (405). */
    @Test
    public void aCallWithAnotherKeyIsRefused() throws Exception {
        registerDevice();
        assertNotNull(archCodes()); // the key the settings screen made

        BuffetClient.accessKey = AESUtils.getAccessKey("another");
        try {
            archCodes();
            throw new AssertionError("a wrong key was taken");
        } catch (RuntimeException refused) {
            assertTrue(String.valueOf(refused), refused.getCause() instanceof PadException.AuthErrorException);
        } finally {
            BuffetClient.createAccessKey();
        }
        assertNotNull(archCodes());
    }

    private static Object archCodes() {
        return BuffetClient.getInstance().getBuffetService().getArchCode(new ArchRequest()).flatMap(ResponseFlatMap::result).blockingFirst();
    }
}
