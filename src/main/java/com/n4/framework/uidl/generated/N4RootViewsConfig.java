/*
 * Turns integer keys into typed child objects, and typed objects back into key names, for a
 * three-level tree of layout variants, with each variant declared as a nested final class. The
 * outer class has one getter per variant for keys 0 to 21; each getter passes its KEY_ constant to
 * the inherited getResourceObject and casts the result. Each nested root offers a top bar, a
 * content container and sometimes a view switcher, and most containers offer one more content
 * class below. At every level, getKeyName maps a key to its name, createResourceObject builds the
 * nested class for one resource type id, and createNewInstance makes a fresh object of the same
 * runtime class by reflection. Anything a level does not recognise goes to its superclass, so each
 * level only knows its own keys and ids.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceElement;

/**
 * Top level of the tree, named RootViews. Its keys run 0 to 21 with no gaps, one per nested root
 * variant. getKeyName and createResourceObject each have exactly one case per variant, 22 in all.
 * A key outside 0 to 21 is not named here and falls through to the superclass.
 */
public class N4RootViewsConfig extends N4UIDLResourceElement 
{
    /**
     * Keys 0 to 8 select variants that extend N4RootViewInWindowType. Each key appears once in
     * getKeyName's switch, and Java rejects duplicate case labels, so two constants given the same
     * value would stop the class from compiling.
     */
    public static final int KEY_Root = 0;

    public static final int KEY_RootWithAppling = 1;

    /**
     * Key 2 and keys 3 and 4 (RootEdit, RootEditWithAppling) have no popup or sheet counterpart
     * among keys 9 to 21. The in-window group is the only one that offers a dashboard or a plain
     * edit variant.
     */
    public static final int KEY_RootDashboard = 2;

    public static final int KEY_RootEdit = 3;

    public static final int KEY_RootEditWithAppling = 4;

    public static final int KEY_RootEditWithReferenceContent = 5;

    public static final int KEY_RootEditWithReferenceContentAndAppling = 6;

    /**
     * Keys 7, 8, 13, 14, 20 and 21 select the split variants. Their containers extend
     * N4SplitContentContainerType and expose Source and Target children instead of a Content
     * child.
     */
    public static final int KEY_RootSplit = 7;

    public static final int KEY_RootSplitWithAppling = 8;

    /**
     * Keys 9 to 14 select variants that extend N4RootViewInPopupType. Their own child keys start
     * at 16, where the in-window variants start at 19.
     */
    public static final int KEY_RootInPopup = 9;

    public static final int KEY_RootWithApplingInPopup = 10;

    public static final int KEY_RootEditWithReferenceContentInPopup = 11;

    public static final int KEY_RootEditWithReferenceContentAndApplingInPopup = 12;

    public static final int KEY_RootSplitInPopup = 13;

    public static final int KEY_RootSplitWithApplingInPopup = 14;

    /**
     * Key 15 is the only variant that extends N4RootViewInPopoverType, and no other variant shares
     * its base type.
     */
    public static final int KEY_RootInPopover = 15;

    /**
     * Keys 16 to 21 select variants that extend N4RootViewInSheetType. They follow the same order
     * of layouts as keys 9 to 14: plain, with appling, reference content, reference content with
     * appling, split, and split with appling.
     */
    public static final int KEY_RootInSheet = 16;

    public static final int KEY_RootWithApplingInSheet = 17;

    public static final int KEY_RootEditWithReferenceContentInSheet = 18;

    public static final int KEY_RootEditWithReferenceContentAndApplingInSheet = 19;

    public static final int KEY_RootSplitInSheet = 20;

    public static final int KEY_RootSplitWithApplingInSheet = 21;

    /**
     * Each getter passes its KEY_ constant to the inherited getResourceObject and casts what comes
     * back. If the object has another class, the cast throws ClassCastException; a null result
     * passes through the cast unchanged.
     */
    public N4RootConfig get_Root()
    {
        return (N4RootConfig)getResourceObject(KEY_Root);
    }

    public N4RootWithApplingConfig get_RootWithAppling()
    {
        return (N4RootWithApplingConfig)getResourceObject(KEY_RootWithAppling);
    }

    public N4RootDashboardConfig get_RootDashboard()
    {
        return (N4RootDashboardConfig)getResourceObject(KEY_RootDashboard);
    }

    public N4RootEditConfig get_RootEdit()
    {
        return (N4RootEditConfig)getResourceObject(KEY_RootEdit);
    }

    public N4RootEditWithApplingConfig get_RootEditWithAppling()
    {
        return (N4RootEditWithApplingConfig)getResourceObject(KEY_RootEditWithAppling);
    }

    public N4RootEditWithReferenceContentConfig get_RootEditWithReferenceContent()
    {
        return (N4RootEditWithReferenceContentConfig)getResourceObject(KEY_RootEditWithReferenceContent);
    }

    public N4RootEditWithReferenceContentAndApplingConfig get_RootEditWithReferenceContentAndAppling()
    {
        return (N4RootEditWithReferenceContentAndApplingConfig)getResourceObject(KEY_RootEditWithReferenceContentAndAppling);
    }

    public N4RootSplitConfig get_RootSplit()
    {
        return (N4RootSplitConfig)getResourceObject(KEY_RootSplit);
    }

    public N4RootSplitWithApplingConfig get_RootSplitWithAppling()
    {
        return (N4RootSplitWithApplingConfig)getResourceObject(KEY_RootSplitWithAppling);
    }

    /**
     * The return type differs from get_Root's even though both nested classes expose top bar,
     * container and view switcher. The keys differ as well: 16 to 18 in N4RootInPopupConfig
     * against 19 to 21 in N4RootConfig.
     */
    public N4RootInPopupConfig get_RootInPopup()
    {
        return (N4RootInPopupConfig)getResourceObject(KEY_RootInPopup);
    }

    public N4RootWithApplingInPopupConfig get_RootWithApplingInPopup()
    {
        return (N4RootWithApplingInPopupConfig)getResourceObject(KEY_RootWithApplingInPopup);
    }

    public N4RootEditWithReferenceContentInPopupConfig get_RootEditWithReferenceContentInPopup()
    {
        return (N4RootEditWithReferenceContentInPopupConfig)getResourceObject(KEY_RootEditWithReferenceContentInPopup);
    }

    public N4RootEditWithReferenceContentAndApplingInPopupConfig get_RootEditWithReferenceContentAndApplingInPopup()
    {
        return (N4RootEditWithReferenceContentAndApplingInPopupConfig)getResourceObject(KEY_RootEditWithReferenceContentAndApplingInPopup);
    }

    public N4RootSplitInPopupConfig get_RootSplitInPopup()
    {
        return (N4RootSplitInPopupConfig)getResourceObject(KEY_RootSplitInPopup);
    }

    public N4RootSplitWithApplingInPopupConfig get_RootSplitWithApplingInPopup()
    {
        return (N4RootSplitWithApplingInPopupConfig)getResourceObject(KEY_RootSplitWithApplingInPopup);
    }

    /**
     * The popover group has only this one accessor, and the object it returns has no view switcher
     * key.
     */
    public N4RootInPopoverConfig get_RootInPopover()
    {
        return (N4RootInPopoverConfig)getResourceObject(KEY_RootInPopover);
    }

    public N4RootInSheetConfig get_RootInSheet()
    {
        return (N4RootInSheetConfig)getResourceObject(KEY_RootInSheet);
    }

    public N4RootWithApplingInSheetConfig get_RootWithApplingInSheet()
    {
        return (N4RootWithApplingInSheetConfig)getResourceObject(KEY_RootWithApplingInSheet);
    }

    public N4RootEditWithReferenceContentInSheetConfig get_RootEditWithReferenceContentInSheet()
    {
        return (N4RootEditWithReferenceContentInSheetConfig)getResourceObject(KEY_RootEditWithReferenceContentInSheet);
    }

    public N4RootEditWithReferenceContentAndApplingInSheetConfig get_RootEditWithReferenceContentAndApplingInSheet()
    {
        return (N4RootEditWithReferenceContentAndApplingInSheetConfig)getResourceObject(KEY_RootEditWithReferenceContentAndApplingInSheet);
    }

    public N4RootSplitInSheetConfig get_RootSplitInSheet()
    {
        return (N4RootSplitInSheetConfig)getResourceObject(KEY_RootSplitInSheet);
    }

    public N4RootSplitWithApplingInSheetConfig get_RootSplitWithApplingInSheet()
    {
        return (N4RootSplitWithApplingInSheetConfig)getResourceObject(KEY_RootSplitWithApplingInSheet);
    }

