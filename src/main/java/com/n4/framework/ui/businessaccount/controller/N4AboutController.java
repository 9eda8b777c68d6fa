/*
 * Builds an about screen as a split view: a source list of information items, with the chosen
 * item's document or settings view opened beside it or on top of it. setup must run before
 * getSourceViewController, which otherwise returns null. The source controller loads license,
 * privacy-policy and release-notes data in its own setup and lists an item only for data that was
 * found. Activating an item maps its index through a switch to a new content controller, which is
 * pushed onto the split target stack or onto the top layer. Text documents are shown by a content
 * controller that parses their text as structured text.
 */
package com.n4.framework.ui.businessaccount.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.N4AccountSettingsController;
import com.n4.framework.ui.controller.N4ReleaseNotesAndLicenseAgreementController;
import com.n4.framework.ui.controller.N4ReleaseNotesAndLicenseAgreementController.N4ReleaseOrLicenseFileData;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewSourceWidth;
import com.n4.framework.ui_api.app.controllers.views.split.UsableInSplitViewSource;
import com.n4.framework.ui_api.app.controllers.views.split.UsableInSplitViewTarget;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.text.StructuredTextContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows UI with several basic information items of N4 platform:
 *
 * <ul>
 * <li>application version</li>
 * <li>license agreement electronic document</li>
 * <li>privacy policy electronic document</li>
 * <li>release notes electronic document</li>
 * </ul>
 *
 *
 */
public class N4AboutController extends SplitViewController {

    private static final long serialVersionUID = -2971825003018484437L;
    /**
     * Created in setup; until then getSourceViewController returns null.
     */
    private N4AboutSourceViewController m_sourceViewController;


    /**
     * @see com.n4.framework.ui_api.app.controllers.views.split.SplitViewController#setup()
     */
    @Override
    public Promise<Void, ?> setup() {
        // A new source controller is made on every setup call, dropping any earlier one.
        m_sourceViewController = new N4AboutSourceViewController();
        return Promise.when((Void) null);
    }


    /**
     * @see com.n4.framework.ui_api.app.controllers.views.split.SplitViewController#getSourceViewController()
     */
    @Override
    public UsableInSplitViewSource getSourceViewController() {
        return m_sourceViewController;
    }



    /**
     * @see com.n4.framework.ui_api.app.controllers.views.split.SplitViewController#getSourceWidth()
     */
    @Override
    public SplitViewSourceWidth getSourceWidth() {
        return SplitViewSourceWidth.M;
    }


    /**
     * @see com.n4.framework.ui_api.app.controllers.views.split.SplitViewController#getTargetViewController()
     */
    @Override
    public UsableInSplitViewTarget getTargetViewController() {
        // No target controller is supplied up front; the source controller pushes target views
        // when an item is activated.
        return null;
    }

    /**
     * Content view controller for the "about" views that show textual documents to the user by parsing them with
     * structured text.
     *
     */
    public final static class N4AboutViewLicenseOrReleaseNotesController extends ContentViewController {

        private static final long serialVersionUID = 4055472283551944902L;

        /**
         * The parsed structured text.
         */
        private StructuredText m_licenseText;

        /**
         * Constructor
         *
         */
        public N4AboutViewLicenseOrReleaseNotesController(
                N4ReleaseOrLicenseFileData releaseNotesData) {
            super();

            // Null data yields an empty document rather than a failure; the licenseText field is
            // read for all three document kinds, privacy policy and release notes included.
            if (releaseNotesData != null) {
            	m_licenseText = new StructuredText(releaseNotesData.licenseText);
            } else {
                m_licenseText = new StructuredText("");
            }
        }


        /**
         * @see com.n4.framework.ui_api.app.controllers.views.content.ContentViewController#setup()
         */
        @Override
        public Promise<Void, ?> setup() {
            return Promise.when((Void) null);
        }

        @Override
        public ContentViewContent getContent(ContentUICapabilities uiCapabilities,
                ContentSwitcherTab contextTab) {
            StructuredTextContent content = new StructuredTextContent();

            // The text is parsed once in the constructor and bound as a constant, so every
            // getContent call shows the same content.
            content.binding = Bindings.bindConstant(m_licenseText);

            return content;
        }
    }

    /**
     * A view of action launch sources that should be shown for N4 about controller.
     *
     *
     */
    public final static class N4AboutSourceViewController extends ContentViewController {

        private static final long serialVersionUID = 3799911545968943619L;

        /**
         * These values identify items and are matched in the activation switch; they are not list
         * positions, since items appear in the order setup adds them.
         */
        private static final int ITEM_INDEX_ANNOUNCEMENT = 7;

