package com.n4.ServiceMessage.ZVT;

import java.io.Serializable;

/**
 * Result of an initialization request to a ZVT terminal. The program reads none of its content.
 */
public class ZVTInitializationRequestResult implements Serializable {
}
