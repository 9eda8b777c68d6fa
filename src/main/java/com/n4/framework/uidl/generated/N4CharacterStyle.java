/*
 * Holds a character style decoded from binary resource data: a bit set of style flags, a
 * capitalization value and three colors. readData fills all the fields, and the getters only
 * return what it stored. Before readData runs, the colors are null and the ints are zero.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceFile;
import com.n4.framework.uidl.N4UIDLResourceStrandardProperty;
import com.n4.framework.util.BinaryReaderWriter;

@SuppressWarnings("unused")
public final class N4CharacterStyle extends N4UIDLResourceStrandardProperty {
	
	private N4Color m_color;
 	private N4Color m_underline_color;
 	private N4Color m_strikethrough_color;
 	private int m_styles;
 	private int m_capitalization;
 	
    /**
     * These are flag bits inside m_styles; for example, a value of 3 makes both isUnderline and
     * isStrikeThrough return true.
     */
    private static final int STYLE_UNDERLINE = 1;
    private static final int STYLE_STRIKE_THROUGH = 2;
	
	public final boolean isUnderline() {
        return (m_styles & STYLE_UNDERLINE) == STYLE_UNDERLINE;
	}
	
	public final N4Color getUnderlineColor() {
		return m_underline_color;
	}

	public final boolean isStrikeThrough() {
        return (m_styles & STYLE_STRIKE_THROUGH) == STYLE_STRIKE_THROUGH;
	}
	
	public final N4Color getStrikeThroughColor() {
		return m_strikethrough_color;
	}

	public final int getCapitalization() {
		return m_capitalization;
	}
	
	public final N4Color getColor() {
		return m_color;
	}

	/**
	 * The stream order is fixed: two ints, then text, underline and strikethrough colors.
	 * Reordering these reads would misalign every field that follows.
	 */
	@Override
    public void readData(N4ResourceFile file, BinaryReaderWriter in) throws N4ResourceException {
		m_styles = in.readInt();
		m_capitalization = in.readInt();
		m_color = N4Color.readColor(in);
		m_underline_color = N4Color.readColor(in);
		m_strikethrough_color = N4Color.readColor(in);
	}


	/**
	 * Only the main color index is shown, with "null" printed when no color has been read.
	 */
	@Override
	public String toString() {
		return "characterStyle{" +
				"color=" + (m_color == null ? "null" : m_color.getIndex()) +
				'}';
	}

	@Override
	public String getUIDLName() {
		return "characterStyle";
	}
}
