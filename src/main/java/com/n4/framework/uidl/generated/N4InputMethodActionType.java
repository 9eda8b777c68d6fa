/*
 * Describes the InputMethodAction, a stateful, actionable styled box with an icon child (key 10)
 * and a text child (key 11). Its state support has three parts: hasStates always returns true,
 * readStateMapData delegates to the inherited readStateMap, and applyStates narrows its result
 * back to this type. getKeyName names the two keys and defers the rest.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class  N4InputMethodActionType

	extends N4StyledBoxType
	implements N4ActionableTrait {

	public N4IconBoxType get_Icon() {
		return (N4IconBoxType) getResourceObject(KEY_Icon);
	}
	public N4TextBoxType get_Text() {
		return (N4TextBoxType) getResourceObject(KEY_Text);
	}

	
	@Override
	public void readStateMapData(BinaryReaderWriter rw)
		throws N4ResourceException {
		// Reads the state map through the inherited readStateMap.
		super.readStateMap(rw);
	}
	
	@Override
	public N4InputMethodActionType applyStates(N4States states)
            throws N4ResourceStateException {
        // Saves callers a cast after states are applied; fails with ClassCastException if the
        // superclass returns another type.
        return (N4InputMethodActionType) super.applyStates(states);
    }
	
	/** {@inheritDoc} */
	@Override
    public boolean hasStates() {
        // Unconditionally true, regardless of what the state map contained.
        return true;
    }

	
    /** {@inheritDoc} */
    @Override
    protected N4ResourceObjectBase createNewInstance() {
		try {
            return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }
	
    /** {@inheritDoc} */
    @Override
    public String getKeyName(int key) {
		// Keys 10 and 11 continue after the styled box's own keys; others go to N4StyledBoxType.
		switch (key) {
			case KEY_Icon : return "Icon";
			case KEY_Text : return "Text";
		}
		return super.getKeyName(key);
    }
	

    /** {@inheritDoc} */
	public String getUIDLName() {
		return "InputMethodAction";
	}

	/**
	 * <code>[icon:Icon] : Icon</code> KEY
	 */
	public static final int KEY_Icon = 10;

	/**
	 * <code>[text:Text] : Text</code> KEY
	 */
	public static final int KEY_Text = 11;




}
