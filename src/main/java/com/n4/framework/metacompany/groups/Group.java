/*
 * Models a group as a persistable record with a title, description, host, creator, optional ledger
 * references, three enum settings, four lists, a data bag and ten read-only counters. When a
 * constructor gets no value for an enum or counter, it takes the enum from the platform defaults
 * and sets the counter to zero. Scalar properties change through setters that call checkImmutable
 * first and then hand a field-writing lambda to checkAndSetChangedValue. The lists are final and
 * are changed in place through their getters. Factory methods pack parameters into command objects
 * for execution elsewhere, a static table maps property paths to commands, and serializeToNFON
 * writes the fields before the superclass's.
 */
package com.n4.framework.metacompany.groups;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.activitylog.ExternalActivityPostable;
import com.n4.framework.metacompany.common.AppearsInSmartLists;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasAddressAliases;
import com.n4.framework.metacompany.common.HasDataBag;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasParticipants;
import com.n4.framework.metacompany.common.HasParticipationStatus;
import com.n4.framework.metacompany.common.HasPolls;
import com.n4.framework.metacompany.common.HasQuestions;
import com.n4.framework.metacompany.common.HasStatusUpdates;
import com.n4.framework.metacompany.common.HasTopicChats;
import com.n4.framework.metacompany.common.IsEntityObject;
import com.n4.framework.metacompany.common.Quotable;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.ledger.CostCenter;
import com.n4.framework.metacompany.ledger.CostObject;
import com.n4.framework.metacompany.ledger.ProfitCenter;
import com.n4.framework.metacompany.ledger.ProfitObject;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.metacompany.settings.HasOrgSettings;
import com.n4.framework.metacompany.settings.OrgObjectDefaults;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListElement;
import com.n4.framework.model.DataBag;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Persistable data object 'Group'.
 */
public class Group extends PersistableDataObject implements ExternalActivityPostable, Tagger, HasIdentityImages, HasParticipants, HasParticipationStatus, HasDataBag, Deletable, HasStatusUpdates, Quotable, IsEntityObject, HasTopicChats, HasQuestions, HasPolls, HasMCLocations, AppearsInSmartLists, HasAddressAliases, HasOrgSettings, HasOrgDefaults, SupportsNFON {
  /**
   * Java serialization version for this class; changing it makes streams written with the previous
   * value fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = 20190214100145414L;

  /**
   * These keys name the properties in the initialValues map, in checkAndSetChangedValue, in
   * checkForObserving, in NFON output and in the platform-default map. The constructors and the
   * clone pass literal strings such as "costCenter" to checkProperty instead of these constants,
   * so renaming a constant without editing those literals makes the two disagree.
   */
  protected static final String PROPERTY_ACCEPTEDCOUNT = "acceptedCount";
  protected static final String PROPERTY_ADDRESSALIASES = "addressAliases";
  protected static final String PROPERTY_COSTCENTER = "costCenter";
  protected static final String PROPERTY_COSTOBJECT = "costObject";
  protected static final String PROPERTY_CREATOR = "creator";
  protected static final String PROPERTY_DATA = "data";
  protected static final String PROPERTY_DECLINEDCOUNT = "declinedCount";
  protected static final String PROPERTY_DESCRIPTION = "description";
  protected static final String PROPERTY_HOST = "host";
  protected static final String PROPERTY_IDENTITYIMAGES = "identityImages";
  protected static final String PROPERTY_INVITATIONPOLICY = "invitationPolicy";
  protected static final String PROPERTY_PARTICIPANTS = "participants";
  /**
   * The ten count properties (accepted, declined, pending, tentative, poll, question,
   * statusUpdate, topicChat, quote, usedAsTag) have keys but no setters; no code in this class
   * assigns them outside the constructors.
   */
  protected static final String PROPERTY_PENDINGCOUNT = "pendingCount";
  protected static final String PROPERTY_POLLCOUNT = "pollCount";
  /**
   * previewHint is read from the map and copied by the clone like the counters, and likewise has
   * no setter.
   */
  protected static final String PROPERTY_PREVIEWHINT = "previewHint";
  protected static final String PROPERTY_PRIVACYLEVEL = "privacyLevel";
  protected static final String PROPERTY_PROFITCENTER = "profitCenter";
  protected static final String PROPERTY_PROFITOBJECT = "profitObject";
  protected static final String PROPERTY_QUESTIONCOUNT = "questionCount";
  protected static final String PROPERTY_QUOTECOUNT = "quoteCount";
  protected static final String PROPERTY_SMARTLISTELEMENTS = "smartListElements";
  protected static final String PROPERTY_STATUSUPDATECOUNT = "statusUpdateCount";
  protected static final String PROPERTY_TENTATIVECOUNT = "tentativeCount";
  protected static final String PROPERTY_TITLE = "title";
  protected static final String PROPERTY_TOPICCHATCOUNT = "topicChatCount";
  protected static final String PROPERTY_TYPE = "type";
  protected static final String PROPERTY_USEDASTAGCOUNT = "usedAsTagCount";

  /**
   * Called by the no-argument and three-argument constructors and by the empty-map branch, always
   * before the lists are created. The three enum properties come from
   * _getPlatformDefaultAndUpdateState keyed by property name; s_platformDefaultValues pairs those
   * keys with CLOSED, PRIVATE and OTHER. The data bag is created, and previewHint plus the ten
   * counters start at 0L so their boxed Long getters return zero rather than null. Title,
   * description, host, creator and ledger references stay null. The four lists are not set here
   * because Java only lets final fields be assigned in a constructor or initializer.
   */
  private final void _setupPropertyDefaults() {
    // n4 property
    m_invitationPolicy = (GroupInvitationPolicyType) _getPlatformDefaultAndUpdateState(Group.PROPERTY_INVITATIONPOLICY);
    // n4 property
    m_privacyLevel = (GroupPrivacyLevelType) _getPlatformDefaultAndUpdateState(Group.PROPERTY_PRIVACYLEVEL);
    // n4 property
    m_type = (GroupType) _getPlatformDefaultAndUpdateState(Group.PROPERTY_TYPE);
    // n4 property
    m_data = new DataBag();
    // n4 property
    m_previewHint = 0L;
    // n4 property
    m_acceptedCount = 0L;
    // n4 property
    m_declinedCount = 0L;
    // n4 property
    m_pendingCount = 0L;
    // n4 property
    m_tentativeCount = 0L;
    // n4 property
    m_pollCount = 0L;
    // n4 property
    m_questionCount = 0L;
    // n4 property
    m_statusUpdateCount = 0L;
    // n4 property
    m_topicChatCount = 0L;
    // n4 property
    m_quoteCount = 0L;
    // n4 property
    m_usedAsTagCount = 0L;

  }

  /**
   * Creates a new empty instance of an object of type 'n4.metacompany.groups.Group'.
   */
  public Group () {
    // Superclass set-up runs first, then the defaults, then the four collections. Creator, host
    // and title stay null until they are set.
    super();
    _setupPropertyDefaults();
    // do extra initialization steps for read-write properties/relationships and content nodes
    this.m_smartListElements = new DataList<IDORef<SmartList,SmartListElement>> ();
    this.m_addressAliases = new DataList<String> ();
    this.m_identityImages = new DataList<PDORef<Document>> ();
    // ContentDataList receives this group as its constructor argument, unlike the three plain
    // DataLists above.
    this.m_participants = new ContentDataList<Participant> (this);
  }

