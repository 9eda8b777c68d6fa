package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * 
 *  Resource object for an icon that depends on other values.
 *  
 */
public class N4IconDerivedValueType extends N4IconBoxType {

    /**
     * key index for "maxWidth" property 
     */
    public static final int KEY_maxWidth = 15;

    /**
     * mask value for "actionable" state: default 
     */
    public static final long STATE_actionable = 1099511627776l;

    /**
     * mask value for "actionable" state group 
     */
    public static final long STATE_actionable_MASK = 1099511627776l;

    /**
     * Get value of "maxWidth" property (default).
     */
    public int get_maxWidth() {
        // Reads the int stored under key 15; this class does not check or convert the value.
        return getInt(KEY_maxWidth);
    }

    /**
     * 
     * Reads the state map.
     */
    @Override
    public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
    {
        // Reads this type's state map from the binary stream, which is why hasStates below returns
        // true.
        readStateMap(reader);
    }

    /**
     * 
     * @return <code>this</code>
     */
    @Override
    public N4IconDerivedValueType applyStates(N4States __states) throws N4ResourceStateException {
        // The cast holds only because the base applyStates returns this object; any other return
        // would throw ClassCastException here.
        return (N4IconDerivedValueType)super.applyStates(__states);
    }

    /**
     * Create new instance of current class
     * Override in derived class 
     */
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        // Uses the runtime class, so a subclass produces its own type, and every subclass needs a
        // public no-argument constructor. N4ResourceException must be unchecked, since this method
        // declares no exceptions.
        try {
            return getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getUIDLName() {
        return "IconDerivedValue";
    }

    @Override
    public String getKeyName(int i) {
        // Only maxWidth is named here; other indices go to the parent, so key 15 must not reuse a
        // parent index.
        switch(i) {
            case KEY_maxWidth: return "maxWidth"; 
            default: return super.getKeyName(i);
        }
    }

    @Override
    public boolean hasStates() {
        return true;
    }
}
