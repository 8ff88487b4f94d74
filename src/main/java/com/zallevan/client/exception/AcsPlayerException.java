/*
 * A checked exception that carries an integer code (default -1), a message and two extra strings,
 * origin data and origin code. The shorter constructors chain down to the four-argument one and
 * fill any missing strings with empty strings.
 */
package com.zallevan.client.exception;

/**
 * Acs player exception.
 */
public class AcsPlayerException extends Exception {
    public int code = -1;
    public String message;
    public String originData;
    public String originCode;

    public AcsPlayerException(String message) {
        this(-1, message);
    }

    public int getCode() {
        return code;
    }

    /**
     * This returns the public field rather than the superclass message. Both start out equal, but
     * the field can be reassigned later.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public String getOriginCode() {
        return originCode;
    }

    public String getOriginData() {
        return originData;
    }

    public AcsPlayerException(int code, String message) {
        this(code, message, "");
    }

    public AcsPlayerException(int code, String message, String originData) {
        this(code, message, originData, "");
    }

    public AcsPlayerException(int code, String message, String originData, String originCode) {
        super(message);
        this.code = code;
        this.message = message;
        this.originData = originData;
        this.originCode = originCode;
    }
}
