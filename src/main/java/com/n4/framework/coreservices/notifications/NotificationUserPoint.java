/*
 * Persistable per-user record holding a device identifier and a TTL index value, both nullable. It
 * builds user-space URIs from the type short name notifications_notificationuserpoint and hands
 * out references typed as NotificationUserPointDORef. Its two fields are compared and written to
 * NFON before the superclass fields, and only strict equality is defined in this class.
 */
package com.n4.framework.coreservices.notifications;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class NotificationUserPoint extends PersistableDataObject implements SupportsNFON {
  private static final long serialVersionUID = 20171130174340871L;

  @NFON_READ
  private String m_deviceIdentifier;

  protected static final String PROPERTY_DEVICEIDENTIFIER = "deviceIdentifier";

  @NFON_READ
  private Long m_ttlIndexValue;

  protected static final String PROPERTY_TTLINDEXVALUE = "ttlIndexValue";

  public NotificationUserPoint() {
  }

  /**
   * The current field, still null at this point, is passed as the old value to checkProperty; a
   * null identifier skips the check and leaves the field unset.
   */
  public NotificationUserPoint(String deviceIdentifier) {
    if (deviceIdentifier != null) {
      m_deviceIdentifier = checkProperty(PROPERTY_DEVICEIDENTIFIER, this.m_deviceIdentifier, deviceIdentifier);
    }

  }

  protected NotificationUserPoint(NotificationUserPoint object, int cloneDepth) {
    super(object, cloneDepth);
    m_deviceIdentifier = object.m_deviceIdentifier;
    m_ttlIndexValue = object.m_ttlIndexValue;
  }

  protected N4Object _createClone(int cloneDepth) {
    return new NotificationUserPoint(this, cloneDepth);
  }

  /**
   * Keys are removed from jsonMap as they are read. Raw values must already be a String and a
   * Long; a number held as Integer, for instance, fails the Long cast with ClassCastException.
   */
  @SuppressWarnings("unchecked")
  public NotificationUserPoint(final Map<String, Object> jsonMap) {
    super(jsonMap);
    if (jsonMap.isEmpty()) {
      return;
    }

    Object deviceIdentifierRaw = jsonMap.remove(PROPERTY_DEVICEIDENTIFIER);
    if (deviceIdentifierRaw != null) {
      m_deviceIdentifier = checkProperty(PROPERTY_DEVICEIDENTIFIER, (String) null, (String) deviceIdentifierRaw);
    }
    Object ttlIndexValueRaw = jsonMap.remove(PROPERTY_TTLINDEXVALUE);
    if (ttlIndexValueRaw != null) {
      m_ttlIndexValue = checkProperty(PROPERTY_TTLINDEXVALUE, (Long) null, (Long) ttlIndexValueRaw);
    }
  }

  public boolean strictEquals(Object compareObject) {
    if (this == compareObject) {
      return true;
    }

    if (compareObject == null || compareObject instanceof NotificationUserPoint == false) {
      return false;
    }

    return attributesEquals((NotificationUserPoint) compareObject, true);
  }

  /**
   * Device identifier, then TTL value, then superclass attributes; the first mismatch returns
   * false.
   */
  protected boolean attributesEquals(NotificationUserPoint object, final boolean strictEquals) {
    if (!CompareHelper.strictOrLooseEquals(this.m_deviceIdentifier, object.m_deviceIdentifier, strictEquals)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(this.m_ttlIndexValue, object.m_ttlIndexValue, strictEquals)) {
      return false;
    }
    return super.attributesEquals(object, strictEquals);
  }

  public void setDeviceIdentifier(String deviceIdentifier) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DEVICEIDENTIFIER, this.m_deviceIdentifier, deviceIdentifier, _deviceIdentifier -> m_deviceIdentifier = _deviceIdentifier);
  }

  public String getDeviceIdentifier() {
    return this.m_deviceIdentifier;
  }

  public void setTtlIndexValue(Long ttlIndexValue) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TTLINDEXVALUE, this.m_ttlIndexValue, ttlIndexValue, _ttlIndexValue -> m_ttlIndexValue = _ttlIndexValue);
  }

  public Long getTtlIndexValue() {
    return this.m_ttlIndexValue;
  }

  /**
   * Both this and the next method call _getDOReference with NotificationUserPointDORef.class; the
   * second only casts the result to that subclass.
   */
  public PDORef<NotificationUserPoint> getDOReference(boolean copyDisplayInfo) {
    return _getDOReference(NotificationUserPointDORef.class, copyDisplayInfo);
  }

  public NotificationUserPointDORef getNotificationUserPointDOReference(boolean copyDisplayInfo) {
    return (NotificationUserPointDORef) _getDOReference(NotificationUserPointDORef.class, copyDisplayInfo);
  }

  public N4URI getTargetURI() {
    // The URI is built from the USER space, the owning space user, the type short name and this
    // object's ID.
    return new N4URI(SpaceType.USER, getSpaceUser(), "notifications_notificationuserpoint", getID());
  }

  public static String getN4URI() {
    return "n4://user:" + N4Environment.getCurrentUserContext() + "/notifications_notificationuserpoint";
  }

  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    if (m_deviceIdentifier != null) {
      serializer.serializeValue(PROPERTY_DEVICEIDENTIFIER, m_deviceIdentifier);
    }
    if (m_ttlIndexValue != null) {
      serializer.serializeValue(PROPERTY_TTLINDEXVALUE, m_ttlIndexValue);
    }
    super.serializeToNFON(serializer);
  }

  public void toNFON(NFONSerializerAPI serializer) throws IOException {
    serializer.serializeValue("@type", "n4.coreservices.notifications.NotificationUserPoint");
    this.serializeToNFON(serializer);
  }

  /**
   * This literal is also written out in getTargetURI and getN4URI, so all three must change
   * together.
   */
  protected String getTypeShortName() {
    return "notifications_notificationuserpoint";
  }

}
