/*
 * A value object for one poll option's outcome: the option reference, its display object and a map
 * from VoteType to Long values. Every constructor leaves the votes map non-null. The typed
 * constructors create an empty map and add any given entries with setAll. The map constructor
 * stores the supplied DataMap itself, or a fresh one when the key is absent. There is no votes
 * setter, so the map returned by getVotes is the way to change the entries. Serialization always
 * writes "votes", while the display object and option are written only when set.
 */
package com.n4.framework.metacompany.conversations.polls;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.PollOption;
import com.n4.framework.metacompany.conversations.PollOptionDisplayObject;
import com.n4.framework.metacompany.conversations.VoteType;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PollOptionResult extends ValueObject implements SupportsNFON {
  protected static final String PROPERTY_DISPLAYOBJECT = "displayObject";



  protected static final String PROPERTY_OPTION = "option";



  protected static final String PROPERTY_VOTES = "votes";



  private static final long serialVersionUID = 20170223154953110L;



  /**
   * Final and never null once constructed. It holds one Long per VoteType key, for example YES
   * mapped to 3 and NO mapped to 1.
   */
  @NFON_READ
  private final DataMap<VoteType, Long> m_votes;



  @NFON_READ
  private PollOptionDisplayObject m_displayObject;



  @NFON_READ
  private IDORef<ConversationItem, PollOption> m_option;



  /**
   * _setupPropertyDefaults does nothing, so this constructor only creates the empty votes map.
   */
  public PollOptionResult() {
    super();
    _setupPropertyDefaults();
    m_votes = new DataMap<>();
  }



  /**
   * The votes argument itself is not stored. Its entries are added into a new map, so replacing or
   * clearing that argument later does not swap out this object's map.
   */
  public PollOptionResult(PollOptionDisplayObject displayObject,
      IDORef<ConversationItem, PollOption> option, DataMap<VoteType, Long> votes) {
    super();
    _setupPropertyDefaults();
    m_votes = new DataMap<>();
    if (displayObject != null) {
      m_displayObject = displayObject;
    }

    if (option != null) {
      m_option = option;
    }

    if (votes != null) {
      m_votes.setAll(votes);
    }
  }



  /**
   * The same as the three-argument form, with the votes map left empty.
   */
  public PollOptionResult(PollOptionDisplayObject displayObject,
      IDORef<ConversationItem, PollOption> option) {
    super();
    _setupPropertyDefaults();
    m_votes = new DataMap<>();
    if (displayObject != null) {
      m_displayObject = displayObject;
    }

    if (option != null) {
      m_option = option;
    }
  }



  /**
   * Because m_votes is final, each path must assign it exactly once: the empty-map branch here, or
   * the if/else at the end.
   */
  public PollOptionResult(Map<String, Object> data) {
    super(data);
    // Internal type initialization
    if (data.isEmpty()) {
      _setupPropertyDefaults();
      m_votes = new DataMap<>();
      return;
    }

    Object objectData;
    objectData = data.remove("displayObject");
    if (objectData != null) {
      m_displayObject = (PollOptionDisplayObject) objectData;
    }

    objectData = data.remove("option");
    if (objectData != null) {
      m_option = (IDORef<ConversationItem, PollOption>) objectData;
    }

    objectData = data.remove("votes");
    if (objectData != null) {
      // Unlike the typed constructors, the supplied map object is kept as it is and shared with
      // whoever built it. Its key and value types are not checked at runtime.
      m_votes = (DataMap<VoteType, Long>) objectData;
    } else {
      m_votes = new DataMap<>();
    }
  }



  public boolean strictEquals(Object obj) {

    if (this == obj)
      return true;
    if (obj == null || !(obj instanceof PollOptionResult))
      return false;

    return attributesEquals((PollOptionResult) obj, true);
  }



  public boolean looseEquals(Object obj) {

    if (this == obj)
      return true;
    if (obj == null || !(obj instanceof PollOptionResult))
      return false;

    return attributesEquals((PollOptionResult) obj, false);
  }



  /**
   * Compares the display object, then the option, then the votes map, then the superclass
   * attributes, and returns false at the first difference.
   */
  protected boolean attributesEquals(PollOptionResult other, boolean strict) {

    if (!CompareHelper.strictOrLooseEquals(m_displayObject, other.m_displayObject, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_option, other.m_option, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_votes, other.m_votes, strict))
      return false;

    return super.attributesEquals(other, strict);
  }



  public void setDisplayObject(PollOptionDisplayObject displayObject) {

    m_displayObject = displayObject;
  }



  public PollOptionDisplayObject getDisplayObject() {

    return m_displayObject;
  }



  public void setOption(IDORef<ConversationItem, PollOption> option) {

    m_option = option;
  }



  public IDORef<ConversationItem, PollOption> getOption() {

    return m_option;
  }



  /**
   * Returns the live map, not a copy.
   */
  public DataMap<VoteType, Long> getVotes() {

    return m_votes;
  }



  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {

    PollOptionDisplayObject displayObject = m_displayObject;
    if (displayObject != null) {
      api.serializeValue("displayObject", m_displayObject);
    }

    IDORef<ConversationItem, PollOption> option = m_option;
    if (option != null) {
      api.serializeValue("option", m_option);
    }
    // No null check, because m_votes is always set; an empty map is still written.
    api.serializeValue("votes", m_votes);
    super.serializeToNFON(api);
  }



  public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {

    api.serializeValue("@type", "n4.metacompany.conversations.polls.PollOptionResult");
    serializeToNFON(api);
  }



  /**
   * Has no body, so each call to it has no effect.
   */
  private final void _setupPropertyDefaults() {}
}
