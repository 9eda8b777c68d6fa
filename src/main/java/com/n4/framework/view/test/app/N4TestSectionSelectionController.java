/*
 * Builds a test screen of ten section selections over one shared set of test items: a
 * single-select and a multi-select variant for each of five display modes. setup() has to run
 * before getContent(), because createSectionSelection reads the option list, the favorites and the
 * none option that setup() stores in fields. getContent() groups the single variants in one
 * section and the multi variants in another, calling createSectionSelection once per variant. Each
 * selection is configured through anonymous delegates that read those same controller fields, so
 * all ten share one option list, one favorites list and one none option.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ObjectEnumerationConfig;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeButtons;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeCards;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeIcons;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.selections.section.SelectionCollapsionMode;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

import java.util.ArrayList;
import java.util.Collections;

public class N4TestSectionSelectionController extends ContentViewController {
    private static final long serialVersionUID = 56817557522645856L;

    /**
     * Display-mode codes: the switch in createSectionSelection and its card-template check compare
     * against them, and getContent passes the same literals 0 to 4 directly.
     */
    private static final int TYPE_LIST = 0;
    private static final int TYPE_CARDS = 1;
    private static final int TYPE_TILES = 2;
    private static final int TYPE_ICONS = 3;
    private static final int TYPE_BUTTONS = 4;

    /**
     * Null until setup() runs; favorites and options are picked from the same generated test data.
     */
    private ArrayList<N4TestItemData> m_favoriteList;
    private ArrayList<N4TestItemData> m_optionList;
    private N4TestItemData m_noneOption;


    public N4TestSectionSelectionController() {
        title = "Section Selection";
    }

    @Override
    public ApplingController getApplingController() {
        // No appling controller is supplied, which matches shouldShowAppling() returning false.
        return null;
    }


    @Override
    public Promise<Void, ?> setup() {

        N4TestItemData none = new N4TestItemData();
        none.setName("NoneOption");
        m_noneOption = none;

        // Builds the data by chaining createTestData with three addTestData calls, reassigning
        // list each time so later steps see the extended list.
        DataList<N4TestItemData> list = N4TestItemData.createTestData(1, 14);
        list = N4TestItemData.addTestData(list, 100, 27);
        list = N4TestItemData.addTestData(list, 200, 62);
        list = N4TestItemData.addTestData(list, 300, 12);
        m_optionList = new ArrayList<N4TestItemData>();
        // Copies the data into an ArrayList because SectionSelection.options and the multi-select
        // preselection take it from m_optionList.
        for (N4TestItemData li : list) {
            m_optionList.add(li);
        }

        m_favoriteList = new ArrayList<N4TestItemData>();
        // Favorites are picked by fixed positions, up to index 72, so the generated data must be
        // at least 73 entries long for these calls to find an item.
        m_favoriteList.add(list.get(3));
        m_favoriteList.add(list.get(6));
        m_favoriteList.add(list.get(11));
        m_favoriteList.add(list.get(16));
        m_favoriteList.add(list.get(34));
        m_favoriteList.add(list.get(43));
        m_favoriteList.add(list.get(52));
        m_favoriteList.add(list.get(67));
        m_favoriteList.add(list.get(72));

        // All setup work is synchronous, so it hands back Promise.when(null) with no value.
        return Promise.when(null);
    }

    @Override
    public boolean shouldShowAppling() {
        return false;
    }


    @Override
    public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab contentSwitcherTab) {

        // Both parameters are ignored, and every call builds new section and selection objects
        // that still share the option list, favorites and none option set up earlier.
        final SelectionSection singleSection = new SelectionSection();
        singleSection.title = "Single Selection";
        // The second argument is the display-mode code: 0 list, 1 cards, 2 tiles, 3 icons, 4
        // buttons.
        singleSection.addSelection(createSectionSelection(false, 0, "List-Single"));
        singleSection.addSelection(createSectionSelection(false, 1, "Cards-Single"));
        singleSection.addSelection(createSectionSelection(false, 2, "Tiles-Single"));
        singleSection.addSelection(createSectionSelection(false, 3, "Icons-Single"));
        singleSection.addSelection(createSectionSelection(false, 4, "Buttons-Single"));

        final SelectionSection multiSection = new SelectionSection();
        multiSection.title = "Multi Selection";
        multiSection.addSelection(createSectionSelection(true, 0, "List-Multi"));
        multiSection.addSelection(createSectionSelection(true, 1, "Cards-Multi"));
        multiSection.addSelection(createSectionSelection(true, 2, "Tiles-Multi"));
        multiSection.addSelection(createSectionSelection(true, 3, "Icons-Multi"));
        multiSection.addSelection(createSectionSelection(true, 4, "Buttons-Multi"));

        // Sections appear in the order they are added, single before multi.
        DetailContent content = new DetailContent();
        content.addSection(singleSection);
        content.addSection(multiSection);
        return content;

    }

    /**
     * Builds one selection. The boolean chooses the single or multi class and its collapsed
     * display, the common fields are set next, and then the option, context-menu, grouping and
     * none-option delegates are attached. type is final so the anonymous delegate can read it.
     */
    public SectionSelection<N4TestItemData, N4TestItemData> createSectionSelection(boolean isMultiSelection, final int type, String titleOfType) {

        SectionSelection<N4TestItemData, N4TestItemData> selection;
        if(isMultiSelection) {
            final SectionMultiSelection<N4TestItemData, N4TestItemData> multi = new SectionMultiSelection<N4TestItemData, N4TestItemData>();
            selection = multi;
            // Preselects the item at index 16. This needs setup() to have filled m_optionList
            // first: before that the field is null, and with fewer than 17 entries ArrayList.get
            // throws.
            multi.setSelectedValues(Collections.<N4TestItemData>singleton(m_optionList.get(16)));
            multi.collapsedDisplayMode = CollectionValueDisplayMode.IMAGE_LIST;
            // Supplies the text, icon and image shown for each chosen value when the multi-select
            // is collapsed. The template and enumeration hooks return null.
            multi.collapsedDisplayModeDelegate = new CollectionValueDisplayDelegate<SectionMultiSelection<N4TestItemData, N4TestItemData>, N4TestItemData>() {

                @Override
                public String getTextForValue(SectionMultiSelection<N4TestItemData, N4TestItemData> collection, N4TestItemData value) {
                    // value is dereferenced without a null check, so every selected value must be
                    // a real item.
                    return value.getName();
                }

                @Override
                public String getIconForValue(SectionMultiSelection<N4TestItemData, N4TestItemData> collection, N4TestItemData value) {
                    return value.getIcon();
                }

                @Override
                public Object getImageForValue(SectionMultiSelection<N4TestItemData, N4TestItemData> collection, N4TestItemData value) {
                    return value.getImage();
                }

                @Override
                public String getSecondaryTextForValue(SectionMultiSelection<N4TestItemData, N4TestItemData> collection, N4TestItemData value) {
                    return null;
                }

                @Override
                public String getCountPattern(SectionMultiSelection<N4TestItemData, N4TestItemData> collection) {
                    // A fixed pattern that this delegate returns as it is, with no substitution of
                    // its own.
                    return "You have selected %total% item('s)";
                }

                @Override
                public TemplateConfig<N4TestItemData> getTemplateConfigForCollection(SectionMultiSelection<N4TestItemData, N4TestItemData> collection, Iterable<N4TestItemData> value) {
                    return null;
                }

                @Override
                public Object getTemplateValueForCollection(SectionMultiSelection<N4TestItemData, N4TestItemData> collection, Iterable<N4TestItemData> value) {
                    return null;
                }

                @Override
                public ObjectEnumerationConfig getObjectEnumerationConfig(SectionMultiSelection<N4TestItemData, N4TestItemData> collection) {
                    return null;
                }

                // Activating an item in the collapsed list has no effect here.
                @Override
                public void handleItemActivation(SectionMultiSelection<N4TestItemData, N4TestItemData> collection, N4TestItemData value) {

                }
            };
        }
        else {
            final SectionSingleSelection<N4TestItemData, N4TestItemData> single = new SectionSingleSelection<N4TestItemData, N4TestItemData>();
            selection = single;
            // Same preselected item as the multi variant, index 16.
            single.setSelectedValue(m_optionList.get(16));
            single.collapsedDisplayMode = ObjectValueDisplayMode.DOUBLE_LINE;
            single.collapsedDisplayModeDelegate = new ObjectValueDisplayDelegate<SectionSingleSelection<N4TestItemData, N4TestItemData>, N4TestItemData>() {

                @Override
                public TemplateConfig<N4TestItemData> getTemplateConfigForObject(SectionSingleSelection<N4TestItemData, N4TestItemData> collection, N4TestItemData value) {
                    // The collapsed single value always uses the list template, whatever type was
                    // requested.
                    return new TemplateConfig<N4TestItemData>("N4TestItemData.list");
                }
            };
        }

        selection.title = titleOfType;
        selection.intro = new StructuredText("Intro from the section selection");
        selection.description = new StructuredText("This is a long text to show the description from a section selection element");
        // Every variant shares these texts and the collapse setting, so only the title tells the
        // ten apart.
        selection.collapsionMode = SelectionCollapsionMode.ALWAYS;
        selection.collapsedAnchorCallToAction = "Others";
        // The same list object is assigned to all ten selections, not a copy.
        selection.options = m_optionList;

        // A type outside 0 to 4 matches no case and leaves displayMode at whatever it already
        // held.
        switch (type) {
            case TYPE_LIST:
                selection.displayMode = new SelectionDisplayModeList();
                break;
            case TYPE_CARDS:
                selection.displayMode = new SelectionDisplayModeCards();
                break;
            case TYPE_TILES:
                selection.displayMode = new SelectionDisplayModeTiles();
                break;
            case TYPE_ICONS:
                selection.displayMode = new SelectionDisplayModeIcons();
                break;
            case TYPE_BUTTONS:
                selection.displayMode = new SelectionDisplayModeButtons();
                break;
        }


        // The delegate closes over type and the controller fields. For example, with type 1
        // (TYPE_CARDS) the switch picks the cards display mode and getTemplateConfigForOption
        // returns the card template.
        selection.delegate = new SectionSelectionDelegate<N4TestItemData, N4TestItemData>() {
            @Override
            public TemplateConfig<N4TestItemData> getTemplateConfigForOption(SectionSelection<N4TestItemData, N4TestItemData> sectionSelection, N4TestItemData value) {
                // Only the cards mode gets the card template; list, tiles, icons and buttons all
                // fall back to the list template.
                if (type == TYPE_CARDS) {
                    return new TemplateConfig<N4TestItemData>("N4TestItemData.card");
                }
                return new TemplateConfig<N4TestItemData>("N4TestItemData.list");
            }

            @Override
            public ActionItem[] getContextMenu(SectionSelection<N4TestItemData, N4TestItemData> sectionSelection, N4TestItemData value) {
                // Every option gets the same one-item menu: a destructive action with only the
                // "delete" icon set.
                ActionItem action = new ActionItem();
                action.icon = "delete";
                action.destructive = true;
                return new ActionItem[]{action};
            }

            @Override
            public String getGroupValueForItem(SectionSelection<N4TestItemData, N4TestItemData> sectionSelection, N4TestItemData value) {
                // Group keys come from the item itself, and getGroupLabel below turns each key
                // back into its label.
                return value.getGroupOrDefaultGroupValue();
            }

            @Override
            public String getGroupLabel(SectionSelection<N4TestItemData, N4TestItemData> sectionSelection, Object value) {
                // The cast holds only while group values are Strings, which getGroupValueForItem
                // guarantees here. Any other Object would throw ClassCastException.
                return (String) value;
            }

            @Override
            public Object getFavoriteOptions(SectionSelection<N4TestItemData, N4TestItemData> sectionSelection) {
                // Returns the shared field itself, so every selection sees the same nine
                // favorites.
                return m_favoriteList;
            }

            @Override
            public String getIconForOption(SectionSelection<N4TestItemData, N4TestItemData> sectionSelection, N4TestItemData option) {
                return option.getIcon();
            }

            @Override
            public Object getImageForOption(SectionSelection<N4TestItemData, N4TestItemData> sectionSelection, N4TestItemData option) {
                return option.getImage();
            }


            @Override
            public String getButtonLabelForOption(SectionSelection<N4TestItemData, N4TestItemData> sectionSelection, N4TestItemData option) {
                return option.getName();
            }

            @Override
            public ComplexLabel getLabelForOption(SectionSelection<N4TestItemData, N4TestItemData> sectionSelection, N4TestItemData option) {
                // Only primaryInfo is filled; the other ComplexLabel fields keep their defaults.
                ComplexLabel label = new ComplexLabel();
                label.primaryInfo = option.getName();
                return label;
            }

            @Override
            public Promise<N4TestItemData, ?> convertToValue(SectionSelection<N4TestItemData, N4TestItemData> sectionSelection, N4TestItemData option) {
                // Option and value share one type, so the chosen option is wrapped unchanged as an
                // already-available value.
                return Promise.when(option);
            }

            @Override
            public String getAllOptionsLabel(SectionSelection<N4TestItemData, N4TestItemData> sectionSelection) {
                return "All Options Label";
            }

            @Override
            public String getFavoriteOptionsLabel(SectionSelection<N4TestItemData, N4TestItemData> sectionSelection) {
                return "Favorites";
            }

            @Override
            public boolean shouldPerformCustomGrouping(SectionSelection<N4TestItemData, N4TestItemData> sectionSelection) {
                // Returns true for every selection, so custom grouping is turned on for all ten
                // variants.
                return true;
            }
        };

        selection.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
        selection.noneOptionDelegate = new NoneOptionDelegate<SectionSelection<N4TestItemData, N4TestItemData>, N4TestItemData>() {
            @Override
            public N4TestItemData getNoneOption(SectionSelection<N4TestItemData, N4TestItemData> collection) {
                // Returns the item made in setup() and named "NoneOption", or null if setup() has
                // not run yet.
                return m_noneOption;
            }

            @Override
            public String getIconForNoneOption(SectionSelection<N4TestItemData, N4TestItemData> collection, N4TestItemData noneOption) {
                return null;
            }

            @Override
            public String getLabelForNoneOption(SectionSelection<N4TestItemData, N4TestItemData> collection, N4TestItemData noneOption) {
                // The label shown, "None Option", is a fixed string and differs from the item's
                // name "NoneOption".
                return "None Option";
            }

            @Override
            public TemplateConfig<N4TestItemData> getTemplateConfigForNoneOption(SectionSelection<N4TestItemData, N4TestItemData> collection, N4TestItemData noneOption) {
                return null;
            }

            @Override
            public ObjectValueDisplayMode getObjectValueDisplayModeForNoneOption(SectionSelection<N4TestItemData, N4TestItemData> collection, N4TestItemData noneOption) {
                // Shows the none option as a single line without an image, which fits
                // getIconForNoneOption returning null.
                return ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
            }
        };

        // The caller gets the selection fully configured, including its delegates, so it can be
        // added to a section as it is.
        return selection;
    }
}
