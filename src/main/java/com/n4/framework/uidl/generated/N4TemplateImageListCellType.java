/*
 * Styled box resource named TemplateImageListCell with a single image-list value child under key
 * 10. Its class state is a three-bit field whose mask is passed to checkRequiredState before the
 * inherited checks. The rest of its state handling follows the shared pattern of hasStates,
 * readStateMap and a narrowed applyStates.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4TemplateImageListCellType
    extends N4StyledBoxType
{
    public static final int KEY_ImageList = 10;
    /**
     * Bits 40 to 42 hold the class as one field: primary is 1, secondary 2, additional 3 and
     * context 4, the last written as 1 << 42.
     */
    public static final long STATE_class_MASK = (long) 7 << (long) 40;
    public static final long STATE_class_additional = (long) 3 << (long) 40;
    public static final long STATE_class_context = (long) 1 << (long) 42;
    public static final long STATE_class_primary = (long) 1 << (long) 40;
    public static final long STATE_class_secondary = (long) 2 << (long) 40;

    public N4ImageListValueType get_ImageList() {
        return (N4ImageListValueType) getResourceObject( 10 );
    }

    @Override
    public boolean hasStates() {
        return true;
    }

    @Override
    public void checkStates(long states) throws N4ResourceStateException {
        // (long) 7 << 40 equals STATE_class_MASK. The long cast matters because an int shift by 40
        // uses only the low five bits of the count and would shift by 8.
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
    public N4TemplateImageListCellType applyStates( N4States states )
        throws N4ResourceStateException
    {
        return (N4TemplateImageListCellType)super.applyStates( states );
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
            case KEY_ImageList: return "ImageList";
        }
        return super.getKeyName( key );
    }
    @Override
    public String getUIDLName() {
        return "TemplateImageListCell";
    }

}
