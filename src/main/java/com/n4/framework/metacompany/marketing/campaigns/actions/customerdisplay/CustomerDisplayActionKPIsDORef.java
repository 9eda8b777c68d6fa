package com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Provides a PDORef for {@link CustomerDisplayActionKPIs}, which serves a reference
 * at runtime to a specific {@link CustomerDisplayActionKPIs}.
 *
 */
public class CustomerDisplayActionKPIsDORef
    extends PDORef<CustomerDisplayActionKPIs>
    {
    private static final long serialVersionUID = 20200717112825252L;

    /**
     * Default constructor.
     */
    public CustomerDisplayActionKPIsDORef()
    {
        super();
    }

    /**
     * Creates a new PDORef with the given reference.
     */
    public CustomerDisplayActionKPIsDORef(CustomerDisplayActionKPIs cdak,
                                      DisplayInfo di, N4URI uri)
    {
        super(cdak, di, uri);
    }

    /**
     * Copy constructor.
     */
    protected CustomerDisplayActionKPIsDORef(CustomerDisplayActionKPIsDORef cdak,
                                         int cloneType)
    {
        super(cdak, cloneType);
    }

    /**
     * Returns the display info.
     */
    @Override
    public CustomerDisplayActionKPIsDisplayInfo getDisplayInfo()
    {
        // The cast throws ClassCastException if the held display info is not a
        // CustomerDisplayActionKPIsDisplayInfo, so this reference must be constructed with one of
        // that type.
        return (CustomerDisplayActionKPIsDisplayInfo) super.getDisplayInfo();
    }

    /**
     * Creates a clone of <code>this</code> object.
     */
    @Override
    protected DORef<CustomerDisplayActionKPIs> _createClone(int cloneType)
    {
        // The protected copy constructor keeps the clone of this subtype, so getDisplayInfo stays
        // typed on the copy.
        return new CustomerDisplayActionKPIsDORef(this, cloneType);
    }

}
