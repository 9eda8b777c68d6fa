/*
 * Typed reference to an AlternativePayerRoleKPI, built when that class passes this one to
 * _getDOReference. It adds no state of its own: the constructors forward to IDORef, and
 * _createClone keeps the concrete class when a reference is cloned, so callers can still cast it
 * back.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class AlternativePayerRoleKPIDORef
        extends IDORef<PersistableDataObject,AlternativePayerRoleKPI>
{
    private static final long serialVersionUID = 20200302141623155L;

    public AlternativePayerRoleKPIDORef()
    {
    }

    public AlternativePayerRoleKPIDORef( AlternativePayerRoleKPI dataObject, DisplayInfo di, DisplayInfo localDisplayInfo, N4URI n4URI )
    {
        super( dataObject, di, localDisplayInfo, n4URI );
    }

    protected AlternativePayerRoleKPIDORef( AlternativePayerRoleKPIDORef orig, int cloneLevel )
    {
        super( orig, cloneLevel );
    }

    @Override
    protected DORef<AlternativePayerRoleKPI> _createClone( int cloneLevel )
    {
        return new AlternativePayerRoleKPIDORef( this, cloneLevel );
    }

}
