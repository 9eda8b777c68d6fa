/*
 * Typed reference to a TeamProfile; TeamProfile's getDOReference and getTeamProfileDOReference
 * both pass this class to _getDOReference. Cloning goes from _createClone into the protected copy
 * constructor, which hands the copy mode on to the base reference.
 */
package com.n4.framework.metacompany.organizationprofiles;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Reference to a {@link TeamProfile}.
*/
public class TeamProfileDORef extends IDORef<PersistableDataObject, TeamProfile>
{
    private static final long serialVersionUID = 20170214175659108L;

    public TeamProfileDORef()
    {
    }
    
    public TeamProfileDORef(TeamProfile referenceObject, DisplayInfo displayInformation,
        DisplayInfo visibleDetachedHandler, N4URI iconURI)
    {
        super(referenceObject, displayInformation, visibleDetachedHandler, iconURI);
    }

    protected TeamProfileDORef(TeamProfileDORef original, int copyMode)
    {
        super(original, copyMode);
    }

    @Override
    protected DORef<TeamProfile> _createClone(int copyMode)
    {
        // Building this subclass here keeps clones typed as TeamProfileDORef.
        return new TeamProfileDORef(this, copyMode);
    }

}
