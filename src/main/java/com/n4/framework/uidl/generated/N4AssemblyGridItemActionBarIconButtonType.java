/*
 * Describes the AssemblyGridItemActionBarIconButton box resource, which carries states and one
 * icon child stored under key 8. State application returns the inherited result narrowed to this
 * type, and copies are built by reflection on the runtime class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * AssemblyGridItemActionBarIconButton
 */
public class N4AssemblyGridItemActionBarIconButtonType extends N4BoxType implements N4ActionableTrait {

	public static final int KEY_Icon = 8;

	public N4IconBoxType get_Icon() {
		// The cast throws ClassCastException if the object under key 8 is not an icon box.
		return (N4IconBoxType) getResourceObject(KEY_Icon);
	}


	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
		readStateMap(reader);
	}

	@Override
	public N4AssemblyGridItemActionBarIconButtonType applyStates(N4States states)
		throws N4ResourceStateException
	{
		return (N4AssemblyGridItemActionBarIconButtonType) super.applyStates(states);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			// Looks up the runtime class, so a subclass copies as itself, but only if it has a
			// public no-argument constructor. Any reflective failure is rethrown wrapped in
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

			case KEY_Icon: {
				return "Icon";
			}
		}

		// Keys this type does not define, so every key but 8, are named by the box base.
		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName() {
		return "AssemblyGridItemActionBarIconButton";
	}

	@Override
	public boolean hasStates() {
		return true;
	}
}