        private static final int ITEM_INDEX_LICENSE_AGREEMENT = 2;

        private static final int ITEM_INDEX_OPEN_SOURCE = 4;

        private static final int ITEM_INDEX_PRIVACY_POLICY = 3;

        private static final int ITEM_INDEX_RELEASE_NOTES = 6;

        private static final int ITEM_INDEX_VERSION = 1;

        /**
         * The license file data.
         */
        private N4ReleaseOrLicenseFileData m_licenseFileData;

        /**
         * The items for the menu collection.
         */
        private List<N4SourceItem> m_items;

        /**
         * The privacy policy file data.
         */
        private N4ReleaseOrLicenseFileData m_privacyPolicyFileData;

        /**
         * The release notes file data.
         */
        private N4ReleaseOrLicenseFileData m_releaseNotesFileData;

        /**
         * Constructor
         *
         */
        public N4AboutSourceViewController() {
            super();

            // Filled in setup, not here; each setup call appends again, so running setup twice
            // lists every item twice.
            m_items = new ArrayList<N4SourceItem>(16);

            setTitle(I18N.translate("n4.applications.businessAccount.controller.about.title"));
        }


        /**
         * @see com.n4.framework.ui_api.app.controllers.views.content.ContentViewController#setup()
         */
        @Override
        public Promise<Void, ?> setup() {
            // load the documents; an item is only listed when its document is available
            m_licenseFileData = N4ReleaseNotesAndLicenseAgreementController.readLicense(false);
            // A null result from a read means that document is absent; its item is then skipped
            // and this field stays null.
            m_privacyPolicyFileData = N4ReleaseNotesAndLicenseAgreementController.readPrivacyPolicy();
            m_releaseNotesFileData = N4ReleaseNotesAndLicenseAgreementController.readReleaseNotes(false);

            // The version item is always listed and comes first, with no group item.
            m_items.add(new N4SourceItem(null, ITEM_INDEX_VERSION, I18N
                    .translate("n4.applications.businessAccount.controller.about.versionInfo")));
            if (m_licenseFileData != null) {
                m_items.add(new N4SourceItem(null, ITEM_INDEX_LICENSE_AGREEMENT, I18N
                        .translate("n4.applications.businessAccount.controller.about.licenseAgreement")));
            }
            if (m_privacyPolicyFileData != null) {
                m_items.add(new N4SourceItem(null, ITEM_INDEX_PRIVACY_POLICY, I18N
                        .translate("n4.applications.businessAccount.controller.about.privacyPolicy")));
            }
            if (m_releaseNotesFileData != null) {
                m_items.add(new N4SourceItem(null, ITEM_INDEX_RELEASE_NOTES, I18N
                        .translate("n4.applications.businessAccount.controller.about.releaseNotes")));
            }

            return Promise.when((Void) null);
        }


