/*
 * A typed reference to a CountryRegion, returned by CountryRegion's reference getters and cloned
 * through the protected copy constructor.
 */
package com.n4.framework.metacompany.regions;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class CountryRegionDORef extends PDORef<CountryRegion> {

    private static final long serialVersionUID = 20190305123122666L;

    public CountryRegionDORef() {
    }

    public CountryRegionDORef(CountryRegion delegate, DisplayInfo displayInfo, N4URI altKey) {
        super(delegate, displayInfo, altKey);
    }

    protected CountryRegionDORef(CountryRegionDORef originalCountryRegionDORef, int mode) {
        super(originalCountryRegionDORef, mode);
    }

    /**
     * Narrows the stored display info by cast, so it throws ClassCastException if the reference
     * holds any other DisplayInfo subtype.
     */
    @Override
    public CountryRegionDisplayInfo getDisplayInfo() {
        return (CountryRegionDisplayInfo) super.getDisplayInfo();
    }

    /**
     * Clones keep the concrete reference type by calling the copy constructor with the given mode.
     */
    @Override
    protected DORef<CountryRegion> _createClone(int mode) {
        return new CountryRegionDORef(this, mode);
    }

}
