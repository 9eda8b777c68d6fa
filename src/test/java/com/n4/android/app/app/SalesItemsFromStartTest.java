package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.util.I18N;
import com.n4.framework.view.fields.input.N4PasswordInputFieldView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.widget.N4IconActionsMenuAnchorView;
import com.n4.framework.view.widget.N4IconBoxView;

import n4.applications.enforePOS.action.sales.N4RegisterStartTest;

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
 * (workflow_sales_salesItems) on an onboarded device: after the licence and the sign-in the items list opens with its
 * search field; the top bar's add action offers an item, which asks for the kind of item first.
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
        N4MainActivityNative activity = StartProgram.startActivity();
        N4Factory.getInstance().getRuntimeConfig().setEnforeHost("localhost:" + m_backend.port());
        N4DefaultUserConfig userConfig = N4Factory.getInstance().getUserConfig();
        N4DefaultUserConfigSignInTest.succeeded(userConfig.signInUser("demo@example.com", "demo1234"));
        N4RegisterStartTest.onboardThisDevice();
        N4DefaultUserConfigSignInTest.succeeded(userConfig.logout(true, true));
        activity.onNewIntent(new android.content.Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_sales_salesItems"));
        String agree = I18N.translate("n4.applications.licenseAgreementVC.button.agree");
        tap(activity, agree);
        tap(activity, agree);
        tap(activity, findOf(root(activity), N4PasswordInputFieldView.class));
        type(activity, "demo1234");
        tap(activity, I18N.translate("n4.ui.auth.login.login.label"));
        assertTrue(userConfig.isLoggedIn());
        idle(10);

        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.items.tab")));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.search.cta")));
        assertNotNull(find(root(activity), I18N.translate("n4.ui.generic.collections.liststateindicator.empty.text")));
        RegisterFromStartTest.save(activity, "target/salesitems-list.png");

        // the top bar's add action offers an item or an item with variants; an item asks for its kind first
        tap(activity, findOf(root(activity), N4IconActionsMenuAnchorView.class));
        View row = find(root(activity), I18N.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.action.item.option"));
        while (!(row instanceof N4LabelBasedListItemView))
            row = (View) row.getParent();
        tap(activity, findOf(row, N4IconBoxView.class));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.title")));
        RegisterFromStartTest.save(activity, "target/salesitems-create-kind.png");
    }
}