    /**
     * Makes a new object of the caller's runtime class through that class's public no-argument
     * constructor. A public class with no declared constructor gets an implicit public one.
     * Declaring only constructors that take parameters would make every call here throw.
     */
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            // getConstructor finds public constructors only. newInstance wraps any exception
            // thrown inside the constructor in an InvocationTargetException, so both failure paths
            // reach the catch below.
            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
        }
        catch (Exception e)
        {
            // Any Exception, checked or not, is rethrown as an N4ResourceException built from the
            // original. The method declares no throws clause, so that type must be unchecked. An
            // Error such as ExceptionInInitializerError is not an Exception and escapes unwrapped.
            throw new N4ResourceException(e);
        }
    }

    /**
     * Returns the constant's name without its KEY_ prefix. For example, 7 gives RootSplit and 21
     * gives RootSplitWithApplingInSheet. The strings are literals, so renaming a constant does not
     * change the string returned.
     */
    public String getKeyName(int key)
    {
        switch (key)
        {
            case KEY_Root:
                return "Root";
            case KEY_RootWithAppling:
                return "RootWithAppling";
            case KEY_RootDashboard:
                return "RootDashboard";
            case KEY_RootEdit:
                return "RootEdit";
            case KEY_RootEditWithAppling:
                return "RootEditWithAppling";
            case KEY_RootEditWithReferenceContent:
                return "RootEditWithReferenceContent";
            case KEY_RootEditWithReferenceContentAndAppling:
                return "RootEditWithReferenceContentAndAppling";
            case KEY_RootSplit:
                return "RootSplit";
            case KEY_RootSplitWithAppling:
                return "RootSplitWithAppling";
            case KEY_RootInPopup:
                return "RootInPopup";
            case KEY_RootWithApplingInPopup:
                return "RootWithApplingInPopup";
            case KEY_RootEditWithReferenceContentInPopup:
                return "RootEditWithReferenceContentInPopup";
            case KEY_RootEditWithReferenceContentAndApplingInPopup:
                return "RootEditWithReferenceContentAndApplingInPopup";
            case KEY_RootSplitInPopup:
                return "RootSplitInPopup";
            case KEY_RootSplitWithApplingInPopup:
                return "RootSplitWithApplingInPopup";
            case KEY_RootInPopover:
                return "RootInPopover";
            case KEY_RootInSheet:
                return "RootInSheet";
            case KEY_RootWithApplingInSheet:
                return "RootWithApplingInSheet";
            case KEY_RootEditWithReferenceContentInSheet:
                return "RootEditWithReferenceContentInSheet";
            case KEY_RootEditWithReferenceContentAndApplingInSheet:
                return "RootEditWithReferenceContentAndApplingInSheet";
            case KEY_RootSplitInSheet:
                return "RootSplitInSheet";
            case KEY_RootSplitWithApplingInSheet:
                return "RootSplitWithApplingInSheet";
            default:
                // Any value outside 0 to 21, negative values included, is named by
                // N4UIDLResourceElement. What comes back for an unknown key is therefore whatever
                // that superclass decides.
                return super.getKeyName(key);
        }
    }

    // Resource type ids of the generated resource objects
    protected N4ResourceObjectBase createResourceObject(int key)
    {
        // The argument is compared with ids from 1307 to 1365, a range that shares no value with
        // the KEY_ constants. Passing a KEY_ value here would match no case and go straight to the
        // superclass.
        switch (key)
        {
            // Ids skipped in this switch are handled one level down. After 1307 comes 1308 in
            // N4RootConfig's own createResourceObject, then 1309 in its container, and this switch
            // resumes at 1310. Across the whole file, the ids 1307 to 1366 form one run with no
            // gaps.
            case 1307:
                return new N4RootConfig();
            case 1310:
                return new N4RootWithApplingConfig();
            case 1313:
                return new N4RootDashboardConfig();
            case 1316:
                return new N4RootEditConfig();
            case 1319:
                return new N4RootEditWithApplingConfig();
            case 1322:
                return new N4RootEditWithReferenceContentConfig();
            case 1325:
                return new N4RootEditWithReferenceContentAndApplingConfig();
            // Split roots advance by two, 1328 then 1330, instead of three. Their containers do
            // not override createResourceObject, so no id is handled two levels down for them.
            case 1328:
                return new N4RootSplitConfig();
            case 1330:
                return new N4RootSplitWithApplingConfig();
            case 1332:
                return new N4RootInPopupConfig();
            case 1335:
                return new N4RootWithApplingInPopupConfig();
            case 1338:
                return new N4RootEditWithReferenceContentInPopupConfig();
            case 1341:
                return new N4RootEditWithReferenceContentAndApplingInPopupConfig();
            case 1344:
                return new N4RootSplitInPopupConfig();
            case 1346:
                return new N4RootSplitWithApplingInPopupConfig();
            // 1348 is followed by 1349 in the popover root and 1350 in its container; the sheet
            // variants then begin at 1351.
            case 1348:
                return new N4RootInPopoverConfig();
            case 1351:
                return new N4RootInSheetConfig();
            case 1354:
                return new N4RootWithApplingInSheetConfig();
            case 1357:
                return new N4RootEditWithReferenceContentInSheetConfig();
            case 1360:
                return new N4RootEditWithReferenceContentAndApplingInSheetConfig();
            case 1363:
                return new N4RootSplitInSheetConfig();
            case 1365:
                return new N4RootSplitWithApplingInSheetConfig();
            // Every id not listed reaches the superclass, including ids such as 1308 that a nested
            // class handles. A nested id is matched only when the call is made on an object of
            // that nested class, because Java dispatches on the receiver's runtime class.
            default:
                return super.createResourceObject(key);
        }
    }

    /**
     * Returns the fixed name of this level. The nested levels return their own names, but every
     * container returns ContentContainer and every content class returns Content. That name alone
     * therefore does not show which root an object sits under.
     */
    public String getUIDLName()
    {
        return "RootViews";
    }

    /**
     * The variant for outer key 0, built for id 1307. It has a top bar and a view switcher read
     * through optResourceObject, and a content container read through getResourceObject, on keys
     * 19 to 21 above the keys of N4RootViewInWindowType.
     */
    public static final class N4RootConfig extends N4RootViewInWindowType 
    {
        /**
         * Numbering starts at 19 here, and getKeyName passes every value below 19 to
         * N4RootViewInWindowType. A new key given a value below 19 would hide the name the
         * superclass gives that value.
         */
        public static final int KEY_TopBar = 19;

        public static final int KEY_ContentContainer = 20;

        public static final int KEY_ViewSwitcherCC = 21;

        /**
         * Reads key 19 through optResourceObject. N4RootEditConfig reads the same key 19 through
         * getResourceObject, so the two variants treat their top bars differently.
         */
        public N4TopBarViewType opt_TopBar()
        {
            return (N4TopBarViewType)optResourceObject(KEY_TopBar);
        }

        /**
         * The return type is this class's own nested N4ContentContainerConfig. Every root declares
         * a class with that simple name, and Java resolves the name to the innermost one in scope,
         * so each root returns a different class.
         */
        public N4ContentContainerConfig get_ContentContainer()
        {
            return (N4ContentContainerConfig)getResourceObject(KEY_ContentContainer);
        }

        /**
         * The view switcher is the third child of this root, and like the top bar it is read
         * through optResourceObject.
         */
        public N4ViewSwitcherCCType opt_ViewSwitcherCC()
        {
            return (N4ViewSwitcherCCType)optResourceObject(KEY_ViewSwitcherCC);
        }

        /**
         * Same reflective creation as the outer class. Because this class is final, getClass()
         * here can only report N4RootConfig.
         */
        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        /**
         * 19 gives TopBar, 20 ContentContainer and 21 ViewSwitcherCC. In the outer class, 21 names
         * RootSplitWithApplingInSheet, so a key number only means something together with the
         * class that declares it.
         */
        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_TopBar:
                    return "TopBar";
                case KEY_ContentContainer:
                    return "ContentContainer";
                case KEY_ViewSwitcherCC:
                    return "ViewSwitcherCC";
                default:
                    // Keys 0 to 18 and anything above 21 are named by N4RootViewInWindowType.
                    return super.getKeyName(key);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int key)
        {
            // Only id 1308 is built here, and it produces this root's container. Every other id,
            // including the outer 1307, goes to the superclass.
            switch (key)
            {
                case 1308:
                    return new N4ContentContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        /**
         * Returns the same string as the outer getKeyName(0), Root.
         */
        public String getUIDLName()
        {
            return "Root";
        }

        /**
         * Container of N4RootConfig, built for id 1308. Spacers on keys 13 and 18 are read through
         * optResourceObject. Four content children on keys 14 to 17 are read through
         * getResourceObject.
         */
        public static final class N4ContentContainerConfig extends N4ContentContainerType 
        {
            /**
             * Container keys begin at 13, six lower than the root's. getKeyName passes values
             * under 13 to N4ContentContainerType.
             */
            public static final int KEY_LeftSpacer = 13;

            public static final int KEY_Content = 14;

            public static final int KEY_FramesetContent = 15;

            public static final int KEY_KanbanContent = 16;

            public static final int KEY_ObjectExplorerContent = 17;

            public static final int KEY_RightSpacer = 18;

            /**
             * The left and right spacers share the type N4ContentSpacerType and differ only in
             * key, 13 against 18.
             */
            public N4ContentSpacerType opt_LeftSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_LeftSpacer);
            }

            /**
             * Returns this container's own nested N4ContentConfig. It is the only child built by a
             * case in this class's createResourceObject, for id 1309.
             */
            public N4ContentConfig get_Content()
            {
                return (N4ContentConfig)getResourceObject(KEY_Content);
            }

            /**
             * No case in this class's createResourceObject builds FramesetContent, KanbanContent
             * or ObjectExplorerContent. Objects for those keys come from whatever the superclass
             * produces.
             */
            public N4FramesetContentType get_FramesetContent()
            {
                return (N4FramesetContentType)getResourceObject(KEY_FramesetContent);
            }

            public N4KanbanContentType get_KanbanContent()
            {
                return (N4KanbanContentType)getResourceObject(KEY_KanbanContent);
            }

            public N4ObjectExplorerContentType get_ObjectExplorerContent()
            {
                return (N4ObjectExplorerContentType)getResourceObject(KEY_ObjectExplorerContent);
            }

            public N4ContentSpacerType opt_RightSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_RightSpacer);
            }

            /**
             * Reflective creation resolved against this nested container class, which is final, so
             * the object is never the root's class or the outer class.
             */
            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch (Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            /**
             * 13 gives LeftSpacer and 18 gives RightSpacer. In N4RootWithApplingConfig's container
             * the same 18 names ApplingSpacer, because two appling keys there push RightSpacer to
             * 20.
             */
            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_LeftSpacer:
                        return "LeftSpacer";
                    case KEY_Content:
                        return "Content";
                    case KEY_FramesetContent:
                        return "FramesetContent";
                    case KEY_KanbanContent:
                        return "KanbanContent";
                    case KEY_ObjectExplorerContent:
                        return "ObjectExplorerContent";
                    case KEY_RightSpacer:
                        return "RightSpacer";
                    default:
                        // Values under 13 or above 18 are named by N4ContentContainerType.
                        return super.getKeyName(key);
                }
            }

            protected N4ResourceObjectBase createResourceObject(int key)
            {
                // 1309 continues the run from 1307 (outer) and 1308 (root), and builds the content
                // class below.
                switch (key)
                {
                    case 1309:
                        return new N4ContentConfig();
                    default:
                        return super.createResourceObject(key);
                }
            }

            /**
             * Every container in the file returns this same name, so it does not identify the
             * container's root.
             */
            public String getUIDLName()
            {
                return "ContentContainer";
            }

            /**
             * Innermost level under N4RootConfig. It has twelve children on keys 14 to 25, all
             * read through getResourceObject. It has no createResourceObject override, so every id
             * requested at this level goes to N4ContentType.
             */
            public static final class N4ContentConfig extends N4ContentType 
            {
                /**
                 * The header is first at 14 and FooterContainerCC last at 25, with ten content
                 * slots between them. The popup and sheet content classes add FormContainer at 25
                 * and move the footer to 26.
                 */
                public static final int KEY_HeaderContainerCC = 14;

                public static final int KEY_DetailContentCC = 15;

                public static final int KEY_CollectionContentCC = 16;

                public static final int KEY_GridContentCC = 17;

                public static final int KEY_TextContentCC = 18;

                public static final int KEY_PageContentCC = 19;

                public static final int KEY_PreviewContentCC = 20;

                public static final int KEY_ActivityFeedContentCC = 21;

                public static final int KEY_ChatContentCC = 22;

                public static final int KEY_ConversationContentCC = 23;

                public static final int KEY_WidgetCC = 24;

                public static final int KEY_FooterContainerCC = 25;

                /**
                 * All twelve getters here use getResourceObject; none uses optResourceObject,
                 * unlike the spacers one level up.
                 */
                public N4DynamicHeaderContainerCCType get_HeaderContainerCC()
                {
                    return (N4DynamicHeaderContainerCCType)getResourceObject(KEY_HeaderContainerCC);
                }

                public N4DynamicDetailContentCCType get_DetailContentCC()
                {
                    return (N4DynamicDetailContentCCType)getResourceObject(KEY_DetailContentCC);
                }

                public N4DynamicCollectionContentCCType get_CollectionContentCC()
                {
                    return (N4DynamicCollectionContentCCType)getResourceObject(KEY_CollectionContentCC);
                }

                public N4DynamicGridContentCCType get_GridContentCC()
                {
                    return (N4DynamicGridContentCCType)getResourceObject(KEY_GridContentCC);
                }

                public N4DynamicTextContentCCType get_TextContentCC()
                {
                    return (N4DynamicTextContentCCType)getResourceObject(KEY_TextContentCC);
                }

                public N4DynamicPageContentCCType get_PageContentCC()
                {
                    return (N4DynamicPageContentCCType)getResourceObject(KEY_PageContentCC);
                }

                public N4DynamicPreviewContentCCType get_PreviewContentCC()
                {
                    return (N4DynamicPreviewContentCCType)getResourceObject(KEY_PreviewContentCC);
                }

                public N4DynamicActivityFeedContentCCType get_ActivityFeedContentCC()
                {
                    return (N4DynamicActivityFeedContentCCType)getResourceObject(KEY_ActivityFeedContentCC);
                }

                public N4DynamicChatContentCCType get_ChatContentCC()
                {
                    return (N4DynamicChatContentCCType)getResourceObject(KEY_ChatContentCC);
                }

                public N4DynamicConversationContentCCType get_ConversationContentCC()
                {
                    return (N4DynamicConversationContentCCType)getResourceObject(KEY_ConversationContentCC);
                }

                public N4DynamicWidgetCCType get_WidgetCC()
                {
                    return (N4DynamicWidgetCCType)getResourceObject(KEY_WidgetCC);
                }

                /**
                 * Key 25 here is the footer. In N4RootInPopupConfig's content class, 25 is
                 * FormContainer, so code that uses the literal instead of the constant would read
                 * a different child.
                 */
                public N4DynamicFooterContainerCCType get_FooterContainerCC()
                {
                    return (N4DynamicFooterContainerCCType)getResourceObject(KEY_FooterContainerCC);
                }

                /**
                 * Creates another instance of this innermost class by reflection, using its public
                 * no-argument constructor.
                 */
                protected N4ResourceObjectBase createNewInstance()
                {
                    try
                    {
                        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                    }
                    catch (Exception e)
                    {
                        throw new N4ResourceException(e);
                    }
                }

                /**
                 * Twelve cases, each returning the constant's name without KEY_. For example, 14
                 * gives HeaderContainerCC and 25 gives FooterContainerCC.
                 */
                public String getKeyName(int key)
                {
                    switch (key)
                    {
                        case KEY_HeaderContainerCC:
                            return "HeaderContainerCC";
                        case KEY_DetailContentCC:
                            return "DetailContentCC";
                        case KEY_CollectionContentCC:
                            return "CollectionContentCC";
                        case KEY_GridContentCC:
                            return "GridContentCC";
                        case KEY_TextContentCC:
                            return "TextContentCC";
                        case KEY_PageContentCC:
                            return "PageContentCC";
                        case KEY_PreviewContentCC:
                            return "PreviewContentCC";
                        case KEY_ActivityFeedContentCC:
                            return "ActivityFeedContentCC";
                        case KEY_ChatContentCC:
                            return "ChatContentCC";
                        case KEY_ConversationContentCC:
                            return "ConversationContentCC";
                        case KEY_WidgetCC:
                            return "WidgetCC";
                        case KEY_FooterContainerCC:
                            return "FooterContainerCC";
                        default:
                            // Values under 14 or above 25 are named by N4ContentType.
                            return super.getKeyName(key);
                    }
                }

                /**
                 * Returns Content, the same name as the fifteen other content classes.
                 */
                public String getUIDLName()
                {
                    return "Content";
                }
            }
        }
    }

    /**
     * The variant for outer key 1, built for id 1310. Its root keys 19 to 21 match N4RootConfig's,
     * and its top bar and view switcher are also read through optResourceObject. The difference
     * lies in the container, which adds ApplingSpacer and ApplingColumnCC.
     */
    public static final class N4RootWithApplingConfig extends N4RootViewInWindowType 
    {
        /**
         * Same numbers as N4RootConfig, 19 to 21, but declared separately. Changing one class's
         * constants does not change the other's.
         */
        public static final int KEY_TopBar = 19;

        public static final int KEY_ContentContainer = 20;

        public static final int KEY_ViewSwitcherCC = 21;

        public N4TopBarViewType opt_TopBar()
        {
            return (N4TopBarViewType)optResourceObject(KEY_TopBar);
        }

        public N4ContentContainerConfig get_ContentContainer()
        {
            // Returns N4RootWithApplingConfig.N4ContentContainerConfig, which has eight keys where
            // N4RootConfig's container has six.
            return (N4ContentContainerConfig)getResourceObject(KEY_ContentContainer);
        }

        public N4ViewSwitcherCCType opt_ViewSwitcherCC()
        {
            return (N4ViewSwitcherCCType)optResourceObject(KEY_ViewSwitcherCC);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        /**
         * Same three names for the same three numbers as in N4RootConfig.
         */
        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_TopBar:
                    return "TopBar";
                case KEY_ContentContainer:
                    return "ContentContainer";
                case KEY_ViewSwitcherCC:
                    return "ViewSwitcherCC";
                default:
                    return super.getKeyName(key);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // 1311 builds this root's container; the next id, 1312, is handled in that
                // container.
                case 1311:
                    return new N4ContentContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        /**
         * Matches the outer getKeyName(1), RootWithAppling.
         */
        public String getUIDLName()
        {
            return "RootWithAppling";
        }

        /**
         * Container built for id 1311, with eight keys from 13 to 20. The two appling children sit
         * at 18 and 19, between ObjectExplorerContent and RightSpacer, and both are read through
         * getResourceObject.
         */
        public static final class N4ContentContainerConfig extends N4ContentContainerType 
        {
            public static final int KEY_LeftSpacer = 13;

            public static final int KEY_Content = 14;

            public static final int KEY_FramesetContent = 15;

            public static final int KEY_KanbanContent = 16;

            public static final int KEY_ObjectExplorerContent = 17;

            /**
             * With the appling keys at 18 and 19, RightSpacer falls on 20 here, whereas 18 means
             * RightSpacer in N4RootConfig's container. Code that uses the literal 18 instead of
             * this class's constant would reach the wrong child.
             */
            public static final int KEY_ApplingSpacer = 18;

            public static final int KEY_ApplingColumnCC = 19;

            /**
             * 20 is the highest container key in this class; getKeyName hands any larger value to
             * the superclass.
             */
            public static final int KEY_RightSpacer = 20;

            public N4ContentSpacerType opt_LeftSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_LeftSpacer);
            }

            public N4ContentConfig get_Content()
            {
                return (N4ContentConfig)getResourceObject(KEY_Content);
            }

            public N4FramesetContentType get_FramesetContent()
            {
                return (N4FramesetContentType)getResourceObject(KEY_FramesetContent);
            }

            public N4KanbanContentType get_KanbanContent()
            {
                return (N4KanbanContentType)getResourceObject(KEY_KanbanContent);
            }

            public N4ObjectExplorerContentType get_ObjectExplorerContent()
            {
                return (N4ObjectExplorerContentType)getResourceObject(KEY_ObjectExplorerContent);
            }

            /**
             * ApplingSpacer is typed N4ApplingSpacerType, distinct from the N4ContentSpacerType of
             * the outer spacers.
             */
            public N4ApplingSpacerType get_ApplingSpacer()
            {
                return (N4ApplingSpacerType)getResourceObject(KEY_ApplingSpacer);
            }

            public N4ApplingColumnCCType get_ApplingColumnCC()
            {
                return (N4ApplingColumnCCType)getResourceObject(KEY_ApplingColumnCC);
            }

            public N4ContentSpacerType opt_RightSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_RightSpacer);
            }

            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch (Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_LeftSpacer:
                        return "LeftSpacer";
                    case KEY_Content:
                        return "Content";
                    case KEY_FramesetContent:
                        return "FramesetContent";
                    case KEY_KanbanContent:
                        return "KanbanContent";
                    case KEY_ObjectExplorerContent:
                        return "ObjectExplorerContent";
                    case KEY_ApplingSpacer:
                        return "ApplingSpacer";
                    case KEY_ApplingColumnCC:
                        return "ApplingColumnCC";
                    case KEY_RightSpacer:
                        return "RightSpacer";
                    default:
                        return super.getKeyName(key);
                }
            }

            protected N4ResourceObjectBase createResourceObject(int key)
            {
                switch (key)
                {
                    // 1312 builds this container's content class and ends this root's share of the
                    // id run; the outer switch resumes at 1313.
                    case 1312:
                        return new N4ContentConfig();
                    default:
                        return super.createResourceObject(key);
                }
            }

            public String getUIDLName()
            {
                return "ContentContainer";
            }

            /**
             * Same twelve keys, 14 to 25, as the content class under N4RootConfig. It is still a
             * separate class, so an instance of one fails a cast to the other.
             */
            public static final class N4ContentConfig extends N4ContentType 
            {
                public static final int KEY_HeaderContainerCC = 14;

                public static final int KEY_DetailContentCC = 15;

                public static final int KEY_CollectionContentCC = 16;

                public static final int KEY_GridContentCC = 17;

                public static final int KEY_TextContentCC = 18;

                public static final int KEY_PageContentCC = 19;

                public static final int KEY_PreviewContentCC = 20;

                public static final int KEY_ActivityFeedContentCC = 21;

                public static final int KEY_ChatContentCC = 22;

                public static final int KEY_ConversationContentCC = 23;

                public static final int KEY_WidgetCC = 24;

                public static final int KEY_FooterContainerCC = 25;

                public N4DynamicHeaderContainerCCType get_HeaderContainerCC()
                {
                    return (N4DynamicHeaderContainerCCType)getResourceObject(KEY_HeaderContainerCC);
                }

                public N4DynamicDetailContentCCType get_DetailContentCC()
                {
                    return (N4DynamicDetailContentCCType)getResourceObject(KEY_DetailContentCC);
                }

                public N4DynamicCollectionContentCCType get_CollectionContentCC()
                {
                    return (N4DynamicCollectionContentCCType)getResourceObject(KEY_CollectionContentCC);
                }

                public N4DynamicGridContentCCType get_GridContentCC()
                {
                    return (N4DynamicGridContentCCType)getResourceObject(KEY_GridContentCC);
                }

                public N4DynamicTextContentCCType get_TextContentCC()
                {
                    return (N4DynamicTextContentCCType)getResourceObject(KEY_TextContentCC);
                }

                public N4DynamicPageContentCCType get_PageContentCC()
                {
                    return (N4DynamicPageContentCCType)getResourceObject(KEY_PageContentCC);
                }

                public N4DynamicPreviewContentCCType get_PreviewContentCC()
                {
                    return (N4DynamicPreviewContentCCType)getResourceObject(KEY_PreviewContentCC);
                }

                public N4DynamicActivityFeedContentCCType get_ActivityFeedContentCC()
                {
                    return (N4DynamicActivityFeedContentCCType)getResourceObject(KEY_ActivityFeedContentCC);
                }

                public N4DynamicChatContentCCType get_ChatContentCC()
                {
                    return (N4DynamicChatContentCCType)getResourceObject(KEY_ChatContentCC);
                }

                public N4DynamicConversationContentCCType get_ConversationContentCC()
                {
                    return (N4DynamicConversationContentCCType)getResourceObject(KEY_ConversationContentCC);
                }

                public N4DynamicWidgetCCType get_WidgetCC()
                {
                    return (N4DynamicWidgetCCType)getResourceObject(KEY_WidgetCC);
                }

                public N4DynamicFooterContainerCCType get_FooterContainerCC()
                {
                    return (N4DynamicFooterContainerCCType)getResourceObject(KEY_FooterContainerCC);
                }

                protected N4ResourceObjectBase createNewInstance()
                {
                    try
                    {
                        // getClass() reports N4RootWithApplingConfig.N4ContentConfig, so the new
                        // object has exactly this class.
                        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                    }
                    catch (Exception e)
                    {
                        throw new N4ResourceException(e);
                    }
                }

                public String getKeyName(int key)
                {
                    switch (key)
                    {
                        case KEY_HeaderContainerCC:
                            return "HeaderContainerCC";
                        case KEY_DetailContentCC:
                            return "DetailContentCC";
                        case KEY_CollectionContentCC:
                            return "CollectionContentCC";
                        case KEY_GridContentCC:
                            return "GridContentCC";
                        case KEY_TextContentCC:
                            return "TextContentCC";
                        case KEY_PageContentCC:
                            return "PageContentCC";
                        case KEY_PreviewContentCC:
                            return "PreviewContentCC";
                        case KEY_ActivityFeedContentCC:
                            return "ActivityFeedContentCC";
                        case KEY_ChatContentCC:
                            return "ChatContentCC";
                        case KEY_ConversationContentCC:
                            return "ConversationContentCC";
                        case KEY_WidgetCC:
                            return "WidgetCC";
                        case KEY_FooterContainerCC:
                            return "FooterContainerCC";
                        default:
                            return super.getKeyName(key);
                    }
                }

                /**
                 * Returns Content, as every content class in this file does.
                 */
                public String getUIDLName()
                {
                    return "Content";
                }
            }
        }
    }

    /**
     * The variant for outer key 2, built for id 1313. It has only two keys, TopBar 19 and
     * ContentContainer 20. There is no view switcher, so 21 is named by the superclass here.
     */
    public static final class N4RootDashboardConfig extends N4RootViewInWindowType 
    {
        public static final int KEY_TopBar = 19;

        public static final int KEY_ContentContainer = 20;

        /**
         * Only this variant types its top bar as N4TopBarDashboardType. It reads it through
         * optResourceObject, like keys 0 and 1.
         */
        public N4TopBarDashboardType opt_TopBar()
        {
            return (N4TopBarDashboardType)optResourceObject(KEY_TopBar);
        }

        public N4ContentContainerConfig get_ContentContainer()
        {
            return (N4ContentContainerConfig)getResourceObject(KEY_ContentContainer);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        /**
         * Two cases only; the same 21 that names ViewSwitcherCC in N4RootConfig is left to the
         * superclass here.
         */
        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_TopBar:
                    return "TopBar";
                case KEY_ContentContainer:
                    return "ContentContainer";
                default:
                    return super.getKeyName(key);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // 1314 builds the dashboard container; 1315 follows in that container.
                case 1314:
                    return new N4ContentContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        public String getUIDLName()
        {
            // Matches the outer getKeyName(2), RootDashboard.
            return "RootDashboard";
        }

        /**
         * Dashboard container, built for id 1314, with three keys: spacers at 13 and 15 around
         * Content at 14. The spacers are read through optResourceObject and Content through
         * getResourceObject.
         */
        public static final class N4ContentContainerConfig extends N4ContentContainerType 
        {
            /**
             * RightSpacer sits at 15 here, three lower than in N4RootConfig's container, because
             * there are no Frameset, Kanban or ObjectExplorer keys in between.
             */
            public static final int KEY_LeftSpacer = 13;

            public static final int KEY_Content = 14;

            public static final int KEY_RightSpacer = 15;

            public N4ContentSpacerType opt_LeftSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_LeftSpacer);
            }

            public N4ContentConfig get_Content()
            {
                return (N4ContentConfig)getResourceObject(KEY_Content);
            }

            public N4ContentSpacerType opt_RightSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_RightSpacer);
            }

            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch (Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            /**
             * 13 gives LeftSpacer, 14 Content and 15 RightSpacer; values 16 to 18 are not named
             * here and fall through.
             */
            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_LeftSpacer:
                        return "LeftSpacer";
                    case KEY_Content:
                        return "Content";
                    case KEY_RightSpacer:
                        return "RightSpacer";
                    default:
                        return super.getKeyName(key);
                }
            }

            protected N4ResourceObjectBase createResourceObject(int key)
            {
                switch (key)
                {
                    // 1315 builds the dashboard content class and ends the ids for key 2; the
                    // outer switch continues at 1316.
                    case 1315:
                        return new N4ContentConfig();
                    default:
                        return super.createResourceObject(key);
                }
            }

            public String getUIDLName()
            {
                return "ContentContainer";
            }

            /**
             * Dashboard content, with three keys: HeaderContainerCC 14, DashboardContentCC 15 and
             * FooterContainerCC 16. DashboardContentCC appears nowhere else in the file.
             */
            public static final class N4ContentConfig extends N4ContentType 
            {
                public static final int KEY_HeaderContainerCC = 14;

                /**
                 * Typed N4DynamicDashboardContentCCType and read through getResourceObject. Key 15
                 * in the other content classes holds DetailContentCC or FormContainer instead.
                 */
                public static final int KEY_DashboardContentCC = 15;

                public static final int KEY_FooterContainerCC = 16;

                public N4DynamicHeaderContainerCCType get_HeaderContainerCC()
                {
                    return (N4DynamicHeaderContainerCCType)getResourceObject(KEY_HeaderContainerCC);
                }

                public N4DynamicDashboardContentCCType get_DashboardContentCC()
                {
                    return (N4DynamicDashboardContentCCType)getResourceObject(KEY_DashboardContentCC);
                }

                public N4DynamicFooterContainerCCType get_FooterContainerCC()
                {
                    return (N4DynamicFooterContainerCCType)getResourceObject(KEY_FooterContainerCC);
                }

                protected N4ResourceObjectBase createNewInstance()
                {
                    try
                    {
                        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                    }
                    catch (Exception e)
                    {
                        throw new N4ResourceException(e);
                    }
                }

                /**
                 * Three names for 14 to 16; 17 and above go to N4ContentType, unlike the
                 * twelve-key content classes.
                 */
                public String getKeyName(int key)
                {
                    switch (key)
                    {
                        case KEY_HeaderContainerCC:
                            return "HeaderContainerCC";
                        case KEY_DashboardContentCC:
                            return "DashboardContentCC";
                        case KEY_FooterContainerCC:
                            return "FooterContainerCC";
                        default:
                            return super.getKeyName(key);
                    }
                }

                public String getUIDLName()
                {
                    // Returns Content, the same as all other content classes.
                    return "Content";
                }
            }
        }
    }

    /**
     * The variant for outer key 3, built for id 1316. TopBar 19 is read through getResourceObject
     * rather than optResourceObject, and ContentContainer is at 20. There is no view switcher key.
     */
    public static final class N4RootEditConfig extends N4RootViewInWindowType 
    {
        public static final int KEY_TopBar = 19;

        public static final int KEY_ContentContainer = 20;

        /**
         * Uses getResourceObject, so this variant gets that base method's handling of the top bar
         * slot, not optResourceObject's.
         */
        public N4TopBarViewType get_TopBar()
        {
            return (N4TopBarViewType)getResourceObject(KEY_TopBar);
        }

        public N4ContentContainerConfig get_ContentContainer()
        {
            return (N4ContentContainerConfig)getResourceObject(KEY_ContentContainer);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        /**
         * Two names only; 21 is left to the superclass, as in the dashboard variant.
         */
        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_TopBar:
                    return "TopBar";
                case KEY_ContentContainer:
                    return "ContentContainer";
                default:
                    return super.getKeyName(key);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // 1317 builds this root's container; 1318 follows in that container.
                case 1317:
                    return new N4ContentContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        public String getUIDLName()
        {
            return "RootEdit";
        }

        /**
         * Container of the edit variant, built for id 1317. It has three keys, spacers at 13 and
         * 15 around Content at 14, like the dashboard container but with its own nested
         * N4ContentConfig.
         */
        public static final class N4ContentContainerConfig extends N4ContentContainerType 
        {
            public static final int KEY_LeftSpacer = 13;

            public static final int KEY_Content = 14;

            /**
             * 15 is the last key here; the appling edit container puts RightSpacer at 17 instead.
             */
            public static final int KEY_RightSpacer = 15;

            public N4ContentSpacerType opt_LeftSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_LeftSpacer);
            }

            public N4ContentConfig get_Content()
            {
                return (N4ContentConfig)getResourceObject(KEY_Content);
            }

            public N4ContentSpacerType opt_RightSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_RightSpacer);
            }

            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch (Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_LeftSpacer:
                        return "LeftSpacer";
                    case KEY_Content:
                        return "Content";
                    case KEY_RightSpacer:
                        return "RightSpacer";
                    default:
                        return super.getKeyName(key);
                }
            }

            protected N4ResourceObjectBase createResourceObject(int key)
            {
                switch (key)
                {
                    // 1318 builds the edit content class; the outer switch resumes at 1319.
                    case 1318:
                        return new N4ContentConfig();
                    default:
                        return super.createResourceObject(key);
                }
            }

            public String getUIDLName()
            {
                return "ContentContainer";
            }

            /**
             * Edit content, with four keys from 14 to 17: HeaderContainerCC, FormContainer,
             * TextContentCC and FooterContainerCC, all read through getResourceObject.
             */
            public static final class N4ContentConfig extends N4ContentType 
            {
                public static final int KEY_HeaderContainerCC = 14;

                /**
                 * FormContainer is 15 here but 25 in the popup and sheet content classes, so the
                 * constant has to come from the class being read.
                 */
                public static final int KEY_FormContainer = 15;

                public static final int KEY_TextContentCC = 16;

                public static final int KEY_FooterContainerCC = 17;

                public N4DynamicHeaderContainerCCType get_HeaderContainerCC()
                {
                    return (N4DynamicHeaderContainerCCType)getResourceObject(KEY_HeaderContainerCC);
                }

                /**
                 * Typed N4FormContainerType, the only child in this class whose type name lacks
                 * the Dynamic prefix.
                 */
                public N4FormContainerType get_FormContainer()
                {
                    return (N4FormContainerType)getResourceObject(KEY_FormContainer);
                }

                public N4DynamicTextContentCCType get_TextContentCC()
                {
                    return (N4DynamicTextContentCCType)getResourceObject(KEY_TextContentCC);
                }

                public N4DynamicFooterContainerCCType get_FooterContainerCC()
                {
                    return (N4DynamicFooterContainerCCType)getResourceObject(KEY_FooterContainerCC);
                }

                protected N4ResourceObjectBase createNewInstance()
                {
                    try
                    {
                        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                    }
                    catch (Exception e)
                    {
                        throw new N4ResourceException(e);
                    }
                }

                /**
                 * Four cases; for example, 16 gives TextContentCC, while 16 gives
                 * CollectionContentCC in the twelve-key content classes.
                 */
                public String getKeyName(int key)
                {
                    switch (key)
                    {
                        case KEY_HeaderContainerCC:
                            return "HeaderContainerCC";
                        case KEY_FormContainer:
                            return "FormContainer";
                        case KEY_TextContentCC:
                            return "TextContentCC";
                        case KEY_FooterContainerCC:
                            return "FooterContainerCC";
                        default:
                            return super.getKeyName(key);
                    }
                }

                public String getUIDLName()
                {
                    return "Content";
                }
            }
        }
    }

    /**
     * The variant for outer key 4, built for id 1319. It has the same two root keys as
     * N4RootEditConfig and also reads TopBar through getResourceObject. Its container adds the
     * appling pair.
     */
    public static final class N4RootEditWithApplingConfig extends N4RootViewInWindowType 
    {
        public static final int KEY_TopBar = 19;

        public static final int KEY_ContentContainer = 20;

        /**
         * Read through getResourceObject, like the plain edit variant.
         */
        public N4TopBarViewType get_TopBar()
        {
            return (N4TopBarViewType)getResourceObject(KEY_TopBar);
        }

        public N4ContentContainerConfig get_ContentContainer()
        {
            return (N4ContentContainerConfig)getResourceObject(KEY_ContentContainer);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_TopBar:
                    return "TopBar";
                case KEY_ContentContainer:
                    return "ContentContainer";
                default:
                    return super.getKeyName(key);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // 1320 builds this root's container; 1321 follows one level down.
                case 1320:
                    return new N4ContentContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        public String getUIDLName()
        {
            return "RootEditWithAppling";
        }

        /**
         * Five keys: LeftSpacer 13, Content 14, ApplingSpacer 15, ApplingColumnCC 16 and
         * RightSpacer 17. In N4RootEditConfig's container, RightSpacer is 15.
         */
        public static final class N4ContentContainerConfig extends N4ContentContainerType 
        {
            public static final int KEY_LeftSpacer = 13;

            public static final int KEY_Content = 14;

            /**
             * ApplingSpacer takes 15, the value that names RightSpacer in the plain edit
             * container.
             */
            public static final int KEY_ApplingSpacer = 15;

            public static final int KEY_ApplingColumnCC = 16;

            /**
             * RightSpacer moves to 17 and is still read through optResourceObject.
             */
            public static final int KEY_RightSpacer = 17;

            public N4ContentSpacerType opt_LeftSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_LeftSpacer);
            }

            public N4ContentConfig get_Content()
            {
                return (N4ContentConfig)getResourceObject(KEY_Content);
            }

            public N4ApplingSpacerType get_ApplingSpacer()
            {
                return (N4ApplingSpacerType)getResourceObject(KEY_ApplingSpacer);
            }

            public N4ApplingColumnCCType get_ApplingColumnCC()
            {
                return (N4ApplingColumnCCType)getResourceObject(KEY_ApplingColumnCC);
            }

            public N4ContentSpacerType opt_RightSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_RightSpacer);
            }

            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch (Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_LeftSpacer:
                        return "LeftSpacer";
                    case KEY_Content:
                        return "Content";
                    case KEY_ApplingSpacer:
                        return "ApplingSpacer";
                    case KEY_ApplingColumnCC:
                        return "ApplingColumnCC";
                    case KEY_RightSpacer:
                        return "RightSpacer";
                    default:
                        return super.getKeyName(key);
                }
            }

            protected N4ResourceObjectBase createResourceObject(int key)
            {
                switch (key)
                {
                    // 1321 builds the content class and closes this root's ids.
                    case 1321:
                        return new N4ContentConfig();
                    default:
                        return super.createResourceObject(key);
                }
            }

            public String getUIDLName()
            {
                return "ContentContainer";
            }

            /**
             * Same four keys, 14 to 17, as the plain edit content class, in a separate class of
             * its own.
             */
            public static final class N4ContentConfig extends N4ContentType 
            {
                public static final int KEY_HeaderContainerCC = 14;

                public static final int KEY_FormContainer = 15;

                public static final int KEY_TextContentCC = 16;

                public static final int KEY_FooterContainerCC = 17;

                public N4DynamicHeaderContainerCCType get_HeaderContainerCC()
                {
                    return (N4DynamicHeaderContainerCCType)getResourceObject(KEY_HeaderContainerCC);
                }

                public N4FormContainerType get_FormContainer()
                {
                    return (N4FormContainerType)getResourceObject(KEY_FormContainer);
                }

                public N4DynamicTextContentCCType get_TextContentCC()
                {
                    return (N4DynamicTextContentCCType)getResourceObject(KEY_TextContentCC);
                }

                public N4DynamicFooterContainerCCType get_FooterContainerCC()
                {
                    return (N4DynamicFooterContainerCCType)getResourceObject(KEY_FooterContainerCC);
                }

                protected N4ResourceObjectBase createNewInstance()
                {
                    try
                    {
                        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                    }
                    catch (Exception e)
                    {
                        throw new N4ResourceException(e);
                    }
                }

                public String getKeyName(int key)
                {
                    switch (key)
                    {
                        case KEY_HeaderContainerCC:
                            return "HeaderContainerCC";
                        case KEY_FormContainer:
                            return "FormContainer";
                        case KEY_TextContentCC:
                            return "TextContentCC";
                        case KEY_FooterContainerCC:
                            return "FooterContainerCC";
                        default:
                            return super.getKeyName(key);
                    }
                }

                public String getUIDLName()
                {
                    return "Content";
                }
            }
        }
    }

    /**
     * The variant for outer key 5, built for id 1322. TopBar 19 is read through getResourceObject,
     * ContentContainer is at 20, and there is no view switcher. Its container places reference
     * content before the main content.
     */
    public static final class N4RootEditWithReferenceContentConfig extends N4RootViewInWindowType 
    {
        public static final int KEY_TopBar = 19;

        public static final int KEY_ContentContainer = 20;

        /**
         * Read through getResourceObject; only the popup and sheet forms of this variant read
         * their top bar through optResourceObject.
         */
        public N4TopBarViewType get_TopBar()
        {
            return (N4TopBarViewType)getResourceObject(KEY_TopBar);
        }

        public N4ContentContainerConfig get_ContentContainer()
        {
            return (N4ContentContainerConfig)getResourceObject(KEY_ContentContainer);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_TopBar:
                    return "TopBar";
                case KEY_ContentContainer:
                    return "ContentContainer";
                default:
                    return super.getKeyName(key);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // 1323 builds this root's container; 1324 follows in it.
                case 1323:
                    return new N4ContentContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        public String getUIDLName()
        {
            return "RootEditWithReferenceContent";
        }

        /**
         * Five keys, with ReferenceContent at 14 and ReferenceContentSpacer at 15 before Content
         * at 16. Both reference children are read through getResourceObject, and the outer spacers
         * through optResourceObject.
         */
        public static final class N4ContentContainerConfig extends N4ContentContainerType 
        {
            public static final int KEY_LeftSpacer = 13;

            /**
             * Reference content takes 14, so Content is 16 here while it is 14 in the plain
             * containers.
             */
            public static final int KEY_ReferenceContent = 14;

            public static final int KEY_ReferenceContentSpacer = 15;

            /**
             * The value 16 means KanbanContent in N4RootConfig's container, so 16 only means
             * Content together with this class.
             */
            public static final int KEY_Content = 16;

            public static final int KEY_RightSpacer = 17;

            public N4ContentSpacerType opt_LeftSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_LeftSpacer);
            }

            /**
             * Typed N4SwitchableContentType. No case in this class's createResourceObject builds
             * it, so its object comes from the superclass.
             */
            public N4SwitchableContentType get_ReferenceContent()
            {
                return (N4SwitchableContentType)getResourceObject(KEY_ReferenceContent);
            }

            /**
             * Typed N4SpacerType, not the N4ContentSpacerType used by the left and right spacers.
             */
            public N4SpacerType get_ReferenceContentSpacer()
            {
                return (N4SpacerType)getResourceObject(KEY_ReferenceContentSpacer);
            }

            public N4ContentConfig get_Content()
            {
                return (N4ContentConfig)getResourceObject(KEY_Content);
            }

            public N4ContentSpacerType opt_RightSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_RightSpacer);
            }

            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch (Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_LeftSpacer:
                        return "LeftSpacer";
                    case KEY_ReferenceContent:
                        return "ReferenceContent";
                    case KEY_ReferenceContentSpacer:
                        return "ReferenceContentSpacer";
                    case KEY_Content:
                        return "Content";
                    case KEY_RightSpacer:
                        return "RightSpacer";
                    default:
                        return super.getKeyName(key);
                }
            }

            protected N4ResourceObjectBase createResourceObject(int key)
            {
                switch (key)
                {
                    // 1324 builds the content class, the only id handled at this level.
                    case 1324:
                        return new N4ContentConfig();
                    default:
                        return super.createResourceObject(key);
                }
            }

            public String getUIDLName()
            {
                return "ContentContainer";
            }

            /**
             * Same four-key edit layout, 14 to 17, as under N4RootEditConfig, in a separate class.
             */
            public static final class N4ContentConfig extends N4ContentType 
            {
                public static final int KEY_HeaderContainerCC = 14;

                public static final int KEY_FormContainer = 15;

                public static final int KEY_TextContentCC = 16;

                public static final int KEY_FooterContainerCC = 17;

                public N4DynamicHeaderContainerCCType get_HeaderContainerCC()
                {
                    return (N4DynamicHeaderContainerCCType)getResourceObject(KEY_HeaderContainerCC);
                }

                public N4FormContainerType get_FormContainer()
                {
                    return (N4FormContainerType)getResourceObject(KEY_FormContainer);
                }

                public N4DynamicTextContentCCType get_TextContentCC()
                {
                    return (N4DynamicTextContentCCType)getResourceObject(KEY_TextContentCC);
                }

                public N4DynamicFooterContainerCCType get_FooterContainerCC()
                {
                    return (N4DynamicFooterContainerCCType)getResourceObject(KEY_FooterContainerCC);
                }

                protected N4ResourceObjectBase createNewInstance()
                {
                    try
                    {
                        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                    }
                    catch (Exception e)
                    {
                        throw new N4ResourceException(e);
                    }
                }

                public String getKeyName(int key)
                {
                    switch (key)
                    {
                        case KEY_HeaderContainerCC:
                            return "HeaderContainerCC";
                        case KEY_FormContainer:
                            return "FormContainer";
                        case KEY_TextContentCC:
                            return "TextContentCC";
                        case KEY_FooterContainerCC:
                            return "FooterContainerCC";
                        default:
                            return super.getKeyName(key);
                    }
                }

                public String getUIDLName()
                {
                    return "Content";
                }
            }
        }
    }

    /**
     * The variant for outer key 6, built for id 1325. TopBar 19 is read through getResourceObject,
     * ContentContainer is at 20, and there is no view switcher. Its container combines reference
     * content with the appling pair.
     */
    public static final class N4RootEditWithReferenceContentAndApplingConfig extends N4RootViewInWindowType 
    {
        public static final int KEY_TopBar = 19;

        public static final int KEY_ContentContainer = 20;

        public N4TopBarViewType get_TopBar()
        {
            return (N4TopBarViewType)getResourceObject(KEY_TopBar);
        }

        public N4ContentContainerConfig get_ContentContainer()
        {
            return (N4ContentContainerConfig)getResourceObject(KEY_ContentContainer);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_TopBar:
                    return "TopBar";
                case KEY_ContentContainer:
                    return "ContentContainer";
                default:
                    return super.getKeyName(key);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // 1326 builds this root's container; 1327 follows in it.
                case 1326:
                    return new N4ContentContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        public String getUIDLName()
        {
            return "RootEditWithReferenceContentAndAppling";
        }

        /**
         * Seven keys from 13 to 19, in this order: LeftSpacer, ReferenceContent,
         * ReferenceContentSpacer, Content, ApplingSpacer, ApplingColumnCC, RightSpacer. Only the
         * outer spacers use optResourceObject.
         */
        public static final class N4ContentContainerConfig extends N4ContentContainerType 
        {
            public static final int KEY_LeftSpacer = 13;

            public static final int KEY_ReferenceContent = 14;

            public static final int KEY_ReferenceContentSpacer = 15;

            /**
             * Content is 16, as in the reference container without appling; the appling keys come
             * after it.
             */
            public static final int KEY_Content = 16;

            public static final int KEY_ApplingSpacer = 17;

            public static final int KEY_ApplingColumnCC = 18;

            /**
             * RightSpacer reaches 19, the largest container key among the N4ContentContainerType
             * classes.
             */
            public static final int KEY_RightSpacer = 19;

            public N4ContentSpacerType opt_LeftSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_LeftSpacer);
            }

            public N4SwitchableContentType get_ReferenceContent()
            {
                return (N4SwitchableContentType)getResourceObject(KEY_ReferenceContent);
            }

            public N4SpacerType get_ReferenceContentSpacer()
            {
                return (N4SpacerType)getResourceObject(KEY_ReferenceContentSpacer);
            }

            public N4ContentConfig get_Content()
            {
                return (N4ContentConfig)getResourceObject(KEY_Content);
            }

            public N4ApplingSpacerType get_ApplingSpacer()
            {
                return (N4ApplingSpacerType)getResourceObject(KEY_ApplingSpacer);
            }

            public N4ApplingColumnCCType get_ApplingColumnCC()
            {
                return (N4ApplingColumnCCType)getResourceObject(KEY_ApplingColumnCC);
            }

            public N4ContentSpacerType opt_RightSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_RightSpacer);
            }

            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch (Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_LeftSpacer:
                        return "LeftSpacer";
                    case KEY_ReferenceContent:
                        return "ReferenceContent";
                    case KEY_ReferenceContentSpacer:
                        return "ReferenceContentSpacer";
                    case KEY_Content:
                        return "Content";
                    case KEY_ApplingSpacer:
                        return "ApplingSpacer";
                    case KEY_ApplingColumnCC:
                        return "ApplingColumnCC";
                    case KEY_RightSpacer:
                        return "RightSpacer";
                    default:
                        return super.getKeyName(key);
                }
            }

            protected N4ResourceObjectBase createResourceObject(int key)
            {
                switch (key)
                {
                    // 1327 builds the content class and ends the in-window edit ids; the outer
                    // switch resumes at 1328.
                    case 1327:
                        return new N4ContentConfig();
                    default:
                        return super.createResourceObject(key);
                }
            }

            public String getUIDLName()
            {
                return "ContentContainer";
            }

            /**
             * Four-key edit content, 14 to 17, repeated as its own class.
             */
            public static final class N4ContentConfig extends N4ContentType 
            {
                public static final int KEY_HeaderContainerCC = 14;

                public static final int KEY_FormContainer = 15;

                public static final int KEY_TextContentCC = 16;

                public static final int KEY_FooterContainerCC = 17;

                public N4DynamicHeaderContainerCCType get_HeaderContainerCC()
                {
                    return (N4DynamicHeaderContainerCCType)getResourceObject(KEY_HeaderContainerCC);
                }

                public N4FormContainerType get_FormContainer()
                {
                    return (N4FormContainerType)getResourceObject(KEY_FormContainer);
                }

                public N4DynamicTextContentCCType get_TextContentCC()
                {
                    return (N4DynamicTextContentCCType)getResourceObject(KEY_TextContentCC);
                }

                public N4DynamicFooterContainerCCType get_FooterContainerCC()
                {
                    return (N4DynamicFooterContainerCCType)getResourceObject(KEY_FooterContainerCC);
                }

                protected N4ResourceObjectBase createNewInstance()
                {
                    try
                    {
                        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                    }
                    catch (Exception e)
                    {
                        throw new N4ResourceException(e);
                    }
                }

                public String getKeyName(int key)
                {
                    switch (key)
                    {
                        case KEY_HeaderContainerCC:
                            return "HeaderContainerCC";
                        case KEY_FormContainer:
                            return "FormContainer";
                        case KEY_TextContentCC:
                            return "TextContentCC";
                        case KEY_FooterContainerCC:
                            return "FooterContainerCC";
                        default:
                            return super.getKeyName(key);
                    }
                }

                public String getUIDLName()
                {
                    return "Content";
                }
            }
        }
    }

    /**
     * The variant for outer key 7, built for id 1328. TopBar is typed N4TopBarSplitViewType and
     * read through getResourceObject. ContentContainer and a view switcher read through
     * optResourceObject complete keys 19 to 21.
     */
    public static final class N4RootSplitConfig extends N4RootViewInWindowType 
    {
        public static final int KEY_TopBar = 19;

        public static final int KEY_ContentContainer = 20;

        public static final int KEY_ViewSwitcherCC = 21;

        /**
         * The split variants are the only ones whose top bar is typed N4TopBarSplitViewType.
         */
        public N4TopBarSplitViewType get_TopBar()
        {
            return (N4TopBarSplitViewType)getResourceObject(KEY_TopBar);
        }

        public N4ContentContainerConfig get_ContentContainer()
        {
            return (N4ContentContainerConfig)getResourceObject(KEY_ContentContainer);
        }

        /**
         * The view switcher stays on optResourceObject even though this variant's top bar uses
         * getResourceObject.
         */
        public N4ViewSwitcherCCType opt_ViewSwitcherCC()
        {
            return (N4ViewSwitcherCCType)optResourceObject(KEY_ViewSwitcherCC);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_TopBar:
                    return "TopBar";
                case KEY_ContentContainer:
                    return "ContentContainer";
                case KEY_ViewSwitcherCC:
                    return "ViewSwitcherCC";
                default:
                    return super.getKeyName(key);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // 1329 builds the split container. Nothing is built one level further down, which
                // is why the outer switch moves on to 1330.
                case 1329:
                    return new N4ContentContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        public String getUIDLName()
        {
            return "RootSplit";
        }

        /**
         * Split container, extending N4SplitContentContainerType. Its keys start at 14: LeftSpacer
         * 14, Source 15, InnerSpacer 16, Target 17 and RightSpacer 18. It has no
         * createResourceObject override and no nested content class, so every id at this level
         * goes to the superclass.
         */
        public static final class N4ContentContainerConfig extends N4SplitContentContainerType 
        {
            /**
             * Values below 14 are named by N4SplitContentContainerType. A 13 therefore does not
             * name LeftSpacer here as it does in the other containers.
             */
            public static final int KEY_LeftSpacer = 14;

            public static final int KEY_Source = 15;

            public static final int KEY_InnerSpacer = 16;

            public static final int KEY_Target = 17;

            public static final int KEY_RightSpacer = 18;

            public N4ContentSpacerType opt_LeftSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_LeftSpacer);
            }

            /**
             * Source is typed N4SourceType and Target N4TargetType; both are read through
             * getResourceObject and built by the superclass.
             */
            public N4SourceType get_Source()
            {
                return (N4SourceType)getResourceObject(KEY_Source);
            }

            public N4SpacerType get_InnerSpacer()
            {
                return (N4SpacerType)getResourceObject(KEY_InnerSpacer);
            }

            /**
             * Target at 17 follows InnerSpacer at 16, which is typed N4SpacerType, like the
             * reference content spacer elsewhere.
             */
            public N4TargetType get_Target()
            {
                return (N4TargetType)getResourceObject(KEY_Target);
            }

            public N4ContentSpacerType opt_RightSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_RightSpacer);
            }

            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch (Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            /**
             * Five names for 14 to 18; 18 is RightSpacer here, the same number as in
             * N4RootConfig's container but in a class with a different base.
             */
            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_LeftSpacer:
                        return "LeftSpacer";
                    case KEY_Source:
                        return "Source";
                    case KEY_InnerSpacer:
                        return "InnerSpacer";
                    case KEY_Target:
                        return "Target";
                    case KEY_RightSpacer:
                        return "RightSpacer";
                    default:
                        return super.getKeyName(key);
                }
            }

            /**
             * Returns ContentContainer, the same as the non-split containers, though this class
             * extends a different base type.
             */
            public String getUIDLName()
            {
                return "ContentContainer";
            }
        }
    }

    /**
     * The variant for outer key 8, built for id 1330. Its root keys match N4RootSplitConfig's, 19
     * to 21, and its split container adds the appling pair.
     */
    public static final class N4RootSplitWithApplingConfig extends N4RootViewInWindowType 
    {
        public static final int KEY_TopBar = 19;

        public static final int KEY_ContentContainer = 20;

        public static final int KEY_ViewSwitcherCC = 21;

        /**
         * Split top bar read through getResourceObject, as in the plain split variant.
         */
        public N4TopBarSplitViewType get_TopBar()
        {
            return (N4TopBarSplitViewType)getResourceObject(KEY_TopBar);
        }

        public N4ContentContainerConfig get_ContentContainer()
        {
            return (N4ContentContainerConfig)getResourceObject(KEY_ContentContainer);
        }

        public N4ViewSwitcherCCType opt_ViewSwitcherCC()
        {
            return (N4ViewSwitcherCCType)optResourceObject(KEY_ViewSwitcherCC);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_TopBar:
                    return "TopBar";
                case KEY_ContentContainer:
                    return "ContentContainer";
                case KEY_ViewSwitcherCC:
                    return "ViewSwitcherCC";
                default:
                    return super.getKeyName(key);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // 1331 builds this root's container, the last in-window id; the outer switch
                // resumes at 1332.
                case 1331:
                    return new N4ContentContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        public String getUIDLName()
        {
            return "RootSplitWithAppling";
        }

        /**
         * Split container with seven keys from 14 to 20. The appling pair sits at 18 and 19
         * between Target and RightSpacer, and it inherits its id handling unchanged from
         * N4SplitContentContainerType.
         */
        public static final class N4ContentContainerConfig extends N4SplitContentContainerType 
        {
            public static final int KEY_LeftSpacer = 14;

            public static final int KEY_Source = 15;

            public static final int KEY_InnerSpacer = 16;

            public static final int KEY_Target = 17;

            /**
             * ApplingSpacer takes 18, the value that names RightSpacer in the plain split
             * container.
             */
            public static final int KEY_ApplingSpacer = 18;

            public static final int KEY_ApplingColumnCC = 19;

            /**
             * RightSpacer is 20 here, read through optResourceObject as in every container.
             */
            public static final int KEY_RightSpacer = 20;

            public N4ContentSpacerType opt_LeftSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_LeftSpacer);
            }

            public N4SourceType get_Source()
            {
                return (N4SourceType)getResourceObject(KEY_Source);
            }

            public N4SpacerType get_InnerSpacer()
            {
                return (N4SpacerType)getResourceObject(KEY_InnerSpacer);
            }

            public N4TargetType get_Target()
            {
                return (N4TargetType)getResourceObject(KEY_Target);
            }

            public N4ApplingSpacerType get_ApplingSpacer()
            {
                return (N4ApplingSpacerType)getResourceObject(KEY_ApplingSpacer);
            }

            public N4ApplingColumnCCType get_ApplingColumnCC()
            {
                return (N4ApplingColumnCCType)getResourceObject(KEY_ApplingColumnCC);
            }

            public N4ContentSpacerType opt_RightSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_RightSpacer);
            }

            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch (Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_LeftSpacer:
                        return "LeftSpacer";
                    case KEY_Source:
                        return "Source";
                    case KEY_InnerSpacer:
                        return "InnerSpacer";
                    case KEY_Target:
                        return "Target";
                    case KEY_ApplingSpacer:
                        return "ApplingSpacer";
                    case KEY_ApplingColumnCC:
                        return "ApplingColumnCC";
                    case KEY_RightSpacer:
                        return "RightSpacer";
                    default:
                        return super.getKeyName(key);
                }
            }

            /**
             * Returns ContentContainer, the same as every other container.
             */
            public String getUIDLName()
            {
                return "ContentContainer";
            }
        }
    }

    /**
     * The variant for outer key 9, built for id 1332 and extending N4RootViewInPopupType. It has
     * the same three children as N4RootConfig, top bar and view switcher through
     * optResourceObject, but on keys 16 to 18.
     */
    public static final class N4RootInPopupConfig extends N4RootViewInPopupType 
    {
        /**
         * Popup roots number from 16, three lower than the in-window roots. getKeyName passes
         * values under 16 to N4RootViewInPopupType.
         */
        public static final int KEY_TopBar = 16;

        public static final int KEY_ContentContainer = 17;

        public static final int KEY_ViewSwitcherCC = 18;

        /**
         * Key 16 is TopBar here, while 16 is KanbanContent in a plain container and InnerSpacer in
         * a split one.
         */
        public N4TopBarViewType opt_TopBar()
        {
            return (N4TopBarViewType)optResourceObject(KEY_TopBar);
        }

        public N4ContentContainerConfig get_ContentContainer()
        {
            return (N4ContentContainerConfig)getResourceObject(KEY_ContentContainer);
        }

        public N4ViewSwitcherCCType opt_ViewSwitcherCC()
        {
            return (N4ViewSwitcherCCType)optResourceObject(KEY_ViewSwitcherCC);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_TopBar:
                    return "TopBar";
                case KEY_ContentContainer:
                    return "ContentContainer";
                case KEY_ViewSwitcherCC:
                    return "ViewSwitcherCC";
                default:
                    return super.getKeyName(key);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // 1333 builds this root's container; 1334 follows in it.
                case 1333:
                    return new N4ContentContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        public String getUIDLName()
        {
            return "RootInPopup";
        }

        /**
         * Same six-key layout, 13 to 18, as N4RootConfig's container, with its own nested content
         * class.
         */
        public static final class N4ContentContainerConfig extends N4ContentContainerType 
        {
            public static final int KEY_LeftSpacer = 13;

            public static final int KEY_Content = 14;

            public static final int KEY_FramesetContent = 15;

            public static final int KEY_KanbanContent = 16;

            public static final int KEY_ObjectExplorerContent = 17;

            public static final int KEY_RightSpacer = 18;

            public N4ContentSpacerType opt_LeftSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_LeftSpacer);
            }

            public N4ContentConfig get_Content()
            {
                return (N4ContentConfig)getResourceObject(KEY_Content);
            }

            public N4FramesetContentType get_FramesetContent()
            {
                return (N4FramesetContentType)getResourceObject(KEY_FramesetContent);
            }

            public N4KanbanContentType get_KanbanContent()
            {
                return (N4KanbanContentType)getResourceObject(KEY_KanbanContent);
            }

            public N4ObjectExplorerContentType get_ObjectExplorerContent()
            {
                return (N4ObjectExplorerContentType)getResourceObject(KEY_ObjectExplorerContent);
            }

            public N4ContentSpacerType opt_RightSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_RightSpacer);
            }

            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch (Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_LeftSpacer:
                        return "LeftSpacer";
                    case KEY_Content:
                        return "Content";
                    case KEY_FramesetContent:
                        return "FramesetContent";
                    case KEY_KanbanContent:
                        return "KanbanContent";
                    case KEY_ObjectExplorerContent:
                        return "ObjectExplorerContent";
                    case KEY_RightSpacer:
                        return "RightSpacer";
                    default:
                        return super.getKeyName(key);
                }
            }

            protected N4ResourceObjectBase createResourceObject(int key)
            {
                switch (key)
                {
                    // 1334 builds the thirteen-key content class below.
                    case 1334:
                        return new N4ContentConfig();
                    default:
                        return super.createResourceObject(key);
                }
            }

            public String getUIDLName()
            {
                return "ContentContainer";
            }

            /**
             * Popup content with thirteen keys from 14 to 26, all read through getResourceObject.
             * It is the twelve-key layout plus FormContainer inserted before the footer.
             */
            public static final class N4ContentConfig extends N4ContentType 
            {
                public static final int KEY_HeaderContainerCC = 14;

                public static final int KEY_DetailContentCC = 15;

                public static final int KEY_CollectionContentCC = 16;

                public static final int KEY_GridContentCC = 17;

                public static final int KEY_TextContentCC = 18;

                public static final int KEY_PageContentCC = 19;

                public static final int KEY_PreviewContentCC = 20;

                public static final int KEY_ActivityFeedContentCC = 21;

                public static final int KEY_ChatContentCC = 22;

                public static final int KEY_ConversationContentCC = 23;

                public static final int KEY_WidgetCC = 24;

                /**
                 * FormContainer takes 25, the value that names FooterContainerCC in the in-window
                 * and popover content classes.
                 */
                public static final int KEY_FormContainer = 25;

                /**
                 * FooterContainerCC moves to 26 as a result, the highest key in any content class.
                 */
                public static final int KEY_FooterContainerCC = 26;

                public N4DynamicHeaderContainerCCType get_HeaderContainerCC()
                {
                    return (N4DynamicHeaderContainerCCType)getResourceObject(KEY_HeaderContainerCC);
                }

                public N4DynamicDetailContentCCType get_DetailContentCC()
                {
                    return (N4DynamicDetailContentCCType)getResourceObject(KEY_DetailContentCC);
                }

                public N4DynamicCollectionContentCCType get_CollectionContentCC()
                {
                    return (N4DynamicCollectionContentCCType)getResourceObject(KEY_CollectionContentCC);
                }

                public N4DynamicGridContentCCType get_GridContentCC()
                {
                    return (N4DynamicGridContentCCType)getResourceObject(KEY_GridContentCC);
                }

                public N4DynamicTextContentCCType get_TextContentCC()
                {
                    return (N4DynamicTextContentCCType)getResourceObject(KEY_TextContentCC);
                }

                public N4DynamicPageContentCCType get_PageContentCC()
                {
                    return (N4DynamicPageContentCCType)getResourceObject(KEY_PageContentCC);
                }

                public N4DynamicPreviewContentCCType get_PreviewContentCC()
                {
                    return (N4DynamicPreviewContentCCType)getResourceObject(KEY_PreviewContentCC);
                }

                public N4DynamicActivityFeedContentCCType get_ActivityFeedContentCC()
                {
                    return (N4DynamicActivityFeedContentCCType)getResourceObject(KEY_ActivityFeedContentCC);
                }

                public N4DynamicChatContentCCType get_ChatContentCC()
                {
                    return (N4DynamicChatContentCCType)getResourceObject(KEY_ChatContentCC);
                }

                public N4DynamicConversationContentCCType get_ConversationContentCC()
                {
                    return (N4DynamicConversationContentCCType)getResourceObject(KEY_ConversationContentCC);
                }

                public N4DynamicWidgetCCType get_WidgetCC()
                {
                    return (N4DynamicWidgetCCType)getResourceObject(KEY_WidgetCC);
                }

                /**
                 * FormContainer is typed N4FormContainerType, as in the edit content classes, but
                 * sits at 25 instead of 15.
                 */
                public N4FormContainerType get_FormContainer()
                {
                    return (N4FormContainerType)getResourceObject(KEY_FormContainer);
                }

                public N4DynamicFooterContainerCCType get_FooterContainerCC()
                {
                    return (N4DynamicFooterContainerCCType)getResourceObject(KEY_FooterContainerCC);
                }

                protected N4ResourceObjectBase createNewInstance()
                {
                    try
                    {
                        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                    }
                    catch (Exception e)
                    {
                        throw new N4ResourceException(e);
                    }
                }

                /**
                 * Thirteen cases; for example, 25 gives FormContainer and 26 gives
                 * FooterContainerCC. Values above 26 go to N4ContentType.
                 */
                public String getKeyName(int key)
                {
                    switch (key)
                    {
                        case KEY_HeaderContainerCC:
                            return "HeaderContainerCC";
                        case KEY_DetailContentCC:
                            return "DetailContentCC";
                        case KEY_CollectionContentCC:
                            return "CollectionContentCC";
                        case KEY_GridContentCC:
                            return "GridContentCC";
                        case KEY_TextContentCC:
                            return "TextContentCC";
                        case KEY_PageContentCC:
                            return "PageContentCC";
                        case KEY_PreviewContentCC:
                            return "PreviewContentCC";
                        case KEY_ActivityFeedContentCC:
                            return "ActivityFeedContentCC";
                        case KEY_ChatContentCC:
                            return "ChatContentCC";
                        case KEY_ConversationContentCC:
                            return "ConversationContentCC";
                        case KEY_WidgetCC:
                            return "WidgetCC";
                        case KEY_FormContainer:
                            return "FormContainer";
                        case KEY_FooterContainerCC:
                            return "FooterContainerCC";
                        default:
                            return super.getKeyName(key);
                    }
                }

                public String getUIDLName()
                {
                    return "Content";
                }
            }
        }
    }

    /**
     * The variant for outer key 10, built for id 1335. It uses the popup numbering 16 to 18, with
     * top bar and view switcher through optResourceObject. Its container adds the appling pair.
     */
    public static final class N4RootWithApplingInPopupConfig extends N4RootViewInPopupType 
    {
        public static final int KEY_TopBar = 16;

        public static final int KEY_ContentContainer = 17;

        public static final int KEY_ViewSwitcherCC = 18;

        public N4TopBarViewType opt_TopBar()
        {
            return (N4TopBarViewType)optResourceObject(KEY_TopBar);
        }

        public N4ContentContainerConfig get_ContentContainer()
        {
            return (N4ContentContainerConfig)getResourceObject(KEY_ContentContainer);
        }

        public N4ViewSwitcherCCType opt_ViewSwitcherCC()
        {
            return (N4ViewSwitcherCCType)optResourceObject(KEY_ViewSwitcherCC);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_TopBar:
                    return "TopBar";
                case KEY_ContentContainer:
                    return "ContentContainer";
                case KEY_ViewSwitcherCC:
                    return "ViewSwitcherCC";
                default:
                    return super.getKeyName(key);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // 1336 builds this root's container; 1337 follows in it.
                case 1336:
                    return new N4ContentContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        public String getUIDLName()
        {
            return "RootWithApplingInPopup";
        }

        /**
         * Eight keys from 13 to 20, the same layout as N4RootWithApplingConfig's container,
         * declared again under this popup root.
         */
        public static final class N4ContentContainerConfig extends N4ContentContainerType 
        {
            public static final int KEY_LeftSpacer = 13;

            public static final int KEY_Content = 14;

            public static final int KEY_FramesetContent = 15;

            public static final int KEY_KanbanContent = 16;

            public static final int KEY_ObjectExplorerContent = 17;

            public static final int KEY_ApplingSpacer = 18;

            public static final int KEY_ApplingColumnCC = 19;

            public static final int KEY_RightSpacer = 20;

            public N4ContentSpacerType opt_LeftSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_LeftSpacer);
            }

            public N4ContentConfig get_Content()
            {
                return (N4ContentConfig)getResourceObject(KEY_Content);
            }

            public N4FramesetContentType get_FramesetContent()
            {
                return (N4FramesetContentType)getResourceObject(KEY_FramesetContent);
            }

            public N4KanbanContentType get_KanbanContent()
            {
                return (N4KanbanContentType)getResourceObject(KEY_KanbanContent);
            }

            public N4ObjectExplorerContentType get_ObjectExplorerContent()
            {
                return (N4ObjectExplorerContentType)getResourceObject(KEY_ObjectExplorerContent);
            }

            public N4ApplingSpacerType get_ApplingSpacer()
            {
                return (N4ApplingSpacerType)getResourceObject(KEY_ApplingSpacer);
            }

            public N4ApplingColumnCCType get_ApplingColumnCC()
            {
                return (N4ApplingColumnCCType)getResourceObject(KEY_ApplingColumnCC);
            }

            public N4ContentSpacerType opt_RightSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_RightSpacer);
            }

            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch (Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_LeftSpacer:
                        return "LeftSpacer";
                    case KEY_Content:
                        return "Content";
                    case KEY_FramesetContent:
                        return "FramesetContent";
                    case KEY_KanbanContent:
                        return "KanbanContent";
                    case KEY_ObjectExplorerContent:
                        return "ObjectExplorerContent";
                    case KEY_ApplingSpacer:
                        return "ApplingSpacer";
                    case KEY_ApplingColumnCC:
                        return "ApplingColumnCC";
                    case KEY_RightSpacer:
                        return "RightSpacer";
                    default:
                        return super.getKeyName(key);
                }
            }

            protected N4ResourceObjectBase createResourceObject(int key)
            {
                switch (key)
                {
                    // 1337 builds the thirteen-key content class and ends this root's ids.
                    case 1337:
                        return new N4ContentConfig();
                    default:
                        return super.createResourceObject(key);
                }
            }

            public String getUIDLName()
            {
                return "ContentContainer";
            }

            /**
             * Thirteen keys from 14 to 26, with FormContainer at 25 as in the other popup content
             * class.
             */
            public static final class N4ContentConfig extends N4ContentType 
            {
                public static final int KEY_HeaderContainerCC = 14;

                public static final int KEY_DetailContentCC = 15;

                public static final int KEY_CollectionContentCC = 16;

                public static final int KEY_GridContentCC = 17;

                public static final int KEY_TextContentCC = 18;

                public static final int KEY_PageContentCC = 19;

                public static final int KEY_PreviewContentCC = 20;

                public static final int KEY_ActivityFeedContentCC = 21;

                public static final int KEY_ChatContentCC = 22;

                public static final int KEY_ConversationContentCC = 23;

                public static final int KEY_WidgetCC = 24;

                /**
                 * FormContainer at 25 pushes FooterContainerCC to 26, as in the popup content
                 * class under key 9.
                 */
                public static final int KEY_FormContainer = 25;

                public static final int KEY_FooterContainerCC = 26;

                public N4DynamicHeaderContainerCCType get_HeaderContainerCC()
                {
                    return (N4DynamicHeaderContainerCCType)getResourceObject(KEY_HeaderContainerCC);
                }

                public N4DynamicDetailContentCCType get_DetailContentCC()
                {
                    return (N4DynamicDetailContentCCType)getResourceObject(KEY_DetailContentCC);
                }

                public N4DynamicCollectionContentCCType get_CollectionContentCC()
                {
                    return (N4DynamicCollectionContentCCType)getResourceObject(KEY_CollectionContentCC);
                }

                public N4DynamicGridContentCCType get_GridContentCC()
                {
                    return (N4DynamicGridContentCCType)getResourceObject(KEY_GridContentCC);
                }

                public N4DynamicTextContentCCType get_TextContentCC()
                {
                    return (N4DynamicTextContentCCType)getResourceObject(KEY_TextContentCC);
                }

                public N4DynamicPageContentCCType get_PageContentCC()
                {
                    return (N4DynamicPageContentCCType)getResourceObject(KEY_PageContentCC);
                }

                public N4DynamicPreviewContentCCType get_PreviewContentCC()
                {
                    return (N4DynamicPreviewContentCCType)getResourceObject(KEY_PreviewContentCC);
                }

                public N4DynamicActivityFeedContentCCType get_ActivityFeedContentCC()
                {
                    return (N4DynamicActivityFeedContentCCType)getResourceObject(KEY_ActivityFeedContentCC);
                }

                public N4DynamicChatContentCCType get_ChatContentCC()
                {
                    return (N4DynamicChatContentCCType)getResourceObject(KEY_ChatContentCC);
                }

                public N4DynamicConversationContentCCType get_ConversationContentCC()
                {
                    return (N4DynamicConversationContentCCType)getResourceObject(KEY_ConversationContentCC);
                }

                public N4DynamicWidgetCCType get_WidgetCC()
                {
                    return (N4DynamicWidgetCCType)getResourceObject(KEY_WidgetCC);
                }

                public N4FormContainerType get_FormContainer()
                {
                    return (N4FormContainerType)getResourceObject(KEY_FormContainer);
                }

                public N4DynamicFooterContainerCCType get_FooterContainerCC()
                {
                    return (N4DynamicFooterContainerCCType)getResourceObject(KEY_FooterContainerCC);
                }

                protected N4ResourceObjectBase createNewInstance()
                {
                    try
                    {
                        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                    }
                    catch (Exception e)
                    {
                        throw new N4ResourceException(e);
                    }
                }

                public String getKeyName(int key)
                {
                    switch (key)
                    {
                        case KEY_HeaderContainerCC:
                            return "HeaderContainerCC";
                        case KEY_DetailContentCC:
                            return "DetailContentCC";
                        case KEY_CollectionContentCC:
                            return "CollectionContentCC";
                        case KEY_GridContentCC:
                            return "GridContentCC";
                        case KEY_TextContentCC:
                            return "TextContentCC";
                        case KEY_PageContentCC:
                            return "PageContentCC";
                        case KEY_PreviewContentCC:
                            return "PreviewContentCC";
                        case KEY_ActivityFeedContentCC:
                            return "ActivityFeedContentCC";
                        case KEY_ChatContentCC:
                            return "ChatContentCC";
                        case KEY_ConversationContentCC:
                            return "ConversationContentCC";
                        case KEY_WidgetCC:
                            return "WidgetCC";
                        case KEY_FormContainer:
                            return "FormContainer";
                        case KEY_FooterContainerCC:
                            return "FooterContainerCC";
                        default:
                            return super.getKeyName(key);
                    }
                }

                public String getUIDLName()
                {
                    return "Content";
                }
            }
        }
    }

    /**
     * The variant for outer key 11, built for id 1338. TopBar 16 is read through
     * optResourceObject, unlike the in-window reference content variant. ContentContainer is at
     * 17, and there is no view switcher.
     */
    public static final class N4RootEditWithReferenceContentInPopupConfig extends N4RootViewInPopupType 
    {
        public static final int KEY_TopBar = 16;

        public static final int KEY_ContentContainer = 17;

        /**
         * optResourceObject here, whereas N4RootEditWithReferenceContentConfig and the AndAppling
         * popup variant read their top bars through getResourceObject.
         */
        public N4TopBarViewType opt_TopBar()
        {
            return (N4TopBarViewType)optResourceObject(KEY_TopBar);
        }

        public N4ContentContainerConfig get_ContentContainer()
        {
            return (N4ContentContainerConfig)getResourceObject(KEY_ContentContainer);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_TopBar:
                    return "TopBar";
                case KEY_ContentContainer:
                    return "ContentContainer";
                default:
                    return super.getKeyName(key);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // 1339 builds this root's container; 1340 follows in it.
                case 1339:
                    return new N4ContentContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        public String getUIDLName()
        {
            return "RootEditWithReferenceContentInPopup";
        }

        /**
         * Five keys, with ReferenceContent 14 and ReferenceContentSpacer 15 before Content 16, as
         * in the in-window reference container.
         */
        public static final class N4ContentContainerConfig extends N4ContentContainerType 
        {
            public static final int KEY_LeftSpacer = 13;

            public static final int KEY_ReferenceContent = 14;

            public static final int KEY_ReferenceContentSpacer = 15;

            public static final int KEY_Content = 16;

            public static final int KEY_RightSpacer = 17;

            public N4ContentSpacerType opt_LeftSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_LeftSpacer);
            }

            public N4SwitchableContentType get_ReferenceContent()
            {
                return (N4SwitchableContentType)getResourceObject(KEY_ReferenceContent);
            }

            public N4SpacerType get_ReferenceContentSpacer()
            {
                return (N4SpacerType)getResourceObject(KEY_ReferenceContentSpacer);
            }

            public N4ContentConfig get_Content()
            {
                return (N4ContentConfig)getResourceObject(KEY_Content);
            }

            public N4ContentSpacerType opt_RightSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_RightSpacer);
            }

            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch (Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_LeftSpacer:
                        return "LeftSpacer";
                    case KEY_ReferenceContent:
                        return "ReferenceContent";
                    case KEY_ReferenceContentSpacer:
                        return "ReferenceContentSpacer";
                    case KEY_Content:
                        return "Content";
                    case KEY_RightSpacer:
                        return "RightSpacer";
                    default:
                        return super.getKeyName(key);
                }
            }

            protected N4ResourceObjectBase createResourceObject(int key)
            {
                switch (key)
                {
                    // 1340 builds the four-key content class.
                    case 1340:
                        return new N4ContentConfig();
                    default:
                        return super.createResourceObject(key);
                }
            }

            public String getUIDLName()
            {
                return "ContentContainer";
            }

            /**
             * Four keys, 14 to 17, with FormContainer at 15. The popup edit layouts keep the short
             * form, unlike the thirteen-key popup content classes.
             */
            public static final class N4ContentConfig extends N4ContentType 
            {
                public static final int KEY_HeaderContainerCC = 14;

                public static final int KEY_FormContainer = 15;

                public static final int KEY_TextContentCC = 16;

                public static final int KEY_FooterContainerCC = 17;

                public N4DynamicHeaderContainerCCType get_HeaderContainerCC()
                {
                    return (N4DynamicHeaderContainerCCType)getResourceObject(KEY_HeaderContainerCC);
                }

                public N4FormContainerType get_FormContainer()
                {
                    return (N4FormContainerType)getResourceObject(KEY_FormContainer);
                }

                public N4DynamicTextContentCCType get_TextContentCC()
                {
                    return (N4DynamicTextContentCCType)getResourceObject(KEY_TextContentCC);
                }

                public N4DynamicFooterContainerCCType get_FooterContainerCC()
                {
                    return (N4DynamicFooterContainerCCType)getResourceObject(KEY_FooterContainerCC);
                }

                protected N4ResourceObjectBase createNewInstance()
                {
                    try
                    {
                        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                    }
                    catch (Exception e)
                    {
                        throw new N4ResourceException(e);
                    }
                }

                public String getKeyName(int key)
                {
                    switch (key)
                    {
                        case KEY_HeaderContainerCC:
                            return "HeaderContainerCC";
                        case KEY_FormContainer:
                            return "FormContainer";
                        case KEY_TextContentCC:
                            return "TextContentCC";
                        case KEY_FooterContainerCC:
                            return "FooterContainerCC";
                        default:
                            return super.getKeyName(key);
                    }
                }

                public String getUIDLName()
                {
                    return "Content";
                }
            }
        }
    }

    /**
     * The variant for outer key 12, built for id 1341. TopBar 16 is read through
     * getResourceObject, ContentContainer is at 17, and there is no view switcher. Its container
     * has reference content and the appling pair.
     */
    public static final class N4RootEditWithReferenceContentAndApplingInPopupConfig extends N4RootViewInPopupType 
    {
        public static final int KEY_TopBar = 16;

        public static final int KEY_ContentContainer = 17;

        /**
         * getResourceObject here, while the popup variant without appling uses optResourceObject
         * for the same key 16.
         */
        public N4TopBarViewType get_TopBar()
        {
            return (N4TopBarViewType)getResourceObject(KEY_TopBar);
        }

        public N4ContentContainerConfig get_ContentContainer()
        {
            return (N4ContentContainerConfig)getResourceObject(KEY_ContentContainer);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_TopBar:
                    return "TopBar";
                case KEY_ContentContainer:
                    return "ContentContainer";
                default:
                    return super.getKeyName(key);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // 1342 builds this root's container; 1343 follows in it.
                case 1342:
                    return new N4ContentContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        public String getUIDLName()
        {
            return "RootEditWithReferenceContentAndApplingInPopup";
        }

        /**
         * Seven keys from 13 to 19, laid out as in
         * N4RootEditWithReferenceContentAndApplingConfig's container.
         */
        public static final class N4ContentContainerConfig extends N4ContentContainerType 
        {
            public static final int KEY_LeftSpacer = 13;

            public static final int KEY_ReferenceContent = 14;

            public static final int KEY_ReferenceContentSpacer = 15;

            public static final int KEY_Content = 16;

            public static final int KEY_ApplingSpacer = 17;

            public static final int KEY_ApplingColumnCC = 18;

            public static final int KEY_RightSpacer = 19;

            public N4ContentSpacerType opt_LeftSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_LeftSpacer);
            }

            public N4SwitchableContentType get_ReferenceContent()
            {
                return (N4SwitchableContentType)getResourceObject(KEY_ReferenceContent);
            }

            public N4SpacerType get_ReferenceContentSpacer()
            {
                return (N4SpacerType)getResourceObject(KEY_ReferenceContentSpacer);
            }

            public N4ContentConfig get_Content()
            {
                return (N4ContentConfig)getResourceObject(KEY_Content);
            }

            public N4ApplingSpacerType get_ApplingSpacer()
            {
                return (N4ApplingSpacerType)getResourceObject(KEY_ApplingSpacer);
            }

            public N4ApplingColumnCCType get_ApplingColumnCC()
            {
                return (N4ApplingColumnCCType)getResourceObject(KEY_ApplingColumnCC);
            }

            public N4ContentSpacerType opt_RightSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_RightSpacer);
            }

            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch (Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_LeftSpacer:
                        return "LeftSpacer";
                    case KEY_ReferenceContent:
                        return "ReferenceContent";
                    case KEY_ReferenceContentSpacer:
                        return "ReferenceContentSpacer";
                    case KEY_Content:
                        return "Content";
                    case KEY_ApplingSpacer:
                        return "ApplingSpacer";
                    case KEY_ApplingColumnCC:
                        return "ApplingColumnCC";
                    case KEY_RightSpacer:
                        return "RightSpacer";
                    default:
                        return super.getKeyName(key);
                }
            }

            protected N4ResourceObjectBase createResourceObject(int key)
            {
                switch (key)
                {
                    // 1343 builds the content class and ends this root's ids; the outer switch
                    // resumes at 1344.
                    case 1343:
                        return new N4ContentConfig();
                    default:
                        return super.createResourceObject(key);
                }
            }

            public String getUIDLName()
            {
                return "ContentContainer";
            }

            /**
             * Four-key edit content, 14 to 17, repeated under this popup root.
             */
            public static final class N4ContentConfig extends N4ContentType 
            {
                public static final int KEY_HeaderContainerCC = 14;

                public static final int KEY_FormContainer = 15;

                public static final int KEY_TextContentCC = 16;

                public static final int KEY_FooterContainerCC = 17;

                public N4DynamicHeaderContainerCCType get_HeaderContainerCC()
                {
                    return (N4DynamicHeaderContainerCCType)getResourceObject(KEY_HeaderContainerCC);
                }

                public N4FormContainerType get_FormContainer()
                {
                    return (N4FormContainerType)getResourceObject(KEY_FormContainer);
                }

                public N4DynamicTextContentCCType get_TextContentCC()
                {
                    return (N4DynamicTextContentCCType)getResourceObject(KEY_TextContentCC);
                }

                public N4DynamicFooterContainerCCType get_FooterContainerCC()
                {
                    return (N4DynamicFooterContainerCCType)getResourceObject(KEY_FooterContainerCC);
                }

                protected N4ResourceObjectBase createNewInstance()
                {
                    try
                    {
                        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                    }
                    catch (Exception e)
                    {
                        throw new N4ResourceException(e);
                    }
                }

                public String getKeyName(int key)
                {
                    switch (key)
                    {
                        case KEY_HeaderContainerCC:
                            return "HeaderContainerCC";
                        case KEY_FormContainer:
                            return "FormContainer";
                        case KEY_TextContentCC:
                            return "TextContentCC";
                        case KEY_FooterContainerCC:
                            return "FooterContainerCC";
                        default:
                            return super.getKeyName(key);
                    }
                }

                public String getUIDLName()
                {
                    return "Content";
                }
            }
        }
    }

    /**
     * The variant for outer key 13, built for id 1344. It has a split top bar read through
     * getResourceObject, a split container, and a view switcher through optResourceObject, on keys
     * 16 to 18.
     */
    public static final class N4RootSplitInPopupConfig extends N4RootViewInPopupType 
    {
        public static final int KEY_TopBar = 16;

        public static final int KEY_ContentContainer = 17;

        public static final int KEY_ViewSwitcherCC = 18;

        /**
         * Key 16 holds a N4TopBarSplitViewType here, where the in-window split root uses 19.
         */
        public N4TopBarSplitViewType get_TopBar()
        {
            return (N4TopBarSplitViewType)getResourceObject(KEY_TopBar);
        }

        public N4ContentContainerConfig get_ContentContainer()
        {
            return (N4ContentContainerConfig)getResourceObject(KEY_ContentContainer);
        }

        public N4ViewSwitcherCCType opt_ViewSwitcherCC()
        {
            return (N4ViewSwitcherCCType)optResourceObject(KEY_ViewSwitcherCC);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_TopBar:
                    return "TopBar";
                case KEY_ContentContainer:
                    return "ContentContainer";
                case KEY_ViewSwitcherCC:
                    return "ViewSwitcherCC";
                default:
                    return super.getKeyName(key);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // 1345 builds the split container, with no further level, so the outer switch
                // continues at 1346.
                case 1345:
                    return new N4ContentContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        public String getUIDLName()
        {
            return "RootSplitInPopup";
        }

        /**
         * Split container with five keys from 14 to 18. It has no createResourceObject override,
         * so all ids at this level go to N4SplitContentContainerType.
         */
        public static final class N4ContentContainerConfig extends N4SplitContentContainerType 
        {
            /**
             * Split numbering starts at 14, one above the plain containers' 13.
             */
            public static final int KEY_LeftSpacer = 14;

            public static final int KEY_Source = 15;

            public static final int KEY_InnerSpacer = 16;

            public static final int KEY_Target = 17;

            public static final int KEY_RightSpacer = 18;

            public N4ContentSpacerType opt_LeftSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_LeftSpacer);
            }

            public N4SourceType get_Source()
            {
                return (N4SourceType)getResourceObject(KEY_Source);
            }

            public N4SpacerType get_InnerSpacer()
            {
                return (N4SpacerType)getResourceObject(KEY_InnerSpacer);
            }

            public N4TargetType get_Target()
            {
                return (N4TargetType)getResourceObject(KEY_Target);
            }

            public N4ContentSpacerType opt_RightSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_RightSpacer);
            }

            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch (Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_LeftSpacer:
                        return "LeftSpacer";
                    case KEY_Source:
                        return "Source";
                    case KEY_InnerSpacer:
                        return "InnerSpacer";
                    case KEY_Target:
                        return "Target";
                    case KEY_RightSpacer:
                        return "RightSpacer";
                    default:
                        return super.getKeyName(key);
                }
            }

            public String getUIDLName()
            {
                return "ContentContainer";
            }
        }
    }

    /**
     * The variant for outer key 14, built for id 1346. It uses popup numbering 16 to 18 with a
     * split top bar through getResourceObject, and its split container carries the appling pair.
     */
    public static final class N4RootSplitWithApplingInPopupConfig extends N4RootViewInPopupType 
    {
        public static final int KEY_TopBar = 16;

        public static final int KEY_ContentContainer = 17;

        public static final int KEY_ViewSwitcherCC = 18;

        public N4TopBarSplitViewType get_TopBar()
        {
            return (N4TopBarSplitViewType)getResourceObject(KEY_TopBar);
        }

        public N4ContentContainerConfig get_ContentContainer()
        {
            return (N4ContentContainerConfig)getResourceObject(KEY_ContentContainer);
        }

        public N4ViewSwitcherCCType opt_ViewSwitcherCC()
        {
            return (N4ViewSwitcherCCType)optResourceObject(KEY_ViewSwitcherCC);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_TopBar:
                    return "TopBar";
                case KEY_ContentContainer:
                    return "ContentContainer";
                case KEY_ViewSwitcherCC:
                    return "ViewSwitcherCC";
                default:
                    return super.getKeyName(key);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // 1347 builds this root's container, the last popup id; the outer switch resumes
                // at 1348.
                case 1347:
                    return new N4ContentContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        public String getUIDLName()
        {
            return "RootSplitWithApplingInPopup";
        }

        /**
         * Seven split keys from 14 to 20, with the appling pair at 18 and 19.
         */
        public static final class N4ContentContainerConfig extends N4SplitContentContainerType 
        {
            public static final int KEY_LeftSpacer = 14;

            public static final int KEY_Source = 15;

            public static final int KEY_InnerSpacer = 16;

            public static final int KEY_Target = 17;

            public static final int KEY_ApplingSpacer = 18;

            public static final int KEY_ApplingColumnCC = 19;

            /**
             * RightSpacer is 20, as in the in-window split container with appling.
             */
            public static final int KEY_RightSpacer = 20;

            public N4ContentSpacerType opt_LeftSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_LeftSpacer);
            }

            public N4SourceType get_Source()
            {
                return (N4SourceType)getResourceObject(KEY_Source);
            }

            public N4SpacerType get_InnerSpacer()
            {
                return (N4SpacerType)getResourceObject(KEY_InnerSpacer);
            }

            public N4TargetType get_Target()
            {
                return (N4TargetType)getResourceObject(KEY_Target);
            }

            public N4ApplingSpacerType get_ApplingSpacer()
            {
                return (N4ApplingSpacerType)getResourceObject(KEY_ApplingSpacer);
            }

            public N4ApplingColumnCCType get_ApplingColumnCC()
            {
                return (N4ApplingColumnCCType)getResourceObject(KEY_ApplingColumnCC);
            }

            public N4ContentSpacerType opt_RightSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_RightSpacer);
            }

            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch (Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_LeftSpacer:
                        return "LeftSpacer";
                    case KEY_Source:
                        return "Source";
                    case KEY_InnerSpacer:
                        return "InnerSpacer";
                    case KEY_Target:
                        return "Target";
                    case KEY_ApplingSpacer:
                        return "ApplingSpacer";
                    case KEY_ApplingColumnCC:
                        return "ApplingColumnCC";
                    case KEY_RightSpacer:
                        return "RightSpacer";
                    default:
                        return super.getKeyName(key);
                }
            }

            public String getUIDLName()
            {
                return "ContentContainer";
            }
        }
    }

    /**
     * The variant for outer key 15, built for id 1348 and extending N4RootViewInPopoverType. It
     * has only TopBar 16, through optResourceObject, and ContentContainer 17; 18 is not named
     * here.
     */
    public static final class N4RootInPopoverConfig extends N4RootViewInPopoverType 
    {
        public static final int KEY_TopBar = 16;

        public static final int KEY_ContentContainer = 17;

        /**
         * Read through optResourceObject, like the plain in-window and popup roots.
         */
        public N4TopBarViewType opt_TopBar()
        {
            return (N4TopBarViewType)optResourceObject(KEY_TopBar);
        }

        public N4ContentContainerConfig get_ContentContainer()
        {
            return (N4ContentContainerConfig)getResourceObject(KEY_ContentContainer);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_TopBar:
                    return "TopBar";
                case KEY_ContentContainer:
                    return "ContentContainer";
                default:
                    return super.getKeyName(key);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // 1349 builds this root's container; 1350 follows in it.
                case 1349:
                    return new N4ContentContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        public String getUIDLName()
        {
            return "RootInPopover";
        }

        /**
         * Three keys: spacers at 13 and 15 around Content at 14. There are no Frameset, Kanban or
         * ObjectExplorer keys, unlike the plain popup container.
         */
        public static final class N4ContentContainerConfig extends N4ContentContainerType 
        {
            public static final int KEY_LeftSpacer = 13;

            public static final int KEY_Content = 14;

            public static final int KEY_RightSpacer = 15;

            public N4ContentSpacerType opt_LeftSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_LeftSpacer);
            }

            public N4ContentConfig get_Content()
            {
                return (N4ContentConfig)getResourceObject(KEY_Content);
            }

            public N4ContentSpacerType opt_RightSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_RightSpacer);
            }

            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch (Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_LeftSpacer:
                        return "LeftSpacer";
                    case KEY_Content:
                        return "Content";
                    case KEY_RightSpacer:
                        return "RightSpacer";
                    default:
                        return super.getKeyName(key);
                }
            }

            protected N4ResourceObjectBase createResourceObject(int key)
            {
                switch (key)
                {
                    // 1350 builds the content class and ends the popover ids; the outer switch
                    // resumes at 1351.
                    case 1350:
                        return new N4ContentConfig();
                    default:
                        return super.createResourceObject(key);
                }
            }

            public String getUIDLName()
            {
                return "ContentContainer";
            }

            /**
             * Twelve keys from 14 to 25, matching the in-window content classes rather than the
             * thirteen-key popup and sheet ones.
             */
            public static final class N4ContentConfig extends N4ContentType 
            {
                public static final int KEY_HeaderContainerCC = 14;

                public static final int KEY_DetailContentCC = 15;

                public static final int KEY_CollectionContentCC = 16;

                public static final int KEY_GridContentCC = 17;

                public static final int KEY_TextContentCC = 18;

                public static final int KEY_PageContentCC = 19;

                public static final int KEY_PreviewContentCC = 20;

                public static final int KEY_ActivityFeedContentCC = 21;

                public static final int KEY_ChatContentCC = 22;

                public static final int KEY_ConversationContentCC = 23;

                public static final int KEY_WidgetCC = 24;

                /**
                 * The footer stays at 25 because this class has no FormContainer key.
                 */
                public static final int KEY_FooterContainerCC = 25;

                public N4DynamicHeaderContainerCCType get_HeaderContainerCC()
                {
                    return (N4DynamicHeaderContainerCCType)getResourceObject(KEY_HeaderContainerCC);
                }

                public N4DynamicDetailContentCCType get_DetailContentCC()
                {
                    return (N4DynamicDetailContentCCType)getResourceObject(KEY_DetailContentCC);
                }

                public N4DynamicCollectionContentCCType get_CollectionContentCC()
                {
                    return (N4DynamicCollectionContentCCType)getResourceObject(KEY_CollectionContentCC);
                }

                public N4DynamicGridContentCCType get_GridContentCC()
                {
                    return (N4DynamicGridContentCCType)getResourceObject(KEY_GridContentCC);
                }

                public N4DynamicTextContentCCType get_TextContentCC()
                {
                    return (N4DynamicTextContentCCType)getResourceObject(KEY_TextContentCC);
                }

                public N4DynamicPageContentCCType get_PageContentCC()
                {
                    return (N4DynamicPageContentCCType)getResourceObject(KEY_PageContentCC);
                }

                public N4DynamicPreviewContentCCType get_PreviewContentCC()
                {
                    return (N4DynamicPreviewContentCCType)getResourceObject(KEY_PreviewContentCC);
                }

                public N4DynamicActivityFeedContentCCType get_ActivityFeedContentCC()
                {
                    return (N4DynamicActivityFeedContentCCType)getResourceObject(KEY_ActivityFeedContentCC);
                }

                public N4DynamicChatContentCCType get_ChatContentCC()
                {
                    return (N4DynamicChatContentCCType)getResourceObject(KEY_ChatContentCC);
                }

                public N4DynamicConversationContentCCType get_ConversationContentCC()
                {
                    return (N4DynamicConversationContentCCType)getResourceObject(KEY_ConversationContentCC);
                }

                public N4DynamicWidgetCCType get_WidgetCC()
                {
                    return (N4DynamicWidgetCCType)getResourceObject(KEY_WidgetCC);
                }

                public N4DynamicFooterContainerCCType get_FooterContainerCC()
                {
                    return (N4DynamicFooterContainerCCType)getResourceObject(KEY_FooterContainerCC);
                }

                protected N4ResourceObjectBase createNewInstance()
                {
                    try
                    {
                        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                    }
                    catch (Exception e)
                    {
                        throw new N4ResourceException(e);
                    }
                }

                public String getKeyName(int key)
                {
                    switch (key)
                    {
                        case KEY_HeaderContainerCC:
                            return "HeaderContainerCC";
                        case KEY_DetailContentCC:
                            return "DetailContentCC";
                        case KEY_CollectionContentCC:
                            return "CollectionContentCC";
                        case KEY_GridContentCC:
                            return "GridContentCC";
                        case KEY_TextContentCC:
                            return "TextContentCC";
                        case KEY_PageContentCC:
                            return "PageContentCC";
                        case KEY_PreviewContentCC:
                            return "PreviewContentCC";
                        case KEY_ActivityFeedContentCC:
                            return "ActivityFeedContentCC";
                        case KEY_ChatContentCC:
                            return "ChatContentCC";
                        case KEY_ConversationContentCC:
                            return "ConversationContentCC";
                        case KEY_WidgetCC:
                            return "WidgetCC";
                        case KEY_FooterContainerCC:
                            return "FooterContainerCC";
                        default:
                            return super.getKeyName(key);
                    }
                }

                public String getUIDLName()
                {
                    return "Content";
                }
            }
        }
    }

    /**
     * The variant for outer key 16, built for id 1351 and extending N4RootViewInSheetType. It has
     * the same three children and keys 16 to 18 as N4RootInPopupConfig, with top bar and view
     * switcher through optResourceObject.
     */
    public static final class N4RootInSheetConfig extends N4RootViewInSheetType 
    {
        public static final int KEY_TopBar = 16;

        public static final int KEY_ContentContainer = 17;

        public static final int KEY_ViewSwitcherCC = 18;

        public N4TopBarViewType opt_TopBar()
        {
            return (N4TopBarViewType)optResourceObject(KEY_TopBar);
        }

        public N4ContentContainerConfig get_ContentContainer()
        {
            return (N4ContentContainerConfig)getResourceObject(KEY_ContentContainer);
        }

        public N4ViewSwitcherCCType opt_ViewSwitcherCC()
        {
            return (N4ViewSwitcherCCType)optResourceObject(KEY_ViewSwitcherCC);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_TopBar:
                    return "TopBar";
                case KEY_ContentContainer:
                    return "ContentContainer";
                case KEY_ViewSwitcherCC:
                    return "ViewSwitcherCC";
                default:
                    return super.getKeyName(key);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // 1352 builds this root's container; 1353 follows in it.
                case 1352:
                    return new N4ContentContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        public String getUIDLName()
        {
            return "RootInSheet";
        }

        /**
         * Six keys from 13 to 18, the same layout as the plain popup container.
         */
        public static final class N4ContentContainerConfig extends N4ContentContainerType 
        {
            public static final int KEY_LeftSpacer = 13;

            public static final int KEY_Content = 14;

            public static final int KEY_FramesetContent = 15;

            public static final int KEY_KanbanContent = 16;

            public static final int KEY_ObjectExplorerContent = 17;

            public static final int KEY_RightSpacer = 18;

            public N4ContentSpacerType opt_LeftSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_LeftSpacer);
            }

            public N4ContentConfig get_Content()
            {
                return (N4ContentConfig)getResourceObject(KEY_Content);
            }

            public N4FramesetContentType get_FramesetContent()
            {
                return (N4FramesetContentType)getResourceObject(KEY_FramesetContent);
            }

            public N4KanbanContentType get_KanbanContent()
            {
                return (N4KanbanContentType)getResourceObject(KEY_KanbanContent);
            }

            public N4ObjectExplorerContentType get_ObjectExplorerContent()
            {
                return (N4ObjectExplorerContentType)getResourceObject(KEY_ObjectExplorerContent);
            }

            public N4ContentSpacerType opt_RightSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_RightSpacer);
            }

            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch (Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_LeftSpacer:
                        return "LeftSpacer";
                    case KEY_Content:
                        return "Content";
                    case KEY_FramesetContent:
                        return "FramesetContent";
                    case KEY_KanbanContent:
                        return "KanbanContent";
                    case KEY_ObjectExplorerContent:
                        return "ObjectExplorerContent";
                    case KEY_RightSpacer:
                        return "RightSpacer";
                    default:
                        return super.getKeyName(key);
                }
            }

            protected N4ResourceObjectBase createResourceObject(int key)
            {
                switch (key)
                {
                    // 1353 builds the thirteen-key content class.
                    case 1353:
                        return new N4ContentConfig();
                    default:
                        return super.createResourceObject(key);
                }
            }

            public String getUIDLName()
            {
                return "ContentContainer";
            }

            /**
             * Thirteen keys from 14 to 26, with FormContainer at 25 and FooterContainerCC at 26,
             * as in the popup content classes.
             */
            public static final class N4ContentConfig extends N4ContentType 
            {
                public static final int KEY_HeaderContainerCC = 14;

                public static final int KEY_DetailContentCC = 15;

                public static final int KEY_CollectionContentCC = 16;

                public static final int KEY_GridContentCC = 17;

                public static final int KEY_TextContentCC = 18;

                public static final int KEY_PageContentCC = 19;

                public static final int KEY_PreviewContentCC = 20;

                public static final int KEY_ActivityFeedContentCC = 21;

                public static final int KEY_ChatContentCC = 22;

                public static final int KEY_ConversationContentCC = 23;

                public static final int KEY_WidgetCC = 24;

                /**
                 * Key 25 is FormContainer here and in the popup content classes, but
                 * FooterContainerCC in the window and popover ones.
                 */
                public static final int KEY_FormContainer = 25;

                public static final int KEY_FooterContainerCC = 26;

                public N4DynamicHeaderContainerCCType get_HeaderContainerCC()
                {
                    return (N4DynamicHeaderContainerCCType)getResourceObject(KEY_HeaderContainerCC);
                }

                public N4DynamicDetailContentCCType get_DetailContentCC()
                {
                    return (N4DynamicDetailContentCCType)getResourceObject(KEY_DetailContentCC);
                }

                public N4DynamicCollectionContentCCType get_CollectionContentCC()
                {
                    return (N4DynamicCollectionContentCCType)getResourceObject(KEY_CollectionContentCC);
                }

                public N4DynamicGridContentCCType get_GridContentCC()
                {
                    return (N4DynamicGridContentCCType)getResourceObject(KEY_GridContentCC);
                }

                public N4DynamicTextContentCCType get_TextContentCC()
                {
                    return (N4DynamicTextContentCCType)getResourceObject(KEY_TextContentCC);
                }

                public N4DynamicPageContentCCType get_PageContentCC()
                {
                    return (N4DynamicPageContentCCType)getResourceObject(KEY_PageContentCC);
                }

                public N4DynamicPreviewContentCCType get_PreviewContentCC()
                {
                    return (N4DynamicPreviewContentCCType)getResourceObject(KEY_PreviewContentCC);
                }

                public N4DynamicActivityFeedContentCCType get_ActivityFeedContentCC()
                {
                    return (N4DynamicActivityFeedContentCCType)getResourceObject(KEY_ActivityFeedContentCC);
                }

                public N4DynamicChatContentCCType get_ChatContentCC()
                {
                    return (N4DynamicChatContentCCType)getResourceObject(KEY_ChatContentCC);
                }

                public N4DynamicConversationContentCCType get_ConversationContentCC()
                {
                    return (N4DynamicConversationContentCCType)getResourceObject(KEY_ConversationContentCC);
                }

                public N4DynamicWidgetCCType get_WidgetCC()
                {
                    return (N4DynamicWidgetCCType)getResourceObject(KEY_WidgetCC);
                }

                public N4FormContainerType get_FormContainer()
                {
                    return (N4FormContainerType)getResourceObject(KEY_FormContainer);
                }

                public N4DynamicFooterContainerCCType get_FooterContainerCC()
                {
                    return (N4DynamicFooterContainerCCType)getResourceObject(KEY_FooterContainerCC);
                }

                protected N4ResourceObjectBase createNewInstance()
                {
                    try
                    {
                        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                    }
                    catch (Exception e)
                    {
                        throw new N4ResourceException(e);
                    }
                }

                public String getKeyName(int key)
                {
                    switch (key)
                    {
                        case KEY_HeaderContainerCC:
                            return "HeaderContainerCC";
                        case KEY_DetailContentCC:
                            return "DetailContentCC";
                        case KEY_CollectionContentCC:
                            return "CollectionContentCC";
                        case KEY_GridContentCC:
                            return "GridContentCC";
                        case KEY_TextContentCC:
                            return "TextContentCC";
                        case KEY_PageContentCC:
                            return "PageContentCC";
                        case KEY_PreviewContentCC:
                            return "PreviewContentCC";
                        case KEY_ActivityFeedContentCC:
                            return "ActivityFeedContentCC";
                        case KEY_ChatContentCC:
                            return "ChatContentCC";
                        case KEY_ConversationContentCC:
                            return "ConversationContentCC";
                        case KEY_WidgetCC:
                            return "WidgetCC";
                        case KEY_FormContainer:
                            return "FormContainer";
                        case KEY_FooterContainerCC:
                            return "FooterContainerCC";
                        default:
                            return super.getKeyName(key);
                    }
                }

                public String getUIDLName()
                {
                    return "Content";
                }
            }
        }
    }

    /**
     * The variant for outer key 17, built for id 1354. It uses sheet numbering 16 to 18, with top
     * bar and view switcher through optResourceObject, and its container adds the appling pair.
     */
    public static final class N4RootWithApplingInSheetConfig extends N4RootViewInSheetType 
    {
        public static final int KEY_TopBar = 16;

        public static final int KEY_ContentContainer = 17;

        public static final int KEY_ViewSwitcherCC = 18;

        public N4TopBarViewType opt_TopBar()
        {
            return (N4TopBarViewType)optResourceObject(KEY_TopBar);
        }

        public N4ContentContainerConfig get_ContentContainer()
        {
            return (N4ContentContainerConfig)getResourceObject(KEY_ContentContainer);
        }

        public N4ViewSwitcherCCType opt_ViewSwitcherCC()
        {
            return (N4ViewSwitcherCCType)optResourceObject(KEY_ViewSwitcherCC);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_TopBar:
                    return "TopBar";
                case KEY_ContentContainer:
                    return "ContentContainer";
                case KEY_ViewSwitcherCC:
                    return "ViewSwitcherCC";
                default:
                    return super.getKeyName(key);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // 1355 builds this root's container; 1356 follows in it.
                case 1355:
                    return new N4ContentContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        public String getUIDLName()
        {
            return "RootWithApplingInSheet";
        }

        /**
         * Eight keys from 13 to 20, with the appling pair at 18 and 19 and RightSpacer at 20.
         */
        public static final class N4ContentContainerConfig extends N4ContentContainerType 
        {
            public static final int KEY_LeftSpacer = 13;

            public static final int KEY_Content = 14;

            public static final int KEY_FramesetContent = 15;

            public static final int KEY_KanbanContent = 16;

            public static final int KEY_ObjectExplorerContent = 17;

            public static final int KEY_ApplingSpacer = 18;

            public static final int KEY_ApplingColumnCC = 19;

            public static final int KEY_RightSpacer = 20;

            public N4ContentSpacerType opt_LeftSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_LeftSpacer);
            }

            public N4ContentConfig get_Content()
            {
                return (N4ContentConfig)getResourceObject(KEY_Content);
            }

            public N4FramesetContentType get_FramesetContent()
            {
                return (N4FramesetContentType)getResourceObject(KEY_FramesetContent);
            }

            public N4KanbanContentType get_KanbanContent()
            {
                return (N4KanbanContentType)getResourceObject(KEY_KanbanContent);
            }

            public N4ObjectExplorerContentType get_ObjectExplorerContent()
            {
                return (N4ObjectExplorerContentType)getResourceObject(KEY_ObjectExplorerContent);
            }

            public N4ApplingSpacerType get_ApplingSpacer()
            {
                return (N4ApplingSpacerType)getResourceObject(KEY_ApplingSpacer);
            }

            public N4ApplingColumnCCType get_ApplingColumnCC()
            {
                return (N4ApplingColumnCCType)getResourceObject(KEY_ApplingColumnCC);
            }

            public N4ContentSpacerType opt_RightSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_RightSpacer);
            }

            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch (Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_LeftSpacer:
                        return "LeftSpacer";
                    case KEY_Content:
                        return "Content";
                    case KEY_FramesetContent:
                        return "FramesetContent";
                    case KEY_KanbanContent:
                        return "KanbanContent";
                    case KEY_ObjectExplorerContent:
                        return "ObjectExplorerContent";
                    case KEY_ApplingSpacer:
                        return "ApplingSpacer";
                    case KEY_ApplingColumnCC:
                        return "ApplingColumnCC";
                    case KEY_RightSpacer:
                        return "RightSpacer";
                    default:
                        return super.getKeyName(key);
                }
            }

            protected N4ResourceObjectBase createResourceObject(int key)
            {
                switch (key)
                {
                    // 1356 builds the content class and ends this root's ids.
                    case 1356:
                        return new N4ContentConfig();
                    default:
                        return super.createResourceObject(key);
                }
            }

            public String getUIDLName()
            {
                return "ContentContainer";
            }

            /**
             * Thirteen keys from 14 to 26, the same as the other sheet and popup content classes
             * with FormContainer.
             */
            public static final class N4ContentConfig extends N4ContentType 
            {
                public static final int KEY_HeaderContainerCC = 14;

                public static final int KEY_DetailContentCC = 15;

                public static final int KEY_CollectionContentCC = 16;

                public static final int KEY_GridContentCC = 17;

                public static final int KEY_TextContentCC = 18;

                public static final int KEY_PageContentCC = 19;

                public static final int KEY_PreviewContentCC = 20;

                public static final int KEY_ActivityFeedContentCC = 21;

                public static final int KEY_ChatContentCC = 22;

                public static final int KEY_ConversationContentCC = 23;

                public static final int KEY_WidgetCC = 24;

                public static final int KEY_FormContainer = 25;

                public static final int KEY_FooterContainerCC = 26;

                public N4DynamicHeaderContainerCCType get_HeaderContainerCC()
                {
                    return (N4DynamicHeaderContainerCCType)getResourceObject(KEY_HeaderContainerCC);
                }

                public N4DynamicDetailContentCCType get_DetailContentCC()
                {
                    return (N4DynamicDetailContentCCType)getResourceObject(KEY_DetailContentCC);
                }

                public N4DynamicCollectionContentCCType get_CollectionContentCC()
                {
                    return (N4DynamicCollectionContentCCType)getResourceObject(KEY_CollectionContentCC);
                }

                public N4DynamicGridContentCCType get_GridContentCC()
                {
                    return (N4DynamicGridContentCCType)getResourceObject(KEY_GridContentCC);
                }

                public N4DynamicTextContentCCType get_TextContentCC()
                {
                    return (N4DynamicTextContentCCType)getResourceObject(KEY_TextContentCC);
                }

                public N4DynamicPageContentCCType get_PageContentCC()
                {
                    return (N4DynamicPageContentCCType)getResourceObject(KEY_PageContentCC);
                }

                public N4DynamicPreviewContentCCType get_PreviewContentCC()
                {
                    return (N4DynamicPreviewContentCCType)getResourceObject(KEY_PreviewContentCC);
                }

                public N4DynamicActivityFeedContentCCType get_ActivityFeedContentCC()
                {
                    return (N4DynamicActivityFeedContentCCType)getResourceObject(KEY_ActivityFeedContentCC);
                }

                public N4DynamicChatContentCCType get_ChatContentCC()
                {
                    return (N4DynamicChatContentCCType)getResourceObject(KEY_ChatContentCC);
                }

                public N4DynamicConversationContentCCType get_ConversationContentCC()
                {
                    return (N4DynamicConversationContentCCType)getResourceObject(KEY_ConversationContentCC);
                }

                public N4DynamicWidgetCCType get_WidgetCC()
                {
                    return (N4DynamicWidgetCCType)getResourceObject(KEY_WidgetCC);
                }

                public N4FormContainerType get_FormContainer()
                {
                    return (N4FormContainerType)getResourceObject(KEY_FormContainer);
                }

                public N4DynamicFooterContainerCCType get_FooterContainerCC()
                {
                    return (N4DynamicFooterContainerCCType)getResourceObject(KEY_FooterContainerCC);
                }

                protected N4ResourceObjectBase createNewInstance()
                {
                    try
                    {
                        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                    }
                    catch (Exception e)
                    {
                        throw new N4ResourceException(e);
                    }
                }

                public String getKeyName(int key)
                {
                    switch (key)
                    {
                        case KEY_HeaderContainerCC:
                            return "HeaderContainerCC";
                        case KEY_DetailContentCC:
                            return "DetailContentCC";
                        case KEY_CollectionContentCC:
                            return "CollectionContentCC";
                        case KEY_GridContentCC:
                            return "GridContentCC";
                        case KEY_TextContentCC:
                            return "TextContentCC";
                        case KEY_PageContentCC:
                            return "PageContentCC";
                        case KEY_PreviewContentCC:
                            return "PreviewContentCC";
                        case KEY_ActivityFeedContentCC:
                            return "ActivityFeedContentCC";
                        case KEY_ChatContentCC:
                            return "ChatContentCC";
                        case KEY_ConversationContentCC:
                            return "ConversationContentCC";
                        case KEY_WidgetCC:
                            return "WidgetCC";
                        case KEY_FormContainer:
                            return "FormContainer";
                        case KEY_FooterContainerCC:
                            return "FooterContainerCC";
                        default:
                            return super.getKeyName(key);
                    }
                }

                public String getUIDLName()
                {
                    return "Content";
                }
            }
        }
    }

    /**
     * The variant for outer key 18, built for id 1357. TopBar 16 is read through
     * optResourceObject, ContentContainer is at 17, and there is no view switcher, matching the
     * popup reference content variant.
     */
    public static final class N4RootEditWithReferenceContentInSheetConfig extends N4RootViewInSheetType 
    {
        public static final int KEY_TopBar = 16;

        public static final int KEY_ContentContainer = 17;

        /**
         * optResourceObject, as in the popup counterpart; the sheet AndAppling variant uses
         * getResourceObject.
         */
        public N4TopBarViewType opt_TopBar()
        {
            return (N4TopBarViewType)optResourceObject(KEY_TopBar);
        }

        public N4ContentContainerConfig get_ContentContainer()
        {
            return (N4ContentContainerConfig)getResourceObject(KEY_ContentContainer);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_TopBar:
                    return "TopBar";
                case KEY_ContentContainer:
                    return "ContentContainer";
                default:
                    return super.getKeyName(key);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // 1358 builds this root's container; 1359 follows in it.
                case 1358:
                    return new N4ContentContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        public String getUIDLName()
        {
            return "RootEditWithReferenceContentInSheet";
        }

        /**
         * Five keys, with the reference pair at 14 and 15 ahead of Content at 16.
         */
        public static final class N4ContentContainerConfig extends N4ContentContainerType 
        {
            public static final int KEY_LeftSpacer = 13;

            public static final int KEY_ReferenceContent = 14;

            public static final int KEY_ReferenceContentSpacer = 15;

            public static final int KEY_Content = 16;

            public static final int KEY_RightSpacer = 17;

            public N4ContentSpacerType opt_LeftSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_LeftSpacer);
            }

            public N4SwitchableContentType get_ReferenceContent()
            {
                return (N4SwitchableContentType)getResourceObject(KEY_ReferenceContent);
            }

            public N4SpacerType get_ReferenceContentSpacer()
            {
                return (N4SpacerType)getResourceObject(KEY_ReferenceContentSpacer);
            }

            public N4ContentConfig get_Content()
            {
                return (N4ContentConfig)getResourceObject(KEY_Content);
            }

            public N4ContentSpacerType opt_RightSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_RightSpacer);
            }

            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch (Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_LeftSpacer:
                        return "LeftSpacer";
                    case KEY_ReferenceContent:
                        return "ReferenceContent";
                    case KEY_ReferenceContentSpacer:
                        return "ReferenceContentSpacer";
                    case KEY_Content:
                        return "Content";
                    case KEY_RightSpacer:
                        return "RightSpacer";
                    default:
                        return super.getKeyName(key);
                }
            }

            protected N4ResourceObjectBase createResourceObject(int key)
            {
                switch (key)
                {
                    // 1359 builds the four-key content class.
                    case 1359:
                        return new N4ContentConfig();
                    default:
                        return super.createResourceObject(key);
                }
            }

            public String getUIDLName()
            {
                return "ContentContainer";
            }

            /**
             * Four-key edit content, 14 to 17, with FormContainer at 15.
             */
            public static final class N4ContentConfig extends N4ContentType 
            {
                public static final int KEY_HeaderContainerCC = 14;

                public static final int KEY_FormContainer = 15;

                public static final int KEY_TextContentCC = 16;

                public static final int KEY_FooterContainerCC = 17;

                public N4DynamicHeaderContainerCCType get_HeaderContainerCC()
                {
                    return (N4DynamicHeaderContainerCCType)getResourceObject(KEY_HeaderContainerCC);
                }

                public N4FormContainerType get_FormContainer()
                {
                    return (N4FormContainerType)getResourceObject(KEY_FormContainer);
                }

                public N4DynamicTextContentCCType get_TextContentCC()
                {
                    return (N4DynamicTextContentCCType)getResourceObject(KEY_TextContentCC);
                }

                public N4DynamicFooterContainerCCType get_FooterContainerCC()
                {
                    return (N4DynamicFooterContainerCCType)getResourceObject(KEY_FooterContainerCC);
                }

                protected N4ResourceObjectBase createNewInstance()
                {
                    try
                    {
                        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                    }
                    catch (Exception e)
                    {
                        throw new N4ResourceException(e);
                    }
                }

                public String getKeyName(int key)
                {
                    switch (key)
                    {
                        case KEY_HeaderContainerCC:
                            return "HeaderContainerCC";
                        case KEY_FormContainer:
                            return "FormContainer";
                        case KEY_TextContentCC:
                            return "TextContentCC";
                        case KEY_FooterContainerCC:
                            return "FooterContainerCC";
                        default:
                            return super.getKeyName(key);
                    }
                }

                public String getUIDLName()
                {
                    return "Content";
                }
            }
        }
    }

    /**
     * The variant for outer key 19, built for id 1360. TopBar 16 is read through
     * getResourceObject, ContentContainer is at 17, and there is no view switcher. Its container
     * has reference content and the appling pair.
     */
    public static final class N4RootEditWithReferenceContentAndApplingInSheetConfig extends N4RootViewInSheetType 
    {
        public static final int KEY_TopBar = 16;

        public static final int KEY_ContentContainer = 17;

        /**
         * getResourceObject, matching the other AndAppling variants and differing from the sheet
         * variant without appling.
         */
        public N4TopBarViewType get_TopBar()
        {
            return (N4TopBarViewType)getResourceObject(KEY_TopBar);
        }

        public N4ContentContainerConfig get_ContentContainer()
        {
            return (N4ContentContainerConfig)getResourceObject(KEY_ContentContainer);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_TopBar:
                    return "TopBar";
                case KEY_ContentContainer:
                    return "ContentContainer";
                default:
                    return super.getKeyName(key);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // 1361 builds this root's container; 1362 follows in it.
                case 1361:
                    return new N4ContentContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        public String getUIDLName()
        {
            return "RootEditWithReferenceContentAndApplingInSheet";
        }

        /**
         * Seven keys from 13 to 19, ending with the appling pair at 17 and 18 and RightSpacer at
         * 19.
         */
        public static final class N4ContentContainerConfig extends N4ContentContainerType 
        {
            public static final int KEY_LeftSpacer = 13;

            public static final int KEY_ReferenceContent = 14;

            public static final int KEY_ReferenceContentSpacer = 15;

            public static final int KEY_Content = 16;

            public static final int KEY_ApplingSpacer = 17;

            public static final int KEY_ApplingColumnCC = 18;

            public static final int KEY_RightSpacer = 19;

            public N4ContentSpacerType opt_LeftSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_LeftSpacer);
            }

            public N4SwitchableContentType get_ReferenceContent()
            {
                return (N4SwitchableContentType)getResourceObject(KEY_ReferenceContent);
            }

            public N4SpacerType get_ReferenceContentSpacer()
            {
                return (N4SpacerType)getResourceObject(KEY_ReferenceContentSpacer);
            }

            public N4ContentConfig get_Content()
            {
                return (N4ContentConfig)getResourceObject(KEY_Content);
            }

            public N4ApplingSpacerType get_ApplingSpacer()
            {
                return (N4ApplingSpacerType)getResourceObject(KEY_ApplingSpacer);
            }

            public N4ApplingColumnCCType get_ApplingColumnCC()
            {
                return (N4ApplingColumnCCType)getResourceObject(KEY_ApplingColumnCC);
            }

            public N4ContentSpacerType opt_RightSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_RightSpacer);
            }

            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch (Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_LeftSpacer:
                        return "LeftSpacer";
                    case KEY_ReferenceContent:
                        return "ReferenceContent";
                    case KEY_ReferenceContentSpacer:
                        return "ReferenceContentSpacer";
                    case KEY_Content:
                        return "Content";
                    case KEY_ApplingSpacer:
                        return "ApplingSpacer";
                    case KEY_ApplingColumnCC:
                        return "ApplingColumnCC";
                    case KEY_RightSpacer:
                        return "RightSpacer";
                    default:
                        return super.getKeyName(key);
                }
            }

            protected N4ResourceObjectBase createResourceObject(int key)
            {
                switch (key)
                {
                    // 1362 builds the content class and ends this root's ids; the outer switch
                    // resumes at 1363.
                    case 1362:
                        return new N4ContentConfig();
                    default:
                        return super.createResourceObject(key);
                }
            }

            public String getUIDLName()
            {
                return "ContentContainer";
            }

            /**
             * Four-key edit content, 14 to 17, declared once more under this sheet root.
             */
            public static final class N4ContentConfig extends N4ContentType 
            {
                public static final int KEY_HeaderContainerCC = 14;

                public static final int KEY_FormContainer = 15;

                public static final int KEY_TextContentCC = 16;

                public static final int KEY_FooterContainerCC = 17;

                public N4DynamicHeaderContainerCCType get_HeaderContainerCC()
                {
                    return (N4DynamicHeaderContainerCCType)getResourceObject(KEY_HeaderContainerCC);
                }

                public N4FormContainerType get_FormContainer()
                {
                    return (N4FormContainerType)getResourceObject(KEY_FormContainer);
                }

                public N4DynamicTextContentCCType get_TextContentCC()
                {
                    return (N4DynamicTextContentCCType)getResourceObject(KEY_TextContentCC);
                }

                public N4DynamicFooterContainerCCType get_FooterContainerCC()
                {
                    return (N4DynamicFooterContainerCCType)getResourceObject(KEY_FooterContainerCC);
                }

                protected N4ResourceObjectBase createNewInstance()
                {
                    try
                    {
                        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                    }
                    catch (Exception e)
                    {
                        throw new N4ResourceException(e);
                    }
                }

                public String getKeyName(int key)
                {
                    switch (key)
                    {
                        case KEY_HeaderContainerCC:
                            return "HeaderContainerCC";
                        case KEY_FormContainer:
                            return "FormContainer";
                        case KEY_TextContentCC:
                            return "TextContentCC";
                        case KEY_FooterContainerCC:
                            return "FooterContainerCC";
                        default:
                            return super.getKeyName(key);
                    }
                }

                public String getUIDLName()
                {
                    return "Content";
                }
            }
        }
    }

    /**
     * The variant for outer key 20, built for id 1363. It has a split top bar through
     * getResourceObject, a split container, and a view switcher through optResourceObject, on keys
     * 16 to 18.
     */
    public static final class N4RootSplitInSheetConfig extends N4RootViewInSheetType 
    {
        public static final int KEY_TopBar = 16;

        public static final int KEY_ContentContainer = 17;

        public static final int KEY_ViewSwitcherCC = 18;

        public N4TopBarSplitViewType get_TopBar()
        {
            return (N4TopBarSplitViewType)getResourceObject(KEY_TopBar);
        }

        public N4ContentContainerConfig get_ContentContainer()
        {
            return (N4ContentContainerConfig)getResourceObject(KEY_ContentContainer);
        }

        public N4ViewSwitcherCCType opt_ViewSwitcherCC()
        {
            return (N4ViewSwitcherCCType)optResourceObject(KEY_ViewSwitcherCC);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_TopBar:
                    return "TopBar";
                case KEY_ContentContainer:
                    return "ContentContainer";
                case KEY_ViewSwitcherCC:
                    return "ViewSwitcherCC";
                default:
                    return super.getKeyName(key);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // 1364 builds the split container, with no further level below it.
                case 1364:
                    return new N4ContentContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        public String getUIDLName()
        {
            return "RootSplitInSheet";
        }

        /**
         * Five split keys from 14 to 18. With no createResourceObject override, all ids at this
         * level go to the superclass.
         */
        public static final class N4ContentContainerConfig extends N4SplitContentContainerType 
        {
            public static final int KEY_LeftSpacer = 14;

            public static final int KEY_Source = 15;

            public static final int KEY_InnerSpacer = 16;

            public static final int KEY_Target = 17;

            public static final int KEY_RightSpacer = 18;

            public N4ContentSpacerType opt_LeftSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_LeftSpacer);
            }

            public N4SourceType get_Source()
            {
                return (N4SourceType)getResourceObject(KEY_Source);
            }

            public N4SpacerType get_InnerSpacer()
            {
                return (N4SpacerType)getResourceObject(KEY_InnerSpacer);
            }

            public N4TargetType get_Target()
            {
                return (N4TargetType)getResourceObject(KEY_Target);
            }

            public N4ContentSpacerType opt_RightSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_RightSpacer);
            }

            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch (Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_LeftSpacer:
                        return "LeftSpacer";
                    case KEY_Source:
                        return "Source";
                    case KEY_InnerSpacer:
                        return "InnerSpacer";
                    case KEY_Target:
                        return "Target";
                    case KEY_RightSpacer:
                        return "RightSpacer";
                    default:
                        return super.getKeyName(key);
                }
            }

            /**
             * Returns ContentContainer, shared with every other container in the file.
             */
            public String getUIDLName()
            {
                return "ContentContainer";
            }
        }
    }

    /**
     * The variant for outer key 21, the last, built for id 1365. It uses sheet numbering 16 to 18
     * with a split top bar through getResourceObject, and its split container carries the appling
     * pair.
     */
    public static final class N4RootSplitWithApplingInSheetConfig extends N4RootViewInSheetType 
    {
        public static final int KEY_TopBar = 16;

        public static final int KEY_ContentContainer = 17;

        public static final int KEY_ViewSwitcherCC = 18;

        public N4TopBarSplitViewType get_TopBar()
        {
            return (N4TopBarSplitViewType)getResourceObject(KEY_TopBar);
        }

        public N4ContentContainerConfig get_ContentContainer()
        {
            return (N4ContentContainerConfig)getResourceObject(KEY_ContentContainer);
        }

        public N4ViewSwitcherCCType opt_ViewSwitcherCC()
        {
            return (N4ViewSwitcherCCType)optResourceObject(KEY_ViewSwitcherCC);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_TopBar:
                    return "TopBar";
                case KEY_ContentContainer:
                    return "ContentContainer";
                case KEY_ViewSwitcherCC:
                    return "ViewSwitcherCC";
                default:
                    return super.getKeyName(key);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // 1366 builds this root's container and is the highest id handled anywhere in the
                // file.
                case 1366:
                    return new N4ContentContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        public String getUIDLName()
        {
            return "RootSplitWithApplingInSheet";
        }

        /**
         * Seven split keys from 14 to 20, the same layout as the in-window and popup split
         * containers with appling.
         */
        public static final class N4ContentContainerConfig extends N4SplitContentContainerType 
        {
            public static final int KEY_LeftSpacer = 14;

            public static final int KEY_Source = 15;

            public static final int KEY_InnerSpacer = 16;

            public static final int KEY_Target = 17;

            public static final int KEY_ApplingSpacer = 18;

            public static final int KEY_ApplingColumnCC = 19;

            /**
             * RightSpacer at 20 is the highest key in this container; getKeyName hands larger
             * values to N4SplitContentContainerType.
             */
            public static final int KEY_RightSpacer = 20;

            public N4ContentSpacerType opt_LeftSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_LeftSpacer);
            }

            public N4SourceType get_Source()
            {
                return (N4SourceType)getResourceObject(KEY_Source);
            }

            public N4SpacerType get_InnerSpacer()
            {
                return (N4SpacerType)getResourceObject(KEY_InnerSpacer);
            }

            public N4TargetType get_Target()
            {
                return (N4TargetType)getResourceObject(KEY_Target);
            }

            public N4ApplingSpacerType get_ApplingSpacer()
            {
                return (N4ApplingSpacerType)getResourceObject(KEY_ApplingSpacer);
            }

            public N4ApplingColumnCCType get_ApplingColumnCC()
            {
                return (N4ApplingColumnCCType)getResourceObject(KEY_ApplingColumnCC);
            }

            public N4ContentSpacerType opt_RightSpacer()
            {
                return (N4ContentSpacerType)optResourceObject(KEY_RightSpacer);
            }

            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch (Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_LeftSpacer:
                        return "LeftSpacer";
                    case KEY_Source:
                        return "Source";
                    case KEY_InnerSpacer:
                        return "InnerSpacer";
                    case KEY_Target:
                        return "Target";
                    case KEY_ApplingSpacer:
                        return "ApplingSpacer";
                    case KEY_ApplingColumnCC:
                        return "ApplingColumnCC";
                    case KEY_RightSpacer:
                        return "RightSpacer";
                    default:
                        return super.getKeyName(key);
                }
            }

            /**
             * Returns ContentContainer, like the other split containers.
             */
            public String getUIDLName()
            {
                return "ContentContainer";
            }
        }
    }
}
