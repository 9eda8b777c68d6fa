/*
 * Tests how reference URIs map to classes. An order's entry reference, written as a URI, is parsed
 * back into a ReferenceDORef that finds the same entry in the order. N4URI accepts an entry type
 * only under the object type it belongs to, and it rejects unknown short names. Storage and a
 * default user config are installed before each test so that new objects can be built.
 */
package com.n4.framework.model.common.uri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.n4.android.framework.factory.AndroidLocalStorageAccess;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.jobs.FulfillmentUnit;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceDORef;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The short names of a reference URI lead through ReferenceMappings to the classes, and an entry
 * reference is found again in its loaded object by the selectors mapped for it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferenceMappingsTest {

    @Before
    public void setUpStorageAndUserConfig() {
        N4Factory factory = N4Factory.getInstance();
        AndroidLocalStorageAccess storage = new AndroidLocalStorageAccess(RuntimeEnvironment.getApplication());
        factory.setSystemLocalStorageAccess(storage);
        factory.setOrganizationLocalStorageAccess(storage.getOrganizationLocalStorageAccess());
        factory.setLocalStorageAccess(storage.getUserLocalStorageAccess());
        factory.setUserConfig(new N4DefaultUserConfig());
    }

    @Test
    public void entryReferenceOfAnOrderIsResolvedInTheLoadedOrder() {
        Order order = new Order();
        Reference entry = new Reference();
        // The entry is pushed into the order's references, so the URI built next places it under
        // the order.
        order.getReferences().push(entry);
        String uri = entry.getDOReference(true).getRef();
        // Layout: the organization, the order's short name and ID, then '#' with the entry's short
        // name and ID.
        assertEquals("n4://organization:BLAST_CORP/jobs_order/" + order.getID() + "#reference:" + entry.getID(), uri);

        // fromURI chooses the reference class from the short name after '#'.
        IDORef<?, ?> read = IDORef.fromURI(uri);

        assertTrue(read instanceof ReferenceDORef);
        // resolveReference finds the entry in the given order and returns the very instance that
        // was pushed.
        assertSame(entry, read.resolveReference(order));
    }

    @Test
    public void entryTypeMustBelongToTheObjectItStandsIn() {
        N4URI unit = new N4URI("n4://organization:org1/jobs_order/o1#jobs_fulfillmentunit:f1");
        // The part before '#' gives the object class and the part after it gives the entry class.
        assertSame(Order.class, unit.getPdoClass());
        assertSame(FulfillmentUnit.class, unit.getIdoClass());

        // A fulfillment unit under a line item and an unknown short name are both rejected by the
        // constructor with IllegalArgumentException.
        String[] rejected = { "n4://organization:org1/jobs_lineitem/l1#jobs_fulfillmentunit:f1", "n4://organization:org1/jobs_nosuchtype/o1" };
        for (String refuri : rejected) {
            try {
                new N4URI(refuri);
                fail("accepted " + refuri);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
