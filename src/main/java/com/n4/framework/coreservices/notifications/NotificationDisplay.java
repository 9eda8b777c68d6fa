/*
 * Holds how a notification is shown: an optional display object and an optional template string.
 * Fields are set through change-tracking setters or taken out of a parsed map. Copies deep-clone
 * the display object to the requested depth but share the template. Equality, observation and NFON
 * output handle these fields first, then defer to SimpleDataObject.
 */
package com.n4.framework.coreservices.notifications;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class NotificationDisplay extends SimpleDataObject implements SupportsNFON {
  private static final long serialVersionUID = 20170622175522577L;

  @NFON_READ
  private DisplayObject m_displayObject;

  protected static final String PROPERTY_DISPLAYOBJECT = "displayObject";

  @NFON_READ
  private String m_template;

  protected static final String PROPERTY_TEMPLATE = "template";

  public NotificationDisplay() {
  }

  protected NotificationDisplay(NotificationDisplay object, int cloneDepth) {
    super(object, cloneDepth);
    // The display object is copied through N4Object.cloneCopy with the same depth, while the
    // template is assigned directly since Java strings are immutable.
    m_displayObject = checkProperty(PROPERTY_DISPLAYOBJECT, null, N4Object.cloneCopy(object.m_displayObject, cloneDepth));
    m_template = object.m_template;
  }

  protected N4Object _createClone(int cloneDepth) {
    return new NotificationDisplay(this, cloneDepth);
  }

  /**
   * Each recognised key is removed from jsonMap, so afterwards the caller's map no longer holds
   * displayObject or template. An empty map leaves both fields null, and a value of another type
   * fails its cast with ClassCastException.
   */
  @SuppressWarnings("unchecked")
  public NotificationDisplay(final Map<String, Object> jsonMap) {
    super(jsonMap);
    if (jsonMap.isEmpty()) {
      return;
    }

    Object displayObjectRaw = jsonMap.remove(PROPERTY_DISPLAYOBJECT);
    if (displayObjectRaw != null) {
      m_displayObject = checkProperty(PROPERTY_DISPLAYOBJECT, (DisplayObject) null, (DisplayObject) displayObjectRaw);
    }
    Object templateRaw = jsonMap.remove(PROPERTY_TEMPLATE);
    if (templateRaw != null) {
      m_template = checkProperty(PROPERTY_TEMPLATE, (String) null, (String) templateRaw);
    }
  }

  public boolean strictEquals(Object compareObject) {
    if (this == compareObject) {
      return true;
    }

    if (compareObject == null || compareObject instanceof NotificationDisplay == false) {
      return false;
    }

    return attributesEquals((NotificationDisplay) compareObject, true);
  }

  public boolean looseEquals(Object compareObject) {
    if (this == compareObject) {
      return true;
    }

    if (compareObject == null || compareObject instanceof NotificationDisplay == false) {
      return false;
    }

    return attributesEquals((NotificationDisplay) compareObject, false);
  }

  /**
   * Own fields are compared first, with the strict or loose mode passed through to CompareHelper,
   * so a mismatch returns false before the superclass attributes are checked.
   */
  protected boolean attributesEquals(NotificationDisplay object, final boolean strictEquals) {
    if (!CompareHelper.strictOrLooseEquals(this.m_displayObject, object.m_displayObject, strictEquals)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(this.m_template, object.m_template, strictEquals)) {
      return false;
    }
    return super.attributesEquals(object, strictEquals);
  }

  public void setDisplayObject(DisplayObject displayObject) {
    checkImmutable();
    // checkImmutable runs before the lambda can write the field; the template setter follows the
    // same order.
    checkAndSetChangedValue(PROPERTY_DISPLAYOBJECT, this.m_displayObject, displayObject, _displayObject -> m_displayObject = _displayObject);
  }

  public DisplayObject getDisplayObject() {
    return this.m_displayObject;
  }

  public void setTemplate(String template) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TEMPLATE, this.m_template, template, _template -> m_template = _template);
  }

  public String getTemplate() {
    return this.m_template;
  }

  @Override
  protected void observingChanged(boolean observing) {
    // Only the display object takes part in observation; the template, a plain string, is not
    // passed to checkForObserving.
    checkForObserving(observing, PROPERTY_DISPLAYOBJECT, this.m_displayObject);
    super.observingChanged(observing);
  }

  /**
   * Null fields are left out of the output, which matches the map constructor leaving a missing
   * key as null.
   */
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    if (m_displayObject != null) {
      serializer.serializeValue(PROPERTY_DISPLAYOBJECT, m_displayObject);
    }
    if (m_template != null) {
      serializer.serializeValue(PROPERTY_TEMPLATE, m_template);
    }
    super.serializeToNFON(serializer);
  }

  public void toNFON(NFONSerializerAPI serializer) throws IOException {
    // The @type entry is written before any field.
    serializer.serializeValue("@type", "n4.coreservices.notifications.NotificationDisplay");
    this.serializeToNFON(serializer);
  }
}
