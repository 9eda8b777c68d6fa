package com.n4.framework.servicemessage;

public class CashGuardNotification extends Notification
{
    // the type of data sent
    private final int code;

    // the string data being sent
    private final String message;

    // the cashguard hardwareID
    private final String hardwareId;

    /**
     * Package-private, so only code in this package creates these. The remote flag is handed to
     * Notification.
     */
    CashGuardNotification(boolean remote, int code, String message, String hardwareId)
    {
        super(remote);
        this.code = code;
        this.message = message;
        this.hardwareId = hardwareId;
    }

    public int getCode()
    {
        return code;
    }

    public String getMessage()
    {
        return message;
    }

    public String getHardwareId()
    {
        return hardwareId;
    }
}
