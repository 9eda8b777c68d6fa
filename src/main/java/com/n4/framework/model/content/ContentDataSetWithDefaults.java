/*
 * Extends a set with defaults of Identifiable values so that its contents take part in a
 * containment scheme. Each value stored through _putValue, or copied in by the copying
 * constructor, is replaced by the result of setupValueForContainment. Each ITechnicalContentAware
 * value passed to handleRemoveValue, or still present at clear, is passed to clearContainment. The
 * set records its own container and a reference count, and names an element's path segment by its
 * ID.
 */
package com.n4.framework.model.content;

import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.lang.IDataSetWithDefaults;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.model.ITechnicalContentAware;
import com.n4.framework.model.IgnoreFor;
import com.n4.framework.model.N4Object;

import java.util.Map;

public class ContentDataSetWithDefaults<T extends Identifiable> extends DataSetWithDefaults<T>
    implements ITechnicalContentAware
  {
  private static final long serialVersionUID = 4349432652266660256L;

  @IgnoreFor(1)
  private ITechnicalContentAware m_technicalContainer;
  private int m_technicalContainerRefCount;

  public ContentDataSetWithDefaults(IDataSetWithDefaults<T> p_other)
    {
    super(p_other);

    // Copied values are set up one by one. The raw Map.Entry cast lets an Identifiable replacement
    // be stored without casting it to T.
    this.m_values.entrySet().forEach(e -> {
      Identifiable original = e.getValue();
      Identifiable replacement =
        this.setupValueForContainment(original);
      if (original != replacement)
        ((Map.Entry)e).setValue(replacement);
    }
    );
    }

  /**
   * Copy for _createClone. No setup is run, and the copy starts with a null container and a count
   * of 0.
   */
  protected ContentDataSetWithDefaults(
    ContentDataSetWithDefaults<T> p_toBeCopied,
    int p_cloneMode)
    {
    super(p_toBeCopied, p_cloneMode);
    }

  /**
   * Builds an empty set. The count becomes 1 for a non-null parent and 0 for null.
   */
  public ContentDataSetWithDefaults(
    ITechnicalContentAware p_setNullParent)
    {
    this.setTechnicalContainer(p_setNullParent);
    }

  public ContentDataSetWithDefaults(
    ITechnicalContentAware p_technicalContainer,
    IDataSetWithDefaults<T> p_other)
    {
    // The contents are set up first, and the container is assigned last.
    this(p_other);
    this.setTechnicalContainer(p_technicalContainer);
    }

  @Override
  protected T _putValue(String p_key, T p_value)
    {
    // The value stored is the one returned by setupValueForContainment, which may differ from
    // p_value.
    return super._putValue(
      p_key, this.setupValueForContainment(p_value));
    }

  @Override
  protected void handleRemoveValue(T p_value, String p_key)
    {
    // Containment is cleared before the superclass removal handling runs.
    if (p_value instanceof ITechnicalContentAware)
      this.clearContainment((ITechnicalContentAware)p_value);
    super.handleRemoveValue(p_value, p_key);
    }

  @Override
  public void clear()
    {
    // Values are cleared while they can still be reached; after super.clear they are gone.
    this.m_values.entrySet().forEach(e -> {
      T t = e.getValue();
      if (t instanceof ITechnicalContentAware)
        this.clearContainment((ITechnicalContentAware)t);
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
  public void setTechnicalContainer(
    ITechnicalContentAware technicalParent)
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
      // A non-Identifiable element fails the cast and yields an empty string. The lookup is by ID,
      // so any element carrying an ID present in the set, say 7, yields "[#i:7]" even if it is a
      // different object.
      T t = (T)element;
      if (this.getByID(t.getID()) != null)
        {
        // ID-based path element notation for sets.
        sb.append("[#i:");
        sb.append(t.getID());
        sb.append(']');
        }
      }
    catch (ClassCastException e)
      {
      // nothing to do.
      }

    return sb.toString();
    }

  @Override
  public ITechnicalContentAware handlePreexistingContainer()
    {
    // Hands back a clone via cloneObject for the caller to use in place of this set.
    return (ITechnicalContentAware)this.cloneObject();
    }

  @Override
  protected N4Object _createClone(int p_cloneMode)
    {
    return new ContentDataSetWithDefaults<T>(this, p_cloneMode);
    }
  }
