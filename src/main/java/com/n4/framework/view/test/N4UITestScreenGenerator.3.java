package com.n4.framework.view.test;

import android.content.Context;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.datasource.GroupInfo;
import com.n4.framework.model.query.Group;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.AugmentationItemType;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.AddAnchorPosition;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModePreviews;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.ListGroupHeaderStyle;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4RootConfig;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.content.N4CollectionContentView;
import com.n4.framework.view.desktop.N4DesktopView;
import com.n4.framework.view.desktop.N4DesktopWindowPageView;
import com.n4.framework.view.footercontainers.N4FooterContainerView;
import com.n4.framework.view.headercontainers.N4HeaderContainerView;
import com.n4.framework.view.root.N4RootContentBaseView;
import com.n4.framework.view.root.N4RootViewInWindowView;
import com.n4.framework.view.root.container.N4WindowView;
import com.n4.framework.view.root.root.N4RootView;
import com.n4.framework.view.root.rootwithappling.N4RootWithApplingView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.topbar.N4NavBarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.Function;

public class N4UITestScreenGenerator {


    private int m_collectionDisplayModes;
    private N4UITestFormObject m_testFormObject;
    /**
     * Toggled after every finished edit session, so successive Edit actions alternate between
     * single and multi-selection.
     */
    private boolean m_collectionMulitSelecionMode = false;
    /**
     * True while an edit session started from the context menu is open.
     */
    private boolean m_collectionInEditMode = false;
    private static List<N4UITestFormObject.N4TestObjectElement> m_objectPickerSearchItems;

