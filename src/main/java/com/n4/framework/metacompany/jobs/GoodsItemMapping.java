/*
 * Holds one mapping that ties a goods line item to a quantity and a source line item, kept as
 * three plain references. It can be built from arguments, from a value map or by copying, and the
 * map constructor and serializeToNFON use the same three PROPERTY_ keys. The three public clone
 * methods all go through _createClone into the copy constructor, and toNFON writes a fixed @type
 * entry before the field values.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class GoodsItemMapping implements N4Cloneable, SupportsNFON, Serializable
{
    /**
     * Identifies the Java serialized form, so changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 20170405132223491L;

    @NFON_READ
    private PDORef<LineItem> m_goodsItem;

    @NFON_READ
    private Quantity<?> m_quantity;

    @NFON_READ
    private PDORef<LineItem> m_sourceItem;

    public GoodsItemMapping()
    {
    }

    /**
     * A null argument is skipped and its field stays at its default of null, so the result is the
     * same as assigning every argument directly.
     */
    public GoodsItemMapping(PDORef<LineItem> p_goodsItem, Quantity<?> p_quantity, PDORef<LineItem> p_sourceItem)
    {
        if (p_goodsItem != null) m_goodsItem = p_goodsItem;
        if (p_quantity != null) m_quantity = p_quantity;
        if (p_sourceItem != null) m_sourceItem = p_sourceItem;
    }

    /**
     * The three references are assigned as they are, so the new object shares the goods item,
     * quantity and source item with its source. p_cloneMode is not read, so mutable clones, copies
     * and clones come out alike.
     */
    protected GoodsItemMapping(GoodsItemMapping p_source, int p_cloneMode)
    {
        m_goodsItem = p_source.m_goodsItem;
        m_quantity = p_source.m_quantity;
        m_sourceItem = p_source.m_sourceItem;
    }

    /* consumes the known properties from the given value map */
    @SuppressWarnings("unchecked")
    public GoodsItemMapping(Map<String, Object> p_values)
    {
        // An empty map leaves all three fields null.
        if (p_values.isEmpty()) return;
        // Each known key is removed from the caller's map, so afterwards the map holds only the
        // keys this class did not consume. A value of the wrong class throws ClassCastException at
        // the cast, while the PDORef type argument is erased and not checked.
        Object goodsItem = p_values.remove(PROPERTY_GOODSITEM);
        if (goodsItem != null) m_goodsItem = (PDORef<LineItem>)goodsItem;

        Object quantity = p_values.remove(PROPERTY_QUANTITY);
        if (quantity != null) m_quantity = (Quantity<?>)quantity;

        Object sourceItem = p_values.remove(PROPERTY_SOURCEITEM);
        if (sourceItem != null) m_sourceItem = (PDORef<LineItem>)sourceItem;
    }

    protected final static String PROPERTY_GOODSITEM = "goodsItem";
    protected final static String PROPERTY_QUANTITY  = "quantity";
    protected final static String PROPERTY_SOURCEITEM= "sourceItem";

    public void setGoodsItem(PDORef<LineItem> p_goodsItem)
    {
        m_goodsItem = p_goodsItem;
    }
    public PDORef<LineItem> getGoodsItem()
    {
        return(m_goodsItem);
    }

    public void setQuantity(Quantity<?> p_quantity)
    {
        m_quantity = p_quantity;
    }
    public Quantity<?> getQuantity()
    {
        return(m_quantity);
    }

    public void setSourceItem(PDORef<LineItem> p_sourceItem)
    {
        m_sourceItem = p_sourceItem;
    }
    public PDORef<LineItem> getSourceItem()
    {
        return(m_sourceItem);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T createMutableClone()
    {
        return((CLONE_T)_createClone(CLONECOPYFLAGS_ISMUTABLECLONE));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T copyObject()
    {
        return((CLONE_T)_createClone(CLONECOPYFLAGS_ISCOPY));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T cloneObject()
    {
        return((CLONE_T)_createClone(CLONECOPYFLAGS_ISCLONE));
    }

    /**
     * Each public clone method passes its own flag here, and the flag is forwarded to the copy
     * constructor.
     */
    protected Object _createClone(int p_cloneMode)
    {
        return(new GoodsItemMapping(this, p_cloneMode));
    }

    protected void serializeToNFON(NFONSerializerAPI p_api) throws IOException
    {
        // A null field is skipped, so an unset property is absent from the output rather than
        // written as null. Properties are written in the order goodsItem, quantity, sourceItem.
        PDORef<LineItem> l_goodsItem = m_goodsItem;
        if (l_goodsItem != null) p_api.serializeValue(PROPERTY_GOODSITEM, l_goodsItem);
        Quantity<?> l_quantity = m_quantity;
        if (l_quantity != null) p_api.serializeValue(PROPERTY_QUANTITY, l_quantity);
        PDORef<LineItem> l_sourceItem = m_sourceItem;
        if (l_sourceItem != null) p_api.serializeValue(PROPERTY_SOURCEITEM, l_sourceItem);
    }

    @Override
    public void toNFON(NFONSerializerAPI p_api) throws IOException
    {
        // The type marker is written before any property value.
        p_api.serializeValue("@type", "n4.metacompany.jobs.GoodsItemMapping");
        serializeToNFON(p_api);
    }
}
