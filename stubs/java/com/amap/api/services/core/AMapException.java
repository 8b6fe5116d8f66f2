// Stand-in for AMap search's AMapException (com.amap.api.services, not served by any registry):
// the result code a search answers with, written from its callers.
package com.amap.api.services.core;

public class AMapException extends Exception {

    /** The search succeeded (it may still have found nothing). */
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The query was missing or empty. */
    public static final int CODE_AMAP_INVALID_PARAMS = 1901;

    private final int errorCode;

    public AMapException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
