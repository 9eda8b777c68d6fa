package com.n4.framework.model.common;

/**
 * The failure value of a step whose error a handler may consume ("eat") instead of passing it
 * on, such as printing or sending one of several documents.
 */
public class EdibleApplicationError
{
}
