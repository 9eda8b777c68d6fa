/*
 * Declares one read/write view of an activity record, so feed code can work with either of two
 * wrapped record types through the same getters and setters. Both default methods rely only on
 * getActors(). Each walks that list once, in order, and picks one actor by its grouping type, so
 * the result depends on the order the list holds.
 */
package com.n4.framework.ui.activityfeed;

import com.n4.framework.graph.Representation;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.metacompany.activitylog.ActionType;
import com.n4.framework.metacompany.activitylog.ActivityGroup;
import com.n4.framework.metacompany.activitylog.ActivityImportance;
import com.n4.framework.metacompany.activitylog.ActivityPriority;
import com.n4.framework.metacompany.activitylog.Actor;
import com.n4.framework.metacompany.activitylog.ActorGroupingType;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;

import java.util.Iterator;

public interface N4UIActivityLike extends Identifiable {
	public ReferenceableDataObject getOriginalObject();
	public void setActionType(ActionType actionType);
	public ActionType getActionType();
	public DataList<Actor> getActors();
	public void setCommand(Object command);
	public Object getCommand();
	public void setExpansions(Object expansions);
	public Object getExpansions();
	public void setImportance(ActivityImportance importance);
	public ActivityImportance getImportance();
	public Boolean getIsExternalActivity();
	public void setPriority(ActivityPriority priority);
	public ActivityPriority getPriority();
	public void setRelevance(Long relevance);
	public Long getRelevance();
	public void setWhen(DateTime when);
	public DateTime getWhen();
	public void setActivityGroup(ActivityGroup activityGroup);
	public ActivityGroup getActivityGroup();
	public void setApplication(PDORef<? extends PersistableDataObject> application);
	public PDORef<? extends PersistableDataObject> getApplication();
	public void setContact(PDORef<IndividualContact> contact);
	public PDORef<IndividualContact> getContact();
	public void setUser(PDORef<? extends Representation> user);
	public PDORef<? extends Representation> getUser();
	public void setValue(Money value);
	public Money getValue();
	public Long getLikeCount();
	public Long getCommentCount();
	/*
	 * Returns the first actor of the given grouping type; if none matches,
	 * falls back to the only actor when there is exactly one, else null.
	 */
	default public Actor getActorByGroupingType(final ActorGroupingType groupingType) {
		// Set once the first actor has been checked. From the second non-matching actor on, actor
		// is cleared, so a fallback survives only when the list holds a single actor.
		boolean firstFound = false;
		DataList<Actor> actors = getActors();
		Iterator<Actor> iter = actors.iterator();
		Actor actor = null;
		while (iter.hasNext()) {
			actor = iter.next();
			// Compared with ==, so a null groupingType matches an actor whose grouping type is
			// null. Example: asking for PRIMARY with actors [SECONDARY] returns that secondary
			// actor; with two actors, neither PRIMARY, it returns null.
			if (actor.getGroupingType() == groupingType) {
				return actor;
			} else if (firstFound) {
				actor = null;
			}
			firstFound = true;
		}
		return actor;
	}
	/*
	 * Prefers a primary actor, then the first secondary one; otherwise the last
	 * actor if requested or if it is the only one.
	 */
	default public Actor getAnyActorByPrimaryAndSecondaryGroupingType(final boolean ifNotFoundReturnLast) {
		Actor ret = null;
		Actor secondary = null;
		DataList<Actor> actors = getActors();
		Actor actor = null;
		Iterator<Actor> iter = actors.iterator();
		while (iter.hasNext()) {
			actor = iter.next();
			// Every actor needs a non-null grouping type, since switching on a null enum throws
			// NullPointerException.
			switch (actor.getGroupingType()) {
				case PRIMARY:
					return actor;
				case SECONDARY:
					// Only the first SECONDARY is kept, but the loop keeps going because a later
					// PRIMARY still wins.
					if (secondary == null)
						secondary = actor;
					break;
				default:
			}
		}
		if (secondary != null) {
			ret = secondary;
		} else 	if (ifNotFoundReturnLast || 1 == actors.size()) {
			ret = actor;
		}
		return ret;
	}
}
