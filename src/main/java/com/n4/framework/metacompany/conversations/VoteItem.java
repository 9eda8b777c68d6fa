/*
 * A data object pairing a reference to a poll option with the VoteType chosen for it. Values
 * arrive through constructors, which pass each non-null value through checkProperty, or through
 * setters. Each setter calls checkImmutable first and then hands checkAndSetChangedValue a lambda
 * that does the assignment. Cloning goes through _createClone and the copy constructor. Both
 * equality methods compare the two fields and then the superclass attributes, differing only in
 * the strict flag. NFON output is the type tag, then the non-null fields, then the superclass's
 * fields.
 */
package com.n4.framework.metacompany.conversations;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class VoteItem extends SimpleDataObject implements SupportsNFON {
  /**
   * Property name given to checkProperty and checkAndSetChangedValue; it is the same text as the
   * NFON key written for this field.
   */
  protected static final String PROPERTY_POLLOPTION = "pollOption";



  protected static final String PROPERTY_VOTETYPE = "voteType";



  private static final long serialVersionUID = 20170622175523114L;



  @NFON_READ
  private IDORef<ConversationItem, PollOption> m_pollOption;



  @NFON_READ
  private VoteType m_voteType;



  public VoteItem() {

    // Internal type initialization
    super();
  }



  /**
   * A null argument skips checkProperty and leaves its field null. The old value passed in is the
   * current field, which is still null at this point.
   */
  public VoteItem(IDORef<ConversationItem, PollOption> pollOption, VoteType voteType) {

    // Internal type initialization
    super();
    if (pollOption != null) {
      m_pollOption = checkProperty(PROPERTY_POLLOPTION, m_pollOption, pollOption);
    }

    if (voteType != null) {
      m_voteType = checkProperty(PROPERTY_VOTETYPE, m_voteType, voteType);
    }
  }



  /**
   * Backs _createClone. Both references are copied as they are, so the clone shares the original's
   * option reference.
   */
  protected VoteItem(VoteItem original, int cloneMode) {

    super(original, cloneMode);
    m_pollOption = original.m_pollOption;
    m_voteType = original.m_voteType;
  }



  protected N4Object _createClone(int cloneMode) {

    return new VoteItem(this, cloneMode);
  }



  /**
   * The old value is passed to checkProperty as null. A map value of the wrong class throws
   * ClassCastException at the cast, though IDORef's type arguments are not checked.
   */
  public VoteItem(Map<String, Object> data) {

    // Internal type initialization
    super(data);
    if (data.isEmpty())
      return;

    Object objectData;
    objectData = data.remove("pollOption");
    if (objectData != null) {
      m_pollOption = checkProperty(PROPERTY_POLLOPTION, null,
          (IDORef<ConversationItem, PollOption>) objectData);
    }

    objectData = data.remove("voteType");
    if (objectData != null) {
      m_voteType = checkProperty(PROPERTY_VOTETYPE, null, (VoteType) objectData);
    }
  }



  /**
   * Subclass instances pass the instanceof test. The only difference from looseEquals is the true
   * flag handed to attributesEquals.
   */
  public boolean strictEquals(Object obj) {

    if (this == obj)
      return true;
    if (obj == null || !(obj instanceof VoteItem))
      return false;

    return attributesEquals((VoteItem) obj, true);
  }



  public boolean looseEquals(Object obj) {

    if (this == obj)
      return true;
    if (obj == null || !(obj instanceof VoteItem))
      return false;

    return attributesEquals((VoteItem) obj, false);
  }



  /**
   * Compares the poll option, then the vote type, then the superclass attributes, and stops at the
   * first mismatch.
   */
  protected boolean attributesEquals(VoteItem other, boolean strict) {

    if (!CompareHelper.strictOrLooseEquals(m_pollOption, other.m_pollOption, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_voteType, other.m_voteType, strict))
      return false;

    return super.attributesEquals(other, strict);
  }



  public void setPollOption(IDORef<ConversationItem, PollOption> pollOption) {

    // Runs before any value is compared or stored.
    checkImmutable();
    // The lambda is the only place the field is written, so checkAndSetChangedValue decides
    // whether the assignment happens.
    checkAndSetChangedValue(PROPERTY_POLLOPTION, m_pollOption, pollOption,
        (IDORef<ConversationItem, PollOption> value) -> {
          m_pollOption = value;
        });
  }



  public IDORef<ConversationItem, PollOption> getPollOption() {

    return m_pollOption;
  }



  public void setVoteType(VoteType voteType) {

    checkImmutable();
    checkAndSetChangedValue(PROPERTY_VOTETYPE, m_voteType, voteType, (VoteType value) -> {
      m_voteType = value;
    });
  }



  public VoteType getVoteType() {

    return m_voteType;
  }



  /**
   * A null field is omitted, and the map constructor reads it back as null.
   */
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {

    IDORef<ConversationItem, PollOption> pollOption = m_pollOption;
    if (pollOption != null) {
      api.serializeValue("pollOption", m_pollOption);
    }

    VoteType voteType = m_voteType;
    if (voteType != null) {
      api.serializeValue("voteType", m_voteType);
    }
    super.serializeToNFON(api);
  }



  public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {

    api.serializeValue("@type", "n4.metacompany.conversations.VoteItem");
    serializeToNFON(api);
  }
}