  /**
   * Creates a new instance of an object of type 'n4.metacompany.groups.Group'.
   */
  public Group (ContactRef creator, OrganizationName host, String title) {
    // Same set-up as the empty constructor, then the three named values. A null argument skips its
    // assignment and leaves the field null instead of failing here; for example, new Group(null,
    // host, "Team") ends with a null creator.
    super();
    _setupPropertyDefaults();
    // do extra initialization steps for read-write properties/relationships and content nodes
    this.m_smartListElements = new DataList<IDORef<SmartList,SmartListElement>> ();
    this.m_addressAliases = new DataList<String> ();
    this.m_identityImages = new DataList<PDORef<Document>> ();
    this.m_participants = new ContentDataList<Participant> (this);
    // mandatory n4 property
    if (creator != null) {
      // The field is still null at this point, so checkProperty receives null as the previous
      // value. Its return value, not the argument, is what gets stored.
      this.m_creator = checkProperty("creator", this.m_creator, creator);
    }
    // mandatory n4 property
    if (host != null) {
      this.m_host = checkProperty("host", this.m_host, host);
    }
    // mandatory n4 property
    if (title != null) {
      // After these three checks the object may still lack any of the values; nothing in this
      // constructor rejects that.
      this.m_title = checkProperty("title", this.m_title, title);
    }
  }

  /**
   * Clones an object of type 'n4.metacompany.groups.Group'.
   */
  protected Group (Group source, int copyLevel) {
    // Copies every Group field from source after the superclass has copied its own state;
    // _setupPropertyDefaults is not called, so a non-final field left out here stays null in the
    // clone. Creator, host, the four lists and the data bag go through N4Object.cloneCopy with the
    // same copyLevel, then through checkProperty with a null previous value. Strings, enums,
    // ledger references and the boxed Longs are assigned by reference. A new field must also be
    // added here, or clones will lose it.
    super(source, copyLevel);
    // clone all extended properties/relationships
    this.m_costCenter = source.m_costCenter;
    this.m_costObject = source.m_costObject;
    this.m_creator = checkProperty("creator", null, N4Object.cloneCopy(source.m_creator, copyLevel));
    this.m_description = source.m_description;
    this.m_host = checkProperty("host", null, N4Object.cloneCopy(source.m_host, copyLevel));
    this.m_invitationPolicy = source.m_invitationPolicy;
    this.m_privacyLevel = source.m_privacyLevel;
    this.m_profitCenter = source.m_profitCenter;
    this.m_profitObject = source.m_profitObject;
    this.m_title = source.m_title;
    this.m_type = source.m_type;
    // Each final list field is assigned exactly once in this constructor, from the cloned copy.
    this.m_smartListElements = checkProperty("smartListElements", null, N4Object.cloneCopy(source.m_smartListElements, copyLevel));
    this.m_addressAliases = checkProperty("addressAliases", null, N4Object.cloneCopy(source.m_addressAliases, copyLevel));
    this.m_data = checkProperty("data", null, N4Object.cloneCopy(source.m_data, copyLevel));
    this.m_identityImages = checkProperty("identityImages", null, N4Object.cloneCopy(source.m_identityImages, copyLevel));
    this.m_previewHint = source.m_previewHint;
    // Participants is cloned like the other lists, and the result is stored in the
    // ContentDataList-typed field.
    this.m_participants = checkProperty("participants", null, N4Object.cloneCopy(source.m_participants, copyLevel));
    this.m_acceptedCount = source.m_acceptedCount;
    this.m_declinedCount = source.m_declinedCount;
    this.m_pendingCount = source.m_pendingCount;
    this.m_tentativeCount = source.m_tentativeCount;
    this.m_pollCount = source.m_pollCount;
    this.m_questionCount = source.m_questionCount;
    this.m_statusUpdateCount = source.m_statusUpdateCount;
    this.m_topicChatCount = source.m_topicChatCount;
    this.m_quoteCount = source.m_quoteCount;
    this.m_usedAsTagCount = source.m_usedAsTagCount;
  }

  /**
   * Internally creates a clone for this instance.
   * 
   * @param copyLevel
   *          The copy level.
   * 
   * @return A clone.
   */
  @Override
  protected N4Object _createClone (int copyLevel) {
    // Overrides the superclass hook so that cloning yields a Group through the copy constructor. A
    // subclass of Group must override it again, or its clones will be plain Group instances.
    return new Group(this, copyLevel);
  }

