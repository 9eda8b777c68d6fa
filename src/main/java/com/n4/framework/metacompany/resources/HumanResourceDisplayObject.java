/*
 * Holds the display data of one human resource as a set of optional fields. These fields are
 * filled from a map by the map constructor or one at a time by the setters, and are written out in
 * NFON form by toNFON. toNFON writes a type tag first. It then calls serializeToNFON, which writes
 * each field that is not null and finally hands over to DisplayObject for the inherited fields. A
 * field left null is never written, so null stands for "not set" throughout.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("unused")
public class HumanResourceDisplayObject 
extends
	DisplayObject
{

	private static final long serialVersionUID = 202005041901342143L;
	/**
	 * Every field below is marked NFON_READ and may be null; a null field is treated as unset and
	 * left out of the output by serializeToNFON.
	 */
	@NFON_READ
	private ResourceClassType m_classType;
	@NFON_READ
	private AvailabilityStatus m_status;
	@NFON_READ
	private String m_identifier;
	/**
	 * The wildcard lets a Quantity of any unit type be stored; getQuantityUnit returns it with the
	 * same wildcard type.
	 */
	@NFON_READ
	private Quantity<?> m_quantityUnit;
	@NFON_READ
	private Money m_pricePerUnit;
	@NFON_READ
	private String m_description;
	@NFON_READ
	private String m_categoryName;
	@NFON_READ
	private String m_title;
	@NFON_READ
	private DataList<Reference> m_references;
	@NFON_READ
	private String m_organizationName;
	@NFON_READ
	private String m_jobTitle;
	@NFON_READ
	private PDORef<Document> m_identityImage;
	@NFON_READ
	private Long m_previewHint;
	@NFON_READ
	private Long m_variantsCount;
	@NFON_READ
	private String m_availableOptions;
	@NFON_READ
	private String m_optionFor;
	@NFON_READ
	private String m_features;
	@NFON_READ
	private String m_optionalFeatures;
	@NFON_READ
	private HumanResourceClassificationType m_classification;
	/**
	 * Leaves every field of this class null.
	 */
	public HumanResourceDisplayObject ()
	{
		//nop
	}
	/**
	 * The map must be mutable, because every key this class knows is removed from it. On return,
	 * the caller's map holds only the keys this class did not use. A value of the wrong type fails
	 * its cast with a ClassCastException.
	 */
	public HumanResourceDisplayObject (Map<String, Object> fieldValues)
	{
		// The superclass gets the map before any key is removed here, so it sees every entry,
		// including the ones this class takes.
		super(fieldValues);
		// An empty map has nothing to take, so all fields stay null.
		if (fieldValues.isEmpty ())
		{
			return;
		}
		// Each step below uses remove to read a key and delete it in one call; a missing key and a
		// null value both leave the field null.
		Object temp = null;
		temp = fieldValues.remove("classType");
		if(temp != null) {
			this.m_classType = (ResourceClassType)temp;
		}
		
		temp = fieldValues.remove("status");
		if(temp != null) {
			this.m_status = (AvailabilityStatus)temp;
		}
		
		temp = fieldValues.remove("identifier");
		if(temp != null) {
			this.m_identifier = (String)temp;
		}
		
		temp = fieldValues.remove("quantityUnit");
		if(temp != null) {
			this.m_quantityUnit = (Quantity<?>)temp;
		}
		
		temp = fieldValues.remove("pricePerUnit");
		if(temp != null) {
			this.m_pricePerUnit = (Money)temp;
		}
		
		temp = fieldValues.remove("description");
		if(temp != null) {
			this.m_description = (String)temp;
		}
		
		temp = fieldValues.remove("categoryName");
		if(temp != null) {
			this.m_categoryName = (String)temp;
		}
		
		temp = fieldValues.remove("title");
		if(temp != null) {
			this.m_title = (String)temp;
		}
		
		temp = fieldValues.remove("references");
		if(temp != null) {
			// Only DataList is checked at run time, not the Reference element type, so a list
			// holding other elements passes here and fails later when an element is read.
			this.m_references = (DataList<Reference>)temp;
		}
		
		temp = fieldValues.remove("organizationName");
		if(temp != null) {
			this.m_organizationName = (String)temp;
		}
		
		temp = fieldValues.remove("jobTitle");
		if(temp != null) {
			this.m_jobTitle = (String)temp;
		}
		
		temp = fieldValues.remove("identityImage");
		if(temp != null) {
			// As with references, only PDORef is checked at run time, not its Document type
			// argument.
			this.m_identityImage = (PDORef<Document>)temp;
		}
		
		temp = fieldValues.remove("previewHint");
		if(temp != null) {
			// The cast needs an actual Long object: an Integer value such as 5 throws a
			// ClassCastException here instead of widening to 5L.
			this.m_previewHint = (Long)temp;
		}
		
		temp = fieldValues.remove("variantsCount");
		if(temp != null) {
			// Same rule as previewHint: the value must be a Long object, not an Integer.
			this.m_variantsCount = (Long)temp;
		}
		
		temp = fieldValues.remove("availableOptions");
		if(temp != null) {
			this.m_availableOptions = (String)temp;
		}
		
		temp = fieldValues.remove("optionFor");
		if(temp != null) {
			this.m_optionFor = (String)temp;
		}
		
		temp = fieldValues.remove("features");
		if(temp != null) {
			this.m_features = (String)temp;
		}
		
		temp = fieldValues.remove("optionalFeatures");
		if(temp != null) {
			this.m_optionalFeatures = (String)temp;
		}
		
		temp = fieldValues.remove("classification");
		if(temp != null) {
			this.m_classification = (HumanResourceClassificationType)temp;
		}
		
	}

	public void setClassType(ResourceClassType classType)
	{
		this.m_classType = classType;
	}
	
	public ResourceClassType getClassType()
	{
		return this.m_classType;
	}
	

	public void setStatus(AvailabilityStatus status)
	{
		this.m_status = status;
	}
	
	public AvailabilityStatus getStatus()
	{
		return this.m_status;
	}
	

	public void setIdentifier(String identifier)
	{
		this.m_identifier = identifier;
	}
	
	public String getIdentifier()
	{
		return this.m_identifier;
	}
	

	public void setQuantityUnit(Quantity<?> quantityUnit)
	{
		this.m_quantityUnit = quantityUnit;
	}
	
	public Quantity<?> getQuantityUnit()
	{
		return (Quantity<?>)this.m_quantityUnit;
	}
	

	public void setPricePerUnit(Money pricePerUnit)
	{
		this.m_pricePerUnit = pricePerUnit;
	}
	
	public Money getPricePerUnit()
	{
		return this.m_pricePerUnit;
	}
	

	public void setDescription(String description)
	{
		this.m_description = description;
	}
	
	public String getDescription()
	{
		return this.m_description;
	}
	

	public void setCategoryName(String categoryName)
	{
		this.m_categoryName = categoryName;
	}
	
	public String getCategoryName()
	{
		return this.m_categoryName;
	}
	

	public void setTitle(String title)
	{
		this.m_title = title;
	}
	
	public String getTitle()
	{
		return this.m_title;
	}
	

	/**
	 * Stores the given list itself, so later changes made to that list by the caller show through
	 * getReferences and in serialized output.
	 */
	public void setReferences(DataList<Reference> references)
	{
		this.m_references = references;
	}
	
	public DataList<Reference> getReferences()
	{
		return this.m_references;
	}
	

	public void setOrganizationName(String organizationName)
	{
		this.m_organizationName = organizationName;
	}
	
	public String getOrganizationName()
	{
		return this.m_organizationName;
	}
	

	public void setJobTitle(String jobTitle)
	{
		this.m_jobTitle = jobTitle;
	}
	
	public String getJobTitle()
	{
		return this.m_jobTitle;
	}
	

	public void setIdentityImage(PDORef<Document> identityImage)
	{
		this.m_identityImage = identityImage;
	}
	
	/**
	 * Returns the stored reference as set, and null if no image was given.
	 */
	public PDORef<Document> getIdentityImage()
	{
		return this.m_identityImage;
	}
	

	public void setPreviewHint(Long previewHint)
	{
		this.m_previewHint = previewHint;
	}
	
	public Long getPreviewHint()
	{
		return this.m_previewHint;
	}
	

	public void setVariantsCount(Long variantsCount)
	{
		this.m_variantsCount = variantsCount;
	}
	
	public Long getVariantsCount()
	{
		return this.m_variantsCount;
	}
	

	public void setAvailableOptions(String availableOptions)
	{
		this.m_availableOptions = availableOptions;
	}
	
	public String getAvailableOptions()
	{
		return this.m_availableOptions;
	}
	

	public void setOptionFor(String optionFor)
	{
		this.m_optionFor = optionFor;
	}
	
	public String getOptionFor()
	{
		return this.m_optionFor;
	}
	

	public void setFeatures(String features)
	{
		this.m_features = features;
	}
	
	public String getFeatures()
	{
		return this.m_features;
	}
	

	public void setOptionalFeatures(String optionalFeatures)
	{
		this.m_optionalFeatures = optionalFeatures;
	}
	
	public String getOptionalFeatures()
	{
		return this.m_optionalFeatures;
	}
	

	public void setClassification(HumanResourceClassificationType classification)
	{
		this.m_classification = classification;
	}
	
	public HumanResourceClassificationType getClassification()
	{
		return this.m_classification;
	}
	
	//-------------------------------------------------------
	
	@Override
	protected void serializeToNFON (final SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		// Every block below writes its field only when it is non-null, under the same key the map
		// constructor reads. For example, an object with only title set produces a single title
		// entry from this class.
		if(this.m_classType != null) {
			serializer.serializeValue("classType", this.m_classType);
		}

		if(this.m_status != null) {
			serializer.serializeValue("status", this.m_status);
		}

		if(this.m_identifier != null) {
			serializer.serializeValue("identifier", this.m_identifier);
		}

		if(this.m_quantityUnit != null) {
			serializer.serializeValue("quantityUnit", this.m_quantityUnit);
		}

		if(this.m_pricePerUnit != null) {
			serializer.serializeValue("pricePerUnit", this.m_pricePerUnit);
		}

		if(this.m_description != null) {
			serializer.serializeValue("description", this.m_description);
		}

		if(this.m_categoryName != null) {
			serializer.serializeValue("categoryName", this.m_categoryName);
		}

		if(this.m_title != null) {
			serializer.serializeValue("title", this.m_title);
		}

		// Hands the whole list to the serializer in one call; how its elements are written is left
		// to the serializer.
		if(this.m_references != null) {
			serializer.serializeValue("references", this.m_references);
		}

		if(this.m_organizationName != null) {
			serializer.serializeValue("organizationName", this.m_organizationName);
		}

		if(this.m_jobTitle != null) {
			serializer.serializeValue("jobTitle", this.m_jobTitle);
		}

		if(this.m_identityImage != null) {
			serializer.serializeValue("identityImage", this.m_identityImage);
		}

		if(this.m_previewHint != null) {
			serializer.serializeValue("previewHint", this.m_previewHint);
		}

		if(this.m_variantsCount != null) {
			serializer.serializeValue("variantsCount", this.m_variantsCount);
		}

		if(this.m_availableOptions != null) {
			serializer.serializeValue("availableOptions", this.m_availableOptions);
		}

		if(this.m_optionFor != null) {
			serializer.serializeValue("optionFor", this.m_optionFor);
		}

		if(this.m_features != null) {
			serializer.serializeValue("features", this.m_features);
		}

		if(this.m_optionalFeatures != null) {
			serializer.serializeValue("optionalFeatures", this.m_optionalFeatures);
		}

		// Classification is written last among this class's fields, matching the order in which
		// the map constructor reads them.
		if(this.m_classification != null) {
			serializer.serializeValue("classification", this.m_classification);
		}

		// The superclass is called after all fields of this class, so its fields follow them in
		// the output.
		super.serializeToNFON(serializer);
	}

	/**
	 * Entry point for NFON output. The type tag has to be written before serializeToNFON so that
	 * it precedes every field.
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// Fixed type name written on every call, whatever the field values are.
		serializer.serializeValue("@type", "n4.metacompany.resources.HumanResourceDisplayObject");
		this.serializeToNFON(serializer);
	}


}
