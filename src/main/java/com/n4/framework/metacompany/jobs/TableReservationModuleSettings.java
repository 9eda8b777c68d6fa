/*
 * Gives typed access to the table reservation settings held by a SettingsDataObject. Each getter
 * and setter pair reads or writes one named entry through getSettingValue and setSettingValue. The
 * getters cast the stored Object back to a Quantity of UnitOfTime, or to a list of Service
 * references. Cloning runs through _createClone and the protected copy constructor. Both equality
 * checks accept only instances of this class or a subclass, and then defer to the superclass
 * attribute comparison.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.settings.OrgObjectSettings;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.settings.SettingsDataObject;

/**
 * Settings for table reservations.
 */
public class TableReservationModuleSettings extends SettingsDataObject {

	private static final long serialVersionUID = -1271910411771462156L;

	public TableReservationModuleSettings(OrgObjectSettings settings, DataMap<String, String> extraFields) {
		super(settings, extraFields);
	}

	/**
	 * Copy constructor reached only through _createClone; cloneType is passed unchanged so the
	 * superclass decides how deep the copy goes.
	 */
	protected TableReservationModuleSettings(TableReservationModuleSettings source, int cloneType)
	{
		super(source, cloneType);
	}

	@Override
    protected N4Object _createClone(int cloneType)
    {
        return new TableReservationModuleSettings(this, cloneType);
    }

    @Override
    public boolean strictEquals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // instanceof is also true for subclasses, so a subclass instance can compare equal to this
        // one.
        if (obj == null || !(obj instanceof TableReservationModuleSettings))
        {
            return false;
        }
        else
        {
            // Strict mode passes true to attributesEquals; looseEquals below passes false.
            return attributesEquals((TableReservationModuleSettings) obj, true);
        }
    }

    @Override
    public boolean looseEquals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || !(obj instanceof TableReservationModuleSettings))
        {
            return false;
        }
        else
        {
            return attributesEquals((TableReservationModuleSettings) obj, false);
        }
    }
    
    /**
     * Returns true when the attributes of the given instance equal the attributes of this one.
     * @param obj the given instance to compare.
     * @param isStrict indicate whether the attributes are fully compared including their keys or partially.
     * @return true if the attributes are equal, otherwise false
     */
    protected boolean attributesEquals(TableReservationModuleSettings obj, boolean isStrict)
    {
    	boolean retValue = true;
    
    	// No settings-specific comparison is added: the result is exactly the superclass
    	// comparison, with isStrict passed through.
    	retValue = super.attributesEquals(obj, isStrict);
    	
    	return retValue;
    }

	public Quantity<UnitOfTime> getDefaultSeatingTime()
    {
        // The stored Object is cast unchecked; a null entry passes the cast, and a non-Quantity
        // value raises ClassCastException here.
        return (Quantity<UnitOfTime>)super.getSettingValue("defaultSeatingTime");
    }

    public void setDefaultSeatingTime(Quantity<UnitOfTime> value)
    {
       // The key string must match the getter's key exactly, or the value is written to one entry
       // and read from another.
       super.setSettingValue("defaultSeatingTime", value);
    }
    
    public Quantity<UnitOfTime> getBookingTimeSchedule()
    {
        return (Quantity<UnitOfTime>)super.getSettingValue("bookingTimeSchedule");
    }

    public void setBookingTimeSchedule(Quantity<UnitOfTime> value)
    {
       super.setSettingValue("bookingTimeSchedule", value);
    }
    
    public Quantity<UnitOfTime> getDefaultOverlapTime()
    {
        return (Quantity<UnitOfTime>)super.getSettingValue("defaultOverlapTime");
    }

    public void setDefaultOverlapTime(Quantity<UnitOfTime> value)
    {
       super.setSettingValue("defaultOverlapTime", value);
    }
    
    public Quantity<UnitOfTime> getReservationTimeAhead()
    {
        return (Quantity<UnitOfTime>)super.getSettingValue("reservationTimeAhead");
    }

    public void setReservationTimeAhead(Quantity<UnitOfTime> value)
    {
       super.setSettingValue("reservationTimeAhead", value);
    }
    
    public DataList<PDORef<Service>> getServices() 
    {
    	// Same unchecked cast for the list; its element type is not verified at runtime.
    	return (DataList<PDORef<Service>>)super.getSettingValue("services");
    }
    
    public void setServices(DataList<PDORef<Service>> services) 
    {
    	super.setSettingValue("services", services); 
    }
}
