/*
 * A value object for a poll's outcome: a reference to the poll item, a ResultPrivacyType, an
 * optional completion time and a list of PollOptionResult entries. The results list is final and
 * non-null after every constructor. The typed constructors create an empty list and push any given
 * entries into it. The map constructor stores the supplied DataList, or a fresh one when the key
 * is absent. Scalar fields have plain setters with no checks. Serialization always writes
 * "results" and writes the other fields only when they are non-null.
 */
package com.n4.framework.metacompany.conversations.polls;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ResultPrivacyType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PollResult extends ValueObject implements SupportsNFON {
  protected static final String PROPERTY_COMPLETEDON = "completedOn";



  protected static final String PROPERTY_POLL = "poll";



  protected static final String PROPERTY_RESULTPRIVACY = "resultPrivacy";



  protected static final String PROPERTY_RESULTS = "results";



  private static final long serialVersionUID = 20170223154953111L;



  /**
   * Final and never null. Changes go through the list returned by getResults.
   */
  @NFON_READ
  private final DataList<PollOptionResult> m_results;



  @NFON_READ
  private PDORef<ConversationItem> m_poll;



  @NFON_READ
  private ResultPrivacyType m_resultPrivacy;



  /**
   * The typed constructors never set this. It comes only from the "completedOn" map key or from
   * setCompletedOn.
   */
  @NFON_READ
  private DateTime m_completedOn;



  /**
   * Only creates the empty results list, because _setupPropertyDefaults is empty.
   */
  public PollResult() {
    super();
    _setupPropertyDefaults();
    m_results = new DataList<>();
  }



  /**
   * The results argument is not stored. Its entries are pushed onto a new list, so the object
   * keeps a list of its own.
   */
  public PollResult(PDORef<ConversationItem> poll, ResultPrivacyType resultPrivacy,
      DataList<PollOptionResult> results) {
    super();
    _setupPropertyDefaults();
    m_results = new DataList<>();
    if (poll != null) {
      m_poll = poll;
    }

    if (resultPrivacy != null) {
      m_resultPrivacy = resultPrivacy;
    }

    if (results != null) {
      m_results.pushAll(results);
    }
  }



  /**
   * The same as the three-argument form, with no results.
   */
  public PollResult(PDORef<ConversationItem> poll, ResultPrivacyType resultPrivacy) {
    super();
    _setupPropertyDefaults();
    m_results = new DataList<>();
    if (poll != null) {
      m_poll = poll;
    }

    if (resultPrivacy != null) {
      m_resultPrivacy = resultPrivacy;
    }
  }



  /**
   * Every path must assign the final m_results exactly once: the early return, or the if/else on
   * "results".
   */
  public PollResult(Map<String, Object> data) {
    super(data);
    // Internal type initialization
    if (data.isEmpty()) {
      _setupPropertyDefaults();
      m_results = new DataList<>();
      return;
    }

    Object objectData;
    // Each known key is removed from the caller's map after the superclass constructor has seen
    // the full map.
    objectData = data.remove("completedOn");
    if (objectData != null) {
      m_completedOn = (DateTime) objectData;
    }

    objectData = data.remove("poll");
    if (objectData != null) {
      m_poll = (PDORef<ConversationItem>) objectData;
    }

    objectData = data.remove("resultPrivacy");
    if (objectData != null) {
      m_resultPrivacy = (ResultPrivacyType) objectData;
    }

    objectData = data.remove("results");
    if (objectData != null) {
      // The supplied list is stored as it is and not copied. Its element type is not checked at
      // runtime.
      m_results = (DataList<PollOptionResult>) objectData;
    } else {
      m_results = new DataList<>();
    }
  }



  public boolean strictEquals(Object obj) {

    if (this == obj)
      return true;
    if (obj == null || !(obj instanceof PollResult))
      return false;

    return attributesEquals((PollResult) obj, true);
  }



  public boolean looseEquals(Object obj) {

    if (this == obj)
      return true;
    if (obj == null || !(obj instanceof PollResult))
      return false;

    return attributesEquals((PollResult) obj, false);
  }



  /**
   * Compares the completion time, poll, privacy and results in that order, then the superclass
   * attributes. Two results lists count as unequal under whatever rule CompareHelper applies to
   * lists.
   */
  protected boolean attributesEquals(PollResult other, boolean strict) {

    if (!CompareHelper.strictOrLooseEquals(m_completedOn, other.m_completedOn, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_poll, other.m_poll, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_resultPrivacy, other.m_resultPrivacy, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_results, other.m_results, strict))
      return false;

    return super.attributesEquals(other, strict);
  }



  /**
   * No validation is done, and null clears the value so it is left out of serialization.
   */
  public void setCompletedOn(DateTime completedOn) {

    m_completedOn = completedOn;
  }



  public DateTime getCompletedOn() {

    return m_completedOn;
  }



  public void setPoll(PDORef<ConversationItem> poll) {

    m_poll = poll;
  }



  public PDORef<ConversationItem> getPoll() {

    return m_poll;
  }



  public void setResultPrivacy(ResultPrivacyType resultPrivacy) {

    m_resultPrivacy = resultPrivacy;
  }



  public ResultPrivacyType getResultPrivacy() {

    return m_resultPrivacy;
  }



  /**
   * Returns the live list, which is the only way to add or remove option results after
   * construction.
   */
  public DataList<PollOptionResult> getResults() {

    return m_results;
  }



  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {

    DateTime completedOn = m_completedOn;
    if (completedOn != null) {
      api.serializeValue("completedOn", m_completedOn);
    }

    PDORef<ConversationItem> poll = m_poll;
    if (poll != null) {
      api.serializeValue("poll", m_poll);
    }

    ResultPrivacyType resultPrivacy = m_resultPrivacy;
    if (resultPrivacy != null) {
      api.serializeValue("resultPrivacy", m_resultPrivacy);
    }
    // Always written, even when empty, since the list is never null.
    api.serializeValue("results", m_results);
    super.serializeToNFON(api);
  }



  public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {

    api.serializeValue("@type", "n4.metacompany.conversations.polls.PollResult");
    serializeToNFON(api);
  }



  /**
   * Empty, so the constructors that call it gain nothing from the call.
   */
  private final void _setupPropertyDefaults() {}
}
