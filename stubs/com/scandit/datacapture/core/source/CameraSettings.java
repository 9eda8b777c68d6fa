/*
 * Stand-in for the Scandit data capture library, which no package registry serves. The camera
 * scanner is a device: this stand-in finds no camera and recognizes no code. Only the members that
 * the program calls are here.
 */
package com.scandit.datacapture.core.source;

/**
 * Settings a camera is run with. The program only passes the recommended instance on.
 */
public class CameraSettings {
}