  /**
   * Creates a new instance of an object of type 'n4.metacompany.groups.Group'.
   */
  public Group (Map<String,Object> initialValues) {
    // The map is read destructively: each known key is removed as it is consumed, so afterwards
    // the caller's map holds only the keys this class did not take. The emptiness test runs after
    // the superclass constructor has already received the same map. A null map fails with
    // NullPointerException no later than the isEmpty call. The empty branch ends in the same state
    // as new Group().
    super(initialValues);
    // check for empty map, simply create empty object in this case
    if (initialValues.isEmpty()) {
      // Same order as the no-argument constructor: defaults first, then the four collections.
      _setupPropertyDefaults();
      // do extra initialization steps for read-write properties/relationships and content nodes
      this.m_smartListElements = new DataList<IDORef<SmartList,SmartListElement>> ();
      this.m_addressAliases = new DataList<String> ();
      this.m_identityImages = new DataList<PDORef<Document>> ();
      this.m_participants = new ContentDataList<Participant> (this);
    } else {
      {
        // Optional properties follow this pattern. A missing key and a key mapped to null look the
        // same, because remove returns null in both cases, and the field is then left null. A
        // present value is cast to the declared type, so a wrong type throws ClassCastException.
        // Casts to generic types such as PDORef<CostCenter> are unchecked, so a reference with
        // another type argument raises no error at this point.
        Object value = initialValues.remove(PROPERTY_COSTCENTER);
        if (value != null) {
          this.m_costCenter = checkProperty("costCenter", null, (PDORef<CostCenter>) value);
        }
      }
      {
        Object value = initialValues.remove(PROPERTY_COSTOBJECT);
        if (value != null) {
          this.m_costObject = checkProperty("costObject", null, (PDORef<CostObject>) value);
        }
      }
      {
        Object value = initialValues.remove(PROPERTY_CREATOR);
        if (value != null) {
          // In this path creator, host and title behave like any optional property: absent keys
          // leave them null.
          this.m_creator = checkProperty("creator", null, (ContactRef) value);
        }
      }
      {
        Object value = initialValues.remove(PROPERTY_DESCRIPTION);
        if (value != null) {
          this.m_description = checkProperty("description", null, (String) value);
        }
      }
      {
        Object value = initialValues.remove(PROPERTY_HOST);
        if (value != null) {
          this.m_host = checkProperty("host", null, (OrganizationName) value);
        }
      }
      {
        // Enum properties differ from the references. When the key is absent or null, the platform
        // default is fetched, just as in _setupPropertyDefaults. For example, a map holding only
        // "title" ends with invitationPolicy, privacyLevel and type all taken from
        // _getPlatformDefaultAndUpdateState.
        Object value = initialValues.remove(PROPERTY_INVITATIONPOLICY);
        if (value != null) {
          this.m_invitationPolicy = checkProperty("invitationPolicy", null, (GroupInvitationPolicyType) value);
        } else {
          this.m_invitationPolicy = (GroupInvitationPolicyType) _getPlatformDefaultAndUpdateState(Group.PROPERTY_INVITATIONPOLICY);
        }
      }
      {
        Object value = initialValues.remove(PROPERTY_PRIVACYLEVEL);
        if (value != null) {
          this.m_privacyLevel = checkProperty("privacyLevel", null, (GroupPrivacyLevelType) value);
        } else {
          this.m_privacyLevel = (GroupPrivacyLevelType) _getPlatformDefaultAndUpdateState(Group.PROPERTY_PRIVACYLEVEL);
        }
      }
      {
        Object value = initialValues.remove(PROPERTY_PROFITCENTER);
        if (value != null) {
          this.m_profitCenter = checkProperty("profitCenter", null, (PDORef<ProfitCenter>) value);
        }
      }
      {
        Object value = initialValues.remove(PROPERTY_PROFITOBJECT);
        if (value != null) {
          this.m_profitObject = checkProperty("profitObject", null, (PDORef<ProfitObject>) value);
        }
      }
      {
        Object value = initialValues.remove(PROPERTY_TITLE);
        if (value != null) {
          // A title from the map may be absent; unlike the enums, it gets no default.
          this.m_title = checkProperty("title", null, (String) value);
        }
      }
      {
        Object value = initialValues.remove(PROPERTY_TYPE);
        if (value != null) {
          this.m_type = checkProperty("type", null, (GroupType) value);
        } else {
          this.m_type = (GroupType) _getPlatformDefaultAndUpdateState(Group.PROPERTY_TYPE);
        }
      }
      {
        // Each final list is assigned on exactly one branch: either the supplied list after
        // checkProperty, or a new empty one. Java requires every final field to be assigned once
        // on every path, which is why the empty-map branch also creates all four.
        Object value = initialValues.remove(PROPERTY_SMARTLISTELEMENTS);
        if (value != null) {
          this.m_smartListElements = checkProperty("smartListElements", null, (DataList<IDORef<SmartList,SmartListElement>>) value);
        } else {
          this.m_smartListElements= new DataList<IDORef<SmartList,SmartListElement>>();
        }
      }
      {
        Object value = initialValues.remove(PROPERTY_ADDRESSALIASES);
        if (value != null) {
          this.m_addressAliases = checkProperty("addressAliases", null, (DataList<String>) value);
        } else {
          this.m_addressAliases= new DataList<String>();
        }
      }
      {
        // A missing data bag becomes a new empty DataBag, the same value _setupPropertyDefaults
        // uses.
        Object value = initialValues.remove(PROPERTY_DATA);
        if (value != null) {
          this.m_data = checkProperty("data", null, (DataBag) value);
        } else {
          this.m_data= new DataBag();
        }
      }
      {
        Object value = initialValues.remove(PROPERTY_IDENTITYIMAGES);
        if (value != null) {
          this.m_identityImages = checkProperty("identityImages", null, (DataList<PDORef<Document>>) value);
        } else {
          this.m_identityImages= new DataList<PDORef<Document>>();
        }
      }
      {
        // Numeric values must already be Long. A map entry of 5 (an Integer) throws
        // ClassCastException at this cast, while 5L is accepted. An absent key gives 0L, as it
        // does for every counter below.
        Object value = initialValues.remove(PROPERTY_PREVIEWHINT);
        if (value != null) {
          this.m_previewHint = checkProperty("previewHint", null, (Long) value);
        } else {
          this.m_previewHint = 0L;
        }
      }
      {
        Object value = initialValues.remove(PROPERTY_PARTICIPANTS);
        if (value != null) {
          // The supplied list is cast to DataList for checkProperty, and the result is cast back
          // to ContentDataList. If that result is not a ContentDataList, the cast throws
          // ClassCastException. Only the absent-key branch builds a list that receives this group
          // as its argument, as the other constructors do.
          this.m_participants = (ContentDataList<Participant>) checkProperty("participants", null, (DataList<Participant>) value);
        } else {
          this.m_participants= new ContentDataList<Participant>(this);
        }
      }
      {
        // Counters follow the previewHint rule: a Long value is stored, any other type fails the
        // cast, and an absent key yields 0L.
        Object value = initialValues.remove(PROPERTY_ACCEPTEDCOUNT);
        if (value != null) {
          this.m_acceptedCount = checkProperty("acceptedCount", null, (Long) value);
        } else {
          this.m_acceptedCount = 0L;
        }
      }
      {
        Object value = initialValues.remove(PROPERTY_DECLINEDCOUNT);
        if (value != null) {
          this.m_declinedCount = checkProperty("declinedCount", null, (Long) value);
        } else {
          this.m_declinedCount = 0L;
        }
      }
      {
        Object value = initialValues.remove(PROPERTY_PENDINGCOUNT);
        if (value != null) {
          this.m_pendingCount = checkProperty("pendingCount", null, (Long) value);
        } else {
          this.m_pendingCount = 0L;
        }
      }
      {
        Object value = initialValues.remove(PROPERTY_TENTATIVECOUNT);
        if (value != null) {
          this.m_tentativeCount = checkProperty("tentativeCount", null, (Long) value);
        } else {
          this.m_tentativeCount = 0L;
        }
      }
      {
        Object value = initialValues.remove(PROPERTY_POLLCOUNT);
        if (value != null) {
          this.m_pollCount = checkProperty("pollCount", null, (Long) value);
        } else {
          this.m_pollCount = 0L;
        }
      }
      {
        Object value = initialValues.remove(PROPERTY_QUESTIONCOUNT);
        if (value != null) {
          this.m_questionCount = checkProperty("questionCount", null, (Long) value);
        } else {
          this.m_questionCount = 0L;
        }
      }
      {
        Object value = initialValues.remove(PROPERTY_STATUSUPDATECOUNT);
        if (value != null) {
          this.m_statusUpdateCount = checkProperty("statusUpdateCount", null, (Long) value);
        } else {
          this.m_statusUpdateCount = 0L;
        }
      }
      {
        Object value = initialValues.remove(PROPERTY_TOPICCHATCOUNT);
        if (value != null) {
          this.m_topicChatCount = checkProperty("topicChatCount", null, (Long) value);
        } else {
          this.m_topicChatCount = 0L;
        }
      }
      {
        Object value = initialValues.remove(PROPERTY_QUOTECOUNT);
        if (value != null) {
          this.m_quoteCount = checkProperty("quoteCount", null, (Long) value);
        } else {
          this.m_quoteCount = 0L;
        }
      }
      {
        Object value = initialValues.remove(PROPERTY_USEDASTAGCOUNT);
        if (value != null) {
          this.m_usedAsTagCount = checkProperty("usedAsTagCount", null, (Long) value);
        } else {
          this.m_usedAsTagCount = 0L;
        }
      }
    }
  }

