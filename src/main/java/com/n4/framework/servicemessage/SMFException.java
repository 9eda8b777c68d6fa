/*
 * Checked exception carrying a numeric error code, an error string and a transient flag, all
 * folded into getMessage.
 */
package com.n4.framework.servicemessage;

public class SMFException extends Exception {

    private static final long serialVersionUID = 5655332147511750186L;

    private final int m_code;
    private final String m_codeString;
    private final boolean m_transient;

    /**
     * Leaves the code string empty and transient false.
     */
    public SMFException(final String message, final int errorCode) {
        super(message);
        this.m_code = errorCode;
        this.m_codeString = "";
        this.m_transient = false;
    }

    public SMFException(final String message, final String errorCodeString, final boolean transient_, final int errorCode) {
        super(message);
        this.m_codeString = errorCodeString;
        this.m_transient = transient_;
        this.m_code = errorCode;
    }

    /**
     * Makes sure the error code and string are contained in the message.
     */
    @Override
    public String getMessage() {
        // E.g. message "x" with code 5 from the two-argument constructor gives "x\nError Code:
        // 5\nError String: \ntransient: false"; a null code string prints as null.
        return String.format("%s\nError Code: %d\nError String: %s\ntransient: %b", super.getMessage(), this.m_code, this.m_codeString, this.m_transient);
    }

    public final int getCode() {
        return this.m_code;
    }

    public final boolean getTransient() {
        return this.m_transient;
    }

    public final String getCodeString() {
        return this.m_codeString;
    }
}
