package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;

import java.io.IOException;
import java.util.Map;

/**
 * Display view carrying only resource and quantity. The keys "resource" and "quantity" must stay
 * the same in the map constructor and in serialization.
 */
public class SourceMaterialDisplayObject extends DisplayObject {

	private static final long serialVersionUID = 20170223154954020L;


    @NFON_READ
    private AbstractResourceRef m_resource;   
    @NFON_READ
    private Quantity<?> m_quantity;
	
    public SourceMaterialDisplayObject() {
        super();
    }

    /**
     * Removes its keys from the passed map. An empty map or a missing key leaves the field null,
     * and a value of the wrong type throws ClassCastException.
     */
    public SourceMaterialDisplayObject(final Map<String, Object> data) {
        super(data);

        if (data.isEmpty())
            return;

        Object obj = data.remove("resource");
        if (null != obj)
            m_resource = (AbstractResourceRef) obj;

        obj = data.remove("quantity");
        if (null != obj)
            m_quantity = (Quantity<?>) obj;
    }

    /**
     * Unlike SourceMaterial, these setters have no immutability check and no change tracking.
     */
    public void setResource(final AbstractResourceRef v) {
        m_resource = v;
    }

    public AbstractResourceRef getResource() {
        return m_resource;
    }

    public void setQuantity(final Quantity<?> v) {
        m_quantity = v;
    }

    public Quantity<?> getQuantity() {
        return m_quantity;
    }

    /**
     * Null fields are skipped, and the inherited fields are written after these.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI __s) throws IOException {
        AbstractResourceRef ___tmp_presource;
        ___tmp_presource = m_resource;
        if (null != ___tmp_presource)
            __s.serializeValue("resource", ___tmp_presource);

        Quantity<?> ___tmp_pquantity;
        ___tmp_pquantity = m_quantity;
        if (null != ___tmp_pquantity)
            __s.serializeValue("quantity", ___tmp_pquantity);

        super.serializeToNFON(__s);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI __s) throws IOException {
        __s.serializeValue("@type", "n4.metacompany.resources.SourceMaterialDisplayObject");
        serializeToNFON(__s);
    }

}
