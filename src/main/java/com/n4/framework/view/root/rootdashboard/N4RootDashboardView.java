/*
 * Builds and runs a dashboard root screen: a top bar (company logo, search field, context-info
 * area) stacked above a content container that shows a DashboardContent. setAPI supplies the
 * controller and content, and should run before the view is attached, because attaching uses them
 * to wire the search field, fill the context info and start a clock that refreshes that info every
 * 20 seconds. Attaching also loads the organization's first identity image as the logo, falling
 * back to an application icon or a default image. Detaching hides the search view and stops the
 * clock. Search items from a delegate can be shown in a popup list whose callbacks go back to that
 * delegate.
 */
package com.n4.framework.view.root.rootdashboard;

import android.content.Context;
import android.view.View;

import com.n4.framework.app.task.N4ApplicationInfo;
import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.ImageLoadSize;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.controllers.views.dashboard.DashboardController;
import com.n4.framework.ui_api.app.controllers.views.dashboard.DashboardSearchDelegate;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.dashboard.DashboardContent;
import com.n4.framework.ui_api.ui.content.dashboard.DashboardContextInfo;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.content.N4CollectionContentView;
import com.n4.framework.view.root.N4RootViewInWindowView;
import com.n4.framework.view.root.container.N4PopupRVContainerView;
import com.n4.framework.view.root.rootinpopup.N4RootInPopupView;
import com.n4.framework.view.toolbar.N4ToolbarSearchComponentView;
import com.n4.framework.view.topbar.N4InfoElementTextView;
import com.n4.framework.view.topbar.N4InfoElementView;
import com.n4.framework.view.topbar.N4LeftActionAreaView;
import com.n4.framework.view.topbar.N4NavBarDashboardView;
import com.n4.framework.view.topbar.N4NavBarView;
import com.n4.framework.view.topbar.N4TopBarDashboardView;
import com.n4.framework.view.util.N4UISyncWithUIThread;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4ImageBoxView;
import com.n4.framework.view.widget.N4LabelBoxView;

import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Root view inside a window; keeps the controller, its content, the clock timer and the last popup
 * as shared state between the lifecycle callbacks below.
 */
public class N4RootDashboardView extends N4RootViewInWindowView {

    private N4TopBarDashboardView m_topBarView;
    private N4ContentContainerView m_contentContainerView;

    private N4PopupRVContainerView m_popupContainerView;
    /**
     * Logo reference from the organization contact; null means showData falls back to the
     * application icon or the default image.
     */
    private PDORef<Document> m_logo;


    private DashboardController<?> m_api;

    /**
     * Non-null only while the clock is scheduled; a cancelled java.util.Timer cannot be reused, so
     * startTimer always creates a new one.
     */
    private Timer m_clockTimer;

    /**
     * Taken from the controller in setAPI; stays null until then, which keeps onAttachedToWindow
     * from starting the clock or reading context info.
     */
    private DashboardContent m_dashboardContent;

    public N4RootDashboardView(Context context) {
        super(context, 2);

        m_topBarView = new N4TopBarDashboardView(context);
        // The top bar is added before the content container, so it is the first child;
        // getNetContentHeight subtracts its measured height.
        addView(m_topBarView);

        m_contentContainerView = new N4ContentContainerView(context);
        addView(m_contentContainerView);

        m_topBarView.getNavBarView().getMainRowView().getLeftAreaView().addSidebarItem();
    }

    public void setAPI(DashboardController<?> api) {
        m_api = api;
        // Dereferences api and later the content's delegate without checks, so both must be
        // non-null. The same content object is reused by reloadData and updateContextInfo.
        m_dashboardContent = m_api.getContent(null);
        m_contentContainerView.getContentView().getDashboardContentView().setAPI(m_dashboardContent);

        // The config action in the info element is shown only when the delegate allows
        // configuring; otherwise no click handler is installed.
        if (m_dashboardContent.delegate.canConfigureDashboard(m_dashboardContent)) {
            final N4InfoElementView informationElementView = m_topBarView.getNavBarView().getMainRowView().getRightAreaView().getInfoElementView();
            // A click runs handleConfigureDashboard through the window's async UI, and the success
            // handler maps its result onto a refresh. Failures go to the empty failure handler, so
            // a failed configure leaves the dashboard unchanged.
            informationElementView
                    .showConfigActionView(true)
                    .setOnActionClickInternalListener(view -> getWindowView().getAsyncUI().execute(() ->
                        m_dashboardContent.delegate.handleConfigureDashboard(m_dashboardContent)
                            .then(new N4UIPromiseSuccessHandler<>(informationElementView, result -> {
                                // REFRESH_WIDGET_DATA refreshes widgets in place, FULL_RELOAD
                                // rebinds the whole content, and any other result does nothing.
                                switch (result) {
                                    case REFRESH_WIDGET_DATA:
                                        N4RootDashboardView.this.refreshWidgetData();
                                        break;
                                    case FULL_RELOAD:
                                        N4RootDashboardView.this.reloadData();
                                        break;
                                    default:
                                        break;
                                }
                                return null;
                            }), Promise.emptyFailureHandler()), null
                    ));

        }
    }

