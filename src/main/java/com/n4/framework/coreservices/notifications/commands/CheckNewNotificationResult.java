/*
 * Holds two optional Boolean flags that report whether there are new notifications and whether
 * there are new unread ones, and moves them to and from NFON. The map constructor takes the
 * "hasNew" and "hasNewUnread" keys out of the map. serializeToNFON writes back only the flags that
 * are non-null, and toNFON writes the "@type" entry before them. All three clone methods build the
 * new instance through the copy constructor, each passing a different flag.
 */
package com.n4.framework.coreservices.notifications.commands;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;

import java.io.Serializable;
import java.util.Map;

public class CheckNewNotificationResult implements N4Cloneable, SupportsNFON, Serializable {

	@NFON_READ
	private Boolean m_hasNew;

	@NFON_READ
	private Boolean m_hasNewUnread;

	protected static final String PROPERTY_HASNEW = "hasNew";

	protected static final String PROPERTY_HASNEWUNREAD = "hasNewUnread";

	/**
	 * Copies both Boolean references and never reads cloningMode, so a mutable clone, a copy and a
	 * clone all come out the same.
	 */
	protected CheckNewNotificationResult (CheckNewNotificationResult obj, int cloningMode) {
		m_hasNew = obj.m_hasNew;
		m_hasNewUnread = obj.m_hasNewUnread;
	}


	/**
	 * Creates the object from an NFON property map, removing the keys it reads.
	 * @param obj The NFON to process.
	 */
	public CheckNewNotificationResult(Map<String, Object> obj) {
		// An empty map returns at once and leaves both flags null; the removes below would find
		// nothing in it anyway.
		if (obj.isEmpty()) {
			return;
		}

		// remove rather than get, so when this returns, the caller's map holds only the keys this
		// class did not consume.
		Object hasNew = obj.remove(CheckNewNotificationResult.PROPERTY_HASNEW);
		if (hasNew != null) {
			// A value that is present but not a Boolean throws ClassCastException here.
			m_hasNew = ((Boolean) hasNew);
		}
		Object hasNewUnread = obj.remove(CheckNewNotificationResult.PROPERTY_HASNEWUNREAD);
		if (hasNewUnread != null) {
			m_hasNewUnread = ((Boolean) hasNewUnread);
		}
	}

	public void setHasNew(final Boolean value) {
		m_hasNew = value;
	}

	public Boolean getHasNew() {
		return m_hasNew;
	}

	public void setHasNewUnread(final Boolean value) {
		m_hasNewUnread = value;
	}

	public Boolean getHasNewUnread() {
		return m_hasNewUnread;
	}

	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}

	@Override
	public <CLONE_T> CLONE_T copyObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
	}

	@Override
	public <CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
	}



	/**
	 * The three public clone methods all come through here. Their cast to CLONE_T is unchecked, so
	 * a wrong target type fails only where the caller uses the result.
	 */
	protected Object _createClone(final int clonetype) {
		return new CheckNewNotificationResult(this, clonetype);
	}

	public CheckNewNotificationResult () {
	}

	public CheckNewNotificationResult(
			final Boolean hasNew,
			final Boolean hasNewUnread) {
		super();
		if (hasNew != null) {
			m_hasNew = hasNew;
		}
		if (hasNewUnread != null) {
			m_hasNewUnread = hasNewUnread;
		}
	}

	private static final long serialVersionUID = 20170405132222760L;

	/**
	 * Null flags are left out instead of being written as null. Reading the output back through
	 * the map constructor therefore restores them as null.
	 */
	protected void serializeToNFON(final NFONSerializerAPI serializer) throws java.io.IOException {
		if (m_hasNew != null) {
			serializer.serializeValue(PROPERTY_HASNEW, m_hasNew);
		}
		if (m_hasNewUnread != null) {
			serializer.serializeValue(PROPERTY_HASNEWUNREAD, m_hasNewUnread);
		}
	}

	@Override
	public void toNFON(final NFONSerializerAPI serializer) throws java.io.IOException {
		serializer.serializeValue("@type", "n4.coreservices.notifications.commands.CheckNewNotificationResult");
		serializeToNFON(serializer);
	}

}
