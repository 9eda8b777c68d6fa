package com.n4.framework.model;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.IDataCollection;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.common.uri.ReferenceMappings;
import com.n4.framework.model.internal.CommandObject;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.PathSelector;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * This is the common base class for all IDataObjects that can be part of a (Hierarchical) relationship form a PDO via
 * the content responsibility.
 * 
 */
public abstract class IdentifiableDataObject extends ReferenceableDataObject
{
  private final static long serialVersionUID = 251632726061286428L;
  
  /**
   * (De)serialization constructor
   */
  protected IdentifiableDataObject()
  {
    super();
  }
  
  protected IdentifiableDataObject(Map<String, Object> p_nfonMap)
  {
    super(p_nfonMap);
  }
  
  protected IdentifiableDataObject(IdentifiableDataObject p_orig, int p_addRef)
  {
    super(p_orig, p_addRef);
  }
  
  /**
   * Reduce the containment hierarchy to the PDO (bypassing MemberBases or other intermediate
   * trees if necessary)
   * @return null if there is no connection to a PDO
   */
  public PersistableDataObject getParentPDO()
  {
    // Non-PDO containers in between, such as member bases, are skipped while walking up.
    IContentAware parent = getContainer();
    while(parent != null)
    {
      if(parent instanceof PersistableDataObject)
      {
        return (PersistableDataObject)parent;
      }
      parent = parent.getContainer();
    }
    return null;
  }
  
  /**
   * Factory for the DisplayInfo; subclasses override it.
   *
   * @return the DisplayInfo or null
   */
  protected DisplayInfo _createDisplayInfo()
  {
    return null;
  }

    /**
     * Factory for the DisplayObject; subclasses override it.
     *
     * @return the DisplayObject or null
     */
  protected DisplayObject _createDisplayObject() {
    return null;
  }
  
  /**
   * Implements the revision dependent DisplayInfo creation putting subclasses to work
   */
  public DisplayInfo createDisplayInfo()
  {
    // The revision information is taken from the parent PDO
    DisplayInfo di = _createDisplayInfo();
    // If a subclass returns null, no revision data is applied and null is returned.
    if (di != null)
    {
      PersistableDataObject parentPDO = getParentPDO();
      if (parentPDO != null)
      {
        // The creating application id is null when the PDO has no creating application.
        di.setupDisplayInfo(parentPDO.getRevision(), parentPDO.getMinorRevision(), parentPDO.getCreatedByApp() != null
                ? parentPDO.getCreatedByApp().getID()
                : null);
      }
    }

    return di;
  }

    /**
     * Implements the revision dependent DisplayObject creation putting subclasses to work
     */
  public DisplayObject createDisplayObject()
  {
    DisplayObject di = _createDisplayObject();
    if (di != null)
    {
      PersistableDataObject parentPDO = getParentPDO();
      if (parentPDO != null)
      {
        di.setupDisplayObject(parentPDO.getRevision(), parentPDO.getMinorRevision(), this.getDOReference(false));
      }
    }

    return di;
  }

  @Override
  public long getRevision()
  {
    PersistableDataObject parentPDO = getParentPDO();
    if (parentPDO != null)
    {
      return parentPDO.getRevision();
    }
    // -1 marks an IDO that is not attached to a PDO; getMinorRevision uses the same value.
    return -1;
  }

  @Override
  public long getMinorRevision()
  {
    PersistableDataObject parentPDO = getParentPDO();
    if (parentPDO != null)
    {
      return parentPDO.getMinorRevision();
    }
    return -1;
  }
  
  @Override
  protected void observingChanged(boolean p_startObservation)
  {
  }
  
  /**
   * The target URI of the parent PDO extended by the short name and the id of this IDO.
   */
  @Override
  public N4URI getTargetURI()
  {
    PersistableDataObject pdo = getParentPDO();
    if (pdo == null)
    {
      // Unlike getParentPDO, a detached IDO throws here instead of returning null.
      throw new IllegalArgumentException("IDO don't have content relation to a PDO");
    }
    N4URI uri = pdo.getTargetURI();
    if (uri == null)
    {
      throw new IllegalArgumentException("Parent PDO don't provide any targetURI");
    }
    // The URI returned by the PDO is extended in place with this object's short name and id.
    uri.setIdoShortName(getTypeShortName());
    uri.setIdoID(getID());
    return uri;
  }
  
  /**
   * This is the internal helper to ensure the creation of a proper DORef(subtype)
   * @param p_refClass The DOREF class to use to create the ref instance (according to the common pattern)
   * @param p_reduced If true, the reference is created without DisplayInfos
   * @return The new reference or null
   */
  protected <T extends IDORef<? extends PersistableDataObject, ? extends IdentifiableDataObject>> T _getDOReference(Class<?> p_refClass, boolean p_reduced)
  {
    PersistableDataObject pdo = getParentPDO();
    if (pdo == null)
    {
      throw new IllegalArgumentException("IDO don't have content relation to a PDO");
    }
    
    try
    {
      // getConstructor finds only public constructors, and the first parameter must be exactly
      // this runtime class, not a superclass.
      Constructor<?> ctor = p_refClass.getConstructor(new Class<?>[] {
                                                      this.getClass(),
                                                      DisplayInfo.class,
                                                      DisplayInfo.class,
                                                      N4URI.class });
      if (p_reduced)
      {
        return (T)ctor.newInstance(this, null, null, this.getTargetURI());
      }
      else
      {
        // The first DisplayInfo describes this IDO and the second describes its parent PDO.
        return (T)ctor.newInstance(this, this.createDisplayInfo(), pdo.createDisplayInfo(), this.getTargetURI());
      }
    }
    catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException
            | IllegalArgumentException | InvocationTargetException e)
    {
      e.printStackTrace();
    }
    
