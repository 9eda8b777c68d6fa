package com.n4.ServiceMessage.Locker;

/**
 * Size class of a locker compartment as the locker service describes it. The program only passes
 * it along and names none of its values.
 */
public enum LockerSize {
}
