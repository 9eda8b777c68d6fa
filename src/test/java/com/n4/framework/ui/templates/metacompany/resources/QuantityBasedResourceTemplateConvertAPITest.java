/*
 * Sets up local storage and user config on the factory, then builds a quantity-based resource
 * whose inventory KPI is fixed. After naming it and setting its unit to one piece, the test
 * converts it for the "ResourceOptions" template. It checks that the secondary label and value
 * show the units sold, with the unit symbol.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import static org.junit.Assert.assertEquals;

import com.n4.android.framework.factory.AndroidLocalStorageAccess;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.resources.InventoryKPI;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.ui.templates.resources.ResourceOptionTemplateValue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies the Android application that AndroidLocalStorageAccess is built on.
 */
@RunWith(RobolectricTestRunner.class)
public class QuantityBasedResourceTemplateConvertAPITest {

    @Test
    public void resourceOptionsShowTheUnitsSoldWithTheUnitSymbol() {
        // a new object takes its ID from the local storage and its defaults from the user, as N4Application sets them up
        N4Factory factory = N4Factory.getInstance();
        AndroidLocalStorageAccess storage = new AndroidLocalStorageAccess(RuntimeEnvironment.getApplication());
        factory.setSystemLocalStorageAccess(storage);
        factory.setOrganizationLocalStorageAccess(storage.getOrganizationLocalStorageAccess());
        factory.setLocalStorageAccess(storage.getUserLocalStorageAccess());
        factory.setUserConfig(new N4DefaultUserConfig());
        // The KPI is built from a map, and only "confirmedSales" is given, as the long 12.
        Map<String, Object> kpiValues = new HashMap<>();
        kpiValues.put("confirmedSales", 12L);
        final InventoryKPI kpi = new InventoryKPI(kpiValues);
        // The anonymous subclass makes getInventoryKPI return the fixed kpi, whatever else the
        // object holds.
        QuantityBasedResource option = new QuantityBasedResource() {
            @Override
            public InventoryKPI getInventoryKPI() {
                return kpi;
            }
        };
        option.setName("Extra shot");
        // A unit of one piece supplies the "pcs" symbol shown in the value.
        option.setUnit(new Quantity<UnitOfQuantity>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1)));

        ResourceOptionTemplateValue value = (ResourceOptionTemplateValue) new QuantityBasedResourceTemplateConvertAPI()
                .convertInstanceForTemplate("ResourceOptions", option).templateValue;

        assertEquals("Sold", value.getSecondaryValueLabel());
        // The 12 confirmed sales are followed by a space and the symbol of PIECES.
        assertEquals("12 pcs", value.getSecondaryValue());
    }
}
