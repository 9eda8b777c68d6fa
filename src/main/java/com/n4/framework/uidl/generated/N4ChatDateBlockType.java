/*
 * Describes the "ChatDateBlock" flow box, which holds a dockable configuration and a text box
 * under keys 13 and 14. It declares states and requires the "dockable" state in checkStates before
 * the superclass checks run. Its applyStates narrows the inherited result to this class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

@SuppressWarnings("unused")
public class N4ChatDateBlockType extends N4FlowBoxType implements N4DockableTrait {

	public final static int KEY_dockable = 13;
	public final static int KEY_Text = 14;

	@Override
	public boolean hasStates() {
		return true;
	}

	/**
	 * The cast to N4dockable satisfies N4DockableTrait; a child of another class under key 13
	 * fails here.
	 */
	@Override
	public N4dockable get_dockable() {
		return (N4dockable) getResourceObject(KEY_dockable);
	}

	public N4TextBoxType get_Text() {
		return (N4TextBoxType) getResourceObject(KEY_Text);
	}

	/**
	 * The mask is given as a literal instead of a named constant, and a failure throws before
	 * super.checkStates is reached.
	 */
	@Override
	public void checkStates(long states) throws N4ResourceStateException {
		checkRequiredState("dockable",states,12288L);

		super.checkStates(states);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException {
		super.readStateMap(in);
	}

	@Override
	public N4ChatDateBlockType applyStates(N4States states) throws N4ResourceStateException {
		return (N4ChatDateBlockType) super.applyStates(states);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getUIDLName() {
		return "ChatDateBlock";
	}

	@Override
	public String getKeyName(int key) {
		switch(key) {
			case KEY_dockable: return "dockable";
			case KEY_Text: return "Text";
		}
		return super.getKeyName(key);
	}

	
}
