/*
 * Defines a folding marker as a flow box built from three nested elements: a left divider, a label
 * and a right divider, stored under keys 13 to 15. Through N4ActionableTrait it is
 * state-dependent: it reads a state map, returns its own type from applyStates and reports
 * hasStates.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * FoldingMarker type.
 */
public class N4FoldingMarkerType extends N4FlowBoxType implements N4ActionableTrait
{
    /**
     * Numbering continues after N4FlowBoxType's keys 10 to 12. getKeyName names 13 to 15 here and
     * passes any other key to the flow box, which handles 10 to 12 itself.
     */
    public static final int KEY_LeftDivider = 13;
    public static final int KEY_Label = 14;
    public static final int KEY_RightDivider = 15;
    
    
    /**
     * Get the LeftDivider property.
     */
    public N4DividerType get_LeftDivider()
    {
        // The getters pass the literals 13, 14 and 15, so they must change together with these
        // constants.
        return (N4DividerType)getResourceObject(13);
    }
    /**
     * Get the Label property.
     */
    public N4LabelBoxType get_Label()
    {
        return (N4LabelBoxType)getResourceObject(14);
    }
    /**
     * Get the RightDivider property.
     */
    public N4DividerType get_RightDivider()
    {
        return (N4DividerType)getResourceObject(15);
    }
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void readStateMapData(BinaryReaderWriter rw) throws N4ResourceException
    {
        readStateMap(rw);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public N4FoldingMarkerType applyStates(N4States states) throws N4ResourceStateException
    {
        // This only narrows the return type, so callers get a N4FoldingMarkerType without a cast.
        return (N4FoldingMarkerType)super.applyStates(states);
    }
	
    /**
     * {@inheritDoc}
     */
    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            return getClass().getConstructor().newInstance();
        }
        catch (Exception e)
        {
            throw new N4ResourceException(e);
        }
    }


    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getKeyName(int key)
    {
        switch (key)
        {
            case 13:
                return "LeftDivider";
            case 14:
                return "Label";
            case 15:
                return "RightDivider";
        }
        
        return super.getKeyName(key);
    }
    

    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getUIDLName()
    {
        return "FoldingMarker";
    }
    

    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasStates()
    {
        return true;
	}

    
}
