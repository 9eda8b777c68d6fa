/*
 * Flow box resource named TemplateImageCell with three child objects under keys 13 to 15: an image
 * box, a text label and a styled mask. It carries a one-bit withLabel state at bit 40. It adds one
 * layer of its own, listing key 15, to the layers inherited from N4FlowBoxType. As in the other
 * stateful types here, hasStates returns true, readStateMapData reads the state map and
 * applyStates returns this type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4TemplateImageCellType
    extends N4FlowBoxType
    implements N4ActionableTrait
{
    /**
     * Keys 13 to 15 are the three child objects, each fetched with getResourceObject.
     */
    public static final int KEY_Image = 13;
    public static final int KEY_Label = 14;
    public static final int KEY_mask_Mask = 15;
    /**
     * withLabel is one bit, so its mask and its value are the same constant, 1 << 40.
     */
    public static final long STATE_withLabel_MASK = (long) 1 << (long) 40;
    public static final long STATE_withLabel = (long) 1 << (long) 40;

    public N4ImageBoxType get_Image() {
        return (N4ImageBoxType) getResourceObject( 13 );
    }
    public N4TextBoxType get_Label() {
        return (N4TextBoxType) getResourceObject( 14 );
    }
    public N4StyledBoxType get_mask_Mask() {
        return (N4StyledBoxType) getResourceObject( 15 );
    }

    /**
     * Built once in a static field and shared by every instance. The single layer's key list holds
     * 15, the mask child.
     */
    private static final N4Layer[] m_layers = {
        new N4Layer( 1, 1, new int[]{ 15 } )
    };
    @Override
    public N4Layer[] getLayers() {
        // Appends this class's layer to the inherited ones through N4Layer.combine rather than
        // replacing them.
        return N4Layer.combine( super.getLayers(), m_layers );
    }

    @Override
    public boolean hasStates() {
        return true;
    }

    @Override
    public void readStateMapData(BinaryReaderWriter reader)
        throws N4ResourceException
    {
        readStateMap( reader );
    }
    @Override
    public N4TemplateImageCellType applyStates( N4States states )
        throws N4ResourceStateException
    {
        // Narrows the inherited result to this type so callers need no cast.
        return (N4TemplateImageCellType)super.applyStates( states );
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
            case KEY_Image: return "Image";
            case KEY_Label: return "Label";
            case KEY_mask_Mask: return "mask_Mask";
        }
        return super.getKeyName( key );
    }
    @Override
    public String getUIDLName() {
        return "TemplateImageCell";
    }

}
