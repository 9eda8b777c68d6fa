/*
 * Models a persisted subscription record in an organization space under "nodepeer_subscription"
 * that holds only a package name. The name is set through a constructor, the setter or NFON
 * deserialization, and it is written out only when non-null. Unlike NodeJsSandbox, it has no
 * property defaults and no observation hooks. getCreateCommand wraps this object in a queueable
 * CREATE command but does not run it. Loading by ID uses the collection for the caller's current
 * organization context.
 */
package com.n4.framework.metacompany.nodepeer;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Subscription extends PersistableDataObject implements SupportsNFON {
  private static final long serialVersionUID = 201812041227121623L;
  
  @Override
  protected String getTypeShortName() {
    return "nodepeer_subscription";
  }
  
  public Subscription() {
    super();
  }
  
  /** Primary element constructor */
  public Subscription(String packageName) {
    // No explicit super call is made here, so Java runs the parent's no-argument constructor
    // first. A null name skips checkProperty and stays null.
    if (packageName != null) {
      m_packageName = checkProperty(PROPERTY_PACKAGENAME, m_packageName, packageName);
    }
  }
  
  /** Copy constructor */
  protected Subscription(Subscription original, int cloneMode) {
    super(original, cloneMode);
    // The immutable string is shared directly whatever the cloneMode is.
    m_packageName = original.m_packageName;
  }
  
  /** Clone instantiator method */
  @Override
  protected N4Object _createClone(int cloneMode) {
    return new Subscription(this, cloneMode);
  }
  
  /** NFON deserialization constructor */
  public Subscription(Map<String, Object> properties) {
    super(properties);
    // An empty map leaves the package name null. Otherwise the entry is removed from the caller's
    // map as it is read.
    if (properties.isEmpty()) {
      // properties have not been deserialized
      return;
    }
    Object o = properties.remove(PROPERTY_PACKAGENAME);
    if (o != null) {
      // A non-String value fails this cast with a ClassCastException.
      m_packageName = checkProperty(PROPERTY_PACKAGENAME, null, (String)o);
    }
  }
  
  @Override
  public boolean strictEquals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || !(o instanceof Subscription)) {
      return false;
    }
    return attributesEquals((Subscription)o, true);
  }
  

  protected boolean attributesEquals(Subscription other, boolean strict) {
    // A differing package name returns false before the parent's fields are compared.
    if (!CompareHelper.strictOrLooseEquals(m_packageName, other.m_packageName, strict)) {
      return false;
    }
    return super.attributesEquals(other, strict);
  }
  
  /**
    * Package name
    */
  public void setPackageName(String packageName) {
    // checkImmutable runs before any change, and the lambda is what actually stores the new value.
    checkImmutable();
    checkAndSetChangedValue(
        PROPERTY_PACKAGENAME, m_packageName, packageName, m_packageName -> this.m_packageName = m_packageName);
  }
 
  /**
    * Package name
    */
  public String getPackageName() {
    return m_packageName;
  }
  
  public QueueableCommand<Subscription, Void> getCreateCommand() {
    // Every call builds a fresh, empty argument map and a new command object targeting this
    // instance. It is handed back for the caller to queue and is not executed here.
    Map<String, Object> args = new HashMap<>();
    return new QueueableCommand<Subscription, Void>(
        this, "n4.metacompany.nodepeer.CreateSubscriptionCommand", PersistenceOperation.CREATE, "create", false, args);
  }
  @Override
  public PDORef<Subscription> getDOReference(boolean copyDisplayInfo) {
    // The reference comes back typed as PDORef, though it is built as a SubscriptionDORef.
    return _getDOReference(SubscriptionDORef.class, copyDisplayInfo);
  }
  public SubscriptionDORef getSubscriptionDOReference(boolean copyDisplayInfo) {
    return (SubscriptionDORef)_getDOReference(SubscriptionDORef.class, copyDisplayInfo);
  }
  
  @Override
  public N4URI getTargetURI() {
    // Built from this object's own space organization and ID.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "nodepeer_subscription", getID());
  }
  public static String getN4URI() {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/nodepeer_subscription";
  }
  
  public static Promise<Subscription, ?> loadByID(String id) {
    // The lookup runs in the collection for the current organization context, and the result
    // arrives through the returned Promise.
    return PersistableDataObject._loadByID(getN4URI(), id);
  }
  
  @Override
  protected void serializeToNFON(NFONSerializerAPI encoder) throws IOException {
    String packageName = m_packageName;
    // A null package name is left out of the output and reads back as null.
    if (packageName != null) {
      encoder.serializeValue(PROPERTY_PACKAGENAME, packageName);
    }
    super.serializeToNFON(encoder);
  }
  
  @Override
  public void toNFON(NFONSerializerAPI encoder) throws IOException {
    // The type tag is written before the package name and the parent's fields.
    encoder.serializeValue("@type", "n4.metacompany.nodepeer.Subscription");
    serializeToNFON(encoder);
  }
  
  protected static final String PROPERTY_PACKAGENAME = "packageName";
  
  /**
    * Package name
    */
  @NFON_READ
  private String m_packageName;
}
