/*
 * Describes a content style that extends N4TemplateContentStyleType with one child object, a
 * decoration under key 2, and two independent state fields. Weight uses bits 40–41 and badge uses
 * bits 42–43, so a single state value can set one option from each. The remaining members follow
 * the usual pattern: reflective copying, key naming with superclass fallback, and a fixed UIDL
 * name.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4TemplateClassBasedContentStyleType extends N4TemplateContentStyleType
{

    /**
     * Key 2 is far below the 10–22 range of the other types; getKeyName names it and
     * get_Decoration casts the child stored there.
     */
    public final static int KEY_Decoration = 2;

    public N4TemplateClassBasedContentStyleType()
    {
    }

    public N4TemplateDecorationType get_Decoration()
    {
        return (N4TemplateDecorationType)getResourceObject(KEY_Decoration);
    }

    @Override
    public void readStateMapData(BinaryReaderWriter reader)
        throws N4ResourceException
    {
        readStateMap(reader);
    }

    @Override
    public N4TemplateClassBasedContentStyleType applyStates(N4States states)
        throws N4ResourceStateException
    {
        return (N4TemplateClassBasedContentStyleType)super.applyStates(states);
    }

	/**
     * The first cell's emphasis of the BadgeCount Container
     */
    public final static long STATE_weight_MASK = 0x0000030000000000L;
    /**
     * Weight field in bits 40–41: 1 is emphasised and 2 is deemphasised.
     */
    public final static long STATE_weight_emphasised = 0x0000010000000000L;
    public final static long STATE_weight_deemphasised = 0x0000020000000000L;

    /**
     * defines whether the whole content should be wrapped in a badge container.
     * If this state is defined the rendering of every parentBoxType is suppressed.
     */
    public final static long STATE_badge_MASK = 0x00000C0000000000L;
    /**
     * Badge field in bits 42–43, disjoint from weight: badgeNewCount is field value 1 (bit 42) and
     * badgeText is 2 (bit 43). Example: emphasised combined with badgeText gives
     * 0x0000090000000000L.
     */
    public final static long STATE_badge_badgeNewCount = 0x0000040000000000L;
    public final static long STATE_badge_badgeText = 0x0000080000000000L;

    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            // Reflectively creates a copy of the runtime class and rethrows any failure as
            // N4ResourceException.
            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
        }
        catch(Exception e)
        {
            throw new N4ResourceException(e);
        }
    }

    public String getKeyName(int key)
    {
        switch(key)
        {
            case KEY_Decoration:
                return "Decoration";

            default:
                return super.getKeyName(key);
        }
    }

    public String getUIDLName()
    {
        return "TemplateClassBasedContentStyle";
    }

    public boolean hasStates()
    {
        return true;
    }

}
