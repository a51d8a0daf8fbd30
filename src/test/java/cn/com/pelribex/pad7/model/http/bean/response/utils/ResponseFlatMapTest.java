/*
 * Builds BaseResponse envelopes by hand and runs them through ResponseFlatMap.result and
 * resultNullData, reading the outcome from RxJava test observers. Success needs result 1 with
 * non-null data, and each listed error code maps to its own PadException subtype.
 */
package cn.com.pelribex.pad7.model.http.bean.response.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse;

import org.junit.Test;

/** Every server call goes through the envelope rules: success carries data, error codes become typed errors the pages branch on. */
public class ResponseFlatMapTest {

    private static BaseResponse<String> response(int result, int errorCode, String data) {
        BaseResponse<String> r = new BaseResponse<>();
        r.setResult(result);
        r.setErrorCode(errorCode);
        // The message carries the code, so assertions can see that an error's text is the
        // envelope's msg.
        r.setMsg("msg " + errorCode);
        r.setData(data);
        return r;
    }

    private static Throwable error(BaseResponse<String> r) {
        // The test observer subscribes at once; get(0) throws if nothing failed, which fails the
        // test.
        return ResponseFlatMap.result(r).test().errors().get(0);
    }

    @Test
    public void successCarriesDataAndNullDataIsAnError() {
        ResponseFlatMap.result(response(1, 0, "ok")).test().assertValue("ok").assertComplete();
        // Result 1 with null data is an error, not an empty success.
        assertSame(PadException.NullDataException.class, error(response(1, 0, null)).getClass());
    }

    @Test
    public void errorCodesBecomeTypedErrors() {
        // With result 0, codes 413, 412, 405, 416 and 417 map to Closed, Settled, AuthError,
        // AlreadyLocked and ContainNotWeigh.
        assertSame(PadException.ClosedException.class, error(response(0, 413, null)).getClass());
        assertSame(PadException.SettledException.class, error(response(0, 412, null)).getClass());
        assertSame(PadException.AuthErrorException.class, error(response(0, 405, null)).getClass());
        assertSame(PadException.AlreadyLockedException.class, error(response(0, 416, null)).getClass());
        assertEquals("msg 416", error(response(0, 416, null)).getMessage()); // the server's words, as the table map shows them (客位已开台)
        assertSame(PadException.ContainNotWeighException.class, error(response(0, 417, null)).getClass());
        Throwable other = error(response(0, 500, null));
        // An unlisted code such as 500 yields a plain Exception, exactly that class, carrying the
        // server's msg.
        assertSame(Exception.class, other.getClass());
        assertEquals("msg 500", other.getMessage());
        assertSame(PadException.AuthErrorException.class, ResponseFlatMap.resultNullData(response(0, 405, null)).test().errors().get(0).getClass()); // calls without data (清台) too
    }
}