    public N4ContentContainerView getContentContainerView() {
        return m_contentContainerView;
    }

    @Override
    public void expandScrollingViewArea(int netWidth, int netHeight) {
        if (m_contentContainerView != null) {
            expandScrollingContentContainerView(m_contentContainerView, netWidth, netHeight);
        }
    }

    @Override
    public int getNetContentHeight() {
        // Example: a temporary max child height of 1920 with a top bar measured at 168 leaves 1752
        // for content. It depends on the top bar having been measured first.
        return getTemporaryMaxChildHeight() - m_topBarView.getMeasuredHeight();
    }

    @Override
    public int getScrollingExpandTopOffset() {
        return 0;
    }

    @Override
    public int getScrollingExpandBottomOffset() {
        return 0;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        final N4NavBarDashboardView navBarView = m_topBarView.getNavBarView();
        // The search field is wired only once a controller exists; attaching before setAPI leaves
        // search hidden until the next attach.
        if (m_api != null) {

            final N4ToolbarSearchComponentView toolbarSearchComponentView = navBarView.showSearchView(true);
            if (toolbarSearchComponentView != null) {

                // The controller's wildcard type is cast to Object so the delegate and controller
                // can be passed together; the casts are unchecked.
                @SuppressWarnings("unchecked")
                final DashboardSearchDelegate<Object> dashboardSearchDelegate = (DashboardSearchDelegate<Object>) m_api.getCustomSearchDelegate();
                @SuppressWarnings("unchecked")
                final DashboardController<Object> api = (DashboardController<Object>) m_api;

                final SearchComponent searchComponent = new SearchComponent();
                searchComponent.label = "label";
                // Without a custom delegate the component keeps only its fixed label, with no call
                // to action or prompt.
                if (dashboardSearchDelegate != null) {
                    searchComponent.callToAction = dashboardSearchDelegate.getCallToAction(api);
                    searchComponent.prompt = dashboardSearchDelegate.getPrompt(api);
                }
                toolbarSearchComponentView.setAPI(searchComponent);
                toolbarSearchComponentView.setDashboardSearchDelegate(api, dashboardSearchDelegate);
            }
        }

        // The context info and clock depend on m_dashboardContent, which only setAPI assigns.
        if (m_dashboardContent != null) {
            updateContextInfo();
            startTimer();
        }

        // The logo load runs on every attach, whether or not setAPI has been called.
        onLoadData();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (m_api != null) {
            final N4NavBarDashboardView navBarView = m_topBarView.getNavBarView();
            // Mirrors the attach step: search is hidden only when it could have been shown.
            navBarView.showSearchView(false);
        }
        // Stops the clock so its background thread no longer calls updateContextInfo for a
        // detached view.
        stopTimer();
    }

