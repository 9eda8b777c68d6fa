package com.n4.framework.model;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.lang.IDataCollection;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.common.uri.ReferenceMappings;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.N4ObjectOutputStream;
import com.n4.framework.util.PathSelector;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * This is the minimal Implementation of an relativ reference to a IdentifiableDataObject (aka Entry).
 * It contains a reference to the referenced object, the DisplayInfo of the object (useful for representation),
 * a N4URI for the object as well as the BaseDisplayInfo for the Parent PDO (useful for constructing the link to it).
 * When used in getDOReference() implementations a proper DisplayInfo as well as a BaseDisplayInfo will be provided.
 * 
 */
public abstract class IDORef<T_Base extends PersistableDataObject, T_IDO extends IdentifiableDataObject> extends DORef<T_IDO>
{
  /**
   * fromURI creates subclasses through their declared no-argument constructor, so every subclass
   * must keep one.
   */
  private static final long serialVersionUID = -8178899187226762520L;
  
  // DisplayInfo container for the Base (Folder, Dossier, VersionSeries, ...)
  private DisplayInfo m_baseDisplayInfo;
  
  public IDORef()
  {
  }
  
  /**
   * getBaseReference and IdentifiableDataObject._getDOReference look up this four-argument form on
   * subclasses. The first parameter must be exactly the concrete IDO class.
   */
  public IDORef(T_IDO p_imp, DisplayInfo p_di, DisplayInfo p_baseDisplayInfo, N4URI p_uri)
  {
    m_object = p_imp;
    m_displayInfo = p_di;
    m_n4URI = p_uri;
    m_baseDisplayInfo = p_baseDisplayInfo;
  }
  
  /**
   * Reference copy Ctor
   */
  protected IDORef(IDORef<T_Base, T_IDO> p_orig, int p_addRef)
  {
    super(p_orig, p_addRef);
    m_baseDisplayInfo = p_orig.m_baseDisplayInfo;
  }
  
  @Override
  public String getID()
  {
    // The id comes from the URI, not from the referenced object, so it works on unresolved
    // references but needs m_n4URI to be set.
    return m_n4URI.getIdoID();
  }
  
  /**
   * The Base as a (resolved) PersistableDataObject.
   * @return The base or null if only a URI exists
   */
  @SuppressWarnings("unchecked")
  public T_Base getBase()
  {
    // Returns null both when the reference is unresolved and when the resolved entry has no parent
    // PDO.
    return m_object != null ? (T_Base) m_object.getParentPDO() : null;
  }
  
  /**
   * The (optional) DisplayInfo of the Base of this Entry
   */
  public DisplayInfo getBaseDisplayInfo()
  {
    return m_baseDisplayInfo;
  }
  