  /**
   * Performs a strict equality comparision of this object with the specified one.
   * 
   * @param obj
   *          Another object to be compared with this entity.
   * 
   * @return TRUE if the other object is strictly-equal, FALSE otherwise.
   */
  @Override
  public boolean strictEquals(Object obj) {
    // An identical reference returns true at once; null and non-Group arguments return false. The
    // instanceof test also admits subclasses of Group.
    if (this == obj) {
      return true;
    }
    if (obj == null || !(obj instanceof Group)) {
      return false;
    }
    // The flag true is passed on to every field comparison and to the superclass.
    return this.attributesEquals((Group)obj, true);
  }

  /**
   * Internally called by the equals method when comparing attributes (properties and relationships).
   * 
   * @param obj
   *          The other object to be compared to this instance.
   * @param strict
   *          TRUE if the comparision should be strict, i.e. having to have the same attributes.
   * 
   * @return TRUE if the attributes (properties and relationships) of this and the other object are the same.
   */
  protected boolean attributesEquals (Group obj, boolean strict) {
    // Fields are compared in declaration order through CompareHelper.strictOrLooseEquals,
    // returning false at the first mismatch. The inherited attributes are checked only after every
    // Group field matches, and the strict flag is forwarded unchanged to each comparison. A new
    // field left out of this list is ignored by equality.
    if (!CompareHelper.strictOrLooseEquals(this.m_costCenter, obj.m_costCenter, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_costObject, obj.m_costObject, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_creator, obj.m_creator, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_description, obj.m_description, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_host, obj.m_host, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_invitationPolicy, obj.m_invitationPolicy, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_privacyLevel, obj.m_privacyLevel, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_profitCenter, obj.m_profitCenter, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_profitObject, obj.m_profitObject, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_title, obj.m_title, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_type, obj.m_type, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_smartListElements, obj.m_smartListElements, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_addressAliases, obj.m_addressAliases, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_data, obj.m_data, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_identityImages, obj.m_identityImages, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_previewHint, obj.m_previewHint, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_participants, obj.m_participants, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_acceptedCount, obj.m_acceptedCount, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_declinedCount, obj.m_declinedCount, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_pendingCount, obj.m_pendingCount, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_tentativeCount, obj.m_tentativeCount, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_pollCount, obj.m_pollCount, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_questionCount, obj.m_questionCount, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_statusUpdateCount, obj.m_statusUpdateCount, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_topicChatCount, obj.m_topicChatCount, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_quoteCount, obj.m_quoteCount, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_usedAsTagCount, obj.m_usedAsTagCount, strict)) {
      return false;
    }
    return super.attributesEquals(obj, strict);
  }

