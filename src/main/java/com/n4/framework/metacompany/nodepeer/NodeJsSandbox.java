/*
 * Models a persisted Node.js sandbox record stored in an organization space under
 * "nodepeer_sandbox", holding a list of job strings, a Locator, a Processor named pkg and a target
 * URI string. The jobs field is final and has no setter, so callers change it through the list
 * that getJobs returns; every constructor assigns it, using an empty list when no jobs are given.
 * The other three fields each have a setter that checks immutability and records the change.
 * Serialization always writes jobs, writes the other fields only when they are non-null, and then
 * hands over to the parent. Equality, observation and cloning cover the same fields.
 */
package com.n4.framework.metacompany.nodepeer;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.nodepeer.reflection.Processor;
import com.n4.framework.dataexchange.remote.Locator;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class NodeJsSandbox extends PersistableDataObject implements SupportsNFON {
  private static final long serialVersionUID = 201706221755237793L;
  
  /**
   * There are no property defaults to set; the constructors call it anyway.
   */
  private final void _setupPropertyDefaults() {
  }
  @Override
  protected String getTypeShortName() {
    return "nodepeer_sandbox";
  }
  
  public NodeJsSandbox() {
    super();
    _setupPropertyDefaults();
    // m_jobs is final, so each constructor must assign it exactly once.
    m_jobs = new DataList<String>();
  }
  
  /** Primary element constructor */
  public NodeJsSandbox(DataList<String> jobs, Locator locator, Processor pkg, String targetUri) {
    // No explicit super call is made here, so Java runs the parent's no-argument constructor
    // first.
    _setupPropertyDefaults();
    m_jobs = new DataList<String>();
    if (jobs != null) {
      // The elements are pushed into a new list, so the caller's list object is never kept as this
      // object's field.
      m_jobs.pushAll(jobs);
    }
    if (locator != null) {
      m_locator = checkProperty(PROPERTY_LOCATOR, m_locator, locator);
    }
    if (pkg != null) {
      m_pkg = checkProperty(PROPERTY_PKG, m_pkg, pkg);
    }
    if (targetUri != null) {
      m_targetUri = checkProperty(PROPERTY_TARGETURI, m_targetUri, targetUri);
    }
  }
  
  /** Constructor without jobs */
  public NodeJsSandbox(Locator locator, Processor pkg, String targetUri) {
    // This works like the primary constructor, with jobs always starting empty.
    _setupPropertyDefaults();
    m_jobs = new DataList<String>();
    if (locator != null) {
      m_locator = checkProperty(PROPERTY_LOCATOR, m_locator, locator);
    }
    if (pkg != null) {
      m_pkg = checkProperty(PROPERTY_PKG, m_pkg, pkg);
    }
    if (targetUri != null) {
      m_targetUri = checkProperty(PROPERTY_TARGETURI, m_targetUri, targetUri);
    }
  }
  
  /** Copy constructor */
  protected NodeJsSandbox(NodeJsSandbox original, int cloneMode) {
    super(original, cloneMode);
    // Jobs, locator and pkg are passed through cloneCopy with the given cloneMode. The immutable
    // target URI string is shared directly.
    m_jobs = checkProperty(PROPERTY_JOBS, null, N4Object.cloneCopy(original.m_jobs, cloneMode));
    m_locator = checkProperty(PROPERTY_LOCATOR, null, N4Object.cloneCopy(original.m_locator, cloneMode));
    m_pkg = checkProperty(PROPERTY_PKG, null, N4Object.cloneCopy(original.m_pkg, cloneMode));
    m_targetUri = original.m_targetUri;
  }
  
  /** Clone instantiator method */
  @Override
  protected N4Object _createClone(int cloneMode) {
    return new NodeJsSandbox(this, cloneMode);
  }
  
  /** NFON deserialization constructor */
  public NodeJsSandbox(Map<String, Object> properties) {
    super(properties);
    // An empty map leaves locator, pkg and target URI null and jobs as an empty list.
    if (properties.isEmpty()) {
      // properties have not been deserialized
      _setupPropertyDefaults();
      m_jobs = new DataList<String>();
      return;
    }
    Object o = properties.remove(PROPERTY_JOBS);
    // A missing jobs entry gives an empty list instead of null. Each entry that is read is removed
    // from the caller's map.
    m_jobs = (o != null) ? checkProperty(PROPERTY_JOBS, null, (DataList<String>)o) : new DataList<String>();
    o = properties.remove(PROPERTY_LOCATOR);
    if (o != null) {
      m_locator = checkProperty(PROPERTY_LOCATOR, null, (Locator)o);
    }
    o = properties.remove(PROPERTY_PKG);
    if (o != null) {
      m_pkg = checkProperty(PROPERTY_PKG, null, (Processor)o);
    }
    o = properties.remove(PROPERTY_TARGETURI);
    if (o != null) {
      // A value of the wrong type for any of these casts throws a ClassCastException.
      m_targetUri = checkProperty(PROPERTY_TARGETURI, null, (String)o);
    }
  }
  
  @Override
  public boolean strictEquals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || !(o instanceof NodeJsSandbox)) {
      return false;
    }
    // true selects strict comparison for every field.
    return attributesEquals((NodeJsSandbox)o, true);
  }
  

  protected boolean attributesEquals(NodeJsSandbox other, boolean strict) {
    // The fields are compared in the order jobs, locator, pkg, targetUri; the first mismatch
    // returns false before the parent is consulted.
    if (!CompareHelper.strictOrLooseEquals(m_jobs, other.m_jobs, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_locator, other.m_locator, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_pkg, other.m_pkg, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_targetUri, other.m_targetUri, strict)) {
      return false;
    }
    return super.attributesEquals(other, strict);
  }
  
  /**
    * Jobs
    */
  public DataList<String> getJobs() {
    // Returns the live list, not a copy, so edits made through it change this object directly.
    return m_jobs;
  }
 
  /**
    * Locator
    */
  public void setLocator(Locator locator) {
    // Each setter follows the same pattern: checkImmutable first, then checkAndSetChangedValue
    // with the old value and a lambda that stores the new one.
    checkImmutable();
    checkAndSetChangedValue(
        PROPERTY_LOCATOR, m_locator, locator, m_locator -> this.m_locator = m_locator);
  }
 
  /**
    * Locator
    */
  public Locator getLocator() {
    return m_locator;
  }
 
  /**
    * Package
    */
  public void setPkg(Processor pkg) {
    checkImmutable();
    checkAndSetChangedValue(
        PROPERTY_PKG, m_pkg, pkg, m_pkg -> this.m_pkg = m_pkg);
  }
 
  /**
    * Package
    */
  public Processor getPkg() {
    return m_pkg;
  }
 
  /**
    * Target URI
    */
  public void setTargetUri(String targetUri) {
    checkImmutable();
    checkAndSetChangedValue(
        PROPERTY_TARGETURI, m_targetUri, targetUri, m_targetUri -> this.m_targetUri = m_targetUri);
  }
 
  /**
    * Target URI
    */
  public String getTargetUri() {
    return m_targetUri;
  }
  
  @Override
  protected void observingChanged(boolean active) {
    // The jobs list, locator and pkg are included here; the target URI string is not.
    checkForObserving(active, PROPERTY_JOBS, m_jobs);
    checkForObserving(active, PROPERTY_LOCATOR, m_locator);
    checkForObserving(active, PROPERTY_PKG, m_pkg);
    super.observingChanged(active);
  }
  @Override
  public PDORef<NodeJsSandbox> getDOReference(boolean copyDisplayInfo) {
    // The reference comes back typed as PDORef, though it is built as a NodeJsSandboxDORef.
    return _getDOReference(NodeJsSandboxDORef.class, copyDisplayInfo);
  }
  public NodeJsSandboxDORef getNodeJsSandboxDOReference(boolean copyDisplayInfo) {
    // This is the same call as getDOReference, with the result cast to the concrete reference
    // type.
    return (NodeJsSandboxDORef)_getDOReference(NodeJsSandboxDORef.class, copyDisplayInfo);
  }
  
  @Override
  public N4URI getTargetURI() {
    // Built from this object's own space organization and ID.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "nodepeer_sandbox", getID());
  }
  public static String getN4URI() {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/nodepeer_sandbox";
  }
  
  public static Promise<NodeJsSandbox, ?> loadByID(String id) {
    // The lookup runs in the collection for the current organization context, so one ID can
    // resolve differently under another context.
    return PersistableDataObject._loadByID(getN4URI(), id);
  }
  
  @Override
  protected void serializeToNFON(NFONSerializerAPI encoder) throws IOException {
    // Jobs are written even when the list is empty, while the optional fields are skipped when
    // null. The parent's fields come last.
    encoder.serializeValue(PROPERTY_JOBS, m_jobs);
    Locator locator = m_locator;
    if (locator != null) {
      encoder.serializeValue(PROPERTY_LOCATOR, locator);
    }
    Processor pkg = m_pkg;
    if (pkg != null) {
      encoder.serializeValue(PROPERTY_PKG, pkg);
    }
    String targetUri = m_targetUri;
    if (targetUri != null) {
      encoder.serializeValue(PROPERTY_TARGETURI, targetUri);
    }
    super.serializeToNFON(encoder);
  }
  
  @Override
  public void toNFON(NFONSerializerAPI encoder) throws IOException {
    // The type tag is written first, before every property.
    encoder.serializeValue("@type", "n4.metacompany.nodepeer.NodeJsSandbox");
    serializeToNFON(encoder);
  }
  
  protected static final String PROPERTY_JOBS = "jobs";
  
  /**
    * Jobs
    */
  @NFON_READ
  private final DataList<String> m_jobs;
  
  protected static final String PROPERTY_LOCATOR = "locator";
  
  /**
    * Locator
    */
  @NFON_READ
  private Locator m_locator;
  
  protected static final String PROPERTY_PKG = "pkg";
  
  /**
    * Package
    */
  @NFON_READ
  private Processor m_pkg;
  
  protected static final String PROPERTY_TARGETURI = "targetUri";
  
  /**
    * Target URI
    */
  @NFON_READ
  private String m_targetUri;
}
