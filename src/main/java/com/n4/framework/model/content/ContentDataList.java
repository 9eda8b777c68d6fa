/*
 * Keeps a list whose elements take part in a containment scheme. Every element added through
 * _addValue, and every element copied in by the list-copy constructor, is replaced by whatever
 * setupValueForContainment returns. Every ITechnicalContentAware element removed through
 * _removeValue is passed to clearContainment. The list records its own container and a reference
 * count, and names an element's path segment by its index.
 */
package com.n4.framework.model.content;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataList;
import com.n4.framework.model.ITechnicalContentAware;
import com.n4.framework.model.IgnoreFor;
import com.n4.framework.model.N4Object;

/**
 * A special list implementation whose ITechnicalContentAware elements are registered for containment.
 * An element's list index serves as its path segment.
 */
public class ContentDataList<T> extends DataList<T> implements ITechnicalContentAware
  {
  private static final long serialVersionUID = -2007302082749005063L;

  @IgnoreFor(1)
  private ITechnicalContentAware m_technicalContainer;
  private int m_technicalContainerRefCount;


  /**
   * After super copies the elements, each one is passed through setupValueForContainment, and a
   * different returned object replaces it at the same index.
   */
  public ContentDataList(IDataList<T> p_other)
    {
    super(p_other);

    // ensure, that each, directly contained value is registered to our
    // stamp mechanism:
    int count = p_other.size();
    for (int i = 0; i < count; i++)
      {
      T original = this.get(i);
      Object replacement = this.setupValueForContainment(original);
      if (original != replacement)
        this.set(i, (T)replacement);
      }
    }

  /**
   * Copy for _createClone. Neither containment setup nor a container is applied here, so the copy
   * starts with a null container and a count of 0.
   */
  protected ContentDataList(ContentDataList<T> p_toBeCopied, int p_cloneMode)
    {
    super(p_toBeCopied, p_cloneMode);
    }

  /**
   * Builds an empty list. The count becomes 1 for a non-null parent and 0 for null.
   */
  public ContentDataList(ITechnicalContentAware p_setNullParent)
    {
    this.setTechnicalContainer(p_setNullParent);
    }

  public ContentDataList(ITechnicalContentAware p_technicalContainer, IDataList<T> p_other)
    {
    // The elements are set up first, and the container is assigned afterwards.
    this(p_other);
    this.setTechnicalContainer(p_technicalContainer);
    }

  @Override
  protected T _addValue(int p_index, T p_value)
    {
    // The value stored and passed on is the one returned by setupValueForContainment, which may
    // differ from p_value.
    return super._addValue(p_index, this.setupValueForContainment(p_value));
    }

  @Override
  protected T _removeValue(int p_index)
    {
    T t = super._removeValue(p_index);
    // Containment is cleared only after the element has actually been removed, and only for
    // ITechnicalContentAware elements.
    if ( t instanceof ITechnicalContentAware )
      this.clearContainment((ITechnicalContentAware) t);
    return t;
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
      // Gives the first matching index; an element at index 2 yields "[2]". An element not in the
      // list yields an empty string.
      int index = this.indexOf((T)element);
      if (-1 != index)
        {
        sb.append('[');
        sb.append(index);
        sb.append(']');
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
    // Hands back a clone via cloneObject for the caller to use in place of this list.
    return (ITechnicalContentAware)this.cloneObject();
    }

  @Override
  protected N4Object _createClone(int p_cloneMode)
    {
    return new ContentDataList<T>(this, p_cloneMode);
    }
  }
