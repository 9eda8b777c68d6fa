/*
 * Hands out shared instances so that repeated requests reuse one object: a lazily created empty
 * int array, the Boolean constants, and cached Integers. Values -2 to 101 use a fixed slot table;
 * other values use a sorted array of up to 1024 entries, searched by binary search under a lock.
 */
package com.n4.framework.util;

public final class N4ConstantObjectCache {
    private static final int INTEGER_BASE = -2;
    /**
     * Has 104 slots indexed by value minus INTEGER_BASE, so the value -2 maps to slot 0 and 101
     * maps to slot 103.
     */
    private static final Integer[] s_integerCacheStatic = new Integer[50 * 2 + 4];
    private static int[] s_emptyIntArray;
    private static Integer[] s_integerCache = new Integer[1024];
    private static int s_integerCacheCount = 0;

    public static final int[] getEmptyIntArray() {
        if (s_emptyIntArray == null) {
            s_emptyIntArray = new int[0];
        }
        return s_emptyIntArray;
    }

    public static final Boolean getBoolean(boolean value) {
        return value ? Boolean.TRUE : Boolean.FALSE;
    }

    private static final int binarySearch(Integer[] array, int key, int high) {
        int low = 0;
        while (low <= high) {
            final int mid = low + high >>> 1;
            final long midVal = array[mid].intValue();
            if (midVal < key) {
                low = mid + 1;
            } else if (midVal > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // A miss returns -(insertion point + 1), so the caller recovers the sorted position as
        // -(index + 1).
        return -(low + 1);
    }

    public static final Integer getInteger(int value) {
        final int idx = value - INTEGER_BASE;
        if (idx < s_integerCacheStatic.length && idx >= 0) {
            Integer i = s_integerCacheStatic[idx];
            if (i == null) {
                i = new Integer(value);
                s_integerCacheStatic[idx] = i;
            }
            return i;
        }
        synchronized (s_integerCache) {
            int index = binarySearch(s_integerCache, value, s_integerCacheCount - 1);
            if (index < 0) {
                Integer i = new Integer(value);
                // When the array is full, the new Integer is returned uncached; otherwise later
                // entries shift right to keep the order, so inserting 500 into [200, 700] gives
                // -2, then slot 1, then [200, 500, 700].
                if (s_integerCacheCount < s_integerCache.length) {
                    index = -(index + 1);
                    System.arraycopy(s_integerCache, index, s_integerCache, index + 1, s_integerCacheCount - index);
                    s_integerCache[index] = i;
                    s_integerCacheCount++;
                }
                return i;
            } else {
                return s_integerCache[index];
            }
        }
    }
}
