package com.n4.framework.graph.taxes;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Encapsulates Tax data using a linked reference.
 */
public class TaxDORef extends PDORef<Tax>
{

    /**
     * Changing this value makes Java serialization reject references written with the old one.
     */
    private static final long serialVersionUID = 20170214175652965L;

    /** Deserialization constructor. */
    public TaxDORef()
    {
        super();
    }

    /**
     * Reference construction - typical usage is getDOReference on the Tax.
     * 
     * @param referencedDataObject
     *            The Tax to create a reference to.
     * @param info
     *            Display information for the data object.
     * @param uri
     *            N4URI of the data object.
     */
    public TaxDORef(Tax referencedDataObject, DisplayInfo info, N4URI uri)
    {
        super(referencedDataObject, info, uri);
    }

    /** "Clones" another data object reference (shallow clone). */
    protected TaxDORef(TaxDORef source, int mode)
    {
        super(source, mode);
    }

    /** Returns the display info data. */
    @Override
    public TaxDisplayInfo getDisplayInfo()
    {
        // The constructor accepts any DisplayInfo, so this cast throws ClassCastException when the
        // stored info is not a TaxDisplayInfo. The narrowed return type gives callers type and
        // rate without a cast.
        return (TaxDisplayInfo) super.getDisplayInfo();
    }

    /**
     * Returns a shallow clone of this object.
     * 
     * @param mode
     *            see InitMode
     * @return A (shallow) clone of this object.
     */
    @Override
    protected DORef<Tax> _createClone(int mode)
    {
        return new TaxDORef(this, mode);
    }
}
