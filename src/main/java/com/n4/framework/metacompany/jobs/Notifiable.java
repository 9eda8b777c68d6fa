/*
 * Marker interface with no members; implementing it adds no methods.
 */
package com.n4.framework.metacompany.jobs;

public abstract interface Notifiable {}
