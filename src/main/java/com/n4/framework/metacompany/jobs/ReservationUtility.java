/*
 * Declares a class whose body is empty, with no fields or methods.
 */
package com.n4.framework.metacompany.jobs;

public class ReservationUtility
{
}
