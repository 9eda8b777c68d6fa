/*
 * Indexed color table built from the "colors" resource and then overlaid with a branding-specific
 * extension resource. Slots 0 to 3 are fixed transparent, runtime, black and white entries that
 * match the N4Color constants. Base groups follow them, and extension groups are written right
 * after the standard groups. read must run before updateBranding, which reloads only the extension
 * part.
 */
package com.n4.framework.uidl;

import com.n4.framework.ui.N4UIBranding;
import com.n4.framework.util.BinaryReaderWriter;

import java.io.IOException;

public class N4ColorList {

    public static final N4Color COLOR_TRANSPARENT = new N4Color((byte) 0, 0);

    public static final N4Color COLOR_RUNTIME_OPAQUE = new N4Color((byte) 0xFF, 1);

    public static final N4Color COLOR_BLACK_OPAQUE = new N4Color((byte) 0xFF, 2);

    public static final N4Color COLOR_WHITE_OPAQUE = new N4Color((byte) 0xFF, 3);

    public static final int COLOR_TRANSPARENT_INDEX = 0;

    public static final int COLOR_RUNTIME_INDEX = 1;

    public static final int COLOR_BLACK_INDEX = 2;

    public static final int COLOR_WHITE_INDEX = 3;

    public static final int COLOR_STANDARD_COLOR_COUNT = 4;

    private N4IndexColor m_colors[];

    /**
     * Stays -1 until the base table is read, and updateBranding refuses to work while it is.
     */
    private int m_standardColorsCount = -1;

    public N4IndexColor getIndexColor(int index) {
        return m_colors[index];
    }

    private void readColors(BinaryReaderWriter reader, boolean extension) throws IOException {

        int colorIdx = 0;
        if (!extension) {
            int groupCount = reader.readInt();
            int standardGroupCount = reader.readInt();
            // Marks where the extension region starts; for example, 10 standard groups put
            // extension colors from slot 14 on.
            m_standardColorsCount = standardGroupCount + 4;
            // The first count plus the four fixed slots sizes the whole table, extensions
            // included, because extension reads never resize it.
            m_colors = new N4IndexColor[groupCount + 4];
            m_colors[0] = N4ColorGroup.createIndexColorGroup(100, 0, 0, "transparent");
            m_colors[1] = N4ColorGroup.createIndexColorGroup(100, 0, 0, "runtime");
            m_colors[2] = N4ColorGroup.createIndexColorGroup(100, 0, 0, "black");
            m_colors[3] = N4ColorGroup.createIndexColorGroup(100, 0xFFFFFF, 0, "white");
            colorIdx = 4;
        } else {
            // Extensions always restart at the same slot, so a later branding overwrites the
            // earlier extension colors in place.
            colorIdx = m_standardColorsCount;
        }

        N4IndexColor[] colors = m_colors;
        int groupCount = reader.readInt();
        for (int i = 0; i < groupCount; i++) {

            N4ColorGroup newGroup = new N4ColorGroup();
            newGroup.readData(reader);
            N4IndexColor[] groupColors = newGroup.getColors();
            // Colors are packed one after another, so a group with several colors takes several
            // consecutive indexes.
            System.arraycopy(groupColors, 0, colors, colorIdx, groupColors.length);
            colorIdx += groupColors.length;
        }
    }

    private void readColorExtensions() throws IOException {

        // When a branding is set, the resource named colorsExtension_ plus the branding is tried
        // first. If that read throws, the plain colorsExtension resource is used, and a failure
        // there propagates to the caller.
        String colorExtension = N4UIBranding.getBranding();
        if (colorExtension != null) {
            colorExtension = "colorsExtension_" + colorExtension;
        } else {
            colorExtension = "colorsExtension";
        }
        byte[] data = null;
        try {
            data = N4ResourceManager.getInstance().readResourceData(colorExtension, false);
        } catch (IOException ex) {
            data = N4ResourceManager.getInstance().readResourceData("colorsExtension", false);
        }


        BinaryReaderWriter reader = new BinaryReaderWriter();
        reader.startReading(data);
        readColors(reader, true);
        reader.endReading();
    }

    public void read() throws IOException {

        byte[] data = N4ResourceManager.getInstance().readResourceData("colors", false);
        BinaryReaderWriter reader = new BinaryReaderWriter();
        reader.startReading(data);
        readColors(reader, false);
        reader.endReading();
        // Runs after the base read because it needs the table and the standard count that the base
        // read sets.
        readColorExtensions();
    }

    public boolean updateBranding(String newBranding) {

        if (m_standardColorsCount >= 0) {
            try {
                // Reads the extension for the branding that N4UIBranding currently reports; the
                // argument appears only in the failure message.
                readColorExtensions();
                return true;
            } catch (IOException e) {
                System.out.println("Branding couldn't read: " + newBranding);
            }
        }
        return false;
    }
}
