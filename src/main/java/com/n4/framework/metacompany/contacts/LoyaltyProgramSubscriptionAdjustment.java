/*
 * Records one change to a contact's loyalty program standing: the program and reward rule it
 * refers to, points earned and points redeemed for payments, and pending, redeemed and selected
 * reward lists. Every constructor except the copy constructor leaves the three lists empty and
 * pointsEarned at 0 when no value is given; the other three fields default to null. The copy
 * constructor backs the three clone entry points, which differ only in the flag passed through
 * _createClone. serializeToNFON writes non-null fields under the same keys the map constructor
 * reads, and toNFON puts a type tag in front of them.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyReward;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardRule;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class LoyaltyProgramSubscriptionAdjustment implements N4Cloneable, SupportsNFON, Serializable
{

    /**
     * These strings equal the literal keys used by the map constructor and by serializeToNFON;
     * changing one without the other breaks the round trip.
     */
    protected static final String PROPERTY_INTENDEDFOR = "intendedFor";
    protected static final String PROPERTY_PENDINGREWARDS = "pendingRewards";
    protected static final String PROPERTY_POINTSEARNED = "pointsEarned";
    protected static final String PROPERTY_POINTSREDEEMEDFORPAYMENTS = "pointsRedeemedForPayments";
    protected static final String PROPERTY_PROGRAM = "program";
    protected static final String PROPERTY_REDEEMEDREWARDS = "redeemedRewards";
    protected static final String PROPERTY_SELECTEDREWARDS = "selectedRewards";

    @NFON_READ
    private PDORef<LoyaltyRewardRule> m_intendedFor;

    @NFON_READ
    private DataList<LoyaltyReward> m_pendingRewards;

    @NFON_READ
    private Long m_pointsEarned;

    @NFON_READ
    private Long m_pointsRedeemedForPayments;

    @NFON_READ
    private PDORef<LoyaltyProgram> m_program;

    @NFON_READ
    private DataList<LoyaltyReward> m_redeemedRewards;

    @NFON_READ
    private DataList<LoyaltyReward> m_selectedRewards;


    /**
     * Gives the three lists fresh empty instances, so no two objects share a list, and sets
     * pointsEarned to 0. intendedFor, pointsRedeemedForPayments and program are left null.
     */
    private final void _setupPropertyDefaults()
    {
        m_pendingRewards = new DataList();
        m_pointsEarned = 0L;
        m_redeemedRewards = new DataList();
        m_selectedRewards = new DataList();
    }

    public LoyaltyProgramSubscriptionAdjustment()
    {
        _setupPropertyDefaults();
    }

    /**
     * Defaults are applied first, so a null argument keeps the default: passing null and a program
     * gives pointsEarned 0 and that program.
     */
    public LoyaltyProgramSubscriptionAdjustment(Long pointsEarned, PDORef<LoyaltyProgram> program)
    {
        _setupPropertyDefaults();
        if (pointsEarned != null)
        {
            m_pointsEarned = pointsEarned;
        }
        if (program != null)
        {
            m_program = program;
        }
    }

    public LoyaltyProgramSubscriptionAdjustment(PDORef<LoyaltyProgram> program)
    {
        _setupPropertyDefaults();
        if (program != null)
        {
            m_program = program;
        }
    }

    /**
     * The three lists go through N4Object.cloneCopy with the caller's cloneType. The references
     * and numbers are assigned directly, so the new object shares the same PDORef instances as the
     * source; the Longs are immutable. No defaults are applied, so a null field in the source
     * stays null here.
     */
    protected LoyaltyProgramSubscriptionAdjustment(LoyaltyProgramSubscriptionAdjustment source, int cloneType)
    {
        m_intendedFor = source.m_intendedFor;
        m_pendingRewards = N4Object.cloneCopy(source.m_pendingRewards, cloneType);
        m_pointsEarned = source.m_pointsEarned;
        m_pointsRedeemedForPayments = source.m_pointsRedeemedForPayments;
        m_program = source.m_program;
        m_redeemedRewards = N4Object.cloneCopy(source.m_redeemedRewards, cloneType);
        m_selectedRewards = N4Object.cloneCopy(source.m_selectedRewards, cloneType);
    }

    public LoyaltyProgramSubscriptionAdjustment(Map<String, Object> properties)
    {
        // For an empty map the defaults method does the work; for a non-empty map the same
        // defaults are set field by field in the else branches below. Example: a map holding only
        // pointsEarned 5 gives pointsEarned 5, three new empty lists and null for the other three
        // fields.
        if (properties.isEmpty())
        {
            _setupPropertyDefaults();
            return;
        }
        Object intendedFor = properties.remove("intendedFor");
        if (intendedFor != null)
        {
            m_intendedFor = (PDORef<LoyaltyRewardRule>)intendedFor;
        }
        Object pendingRewards = properties.remove("pendingRewards");
        if (pendingRewards != null)
        {
            m_pendingRewards = (DataList<LoyaltyReward>)pendingRewards;
        }
        else
        {
            m_pendingRewards = new DataList();
        }
        Object pointsEarned = properties.remove("pointsEarned");
        if (pointsEarned != null)
        {
            m_pointsEarned = (Long)pointsEarned;
        }
        else
        {
            m_pointsEarned = 0L;
        }
        // Unlike pointsEarned, this count has no default, so it stays null when the key is
        // missing.
        Object pointsRedeemedForPayments = properties.remove("pointsRedeemedForPayments");
        if (pointsRedeemedForPayments != null)
        {
            m_pointsRedeemedForPayments = (Long)pointsRedeemedForPayments;
        }
        Object program = properties.remove("program");
        if (program != null)
        {
            m_program = (PDORef<LoyaltyProgram>)program;
        }
        Object redeemedRewards = properties.remove("redeemedRewards");
        if (redeemedRewards != null)
        {
            m_redeemedRewards = (DataList<LoyaltyReward>)redeemedRewards;
        }
        else
        {
            m_redeemedRewards = new DataList();
        }
        Object selectedRewards = properties.remove("selectedRewards");
        if (selectedRewards != null)
        {
            m_selectedRewards = (DataList<LoyaltyReward>)selectedRewards;
        }
        else
        {
            m_selectedRewards = new DataList();
        }
    }

    public void setIntendedFor(PDORef<LoyaltyRewardRule> value)
    {
        m_intendedFor = value;
    }

    public PDORef<LoyaltyRewardRule> getIntendedFor()
    {
        return m_intendedFor;
    }

    /**
     * The setters store the reference as given. Setting a list or pointsEarned to null overrides
     * the default, and that field is then omitted from serialized output.
     */
    public void setPendingRewards(DataList<LoyaltyReward> value)
    {
        m_pendingRewards = value;
    }

    public DataList<LoyaltyReward> getPendingRewards()
    {
        return m_pendingRewards;
    }

    public void setPointsEarned(Long value)
    {
        m_pointsEarned = value;
    }

    public Long getPointsEarned()
    {
        return m_pointsEarned;
    }

    public void setPointsRedeemedForPayments(Long value)
    {
        m_pointsRedeemedForPayments = value;
    }

    public Long getPointsRedeemedForPayments()
    {
        return m_pointsRedeemedForPayments;
    }

    public void setProgram(PDORef<LoyaltyProgram> value)
    {
        m_program = value;
    }

    public PDORef<LoyaltyProgram> getProgram()
    {
        return m_program;
    }

    public void setRedeemedRewards(DataList<LoyaltyReward> value)
    {
        m_redeemedRewards = value;
    }

    public DataList<LoyaltyReward> getRedeemedRewards()
    {
        return m_redeemedRewards;
    }

    public void setSelectedRewards(DataList<LoyaltyReward> value)
    {
        m_selectedRewards = value;
    }

    public DataList<LoyaltyReward> getSelectedRewards()
    {
        return m_selectedRewards;
    }

    @Override
    public <CLONE_T> CLONE_T createMutableClone()
    {
        // All three methods build the object through _createClone and differ only in the flag. The
        // unchecked cast takes its type from the call site, so assigning the result to an
        // unrelated type throws ClassCastException there.
        return (CLONE_T)_createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
    }

    @Override
    public <CLONE_T> CLONE_T copyObject()
    {
        return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCOPY);
    }

    @Override
    public <CLONE_T> CLONE_T cloneObject()
    {
        return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCLONE);
    }

    /**
     * Protected and non-final, so a subclass can override it to construct its own type; the three
     * public clone methods then return that type.
     */
    protected Object _createClone(int cloneType)
    {
        return new LoyaltyProgramSubscriptionAdjustment(this, cloneType);
    }

    private static final long serialVersionUID = 20170803172238878L;

    /**
     * Writes only this class's fields, as it has no serializing superclass. With the defaults in
     * place the three lists and pointsEarned are always written unless a setter has cleared them;
     * the other three fields appear only once set.
     */
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {
        PDORef<LoyaltyRewardRule> intendedFor = m_intendedFor;
        if (intendedFor != null)
        {
            serializer.serializeValue("intendedFor", intendedFor);
        }
        DataList<LoyaltyReward> pendingRewards = m_pendingRewards;
        if (pendingRewards != null)
        {
            serializer.serializeValue("pendingRewards", pendingRewards);
        }
        Long pointsEarned = m_pointsEarned;
        if (pointsEarned != null)
        {
            serializer.serializeValue("pointsEarned", pointsEarned);
        }
        Long pointsRedeemedForPayments = m_pointsRedeemedForPayments;
        if (pointsRedeemedForPayments != null)
        {
            serializer.serializeValue("pointsRedeemedForPayments", pointsRedeemedForPayments);
        }
        PDORef<LoyaltyProgram> program = m_program;
        if (program != null)
        {
            serializer.serializeValue("program", program);
        }
        DataList<LoyaltyReward> redeemedRewards = m_redeemedRewards;
        if (redeemedRewards != null)
        {
            serializer.serializeValue("redeemedRewards", redeemedRewards);
        }
        DataList<LoyaltyReward> selectedRewards = m_selectedRewards;
        if (selectedRewards != null)
        {
            serializer.serializeValue("selectedRewards", selectedRewards);
        }
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException
    {
        // Tag first, then fields; the tag is a fixed string and does not follow a rename of the
        // class.
        serializer.serializeValue("@type", "n4.metacompany.contacts.LoyaltyProgramSubscriptionAdjustment");
        serializeToNFON(serializer);
    }
}
