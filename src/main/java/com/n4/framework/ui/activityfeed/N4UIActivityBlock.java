/*
 * Builds the blocks an activity feed displays. getGroupActivity wraps each raw activity and sorts
 * the wrappers into buckets keyed by the actor they are about, leaving out the referenced object
 * itself. getBlockFromActivities then turns each bucket into a block. Inside a bucket the newest
 * create activity is set aside, the rest are ranked by importance, relevance and time, and
 * activities with matching importance and story are merged into summaries. One summary becomes the
 * headline last activity, up to a limit of others form the top list, and the block gets an ID
 * hashed from its source IDs.
 */
package com.n4.framework.ui.activityfeed;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.metacompany.activitylog.ActionType;
import com.n4.framework.metacompany.activitylog.Activity;
import com.n4.framework.metacompany.activitylog.ActivityImportance;
import com.n4.framework.metacompany.activitylog.ActivitySnapshot;
import com.n4.framework.metacompany.activitylog.Actor;
import com.n4.framework.metacompany.activitylog.ActorGroupingType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.CommandObject;
import com.n4.framework.model.query.Group;
import com.n4.framework.util.StringHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.function.Function;

/**
 * Equality and the hash code use m_id alone, and getBlockFromActivities is the only code here that
 * assigns it.
 */
public class N4UIActivityBlock extends ReferenceableDataObject
{

    private static final long serialVersionUID = 4256879180662341924L;

    private N4UIActivityActor m_primaryActor;
    private N4UIActivitySummary m_lastActivity;
    /**
     * Set only when the create summary does not fit into the top list.
     */
    private N4UIActivitySummary m_createActivity;
    private List<N4UIActivitySummary> m_topActivities;
    /**
     * Activities still unmerged when summary collection stopped early; zero when every activity
     * was consumed.
     */
    private int m_otherActivityCount;
    private List<N4UIActivityLike> m_sourceActivities;
    /**
     * Size of the caller's list, including activities later dropped for lacking a primary actor.
     */
    private int m_totalActivityCount;
    private String m_id;

    public N4UIActivityActor getPrimaryActor()
    {
        return this.m_primaryActor;
    }

    public N4UIActivitySummary getLastActivity()
    {
        return this.m_lastActivity;
    }

    public N4UIActivitySummary getCreateActivity()
    {
        return this.m_createActivity;
    }

    public List<N4UIActivitySummary> getTopActivities()
    {
        return this.m_topActivities;
    }

    public List<N4UIActivityLike> getSourceActivities()
    {
        return this.m_sourceActivities;
    }

    public int getTotalActivityCount()
    {
        return this.m_totalActivityCount;
    }

    public int getOtherActivityCount()
    {
        return this.m_otherActivityCount;
    }

    @Override
    public String getID()
    {
        return this.m_id;
    }

