/*
 * Extends the styled box with four text keys, 10 to 13, and names them in getKeyName, handing
 * every other key to the parent.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4TextBoxType extends com.n4.framework.uidl.generated.N4StyledBoxType {

	/**
	 * Alignment is read through getResourceObject, font and characterStyle through plain get, and
	 * effect through getInt; each key literal must stay equal to its KEY_ constant.
	 */
	public N4textAlignment get_textAlignment() {
		return (N4textAlignment) getResourceObject(10);
	}

	public final static int KEY_textAlignment = 10;

	public N4Font get_font() {
		return (N4Font) get(11);
	}

	public final static int KEY_font = 11;

	public N4CharacterStyle get_characterStyle() {
		return (N4CharacterStyle) get(12);
	}

	public final static int KEY_characterStyle = 12;

	public int get_effect() {
		return getInt(13);
	}

	public final static int KEY_effect = 13;

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public java.lang.String getKeyName(int key) {
		switch (key) {
		case KEY_textAlignment:
			return "textAlignment";
		case KEY_font:
			return "font";
		case KEY_characterStyle:
			return "characterStyle";
		case KEY_effect:
			return "effect";
		}
		return super.getKeyName(key);
	}

	@Override
	public java.lang.String getUIDLName() {
		return "TextBox";
	}
}
