package com.n4.framework.metacompany.shipping.times;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Typed persistent reference to a PointToPointShippingTimeConfig, as returned by its
 * getDOReference methods.
 */
public class PointToPointShippingTimeConfigDORef extends PDORef<PointToPointShippingTimeConfig> {

    private static final long serialVersionUID = 20190129124625562L;

    /**
     * The default constructor
     */
    public PointToPointShippingTimeConfigDORef() {
    }

    /**
     * The basic constructor that sets the reference
     * 
     * @param _reference
     *            is the target the reference should point to
     * @param label
     *            is the display information of the reference
     * @param uri
     *            of the reference
     */
    public PointToPointShippingTimeConfigDORef(PointToPointShippingTimeConfig _reference, DisplayInfo label, N4URI uri) {
        super(_reference, label, uri);
    }

    /**
     * The clone constructor
     * 
     * @param dataObjectReference
     *            to be cloned
     * @param cloneMode
     *            an identifier to set the mode, that is used to handle references to other objects
     */
    protected PointToPointShippingTimeConfigDORef(PointToPointShippingTimeConfigDORef dataObjectReference, int cloneMode) {
        super(dataObjectReference, cloneMode);
    }

    @Override
    protected DORef<PointToPointShippingTimeConfig> _createClone(int cloneMode) {
        // Must build this class, so clones keep the concrete reference type that callers cast to.
        return new PointToPointShippingTimeConfigDORef(this, cloneMode);
    }

}
