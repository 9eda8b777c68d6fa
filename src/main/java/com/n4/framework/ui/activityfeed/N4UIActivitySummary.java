/*
 * Builds the display summary of one activity, or of a list of activities merged into one entry.
 * The summary chooses a story ID from the actor that matches the primary actor, or from a fallback
 * actor. It collects as secondary actors the other actors whose secondary story IDs contain that
 * story ID, and it records the acting users and a change visualization. The static factory merges
 * a list by deduplicating users and secondary actors by reference. It also combines collection
 * change visualizations when every activity offers one for the primary actor. Both localized-story
 * methods end in one translation helper that turns the story ID into an I18N key.
 */
package com.n4.framework.ui.activityfeed;

import com.n4.framework.coreservices.nodepeer.reflection.Command;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.activitylog.ActionType;
import com.n4.framework.metacompany.activitylog.ActivityImportance;
import com.n4.framework.metacompany.activitylog.Actor;
import com.n4.framework.metacompany.activitylog.ChangeVisualization;
import com.n4.framework.metacompany.activitylog.CollectionChangeVisualization;
import com.n4.framework.metacompany.activitylog.CollectionChangeVisualizationDisplayMode;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4IconMapping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A frontend summary of one or more activities.
 */
public class N4UIActivitySummary
{
	/**
	 * Only the single-activity constructor sets this, so summaries merged by the factory return
	 * null here.
	 */
	private N4UIActivityLike m_activity;

	/**
	 * Set to 1 by the constructor and to the list size by the factory; it is passed to translation
	 * as activityCount.
	 */
	private int m_activityCount;

	private DateTime m_timestamp;

	private String m_actionIconID;
	
	private Actor m_primaryActor;
	private ActivityImportance m_importance;
	private ActionType m_actionType;
	/**
	 * Can stay null in merged summaries. The constructor can also leave a "NOSTORYID!!:" fallback
	 * here.
	 */
	private String m_storyID;
	
	/**
	 * Actors that play a secondary role in the same story as the primary actor.
	 */
	private List<N4UIActivityActor> m_secondaryActors;
	
	private List<N4UIActivityUser> m_users;
	
	private ChangeVisualization m_changeVisualizationInfo;

	/**
	 * Throws IllegalArgumentException when no actor of the activity matches the primary actor's
	 * referenced object, or when no fallback actor exists.
	 */
	public N4UIActivitySummary(final N4UIActivityLike activityDO, Actor primaryActor)
	{
		m_activity = activityDO;

		m_activityCount = 1;
		m_timestamp = activityDO.getWhen();

		m_primaryActor = primaryActor;
		
		m_importance = activityDO.getImportance();
		m_actionType = activityDO.getActionType();

		//
		// First get ourselves a story ID
		//

		final DataList<Actor> eligibleActors = activityDO.getActors();

		Actor eligibleActor = null;

		if( null != primaryActor )
		{
			// Assumes that a non-null primary actor references an object; otherwise this line
			// throws a NullPointerException.
			final String primaryObjectRef = N4UIActivityActor.getReferencedObject(primaryActor).getRef();

			for( Actor actor : eligibleActors )
			{
				final DORef tryRef = N4UIActivityActor.getReferencedObject(actor);
				// Matches actors by their reference string, not by object identity.
				if( null != tryRef && primaryObjectRef.equals(tryRef.getRef()) )
				{
					eligibleActor = actor;
					break ;
				}
			}
		}
		else
		{
			eligibleActor = activityDO.getAnyActorByPrimaryAndSecondaryGroupingType(false);
		}

		if( null == eligibleActor )
		{
			throw new IllegalArgumentException("Called without an actor");
		}

		m_storyID = eligibleActor.getStoryID();

		// When the actor has no story ID, it is derived from the command's payload type. For
		// example, payload type "a.b.RenameTask" gives "NOSTORYID!!:RenameTask". A type name
		// without a dot leaves the ID null or empty.
		if( null == m_storyID || 0 == m_storyID.length() )
		{
			Object command = activityDO.getCommand();
			if( command instanceof Command )
			{
				final String commandType = ((Command)command).getPayloadTypeName();
				if( null != commandType )
				{
					final int lastDot = commandType.lastIndexOf('.');
					if( -1 != lastDot )
					{
						m_storyID = "NOSTORYID!!:" + commandType.substring(lastDot+1);
					}
				}
			}
		}

		// Now get the secondary actors for this primary actor / story ID

		m_secondaryActors = new ArrayList<N4UIActivityActor>();

		for( Actor secActor : eligibleActors )
		{
			// The identity check keeps the chosen actor out of its own secondary list.
			if( secActor != eligibleActor )
			{
				final DataList<String> secActorStoryIDs = secActor.getSecondaryActorStoryIDs();
				if( null != secActorStoryIDs && -1 != secActorStoryIDs.indexOf(m_storyID) )
				{
					m_secondaryActors.add(new N4UIActivityActor(secActor));
				}
			}
		}

		//
		// Read out who did it
		//

		m_users = Collections.singletonList(new N4UIActivityUser(getUserRef(activityDO)));

		//
		// Get a ChangeVisualization
		//

		m_changeVisualizationInfo = eligibleActor.getChangeVisualizationInfo();
	}

