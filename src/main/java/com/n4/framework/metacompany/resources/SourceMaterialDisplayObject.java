/*
 * A display object that carries a resource reference and a quantity alongside the inherited
 * display data. Both fields are read from a data map by removing their keys, and are written to
 * NFON only when non-null, before the parent's fields. Unlike SourceMaterial, its setters assign
 * directly, with no immutability check and no change tracking.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;

import java.io.IOException;
import java.util.Map;

public class SourceMaterialDisplayObject extends DisplayObject {

	private static final long serialVersionUID = 20170223154954020L;


    @NFON_READ
    private AbstractResourceRef m_resource;   
    @NFON_READ
    private Quantity<?> m_quantity;
	
    public SourceMaterialDisplayObject() {
        super();
    }

    public SourceMaterialDisplayObject(final Map<String, Object> data) {
        super(data);

        // An empty map leaves both fields null; a present value of the wrong type fails the cast.
        if (data.isEmpty())
            return;

        Object obj = data.remove("resource");
        if (null != obj)
            m_resource = (AbstractResourceRef) obj;

        obj = data.remove("quantity");
        if (null != obj)
            m_quantity = (Quantity<?>) obj;
    }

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

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        AbstractResourceRef resource;
        resource = m_resource;
        // Null fields are omitted, and the inherited fields follow these two.
        if (null != resource)
            serializer.serializeValue("resource", resource);

        Quantity<?> quantity;
        quantity = m_quantity;
        if (null != quantity)
            serializer.serializeValue("quantity", quantity);

        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.metacompany.resources.SourceMaterialDisplayObject");
        serializeToNFON(serializer);
    }

}
