/*
 * Builds a content screen whose switcher always starts with a features tab and then adds usage
 * tabs by UsageType: two for Product (by sales item, by feature), three for TimeBased (by people,
 * by equipment, by feature over people and equipment), and none for Service. getContent builds
 * each tab's content on first request and caches it in m_contents by tab identifier. Switching
 * tabs retitles the screen and swaps in the header search bar from the cached content. The add
 * action moves to the features tab, asks for a name in a popup editor that this controller
 * validates as its delegate, and starts a guided creation flow with that name.
 */
package com.n4.framework.ui.resourcemodule.features.management;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.ResourceTypeType;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Controller to manage resource features in general, or show their usage
 * grouped by feature or by resource.
 * @see N4ResourceFeaturesCollectionContent
 */
public class N4ResourceFeaturesListController extends ContentViewController
        implements EditorDelegate<PopupFieldEditor<String, String>, String>
{
    /**
     * Usage types that decide which usage tabs are shown.
     * <ul>
     * <li><b>Product</b>: Usage by sales item and by feature.</li>
     * <li><b>Time Based</b>: Usage by people, by equipment and by feature.</li>
     * <li><b>Service</b>: A Service.</li>
     * </ul>
     */
    public enum UsageType {
        Product, Service, TimeBased
    }

    private static final String CONTENTTAB_FEATURES = "features";
    private static final String CONTENTTAB_BY_FEATURE = "byFeature";
    private static final String CONTENTTAB_BY_SALESITEM = "bySalesItem";

    private static final String CONTENTTAB_BY_PEOPLE_AND_EQUIPMENT = "byPeopleAndEquipment";

    private static final String CONTENTTAB_BY_SERVICE = "byService";

    private static final String CONTENTTAB_USAGE_BY_FEATURE = "usageByService";

    private static final String CONTENTTAB_USAGE_BY_PEOPLE = "usageByPeople";

    private static final String CONTENTTAB_USAGE_BY_EQUIPMENT = "usageByEquipment";

    private static final long serialVersionUID = -3756039596734234928L;

    /**
     * Contents built so far, keyed by tab identifier. Only getContent fills this map;
     * onSwitchToTab reads it to find the search bar for the tab being shown.
     */
    private Map<String, N4ResourceFeaturesViewContent> m_contents;

    /**
     * Creates the controller.
     * @param type the type of features to be used, see {@link UsageType}.
     */
    public N4ResourceFeaturesListController(UsageType type) {
        Vector<ContentSwitcherTab> switcherTabs = new Vector<ContentSwitcherTab>();
        m_contents = new HashMap<String, N4ResourceFeaturesViewContent>();
        // The features tab is added first for every usage type. onCreateFeature relies on this
        // when it switches to index 0.
        switcherTabs.add(new ContentSwitcherTab(
                CONTENTTAB_FEATURES,
                "feature", null,
                I18N.translate(
                        "n4.applications.enforePOS.actions.sales.items" +
                        ".viewswitcher.features.contentswitcher.features.tab")));
        // Service falls through to default, so it gets only the features tab.
        switch (type) {
            case Product: {
                switcherTabs.add(new ContentSwitcherTab(
                        CONTENTTAB_BY_SALESITEM,
                        "featureusagebysalesitem", null,
                        I18N.translate(
                                "n4.applications.enforePOS.actions.sales.items" +
                                ".viewswitcher.features.contentswitcher.usageBySalesItem.tab")));
                switcherTabs.add(new ContentSwitcherTab(
                        CONTENTTAB_BY_FEATURE,
                        "featureusagebyfeature", null,
                        I18N.translate(
                                "n4.applications.enforePOS.actions.sales.items" +
                                ".viewswitcher.features.contentswitcher.usageByFeature.tab"
                        )));
                break;
            }
            case TimeBased: {
                switcherTabs.add(new ContentSwitcherTab(
                        CONTENTTAB_USAGE_BY_PEOPLE,
                        "featureusagebypeople", null,
                        I18N.translate(
                                "n4.applications.enforePOS.actions.service.peopleAndEquipment" +
                                ".viewswitcher.features.contentswitcher.usageByPeople.tab")));
                switcherTabs.add(new ContentSwitcherTab(
                        CONTENTTAB_USAGE_BY_EQUIPMENT,
                        "featureusagebyequipment", null,
                        I18N.translate(
                                "n4.applications.enforePOS.actions.service.peopleAndEquipment" +
                                ".viewswitcher.features.contentswitcher.usageByEquipment.tab")));
                switcherTabs.add(new ContentSwitcherTab(
                        CONTENTTAB_BY_PEOPLE_AND_EQUIPMENT,
                        "featureusagebyfeaturepeopleandequipment", null,
                        I18N.translate(
                                "n4.applications.enforePOS.actions.service.peopleAndEquipment" +
                                ".viewswitcher.features.contentswitcher.usageByFeature.tab")));
                break;
            }
            default:
                break;
        }
        ContentSwitcher switcher = new ContentSwitcher(switcherTabs.toArray(
                new ContentSwitcherTab[switcherTabs.size()]));
        switcher.displayMode = ContentSwitcherDisplayMode.ICON_ONLY;
        // The listener ignores the switcher and the cause and passes only the tab on.
        switcher.onSwitchedToTab.add((switcher1, tab, cause) -> onSwitchToTab(tab));
        contentSwitcher = switcher;
        // A single add action is the menu's primary action, and triggering it runs
        // onCreateFeature.
        final PlainPrimaryAction simpleAction = new PlainPrimaryAction();
        simpleAction.label = I18N.translate(
                "n4.applications.enforePOS.actions.sales.items" +
                ".viewswitcher.features.actions.create.label");
        simpleAction.icon = "add";
        simpleAction.isAddAction = true;
        simpleAction.onTriggered.add(action -> onCreateFeature());
        ActionMenu actionMenu_ = new ActionMenu();
        actionMenu_.primaryAction = simpleAction;
        actionMenu = actionMenu_;
    }

    private void onSwitchToTab(ContentSwitcherTab tab) {
        // Sets the tab label as the title, then clears all toolbars so a previous tab's search bar
        // never stays in the header.
        setTitle(tab.label);
        HeaderArea headerArea = getHeaderArea();
        headerArea.removeAllToolbars();
        N4ResourceFeaturesViewContent content = m_contents.get(tab.identifier);
        // No content is cached for a tab until getContent has built it, so in that case the header
        // stays empty. A content may also return null to have no search bar.
        if (null != content) {
            Toolbar toolbar = content.createSearchbar(getAction().getCurrentScreenState());
            if (null != toolbar) {
                headerArea.addToolbar(toolbar);
            }
        }
    }

    private void onCreateFeature() {
        // New features are created from the features tab. When another tab is current, the first
        // tab is selected, and the constructor always makes that the features tab.
        if (!CONTENTTAB_FEATURES.equals(contentSwitcher.getCurrentTab().identifier)) {
            contentSwitcher.switchToTab(contentSwitcher.getCurrentTabs().get(0));
        }
        // This controller is the editor's delegate, so canConfirm blocks an empty name and confirm
        // returns the typed text as the result value.
        PopupFieldEditor<String, String> editor = new PopupFieldEditor<String, String>();
        editor.delegate = this;
        TextInputField field = new TextInputField();
        field.label = I18N.translate(
                "n4.applications.enforePOS.actions.sales.items" +
                ".viewswitcher.features.actions.create.label");
        field.callToAction = I18N.translate(
                "n4.applications.enforePOS.actions.sales.items" +
                ".viewswitcher.features.actions.create.prompt");
        field.prompt = I18N.translate(
                "n4.applications.enforePOS.actions.sales.items" +
                ".viewswitcher.features.actions.create.prompt");
        // The two-way binding keeps the field's text and the editor's value in step, and
        // canConfirm and confirm read that value.
        field.binding = Bindings.bidiBind(editor, "value");
        editor.field = field;
        // Kept in a local so the promise callback passes this same action on to the guided flow.
        final ActionBase action = getAction();
        action.getNavigation().presentValueEditor(editor)
                .then(result -> {
                    // A canceled popup ends here; otherwise the entered name seeds the guided
                    // creation flow. The empty failure handler drops any failure.
                    if (!result.wasCanceled) {
                        N4ResourceFeaturesCollectionContent.presentCreateResourceFeatureGuidedFlow(
                                result.value, action);
                    }
                    return null;
                }, Promise.emptyFailureHandler());
    }

    @Override
    public ContentViewContent getContent(final ContentUICapabilities uiCapabilties,
                                         final ContentSwitcherTab switcherTab) {
        // The title follows the requested tab even when cached content is returned.
        this.title = switcherTab.label;
        String tabId = switcherTab.identifier;
        // Cached contents are reused, so each tab's content is built at most once per controller.
        // A null identifier skips the cache, matches none of the branches below, and ends in a
        // plain DetailContent.
        if (null != tabId && m_contents.containsKey(tabId)) {
            return m_contents.get(tabId);
        }
        N4ResourceFeaturesViewContent content;
        // Each usage tab is backed by a by-resource or a by-feature content filtered to its
        // resource types. For example, the people-and-equipment tab covers both HUMAN and
        // TIME_BASED resources, while the equipment usage tab covers only TIME_BASED.
        if (CONTENTTAB_FEATURES.equals(tabId)) {
            content = new N4ResourceFeaturesCollectionContent(getAction());
        } else if (CONTENTTAB_BY_SALESITEM.equals(tabId)) {
            content = new N4ResourceFeatureUsageByResourceContent(getAction(),
                    Collections.singleton(ResourceTypeType.QUANTITY_BASED));
        } else if (CONTENTTAB_BY_FEATURE.equals(tabId)) {
            content = new N4ResourceFeatureUsageByFeatureContent(getAction(),
                    Collections.singleton(ResourceTypeType.QUANTITY_BASED));
        } else if (CONTENTTAB_BY_SERVICE.equals(tabId)) {
            content = new N4ResourceFeatureUsageByResourceContent(getAction(),
                    Collections.singleton(ResourceTypeType.SERVICE));
        } else if (CONTENTTAB_USAGE_BY_FEATURE.equals(tabId)) {
            content = new N4ResourceFeatureUsageByFeatureContent(getAction(),
                    Collections.singleton(ResourceTypeType.SERVICE));
        } else if (CONTENTTAB_BY_PEOPLE_AND_EQUIPMENT.equals(tabId)) {
            content = new N4ResourceFeatureUsageByResourceContent(getAction(),
                    Arrays.asList(ResourceTypeType.HUMAN, ResourceTypeType.TIME_BASED));
        } else if (CONTENTTAB_USAGE_BY_PEOPLE.equals(tabId)) {
            content = new N4ResourceFeatureUsageByFeatureContent(getAction(),
                    Collections.singleton(ResourceTypeType.HUMAN));
        } else if (CONTENTTAB_USAGE_BY_EQUIPMENT.equals(tabId)) {
            content = new N4ResourceFeatureUsageByFeatureContent(getAction(),
                    Collections.singleton(ResourceTypeType.TIME_BASED));
        } else {
            // An unknown identifier gets a fresh DetailContent that is not cached.
            return new DetailContent();
        }
        // onSwitchToTab adds a search bar only for tabs whose content is already cached. So when
        // the very first content is stored, the title and header are set up here.
        boolean wasEmpty = m_contents.isEmpty();
        m_contents.put(tabId, content);
        if (wasEmpty) {
            onSwitchToTab(switcherTab);
        }

        return content;
    }

    @Override
    public Promise<Void, ?> setup() {
        // There is nothing to prepare, so this returns an already-resolved promise.
        return Promise.when((Void) null);
    }

    @Override
    public boolean canConfirm(PopupFieldEditor<String, String> editor) {
        // Allows confirming only when the name is not empty.
        return !StringHelper.isEmpty(editor.getValue());
    }

    @Override
    public Promise<String, ?> confirm(PopupFieldEditor<String, String> editor) {
        // Resolves at once with the typed name, which onCreateFeature receives as result.value.
        return Promise.<String, Object>when(editor.getValue());
    }

    @Override
    public Promise<Void, ?> cancel(PopupFieldEditor<String, String> editor) {
        // Nothing needs undoing on cancel, so this resolves at once.
        return Promise.when((Void) null);
    }
}
