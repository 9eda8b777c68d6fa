package com.n4.framework.metacompany.contacts;
import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.userenrichments.Archiveable;
import com.n4.framework.coreservices.userenrichments.HasHighlightColor;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.coreservices.userenrichments.Likeable;
import com.n4.framework.coreservices.userenrichments.Muteable;
import com.n4.framework.coreservices.userenrichments.Starrable;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.activitylog.ExternalActivityPostable;
import com.n4.framework.metacompany.alerts.Alertable;
import com.n4.framework.metacompany.common.AppearsInSmartLists;
import com.n4.framework.metacompany.common.AssignmentStatus;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasAssignment;
import com.n4.framework.metacompany.common.HasCustomStatusLevel;
import com.n4.framework.metacompany.common.HasDataBag;
import com.n4.framework.metacompany.common.HasGoodsLogEntries;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasNotebook;
import com.n4.framework.metacompany.common.HasPolls;
import com.n4.framework.metacompany.common.HasQuestions;
import com.n4.framework.metacompany.common.HasStatusUpdates;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.common.HasTimeLogEntries;
import com.n4.framework.metacompany.common.HasTopicChats;
import com.n4.framework.metacompany.common.IsEntityObject;
import com.n4.framework.metacompany.common.Quotable;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.metacompany.conversations.Commentable;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.jobs.Project;
import com.n4.framework.metacompany.jobs.Todoable;
import com.n4.framework.metacompany.resources.GoodsLogEntriesKPI;
import com.n4.framework.metacompany.resources.TimeLogEntriesKPI;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListElement;
import com.n4.framework.model.DataBag;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.content.ContentDataSetWithDefaults;
import com.n4.framework.util.CompareHelper;

/**
 * Defines a contact
 */
