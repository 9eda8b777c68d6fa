package com.n4.android.app.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;
import com.n4.framework.view.fields.input.N4MultiSelectionInputFieldView;
import com.n4.framework.view.fields.input.N4SalesPriceInputFieldView;
import com.n4.framework.view.fields.input.N4TextInputFieldView;
import com.n4.framework.view.selections.N4ListItemContainerView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.templatebasedlists.N4SelectionOptionsListView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;
import com.n4.framework.view.widget.N4IconActionsMenuAnchorView;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.topbar.N4LeftActionAreaView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * The sales items list from the start, as another program asks for it through the program's intent
 * (workflow_sales_salesItems) on an onboarded device with one item (Cheesecake) and a second sales channel (Kiosk): after
 * the licence and the sign-in the items list opens with its search field and the item's row; the top bar's add action
 * offers an item, which asks for the kind of item first; a stock item opens the create flow on its name step. Without a
 * name, Create is refused with the program's message; back on the name step the typed name, a price and the Kiosk picked
 * beside the register's channel, the purchasing and related items steps and Create store the item, and the list shows
 * both rows by name, the new one sold on both channels; the listed Cheesecake opens in its details, where a new price is
 * kept and then shows in its row; a search finds the new item alone, with its price.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SalesItemsFromStartTest {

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
    public void theSalesItemsListOpensAndANewItemAsksForItsKind() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> {
            CashPaymentFromStartTest.item(channel, "Cheesecake", 4);
            // a second sales channel, as the sales channels' add makes it: the price step then offers the channels
            InternalSalesChannel kiosk = new InternalSalesChannel();
            kiosk.setName("Kiosk");
            N4DefaultUserConfigSignInTest.succeeded(CommandExecutor.executeCommand(kiosk.getCreateCommand()));
        }, "workflow_sales_salesItems");

        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.items.tab")));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.search.cta")));
        assertTrue(templateShows(root(activity), "Cheesecake"));
        RegisterFromStartTest.save(activity, "target/salesitems-list.png");

        // the top bar's add action offers an item or an item with variants; an item asks for its kind first
        newStockItem(activity);
        // an item without a name is refused at Create, after its steps, with the program's message
        for (int step = 0; step < 3; step++)
            tap(activity, I18N.translate("n4.ui.generic.guidedflow.next.label"));
        tap(activity, I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.flowController.action.complete.label"));
        RegisterFromStartTest.save(activity, "target/salesitems-create-noname.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.sales.constraints.resourceRequiresName")));
        tap(activity, I18N.translate("n4.ui.generic.asyncui.button.abort.label"));
        for (int step = 0; step < 3; step++)
            tap(activity, I18N.translate("n4.ui.generic.guidedflow.prev.label"));
        // back on the name step the name is typed, and the item is created
        createEspresso(activity);

        // the listed Cheesecake opens in its details; a new price is kept, and the list's row (its copy of the item) shows it
        tap(activity, row(root(activity), "Cheesecake"));
        RegisterFromStartTest.save(activity, "target/salesitems-details.png");
        tap(activity, findOf(root(activity), N4SalesPriceInputFieldView.class));
        type(activity, "450\n");
        idle(3);
        RegisterFromStartTest.save(activity, "target/salesitems-edit-price.png");
        tap(activity, findOf(findOf(root(activity), N4LeftActionAreaView.class), N4IconBoxView.class));
        idle(3);
        RegisterFromStartTest.save(activity, "target/salesitems-edited.png");
        assertTrue(templateShows(row(root(activity), "Cheesecake"), "4.50"));

        // a search in the list finds the new item alone
        tap(activity, I18N.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.search.cta"));
        type(activity, "esp\n");
        idle(3);
        RegisterFromStartTest.save(activity, "target/salesitems-search.png");
        assertTrue(templateShows(root(activity), "Espresso"));
        assertFalse(templateShows(root(activity), "Cheesecake"));
        // the search row shows the item's price for its unit
        assertTrue(templateShows(row(root(activity), "Espresso"), "2.50"));
    }

    /** The list's row that shows the text. */
    private static View row(View view, String text) throws Exception {
        return row(view, N4ListCollectionItemView.class, text);
    }

    private static View row(View view, Class<?> type, String text) throws Exception {
        if (type.isInstance(view) && templateShows(view, text))
            return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null)
                return found;
        }
        return null;
    }

    private static void newStockItem(N4MainActivityNative activity) throws Exception {
        tap(activity, findOf(root(activity), N4IconActionsMenuAnchorView.class));
        View row = find(root(activity), I18N.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.action.item.option"));
        while (!(row instanceof N4LabelBasedListItemView))
            row = (View) row.getParent();
        tap(activity, findOf(row, N4IconBoxView.class));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.title")));
        RegisterFromStartTest.save(activity, "target/salesitems-create-kind.png");
        // the first kind, a stock item, opens the create flow on its name step
        tap(activity, ((ViewGroup) findOf(root(activity), N4ListItemContainerView.class)).getChildAt(0));
        assertNotNull(find(root(activity), I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.createNameField.label")));
    }

    private static void createEspresso(N4MainActivityNative activity) throws Exception {
        tap(activity, firstOf(root(activity), N4TextInputFieldView.class));
        type(activity, "Espresso");
        assertNotNull(find(root(activity), "Espresso"));
        RegisterFromStartTest.save(activity, "target/salesitems-create-name.png");
        // the next step asks for the price per unit, the item sold per piece
        tap(activity, I18N.translate("n4.ui.generic.guidedflow.next.label"));
        assertNotNull(find(root(activity), I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.salesPricePerUnitInputField.label")));
        // the sales channels: the register's Shop, and the Kiosk picked in the field's list (a tap outside the field closes it)
        View channels = findOf(root(activity), N4MultiSelectionInputFieldView.class);
        tap(activity, channels);
        tap(activity, row(findOf(root(activity), N4SelectionOptionsListView.class), N4TemplateBasedListItemView.class, "Kiosk"));
        RegisterFromStartTest.save(activity, "target/salesitems-create-channels.png");
        tap(activity, I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.salesUnitInputField.label"));
        assertNotNull(find(channels, "Shop"));
        assertNotNull(find(channels, "Kiosk"));
        // a price, taxed at the country's standard rate
        tap(activity, findOf(root(activity), N4SalesPriceInputFieldView.class));
        type(activity, "250");
        RegisterFromStartTest.save(activity, "target/salesitems-create-price.png");
        // the purchasing and related items steps, then Create: the back end stores the item and the list gets its row
        tap(activity, I18N.translate("n4.ui.generic.guidedflow.next.label"));
        assertNotNull(find(root(activity), I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.purchasePriceInputField.label")));
        RegisterFromStartTest.save(activity, "target/salesitems-create-purchasing.png");
        tap(activity, I18N.translate("n4.ui.generic.guidedflow.next.label"));
        RegisterFromStartTest.save(activity, "target/salesitems-create-related.png");
        // the related items step offers its add action by its text, not by its key
        String addRelated = I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.optionalResourcesCollectionUI.displayMode.inlineAddAction.label");
        assertTrue(addRelated, !addRelated.startsWith("n4.") && find(root(activity), addRelated) != null);
        tap(activity, I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.flowController.action.complete.label"));
        RegisterFromStartTest.save(activity, "target/salesitems-created.png");
        assertNull(find(root(activity), I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.flowController.action.complete.label")));
        assertNull(find(root(activity), I18N.translate("n4.ui.generic.collections.liststateindicator.empty.text")));
        assertTrue(templateShows(root(activity), "Espresso"));
        assertTrue(templateShows(root(activity), "Cheesecake"));
        assertTrue(templateShows(row(root(activity), "Espresso"), "Shop, Kiosk"));
    }

    /** The first view of the type in the order of the tree (the name field comes first in its step). */
    static View firstOf(View view, Class<?> type) {
        if (type.isInstance(view))
            return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
