/*
 * An entry object holding the label and icon ID shown for an overflowed toolbar component in the
 * popover list. Its setters go through checkAndSetChangedValue with the property name, and the
 * copy constructor with _createClone lets N4Object cloning copy both fields.
 */
package com.n4.framework.view.toolbar;

import com.n4.framework.model.N4Object;

class N4ToolbarOverflowListEntry extends N4Object {
	private static final long serialVersionUID = 2130774276168352819L;
	
	private String m_label;
	private String m_iconID;
	
	public N4ToolbarOverflowListEntry() {
	}

	protected N4ToolbarOverflowListEntry(N4ToolbarOverflowListEntry source, int cloneMode) {
		super(source, cloneMode);
		m_label = source.m_label;
		m_iconID = source.m_iconID;
	}
	
	public void setLabel(String label) {
		checkAndSetChangedValue("label", m_label, label, v -> m_label = v);
	}
	
	public String getLabel() {
		return m_label;
	}

	public void setIconID(String iconID) {
		checkAndSetChangedValue("iconID", m_iconID, iconID, v -> m_iconID = v);
	}
	
	public String getIconID() {
		return m_iconID;
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		return new N4ToolbarOverflowListEntry(this, cloneMode);
	}
}
