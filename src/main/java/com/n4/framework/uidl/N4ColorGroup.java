/*
 * Named group of index colors with a priority. readData decodes a group and its colors from a
 * binary stream, and createIndexColorGroup builds a one-color group for fixed colors. Each color
 * keeps a reference back to its group.
 */
package com.n4.framework.uidl;

import com.n4.framework.util.BinaryReaderWriter;

public class N4ColorGroup {

    private int m_priority;

    private String m_name;

    private N4IndexColor m_colors[];

    public N4ColorGroup() {

    }

    public int getPriority() {

        return m_priority;
    }

    public String getName() {

        return m_name;
    }

    public N4IndexColor[] getColors() {

        return m_colors;
    }

    /**
     * Returns the single color, not the group; the group stays reachable through that color's
     * getGroup.
     */
    public static final N4IndexColor createIndexColorGroup(int shade, int color, int priority, String name) {

        N4ColorGroup group = new N4ColorGroup();
        group.m_priority = priority;
        group.m_name = name;
        N4IndexColor indexColor = new N4IndexColor(group, shade, color);
        group.m_colors = new N4IndexColor[]
                {
                        indexColor
                };
        return indexColor;
    }

    public void readData(BinaryReaderWriter reader) throws N4ResourceException {

        // The order is name, priority and color count, then shade and color for each entry.
        m_name = reader.readString();
        m_priority = reader.readInt();
        int colorCount = reader.readInt();
        m_colors = new N4IndexColor[colorCount];
        for (int i = 0; i < colorCount; i++) {

            N4IndexColor newColor = new N4IndexColor(this);
            newColor.readData(reader);
            m_colors[i] = newColor;
        }
    }
}
