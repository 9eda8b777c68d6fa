package com.n4.ServiceMessage.ZVT;

/**
 * How the terminal handles a receipt (merchant or customer) of a payment. The program only passes
 * it along and names none of its values.
 */
public enum ZVTReceiptMode {
}
