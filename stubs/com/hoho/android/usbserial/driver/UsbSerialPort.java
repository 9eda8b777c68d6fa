/*
 * Stand-in for the usb-serial-for-android driver library (com.hoho.android.usbserial), which no
 * package registry serves. A USB serial adapter is a device: this stand-in finds none.
 * Only the members that the program calls are here.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;

/**
 * One serial port of a USB serial adapter.
 */
public interface UsbSerialPort {

    int PARITY_NONE = 0;

    UsbSerialDriver getDriver();

    void open(UsbDeviceConnection connection) throws IOException;

    void close() throws IOException;

    boolean isOpen();

    void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException;

    void setDTR(boolean value) throws IOException;

    void setRTS(boolean value) throws IOException;

    /**
     * @return the number of bytes read, 0 when nothing arrived within timeoutMillis
     */
    int read(byte[] dest, int timeoutMillis) throws IOException;

    /**
     * @return the number of bytes written
     */
    int write(byte[] src, int timeoutMillis) throws IOException;
}
