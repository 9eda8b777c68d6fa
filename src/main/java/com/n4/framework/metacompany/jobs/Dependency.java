package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.common.PendingChangeStatus;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A job dependency that points at another persistable object through ref and has a START or
 * COMPLETION type. It serializes to NFON and supports strict and loose comparison.
 */
public class Dependency extends IdentifiableDataObject implements SupportsNFON
{
  /**
   * Property name "collectKPIs"
   */
	protected static final String PROPERTY_COLLECTKPIS = "collectKPIs";
	/**
	 * Property name "ref"
	 */
  protected static final String PROPERTY_REF = "ref";
	/**
	 * Property name "requestedCompletionDate"
	 */
  protected static final String PROPERTY_REQUESTEDCOMPLETIONDATE = "requestedCompletionDate";
  /**
   * Property name "requestedCompletionDateStatus"
   */
  protected static final String PROPERTY_REQUESTEDCOMPLETIONDATESTATUS = "requestedCompletionDateStatus";
  /**
   * Property name "type"
   */
  protected static final String PROPERTY_TYPE = "type";

  /**
   * Shared by all instances. Only collectKPIs and type have platform defaults, false and START.
   * ref, requestedCompletionDate and its status have none and start as null.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

  static
  {
    s_platformDefaultValues.put(PROPERTY_COLLECTKPIS, Boolean.FALSE);
    s_platformDefaultValues.put(PROPERTY_TYPE, DependencyType.START);
  }

  /**
   * Every constructor except the clone constructor sets these defaults. collectKPIs and type are
   * therefore non-null after construction unless a null is stored later.
   */
  private void _setupPropertyDefaults()
  {
    m_collectKPIs = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_COLLECTKPIS);
    m_type = (DependencyType)_getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
  }

  /**
   * The serial version Id.
   */
  private static final long serialVersionUID = 20181025110848766L;

  @NFON_READ
  private Boolean m_collectKPIs;

  @NFON_READ
  private PDORef<? extends PersistableDataObject> m_ref;

  @NFON_READ
  private DateTime m_requestedCompletionDate;

  @NFON_READ
  private PendingChangeStatus m_requestedCompletionDateStatus;

  @NFON_READ
  private DependencyType m_type;

  /**
   * Dependency constructor.
   */
  public Dependency()
  {
    super();
    _setupPropertyDefaults();
  }

  /**
   * Dependency constructor.
   *
   * @param collectKPIs
   *          parameter for collectKPIs attribute
   * @param ref
   *          parameter for ref attribute
   * @param type
   *          parameter for type attribute
   */
  public Dependency(Boolean collectKPIs, PDORef<? extends PersistableDataObject> ref, DependencyType type)
  {
    super();
    _setupPropertyDefaults();
    // A null argument keeps the platform default instead of clearing it. The default is passed to
    // checkProperty as the old value.
    if(collectKPIs != null)
      m_collectKPIs = checkProperty(PROPERTY_COLLECTKPIS, m_collectKPIs, collectKPIs);
    if(ref != null)
      m_ref = checkProperty(PROPERTY_REF, m_ref, ref);
    if(type != null)
      m_type = checkProperty(PROPERTY_TYPE, m_type, type);
  }

  /**
   * Dependency constructor.
   *
   * @param ref
   *          parameter for ref attribute
   */
  public Dependency(PDORef<? extends PersistableDataObject> ref)
  {
    super();
    _setupPropertyDefaults();
    if(ref != null)
      m_ref = checkProperty(PROPERTY_REF, m_ref, ref);
  }

  /**
   * Called by {@link #_createClone(int)}.
   *
   * @param dependency
   *          original object
   * @param mode
   *          clone mode
   */
  protected Dependency(Dependency dependency, final int mode)
  {
    // Field values are taken from the original, not reset to defaults. Only
    // requestedCompletionDate goes through cloneCopy with the clone mode; the others are assigned
    // as they are.
    super(dependency, mode);
    m_collectKPIs = dependency.m_collectKPIs;
    m_ref = dependency.m_ref;
    m_requestedCompletionDate = checkProperty(PROPERTY_REQUESTEDCOMPLETIONDATE, null, N4Object.cloneCopy(dependency.m_requestedCompletionDate, mode));
    m_requestedCompletionDateStatus = dependency.m_requestedCompletionDateStatus;
    m_type = dependency.m_type;
  }

  @Override
  @SuppressWarnings("rawtypes")
  protected N4Object _createClone(final int mode)
  {
    return new Dependency(this, mode);
  }

  /**
   * Constructs a Dependency from a PropertyMap. All properties supported by the base class are also supported here.
   *
   *
   * @param p
   *          the PropertyMap containing the property-values to initialize the object with.
   */
  @SuppressWarnings("unchecked")
  public Dependency(final Map<String, Object> p)
  {
    super(p);

    // An empty map gets only the platform defaults; super(p) has already run.
    if(p.isEmpty())
    {
      _setupPropertyDefaults();
      return;
    }
    // Each property found is removed from p, so the caller's map is changed. A missing collectKPIs
    // or type falls back to its platform default, while a missing ref, date or status stays null.
    Object v;

    // unpack properties from PropertyMap

    if(((v = p.remove(PROPERTY_COLLECTKPIS)) != null))
      m_collectKPIs = checkProperty(PROPERTY_COLLECTKPIS, null, (Boolean)v);
    else
      m_collectKPIs = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_COLLECTKPIS);

    if(((v = p.remove(PROPERTY_REF)) != null))
      m_ref = checkProperty(PROPERTY_REF, null, (PDORef<? extends PersistableDataObject>)v);

    if(((v = p.remove(PROPERTY_REQUESTEDCOMPLETIONDATE)) != null))
      m_requestedCompletionDate = checkProperty(PROPERTY_REQUESTEDCOMPLETIONDATE, null, (DateTime)v);

    if(((v = p.remove(PROPERTY_REQUESTEDCOMPLETIONDATESTATUS)) != null))
      m_requestedCompletionDateStatus = checkProperty(PROPERTY_REQUESTEDCOMPLETIONDATESTATUS, null,
          (PendingChangeStatus)v);

    if(((v = p.remove(PROPERTY_TYPE)) != null))
      m_type = checkProperty(PROPERTY_TYPE, null, (DependencyType)v);
    else
      m_type = (DependencyType)_getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
  }

  /**
   * Identity short-circuits. Any non-Dependency, including null, is unequal; otherwise all
   * attributes are compared strictly.
   */
  @Override
  public boolean strictEquals(final Object obj)
  {
    if(this == obj)
    {
      return true;
    }
    if(obj == null || !(obj instanceof Dependency))
    {
      return false;
    }
    return attributesEquals((Dependency)obj, true);
  }

  /**
   * Own fields are compared first, then the base class's. The strict flag is passed to every
   * comparison, so one call applies either strict or loose rules throughout.
   */
  protected boolean attributesEquals(final Dependency obj, final boolean strict)
  {
    if(!CompareHelper.strictOrLooseEquals(m_collectKPIs, obj.m_collectKPIs, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_ref, obj.m_ref, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_requestedCompletionDate, obj.m_requestedCompletionDate, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_requestedCompletionDateStatus, obj.m_requestedCompletionDateStatus, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_type, obj.m_type, strict))
    {
      return false;
    }

    return super.attributesEquals(obj, strict);
  }

  /**
   * Sets the value of attribute "collectKPIs" to the given value.
   *
   * @param collectKPIs
   *          the new value to set
   */
  public void setCollectKPIs(final Boolean collectKPIs)
  {
    // The immutability check runs before the change is applied. checkAndSetChangedValue gets the
    // old value and stores the new one only through the lambda.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_COLLECTKPIS, m_collectKPIs, collectKPIs,
        m_value -> this.m_collectKPIs = m_value);
  }

  /**
   * Returns the value of attribute "collectKPIs".
   *
   * @return the value of "collectKPIs".
   */
  public Boolean getCollectKPIs()
  {
    return m_collectKPIs;
  }

  /**
   * Sets the value of attribute "ref" to the given value.
   *
   * @param ref
   *          the new value to set
   */
  public void setRef(final PDORef<? extends PersistableDataObject> ref)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_REF, m_ref, ref,
        m_value -> this.m_ref = m_value);
  }

  /**
   * Returns the value of attribute "ref".
   *
   * @return the value of "ref".
   */
  public PDORef<? extends PersistableDataObject> getRef()
  {
    return m_ref;
  }

  /**
   * Sets the value of attribute "requestedCompletionDate" to the given value.
   *
   * @param requestedCompletionDate
   *          the new value to set
   */
  public void setRequestedCompletionDate(final DateTime requestedCompletionDate)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_REQUESTEDCOMPLETIONDATE, m_requestedCompletionDate, requestedCompletionDate, m_value -> this.m_requestedCompletionDate = m_value);
  }

  /**
   * Returns the value of attribute "requestedCompletionDate".
   *
   * @return the value of "requestedCompletionDate".
   */
  public DateTime getRequestedCompletionDate()
  {
    return m_requestedCompletionDate;
  }

  /**
   * Returns the value of attribute "requestedCompletionDateStatus".
   *
   * @return the value of "requestedCompletionDateStatus".
   */
  public PendingChangeStatus getRequestedCompletionDateStatus()
  {
    // This status has no setter. It is set only from the property map or when cloning.
    return m_requestedCompletionDateStatus;
  }

  /**
   * Sets the value of attribute "type" to the given value.
   *
   * @param type
   *          the new value to set
   */
  public void setType(final DependencyType type)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TYPE, m_type, type,
        m_value -> this.m_type = m_value);
  }

  /**
   * Returns the value of attribute "type".
   *
   * @return the value of "type".
   */
  public DependencyType getType()
  {
    return m_type;
  }

  @Override
  protected void observingChanged(final boolean observing)
  {
    // Only requestedCompletionDate is passed to checkForObserving; the other properties are not.
    checkForObserving(observing, PROPERTY_REQUESTEDCOMPLETIONDATE, m_requestedCompletionDate);
    super.observingChanged(observing);
  }

  @Override
  public IDORef<? extends PersistableDataObject, Dependency> getDOReference(boolean reduced)
  {
    return _getDOReference(DependencyDORef.class, reduced);
  }

  public DependencyDORef getDependencyDOReference(boolean reduced)
  {
    // Same reference as getDOReference, returned with the concrete DependencyDORef type.
    return (DependencyDORef)_getDOReference(DependencyDORef.class, reduced);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI d) throws IOException
  {
    // Null properties are skipped and so are absent from the output. Own properties are written
    // before the base class's.
    if(m_collectKPIs != null) d.serializeValue(PROPERTY_COLLECTKPIS, m_collectKPIs);
    if(m_ref != null) d.serializeValue(PROPERTY_REF, m_ref);
    if(m_requestedCompletionDate != null) d.serializeValue(PROPERTY_REQUESTEDCOMPLETIONDATE, m_requestedCompletionDate);
    if(m_requestedCompletionDateStatus != null) d.serializeValue(PROPERTY_REQUESTEDCOMPLETIONDATESTATUS, m_requestedCompletionDateStatus);
    if(m_type != null) d.serializeValue(PROPERTY_TYPE, m_type);

    super.serializeToNFON(d);
  }

  @Override
  public void toNFON(NFONSerializerAPI d) throws IOException
  {
    // The type tag is written before any property.
    d.serializeValue("@type", "n4.metacompany.jobs.Dependency");
    serializeToNFON(d);
  }

  @Override
  protected String getTypeShortName()
  {
    return "jobs_dependency";
  }

}
