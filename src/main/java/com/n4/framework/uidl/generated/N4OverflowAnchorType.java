/*
 * Models an overflow anchor box with an anchored system popover and an icon as keyed children,
 * plus a state map. Getters cast by key, and getKeyName names keys 10 and 11 before passing other
 * keys to the parent. The state hooks read the state map from the stream and apply states,
 * returning the result typed as this class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4OverflowAnchorType extends N4StyledBoxType implements N4ActionableTrait {

    public N4anchoredSystemPopover get_anchoredSystemPopover() {
        return (N4anchoredSystemPopover) getResourceObject(KEY_anchoredSystemPopover);
    }

    public N4IconBoxType get_Icon() {
        return (N4IconBoxType) getResourceObject(KEY_Icon);
    }

	@Override
    protected N4ResourceObjectBase createNewInstance() {
		try {
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
        }
    }
	
    public static final int KEY_anchoredSystemPopover = 10;
    public static final int KEY_Icon = 11;

	public String getKeyName(int key) {
		switch (key) {
		case KEY_anchoredSystemPopover:
			return "anchoredSystemPopover";
		case KEY_Icon:
			return "Icon";
		default: return super.getKeyName(key);
		}
    }

    /**
     * The systemPopoverShown state and its mask share one value, so this group holds a single flag
     * that is either set or clear.
     */
    public static final long STATE_systemPopoverShown = 1099511627776L;
    public static final long STATE_systemPopoverShown_MASK = 1099511627776L;

    public boolean hasStates() { return true; }

    @Override
    public void readStateMapData(BinaryReaderWriter brw) throws N4ResourceException {
        // Delegates straight to readStateMap with no fields read before or after, so the stream
        // position afterwards is wherever the state map ends.
        readStateMap(brw);
    }

    @Override
    public N4OverflowAnchorType applyStates(N4States states) throws N4ResourceStateException {
        // The cast only narrows the parent's result for callers; if the parent returned an object
        // of another class it would throw ClassCastException.
        return (N4OverflowAnchorType) super.applyStates(states);
    }

    public String getUIDLName() {
        return "OverflowAnchor";
    }
}
