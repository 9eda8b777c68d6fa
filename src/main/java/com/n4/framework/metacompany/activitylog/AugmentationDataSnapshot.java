package com.n4.framework.metacompany.activitylog;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Holds a snapshot of Augmentation metadata (counts of comments, likes, attachments, etc.) for a DataObject.
 * 
 */
public class AugmentationDataSnapshot extends ValueObject implements SupportsNFON
{
  /**
   * The map constructor reads these keys. The literal keys in serializeToNFON must stay equal to
   * them, or a count that is written out comes back as 0 and created comes back null.
   */
  protected static final String PROPERTY_ARCHIVECOUNT = "archiveCount";
  protected static final String PROPERTY_ATTACHMENTCOUNT = "attachmentCount";
  protected static final String PROPERTY_COMMENTCOUNT = "commentCount";
  protected static final String PROPERTY_CREATED = "created";
  protected static final String PROPERTY_LIKECOUNT = "likeCount";
  protected static final String PROPERTY_NOTEBOOKSECTIONCOUNT = "notebookSectionCount";
  protected static final String PROPERTY_NOTECOUNT = "noteCount";
  protected static final String PROPERTY_POLLCOUNT = "pollCount";
  protected static final String PROPERTY_QUESTIONCOUNT = "questionCount";
  protected static final String PROPERTY_QUOTECOUNT = "quoteCount";
  protected static final String PROPERTY_SHAREDCOUNT = "sharedCount";
  protected static final String PROPERTY_STARCOUNT = "starCount";
  protected static final String PROPERTY_STATUSUPDATECOUNT = "statusUpdateCount";
  protected static final String PROPERTY_TAGCOUNT = "tagCount";
  protected static final String PROPERTY_TODOCOUNT = "todoCount";
  protected static final String PROPERTY_TODOOPENCOUNT = "todoOpenCount";
  protected static final String PROPERTY_TOPICCHATCOUNT = "topicChatCount";
  /**
   * Changing this value stops previously Java-serialized instances from deserializing into this
   * class.
   */
  private static final long serialVersionUID = 20170224222533455L;
  /**
   * Every constructor assigns all counts and there are no setters for them, so they are never null
   * once construction ends. Only m_created may be null.
   */
  @NFON_READ private Long m_archiveCount;
  @NFON_READ private Long m_attachmentCount;
  @NFON_READ private Long m_commentCount;
  @NFON_READ private DateTime m_created;
  @NFON_READ private Long m_likeCount;
  @NFON_READ private Long m_noteCount;
  @NFON_READ private Long m_notebookSectionCount;
  @NFON_READ private Long m_pollCount;
  @NFON_READ private Long m_questionCount;
  @NFON_READ private Long m_quoteCount;
  @NFON_READ private Long m_sharedCount;
  @NFON_READ private Long m_starCount;
  @NFON_READ private Long m_statusUpdateCount;
  @NFON_READ private Long m_tagCount;
  @NFON_READ private Long m_todoCount;
  @NFON_READ private Long m_todoOpenCount;
  @NFON_READ private Long m_topicChatCount;
  
  /**
   * Setup the default values of all properties.
   * This will not call checkProperty(...) as this method might be called during deserialization.
   * All counts default to 0.
   */
  private final void _setupPropertyDefaults()
  {
    // All counts share one boxed zero. Long is immutable, so sharing it cannot let one count
    // change another. m_created is not set here and stays null.
    Long defaultCount = Long.valueOf(0);
    m_archiveCount = defaultCount;
    m_attachmentCount = defaultCount;
    m_commentCount = defaultCount;
    m_likeCount = defaultCount;
    m_noteCount = defaultCount;
    m_notebookSectionCount = defaultCount;
    m_pollCount = defaultCount;
    m_questionCount = defaultCount;
    m_quoteCount = defaultCount;
    m_sharedCount = defaultCount;
    m_starCount = defaultCount;
    m_statusUpdateCount = defaultCount;
    m_tagCount = defaultCount;
    m_todoCount = defaultCount;
    m_todoOpenCount = defaultCount;
    m_topicChatCount = defaultCount;
  }
  
  /**
   * Constructor
   */
  public AugmentationDataSnapshot()
  {
    // This constructor leaves created null.
    _setupPropertyDefaults();
  }
  
  /**
   * Constructor
   * 
   * @param created of type {@link DateTime}
   */
  public AugmentationDataSnapshot(DateTime created)
  {
    // Defaults are set first, so the counts are 0 whatever created is. A null created leaves
    // m_created null.
    _setupPropertyDefaults();
    if (created != null)
    {
      m_created = created;
    }
  }
  
