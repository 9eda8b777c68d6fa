/*
 * Describes an appling as a flow box with nine required sections, from quick add to pickers. Each
 * section is read through getResourceObject and cast to its own section type, so a mismatched
 * stored object throws ClassCastException. getKeyName maps each key back to its name, and
 * createNewInstance copies the runtime class by reflection. With no createResourceObject override,
 * the superclass builds every child.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ApplingType extends N4FlowBoxType {

	/**
	 * Keys run 13 to 21 without gaps. Adding a section needs a new constant, an accessor and a
	 * getKeyName case; any key not listed falls to the superclass.
	 */
	public static final int KEY_QuickAdd = 13;
	public static final int KEY_InputSection = 14;
	public static final int KEY_OutputSection = 15;
	public static final int KEY_SelectionSection = 16;
	public static final int KEY_CollectionSection = 17;
	public static final int KEY_WidgetSection = 18;
	public static final int KEY_ActionSection = 19;
	public static final int KEY_Editors = 20;
	public static final int KEY_Pickers = 21;

	public N4QuickAddType get_QuickAdd() {
		return (N4QuickAddType)getResourceObject(KEY_QuickAdd);
	}

	public N4InputSectionType get_InputSection() {
		return (N4InputSectionType)getResourceObject(KEY_InputSection);
	}

	public N4OutputSectionType get_OutputSection() {
		return (N4OutputSectionType)getResourceObject(KEY_OutputSection);
	}

	public N4SelectionSectionType get_SelectionSection() {
		return (N4SelectionSectionType)getResourceObject(KEY_SelectionSection);
	}

	public N4CollectionSectionType get_CollectionSection() {
		return (N4CollectionSectionType)getResourceObject(KEY_CollectionSection);
	}

	public N4WidgetSectionType get_WidgetSection() {
		return (N4WidgetSectionType)getResourceObject(KEY_WidgetSection);
	}

	public N4ActionSectionType get_ActionSection() {
		return (N4ActionSectionType)getResourceObject(KEY_ActionSection);
	}

	public N4EditorsType get_Editors() {
		return (N4EditorsType)getResourceObject(KEY_Editors);
	}

	public N4PickersType get_Pickers() {
		return (N4PickersType)getResourceObject(KEY_Pickers);
	}

	@Override
	public String getUIDLName() {
		return "Appling";
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		// Needs a public no-arg constructor; any reflective failure becomes an
		// N4ResourceException.
		try {
			return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
		}
		catch(Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key) {
		// For example, key 20 gives "Editors", while 22 is not listed and goes to
		// super.getKeyName.
		switch (key) {
			case KEY_QuickAdd:
				return "QuickAdd";
			case KEY_InputSection:
				return "InputSection";
			case KEY_OutputSection:
				return "OutputSection";
			case KEY_SelectionSection:
				return "SelectionSection";
			case KEY_CollectionSection:
				return "CollectionSection";
			case KEY_WidgetSection:
				return "WidgetSection";
			case KEY_ActionSection:
				return "ActionSection";
			case KEY_Editors:
				return "Editors";
			case KEY_Pickers:
				return "Pickers";
			default:
				return super.getKeyName(key);
		}
	}

}
