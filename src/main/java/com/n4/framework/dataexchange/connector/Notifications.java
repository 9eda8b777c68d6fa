package com.n4.framework.dataexchange.connector;

/**
 * API functions for "connector/notifications".
 *
 */
public class Notifications {

}