	/**
	 * Used only by the factory, which fills the fields directly.
	 */
	private N4UIActivitySummary() {}
	
	public N4UIActivityLike getActivity()
	{
		return m_activity;
	}
	
	public int getActivityCount()
	{
		return m_activityCount;
	}

	public DateTime getTimestamp()
	{
		return m_timestamp;
	}
	
	public String getStoryID()
	{
		return m_storyID;
	}

	public String getActionIconID()
	{
		return m_actionIconID;
	}

	public Actor getPrimaryActor()
	{
		return m_primaryActor;
	}

	public List<N4UIActivityActor> getSecondaryActors()
	{
		return m_secondaryActors;
	}

	public List<N4UIActivityUser> getUsers()
	{
		return m_users;
	}

	public ChangeVisualization getChangeVisualizationInfo()
	{
		return m_changeVisualizationInfo;
	}
	
	public ActivityImportance getImportance()
	{
		return m_importance;
	}
	
	public ActionType getActionType()
	{
		return m_actionType;
	}

	/**
	 * Tries "ActivityStory" plus the story ID first. For example, story "TaskCreated" gives
	 * "ActivityStoryTaskCreated". Next it tries "ActivityType" plus the enum name, then
	 * "ActivityGeneric". A candidate wins only when the icon mapping resolves it to non-null, and
	 * "Questionmark" is the last resort.
	 */
	public String getActivityIconID()
	{
		// Story icon first, then action type icon, then the generic one
		String primaryIconIdentifier = m_storyID != null ? m_storyID : "NOSTORYID";
		primaryIconIdentifier = "ActivityStory" + primaryIconIdentifier;
		if (null != N4IconMapping.iconIdentifierToString(primaryIconIdentifier, false)) {
			return primaryIconIdentifier;
		}
		final ActionType type = m_actionType;
		if (null != type) {
			String secondaryIconIdentifier = "ActivityType" + type.name();
			if (null != N4IconMapping.iconIdentifierToString(secondaryIconIdentifier, false)) {
				return secondaryIconIdentifier;
			}
		}
		
		String genericIconIdentifier = "ActivityGeneric";
		if (null != N4IconMapping.iconIdentifierToString(genericIconIdentifier, false)) {
			return genericIconIdentifier;
		}
		
		return "Questionmark";
	}

	public String getLocalizedStoryID()
	{
		// Only the first two users and the first two secondary actors are named in the text, while
		// the counts give the full sizes.
		final int pUsersLen = m_users != null ? m_users.size() : 0;
		N4UIActivityUser pU0 = 0 < pUsersLen ? m_users.get(0) : null;
		N4UIActivityUser pU1 = 1 < pUsersLen ? m_users.get(1) : null;

		// The primary actor is passed as the "primary object" name and reference.
		DORef pT = m_primaryActor != null ? N4UIActivityActor.getReferencedObject(m_primaryActor) : null;

		final int pObjsLen = m_secondaryActors != null ? m_secondaryActors.size() : 0;
		N4UIActivityActor pA0 = 0 < pObjsLen ? m_secondaryActors.get(0) : null;
		N4UIActivityActor pA1 = 1 < pObjsLen ? m_secondaryActors.get(1) : null;
		DORef pO0 = pA0 != null ? pA0.getReferencedObject() : null;
		DORef pO1 = pA1 != null ? pA1.getReferencedObject() : null;
		
		return getLocalizedStoryIDForStroyID(
				m_storyID,
				m_activityCount,
				pUsersLen,
				N4CoreHelper.nameFromDataObject(pU0),
				pU0 != null && pU0.reference != null ? pU0.reference.getRef() : null,
				N4CoreHelper.nameFromDataObject(pU1),
				pU1 != null && pU1.reference != null ? pU1.reference.getRef() : null,
				N4CoreHelper.nameFromDataObject(m_primaryActor),
				pT != null ? pT.getRef() : null,
				pObjsLen,
				pA0 != null ? N4CoreHelper.nameFromDataObject(pA0.getReference()) : null,
				pO0 != null ? pO0.getRef() : null,
				pA1 != null ? N4CoreHelper.nameFromDataObject(pA1.getReference()) : null,
				pO1 != null ? pO1.getRef() : null,
				false
		);
	}
	
