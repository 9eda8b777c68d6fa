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

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.util.I18N;
import com.n4.framework.view.fields.input.N4TextInputFieldView;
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
 * whose first column says there are no categories and offers a new one; its editor asks for the name, and once it is
 * confirmed the back end stores the category and the column lists it. The categories' menu button opens the menu again.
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
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> { });
        tap(activity, findOf(root(activity), N4SidebarItemView.class));
        RegisterFromStartTest.save(activity, "target/categories-menu.png");
        tap(activity, I18N.translate("n4.applications.enforePOS.actions.sales.categories"));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.displayMode.emptyText")));
        RegisterFromStartTest.save(activity, "target/categories-list.png");

        tap(activity, I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.displayMode.inlineAddAction.browse.noParent"));
        tap(activity, findOf(root(activity), N4TextInputFieldView.class));
        type(activity, "Drinks\n");
        idle(2);
        RegisterFromStartTest.save(activity, "target/categories-new.png");
        tap(activity, findOf(findOf(root(activity), N4RightActionAreaView.class), N4IconBoxView.class));
        idle(3);
        RegisterFromStartTest.save(activity, "target/categories-created.png");
        assertTrue(templateShows(root(activity), "Drinks"));
        assertFalse(templateShows(root(activity), I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.displayMode.emptyText")));
        // the top bar's menu button opens the menu again, and tapped again closes it
        tap(activity, findOf(root(activity), N4SidebarItemView.class));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.actions.sales.settings")));
        tap(activity, findOf(root(activity), N4SidebarItemView.class));
        assertNull(find(root(activity), I18N.translate("n4.applications.enforePOS.actions.sales.settings")));
    }
}
