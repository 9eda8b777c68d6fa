/*
 * Describes what a notification means: an optional description and a purpose that is seeded from
 * the platform default whenever it is not supplied. The no-arg constructor and an empty map both
 * run _setupPropertyDefaults, and a non-empty map without a purpose key fetches the same default.
 * Copies share both values, a String and an enum constant. Equality and NFON output handle the two
 * fields first and then defer to SimpleDataObject.
 */
package com.n4.framework.coreservices.notifications;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class NotificationMeaning extends SimpleDataObject implements SupportsNFON {
  private static final long serialVersionUID = 20170622175522579L;

  @NFON_READ
  private String m_description;

  protected static final String PROPERTY_DESCRIPTION = "description";

  @NFON_READ
  private NotificationPurpose m_purpose;

  protected static final String PROPERTY_PURPOSE = "purpose";

  private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

  static {
    s_platformDefaultValues.put("purpose", NotificationPurpose.ABC);
  }

  /**
   * Shared by both constructors that start from nothing, so the default purpose is looked up in
   * one place: _getPlatformDefaultAndUpdateState is asked for the PROPERTY_PURPOSE key and its
   * result is cast to NotificationPurpose.
   */
  private final void _setupPropertyDefaults() {
    this.m_purpose = (NotificationPurpose) _getPlatformDefaultAndUpdateState(PROPERTY_PURPOSE);
  }

  public NotificationMeaning() {
    _setupPropertyDefaults();
  }

  protected NotificationMeaning(NotificationMeaning object, int cloneDepth) {
    super(object, cloneDepth);
    m_description = object.m_description;
    m_purpose = object.m_purpose;
  }

  protected N4Object _createClone(int cloneDepth) {
    return new NotificationMeaning(this, cloneDepth);
  }

  @SuppressWarnings("unchecked")
  public NotificationMeaning(final Map<String, Object> jsonMap) {
    super(jsonMap);
    // An empty map counts as a fresh object, so defaults are applied exactly as in the no-arg
    // constructor.
    if (jsonMap.isEmpty()) {
      _setupPropertyDefaults();
      return;
    }

    Object descriptionRaw = jsonMap.remove(PROPERTY_DESCRIPTION);
    if (descriptionRaw != null) {
      m_description = checkProperty(PROPERTY_DESCRIPTION, (String) null, (String) descriptionRaw);
    }
    // Example: a map holding only description "x" loses that key and yields description "x" with
    // the default purpose from the else branch.
    Object purposeRaw = jsonMap.remove(PROPERTY_PURPOSE);
    if (purposeRaw != null) {
      m_purpose = checkProperty(PROPERTY_PURPOSE, (NotificationPurpose) null, (NotificationPurpose) purposeRaw);
    } else {
      m_purpose = (NotificationPurpose) _getPlatformDefaultAndUpdateState(PROPERTY_PURPOSE);
    }
  }

  public boolean strictEquals(Object compareObject) {
    if (this == compareObject) {
      return true;
    }

    if (compareObject == null || compareObject instanceof NotificationMeaning == false) {
      return false;
    }

    return attributesEquals((NotificationMeaning) compareObject, true);
  }

  public boolean looseEquals(Object compareObject) {
    if (this == compareObject) {
      return true;
    }

    if (compareObject == null || compareObject instanceof NotificationMeaning == false) {
      return false;
    }

    return attributesEquals((NotificationMeaning) compareObject, false);
  }

  protected boolean attributesEquals(NotificationMeaning object, final boolean strictEquals) {
    if (!CompareHelper.strictOrLooseEquals(this.m_description, object.m_description, strictEquals)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(this.m_purpose, object.m_purpose, strictEquals)) {
      return false;
    }
    return super.attributesEquals(object, strictEquals);
  }

  public void setDescription(String description) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DESCRIPTION, this.m_description, description, _description -> m_description = _description);
  }

  public String getDescription() {
    return this.m_description;
  }

  /**
   * Null is accepted here and is not replaced by the default, which only the constructors apply.
   */
  public void setPurpose(NotificationPurpose purpose) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PURPOSE, this.m_purpose, purpose, _purpose -> m_purpose = _purpose);
  }

  public NotificationPurpose getPurpose() {
    return this.m_purpose;
  }

  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    if (m_description != null) {
      serializer.serializeValue(PROPERTY_DESCRIPTION, m_description);
    }
    // A null purpose is left out, and the map constructor fills a missing purpose from the
    // platform default, so if this output is read back that way a null purpose comes back as the
    // default.
    if (m_purpose != null) {
      serializer.serializeValue(PROPERTY_PURPOSE, m_purpose);
    }
    super.serializeToNFON(serializer);
  }

  public void toNFON(NFONSerializerAPI serializer) throws IOException {
    serializer.serializeValue("@type", "n4.coreservices.notifications.NotificationMeaning");
    this.serializeToNFON(serializer);
  }
}
