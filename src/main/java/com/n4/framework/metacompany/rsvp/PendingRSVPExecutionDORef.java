package com.n4.framework.metacompany.rsvp;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * DORef for the PendingRSVPExecution DO
 *
 */
public class PendingRSVPExecutionDORef extends IDORef<PersistableDataObject, PendingRSVPExecution>
{

    /**
     * Changing this value makes Java serialization reject references serialized with the previous
     * value.
     */
    private static final long serialVersionUID = 20170214175701127L;

    /**
     * Constructor
     */
    public PendingRSVPExecutionDORef()
    {
    }

    /**
     * Constructor
     * 
     * @param pendingRsvpExecution
     *            the referenced object
     * @param displayInfo
     *            custom display info for this ref
     * @param parentDisplayInfo
     *            display info for parent
     * @param uri
     *            the URI for the referenced object if this is a URI based reference, <code>null</code> for
     *            InternalReferencedObject instance based references
     */
    public PendingRSVPExecutionDORef(PendingRSVPExecution pendingRsvpExecution, DisplayInfo displayInfo,
            DisplayInfo parentDisplayInfo, N4URI uri)
    {
        // uri is null for references built on the object instance rather than on a URI.
        super(pendingRsvpExecution, displayInfo, parentDisplayInfo, uri);
    }

    /**
     * Protected copy constructor
     * 
     * @param original
     *            the object to copy for cloneing
     * @param mode
     *            {@link #newModifiableInstance()}, {@link #newUnmodifiableInstance()} or {@link #newDeepCopyInstance()}
     */
    protected PendingRSVPExecutionDORef(PendingRSVPExecutionDORef original, int mode)
    {
        super(original, mode);
    }

    /**
     * @see DORef#_createClone(int)
     */
    @Override
    protected DORef<PendingRSVPExecution> _createClone(final int mode)
    {
        // Overriding this keeps the concrete reference type on every clone, whatever the mode.
        return new PendingRSVPExecutionDORef(this, mode);
    }

}
