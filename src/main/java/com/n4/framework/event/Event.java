/*
 * Common root type for the event hierarchy; it declares no members.
 */
package com.n4.framework.event;

abstract public class Event {

}
