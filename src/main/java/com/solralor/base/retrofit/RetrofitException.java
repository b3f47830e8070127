/*
 * Unchecked exception holding a message and a cause, which also declares an ErrorKind enum of four
 * categories and a zero constant.
 */
package com.solralor.base.retrofit;

public class RetrofitException extends RuntimeException {
    public static final int DEFAULT_VALUE = 0;


    // Category of the failure.
    public enum ErrorKind {
        NETWORK,
        HTTP,
        UNEXPECTED,
        API_ERROR
    }


    public RetrofitException(String message , Throwable cause) {
        super(message, cause);
    }
}
