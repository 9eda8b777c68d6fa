package com.n4.framework.metacompany.resources.log;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Typed reference to a GoodsLogEntrySummary. Both reference getters of the summary request this
 * class.
 */
public class GoodsLogEntrySummaryDORef extends IDORef<PersistableDataObject, GoodsLogEntrySummary> {

    private static final long serialVersionUID = 20190424123422339L;
    
    /**
     * Deserialization constructor.
     * Creates an empty GoodsLogEntrySummaryDORef.
     * Does not create any link to the target GoodsLogEntrySummary.
     */
    public GoodsLogEntrySummaryDORef(){
        super();
    }

    /**
     * Construct the DORef from a target GoodsLogEntrySummary and its display information.
     * @param target the GoodsLogEntrySummary
     * @param displayObject display information for the object that this reference points to
     * @param displayProperty display information for this property
     * @param dataObjectURI URI for this reference
     */
    public GoodsLogEntrySummaryDORef(GoodsLogEntrySummary target, DisplayInfo displayObject, DisplayInfo displayProperty, N4URI dataObjectURI){
        super(target, displayObject, displayProperty, dataObjectURI);
    }

    /**
     * Copy constructor that supports cloning.
     */
    protected GoodsLogEntrySummaryDORef(GoodsLogEntrySummaryDORef other, int copyMode){
        super(other, copyMode);
    }

    /**
     * Returns this subtype, so a cloned reference keeps its GoodsLogEntrySummaryDORef type.
     */
    @Override
    protected DORef<GoodsLogEntrySummary> _createClone(int mode){
        return new GoodsLogEntrySummaryDORef(this, mode);
    }

}
