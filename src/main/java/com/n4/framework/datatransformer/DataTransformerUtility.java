/*
 * Declares a public class in this package that has no members.
 */
package com.n4.framework.datatransformer;

public class DataTransformerUtility {

}
