/*
 * Builds a test selection editor whose selection is a sectioned option picker over generated
 * N4TestItemData items. The constructor first sets the none option, the full option list and a
 * favorites list. It then calls createSectionSelection, whose delegates return those three fields,
 * so they must be set before it runs. createSectionSelection picks a single- or multi-selection
 * and gives it a collapsed display, a display mode chosen by a type constant, a section delegate
 * for favorites, grouping, templates and labels, and a none-option delegate. The editor delegate
 * then decides, from that selection, whether confirming is allowed and which value confirming
 * yields.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ObjectEnumerationConfig;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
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

public class N4TestSelectionEditor extends SelectionEditor<N4TestItemData, N4TestItemData> {
    
	/**
	 * Type codes accepted by createSectionSelection; each selects a display mode in its switch,
	 * and TYPE_CARDS also switches the option template to the card one.
	 */
	private static final int TYPE_LIST = 0;
	private static final int TYPE_CARDS = 1;
	private static final int TYPE_TILES = 2;
	private static final int TYPE_ICONS = 3;
	private static final int TYPE_BUTTONS = 4;
	private static final long serialVersionUID = 56817557522645856L;
	
    /**
     * Placeholder item handed out by the none-option delegate of every selection built here; it
     * carries only a name.
     */
    private N4TestItemData m_noneOption;

    /**
     * Subset of the options that the section delegate returns as favorites; shared by every
     * selection this editor creates.
     */
    private ArrayList<N4TestItemData> m_favoriteList;
    /**
     * Plain ArrayList copy of the generated options, assigned by reference as the options of each
     * selection.
     */
    private ArrayList<N4TestItemData> m_optionList;

    public N4TestSelectionEditor() {
        super();
        
        this.title = "SectionEditor";
        
        N4TestItemData option = new N4TestItemData();
        option.setName("NoneOption");
        m_noneOption = option;
        
        // Builds the test options in four batches; each addTestData call returns the list to
        // continue with, which is why options is reassigned every time.
        DataList<N4TestItemData> options = N4TestItemData.createTestData(1, 14);
        options = N4TestItemData.addTestData(options, 100, 27);
        options = N4TestItemData.addTestData(options, 200, 62);
        options = N4TestItemData.addTestData(options, 300, 12);
        
        // Copies the generated items into a plain ArrayList, the type held by m_optionList and
        // handed to each selection.
        ArrayList<N4TestItemData> optionsForEditor = new ArrayList<>(); 
        for (N4TestItemData itemData : options) {
            optionsForEditor.add(itemData);
		}
        m_optionList = optionsForEditor;
        
        // Favorites are picked from the generated options by position; the largest index, 72,
        // needs the combined list to hold at least 73 items.
        ArrayList<N4TestItemData> favorites = new ArrayList<>();
        favorites.add(options.get(3));
        favorites.add(options.get(6));
        favorites.add(options.get(11));
        favorites.add(options.get(16));
        favorites.add(options.get(34));
        favorites.add(options.get(43));
        favorites.add(options.get(52));
        favorites.add(options.get(67));
        favorites.add(options.get(72));
        m_favoriteList = favorites;
        
        // Called only after the three fields above are set, because the delegates created inside
        // return them.
        SectionSelection<N4TestItemData, N4TestItemData> sectionSelection = createSectionSelection(false, TYPE_LIST, "List");
        this.selection = sectionSelection;
        
        // The delegate tests the local sectionSelection captured here rather than
        // editor.selection, so it keeps answering for the list selection built above even if
        // selection is reassigned later.
        this.delegate = new EditorDelegate<SelectionEditor<N4TestItemData, N4TestItemData>, N4TestItemData>(){
			@Override
			public boolean canConfirm(SelectionEditor<N4TestItemData, N4TestItemData> editor) {
                // Confirming is allowed once a value is chosen; the selection built above was
                // created with multiSelection false, so the single-selection branch is the one
                // that applies to it.
                if (sectionSelection instanceof SectionMultiSelection) {
                    return ((SectionMultiSelection<N4TestItemData, N4TestItemData>)sectionSelection).getSelectedValues() != null;
                } else if (sectionSelection instanceof SectionSingleSelection) {
                    return ((SectionSingleSelection<N4TestItemData, N4TestItemData>)sectionSelection).getSelectedValue() != null;
                }
                return false;
			}

			@Override
			public Promise<N4TestItemData, ?> confirm(SelectionEditor<N4TestItemData, N4TestItemData> editor) {
	            if (sectionSelection instanceof SectionMultiSelection) {
	                // TODO implement
	                return Promise.when((N4TestItemData)null);
	            } else if (sectionSelection instanceof SectionSingleSelection) {
	                // Resolves with the chosen value of the single selection, so the promise holds
	                // null when nothing is selected.
	                return Promise.when(((SectionSingleSelection<N4TestItemData, N4TestItemData>)sectionSelection).getSelectedValue());
	            }
	            return null;
			}

			@Override
			public Promise<Void, ?> cancel(SelectionEditor<N4TestItemData, N4TestItemData> editor) {
	            // Cancelling needs no work, so it resolves at once.
	            return Promise.when((Void)null);
			}
        };
    }

    /**
     * Creates a fully configured selection: multiSelection picks the concrete type and its
     * collapsed display, type picks the display mode and option template, and title becomes its
     * heading. It reads m_optionList, m_favoriteList and m_noneOption, so those must be set before
     * calling. For example, (true, TYPE_CARDS, "Cards") gives a multi-selection shown as cards
     * with the card template, while the constructor's (false, TYPE_LIST, "List") gives a single
     * selection shown as a list.
     */
    public SectionSelection<N4TestItemData, N4TestItemData> createSectionSelection(boolean multiSelection, int type, String title) {
        SectionSelection<N4TestItemData, N4TestItemData> sectionSelection;
        if (multiSelection) {
            SectionMultiSelection<N4TestItemData, N4TestItemData> multiSelectionHack = new SectionMultiSelection<N4TestItemData, N4TestItemData>();
            // Collapsed, the chosen values are shown as an image list filled by the delegate below
            // from each value's name, icon and image.
            multiSelectionHack.collapsedDisplayMode = CollectionValueDisplayMode.IMAGE_LIST;
            multiSelectionHack.collapsedDisplayModeDelegate = new CollectionValueDisplayDelegate<SectionMultiSelection<N4TestItemData, N4TestItemData>, N4TestItemData>() {
                @Override
                public String getTextForValue(SectionMultiSelection<N4TestItemData, N4TestItemData> element, N4TestItemData value) {
                    return value.getName();
                }

                @Override
                public String getSecondaryTextForValue(SectionMultiSelection<N4TestItemData, N4TestItemData> element, N4TestItemData value) {
                    return null;
                }

                @Override
                public String getIconForValue(SectionMultiSelection<N4TestItemData, N4TestItemData> element, N4TestItemData value) {
                    return value.getIcon();
                }

                @Override
                public Object getImageForValue(SectionMultiSelection<N4TestItemData, N4TestItemData> element, N4TestItemData value) {
                    return value.getImage();
                }

                @Override
                public String getCountPattern(SectionMultiSelection<N4TestItemData, N4TestItemData> element) {
                    // Returned verbatim as the pattern for the selected-count text.
                    return "You have selected %total% item('s)";
                }

                @Override
                public ObjectEnumerationConfig getObjectEnumerationConfig(SectionMultiSelection<N4TestItemData, N4TestItemData> element) {
                    return null;
                }

                @Override
                public TemplateConfig<N4TestItemData> getTemplateConfigForCollection(SectionMultiSelection<N4TestItemData, N4TestItemData> element, Iterable<N4TestItemData> values) {
                    return null;
                }

                @Override
                public Object getTemplateValueForCollection(SectionMultiSelection<N4TestItemData, N4TestItemData> element, Iterable<N4TestItemData> values) {
                    return null;
                }

				@Override
				public void handleItemActivation(SectionMultiSelection<N4TestItemData, N4TestItemData> element, N4TestItemData item) {
				}
            };
            sectionSelection = multiSelectionHack;
        }
        else {
            SectionSingleSelection<N4TestItemData, N4TestItemData> singleSelection = new SectionSingleSelection<N4TestItemData, N4TestItemData>();
            // Collapsed, the single chosen value is shown on two lines using the list template.
            singleSelection.collapsedDisplayMode = ObjectValueDisplayMode.DOUBLE_LINE;
            singleSelection.collapsedDisplayModeDelegate = new ObjectValueDisplayDelegate<SectionSingleSelection<N4TestItemData, N4TestItemData>, N4TestItemData>() {
                @Override
                public TemplateConfig<N4TestItemData> getTemplateConfigForObject(SectionSingleSelection<N4TestItemData, N4TestItemData> element, N4TestItemData value) {
                    return new TemplateConfig<N4TestItemData>("N4TestItemData.list");
                }
            };
            sectionSelection = singleSelection;
        }

        
        sectionSelection.title = title;
        sectionSelection.intro = new StructuredText("Intro from the section selection");
        sectionSelection.description = new StructuredText("This is a long text to show the description from a section selection element");
        sectionSelection.collapsionMode = SelectionCollapsionMode.ALWAYS;
        sectionSelection.collapsedAnchorCallToAction = "Others";

        // Assigns the shared list itself, so every selection built here works on the same option
        // objects.
        sectionSelection.options = m_optionList;
        switch (type) {
        	case TYPE_CARDS:
        		sectionSelection.displayMode = new SelectionDisplayModeCards();
        		break;
        	case TYPE_LIST:
        		sectionSelection.displayMode = new SelectionDisplayModeList();
        		break;
        	case TYPE_TILES:
        		sectionSelection.displayMode = new SelectionDisplayModeTiles();
        		break;
        	case TYPE_ICONS:
        		sectionSelection.displayMode = new SelectionDisplayModeIcons();
        		break;
        	case TYPE_BUTTONS:
        		sectionSelection.displayMode = new SelectionDisplayModeButtons();
        		break;
        	// An unknown type leaves displayMode as the new selection already had it, while the
        	// template choice below falls back to the list template.
        	default:
        		break;
        	
        }
        sectionSelection.delegate = new SectionSelectionDelegate<N4TestItemData, N4TestItemData>() {

			@Override
			public Object getFavoriteOptions(SectionSelection<N4TestItemData, N4TestItemData> element) {
				// Favorites are the fixed list built in the constructor, whatever element is
				// passed in.
				return m_favoriteList;
			}

			@Override
			public String getFavoriteOptionsLabel(SectionSelection<N4TestItemData, N4TestItemData> element) {
				return "Favorites";
			}

            @Override
            public boolean shouldPerformCustomGrouping(SectionSelection<N4TestItemData, N4TestItemData> element) {
                return true; // we want to do custom grouping
            }

            @Override
            public String getGroupValueForItem(SectionSelection<N4TestItemData, N4TestItemData> element, N4TestItemData value) {
                // Each option is grouped under the string its own getGroupOrDefaultGroupValue
                // returns.
                return value.getGroupOrDefaultGroupValue();
            }

            @Override
            public String getGroupLabel(SectionSelection<N4TestItemData, N4TestItemData> element, Object item) {
                // The cast assumes the group key received is one of the String values produced by
                // getGroupValueForItem; a key of any other type would throw ClassCastException.
                return (String) item;
            }

			@Override
			public String getAllOptionsLabel(SectionSelection<N4TestItemData, N4TestItemData> element) {
				return "All Options Label";
			}

			@Override
			public TemplateConfig<N4TestItemData> getTemplateConfigForOption(SectionSelection<N4TestItemData, N4TestItemData> element, N4TestItemData object) {
				// Uses the type captured from the enclosing call: TYPE_CARDS gets the card
				// template, while every other type, for example TYPE_TILES, gets the list
				// template.
				if (type == TYPE_CARDS) {
					return new TemplateConfig<N4TestItemData>("N4TestItemData.card");
				}
				return new TemplateConfig<N4TestItemData>("N4TestItemData.list");
			}

			@Override
			public String getIconForOption(SectionSelection<N4TestItemData, N4TestItemData> element, N4TestItemData object) {
				return object.getIcon();
			}

			@Override
			public Object getImageForOption(SectionSelection<N4TestItemData, N4TestItemData> element, N4TestItemData object) {
				return object.getImage();
			}

			@Override
			public String getButtonLabelForOption(SectionSelection<N4TestItemData, N4TestItemData> element, N4TestItemData object) {
				return object.getName();
			}

			@Override
			public ComplexLabel getLabelForOption(SectionSelection<N4TestItemData, N4TestItemData> element, N4TestItemData object) {
				// Only the primary text of the label is filled, with the option's name.
				ComplexLabel result = new ComplexLabel();
				result.primaryInfo = object.getName();
				return result;
			}

			@Override
			public Promise<N4TestItemData, ?> convertToValue(SectionSelection<N4TestItemData, N4TestItemData> element, N4TestItemData object) {
				// Options already are values, so each converts to itself in a resolved promise.
				return Promise.when(object);
			}

			@Override
			public ActionItem[] getContextMenu(
					SectionSelection<N4TestItemData, N4TestItemData> element,
					N4TestItemData object) {
				// A single destructive action with a delete icon; no trigger handler is attached
				// here.
				ActionItem action = new ActionItem();
				action.icon = "delete";
				action.destructive = true;
				return new ActionItem[] {action};
			}
        };
        
        // The none option appears as a label, on a single line without image, and its delegate
        // supplies no icon or template.
        sectionSelection.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
        sectionSelection.noneOptionDelegate = new NoneOptionDelegate<SectionSelection<N4TestItemData, N4TestItemData>, N4TestItemData>() {

			@Override
			public N4TestItemData getNoneOption(SectionSelection<N4TestItemData, N4TestItemData> element) {
				// Every selection shares the one placeholder item built in the constructor.
				return m_noneOption;
			}

			@Override
			public String getLabelForNoneOption(SectionSelection<N4TestItemData, N4TestItemData> element, N4TestItemData noneOption) {
				return "None Option";
			}

			@Override
			public ObjectValueDisplayMode getObjectValueDisplayModeForNoneOption(SectionSelection<N4TestItemData, N4TestItemData> element, N4TestItemData noneOption) {
				return ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
			}

			@Override
			public String getIconForNoneOption(SectionSelection<N4TestItemData, N4TestItemData> element, N4TestItemData noneOption) {
				return null;
			}

			@Override
			public TemplateConfig<N4TestItemData> getTemplateConfigForNoneOption(SectionSelection<N4TestItemData, N4TestItemData> element, N4TestItemData noneOption) {
				return null;
			}
        	
        };
        
        return sectionSelection;
    }

}
