package com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Provides a PDORef for {@link CustomerDisplayAction}, which serves a reference
 * at runtime to a specific {@link CustomerDisplayAction}.
 *
 */
public class CustomerDisplayActionDORef
    extends PDORef<CustomerDisplayAction>
{
    private static final long serialVersionUID = 20200717112825247L;

    /**
     * Default constructor.
     */
    public CustomerDisplayActionDORef()
    {
        super();
    }

    /**
     * Creates a new PDORef with the given reference.
     */
    public CustomerDisplayActionDORef(CustomerDisplayAction cda,
                                      DisplayInfo di, N4URI uri)
    {
        super(cda, di, uri);
    }

    /**
     * Copy constructor.
     */
    protected CustomerDisplayActionDORef(CustomerDisplayActionDORef cda,
                                         int cloneType)
    {
        super(cda, cloneType);
    }

    /**
     * Returns the display info.
     */
    @Override
    public CustomerDisplayActionDisplayInfo getDisplayInfo()
    {
        // The cast throws ClassCastException if the held display info is any other DisplayInfo
        // subtype, so this reference must be constructed with a CustomerDisplayActionDisplayInfo.
        return (CustomerDisplayActionDisplayInfo) super.getDisplayInfo();
    }

    /**
     * Creates a clone of <code>this</code> object.
     */
    @Override
    protected DORef<CustomerDisplayAction> _createClone(int cloneType)
    {
        // Cloning through the protected copy constructor keeps the clone of this subtype, so its
        // typed getDisplayInfo still applies to the copy.
        return new CustomerDisplayActionDORef(this, cloneType);
    }

}