  /**
   * Constructor with properties map (deserialization constructor)
   * 
   * @param properties
   */
  public AugmentationDataSnapshot(Map<String, Object> properties)
  {
    // The superclass constructor runs first on the same map, so the emptiness check below sees the
    // map as that constructor left it.
    super(properties);
    
    // An empty map gives the same state as the no-argument constructor: all counts 0 and created
    // null.
    if(properties.isEmpty())
    {
      // nothing to deserialize
      _setupPropertyDefaults();
      return;
    }
    
    // missing counts default to 0
    Object property = properties.remove(PROPERTY_ARCHIVECOUNT);
    
    // remove() takes each known key out of the caller's map, so afterwards the map holds only keys
    // this class does not read. A value of another type, such as an Integer, fails the cast with a
    // ClassCastException. A null value counts as missing.
    if(property != null)
    {
      // A stored count of 0 and a missing count end up with the same value, so the two cases
      // cannot be told apart afterwards.
      m_archiveCount = (Long) property;
    }
    else
    {
      m_archiveCount = Long.valueOf(0);
    }
    property = properties.remove(PROPERTY_ATTACHMENTCOUNT);
    
    if(property != null)
    {
      m_attachmentCount = (Long) property;
    }
    else
    {
      m_attachmentCount = Long.valueOf(0);
    }
    property = properties.remove(PROPERTY_COMMENTCOUNT);
    
    if(property != null)
    {
      m_commentCount = (Long) property;
    }
    else
    {
      m_commentCount = Long.valueOf(0);
    }
    // Unlike the counts, a missing created gets no default and stays null.
    property = properties.remove(PROPERTY_CREATED);
    
    if(property != null)
    {
      m_created = (DateTime) property;
    }
    property = properties.remove(PROPERTY_LIKECOUNT);
    
    if(property != null)
    {
      m_likeCount = (Long) property;
    }
    else
    {
      m_likeCount = Long.valueOf(0);
    }
    property = properties.remove(PROPERTY_NOTECOUNT);
    
    if(property != null)
    {
      m_noteCount = (Long) property;
    }
    else
    {
      m_noteCount = Long.valueOf(0);
    }
    property = properties.remove(PROPERTY_NOTEBOOKSECTIONCOUNT);
    
    if(property != null)
    {
      m_notebookSectionCount = (Long) property;
    }
    else
    {
      m_notebookSectionCount = Long.valueOf(0);
    }
    property = properties.remove(PROPERTY_POLLCOUNT);
    
    if(property != null)
    {
      m_pollCount = (Long) property;
    }
    else
    {
      m_pollCount = Long.valueOf(0);
    }
    property = properties.remove(PROPERTY_QUESTIONCOUNT);
    
    if(property != null)
    {
      m_questionCount = (Long) property;
    }
    else
    {
      m_questionCount = Long.valueOf(0);
    }
    property = properties.remove(PROPERTY_QUOTECOUNT);
    
    if(property != null)
    {
      m_quoteCount = (Long) property;
    }
    else
    {
      m_quoteCount = Long.valueOf(0);
    }
    property = properties.remove(PROPERTY_SHAREDCOUNT);
    
    if(property != null)
    {
      m_sharedCount = (Long) property;
    }
    else
    {
      m_sharedCount = Long.valueOf(0);
    }
    property = properties.remove(PROPERTY_STARCOUNT);
    
    if(property != null)
    {
      m_starCount = (Long) property;
    }
    else
    {
      m_starCount = Long.valueOf(0);
    }
    property = properties.remove(PROPERTY_STATUSUPDATECOUNT);
    
    if(property != null)
    {
      m_statusUpdateCount = (Long) property;
    }
    else
    {
      m_statusUpdateCount = Long.valueOf(0);
    }
    property = properties.remove(PROPERTY_TAGCOUNT);
    
    if(property != null)
    {
      m_tagCount = (Long) property;
    }
    else
    {
      m_tagCount = Long.valueOf(0);
    }
    property = properties.remove(PROPERTY_TODOCOUNT);
    
    if(property != null)
    {
      m_todoCount = (Long) property;
    }
    else
    {
      m_todoCount = Long.valueOf(0);
    }
    property = properties.remove(PROPERTY_TODOOPENCOUNT);
    
    if(property != null)
    {
      m_todoOpenCount = (Long) property;
    }
    else
    {
      m_todoOpenCount = Long.valueOf(0);
    }
    property = properties.remove(PROPERTY_TOPICCHATCOUNT);
    
    if(property != null)
    {
      m_topicChatCount = (Long) property;
    }
    else
    {
      m_topicChatCount = Long.valueOf(0);
    }
  }
  
