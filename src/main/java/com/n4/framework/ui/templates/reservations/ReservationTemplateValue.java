/*
 * Holds the display fields of one reservation entry as a template value: twenty-eight properties,
 * each with a string key constant, a field marked @NFON_READ, and a getter and setter. Instances
 * come from four places. The no-argument and Boolean constructors apply defaults. The map
 * constructor consumes a property map key by key. The copy constructor is what _createClone calls.
 * Setters write only when CompareHelper reports the new value as different. serializeToNFON writes
 * each non-null field under the same keys the map constructor reads and then calls the superclass;
 * toNFON puts the type tag first.
 */
package com.n4.framework.ui.templates.reservations;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;

public class ReservationTemplateValue extends com.n4.framework.model.TemplateValue
		implements SupportsNFON, Serializable {
	        
    /**
     * Each key names one property in both directions: the map constructor removes entries under
     * these keys and serializeToNFON writes non-null fields under them. Renaming a key means data
     * written under the old name is no longer read into its field.
     */
    protected static final String PROPERTY_CAPACITY = "capacity";
    protected static final String PROPERTY_CHANNELICON = "channelIcon";
    protected static final String PROPERTY_CHANNELTEXT = "channelText";
    protected static final String PROPERTY_CREATIONDATE = "creationDate";
    protected static final String PROPERTY_CUSTOMEREMAIL = "customerEmail";
    protected static final String PROPERTY_CUSTOMERIDENTITYIMAGE = "customerIdentityImage";
    protected static final String PROPERTY_CUSTOMERNAME = "customerName";
    protected static final String PROPERTY_CUSTOMERPHONE = "customerPhone";
    protected static final String PROPERTY_HASSPECIALINSTRUCTIONS = "hasSpecialInstructions";
    protected static final String PROPERTY_OPTIONNAMES = "optionNames";
    protected static final String PROPERTY_ORGANIZATIONNAME = "organizationName";
    protected static final String PROPERTY_RESERVATIONNUMBER = "reservationNumber";
    protected static final String PROPERTY_SECONDARYSTATUSICON = "secondaryStatusIcon";
    protected static final String PROPERTY_SECONDARYSTATUSTEXT = "secondaryStatusText";
    protected static final String PROPERTY_SERVICEDURATION = "serviceDuration";
    protected static final String PROPERTY_SERVICEEND = "serviceEnd";
    protected static final String PROPERTY_SERVICELOCATIONANDAREA = "serviceLocationAndArea";
    protected static final String PROPERTY_SERVICENAME = "serviceName";
    protected static final String PROPERTY_SERVICEPROVIDERNAMES = "serviceProviderNames";
    protected static final String PROPERTY_SERVICEPROVIDERSHORTNAME = "serviceProviderShortname";
    protected static final String PROPERTY_SERVICEPROVIDERSTATUSLEVEL = "serviceProviderStatusLevel";
    protected static final String PROPERTY_SERVICESTART = "serviceStart";
    protected static final String PROPERTY_STAFFIDENTITYIMAGE = "staffIdentityImage";
    protected static final String PROPERTY_STAFFNAME = "staffName";
    protected static final String PROPERTY_STATUSICON = "statusIcon";
    protected static final String PROPERTY_STATUSLEVEL = "statusLevel";
    protected static final String PROPERTY_STATUSTEXT = "statusText";
    protected static final String PROPERTY_VIP = "vip";

	/**
	 * Fixed id that Java serialization compares between stream and class. It does not change when
	 * fields are added, removed or retyped, so whether stored streams still read back depends on
	 * the field changes themselves.
	 */
	private static final long serialVersionUID = 20200616110128454L;
	
    		
 	/**
 	 * Most properties are display strings stored as given, with no parsing or validation. Fields
 	 * that _setupPropertyDefaults does not set start as null.
 	 */
 	@NFON_READ private String m_capacity;
 	@NFON_READ private String m_channelIcon;
 	@NFON_READ private String m_channelText;
 	@NFON_READ private String m_creationDate;
 	@NFON_READ private String m_customerEmail;
 	/**
 	 * Holds a reference to a Document, not the document itself. The copy constructor gives the
 	 * clone this same reference object, so both instances share it.
 	 */
 	@NFON_READ private com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document> m_customerIdentityImage;
 	@NFON_READ private String m_customerName;
 	@NFON_READ private String m_customerPhone;
 	@NFON_READ private Boolean m_hasSpecialInstructions;
 	/**
 	 * List fields are mutable DataList objects and the getter hands out the live list. A caller
 	 * who adds to it changes this instance directly, without going through the setter's
 	 * comparison.
 	 */
 	@NFON_READ private com.n4.framework.lang.DataList<java.lang.String> m_optionNames;
 	@NFON_READ private String m_organizationName;
 	@NFON_READ private String m_reservationNumber;
 	@NFON_READ private String m_secondaryStatusIcon;
 	@NFON_READ private String m_secondaryStatusText;
 	@NFON_READ private String m_serviceDuration;
 	@NFON_READ private String m_serviceEnd;
 	@NFON_READ private String m_serviceLocationAndArea;
 	@NFON_READ private String m_serviceName;
 	@NFON_READ private com.n4.framework.lang.DataList<java.lang.String> m_serviceProviderNames;
 	@NFON_READ private String m_serviceProviderShortname;
 	/**
 	 * Both StatusLevel fields start at StatusLevel.NONE, not null. Their setters still accept
 	 * null, and a null level is then left out of serialized output.
 	 */
 	@NFON_READ private com.n4.framework.model.common.StatusLevel m_serviceProviderStatusLevel;
 	@NFON_READ private String m_serviceStart;
 	@NFON_READ private com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document> m_staffIdentityImage;
 	@NFON_READ private String m_staffName;
 	@NFON_READ private String m_statusIcon;
 	@NFON_READ private com.n4.framework.model.common.StatusLevel m_statusLevel;
 	@NFON_READ private String m_statusText;
 	@NFON_READ private String m_vip;
       		
     

        
   	/**
   	 * Gives five fields their starting values: FALSE, two fresh empty lists, and NONE for both
   	 * status levels. It runs in both public constructors, but in the map constructor only when the
   	 * map is empty. The non-empty map path repeats these defaults in its own else branches, so a
   	 * new default must be added in both places.
   	 */
   	private final void _setupPropertyDefaults()
        	     	{
        	this.m_hasSpecialInstructions = Boolean.FALSE; 
        	this.m_optionNames = new com.n4.framework.lang.DataList<java.lang.String>(); 
        	this.m_serviceProviderNames = new com.n4.framework.lang.DataList<java.lang.String>(); 
        	this.m_serviceProviderStatusLevel = StatusLevel.NONE; 
        	this.m_statusLevel = StatusLevel.NONE; 
    	}
  
   	/**
   	 * Creates an instance with defaults only; every string and identity image field stays null
   	 * until a setter assigns it.
   	 */
   	public ReservationTemplateValue()
   		{		_setupPropertyDefaults();   		
   		     						
   	}
   	
      /**
       * Defaults run first, so a null argument leaves hasSpecialInstructions at FALSE instead of
       * null.
       */
      public ReservationTemplateValue(Boolean hasSpecialInstructions)
      	{		_setupPropertyDefaults();
      		         		    	if (hasSpecialInstructions != null)
    	{
        	    		// checkProperty receives the key, the current FALSE default and the
        	    		// argument, and its return value becomes the field. For example, new
        	    		// ReservationTemplateValue(Boolean.TRUE) stores whatever checkProperty
        	    		// returns for TRUE.
        	    		this.m_hasSpecialInstructions = checkProperty(PROPERTY_HASSPECIALINSTRUCTIONS, this.m_hasSpecialInstructions, hasSpecialInstructions);
    	}
      	}

   	
   	/**
   	 * Copy constructor used by _createClone. The superclass copies its own state with the same
   	 * cloneMode before the fields here are filled.
   	 */
   	protected ReservationTemplateValue(ReservationTemplateValue in, int cloneMode)
   		{
   		// Strings, Booleans, StatusLevel values and identity image references are assigned as the
   		// same objects the source holds. Only the two lists pass through N4Object.cloneCopy.
   		super(in,cloneMode);         		    		 	this.m_capacity = in.m_capacity;
    		 	this.m_channelIcon = in.m_channelIcon;
    		 	this.m_channelText = in.m_channelText;
    		 	this.m_creationDate = in.m_creationDate;
    		 	this.m_customerEmail = in.m_customerEmail;
    		 	this.m_customerIdentityImage = in.m_customerIdentityImage;
    		 	this.m_customerName = in.m_customerName;
    		 	this.m_customerPhone = in.m_customerPhone;
    		 	this.m_hasSpecialInstructions = in.m_hasSpecialInstructions;
    	// N4Object.cloneCopy decides from cloneMode how the list is copied. The same mode is
    	// passed for both lists, so they are treated alike.
    	this.m_optionNames = N4Object.cloneCopy(in.m_optionNames, cloneMode);
    		 	this.m_organizationName = in.m_organizationName;
    		 	this.m_reservationNumber = in.m_reservationNumber;
    		 	this.m_secondaryStatusIcon = in.m_secondaryStatusIcon;
    		 	this.m_secondaryStatusText = in.m_secondaryStatusText;
    		 	this.m_serviceDuration = in.m_serviceDuration;
    		 	this.m_serviceEnd = in.m_serviceEnd;
    		 	this.m_serviceLocationAndArea = in.m_serviceLocationAndArea;
    		 	this.m_serviceName = in.m_serviceName;
    	this.m_serviceProviderNames = N4Object.cloneCopy(in.m_serviceProviderNames, cloneMode);
    		 	this.m_serviceProviderShortname = in.m_serviceProviderShortname;
    		 	this.m_serviceProviderStatusLevel = in.m_serviceProviderStatusLevel;
    		 	this.m_serviceStart = in.m_serviceStart;
    		 	this.m_staffIdentityImage = in.m_staffIdentityImage;
    		 	this.m_staffName = in.m_staffName;
    		 	this.m_statusIcon = in.m_statusIcon;
    		 	this.m_statusLevel = in.m_statusLevel;
    		 	this.m_statusText = in.m_statusText;
    		 	this.m_vip = in.m_vip;
      	}

   	


	/**
	 * Builds an instance from a property map. The map goes to the superclass first, so the
	 * superclass sees every entry before this constructor removes its own keys. Each remove takes
	 * the entry out of the caller's map, so afterwards that map holds none of the twenty-eight
	 * keys above.
	 */
	@SuppressWarnings("unchecked") 
   	public ReservationTemplateValue(java.util.Map<String,Object> map)
   		{ 			super(map);
          	// An empty map gives the same state as the no-argument constructor and skips every
          	// per-key lookup.
          	if (map.isEmpty()) {
      			
    _setupPropertyDefaults();  			    			return;
  		}
		// Reused for each lookup. A missing key, or one mapped to null, leaves a string or image
		// field at null, while the five defaulted fields take their else branches. A value of the
		// wrong type throws ClassCastException at its cast, after earlier keys have already been
		// removed from the map.
		Object value = null;
		
      		 		value = map.remove(PROPERTY_CAPACITY);
    		if (value != null)
    		{
        		this.m_capacity = (String)value;
    		}
		      		    		value = map.remove(PROPERTY_CHANNELICON);
    		if (value != null)
    		{
        		this.m_channelIcon = (String)value;
    		}
		      		    		value = map.remove(PROPERTY_CHANNELTEXT);
    		if (value != null)
    		{
        		this.m_channelText = (String)value;
    		}
		      		    		value = map.remove(PROPERTY_CREATIONDATE);
    		if (value != null)
    		{
        		this.m_creationDate = (String)value;
    		}
		      		    		value = map.remove(PROPERTY_CUSTOMEREMAIL);
    		if (value != null)
    		{
        		this.m_customerEmail = (String)value;
    		}
		      		    		value = map.remove(PROPERTY_CUSTOMERIDENTITYIMAGE);
    		if (value != null)
    		{
        		// Unchecked cast: at runtime only the PDORef type itself is checked, so a PDORef
        		// whose target is not a Document is not caught here.
        		this.m_customerIdentityImage = (com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document>)value;
    		}
		      		    		value = map.remove(PROPERTY_CUSTOMERNAME);
    		if (value != null)
    		{
        		this.m_customerName = (String)value;
    		}
		      		    		value = map.remove(PROPERTY_CUSTOMERPHONE);
    		if (value != null)
    		{
        		this.m_customerPhone = (String)value;
    		}
		      		    		value = map.remove(PROPERTY_HASSPECIALINSTRUCTIONS);
    		if (value != null)
    		{
        		this.m_hasSpecialInstructions = (Boolean)value;
    		}
    		else
    		{
    			// Repeats the default from _setupPropertyDefaults, which this non-empty path never
    			// calls. For example, a map holding only capacity still ends with
    			// hasSpecialInstructions set to FALSE.
    			this.m_hasSpecialInstructions = Boolean.FALSE; 
    		}	    		
      		 		value = map.remove(PROPERTY_OPTIONNAMES);
    		if (value != null)
    		{
	   			// Lists go through checkProperty with null as the old value and its return is
	   			// stored, unlike the plain casts used for the string fields.
	   			this.m_optionNames = checkProperty(PROPERTY_OPTIONNAMES, null, (com.n4.framework.lang.DataList<java.lang.String>)value);
    		}
    		else
    		{
    			// A fresh empty list, so this field is not null after map construction, matching
    			// the default.
    			this.m_optionNames = new com.n4.framework.lang.DataList<java.lang.String>(); 
    		}
    		      		    		value = map.remove(PROPERTY_ORGANIZATIONNAME);
    		if (value != null)
    		{
        		this.m_organizationName = (String)value;
    		}
		      		    		value = map.remove(PROPERTY_RESERVATIONNUMBER);
    		if (value != null)
    		{
        		this.m_reservationNumber = (String)value;
    		}
		      		    		value = map.remove(PROPERTY_SECONDARYSTATUSICON);
    		if (value != null)
    		{
        		this.m_secondaryStatusIcon = (String)value;
    		}
		      		    		value = map.remove(PROPERTY_SECONDARYSTATUSTEXT);
    		if (value != null)
    		{
        		this.m_secondaryStatusText = (String)value;
    		}
		      		    		value = map.remove(PROPERTY_SERVICEDURATION);
    		if (value != null)
    		{
        		this.m_serviceDuration = (String)value;
    		}
		      		    		value = map.remove(PROPERTY_SERVICEEND);
    		if (value != null)
    		{
        		this.m_serviceEnd = (String)value;
    		}
		      		    		value = map.remove(PROPERTY_SERVICELOCATIONANDAREA);
    		if (value != null)
    		{
        		this.m_serviceLocationAndArea = (String)value;
    		}
		      		    		value = map.remove(PROPERTY_SERVICENAME);
    		if (value != null)
    		{
        		this.m_serviceName = (String)value;
    		}
		      		 		value = map.remove(PROPERTY_SERVICEPROVIDERNAMES);
    		if (value != null)
    		{
	   			this.m_serviceProviderNames = checkProperty(PROPERTY_SERVICEPROVIDERNAMES, null, (com.n4.framework.lang.DataList<java.lang.String>)value);
    		}
    		else
    		{
    			// Same empty-list fallback as for option names, so neither list field is null
    			// after the map, no-argument or Boolean constructor.
    			this.m_serviceProviderNames = new com.n4.framework.lang.DataList<java.lang.String>(); 
    		}
    		      		    		value = map.remove(PROPERTY_SERVICEPROVIDERSHORTNAME);
    		if (value != null)
    		{
        		this.m_serviceProviderShortname = (String)value;
    		}
		      		    		value = map.remove(PROPERTY_SERVICEPROVIDERSTATUSLEVEL);
    		if (value != null)
    		{
        		// If this key is absent, the else branch sets NONE. serializeToNFON skips null
        		// fields, so a status level set to null and written out comes back as NONE when
        		// read through this constructor.
        		this.m_serviceProviderStatusLevel = (StatusLevel)value;
    		}
    		else
    		{
    			this.m_serviceProviderStatusLevel = StatusLevel.NONE; 
    		}	    		
      		    		value = map.remove(PROPERTY_SERVICESTART);
    		if (value != null)
    		{
        		this.m_serviceStart = (String)value;
    		}
		      		    		value = map.remove(PROPERTY_STAFFIDENTITYIMAGE);
    		if (value != null)
    		{
        		this.m_staffIdentityImage = (com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document>)value;
    		}
		      		    		value = map.remove(PROPERTY_STAFFNAME);
    		if (value != null)
    		{
        		this.m_staffName = (String)value;
    		}
		      		    		value = map.remove(PROPERTY_STATUSICON);
    		if (value != null)
    		{
        		this.m_statusIcon = (String)value;
    		}
		      		    		value = map.remove(PROPERTY_STATUSLEVEL);
    		if (value != null)
    		{
        		this.m_statusLevel = (StatusLevel)value;
    		}
    		else
    		{
    			// Same NONE fallback as the provider status level above.
    			this.m_statusLevel = StatusLevel.NONE; 
    		}	    		
      		    		value = map.remove(PROPERTY_STATUSTEXT);
    		if (value != null)
    		{
        		this.m_statusText = (String)value;
    		}
		      		    		value = map.remove(PROPERTY_VIP);
    		if (value != null)
    		{
        		// Last key handled. A new property needs its own remove block here, plus lines in
        		// the copy constructor and the serializer, and an else default if it has one.
        		this.m_vip = (String)value;
    		}
		   	}

    		
       			
   	/**
   	 * Assigns only when CompareHelper.strictOrLooseEquals(old, new, true) returns false. When it
   	 * reports the values equal, the old reference is kept, even if it is a different object that
   	 * merely compares equal. Every setter below follows this pattern, and none of them rejects
   	 * null.
   	 */
   	public void setCapacity(String capacity)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_capacity,capacity,true))
    	{
        		    		        		this.m_capacity = capacity;
   		    	}
    	}
   	
   	/**
   	 * Returns the stored reference, which is null if never set, since capacity has no default.
   	 */
   	public String getCapacity()
   	{
   		return this.m_capacity;
    }
    		
       			
   	public void setChannelIcon(String channelIcon)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_channelIcon,channelIcon,true))
    	{
        		    		        		this.m_channelIcon = channelIcon;
   		    	}
    	}
   	
   	public String getChannelIcon()
   	{
   		return this.m_channelIcon;
    }
    		
       			
   	public void setChannelText(String channelText)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_channelText,channelText,true))
    	{
        		    		        		this.m_channelText = channelText;
   		    	}
    	}
   	
   	public String getChannelText()
   	{
   		return this.m_channelText;
    }
    		
       			
   	public void setCreationDate(String creationDate)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_creationDate,creationDate,true))
    	{
        		    		        		this.m_creationDate = creationDate;
   		    	}
    	}
   	
   	public String getCreationDate()
   	{
   		return this.m_creationDate;
    }
    		
       			
   	public void setCustomerEmail(String customerEmail)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_customerEmail,customerEmail,true))
    	{
        		    		        		this.m_customerEmail = customerEmail;
   		    	}
    	}
   	
   	public String getCustomerEmail()
   	{
   		return this.m_customerEmail;
    }
    		
       			
   	/**
   	 * Compared through CompareHelper like the strings; what is stored is the argument itself, not
   	 * a copy.
   	 */
   	public void setCustomerIdentityImage(com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document> customerIdentityImage)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_customerIdentityImage,customerIdentityImage,true))
    	{
        		    		        		this.m_customerIdentityImage = customerIdentityImage;
   		    	}
    	}
   	
   	public com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document> getCustomerIdentityImage()
   	{
   		return this.m_customerIdentityImage;
    }
    		
       			
   	public void setCustomerName(String customerName)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_customerName,customerName,true))
    	{
        		    		        		this.m_customerName = customerName;
   		    	}
    	}
   	
   	public String getCustomerName()
   	{
   		return this.m_customerName;
    }
    		
       			
   	public void setCustomerPhone(String customerPhone)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_customerPhone,customerPhone,true))
    	{
        		    		        		this.m_customerPhone = customerPhone;
   		    	}
    	}
   	
   	public String getCustomerPhone()
   	{
   		return this.m_customerPhone;
    }
    		
       			
   	/**
   	 * Accepts null even though every constructor except the copy constructor avoids it. After
   	 * setHasSpecialInstructions(null) the getter returns null and serialization leaves the key
   	 * out.
   	 */
   	public void setHasSpecialInstructions(Boolean hasSpecialInstructions)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_hasSpecialInstructions,hasSpecialInstructions,true))
    	{
        		    		        		this.m_hasSpecialInstructions = hasSpecialInstructions;
   		    	}
    	}
   	
   	public Boolean getHasSpecialInstructions()
   	{
   		return this.m_hasSpecialInstructions;
    }
    		
       			
   	/**
   	 * Stores the caller's list itself, so later changes the caller makes to it show up here.
   	 * Setting null drops the key from serialized output, and reading that output back through the
   	 * map constructor gives an empty list.
   	 */
   	public void setOptionNames(com.n4.framework.lang.DataList<java.lang.String> optionNames)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_optionNames,optionNames,true))
    	{
        		    		        		this.m_optionNames = optionNames;
   		    	}
    	}
   	
   	public com.n4.framework.lang.DataList<java.lang.String> getOptionNames()
   	{
   		return this.m_optionNames;
    }
    		
       			
   	public void setOrganizationName(String organizationName)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_organizationName,organizationName,true))
    	{
        		    		        		this.m_organizationName = organizationName;
   		    	}
    	}
   	
   	public String getOrganizationName()
   	{
   		return this.m_organizationName;
    }
    		
       			
   	public void setReservationNumber(String reservationNumber)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_reservationNumber,reservationNumber,true))
    	{
        		    		        		this.m_reservationNumber = reservationNumber;
   		    	}
    	}
   	
   	public String getReservationNumber()
   	{
   		return this.m_reservationNumber;
    }
    		
       			
   	public void setSecondaryStatusIcon(String secondaryStatusIcon)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_secondaryStatusIcon,secondaryStatusIcon,true))
    	{
        		    		        		this.m_secondaryStatusIcon = secondaryStatusIcon;
   		    	}
    	}
   	
   	public String getSecondaryStatusIcon()
   	{
   		return this.m_secondaryStatusIcon;
    }
    		
       			
   	public void setSecondaryStatusText(String secondaryStatusText)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_secondaryStatusText,secondaryStatusText,true))
    	{
        		    		        		this.m_secondaryStatusText = secondaryStatusText;
   		    	}
    	}
   	
   	public String getSecondaryStatusText()
   	{
   		return this.m_secondaryStatusText;
    }
    		
       			
   	public void setServiceDuration(String serviceDuration)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_serviceDuration,serviceDuration,true))
    	{
        		    		        		this.m_serviceDuration = serviceDuration;
   		    	}
    	}
   	
   	public String getServiceDuration()
   	{
   		return this.m_serviceDuration;
    }
    		
       			
   	public void setServiceEnd(String serviceEnd)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_serviceEnd,serviceEnd,true))
    	{
        		    		        		this.m_serviceEnd = serviceEnd;
   		    	}
    	}
   	
   	public String getServiceEnd()
   	{
   		return this.m_serviceEnd;
    }
    		
       			
   	public void setServiceLocationAndArea(String serviceLocationAndArea)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_serviceLocationAndArea,serviceLocationAndArea,true))
    	{
        		    		        		this.m_serviceLocationAndArea = serviceLocationAndArea;
   		    	}
    	}
   	
   	public String getServiceLocationAndArea()
   	{
   		return this.m_serviceLocationAndArea;
    }
    		
       			
   	public void setServiceName(String serviceName)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_serviceName,serviceName,true))
    	{
        		    		        		this.m_serviceName = serviceName;
   		    	}
    	}
   	
   	public String getServiceName()
   	{
   		return this.m_serviceName;
    }
    		
       			
   	/**
   	 * The live-reference rule of setOptionNames applies to this list too.
   	 */
   	public void setServiceProviderNames(com.n4.framework.lang.DataList<java.lang.String> serviceProviderNames)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_serviceProviderNames,serviceProviderNames,true))
    	{
        		    		        		this.m_serviceProviderNames = serviceProviderNames;
   		    	}
    	}
   	
   	public com.n4.framework.lang.DataList<java.lang.String> getServiceProviderNames()
   	{
   		return this.m_serviceProviderNames;
    }
    		
       			
   	public void setServiceProviderShortname(String serviceProviderShortname)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_serviceProviderShortname,serviceProviderShortname,true))
    	{
        		    		        		this.m_serviceProviderShortname = serviceProviderShortname;
   		    	}
    	}
   	
   	public String getServiceProviderShortname()
   	{
   		return this.m_serviceProviderShortname;
    }
    		
       			
   	public void setServiceProviderStatusLevel(StatusLevel serviceProviderStatusLevel)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_serviceProviderStatusLevel,serviceProviderStatusLevel,true))
    	{
        		    		        		this.m_serviceProviderStatusLevel = serviceProviderStatusLevel;
   		    	}
    	}
   	
   	public StatusLevel getServiceProviderStatusLevel()
   	{
   		return this.m_serviceProviderStatusLevel;
    }
    		
       			
   	public void setServiceStart(String serviceStart)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_serviceStart,serviceStart,true))
    	{
        		    		        		this.m_serviceStart = serviceStart;
   		    	}
    	}
   	
   	public String getServiceStart()
   	{
   		return this.m_serviceStart;
    }
    		
       			
   	public void setStaffIdentityImage(com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document> staffIdentityImage)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_staffIdentityImage,staffIdentityImage,true))
    	{
        		    		        		this.m_staffIdentityImage = staffIdentityImage;
   		    	}
    	}
   	
   	public com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document> getStaffIdentityImage()
   	{
   		return this.m_staffIdentityImage;
    }
    		
       			
   	public void setStaffName(String staffName)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_staffName,staffName,true))
    	{
        		    		        		this.m_staffName = staffName;
   		    	}
    	}
   	
   	public String getStaffName()
   	{
   		return this.m_staffName;
    }
    		
       			
   	public void setStatusIcon(String statusIcon)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_statusIcon,statusIcon,true))
    	{
        		    		        		this.m_statusIcon = statusIcon;
   		    	}
    	}
   	
   	public String getStatusIcon()
   	{
   		return this.m_statusIcon;
    }
    		
       			
   	public void setStatusLevel(StatusLevel statusLevel)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_statusLevel,statusLevel,true))
    	{
        		    		        		this.m_statusLevel = statusLevel;
   		    	}
    	}
   	
   	public StatusLevel getStatusLevel()
   	{
   		return this.m_statusLevel;
    }
    		
       			
   	public void setStatusText(String statusText)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_statusText,statusText,true))
    	{
        		    		        		this.m_statusText = statusText;
   		    	}
    	}
   	
   	public String getStatusText()
   	{
   		return this.m_statusText;
    }
    		
       			
   	/**
   	 * Same compare-then-assign pattern; vip is held as a String, not a Boolean, and is passed
   	 * through unchanged.
   	 */
   	public void setVip(String vip)
   	{		if (!CompareHelper.strictOrLooseEquals(this.m_vip,vip,true))
    	{
        		    		        		this.m_vip = vip;
   		    	}
    	}
   	
   	public String getVip()
   	{
   		return this.m_vip;
    }
    		

    /**
     * Clone hook for the N4Object machinery. It delegates to the copy constructor, so this class's
     * fields and the superclass state are copied under one cloneMode.
     */
    @Override
    protected N4Object _createClone(int cloneMode) {
        return new ReservationTemplateValue(this, cloneMode);
   }

		/**
		 * Writes each non-null field under its key, in the same alphabetical order as the
		 * constants, and then the superclass writes its own properties. A null field is skipped
		 * rather than written as null, so readers see the key as absent. Through the map
		 * constructor, an absent string comes back null, while an absent list, Boolean or status
		 * level comes back at its default.
		 */
		@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException 
{
	 	    			// This guard is repeated for every field, so this method never calls
	 	    			// serializeValue with a null value.
	 	    			if (this.m_capacity != null)
	{
   		api.serializeValue(PROPERTY_CAPACITY, this.m_capacity);
	}
	
    		if (this.m_channelIcon != null)
	{
   		api.serializeValue(PROPERTY_CHANNELICON, this.m_channelIcon);
	}
	
    		if (this.m_channelText != null)
	{
   		api.serializeValue(PROPERTY_CHANNELTEXT, this.m_channelText);
	}
	
    		if (this.m_creationDate != null)
	{
   		api.serializeValue(PROPERTY_CREATIONDATE, this.m_creationDate);
	}
	
    		if (this.m_customerEmail != null)
	{
   		api.serializeValue(PROPERTY_CUSTOMEREMAIL, this.m_customerEmail);
	}
	
    		if (this.m_customerIdentityImage != null)
	{
   		api.serializeValue(PROPERTY_CUSTOMERIDENTITYIMAGE, this.m_customerIdentityImage);
	}
	
    		if (this.m_customerName != null)
	{
   		api.serializeValue(PROPERTY_CUSTOMERNAME, this.m_customerName);
	}
	
    		if (this.m_customerPhone != null)
	{
   		api.serializeValue(PROPERTY_CUSTOMERPHONE, this.m_customerPhone);
	}
	
    		if (this.m_hasSpecialInstructions != null)
	{
   		api.serializeValue(PROPERTY_HASSPECIALINSTRUCTIONS, this.m_hasSpecialInstructions);
	}
	
    		// An empty list is not null and is still written; only a list set to null through
    		// setOptionNames is left out.
    		if (this.m_optionNames != null)
	{
   		api.serializeValue(PROPERTY_OPTIONNAMES, this.m_optionNames);
	}
	
    		if (this.m_organizationName != null)
	{
   		api.serializeValue(PROPERTY_ORGANIZATIONNAME, this.m_organizationName);
	}
	
    		if (this.m_reservationNumber != null)
	{
   		api.serializeValue(PROPERTY_RESERVATIONNUMBER, this.m_reservationNumber);
	}
	
    		if (this.m_secondaryStatusIcon != null)
	{
   		api.serializeValue(PROPERTY_SECONDARYSTATUSICON, this.m_secondaryStatusIcon);
	}
	
    		if (this.m_secondaryStatusText != null)
	{
   		api.serializeValue(PROPERTY_SECONDARYSTATUSTEXT, this.m_secondaryStatusText);
	}
	
    		if (this.m_serviceDuration != null)
	{
   		api.serializeValue(PROPERTY_SERVICEDURATION, this.m_serviceDuration);
	}
	
    		if (this.m_serviceEnd != null)
	{
   		api.serializeValue(PROPERTY_SERVICEEND, this.m_serviceEnd);
	}
	
    		if (this.m_serviceLocationAndArea != null)
	{
   		api.serializeValue(PROPERTY_SERVICELOCATIONANDAREA, this.m_serviceLocationAndArea);
	}
	
    		if (this.m_serviceName != null)
	{
   		api.serializeValue(PROPERTY_SERVICENAME, this.m_serviceName);
	}
	
    		if (this.m_serviceProviderNames != null)
	{
   		api.serializeValue(PROPERTY_SERVICEPROVIDERNAMES, this.m_serviceProviderNames);
	}
	
    		if (this.m_serviceProviderShortname != null)
	{
   		api.serializeValue(PROPERTY_SERVICEPROVIDERSHORTNAME, this.m_serviceProviderShortname);
	}
	
    		if (this.m_serviceProviderStatusLevel != null)
	{
   		api.serializeValue(PROPERTY_SERVICEPROVIDERSTATUSLEVEL, this.m_serviceProviderStatusLevel);
	}
	
    		if (this.m_serviceStart != null)
	{
   		api.serializeValue(PROPERTY_SERVICESTART, this.m_serviceStart);
	}
	
    		if (this.m_staffIdentityImage != null)
	{
   		api.serializeValue(PROPERTY_STAFFIDENTITYIMAGE, this.m_staffIdentityImage);
	}
	
    		if (this.m_staffName != null)
	{
   		api.serializeValue(PROPERTY_STAFFNAME, this.m_staffName);
	}
	
    		if (this.m_statusIcon != null)
	{
   		api.serializeValue(PROPERTY_STATUSICON, this.m_statusIcon);
	}
	
    		if (this.m_statusLevel != null)
	{
   		api.serializeValue(PROPERTY_STATUSLEVEL, this.m_statusLevel);
	}
	
    		if (this.m_statusText != null)
	{
   		api.serializeValue(PROPERTY_STATUSTEXT, this.m_statusText);
	}
	
    		if (this.m_vip != null)
	{
   		api.serializeValue(PROPERTY_VIP, this.m_vip);
	}
	
    			// Superclass properties come after this class's keys; moving this call changes the
    			// order of keys in the output.
    			super.serializeToNFON(api);
	}
	
	@Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
			// The tag is a string literal, so moving or renaming the Java class leaves it
			// unchanged. It also differs from the package name, lacking the com and framework
			// segments.
			api.serializeValue("@type", "n4.ui.templates.reservations.ReservationTemplateValue");
        	serializeToNFON(api);
    }
}