    /**
     * Builds a collection test screen on the desktop. collectionType picks the backing store and
     * the grouping, selection and header variants. The screen is only added when the root views
     * config has entry 0 or entry 1.
     */
    public final void generateCollectionTestScreen(N4DesktopView desktopView, N4RootConfig config, final int collectionType) {

        Context context = desktopView.getContext();
        N4RootViewsConfig rootViews = config.get_RootViews();

        m_testFormObject = new N4UITestFormObject();


        // Exactly one of the three stores is non-null. Type 5 uses a DataSet, types 6 to 8 use the
        // grouped scope, and every other type, including 4 and 9, uses a DataList. Later branches
        // on collectionType rely on this same mapping.
        final DataList<N4UITestFormObject.N4TestObjectElement> objectDataList = (5 != collectionType && 6 != collectionType && 7 != collectionType && 8 != collectionType) ? new DataList<>() : null;
        final DataSet<N4UITestFormObject.N4TestObjectElement> objectDataSet = 5 == collectionType ? new DataSet<>() : null;
        final N4UITestGroupedScope<N4UITestFormObject.N4TestObjectElement> groupedData = (6 == collectionType || 7 == collectionType || 8 == collectionType)
                ? new N4UITestGroupedScope<>() : null;

        if (objectDataSet != null) {
            for (int i = 0; i < 1000; ++i) {
                // Item i gets the title "Collection i+1" and the value "1" + i + ".32": i = 5
                // gives "15.32". Every 7th item (i % 7 == 0) has no subtitle. Items with i % 10
                // equal to 2 or 6 get one of two tile pictures.
                objectDataSet.add(getTestObjectElement("Collection " + (i + 1),
                        i % 7 == 0 ? null : "SubTitle" + (i + 1), "1" + i + ".32", 2 == (i % 10) ? "test/tile-pic1.png" : 6 == (i % 10) ? "test/tile-pic2.png" : null));
            }
        } else if (groupedData != null) {
            int itemCount = 1;

            List<Group<N4UITestFormObject.N4TestObjectElement>> groups = new ArrayList<>(20);
            for (int i = 0; i < 40; ++i) {
                if (8 == collectionType) {
                    // some groups stay empty
                    if (i % 5 == 0 || i % 6 == 0) {
                        groups.add(new Group<>("Group " + i, new DataList<>(), 0L));
                        continue;
                    }
                }
                // A random declared size from 0 to 99, raised to at least 1. Only up to 7 items
                // are actually created, so a group can declare more than it holds: maxCnt 42 gives
                // 7 items and a size of 42.
                int maxCnt = (int) (100 * Math.random());
                if (0 == maxCnt)
                    maxCnt = 1;
                DataList<N4UITestFormObject.N4TestObjectElement> currentItems = new DataList<>();
                int max = Math.min(7, maxCnt);
                for (int idx = 0; idx < max; ++idx) {
                    // Titles carry the group and position: the 12th item overall, at position 4 of
                    // group 3, is "Collection 12(3/4)". Because idx stays below 7, only idx 0
                    // lacks a subtitle.
                    currentItems.push(getTestObjectElement("Collection " + itemCount + "(" + i + "/" + idx + ")",
                            idx % 7 == 0 ? null : "SubTitle" + itemCount, "1" + idx + ".32", 2 == (idx % 10) ? "test/tile-pic1.png" : 6 == (idx % 10) ? "test/tile-pic2.png" : null));
                    itemCount++;
                }
                groups.add(new Group<>("Group " + i, currentItems, (long) maxCnt));
            }

            groupedData.setGroups(groups);

        } else if (objectDataList != null) {
            for (int i = 0; i < 1000; ++i) {
                objectDataList.push(getTestObjectElement("Collection " + (i + 1),
                        i % 7 == 0 ? null : "SubTitle" + (i + 1), "1" + i + ".32", 2 == (i % 10) ? "test/tile-pic1.png" : 6 == (i % 10) ? "test/tile-pic2.png" : null));
            }
        }

        if (null != groupedData) {
            groupedData.setTestDataAPI(new N4UITestGroupedScope.TestDataAPI<N4UITestFormObject.N4TestObjectElement>() {
                // Builds items for the grouped scope with the same title, subtitle, value and
                // picture pattern, keyed on itemNumber.
                @Override
                public N4UITestFormObject.N4TestObjectElement createNewItem(int groupNumber, int itemNumber) {
                    return getTestObjectElement("Collection " + itemNumber + "(" + groupNumber + "/" + itemNumber + ")",
                            itemNumber % 7 == 0 ? null : "SubTitle" + itemNumber, "1" + itemNumber + ".32", 2 == (itemNumber % 10) ? "test/tile-pic1.png" : 6 == (itemNumber % 10) ? "test/tile-pic2.png" : null);
                }
            });
        }

        // The collection that holds the test data
        final Object collection = null != groupedData ? groupedData : null != objectDataSet ? objectDataSet : objectDataList;


        // This ID must match the string returned by getTemplateConfigForItem for the LIST use
        // case.
        N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider(
                "TestUI_Collection_LIST_Template", new N4TemplateProvider.TemplateID2ViewProvider() {
                    @Override
                    public void fillTemplateView(N4TemplateRowAPI api, Object data, Object value,
                                                 String linkUri, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType iconStyleSetType) {
                        objectIFFillTemplateView(api, data, ObjectIFPickerTemplateType.COLLECTION);
                    }
                });

        N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider(
                "TestUI_Collection_CARDS_Template", new N4TemplateProvider.TemplateID2ViewProvider() {
                    @Override
                    public void fillTemplateView(N4TemplateRowAPI api, Object data, Object value,
                                                 String linkUri, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType iconStyleSetType) {

                        Context context = api.getViewContext();

                        // Each fill starts from no rows. Data that is not a test element leaves
                        // the view empty.
                        api.removeAllRows();

                        if (data instanceof N4UITestFormObject.N4TestObjectElement) {
                            N4UITestFormObject.N4TestObjectElement testFormItem = (N4UITestFormObject.N4TestObjectElement) data;
                            N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(context);
                            portionBuilder.appendString(testFormItem.getTitle());
                            N4TemplateCellView titleCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                            N4TemplateTextCellView titleText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                            titleText.setContent(portionBuilder.getSpannableText());
                            titleText.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                            titleCell.setContentView(titleText);
                            templateRow.addCell(titleCell);
                            api.addRow(templateRow);
                        }
                    }
                });


        // Four display modes, with identifiers "0" to "3" from the loop index. These must equal
        // the tab identifiers, because a tab switch passes its identifier to
        // setCurrentDisplayMode.
        m_collectionDisplayModes = 4;
        m_collectionMulitSelecionMode = false;
        m_collectionInEditMode = false;
        final CollectionContent<N4UITestFormObject.N4TestObjectElement> collectionContent = new CollectionContent<>();
        collectionContent.setInteractionMode(CollectionUIInteractionMode.MULTI_SELECTION);
        // Type 4 pre-selects the first three items. This relies on type 4 using the DataList,
        // which holds 1000 items.
        if (4 == collectionType) {
            List<N4UITestFormObject.N4TestObjectElement> selItems = new ArrayList();
            selItems.add(objectDataList.get(0));
            selItems.add(objectDataList.get(1));
            selItems.add(objectDataList.get(2));
            collectionContent.setSelectedItems(selItems);
        }
        collectionContent.setCollection(collection);


        CollectionDisplayMode[] modes = new CollectionDisplayMode[m_collectionDisplayModes];
        for (int i = 0; i < m_collectionDisplayModes; ++i) {
            CollectionDisplayMode displayMode;
            // Index 0 falls to default, so the first mode is the list mode and matches tab "List".
            switch (i) {
                // Card mode
                case 1:
                    CollectionDisplayModeCards modeCards = new CollectionDisplayModeCards();
                    modeCards.itemSize = ItemSize5.S;
                    modeCards.aspectRatio = AspectRatio.RATIO_4_3;
                    displayMode = modeCards;
                    break;

                // Tiles mode
                case 2:
                    CollectionDisplayModeTiles modeTiles = new CollectionDisplayModeTiles();
                    modeTiles.itemSize = ItemSize5.L;
                    modeTiles.aspectRatio = AspectRatio.RATIO_2_3;
                    displayMode = modeTiles;
                    break;

                // Preview mode
                case 3:
                    CollectionDisplayModePreviews modePreviews = new CollectionDisplayModePreviews();
                    modePreviews.itemSize = ItemSize5.XS;
                    modePreviews.aspectRatio = AspectRatio.RATIO_3_2;
                    displayMode = modePreviews;
                    break;

                // List mode
                default:
                    CollectionDisplayModeList modeList = new CollectionDisplayModeList();
                    modeList.itemSize = ItemSize3.S;
                    // Only type 5 anchors the add row at the bottom, and only type 7 uses icon
                    // group headers.
                    modeList.addAnchorPosition = 5 == collectionType ? AddAnchorPosition.BOTTOM : AddAnchorPosition.TOP;
                    modeList.groupStyle = 7 == collectionType ? ListGroupHeaderStyle.ICON_HEADER : ListGroupHeaderStyle.TEXT_HEADER;
                    displayMode = modeList;
                    break;
            }
            displayMode.identifier = Integer.toString(i);
            displayMode.emptyCollectionText = "My empty DataList";
            displayMode.highlightProvider = new Function<N4UITestFormObject.N4TestObjectElement, HighlightColor>() {
                @Override
                public HighlightColor apply(N4UITestFormObject.N4TestObjectElement item) {

                    // Assumes every item has a non-null title. Grouped titles end in ")", so types
                    // 6 to 8 never get highlighted.
                    return item.getTitle().endsWith("8") ? HighlightColor.PURPLE : HighlightColor.NONE;
                }
            };


            displayMode.statusLevelProvider = new Function<N4UITestFormObject.N4TestObjectElement, StatusLevel>() {
                @Override
                public StatusLevel apply(N4UITestFormObject.N4TestObjectElement item) {
                    // The "5" test wins over "1": "Collection 15" is GREEN and "Collection 21" is
                    // RED.
                    return item.getTitle().endsWith("5") ? StatusLevel.GREEN : item.getTitle().endsWith("1") ? StatusLevel.RED : StatusLevel.NONE;
                }
            };

            displayMode.inlineAddItemAction = new InlineAddItemAction<N4UITestFormObject.N4TestObjectElement>();

            // Only the list mode uses the inline field editor and reopens it after each confirm.
            // The other modes use the sequential value editor.
            if (i == 0) {
                displayMode.inlineAddItemAction.label = "Add Item (inlineEditor)";
                displayMode.inlineAddItemAction.reopenEditorOnConfirm = true;
                displayMode.inlineAddItemAction.editorProvider = new InlineAddItemAction.EditorProvider<N4UITestFormObject.N4TestObjectElement>() {
                    @Override
                    public ValueEditor<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> getEditor() {
                        return getInlineFieldEditor();
                    }
                };
            } else {
                displayMode.inlineAddItemAction.label = "Add Item (Seq.Editor)";
                displayMode.inlineAddItemAction.editorProvider = new InlineAddItemAction.EditorProvider<N4UITestFormObject.N4TestObjectElement>() {
                    @Override
                    public ValueEditor<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> getEditor() {
                        return getInlineValueEditor();
                    }
                };
            }


            displayMode.enabledAugmentationItems = new HashSet<>();
            displayMode.enabledAugmentationItems.add(AugmentationItemType.TODOS);
            displayMode.enabledAugmentationItems.add(AugmentationItemType.LIKE);
            displayMode.enabledAugmentationItems.add(AugmentationItemType.STAR);
            displayMode.enabledAugmentationItems.add(AugmentationItemType.ALERTS);
            displayMode.enabledAugmentationItems.add(AugmentationItemType.ATTACHMENTS);


            displayMode.footer = new TextInlineFooter(Bindings.bindConstant(new StructuredText("The footer text")));
            // Empty groups are shown only for type 8, the only type that creates them.
            displayMode.showEmptyGroups = 8 == collectionType;


            modes[i] = displayMode;
        }

        collectionContent.displayModes = modes;


        collectionContent.delegate = new CollectionContentDelegate<N4UITestFormObject.N4TestObjectElement>() {

            @Override
            public boolean shouldPerformCustomGrouping(CollectionContent<N4UITestFormObject.N4TestObjectElement> collection) {
                // Only type 9 groups a plain DataList, using getGroupValueForItem and the labels
                // and icons below.
                return 9 == collectionType;
            }

            @Override
            public String getGroupLabel(CollectionContent<N4UITestFormObject.N4TestObjectElement> collection,
                                        Object groupValue) {
                switch (collectionType) {
                    case 6:
                    case 7:
                    case 8: {
                        if (null == groupValue)
                            return null;
                        String grpStr = (String) groupValue;
                        // The first group whose value matches supplies the total: "Group 3" with a
                        // declared size of 42 becomes "Group 3, total: 42". Assumes groupValue is
                        // a String.
                        for (GroupInfo<N4UITestFormObject.N4TestObjectElement> grpInfo : groupedData.getGroups()) {
                            if (groupValue.equals(grpInfo.groupValue)) {
                                grpStr += ", total: " + grpInfo.size;
                                break;
                            }
                        }
                        return grpStr;
                    }
                    case 9:
                        return (String) groupValue;
                }
                return null;
            }


            @Override
            public String getGroupValueForItem(CollectionContent<N4UITestFormObject.N4TestObjectElement> collection,
                                               N4UITestFormObject.N4TestObjectElement item) {
                // Types 7 and 8 also derive group values from titles, on top of their predefined
                // groups.
                if (9 == collectionType
                        || 7 == collectionType
                        || 8 == collectionType) {
                    String title = item.getTitle();
                    if (title.startsWith("Collection ")) {
                        // Drops the 11-character "Collection " prefix: "Collection 23" yields
                        // "23".
                        String suffix = title.substring(11);
                        // The leading-"2" test comes first, so "Collection 22" stays ungrouped
                        // (null) rather than joining the ends-with group. "Collection 12" goes to
                        // "ends with 2 or 3", "Collection 47" to "ends with 7 or 8", and
                        // "Collection 45" to "starts with 4". Titles of grouped data end in ")",
                        // so for types 7 and 8 only null or "starts with" values come out.
                        return suffix.startsWith("2") ? null : (suffix.endsWith("2") || suffix.endsWith("3")) ? "Group (ends with 2 or 3)" :
                                (suffix.endsWith("7") || suffix.endsWith("8")) ? "Group (ends with 7 or 8)" : "Group (starts with " + suffix.charAt(0) + ")";
                    }
                }
                return null;
            }

            @Override
            public String getGroupIcon(CollectionContent<N4UITestFormObject.N4TestObjectElement> collection,
                                              Object groupName) {

                switch (collectionType) {
                    case 7:
                    case 8:
                    case 6: {
                        if (!(groupName instanceof String))
                            return null;
                        try {
                            String grpStr = (String) groupName;
                            // Parses the text after the first space: "Group 17" gives 17 and icon
                            // 17 % length. Names like "Group (starts with 1)" fail to parse, and
                            // the catch blocks turn that into a null icon.
                            int index = Integer.parseInt(grpStr.substring(grpStr.indexOf(' ') + 1));
                            return s_predefinedIcons[index % s_predefinedIcons.length];
                        } catch (NumberFormatException ex) {
                        } catch (IndexOutOfBoundsException ex2) {
                        }
                        return null;

                    }
                    case 9:
                        // Ungrouped items (null value) get the "world" icon.
                        if (null == groupName) {
                            return "world";
                        } else if ("Group (ends with 2 or 3)".equals(groupName)) {
                            return "account";
                        } else if ("Group (ends with 7 or 8)".equals(groupName)) {
                            return "folder";
                        } else {
                            String grpStr = (String) groupName;
                            if (grpStr.startsWith("Group (starts with ")) {
                                // "Group (starts with " is 19 characters, so index 19 is the
                                // leading digit. The digit '4' gives s_predefinedIcons[4 %
                                // length].
                                char index = grpStr.charAt(19);
                                return s_predefinedIcons[(index - '0') % s_predefinedIcons.length];


                            }
                        }
                        break;
                }
                return null;
            }

            @Override
            public ComplexLabel getLabelForItem(CollectionContent<N4UITestFormObject.N4TestObjectElement> collection,
                                                N4UITestFormObject.N4TestObjectElement item) {
                ComplexLabel complexLabel = new ComplexLabel();
                complexLabel.primaryInfo = item.getTitle();
                return complexLabel;
            }


            @Override
            public TemplateConfig<N4UITestFormObject.N4TestObjectElement> getTemplateConfigForItem(
                    CollectionContent<N4UITestFormObject.N4TestObjectElement> collection,
                    N4UITestFormObject.N4TestObjectElement item,
                    CollectionTemplateUseCase contentUseCase
            ) {
                TemplateConfig<N4UITestFormObject.N4TestObjectElement> templateConfig;
                // Every use case other than LIST gets the cards template. Both IDs must match the
                // ones registered above.
                if (CollectionTemplateUseCase.LIST == contentUseCase)
                    templateConfig = new TemplateConfig<>("TestUI_Collection_LIST_Template");
                else
                    templateConfig = new TemplateConfig<>("TestUI_Collection_CARDS_Template");
                return templateConfig;
            }

            @Override
            public String getTextForEmptyGroup(CollectionContent<N4UITestFormObject.N4TestObjectElement> collection,
                                               Object groupValue) {
                return "my own empty collection text; grpVal: " + groupValue;
            }

            @Override
            public boolean canActivateItem(CollectionContent<N4UITestFormObject.N4TestObjectElement> collection,
                                           N4UITestFormObject.N4TestObjectElement item) {
                return true;
            }

            @Override
            public void handleItemActivation(CollectionContent<N4UITestFormObject.N4TestObjectElement> collection,
                                             N4UITestFormObject.N4TestObjectElement item) {
                // The editor may change the item in place, so a copy is taken first and put back
                // if the edit is cancelled. The copy is null when item is null.
                final ValueEditor<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement>
                        editor = getInlineValueEditor();
                // backup the item
                final N4UITestFormObject.N4TestObjectElement savedItem = null != item ?
                        new N4UITestFormObject.N4TestObjectElement(item) : null;
                collection.presentEditorForItem(editor, item).then(
                        new Promise.SuccessHandler<ValueEditorResult<N4UITestFormObject.N4TestObjectElement>>() {
                            @Override
                            public Object success(ValueEditorResult<N4UITestFormObject.N4TestObjectElement> result) {
                                // on cancel, restore the backed up item
                                if (result.wasCanceled) {
                                    if (5 == collectionType) {
                                        objectDataSet.set(savedItem);
                                    } else if (6 == collectionType || 7 == collectionType ||
                                            8 == collectionType) {
                                        // Replaces the item in every group list that contains it,
                                        // working directly on the group lists.
                                        List<Group<N4UITestFormObject.N4TestObjectElement>> grps = groupedData.getGroupsOnlyForUITest();
                                        int len = grps.size();
                                        for (int i = 0; i < len; ++i) {
                                            Group<N4UITestFormObject.N4TestObjectElement> grp = grps.get(i);
                                            int idx = grp.getItems().indexOf(item);
                                            if (-1 != idx)
                                                grp.getItems().set(idx, savedItem);
                                        }
                                    } else {
                                        int idx = objectDataList.indexOf(item);
                                        if (-1 != idx)
                                            objectDataList.set(idx, savedItem);
                                    }
                                }
                                return null;
                            }
                        }, Promise.emptyFailureHandler());
            }

            @Override
            public void handleCustomMoreItemsAction(CollectionContent<N4UITestFormObject.N4TestObjectElement> collection,
                                                    Object groupValue) {

            }

            @Override
            public ActionItem getGroupAction(CollectionContent<N4UITestFormObject.N4TestObjectElement> collection,
                                             Object groupValue) {
                return null;
            }

            @Override
            public Promise<Void, ?> handleAddItem(CollectionContent<N4UITestFormObject.N4TestObjectElement> collection,
                                                  N4UITestFormObject.N4TestObjectElement addedItem) {
                // The DataList inserts at index 0, matching the TOP add anchor. The DataSet (type
                // 5) matches the BOTTOM anchor set for that type.
                if (5 == collectionType)
                    objectDataSet.add(addedItem);
                else if (6 == collectionType || 7 == collectionType || 8 == collectionType)
                    groupedData.addItem(addedItem, false, null);
                else
                    objectDataList.insertAt(0, addedItem);
                // The item is stored synchronously, so an already resolved promise is returned.
                return Promise.when(null);
            }

            @Override
            public Object getImageForItem(CollectionContent<N4UITestFormObject.N4TestObjectElement> collection,
                                          N4UITestFormObject.N4TestObjectElement item) {
                return item.getImageURI();
            }

            @Override
            public boolean isCompoundPreview(
                    CollectionContent<N4UITestFormObject.N4TestObjectElement> collection,
                    N4UITestFormObject.N4TestObjectElement item) {
                // Only these two exact titles match, so items in grouped types, whose titles carry
                // a "(g/i)" suffix, never get compound previews.
                if ("Collection 5".equals(item.getTitle())) {
                    return true;
                } else if ("Collection 15".equals(item.getTitle())) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public Object getImagesForCompoundItem(CollectionContent<N4UITestFormObject.N4TestObjectElement> collection,
                                                   N4UITestFormObject.N4TestObjectElement item) {
                if ("Collection 5".equals(item.getTitle())) {
                    // Four image slots, one of them deliberately null.
                    return Arrays.asList("test/folder-doc1.png", null, "test/folder-doc2.png", "test/folder-doc3.png");
                } else if ("Collection 15".equals(item.getTitle())) {
                    return Arrays.asList("test/folder-doc2.png", "test/folder-doc3.png", "test/folder-doc1.png", null);
                } else {
                    return null;
                }
            }

            @Override
            public ActionItem[] getContextMenu(final CollectionContent<N4UITestFormObject.N4TestObjectElement> delegator, final N4UITestFormObject.N4TestObjectElement item) {

                ActionItem editActionItem = new ActionItem();
                editActionItem.onTriggered.add(new EventDelegateHandler<ActionItem>() {
                    @Override
                    public void onEvent(ActionItem source) {
                        // Ends a running edit session before starting the next one.
                        if (m_collectionInEditMode) {
                            delegator.stopEditMode(true);
                        }
                        m_collectionInEditMode = true;
                        // Special test case: Multiselection activated: set a selected item
                        List<N4UITestFormObject.N4TestObjectElement> selectedItems = null;
                        if (m_collectionMulitSelecionMode) {
                            selectedItems = new ArrayList<N4UITestFormObject.N4TestObjectElement>();
                            int idx = 7;
                            // Requires the static m_objectPickerSearchItems to hold at least two
                            // entries by now. Its element 1 is an extra pre-selected item that is
                            // not part of the collection.
                            selectedItems.add(m_objectPickerSearchItems.get(1));
                            if (5 == collectionType) {
                                int n = 0;
                                // A DataSet has no index access, so a running counter n reproduces
                                // the same 7, 18, 29... positions in iteration order.
                                for (N4UITestFormObject.N4TestObjectElement tstItem : objectDataSet) {
                                    if (n == idx) {
                                        selectedItems.add(tstItem);
                                        idx += 11; // Test pre-selection of every 11th item
                                    }
                                    ++n;
                                }
                            } else if (6 == collectionType ||
                                    7 == collectionType ||
                                    8 == collectionType) {
                                List<Group<N4UITestFormObject.N4TestObjectElement>> grps = groupedData.getGroupsOnlyForUITest();
                                int n = 0;
                                // The counter runs across all groups in order, so the pattern is
                                // taken over the flattened items, not per group.
                                for (Group<N4UITestFormObject.N4TestObjectElement> grp : grps) {
                                    int len = grp.getItems().size();
                                    for (int i = 0; i < len; ++i) {
                                        if (n == idx) {
                                            selectedItems.add(grp.getItems().get(i));
                                            idx += 11; // Test pre-selection of every 11th item
                                        }
                                        ++n;
                                    }
                                }
                            } else {
                                int len = objectDataList.size();
                                // Pre-selects indices 7, 18, 29 and so on, every 11th item. With
                                // 1000 items that is 91 items, up to index 997, plus the extra
                                // item above.
                                for (int i = idx; i < len; i += 11) {
                                    selectedItems.add(objectDataList.get(i));
                                }
                            }

                        }
                        CollectionEditModeDelegate<CollectionContent<N4UITestFormObject.N4TestObjectElement>, N4UITestFormObject.N4TestObjectElement> editModeDelegate =
                                new CollectionEditModeDelegate<CollectionContent<N4UITestFormObject.N4TestObjectElement>, N4UITestFormObject.N4TestObjectElement>() {
                                    @Override
                                    public String getMultiSelectionPrompt(CollectionContent<N4UITestFormObject.N4TestObjectElement> collection) {
                                        return null;
                                    }

                                    @Override
                                    public String getMultiSelectionInfo(CollectionContent<N4UITestFormObject.N4TestObjectElement> collection, int selItemCount, Iterable<N4UITestFormObject.N4TestObjectElement> selection) {
                                        return null;
                                    }

                                    @Override
                                    public boolean canSelectItem(CollectionContent<N4UITestFormObject.N4TestObjectElement> collection, N4UITestFormObject.N4TestObjectElement collectionItem) {
                                        return true;
                                    }

                                    @Override
                                    public boolean canRemoveItem(CollectionContent<N4UITestFormObject.N4TestObjectElement> collection, N4UITestFormObject.N4TestObjectElement collectionItem) {
                                        // Items whose title ends in "4" cannot be removed in edit
                                        // mode.
                                        return !collectionItem.getTitle().endsWith("4");
                                    }
                                };
                        (m_collectionMulitSelecionMode
                                ? delegator.startMultiSelectionEditMode(editModeDelegate, selectedItems, false, false)
                                : delegator.startSingleSelectionEditMode(editModeDelegate, null, false, false)).then(result -> {
                            m_collectionInEditMode = false;
                            // The flag flips only after a session ends, so Edit alternates between
                            // single and multi-selection, starting with single because the flag is
                            // cleared before the modes are built. When the flag is now false, the
                            // session that just ended was multi-selection, so its result must
                            // still contain the extra item added before it started.
                            m_collectionMulitSelecionMode = !m_collectionMulitSelecionMode;
                            if (!m_collectionMulitSelecionMode && null != result.selectedItems
                                    && -1 == result.selectedItems.indexOf(m_objectPickerSearchItems.get(1))) {
                                System.out.println("Missing additional selected item");
                            }
                            return null;
                        }, null);
                    }
                });
                editActionItem.icon = "edit";
                editActionItem.title = "Edit";

                ActionItem clearActionItem = new ActionItem();
                clearActionItem.onTriggered.add(new EventDelegateHandler<ActionItem>() {
                    @Override
                    public void onEvent(ActionItem source) {
                        // Clear removes the item from whichever store backs this collectionType.
                        if (5 == collectionType) {
                            objectDataSet.delete(item);
                        } else if (6 == collectionType ||
                                7 == collectionType ||
                                8 == collectionType) {
                            groupedData.deleteItem(item);
                        } else {
                            objectDataList.deleteByValue(item);
                        }
                    }
                });
                clearActionItem.icon = "clearvalue";
                clearActionItem.title = "Clear";

                return new ActionItem[]{
                        editActionItem,
                        clearActionItem
                };
            }
        };


        ViewSwitcherTab[] tabs = new ViewSwitcherTab[4];
        tabs[0] = new ViewSwitcherTab();
        tabs[0].identifier = "0";
        tabs[0].label = "List";
        tabs[0].icon = "viewtypecollectionviewlist";
        tabs[1] = new ViewSwitcherTab();
        tabs[1].identifier = "1";
        tabs[1].label = "Cards";
        tabs[1].icon = "viewtypecollectionviewcards";
        tabs[2] = new ViewSwitcherTab();
        tabs[2].identifier = "2";
        tabs[2].label = "Tiles";
        tabs[2].icon = "viewtypecollectionviewtiles";
        tabs[3] = new ViewSwitcherTab();
        tabs[3].identifier = "3";
        tabs[3].label = "Preview";
        tabs[3].icon = "viewtypecollectionviewdocuments";


        N4UITestViewSwitcherView viewSwitcherView = new N4UITestViewSwitcherView(context);
        // Tab 0 ("List") starts selected, which matches display mode "0".
        viewSwitcherView.setData(ViewSwitcherDisplayMode.ICON_AND_LABEL, tabs, tabs[0]);

        viewSwitcherView.onSwitchedToTab.add((sender, selectedViewSwitcherTab, analyticsCause) ->
                collectionContent.setCurrentDisplayMode(selectedViewSwitcherTab.identifier));


        // Create a collectionView which displays the collectionContent DataModel with the CollectionContentDelegate
        N4CollectionContentView collectionContentView = collectionContent.createView(context);

        N4RootViewInWindowView rootViewInWindowInst;
        N4RootContentBaseView rootContentViewInst;
        N4NavBarView topBarView;
        // Entry 0 is checked before entry 1. With neither, the method logs and returns before
        // anything is added to the desktop.
        if (rootViews.has(0)) {
            // Use a N4RootView instance to show the view in the desktop window
            N4RootView rootView = new N4RootView(context);
            rootViewInWindowInst = rootView;
            com.n4.framework.view.root.root.N4ContentView contentView = rootView.getContentContainerView().showContentView();
            rootContentViewInst = contentView;
            // Use the collection view for the displayed contentView
            contentView.setContentView(collectionContentView);
            rootView.setViewSwitcherView(viewSwitcherView);
            topBarView = rootView.showTopBarView(true).getNavBarView();
        } else if (rootViews.has(1)) {
            // Same as N4RootView, but with top appling bar
            N4RootWithApplingView rootWithApplingView = new N4RootWithApplingView(context);
            rootViewInWindowInst = rootWithApplingView;
            com.n4.framework.view.root.rootwithappling.N4ContentView contentView = rootWithApplingView.getContentContainerView().showContentView();
            rootContentViewInst = contentView;
            contentView.setContentView(collectionContentView);
            rootWithApplingView.setViewSwitcherView(viewSwitcherView);
            topBarView = rootWithApplingView.showTopBarView(true).getNavBarView();
        } else {
            System.err.println("Not supported root view: Root or RootWithAppling required");
            return;
        }


        // Configure the top bar at top of the window to show a title
        topBarView.getTitleView().setIcon("list");
        topBarView.getTitleView().setLabel("CollectionContent");


        HeaderArea headerArea = new HeaderArea();
        setupHeaderArea(headerArea, context);
        N4HeaderContainerView headerContainerView = new N4HeaderContainerView(context);
        // The header and footer containers are attached to whichever content view the chosen root
        // view created.
        rootContentViewInst.setHeaderContainerView(headerContainerView);
        headerContainerView.setAPI(headerArea);


        FooterArea footerArea = new FooterArea();
        setupFooterArea(footerArea, context);
        N4FooterContainerView footerContainerView = new N4FooterContainerView(context);
        rootContentViewInst.setFooterContainerView(footerContainerView);
        footerContainerView.setAPI(footerArea);


        // Finally set up the desktop window page, desktop window and set up the rootViewWindow...
        N4DesktopWindowPageView windowPageView = new N4DesktopWindowPageView(context);
        N4WindowView windowView = new N4WindowView(context);
        windowView.setStateSize(N4WindowView.StateSize.MAXIMIZED);
        windowView.setRootViewsBaseView(rootViewInWindowInst);
        windowPageView.addItem(windowView);
        // ..and add the window page to the desktop page
        desktopView.getPageContainerView().addItem(windowPageView);
        // Called after the window page has been added to the page container.
        desktopView.updateConfig(config.get_Desktop());
    }
}
