/*
 * Tests the register's resource switcher controller without a back end. The setup gives it local
 * storage, a user config that returns a fixed access info for a new organization contact, and
 * mobile mode. The test builds the controller with mostly null arguments, fills its private
 * services, lookup filters and tabs by reflection, and replays tab switches as the switcher view
 * would through show. It then reads the search component and the equipment content's scope filters
 * by reflection, so renaming those private fields in the controller or in Scope breaks the test.
 */
package n4.applications.enforePOS.register.controller;

import static org.junit.Assert.assertEquals;

import com.n4.android.framework.factory.AndroidLocalStorageAccess;
import com.n4.android.framework.factory.N4AndroidRuntimeConfig;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.common.auth.AccessInfo;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.view.N4GlobalConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class N4RegisterOrderSwitcherResourcesControllerTest {

    /**
     * Mobile mode as it was before the test; tearDown restores it because the flag is a static
     * that other tests also see.
     */
    private boolean m_mobileMode;
    private N4RegisterOrderSwitcherResourcesController m_controller;

    /** New objects take their IDs from the local storage and a signed-in organization; mobile mode keeps the title off the register data. */
    @Before
    public void setUp() {
        N4Factory factory = N4Factory.getInstance();
        AndroidLocalStorageAccess storage = new AndroidLocalStorageAccess(RuntimeEnvironment.getApplication());
        factory.setSystemLocalStorageAccess(storage);
        factory.setOrganizationLocalStorageAccess(storage.getOrganizationLocalStorageAccess());
        factory.setLocalStorageAccess(storage.getUserLocalStorageAccess());
        final AccessInfo[] accessInfo = new AccessInfo[1];
        // The override returns whatever the array holds, so the access info can be assigned after
        // the user config is installed.
        factory.setUserConfig(new N4DefaultUserConfig() {
            @Override
            public AccessInfo getCurrentAccessInfo() {
                return accessInfo[0];
            }
        });
        // Only the organization contact reference is given; the other five arguments are null.
        accessInfo[0] = new AccessInfo(null, null, new OrganizationContact().getDOReference(true), null, null, null);
        factory.setRuntimeConfig(new N4AndroidRuntimeConfig(RuntimeEnvironment.getApplication()));
        m_mobileMode = N4GlobalConfig.USE_MOBILE_MODE;
        N4GlobalConfig.USE_MOBILE_MODE = true;
    }

    @After
    public void tearDown() {
        N4GlobalConfig.USE_MOBILE_MODE = m_mobileMode;
    }

    /** After a visit to a service tab, the equipment tab shows its saved term again and searches its own list. */
    @Test
    public void equipmentSearchWorksAgainAfterAServiceTab() throws Exception {
        // Most constructor arguments are null; the fields that the tab logic reads are filled in
        // below.
        m_controller = new N4RegisterOrderSwitcherResourcesController(null, null, true, false, null, null, null, null);
        Service service = new Service();
        service.setName("Massage");
        DataList<Service> services = new DataList<>();
        services.push(service);
        set("m_services", services);
        set("m_generalLookupFilters", new String[2]);
        m_controller.m_deviceServiceLocation = new ServiceLocation();

        // The equipment tab's ID is read from the controller's private constant, so it matches
        // what the controller compares tabs against.
        Field equipmentId = N4RegisterOrderSwitcherResourcesController.class.getDeclaredField("CONTENTTAB_EQUIPMENT");
        equipmentId.setAccessible(true);
        ContentSwitcherTab serviceTab = new ContentSwitcherTab("Massage", null, null, "Massage");
        ContentSwitcherTab equipmentTab = new ContentSwitcherTab((String) equipmentId.get(null), null, null, "Equipment");
        m_controller.contentSwitcher = new ContentSwitcher(serviceTab, equipmentTab);

        // "drill" is searched on the equipment tab, then the test moves to the service tab and
        // back.
        show(equipmentTab);
        search().onSearchTermChanged.onEvent(search(), "drill", UIEventCause.USER_INTERACTION);
        show(serviceTab);
        show(equipmentTab);

        // The term typed before the switch away must be shown again.
        assertEquals("drill", search().getSearchTerm());
        search().onSearchTermChanged.onEvent(search(), "saw", UIEventCause.USER_INTERACTION);
        // A new term must reach the equipment content's own scope as its generalLookup filter.
        assertEquals(Collections.singletonList("saw"), lookupFilterOf(get("m_equipmentContent")));
    }

    /** The general lookup term set on the scope that the given content shows. */
    private Object lookupFilterOf(Object content) throws Exception {
        // Scope's private filter map is keyed by filter name; generalLookup holds the term as a
        // list.
        Field f = Scope.class.getDeclaredField("m_activeFilters");
        f.setAccessible(true);
        return ((Map<?, ?>) f.get(((CollectionContent<?>) content).getCollection())).get("generalLookup");
    }

    /** What the switcher view does on a tab change, with the listener that setup adds. */
    private void show(ContentSwitcherTab tab) throws Exception {
        // The same order as a switch in the view: the notice before the content changes, then the
        // tab's content, then the controller's private switchToTab.
        m_controller.contentSwitcher.impl_onSwitchedToTabBeforeContentChanged(tab, UIEventCause.USER_INTERACTION);
        m_controller.getContent(null, tab);
        Method switchToTab = N4RegisterOrderSwitcherResourcesController.class.getDeclaredMethod("switchToTab", ContentSwitcherTab.class);
        switchToTab.setAccessible(true);
        switchToTab.invoke(m_controller, tab);
    }

    private SearchComponent search() throws Exception {
        // The controller's private search component, on which terms are typed and read.
        return (SearchComponent) get("m_searchComponent");
    }

    private Object get(String name) throws Exception {
        // Reads a private field of the controller by name; NoSuchFieldException is thrown if the
        // name does not exist.
        Field f = N4RegisterOrderSwitcherResourcesController.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(m_controller);
    }

    private void set(String name, Object value) throws Exception {
        // Writes a private field of the controller by name, so the test can give it state without
        // a back end.
        Field f = N4RegisterOrderSwitcherResourcesController.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(m_controller, value);
    }
}
