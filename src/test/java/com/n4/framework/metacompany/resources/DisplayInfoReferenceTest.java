/*
 * Checks that each kind of object's DORef carries a display info named as the object itself. The
 * kinds covered are a resource, an individual contact, a tax, a service location built on a place,
 * and a device. The factory gets its storages and a default user config before any object is
 * created, and each name is set before the reference is taken.
 */
package com.n4.framework.metacompany.resources;

import static org.junit.Assert.assertEquals;

import com.n4.android.framework.factory.AndroidLocalStorageAccess;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.Place;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisplayInfoReferenceTest {

    @Test
    public void referencesCarryTheDisplayInfoOfTheirObjectsNamedAsTheObject() {
        // a new object takes its ID from the local storage and its defaults from the user, as N4Application sets them up
        N4Factory factory = N4Factory.getInstance();
        // One Robolectric-backed storage supplies the system, organization and user levels.
        AndroidLocalStorageAccess storage = new AndroidLocalStorageAccess(RuntimeEnvironment.getApplication());
        factory.setSystemLocalStorageAccess(storage);
        factory.setOrganizationLocalStorageAccess(storage.getOrganizationLocalStorageAccess());
        factory.setLocalStorageAccess(storage.getUserLocalStorageAccess());
        factory.setUserConfig(new N4DefaultUserConfig());
        // The resource and the tax take their names as plain strings, while the contact takes a
        // Name object.
        QuantityBasedResource product = new QuantityBasedResource();
        product.setName("Espresso");
        IndividualContact customer = new IndividualContact();
        customer.setName(new Name("Ada Lovelace"));
        Tax tax = new Tax();
        tax.setName("VAT 19%");
        Place place = new Place();
        place.setName("Main Street shop");
        // The location has no name of its own here; it is built on the place, and its reference is
        // expected to show the place's name.
        ServiceLocation location = new ServiceLocation(place);
        // The device gets its name through the constructor rather than a setter.
        Device2 device = new Device2("Front register");

        // each DORef reads its own display info type: its getDisplayInfo casts to it
        assertEquals("Espresso", product.getDOReference(false).getDisplayInfo().getName());
        // Every reference is taken with the same flag, false, so all five are read the same way.
        assertEquals("Ada Lovelace", customer.getDOReference(false).getDisplayInfo().getName());
        assertEquals("VAT 19%", tax.getDOReference(false).getDisplayInfo().getName());
        assertEquals("Main Street shop", location.getDOReference(false).getDisplayInfo().getName());
        assertEquals("Front register", device.getDOReference(false).getDisplayInfo().getName());
    }
}
