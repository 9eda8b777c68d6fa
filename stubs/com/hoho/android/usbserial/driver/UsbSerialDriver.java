/*
 * Stand-in for the usb-serial-for-android driver library (com.hoho.android.usbserial), which no
 * package registry serves. A USB serial adapter is a device: this stand-in finds none.
 * Only the members that the program calls are here.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

/**
 * Driver for one attached USB serial adapter and its ports.
 */
public interface UsbSerialDriver {

    UsbDevice getDevice();

    List<UsbSerialPort> getPorts();
}
