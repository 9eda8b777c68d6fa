/*
 * Shows the current organization's application subscriptions as a single-choice list. When the
 * user picks one, it runs onboarding for that application on this device, calls the switched
 * callback and pops itself off the UI stack. setup has to finish before getContent, because setup
 * fills the subscription list that getContent reads: it loads the subscriptions, fetches each
 * linked application, then sorts by application name. With developer options enabled, a settings
 * action opens a popup listing every application with checkboxes. Checking or unchecking one
 * subscribes or unsubscribes it and updates the same subscription list instance that the switcher
 * holds.
 */
package com.n4.framework.app.task;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.applications.ApplicationSubscription;
import com.n4.framework.graph.applications.ApplicationSubscriptionUtility;
import com.n4.framework.graph.applications.EnforeApplication;
import com.n4.framework.graph.applications.query.ApplicationSubscriptionApplicationSubscriptionsByOrganizationScope;
import com.n4.framework.graph.applications.query.EnforeApplicationAllEnforeApplicationsScope;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4CoreHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.controller.onboarding.N4OnboardingApplicationAction;
import n4.applications.shared.action.N4Action;

/**
 * Acts as the delegate of its own selection, so each option becomes its value unchanged and every
 * row uses one shared template.
 */
public class N4SwitchEnforeApplicationController
    extends ContentViewController
    implements SectionSelectionDelegate<ApplicationSubscription, ApplicationSubscription>
{
    private static final long serialVersionUID = -7702445863585693833L;

    /**
     * Called with null once a switch has succeeded, just before this controller is popped.
     */
    private Consumer<Void>                      m_switchedConsumer;
    /**
     * Null until setup's fetch succeeds, and replaced by a new list on each run of setup. The
     * instance current when the settings action fires is the one handed to the popup, which edits
     * it in place.
     */
    private DataList<ApplicationSubscription>   m_subscriptions;
    /**
     * One "AppSwitcher" template reused for every option row.
     */
    private TemplateConfig<ApplicationSubscription>
                                                m_templateCfg;

    N4SwitchEnforeApplicationController(final Consumer<Void> switchedConsumer)
    {
        m_switchedConsumer = switchedConsumer;

        title = I18N.translate("n4.ui.enforeApplications.appSwitchController.title");
        m_templateCfg = new TemplateConfig<>("AppSwitcher");

        // Without developer options no action menu is assigned here, so the subscription popup
        // cannot be opened from this screen.
        if (N4Config.DEVELOPER_OPTIONS_ENABLED) {
            final PlainPrimaryAction subscriptionAction = new PlainPrimaryAction();
            subscriptionAction.label = I18N.translate("n4.ui.enforeApplications.appSwitchController.action.primary.label");
            subscriptionAction.icon = "settings";
            subscriptionAction.onTriggered.add(x -> showSubscriptionController());

            final ActionMenu actionMenu = new ActionMenu();
            actionMenu.primaryAction = subscriptionAction;

            this.actionMenu = actionMenu;
        }
    }

    /**
     * Opens the subscription popup on the top navigation layer. Its result is discarded and
     * failures go to the empty failure handler.
     */
    private void showSubscriptionController()
    {
        new SubscriptionAction(m_subscriptions).invokeAsContextPopup(this.getAction().getNavigation().getTopLayer(), null, true).then(x -> null, Promise.emptyFailureHandler());
    }

    /**
     * A null subscription passes a null application reference to onboarding. The subscription list
     * is copied into a new java.util.List at call time. The callback and pop run only in the
     * success handler, so a failed onboarding leaves this screen open.
     */
    private void onSwitchApp(final ApplicationSubscription subscription)
    {
        final PDORef<EnforeApplication> applicationRef = subscription != null ? subscription.getApplication() : null;
        this.asyncUI.execute(() -> N4OnboardingApplicationAction.onboardApplicationOnSwitch(
                applicationRef, N4ApplicationData.getInstance().getDevice(),
                m_subscriptions.stream().collect(Collectors.toList())
        ).then(new N4UIControllerPromiseSuccessHandler<>(this,  v -> {
                    m_switchedConsumer.accept(null);
                    this.getUIStack().pop();

                    return null;
                })
            , Promise.emptyFailureHandler()), null);
    }

    @Override
    public ContentViewContent getContent(
            final ContentUICapabilities capabilities,
            final ContentSwitcherTab tab)
    {
        // Marks the subscription whose application ID matches the device's active application,
        // taking the first match. With no active application, or no match, the selection starts
        // empty.
        final PDORef<EnforeApplication> activeApplicationRef = N4ApplicationData.getInstance().getDevice().getActiveApplication();
        final ApplicationSubscription activeSubscription;
        if (activeApplicationRef != null) {
            final String appID = activeApplicationRef.getID();
            ApplicationSubscription foundSubscription = null;
            for (ApplicationSubscription subscription : m_subscriptions) {
                // Every subscription is expected to carry an application reference here; one
                // without it would throw when its ID is read.
                if (appID.equals(subscription.getApplication().getID())) {
                    foundSubscription = subscription;
                    break;
                }
            }
            activeSubscription = foundSubscription;
        } else {
            activeSubscription = null;
        }

        final SectionSingleSelection<ApplicationSubscription, ApplicationSubscription> subscriptionSelection = new SectionSingleSelection<>();
        subscriptionSelection.displayMode = new SelectionDisplayModeList();
        subscriptionSelection.options = m_subscriptions;
        subscriptionSelection.delegate = this;
        // Only changes caused by user interaction start a switch; changes with any other cause are
        // ignored.
        subscriptionSelection.onSelectionChanged.add((selection, subscription, cause) -> {
            if (UIEventCause.USER_INTERACTION == cause) {
                this.onSwitchApp(subscription);
            }
        });
        // The user cannot clear the choice, only move it to another subscription.
        subscriptionSelection.deselectionEnabled = false;
        subscriptionSelection.setSelectedValue(activeSubscription);

        final SelectionSection section = new SelectionSection();
        section.addSelection(subscriptionSelection);

        final DetailContent content = new DetailContent();
        content.addSection(section);

        return content;
    }

    @Override
    public Promise<Void,?> setup() {
        final ApplicationSubscriptionApplicationSubscriptionsByOrganizationScope scope =
                new ApplicationSubscriptionApplicationSubscriptionsByOrganizationScope();
        // Limits the query to the one organization currently set in the user config.
        scope.targetsOrganization = Collections.singletonList(N4Factory.getInstance().getUserConfig().getCurrentOrganization());
        final DataSource<ApplicationSubscription> dataSource = scope.createDataSource();
        return dataSource.fetchAll().then(source -> {
            // A fresh list on every run, so repeated setup calls never duplicate entries.
            m_subscriptions = new DataList<>();

            final List<Promise<EnforeApplication,?>> fetches = new ArrayList<>();

            final long count = source.getNumberOfItems();
            // Walks the source by index and skips null items, so m_subscriptions and fetches stay
            // the same length and in the same order.
            for (long idx = 0; idx < count; ++idx) {
                final ApplicationSubscription subscription = source.get(idx);
                if (subscription != null) {
                    m_subscriptions.push(subscription);
                    // Each application is fetched so its name is available for the sort below.
                    fetches.add(subscription.getApplication().fetch());
                }
            }

            // Sorting waits for every application fetch. If any fetch fails, the second handler
            // still resolves successfully, but the list keeps the fetch order unsorted.
            return Promise.all(fetches).then(x -> {
                // Orders subscriptions by the compareTo of their applications' names, so for
                // example names "Retail" and "Kiosk" end up Kiosk first.
                m_subscriptions.sort((ApplicationSubscription subscription1, ApplicationSubscription subscription2) -> {
                    return N4CoreHelper.nameFromDataObject(subscription1.getApplication()).compareTo(N4CoreHelper.nameFromDataObject(subscription2.getApplication()));
                });
                return Promise.<Void,Object>success(null);
            }, x -> Promise.<Void,Object>success(null));
        }, Promise.emptyFailureHandler());
    }

    @Override
    public Promise<ApplicationSubscription, ?> convertToValue(
            final SectionSelection<ApplicationSubscription, ApplicationSubscription> selection,
            final ApplicationSubscription option)
    {
        // Options and values are the same subscription, so the option is wrapped as is.
        return Promise.when(option);
    }

    @Override
    public TemplateConfig<ApplicationSubscription> getTemplateConfigForOption(
            final SectionSelection<ApplicationSubscription, ApplicationSubscription> selection,
            final ApplicationSubscription option)
    {
        return m_templateCfg;
    }

    /**
     * Popup listing all applications. An application is shown as checked when the shared
     * subscription list holds a subscription for its ID.
     */
    private static class SubscriptionController
        extends ContentViewController
        implements SectionSelectionDelegate<EnforeApplication, EnforeApplication>
    {
        private static final long serialVersionUID = -5900824002019365320L;

        /**
         * Null until setup finishes. Afterwards it holds either the name-sorted result of the
         * query or the fixed-size two-element fallback list.
         */
        private List<EnforeApplication>             m_apps;
        /**
         * Same list instance as the switcher's, so subscriptions added or removed here show up
         * there without a reload.
         */
        private DataList<ApplicationSubscription>   m_subscriptions;
        private TemplateConfig<EnforeApplication>   m_templateCfg;

        private SubscriptionController(final DataList<ApplicationSubscription> subscriptions)
        {
            m_subscriptions = subscriptions;

            this.title = I18N.translate("n4.ui.enforeApplications.appSubscriptionController.title");
            m_templateCfg = new TemplateConfig<>("AppSwitcher");
        }

        /**
         * Applications in TRANSIENT state are ignored and nothing is sent. Otherwise the
         * subscription is created, its resulting object fetched, and then added to the shared
         * list.
         */
        private void subscripeApp(final EnforeApplication app)
        {
            if (ObjectState.TRANSIENT == app.getObjectState()) {
                return;
            }

            this.asyncUI.execute(() -> {
                return ApplicationSubscriptionUtility.subscribeApplication(app.getDOReference(false))
                        .then(x -> x.primaryResult.getOrFetchObject().then(subscription -> {
                    // Sets the application reference on the fetched subscription, since the
                    // switcher and getContent read application IDs from it.
                    subscription.setApplication(app.getDOReference(false));
                    // addUnique keeps a subscription that is already in the list from being added
                    // twice.
                    m_subscriptions.addUnique(subscription);
                    return null;
                }, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
            }, null);
        }

        /**
         * Transient applications are skipped as in subscripeApp. After a successful unsubscribe,
         * every subscription whose application ID equals this app's ID is removed, and those
         * without an application are kept.
         */
        private void unsubscripeApp(final EnforeApplication app)
        {
            if (ObjectState.TRANSIENT == app.getObjectState()) {
                return;
            }

            this.asyncUI.execute(() -> {
                return ApplicationSubscriptionUtility.unsubscribeApplication(app.getDOReference(false))
                        .then(x -> {
                    m_subscriptions.deleteByPredicate((sub, idx) -> sub.getApplication() != null && sub.getApplication().getID().equals(app.getID()));
                    return null;
                }, Promise.emptyFailureHandler());
            }, null);
        }

        @Override
        public ContentViewContent getContent(
                final ContentUICapabilities capabilities,
                final ContentSwitcherTab tab)
        {
            // For example, with subscriptions to applications A and C and m_apps [A, B, C], the
            // set is {A, C} and the selection becomes [A, C], in m_apps order.
            final Set<String> subsetOfApps = m_subscriptions.stream().map(subscription -> subscription.getApplication().getID()).collect(Collectors.toSet());
            final DataList<EnforeApplication> selection = m_apps.stream().filter(app -> subsetOfApps.contains(app.getID())).collect(DataList.toDataList());

            final SectionMultiSelection<EnforeApplication,EnforeApplication> appSubscription = new SectionMultiSelection<>();
            appSubscription.displayMode = new SelectionDisplayModeList();
            appSubscription.options = m_apps;
            appSubscription.delegate = this;
            // The binding reads the local selection list. The add callback subscribes only when
            // addUnique actually inserted the app, so a repeated add returns false without a
            // request. The remove callback deletes by index, unsubscribes and always reports
            // success. Both update the local list right away, before the server call completes.
            appSubscription.binding = Bindings.bindComputedDataList(this, ctx -> selection,
                (ctx, app, selectionIdx) -> {
                    final boolean success = selection.addUnique(app);
                    if (success) {
                        this.subscripeApp(app);
                    }
                    return success;
                }, (ctx, selectionIdx) -> {
                    final EnforeApplication app = selection.delete(selectionIdx);
                    this.unsubscripeApp(app);
                    return true;
                }
            );
            // With deselection disabled, the only way to drop an application is the binding's
            // remove path.
            appSubscription.deselectionEnabled = false;

            final SelectionSection section = new SelectionSection();
            section.title = I18N.translate("n4.ui.enforeApplications.appSubscriptionController.section.title");
            section.addSelection(appSubscription);

            final DetailContent content = new DetailContent();
            content.addSection(section);

            return content;
        }

        @Override
        public Promise<Void,?> setup() {
            final EnforeApplicationAllEnforeApplicationsScope scope =
                    new EnforeApplicationAllEnforeApplicationsScope();
            // Results arrive sorted by name, and m_apps keeps that order.
            scope.addSort("name");
            final DataSource<EnforeApplication> dataSource = scope.createDataSource();
            return dataSource.fetchAll().then(source -> {
                // 10 is only an initial capacity; the list grows as needed.
                m_apps = new ArrayList<>(10);

                final long count = source.getNumberOfItems();
                for (long idx = 0; idx < count; ++idx) {
                    final EnforeApplication app = source.get(idx);
                    if (app != null) {
                        m_apps.add(app);
                    }
                }

                return null;
            }, x -> {
                // on a storage error fall back to fetching the two known applications directly
                if (x instanceof CommandError && ErrorCode.STORAGE_ERROR == ((CommandError) x).getCode()) {
                    // Both fetches must succeed. If either fails, the empty failure handler takes
                    // over and m_apps stays unset.
                    return Promise.all(Arrays.asList(
                        PDORef.fromURI("n4://graph/enforeapplication/5eb4443988f5ed77baa55c91").fetch(),
                        PDORef.fromURI("n4://graph/enforeapplication/5eb444df88f5ed77baa55c92").fetch()
                    )).then(apps -> {
                        // The order follows the two URIs above. Arrays.asList gives a fixed-size
                        // list, which is only read afterwards.
                        m_apps = Arrays.asList((EnforeApplication) apps.get(0), (EnforeApplication) apps.get(1));
                        return null;
                    }, Promise.emptyFailureHandler());
                } else {
                    // Any other error is handed back unchanged from the failure handler.
                    return x;
                }
            });
        }

        @Override
        public Promise<EnforeApplication, ?> convertToValue(
                final SectionSelection<EnforeApplication, EnforeApplication> selection,
                final EnforeApplication option)
        {
            // Options and values are the same application, so the option is returned as is.
            return Promise.success(option);
        }

        @Override
        public TemplateConfig<EnforeApplication> getTemplateConfigForOption(
                final SectionSelection<EnforeApplication, EnforeApplication> selection,
                final EnforeApplication option)
        {
            return m_templateCfg;
        }

        /**
         * Every application can be toggled, whatever its subscription state.
         */
        @Override
        public boolean isOptionEnabled(final SectionSelection<EnforeApplication, EnforeApplication> selection, final EnforeApplication option, final Object state) {
            return true;
        }
    }

    /**
     * Action that opens the subscription popup. The title is just the class name and there is no
     * operation description.
     */
    private static class SubscriptionAction
        extends N4Action
    {
        private DataList<ApplicationSubscription> m_subscriptions;

        private SubscriptionAction(final DataList<ApplicationSubscription> subscriptions)
        {
            m_subscriptions = subscriptions;
        }

        @Override
        public String getTitle() {
            return SubscriptionAction.class.getName();
        }

        @Override
        public UIController createDefaultController() {
            // Each invocation builds a new controller over the same shared subscription list, so
            // its setup reloads the application list every time.
            return new SubscriptionController(m_subscriptions);
        }

        @Override
        public String getOperationDescription() {
            return null;
        }
    }
}
