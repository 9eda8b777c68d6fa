/*
 * Holds the inputs for evaluating a price list: the price list itself and a list of resources. It
 * shares the construction, clone and serialization pattern of the other evaluation types, with the
 * resources list defaulting to empty and the price list to null. The resources list uses a
 * wildcard element type, so code reading it gets Resource elements but cannot add anything except
 * null through this type.
 */
package com.n4.framework.metacompany.pricerules;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.saleschannel.PriceList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class PriceListEvaluationContext implements N4Cloneable, SupportsNFON, Serializable {
    protected static final String PROPERTY_PRICELIST = "priceList";
    protected static final String PROPERTY_RESOURCES = "resources";
    private static final long serialVersionUID = 20170405132224045L;
    @NFON_READ
    private PriceList m_priceList;
    @NFON_READ
    private DataList<? extends Resource> m_resources;

    private final void _setupPropertyDefaults() {
        m_resources = new DataList<>();
    }

    public PriceListEvaluationContext() {
        _setupPropertyDefaults();
    }

    /**
     * Starts from the defaults, so a null priceList gives the same state as the no-argument
     * constructor, with an empty resources list.
     */
    public PriceListEvaluationContext(PriceList priceList) {
        _setupPropertyDefaults();
        if (priceList != null) {
            m_priceList = priceList;
        }
    }

    /**
     * Clones both fields with the same mode and skips the defaults, so the fields hold what
     * N4Object.cloneCopy returns for the source's fields.
     */
    protected PriceListEvaluationContext(PriceListEvaluationContext pricelistevaluationcontext, int cloneMode) {
        m_priceList = N4Object.cloneCopy(pricelistevaluationcontext.m_priceList, cloneMode);
        m_resources = N4Object.cloneCopy(pricelistevaluationcontext.m_resources, cloneMode);
    }

    /**
     * The keys it reads are removed from properties, so the caller's map is changed. With a
     * non-empty map, a missing resources key gives an empty list and a missing priceList stays
     * null. The casts are unchecked.
     */
    public PriceListEvaluationContext(Map<String, Object> properties) {
        if (properties.isEmpty()) {
            _setupPropertyDefaults();
        } else {
            Object priceList = properties.remove("priceList");
            if (priceList != null) {
                m_priceList = (PriceList) priceList;
            }
            Object resources = properties.remove("resources");
            // The raw cast accepts any DataList, whatever its element type, since generic
            // arguments are not checked at run time.
            m_resources = resources != null ? (DataList) resources : new DataList<>();
        }
    }

    public void setPriceList(PriceList value) {
        m_priceList = value;
    }

    public PriceList getPriceList() {
        return m_priceList;
    }

    /**
     * Stores the given list directly; a DataList of any Resource subtype fits, and null is
     * accepted and later left out by serializeToNFON.
     */
    public void setResources(DataList<? extends Resource> resources) {
        m_resources = resources;
    }

    public DataList<? extends Resource> getResources() {
        return m_resources;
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
        return new PriceListEvaluationContext(this, flags);
    }

    /**
     * priceList is written before resources, and either one is skipped when null.
     */
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        if (m_priceList != null) {
            serializer.serializeValue("priceList", m_priceList);
        }
        if (m_resources != null) {
            serializer.serializeValue("resources", m_resources);
        }
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.metacompany.pricerules.PriceListEvaluationContext");
        serializeToNFON(serializer);
    }
}