	/**
	 * Prefers the activity's contact and uses its user otherwise; the result can be null.
	 */
	private static PDORef<? extends PersistableDataObject> getUserRef(final N4UIActivityLike activityDO)
	{
		final PDORef<IndividualContact> pUser0 = activityDO.getContact();
		return null == pUser0 ? activityDO.getUser() : pUser0;
	}
	
	/**
	 * A null or empty list returns null. One activity goes to the constructor, which can throw.
	 * Otherwise the first activity supplies the timestamp, importance and story ID, so list order
	 * matters.
	 */
	static N4UIActivitySummary getActivitySummaryForActivities(final List<N4UIActivityLike> activityDOs, Actor primaryActor)
	{
		final int activityDOsSize = null != activityDOs ? activityDOs.size() : 0;
		
		if (1 == activityDOsSize) return new N4UIActivitySummary(activityDOs.get(0), primaryActor);
		// Reached here only for a size of 0.
		if (1 >= activityDOsSize) return null;
		
		N4UIActivityLike activityDO = activityDOs.get(0);
		N4UIActivitySummary summaryRet = new N4UIActivitySummary();
		summaryRet.m_timestamp = activityDO.getWhen();
		summaryRet.m_activityCount = activityDOsSize;
		
		ActivityImportance importance = activityDO.getImportance();
		summaryRet.m_importance = importance;
		// With SECONDARY importance only the first activity's user is shown.
		if (ActivityImportance.SECONDARY == importance) {
			
			// Just use the first activity's user -- don't care who else
			// made it in.
			
			summaryRet.m_users = Collections.singletonList(new N4UIActivityUser(getUserRef(activityDO)));
			
		} else {
			
			// Collect each distinct user
			
			Map<String, N4UIActivityUser> usersSeen = new HashMap<String, N4UIActivityUser>();
			// Users are deduplicated by reference string, and activities without a user are
			// skipped. Because a HashMap is used, the resulting user order is not the activity
			// order.
			for (N4UIActivityLike a : activityDOs) {
				final PDORef<? extends PersistableDataObject> pUser = getUserRef(a);
				if (null != pUser) {
					String userRef = pUser.getRef();
					if (!usersSeen.containsKey(userRef)) {
						N4UIActivityUser u = new N4UIActivityUser(pUser);
						usersSeen.put(userRef, u);
					}
				}
			}
			
			summaryRet.m_users = new ArrayList<N4UIActivityUser>(usersSeen.values());
		}
		
		// MINOR activities get no story ID. With a null story ID, the merge loop below treats
		// every non-primary actor as secondary.
		if (ActivityImportance.MINOR != importance) {
			
			//
			// First get ourselves a story ID
			//
			
			if (null != primaryActor) {		
				// Only the first activity's actors are searched for the story ID.
				final String primaryObjectRef = N4UIActivityActor.getReferencedObject(primaryActor).getRef();
				for (Actor actor : activityDO.getActors()) {
					final DORef tryRef = N4UIActivityActor.getReferencedObject(actor);
					if ((null != tryRef) && (primaryObjectRef.equals(tryRef.getRef()))) {
						summaryRet.m_storyID = actor.getStoryID();
						break ;
					}
				}			
			} else {
				// The parameter is reassigned, so the fallback actor becomes the summary's primary
				// actor below.
				primaryActor = activityDO.getAnyActorByPrimaryAndSecondaryGroupingType(false);
				if (null != primaryActor) summaryRet.m_storyID = primaryActor.getStoryID();
			}
		}
		
		List<ChangeVisualization> voFoundVisualizations = new ArrayList<ChangeVisualization>();
		final Map<String, N4UIActivityActor> secondaryActors = new HashMap<String, N4UIActivityActor>();
		
		summaryRet.m_primaryActor = primaryActor;
		// When there is no primary actor the reference is null, no actor can match it, and
		// visualizations are dropped.
		final String primaryActorRef = null != primaryActor ? N4UIActivityActor.getReferencedObject(primaryActor).getRef() : null;
		boolean foundFirstActionType = false;
		for (N4UIActivityLike a : activityDOs) {
			
			// The first activity sets the action type, and any later activity with a different
			// type clears it to null. For example, types A, A, B give null. Once null, the type
			// stays null, because only the first pass can set a value.
			if (!foundFirstActionType && null == summaryRet.m_actionType) {
				summaryRet.m_actionType = a.getActionType();
				foundFirstActionType = true;
			} else if (summaryRet.m_actionType != a.getActionType()) {
				summaryRet.m_actionType = null;
			}
			
			final DataList<Actor> actors = a.getActors();
			// Tracks whether this activity contains the primary actor; when it does not, no shared
			// visualization is possible.
			boolean foundRefPrimaryActor = false;
			for (Actor actor : actors) {
				// Actors that match the primary reference add their visualization. All other
				// actors become secondary when the story ID is null or is listed in their
				// secondary story IDs. Secondary actors are keyed by reference string, so the
				// first occurrence wins.
				final DORef pObjRef = N4UIActivityActor.getReferencedObject(actor);
				
				if ((null != pObjRef) && pObjRef.getRef().equals(primaryActorRef)) {
					foundRefPrimaryActor = true;
					
					if (null != actor.getChangeVisualizationInfo()) {
						// Once the list has been nulled it stays null for the rest of the merge.
						if (null != voFoundVisualizations) {
							voFoundVisualizations.add(actor.getChangeVisualizationInfo());
						}
					} else {
						
						// If we hit *any* null here, we no longer expect to be able to generate any
						// ChangeVisualization info, as there's no common denominator.
						
						voFoundVisualizations = null;
					}

				} else if (summaryRet.m_storyID == null || -1 != actor.getSecondaryActorStoryIDs().indexOf(summaryRet.m_storyID)) {
					final DORef pO0 = N4UIActivityActor.getReferencedObject(actor);
					if (null != pO0) { 
						final String objRef = pO0.getRef();
						if (!secondaryActors.containsKey(objRef)) {
							secondaryActors.put(objRef, new N4UIActivityActor(actor));
						}
					}
				}
			}
			
			if (!foundRefPrimaryActor) {
				
				// No primary actor in this activity, so no common visualization
				
				voFoundVisualizations = null;
			}
		}
		
		// HashMap values, so the secondary actor order is unspecified.
		summaryRet.m_secondaryActors =
			new ArrayList<N4UIActivityActor>(secondaryActors.values());
		
		if (null != voFoundVisualizations) {
			for (ChangeVisualization cv : voFoundVisualizations) {
				// Merging only works when every visualization is a collection change, so any other
				// kind cancels it.
				if (!(cv instanceof CollectionChangeVisualization)) {
					
					voFoundVisualizations = null;
					break ;
				}
			}
			
			if (null != voFoundVisualizations) {
				
				// LinkedHashMaps keyed by element ID keep the first-seen order and drop elements
				// that appear in several activities.
				Map<String, DORef<? extends ReferenceableDataObject>> addedElements = new LinkedHashMap<>();
				Map<String, DORef<? extends ReferenceableDataObject>> removedElements = new LinkedHashMap<>();
				CollectionChangeVisualizationDisplayMode displayMode = null;
				
				for (ChangeVisualization cv : voFoundVisualizations) {
					CollectionChangeVisualization ccv = (CollectionChangeVisualization)cv;
					// All equal display modes are kept. Any mismatch switches the mode to
					// OBJECT_ENUMERATION, which then stays unless a later mode is also compared
					// unequal.
					if (null == displayMode) {
						displayMode = ccv.getDisplayMode();
					} else if (displayMode != ccv.getDisplayMode()) {
						displayMode = CollectionChangeVisualizationDisplayMode.OBJECT_ENUMERATION;
					}
					
					for (DORef dor : ccv.getAddedElements()) {
						if (!addedElements.containsKey(dor.getID())) addedElements.put(dor.getID(), dor);
					}
					for (DORef dor : ccv.getRemovedElements()) {
						if (!removedElements.containsKey(dor.getID())) removedElements.put(dor.getID(), dor);
					}
				}
				
				// The merged visualization replaces the per-activity ones; it is left null when
				// merging is not possible.
				CollectionChangeVisualization ccvRet = new CollectionChangeVisualization(displayMode);
				ccvRet.getAddedElements().pushAll(addedElements.values());
				ccvRet.getRemovedElements().pushAll(removedElements.values());
				
				summaryRet.m_changeVisualizationInfo = ccvRet;
			}
		}
		
		return summaryRet;
	}
	