  /**
   * determines whether the given Object is an AugmentationDataSnapshot whose properties
   * are strictly equal to this one's
   * 
   * @param obj
   * @return true/false
   */
  @Override
  public boolean strictEquals(Object obj)
  {
    if(this == obj)
    {
      return true;
    }
    
    // An instance of any subclass passes this test and is then compared through attributesEquals.
    if(obj == null || !(obj instanceof AugmentationDataSnapshot ))
    {
      return false;
    }

    AugmentationDataSnapshot reference = (AugmentationDataSnapshot) obj;
    // strictEquals and looseEquals differ only in the flag passed here. They share one field list,
    // so a field added to the comparison counts for both.
    return attributesEquals(reference, true);
  }
  
  /**
   * determines whether the given Object is an AugmentationDataSnapshot whose properties
   * are loosely equal to this one's
   * 
   * @param obj
   * @return true/false
   */
  @Override
  public boolean looseEquals(Object obj)
  {
    if(this == obj)
    {
      return true;
    }
    
    if(obj == null || !(obj instanceof AugmentationDataSnapshot ))
    {
      return false;
    }

    AugmentationDataSnapshot reference = (AugmentationDataSnapshot) obj;
    return attributesEquals(reference, false);
  }

  /**
   * This method compares all attributes, strictly or loosely according to the given flag.
   * 
   * @param reference
   * @param strict
   * @return true/false
   */
  protected boolean attributesEquals(AugmentationDataSnapshot reference, boolean strict)
  {
    // Fields are compared one by one, and the first mismatch returns false. Superclass attributes
    // are checked only after every field here matches.
    if (!CompareHelper.strictOrLooseEquals(m_archiveCount, reference.m_archiveCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_attachmentCount, reference.m_attachmentCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_commentCount, reference.m_commentCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_created, reference.m_created, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_likeCount, reference.m_likeCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_noteCount, reference.m_noteCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_notebookSectionCount, reference.m_notebookSectionCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_pollCount, reference.m_pollCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_questionCount, reference.m_questionCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_quoteCount, reference.m_quoteCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_sharedCount, reference.m_sharedCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_starCount, reference.m_starCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_statusUpdateCount, reference.m_statusUpdateCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_tagCount, reference.m_tagCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_todoCount, reference.m_todoCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_todoOpenCount, reference.m_todoOpenCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_topicChatCount, reference.m_topicChatCount, strict))
    {
      return false;
    }
    return super.attributesEquals(reference, strict);
  }

  
  /**
   * Returns the archiveCount property
   * 
   * @return a value of type {@link Long}
   */
  public Long getArchiveCount()
  {
    // Never null. It is 0 when the count was absent from the deserialized map.
    return m_archiveCount;
  }
  
  /**
   * Returns the attachmentCount property
   * 
   * @return a value of type {@link Long}
   */
  public Long getAttachmentCount()
  {
    return m_attachmentCount;
  }
  
  /**
   * Returns the commentCount property
   * 
   * @return a value of type {@link Long}
   */
  public Long getCommentCount()
  {
    return m_commentCount;
  }
  
  /**
   * Assigns the created property
   * 
   * <p>The reference point in time of the snapshot.</p>
   * 
   * @param value of type {@link DateTime}
   */
  public void setCreated(DateTime value)
  {
    // Accepts null, which leaves created out of the serialized form.
    m_created = value;
  }
  
  /**
   * Returns the created property
   * 
   * <p>The reference point in time of the snapshot.</p>
   * 
   * @return a value of type {@link DateTime}
   */
  public DateTime getCreated()
  {
    return m_created;
  }
  
  /**
   * Returns the likeCount property
   * 
   * @return a value of type {@link Long}
   */
  public Long getLikeCount()
  {
    return m_likeCount;
  }
  
  /**
   * Returns the noteCount property
   * 
   * @return a value of type {@link Long}
   */
  public Long getNoteCount()
  {
    return m_noteCount;
  }
  
  /**
   * Returns the notebookSectionCount property
   * 
   * @return a value of type {@link Long}
   */
  public Long getNotebookSectionCount()
  {
    return m_notebookSectionCount;
  }
  
  /**
   * Returns the pollCount property
   * 
   * @return a value of type {@link Long}
   */
  public Long getPollCount()
  {
    return m_pollCount;
  }
  
  /**
   * Returns the questionCount property
   * 
   * @return a value of type {@link Long}
   */
  public Long getQuestionCount()
  {
    return m_questionCount;
  }
  
  /**
   * Returns the quoteCount property
   * 
   * @return a value of type {@link Long}
   */
  public Long getQuoteCount()
  {
    return m_quoteCount;
  }
  
