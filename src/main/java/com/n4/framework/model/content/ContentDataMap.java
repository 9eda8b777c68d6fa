/*
 * Keeps a map whose values take part in a containment scheme. Every value stored through
 * _putValue, and every value copied in by the map-copy constructor, is replaced by whatever
 * setupValueForContainment returns. Every ITechnicalContentAware value that is displaced by a put,
 * removed, or cleared is passed to clearContainment. The map records its own container and a
 * reference count, and names a value's path segment by its key.
 */
package com.n4.framework.model.content;

import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.IDataMap;
import com.n4.framework.model.ITechnicalContentAware;
import com.n4.framework.model.IgnoreFor;
import com.n4.framework.model.N4Object;

import java.util.Map;

/**
 * A special map implementation whose ITechnicalContentAware values are registered for containment.
 * A value's map key serves as its path segment.
 */
public class ContentDataMap<KeyT, ValueT> extends DataMap<KeyT, ValueT> implements ITechnicalContentAware
  {
  private static final long serialVersionUID = -8988330085826930302L;

  @IgnoreFor(1)
  private ITechnicalContentAware m_technicalContainer;
  private int m_technicalContainerRefCount;
  

  public ContentDataMap(IDataMap<KeyT, ValueT> p_other)
    {
    super(p_other);
    
    // Each copied value is passed through setupValueForContainment, and a different returned
    // object is written back through the entry itself rather than through _putValue.
    this.m_map
      .entrySet()
      .forEach
        (
        e -> {
          ValueT original = e.getValue();
          Object replacement = this.setupValueForContainment(original);
          if (original != replacement)
            e.setValue((ValueT)replacement);
          }
        );
    }
  
  /**
   * Copy for _createClone. No containment setup is done and no container is set, so the copy
   * starts with a null container and a count of 0.
   */
  protected ContentDataMap(ContentDataMap<KeyT, ValueT> p_toBeCopied, int p_cloneMode)
    {
    super(p_toBeCopied, p_cloneMode);
    }
  
  /**
   * Builds an empty map. The count becomes 1 for a non-null parent and 0 for null.
   */
  public ContentDataMap(ITechnicalContentAware p_setNullParent)
    {
    this.setTechnicalContainer(p_setNullParent);
    }
  
  public ContentDataMap(ITechnicalContentAware p_technicalContainer, IDataMap<KeyT, ValueT> p_other)
    {
    // The values are set up first, and the container is assigned afterwards.
    this(p_other);
    this.setTechnicalContainer(p_technicalContainer);
    }
  
  @Override
  protected ValueT _putValue(KeyT p_key, ValueT p_value)
    {
    // The new value is set up before it is stored. The displaced value is cleared afterwards and
    // is still returned: putting x under a key that held y sets up x, clears y and returns y.
    ValueT previous = super._putValue(p_key, this.setupValueForContainment(p_value));
    if ( previous instanceof ITechnicalContentAware )
      this.clearContainment((ITechnicalContentAware) previous);
    
    return previous;
    }

  @Override
  protected ValueT _removeValue(KeyT p_key)
    {
    ValueT v = super._removeValue(p_key);
    if ( v instanceof ITechnicalContentAware )
      this.clearContainment((ITechnicalContentAware) v);
    return v;
    }
  
  @Override
  public void clear()
    {
    // Containment is cleared while the values can still be reached; after super.clear the entries
    // are gone.
    this.m_map
      .entrySet()
      .forEach
        (
        e -> {
          ValueT v = e.getValue();
          if (v instanceof ITechnicalContentAware)
            this.clearContainment((ITechnicalContentAware) v);
          }
        );
    super.clear();
    }

  @Override
  public ITechnicalContentAware getTechnicalContainer()
    {
    return m_technicalContainer;
    }

  @Override
  public void setTechnicalContainer(ITechnicalContentAware technicalParent)
    {
    m_technicalContainer = technicalParent;
    // Assigning a container resets the count to 1, or to 0 for null, discarding any earlier
    // increments.
    m_technicalContainerRefCount = (technicalParent != null ? 1 : 0);
    }

  @Override
  public int incrementRefCount()
    {
    return ++m_technicalContainerRefCount;
    }

  @Override
  public int decrementRefCount()
    {
    return --m_technicalContainerRefCount;
    }
  
  @Override
  public String getPSSegmentFor(ITechnicalContentAware element)
    {
    StringBuilder sb = new StringBuilder();
    try
      {
      // Scans the entries and compares values by identity, stopping at the first match. Key "k"
      // yields "[k]", with the key converted by StringBuilder.append(Object). A value not found
      // yields an empty string.
      for (Map.Entry<KeyT, ValueT> entry : this.m_map.entrySet())
        {
        if (entry.getValue() == element)
          {
          sb.append('[');
          sb.append(entry.getKey());
          sb.append(']');
          break;
          }
        }
      }
    catch( ClassCastException e )
      {
      // nothing to do here.
      }
    
    return sb.toString();
    }

  @Override
  public ITechnicalContentAware handlePreexistingContainer()
    {
    // Hands back a clone via cloneObject for the caller to use in place of this map.
    return (ITechnicalContentAware)this.cloneObject();
    }

  @Override
  protected N4Object _createClone(int p_cloneMode)
    {
    return new ContentDataMap<KeyT, ValueT>(this, p_cloneMode);
    }
  }