public abstract class ContactBase extends PersistableDataObject
    implements Starrable, Muteable, Likeable, Archiveable, HasHighlightColor, ExternalActivityPostable, Alertable,
      HasIdentityImages, Commentable, HasBusinessDocuments, Todoable, HasTimeLogEntries, HasGoodsLogEntries,
      HasTags, Tagger, HasDataBag, HasNotebook, Deletable, HasStatusUpdates, Quotable, IsEntityObject,
      HasTopicChats, HasQuestions, HasPolls, HasMCLocations, HasCustomStatusLevel, AppearsInSmartLists, HasAssignment, SupportsNFON
{

  /**
   * Returns true for the same instance and false for null or any object that is not a ContactBase.
   * Otherwise the result is a strict comparison of every attribute, including the base-class ones.
   */
  @Override
  public boolean strictEquals(final Object other)
  {
    boolean result = false;
    if (this == other)
    {
      result = true;
    }
    else if (other != null)
    {
      // The type test accepts any subclass of ContactBase, so this method does not require both
      // objects to have the same concrete class.
      if (other instanceof ContactBase)
      {
        final ContactBase otherContact = (ContactBase) other;
        // Passes strict=true, so every field here, and the base-class attributes, are compared in
        // CompareHelper's strict form rather than the loose one.
        result = attributesEquals(otherContact, true);
      }
    }
    return result;
  }

  /**
   * Compares this contact with 'that' field by field and returns false at the first mismatch.
   * 'that' is dereferenced without a null check, so callers must pass a non-null contact, as
   * strictEquals does. A field added to this class is ignored by equality until a check for it is
   * added here.
   */
  protected boolean attributesEquals(final ContactBase that, final boolean strict)
  {
    // Each check ends the method on its own, so the order only decides which mismatch stops the
    // comparison first, not the result.
    if (!CompareHelper.strictOrLooseEquals(m_addressExtensions, that.m_addressExtensions, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_addressSet, that.m_addressSet, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_advertisementOptIn, that.m_advertisementOptIn, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_alternativePayerRole, that.m_alternativePayerRole, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_contactEntities, that.m_contactEntities, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_customerRole, that.m_customerRole, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_emailSet, that.m_emailSet, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_isInternal, that.m_isInternal, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_lastActivityDate, that.m_lastActivityDate, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_notes, that.m_notes, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_phoneSet, that.m_phoneSet, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_sortName, that.m_sortName, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_supplierRole, that.m_supplierRole, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_verifiedEmails, that.m_verifiedEmails, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_webAddressSet, that.m_webAddressSet, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_archiveCount, that.m_archiveCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_isArchived, that.m_isArchived, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_highlightColor, that.m_highlightColor, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_numberOfHighlightColorsSet, that.m_numberOfHighlightColorsSet, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_isLiked, that.m_isLiked, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_likeCount, that.m_likeCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_isStarred, that.m_isStarred, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_starCount, that.m_starCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_smartListElements, that.m_smartListElements, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_approvalForApproveAssignment, that.m_approvalForApproveAssignment, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_assignedBy, that.m_assignedBy, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_assignedOn, that.m_assignedOn, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_assignedTo, that.m_assignedTo, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_assignmentAcceptedOn, that.m_assignmentAcceptedOn, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_assignmentRejectedOn, that.m_assignmentRejectedOn, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_assignmentStatus, that.m_assignmentStatus, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_hasReassigned, that.m_hasReassigned, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_customStatusLevel, that.m_customStatusLevel, strict))
    {
      return false;
    }
    // The field names m_customStatuslLevelSetByUser and m_customStatuslLevelSetDate are spelled
    // this way in the declarations, and the comparison must use the same names.
    if (!CompareHelper.strictOrLooseEquals(m_customStatuslLevelSetByUser, that.m_customStatuslLevelSetByUser, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_customStatuslLevelSetDate, that.m_customStatuslLevelSetDate, strict))
    {
      return false;
    }
    // The fields from m_data onward have no accessor in this part of the class, but they still
    // count toward equality.
    if (!CompareHelper.strictOrLooseEquals(m_data, that.m_data, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_hasGoodsLogEntriesKPI, that.m_hasGoodsLogEntriesKPI, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_identityImages, that.m_identityImages, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_previewHint, that.m_previewHint, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_noteCount, that.m_noteCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_notebookFolder, that.m_notebookFolder, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_notebookSectionCount, that.m_notebookSectionCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_pollCount, that.m_pollCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_questionCount, that.m_questionCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_statusUpdateCount, that.m_statusUpdateCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_tags, that.m_tags, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_hasTimeLogEntriesKPI, that.m_hasTimeLogEntriesKPI, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_topicChatCount, that.m_topicChatCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_quoteCount, that.m_quoteCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_usedAsTagCount, that.m_usedAsTagCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_commentCount, that.m_commentCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_commentRoot, that.m_commentRoot, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_isCommented, that.m_isCommented, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_latestComments, that.m_latestComments, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_hasTodo, that.m_hasTodo, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_todoCount, that.m_todoCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_todoList, that.m_todoList, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_todoOpenCount, that.m_todoOpenCount, strict))
    {
      return false;
    }
    // Base-class attributes are compared only after all contact fields match. The superclass
    // result is then returned as the final result.
    return super.attributesEquals(that, strict);
  }
  /**
   * Collection fields are final, so each one keeps the same instance for the object's lifetime.
   * Only its contents can change.
   */
  @NFON_READ private final ContentDataSet<AddressExtension> m_addressExtensions;

  public DataSet<AddressExtension> getAddressExtensions()
  {
    // Returns the held instance rather than a copy, so changes made through the returned set act
    // on this contact's own set.
    return m_addressExtensions;
  }
  @NFON_READ private final ContentDataSetWithDefaults<Address> m_addressSet;

  public DataSetWithDefaults<Address> getAddressSet()
  {
    return m_addressSet;
  }

  public void setAdvertisementOptIn(final Boolean advertisementOptIn)
  {
    // checkImmutable runs before the field is touched, so whatever it enforces applies before any
    // change is recorded or written.
    checkImmutable();
    // The string is the property name handed to checkAndSetChangedValue, and it has to stay in
    // step with the field if the field is renamed. The helper receives the current value, the new
    // value and a lambda, and the field is written only through that lambda.
    checkAndSetChangedValue("advertisementOptIn", m_advertisementOptIn, advertisementOptIn, val -> m_advertisementOptIn = val);
  }
  /**
   * A Boolean wrapper, so null is a possible third state besides true and false, and the getter
   * returns it unchanged.
   */
  @NFON_READ private Boolean m_advertisementOptIn;

  public Boolean getAdvertisementOptIn()
  {
    return m_advertisementOptIn;
  }

  public AlternativePayerRole getAlternativePayerRole()
  {
    return m_alternativePayerRole;
  }
  @NFON_READ private AlternativePayerRole m_alternativePayerRole;
  @NFON_READ private final ContentDataList<ContactEntity> m_contactEntities;

  public DataList<ContactEntity> getContactEntities()
  {
    return m_contactEntities;
  }

  public CustomerRole getCustomerRole()
  {
    return m_customerRole;
  }
  @NFON_READ private CustomerRole m_customerRole;
  @NFON_READ private final ContentDataSetWithDefaults<Email> m_emailSet;

  public DataSetWithDefaults<Email> getEmailSet()
  {
    return m_emailSet;
  }

  public void setIsInternal(final Boolean isInternal)
  {
    // Same order as the other setters: the immutability check comes first, then the change is
    // recorded under the "isInternal" key.
    checkImmutable();
    checkAndSetChangedValue("isInternal", m_isInternal, isInternal, val -> m_isInternal = val);
  }
  @NFON_READ private Boolean m_isInternal;

  public Boolean getIsInternal()
  {
    return m_isInternal;
  }

  public void setLastActivityDate(final DateTime lastActivityDate)
  {
    checkImmutable();
    // The new DateTime reference is passed to the helper as given. Null is accepted here and
    // checked only by the helper.
    checkAndSetChangedValue("lastActivityDate", m_lastActivityDate, lastActivityDate, val -> m_lastActivityDate = val);
  }
  @NFON_READ private DateTime m_lastActivityDate;

  public DateTime getLastActivityDate()
  {
    return m_lastActivityDate;
  }

  public void setNotes(final String notes)
  {
    checkImmutable();
    // Null and empty strings reach the helper unchanged. This setter does no trimming or
    // validation.
    checkAndSetChangedValue("notes", m_notes, notes, val -> m_notes = val);
  }
  @NFON_READ private String m_notes;

  public String getNotes()
  {
    return m_notes;
  }
  @NFON_READ private final ContentDataSetWithDefaults<Phone> m_phoneSet;

  public DataSetWithDefaults<Phone> getPhoneSet()
  {
    return m_phoneSet;
  }

  public String getSortName()
  {
    return m_sortName;
  }
  @NFON_READ private String m_sortName;

  public SupplierRole getSupplierRole()
  {
    return m_supplierRole;
  }
  @NFON_READ private SupplierRole m_supplierRole;
  /**
   * Unlike the other collections, verified emails are held as plain strings in a DataList instead
   * of a content-typed Email set.
   */
  @NFON_READ private final DataList<String> m_verifiedEmails;

  public DataList<String> getVerifiedEmails()
  {
    return m_verifiedEmails;
  }
  @NFON_READ private final ContentDataSetWithDefaults<WebAddress> m_webAddressSet;

  public DataSetWithDefaults<WebAddress> getWebAddressSet()
  {
    return m_webAddressSet;
  }
  /**
   * Counters are Long wrappers, so they can hold null as well as a number, and the getters pass
   * null through.
   */
  @NFON_READ private Long m_archiveCount;

  @Override
  public Long getArchiveCount()
  {
    return m_archiveCount;
  }
  @NFON_READ private Boolean m_isArchived;

  @Override
  public Boolean getIsArchived()
  {
    return m_isArchived;
  }
  @NFON_READ private HighlightColor m_highlightColor;

  @Override
  public HighlightColor getHighlightColor()
  {
    return m_highlightColor;
  }
  @NFON_READ private Long m_numberOfHighlightColorsSet;

  @Override
  public Long getNumberOfHighlightColorsSet()
  {
    return m_numberOfHighlightColorsSet;
  }
  @NFON_READ private Boolean m_isLiked;

  @Override
  public Boolean getIsLiked()
  {
    return m_isLiked;
  }
  @NFON_READ private Long m_likeCount;

  @Override
  public Long getLikeCount()
  {
    return m_likeCount;
  }
  @NFON_READ private Boolean m_isStarred;

  @Override
  public Boolean getIsStarred()
  {
    return m_isStarred;
  }
  @NFON_READ private Long m_starCount;

  @Override
  public Long getStarCount()
  {
    return m_starCount;
  }
  /**
   * Each entry is an IDORef typed by both SmartList and SmartListElement, tying this contact to an
   * element inside a particular smart list.
   */
  @NFON_READ private final DataList<IDORef<SmartList, SmartListElement>> m_smartListElements;

  @Override
  public DataList<IDORef<SmartList, SmartListElement>> getSmartListElements()
  {
    return m_smartListElements;
  }

  @Override
  public void setApprovalForApproveAssignment(final Boolean approvalForApproveAssignment)
  {
    checkImmutable();
    // The key "approvalForApproveAssignment" has to match the property name used for this field,
    // because it is what the change helper records.
    checkAndSetChangedValue("approvalForApproveAssignment", m_approvalForApproveAssignment, approvalForApproveAssignment, val -> m_approvalForApproveAssignment = val);
  }
  @NFON_READ private Boolean m_approvalForApproveAssignment;

  @Override
  public Boolean getApprovalForApproveAssignment()
  {
    return m_approvalForApproveAssignment;
  }
  @NFON_READ private ContactRef m_assignedBy;

  @Override
  public ContactRef getAssignedBy()
  {
    return m_assignedBy;
  }
  @NFON_READ private DateTime m_assignedOn;

  @Override
  public DateTime getAssignedOn()
  {
    return m_assignedOn;
  }

  @Override
  public void setAssignedTo(final ContactRef assignedTo)
  {
    checkImmutable();
    // assignedTo is written through the change helper like the other settable fields. Null is
    // passed on as given.
    checkAndSetChangedValue("assignedTo", m_assignedTo, assignedTo, val -> m_assignedTo = val);
  }
  @NFON_READ private ContactRef m_assignedTo;

  @Override
  public ContactRef getAssignedTo()
  {
    return m_assignedTo;
  }
  @NFON_READ private DateTime m_assignmentAcceptedOn;

  @Override
  public DateTime getAssignmentAcceptedOn()
  {
    return m_assignmentAcceptedOn;
  }
  @NFON_READ private DateTime m_assignmentRejectedOn;

  @Override
  public DateTime getAssignmentRejectedOn()
  {
    return m_assignmentRejectedOn;
  }

  @Override
  public void setAssignmentStatus(final AssignmentStatus assignmentStatus)
  {
    checkImmutable();
    // The assignment status is recorded under "assignmentStatus". A null status reaches the helper
    // unchanged.
    checkAndSetChangedValue("assignmentStatus", m_assignmentStatus, assignmentStatus, val -> m_assignmentStatus = val);
  }
  @NFON_READ private AssignmentStatus m_assignmentStatus;

  @Override
  public AssignmentStatus getAssignmentStatus()
  {
    return m_assignmentStatus;
  }
  @NFON_READ private Boolean m_hasReassigned;

  @Override
  public Boolean getHasReassigned()
  {
    return m_hasReassigned;
  }
  @NFON_READ private StatusLevel m_customStatusLevel;
  @NFON_READ private ContactRef m_customStatuslLevelSetByUser;
  @NFON_READ private DateTime m_customStatuslLevelSetDate;

  @NFON_READ private DataBag m_data;
  @NFON_READ private GoodsLogEntriesKPI m_hasGoodsLogEntriesKPI;
  @NFON_READ private Long m_previewHint;
  @NFON_READ private Long m_noteCount;
  @NFON_READ private PDORef<DocumentFolder> m_notebookFolder;
  @NFON_READ private Long m_notebookSectionCount;
  @NFON_READ private Long m_pollCount;
  @NFON_READ private Long m_questionCount;
  @NFON_READ private Long m_statusUpdateCount;
  @NFON_READ private TimeLogEntriesKPI m_hasTimeLogEntriesKPI;
  @NFON_READ private Long m_topicChatCount;
  @NFON_READ private Long m_quoteCount;
  @NFON_READ private Long m_usedAsTagCount;
  /**
   * Tags are references to any PersistableDataObject subtype, so a tag entry is not limited to one
   * entity type.
   */
  @NFON_READ private final DataList<PDORef<? extends PersistableDataObject>> m_tags;
  @NFON_READ private Long m_commentCount;
  @NFON_READ private PDORef<ConversationItem> m_commentRoot;
  @NFON_READ private Boolean m_isCommented;
  /**
   * Latest comments are held as a content list of ConversationItem, next to a single PDORef to the
   * comment root.
   */
  @NFON_READ private final ContentDataList<ConversationItem> m_latestComments;
  @NFON_READ private Boolean m_hasTodo;
  @NFON_READ private Long m_todoCount;
  @NFON_READ private PDORef<Project> m_todoList;
  @NFON_READ private Long m_todoOpenCount;
  /**
   * Identity images are references to Document objects, not image data. They take part in equality
   * like the other fields.
   */
  @NFON_READ private final DataList<PDORef<Document>> m_identityImages;
}
