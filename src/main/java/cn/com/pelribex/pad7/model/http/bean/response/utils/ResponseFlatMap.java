/*
 * Turns server response envelopes into RxJava Observables so they can be chained with flatMap: a
 * result of 1 emits one value and completes, and anything else ends in onError. Observable.create
 * defers its callback, so each envelope is checked only on subscription, and again for every
 * subscriber. result, resultNullData and resultNull share handleResultError, which maps error
 * codes to typed PadException subclasses. resultDataList instead reports a plain Exception
 * carrying the message.
 */
package cn.com.pelribex.pad7.model.http.bean.response.utils;

import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.http.ErrorCodes;
import cn.com.pelribex.pad7.model.http.bean.response.BaseListResponse;
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.List;

public class ResponseFlatMap {
    public static <T> Observable<T> result(final BaseResponse<T> baseRespone) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                // A successful envelope with no data still counts as a failure here, so responses
                // without a payload belong with resultNullData or resultNull.
                if (baseRespone.getResult() == 1) {
                    if (baseRespone.getData() == null) {
                        emitter.onError(new PadException.NullDataException("data is null!"));
                    } else {
                        emitter.onNext(baseRespone.getData());
                        emitter.onComplete();
                    }

                } else {
                    handleResultError(baseRespone, emitter);
                }
            }
        });
    }

    public static <T> Observable<List<T>> resultDataList(final BaseListResponse<T> baseResponse) {
        return Observable.create(new ObservableOnSubscribe<List<T>>() {
            @Override
            public void subscribe(ObservableEmitter<List<T>> emitter) throws Exception {
                if (baseResponse.getResult().intValue() == 1) {
                    // Unlike result, the list is not null-checked; RxJava 2 turns a null passed to
                    // onNext into a NullPointerException delivered through onError.
                    emitter.onNext(baseResponse.getData());
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception(baseResponse.getMsg()));
                }
            }
        });
    }

    private static <T> void handleResultError(BaseResponse<T> response, ObservableEmitter<T> emitter) {
        // Checks run in order and the first matching code wins; -102 and -103 are compared as
        // literals. The closed and settled branches use fixed messages, every other branch passes
        // the server's msg through, and an unmatched code falls back to a plain Exception.
        if (response.getErrorCode() == ErrorCodes.ERROR_CLOSED) {
            emitter.onError(new PadException.ClosedException("闭餐时间已到，下次记得早点来呦！"));
        } else if (response.getErrorCode() == ErrorCodes.ERROR_SETTLED) {
            emitter.onError(new PadException.SettledException("该客位已结账，您可以开启新的点餐之旅啦！"));
        } else if (response.getErrorCode() == ErrorCodes.ERROR_AUTH_ERROR) {
            emitter.onError(new PadException.AuthErrorException(response.getMsg()));
        } else if (response.getErrorCode() == ErrorCodes.ERROR_ALREADY_LOCKED) {
            emitter.onError(new PadException.AlreadyLockedException(response.getMsg()));
        } else if (response.getErrorCode() == ErrorCodes.ERROR_CONTAIN_WEIGH) {
            emitter.onError(new PadException.ContainNotWeighException(response.getMsg()));
        } else if (response.getErrorCode() == -102) {
            emitter.onError(new PadException.AllBillChargeBackException(response.getMsg()));
        } else if (response.getErrorCode() == -103) {
            emitter.onError(new PadException.DirectAbandonBillException(response.getMsg()));
        } else if (response.getErrorCode() == ErrorCodes.ERROR_JUHE_TICKET_REVOKE_PART_CODE) {
            emitter.onError(new PadException.JuHeTicketRevokePartException(response.getMsg()));
        } else {
            emitter.onError(new Exception(response.getMsg()));
        }
    }

    public static Observable<String> resultNullData(final BaseResponse baseRespone) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                if (baseRespone.getResult() == 1) {
                    // RxJava 2 rejects null in onNext, so a missing msg is emitted as an empty
                    // string: a success whose msg is null yields "" and then completes.
                    emitter.onNext(baseRespone.getMsg() == null ? "" : baseRespone.getMsg());
                    emitter.onComplete();
                } else {
                    handleResultError(baseRespone, emitter);
                }
            }
        });
    }

    /**
     * resultNullData as a function, for flatMap(ResponseFlatMap.resultNullData()).
     */
    public static Function<BaseResponse<String>, Observable<String>> resultNullData() {
        // The method reference binds to the one-argument resultNullData overload because
        // Function.apply takes a single argument.
        return ResponseFlatMap::resultNullData;
    }

    public static Observable resultNull(final BaseResponse baseRespone) {
        // Raw-typed twin of resultNullData, with the same checks and the same emitted string, but
        // callers receive an untyped Observable.
        return Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {
                if (baseRespone.getResult() == 1) {
                    emitter.onNext(baseRespone.getMsg() == null ? "" : baseRespone.getMsg());
                    emitter.onComplete();
                } else {
                    handleResultError(baseRespone, emitter);
                }
            }
        });
    }

    public static Observable throwException(final String value, final Exception exception) {
        return Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {
                // Only a value equal to this literal is emitted and completes; any other value
                // ends with the given exception. A null value throws from equals, and create
                // reports that throw through onError.
                if (value.equals("hahah")) {
                    emitter.onNext(value);
                    emitter.onComplete();
                } else {
                    emitter.onError(exception);
                }
            }
        });
    }
}
