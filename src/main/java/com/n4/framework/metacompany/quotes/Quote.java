package com.n4.framework.metacompany.quotes;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.Archiveable;
import com.n4.framework.coreservices.userenrichments.Likeable;
import com.n4.framework.coreservices.userenrichments.Muteable;
import com.n4.framework.coreservices.userenrichments.Starrable;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasPolls;
import com.n4.framework.metacompany.common.HasQuestions;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.common.HasTopicChats;
import com.n4.framework.metacompany.common.Shareable;
import com.n4.framework.metacompany.conversations.Commentable;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.jobs.Project;
import com.n4.framework.metacompany.jobs.Todoable;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Each implemented interface is satisfied mostly by a plain getter below that returns the backing
 * field directly.
 */
@SuppressWarnings("unused")
public class Quote extends PersistableDataObject implements Likeable, Starrable, Muteable, Archiveable, Todoable, Commentable, HasTags, HasReferences, Deletable, Shareable, HasTopicChats, HasQuestions, HasPolls, HasMCLocations, SupportsNFON
{
        /**
         * These names are the keys read by the map constructor and passed to checkProperty, change
         * tracking and observation. serializeToNFON and getUpdateAnnotationCommand spell the same
         * keys as literals, so renaming a constant means editing those literals too.
         */
        protected static final String PROPERTY_ANNOTATION = "annotation";
    protected static final String PROPERTY_ARCHIVECOUNT = "archiveCount";
    protected static final String PROPERTY_AUTHOR = "author";
    protected static final String PROPERTY_COMMENTCOUNT = "commentCount";
    protected static final String PROPERTY_COMMENTROOT = "commentRoot";
    protected static final String PROPERTY_HASTODO = "hasTodo";
    protected static final String PROPERTY_ISARCHIVED = "isArchived";
    protected static final String PROPERTY_ISCOMMENTED = "isCommented";
    protected static final String PROPERTY_ISLIKED = "isLiked";
    protected static final String PROPERTY_ISSTARRED = "isStarred";
    protected static final String PROPERTY_LATESTCOMMENTS = "latestComments";
    protected static final String PROPERTY_LIKECOUNT = "likeCount";
    protected static final String PROPERTY_POLLCOUNT = "pollCount";
    protected static final String PROPERTY_QUESTIONCOUNT = "questionCount";
    protected static final String PROPERTY_QUOTEDOBJECT = "quotedObject";
    protected static final String PROPERTY_QUOTEREF = "quoteRef";
    protected static final String PROPERTY_REFERENCES = "references";
    protected static final String PROPERTY_SHAREDCOUNT = "sharedCount";
    protected static final String PROPERTY_STARCOUNT = "starCount";
    protected static final String PROPERTY_TAGS = "tags";
    protected static final String PROPERTY_TODOCOUNT = "todoCount";
    protected static final String PROPERTY_TODOLIST = "todoList";
    protected static final String PROPERTY_TODOOPENCOUNT = "todoOpenCount";
    protected static final String PROPERTY_TOPICCHATCOUNT = "topicChatCount";
    @SuppressWarnings("unused")
  private static final long serialVersionUID = 20181204122712363L;
    @NFON_READ
  private String m_annotation;
    @NFON_READ
  private ContactRef m_author;
    @NFON_READ
  private PDORef<? extends PersistableDataObject> m_quoteRef;
    @NFON_READ
  private DisplayObject m_quotedObject;
    /**
     * The boxed counters and flags are set to 0L or FALSE by both default paths and by the map
     * constructor when the key is absent; the copy constructor takes the source's value as it is.
     */
    @NFON_READ
  private Long m_archiveCount;
    @NFON_READ
  private Boolean m_isArchived;
    @NFON_READ
  private Boolean m_isLiked;
    @NFON_READ
  private Long m_likeCount;
    @NFON_READ
  private Boolean m_isStarred;
    @NFON_READ
  private Long m_starCount;
    @NFON_READ
  private Long m_pollCount;
    @NFON_READ
  private Long m_questionCount;
    @NFON_READ
  private final ContentDataList<Reference> m_references;
    @NFON_READ
  private final DataList<PDORef<? extends PersistableDataObject>> m_tags;
    @NFON_READ
  private Long m_topicChatCount;
    @NFON_READ
  private Long m_sharedCount;
    @NFON_READ
  private Long m_commentCount;
    @NFON_READ
  private PDORef<ConversationItem> m_commentRoot;
    @NFON_READ
  private Boolean m_isCommented;
    @NFON_READ
  private final ContentDataList<ConversationItem> m_latestComments;
    @NFON_READ
  private Boolean m_hasTodo;
    @NFON_READ
  private Long m_todoCount;
    @NFON_READ
  private PDORef<Project> m_todoList;
    @NFON_READ
  private Long m_todoOpenCount;