	/**
	 * Picks an actor with grouping type true and returns "NO ACTORS!" when there is none. secAcrC
	 * counts every matching secondary actor, but only the first two are named. The activity and
	 * user counts are fixed at 1.
	 */
	public static String getLocalizedStoryIDForActivity(final N4UIActivityLike anActivity, boolean isRSVP)
	{
		Actor pActor = anActivity.getAnyActorByPrimaryAndSecondaryGroupingType(true);
		if (null == pActor) return "NO ACTORS!";
		
		String storyID = pActor.getStoryID();
		N4UIActivityUser pU0 = new N4UIActivityUser(getUserRef(anActivity));
		N4UIActivityActor pA0 = null;
		N4UIActivityActor pA1 = null;
		
		int secAcrC = 0;
		for (Actor pA : anActivity.getActors()) {
			if (pA != pActor) {
				DataList<String> secActorStoryIDs = pA.getSecondaryActorStoryIDs();
				if (-1 != secActorStoryIDs.indexOf(storyID)) {
					if (null == pA0) {
						pA0 = new N4UIActivityActor(pA);
					} else if (null == pA1) {
						pA1 = new N4UIActivityActor(pA);
					}
					secAcrC++;
				}
			}
		}
		
		DORef pT = N4UIActivityActor.getReferencedObject(pActor);
		DORef pO0 = pA0 != null ? pA0.getReferencedObject() : null;
		DORef pO1 = pA1 != null ? pA1.getReferencedObject() : null;
		
		return getLocalizedStoryIDForStroyID(
			storyID,
			1,
			1,
			pU0.getNameOfDataObject(),
			pU0.reference != null ? pU0.reference.getRef() : null,
			null,
			null,
			N4CoreHelper.nameFromDataObject(pActor),
			pT != null ? pT.getRef() : null,
			secAcrC,
			pA0 != null ? N4CoreHelper.nameFromDataObject(pA0.getReference()) : null,
			pO0 != null ? pO0.getRef() : null,
			pA1 != null ? N4CoreHelper.nameFromDataObject(pA1.getReference()) : null,
			pO1 != null ? pO1.getRef() : null,
			isRSVP
		);
	}
	
