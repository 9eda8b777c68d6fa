package com.n4.framework.graph.taxes;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Encapsulates SalesTaxData data using a linked reference.
 */
public class SalesTaxDataDORef extends PDORef<SalesTaxData>
{

    /**
     * Changing this value makes Java serialization reject references written with the old one.
     */
    private static final long serialVersionUID = 20170214175652959L;

    /** Deserialization constructor. */
    public SalesTaxDataDORef()
    {
        // Keep this public no-argument constructor. Deserialization depends on being able to
        // create an empty reference.
        super();
    }

    /**
     * Reference construction - typical usage is getDOReference on the SalesTaxData.
     *
     * @param referencedDataObject
     *            The SalesTaxData to create a reference to.
     * @param info
     *            Display information for the data object.
     * @param uri
     *            N4URI of the data object.
     */
    public SalesTaxDataDORef(SalesTaxData referencedDataObject, DisplayInfo info, N4URI uri)
    {
        super(referencedDataObject, info, uri);
    }

    /** "Clones" another data object reference (shallow clone). */
    protected SalesTaxDataDORef(SalesTaxDataDORef source, int mode)
    {
        super(source, mode);
    }

    /**
     * Returns a shallow clone of this object.
     *
     * @param mode
     *            see InitMode
     * @return A (shallow) clone of this object.
     */
    @Override
    protected DORef<SalesTaxData> _createClone(int mode)
    {
        // Returning the subclass keeps clones typed as SalesTaxDataDORef, with the same mode the
        // caller passed.
        return new SalesTaxDataDORef(this, mode);
    }
}
