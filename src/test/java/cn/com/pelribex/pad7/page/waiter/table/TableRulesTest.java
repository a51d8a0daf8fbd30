package cn.com.pelribex.pad7.page.waiter.table;

import static org.junit.Assert.assertEquals;

import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.WaiterService;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.OpenRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.OpenTeamTableRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.PointIdRequest;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import io.reactivex.Observable;

import org.junit.Test;

/** The server's table rules as the app's calls meet them (the errors the table map shows). */
public class TableRulesTest extends PosTestBase {

    @Test
    public void busyTableRefusesSecondOpenAndCleanNeedsDirtyTable() {
        registerDevice();
        SettingPreference.setLoginUserId(2L); // waiter 002
        WaiterService w = BuffetClient.getInstance().getWaiterService();
        w.openTable(open(101, 2)).flatMap(ResponseFlatMap::result).blockingFirst();
        Throwable busy = refusal(w.openTable(open(101, 3)).flatMap(ResponseFlatMap::result));
        assertEquals(PadException.AlreadyLockedException.class, busy.getClass());
        assertEquals("客位A01已开台，不能重复开台", busy.getMessage());
        assertEquals("客位A02已被预订，请按预订开台", refusal(w.openTable(open(102, 3)).flatMap(ResponseFlatMap::result)).getMessage());
        PointIdRequest clean = new PointIdRequest();
        clean.setPointId(101);
        assertEquals("该客位不是待清台状态", refusal(w.clean(clean).flatMap(ResponseFlatMap::resultNullData)).getMessage());
    }

    @Test
    public void waiterWithoutRightIsAskedForAuthCode() {
        registerDevice();
        SettingPreference.setLoginUserId(2L); // waiter 002 may not open team bills
        BaseUserParamsRequest<OpenTeamTableRequest> team = new BaseUserParamsRequest<>();
        team.setParams(new OpenTeamTableRequest());
        Throwable refused = refusal(BuffetClient.getInstance().getWaiterService().openTeamBill(team).flatMap(ResponseFlatMap::result));
        assertEquals(PadException.AuthErrorException.class, refused.getClass()); // 405: the app asks for an authorisation code
    }

    private static BaseUserParamsRequest<OpenRequest> open(long pointId, int people) {
        OpenRequest o = new OpenRequest();
        o.setPointId(pointId);
        o.setPeopleQty(people);
        o.setWaiterId(2L);
        BaseUserParamsRequest<OpenRequest> r = new BaseUserParamsRequest<>();
        r.setParams(o);
        return r;
    }

    private static Throwable refusal(Observable<?> call) {
        try {
            call.blockingFirst();
        } catch (RuntimeException e) {
            return e.getCause() != null ? e.getCause() : e;
        }
        throw new AssertionError("not refused");
    }
}
