/*
 * Styled box resource named TemplateObjectEnumerationCell holding one object enumeration value
 * child under key 10. It uses the same three-bit class field at bits 40 to 42 as the image-list
 * and rating cells and passes that mask to checkRequiredState. Otherwise it follows the shared
 * state pattern of hasStates, readStateMap and a narrowed applyStates.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4TemplateObjectEnumerationCellType
    extends N4StyledBoxType
{
    public static final int KEY_ObjectEnumeration = 10;
    /**
     * primary (1 << 40), secondary (2 << 40), additional (3 << 40) and context (1 << 42, i.e. 4 <<
     * 40) are values of one field, not independent flags. For example, additional sets both the
     * primary and the secondary bit.
     */
    public static final long STATE_class_MASK = (long) 7 << (long) 40;
    public static final long STATE_class_additional = (long) 3 << (long) 40;
    public static final long STATE_class_context = (long) 1 << (long) 42;
    public static final long STATE_class_primary = (long) 1 << (long) 40;
    public static final long STATE_class_secondary = (long) 2 << (long) 40;

    public N4ObjectEnumerationValueType get_ObjectEnumeration() {
        // The cast throws ClassCastException if key 10 holds a different object type.
        return (N4ObjectEnumerationValueType) getResourceObject( 10 );
    }

    @Override
    public boolean hasStates() {
        return true;
    }

    @Override
    public void checkStates(long states) throws N4ResourceStateException {
        // The mask passed here equals STATE_class_MASK; the inherited checks run after it.
        checkRequiredState("class", states, (long) 7 << 40);
        super.checkStates(states);
    }

    @Override
    public void readStateMapData(BinaryReaderWriter reader)
        throws N4ResourceException
    {
        readStateMap( reader );
    }
    @Override
    public N4TemplateObjectEnumerationCellType applyStates( N4States states )
        throws N4ResourceStateException
    {
        // Narrows the inherited result to this type so callers need no cast.
        return (N4TemplateObjectEnumerationCellType)super.applyStates( states );
    }

    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
        } catch( Exception c ) {
            throw new N4ResourceException(c);
        }
    }

    @Override
    public String getKeyName( int key ) {
        switch( key ) {
            case KEY_ObjectEnumeration: return "ObjectEnumeration";
        }
        return super.getKeyName( key );
    }
    @Override
    public String getUIDLName() {
        return "TemplateObjectEnumerationCell";
    }

}
