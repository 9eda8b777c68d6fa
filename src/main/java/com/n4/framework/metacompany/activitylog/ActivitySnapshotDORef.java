package com.n4.framework.metacompany.activitylog;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Class representing a reference to a ActivitySnapshot DataObject
 */
public class ActivitySnapshotDORef extends IDORef<PersistableDataObject, ActivitySnapshot>{
    /**
     * Changing this value makes previously Java-serialized references of this type unreadable.
     */
    private static final long serialVersionUID = 20170214175653221L;

    /**
     * Creates an empty reference.
     */
    public ActivitySnapshotDORef() {
        super();
    }

    /**
     * Creates a reference to the specified DataObject.
     *
     * @param dataObject
     *            the DataObject to create a reference to
     * @param context
     *            display information passed to the base reference
     * @param data
     *            display information passed to the base reference
     * @param uri
     *            the URI of the referenced DataObject
     */
    public ActivitySnapshotDORef(ActivitySnapshot dataObject, DisplayInfo context, DisplayInfo data, N4URI uri) {
        super(dataObject, context, data, uri);
    }

    /**
     * Copy constructor that is not directly invoked by application, instead
     * used by {@link ActivitySnapshotDORef#_createClone(int)}. Performs a
     * clone copy of the given reference with the specified copy type.
     * 
     * @param reference
     *            the reference to copy
     * @param copyType
     *            the type of copy to create
     */
    protected ActivitySnapshotDORef(ActivitySnapshotDORef reference, int copyType) {
        // Copying is done entirely by the base reference; this class adds no state of its own.
        super(reference, copyType);
    }

    /**
     * Creates a clone of this ActivitySnapshotDORef.
     * 
     * @param copyType
     *            the type of clone to create
     * @return the newly created clone
     */
    @Override
    protected DORef<ActivitySnapshot> _createClone(int copyType) {
        // Overridden so that clones keep the ActivitySnapshotDORef type instead of the base
        // reference type.
        return new ActivitySnapshotDORef(this, copyType);
    }
}
