/*
 * Checked exception for API call failures, offering the four standard Exception constructors
 * unchanged.
 */
package com.ralsarex.huijia.exception;

public final class ApiException extends Exception {

    /**
     * A fixed value, so serialized instances do not depend on a computed UID.
     */
    private static final long serialVersionUID = -6031863210486494461L;


    public ApiException() {
        super();
    }


    public ApiException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }


    public ApiException(String detailMessage) {
        super(detailMessage);
    }


    public ApiException(Throwable throwable) {
        super(throwable);
    }

}
