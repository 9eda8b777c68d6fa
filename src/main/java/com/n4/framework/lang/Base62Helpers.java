/*
 * Maps base-62 digits to and from characters (digits, then uppercase, then lowercase letters) and
 * counts the digits a number needs.
 */
package com.n4.framework.lang;

class Base62Helpers {
    private static final String base62 = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    /**
     * Returns -1 for a character outside the alphabet, from String.indexOf.
     */
    static int fromBase62 (char c) {
        return base62.indexOf (c);
    }

    static char toBase62 (int no) {
        return base62.charAt (no);
    }

    /**
     * Divides by 62 while the value exceeds 62: 100 gives 2 (100→1), 5000 gives 3 (5000→80→1).
     */
    static int toBase62Level (int no) {
        int result = 1;

        while (62 < no) {
            no /= 62;
            ++result;
        }

        return result;
    }
}