  /**
   * Only non-final scalar fields are set here, because Java allows final fields to be assigned
   * only in constructors. The callers then create the three collections themselves. Object fields
   * such as annotation, author and quoteRef are left null.
   */
  private final void _setupPropertyDefaults()
  {
        m_archiveCount = 0L;
        m_isArchived = Boolean.FALSE;
        m_isLiked = Boolean.FALSE;
        m_likeCount = 0L;
        m_isStarred = Boolean.FALSE;
        m_starCount = 0L;
        m_pollCount = 0L;
        m_questionCount = 0L;
        m_topicChatCount = 0L;
        m_sharedCount = 0L;
        m_commentCount = 0L;
    
        m_isCommented = Boolean.FALSE;
    
            m_hasTodo = Boolean.FALSE;
        m_todoCount = 0L;
    
        m_todoOpenCount = 0L;
  }
  /**
   * The defaults are applied before the collections are created, matching the order of the
   * empty-map path in the map constructor.
   */
  public Quote()
  {
        super();
    _setupPropertyDefaults();
        m_references = new ContentDataList<Reference>(this);
    
        m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
    
        m_latestComments = new ContentDataList<ConversationItem>(this);
  }
  /**
   * Object-valued fields that hold data (author, quotedObject, references, tags, latestComments)
   * go through cloneCopy with the same depthLimit and then through checkProperty with null as the
   * previous value. PDORef fields, the String and the boxed values are assigned directly. Strings
   * and boxed values are immutable, so sharing them cannot leak later changes between source and
   * clone.
   */
  protected Quote(Quote source, int depthLimit)
  {
        super(source, depthLimit);
        {
        m_annotation = source.m_annotation;
    
        // The result of checkProperty is what gets stored, not the raw copy, so whatever
        // checkProperty returns becomes the field value.
        m_author = checkProperty(Quote.PROPERTY_AUTHOR, null, N4Object.cloneCopy(source.m_author, depthLimit));
    
        m_quoteRef = source.m_quoteRef;
    
        m_quotedObject = checkProperty(Quote.PROPERTY_QUOTEDOBJECT, null, N4Object.cloneCopy(source.m_quotedObject, depthLimit));
    
          
        m_archiveCount = source.m_archiveCount;
    
          
        m_isArchived = source.m_isArchived;
    
          
        m_isLiked = source.m_isLiked;
    
          
        m_likeCount = source.m_likeCount;
    
          
        m_isStarred = source.m_isStarred;
    
          
        m_starCount = source.m_starCount;
    
          
        m_pollCount = source.m_pollCount;
    
          
        m_questionCount = source.m_questionCount;
    
        m_references = checkProperty(Quote.PROPERTY_REFERENCES, null, N4Object.cloneCopy(source.m_references, depthLimit));
    
        m_tags = checkProperty(Quote.PROPERTY_TAGS, null, N4Object.cloneCopy(source.m_tags, depthLimit));
    
          
        m_topicChatCount = source.m_topicChatCount;
    
          
        m_sharedCount = source.m_sharedCount;
    
          
        m_commentCount = source.m_commentCount;
    
        m_commentRoot = source.m_commentRoot;
    
          
        m_isCommented = source.m_isCommented;
    
        m_latestComments = checkProperty(Quote.PROPERTY_LATESTCOMMENTS, null, N4Object.cloneCopy(source.m_latestComments, depthLimit));
    
          
        m_hasTodo = source.m_hasTodo;
    
          
        m_todoCount = source.m_todoCount;
    
          
        m_todoList = source.m_todoList;
    
          
        m_todoOpenCount = source.m_todoOpenCount;
        }
        }
  /**
   * Cloning goes through the copy constructor. A subclass that does not override this method would
   * get a plain Quote back.
   */
  @Override
  protected N4Object _createClone(int depth)
  {
    return new Quote(this, depth);
  }

