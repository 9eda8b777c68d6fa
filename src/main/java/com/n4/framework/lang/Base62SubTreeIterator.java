/*
 * Produces an endless sequence of keys, each made of the prefix followed by a fixed-width base-62
 * counter. Ascending order counts up from zero, or from one when the prefix is empty. Descending
 * order counts down from the largest value of that width. hasNext is always true, so callers
 * decide when to stop.
 */
package com.n4.framework.lang;

import java.util.Iterator;

class Base62SubTreeIterator implements Iterator<String> {
    private final String m_prefix;
    private final int m_offset;
    private final int m_level;
    private int m_no;

    Base62SubTreeIterator (String prefix, int level, boolean descOrder) {
        // Width comes from level+1, or level+2 with an empty prefix; e.g. prefix "A" and level 5
        // give toBase62Level(6) = 1, so keys run "A0", "A1", ….
        m_level = Base62Helpers.toBase62Level( (prefix.length () > 0 ? level + 1 : level + 2) );
        m_prefix = prefix;

        if (descOrder) {
            m_no = (int)Math.pow (62, m_level) - 1;
            m_offset = -1;
        } else {
            m_no = prefix.length () > 0 ? 0 : 1;
            m_offset = 1;
        }
    }

    Base62SubTreeIterator (String prefix, int level) {
        this (prefix, level, false);
    }

    @Override
    public String next() {
        // build base62 encoded key
        int a = m_no;
        StringBuilder sb = new StringBuilder ();

        // The counter moves after a is captured, so the first call returns the starting value,
        // e.g. "z" for width 1 in descending order.
        m_no += m_offset;

        for (int level = m_level ; level > 0; level--) {
            sb.insert (0, Base62Helpers.toBase62 (a % 62));
            a /= 62;
        }

        return m_prefix + sb.toString ();
    }

    @Override
    public boolean hasNext() {
        return true;
    }
}
