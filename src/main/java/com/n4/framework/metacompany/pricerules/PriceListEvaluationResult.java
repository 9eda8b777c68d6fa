/*
 * Holds the result of evaluating a price list: one set of changes on that list. With no list
 * fields it has no defaults, so the changes stay null unless they are set, cloned from another
 * instance or supplied under changesOnPriceList in the property map. The clone methods and toNFON
 * follow the same flag and type-tag pattern as the other evaluation types.
 */
package com.n4.framework.metacompany.pricerules;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class PriceListEvaluationResult implements N4Cloneable, SupportsNFON, Serializable {
    protected static final String PROPERTY_CHANGESONPRICELIST = "changesOnPriceList";
    private static final long serialVersionUID = 20170405132224046L;
    @NFON_READ
    private EvaluatedObjectChanges m_changesOnPriceList;

    public PriceListEvaluationResult() {
    }

    protected PriceListEvaluationResult(PriceListEvaluationResult pricelistevaluationresult, int cloneMode) {
        m_changesOnPriceList = N4Object.cloneCopy(pricelistevaluationresult.m_changesOnPriceList, cloneMode);
    }

    /**
     * An empty map returns early and leaves the map untouched; otherwise changesOnPriceList is
     * removed from the map, and a value that is not EvaluatedObjectChanges throws
     * ClassCastException.
     */
    public PriceListEvaluationResult(Map<String, Object> properties) {
        if (properties.isEmpty()) {
            return;
        }
        Object changesOnPriceList = properties.remove("changesOnPriceList");
        if (changesOnPriceList != null) {
            m_changesOnPriceList = (EvaluatedObjectChanges) changesOnPriceList;
        }
    }

    public void setChangesOnPriceList(EvaluatedObjectChanges value) {
        m_changesOnPriceList = value;
    }

    public EvaluatedObjectChanges getChangesOnPriceList() {
        return m_changesOnPriceList;
    }

    @Override
    public <CLONE_T> CLONE_T createMutableClone() {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
    }

    @Override
    public <CLONE_T> CLONE_T copyObject() {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
    }

    @Override
    public <CLONE_T> CLONE_T cloneObject() {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
    }

    protected Object _createClone(int flags) {
        return new PriceListEvaluationResult(this, flags);
    }

    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        if (m_changesOnPriceList != null) {
            serializer.serializeValue("changesOnPriceList", m_changesOnPriceList);
        }
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.metacompany.pricerules.PriceListEvaluationResult");
        serializeToNFON(serializer);
    }
}