  /**
   * super receives the full map first; afterwards each key this class knows is removed from it, so
   * the caller's map is changed. The casts are unchecked: a value of the wrong type throws
   * ClassCastException. Example: passing likeCount as Integer 5 instead of 5L fails at the Long
   * cast. With {likeCount: 5L}, m_likeCount becomes 5, the other counters become 0, the flags
   * become FALSE, and the likeCount key is removed from the map.
   */
  public Quote(Map<String, Object> arguments)
  {
    super(arguments);
    // An empty map takes the same path as the no-argument constructor. The return is needed
    // because the final collections are assigned again further down.
    if(arguments.isEmpty())
    {
      _setupPropertyDefaults();
              m_references = new ContentDataList<Reference>(this);
        m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
        m_latestComments = new ContentDataList<ConversationItem>(this);
      return;
    }
    // One variable is reused for every key, so each block must read it right after its own remove
    // call.
    Object av = null;

    // Optional object fields have no else branch, so a missing or null value leaves them null.
    av = arguments.remove(Quote.PROPERTY_ANNOTATION);
    if(av != null)
    {
            m_annotation = checkProperty(Quote.PROPERTY_ANNOTATION, null, (String)av);
      }

    av = arguments.remove(Quote.PROPERTY_AUTHOR);
    if(av != null)
    {
            m_author = checkProperty(Quote.PROPERTY_AUTHOR, null, (ContactRef)av);
      }

    av = arguments.remove(Quote.PROPERTY_QUOTEREF);
    if(av != null)
    {
            m_quoteRef = checkProperty(Quote.PROPERTY_QUOTEREF, null, (PDORef<? extends PersistableDataObject>)av);
      }

    av = arguments.remove(Quote.PROPERTY_QUOTEDOBJECT);
    if(av != null)
    {
            m_quotedObject = checkProperty(Quote.PROPERTY_QUOTEDOBJECT, null, (DisplayObject)av);
      }

    // Counters and flags fall back to the same values as _setupPropertyDefaults when the key is
    // missing or maps to null.
    av = arguments.remove(Quote.PROPERTY_ARCHIVECOUNT);
    if(av != null)
    {
            m_archiveCount = checkProperty(Quote.PROPERTY_ARCHIVECOUNT, null, (Long)av);
      }
    else
    {
      m_archiveCount = 0L;
    }

    av = arguments.remove(Quote.PROPERTY_ISARCHIVED);
    if(av != null)
    {
            m_isArchived = checkProperty(Quote.PROPERTY_ISARCHIVED, null, (Boolean)av);
      }
    else
    {
      m_isArchived = Boolean.FALSE;
    }

    av = arguments.remove(Quote.PROPERTY_ISLIKED);
    if(av != null)
    {
            m_isLiked = checkProperty(Quote.PROPERTY_ISLIKED, null, (Boolean)av);
      }
    else
    {
      m_isLiked = Boolean.FALSE;
    }

    av = arguments.remove(Quote.PROPERTY_LIKECOUNT);
    if(av != null)
    {
            m_likeCount = checkProperty(Quote.PROPERTY_LIKECOUNT, null, (Long)av);
      }
    else
    {
      m_likeCount = 0L;
    }

    av = arguments.remove(Quote.PROPERTY_ISSTARRED);
    if(av != null)
    {
            m_isStarred = checkProperty(Quote.PROPERTY_ISSTARRED, null, (Boolean)av);
      }
    else
    {
      m_isStarred = Boolean.FALSE;
    }

    av = arguments.remove(Quote.PROPERTY_STARCOUNT);
    if(av != null)
    {
            m_starCount = checkProperty(Quote.PROPERTY_STARCOUNT, null, (Long)av);
      }
    else
    {
      m_starCount = 0L;
    }

    av = arguments.remove(Quote.PROPERTY_POLLCOUNT);
    if(av != null)
    {
            m_pollCount = checkProperty(Quote.PROPERTY_POLLCOUNT, null, (Long)av);
      }
    else
    {
      m_pollCount = 0L;
    }

    av = arguments.remove(Quote.PROPERTY_QUESTIONCOUNT);
    if(av != null)
    {
            m_questionCount = checkProperty(Quote.PROPERTY_QUESTIONCOUNT, null, (Long)av);
      }
    else
    {
      m_questionCount = 0L;
    }

    av = arguments.remove(Quote.PROPERTY_REFERENCES);
    // The result of checkProperty is cast to ContentDataList, so a supplied value that is a plain
    // DataList throws ClassCastException. When no value is supplied, a new list owned by this
    // object is created.
    m_references = av != null ? (ContentDataList<Reference>)checkProperty(Quote.PROPERTY_REFERENCES, null, (DataList<Reference>)av) : new ContentDataList<Reference>(this);

    av = arguments.remove(Quote.PROPERTY_TAGS);
    // Tags have no ContentDataList cast; any DataList is accepted as it is, and a missing value
    // gives a new, empty, unowned list.
    m_tags = av != null ? checkProperty(Quote.PROPERTY_TAGS, null, (DataList<PDORef<? extends PersistableDataObject>>)av) : new DataList<PDORef<? extends PersistableDataObject>>();

    av = arguments.remove(Quote.PROPERTY_TOPICCHATCOUNT);
    if(av != null)
    {
            m_topicChatCount = checkProperty(Quote.PROPERTY_TOPICCHATCOUNT, null, (Long)av);
      }
    else
    {
      m_topicChatCount = 0L;
    }

    av = arguments.remove(Quote.PROPERTY_SHAREDCOUNT);
    if(av != null)
    {
            m_sharedCount = checkProperty(Quote.PROPERTY_SHAREDCOUNT, null, (Long)av);
      }
    else
    {
      m_sharedCount = 0L;
    }

    av = arguments.remove(Quote.PROPERTY_COMMENTCOUNT);
    if(av != null)
    {
            m_commentCount = checkProperty(Quote.PROPERTY_COMMENTCOUNT, null, (Long)av);
      }
    else
    {
      m_commentCount = 0L;
    }

    // Like the other reference fields, commentRoot stays null when absent.
    av = arguments.remove(Quote.PROPERTY_COMMENTROOT);
    if(av != null)
    {
            m_commentRoot = checkProperty(Quote.PROPERTY_COMMENTROOT, null, (PDORef<ConversationItem>)av);
      }

    av = arguments.remove(Quote.PROPERTY_ISCOMMENTED);
    if(av != null)
    {
            m_isCommented = checkProperty(Quote.PROPERTY_ISCOMMENTED, null, (Boolean)av);
      }
    else
    {
      m_isCommented = Boolean.FALSE;
    }

    av = arguments.remove(Quote.PROPERTY_LATESTCOMMENTS);
    // Follows the same rule as references: a supplied list must be a ContentDataList, and
    // otherwise an owned empty list is created.
    m_latestComments = av != null ? (ContentDataList<ConversationItem>)checkProperty(Quote.PROPERTY_LATESTCOMMENTS, null, (DataList<ConversationItem>)av) : new ContentDataList<ConversationItem>(this);

    av = arguments.remove(Quote.PROPERTY_HASTODO);
    if(av != null)
    {
            m_hasTodo = checkProperty(Quote.PROPERTY_HASTODO, null, (Boolean)av);
      }
    else
    {
      m_hasTodo = Boolean.FALSE;
    }

    av = arguments.remove(Quote.PROPERTY_TODOCOUNT);
    if(av != null)
    {
            m_todoCount = checkProperty(Quote.PROPERTY_TODOCOUNT, null, (Long)av);
      }
    else
    {
      m_todoCount = 0L;
    }

    av = arguments.remove(Quote.PROPERTY_TODOLIST);
    if(av != null)
    {
            m_todoList = checkProperty(Quote.PROPERTY_TODOLIST, null, (PDORef<Project>)av);
      }

    av = arguments.remove(Quote.PROPERTY_TODOOPENCOUNT);
    if(av != null)
    {
            m_todoOpenCount = checkProperty(Quote.PROPERTY_TODOOPENCOUNT, null, (Long)av);
      }
    else
    {
      m_todoOpenCount = 0L;
    }
  }
  /**
   * The identity check short-circuits first. instanceof lets a subclass instance be compared too,
   * and the comparison itself uses strict mode.
   */
  @Override
  public boolean strictEquals(Object other)
  {
    if(this == other)
    {
      return true;
    }
    if(other == null || (!(other instanceof Quote)))
    {
      return false;
    }
    return attributesEquals((Quote)other, true);
  }

