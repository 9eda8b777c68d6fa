/*
 * Models one activity-log entry by adding a group, application, contact, user and money value to
 * the fields inherited from ActivityLike. An instance is built empty, from an NFON map that loses
 * each key as it is read, or as a clone. Setters pass through an immutability check and
 * checkAndSetChangedValue. Serialization writes each non-null field under the same property keys
 * the map constructor reads, then hands over to the parent. The static getN4URI and loadByID
 * address activities in the organization of the current environment context.
 */
package com.n4.framework.metacompany.activitylog;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.Representation;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class Activity extends ActivityLike implements SupportsNFON {

  private static final long serialVersionUID = 201706221755228613L;

  protected static final String PROPERTY_ACTIVITYGROUP = "activityGroup";

  protected static final String PROPERTY_APPLICATION = "application";

  protected static final String PROPERTY_CONTACT = "contact";

  protected static final String PROPERTY_USER = "user";

  protected static final String PROPERTY_VALUE = "value";

  @NFON_READ
  private ActivityGroup m_activityGroup;

  @NFON_READ
  private PDORef<? extends PersistableDataObject> m_application;

  @NFON_READ
  private PDORef<IndividualContact> m_contact;

  @NFON_READ
  private PDORef<? extends Representation> m_user;

  @NFON_READ
  private Money m_value;

  /**
   * Defaults keyed by inherited property names. The "when" entry holds a Supplier, so each get()
   * builds a new DateTime instead of reusing one instance created at class load.
   */
  private static final Map<String,Object> s_platformDefaultValues = new HashMap<>();
  static {
    s_platformDefaultValues.put("actionType",ActionType.OTHER);
    s_platformDefaultValues.put("importance",ActivityImportance.ADDITIONAL);
    s_platformDefaultValues.put("priority",ActivityPriority.MEDIUM);
    s_platformDefaultValues.put("relevance",0L);
    s_platformDefaultValues.put("when",new Supplier<DateTime>() {
      @Override
      public DateTime get() {
        return new DateTime();
      }
    });
  }

  public Activity() {
  }

  /**
   * Clone constructor used by _createClone. Only the group goes through cloneCopy at copyDepth;
   * the application, contact, user and value references are assigned directly, so the clone and
   * its source hold the same instances of those four.
   */
  protected Activity(Activity theCloneSource, int copyDepth) {
    super(theCloneSource,copyDepth);
    m_activityGroup = checkProperty(PROPERTY_ACTIVITYGROUP,null,cloneCopy(theCloneSource.m_activityGroup,copyDepth));
    m_application = theCloneSource.m_application;
    m_contact = theCloneSource.m_contact;
    m_user = theCloneSource.m_user;
    m_value = theCloneSource.m_value;
  }

  @Override
  protected N4Object _createClone(int copyDepth) {
    return new Activity(this, copyDepth);
  }

  /**
   * Reads this class's properties after the parent constructor has run, removing each key it reads
   * from the map. An empty map leaves all five fields null. The PDORef casts are unchecked, so
   * only the raw PDORef class is verified, and a value of any other class throws
   * ClassCastException.
   */
  public Activity(Map<String,Object> nfon) {
    super(nfon);
    if (nfon.isEmpty()) {
      return;
    }
    Object activityGroupObj = nfon.remove(PROPERTY_ACTIVITYGROUP);
    if (activityGroupObj!=null) {
      m_activityGroup = checkProperty(PROPERTY_ACTIVITYGROUP,null,(ActivityGroup)activityGroupObj);
    }
    Object applicationObj = nfon.remove(PROPERTY_APPLICATION);
    if (applicationObj!=null) {
      m_application = checkProperty(PROPERTY_APPLICATION,null,(PDORef<? extends PersistableDataObject>)applicationObj);
    }
    Object contactObj = nfon.remove(PROPERTY_CONTACT);
    if (contactObj!=null) {
      m_contact = checkProperty(PROPERTY_CONTACT,null,(PDORef<IndividualContact>)contactObj);
    }
    Object userObj = nfon.remove(PROPERTY_USER);
    if (userObj!=null) {
      m_user = checkProperty(PROPERTY_USER,null,(PDORef<? extends Representation>)userObj);
    }
    Object valueObj = nfon.remove(PROPERTY_VALUE);
    if (valueObj!=null) {
      m_value = checkProperty(PROPERTY_VALUE,null,(Money)valueObj);
    }
  }

  @Override
  public boolean strictEquals(Object obj) {
    if (this==obj) {
      return true;
    }
    if (obj==null || !(obj instanceof Activity)) {
      return false;
    }
    return attributesEquals((Activity)obj,true);
  }

  /**
   * Compares the five own fields first and stops at the first difference, then defers to
   * ActivityLike for the inherited ones. strictNumberCompare is passed unchanged to every
   * comparison, including the one on the Money value.
   */
  protected boolean attributesEquals(Activity other, boolean strictNumberCompare) {
    if (!CompareHelper.strictOrLooseEquals(m_activityGroup,other.m_activityGroup,strictNumberCompare)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_application,other.m_application,strictNumberCompare)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_contact,other.m_contact,strictNumberCompare)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_user,other.m_user,strictNumberCompare)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_value,other.m_value,strictNumberCompare)) {
      return false;
    }
    return super.attributesEquals(other,strictNumberCompare);
  }

  /**
   * Each setter below calls checkImmutable first. The field is written only inside the lambda
   * given to checkAndSetChangedValue, so assigning the field directly would skip whatever that
   * call does when the value changes.
   */
  public void setActivityGroup(ActivityGroup activityGroup) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ACTIVITYGROUP,m_activityGroup,activityGroup,(theAlias1)-> {
      m_activityGroup = theAlias1;
    });

  }

  public ActivityGroup getActivityGroup() {
    return m_activityGroup;
  }

  public void setApplication(PDORef<? extends PersistableDataObject> application) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_APPLICATION,m_application,application,(theAlias2)-> {
      m_application = theAlias2;
    });

  }

  public PDORef<? extends PersistableDataObject> getApplication() {
    return m_application;
  }

  public void setContact(PDORef<IndividualContact> contact) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_CONTACT,m_contact,contact,(theAlias3)-> {
      m_contact = theAlias3;
    });

  }

  public PDORef<IndividualContact> getContact() {
    return m_contact;
  }

  public void setUser(PDORef<? extends Representation> user) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_USER,m_user,user,(theAlias4)-> {
      m_user = theAlias4;
    });

  }

  public PDORef<? extends Representation> getUser() {
    return m_user;
  }

  public void setValue(Money value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_VALUE,m_value,value,(theAlias5)-> {
      m_value = theAlias5;
    });

  }

  public Money getValue() {
    return m_value;
  }

  /**
   * Of the five own fields, only the group is passed to checkForObserving. The parent is called
   * afterwards to handle the inherited fields.
   */
  @Override
  protected void observingChanged(boolean isObserving) {
    checkForObserving(isObserving,PROPERTY_ACTIVITYGROUP,m_activityGroup);
    super.observingChanged(isObserving);
  }

  /**
   * Display info and display object are produced by named JSON transformations of this activity,
   * not assembled field by field here.
   */
  @Override
  protected DisplayInfo _createDisplayInfo() {
    return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.activitylog.Activity##DisplayInfo",this,true,null);
  }

  @Override
  public DisplayObject _createDisplayObject() {
    return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.activitylog.Activity##DisplayObject",this,true,null);
  }

  @Override
  public PDORef<Activity> getDOReference(boolean copyDisplayInfo) {
    return _getDOReference(ActivityDORef.class,copyDisplayInfo);
  }

  /**
   * Returns the same ActivityDORef as getDOReference, but typed, so callers reach the like and
   * comment commands without a cast.
   */
  public ActivityDORef getActivityDOReference(boolean copyDisplayInfo) {
    return (ActivityDORef)_getDOReference(ActivityDORef.class,copyDisplayInfo);
  }

  @Override
  public N4URI getTargetURI() {
    // Uses getSpaceOrg, whereas getN4URI uses the current environment's organization, so the two
    // can name different organizations.
    return new N4URI(SpaceType.ORGANIZATION,getSpaceOrg(),"activities_activity",getID());
  }

  public static String getN4URI() {
    return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/activities_activity";
  }

  public static Promise<Activity,?> loadByID(String id) {
    return PersistableDataObject._loadByID(getN4URI(),id);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
    if (m_activityGroup!=null) {
      serializer.serializeValue(PROPERTY_ACTIVITYGROUP,m_activityGroup);
    }
    if (m_application!=null) {
      serializer.serializeValue(PROPERTY_APPLICATION,m_application);
    }
    if (m_contact!=null) {
      serializer.serializeValue(PROPERTY_CONTACT,m_contact);
    }
    if (m_user!=null) {
      serializer.serializeValue(PROPERTY_USER,m_user);
    }
    if (m_value!=null) {
      serializer.serializeValue(PROPERTY_VALUE,m_value);
    }
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException {
    // The type tag is written before any property.
    serializer.serializeValue("@type","n4.metacompany.activitylog.Activity");
    serializeToNFON(serializer);
  }

  @Override
  protected String getTypeShortName() {
    return "activities_activity";
  }

}
