/*
 * Models an agenda topic of an event as an identifiable data object, passing its property values
 * through the framework's property checks. It can be built empty, from a title, as a leveled clone
 * of another topic, or from an attribute map whose known keys are removed as they are read. Scalar
 * properties change only through setters, which call checkImmutable and then
 * checkAndSetChangedValue. The presenter and used-resource lists are edited through the live
 * references their getters return. Equality and NFON output both walk all eight properties in name
 * order before handing over to the superclass.
 */
package com.n4.framework.metacompany.events;

import com.n4.framework.NFON_READ;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class EventTopic extends com.n4.framework.model.IdentifiableDataObject implements com.n4.framework.model.SupportsNFON {
    // property names
    protected static final String PROPERTY_DESCRIPTION = "description";
    protected static final String PROPERTY_DURATION = "duration";    
    protected static final String PROPERTY_END = "end";  
    protected static final String PROPERTY_PRESENTER = "presenter";  
    protected static final String PROPERTY_RESPONSIBLE = "responsible";  
    protected static final String PROPERTY_TITLE = "title";  
    protected static final String PROPERTY_USEDRESOURCES = "usedResources";  
    protected static final String PROPERTY_WHERE = "where";  
    
    private static final long serialVersionUID = 201810251108487443L;
    @NFON_READ private String m_description;
    @NFON_READ private com.n4.framework.model.common.TimeSpan m_duration;
    @NFON_READ private com.n4.framework.model.common.DateTime m_end;
    /**
     * Final, so every constructor must assign it exactly once. Where this class creates the list
     * itself, the topic is passed in as its owner.
     */
    @NFON_READ private final com.n4.framework.model.content.ContentDataList<com.n4.framework.model.common.ContactRef> m_presenter;  
    @NFON_READ private com.n4.framework.model.common.ContactRef m_responsible;  
    @NFON_READ private java.lang.String m_title;
    /**
     * Final like m_presenter. It holds references to resources typed as any Resource subtype.
     */
    @NFON_READ private final com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<? extends com.n4.framework.metacompany.resources.Resource>> m_usedResources;    
    @NFON_READ private com.n4.framework.model.common.NamedLocation m_where;

    /**
     * Starts with both lists empty and every other property null.
     */
    public EventTopic() {
        super();
        _setupPropertyDefaults();
        m_presenter = new com.n4.framework.model.content.ContentDataList<>(this);
        m_usedResources = new com.n4.framework.lang.DataList<>();
    }
    
    /**
     * A null title is skipped entirely, so checkProperty is never called with null here. When it
     * is called, m_title is still null and is passed as the old value.
     */
    public EventTopic(final String title) {
        super();
        _setupPropertyDefaults();
        m_presenter = new com.n4.framework.model.content.ContentDataList<>(this);
        m_usedResources = new com.n4.framework.lang.DataList<>();
        if (title != null) {
            m_title = checkProperty(PROPERTY_TITLE, m_title, title);
        }
    }

    /**
     * Copies another topic at the given clone level. The two String properties are shared, since
     * strings are immutable. Every other property goes through cloneCopy with the same level, then
     * through checkProperty with a null old value. The lists are not created fresh on this path;
     * they come from cloneCopy of the source's lists.
     */
    protected EventTopic(final EventTopic source, final int level) {
        super(source, level);
        
        m_description = source.m_description;
        m_duration = checkProperty(PROPERTY_DURATION, null, com.n4.framework.model.N4Object.cloneCopy(source.m_duration, level));
        m_end = checkProperty(PROPERTY_END, null, com.n4.framework.model.N4Object.cloneCopy(source.m_end, level));
        m_presenter = checkProperty(PROPERTY_PRESENTER, null, com.n4.framework.model.N4Object.cloneCopy(source.m_presenter, level));
        m_responsible = checkProperty(PROPERTY_RESPONSIBLE, null, com.n4.framework.model.N4Object.cloneCopy(source.m_responsible, level));
        m_title = source.m_title;
        m_usedResources = checkProperty(PROPERTY_USEDRESOURCES, null, com.n4.framework.model.N4Object.cloneCopy(source.m_usedResources, level));
        m_where = checkProperty(PROPERTY_WHERE, null, com.n4.framework.model.N4Object.cloneCopy(source.m_where, level));
    }

    /**
     * Routes cloning through the copy constructor, so the requested level is applied to every
     * nested property.
     */
    @Override
    protected com.n4.framework.model.N4Object _createClone(final int level) {
        return new EventTopic(this, level);
    }

    /**
     * super(attributes) runs first. An empty map then gets the same setup as the no-argument
     * constructor. Otherwise each known key is removed from the caller's map, and a non-null value
     * is cast and passed through checkProperty with a null old value. A value of the wrong class
     * throws ClassCastException partway through, with the earlier keys already removed.
     */
    public EventTopic(final Map<String, Object> attributes) {
        super(attributes);
        // Both final lists must also be assigned on this early-return path, so they are created
        // here too.
        if (attributes.isEmpty()) {
            _setupPropertyDefaults();
            m_presenter = new com.n4.framework.model.content.ContentDataList<>(this);
            m_usedResources = new com.n4.framework.lang.DataList<>();
            return;
        }
        Object value = attributes.remove(PROPERTY_DESCRIPTION);
        if (value != null) {
            m_description = checkProperty(PROPERTY_DESCRIPTION, null, (java.lang.String)value);
        }
        value = attributes.remove(PROPERTY_DURATION);
        if (value != null) {
            m_duration = checkProperty(PROPERTY_DURATION, null, (com.n4.framework.model.common.TimeSpan)value);
        }        
        value = attributes.remove(PROPERTY_END);
        if (value != null) {
            m_end = checkProperty(PROPERTY_END, null, (com.n4.framework.model.common.DateTime)value);
        }
        value = attributes.remove(PROPERTY_PRESENTER);
        // A missing or null value gives a new empty list owned by this topic, so m_presenter is
        // never null after this constructor. The cast's type argument is not checked at runtime.
        m_presenter = value != null ? checkProperty(PROPERTY_PRESENTER, null, (com.n4.framework.model.content.ContentDataList<com.n4.framework.model.common.ContactRef>)value) : new com.n4.framework.model.content.ContentDataList<>(this);
        value = attributes.remove(PROPERTY_RESPONSIBLE);
        if (value != null) {
            m_responsible = checkProperty(PROPERTY_RESPONSIBLE, null, (com.n4.framework.model.common.ContactRef)value);
        }
        value = attributes.remove(PROPERTY_TITLE);
        if (value != null) {
            m_title = checkProperty(PROPERTY_TITLE, null, (java.lang.String)value);
        }
        value = attributes.remove(PROPERTY_USEDRESOURCES);
        // Follows the same rule as presenter: a missing value gives a new empty DataList.
        m_usedResources = value != null ? checkProperty(PROPERTY_USEDRESOURCES, null, (com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<? extends com.n4.framework.metacompany.resources.Resource>>)value) : new com.n4.framework.lang.DataList<>();
        value = attributes.remove(PROPERTY_WHERE);
        if (value != null) {
            m_where = checkProperty(PROPERTY_WHERE, null, (com.n4.framework.model.common.NamedLocation)value);
        }
    }

    /**
     * Identity returns true at once. Anything that is not an EventTopic, including null, returns
     * false. Instances of subclasses pass the instanceof test, and the comparison then uses this
     * object's attributesEquals.
     */
    @Override
    public boolean strictEquals(final Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || !(other instanceof EventTopic)){
            return false;
        }
        return attributesEquals((EventTopic)other, true); 
    }

    /**
     * Compares the eight properties in order and returns false at the first mismatch. The
     * superclass attributes are compared only when all of these match. The strict flag is passed
     * unchanged to every CompareHelper call and to the superclass.
     */
    protected boolean attributesEquals(final EventTopic other, final boolean strict) {
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_description, other.m_description, strict)) {
            return false;
        }
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_duration, other.m_duration, strict)) {
            return false;
        }
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_end, other.m_end, strict)) {
            return false;
        }
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_presenter, other.m_presenter, strict)) {
            return false;
        }
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_responsible, other.m_responsible, strict)) {
            return false;
        }
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_title, other.m_title, strict)) {
            return false;
        }
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_usedResources, other.m_usedResources, strict)) {
            return false;
        }
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_where, other.m_where, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    /**
     * checkImmutable runs before the new value is compared or stored. The field is assigned only
     * inside the lambda passed to checkAndSetChangedValue, the same pattern every setter here
     * follows.
     */
    public void setDescription(final java.lang.String description) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, description, (value) -> m_description = value);
    }

    public java.lang.String getDescription() {
        return m_description;
    }

    public void setDuration(final com.n4.framework.model.common.TimeSpan duration) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DURATION, m_duration, duration, (value) -> m_duration = value);
    }

    public com.n4.framework.model.common.TimeSpan getDuration() {
        return m_duration;
    }
    
    /**
     * There is no setter for end; only the constructors assign it.
     */
    public com.n4.framework.model.common.DateTime getEnd() {
        return m_end;
    }

    /**
     * Returns the live list itself, not a copy. Presenters are changed by editing it, since there
     * is no setter.
     */
    public com.n4.framework.lang.DataList<com.n4.framework.model.common.ContactRef> getPresenter() {
        return m_presenter;
    }

    public void setResponsible(final com.n4.framework.model.common.ContactRef responsible) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_RESPONSIBLE, m_responsible, responsible, (value) -> m_responsible = value);
    }

    public com.n4.framework.model.common.ContactRef getResponsible() {
        return m_responsible;
    }

    public void setTitle(final java.lang.String title) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TITLE, m_title, title, (value) -> m_title = value);
    }

    public java.lang.String getTitle() {
        return m_title;
    }

    /**
     * Like getPresenter, this returns the field itself. Editing it is the only way to change used
     * resources after construction.
     */
    public com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<? extends com.n4.framework.metacompany.resources.Resource>> getUsedResources() {
        return m_usedResources;
    }

    public void setWhere(final com.n4.framework.model.common.NamedLocation where) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_WHERE, m_where, where, (value) -> m_where = value);
    }

    public com.n4.framework.model.common.NamedLocation getWhere() {
        return m_where;
    }

    /**
     * Passes the six object-valued properties to checkForObserving with the same start or stop
     * flag, then calls the superclass. The two String properties are not passed.
     */
    @Override
    protected void observingChanged(final boolean isStart) {
        checkForObserving(isStart, PROPERTY_DURATION, m_duration);
        checkForObserving(isStart, PROPERTY_END, m_end);
        checkForObserving(isStart, PROPERTY_PRESENTER, m_presenter);
        checkForObserving(isStart, PROPERTY_RESPONSIBLE, m_responsible);
        checkForObserving(isStart, PROPERTY_USEDRESOURCES, m_usedResources);
        checkForObserving(isStart, PROPERTY_WHERE, m_where);
        super.observingChanged(isStart);
    }
    
    /**
     * Builds the display info by running the named JSON transformation over this topic. The cast
     * throws ClassCastException if the result is not a DisplayInfo.
     */
    @Override
    protected com.n4.framework.model.DisplayInfo _createDisplayInfo() {
        return (com.n4.framework.model.DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.events.EventTopic##DisplayInfo", this, true, null);
    }

    /**
     * Uses the same mechanism as _createDisplayInfo, with the DisplayObject transformation name
     * and cast.
     */
    @Override
    public com.n4.framework.model.DisplayObject _createDisplayObject() {
        return (com.n4.framework.model.DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.events.EventTopic##DisplayObject", this, true, null);
    }

    @Override
    public com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject, EventTopic> getDOReference(final boolean reduced) {
    	// Both reference getters go through EventTopicDORef; reduced is forwarded unchanged.
    	return this._getDOReference(EventTopicDORef.class, reduced);
    }
    
    /**
     * The cast matches the class passed to _getDOReference, so callers get the typed reference
     * without casting it themselves.
     */
    public EventTopicDORef getEventTopicDOReference(final boolean reduced) {
    	return (EventTopicDORef) this._getDOReference(EventTopicDORef.class, reduced);
    }
    
    
    /**
     * The nullable properties are written only when set. presenter and usedResources are written
     * every time, even when empty. The superclass writes its part last.
     */
    @Override
    protected void serializeToNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI api)
            throws IOException {
        if (m_description != null) {
            api.serializeValue("description", m_description);
        }
        if (m_duration != null) {
            api.serializeValue("duration", m_duration);
        }
        if (m_end != null) {
            api.serializeValue("end", m_end);
        }
        api.serializeValue("presenter", m_presenter);
        if (m_responsible != null) {
            api.serializeValue("responsible", m_responsible);
        }
        if (m_title != null) {
            api.serializeValue("title", m_title);
        }
        api.serializeValue("usedResources", m_usedResources);
        if (m_where != null) {
            api.serializeValue("where", m_where);
        }
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.metacompany.events.EventTopic");
        serializeToNFON(api);
    }    

    
    /**
     * Has an empty body. The no-argument constructor, the title constructor and the empty-map path
     * call it before creating the lists.
     */
    private final void _setupPropertyDefaults() {
    }

    @Override
    protected String getTypeShortName() {
        return "events_topic";
    }
}
