package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Typed reference to a ProcessingSlotConfiguration. The configuration's getDOReference methods
 * request this class by its Class object.
 */
public class ProcessingSlotConfigurationDORef
    extends IDORef<PersistableDataObject, ProcessingSlotConfiguration>
{
    private static final long serialVersionUID = 20170317181931042L;

    /**
     * Creates a null-valued reference.
     */
    public ProcessingSlotConfigurationDORef()
    {
    }

    /**
     * Creates a new instance that references the specified object.
     *
     * @param target
     *            The referenced object.
     * @param displayInfo
     *            The display info that describes the referenced object.
     * @param altDisplayInfo
     *            The alternate display info that describes the referenced object, or
     *            <code>null</code>.
     * @param uri
     *            The referenced object's uri, or <code>null</code>.
     */
    public ProcessingSlotConfigurationDORef(final ProcessingSlotConfiguration target,
        final DisplayInfo displayInfo, final DisplayInfo altDisplayInfo, final N4URI uri)
    {
        // altDisplayInfo and uri may be null; the target and the display info are passed to IDORef
        // unchanged.
        super(target, displayInfo, altDisplayInfo, uri);
    }

    /**
     * Creates a new instance referencing the same target as the specified source object.
     *
     * @param source
     *            The source object.
     * @param cloneMode
     *            The clone mode.
     */
    protected ProcessingSlotConfigurationDORef(final ProcessingSlotConfigurationDORef source,
        final int cloneMode)
    {
        super(source, cloneMode);
    }

    @Override
    protected DORef<ProcessingSlotConfiguration> _createClone(final int cloneMode)
    {
        // Returns this subclass so a cloned reference keeps its concrete type.
        return new ProcessingSlotConfigurationDORef(this, cloneMode);
    }
}
