/*
 * Holds one activity-log entry as a persistable object: who acted (a live actors list), what kind
 * of action it was and when, plus its importance, priority, relevance, like, poll, question,
 * topic-chat and comment figures. An instance is built one of three ways: empty with defaults,
 * from a property map whose entries are consumed one by one, or as a clone that deep-copies the
 * nested values and shares the rest. Setters route each change through checkImmutable and
 * checkAndSetChangedValue, keyed by the PROPERTY_ names. Those same names key equality checks,
 * observing and NFON output.
 */
package com.n4.framework.metacompany.activitylog;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.userenrichments.Likeable;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasPolls;
import com.n4.framework.metacompany.common.HasQuestions;
import com.n4.framework.metacompany.common.HasTopicChats;
import com.n4.framework.metacompany.conversations.Commentable;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class ActivityLike
    extends
        PersistableDataObject
    implements
        SupportsNFON,
        Likeable,
        Commentable,
        HasTopicChats,
        HasQuestions,
        HasPolls,
        HasMCLocations
{
    private static final long serialVersionUID = 201810251108482543L;
    
    /**
     * These names are the keys read from the map constructor, passed to checkProperty and the
     * setters' change calls, and written by serializeToNFON, so renaming one changes the key both
     * read and written.
     */
    protected static final String PROPERTY_ACTIONTYPE = "actionType";
    protected static final String PROPERTY_ACTORS = "actors";
    protected static final String PROPERTY_COMMAND = "command";
    protected static final String PROPERTY_EXPANSIONS = "expansions";
    protected static final String PROPERTY_IMPORTANCE = "importance";
    protected static final String PROPERTY_ISEXTERNALACTIVITY = "isExternalActivity";
    protected static final String PROPERTY_PRIORITY = "priority";
    protected static final String PROPERTY_RELEVANCE = "relevance";
    protected static final String PROPERTY_WHEN = "when";
    protected static final String PROPERTY_ISLIKED = "isLiked";
    protected static final String PROPERTY_LIKECOUNT = "likeCount";
    protected static final String PROPERTY_POLLCOUNT = "pollCount";
    protected static final String PROPERTY_QUESTIONCOUNT = "questionCount";
    protected static final String PROPERTY_TOPICCHATCOUNT = "topicChatCount";
    protected static final String PROPERTY_COMMENTCOUNT = "commentCount";
    protected static final String PROPERTY_COMMENTROOT = "commentRoot";
    protected static final String PROPERTY_ISCOMMENTED = "isCommented";
    protected static final String PROPERTY_LATESTCOMMENTS = "latestComments";
    
    @NFON_READ
    private ActionType m_actionType;
    /**
     * Final and assigned a new or supplied list on every constructor path, so serializeToNFON
     * writes it without a null check.
     */
    @NFON_READ
    private final ContentDataList<Actor> m_actors;
    /**
     * Typed as plain Object and given no default, so it stays null unless a map entry or
     * setCommand supplies it.
     */
    @NFON_READ
    private Object m_command;
    @NFON_READ
    private Object m_expansions;
    @NFON_READ
    private ActivityImportance m_importance;
    @NFON_READ
    private Boolean m_isExternalActivity;
    @NFON_READ
    private ActivityPriority m_priority;
    @NFON_READ
    private Long m_relevance;
    @NFON_READ
    private DateTime m_when;
    @NFON_READ
    private Boolean m_isLiked;
    @NFON_READ
    private Long m_likeCount;
    @NFON_READ
    private Long m_pollCount;
    @NFON_READ
    private Long m_questionCount;
    @NFON_READ
    private Long m_topicChatCount;
    @NFON_READ
    private Long m_commentCount;
    /**
     * No default is set anywhere, so this stays null unless the map constructor receives a
     * commentRoot entry or a clone copies one.
     */
    @NFON_READ
    private PDORef<ConversationItem> m_commentRoot;
    @NFON_READ
    private Boolean m_isCommented;
    /**
     * Final like m_actors, so every constructor path must assign it exactly once.
     */
    @NFON_READ
    private final ContentDataList<ConversationItem> m_latestComments;
    

	
	/**
	 * default constructor
	 */
	public ActivityLike()
	{
	    // Scalar defaults are set before the lists are built; the lists take this as their owner.
	    _setupPropertyDefaults();
	    m_actors = new ContentDataList<Actor>(this);
	    m_latestComments = new ContentDataList<ConversationItem>(this);
	}
	
	/**
	 * Clone constructor
	 * <p>
	 * Special clone constructor to support cloning completely by N4 framework. The clone constructor is only used for
     * N4 internal purposes.
     * 
     * @param object
     * @param cloneIndex
	 */
	protected ActivityLike(ActivityLike object, int cloneIndex)
	{
		super(object, cloneIndex);
        // Enum, Boolean, Long and reference fields are copied as the same objects, while actors,
        // command, expansions, when and latestComments go through N4Object.cloneCopy with the same
        // cloneIndex.
        m_actionType = object.m_actionType;
	    m_actors = checkProperty(PROPERTY_ACTORS, null, N4Object.cloneCopy(object.m_actors,
	        cloneIndex));
        m_command = checkProperty(PROPERTY_COMMAND, null, N4Object.cloneCopy(object.m_command, cloneIndex));
        m_expansions = checkProperty(PROPERTY_EXPANSIONS, null, N4Object.cloneCopy(object.m_expansions, cloneIndex));
        m_importance = object.m_importance;
        m_isExternalActivity = object.m_isExternalActivity;
        m_priority = object.m_priority;
        m_relevance = object.m_relevance;
        m_when = checkProperty(PROPERTY_WHEN, null, N4Object.cloneCopy(object.m_when, cloneIndex));
        m_isLiked = object.m_isLiked;
        m_likeCount = object.m_likeCount;
        m_pollCount = object.m_pollCount;
        m_questionCount = object.m_questionCount;
        m_topicChatCount = object.m_topicChatCount;
        m_commentCount = object.m_commentCount;
        // The comment root reference object is shared between the original and the clone rather
        // than passed through cloneCopy.
        m_commentRoot = object.m_commentRoot;
        m_isCommented = object.m_isCommented;
        m_latestComments = checkProperty(PROPERTY_LATESTCOMMENTS, null, N4Object.cloneCopy(object.m_latestComments,
            cloneIndex));
 	}
	
	/**
	 * Map constructor
	 */
	public ActivityLike(Map<String, Object> properties)
	{
		super(properties);
		Object propValue = null;
		
		// The emptiness test runs after super(properties) has seen the map; an empty map takes the
		// same defaults as the default constructor, and the early return is allowed only because
		// both final lists are assigned first.
		if (properties.isEmpty())
		{
		    _setupPropertyDefaults();
		    m_actors = new ContentDataList<Actor>(this);
		    m_latestComments = new ContentDataList<ConversationItem>(this);
		    return;
		}
		
		// processing of properties
		propValue = properties.remove(PROPERTY_ACTIONTYPE);
		// Each key is removed from the caller's map, so afterwards the map holds only entries this
		// constructor did not consume; a present value is cast and passed through checkProperty,
		// an absent one falls back to the platform default.
		if (propValue != null)
		    m_actionType = checkProperty(PROPERTY_ACTIONTYPE, null, (ActionType)propValue);
		else
		    m_actionType = (ActionType)_getPlatformDefaultAndUpdateState(PROPERTY_ACTIONTYPE);
	    // A supplied value must be a DataList, and checkProperty's result must in turn be a
	    // ContentDataList, or the casts throw ClassCastException; without the key a new empty list
	    // owned by this object is used.
	    propValue = properties.remove(PROPERTY_ACTORS);
	    if (propValue != null)
	        m_actors = (ContentDataList<Actor>)checkProperty(PROPERTY_ACTORS, null, (DataList<Actor>)propValue);
	    else
	        m_actors = new ContentDataList<Actor>(this);
	    // Command and expansions have no fallback, so they remain null when their keys are
	    // missing.
	    propValue = properties.remove(PROPERTY_COMMAND);
	    if (propValue != null)
	        m_command = checkProperty(PROPERTY_COMMAND, null, propValue);
	    propValue = properties.remove(PROPERTY_EXPANSIONS);
	    if (propValue != null)
	        m_expansions = checkProperty(PROPERTY_EXPANSIONS, null, propValue);
	    propValue = properties.remove(PROPERTY_IMPORTANCE);
	    if (propValue != null)
	        m_importance = checkProperty(PROPERTY_IMPORTANCE, null, (ActivityImportance)propValue);
	    else
	        m_importance = (ActivityImportance)_getPlatformDefaultAndUpdateState(PROPERTY_IMPORTANCE);
	    propValue = properties.remove(PROPERTY_ISEXTERNALACTIVITY);
	    if (propValue != null)
	        m_isExternalActivity = checkProperty(PROPERTY_ISEXTERNALACTIVITY, null, (Boolean)propValue);
	    else
	        m_isExternalActivity = Boolean.FALSE;
	    propValue = properties.remove(PROPERTY_PRIORITY);
	    if (propValue != null)
	        m_priority = checkProperty(PROPERTY_PRIORITY, null, (ActivityPriority)propValue);
	    else
	        m_priority = (ActivityPriority)_getPlatformDefaultAndUpdateState(PROPERTY_PRIORITY);
	    propValue = properties.remove(PROPERTY_RELEVANCE);
	    if (propValue != null)
	        m_relevance = checkProperty(PROPERTY_RELEVANCE, null, (Long)propValue);
	    else
	        m_relevance = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_RELEVANCE);
	    propValue = properties.remove(PROPERTY_WHEN);
	    if (propValue != null)
	        m_when = checkProperty(PROPERTY_WHEN, null, (DateTime)propValue);
	    else
	        m_when = (DateTime)_getPlatformDefaultAndUpdateState(PROPERTY_WHEN);
	    propValue = properties.remove(PROPERTY_ISLIKED);
	    if (propValue != null)
	        m_isLiked = checkProperty(PROPERTY_ISLIKED, null, (Boolean)propValue);
	    else
	        m_isLiked = Boolean.FALSE;
	    // The count casts are to Long, so an Integer value such as 3 for likeCount throws
	    // ClassCastException; a missing likeCount yields 0.
	    propValue = properties.remove(PROPERTY_LIKECOUNT);
	    if (propValue != null)
	        m_likeCount = checkProperty(PROPERTY_LIKECOUNT, null, (Long)propValue);
	    else
	        m_likeCount = Long.valueOf(0);
	    propValue = properties.remove(PROPERTY_POLLCOUNT);
	    if (propValue != null)
	        m_pollCount = checkProperty(PROPERTY_POLLCOUNT, null, (Long)propValue);
	    else
	        m_pollCount = Long.valueOf(0);
	    propValue = properties.remove(PROPERTY_QUESTIONCOUNT);
	    if (propValue != null)
	        m_questionCount = checkProperty(PROPERTY_QUESTIONCOUNT, null, (Long)propValue);
	    else
	        m_questionCount = Long.valueOf(0);
	    propValue = properties.remove(PROPERTY_TOPICCHATCOUNT);
	    if (propValue != null)
	        m_topicChatCount = checkProperty(PROPERTY_TOPICCHATCOUNT, null, (Long)propValue);
	    else
	        m_topicChatCount = Long.valueOf(0);
	    propValue = properties.remove(PROPERTY_COMMENTCOUNT);
	    if (propValue != null)
	        m_commentCount = checkProperty(PROPERTY_COMMENTCOUNT, null, (Long)propValue);
	    else
	        m_commentCount = Long.valueOf(0);
	    propValue = properties.remove(PROPERTY_COMMENTROOT);
	    if (propValue != null)
	        m_commentRoot = checkProperty(PROPERTY_COMMENTROOT, null, (PDORef<ConversationItem>)propValue);
	    propValue = properties.remove(PROPERTY_ISCOMMENTED);
	    if (propValue != null)
	        m_isCommented = checkProperty(PROPERTY_ISCOMMENTED, null, (Boolean)propValue);
	    else
	        m_isCommented = Boolean.FALSE;
	    propValue = properties.remove(PROPERTY_LATESTCOMMENTS);
	    if (propValue != null)
	        m_latestComments = (ContentDataList<ConversationItem>)checkProperty(PROPERTY_LATESTCOMMENTS, null, (DataList<ConversationItem>)propValue);
	    else
	        m_latestComments = new ContentDataList<ConversationItem>(this);
	}

	/**
	 * Returns true at once for the same instance, false for null or a non-ActivityLike, and
	 * otherwise compares every attribute in strict mode.
	 */
	@Override
	public boolean strictEquals(Object obj)
	{
	    if (this == obj)
            return true;
        if (obj != null && obj instanceof ActivityLike)
        {
            return attributesEquals((ActivityLike)obj, true);
        }
        else
        {
            return false;
        }
	}
	
	/**
	 * Compares the fields in declaration order and stops at the first difference; only when all
	 * nineteen match does the parent class get to compare its own attributes.
	 */
	protected boolean attributesEquals(ActivityLike other, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_actionType, other.m_actionType, strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_actors, other.m_actors, strict))
            return false;

		if (!CompareHelper.strictOrLooseEquals(m_command, other.m_command, strict))
            return false;

		if (!CompareHelper.strictOrLooseEquals(m_expansions, other.m_expansions, strict))
            return false;

		if (!CompareHelper.strictOrLooseEquals(m_importance, other.m_importance, strict))
            return false;

		if (!CompareHelper.strictOrLooseEquals(m_isExternalActivity, other.m_isExternalActivity, strict))
            return false;

		if (!CompareHelper.strictOrLooseEquals(m_priority, other.m_priority, strict))
            return false;

		if (!CompareHelper.strictOrLooseEquals(m_relevance, other.m_relevance, strict))
            return false;

		if (!CompareHelper.strictOrLooseEquals(m_when, other.m_when, strict))
            return false;

		if (!CompareHelper.strictOrLooseEquals(m_isLiked, other.m_isLiked, strict))
		    return false;
		
		if (!CompareHelper.strictOrLooseEquals(m_likeCount, other.m_likeCount, strict))
		    return false;

		if (!CompareHelper.strictOrLooseEquals(m_pollCount, other.m_pollCount, strict))
		    return false;

		if (!CompareHelper.strictOrLooseEquals(m_questionCount, other.m_questionCount, strict))
		    return false;

		if (!CompareHelper.strictOrLooseEquals(m_topicChatCount, other.m_topicChatCount, strict))
		    return false;

		if (!CompareHelper.strictOrLooseEquals(m_commentCount, other.m_commentCount, strict))
		    return false;

		if (!CompareHelper.strictOrLooseEquals(m_commentRoot, other.m_commentRoot, strict))
		    return false;

		if (!CompareHelper.strictOrLooseEquals(m_isCommented, other.m_isCommented, strict))
		    return false;

		if (!CompareHelper.strictOrLooseEquals(m_latestComments, other.m_latestComments, strict))
		    return false;
		
		return super.attributesEquals(other, strict);
	}


    /**
     * Shared by the default constructor and the empty-map path so both give the same starting
     * values: platform defaults for actionType, importance, priority, relevance and when, false
     * for the three flags, and 0 for the five counts.
     */
    @SuppressWarnings("boxing")
    private final void _setupPropertyDefaults()
    {
        // Setup the properties of this type with the correct defaults
        m_actionType = (ActionType)_getPlatformDefaultAndUpdateState(PROPERTY_ACTIONTYPE);
        m_importance = (ActivityImportance)_getPlatformDefaultAndUpdateState(PROPERTY_IMPORTANCE);
        m_isExternalActivity = Boolean.FALSE;
        m_priority = (ActivityPriority)_getPlatformDefaultAndUpdateState(PROPERTY_PRIORITY);
        m_relevance = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_RELEVANCE);
        m_when = (DateTime)_getPlatformDefaultAndUpdateState(PROPERTY_WHEN);
        m_isLiked = Boolean.FALSE;
        m_likeCount = Long.valueOf(0);
        m_pollCount = Long.valueOf(0);
        m_questionCount = Long.valueOf(0);
        m_topicChatCount = Long.valueOf(0);
        m_commentCount = Long.valueOf(0);
        m_isCommented = Boolean.FALSE;
    }


    /**
	 * Set Property 'actionType'
	 * @param actionType
	 */
	public void setActionType( final ActionType actionType )
	{
        // checkImmutable runs before the value is touched; the lambda is what writes the field,
        // and the old value is passed along so the change can be compared against it.
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_ACTIONTYPE, m_actionType, actionType, (value)->m_actionType = value );
	}
	
	/**
	 * Get Property 'actionType'
	 * @return actionType
	 */
	public ActionType getActionType()
	{
		return m_actionType;
	}

	/**
     * Get Property 'actors'
     * @return actors
     */
    public DataList<Actor> getActors()
    {
        // Returns the held list itself, so callers edit this object's actors through it; there is
        // no separate setter.
        return m_actors;
    }

	/**
	 * Set Property 'command'
	 * @param command
	 */
	public void setCommand( final Object command )
	{
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_COMMAND, m_command, command, (value)->m_command = value );
	}
	
	/**
	 * Get Property 'command'
	 * @return command
	 */
	public Object getCommand()
	{
		return m_command;
	}

	/**
	 * Set Property 'expansions'
	 * @param expansions
	 */
	public void setExpansions( final Object expansions )
	{
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_EXPANSIONS, m_expansions, expansions, (value)->m_expansions = value );
	}
	
	/**
	 * Get Property 'expansions'
	 * @return expansions
	 */
	public Object getExpansions()
	{
		return m_expansions;
	}

	/**
	 * Set Property 'importance'
	 * @param importance
	 */
	public void setImportance( final ActivityImportance importance )
	{
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_IMPORTANCE, m_importance, importance, (value)->m_importance = value );
	}
	
	/**
	 * Get Property 'importance'
	 * @return importance
	 */
	public ActivityImportance getImportance()
	{
		return m_importance;
	}

	/**
	 * Get Property 'isExternalActivity'
	 * @return isExternalActivity
	 */
	public Boolean getIsExternalActivity()
	{
		return m_isExternalActivity;
	}

	/**
	 * Set Property 'priority'
	 * @param priority
	 */
	public void setPriority( final ActivityPriority priority )
	{
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_PRIORITY, m_priority, priority, (value)->m_priority = value );
	}
	
	/**
	 * Get Property 'priority'
	 * @return priority
	 */
	public ActivityPriority getPriority()
	{
		return m_priority;
	}

	/**
	 * Set Property 'relevance'
	 * @param relevance
	 */
	public void setRelevance( final Long relevance )
	{
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_RELEVANCE, m_relevance, relevance, (value)->m_relevance = value );
	}
	
	/**
	 * Get Property 'relevance'
	 * @return relevance
	 */
	public Long getRelevance()
	{
		return m_relevance;
	}

	/**
	 * Set Property 'when'
	 * @param when
	 */
	public void setWhen( final DateTime when )
	{
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_WHEN, m_when, when, (value)->m_when = value );
	}
	
	/**
	 * Get Property 'when'
	 * @return when
	 */
	public DateTime getWhen()
	{
		return m_when;
	}

	@Override
	public Boolean getIsLiked()
	{
		return m_isLiked;
	}

	@Override
	public Long getLikeCount()
	{
		return m_likeCount;
	}

	@Override
	public Long getPollCount()
	{
		return m_pollCount;
	}

	@Override
	public Long getQuestionCount()
	{
		return m_questionCount;
	}

	@Override
	public Long getTopicChatCount()
	{
		return m_topicChatCount;
	}

	@Override
	public Long getCommentCount()
	{
		return m_commentCount;
	}

	@Override
	public PDORef<ConversationItem> getCommentRoot()
	{
		return m_commentRoot;
	}

	@Override
	public Boolean getIsCommented()
	{
		return m_isCommented;
	}

	@Override
	public DataList<ConversationItem> getLatestComments()
	{
		return m_latestComments;
	}

	/**
	 * Only the nested, cloneable values are handed to checkForObserving under their property
	 * names; enums, Booleans, Longs and the comment root are not, and the parent class is told
	 * last.
	 */
	@Override
	protected void observingChanged(boolean observing)
	{
	    checkForObserving(observing,PROPERTY_ACTORS,m_actors);
	    checkForObserving(observing,PROPERTY_COMMAND,m_command);
	    checkForObserving(observing,PROPERTY_EXPANSIONS,m_expansions);
	    checkForObserving(observing,PROPERTY_WHEN,m_when);
	    checkForObserving(observing,PROPERTY_LATESTCOMMENTS,m_latestComments);
        super.observingChanged(observing);
	}
	
    /**
     * Asks for a reference of class ActivityLikeDORef, carrying display information when
     * copyDisplayInfo is true.
     */
    @Override
    public PDORef<? extends ActivityLike> getDOReference(boolean copyDisplayInfo)
    {
        return _getDOReference(ActivityLikeDORef.class, copyDisplayInfo);
    }
    
    /**
     * Same call as getDOReference, but casts the result to ActivityLikeDORef, which throws
     * ClassCastException if _getDOReference returns an instance of another class.
     */
    public ActivityLikeDORef getActivityLikeDOReference(boolean copyDisplayInfo)
    {
        return (ActivityLikeDORef)_getDOReference(ActivityLikeDORef.class, copyDisplayInfo);
    }
	
	/**
	 * Points at this single instance: an organization-space URI built from the owning space org,
	 * the type short name and this object's ID.
	 */
	@Override
	public N4URI getTargetURI()
    {
        return new N4URI(SpaceType.ORGANIZATION,
            this.getSpaceOrg(),
            "activities_activitylike", //$NON-NLS-1$
            this.getID());
    }
	
	/**
     * Create a N4URI to access every instance of type 'ActivityLike'
     */
    public static String getN4URI()
    {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/activities_activitylike"; //$NON-NLS-1$
    }

    @Override
    protected String getTypeShortName()
    {
        // Must stay equal to the segment used in getTargetURI and getN4URI so that all three name
        // the same type.
        return "activities_activitylike"; //$NON-NLS-1$
    }


	/**
	 * NFON serialize the object to the given serializer
	 * 
	 * @param stream
	 * @throws IOException
	 */
	protected void serializeToNFON( NFONSerializerAPI stream )
		throws IOException
	{
        // Null properties are skipped rather than written as null; the like, poll, question,
        // topic-chat and comment fields are not written by this method.
        if ( m_actionType != null )
        {
            stream.serializeValue( PROPERTY_ACTIONTYPE, m_actionType );
        }
        // Written unconditionally because the actors list is never null after construction.
        stream.serializeValue( PROPERTY_ACTORS, m_actors );
        if ( m_command != null )
        {
            stream.serializeValue( PROPERTY_COMMAND, m_command );
        }
        if ( m_expansions != null )
        {
            stream.serializeValue( PROPERTY_EXPANSIONS, m_expansions );
        }
        if ( m_importance != null )
        {
            stream.serializeValue( PROPERTY_IMPORTANCE, m_importance );
        }
        if ( m_isExternalActivity != null )
        {
            stream.serializeValue( PROPERTY_ISEXTERNALACTIVITY, m_isExternalActivity );
        }
        if ( m_priority != null )
        {
            stream.serializeValue( PROPERTY_PRIORITY, m_priority );
        }
        if ( m_relevance != null )
        {
            stream.serializeValue( PROPERTY_RELEVANCE, m_relevance );
        }
        if ( m_when != null )
        {
            stream.serializeValue( PROPERTY_WHEN, m_when );
        }
        // The parent's properties are written after this type's own.
        super.serializeToNFON( stream );
 	}
}
