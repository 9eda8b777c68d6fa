package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.idle;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.dashboard.N4DashboardWidgetView;
import com.n4.framework.view.template.content.N4TemplateContentView;

import n4.applications.enforePOS.register.controller.resource.N4QuantityBasedResourceDetailsActions;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * The home dashboard from the start: after two items are sold (Espresso 2.00 and Cheesecake 4.00, paid in cash), the
 * program's home screen action is opened, and the Sales module's total revenue widget asks its query
 * (graphql/dashboard/total_revenue) of the back end, which sums the stored orders; the widget shows that sum on the
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class HomeDashboardFromStartTest {

    private Backend m_backend;

    @Before
    public void startBackend() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
    }

    @After
    public void stopBackend() {
        m_backend.stop();
    }

    @Test
    public void theTotalRevenueWidgetShowsTheSoldItems() throws Exception {
        List<QuantityBasedResource> items = new ArrayList<>();
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend,
                CashPaymentFromStartTest.cashDrawerAndItems(items).andThen(channel -> CustomersFromStartTest.createCustomer("Anna Berg", "0407654")));
        CashPaymentFromStartTest.payInCash(activity, items);
        // the application's home screen action, in the window's layer
        Application application = N4ApplicationTask.impl_get_mainTask().impl_getApplication();
        application.impl_getActionForIdentifier(application.impl_getCustomHomescreenAction(), null).invokeInSameLayer();
        idle(8);
        save(activity, "target/dashboard-1-widgets.png");
        // the total revenue widget, found by its title on the screen, shows the day's 6.00
        View title = SignInTest.find(SignInTest.root(activity), I18N.translate("n4.applications.enforePOS.dashboard.widgets.totalRevenue.title"));
        assertNotNull(title);
        View widget = title;
        while (!(widget instanceof N4DashboardWidgetView)) {
            widget = (View) widget.getParent();
        }
        assertNotNull(SignInTest.find(widget, FormatHelper.formatMoney(Money.euros(6))));
        // the dashboard's search: a term finds the stored sales items and the customer, listed in its popover
        SignInTest.tap(activity, I18N.translate("n4.applications.enforePOS.dashboard.controller.search.cta"));
        SignInTest.type(activity, "e");
        idle(5);
        save(activity, "target/dashboard-2-search.png");
        assertNotNull(shows(SignInTest.root(activity), "Cheesecake"));
        assertNotNull(shows(SignInTest.root(activity), "Anna Berg"));
        assertNotNull(shows(SignInTest.root(activity), "Espresso"));
        // each row's lines have their texts (an item's third line read "null" without them)
        assertNull(shows(SignInTest.root(activity), "null"));
        // the results stand under their groups' headers
        assertNotNull(SignInTest.find(SignInTest.root(activity), I18N.translate("n4.applications.enforePOS.dashboard.controller.search.group.salesItems")));
        assertNotNull(SignInTest.find(SignInTest.root(activity), I18N.translate("n4.applications.enforePOS.dashboard.controller.search.group.customer")));
        // tapping the sales item's result opens its details (the item's details action, on top), which show its price
        SignInTest.tap(activity, shows(SignInTest.root(activity), "Cheesecake"));
        idle(5);
        save(activity, "target/dashboard-3-item.png");
        assertTrue(N4ApplicationTask.impl_get_mainTask().impl_getTopAction() instanceof N4QuantityBasedResourceDetailsActions);
        assertNotNull(shows(SignInTest.root(activity), FormatHelper.formatMoney(Money.euros(4))));
    }

    /** The template view that shows the text (a search result's row), or null. */
    private static View shows(View view, String text) throws Exception {
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shows(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return view instanceof N4TemplateContentView && CustomersFromStartTest.templateShows(view, text) ? view : null;
    }
}
