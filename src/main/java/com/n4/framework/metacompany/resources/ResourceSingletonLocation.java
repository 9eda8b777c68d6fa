/*
 * Describes one entry in the resource record's location list: a reference to a storage location, a
 * reference to the current stock taking, and a stock-taking status. Unlike ResourceSingleton it
 * has setters, and each one checks mutability and then records the change through
 * checkAndSetChangedValue. The property-name constants key the map constructor, the setters,
 * observation and NFON output alike. A missing value stays null in every constructor, and
 * serialization leaves null fields out.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ResourceSingletonLocation
extends IdentifiableDataObject
implements SupportsNFON {
    private static final long serialVersionUID = 201706221755239903L;
    protected static final String PROPERTY_CURRENTSTOCKTAKING = "currentStockTaking";
    @NFON_READ
    private PDORef<StockTaking> m_currentStockTaking;
    protected static final String PROPERTY_LOCATION = "location";
    @NFON_READ
    private PDORef<StorageLocation> m_location;
    protected static final String PROPERTY_STOCKTAKINGSTATUS = "stockTakingStatus";
    @NFON_READ
    private Status<StockTakingStatusType> m_stockTakingStatus;

    public ResourceSingletonLocation() {
    }

    /**
     * A null location is ignored, so all three fields stay null.
     */
    public ResourceSingletonLocation(PDORef<StorageLocation> location) {
        if (location != null) {
            this.m_location = this.checkProperty(PROPERTY_LOCATION, this.m_location, location);
        }
    }

    /**
     * Copy constructor for _createClone. The two references are assigned from source as the same
     * objects, while the status is passed through N4Object.cloneCopy with the given cloneMode and
     * then through checkProperty.
     */
    protected ResourceSingletonLocation(ResourceSingletonLocation source, int cloneMode) {
        super(source, cloneMode);
        this.m_currentStockTaking = source.m_currentStockTaking;
        this.m_location = source.m_location;
        this.m_stockTakingStatus = this.checkProperty(PROPERTY_STOCKTAKINGSTATUS, null, N4Object.cloneCopy(source.m_stockTakingStatus, cloneMode));
    }

    @Override
    protected N4Object _createClone(int cloneMode) {
        return new ResourceSingletonLocation(this, cloneMode);
    }

    /**
     * After super(map), an empty map returns at once with all fields null. Otherwise each key is
     * removed from the caller's map and, if present, cast and stored. A wrong type throws
     * ClassCastException, and a missing key leaves its field null.
     */
    public ResourceSingletonLocation(Map<String, Object> map) {
        super((Map)map);
        if (map.isEmpty()) {
            return;
        }
        Object currentStockTaking = map.remove(PROPERTY_CURRENTSTOCKTAKING);
        if (currentStockTaking != null) {
            this.m_currentStockTaking = this.checkProperty(PROPERTY_CURRENTSTOCKTAKING, null, (PDORef<StockTaking>)((PDORef)currentStockTaking));
        }
        Object location = map.remove(PROPERTY_LOCATION);
        if (location != null) {
            this.m_location = this.checkProperty(PROPERTY_LOCATION, null, (PDORef<StorageLocation>)((PDORef)location));
        }
        Object stockTakingStatus = map.remove(PROPERTY_STOCKTAKINGSTATUS);
        if (stockTakingStatus != null) {
            this.m_stockTakingStatus = this.checkProperty(PROPERTY_STOCKTAKINGSTATUS, null, (Status<StockTakingStatusType>)((Status)stockTakingStatus));
        }
    }

    /**
     * The same instance returns true, null or any other type returns false, and everything else
     * gets a strict attribute comparison.
     */
    @Override
    public boolean strictEquals(Object rhs) {
        if (this == rhs) {
            return true;
        }
        if (rhs == null || !(rhs instanceof ResourceSingletonLocation)) {
            return false;
        }
        return this.attributesEquals((ResourceSingletonLocation)rhs, true);
    }

    /**
     * Stops at the first of the three fields that differs, then defers to the superclass for its
     * own attributes, passing the strict flag through.
     */
    protected boolean attributesEquals(ResourceSingletonLocation other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(this.m_currentStockTaking, other.m_currentStockTaking, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_location, other.m_location, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_stockTakingStatus, other.m_stockTakingStatus, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    /**
     * Each setter calls checkImmutable first, then passes the property name, the old value, the
     * new value and a storing lambda to checkAndSetChangedValue. The field is assigned only inside
     * that lambda, so the value is stored only when that method invokes it.
     */
    public void setCurrentStockTaking(PDORef<StockTaking> currentStockTaking) {
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_CURRENTSTOCKTAKING, this.m_currentStockTaking, currentStockTaking, value -> {
            this.m_currentStockTaking = value;
        });
    }

    public PDORef<StockTaking> getCurrentStockTaking() {
        return this.m_currentStockTaking;
    }

    public void setLocation(PDORef<StorageLocation> location) {
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_LOCATION, this.m_location, location, value -> {
            this.m_location = value;
        });
    }

    public PDORef<StorageLocation> getLocation() {
        return this.m_location;
    }

    public void setStockTakingStatus(Status<StockTakingStatusType> stockTakingStatus) {
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_STOCKTAKINGSTATUS, this.m_stockTakingStatus, stockTakingStatus, value -> {
            this.m_stockTakingStatus = value;
        });
    }

    public Status<StockTakingStatusType> getStockTakingStatus() {
        return this.m_stockTakingStatus;
    }

    /**
     * Only the status is registered for observation; the two references are not.
     */
    @Override
    protected void observingChanged(boolean observing) {
        this.checkForObserving(observing, PROPERTY_STOCKTAKINGSTATUS, this.m_stockTakingStatus);
        super.observingChanged(observing);
    }

    /**
     * Returns an IDORef whose parent type is PersistableDataObject, built as a
     * ResourceSingletonLocationDORef; the typed variant below casts to that class.
     */
    @Override
    public IDORef<? extends PersistableDataObject, ResourceSingletonLocation> getDOReference(boolean reduced) {
        return this._getDOReference(ResourceSingletonLocationDORef.class, reduced);
    }

    public ResourceSingletonLocationDORef getResourceSingletonLocationDOReference(boolean reduced) {
        return (ResourceSingletonLocationDORef)this._getDOReference(ResourceSingletonLocationDORef.class, reduced);
    }

    /**
     * Leaves null fields out, which matches the map constructor leaving absent keys null, and then
     * lets the superclass write its own fields.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        if (this.m_currentStockTaking != null) {
            api.serializeValue(PROPERTY_CURRENTSTOCKTAKING, this.m_currentStockTaking);
        }
        if (this.m_location != null) {
            api.serializeValue(PROPERTY_LOCATION, this.m_location);
        }
        if (this.m_stockTakingStatus != null) {
            api.serializeValue(PROPERTY_STOCKTAKINGSTATUS, this.m_stockTakingStatus);
        }
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        // The type tag is written first, ahead of the properties.
        api.serializeValue("@type", "n4.metacompany.resources.ResourceSingletonLocation");
        this.serializeToNFON(api);
    }

    @Override
    protected String getTypeShortName() {
        return "resources_resourcesingletonlocation";
    }
}
