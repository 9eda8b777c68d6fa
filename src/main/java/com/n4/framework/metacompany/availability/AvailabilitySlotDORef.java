/*
 * Typed reference to an AvailabilitySlot that narrows the display info getter and cloning to
 * slot-specific types. All other state and behaviour come from PDORef.
 */
package com.n4.framework.metacompany.availability;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**Reference to an {@link AvailabilitySlot}.
 *
 */
public class AvailabilitySlotDORef extends PDORef<AvailabilitySlot> {

    private static final long serialVersionUID = 20190403143121921L;

    public AvailabilitySlotDORef() {
        // Default Constructor
    }

    public AvailabilitySlotDORef(AvailabilitySlot target, DisplayInfo displayInfo, N4URI uriInfo) {
        super(target, displayInfo, uriInfo);
    }

    protected AvailabilitySlotDORef(AvailabilitySlotDORef sample, int depth) {
        super(sample, depth);
    }

    /**
     *
     * {@inheritDoc}
     */
    @Override
    public AvailabilitySlotDisplayInfo getDisplayInfo() {
        // Casts whatever display info the superclass holds, so a DisplayInfo of any other class
        // makes this throw ClassCastException.
        return (AvailabilitySlotDisplayInfo) super.getDisplayInfo();
    }

    /**
     *
     * {@inheritDoc}
     */
    @Override
    protected DORef<AvailabilitySlot> _createClone(int depth) {
        // Cloning keeps the concrete reference class by going through the protected copy
        // constructor.
        return new AvailabilitySlotDORef(this, depth);
    }

}