	/**
	 * Builds a key such as "n4.ui.activity.story.X", or one with the "n4.ui.rsvp.story." prefix
	 * for RSVP. A null story ID gives the suffix "NOSTORYID". Null names and refs are passed
	 * through ensureString. When translation yields null, the raw key is returned.
	 */
	private static String getLocalizedStoryIDForStroyID(
			final String storyID,
			final int pActivitiesC,
			final int pUsersC,
			final String pU0Name,
			final String pU0Ref,
			final String pU1Name,
			final String pU1Ref,
			final String pT,
			final String pTRef,
			final int pObjsC,
			final String pO0Name,
			final String pO0Ref,
			final String pO1Name,
			final String pO1Ref,
			boolean isRSVP
	)
	{
		StringBuilder stringKey = new StringBuilder();
		stringKey.append(isRSVP ? "n4.ui.rsvp.story." : "n4.ui.activity.story.");
		stringKey.append(null != storyID ? storyID : "NOSTORYID");
		
		String localizedStory = I18N.translateWithParams(stringKey.toString(), I18N.asParameterMap(
			"activityCount", pActivitiesC,
			"userCount", pUsersC,
			"user1Name", StringHelper.ensureString(pU0Name),
			"user1Ref", StringHelper.ensureString(pU0Ref),
			"user2Name", StringHelper.ensureString(pU1Name),
			"user2Ref", StringHelper.ensureString(pU1Ref),
			"primaryObjName", StringHelper.ensureString(pT),
			"primaryObjRef", StringHelper.ensureString(pTRef),
			"secondaryObjCount", pObjsC,
			"secondaryObj1Name", StringHelper.ensureString(pO0Name),
			"secondaryObj1Ref", StringHelper.ensureString(pO0Ref),
			"secondaryObj2Name", StringHelper.ensureString(pO1Name),
			"secondaryObj2Ref", StringHelper.ensureString(pO1Ref)));
		return null != localizedStory ? localizedStory : stringKey.toString();
	}
}
