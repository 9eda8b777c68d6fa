/*
 * Holds the result of looking up conversions for one resource: a list of incoming conversion
 * rules, a list of outgoing conversion rules and an optional reference to a quantity-based
 * resource. The object can be built empty, from two lists, as a clone, or from a property map. The
 * two lists are final and are assigned in every constructor, so only their contents can change.
 * Only the resource reference has a setter, and that setter first passes an immutability check.
 * Serialization writes the type tag, both lists, the resource only when it is set, and then the
 * superclass properties.
 */
package com.n4.framework.metacompany.resources.conversions;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class GetConversionsforResourceResult extends SimpleDataObject implements SupportsNFON {
  protected static final String PROPERTY_INCOMINGCONVERSIONS = "incomingConversions";
  protected static final String PROPERTY_OUTGOINGCONVERSIONS = "outgoingConversions";
  protected static final String PROPERTY_RESOURCE = "resource";

private static final long serialVersionUID = 20190516115223769L;

  @NFON_READ
  private final ContentDataList<? extends AbstractConversionRule> m_incomingConversions;
  @NFON_READ
  private final ContentDataList<? extends AbstractConversionRule> m_outgoingConversions;
  @NFON_READ
  private PDORef<QuantityBasedResource> m_resource;

  /**
    * Standard Constructor
    */
  public GetConversionsforResourceResult() {
      super();
    // Called before the lists are assigned, as in the other constructors that set up defaults.
    this._setupPropertyDefaults();
    m_incomingConversions = new ContentDataList<>(this);
    m_outgoingConversions = new ContentDataList<>(this);
  }
  

  /**
    * Parameter Constructor - Creates a GetConversionsforResourceResult with required arguments
    * 
    * @param incomingConversions Initialisation DataList or null for empty list
    * @param outgoingConversions Initialisation DataList or null for empty list
    * 
    */
  public GetConversionsforResourceResult(DataList<? extends AbstractConversionRule> incomingConversions, DataList<? extends AbstractConversionRule> outgoingConversions) {
     super();
    this._setupPropertyDefaults();
    m_incomingConversions = new ContentDataList<>(this);
    m_outgoingConversions = new ContentDataList<>(this);
    // A null argument leaves the list empty. The cast is needed because a wildcard-typed list
    // accepts no additions. pushAll adds the elements to this object's own list instead of keeping
    // the caller's list.
    if (incomingConversions != null) {
        ((ContentDataList<AbstractConversionRule>) m_incomingConversions).pushAll(incomingConversions);
    }
    if (outgoingConversions != null) {
        ((ContentDataList<AbstractConversionRule>) m_outgoingConversions).pushAll(outgoingConversions);
    }
  }

  /**
    * Clone Constructor - Clones a GetConversionsforResourceResult
    * 
    * @param source the GetConversionsforResourceResult to clone
    * @param mode the cloned objects operation mode
    * 
    * @see #_createClone(int)
    */
  @SuppressWarnings("unchecked")
protected GetConversionsforResourceResult(GetConversionsforResourceResult source, int mode) {
    super(source, mode);
    // The lists are copied through cloneCopy with the given mode, while the resource reference
    // below is assigned as the same instance and is not cloned.
    m_incomingConversions = checkProperty(PROPERTY_INCOMINGCONVERSIONS, null, (ContentDataList<AbstractConversionRule>) cloneCopy(source.m_incomingConversions, mode));
    m_outgoingConversions = checkProperty(PROPERTY_OUTGOINGCONVERSIONS, null, (ContentDataList<AbstractConversionRule>) cloneCopy(source.m_outgoingConversions, mode));
    m_resource = source.m_resource;
  }

  /**
    * {@inheritDoc}
    */
@Override
  protected N4Object _createClone(int mode) {
    return new GetConversionsforResourceResult(this, mode);
  }

  /**
    * Constructor setting all Properties through a Property Map
    * 
    * @param p the GetConversionsforResourceResult Properties
    */
  @SuppressWarnings("unchecked")
  public GetConversionsforResourceResult(Map<String,Object> p) {
    super(p);
    // An empty map means default construction. Otherwise super(p) has already run, and each known
    // key is removed from the caller's map as it is read, so the map is changed.
    if (p.isEmpty()) {
      this._setupPropertyDefaults();
      m_incomingConversions = new ContentDataList<>(this);
      m_outgoingConversions = new ContentDataList<>(this);
    } else {
      Object incomingConversions = p.remove(PROPERTY_INCOMINGCONVERSIONS);
      if (incomingConversions != null) {
        // The value must be a DataList, and whatever checkProperty returns must be a
        // ContentDataList, or these casts throw ClassCastException.
        m_incomingConversions = (ContentDataList<? extends AbstractConversionRule>) checkProperty(PROPERTY_INCOMINGCONVERSIONS, null, (DataList<? extends AbstractConversionRule>) incomingConversions);
      } else {
        m_incomingConversions = new ContentDataList<>(this);
      }
      Object outgoingConversions = p.remove(PROPERTY_OUTGOINGCONVERSIONS);
      if (outgoingConversions != null) {
        m_outgoingConversions = (ContentDataList<? extends AbstractConversionRule>) checkProperty(PROPERTY_OUTGOINGCONVERSIONS, null, (DataList<? extends AbstractConversionRule>) outgoingConversions);
      } else {
        m_outgoingConversions = new ContentDataList<>(this);
      }
      Object resource = p.remove(PROPERTY_RESOURCE);
      // When the key is absent, the resource stays null, and serializeToNFON then leaves it out.
      if (resource != null) {
        m_resource = checkProperty(PROPERTY_RESOURCE, null, (PDORef<QuantityBasedResource>) resource);
      }
    }
  }

  /**
    * {@inheritDoc}
    */
@Override
  public boolean strictEquals(Object that) {
    if (this == that) {
      return true;
    } else if ((that == null) || !(that instanceof GetConversionsforResourceResult)) {
      return false;
    } else {
      return attributesEquals((GetConversionsforResourceResult) that, true);
    }
  }

  /**
    * {@inheritDoc}
    */
@Override
  public boolean looseEquals(Object that) {
    if (this == that) {
      return true;
    } else if ((that == null) || !(that instanceof GetConversionsforResourceResult)) {
      return false;
    } else {
      return attributesEquals((GetConversionsforResourceResult) that, false);
    }
  }

  /**
    * Standard Method - compares the Properties of this GetConversionsforResourceResult against another
    * 
    * @param that the other GetConversionsforResourceResult
    * @param strict flag indicating to perform a strict Compare 
    * 
    * @return equality flag indicating whether the object Properties and this Properties are equal
    *
    * @see #strictEquals(Object)
    * @see #looseEquals(Object)
    */
  protected boolean attributesEquals(GetConversionsforResourceResult that, boolean strict) {
    // The fields are compared in the order incoming, outgoing, resource, returning false at the
    // first difference; the superclass properties are checked only if all three match.
    if (!CompareHelper.strictOrLooseEquals(m_incomingConversions, that.m_incomingConversions, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_outgoingConversions, that.m_outgoingConversions, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_resource, that.m_resource, strict)) return false;
    return super.attributesEquals(that, strict);
  }

  /**
    * Get method
    * 
    * @return incomingConversions DataList
    */
  public DataList<? extends AbstractConversionRule> getIncomingConversions() {
    // Returns the field itself, so changes made through the returned list change this object.
    return m_incomingConversions;
  }

  /**
    * Get method
    * 
    * @return outgoingConversions DataList
    */
  public DataList<? extends AbstractConversionRule> getOutgoingConversions() {
    return m_outgoingConversions;
  }

  /**
    * Set method
    * 
    * @param resource new value for resource
    */
  public void setResource(PDORef<QuantityBasedResource> resource) {
    // checkAndSetChangedValue receives the old value, the new value and the callback, and the
    // field is written only through that callback.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_RESOURCE, m_resource, resource, (v) -> {
      m_resource = v; });
  }

  /**
    * Get method
    * 
    * @return resource property
    */
  public PDORef<QuantityBasedResource> getResource() {
    return m_resource;
  }

  /**
    * {@inheritDoc}
    */
@Override
  protected void observingChanged(boolean toggle) {
    // Only the two lists are passed for observation; the resource reference is not.
    checkForObserving(toggle, PROPERTY_INCOMINGCONVERSIONS, m_incomingConversions);
    checkForObserving(toggle, PROPERTY_OUTGOINGCONVERSIONS, m_outgoingConversions);
    super.observingChanged(toggle);
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {
    s.serializeValue(PROPERTY_INCOMINGCONVERSIONS, m_incomingConversions);
    s.serializeValue(PROPERTY_OUTGOINGCONVERSIONS, m_outgoingConversions);
    // A null resource is left out of the output, while both lists are always written, even when
    // empty.
    if (m_resource != null) {
      s.serializeValue(PROPERTY_RESOURCE, m_resource);
    }
    super.serializeToNFON(s);
  }
  
  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {
    s.serializeValue("@type", "n4.metacompany.resources.conversions.GetConversionsforResourceResult");
    serializeToNFON(s);
  }

  /**
   * Has an empty body, so the three constructors that call it set no defaults through it.
   */
  private final void _setupPropertyDefaults() {
  }
}
