package com.n4.framework.metacompany.categories;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * The doref class without any new list or map fields.
 */
public class MountpointSubtypeCategoryDORef
    extends PDORef<MountpointSubtypeCategory>
{
    /** Serial Version UID. */
    private static final long serialVersionUID = 20170214175653473L;

    /**
     * Serializer constructor.
     */
    public MountpointSubtypeCategoryDORef()
    {
        // Serializers need this no-argument constructor.
        super();
    }

    /**
     * Constructor.
     *
     * {@inheritDoc}
     *
     * @param a_principalDO the DO
     * @param a_displayInitializer the DisplayInfo
     * @param a_targetUri the target URI
     */
    public MountpointSubtypeCategoryDORef(MountpointSubtypeCategory a_principalDO, DisplayInfo a_displayInitializer, N4URI a_targetUri)
    {
        super(a_principalDO, a_displayInitializer, a_targetUri);
    }

    /**
     * Constructor for the creation of clones.
     *
     * @param a_reference
     *            the source reference
     * @param a_cloneMode
     *            cloning mode
     */
    protected MountpointSubtypeCategoryDORef(MountpointSubtypeCategoryDORef a_reference, int a_cloneMode)
    {
        super(a_reference, a_cloneMode);
    }

    @Override
    public MountpointSubtypeCategoryDisplayInfo getDisplayInfo()
    {
        // The cast assumes the display info is a MountpointSubtypeCategoryDisplayInfo. Any other
        // subtype throws ClassCastException.
        return (MountpointSubtypeCategoryDisplayInfo)super.getDisplayInfo();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected DORef<MountpointSubtypeCategory> _createClone(int a_cloneMode)
    {
        // Overridden so that clones keep this reference type and its typed getDisplayInfo.
        return new MountpointSubtypeCategoryDORef(this, a_cloneMode);
    }
}
