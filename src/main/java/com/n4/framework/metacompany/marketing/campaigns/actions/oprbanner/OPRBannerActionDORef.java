package com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * PDO object reference of object type {@link OPRBannerAction}.
 *
 * @see OPRBannerAction
 */
public class OPRBannerActionDORef extends PDORef<OPRBannerAction> {

    /**
     * Generated serial version UID.
     */
    private static final long serialVersionUID = 20200717112825358L;

    /**
     * Default constructor.
     */
    public OPRBannerActionDORef() {
        super();
    }

    /**
     * Constructor.
     */
    public OPRBannerActionDORef(OPRBannerAction displayee, DisplayInfo displayInfo, N4URI shortURI) {
        super(displayee, displayInfo, shortURI);
    }

    /**
     * Copy constructor.
     */
    protected OPRBannerActionDORef(OPRBannerActionDORef toClone, int depth) {
        super(toClone, depth);
    }

    /**
     * Gets the display info.
     *
     *
     * @return The display info.
     */
    @Override
    public OPRBannerActionDisplayInfo getDisplayInfo() {
        // The cast assumes any display info attached to this reference is an
        // OPRBannerActionDisplayInfo; any other DisplayInfo subtype makes this getter throw
        // ClassCastException.
        return (OPRBannerActionDisplayInfo) super.getDisplayInfo();
    }

    /**
     * Creates a copy of <em>this</em>
     * <code>OPRBannerActionDORef</code> instance, pruned to {@code depth} levels of recursion, and returns it.
     *
     * @param depth
     *           The prune depth.
     *
     * @return A new copy of this <code>DORef</code> instance, pruned to {@code depth} levels deep
     */
    @Override
    protected DORef<OPRBannerAction> _createClone(int depth) {
        // Building this subclass keeps clones typed as OPRBannerActionDORef, so the narrowed
        // getDisplayInfo return type still holds on every copy.
        return new OPRBannerActionDORef(this, depth);
    }


}
