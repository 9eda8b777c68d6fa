/*
 * Adapts an Activity to N4UIActivityLike by forwarding every getter and setter to the wrapped
 * activity. This includes the expansions, the external-activity flag and the like and comment
 * counts, which the snapshot wrapper leaves null. It holds no state beyond the reference, so each
 * value read here is whatever the activity holds at that moment, and setters change the activity
 * itself.
 */
package com.n4.framework.ui.activityfeed;

import com.n4.framework.graph.Representation;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.activitylog.ActionType;
import com.n4.framework.metacompany.activitylog.Activity;
import com.n4.framework.metacompany.activitylog.ActivityGroup;
import com.n4.framework.metacompany.activitylog.ActivityImportance;
import com.n4.framework.metacompany.activitylog.ActivityPriority;
import com.n4.framework.metacompany.activitylog.Actor;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;

class N4UIActivityLikeActivityWrapper implements N4UIActivityLike {

	/**
	 * Shared with other holders of the activity, so edits made through this view and through the
	 * activity are the same edits.
	 */
	private Activity m_activity;

	/**
	 * Stores the activity as given. It must be non-null, since each method dereferences it.
	 */
	N4UIActivityLikeActivityWrapper(Activity activity) {
		m_activity = activity;
	}

	/**
	 * Returns the activity reference itself, so callers can reach fields not exposed through this
	 * view.
	 */
	public ReferenceableDataObject getOriginalObject() {
		return m_activity;
	}

	@Override
	public String getID() {
		return m_activity.getID();
	}

	@Override
	public void setActionType(ActionType actionType) {
		m_activity.setActionType(actionType);
	}

	@Override
	public ActionType getActionType() {
		return m_activity.getActionType();
	}

	/**
	 * Returns the activity's own list; the default actor-picking methods rely on its order.
	 */
	@Override
	public DataList<Actor> getActors() {
		return m_activity.getActors();
	}

	@Override
	public void setCommand(Object command) {
		m_activity.setCommand(command);
	}

	@Override
	public Object getCommand() {
		return m_activity.getCommand();
	}

	/**
	 * Unlike the snapshot wrapper, the value is passed on to the activity rather than dropped.
	 */
	@Override
	public void setExpansions(Object expansions) {
		m_activity.setExpansions(expansions);
	}

	@Override
	public Object getExpansions() {
		return m_activity.getExpansions();
	}

	@Override
	public void setImportance(ActivityImportance importance) {
		m_activity.setImportance(importance);
	}

	@Override
	public ActivityImportance getImportance() {
		return m_activity.getImportance();
	}

	/**
	 * Returned boxed, exactly as the activity gives it; callers needing a primitive should check
	 * for null first.
	 */
	@Override
	public Boolean getIsExternalActivity() {
		return m_activity.getIsExternalActivity();
	}

	@Override
	public void setPriority(ActivityPriority priority) {
		m_activity.setPriority(priority);
	}

	@Override
	public ActivityPriority getPriority() {
		return m_activity.getPriority();
	}

	@Override
	public void setRelevance(Long relevance) {
		m_activity.setRelevance(relevance);
	}

	@Override
	public Long getRelevance() {
		return m_activity.getRelevance();
	}

	@Override
	public void setWhen(DateTime when) {
		m_activity.setWhen(when);
	}

	@Override
	public DateTime getWhen() {
		return m_activity.getWhen();
	}

	@Override
	public void setActivityGroup(ActivityGroup activityGroup) {
		m_activity.setActivityGroup(activityGroup);
	}

	@Override
	public ActivityGroup getActivityGroup() {
		return m_activity.getActivityGroup();
	}

	@Override
	public void setApplication(PDORef<? extends PersistableDataObject> application) {
		m_activity.setApplication(application);
	}

	@Override
	public PDORef<? extends PersistableDataObject> getApplication() {
		return m_activity.getApplication();
	}

	@Override
	public void setContact(PDORef<IndividualContact> contact) {
		m_activity.setContact(contact);
	}

	@Override
	public PDORef<IndividualContact> getContact() {
		return m_activity.getContact();
	}

	@Override
	public void setUser(PDORef<? extends Representation> user) {
		m_activity.setUser(user);
	}

	@Override
	public PDORef<? extends Representation> getUser() {
		return m_activity.getUser();
	}

	@Override
	public void setValue(Money value) {
		m_activity.setValue(value);
	}

	@Override
	public Money getValue() {
		return m_activity.getValue();
	}

	/**
	 * Counts come straight from the activity, so they are only as current as its fields.
	 */
	@Override
	public Long getLikeCount() {
		return m_activity.getLikeCount();
	}

	@Override
	public Long getCommentCount() {
		return m_activity.getCommentCount();
	}
}