    @Override
    public int hashCode()
    {
        return m_id.hashCode();
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof N4UIActivityBlock))
        {
            return false;
        }
        final N4UIActivityBlock that = (N4UIActivityBlock) obj;
        return this.m_id.equals(that.getID());
    }

    private static ActivityImportance ensureImportance(ActivityImportance importance)
    {
        // Treats a missing importance as ADDITIONAL, so the ranking comparator never compares
        // against null.
        return (importance == null) ? ActivityImportance.ADDITIONAL : importance;
    }

    private static long ensureRelevance(final Long value)
    {
        // Missing relevance counts as 0 in the ranking.
        return (value != null) ? value : 0L;
    }

    private static boolean isEqualToReference(final DORef<?> ref1, final DORef<?> ref2)
    {
        // Compares ref strings, mapping a null ref to an empty string so two null refs compare
        // equal.
        final String refstr1 = (ref1 == null) ? "" : ref1.getRef();
        final String refstr2 = (ref2 == null) ? "" : ref2.getRef();
        return refstr1.equals(refstr2);
    }

    /**
     * Picks the actor an activity is about as seen from ref. This is the primary actor unless that
     * actor resolves to ref itself; then it falls back to the secondary actor. It returns null
     * when there is no primary actor, no secondary actor, or the secondary's display-object
     * reference also equals ref.
     */
    private static Actor actorForActivity(final N4UIActivityLike activity, final DORef<?> ref)
    {
        Actor actor = activity.getActorByGroupingType(ActorGroupingType.PRIMARY);
        if (actor == null || !isEqualToReference(N4UIActivityActor.getReferencedObject(actor), ref))
        {
            return actor;
        }
        // the primary actor is the referenced object itself, fall back to the secondary actor
        if ((actor = activity.getActorByGroupingType(ActorGroupingType.SECONDARY)) == null)
        {
            return null;
        }
        // The secondary actor is matched by its display object's reference directly, not through
        // the fallback chain used for the primary.
        if (actor != null && isEqualToReference(actor.getDisplayObject().getReference(), ref))
        {
            return null;
        }
        return actor;
    }

    /**
     * Turns one bucket of activities into a block, or returns null when neither a summary headline
     * nor a create activity exists. The caller's list is not changed, because all work happens on
     * combos. Its original order is only the final tie-breaker in the ranking.
     */
    private static N4UIActivityBlock getBlockFromActivities(final List<N4UIActivityLike> activities, final Actor actor, final DORef<?> ref, final int maxTopActivities)
    {
        final List<N4UIActivityLike> combos = new ArrayList<>(activities);
        // sort by 'when', descending
        Collections.sort(combos, (activity1, activity2) -> activity2.getWhen().compareTo(activity1.getWhen()));
        // Because combos is now newest first, the create activity kept below is the most recent
        // CREATE; older CREATE activities stay in combos and are ranked like any other.
        N4UIActivityLike createActivity = null;
        ListIterator<N4UIActivityLike> iterator = combos.listIterator();
        while (iterator.hasNext())
        {
            N4UIActivityLike activity = iterator.next();
            // broken actor
            if (activity.getActorByGroupingType(ActorGroupingType.PRIMARY) == null)
            {
                // Activities dropped here still count in m_totalActivityCount, which uses the
                // caller's list.
                iterator.remove();
                continue;
            }
            // create activity
            if (createActivity == null && ActionType.CREATE == activity.getActionType())
            {
                createActivity = activity;
            }
        }
        if (createActivity != null)
        {
            // The kept create activity is handled at the end, either as the fallback headline or
            // as an extra summary.
            combos.remove(createActivity);
        }

        // sort by importance, relevance, then descending timestamp
        Collections.sort(combos, (activity1, activity2) -> {
            // Importance is ordered by the enum's natural order, with missing values treated as
            // ADDITIONAL.
            int importanceCompare = ensureImportance(activity1.getImportance()).compareTo(ensureImportance(activity2.getImportance()));
            if (importanceCompare == 0)
            {
                // Within equal importance, lower relevance sorts first: relevance 3 comes before 5
                // because 5 - 3 = 2 maps to 1 for the second activity. Mapping the long difference
                // to ±1 avoids truncating it into an int of the wrong sign.
                long relevanceCompare = ensureRelevance(activity1.getRelevance()) - ensureRelevance(activity2.getRelevance());
                if (0L != relevanceCompare)
                {
                    importanceCompare = (0L < relevanceCompare) ? 1 : -1;
                }
                else
                {
                    // descending timestamp, then original order
                    importanceCompare = activity2.getWhen().compareTo(activity1.getWhen());
                    if (importanceCompare == 0)
                    {
                        // Ties fall back to the position in the caller's list, so equal activities
                        // keep their input order; each such compare runs two linear searches.
                        importanceCompare = activities.indexOf(activity1) - activities.indexOf(activity2);
                    }
                }
            }
            return importanceCompare;
        });
        final N4UIActivityBlock activityBlock = new N4UIActivityBlock();
        activityBlock.m_totalActivityCount = activities.size();
        final List<N4UIActivitySummary> summaries = new ArrayList<>();
        // Each pass takes the highest-ranked remaining activity as the seed and pulls every later
        // activity its filter accepts into the same summary.
        while (!combos.isEmpty())
        {
            final N4UIActivityLike activity = combos.get(0);
            final ActivityImportance importance = activity.getImportance();
            final Actor activityActor = actorForActivity(activity, ref);
            /*
             * A primary activity swallows nothing: it gets its own summary.
             */
            Function<N4UIActivityLike, Boolean> filter = null;
            if (ActivityImportance.PRIMARY == importance)
            {
            }
            /*
             * A secondary activity swallows other secondary activities by the
             * same user with the same story ID.
             */
            else if (ActivityImportance.SECONDARY == importance)
            {
                // Story IDs come from the actors chosen by actorForActivity, and candidates whose
                // actor resolves to null are never merged.
                filter = candidate -> {
                    if (ActivityImportance.SECONDARY != candidate.getImportance())
                    {
                        return Boolean.FALSE;
                    }
                    if (!isEqualToReference(activity.getUser(), candidate.getUser()))
                    {
                        return Boolean.FALSE;
                    }
                    Actor candidateActor = actorForActivity(candidate, ref);
                    if (candidateActor == null)
                    {
                        return Boolean.FALSE;
                    }
                    if (!StringHelper.equals(activityActor.getStoryID(), candidateActor.getStoryID()))
                    {
                        return Boolean.FALSE;
                    }
                    return Boolean.TRUE;
                };
            }
            /*
             * An additional activity swallows other additional activities with
             * the same story ID; the user need not match.
             */
            else if (ActivityImportance.ADDITIONAL == importance)
            {
                filter = candidate -> {
                    if (ActivityImportance.ADDITIONAL != candidate.getImportance())
                    {
                        return Boolean.FALSE;
                    }
                    Actor candidateActor = actorForActivity(candidate, ref);
                    if (candidateActor == null)
                    {
                        return Boolean.FALSE;
                    }
                    if (!StringHelper.equals(activityActor.getStoryID(), candidateActor.getStoryID()))
                    {
                        return Boolean.FALSE;
                    }
                    return Boolean.TRUE;
                };
            }
            else if (ActivityImportance.MINOR == importance)
            {
                // A MINOR seed absorbs every other MINOR activity whatever its user or story, so a
                // block forms at most one minor summary. A null importance matches no branch here
                // and always gets a summary of its own.
                filter = candidate -> (ActivityImportance.MINOR == candidate.getImportance());
            }
            final List<N4UIActivityLike> included_activities = new ArrayList<>();
            included_activities.add(activity);
            // The seed is removed before scanning so the filter never sees it as its own
            // candidate.
            combos.remove(0);
            if (filter != null)
            {
                // Accepted candidates are removed through the iterator, which keeps the scan valid
                // while combos shrinks.
                ListIterator<N4UIActivityLike> comboIterator = combos.listIterator();
                while (comboIterator.hasNext())
                {
                    final N4UIActivityLike candidate = comboIterator.next();
                    if (filter.apply(candidate))
                    {
                        included_activities.add(candidate);
                        comboIterator.remove();
                    }
                }
            }
            // The summary is built with the bucket's actor rather than the seed's actor, and a
            // null result is skipped without counting toward the limit.
            final N4UIActivitySummary summary = N4UIActivitySummary.getActivitySummaryForActivities(included_activities, actor);
            if (summary != null)
            {
                summaries.add(summary);
            }
            // break out early once we've found enough summaries to fill the
            // topActivities buffer, plus one extra
            if (maxTopActivities + 1 == summaries.size())
            {
                break;
            }
        }
        N4UIActivitySummary lastActivity = null;
        N4UIActivitySummary summary;
        // Chooses the headline. The first PRIMARY wins and ends the scan; otherwise the first
        // SECONDARY is used, else the first ADDITIONAL, and MINOR summaries are never chosen.
        // Example: ADDITIONAL, SECONDARY, SECONDARY picks the first SECONDARY, because a later
        // SECONDARY does not replace an earlier one.
        for (int k = 0; k < summaries.size(); ++k)
        {
            summary = summaries.get(k);
            final ActivityImportance importance = summary.getImportance();
            if (ActivityImportance.PRIMARY == importance)
            {
                lastActivity = summary;
                break;
            }
            else if (ActivityImportance.SECONDARY == importance
                    && (lastActivity == null || ActivityImportance.SECONDARY != lastActivity.getImportance()))
            {
                lastActivity = summary;
            }
            else if (ActivityImportance.ADDITIONAL == importance && lastActivity == null)
            {
                lastActivity = summary;
            }
        }
        if (lastActivity != null)
        {
            // The headline leaves the summaries so it is not repeated in the top list.
            summaries.remove(lastActivity);
        }
        else
        {
            // no primary, secondary or additional summary: fall back to the
            // create activity, if there is one
            if (createActivity == null)
            {
                // If we have no last activity (what the summary will be based
                // upon), we can't display anything
                return null;
            }
            // The create activity becomes the headline and is cleared, so it is not added again as
            // a summary below.
            lastActivity = new N4UIActivitySummary(createActivity, actor);
            createActivity = null;
        }
        // The actor is null for a single-activity bucket built from an activity without its own
        // actor; such a block has no primary actor.
        if (actor != null)
        {
            activityBlock.m_primaryActor = new N4UIActivityActor(actor);
            // The actor is marked as sharing only when the headline is a SHARE action.
            activityBlock.m_primaryActor.setShare(ActionType.SHARE == lastActivity.getActionType());
        }
        activityBlock.m_lastActivity = lastActivity;
        if (createActivity != null)
        {
            summary = new N4UIActivitySummary(createActivity, actor);
        }
        else
        {
            summary = null;
        }
        // add the create summary to the list if there is room, otherwise keep
        // it separately on the block
        if (summary != null)
        {
            // Example: with maxTopActivities 3 and two summaries left, the create summary becomes
            // the third entry; with three left, it is kept in m_createActivity instead.
            if (maxTopActivities > summaries.size())
            {
                summaries.add(summary);
            }
            else
            {
                activityBlock.m_createActivity = summary;
            }
        }
        // Put at most 'maxTopActivities' other Activities in the list on the block
        if (maxTopActivities < summaries.size())
        {
            // subList is a view over summaries, a local list nothing else changes afterwards.
            activityBlock.m_topActivities = summaries.subList(0, maxTopActivities);
        }
        else
        {
            activityBlock.m_topActivities = new ArrayList<>(summaries);
        }
        // activities left unprocessed once enough summaries were collected
        activityBlock.m_otherActivityCount = combos.size();
        // A copy of the caller's list in its original order, which also fixes the order of IDs
        // that the block ID is built from.
        activityBlock.m_sourceActivities = new ArrayList<>(activities);
        // Block ID: MD5 of the first source ID followed by the first four
        // characters of every further source ID
        final StringBuilder builder = new StringBuilder();
        for (final Identifiable source : activityBlock.m_sourceActivities)
        {
            if (builder.length() == 0)
            {
                builder.append(source.getID());
            }
            else
            {
                // Every source ID after the first must be at least four characters long, or
                // substring throws.
                builder.append(source.getID().substring(0, 4));
            }
        }
        activityBlock.m_id = StringHelper.MD5(builder.toString());
        return activityBlock;
    }

    /**
     * Groups the given activities into blocks by actor, newest last activity first.
     */
    public static List<N4UIActivityBlock> getGroupActivity(final Iterator<?> activities, final DORef<? extends ReferenceableDataObject> referenceableDataObjectRef, final int maxTopActivities)
    {
        // Keyed by the resolved actor ref string, in the order buckets first appear. Each value
        // holds the bucket's Actor at index 0 and its wrapper list at index 1.
        @SuppressWarnings("unchecked")
        final Map<String, Object[]> map = new LinkedHashMap<>();
        while (activities.hasNext())
        {
            final Object activity = activities.next();
            N4UIActivityLike wrapper = null;
            if (activity instanceof Activity)
            {
                wrapper = new N4UIActivityLikeActivityWrapper((Activity) activity);
            }
            else if (activity instanceof ActivitySnapshot)
            {
                wrapper = new N4UIActivityLikeActivitySnapshotWrapper((ActivitySnapshot) activity);
            }
            else if (activity instanceof N4UIActivityLike)
            {
                wrapper = (N4UIActivityLike) activity;
            }
            if (wrapper == null)
            {
                // Any element that is not an Activity, ActivitySnapshot or N4UIActivityLike stops
                // the whole grouping.
                throw new IllegalArgumentException("Called with unexpected Activity class: " + activity.getClass().getSimpleName());
            }
            Actor activityActor = N4UIActivityBlock.actorForActivity(wrapper, referenceableDataObjectRef);
            if (activityActor != null)
            {
                // Activities whose actors resolve to the same ref share one bucket, and the first
                // actor seen represents that bucket.
                final String ref = N4UIActivityActor.getReferencedObject(activityActor).getRef();
                @SuppressWarnings({ "unchecked" })
                final Object[] mapping = map.get(ref);
                final List<N4UIActivityLike> actors;
                if (mapping == null)
                {
                    actors = new ArrayList<>();
                    map.put(ref, new Object[] { activityActor, actors, });
                }
                else
                {
                    @SuppressWarnings("unchecked")
                    final List<N4UIActivityLike> temp = (List<N4UIActivityLike>) mapping[1];
                    actors = temp;
                }
                actors.add(wrapper);
            }
            // else an activity without an actor of its own
            else if (ActivityImportance.MINOR != wrapper.getImportance())
            {
                // Each non-minor activity without its own actor gets a single-item bucket keyed by
                // the current map size; minor ones without an actor are dropped.
                map.put(Integer.toString(map.size()), new Object[] { null, Collections.singletonList(wrapper) });
            }
        }
        final List<N4UIActivityBlock> blocks = new ArrayList<>();
        @SuppressWarnings("unchecked")
        final Collection<Object[]> values = map.values();
        for (final Object[] mapping : values)
        {
            @SuppressWarnings("unchecked")
            final List<N4UIActivityLike> like = (List<N4UIActivityLike>) mapping[1];
            final Actor primaryActorDM = (Actor) mapping[0];
            // Buckets that yield neither a headline nor a create activity produce no block and are
            // left out.
            final N4UIActivityBlock block = N4UIActivityBlock.getBlockFromActivities(like, primaryActorDM, referenceableDataObjectRef, maxTopActivities);
            if (block != null)
            {
                blocks.add(block);
            }
        }
        // order blocks: newest last-activity first
        Collections.sort(blocks, (block1, block2) -> block2.m_lastActivity.getTimestamp().compareTo(block1.m_lastActivity.getTimestamp()));
        return blocks;
    }

    /**
     * Applies the same grouping to a query group's items and returns a group with the same group
     * value, the blocks and their count.
     */
    public static Group<N4UIActivityBlock> getGroupActivityGroup(final Group<?> group, final PDORef<? extends PersistableDataObject> pdoRef, final int maxTopActivities)
    {
        final List<N4UIActivityBlock> blocks = getGroupActivity(group.getItems().iterator(), pdoRef, maxTopActivities);
        return new Group<>(group.getGroupValue(), new DataList(blocks), new Long(blocks.size()));
    }

    @Override
    public <PRIMARY_TYPE, SECONDARY_TYPE> Promise<CommandResult<PRIMARY_TYPE, SECONDARY_TYPE>, CommandError> _applyCommand(CommandObject cmdObj)
    {
        // Every command fails with an UNKNOWN error code; a block's content is set only while
        // getBlockFromActivities builds it.
        return Promise.failure(new CommandError(ErrorCode.UNKNOWN, "Not allowed to call any commands on the N4UIActivityBlock"));
    }

    @Override
    protected String getTypeShortName()
    {
        return null;
    }

    @Override
    public boolean looseEquals(Object that)
    {
        if (this == that)
        {
            return true;
        }
        if (that == null)
        {
            return false;
        }
        // Both looseEquals and strictEquals reduce to equals, that is, equality of block IDs.
        return equals(that);
    }

    @Override
    public boolean strictEquals(Object that)
    {
        if (this == that)
        {
            return true;
        }
        if (that == null)
        {
            return false;
        }
        return equals(that);
    }

    @Override
    protected N4Object _createClone(int depth)
    {
        throw new IllegalCloneCopyCallException("Unexpected _createClone called on N4UIActivityBlock");
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
    }

    public void presentPrimaryActorActivityViewer()
    {
    }

    @Override
    public DORef<? extends ReferenceableDataObject> getDOReference(boolean create)
    {
        return null;
    }

    @Override
    public long getMinorRevision()
    {
        return -1;
    }

    @Override
    public long getRevision()
    {
        return -1;
    }

    @Override
    public N4URI getTargetURI()
    {
        return null;
    }
}