        @Override
        public ContentViewContent getContent(ContentUICapabilities uiCapabilities,
                ContentSwitcherTab contextTab) {
            // m_items is passed as setup left it; before setup it is empty.
            CollectionContent<N4SourceItem> content = new CollectionContent<N4SourceItem>();

            content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
            content.setCollection(m_items);

            content.delegate = new CollectionContentDelegate<N4SourceItem>() {
                @Override
                public boolean canActivateItem(CollectionContent<N4SourceItem> collectioncontent,
                        N4SourceItem n4SourceItem) {
                    // Every item can be activated; an item whose index builds no controller in the
                    // switch simply opens nothing.
                    return true;
                }

                @Override
                public String getGroupLabel(CollectionContent<N4SourceItem> collectioncontent, Object groupValue) {
                    return groupValue.toString();
                }

                @Override
                public String getGroupValueForItem(CollectionContent<N4SourceItem> collectioncontent,
                        N4SourceItem n4SourceItem) {
                    return n4SourceItem.getGroup().toString();
                }

                @Override
                public TemplateConfig<N4SourceItem> getTemplateConfigForItem(
                        CollectionContent<N4SourceItem> collectioncontent, N4SourceItem n4SourceItem,
                        CollectionTemplateUseCase collectiontemplateusecase) {
                    // Each item renders from its own single-line template value built from its
                    // title.
                    return new TemplateConfig<N4SourceItem>(n4SourceItem.getTemplateValue());
                }

                @Override
                public void handleItemActivation(CollectionContent<N4SourceItem> collectioncontent,
                        N4SourceItem n4SourceItem) {

                    // Marks the activated item as the only selected one before opening its view.
                    collectioncontent.setSelectedItems(Collections.singleton(n4SourceItem));

                    ContentViewController contentViewController = null;
                    // The item's primary template text becomes the title of the view it opens.
                    final String title = n4SourceItem.getTemplateValue().getPrimaryInfo();

                    // switch the index of selected item and create the corresponding controller for it
                    switch (n4SourceItem.getIndex()) {
                        // License, privacy policy and release notes share one controller type and
                        // differ only in the file data passed in.
                        case ITEM_INDEX_LICENSE_AGREEMENT:
                            contentViewController = new
                                    N4AboutViewLicenseOrReleaseNotesController(m_licenseFileData);
                            contentViewController.setTitle(title);
                            break;

                        case ITEM_INDEX_PRIVACY_POLICY:
                            contentViewController = new
                                    N4AboutViewLicenseOrReleaseNotesController(m_privacyPolicyFileData);
                            contentViewController.setTitle(title);
                            break;

                        case ITEM_INDEX_OPEN_SOURCE:
                            break;

                        case ITEM_INDEX_RELEASE_NOTES:
                            contentViewController = new
                                    N4AboutViewLicenseOrReleaseNotesController(
                                            m_releaseNotesFileData);
                            contentViewController.setTitle(title);
                            break;

                        case ITEM_INDEX_ANNOUNCEMENT:
                            break;

                        case ITEM_INDEX_VERSION:
                            // The version item opens the account settings controller instead of a
                            // text view.
                            contentViewController = new N4AccountSettingsController(true);
                            contentViewController.setTitle(title);
                            break;

                        default:
                            break;
                    }

                    // Indices that built no controller skip navigation entirely.
                    if (contentViewController != null) {
                        // Navigation goes through the top layer of this controller's action.
                        final Layer layer = getAction().getNavigation().getTopLayer();

                        // When this list sits in a split source stack, the view goes to the same
                        // layer's split target stack: pushed if that stack is empty, otherwise
                        // handed to replaceAll.
                        if (UIStackType.SPLIT_SOURCE == getUIStack().getType()) {
                            final UIStack splitUIStack = layer.getUIStackOfType(UIStackType.SPLIT_TARGET);
                            if (splitUIStack.getSize() == 0) {
                                splitUIStack.push(contentViewController);
                            } else {
                                splitUIStack.replaceAll(contentViewController);
                            }

                        } else {
                            // Outside a split source stack, the view is pushed onto the top layer
                            // itself.
                            layer.push(contentViewController);
                        }
                    }
                }

                @Override
                public Promise<Void, ?> handleAddItem(CollectionContent<N4SourceItem> collectioncontent,
                        N4SourceItem n4SourceItem) {
                    return Promise.when((Void) null);
                }

                @Override
                public boolean shouldPerformCustomGrouping(CollectionContent<N4SourceItem> collectioncontent) {
                    return false;
                }
            };

            return content;
        }

        /**
         * Helper class representing a group of items in the about menu.
         */
        private static final class N4SourceGroupItem {
            /**
             * The title of the group.
             */
            private String m_title;

            /**
             * Constructor
             *
             * @param title
             */
            public N4SourceGroupItem(String title) {
                super();
                // The title is what toString returns, and that string serves as the group label.
                m_title = title;
            }

            public String toString() {
                return m_title;
            }
        }

        /**
         * Helper class representing one item of the about menu.
         */
        private static final class N4SourceItem {

            /**
             * The group item to be used as 'group'.
             */
            private N4SourceGroupItem m_groupItem;

            /**
             * The index value of the item.
             */
            private int m_index;

            /**
             * The template value.
             */
            private SingleLineTemplateValue m_templateValue;

            /**
             * Constructor
             *
             * @param groupItem
             * @param index
             * @param title
             */
            public N4SourceItem(N4SourceGroupItem groupItem, int index, String title) {
                super();
                m_groupItem = groupItem;
                m_index = index;
                // The template value is built once from the title, while the index is kept apart
                // for the activation switch.
                m_templateValue = new SingleLineTemplateValue(title);
            }

            /**
             * @return The group item.
             */
            public N4SourceGroupItem getGroup() {
                return m_groupItem;
            }

            /**
             * @return The index value of the item.
             */
            public int getIndex() {
                // Compared with the ITEM_INDEX constants in handleItemActivation to choose which
                // controller to open.
                return m_index;
            }

            /**
             * Gets the template value.
             *
             * @return The template value.
             */
            public SingleLineTemplateValue getTemplateValue() {
                return m_templateValue;
            }
        }
    }
}