    /**
     * Builds a collection from the delegate's items for searchString, puts it in a medium-sized
     * popup root with a close action, and shows it over this view. Each call replaces
     * m_popupContainerView with the new popup.
     */
    private void showSystemPopup(final DashboardSearchDelegate<Object> delegate, final String searchString) {
        final Context context = getContext();
        final DashboardController<?> api = m_api;

        final CollectionContent<Object> collectionContent = new CollectionContent<>();

        if (delegate != null) {
            @SuppressWarnings("unchecked")
            final Collection<Object> searchItems = (Collection<Object>) delegate.getSearchItems((DashboardController<Object>) api, searchString);
            collectionContent.setCollection(searchItems);
            // Adapter that forwards each collection callback to the search delegate, passing the
            // controller in place of the collection content. Adding an item does nothing and
            // resolves at once, and every item can be activated.
            collectionContent.delegate = new CollectionContentDelegate<Object>() {
                @Override
                public Promise<Void, ?> handleAddItem(CollectionContent<Object> content, Object item) {
                    return Promise.when(null);
                }
                @Override
                public void handleItemActivation(CollectionContent<Object> content, Object item) {
                    // After the delegate handles the activation, the popup is closed.
                    delegate.handleItemActivation((DashboardController<Object>) api, item);
                    dismissOverflowPopup();
                }
                @Override
                public TemplateConfig<Object> getTemplateConfigForItem(CollectionContent<Object> content, Object item, CollectionTemplateUseCase useCase) {
                    return delegate.getTemplateConfigForItem((DashboardController<Object>) api, item);
                }
                @Override
                public boolean canActivateItem(CollectionContent<Object> content, Object item) {
                    return true;
                }
                @Override
                public ActionItem[] getContextMenu(CollectionContent<Object> content, Object item) {
                    return delegate.getContextMenu((DashboardController<Object>) api, item);
                }
                @Override
                public boolean shouldPerformCustomGrouping(CollectionContent<Object> content) {
                    return delegate.shouldPerformCustomGrouping((DashboardController<Object>) api);
                }
                @Override
                public String getGroupValueForItem(CollectionContent<Object> content, Object item) {
                    return delegate.getGroupValueForItem((DashboardController<Object>) api, item);
                }
                @Override
                public String getGroupLabel(CollectionContent<Object> content, Object rawGroupValue) {
                    return delegate.getGroupLabel((DashboardController<Object>) api, rawGroupValue);
                }
                @Override
                public String getGroupIcon(CollectionContent<Object> content, Object rawGroupValue) {
                    return delegate.getGroupIcon((DashboardController<Object>) api, rawGroupValue);
                }
                @Override
                public ActionItem getGroupAction(CollectionContent<Object> content, Object rawGroupValue) {
                    return delegate.getGroupAction((DashboardController<Object>) api, rawGroupValue);
                }
            };

        } else {
            // With no delegate the popup shows an empty list and a delegate with only the no-op
            // add handler.
            collectionContent.setCollection(Collections.emptyList());
            collectionContent.delegate = new CollectionContentDelegate<Object>() {
                @Override
                public Promise<Void, ?> handleAddItem(CollectionContent<Object> content, Object item) {
                    return Promise.when(null);
                }

            };
        }

        // A single list display mode without an augmentation row is the only way the results can
        // be shown.
        final CollectionDisplayMode[] displayModes = new CollectionDisplayMode[1];
        final CollectionDisplayModeList list = new CollectionDisplayModeList<>();
        list.identifier = "1";
        list.showAugmentationRow = false;
        displayModes[0] = list;
        collectionContent.displayModes = displayModes;

        // create the root view in popup and set its content
        final N4RootInPopupView childView = new N4RootInPopupView(context, LayerSize.M, false);
        final N4NavBarView navBarView = childView.showTopBarView(true).getNavBarView();
        final N4IconBoxView closeActionView = navBarView.getLeftActionAreaView().showActionItemView(N4LeftActionAreaView.ItemActionType.CLOSE);
        final com.n4.framework.view.root.rootinpopup.N4ContentView contentView = childView.getContentContainerView().showContentView();
        final N4CollectionContentView<Object> collectionContentView = new N4CollectionContentView<>(context);
        contentView.setContentView(collectionContentView);
        collectionContentView.setAPI(collectionContent);

        final String listLabel;
        if (delegate != null) {
            listLabel = delegate.getSearchItemsListLabel((DashboardController<Object>) api);
        } else {
            listLabel = "search result";
        }
        // The title is set only for a non-empty label, so an empty delegate label leaves the popup
        // title untouched.
        if (!StringHelper.isEmpty(listLabel)) {
            navBarView.getTitleView().setLabel(listLabel);
        }

        m_popupContainerView = new N4PopupRVContainerView(context, childView);
        closeActionView.setOnActionClickInternalListener(new N4OnActionClickListener() {
            @Override
            public void onActionClick(View view) {
                dismissOverflowPopup();
            }
        });

        m_popupContainerView.showPopup(this);
    }

    private void dismissOverflowPopup() {
        // Before any popup has been built there is nothing to dismiss, so the call does nothing.
        if (m_popupContainerView != null) {
            m_popupContainerView.dismissPopup();
        }
    }

    private void onLoadData() {
        // Chain: fetch the current organization file, then its organization contact object, then
        // take that contact's first identity image. A failure in the first step goes to the empty
        // handler, so neither the success nor failure handler below is called for it.
        N4Factory.getInstance().getUserConfig()
                .getCurrentOrganizationFile(false)
                .then(result -> result.getOrganizationContact().getOrFetchObject(), Promise.emptyFailureHandler())
                 .then(new N4UIPromiseSuccessHandler<>(this, result -> {
                    final DataList<PDORef<Document>> contactImages = ((ContactBase) result).getIdentityImages();
                    // With no identity images m_logo keeps whatever value it already had.
                    if (contactImages.size() > 0) {
                        m_logo = contactImages.get(0);
                    }
                    // showData is posted to the view's message queue instead of being called
                    // directly.
                    post(() -> showData());
                    return null;
                }), new N4UIPromiseFailureHandler<>(this, error -> {
                    // A failed contact fetch clears the logo so the fallback image is shown.
                    m_logo = null;
                    post(() -> showData());
                    return null;
                }));
    }

