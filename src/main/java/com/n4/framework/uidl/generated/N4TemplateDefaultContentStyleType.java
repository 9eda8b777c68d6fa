/*
 * Default content style that adds state handling to TemplateContentStyle without adding entries.
 * It declares two state groups in bits 40 to 42 of the state word and reports hasStates as true.
 * It also reads its state map from the binary reader and narrows applyStates to its own type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4TemplateDefaultContentStyleType
    extends N4TemplateContentStyleType
{
    /**
     * action is a single flag at bit 42, just above the two weight bits, so both groups can be set
     * in the same state word.
     */
    public static final long STATE_action_MASK = (long) 1 << (long) 42;
    public static final long STATE_action = (long) 1 << (long) 42;
    /**
     * weight occupies bits 40 and 41: emphasised is 1 << 40 and deemphasised is 2 << 40. The mask
     * 3 << 40 also covers the unnamed value 3.
     */
    public static final long STATE_weight_MASK = (long) 3 << (long) 40;
    public static final long STATE_weight_deemphasised = (long) 2 << (long) 40;
    public static final long STATE_weight_emphasised = (long) 1 << (long) 40;

    @Override
    public boolean hasStates() {
        return true;
    }

    @Override
    public void readStateMapData(BinaryReaderWriter reader)
        throws N4ResourceException
    {
        // Delegates the whole map read to the inherited readStateMap.
        readStateMap( reader );
    }
    @Override
    public N4TemplateDefaultContentStyleType applyStates( N4States states )
        throws N4ResourceStateException
    {
        return (N4TemplateDefaultContentStyleType)super.applyStates( states );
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
    public String getUIDLName() {
        return "TemplateDefaultContentStyle";
    }

}