    // Reflective failures, including exceptions thrown by the constructor, yield null.
    return null;
  }
  
  @SuppressWarnings({ "unchecked", "rawtypes" })
  @Override
  public <PRIMARY_TYPE,SECONDARY_TYPE> Promise<CommandResult<PRIMARY_TYPE, SECONDARY_TYPE>, CommandError>
  _applyCommand(CommandObject p_command)
  {
    PersistableDataObject pdo = getParentPDO();
    if (pdo == null)
    {
      throw new IllegalArgumentException("IDO don't have content relation to a PDO");
    }
    
    // Commands are refused if either this IDO or its PDO is a mutable clone.
    if (isMutableClonedObject() || pdo.isMutableClonedObject())
    {
      throw new IllegalArgumentException("Commands can't not be called on cloned data objects.");
    }
    
    // A target URI set by the caller is kept. Otherwise this IDO is the target, and the PDO
    // executes the command.
    if (p_command.standardCommandAttributes.getTargetUri() == null)
    {
      p_command.standardCommandAttributes.setTargetUri(this.getTargetURI().toString());
    }
    
    return pdo._applyCommand(p_command);
  }
  
  protected boolean attributesEquals(IdentifiableDataObject p_that, boolean p_requireSameType)
  {
    if (!super.attributesEquals(p_that, p_requireSameType))
    {
      return false;
    }
    
    PersistableDataObject pdo1 = getParentPDO();
    PersistableDataObject pdo2 = p_that.getParentPDO();
    // One attached and one detached object are never equal.
    if ((pdo1 == null) ^ (pdo2 == null))
    {
      return false;
    }
    
    if (pdo1 != null)
    {
      N4URI uri1 = pdo1.getTargetURI();
      N4URI uri2 = pdo2.getTargetURI();
      
      if ((uri2 == null) ^ (uri1 == null))
      {
        return false;
      }
      if (uri1 != null)
      {
        // Attached objects compare their PDOs by URI string. Two detached objects compare on
        // inherited attributes alone.
        return uri1.toString().equals(uri2.toString());
      }
    }
    return true;
    
  }
  
  @Override
  public boolean looseEquals(Object p_that)
  {
    return CompareHelper.looseEqualsDOOrRef(this, p_that);
  }
  
  /**
   * Resolves a reference to the IDO with the id of this object inside the specified PDO.
   * The reference class is looked up in ReferenceMappings by the canonical class name of this object,
   * the IDO is searched via the selectors of the PDO mapping like in IDORef.resolveReference().
   * 
   * @return the reference or null if no reference class or no matching IDO is found
   */
  public <T_PDO extends PersistableDataObject, T_IDO extends IdentifiableDataObject>
         IDORef<T_PDO, T_IDO> resolveReferenceIn(T_PDO p_object)
  {  
    if (p_object != null)
    {
      Class<?> refClass = null;
      // The array holds pairs from index 1: map[i] is an IDO class name and map[i + 1] its
      // reference class name. For length 5 the pairs are (1,2) and (3,4).
      String[] map = ReferenceMappings.s_idoShortNamesToClassNames.get(this.getTypeShortName());
      if (map != null)
      {
        // The canonical name must match exactly, so a subclass that is not listed gets no
        // reference class.
        String idoClassName = this.getClass().getCanonicalName();
        
        for (int i = 1, len = map.length; i < len; i += 2)
        {
          if (idoClassName.equals(map[i]))
          {
            String className = map[i + 1];
            if(className != null)
            {
              try
              {
                refClass = Class.forName(className);
              }
              catch (ClassNotFoundException e)
              {
              }
            }
           // The search stops at the first matching class name even if its reference class could
           // not be loaded.
           break;
          }
        }
      }
      
      if (refClass == null)
      {
        return null;
      }
      
      ReferenceMappings.ClassNameAndClass pdoInfo = ReferenceMappings.s_shortName2ClassNameAndClass.get(p_object.getTypeShortName());
      IdentifiableDataObject foundResult = null;
      String[] selectors = pdoInfo != null ? pdoInfo.getSelectors(this.getTypeShortName()) : null;
      if (selectors != null)
      {
        String id = this.getID();
        for (String selector : selectors)
        {
          Object data = PathSelector.select(p_object, selector);
          if (data != null)
          {
            Object[] dataArray = data.getClass().isArray() ? (Object[]) data : new Object[] { data };
            for (Object currentCollection : dataArray)
            {
              if (currentCollection instanceof IDataCollection)
              {
                for (Object entry : (IDataCollection<?>) currentCollection)
                {
                  // If building the reference fails for a matching entry, the search continues
                  // with the following entries.
                  if ((entry instanceof Identifiable) && ((Identifiable) entry).getID().equals(id))
                  {
                    try
                    {
                      foundResult = (IdentifiableDataObject) entry;
                      // The reference gets the found entry's DisplayInfo, the DisplayInfo of
                      // p_object and the found entry's own target URI.
                      return (IDORef<T_PDO, T_IDO>)((refClass.getConstructor(
                              new Class<?>[] { this.getClass(), DisplayInfo.class, DisplayInfo.class, N4URI.class })).newInstance(foundResult, foundResult.createDisplayInfo(), p_object.createDisplayInfo(),
                              foundResult.getTargetURI()));
                    }
                    catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException
                            | IllegalArgumentException | InvocationTargetException e)
                    {
                      System.out.println(e.getMessage());
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return null;
  }


  
}
