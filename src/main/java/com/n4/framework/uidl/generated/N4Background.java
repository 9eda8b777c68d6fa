/*
 * Holds a background property value made of a color, a texture number and a texture opacity. The
 * value is either read from a resource stream or built with createFromValues. A shared
 * BACKGROUND_EMPTY constant stands for a transparent background, and equality compares all three
 * fields.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4ColorList;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceFile;
import com.n4.framework.uidl.N4UIDLResourceStrandardProperty;
import com.n4.framework.util.BinaryReaderWriter;

// Standard property type N4Background
public final class N4Background extends N4UIDLResourceStrandardProperty {
    /**
     * Built with the transparent color, texture 1 and opacity 100. Callers share this instance, so
     * it must not be changed.
     */
    public static final N4Background BACKGROUND_EMPTY = createFromValues(N4ColorList.COLOR_TRANSPARENT, 1, 100);
    private N4Color m_color;
    private int m_texture;
    private int m_textureOpacity;

    /** {@inheritDoc} */
    @Override
    public String getUIDLName() {
        return "background";
    }

    /** {@inheritDoc} */
    @Override
    public void readData(N4ResourceFile file, BinaryReaderWriter reader) throws N4ResourceException {
        // Returning early keeps the shared empty instance unchanged, and the reader is not
        // advanced in that case.
        if (this == BACKGROUND_EMPTY) {
            return;
        }
        // The order must match the stream: color first, then texture, then opacity, with the last
        // two each read by readInt.
        m_color = N4Color.readColor(reader);
        m_texture = reader.readInt();
        m_textureOpacity = reader.readInt();
    }

    public N4Color getColor() {
        return m_color;
    }

    public int getTexture() {
        return m_texture;
    }

    public int getTextureOpacity() {
        return m_textureOpacity;
    }

    public static N4Background createFromValues(N4Color color, int texture, int textureOpacity) {
        N4Background ret = new N4Background();
        ret.m_color = color;
        ret.m_texture = texture;
        ret.m_textureOpacity = textureOpacity;
        return ret;
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof N4Background)) {
            return false;
        }
        N4Background other = (N4Background) obj;
        // The double negations reduce to "colors equal, textures equal and opacities equal".
        // m_color must be set, or the equals call on it throws.
        return !(!m_color.equals(other.m_color)) && !(m_texture != other.m_texture) && !(m_textureOpacity != other.m_textureOpacity);
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "background{color=" + m_color.getIndex() + ", texture=" + m_texture + ", textureOpacity=" + m_textureOpacity + "}";
    }
}