  /**
   * An optional reference, null unless set. It is written by its setter and the constructors,
   * copied by reference in the clone, and serialized only when non-null.
   */
  @NFON_READ private PDORef<CostCenter> m_costCenter;
  /**
   * All eleven setters in this class follow this pattern. checkImmutable runs before anything
   * else. checkAndSetChangedValue then receives the property key, the current value, the new value
   * and a lambda, which is the only code that writes the field, so whether and when the field
   * changes is decided inside that helper. There is no null check here, so null is passed on like
   * any other value.
   */
  public void setCostCenter (PDORef<CostCenter> value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_COSTCENTER, this.m_costCenter, value, (PDORef<CostCenter> val) -> { this.m_costCenter = val; });
  }
  /**
   * Returns the value of the 'costCenter' property.
   */
  public PDORef<CostCenter> getCostCenter () {
    return this.m_costCenter;
  }

  @NFON_READ private PDORef<CostObject> m_costObject;
  public void setCostObject (PDORef<CostObject> value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_COSTOBJECT, this.m_costObject, value, (PDORef<CostObject> val) -> { this.m_costObject = val; });
  }
  /**
   * Returns the value of the 'costObject' property.
   */
  public PDORef<CostObject> getCostObject () {
    return this.m_costObject;
  }

  /**
   * Creator is one of the properties handed to checkForObserving, and the clone copies it through
   * cloneCopy, unlike the ledger references.
   */
  @NFON_READ private ContactRef m_creator;
  public void setCreator (final ContactRef value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_CREATOR, this.m_creator, value, (ContactRef val) -> { this.m_creator = val; });
  }
  /**
   * Returns the value of the 'creator' property.
   */
  public ContactRef getCreator () {
    return this.m_creator;
  }

  @NFON_READ private String m_description;
  public void setDescription (final String value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DESCRIPTION, this.m_description, value, (String val) -> { this.m_description = val; });
  }
  /**
   * Returns the value of the 'description' property.
   */
  public String getDescription () {
    return this.m_description;
  }

  /**
   * Host is treated like creator: it is observed, passed through cloneCopy on clone, and named in
   * the three-argument constructor.
   */
  @NFON_READ private OrganizationName m_host;
  public void setHost (final OrganizationName value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_HOST, this.m_host, value, (OrganizationName val) -> { this.m_host = val; });
  }
  /**
   * Returns the value of the 'host' property.
   */
  public OrganizationName getHost () {
    return this.m_host;
  }

  /**
   * Constructors that receive no value fall back to the platform default, which
   * s_platformDefaultValues gives as CLOSED; the setter still accepts null.
   */
  @NFON_READ private GroupInvitationPolicyType m_invitationPolicy;
  public void setInvitationPolicy (final GroupInvitationPolicyType value) {
    checkImmutable();
    // This setter writes the local field. getSetInvitationPolicyCommand and the invitationPolicy
    // mapping entry instead route the same property through SetInvitationPolicyCommand.
    checkAndSetChangedValue(PROPERTY_INVITATIONPOLICY, this.m_invitationPolicy, value, (GroupInvitationPolicyType val) -> { this.m_invitationPolicy = val; });
  }
  /**
   * Returns the value of the 'invitationPolicy' property.
   */
  public GroupInvitationPolicyType getInvitationPolicy () {
    return this.m_invitationPolicy;
  }

  @NFON_READ private GroupPrivacyLevelType m_privacyLevel;
  public void setPrivacyLevel (final GroupPrivacyLevelType value) {
    checkImmutable();
    // This setter writes the local field, while getSetPrivacyLevelCommand and the privacyLevel
    // mapping entry go through SetPrivacyLevelCommand.
    checkAndSetChangedValue(PROPERTY_PRIVACYLEVEL, this.m_privacyLevel, value, (GroupPrivacyLevelType val) -> { this.m_privacyLevel = val; });
  }
  /**
   * Returns the value of the 'privacyLevel' property.
   */
  public GroupPrivacyLevelType getPrivacyLevel () {
    return this.m_privacyLevel;
  }

  @NFON_READ private PDORef<ProfitCenter> m_profitCenter;
  public void setProfitCenter (PDORef<ProfitCenter> value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PROFITCENTER, this.m_profitCenter, value, (PDORef<ProfitCenter> val) -> { this.m_profitCenter = val; });
  }
  /**
   * Returns the value of the 'profitCenter' property.
   */
  public PDORef<ProfitCenter> getProfitCenter () {
    return this.m_profitCenter;
  }

  @NFON_READ private PDORef<ProfitObject> m_profitObject;
  public void setProfitObject (PDORef<ProfitObject> value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PROFITOBJECT, this.m_profitObject, value, (PDORef<ProfitObject> val) -> { this.m_profitObject = val; });
  }
  /**
   * Returns the value of the 'profitObject' property.
   */
  public PDORef<ProfitObject> getProfitObject () {
    return this.m_profitObject;
  }

  /**
   * Title has a setter and a constructor slot but no mapping entry; getUpdateIdentityCommand sends
   * it together with type.
   */
  @NFON_READ private String m_title;
  public void setTitle (final String value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TITLE, this.m_title, value, (String val) -> { this.m_title = val; });
  }
  /**
   * Returns the value of the 'title' property.
   */
  public String getTitle () {
    return this.m_title;
  }

  /**
   * When no value is supplied, the type defaults to OTHER, the entry s_platformDefaultValues holds
   * for this key.
   */
  @NFON_READ private GroupType m_type;
  public void setType (final GroupType value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TYPE, this.m_type, value, (GroupType val) -> { this.m_type = val; });
  }
  /**
   * Returns the value of the 'type' property.
   */
  public GroupType getType () {
    return this.m_type;
  }

  /**
   * Final and without a setter, so the reference assigned in the constructor is kept for the
   * object's life. Callers change its content through the list this getter returns, which is the
   * field itself.
   */
  @NFON_READ private final DataList<IDORef<SmartList,SmartListElement>> m_smartListElements;
  /**
   * Returns the value of the 'smartListElements' property.
   */
  @Override
  public DataList<IDORef<SmartList,SmartListElement>> getSmartListElements () {
    return this.m_smartListElements;
  }

  /**
   * Same pattern: changes go through the returned list, and the mapping table pairs this path with
   * the add and remove alias commands.
   */
  @NFON_READ private final DataList<String> m_addressAliases;
  /**
   * Returns the value of the 'addressAliases' property.
   */
  @Override
  public DataList<String> getAddressAliases () {
    return this.m_addressAliases;
  }

  /**
   * Not final, yet only the constructors assign it. The getter returns the live bag, and
   * serialization skips it when null.
   */
  @NFON_READ private DataBag m_data;
  /**
   * Returns the value of the 'data' property.
   */
  @Override
  public DataBag getData () {
    return this.m_data;
  }

  /**
   * A live list of document references. Its add mapping lists the document creation and upload
   * commands as secondary commands.
   */
  @NFON_READ private final DataList<PDORef<Document>> m_identityImages;
  /**
   * Returns the value of the 'identityImages' property.
   */
  @Override
  public DataList<PDORef<Document>> getIdentityImages () {
    return this.m_identityImages;
  }

  /**
   * A boxed Long that is non-null after the default and map paths, and copied by reference on
   * clone.
   */
  @NFON_READ private Long m_previewHint;
  /**
   * Returns the value of the 'previewHint' property.
   */
  @Override
  public Long getPreviewHint () {
    return this.m_previewHint;
  }

  /**
   * Declared as ContentDataList so the constructors can pass this group in, and exposed as a
   * DataList to match the overridden getter signature.
   */
  @NFON_READ private final ContentDataList<Participant> m_participants;
  /**
   * Returns the value of the 'participants' property.
   */
  @Override
  public DataList<Participant> getParticipants () {
    // Returns the same list object, so additions made through it change this group's participants
    // directly.
    return (DataList<Participant>) this.m_participants;
  }

  /**
   * Counters have getters only. No method in this class changes them after construction, and
   * serializeToNFON does not write them.
   */
  @NFON_READ private Long m_acceptedCount;
  /**
   * Returns the value of the 'acceptedCount' property.
   */
  @Override
  public Long getAcceptedCount () {
    return this.m_acceptedCount;
  }

  @NFON_READ private Long m_declinedCount;
  /**
   * Returns the value of the 'declinedCount' property.
   */
  @Override
  public Long getDeclinedCount () {
    return this.m_declinedCount;
  }

  @NFON_READ private Long m_pendingCount;
  /**
   * Returns the value of the 'pendingCount' property.
   */
  @Override
  public Long getPendingCount () {
    return this.m_pendingCount;
  }

  @NFON_READ private Long m_tentativeCount;
  /**
   * Returns the value of the 'tentativeCount' property.
   */
  @Override
  public Long getTentativeCount () {
    return this.m_tentativeCount;
  }

  @NFON_READ private Long m_pollCount;
  /**
   * Returns the value of the 'pollCount' property.
   */
  @Override
  public Long getPollCount () {
    return this.m_pollCount;
  }

  @NFON_READ private Long m_questionCount;
  /**
   * Returns the value of the 'questionCount' property.
   */
  @Override
  public Long getQuestionCount () {
    return this.m_questionCount;
  }

  @NFON_READ private Long m_statusUpdateCount;
  /**
   * Returns the value of the 'statusUpdateCount' property.
   */
  @Override
  public Long getStatusUpdateCount () {
    return this.m_statusUpdateCount;
  }

  @NFON_READ private Long m_topicChatCount;
  /**
   * Returns the value of the 'topicChatCount' property.
   */
  @Override
  public Long getTopicChatCount () {
    return this.m_topicChatCount;
  }

  @NFON_READ private Long m_quoteCount;
  /**
   * Returns the value of the 'quoteCount' property.
   */
  @Override
  public Long getQuoteCount () {
    return this.m_quoteCount;
  }

  @NFON_READ private Long m_usedAsTagCount;
  /**
   * Returns the value of the 'usedAsTagCount' property.
   */
  @Override
  public Long getUsedAsTagCount () {
    return this.m_usedAsTagCount;
  }

  /**
   * Called by superclass to handle observing changes.
   * @param isUpdate TRUE if the object is already an updated one, FALSE if the object is a new one.
   */
  @Override
  protected void observingChanged(boolean isUpdate) {
    // Seven properties are handed to checkForObserving with the isUpdate flag: creator, host, the
    // four lists and the data bag. This method does not pass the title, description, enums, ledger
    // references or counters. The superclass call comes last, after Group's properties.
    checkForObserving(isUpdate, PROPERTY_CREATOR, this.m_creator);
    checkForObserving(isUpdate, PROPERTY_HOST, this.m_host);
    checkForObserving(isUpdate, PROPERTY_SMARTLISTELEMENTS, this.m_smartListElements);
    checkForObserving(isUpdate, PROPERTY_ADDRESSALIASES, this.m_addressAliases);
    checkForObserving(isUpdate, PROPERTY_DATA, this.m_data);
    checkForObserving(isUpdate, PROPERTY_IDENTITYIMAGES, this.m_identityImages);
    checkForObserving(isUpdate, PROPERTY_PARTICIPANTS, this.m_participants);
    super.observingChanged(isUpdate);
  }

  /**
   * Internally creates an instance of 'DisplayInfo' for this type.
   * 
   * @return An instance of 'DisplayInfo' for this object and its type.
   */
  @Override
  protected DisplayInfo _createDisplayInfo() {
    // Looks up a transformation by a name made of the fully qualified class name plus
    // "##DisplayInfo". Because the name is a literal, moving or renaming the class leaves it
    // unchanged. The cast throws ClassCastException if the transformer returns another type.
    return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.groups.Group##DisplayInfo",this, true, null);
  }

  /**
   * Internally creates an instance of 'DisplayObject' for this type.
   * 
   * @return An instance of 'DisplayObject' for this object and its type.
   */
  @Override
  public DisplayObject _createDisplayObject() {
    // Same lookup with the "##DisplayObject" suffix; this method is public, unlike
    // _createDisplayInfo.
    return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.groups.Group##DisplayObject", this, true, null);
  }

  /**
   * Returns the 'create' command for the object (of this type).
   */
  public PrimaryQueueCommand<Group,Void> getCreateCommand () {
    // Builds the create command with no parameters, operation CREATE and the flag false. It also
    // passes s_allowedSecondaryCommands_create, which names nine command#method entries. The same
    // static array instance is passed on every call.
    HashMap<String,Object> parameters = new HashMap<String,Object>();
    return new PrimaryQueueCommand<Group,Void>(this, "n4.metacompany.groups.commands.CreateGroupCommand", PersistenceOperation.CREATE, "create", false, parameters, s_allowedSecondaryCommands_create);
  }

  /*
   * Secondary commands allowed for the 'n4.metacompany.groups.commands.CreateGroupCommand'.
   */
  protected static final String[] s_allowedSecondaryCommands_create = {
      "n4.metacompany.common.commands.AddAddressAliasesCommand#addAddressAliases",
      "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag",
      "n4.metacompany.common.commands.AddIdentityImagesCommand#addIdentityImages",
      "n4.metacompany.common.commands.AddParticipantsCommand#addParticipants",
      "n4.metacompany.common.commands.AddPollCommand#addPoll",
      "n4.metacompany.common.commands.AddQuestionCommand#addQuestion",
      "n4.metacompany.common.commands.AddStatusUpdateCommand#addStatusUpdate",
      "n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat",
      "n4.metacompany.common.commands.AddQuoteCommand#addQuote"};

  /**
   * Returns the 'createTopicChat' command for the object (of this type).
   * 
   * @param topicSubject a topic just for this chat.
   * @param body the body of the topic chat.
   */
  public BatchableQueueableCommand<ConversationItem,Void> getCreateTopicChatCommand (String topicSubject, String body) {
    // Both arguments go into the parameter map, including null values, since HashMap stores them.
    // Only topicSubject is also wrapped in an ApplyCommandParameter, with 128 and null passed as
    // they stand. The result type names ConversationItem, and the true flag differs from the
    // create command's false.
    Map<String,Object> parameters = new HashMap<String,Object>();
    parameters.put("topicSubject", topicSubject);
    parameters.put("body", body);
    BatchableQueueableCommand<ConversationItem,Void> command = new BatchableQueueableCommand<ConversationItem,Void>(this, "n4.metacompany.groups.commands.CreateTopicChatCommand", PersistenceOperation.OTHER, "createTopicChat", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, topicSubject)});
    return command;
  }

  /**
   * Returns the 'createTopicChat' command for the object (of this type).
   * 
   * @param topicSubject a topic just for this chat.
   */
  public BatchableQueueableCommand<ConversationItem,Void> getCreateTopicChatCommand (String topicSubject) {
    // In this one-argument overload, the map has no "body" key at all rather than a null body.
    // Everything else matches the two-argument form.
    Map<String,Object> parameters = new HashMap<String,Object>();
    parameters.put("topicSubject", topicSubject);
    BatchableQueueableCommand<ConversationItem,Void> command = new BatchableQueueableCommand<ConversationItem,Void>(this, "n4.metacompany.groups.commands.CreateTopicChatCommand", PersistenceOperation.OTHER, "createTopicChat", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, topicSubject)});
    return command;
  }

  /**
   * Returns the 'createDiscussion' command for the object (of this type).
   * 
   * @param discussionSubject discussion Subject.
   * @param body the body of the discussion.
   */
  public BatchableQueueableCommand<ConversationItem,Void> getCreateDiscussionCommand (String discussionSubject, String body) {
    // Same structure as the topic-chat command but with a different command class and keys;
    // discussionSubject is the apply parameter.
    Map<String,Object> parameters = new HashMap<String,Object>();
    parameters.put("discussionSubject", discussionSubject);
    parameters.put("body", body);
    BatchableQueueableCommand<ConversationItem,Void> command = new BatchableQueueableCommand<ConversationItem,Void>(this, "n4.metacompany.groups.commands.CreateDiscussionCommand", PersistenceOperation.OTHER, "createDiscussion", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, discussionSubject)});
    return command;
  }

  /**
   * Returns the 'createDiscussion' command for the object (of this type).
   * 
   * @param discussionSubject discussion Subject.
   */
  public BatchableQueueableCommand<ConversationItem,Void> getCreateDiscussionCommand (String discussionSubject) {
    // Like the topic-chat overload, it leaves out the "body" key entirely.
    Map<String,Object> parameters = new HashMap<String,Object>();
    parameters.put("discussionSubject", discussionSubject);
    BatchableQueueableCommand<ConversationItem,Void> command = new BatchableQueueableCommand<ConversationItem,Void>(this, "n4.metacompany.groups.commands.CreateDiscussionCommand", PersistenceOperation.OTHER, "createDiscussion", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, discussionSubject)});
    return command;
  }

  /**
   * Returns the 'updateIdentity' command for the object (of this type).
   * 
   * @param title modifies the title of the group.
   * @param type modifies the type of the group.
   */
  public BatchableQueueableCommand<Void,Void> getUpdateIdentityCommand (String title, GroupType type) {
    // Unlike the other instance commands, this one sets no apply parameters. Both keys are always
    // present in the map, possibly with null values.
    Map<String,Object> parameters = new HashMap<String,Object>();
    parameters.put("title", title);
    parameters.put("type", type);
    BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.groups.commands.UpdateGroupIdentityCommand", PersistenceOperation.OTHER, "updateIdentity", true, parameters);
    return command;
  }

  /**
   * Returns the 'updateDescription' command for the object (of this type).
   * 
   * @param description description of the group.
   */
  public BatchableQueueableCommand<Void,Void> getUpdateDescriptionCommand (String description) {
    // The description is both a map entry and the single apply parameter. The mapping table binds
    // the description path to the same command class.
    Map<String,Object> parameters = new HashMap<String,Object>();
    parameters.put("description", description);
    BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.groups.commands.UpdateGroupDescriptionCommand", PersistenceOperation.OTHER, "updateDescription", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, description)});
    return command;
  }

  /**
   * Returns the 'setInvitationPolicy' command for the object (of this type).
   * 
   * @param invitationPolicy policy on how invitations are send to the group.
   */
  public BatchableQueueableCommand<Void,Void> getSetInvitationPolicyCommand (GroupInvitationPolicyType invitationPolicy) {
    // The enum value is placed in the map and the apply parameter as the enum object itself.
    Map<String,Object> parameters = new HashMap<String,Object>();
    parameters.put("invitationPolicy", invitationPolicy);
    BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.groups.commands.SetInvitationPolicyCommand", PersistenceOperation.OTHER, "setInvitationPolicy", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, invitationPolicy)});
    return command;
  }

  /**
   * Returns the 'setPrivacyLevel' command for the object (of this type).
   * 
   * @param privacyLevel level of privacy.
   */
  public BatchableQueueableCommand<Void,Void> getSetPrivacyLevelCommand (GroupPrivacyLevelType privacyLevel) {
    // Mirrors the invitation-policy command for privacyLevel, with its own command class and key.
    Map<String,Object> parameters = new HashMap<String,Object>();
    parameters.put("privacyLevel", privacyLevel);
    BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.groups.commands.SetPrivacyLevelCommand", PersistenceOperation.OTHER, "setPrivacyLevel", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, privacyLevel)});
    return command;
  }

  /**
   * Returns the 'getDefaults' command for the object (of this type).
   * 
   */
  public static Command<OrgObjectDefaults,Void> getGetDefaultsCommand () {
    // This method is static, so there is no instance receiver and a new StaticCommandReceiver
    // takes its place. The target string is built like getN4URI, from the organization context at
    // call time. A null context yields the text "null" inside the string through Java string
    // concatenation.
    HashMap<String,Object> parameters = new HashMap<String,Object>();
    return new Command<OrgObjectDefaults,Void>(new StaticCommandReceiver(), "n4.metacompany.settings.commands.GetDefaultsCommand", PersistenceOperation.OTHER, "getDefaults", false, parameters, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/groups_group");
  }

  /**
   * Executes the 'getDefaults' command for this type.
   */
  public static Promise<CommandResult<OrgObjectDefaults,Void>,CommandError> getDefaults () {
    // Builds a fresh command on each call and returns the executor's promise, whose type
    // parameters are CommandResult for the defaults and CommandError.
    return CommandExecutor.executeCommand(getGetDefaultsCommand());
  }

  /**
   * Returns a reference to this object.
   * 
   * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
   *  
   * @return The reference to the object.
   */
  @Override
  public PDORef<Group> getDOReference(boolean copyDisplayInfo) {
    // Both reference methods call _getDOReference with GroupDORef.class; this override returns the
    // result under the PDORef<Group> type.
    return _getDOReference(GroupDORef.class, copyDisplayInfo);
  }

  /**
   * Returns a reference to this object.
   * 
   * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
   *  
   * @return The reference to the object.
   */
  public GroupDORef getGroupDOReference(boolean copyDisplayInfo) {
    // Returns the same reference narrowed to GroupDORef; the cast throws ClassCastException if the
    // helper returns another class.
    return (GroupDORef) _getDOReference(GroupDORef.class,copyDisplayInfo);
  }

  /**
   * Returns the target URI of this object.
   * 
   * @return The target URI.
   */
  @Override
  public N4URI getTargetURI () {
    // Uses this object's own space organization and ID, while getN4URI uses the current
    // organization context. The two draw on different sources and need not agree.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "groups_group", getID());
  }

  /**
   * Returns the N4URI for the end-point that accepts objects of the current class.
   * 
   * @return The final URI.
   */
  public static String getN4URI () {
    return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/groups_group";
  }

  /**
   * Loads an object asynchronously of type 'n4.metacompany.groups.Group'.
   * 
   * @param id The id.
   *  
   * @return A promise for successful or unsuccessful loading.
   */
  public static Promise<Group,?> loadByID (String id) {
    // The endpoint comes from getN4URI at call time, so the lookup uses the current organization
    // context rather than any particular object's organization.
    return _loadByID(getN4URI(), id);
  }

  /**
   * Filled once by the static block below during class initialization, which finishes before any
   * constructor runs. Only the three enum properties appear here; previewHint and the counters get
   * 0L in code instead.
   */
  private static final Map<String,Object> s_platformDefaultValues = new HashMap<String,Object>();
  static {
    // The keys are the same constants the constructors pass to _getPlatformDefaultAndUpdateState.
    s_platformDefaultValues.put(PROPERTY_INVITATIONPOLICY, GroupInvitationPolicyType.CLOSED);
    s_platformDefaultValues.put(PROPERTY_PRIVACYLEVEL, GroupPrivacyLevelType.PRIVATE);
    s_platformDefaultValues.put(PROPERTY_TYPE, GroupType.OTHER);
  }

  /**
   * Internal helper to serialize its properties in NFON.
   */
  @Override
  protected void serializeToNFON (SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    // Writes Group's fields in a fixed order, then calls the superclass last. Scalars, enums,
    // references and the data bag are written only when non-null, so unset values are left out of
    // the output.
    if (this.m_costCenter != null) {
      serializer.serializeValue(PROPERTY_COSTCENTER, this.m_costCenter);
    }
    if (this.m_costObject != null) {
      serializer.serializeValue(PROPERTY_COSTOBJECT, this.m_costObject);
    }
    if (this.m_creator != null) {
      serializer.serializeValue(PROPERTY_CREATOR, this.m_creator);
    }
    if (this.m_description != null) {
      serializer.serializeValue(PROPERTY_DESCRIPTION, this.m_description);
    }
    if (this.m_host != null) {
      serializer.serializeValue(PROPERTY_HOST, this.m_host);
    }
    if (this.m_invitationPolicy != null) {
      serializer.serializeValue(PROPERTY_INVITATIONPOLICY, this.m_invitationPolicy);
    }
    if (this.m_privacyLevel != null) {
      serializer.serializeValue(PROPERTY_PRIVACYLEVEL, this.m_privacyLevel);
    }
    if (this.m_profitCenter != null) {
      serializer.serializeValue(PROPERTY_PROFITCENTER, this.m_profitCenter);
    }
    if (this.m_profitObject != null) {
      serializer.serializeValue(PROPERTY_PROFITOBJECT, this.m_profitObject);
    }
    if (this.m_title != null) {
      serializer.serializeValue(PROPERTY_TITLE, this.m_title);
    }
    if (this.m_type != null) {
      serializer.serializeValue(PROPERTY_TYPE, this.m_type);
    }
      // The four lists are written without a null check; every constructor assigns all of them.
      serializer.serializeValue(PROPERTY_SMARTLISTELEMENTS, this.m_smartListElements);
      serializer.serializeValue(PROPERTY_ADDRESSALIASES, this.m_addressAliases);
    if (this.m_data != null) {
      serializer.serializeValue(PROPERTY_DATA, this.m_data);
    }
      serializer.serializeValue(PROPERTY_IDENTITYIMAGES, this.m_identityImages);
      serializer.serializeValue(PROPERTY_PARTICIPANTS, this.m_participants);
    // Inherited properties follow Group's. previewHint and the ten counters are not written by
    // this method.
    super.serializeToNFON(serializer);
  }

  /**
   * Serializes the object into NFON.
   * 
   */
  @Override
  public void toNFON (SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    // The "@type" entry is written before any property, so it leads the output. Its value is a
    // literal, so a subclass that inherits this method is tagged with Group's type name.
    serializer.serializeValue("@type", "n4.metacompany.groups.Group");
    this.serializeToNFON(serializer);
  }

  /**
   * Internal command mappings.
   */
  private static final MappingCommandHint[] classDirectPathForMappings = new MappingCommandHint[]{      MappingCommandHint.GROUP_UPDATEDESCRIPTION      ,MappingCommandHint.GROUP_SETINVITATIONPOLICY      ,MappingCommandHint.GROUP_SETPRIVACYLEVEL};
  /**
   * Builds a new Mapping on each call from seven entries keyed by property path: addressAliases,
   * data, description, identityImages, invitationPolicy, participants and privacyLevel. VALUE
   * entries carry one command definition followed by two nulls. COLLECTION entries carry three
   * definition slots: addressAliases and identityImages leave the first null and fill add and
   * remove, while participants fills update, add and remove. Parameters use the PATH, CHANGESET,
   * REFPATH and RELPATH kinds, and participants' update takes both a REFPATH and a RELPATH
   * parameter.
   */
  private static Mapping getClassCommandMappings() {
    // construct the set of command mappings for this class.
    Mapping mappings = new Mapping(new MappingEntry[]{
      new MappingEntry("addressAliases", new MappingCommandEntry[]{
                       new MappingCommandEntry(MappingCommandType.COLLECTION, null, 
                                               new MappingCommandDefinition[]{
                                                                              new MappingCommandDefinition("n4.metacompany.common.commands.AddAddressAliasesCommand", 
                                                                                                           new MappingCommandParameterEntry[]{
                                                                                                                                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "aliases")
                                                                                                                                             }, 
                                                                                                           MappingCommandHint.GROUP_ADDADDRESSALIASES, PersistenceOperation.OTHER, true, false, "addAddressAliases", true, null, null)
                                                                             }, 
                                               new MappingCommandDefinition[]{
                                                                              new MappingCommandDefinition("n4.metacompany.common.commands.RemoveAddressAliasesCommand", 
                                                                                                           new MappingCommandParameterEntry[]{
                                                                                                                                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "aliases")
                                                                                                                                             }, 
                                                                                                           MappingCommandHint.GROUP_REMOVEADDRESSALIASES, PersistenceOperation.OTHER, true, false, "removeAddressAliases", true, null, null)
                                                                             })
                      }), 

      new MappingEntry("data", new MappingCommandEntry[]{
                       new MappingCommandEntry(MappingCommandType.VALUE, 
                                               new MappingCommandDefinition[]{
                                                                              new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", 
                                                                                                           new MappingCommandParameterEntry[]{
                                                                                                                                              new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")
                                                                                                                                             }, 
                                                                                                           MappingCommandHint.GROUP_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null)
                                                                             }, 
                                               null, null)
                      }), 

      new MappingEntry("description", new MappingCommandEntry[]{
                       new MappingCommandEntry(MappingCommandType.VALUE, 
                                               new MappingCommandDefinition[]{
                                                                              new MappingCommandDefinition("n4.metacompany.groups.commands.UpdateGroupDescriptionCommand", 
                                                                                                           new MappingCommandParameterEntry[]{
                                                                                                                                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")
                                                                                                                                             }, 
                                                                                                           MappingCommandHint.GROUP_UPDATEDESCRIPTION, PersistenceOperation.OTHER, true, false, "updateDescription", false, null, null)
                                                                             }, 
                                               null, null)
                      }), 

      new MappingEntry("identityImages", new MappingCommandEntry[]{
                       new MappingCommandEntry(MappingCommandType.COLLECTION, null, 
                                               new MappingCommandDefinition[]{
                                                                              new MappingCommandDefinition("n4.metacompany.common.commands.AddIdentityImagesCommand", 
                                                                                                           new MappingCommandParameterEntry[]{
                                                                                                                                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages")
                                                                                                                                             }, 
                                                                                                           MappingCommandHint.GROUP_ADDIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "addIdentityImages", true, null, 
                                                                                                           new String[]{
                                                                                                                        "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
                                                                                                                        "n4.metacompany.documents.commands.UploadDocumentCommand#upload"
                                                                                                                       })
                                                                             }, 
                                               new MappingCommandDefinition[]{
                                                                              new MappingCommandDefinition("n4.metacompany.common.commands.RemoveIdentityImagesCommand", 
                                                                                                           new MappingCommandParameterEntry[]{
                                                                                                                                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages")
                                                                                                                                             }, 
                                                                                                           MappingCommandHint.GROUP_REMOVEIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "removeIdentityImages", true, null, null)
                                                                             })
                      }), 

      new MappingEntry("invitationPolicy", new MappingCommandEntry[]{
                       new MappingCommandEntry(MappingCommandType.VALUE, 
                                               new MappingCommandDefinition[]{
                                                                              new MappingCommandDefinition("n4.metacompany.groups.commands.SetInvitationPolicyCommand", 
                                                                                                           new MappingCommandParameterEntry[]{
                                                                                                                                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "invitationPolicy")
                                                                                                                                             }, 
                                                                                                           MappingCommandHint.GROUP_SETINVITATIONPOLICY, PersistenceOperation.OTHER, true, false, "setInvitationPolicy", false, null, null)
                                                                             }, 
                                               null, null)
                      }), 

      new MappingEntry("participants", new MappingCommandEntry[]{
                       new MappingCommandEntry(MappingCommandType.COLLECTION, 
                                               new MappingCommandDefinition[]{
                                                                              new MappingCommandDefinition("n4.metacompany.common.commands.UpdateParticipantCommand", 
                                                                                                           new MappingCommandParameterEntry[]{
                                                                                                                                              new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "participant"), new MappingCommandParameterEntry(MappingCommandParameterType.RELPATH, "role", "role")
                                                                                                                                             }, 
                                                                                                           MappingCommandHint.GROUP_UPDATEPARTICIPANT, PersistenceOperation.OTHER, true, false, "updateParticipant", false, null, null)
                                                                             }, 
                                               new MappingCommandDefinition[]{
                                                                              new MappingCommandDefinition("n4.metacompany.common.commands.AddParticipantsCommand", 
                                                                                                           new MappingCommandParameterEntry[]{
                                                                                                                                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "participants")
                                                                                                                                             }, 
                                                                                                           MappingCommandHint.GROUP_ADDPARTICIPANTS, PersistenceOperation.OTHER, true, false, "addParticipants", true, null, null)
                                                                             }, 
                                               new MappingCommandDefinition[]{
                                                                              new MappingCommandDefinition("n4.metacompany.common.commands.RemoveParticipantsCommand", 
                                                                                                           new MappingCommandParameterEntry[]{
                                                                                                                                              new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "participants")
                                                                                                                                             }, 
                                                                                                           MappingCommandHint.GROUP_REMOVEPARTICIPANTS, PersistenceOperation.OTHER, true, false, "removeParticipants", true, null, null)
                                                                             })
                      }), 

      new MappingEntry("privacyLevel", new MappingCommandEntry[]{
                       new MappingCommandEntry(MappingCommandType.VALUE, 
                                               new MappingCommandDefinition[]{
                                                                              new MappingCommandDefinition("n4.metacompany.groups.commands.SetPrivacyLevelCommand", 
                                                                                                           new MappingCommandParameterEntry[]{
                                                                                                                                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "privacyLevel")
                                                                                                                                             }, 
                                                                                                           MappingCommandHint.GROUP_SETPRIVACYLEVEL, PersistenceOperation.OTHER, true, false, "setPrivacyLevel", false, null, null)
                                                                             }, 
                                               null, null)
                      })
    });
    // Title, type, host, creator, the ledger references and smartListElements have no entry. The
    // three hints in classDirectPathForMappings belong to the description, invitationPolicy and
    // privacyLevel entries; the data entry's GROUP_UPDATEDATABAG hint is not among them. Only
    // identityImages' add definition lists secondary commands, createDocument and upload.
    return mappings;
  }

  /**
   * Returns the type's short name, e.g. 'groups_group'.
   * 
   * @return The type's short name.
   */
  @Override
  protected String getTypeShortName () {
    // The same "groups_group" literal appears separately in getTargetURI, getN4URI and the
    // getDefaults target, so each copy must be changed together with this one.
    return "groups_group";
  }
}
