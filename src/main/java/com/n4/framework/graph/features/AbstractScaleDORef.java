/*
 * Typed persistence-aware reference to an AbstractScale, the class that AbstractScale passes to
 * _getDOReference. It cannot load its target, since fetch returns a failed promise on every call,
 * and _createClone keeps the concrete reference type.
 */
package com.n4.framework.graph.features;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Persistence-Aware DO-Reference for {@link AbstractScale}
 */
public class AbstractScaleDORef extends PDORef<AbstractScale>
{

    private static final long serialVersionUID = 20170214175652806L;


    public AbstractScaleDORef()
    {
    }


    public AbstractScaleDORef(AbstractScale initialIncarnation, DisplayInfo displayInfo, N4URI targetID)
    {
        super(initialIncarnation, displayInfo, targetID);
    }


    protected AbstractScaleDORef(AbstractScaleDORef other, int cloneKind)
    {
        super(other, cloneKind);
    }


    @Override
    public Promise<AbstractScale, ?> fetch()
    {
        // Fails at once with a fixed message and does no lookup, so any caller relying on fetch
        // gets only the failure.
        return Promise.failure("PDO has no read access");
    }


    @Override
    protected DORef<AbstractScale> _createClone(int cloneKind)
    {
        // Uses the copy constructor so that a clone stays an AbstractScaleDORef rather than
        // becoming a plain DORef.
        return new AbstractScaleDORef(this, cloneKind);
    }

}
