/*
 * Holds six counters for a loyalty program promotion as nullable Long values, with support for
 * copying, strict and loose equality, and NFON conversion. The counters are completions, invites,
 * issued rewards, redeemed rewards, members who never completed, and subscriptions. Values enter
 * through the map constructor, which removes each key and passes the cast value through
 * checkProperty, or through setters. Each setter first calls checkImmutable and then hands the old
 * value, the new value and a storing callback to checkAndSetChangedValue. _createClone builds
 * copies through the copy constructor, strictEquals and looseEquals both route to attributesEquals
 * with a different strict flag, and serializeToNFON writes only the non-null counters before the
 * parent's fields.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class LoyaltyProgramPromotionKPIs extends SimpleDataObject implements SupportsNFON
{
  /**
   * Changing this value makes Java serialization reject instances that were written with the old
   * value.
   */
  private static final long serialVersionUID = 20170720153124629L;
  /**
   * The setters pass these names to checkAndSetChangedValue, while the constructor and the
   * serializer spell the same names as literals. Renaming one here without the matching literals
   * splits them apart.
   */
  protected static final String PROPERTY_NUMBEROFCOMPLETIONS = "numberOfCompletions";
  protected static final String PROPERTY_NUMBEROFINVITES = "numberOfInvites";
  protected static final String PROPERTY_NUMBEROFISSUEDREWARDS = "numberOfIssuedRewards";
  protected static final String PROPERTY_NUMBEROFMEMBERSNEVERCOMPLETED = "numberOfMembersNeverCompleted";
  protected static final String PROPERTY_NUMBEROFREDEEMEDREWARDS = "numberOfRedeemedRewards";
  protected static final String PROPERTY_NUMBEROFSUBSCRIPTIONS = "numberOfSubscriptions";
  /**
   * A null counter means no value was supplied; serializeToNFON leaves it out, and
   * attributesEquals still hands it to CompareHelper like any other value.
   */
  @NFON_READ
  private Long m_numberOfCompletions;
  @NFON_READ
  private Long m_numberOfInvites;
  @NFON_READ
  private Long m_numberOfIssuedRewards;
  @NFON_READ
  private Long m_numberOfMembersNeverCompleted;
  @NFON_READ
  private Long m_numberOfRedeemedRewards;
  @NFON_READ
  private Long m_numberOfSubscriptions;

  /**
   * Leaves all six counters null.
   */
  public LoyaltyProgramPromotionKPIs() {
  }
  
  /**
   * <p> Copy constructor. Called in {@link #_createClone(int)}. </p>
   * @param source The {@link LoyaltyProgramPromotionKPIs} to be copied.
   * @param copyIndex Level of copying.
   */
  protected LoyaltyProgramPromotionKPIs(LoyaltyProgramPromotionKPIs source, int copyIndex)
  {
    // The parent state is copied first at the given copy level. The six counters are then copied
    // by reference whatever the copyIndex, which is enough because Long values cannot change.
    super(source, copyIndex);
    this.m_numberOfCompletions = source.m_numberOfCompletions;
    this.m_numberOfInvites = source.m_numberOfInvites;
    this.m_numberOfIssuedRewards = source.m_numberOfIssuedRewards;
    this.m_numberOfMembersNeverCompleted = source.m_numberOfMembersNeverCompleted;
    this.m_numberOfRedeemedRewards = source.m_numberOfRedeemedRewards;
    this.m_numberOfSubscriptions = source.m_numberOfSubscriptions;
  }

  /**
   * @param copyIndex Level of copying.
   * @return A copy of this {@link LoyaltyProgramPromotionKPIs}.
   */
  @Override
  protected N4Object _createClone(int copyIndex) {
    // Routes cloning through the copy constructor, so the six counters are carried into the copy
    // along with whatever the parent constructor copies.
    return new LoyaltyProgramPromotionKPIs(this, copyIndex);
  }

  public LoyaltyProgramPromotionKPIs(Map<String, Object> rem)
  {
    // The parent constructor runs on the same map first, so if it leaves the map empty this
    // constructor returns early with all counters null.
    super(rem);
    if (rem.isEmpty())
    {
      return;
    }
    
    // Each key is removed from the map as it is read. A number boxed as another type, for example
    // an Integer 5, throws ClassCastException at the Long cast instead of being widened.
    Object obj = null;
    obj = rem.remove("numberOfCompletions");
    if (obj != null)
    {
      // The field takes whatever checkProperty returns for the property name, a null old value and
      // the cast value, not the raw map value itself.
      this.m_numberOfCompletions = checkProperty("numberOfCompletions", null, (Long) obj);
    }
    obj = rem.remove("numberOfInvites");
    if (obj != null)
    {
      this.m_numberOfInvites = checkProperty("numberOfInvites", null, (Long) obj);
    }
    obj = rem.remove("numberOfIssuedRewards");
    if (obj != null)
    {
      this.m_numberOfIssuedRewards = checkProperty("numberOfIssuedRewards", null, (Long) obj);
    }
    obj = rem.remove("numberOfMembersNeverCompleted");
    if (obj != null)
    {
      this.m_numberOfMembersNeverCompleted = checkProperty("numberOfMembersNeverCompleted", null, (Long) obj);
    }
    obj = rem.remove("numberOfRedeemedRewards");
    if (obj != null)
    {
      this.m_numberOfRedeemedRewards = checkProperty("numberOfRedeemedRewards", null, (Long) obj);
    }
    obj = rem.remove("numberOfSubscriptions");
    if (obj != null)
    {
      this.m_numberOfSubscriptions = checkProperty("numberOfSubscriptions", null, (Long) obj);
    }
  }


  /**
   * <p> Strict comparison with another object. </p>
   *
   * @param other Other {@link LoyaltyProgramPromotionKPIs} to be compared.
   * @return {@code true} if the other state equals exactly, {@code false} otherwise.
   */
  @Override
  public boolean strictEquals(Object other) {
    // An identity match returns true before any field is compared.
    if (this == other) {
      return true;
    }
    // A subclass instance passes this check; the comparison then runs this object's
    // attributesEquals against it.
    if (!(other != null && other instanceof LoyaltyProgramPromotionKPIs)) {
      return false;
    }
    return attributesEquals((LoyaltyProgramPromotionKPIs) other, true);
  }

  /**
   * <p> Loose comparison with another object. </p>
   *
   * @param other Other {@link LoyaltyProgramPromotionKPIs} to be compared.
   * @return {@code true} if the other state is equal to this, {@code false} otherwise.
   */
  @Override
  public boolean looseEquals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other != null && other instanceof LoyaltyProgramPromotionKPIs)) {
      return false;
    }
    // Differs from strictEquals only in passing false on as the strict flag.
    return attributesEquals((LoyaltyProgramPromotionKPIs) other, false);
  }

  /**
   * <p> Check for equality of member variables, in strict or loose mode. </p>
   *
   * @param other Other {@link LoyaltyProgramPromotionKPIs} to be compared.
   * @param strict {@code true} if comparison should be strict, {@code false} otherwise.
   * @return {@code true} if all member variables are equal, {@code false} otherwise.
   */
  protected boolean attributesEquals(LoyaltyProgramPromotionKPIs other, boolean strict)
  {
    // Counters are compared in declaration order and the method returns on the first mismatch, so
    // the parent's attributes are checked only when all six counters match.
    if (!CompareHelper.strictOrLooseEquals(this.m_numberOfCompletions, other.m_numberOfCompletions, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_numberOfInvites, other.m_numberOfInvites, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_numberOfIssuedRewards, other.m_numberOfIssuedRewards, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_numberOfMembersNeverCompleted, other.m_numberOfMembersNeverCompleted, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_numberOfRedeemedRewards, other.m_numberOfRedeemedRewards, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_numberOfSubscriptions, other.m_numberOfSubscriptions, strict)) {
      return false;
    }
    // Runs last, so the parent's comparison decides the result only when all six counters agree.
    return super.attributesEquals(other, strict);
  }
  public void setNumberOfCompletions(Long numberOfCompletions)
  {

    // checkImmutable is called ahead of the change check, so it runs even when the new value
    // equals the current one.
    checkImmutable();
    // The field is written only inside the callback, so whether and when the store happens is
    // decided by checkAndSetChangedValue, which also receives the property name and the current
    // value.
    checkAndSetChangedValue(PROPERTY_NUMBEROFCOMPLETIONS, this.m_numberOfCompletions, numberOfCompletions, (newValue) -> {
      this.m_numberOfCompletions = newValue;
    });
  }

  public Long getNumberOfCompletions()
  {
    return this.m_numberOfCompletions;
  }

  public void setNumberOfInvites(Long numberOfInvites)
  {

    checkImmutable();
    checkAndSetChangedValue(PROPERTY_NUMBEROFINVITES, this.m_numberOfInvites, numberOfInvites, (newValue) -> {
      this.m_numberOfInvites = newValue;
    });
  }

  public Long getNumberOfInvites()
  {
    return this.m_numberOfInvites;
  }

  public void setNumberOfIssuedRewards(Long numberOfIssuedRewards)
  {

    checkImmutable();
    checkAndSetChangedValue(PROPERTY_NUMBEROFISSUEDREWARDS, this.m_numberOfIssuedRewards, numberOfIssuedRewards, (newValue) -> {
      this.m_numberOfIssuedRewards = newValue;
    });
  }

  public Long getNumberOfIssuedRewards()
  {
    return this.m_numberOfIssuedRewards;
  }

  public void setNumberOfMembersNeverCompleted(Long numberOfMembersNeverCompleted)
  {

    checkImmutable();
    checkAndSetChangedValue(PROPERTY_NUMBEROFMEMBERSNEVERCOMPLETED, this.m_numberOfMembersNeverCompleted, numberOfMembersNeverCompleted, (newValue) -> {
      this.m_numberOfMembersNeverCompleted = newValue;
    });
  }

  public Long getNumberOfMembersNeverCompleted()
  {
    return this.m_numberOfMembersNeverCompleted;
  }

  public void setNumberOfRedeemedRewards(Long numberOfRedeemedRewards)
  {

    checkImmutable();
    checkAndSetChangedValue(PROPERTY_NUMBEROFREDEEMEDREWARDS, this.m_numberOfRedeemedRewards, numberOfRedeemedRewards, (newValue) -> {
      this.m_numberOfRedeemedRewards = newValue;
    });
  }

  public Long getNumberOfRedeemedRewards()
  {
    return this.m_numberOfRedeemedRewards;
  }

  public void setNumberOfSubscriptions(Long numberOfSubscriptions)
  {

    checkImmutable();
    checkAndSetChangedValue(PROPERTY_NUMBEROFSUBSCRIPTIONS, this.m_numberOfSubscriptions, numberOfSubscriptions, (newValue) -> {
      this.m_numberOfSubscriptions = newValue;
    });
  }

  public Long getNumberOfSubscriptions()
  {
    return this.m_numberOfSubscriptions;
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI s) throws IOException
  {
    // Only non-null counters are written. For example, with only invites set to 3, the output
    // holds just numberOfInvites with the value 3, followed by the parent's fields.
    if (this.m_numberOfCompletions != null)
    {
      s.serializeValue("numberOfCompletions", this.m_numberOfCompletions);
    }
    if (this.m_numberOfInvites != null)
    {
      s.serializeValue("numberOfInvites", this.m_numberOfInvites);
    }
    if (this.m_numberOfIssuedRewards != null)
    {
      s.serializeValue("numberOfIssuedRewards", this.m_numberOfIssuedRewards);
    }
    if (this.m_numberOfMembersNeverCompleted != null)
    {
      s.serializeValue("numberOfMembersNeverCompleted", this.m_numberOfMembersNeverCompleted);
    }
    if (this.m_numberOfRedeemedRewards != null)
    {
      s.serializeValue("numberOfRedeemedRewards", this.m_numberOfRedeemedRewards);
    }
    if (this.m_numberOfSubscriptions != null)
    {
      s.serializeValue("numberOfSubscriptions", this.m_numberOfSubscriptions);
    }
    // Parent fields follow the counters in the output because the parent is called last.
    super.serializeToNFON(s);
  }

  @Override
  public void toNFON(NFONSerializerAPI s) throws IOException
  {
    // The type tag is written before delegating to serializeToNFON, so it leads the output ahead
    // of the counters and the parent's fields.
    s.serializeValue("@type", "n4.metacompany.promotion.LoyaltyProgramPromotionKPIs");
    serializeToNFON(s);
  }
}
