package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.await;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.graph.features.StringFeatureValue;
import com.n4.framework.metacompany.resources.ResourceFeature;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.features.FeatureValueTemplate;
import com.n4.framework.metacompany.resources.features.query.FeatureValueTemplateAllFeatureValueTemplatesScope;
import com.n4.framework.metacompany.resources.query.TimeBasedResourceAllTimeBasedResourcesScope;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4CardCollectionItemView;
import com.n4.framework.view.content.textedit.N4PlainTextEditContentView;
import com.n4.framework.view.editorspickers.N4PopupFieldEditorView;
import com.n4.framework.view.fields.input.editors.N4TextEditorView;
import com.n4.framework.view.templatebasedlists.N4CreateItemActionView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;
import com.n4.framework.view.topbar.N4RightActionAreaView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * Equipment (the Equipment tab of workflow_service_peopleAndEquipment) from the start on an onboarded device: the empty
 * equipment list's add action opens the create flow of equipment; a name, then services and features (a typed name's new
 * feature: one flow, its Type step's kinds, its text); Done closes the popup, the list shows the equipment's card and the
 * back end holds the equipment with its feature, which a second equipment's feature picker then finds by a search.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class EquipmentFromStartTest {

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
    public void equipmentIsCreatedFromItsList() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> { }, "workflow_service_peopleAndEquipment");
        tap(activity, I18N.translate("n4.applications.enforePOS.service.peopleAndEquipmentSwitcher.equipment.tab"));
        idle(2);
        String empty = I18N.translate("n4.ui.generic.collections.liststateindicator.empty.text");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.service.equipmentCollection.search.cta")));
        assertNotNull(find(root(activity), empty));
        RegisterFromStartTest.save(activity, "target/equipment-1-list.png");

        // the top bar's add action opens the create flow of equipment: name, services, features
        startEquipment(activity, "Chair");
        assertNotNull(find(root(activity), I18N.translate("n4.ui.sharedappcomponents.resources.features.featuresCollection.emptyText")));
        // a typed name's New feature opens its flow once (its Type step stays behind no second flow), a Label takes a text
        String features = "n4.ui.sharedappcomponents.resources.features.";
        addFeature(activity, "Lumens", N4CreateItemActionView.class);
        RegisterFromStartTest.save(activity, "target/equipment-2-feature-type.png");
        tap(activity, ScaleType.LABEL.getLocalizedString());
        assertNull(find(root(activity), I18N.translate(features + "featureGuidedFlow.step.type.selection.description")));
        tap(activity, findOf(findOf(root(activity), N4PlainTextEditContentView.class), N4TextEditorView.class));
        type(activity, "3000 lm");
        idle(1);
        tap(activity, I18N.translate(features + "featureGuidedFlow.controller.action.step.complete.label"));
        // the picker opens again for the next feature: its Cancel closes it (the first tap, its list)
        View cancel = (View) ((N4PopupFieldEditorView<?, ?>) findOf(root(activity), N4PopupFieldEditorView.class)).getHeaderView().getCancelView();
        tap(activity, cancel);
        tap(activity, cancel);
        RegisterFromStartTest.save(activity, "target/equipment-3-features.png");
        String done = I18N.translate("n4.ui.generic.guidedflow.complete.label");
        tap(activity, done);
        idle(3);
        assertNull(find(root(activity), done));
        assertNull(find(root(activity), empty));
        // the new card is measured and drawn (it stayed 0x0 while measuring its template cells threw)
        assertTrue(findOf(root(activity), N4CardCollectionItemView.class).getWidth() > 0);
        RegisterFromStartTest.save(activity, "target/equipment-4-created.png");

        List<?> stored = (List<?>) await(DataSourceHelper.fetchAll(new TimeBasedResourceAllTimeBasedResourcesScope())).get(1);
        assertEquals(1, stored.size());
        assertEquals("Chair", ((TimeBasedResource) stored.get(0)).getName());
        ResourceFeature feature = ((TimeBasedResource) stored.get(0)).getFeatures().iterator().next();
        assertEquals("3000 lm", ((StringFeatureValue) feature.getFeatureValue()).getValue());
        List<?> templates = (List<?>) await(DataSourceHelper.fetchAll(new FeatureValueTemplateAllFeatureValueTemplatesScope())).get(1);
        assertEquals(feature.getFeature().getID(), ((FeatureValueTemplate) templates.get(0)).getFeature().getID());

        // a second equipment's feature picker finds the feature by a search, whose value its own flow offers
        startEquipment(activity, "Desk");
        addFeature(activity, "Lum", N4TemplateBasedListItemView.class);
        assertNotNull(find(root(activity), "3000 lm"));
        assertNotNull(find(root(activity), I18N.translate(features + "selectFeatureValue.actions.confirm.label")));
    }

    /** The top bar's add action opens the create flow of equipment: the name, and Next to its services and its features. */
    private static void startEquipment(N4MainActivityNative activity, String name) {
        tap(activity, findOf(root(activity), N4RightActionAreaView.class));
        PeopleAndEquipmentFromStartTest.enter(activity, "n4.ui.sharedappcomponents.resources.tools.uihelper.createNameField.label", name);
        tap(activity, I18N.translate("n4.ui.generic.guidedflow.next.label"));
        tap(activity, I18N.translate("n4.ui.generic.guidedflow.next.label"));
    }

    /** "Add a feature", the typed name, and a tap on the picker's row of the given kind (the create row, a search result). */
    private static void addFeature(N4MainActivityNative activity, String name, Class<?> row) {
        tap(activity, I18N.translate("n4.ui.sharedappcomponents.resources.features.featuresCollection.inlineAddAction.label"));
        type(activity, name);
        idle(2);
        tap(activity, findOf(root(activity), row));
    }
}
