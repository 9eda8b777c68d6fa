/*
 * Represents one fulfillment unit of an EDI job: text identifiers and labels, an arrival time, a
 * status, packaging and dimensions, plus two lists it holds, unit items and references. Unlike its
 * sibling formats it extends ValueObject, not EDIFormat. The map constructor consumes its keys
 * from a property map. The equality methods compare all thirteen fields in declaration order
 * before the inherited ones. toNFON writes a type tag, the scalar fields that are set, both lists
 * and then the inherited properties. The two lists are final and get a value on every constructor
 * path, so they are never null.
 */
package com.n4.framework.datainterchangeformat.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.ReferenceEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.PhysicalDimensions;
import com.n4.framework.model.common.Status;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Fulfillment Unit Format
 *
 */
public class FulfillmentUnitEDIFormat
	extends ValueObject
	implements SupportsNFON
{
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_ESTIMATEDARRIVALDATETIME = "estimatedArrivalDateTime";
	protected static final String PROPERTY_EXTERNALIDENTIFIER = "externalIdentifier";
	protected static final String PROPERTY_FULFILLMENTITEMS = "fulfillmentItems";
	protected static final String PROPERTY_FULFILLMENTSTATUS = "fulfillmentStatus";
	protected static final String PROPERTY_IDENTIFIER = "identifier";
	protected static final String PROPERTY_PACKAGINGTYPE = "packagingType";
	protected static final String PROPERTY_PACKINGSLIP = "packingSlip";
	protected static final String PROPERTY_REFERENCES = "references";
	protected static final String PROPERTY_RETURNTRACKINGNUMBER = "returnTrackingNumber";
	protected static final String PROPERTY_SHIPPINGDIMENSIONS = "shippingDimensions";
	protected static final String PROPERTY_SHIPPINGLABEL = "shippingLabel";
	protected static final String PROPERTY_TRACKINGIDENTIFIER = "trackingIdentifier";

	private static final long serialVersionUID = 20200624100122965L;


    /**
    * Description
    */
    @NFON_READ
    private String m_description;

    /**
     * Estimated Arrival Date Time
     */
    @NFON_READ
    private DateTime m_estimatedArrivalDateTime;

    /**
     * External Identifier
     */
     @NFON_READ
     private String m_externalIdentifier;

    /**
     * Fulfillment Items
     */
    @NFON_READ
    private final DataList<FulfillmentUnitItemEDIFormat> m_fulfillmentItems;

    /**
     * Fulfillment Status
     */
    @NFON_READ
    private Status<FulfillmentStatusType> m_fulfillmentStatus;

    /**
     * Identifier
     */
     @NFON_READ
     private String m_identifier;

    /**
     * PackagingType
     */
    @NFON_READ
    private PackagingType m_packagingType;

    /**
     * Packing Slip
     */
     @NFON_READ
     private String m_packingSlip;

     /**
     * References
     */
     @NFON_READ
     private final DataList<ReferenceEDIFormat> m_references;

    /**
     * Return Tracking Number
     */
     @NFON_READ
     private String m_returnTrackingNumber;

    /**
     * Shipping Dimensions
     */
    @NFON_READ
    private PhysicalDimensions m_shippingDimensions;

    /**
     * Shipping Label
     */
     @NFON_READ
     private String m_shippingLabel;

    /**
     * Tracking Identifier
     */
     @NFON_READ
     private String m_trackingIdentifier;


    /**
     * Both final lists start empty, so a unit built this way is filled through the list getters,
     * which hand back the live lists; there are no setters for them.
     */
    public FulfillmentUnitEDIFormat(){
        super();
        _setupPropertyDefaults();

        m_fulfillmentItems = new DataList<FulfillmentUnitItemEDIFormat>();

        m_references = new DataList<ReferenceEDIFormat>();

    }

    /**
     * Runs the inherited constructor on the whole map, then removes each of the thirteen keys,
     * leaving unclaimed keys in the caller's map. The empty-map branch must assign both final
     * lists itself before returning, because every constructor path has to set them. For example,
     * a map holding only identifier U1 and an extra key z gives m_identifier U1, two empty lists,
     * all other fields null, and a map containing only z.
     */
    public FulfillmentUnitEDIFormat(final Map<String,Object> props){
        super(props);
        if(props.isEmpty()){
            _setupPropertyDefaults();

            m_fulfillmentItems = new DataList<FulfillmentUnitItemEDIFormat>();

            m_references = new DataList<ReferenceEDIFormat>();

            return;
        }

        Object prop_description = props.remove(PROPERTY_DESCRIPTION);
        if(prop_description != null){
            m_description = (String) prop_description;
        }

        Object prop_estimatedArrivalDateTime = props.remove(PROPERTY_ESTIMATEDARRIVALDATETIME);
        if(prop_estimatedArrivalDateTime != null){
            m_estimatedArrivalDateTime = (DateTime) prop_estimatedArrivalDateTime;
        }

        Object prop_externalIdentifier = props.remove(PROPERTY_EXTERNALIDENTIFIER);
        if(prop_externalIdentifier != null){
            m_externalIdentifier = (String) prop_externalIdentifier;
        }

         // A supplied list is stored by reference, not copied, so changes made through
         // getFulfillmentItems also reach the caller's list, and the other way round. A missing or
         // null entry gets a fresh empty list instead of null. The generic cast checks only that
         // the value is a DataList, so wrong element types surface only when elements are read.
         Object prop_fulfillmentItems = props.remove(PROPERTY_FULFILLMENTITEMS);
        if(prop_fulfillmentItems != null){
            m_fulfillmentItems = (DataList<FulfillmentUnitItemEDIFormat>) prop_fulfillmentItems;
        }
		else{
			m_fulfillmentItems = new DataList<FulfillmentUnitItemEDIFormat>();
		}

        Object prop_fulfillmentStatus = props.remove(PROPERTY_FULFILLMENTSTATUS);
        if(prop_fulfillmentStatus != null){
            // At run time the cast checks only for Status; the type argument is not verified.
            m_fulfillmentStatus = (Status<FulfillmentStatusType>) prop_fulfillmentStatus;
        }

        Object prop_identifier = props.remove(PROPERTY_IDENTIFIER);
        if(prop_identifier != null){
            m_identifier = (String) prop_identifier;
        }

        Object prop_packagingType = props.remove(PROPERTY_PACKAGINGTYPE);
        if(prop_packagingType != null){
            // A value of any class other than PackagingType fails here with ClassCastException.
            m_packagingType = (PackagingType) prop_packagingType;
        }

        Object prop_packingSlip = props.remove(PROPERTY_PACKINGSLIP);
        if(prop_packingSlip != null){
            m_packingSlip = (String) prop_packingSlip;
        }

         // Handled like the fulfillment items: a given list is kept as is, otherwise an empty one
         // is created, so the final field is always set.
         Object prop_references = props.remove(PROPERTY_REFERENCES);
        if(prop_references != null){
            m_references = (DataList<ReferenceEDIFormat>) prop_references;
        }
		else{
			m_references = new DataList<ReferenceEDIFormat>();
		}

        Object prop_returnTrackingNumber = props.remove(PROPERTY_RETURNTRACKINGNUMBER);
        if(prop_returnTrackingNumber != null){
            m_returnTrackingNumber = (String) prop_returnTrackingNumber;
        }

        Object prop_shippingDimensions = props.remove(PROPERTY_SHIPPINGDIMENSIONS);
        if(prop_shippingDimensions != null){
            m_shippingDimensions = (PhysicalDimensions) prop_shippingDimensions;
        }

        Object prop_shippingLabel = props.remove(PROPERTY_SHIPPINGLABEL);
        if(prop_shippingLabel != null){
            m_shippingLabel = (String) prop_shippingLabel;
        }

        Object prop_trackingIdentifier = props.remove(PROPERTY_TRACKINGIDENTIFIER);
        if(prop_trackingIdentifier != null){
            m_trackingIdentifier = (String) prop_trackingIdentifier;
        }
    }

	@Override
    public boolean strictEquals(final Object o){
		if(this==o){
			return true;
		}
		// Any FulfillmentUnitEDIFormat, subclasses included, gets past this test; strict and loose
		// comparison share attributesEquals and differ only in its flag.
		if(o == null || !(o instanceof FulfillmentUnitEDIFormat)){
            return false;
        }
        return attributesEquals((FulfillmentUnitEDIFormat)o, true);
    }

	@Override
    public boolean looseEquals(final Object o){
        if(this==o){
			return true;
		}
		if(o == null || !(o instanceof FulfillmentUnitEDIFormat)){
            return false;
        }
        return attributesEquals((FulfillmentUnitEDIFormat)o, false);
	}

    /**
     * Walks the fields in declaration order and returns false at the first that differs, so units
     * with different descriptions are rejected before their item lists are compared. The two lists
     * go through CompareHelper as whole values like any other field, and the inherited comparison
     * runs only when all thirteen match.
     */
    protected boolean attributesEquals(FulfillmentUnitEDIFormat bo, final boolean strict){


			if(!CompareHelper.strictOrLooseEquals(m_description, bo.m_description, strict)){
				return false;
			}


			if(!CompareHelper.strictOrLooseEquals(m_estimatedArrivalDateTime, bo.m_estimatedArrivalDateTime, strict)){
				return false;
			}


			if(!CompareHelper.strictOrLooseEquals(m_externalIdentifier, bo.m_externalIdentifier, strict)){
				return false;
			}


			if(!CompareHelper.strictOrLooseEquals(m_fulfillmentItems, bo.m_fulfillmentItems, strict)){
				return false;
			}


			if(!CompareHelper.strictOrLooseEquals(m_fulfillmentStatus, bo.m_fulfillmentStatus, strict)){
				return false;
			}


			if(!CompareHelper.strictOrLooseEquals(m_identifier, bo.m_identifier, strict)){
				return false;
			}


			if(!CompareHelper.strictOrLooseEquals(m_packagingType, bo.m_packagingType, strict)){
				return false;
			}


			if(!CompareHelper.strictOrLooseEquals(m_packingSlip, bo.m_packingSlip, strict)){
				return false;
			}


			if(!CompareHelper.strictOrLooseEquals(m_references, bo.m_references, strict)){
				return false;
			}


			if(!CompareHelper.strictOrLooseEquals(m_returnTrackingNumber, bo.m_returnTrackingNumber, strict)){
				return false;
			}


			if(!CompareHelper.strictOrLooseEquals(m_shippingDimensions, bo.m_shippingDimensions, strict)){
				return false;
			}


			if(!CompareHelper.strictOrLooseEquals(m_shippingLabel, bo.m_shippingLabel, strict)){
				return false;
			}


			if(!CompareHelper.strictOrLooseEquals(m_trackingIdentifier, bo.m_trackingIdentifier, strict)){
				return false;
			}

        return super.attributesEquals(bo, strict);
	}





    public void setDescription(String attr_value){
		m_description = attr_value;
	}

    public String getDescription(){
        return m_description;
	}




    public void setEstimatedArrivalDateTime(DateTime attr_value){
		m_estimatedArrivalDateTime = attr_value;
	}

    public DateTime getEstimatedArrivalDateTime(){
        return m_estimatedArrivalDateTime;
	}




    public void setExternalIdentifier(String attr_value){
		m_externalIdentifier = attr_value;
	}

    public String getExternalIdentifier(){
        return m_externalIdentifier;
	}




    /**
     * Returns the stored list itself, so adding or removing items here changes this unit, its
     * equality result and its NFON output.
     */
    public DataList<FulfillmentUnitItemEDIFormat> getFulfillmentItems(){
        return m_fulfillmentItems;
	}




    public void setFulfillmentStatus(Status<FulfillmentStatusType> attr_value){
		m_fulfillmentStatus = attr_value;
	}

    public Status<FulfillmentStatusType> getFulfillmentStatus(){
        return m_fulfillmentStatus;
	}




    public void setIdentifier(String attr_value){
		m_identifier = attr_value;
	}

    public String getIdentifier(){
        return m_identifier;
	}




    public void setPackagingType(PackagingType attr_value){
		m_packagingType = attr_value;
	}

    public PackagingType getPackagingType(){
        return m_packagingType;
	}




    public void setPackingSlip(String attr_value){
		m_packingSlip = attr_value;
	}

    public String getPackingSlip(){
        return m_packingSlip;
	}




    /**
     * As with getFulfillmentItems, this is the only way to change the references, since the field
     * is final and has no setter.
     */
    public DataList<ReferenceEDIFormat> getReferences(){
        return m_references;
	}




    public void setReturnTrackingNumber(String attr_value){
		m_returnTrackingNumber = attr_value;
	}

    public String getReturnTrackingNumber(){
        return m_returnTrackingNumber;
	}




    public void setShippingDimensions(PhysicalDimensions attr_value){
		m_shippingDimensions = attr_value;
	}

    public PhysicalDimensions getShippingDimensions(){
        return m_shippingDimensions;
	}




    public void setShippingLabel(String attr_value){
		m_shippingLabel = attr_value;
	}

    public String getShippingLabel(){
        return m_shippingLabel;
	}




    public void setTrackingIdentifier(String attr_value){
		m_trackingIdentifier = attr_value;
	}

    public String getTrackingIdentifier(){
        return m_trackingIdentifier;
	}




    /**
     * Each scalar field is read once into a local and written only when non-null, so unset values
     * produce no entry.
     */
    protected void serializeToNFON(NFONSerializerAPI serializer)
        throws IOException
    {
		String value_m_description = m_description;
		if(value_m_description != null){
		    serializer.serializeValue(PROPERTY_DESCRIPTION,value_m_description);
		}


		DateTime value_m_estimatedArrivalDateTime = m_estimatedArrivalDateTime;
		if(value_m_estimatedArrivalDateTime != null){
    		serializer.serializeValue(PROPERTY_ESTIMATEDARRIVALDATETIME, value_m_estimatedArrivalDateTime);
    	}


		String value_m_externalIdentifier = m_externalIdentifier;
		if(value_m_externalIdentifier != null){
		    serializer.serializeValue(PROPERTY_EXTERNALIDENTIFIER,value_m_externalIdentifier);
		}


		// Passed to the serializer with no null check, since the constructors always assign this
		// list; even an empty list is handed over under its key, unlike an unset scalar field.
		serializer.serializeValue(PROPERTY_FULFILLMENTITEMS, m_fulfillmentItems);

		Status<FulfillmentStatusType> value_m_fulfillmentStatus = m_fulfillmentStatus;
		if(value_m_fulfillmentStatus != null){
    		serializer.serializeValue(PROPERTY_FULFILLMENTSTATUS, value_m_fulfillmentStatus);
    	}


		String value_m_identifier = m_identifier;
		if(value_m_identifier != null){
		    serializer.serializeValue(PROPERTY_IDENTIFIER,value_m_identifier);
		}


		PackagingType value_m_packagingType = m_packagingType;
		if(value_m_packagingType != null){
    		serializer.serializeValue(PROPERTY_PACKAGINGTYPE, value_m_packagingType);
    	}


		String value_m_packingSlip = m_packingSlip;
		if(value_m_packingSlip != null){
		    serializer.serializeValue(PROPERTY_PACKINGSLIP,value_m_packingSlip);
		}


		// Like the item list, always handed to the serializer, empty or not, at its place between
		// packingSlip and returnTrackingNumber.
		serializer.serializeValue(PROPERTY_REFERENCES, m_references);

		String value_m_returnTrackingNumber = m_returnTrackingNumber;
		if(value_m_returnTrackingNumber != null){
		    serializer.serializeValue(PROPERTY_RETURNTRACKINGNUMBER,value_m_returnTrackingNumber);
		}


		PhysicalDimensions value_m_shippingDimensions = m_shippingDimensions;
		if(value_m_shippingDimensions != null){
    		serializer.serializeValue(PROPERTY_SHIPPINGDIMENSIONS, value_m_shippingDimensions);
    	}


		String value_m_shippingLabel = m_shippingLabel;
		if(value_m_shippingLabel != null){
		    serializer.serializeValue(PROPERTY_SHIPPINGLABEL,value_m_shippingLabel);
		}


		String value_m_trackingIdentifier = m_trackingIdentifier;
		if(value_m_trackingIdentifier != null){
		    serializer.serializeValue(PROPERTY_TRACKINGIDENTIFIER,value_m_trackingIdentifier);
		}


        // Inherited properties are written after every property of this class.
        super.serializeToNFON(serializer);
	}


    /**
     * Initializes attributes to their default assignment.
     */
    private final void _setupPropertyDefaults(){
    }


    /**
     * Write this value out in NFON format.
     */
    @Override
    public void toNFON(final NFONSerializerAPI serializer)
        throws IOException
    {
        // The type tag is a fixed literal written before any property, and serializeToNFON then
        // adds the fields in declaration order.
        serializer.serializeValue("@type", "n4.datainterchangeformat.jobs.FulfillmentUnitEDIFormat");
        this.serializeToNFON(serializer);
    }

}
