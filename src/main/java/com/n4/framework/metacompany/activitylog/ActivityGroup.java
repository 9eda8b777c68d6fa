/*
 * Value object holding one group ID, which an Activity can reference. It follows Activity's
 * pattern: a map constructor that removes the key it reads, a clone constructor, a change-tracked
 * setter, and serialization that omits a null ID. It overrides both strict and loose equality, and
 * both compare the ID before the inherited attributes.
 */
package com.n4.framework.metacompany.activitylog;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ActivityGroup extends SimpleDataObject implements SupportsNFON {

  private static final long serialVersionUID = 20170622175522863L;

  protected static final String PROPERTY_GROUPID = "groupID";

  @NFON_READ
  private String m_groupID;

  public ActivityGroup() {
  }

  /**
   * A null groupID skips checkProperty and leaves the field null, the same result as the
   * no-argument constructor.
   */
  public ActivityGroup(String groupID) {
    if (groupID!=null) {
      m_groupID = checkProperty(PROPERTY_GROUPID,m_groupID,groupID);
    }
  }

  protected ActivityGroup(ActivityGroup theCloneSource, int copyDepth) {
    super(theCloneSource,copyDepth);
    // Strings are immutable, so sharing the ID with the source is enough for the clone.
    m_groupID = theCloneSource.m_groupID;
  }

  @Override
  protected N4Object _createClone(int copyDepth) {
    return new ActivityGroup(this, copyDepth);
  }

  /**
   * An empty map returns early with a null ID. A non-String value under groupID throws
   * ClassCastException.
   */
  public ActivityGroup(Map<String,Object> nfon) {
    super(nfon);
    if (nfon.isEmpty()) {
      return;
    }
    Object groupIDObj = nfon.remove(PROPERTY_GROUPID);
    if (groupIDObj!=null) {
      m_groupID = checkProperty(PROPERTY_GROUPID,null,(String)groupIDObj);
    }
  }

  @Override
  public boolean strictEquals(Object obj) {
    if (this==obj) {
      return true;
    }
    if (obj==null || !(obj instanceof ActivityGroup)) {
      return false;
    }
    return attributesEquals((ActivityGroup)obj,true);
  }

  @Override
  public boolean looseEquals(Object obj) {
    if (this==obj) {
      return true;
    }
    if (obj==null || !(obj instanceof ActivityGroup)) {
      return false;
    }
    return attributesEquals((ActivityGroup)obj,false);
  }

  /**
   * Checks the ID first and returns false as soon as it differs, without consulting the parent.
   */
  protected boolean attributesEquals(ActivityGroup other, boolean strictNumberCompare) {
    if (!CompareHelper.strictOrLooseEquals(m_groupID,other.m_groupID,strictNumberCompare)) {
      return false;
    }
    return super.attributesEquals(other,strictNumberCompare);
  }

  public void setGroupID(String groupID) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_GROUPID,m_groupID,groupID,(theAlias6)-> {
      m_groupID = theAlias6;
    });

  }

  public String getGroupID() {
    return m_groupID;
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
    // A null ID is left out, and the map constructor then reads it back as null.
    if (m_groupID!=null) {
      serializer.serializeValue(PROPERTY_GROUPID,m_groupID);
    }
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException {
    serializer.serializeValue("@type","n4.metacompany.activitylog.ActivityGroup");
    serializeToNFON(serializer);
  }

}
