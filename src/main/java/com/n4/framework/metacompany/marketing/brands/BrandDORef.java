package com.n4.framework.metacompany.marketing.brands;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Reference to a Brand data object.
 */
public class BrandDORef extends PDORef<Brand> {

    private static final long serialVersionUID = 20200707175527217L;

    public BrandDORef(){
    }

    /**
     * The brand DO ref constructor
     *
     * @param proxied the data object the DORef refers to
     * @param displayInfo the DisplayInfo of the data object the DORef refers to
     * @param pdoURI the PDO URI
     */
    public BrandDORef( Brand proxied, DisplayInfo displayInfo, N4URI pdoURI) {
        super( proxied, displayInfo, pdoURI);
    }

    protected BrandDORef( BrandDORef toClone, int clonedID){
        super(toClone, clonedID);
    }

    /**
     * The cast throws ClassCastException unless the display info given at construction is a
     * BrandDisplayInfo. The constructor accepts any DisplayInfo.
     */
    @Override
    public BrandDisplayInfo getDisplayInfo() {
        return (BrandDisplayInfo)super.getDisplayInfo();
    }

    @Override
    protected DORef<Brand> _createClone(int clonedID) {
        return new BrandDORef(this, clonedID);
    }

}
