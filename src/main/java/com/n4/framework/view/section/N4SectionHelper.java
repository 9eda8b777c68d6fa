/*
 * Builds a new section array one element longer, with the new section inserted, and leaves the
 * passed array untouched.
 */
package com.n4.framework.view.section;

import com.n4.framework.view.N4FlowLayout;

public class N4SectionHelper {

    public Object[] addSection(N4FlowLayout p_flowLayout, Object[] p_sections, Object p_section, Integer p_index) {

        if (p_section == null) {
            throw new IllegalArgumentException("No valid field provided - field is null");
        }

        // A null array counts as empty. A given index must name an existing slot, from 0 to
        // length-1, so appending is requested with a null index. Example: [a, b] with index 1 and
        // x gives [a, x, b], and with a null index gives [a, b, x].
        int oldLength = p_sections != null ? p_sections.length : 0;
        int insertAt;
        if (p_index != null) {
            insertAt = p_index;
            if (insertAt < 0 || insertAt >= p_sections.length) {
                throw new IllegalArgumentException("No valid index provided - index outside section range");
            }
        } else {
            insertAt = oldLength;
        }

        Object[] newSections = new Object[oldLength + 1];
        if (insertAt > 0) {
            System.arraycopy(p_sections, 0, newSections, 0, insertAt);
        }
        newSections[insertAt] = p_section;
        if (insertAt < oldLength) {
            System.arraycopy(p_sections, insertAt, newSections, insertAt + 1, oldLength - insertAt);
        }

        return newSections;
    }

    public boolean removeSection(Integer p_index) {

        return false;
    }
}
