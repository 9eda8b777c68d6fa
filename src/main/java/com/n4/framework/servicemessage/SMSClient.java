/*
 * Native entry points for printing a file or a plain-text receipt on a printer instance, each
 * taking an access token, printing parameters, an outstanding ClientAction and a handler for the
 * PrintJob.
 */
package com.n4.framework.servicemessage;

import com.n4.framework.metacompany.devices.printing.PrintJob;

import java.util.Map;

public class SMSClient {

    public static native void printFile(String accessToken, NFDeviceInstance printer, String fileName, int format, Map<String, String> printingParameter, ClientAction<PrintJob> outstandingClient, ClientActionCallback<PrintJob> handler);

    public static native void printPlainTextReceipt(String accessToken, NFDeviceInstance printer, String plaintextcontent, Map<String, String> printingParameter, ClientAction<PrintJob> outstandingClient, ClientActionCallback<PrintJob> handler);
}
