/*
 * Classifies how a second index range relates to a first one. Each range is given by its start and
 * its count, and the inclusive end is computed as start + count - 1.
 */
package com.n4.framework.view.content;

public class N4ListUIAdapterRangeHelper {

    public static final int OVERLAPS_NOT = 0;
    public static final int OVERLAPS_LEFT = 1;
    public static final int OVERLAPS_RIGHT = 2;
    public static final int OVERLAPS_INSIDE = 3;
    public static final int OVERLAPS_OUTSIDE = 4;

    /**
     * A second range starting before the first returns OUTSIDE, NOT or LEFT. One starting at or
     * after the first returns INSIDE, RIGHT or NOT. For example, l1=10, c1=5 gives r1=14; l2=12,
     * c2=5 gives r2=16, and since r2 > r1 and r1 >= l2 the result is OVERLAPS_RIGHT.
     */
    public static int overlapsRange(int l1, int c1, int l2, int c2) {
        int r1 = l1 + c1 - 1;
        int r2 = l2 + c2 - 1;
        if (l2 < l1) {
            if (r2 >= r1)
                return OVERLAPS_OUTSIDE;
            else if (r2 < l1)
                return OVERLAPS_NOT;
            else
                return OVERLAPS_LEFT;
        }
        else {
            if (r2 <= r1)
                return OVERLAPS_INSIDE;
            else if (r1 >= l2)
                return OVERLAPS_RIGHT;
            else
                return OVERLAPS_NOT;
        }
    }

    /**
     * Same classification as the int version, done in long arithmetic.
     */
    public static int overlapsRange(long l1, long c1, long l2, long c2) {
        long r1 = l1 + c1 - 1;
        long r2 = l2 + c2 - 1;
        if (l2 < l1) {
            if (r2 >= r1)
                return OVERLAPS_OUTSIDE;
            else if (r2 < l1)
                return OVERLAPS_NOT;
            else
                return OVERLAPS_LEFT;
        }
        else {
            if (r2 <= r1)
                return OVERLAPS_INSIDE;
            else if (r1 >= l2)
                return OVERLAPS_RIGHT;
            else
                return OVERLAPS_NOT;
        }
    }
}
