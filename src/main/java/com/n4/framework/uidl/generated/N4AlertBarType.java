/*
 * Describes the AlertBar resource, a header information bar that reports states and whose checks
 * require a mode state, stored as a two-bit field at bit 40 of the long state mask.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4AlertBarType extends N4HeaderInformationBarType {

    /**
     * The l suffix makes each shift a long shift; as an int, 3 << 40 would shift by 40 mod 32 and
     * give 768. The modes are values 1 to 3 in bits 40 and 41, so error equals info | warn, and
     * the mask equals error. Compare the masked value, not single bits.
     */
    public static final long STATE_mode_error = 3l << 40;
    public static final long STATE_mode_info = 1l << 40;
    public static final long STATE_mode_warn = 2l << 40;
    public static final long STATE_mode_MASK = N4AlertBarType.STATE_mode_error | N4AlertBarType.STATE_mode_info | N4AlertBarType.STATE_mode_warn;

    public boolean hasStates() {
        return true;
    }

    public N4AlertBarType applyStates(N4States states) throws N4ResourceStateException {
        return (N4AlertBarType) super.applyStates(states);
    }

    protected N4ResourceObjectBase createNewInstance() {
        try {
            return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    public String getUIDLName() {
        return "AlertBar";
    }

    public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
        readStateMap(reader);
    }

    /**
     * The mode check runs before the parent's checks see the same mask.
     */
    public void checkStates(long stateMask) throws N4ResourceStateException {
        checkRequiredState("mode", stateMask, N4AlertBarType.STATE_mode_MASK);
        super.checkStates(stateMask);
    }
}
