package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.RegisterOrderFromStartTest.shown;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;
import com.n4.framework.view.fields.input.N4ElementInputFieldView;
import com.n4.framework.view.fields.input.N4TextInputFieldView;
import com.n4.framework.view.headercontainers.N4ViewHeaderView;
import com.n4.framework.view.topbar.N4RightActionAreaView;
import com.n4.framework.view.topbar.N4SidebarItemView;
import com.n4.framework.view.widget.N4IconBoxView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * The sales categories from the start on an onboarded device, through the Sales module's menu: the register's menu
 * button (its day not open yet) opens the window's sidebar with the module's screens, and Categories opens the explorer,
 * whose first column says there are no categories and offers a new one; its editor asks for the name and offers the icon
 * picker's groups, and once it is confirmed the back end stores the category and the column lists it. Items added to it
 * and removed are counted in its header, its row and its row's copy, and its stored copy keeps the count and the icon. The
 * categories' menu button opens the menu again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SalesCategoriesFromStartTest {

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
    public void aNewCategoryIsListed() throws Exception {
        // two items of the catalogue (the sales items' job), which the category then holds
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> {
            CashPaymentFromStartTest.item(channel, "Lemon Tart", 4);
            CashPaymentFromStartTest.item(channel, "Rooibos Tea", 3);
        });
        tap(activity, findOf(root(activity), N4SidebarItemView.class));
        RegisterFromStartTest.save(activity, "target/categories-menu.png");
        tap(activity, I18N.translate("n4.applications.enforePOS.actions.sales.categories"));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.displayMode.emptyText")));
        RegisterFromStartTest.save(activity, "target/categories-list.png");

        tap(activity, I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.displayMode.inlineAddAction.browse.noParent"));
        tap(activity, findOf(root(activity), N4TextInputFieldView.class));
        type(activity, "Drinks\n");
        idle(2);
        // the name confirmed, the Icon field's picker (iconpickercfgs/default.json) shows its groups: a group, then its icon
        tap(activity, I18N.translate("n4.ui.generic.iconPicker.foodAndDrink.sweets"));
        tap(activity, "Cupcakes");
        RegisterFromStartTest.save(activity, "target/categories-new.png");
        assertNotNull(find(findOf(root(activity), N4ElementInputFieldView.class), "Cupcakes"));
        tap(activity, findOf(findOf(root(activity), N4RightActionAreaView.class), N4IconBoxView.class));
        idle(3);
        RegisterFromStartTest.save(activity, "target/categories-created.png");
        assertTrue(templateShows(root(activity), "Drinks"));
        assertFalse(templateShows(root(activity), I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.displayMode.emptyText")));
        // its items: two added, then one removed from its row's menu (its action triggered as that menu does); the
        // category's header, its row and its row's copy count them, and the back end's copy keeps the count and the icon
        N4ListCollectionItemView<?> categoryRow = (N4ListCollectionItemView<?>) findOf(root(activity), N4ListCollectionItemView.class);
        Category category = (Category) categoryRow.getItem();
        tap(activity, categoryRow);
        for (String item : new String[] { "Lemon Tart", "Rooibos Tea" }) {
            tap(activity, I18N.translateWithParams("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.contentAreaVC.displayMode.inlineAddAction", I18N.asParameterMap("name", "Drinks")));
            tap(activity, shown(root(activity), item));
        }
        assertNotNull(shown(findOf(root(activity), N4ViewHeaderView.class), "2 items"));
        assertEquals(Long.valueOf(2), category.getTotalCount());
        View row = shown(root(activity), "Lemon Tart");
        while (!(row instanceof N4ListCollectionItemView)) row = (View) row.getParent();
        for (ActionItem action : ((N4ListCollectionItemView<?>) row).getContextMenu()) action.onTriggered.onEvent(action);
        idle(3);
        RegisterFromStartTest.save(activity, "target/categories-item-removed.png");
        assertNotNull(shown(findOf(root(activity), N4ViewHeaderView.class), "1 item"));
        assertNotNull(shown(categoryRow, "1 item"));
        assertEquals(Long.valueOf(1), category.getTotalCount());
        Category stored = (Category) succeeded(((PDORef<Category>) category.getDOReference(false)).fetch());
        assertEquals(Long.valueOf(1), stored.getTotalCount());
        assertEquals("cupcakes", stored.getIcon());
        // the top bar's menu button opens the menu again, and tapped again closes it
        tap(activity, findOf(root(activity), N4SidebarItemView.class));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.actions.sales.settings")));
        tap(activity, findOf(root(activity), N4SidebarItemView.class));
        assertNull(find(root(activity), I18N.translate("n4.applications.enforePOS.actions.sales.settings")));
    }
}
