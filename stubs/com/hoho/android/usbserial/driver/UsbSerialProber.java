/*
 * Stand-in for the usb-serial-for-android driver library (com.hoho.android.usbserial), which no
 * package registry serves. A USB serial adapter is a device: this stand-in finds none.
 * Only the members that the program calls are here.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the attached USB devices for which a serial driver exists. This stand-in holds no
 * drivers, so it finds none.
 */
public class UsbSerialProber {

    private static final UsbSerialProber s_defaultProber = new UsbSerialProber();

    public static UsbSerialProber getDefaultProber() {
        return s_defaultProber;
    }

    public List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        return new ArrayList<>();
    }
}
