package com.n4.framework.businessfunctions;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.businessfunctions.licenses.LicenseCounts;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Persistable data object for a licensed business function. It holds a name, a description, a
 * clipart and two LicenseCounts values, one active and one suspended. Any property may be null,
 * and null properties are left out of the NFON output.
 */
public class LicensedBusinessFunction extends PersistableDataObject implements SupportsNFON
{
  private static final long serialVersionUID = 202003131716237373L;

  /**
   * These keys drive change tracking and JSON reading. serializeToNFON writes the same names as
   * literals, so renaming a property means changing both places.
   */
  protected static final String PROPERTY_ACTIVELICENSECOUNTS = "activeLicenseCounts";
  protected static final String PROPERTY_CLIPART             = "clipart";
  protected static final String PROPERTY_DESCRIPTION         = "description";
  protected static final String PROPERTY_NAME                = "name";
  protected static final String PROPERTY_SUSPENDEDLICENSECOUNTS = "suspendedLicenseCounts";

  @NFON_READ
  private LicenseCounts m_activeLicenseCounts;
  @NFON_READ
  private String m_clipart;
  @NFON_READ
  private String m_description;
  @NFON_READ
  private String m_name;
  @NFON_READ
  private LicenseCounts m_suspendedLicenseCounts;


  /**
   * Default constructor
   */
  public LicensedBusinessFunction()
  {
    super();
  }

  /**
   * Constructor of instance with initialization of all modeled attributes.
   */
  public LicensedBusinessFunction(LicenseCounts activeLicenseCounts, String clipart, String description, String name, LicenseCounts suspendedLicenseCounts)
  {
    // A null argument is skipped, so that property stays null and never goes through
    // checkProperty. The old value passed to checkProperty is always null here, because no field
    // has been assigned yet.
    super();

    if (activeLicenseCounts != null)
    {
      m_activeLicenseCounts = checkProperty(PROPERTY_ACTIVELICENSECOUNTS, m_activeLicenseCounts, activeLicenseCounts);
    }
    if (clipart != null)
    {
      m_clipart = checkProperty(PROPERTY_CLIPART, m_clipart, clipart);
    }
    if (description != null)
    {
      m_description = checkProperty(PROPERTY_DESCRIPTION, m_description, description);
    }
    if (name != null)
    {
      m_name = checkProperty(PROPERTY_NAME, m_name, name);
    }
    if (suspendedLicenseCounts != null)
    {
      m_suspendedLicenseCounts = checkProperty(PROPERTY_SUSPENDEDLICENSECOUNTS, m_suspendedLicenseCounts, suspendedLicenseCounts);
    }
  }

  /**
   * Copy constructor
   * @param src the source instance
   * @param cloneMode clone mode
   */
  protected LicensedBusinessFunction(LicensedBusinessFunction src, int cloneMode)
  {
    // The superclass copies its state first. Both LicenseCounts values are copied through
    // cloneCopy with the same clone mode. The strings are shared with the source, which is
    // harmless because Java strings are immutable.
    super(src, cloneMode);
    m_activeLicenseCounts = checkProperty(PROPERTY_ACTIVELICENSECOUNTS, null, N4Object.cloneCopy(src.m_activeLicenseCounts, cloneMode));
    m_clipart = src.m_clipart;
    m_description = src.m_description;
    m_name = src.m_name;
    m_suspendedLicenseCounts = checkProperty(PROPERTY_SUSPENDEDLICENSECOUNTS, null, N4Object.cloneCopy(src.m_suspendedLicenseCounts, cloneMode));
  }

  @Override
  protected N4Object _createClone(final int cloneMode)
  {
    return new LicensedBusinessFunction(this, cloneMode);
  }