  /**
   * Creates a PDORef for the base of this object using the information of the URI.
   * @return The reference to the base or null if it can't be generated.
   */
  public PDORef<T_Base> getBaseReference()
  {
    // A base reference can only be built when the URI names both the PDO class and the PDO
    // reference class.
    if (m_n4URI != null && m_n4URI.getPdoClass() != null && m_n4URI.getPdoRefClassName() != null)
    {
      // The base URI keeps the space and PDO parts of this URI and drops the IDO segment.
      N4URI baseN4URI = new N4URI(m_n4URI.getSpaceType(), m_n4URI.getSpaceID(), m_n4URI.getPdoShortName(), m_n4URI.getPdoID());
      
      try
      {
        // The reference class needs a (PDO class, DisplayInfo, N4URI) constructor. getBase() may
        // be null here, leaving a URI-only base reference. Any reflective failure, including one
        // thrown inside that constructor, ends in null.
        return (PDORef) Class.forName(baseN4URI.getPdoRefClassName()).getDeclaredConstructor(
                baseN4URI.getPdoClass(),
                DisplayInfo.class,
                N4URI.class).newInstance(getBase(), m_baseDisplayInfo, baseN4URI);
      }
      catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException
              | IllegalArgumentException | InvocationTargetException | ClassNotFoundException e)
      {
      }
    }
    return null;
  }
  
  /**
   * This method resolves the contained unresolved dataObject reference in the specified object (loadedBase).
   * It uses the selectors registered for the PDO short name to find collections containing
   * an entry whose id matches the IDO id of the URI.
   *   
   * @param p_loadedBase The PDO which is used as the base for that reference.
   * @return The reference to the entry object in memory or null for parameter <i>null</i>,
   *         base class mismatches or if no matching entry exists
   */
  @SuppressWarnings("unchecked")
  public T_IDO resolveReference(PersistableDataObject p_loadedBase)
  {
    // The loaded base must be an instance of the URI's PDO class; subclasses are accepted.
    if (p_loadedBase != null && m_n4URI.getPdoClass().isAssignableFrom(p_loadedBase.getClass()))
    {
      ReferenceMappings.ClassNameAndClass pdoInfo = ReferenceMappings.s_shortName2ClassNameAndClass.get(m_n4URI.getPdoShortName());
      // The selectors come from the PDO's mapping and are keyed by this reference's IDO short
      // name.
      String[] selectors = pdoInfo != null ? pdoInfo.getSelectors(m_n4URI.getIdoShortName()) : null;
      if (selectors != null)
      {
        String id = m_n4URI.getIdoID();
        IdentifiableDataObject foundResult = null;
        for (String selector : selectors)
        {
          // A selector may yield one collection or an array of them. Results that are not
          // IDataCollections are skipped.
          Object data = PathSelector.select(p_loadedBase, selector);
          if (data != null)
          {
            Object[] dataArray = data.getClass().isArray() ? (Object[]) data : new Object[] { data };
            for (Object currentCollection : dataArray)
            {
              if (currentCollection instanceof IDataCollection)
              {
                for (Object entry : (IDataCollection<?>) currentCollection)
                {
                  // Selectors and entries are searched in order, and the first entry with an equal
                  // id wins.
                  if (entry instanceof Identifiable && ((Identifiable) entry).getID().equals(id))
                  {
                    foundResult = (IdentifiableDataObject) entry;
                    break;
                  }
                }
              }
              if (foundResult != null)
              {
                break;
              }
            }
          }
          if (foundResult != null)
          {
            return (T_IDO) foundResult;
          }
        }
        // Reached only when no selector found a match, so this returns null.
        return (T_IDO) foundResult;
      }
    }
    return null;
  }
  
  /**
   * Asynchronously loads the parent PDO and promises the IDO resolved in it.
   */
  @Override
  public Promise<T_IDO, ?> fetch()
  {
    // The holder's promise is returned at once and settled when the load chain finishes.
    PromiseHolder holder = new PromiseHolder<>();
    try
    {
      HashMap<String, Object> options = new HashMap<>();
      Command<PersistableDataObject, Void> cmdObj = new Command<>(this, "n4.model.command.GetCommand", PersistenceOperation.OTHER,
              "get", false, options);
      CommandExecutor.executeCommand(cmdObj)
              .then(result -> { return result.primaryResult; }
                      , error -> {
                        // If the PDO isn't found, fall back to a secondary value stored for the base URI.
                        if (ErrorCode.NOT_FOUND == error.getCode())
                        {
                          // This is the same base URI as in getBaseReference, used as the key for
                          // the secondary value.
                          N4URI baseURI = new N4URI(m_n4URI.getSpaceType(), m_n4URI.getSpaceID(), m_n4URI.getPdoShortName(),
                                  m_n4URI.getPdoID());
                          PersistableDataObject secondaryValue = PersistenceCoordinator
                                  .getSecondaryValue(baseURI.toString());
                          if (secondaryValue != null)
                          {
                            return secondaryValue;
                          }
                        }
                        return error;
                      })
              .then(resultMem -> { 
                // resolveReference returns null for anything that is not an instance of the URI's
                // PDO class.
                T_IDO resolvedIDO = resolveReference((PersistableDataObject)resultMem);
                if(resolvedIDO != null)
                {
                  // m_object is only replaced on a match, so an earlier resolution survives a
                  // failed lookup.
                  m_object = resolvedIDO;
                }
                if(resolvedIDO != null)
                {
                  holder.resolve(m_object);
                }
                else
                {
                  holder.reject("Can't find matching IDO in the PDO after PDO loading");
                }                
                return null;
              }
                      , error -> { 
                holder.reject(error);
                return null;
              });
    }
    catch (Exception e)
    {
      // Failures while building or dispatching the command reject the promise with their message
      // instead of propagating.
      holder.reject(e.getMessage());
    }
    return holder.promise;
  }

  @Override
  public String getShortName()
  {
    return m_n4URI.getIdoShortName();
  }
  
  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI p_output) throws IOException
  {
    // Every subclass writes the same @type. The concrete class is recovered from the URI in
    // fromURI, and these keys must match the ones fromNFON reads.
    p_output.serializeValue("@type", "n4.model.ExtendedDataObjectRef");
    p_output.serializeValue("ref", m_n4URI.toString());
    p_output.serializeValue("displayInfo", m_displayInfo);
    p_output.serializeValue("baseDisplayInfo", m_baseDisplayInfo);
  }

  /**
   * Deserialization of the IDORef from the NFON object map.
   * @return the reference or null if the reference class can't be instantiated
   */
  @SuppressWarnings("unchecked")
  public static IDORef<?, ?> fromNFON(Map<String, Object> p_fromNFON)
  {
    String uriInfo = (String) p_fromNFON.get("ref");
    IDORef ref = fromURI(uriInfo);
    if (ref != null)
    {
      // The map must already hold DisplayInfo instances under these keys, because they are cast,
      // not converted.
      ref.m_displayInfo = (DisplayInfo) p_fromNFON.get("displayInfo");
      ref.m_baseDisplayInfo = (DisplayInfo) p_fromNFON.get("baseDisplayInfo");
    }
    return ref;
  }
  
  /**
   * This method takes the information of the provided N4URI to construct an empty Reference object.
   * Only the URI is set; the constructors are cached per reference class name.
   * 
   * If this implementation should be used in the client you have to construct the necessary DisplayInfo objects
   * as well.
   */
  public static IDORef<?,?> fromURI(String p_uriInfo)
  {
    N4URI uri = new N4URI(p_uriInfo);
    String idoRefClassName = uri.getIdoRefClassName();
    try
    {
      // Constructors are cached by class name. A failed lookup is not cached and is tried again on
      // the next call.
      Constructor<?> ctor = (Constructor) s_classNm2CTORMap.get(idoRefClassName);
      if (ctor == null)
      {
        ctor = (Class.forName(idoRefClassName)).getDeclaredConstructor();
        s_classNm2CTORMap.put(idoRefClassName, ctor);
      }
      IDORef<?,?> ref = (IDORef<?,?>)ctor.newInstance();
      // Only the URI is set; both DisplayInfos stay null until the caller fills them in, as
      // fromNFON does.
      ref.m_n4URI = uri;
      return ref;
      
    }
    catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException
            | IllegalArgumentException | InvocationTargetException | ClassNotFoundException e)
    {
    }
    return null;
  }
  
  /**
   * This implementation ignores/does not provide the m_baseDisplayInfo attribute when writing
   * the object if requested by a special stream
   */
  private void writeObject(ObjectOutputStream p_os) throws IOException
  {
    // Flag 1 of an N4ObjectOutputStream excludes the DisplayInfo from serialization
    DisplayInfo dsp = m_baseDisplayInfo;
    // Exactly one object is written for this class. With flag bit 1 set on an N4ObjectOutputStream
    // it is null; any other stream always gets the base DisplayInfo.
    if ((p_os instanceof N4ObjectOutputStream) && ((((N4ObjectOutputStream)p_os).getFlags()
            & 1) != 0))
    {
      dsp = null;
    }
    
    p_os.writeObject(dsp);
  }
}
