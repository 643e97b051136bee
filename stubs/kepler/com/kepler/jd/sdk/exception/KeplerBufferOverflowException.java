// Stand-in for JD Kepler's com.kepler.jd.sdk.exception.KeplerBufferOverflowException (not served): a checked exception.
package com.kepler.jd.sdk.exception;

public class KeplerBufferOverflowException extends Exception {

    public KeplerBufferOverflowException(String message) {
        super(message);
    }
}
