/*
 * Change event whose source is one object and which carries the change events collected for that
 * object as a list; a clone made by createEventClone shares that same list instance rather than
 * copying it.
 */
package com.n4.framework.model.persistence;

import com.n4.framework.event.ChangeEvent;
import com.n4.framework.model.N4Object;

import java.util.List;

public class ChangeApplyToEvent extends ChangeEvent
{
    public final List<ChangeEvent> collectedChangeEvents;

    ChangeApplyToEvent(N4Object applyTo, List<ChangeEvent> collectedChangeEvents) {
        source = applyTo;

        this.collectedChangeEvents = collectedChangeEvents;
    }

    protected ChangeApplyToEvent(ChangeApplyToEvent src)
    {
        super(src);
        this.collectedChangeEvents = src.collectedChangeEvents;
    }

    @Override
    public ChangeEvent createEventClone() {
        return new ChangeApplyToEvent(this);
    }
}
