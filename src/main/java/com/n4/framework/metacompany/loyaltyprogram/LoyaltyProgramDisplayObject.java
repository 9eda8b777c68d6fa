package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.UnitOfTime;

import java.io.IOException;
import java.util.Map;

/**
 * Display object carrying the same four loyalty program fields as LoyaltyProgramDisplayInfo, under
 * the same NFON keys.
 */
public class LoyaltyProgramDisplayObject extends DisplayObject
{
	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = 20170223154953774L;
	
    @NFON_READ
    private Status<LoyaltyProgramStatusType> m_status;
    @NFON_READ
    private LoyaltyProgramEarningStrategy m_earningStrategy;
    @NFON_READ
    private Quantity<UnitOfTime> m_pointsExpirationPeriod;
    @NFON_READ
    private Quantity<UnitOfTime> m_rewardExpirationPeriod;

    /**
     * Default constructor
     */
    public LoyaltyProgramDisplayObject()
    {
    }
    
    /**
     * Construct from map of properties (used for deserialization)
     * @param properties The property map from which to retrieve the property values. Note that 
     * retrieved values will be removed from the map.
     */
    public LoyaltyProgramDisplayObject(Map<String, Object> properties)
    {
    	// The superclass gets the map first, before any loyalty program key is taken out.
    	super(properties);

        // With an empty map all four fields stay null.
        if (properties.isEmpty())
        {
            return;
        }

        // LoyaltyProgram properties

        Object oPropertyValue = properties.remove("status");

        // Absent or null entries keep the field null. Keys read here are removed from the map
        // passed in.
        if (oPropertyValue != null)
        {
            // This cast checks only the raw Status type. The element type goes unchecked until the
            // value is used.
            m_status = (Status<LoyaltyProgramStatusType>)oPropertyValue;
        }

        oPropertyValue = properties.remove("earningStrategy");

        if (oPropertyValue != null)
        {
            // Any other runtime type throws ClassCastException.
            m_earningStrategy = (LoyaltyProgramEarningStrategy)oPropertyValue;
        }

        oPropertyValue = properties.remove("pointsExpirationPeriod");

        if (oPropertyValue != null)
        {
            // Only the raw Quantity type is checked here, not UnitOfTime.
            m_pointsExpirationPeriod = (Quantity<UnitOfTime>)oPropertyValue;
        }

        oPropertyValue = properties.remove("rewardExpirationPeriod");

        if (oPropertyValue != null)
        {
            m_rewardExpirationPeriod = (Quantity<UnitOfTime>)oPropertyValue;
        }
    }
        
        
	/**
	 * Set the loyaltyProgram status.
	 * @param status The loyaltyProgram status.
	 */
    public void setStatus(Status<LoyaltyProgramStatusType> status )
    {
        m_status = status;
    }
    
	/**
     * Get the loyaltyProgram status
     * @return The loyaltyProgram status.
     */
    public Status<LoyaltyProgramStatusType> getStatus()
    {
        return m_status;
    }

    /**
     * Set the loyaltyProgram earning strategy
     * @param earningStrategy The loyaltyProgram earning strategy.
     */
    public void setEarningStrategy(LoyaltyProgramEarningStrategy earningStrategy )
    {
        m_earningStrategy = earningStrategy;
    }

    /**
     * Get the loyaltyProgram earning strategy
     * @return The earning strategy, i.e. whether points are earned for discounted or nondiscounted amounts.
     */
    public LoyaltyProgramEarningStrategy getEarningStrategy()
    {
        return m_earningStrategy;
    }

    /**
	 * Set the loyaltyProgram points expiration period.
	 * @param pointsExpirationPeriod The points expiration period.
	 */
    public void setPointsExpirationPeriod(Quantity<UnitOfTime> pointsExpirationPeriod )
    {
        m_pointsExpirationPeriod = pointsExpirationPeriod;
    }
    
	/**
     * Get the loyaltyProgram points expiration period.
     * @return The points expiration period.
     */
    public Quantity<UnitOfTime> getPointsExpirationPeriod()
    {
        return m_pointsExpirationPeriod;
    }
    
	/**
	 * Set the loyaltyProgram reward expiration period.
	 * @param rewardExpirationPeriod The reward expiration period.
	 */
    public void setRewardExpirationPeriod(Quantity<UnitOfTime> rewardExpirationPeriod )
    {
        m_rewardExpirationPeriod = rewardExpirationPeriod;
    }
    
	/**
     * Get the loyaltyProgram reward expiration period.
     * @return The reward expiration period.
     */
    public Quantity<UnitOfTime> getRewardExpirationPeriod()
    {
        return m_rewardExpirationPeriod;
    }
    
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // NFON

    /**
     * Write the display object to a nfon serializer
     * @param serializer The nfon serializer
     * @throws IOException when writing to the nfon serializer
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		// Null fields are omitted, and reading them back yields null again.
		if (m_status != null)
        {
            serializer.serializeValue("status", m_status);
        }

        if (m_earningStrategy != null)
        {
            serializer.serializeValue("earningStrategy", m_earningStrategy);
        }

        if (m_pointsExpirationPeriod != null)
        {
            serializer.serializeValue("pointsExpirationPeriod", m_pointsExpirationPeriod);
        }

        if (m_rewardExpirationPeriod != null)
        {
            serializer.serializeValue("rewardExpirationPeriod", m_rewardExpirationPeriod);
        }

		// Superclass properties follow this class's own.
		super.serializeToNFON(serializer);
	}
    
	/**
	 * Write the data object to a nfon serializer
	 * @param serializer The nfon serializer
	 * @throws IOException when writing to the nfon serializer
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		// The "@type" tag precedes every property. Keep these key strings in step with the map
		// constructor.
		serializer.serializeValue("@type", "n4.metacompany.loyaltyprogram.LoyaltyProgramDisplayObject");

		serializeToNFON(serializer);
	}
}
