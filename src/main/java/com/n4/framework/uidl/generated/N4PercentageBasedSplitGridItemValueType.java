/*
 * Describes a percentage-based split grid item value as a flow box whose one keyed child is a
 * nested Block config. createResourceObject intercepts type index 1120 to build that nested class
 * and leaves every other index to the parent. The Block config holds two text lines under keys 13
 * and 14. It carries state groups that checkStates requires before delegating to the parent.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4PercentageBasedSplitGridItemValueType extends N4FlowBoxType {

    public N4BlockConfig get_Block() {
        return (N4BlockConfig) getResourceObject(KEY_Block);
    }

	@Override
    protected N4ResourceObjectBase createNewInstance() {
		try {
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
        }
    }
	
    public static final int KEY_Block = 13;

	public String getKeyName(int key) {
		switch (key) {
		case KEY_Block:
			return "Block";
		default: return super.getKeyName(key);
		}
    }

    @Override
    protected N4ResourceObjectBase createResourceObject(int index) {
        // type index of the nested Block config
        if (
            index == 1120
        ) {
            return new N4BlockConfig();
        }
        // Every index other than 1120 falls through to the parent factory, so only that value
        // produces N4BlockConfig.
        return super.createResourceObject(index);
    }

    public String getUIDLName() {
        return "PercentageBasedSplitGridItemValue";
    }

    /**
     * Declared static so it can be built without an outer instance. Both the direct construction
     * in createResourceObject and the reflective no-argument constructor lookup depend on this.
     */
    public static final class N4BlockConfig extends N4FlowBoxType implements N4HasStatusLevelAndHighlightColorTrait {

        public N4TextBoxType get_FirstLine() {
            return (N4TextBoxType) getResourceObject(KEY_FirstLine);
        }

        public N4TextBoxType get_SecondLine() {
            return (N4TextBoxType) getResourceObject(KEY_SecondLine);
        }

		@Override
        protected N4ResourceObjectBase createNewInstance() {
			try {
				return getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new N4ResourceException(e);
            }
        }
		
        public static final int KEY_FirstLine = 13;
        public static final int KEY_SecondLine = 14;

		public String getKeyName(int key) {
			switch (key) {
			case KEY_FirstLine:
				return "FirstLine";
			case KEY_SecondLine:
				return "SecondLine";
			default: return super.getKeyName(key);
			}
        }

        public static final long STATE_strength_emphasised = 3298534883328L;
        public static final long STATE_strength_normal = 2199023255552L;
        public static final long STATE_strength_deemphasised = 1099511627776L;
        /**
         * The mask equals the emphasised value and is the sum of the other two: 2199023255552 +
         * 1099511627776 = 3298534883328. It therefore covers both bits used by the strength group.
         */
        public static final long STATE_strength_MASK = 3298534883328L;

        @Override
        public void checkStates(long checkMask) throws N4ResourceStateException {
            // The literal passed for strength is the same value as STATE_strength_MASK; the
            // statusLevelAndHighlightColor group's mask is passed only as a bare literal.
            checkRequiredState("statusLevelAndHighlightColor",checkMask,7864320L);
            checkRequiredState("strength",checkMask,3298534883328L);
            // This type's two state groups are checked before the parent's checks, so a failure
            // here is reported first.
            super.checkStates(checkMask);
        }

        public boolean hasStates() { return true; }

        @Override
        public void readStateMapData(BinaryReaderWriter brw) throws N4ResourceException {
            readStateMap(brw);
        }

        @Override
        public N4BlockConfig applyStates(N4States states) throws N4ResourceStateException {
            // The cast narrows the parent's result to the nested type and throws
            // ClassCastException if the parent returns another class.
            return (N4BlockConfig) super.applyStates(states);
        }

        public String getUIDLName() {
            return "Block";
        }
    }

}