  /**
   * Constructor of instance initialized from JSON property map.
   * @param jsonObject the property map, in a JSON environment, having String as keys and values
   * as Object or List or Map.
   */
  public LicensedBusinessFunction(Map<String, Object> jsonObject)
  {
    super(jsonObject);
    // After super has read the map, an empty map leaves every property null.
    if (jsonObject.isEmpty())
    {
      return;
    }
    // Each recognised key is removed from the caller's map, so only unknown keys remain in it
    // afterwards. A value of the wrong type fails its cast with a ClassCastException.
    Object activeLicenseCounts = jsonObject.remove(PROPERTY_ACTIVELICENSECOUNTS);
    if (activeLicenseCounts != null)
    {
      m_activeLicenseCounts = checkProperty(PROPERTY_ACTIVELICENSECOUNTS, null, (LicenseCounts) activeLicenseCounts);
    }
    Object clipart = jsonObject.remove(PROPERTY_CLIPART);
    if (clipart != null)
    {
      m_clipart = checkProperty(PROPERTY_CLIPART, null, (String) clipart);
    }
    Object description = jsonObject.remove(PROPERTY_DESCRIPTION);
    if (description != null)
    {
      m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String) description);
    }
    Object name = jsonObject.remove(PROPERTY_NAME);
    if (name != null)
    {
      m_name = checkProperty(PROPERTY_NAME, null, (String) name);
    }
    Object suspendedLicenseCounts = jsonObject.remove(PROPERTY_SUSPENDEDLICENSECOUNTS);
    if (suspendedLicenseCounts != null)
    {
      m_suspendedLicenseCounts = checkProperty(PROPERTY_SUSPENDEDLICENSECOUNTS, null, (LicenseCounts) suspendedLicenseCounts);
    }
  }

  @Override
  public boolean strictEquals(Object obj)
  {
    // Any LicensedBusinessFunction, subclasses included, passes the type check. The attributes are
    // then compared in strict mode.
    if (this == obj)
    {
      return true;
    }
    if (obj == null)
    {
      return false;
    }
    if (! (obj instanceof LicensedBusinessFunction))
    {
      return false;
    }
    LicensedBusinessFunction other = (LicensedBusinessFunction) obj;
    return attributesEquals(other, true);
  }

  /**
   * Compares all modeled attributes.
   * @param strict \c true for a strict comparison, \c false for a loose one.
   * @param other the object to compare.
   */
  protected boolean attributesEquals(LicensedBusinessFunction other, boolean strict)
  {
    // Own attributes are compared first, and the method returns false at the first difference. The
    // superclass attributes are compared only when all five match.
    if (! CompareHelper.strictOrLooseEquals(m_activeLicenseCounts, other.m_activeLicenseCounts, strict)) return false;
    if (! CompareHelper.strictOrLooseEquals(m_clipart, other.m_clipart, strict)) return false;
    if (! CompareHelper.strictOrLooseEquals(m_description, other.m_description, strict)) return false;
    if (! CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict)) return false;
    if (! CompareHelper.strictOrLooseEquals(m_suspendedLicenseCounts, other.m_suspendedLicenseCounts, strict)) return false;
    return super.attributesEquals(other, strict);
  }

  /**
   * Sets property \c activeLicenseCounts, calls checkImmutable, only if value has changed
   */
  public void setActiveLicenseCounts(LicenseCounts activeLicenseCounts)
  {
    // checkImmutable runs unconditionally, before the change check, even when the new value equals
    // the current one.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ACTIVELICENSECOUNTS, m_activeLicenseCounts, activeLicenseCounts, (value) -> m_activeLicenseCounts = value);
  }

  /**
   * Returns property \c activeLicenseCounts (the value can be \c null)
   */
  public LicenseCounts getActiveLicenseCounts()
  {
    return m_activeLicenseCounts;
  }

  /**
   * Sets property \c clipart, calls checkImmutable, only if value has changed
   */
  public void setClipart(String clipart)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_CLIPART, m_clipart, clipart, (value) -> m_clipart = value);
  }

  /**
   * Returns property \c clipart (the value can be \c null)
   */
  public String getClipart()
  {
    return m_clipart;
  }

  /**
   * Sets property \c description, calls checkImmutable, only if value has changed
   */
  public void setDescription(String description)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, description, (value) -> m_description = value);
  }

  /**
   * Returns property \c description (the value can be \c null)
   */
  public String getDescription()
  {
    return m_description;
  }

  /**
   * Sets property \c name, calls checkImmutable, only if value has changed
   */
  public void setName(String name)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_NAME, m_name, name, (value) -> m_name = value);
  }

  /**
   * Returns property \c name (the value can be \c null)
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * Sets property \c suspendedLicenseCounts, calls checkImmutable, only if value has changed
   */
  public void setSuspendedLicenseCounts(LicenseCounts suspendedLicenseCounts)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SUSPENDEDLICENSECOUNTS, m_suspendedLicenseCounts, suspendedLicenseCounts, (value) -> m_suspendedLicenseCounts = value);
  }

  /**
   * Returns property \c suspendedLicenseCounts (the value can be \c null)
   */
  public LicenseCounts getSuspendedLicenseCounts()
  {
    return m_suspendedLicenseCounts;
  }

  @Override
  protected void observingChanged(boolean direction)
  {
    // Only the two LicenseCounts properties are registered for observing; the string properties
    // are not. The superclass is handled last.
    checkForObserving(direction, PROPERTY_ACTIVELICENSECOUNTS, m_activeLicenseCounts);
    checkForObserving(direction, PROPERTY_SUSPENDEDLICENSECOUNTS, m_suspendedLicenseCounts);
    super.observingChanged(direction);
  }

  @Override
  protected DisplayInfo _createDisplayInfo()
  {
    Map<String, Object> options = null;
    // The named transformation for this class builds the display info with no options. Its result
    // is cast, so it has to produce a DisplayInfo.
    Object obj = JSONTransformator.transformWithName("com.n4.framework.businessfunctions.LicensedBusinessFunction##DisplayInfo", this, true, options);
    return (DisplayInfo) obj;
  }

  public BatchableQueueableCommand<CustomActions, Void> getGetCustomActionsCommand()
  {
    // The command targets this object, carries no parameters and yields CustomActions. Callers
    // need one of the three listed permission groups.
    HashMap<String, Object> parameters = new HashMap<>();
    return new BatchableQueueableCommand<CustomActions, Void>
        (this, "n4.businessfunctions.commands.BusinessFunctionGetCustomActionsCommand", PersistenceOperation.OTHER, "getCustomActions", false, parameters,
            new AuthPermissionGroup[]{AuthPermissionGroup.N4_REFERENCE_PERMISSIONS, AuthPermissionGroup.READ_ALL, AuthPermissionGroup.N4_TOKEN_SCOPE});
  }

  @Override
  public PDORef<LicensedBusinessFunction> getDOReference(boolean create)
  {
    // getLicensedBusinessFunctionDOReference asks for the same reference class and casts the
    // result to it.
    return _getDOReference(LicensedBusinessFunctionDORef.class, create);
  }

  /**
   * Computes a LicensedBusinessFunctionDORef for this DataObject.
   */
  public LicensedBusinessFunctionDORef getLicensedBusinessFunctionDOReference(boolean create)
  {
    return (LicensedBusinessFunctionDORef) _getDOReference(LicensedBusinessFunctionDORef.class, create);
  }

  /**
   * Return the N4-URI of this in the actual Org-space
   */
  @Override
  public N4URI getTargetURI()
  {
    // The type segment must stay equal to getTypeShortName and to the path in getN4URI. The
    // organization comes from this object's space, while getN4URI uses the current organization
    // context.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "businessfunctions_licensedbusinessfunction", getID());
  }

  /**
   * Computes the general N4-URI address of the representant class.
   * @return 'n4://organization:&lt;org&gt;/businessfunctions_licensedbusinessfunction',
   *  where &lt;org&gt; is the current organization context.
   */
  public static String getN4URI()
  {
    return new String("n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/businessfunctions_licensedbusinessfunction");
  }

  @Override
  protected String getTypeShortName()
  {
    return "businessfunctions_licensedbusinessfunction";
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
  {
    // Own fields are written before the superclass properties. A null field is omitted entirely
    // rather than written as null.
    if (m_activeLicenseCounts != null)
    {
      serializer.serializeValue("activeLicenseCounts", m_activeLicenseCounts);
    }
    if (m_clipart != null)
    {
      serializer.serializeValue("clipart", m_clipart);
    }
    if (m_description != null)
    {
      serializer.serializeValue("description", m_description);
    }
    if (m_name != null)
    {
      serializer.serializeValue("name", m_name);
    }
    if (m_suspendedLicenseCounts != null)
    {
      serializer.serializeValue("suspendedLicenseCounts", m_suspendedLicenseCounts);
    }
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException
  {
    // @type is written ahead of every property. It uses the dotted model name, not the short name
    // from getTypeShortName.
    serializer.serializeValue("@type", "n4.businessfunctions.LicensedBusinessFunction");
    serializeToNFON(serializer);
  }

}
