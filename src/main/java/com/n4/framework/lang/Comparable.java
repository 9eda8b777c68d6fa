/*
 * Null-tolerant equality: two nulls are equal, otherwise identity or equals on the first argument.
 */
package com.n4.framework.lang;

public interface Comparable {
    static boolean looseEquals (Object a, Object b) {
        return a != null ?
            a == b || a.equals (b) :
                b == null ;
    }

    boolean looseEquals (Object other);
}