  /**
   * Compares fields in declaration order and returns false at the first mismatch, so later fields
   * and the superclass are not inspected once one differs. The strict flag goes unchanged to every
   * CompareHelper call and to the superclass.
   */
  protected boolean attributesEquals(Quote other, boolean strict)
  {
    if(!CompareHelper.strictOrLooseEquals(this.m_annotation, other.m_annotation, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(this.m_author, other.m_author, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(this.m_quoteRef, other.m_quoteRef, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(this.m_quotedObject, other.m_quotedObject, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(this.m_archiveCount, other.m_archiveCount, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(this.m_isArchived, other.m_isArchived, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(this.m_isLiked, other.m_isLiked, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(this.m_likeCount, other.m_likeCount, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(this.m_isStarred, other.m_isStarred, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(this.m_starCount, other.m_starCount, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(this.m_pollCount, other.m_pollCount, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(this.m_questionCount, other.m_questionCount, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(this.m_references, other.m_references, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(this.m_tags, other.m_tags, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(this.m_topicChatCount, other.m_topicChatCount, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(this.m_sharedCount, other.m_sharedCount, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(this.m_commentCount, other.m_commentCount, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(this.m_commentRoot, other.m_commentRoot, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(this.m_isCommented, other.m_isCommented, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(this.m_latestComments, other.m_latestComments, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(this.m_hasTodo, other.m_hasTodo, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(this.m_todoCount, other.m_todoCount, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(this.m_todoList, other.m_todoList, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(this.m_todoOpenCount, other.m_todoOpenCount, strict))
    {
      return false;
    }
    // Superclass attributes are checked only after every Quote field has matched.
    return super.attributesEquals(other, strict);
  }

  /**
   * checkImmutable runs before anything else. The field is then written only inside the lambda
   * passed to checkAndSetChangedValue, together with the property name and the old value, so the
   * write goes through that change path rather than a direct assignment.
   */
  public void setAnnotation(String value)
  {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_ANNOTATION, m_annotation, value, ns -> m_annotation = ns);
  }

  public String getAnnotation()
  {
    return m_annotation;
  }

  /**
   * Follows the same pattern as setAnnotation, with the author property key.
   */
  public void setAuthor(ContactRef value)
  {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_AUTHOR, m_author, value, ns -> m_author = ns);
  }

  public ContactRef getAuthor()
  {
    return m_author;
  }

  /**
   * Follows the same pattern; the new reference is stored as given, with no copying in this
   * method.
   */
  public void setQuoteRef(PDORef<? extends PersistableDataObject> value)
  {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_QUOTEREF, m_quoteRef, value, ns -> m_quoteRef = ns);
  }

  public PDORef<? extends PersistableDataObject> getQuoteRef()
  {
    return m_quoteRef;
  }

  /**
   * Follows the same pattern for the display snapshot.
   */
  public void setQuotedObject(DisplayObject value)
  {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_QUOTEDOBJECT, m_quotedObject, value, ns -> m_quotedObject = ns);
  }

  public DisplayObject getQuotedObject()
  {
    return m_quotedObject;
  }

  /**
   * This class has no setters for counters or flags, so the values returned by these getters come
   * only from construction or cloning.
   */
  @Override
  public Long getArchiveCount()
  {
    return m_archiveCount;
  }

  @Override
  public Boolean getIsArchived()
  {
    return m_isArchived;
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
  public Boolean getIsStarred()
  {
    return m_isStarred;
  }

  @Override
  public Long getStarCount()
  {
    return m_starCount;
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

  /**
   * Returns the field itself rather than a copy, so callers that change the list change this
   * Quote.
   */
  @Override
  public DataList<Reference> getReferences()
  {
    return m_references;
  }

  /**
   * Like getReferences, this hands out the live tag list.
   */
  @Override
  public DataList<PDORef<? extends PersistableDataObject>> getTags()
  {
    return m_tags;
  }

  @Override
  public Long getTopicChatCount()
  {
    return m_topicChatCount;
  }

  @Override
  public Long getSharedCount()
  {
    return m_sharedCount;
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

  /**
   * Returns the owned list, not a copy.
   */
  @Override
  public DataList<ConversationItem> getLatestComments()
  {
    return m_latestComments;
  }

  @Override
  public Boolean getHasTodo()
  {
    return m_hasTodo;
  }

  @Override
  public Long getTodoCount()
  {
    return m_todoCount;
  }

  @Override
  public PDORef<Project> getTodoList()
  {
    return m_todoList;
  }

  @Override
  public Long getTodoOpenCount()
  {
    return m_todoOpenCount;
  }

  /**
   * Only the five fields that the copy constructor clones deeply are registered here. PDORef,
   * String and boxed fields are not, so a new object-valued field needs a line here as well. The
   * superclass is notified after these five.
   */
  @Override
  protected void observingChanged(boolean isActive)
  {
    checkForObserving(isActive, PROPERTY_AUTHOR, m_author);
    checkForObserving(isActive, PROPERTY_QUOTEDOBJECT, m_quotedObject);
    checkForObserving(isActive, PROPERTY_REFERENCES, m_references);
    checkForObserving(isActive, PROPERTY_TAGS, m_tags);
    checkForObserving(isActive, PROPERTY_LATESTCOMMENTS, m_latestComments);
    super.observingChanged(isActive);
  }

  /**
   * The transformation is chosen by a literal name rather than one built from getClass(), so the
   * string does not follow a rename or move of the class.
   */
  @Override
  protected DisplayInfo _createDisplayInfo()
  {
    return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.quotes.Quote##DisplayInfo", this, true, null);
  }

  /**
   * Uses the same named-transformation approach as the display info, with a different name suffix.
   */
  @Override
  public DisplayObject _createDisplayObject()
  {
    return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.quotes.Quote##DisplayObject", this, true, null);
  }
  /**
   * Only builds the command: m_annotation is not changed and nothing is sent here. The arguments
   * map and the ApplyCommandParameter both carry the same annotation value. The persistence
   * operation is OTHER and the method name passed is updateAnnotation.
   */
  public BatchableQueueableCommand<Void, Void>  getUpdateAnnotationCommand(String annotation) {
    Map<String, Object> arguments = new HashMap<String, Object>();
    arguments.put("annotation", annotation);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.quotes.commands.UpdateAnnotationCommand", PersistenceOperation.OTHER, "updateAnnotation", true, arguments);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, annotation) });
    return command;
  }

  /**
   * Both reference getters call _getDOReference with QuoteDORef.class. They differ only in the
   * static type they return.
   */
  @Override
  public PDORef<Quote> getDOReference(boolean copyDisplayInfo)
  {
    return (PDORef<Quote>)_getDOReference(QuoteDORef.class, copyDisplayInfo);
  }

  public QuoteDORef getQuoteDOReference(boolean copyDisplayInfo)
  {
    return (QuoteDORef)_getDOReference(QuoteDORef.class, copyDisplayInfo);
  }

  /**
   * Built from this instance's own organization and ID. The static getN4URI uses the caller's
   * current organization context instead, so the two disagree for a Quote that belongs to another
   * organization.
   */
  @Override
  public N4URI getTargetURI()
  {
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "quotes_quote", getID());
  }

  public static String getN4URI()
  {
    return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/quotes_quote";
  }

  /**
   * The collection URI is resolved when this method is called, so the load is scoped to whatever
   * organization context is current at that moment.
   */
  public static Promise<Quote, ?> loadByID(String id)
  {
    return PersistableDataObject._loadByID(getN4URI(), id);
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfon)throws IOException
  {
    String annotation = this.m_annotation;

    if(annotation!=null){
      nfon.serializeValue("annotation", annotation);
    }

    ContactRef author = this.m_author;

    if(author!=null){
      nfon.serializeValue("author", author);
    }

    PDORef<? extends PersistableDataObject> quoteRef = this.m_quoteRef;

    if(quoteRef!=null){
      nfon.serializeValue("quoteRef", quoteRef);
    }

    DisplayObject quotedObject = this.m_quotedObject;

    if(quotedObject!=null){
      nfon.serializeValue("quotedObject", quotedObject);
    }

    // The collections are written unconditionally, so an empty list is still emitted under its
    // key.
    nfon.serializeValue("references", m_references);

    nfon.serializeValue("tags", m_tags);

    // Superclass fields are written after Quote's own fields.
    super.serializeToNFON(nfon);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI nfon)throws IOException
  {
    nfon.serializeValue("@type", "n4.metacompany.quotes.Quote");
    serializeToNFON(nfon);
  }

  /**
   * Maps each collection property to its command definitions. The three arrays in each COLLECTION
   * entry hold update, add and remove definitions in that order. References use PATH for update
   * and add and REFPATH for remove. Tags pass null in the first slot, so they have no update
   * command, and they use PATH for both add and remove.
   */
  private static Mapping getClassCommandMappings() {
    return new Mapping(new MappingEntry[] {
        new MappingEntry("references", new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.COLLECTION, 
                new MappingCommandDefinition[] { 
                    new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand", 
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference") }, 
                        MappingCommandHint.QUOTE_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, "updateReference", false, null, null)
                },
                new MappingCommandDefinition[] { 
                    new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand", 
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references") }, 
                        MappingCommandHint.QUOTE_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences", true, null, null)
                },
                new MappingCommandDefinition[] { 
                    new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand", 
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references") }, 
                        MappingCommandHint.QUOTE_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null)})}),
        new MappingEntry("tags", new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.COLLECTION, 
                null,
                new MappingCommandDefinition[] { 
                    new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand", 
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags") }, 
                        MappingCommandHint.QUOTE_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags", true, null, null)
                },
                new MappingCommandDefinition[] { 
                    new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand", 
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags") }, 
                        MappingCommandHint.QUOTE_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null, null)})})
    });
  }

  /**
   * This is the same segment that getTargetURI and getN4URI place in the URI path.
   */
  @Override
  protected String getTypeShortName()
  {
    return "quotes_quote";
  }
}
