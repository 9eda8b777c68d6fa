package com.n4.framework.lang;

import java.util.Iterator;

/**
 * Endless key sequence moving away from start, upward by default or downward when order is true;
 * start itself is never returned.
 */
public class Base62HeadTailIterator implements Iterator<String> {
    private final int m_offset;
    private int m_count;
    private int m_no;
    private int m_level;

    public Base62HeadTailIterator (String start, boolean order) {
        // decode starting point and take its length as level
        int level = start.length ();

        if (0 == level) {
            throw new Error ("Empty start value not allowed");
        }

        int a = 0;
        for (int i = 0 ; i < level ; i++) {
            a = (a * 62) + Base62Helpers.fromBase62 (start.charAt (i));
        }

        m_no = a;
        m_level = level;

        if (order) {
            m_offset = -1;
            m_count = a;
        } else {
            m_offset = 1;
            // From "x" (59) upward: 62 - 1 - 59 = 2 steps, giving "y", then "z00".
            m_count = (int)Math.pow (62, level) - 1 - a;
        }

        if (0 == m_count && !order) {
            // start already ends its level, so the first call moves deeper
            m_no -= m_offset;
            m_count = 1;
        }
    }

    public Base62HeadTailIterator (String start) {
        this (start, false);
    }

    @Override
    public String next() {
        // build base62 encoded key
        StringBuilder sb = new StringBuilder ();

        m_no += m_offset;
        if (--m_count == 0) {
            // range of the current level exhausted, continue two digits deeper
            m_level += 2;
            if (1 == m_offset) {
                m_no *= 3844;
            } else {
                // Downward, after "1" comes "0zz", and after "001" comes "000zz".
                m_no = 3843;
            }
            m_count = 3843;
        }

        int a = m_no;
        for (int level = m_level; level > 0 ; level--) {
            sb.insert (0, Base62Helpers.toBase62 (a % 62));
            a /= 62;
        }

        return sb.toString ();
    }

    @Override
    public boolean hasNext() {
        return true;
    }
}
