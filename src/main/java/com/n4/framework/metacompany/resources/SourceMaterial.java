/*
 * A persistable, identifiable data object that ties a resource reference to a quantity, with an
 * optional component, a companion reference and a flag for inclusion in the price per unit. Every
 * constructor except the clone one first sets the flag to its platform default of true, then
 * overlays supplied values through checkProperty. The map constructor consumes its keys from the
 * data map, while the clone constructor copies fields and clones only the resource. Setters pass
 * through checkImmutable and checkAndSetChangedValue, equality compares the five fields before the
 * parent's, and the command factories wrap list arguments into queueable commands.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SourceMaterial extends IdentifiableDataObject implements SupportsNFON {

	private static final long serialVersionUID = 20181204122712656L;

	protected static final String PROPERTY_COMPANIONREFERENCE = "companionReference";

   protected static final String PROPERTY_COMPONENT = "component";

   protected static final String PROPERTY_INCLUDEDINPRICEPERUNIT = "includedInPricePerUnit";

   protected static final String PROPERTY_QUANTITY = "quantity";

   protected static final String PROPERTY_RESOURCE = "resource";

	/**
	 * Platform defaults looked up by _getPlatformDefaultAndUpdateState; only
	 * includedInPricePerUnit has one, and it is true.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
	static {
		s_platformDefaultValues.put(PROPERTY_INCLUDEDINPRICEPERUNIT, true);
	}

 
	
	/**
	 * Must run before any supplied value is applied, so that an omitted flag still gets its
	 * default.
	 */
	private final void _setupPropertyDefaults() {
		// define local attributes
		m_includedInPricePerUnit = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_INCLUDEDINPRICEPERUNIT);
		
	}

	public SourceMaterial() {
		super();
		_setupPropertyDefaults();

	}

	/**
	 * create with user defaults
	 *
	 * @param includedInPricePerUnit
	 * @param quantity
	 * @param resource
	 */
   public SourceMaterial(Boolean includedInPricePerUnit, Quantity<?> quantity, AbstractResourceRef resource) {
		// Null arguments leave the property at its default: the flag stays true and the quantity
		// and resource stay null.
		super();
		_setupPropertyDefaults();
	
      if(null != includedInPricePerUnit)
         m_includedInPricePerUnit = checkProperty(PROPERTY_INCLUDEDINPRICEPERUNIT, m_includedInPricePerUnit, includedInPricePerUnit);

   
      if(null != quantity)
         m_quantity = checkProperty(PROPERTY_QUANTITY, m_quantity, quantity);

   
      if(null != resource)
         m_resource = checkProperty(PROPERTY_RESOURCE, m_resource, resource);
   
	}

	/**
	 * create without user defaults
	 *
	 * @param quantity
	 * @param resource
	 */
   public SourceMaterial(Quantity<?> quantity, AbstractResourceRef resource) {
		// This variant never touches the flag, so it always keeps the platform default.
		super();
		_setupPropertyDefaults();

		
      if(null != quantity)
         m_quantity = checkProperty(PROPERTY_QUANTITY, m_quantity, quantity);

   
      if(null != resource)
         m_resource = checkProperty(PROPERTY_RESOURCE, m_resource, resource);
   
	}

	protected SourceMaterial(SourceMaterial other, int cloneMode) {
		super(other, cloneMode);

		// Companion reference, component and quantity are copied by reference, while the resource
		// is cloned with the same cloneMode and registered through checkProperty with no previous
		// value.
		m_companionReference = other.m_companionReference;

		m_component = other.m_component;

		m_includedInPricePerUnit = other.m_includedInPricePerUnit;

		m_quantity = other.m_quantity;

      m_resource = checkProperty(PROPERTY_RESOURCE, null, N4Object.cloneCopy(other.m_resource, cloneMode));

   
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		return new SourceMaterial(this, cloneMode);
	}

	public SourceMaterial(Map<String, Object> data) {
		super(data);
		// An empty map gets only the defaults; otherwise each known key is removed from the map as
		// it is read, and a value of the wrong type fails the cast with a ClassCastException.
		if (data.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		Object obj;

      obj = data.remove(PROPERTY_COMPANIONREFERENCE);
      if(null != obj)
         m_companionReference = checkProperty(PROPERTY_COMPANIONREFERENCE, null, (IDORef<? extends Resource , SourceMaterial>) obj);

        
      obj = data.remove(PROPERTY_COMPONENT);
      if(null != obj)
         m_component = checkProperty(PROPERTY_COMPONENT, null, (IDORef<QuantityBasedResource , Component>) obj);

        
      // Unlike the other properties, a missing or null flag still falls back to the platform
      // default instead of staying null.
      obj = data.remove(PROPERTY_INCLUDEDINPRICEPERUNIT);
      if(null != obj) {
         m_includedInPricePerUnit = checkProperty(PROPERTY_INCLUDEDINPRICEPERUNIT, null, (Boolean) obj);
      }
      else {
         m_includedInPricePerUnit = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_INCLUDEDINPRICEPERUNIT);
      }
        
      obj = data.remove(PROPERTY_QUANTITY);
      if(null != obj)
         m_quantity = checkProperty(PROPERTY_QUANTITY, null, (Quantity<?>) obj);

        
      obj = data.remove(PROPERTY_RESOURCE);
      if(null != obj)
         m_resource = checkProperty(PROPERTY_RESOURCE, null, (AbstractResourceRef) obj);

	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof SourceMaterial))
			return false;
		// Only objects of this type or a subclass can be equal; the comparison itself is delegated
		// to attributesEquals.
		return attributesEquals((SourceMaterial) obj, true);
	}

	// implementation of strictEquals and looseEquals relay on
	// checks implemented in this method
	protected boolean attributesEquals(SourceMaterial other, boolean strict) {
		// Stops at the first differing field, and the inherited attributes are compared last; the
		// strict flag is passed unchanged to every comparison.
		if(!CompareHelper.strictOrLooseEquals(m_companionReference, other.m_companionReference, strict))
			return false;

      if(!CompareHelper.strictOrLooseEquals(m_component, other.m_component, strict))
         return false;

      if(!CompareHelper.strictOrLooseEquals(m_includedInPricePerUnit, other.m_includedInPricePerUnit, strict))
         return false;

      if(!CompareHelper.strictOrLooseEquals(m_quantity, other.m_quantity, strict))
         return false;

      if(!CompareHelper.strictOrLooseEquals(m_resource, other.m_resource, strict))
         return false;

      return super.attributesEquals(other, strict);
	}

	//-- property [companionReference] ----------
	@NFON_READ
	private IDORef<? extends Resource, SourceMaterial> m_companionReference; // [companionReference]

	/**
	 * The field is private, is assigned only in the map and clone constructors, and has no setter.
	 */
	public IDORef<? extends Resource, SourceMaterial> getCompanionReference() {
		return m_companionReference;
	}

	//-- property [component] ----------
	@NFON_READ
	private IDORef<QuantityBasedResource, Component> m_component; // [component]

   public void setComponent(IDORef<QuantityBasedResource, Component> v) {
		// Immutable instances are rejected before any change is attempted, and
		// checkAndSetChangedValue receives the old value, the new value and a lambda that writes
		// the field.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COMPONENT, m_component, v, value -> m_component = value);
		}

	public IDORef<QuantityBasedResource, Component> getComponent() {
		return m_component;
	}

	//-- property [includedInPricePerUnit] ----------
	@NFON_READ
	private Boolean m_includedInPricePerUnit; // [includedInPricePerUnit]

   public void setIncludedInPricePerUnit(Boolean v) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_INCLUDEDINPRICEPERUNIT, m_includedInPricePerUnit, v, (Boolean value) -> m_includedInPricePerUnit = value);
		}

	public Boolean getIncludedInPricePerUnit() {
		return m_includedInPricePerUnit;
	}

	//-- property [quantity] ----------
	@NFON_READ
	private Quantity<?> m_quantity; // [quantity]

   public void setQuantity(Quantity<?> v) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_QUANTITY, m_quantity, v, (Quantity<?> value) -> m_quantity = value);
		}

	public Quantity<?> getQuantity() {
		return m_quantity;
	}

	//-- property [resource] ----------
	@NFON_READ
	private AbstractResourceRef m_resource; // [resource]

   public void setResource(AbstractResourceRef v) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_RESOURCE, m_resource, v, (AbstractResourceRef value) -> m_resource = value);
		}

	public AbstractResourceRef getResource() {
		return m_resource;
	}

	@Override
	protected void observingChanged(boolean observing) {
		// Only the resource takes part in observation among this class's fields; the parent then
		// handles its own.
		checkForObserving(observing, PROPERTY_RESOURCE, m_resource);
		super.observingChanged(observing);
	}   

	@Override
	protected DisplayInfo _createDisplayInfo() {
      // Display info is produced by a named JSON transformation of this object rather than built
      // field by field.
      return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.SourceMaterial##DisplayInfo", this, true, null);
	}
	
	@Override
	public DisplayObject _createDisplayObject() {
      return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.SourceMaterial##DisplayObject", this, true, null);
	}

    /**
     * Each command factory puts its list into the parameter map under its own key, names the
     * command type and operation, and uses PersistenceOperation.OTHER. The same list is also given
     * as the command's apply parameter.
     */
    public BatchableQueueableCommand<Void, Void> getAddFeaturesRequiringValuesForSourceMaterialCommand(final DataList<FeatureRequiringValueWithConstraints> featuresRequiringValues) {
        final Map<String, Object> parameters = new HashMap<String, Object>();

        parameters.put("featuresRequiringValues", featuresRequiringValues);

        final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddFeaturesRequiringValuesForSourceMaterialCommand", PersistenceOperation.OTHER, "addFeaturesRequiringValuesForSourceMaterial", false, parameters);

        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, featuresRequiringValues)});

        return command;
    }
    /**
     * Removal takes a list of strings, while the matching add command takes full objects.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveFeaturesRequiringValuesForSourceMaterialCommand(final DataList<String> featuresRequiringValues) {
        final Map<String, Object> parameters = new HashMap<String, Object>();

        parameters.put("featuresRequiringValues", featuresRequiringValues);

        final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.RemoveFeaturesRequiringValuesForSourceMaterialCommand", PersistenceOperation.OTHER, "removeFeaturesRequiringValuesForSourceMaterial", false, parameters);

        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, featuresRequiringValues)});

        return command;
    }
    public BatchableQueueableCommand<Void, Void> getAddSelectedOptionsForSourceMaterialCommand(final DataList<ResourceRef> selectedOptions) {
        final Map<String, Object> parameters = new HashMap<String, Object>();

        parameters.put("selectedOptions", selectedOptions);

        final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddSelectedOptionsForSourceMaterialCommand", PersistenceOperation.OTHER, "addSelectedOptionsForSourceMaterial", false, parameters);

        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, selectedOptions)});

        return command;
    }
    public BatchableQueueableCommand<Void, Void> getRemoveSelectedOptionsForSourceMaterialCommand(final DataList<String> selectedOptions) {
        final Map<String, Object> parameters = new HashMap<String, Object>();

        parameters.put("selectedOptions", selectedOptions);

        final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.RemoveSelectedOptionsForSourceMaterialCommand", PersistenceOperation.OTHER, "removeSelectedOptionsForSourceMaterial", false, parameters);

        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, selectedOptions)});

        return command;
    }

    @Override
    public IDORef<? extends PersistableDataObject, SourceMaterial> getDOReference(final boolean reduced) {
        // The reference is always built with the SourceMaterialDORef class, which is why the typed
        // variant below can cast.
        return _getDOReference(SourceMaterialDORef.class, reduced);
    }
    
    public SourceMaterialDORef getSourceMaterialDOReference(final boolean reduced) {
        return (SourceMaterialDORef)_getDOReference(SourceMaterialDORef.class, reduced);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
      // Null properties are left out of the output, and the inherited fields are written after
      // this class's fields.
      IDORef<? extends Resource, SourceMaterial> companionReference;
      companionReference = m_companionReference;
      if(null != companionReference)
         serializer.serializeValue(PROPERTY_COMPANIONREFERENCE, companionReference);

		IDORef<QuantityBasedResource, Component> component;
		component = m_component;
		if (null != component)
			serializer.serializeValue(PROPERTY_COMPONENT, component);

		Boolean includedInPricePerUnit;
		includedInPricePerUnit = m_includedInPricePerUnit;
		if (null != includedInPricePerUnit)
			serializer.serializeValue(PROPERTY_INCLUDEDINPRICEPERUNIT, includedInPricePerUnit);

		Quantity<?> quantity;
		quantity = m_quantity;
		if (null != quantity)
			serializer.serializeValue(PROPERTY_QUANTITY, quantity);

      AbstractResourceRef resource;
      resource = m_resource;
      if(null != resource)
         serializer.serializeValue(PROPERTY_RESOURCE, resource);

   
      super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type marker is written before any property, so readers see the type first.
		serializer.serializeValue("@type", "n4.metacompany.resources.SourceMaterial");
		serializeToNFON(serializer);
	}

    @Override
    protected String getTypeShortName() {
        return "resources_sourcematerial";
    }
}
