package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4CardCollectionItemView;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4SalesPriceInputFieldView;
import com.n4.framework.view.selections.N4ListOptionGroupItemView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.widget.N4IconActionsMenuAnchorView;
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
 * The services list from the start, as another program asks for it through the program's intent
 * (workflow_service_services) on an onboarded device: the list opens with its search field; its add action offers a
 * service, whose type selection opens the create-service flow: provided by a staff member, its name, its price (typed on
 * the on-screen keypad), options, providers, skills and related items; Create stores it and the list shows it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ServicesFromStartTest {

    private static final String PREFIX = "n4.applications.enforePOS.actions.service.";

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
    public void aServiceIsCreatedFromTheServicesList() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> { }, "workflow_service_services");
        assertNotNull(find(root(activity), I18N.translate(PREFIX + "services.search.cta")));
        RegisterFromStartTest.save(activity, "target/services-list.png");

        // the top bar's add action offers a service; its type selection (a reservation item) opens the create flow
        tap(activity, findOf(root(activity), N4IconActionsMenuAnchorView.class));
        View row = find(root(activity), I18N.translate(PREFIX + "services.viewswitcher.items.addService.action"));
        while (!(row instanceof N4LabelBasedListItemView))
            row = (View) row.getParent();
        tap(activity, findOf(row, N4IconBoxView.class));
        assertNotNull(find(root(activity), I18N.translate(PREFIX + "createService.typeSwitcher.title")));
        RegisterFromStartTest.save(activity, "target/services-type.png");
        tap(activity, findOf(root(activity), N4ListOptionGroupItemView.class));
        assertNotNull(find(root(activity), I18N.translate(PREFIX + "createService.selectionEditor.intro")));
        RegisterFromStartTest.save(activity, "target/services-provided-by.png");

        // provided by a staff member: the flow goes on to the service's name
        tap(activity, I18N.translate(PREFIX + "createService.selectionEditor.options.staffMember.label"));
        enter(activity, "n4.ui.sharedappcomponents.resources.tools.uihelper.createNameField.label", "Haircut");
        assertNotNull(find(root(activity), "Haircut"));
        RegisterFromStartTest.save(activity, "target/services-name.png");

        // its price and duration
        tap(activity, I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.NEXT"));
        assertNotNull(find(root(activity), I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.serviceDurationInputField.label")));
        assertNotNull(find(root(activity), I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.serviceDurationInputField.callToAction")));
        RegisterFromStartTest.save(activity, "target/services-price.png");

        // the price of 25.00 on the on-screen keypad (the duration stays locked: the service is sold by the hour)
        tap(activity, findOf(root(activity), N4SalesPriceInputFieldView.class));
        for (String key : new String[] { "2", "5", "00" })
            tap(activity, key);
        RegisterFromStartTest.save(activity, "target/services-price-keypad.png");
        // options, providers, skills and related items, then Create
        String next = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.NEXT");
        tap(activity, next);
        assertNotNull(find(root(activity), I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.optionsCollectionUI.displayMode.emptyText")));
        RegisterFromStartTest.save(activity, "target/services-options.png");
        tap(activity, next);
        tap(activity, next);
        assertNotNull(find(root(activity), I18N.translate(PREFIX + "createService.featuresStep.emptyCollection.text")));
        tap(activity, next);
        RegisterFromStartTest.save(activity, "target/services-related.png");
        tap(activity, I18N.translate(PREFIX + "createService.create.action"));

        // the popup closes and the list holds the new service as a card (its name is drawn by the card's template) under
        // its provider
        idle(3);
        assertNull(find(root(activity), I18N.translate(PREFIX + "createService.create.action")));
        assertNotNull(find(root(activity), I18N.translate("n4.stdlib.enums.n4_metacompany_resources_ServiceProviderType.PEOPLE")));
        assertNotNull(findOf(root(activity), N4CardCollectionItemView.class));
        RegisterFromStartTest.save(activity, "target/services-created.png");
    }

    /** Types the text into the input field with the given label. */
    private static void enter(N4MainActivityNative activity, String label, String text) {
        View field = find(root(activity), I18N.translate(label));
        while (!(field instanceof N4InputFieldView))
            field = (View) field.getParent();
        tap(activity, field);
        type(activity, text);
    }
}