  /**
   * Returns the sharedCount property
   * 
   * @return a value of type {@link Long}
   */
  public Long getSharedCount()
  {
    return m_sharedCount;
  }
  
  /**
   * Returns the starCount property
   * 
   * @return a value of type {@link Long}
   */
  public Long getStarCount()
  {
    return m_starCount;
  }
  
  /**
   * Returns the statusUpdateCount property
   * 
   * @return a value of type {@link Long}
   */
  public Long getStatusUpdateCount()
  {
    return m_statusUpdateCount;
  }
  
  /**
   * Returns the tagCount property
   * 
   * @return a value of type {@link Long}
   */
  public Long getTagCount()
  {
    return m_tagCount;
  }
  
  /**
   * Returns the todoCount property
   * 
   * @return a value of type {@link Long}
   */
  public Long getTodoCount()
  {
    return m_todoCount;
  }
  
  /**
   * Returns the todoOpenCount property
   * 
   * @return a value of type {@link Long}
   */
  public Long getTodoOpenCount()
  {
    return m_todoOpenCount;
  }
  
  /**
   * Returns the topicChatCount property
   * 
   * @return a value of type {@link Long}
   */
  public Long getTopicChatCount()
  {
    return m_topicChatCount;
  }
  
  /**
   * a Method implementing actual Serialization code to write an Instance to the NFONSerializerAPI as allowed by SupportsNFON. Must be chained to the super
   * implementation.
   * 
   * @param api the NFON SerializerAPI allowing low level access to the serialization process
   * @throws IOException in case of any writing problems
   */
  @Override
  protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
  {
    {
      // Every constructor assigns the counts, so these null checks do not skip them and only
      // created can be left out. The map constructor reads a missing created back as null.
      Long value = m_archiveCount;
      if(value != null)
      {
        api.serializeValue("archiveCount", value);
      }
    }
    {
      Long value = m_attachmentCount;
      if(value != null)
      {
        api.serializeValue("attachmentCount", value);
      }
    }
    {
      Long value = m_commentCount;
      if(value != null)
      {
        api.serializeValue("commentCount", value);
      }
    }
    {
      DateTime value = m_created;
      if(value != null)
      {
        api.serializeValue("created", value);
      }
    }
    {
      Long value = m_likeCount;
      if(value != null)
      {
        api.serializeValue("likeCount", value);
      }
    }
    {
      Long value = m_noteCount;
      if(value != null)
      {
        api.serializeValue("noteCount", value);
      }
    }
    {
      Long value = m_notebookSectionCount;
      if(value != null)
      {
        api.serializeValue("notebookSectionCount", value);
      }
    }
    {
      Long value = m_pollCount;
      if(value != null)
      {
        api.serializeValue("pollCount", value);
      }
    }
    {
      Long value = m_questionCount;
      if(value != null)
      {
        api.serializeValue("questionCount", value);
      }
    }
    {
      Long value = m_quoteCount;
      if(value != null)
      {
        api.serializeValue("quoteCount", value);
      }
    }
    {
      Long value = m_sharedCount;
      if(value != null)
      {
        api.serializeValue("sharedCount", value);
      }
    }
    {
      Long value = m_starCount;
      if(value != null)
      {
        api.serializeValue("starCount", value);
      }
    }
    {
      Long value = m_statusUpdateCount;
      if(value != null)
      {
        api.serializeValue("statusUpdateCount", value);
      }
    }
    {
      Long value = m_tagCount;
      if(value != null)
      {
        api.serializeValue("tagCount", value);
      }
    }
    {
      Long value = m_todoCount;
      if(value != null)
      {
        api.serializeValue("todoCount", value);
      }
    }
    {
      Long value = m_todoOpenCount;
      if(value != null)
      {
        api.serializeValue("todoOpenCount", value);
      }
    }
    {
      Long value = m_topicChatCount;
      if(value != null)
      {
        api.serializeValue("topicChatCount", value);
      }
    }
    // Own properties are written before the superclass ones. The map constructor reads by key, so
    // this order does not matter to it.
    super.serializeToNFON(api);
  }
  
  /**
   * Serializes the AugmentationDataSnapshot to the NFON format
   * 
   * @param api the NFON SerializerAPI allowing low level access to the serialization process
   * @throws IOException in case of any writing problems
   */
  @Override
  public void toNFON(NFONSerializerAPI api) throws IOException
  {
    // @type is written before any property and names this class in the output.
    api.serializeValue("@type", "n4.metacompany.activitylog.AugmentationDataSnapshot");
    serializeToNFON(api);
  }
}
