package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Holds two optional references, goodsOut and slot. Unlike ProcessingSlotStatusInformation it has
 * no immutability check or change tracking, and its setters write the fields directly.
 */
public class ResolvePickupIDResult
  implements N4Cloneable, SupportsNFON, Serializable
{
  /**
   * Name constant for internal property "goodsOut"
   */
  protected static final String PROPERTY_GOODSOUT = "goodsOut";

  /**
   * Name constant for internal property "slot"
   */
  protected static final String PROPERTY_SLOT = "slot";

  /**
   * Serial version uid to be used during serialization.
   */
  private static final long serialVersionUID = 20190313131924234L;


  /**
   * Attribute for internal property "goodsOut".
   * The type of the attribute is "com.n4.framework.metacompany.jobs.Order"&lt;&gt;.
   * The following cardinality is defined for this attribute: 0..1.
   */
  @NFON_READ
  private PDORef<Order> m_goodsOut;

  /**
   * Attribute for reference "slot".
   * The type of the reference is "com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation".
   */
  @NFON_READ
  private IDORef<Order, ProcessingSlotStatusInformation> m_slot;

  /**
   * Default Constructor.
   */
  public ResolvePickupIDResult()
  {
  }

  /**
   * Create a new <code>ResolvePickupIDResult</code> instance.
   * @param slot Reference <code>slot</code>.
   */
  public ResolvePickupIDResult(IDORef<Order, ProcessingSlotStatusInformation> slot)
  {
    // A null slot leaves the field null. goodsOut is always null after this constructor.
    if (slot != null) {
      m_slot = slot;
    }
  }

  /**
   * mode is not read. The copy shares both references with the source, so createMutableClone,
   * copyObject and cloneObject all return the same kind of copy.
   */
  @SuppressWarnings("unused")
  protected ResolvePickupIDResult(ResolvePickupIDResult source, int mode)
  {
    m_goodsOut = source.m_goodsOut;
    m_slot = source.m_slot;
  }


  /**
   * Create a new <code>ResolvePickupIDResult</code> instance from a <code>Map</code>.
   * This Map was created by the deserialization framework out of a JSON object.
   * @param data JSON object as map.
   */
  public ResolvePickupIDResult(Map<String, Object> data)
  {
    // An empty map leaves both references null. Each known key is removed from the map when read.
    // The generic casts check only the raw class at runtime.
    if (data.isEmpty()) {
      return;
    }
    Object value = data.remove(PROPERTY_GOODSOUT);
    if (value != null) {
      m_goodsOut = (PDORef<Order>)value;
    }
    value = data.remove(PROPERTY_SLOT);
    if (value != null) {
      m_slot = (IDORef<Order, ProcessingSlotStatusInformation>)value;
    }
  }


  /**
   * Setter for property goodsOut.
   * @param goodsOut attribute value for goodsOut.
   */
  public void setGoodsOut(PDORef<Order> goodsOut)
  {
    m_goodsOut = goodsOut;
  }

  /**
   * Getter for property goodsOut.
   * @return attribute value for goodsOut.
   */
  public PDORef<Order> getGoodsOut()
  {
    return m_goodsOut;
  }
  /**
   * Setter for reference slot.
   * @param slot the value of the reference.
   */
  public void setSlot(IDORef<Order, ProcessingSlotStatusInformation> slot)
  {
    m_slot = slot;
  }

  /**
   * Getter for reference slot.
   * @return the value of the reference.
   */
  public IDORef<Order, ProcessingSlotStatusInformation> getSlot()
  {
    return m_slot;
  }

  /**
   * Create and return a clone which is a mutable copy of this object.
   * @return the mutable clone.
   */
  @Override
  @SuppressWarnings("unchecked")
  public <CLONE_T> CLONE_T createMutableClone()
  {
    return (CLONE_T)_createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
  }

  /**
   * {@inheritDoc}
   * @see com.n4.framework.lang.N4Cloneable#copyObject()
   */
  @Override
  @SuppressWarnings("unchecked")
  public <CLONE_T> CLONE_T copyObject()
  {
    return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCOPY);
  }

  /**
   * {@inheritDoc}
   * @see com.n4.framework.lang.N4Cloneable#cloneObject()
   */
  @Override
  @SuppressWarnings("unchecked")
  public <CLONE_T> CLONE_T cloneObject()
  {
    return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCLONE);
  }

  /**
   * Create a clone of this object.
   * @param mode the cloning mode.
   * @return the cloned object.
   */
  protected Object _createClone(int mode)
  {
    return new ResolvePickupIDResult(this, mode);
  }

  /**
   * Null references are left out. The class extends Object, so no superclass fields are written.
   */
  protected void serializeToNFON(final NFONSerializerAPI serializer)
    throws IOException
  {
    {
      PDORef<Order> value = m_goodsOut;
      if (value != null) {
        serializer.serializeValue("goodsOut", value);
      }
    }
    {
      IDORef<Order, ProcessingSlotStatusInformation> value = m_slot;
      if (value != null) {
        serializer.serializeValue("slot", value);
      }
    }
  }

  /**
   * {@inheritDoc}
   * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
   */
  @Override
  public void toNFON(NFONSerializerAPI serializer)
    throws IOException
  {
    // The type tag is written before the fields.
    serializer.serializeValue("@type", "n4.metacompany.jobs.orders.ResolvePickupIDResult");
    serializeToNFON(serializer);
  }
}
