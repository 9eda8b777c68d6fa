/*
 * Shows the organization's staff contacts grouped by user access level, with one group per level
 * and at most five contacts per group, plus an edit action that opens the level editor as a popup.
 * getScope builds the grouped contact query from the cached organization file, and getContent puts
 * it into a CollectionContent that is kept in m_content. setup registers this controller for
 * notifications on the organization file. Any change whose selector starts with "userAccessLevels"
 * schedules a delayed rebuild of the scope. When the editor reports saved changes, the scope is
 * rebuilt at once and a cached global entry is cleared.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.metacompany.contacts.query.ContactType2;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.organizationfiles.OrganizationFileDORef;
import com.n4.framework.metacompany.organizationfiles.UserAccessLevel;
import com.n4.framework.model.DORef;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupDefinition;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.Collections;

public class N4UserAccessLevelSettingsViewController extends ContentViewController
        implements CollectionContentDelegate<ContactBase>, NotificationCenterDelegate {
    private static final long serialVersionUID = -1249728323278554793L;

    /**
     * Builds the title, the shared item template and the edit action. It also creates the
     * scope-refresh runnable that handleNotification schedules.
     */
    N4UserAccessLevelSettingsViewController() {
        title = I18N.translate("n4.applications.enforePOS.settings.settings.levels.title");

        m_userConfig = N4Factory.getInstance().getUserConfig();
        m_templateConfig = new TemplateConfig<>("ContactStaffCollection");

        PlainPrimaryAction editAction = new PlainPrimaryAction();
        editAction.label = I18N.translate("n4.ui.generic.actions.edit");
        editAction.icon = "edit";
        editAction.onTriggered.add(ac -> editLevels());

        ActionMenu actionMenu = new ActionMenu();
        actionMenu.primaryAction = editAction;

        this.actionMenu = actionMenu;

        m_updateScopeHandler = new Runnable() {
            @Override
            public void run() {
                // m_content stays null until getContent has run, so a notification that arrives
                // earlier is ignored here and does not throw.
                if (m_content != null)
                    m_content.setCollection(getScope());
            }
        };
    }

    /**
     * Presents the level editor as a size M context popup on the current top layer. The editor
     * calls back with true only when it actually sent level operations, and only then does this
     * view rebuild its grouping.
     */
    private void editLevels() {
        Navigation n = getAction().getNavigation();

        N4UserAccessLevelsEditorController editor = new N4UserAccessLevelsEditorController(hasChanges -> {
            if (hasChanges) {
                m_content.setCollection(getScope());

                // Setting the entry under this key to null drops the cached value, so a later read
                // does not reuse data computed from the old levels.
                N4Environment.setCachedGlobalData("userAccessRightChacheKey_2648694129988564990", null);
            }
        });

        n.presentAsContextPopup(editor, n.getTopLayer(), LayerSize.M, false);
    }

    /**
     * Rebuilds the contact query from the current levels of the cached organization file, and is
     * called again after every level change because groups are fixed at build time.
     */
    private Object getScope() {
        OrganizationFile orgFile = m_userConfig.getCurrentCachedOrganizationFile();
        DataSet<UserAccessLevel> levelSet = orgFile.getUserAccessLevels();

        // With no levels there would be no groups, so an empty list is returned and no contact
        // query is made.
        if (levelSet.size() == 0)
            return Collections.emptyList();

        AllContacts rootScope = new AllContacts();
        rootScope.type = Arrays.asList(ContactType2.STAFF);
        rootScope.conditionsIsInternal = false;
        rootScope.addSort("sortName");

        // Groups on the userAccessLevel field, with one group per level keyed by the level ID and
        // matching that level's reference. For example, three levels give three groups.
        // getGroupLabel later turns each ID key back into a level.
        GroupByConfiguration groupByCfg = new GroupByConfiguration("userAccessLevel");
        levelSet.forEach(level -> {
            GroupDefinition groupDef = new GroupDefinition(level.getID());
            groupDef.setValues(new DataList<>(level.getDOReference(false)));

            groupByCfg.getGroups().push(groupDef);
        });

        rootScope.groupBy = groupByCfg;
        // Caps each group at five contacts, so a level with twelve staff members lists only five
        // of them here.
        rootScope.itemLimitPerGroup = 5;

        return rootScope;
    }

    /*
     * 
     * ContentViewController
     * 
     */
    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
        // Builds the list display and stores it in m_content, so later scope rebuilds replace the
        // collection in place.
        CollectionContent<ContactBase> content = new CollectionContent<>();
        content.setCollection(getScope());
        content.delegate = this;

        @SuppressWarnings({ "unchecked", "rawtypes" })
        CollectionDisplayModeList<ContactBase> modeList = new CollectionDisplayModeList();

        modeList.itemSize = ItemSize3.M;
        // Empty groups stay visible so that a level without staff still shows, using the text from
        // getTextForEmptyGroup.
        modeList.showEmptyGroups = true;
        modeList.showAugmentationRow = false;

        content.displayModes = new CollectionDisplayMode[] { modeList };

        m_content = content;

        return content;
    }

    @Override
    public Promise<Void, ?> setup() {
        // Loads the organization file and registers this controller as notification delegate for
        // its reference. The returned registration ID is saved and kept current by
        // registrationIdentifierChanged.
        return m_userConfig.getCurrentOrganizationFile(false)
                .then(orgFile -> NotificationCenter.getInstance().registerDelegate(this, orgFile.getDOReference(false),
                        false).then(result -> {
                            m_orgFileRegistractionID = result;

                            return null;
                        }, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
    }

    @Override
    public Promise<Void, ?> dispose() {
        // Unregisters this delegate first and calls super.dispose only after the unregistration
        // promise succeeds.
        return NotificationCenter.getInstance().unregisterDelegate(this, null)
                .then(result -> super.dispose(), Promise.emptyFailureHandler());
    }

    /*
     * 
     * CollectionContentDelegate
     * 
     */
    @Override
    public TemplateConfig<ContactBase> getTemplateConfigForItem(CollectionContent<ContactBase> content, ContactBase item,
            CollectionTemplateUseCase useCase) {
        // Every staff item uses the same template, built once in the constructor.
        return m_templateConfig;
    }

    @Override
    public String getGroupLabel(CollectionContent<ContactBase> content, Object groupKey) {
        // Group keys are the level IDs set in getScope, so any non-String key gets no label.
        if (!(groupKey instanceof String))
            return null;

        // A level that no longer exists in the cached file, for example one deleted since the
        // scope was built, yields a null label.
        OrganizationFile orgFile = m_userConfig.getCurrentCachedOrganizationFile();
        UserAccessLevel level = orgFile.getUserAccessLevels().getByID((String) groupKey);

        if (level == null)
            return null;

        // The level index is zero-based, so it is shifted by one for display. The first level, at
        // index 0, is shown as level 1.
        return I18N.translateWithParams("n4.applications.enforePOS.settings.settings.levels.groupLabel", I18N.asParameterMap(
                "level", m_userConfig.getUserAccessLevelIndex(level) + 1,
                "name", level.getName()
        ));
    }

    @Override
    public String getTextForEmptyGroup(CollectionContent<ContactBase> content, Object groupKey) {
        return I18N.translate("n4.applications.enforePOS.settings.settings.levels.emptyGroup");
    }

    /*
     * 
     * NotificationCenterDelegate
     * 
     */
    @Override
    public void handleNotification(NotificationCenter notificationCenter, Notification notification, NotificationCenterApplicationState appState) {
        DORef objectRef = notification.getNotifiedForObject();

        // Only notifications about an organization file reference are handled, and all others
        // return at once.
        if (objectRef == null || !(objectRef instanceof OrganizationFileDORef))
            return;

        final String userAccessLevelsSelectorPrefix = "userAccessLevels";
        // A notification counts as a level update when at least one change selector begins with
        // the prefix. Changes with a null selector are skipped.
        boolean hasAccessLevelUpdates = notification.getChanges().stream().anyMatch(change -> {
            String selector = change.getSelector();

            if (selector == null)
                return false;

            return selector.startsWith(userAccessLevelsSelectorPrefix);
        });

        if (hasAccessLevelUpdates) {
            // Removing the pending runnable before posting it again means a burst of
            // notifications, each arriving within the 250 delay of the previous one, leads to a
            // single scope rebuild.
            impl_removeCallbacks(m_updateScopeHandler);
            impl_postCallbackDelayed(m_updateScopeHandler, 250);
        }
    }

    @Override
    public void registrationIdentifierChanged(String oldID, String newID) {
        // Only the ID saved in setup is replaced. Changes to other registration IDs are ignored.
        if (StringHelper.equals(oldID, m_orgFileRegistractionID)) {
            m_orgFileRegistractionID = newID;
        }
    }

    /*
     * 
     * Impl.
     * 
     */
    private final Runnable m_updateScopeHandler;

    private N4DefaultUserConfig m_userConfig;
    /**
     * Null until getContent runs, and replaced by each call to it.
     */
    private CollectionContent<ContactBase> m_content;
    private TemplateConfig<ContactBase> m_templateConfig;
    private String m_orgFileRegistractionID;
}
