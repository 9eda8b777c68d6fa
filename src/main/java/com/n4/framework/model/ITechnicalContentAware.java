package com.n4.framework.model;

import com.n4.framework.lang.IDataList;
import com.n4.framework.lang.IDataMap;
import com.n4.framework.lang.IDataSet;
import com.n4.framework.lang.IDataSetWithDefaults;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataMap;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.content.ContentDataSetWithDefaults;
import com.n4.framework.util.PathSelector;

/**
 * Mixin-Interface for internal use in MutableDataObject
 */
public interface ITechnicalContentAware
{
  /**
   * Indicates that an existing relation was reduced.
   * @return the remaining number of relations; at 0 or below clearContainment removes
   *         the container reference
   */
  int decrementRefCount();
  
  /**
   * Returns the path segment under which this container holds the object.
   * getContainmentSelectionPath skips a null segment.
   */
  String getPSSegmentFor(ITechnicalContentAware object);
  
  ITechnicalContentAware getTechnicalContainer();
  
  /**
   * This method is called when that object shall indicate/store that there is one more relation.
   * @return the new number of relations
   */
  int incrementRefCount();
  
  void setTechnicalContainer(ITechnicalContentAware object);
  
  /**
   * Resolves the nearest non-technical container by walking up the technical containers.
   * 
   * @return the container or null
   */
  default IContentAware resolveNearestNonTechnicalContainer() {
    // The default only delegates upward, so a result comes from an override further up the chain,
    // or null at the top.
    ITechnicalContentAware tech = this.getTechnicalContainer();
    if(tech != null)
    {
      return tech.resolveNearestNonTechnicalContainer();
    }
    else
    {
      return null;
    }
  }
  
  /**
   * The default rejects an object that already has a container; MutableDataObject overrides this
   * with a clone.
   */
  default ITechnicalContentAware  handlePreexistingContainer()
  {
    throw new IllegalArgumentException("Illegal set of already contained object");
  }
  
  /**
   * Makes this the technical container of the given object. An object that is already contained
   * elsewhere is replaced by the result of its handlePreexistingContainer().
   */
  default ITechnicalContentAware  setupContainment(ITechnicalContentAware parent)
  {
    // Here "parent" is the object being contained and this is its new container.
    ITechnicalContentAware handledParent = parent;
    
    ITechnicalContentAware existingContainer = parent.getTechnicalContainer();
    if (existingContainer != null && this != existingContainer)
    {
      handledParent = parent.handlePreexistingContainer();
    }

    // Containing the same object again in this container counts one more relation instead of
    // resetting the count. Each extra relation then needs its own clearContainment call.
    if(existingContainer == this)
    {
      handledParent.incrementRefCount();
    }
    else
    {
      handledParent.setTechnicalContainer(this);
    }
    
    return handledParent;
  }
  
  /**
   * Removes one containment relation of the child to this container.
   * <br/>
   * Set the technical container to null if no relation is left.
   */
  default void clearContainment(ITechnicalContentAware child)
  {
    // Only the current container can release the child, and it is detached once its count reaches
    // 0 or less.
    if (this == child.getTechnicalContainer() && child.decrementRefCount() <= 0)
    {
      child.setTechnicalContainer(null);
    }
  }
  
  default <T> T  setupValueForContainment(T value)
  {
    // Plain collections are wrapped first, so the wrapper, not the original, becomes contained and
    // is returned.
    Object processedValue = checkForCollectionConversion(value);
    if (processedValue instanceof ITechnicalContentAware)
    {
      processedValue = setupContainment((ITechnicalContentAware)processedValue);
    }
    
    return (T)processedValue;
  }
  
  
  default String getContainmentSelectionPath(String baseSelector, ITechnicalContentAware condition)
  {
    ITechnicalContentAware container = getTechnicalContainer();
    if (container == null)
    {
      // Reaching the top without meeting the condition yields "", so a path is only returned when
      // the condition is an ancestor.
      return "";
    }
    
    String currentSelector = container.getPSSegmentFor(this);
    if (currentSelector != null)
    {
      // Segments are prepended while walking up, so the finished path runs from the condition down
      // to this object.
      baseSelector = PathSelector.appendSelector(currentSelector, baseSelector);
    }
    
    if (container == condition)
    {
      return baseSelector;
    }
    else
    {
      return container.getContainmentSelectionPath(baseSelector, condition);
    }
  }
  
  /**
   * Wraps plain data collections into their content-aware counterparts.
   */
  static Object checkForCollectionConversion(Object obj)
  {
    // IDataSetWithDefaults is tested before IDataSet, so an object implementing both gets the more
    // specific wrapper.
    if (!(obj instanceof ITechnicalContentAware))
    {
      if (obj instanceof IDataList)
      {
        obj = new ContentDataList<>((IDataList) obj);
      }
      else if (obj instanceof IDataSetWithDefaults)
      {
        obj = new ContentDataSetWithDefaults<>((IDataSetWithDefaults) obj);
      }
      else if (obj instanceof IDataSet)
      {
        obj = new ContentDataSet<>((IDataSet) obj);
      }
      else if (obj instanceof IDataMap)
      {
        obj = new ContentDataMap<>((IDataMap) obj);
      }
    }
    return obj;
  }
}
