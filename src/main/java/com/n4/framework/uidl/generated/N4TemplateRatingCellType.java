/*
 * Styled box resource named TemplateRatingCell with two rating value children: a unipolar one
 * under key 10 and a bipolar one under key 11. Its class field at bits 40 to 42 is passed to
 * checkRequiredState before the inherited checks. It reads its state map and narrows applyStates
 * like the other cell types.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4TemplateRatingCellType
    extends N4StyledBoxType
{
    /**
     * The two keys are adjacent, and getKeyName names both of them.
     */
    public static final int KEY_RatingUnipolar = 10;
    public static final int KEY_RatingBipolar = 11;
    public static final long STATE_class_MASK = (long) 7 << (long) 40;
    public static final long STATE_class_additional = (long) 3 << (long) 40;
    public static final long STATE_class_context = (long) 1 << (long) 42;
    public static final long STATE_class_primary = (long) 1 << (long) 40;
    public static final long STATE_class_secondary = (long) 2 << (long) 40;

    /**
     * Both children are fetched with getResourceObject; this class does not itself choose between
     * them.
     */
    public N4UnipolarRatingValueType get_RatingUnipolar() {
        return (N4UnipolarRatingValueType) getResourceObject( 10 );
    }
    public N4BipolarRatingValueType get_RatingBipolar() {
        return (N4BipolarRatingValueType) getResourceObject( 11 );
    }

    @Override
    public boolean hasStates() {
        return true;
    }

    @Override
    public void checkStates(long states) throws N4ResourceStateException {
        // 7 << 40 as a long covers bits 40 to 42, the same bits as STATE_class_MASK.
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
    public N4TemplateRatingCellType applyStates( N4States states )
        throws N4ResourceStateException
    {
        // Narrows the inherited result to this type so callers need no cast.
        return (N4TemplateRatingCellType)super.applyStates( states );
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
            case KEY_RatingBipolar: return "RatingBipolar";
            case KEY_RatingUnipolar: return "RatingUnipolar";
        }
        return super.getKeyName( key );
    }
    @Override
    public String getUIDLName() {
        return "TemplateRatingCell";
    }

}
