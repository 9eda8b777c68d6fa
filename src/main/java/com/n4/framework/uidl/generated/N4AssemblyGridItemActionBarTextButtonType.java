/*
 * Describes the AssemblyGridItemActionBarTextButton box resource, which carries states and holds
 * one text child under key 8. It mirrors the icon button, except that its single child slot is
 * typed as a text box.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * AssemblyGridItemActionBarTextButton
 */
public class N4AssemblyGridItemActionBarTextButtonType extends N4BoxType implements N4ActionableTrait {

	public static final int KEY_Text = 8;

	public N4TextBoxType get_Text() {
		// The cast throws ClassCastException when key 8 holds anything other than a text box.
		return (N4TextBoxType) getResourceObject(KEY_Text);
	}


	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
		readStateMap(reader);
	}

	@Override
	public N4AssemblyGridItemActionBarTextButtonType applyStates(N4States states)
		throws N4ResourceStateException
	{
		return (N4AssemblyGridItemActionBarTextButtonType) super.applyStates(states);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			// Reflects on getClass(), not this class literal, so a subclass yields its own type.
			// That type needs a public no-argument constructor, or the failure surfaces as
			// N4ResourceException.
			java.lang.reflect.Constructor<?> ctor = (this).getClass().getConstructor();
			return (N4ResourceObjectBase) ctor.newInstance();
		}
		catch(Exception ex) {
			throw new N4ResourceException(ex);
		}
	}

	@Override
	public String getKeyName(int key) {
		switch(key) {

			case KEY_Text: {
				return "Text";
			}
		}

		// Every key except 8 falls through to the box base for its name.
		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName() {
		return "AssemblyGridItemActionBarTextButton";
	}

	@Override
	public boolean hasStates() {
		return true;
	}
}
