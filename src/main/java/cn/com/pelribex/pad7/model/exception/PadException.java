/*
 * Defines checked exception types grouped under one holder class, split into basic and special
 * kinds of bill interception by the section headers. Each nested type extends Exception directly
 * and keeps only a message string, so callers must declare or catch each one and can tell cases
 * apart only by type. The outer class holds no state and serves purely as a namespace.
 */
package cn.com.pelribex.pad7.model.exception;

/**
 * The nested types are static, so `new PadException.XxxException(msg)` works without an instance
 * of this class.
 */
public class PadException {
    /*------------------------------拦截单据基础异常--------------------------------*/
    public static class PointNotAvailableException extends Exception {
        /**
         * Every constructor in this class forwards only the message to Exception, and none accepts
         * a cause, so a wrapped underlying error cannot be attached.
         */
        public PointNotAvailableException(String msg) {
            super(msg);
        }
    }
    public static class ItemNotAvailableException extends Exception {
        public ItemNotAvailableException(String msg) {
            super(msg);
        }
    }
    public static class SettledException extends Exception {
        public SettledException(String msg) {
            super(msg);
        }
    }
    public static class PointNotOpenException extends Exception {
        public PointNotOpenException(String msg) {
            super(msg);
        }
    }
    public static class ClosedException extends Exception {
        public ClosedException(String msg) {
            super(msg);
        }
    }
    public static class AuthErrorException extends Exception {
        public AuthErrorException(String msg) {
            super(msg);
        }
    }
    public static class VerifyErrorException extends Exception {
        public VerifyErrorException(String msg) {
            super(msg);
        }
    }
    public static class NoItemClassFoundException extends Exception {
        public NoItemClassFoundException(String msg) {
            super(msg);
        }
    }
    public static class CancelOverMinAddQtyException extends Exception {
        public CancelOverMinAddQtyException(String msg) {
            super(msg);
        }
    }
    public static class ItemOverLimitException extends Exception {
        public ItemOverLimitException(String msg) {
            super(msg);
        }
    }
    public static class NoNewArchiveException extends Exception {
        public NoNewArchiveException(String msg) {
            super(msg);
        }
    }
    /**
     * This extends Exception, not NullPointerException, so a catch of NullPointerException will
     * not catch it.
     */
    public static class NullDataException extends Exception {
        public NullDataException(String msg) {
            super(msg);
        }
    }
    public static class AlreadyLockedException extends Exception {
        public AlreadyLockedException(String msg) {
            super(msg);
        }
    }
    public static class ContainNotWeighException extends Exception {
        public ContainNotWeighException(String msg) {
            super(msg);
        }
    }
    /*------------------------------拦截单据特殊异常--------------------------------*/
    public static class AllBillChargeBackException extends  Exception {
        /**
         * Special-kind exceptions share no common subtype with the basic ones, so distinguishing
         * the two groups in a catch needs each type listed.
         */
        public AllBillChargeBackException(String msg) {
            super(msg);
        }
    }
    public static class DirectAbandonBillException extends  Exception {
        public DirectAbandonBillException(String msg) {
            super(msg);
        }
    }
    /**
     * The two-part name is left as written.
     */
    public static class JuHeTicketRevokePartException extends Exception{
        public JuHeTicketRevokePartException(String msg) {
            super(msg);
        }
    }
}
