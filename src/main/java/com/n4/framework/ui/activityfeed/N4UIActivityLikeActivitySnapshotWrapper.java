/*
 * Adapts an ActivitySnapshot to N4UIActivityLike by forwarding each getter and setter to the
 * wrapped snapshot. Expansions, the external-activity flag and the like and comment counts are not
 * forwarded: their getters return null and setExpansions drops its value. Setters write straight
 * into the snapshot, so changes made through this view are changes to that object.
 */
package com.n4.framework.ui.activityfeed;

import com.n4.framework.graph.Representation;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.activitylog.ActionType;
import com.n4.framework.metacompany.activitylog.ActivityGroup;
import com.n4.framework.metacompany.activitylog.ActivityImportance;
import com.n4.framework.metacompany.activitylog.ActivityPriority;
import com.n4.framework.metacompany.activitylog.ActivitySnapshot;
import com.n4.framework.metacompany.activitylog.Actor;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;

class N4UIActivityLikeActivitySnapshotWrapper implements N4UIActivityLike {

	/**
	 * The only state. It is shared with whoever else holds the snapshot, so edits from either side
	 * are seen by the other.
	 */
	private ActivitySnapshot m_activitySnapshot;

	/**
	 * The snapshot is stored as given. It must be non-null, since every delegating method
	 * dereferences it.
	 */
	N4UIActivityLikeActivitySnapshotWrapper(ActivitySnapshot activitySnapshot) {
		m_activitySnapshot = activitySnapshot;
	}

	/**
	 * Returns the snapshot reference itself, so callers can reach fields this view does not
	 * expose.
	 */
	public ReferenceableDataObject getOriginalObject() {
		return m_activitySnapshot;
	}

	@Override
	public String getID() {
		return m_activitySnapshot.getID();
	}

	@Override
	public void setActionType(ActionType actionType) {
		m_activitySnapshot.setActionType(actionType);
	}

	@Override
	public ActionType getActionType() {
		return m_activitySnapshot.getActionType();
	}

	/**
	 * Returns the snapshot's own list, so the default actor-picking methods see its order.
	 */
	@Override
	public DataList<Actor> getActors() {
		return m_activitySnapshot.getActors();
	}

	@Override
	public void setCommand(Object command) {
		m_activitySnapshot.setCommand(command);
	}

	@Override
	public Object getCommand() {
		return m_activitySnapshot.getCommand();
	}

	/**
	 * The argument is ignored, so a later getExpansions still returns null.
	 */
	@Override
	public void setExpansions(Object expansions) {
	}

	@Override
	public Object getExpansions() {
		return null;
	}

	@Override
	public void setImportance(ActivityImportance importance) {
		m_activitySnapshot.setImportance(importance);
	}

	@Override
	public ActivityImportance getImportance() {
		return m_activitySnapshot.getImportance();
	}

	/**
	 * Null, not false. Callers must check for null before unboxing, since unboxing null throws
	 * NullPointerException.
	 */
	@Override
	public Boolean getIsExternalActivity() {
		return null;
	}

	@Override
	public void setPriority(ActivityPriority priority) {
		m_activitySnapshot.setPriority(priority);
	}

	@Override
	public ActivityPriority getPriority() {
		return m_activitySnapshot.getPriority();
	}

	@Override
	public void setRelevance(Long relevance) {
		m_activitySnapshot.setRelevance(relevance);
	}

	@Override
	public Long getRelevance() {
		return m_activitySnapshot.getRelevance();
	}

	@Override
	public void setWhen(DateTime when) {
		m_activitySnapshot.setWhen(when);
	}

	@Override
	public DateTime getWhen() {
		return m_activitySnapshot.getWhen();
	}

	@Override
	public void setActivityGroup(ActivityGroup activityGroup) {
		m_activitySnapshot.setActivityGroup(activityGroup);
	}

	@Override
	public ActivityGroup getActivityGroup() {
		return m_activitySnapshot.getActivityGroup();
	}

	@Override
	public void setApplication(PDORef<? extends PersistableDataObject> application) {
		m_activitySnapshot.setApplication(application);
	}

	@Override
	public PDORef<? extends PersistableDataObject> getApplication() {
		return m_activitySnapshot.getApplication();
	}

	@Override
	public void setContact(PDORef<IndividualContact> contact) {
		m_activitySnapshot.setContact(contact);
	}

	@Override
	public PDORef<IndividualContact> getContact() {
		return m_activitySnapshot.getContact();
	}

	@Override
	public void setUser(PDORef<? extends Representation> user) {
		m_activitySnapshot.setUser(user);
	}

	@Override
	public PDORef<? extends Representation> getUser() {
		return m_activitySnapshot.getUser();
	}

	@Override
	public void setValue(Money value) {
		m_activitySnapshot.setValue(value);
	}

	@Override
	public Money getValue() {
		return m_activitySnapshot.getValue();
	}

	/**
	 * Always null here, so code that adds up or displays counts must check for null before
	 * unboxing.
	 */
	@Override
	public Long getLikeCount() {
		return null;
	}

	/**
	 * Always null, as with getLikeCount; check before unboxing.
	 */
	@Override
	public Long getCommentCount() {
		return null;
	}

}
