package com.n4.framework.dataexchange.connector;

/**
 * API functions for "connector/settlement".
 *
 */
public class Settlement {

}
