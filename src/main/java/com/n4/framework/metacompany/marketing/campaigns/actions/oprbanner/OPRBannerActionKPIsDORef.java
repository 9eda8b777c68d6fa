package com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * {@link PDORef} for {@link OPRBannerActionKPIs} objects
 */
public class OPRBannerActionKPIsDORef extends PDORef<OPRBannerActionKPIs> {

    /**
     * Generated serial version UID.
     */
    private static final long serialVersionUID = 20200717112825362L;

    /**
     * Default constructor.
     */
    public OPRBannerActionKPIsDORef() {
        super();
    }

    /**
     * Constructor.
     */
    public OPRBannerActionKPIsDORef(OPRBannerActionKPIs displayee, DisplayInfo displayInfo, N4URI shortURI) {
        super(displayee, displayInfo, shortURI);
    }

    /**
     * Copy constructor.
     */
    protected OPRBannerActionKPIsDORef(OPRBannerActionKPIsDORef toClone, int depth) {
        // Only the superclass copy receives depth; no fields are declared here.
        super(toClone, depth);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public OPRBannerActionKPIsDisplayInfo getDisplayInfo() {
        // The cast assumes any display info attached to this reference is an
        // OPRBannerActionKPIsDisplayInfo; any other DisplayInfo subtype makes this getter throw
        // ClassCastException.
        return (OPRBannerActionKPIsDisplayInfo) super.getDisplayInfo();
    }
    
    /**
     * Creates a <em>new</em> copy of <em>this</em> <code>OPRBannerActionKPIsDORef</code> instance,
     * pruned to {@code depth} levels of recursion, and <em>returns</em> it.
     *
     * @param depth
     *           The prune depth.
     *
     * @return A new instance of <code>OPRBannerActionKPIsDORef</code> instance, pruned to {@code depth} levels deep
     */
    @Override
    protected DORef<OPRBannerActionKPIs> _createClone(int depth) {
        // Building this subclass keeps clones typed as OPRBannerActionKPIsDORef, so the narrowed
        // getDisplayInfo return type still holds on every copy.
        return new OPRBannerActionKPIsDORef(this, depth);
    }
    

}