    private void showData() {
        // The logo is applied only while the top bar is attached; a result arriving after detach
        // is dropped.
        if (m_topBarView != null && m_topBarView.isAttachedToWindow()) {
            final N4ImageBoxView companyImageView = m_topBarView.getNavBarView().getMainRowView().getLeftAreaView().getCompanyLogoView();

            if (m_logo != null) {
                companyImageView.setImageURI(N4Factory.getInstance().getImageURI(m_logo, ImageLoadSize.NOT_LIMITED));
            } else {
                // Fallback order: contact logo, then the application's icon resource if task,
                // application and info all exist, then the default home image.
                boolean logoShown = false;
                final N4ApplicationTask task = getWindowView().getTask();
                if (task != null) {
                    final Application application = task.impl_getApplication();
                    if (application != null) {
                        final N4ApplicationInfo applicationInfo = application.impl_getApplicationInfo();
                        if (applicationInfo != null) {
                            companyImageView.setImageURI("res://images/n4ui/AppIdentity" + applicationInfo.icon + ".png");
                            logoShown = true;
                        }
                    }
                }

                if (!logoShown) {
                    companyImageView.setImageURI("res://images/n4ui/EnforeHome.png");
                }
            }
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        // The cast assumes this view is always configured with a dashboard config; the children
        // are updated before the base class applies its own settings.
        N4RootViewsConfig.N4RootDashboardConfig config = (N4RootViewsConfig.N4RootDashboardConfig) boxConfig;
        m_topBarView.updateConfig(config.opt_TopBar());
        m_contentContainerView.updateConfig(config.get_ContentContainer());

        super.onUpdateConfig(boxConfig);
    }

    @Override
    public void calculateDynamicComponentsWidth(int displayWidth, int netHeight) {
        N4BoxType boxConfig = getBoxConfig();

        if (boxConfig != null) {
            // The first two padding entries come off the width and the last two off the height.
            // Example: width 1080 and height 1900 with paddings {16, 16, 8, 8} become 1048 and
            // 1884.
            int[] paddings = getPadding(getViewOptions(), boxConfig);
            displayWidth = displayWidth - (paddings[0] + paddings[1]);
            netHeight = netHeight - (paddings[2] + paddings[3]);
        }
        m_contentContainerView.calculateDynamicComponentsWidth(displayWidth, netHeight);
    }

    private void startTimer() {

        // Cancels any running clock first, so repeated attaches never leave two timers firing.
        stopTimer();

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                updateContextInfo();
            }
        };

        // first run at the start of the next minute
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        // Calendar is lenient, so minute 59 plus one rolls into the next hour. Example:
        // 10:42:37.450 becomes 10:43:00.450; milliseconds are not cleared, so the first run falls
        // within the first second of the next minute.
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 1);
        Date firstTime = calendar.getTime();

        m_clockTimer = new Timer("DashboardClock");
        // Runs on the Timer's own background thread every 20000 ms, three times a minute;
        // fixed-rate scheduling catches up on runs that start late.
        m_clockTimer.scheduleAtFixedRate(task, firstTime, 20 * 1000);
    }

    private void stopTimer() {
        if (m_clockTimer != null) {
            m_clockTimer.cancel();
            m_clockTimer = null;
        }
    }

    private void updateContextInfo() {
        // Called both from the UI and from the timer thread, so the view work is passed through
        // the UI-thread sync helper.
        N4UISyncWithUIThread.syncWithUIThread(this, () -> {

            // Skips the update once the view is detached, e.g. when a timer tick races with
            // onDetachedFromWindow.
            if (m_topBarView != null && isAttachedToWindow()) {

                final DashboardContextInfo dashboardContextInfo = m_dashboardContent.delegate.getContextInfo(m_dashboardContent);
                final N4InfoElementTextView textView = m_topBarView.getNavBarView().getMainRowView().getRightAreaView().getInfoElementView().getTextView();
                final N4LabelBoxView primaryView = textView.getPrimaryView();
                primaryView.setLabel(dashboardContextInfo.primaryInfo);
                // The icon view is shown only when the context info names an icon; otherwise it is
                // hidden so an old icon does not remain.
                if (dashboardContextInfo.primaryInfoIcon != null) {
                    final N4IconBoxView iconView = primaryView.showIconView(true);
                    iconView.setIconIdentifier(dashboardContextInfo.primaryInfoIcon);
                } else {
                    primaryView.showIconView(false);
                }

                textView.getSecondaryView().setText(dashboardContextInfo.secondaryInfo);
            }
        });
    }

    private void refreshWidgetData() {
        // Refreshes widgets without rebinding the content, then reloads the context info, since
        // the configure step may have changed it.
        m_contentContainerView.getContentView().getDashboardContentView().refreshWidgetData();
        updateContextInfo();
    }

    private void reloadData() {
        // A full reload rebinds the same content object to the dashboard content view instead of
        // asking the controller for new content.
        m_contentContainerView.getContentView().getDashboardContentView().setAPI(m_dashboardContent);
        updateContextInfo();
    }
}
