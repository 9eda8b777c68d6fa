/*
 * Turns floor plan definitions into UI pieces for a register's table view: a content switcher with
 * one tab per floor plan tab, a pixel grid per tab, and a placeholder for an empty collection. For
 * each grid item it builds a label (a title plus an optional second line of capacity features or
 * tags), a line-count config and a display config (highlight colour or grey status), choosing by
 * the item's concrete type. Every method is static and stateless, and the only shared state is the
 * three label configs built once in the static initializer.
 */
package n4.applications.enforePOS.register.controller.gastro;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanAreaItem;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanDefinition;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanItem;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanResourceItem;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanTab;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanVirtualTableItem;
import com.n4.framework.metacompany.resources.ResourceFeature;
import com.n4.framework.metacompany.resources.ResourceFeatureDisplayInfo;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.TimeBasedResourceDisplayInfo;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ComplexLabelConfig;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.grids.pixel.PixelGrid;
import com.n4.framework.ui_api.ui.grids.pixel.PixelGridItemDisplayConfig;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Helper class with functions supporting the pixel grid.
 */
public class N4GastroRegisterPixelGridHelper {
	public static final float PIXEL_IN_METER = 0.2f;

	/**
	 * Label configs shared by every caller; ELEMENT and EMPTY both allow one primary line and no
	 * additional line, while RESOURCE adds one additional line for feature info or tags.
	 */
	private final static ComplexLabelConfig COMPLEX_LABEL_CONFIG_ELEMENT;
	private final static ComplexLabelConfig COMPLEX_LABEL_CONFIG_RESOURCE;
	private final static ComplexLabelConfig COMPLEX_LABEL_CONFIG_EMPTY;

	static {
		COMPLEX_LABEL_CONFIG_ELEMENT = new ComplexLabelConfig();
		COMPLEX_LABEL_CONFIG_ELEMENT.numberOfLinesForPrimaryInfo = 1;
		COMPLEX_LABEL_CONFIG_ELEMENT.numberOfLinesForAdditionalInfo = 0;

		COMPLEX_LABEL_CONFIG_RESOURCE = new ComplexLabelConfig();
		COMPLEX_LABEL_CONFIG_RESOURCE.numberOfLinesForPrimaryInfo = 1;
		COMPLEX_LABEL_CONFIG_RESOURCE.numberOfLinesForAdditionalInfo = 1;

		COMPLEX_LABEL_CONFIG_EMPTY = new ComplexLabelConfig();
		COMPLEX_LABEL_CONFIG_EMPTY.numberOfLinesForPrimaryInfo = 1;
		COMPLEX_LABEL_CONFIG_EMPTY.numberOfLinesForAdditionalInfo = 0;
	}

	/**
	 * Copies the tab's ID, icon and name into a new switcher tab; the ID becomes the identifier
	 * that the selected-tab lookup in createContentSwitcher compares against.
	 */
	public static ContentSwitcherTab createContentSwitcherTab(FloorPlanTab floorPlanTab) {
		ContentSwitcherTab contentSwitcherTab = new ContentSwitcherTab();

		contentSwitcherTab.identifier =  floorPlanTab.getID();
		contentSwitcherTab.icon = floorPlanTab.getIcon();
		contentSwitcherTab.label = floorPlanTab.getName();

		return contentSwitcherTab;
	}

	/**
	 * With visibleOnly false the caller always gets a switcher, and it is tab-less when there is
	 * no definition or no tabs; with visibleOnly true it gets null in those cases. Example: tabs A
	 * (visible), B (hidden), C (visible), visibleOnly true and selectedTabID "B" gives tabs A and
	 * C with A selected, because B is skipped and the fallback picks the first tab.
	 */
	public static ContentSwitcher createContentSwitcher(FloorPlanDefinition floorPlanDefinition, String selectedTabID, boolean visibleOnly) {
		ContentSwitcher contentSwitcher = null;
		if (!visibleOnly) {
			contentSwitcher = new ContentSwitcher(null, null);
			contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
		}
		if (null == floorPlanDefinition) {
			return contentSwitcher;
		}

		List<ContentSwitcherTab> tabs = new ArrayList<>();

		ContentSwitcherTab selectedContentSwitcherTab = null;

		// Walks the tabs in their defined order, so that order sets both the switcher's tab order
		// and which tab the fallback selects.
		for (FloorPlanTab floorPlanTab : floorPlanDefinition.getTabs().getOrderedValues()) {
			if(visibleOnly && !floorPlanTab.getIsVisible()) {
				continue;
			}
			ContentSwitcherTab contentSwitcherTab = createContentSwitcherTab(floorPlanTab);

			if(!StringHelper.isEmpty(contentSwitcherTab.icon)){}
			if(!StringHelper.isEmpty(contentSwitcherTab.label)){}
			tabs.add(contentSwitcherTab);

			if (StringHelper.equals(selectedTabID, floorPlanTab.getID())) {
				selectedContentSwitcherTab = contentSwitcherTab;
			}
		}

		// Replaces any placeholder switcher created above, so the returned switcher carries the
		// real tabs whenever at least one tab survives the filter.
		if (tabs.size() > 0) {
			ContentSwitcherTab[] contentSwitcherTabs = new ContentSwitcherTab[tabs.size()];
			tabs.toArray(contentSwitcherTabs);

			if (null == selectedContentSwitcherTab) {
				selectedContentSwitcherTab = contentSwitcherTabs[0];
			}

			contentSwitcher = new ContentSwitcher(contentSwitcherTabs, selectedContentSwitcherTab);
			contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
		}

		return contentSwitcher;
	}

	/**
	 * One size is chosen for the whole definition, so every tab's grid uses the same pixel size.
	 * Any tab wider than 50 or taller than 23 forces S and ends the loop; otherwise any tab wider
	 * than 30 or taller than 17 gives M; else L. Example: tabs of 40x10 and 20x20 both give M, and
	 * a third tab of 60x5 turns the result into S.
	 */
	public static ItemSize3 getBestPixelSize(FloorPlanDefinition floorPlanDefinition) {
		ItemSize3 itemSize = ItemSize3.L;

		for (FloorPlanTab tab : floorPlanDefinition.getTabs()) {
			if ((getPixelValue(tab.getGridWidth()) > 50) || (getPixelValue(tab.getGridHeight()) > 23)) {
				itemSize = ItemSize3.S;
				break;
			}
			if ((getPixelValue(tab.getGridWidth()) > 30) || (getPixelValue(tab.getGridHeight()) > 17)) {
				itemSize = ItemSize3.M;
			}
		}

		return itemSize;
	}

	public static PixelGrid<FloorPlanItem> createPixelGrid(FloorPlanDefinition floorPlanDefinition, FloorPlanTab tab) {
		// Grid dimensions come from the tab's stored width and height; a null value becomes 0
		// through getPixelValue.
		PixelGrid<FloorPlanItem> pixelGrid = new PixelGrid<>(getPixelValue(tab.getGridWidth()), getPixelValue(tab.getGridHeight()));

		pixelGrid.pixelSize = getBestPixelSize(floorPlanDefinition);

		// Items start with the resource config, which allows the extra info line;
		// getLabelConfigForItem gives the per-type config.
		pixelGrid.defaultItemLabelConfig = getDefaultLabelConfigForItem();

		// Items are bound to the tab's data list by the property name gridItems, so the string
		// must match that property on FloorPlanTab.
		pixelGrid.items = Bindings.<FloorPlanTab, FloorPlanItem>bindDataList(tab, "gridItems");

		return pixelGrid;
	}

	/**
	 * Builds an empty collection with a single list display mode that shows the translated floor
	 * plan empty text.
	 */
	public static ContentViewContent createEmptyContent() {
		CollectionContent<Void> collectionContent = new CollectionContent<Void> ();
		collectionContent.setCollection(Collections.<Void>emptyList());
		// Java can't create a generic array directly, so one is created by reflection and cast.
		@SuppressWarnings("unchecked") CollectionDisplayMode<Void>[] displayModes = (CollectionDisplayMode<Void>[]) Array.newInstance(CollectionDisplayMode.class, 1);
		CollectionDisplayModeList<Void> displayModeList = new CollectionDisplayModeList<Void>();
		displayModeList.emptyCollectionText = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.empty");
		displayModes[0] = displayModeList;
		collectionContent.displayModes = displayModes;
		// The delegate has no images and no add handling, so each callback returns null.
		collectionContent.delegate = new CollectionContentDelegate<Void>() {

			@Override
			public Object getImagesForCompoundItem(CollectionContent<Void> content, Void item) {
				return null;
			}

			@Override
			public Object getImageForItem(CollectionContent<Void> content, Void item) {
				return null;
			}

			@Override
			public Promise<Void, ?> handleAddItem(CollectionContent<Void> content, Void item) {
				return null;
			}
		};

		return collectionContent;
	}

	/**
	 * Joins entries with ", " and writes each one as the value followed by the name, e.g. value
	 * "4" and name "Seats" after "2 Chairs" give "2 Chairs, 4 Seats". The separator goes in before
	 * the value is checked, and a missing name leaves just the value.
	 */
	private static void appendFeatureInfo(StringBuilder infoBuilder, String name, String value) {
		if (infoBuilder.length() > 0) {
			infoBuilder.append(',');
			infoBuilder.append(' ');
		}

		if(StringHelper.isEmpty(value)) return;

		infoBuilder.append(value);

		if(StringHelper.isEmpty(name)) return;

		infoBuilder.append(' ');
		infoBuilder.append(name);
	}

	/**
	 * Only quantity and numeric feature values produce text; any other type, or a numeric value
	 * holding null, appends nothing.
	 */
	public static void appendFeatureValueInfo(StringBuilder infoBuilder, String name, AbstractFeatureValue featureValue) {
		String value = null;
		if (featureValue instanceof QuantityFeatureValue) {
			Quantity quantity = ((QuantityFeatureValue) featureValue).getValue();
			// Piece counts use the "#,##0.###" pattern (thousands grouping, at most three
			// decimals, so 1234.5 reads 1,234.5), while other units go through FormatHelper.
			if (quantity.getUnit() == UnitOfQuantity.PIECES) {
				value = NumberFormat.getQuantityFormat("#,##0.###", null).format(quantity);
			} else {
				value = FormatHelper.formatQuantity(quantity);
			}
		}
		if (featureValue instanceof NumericFeatureValue) {
			Long l = ((NumericFeatureValue) featureValue).getValue();
			value = (null != l) ? l.toString() : null;
		}

		if (null != value) {
			appendFeatureInfo(infoBuilder, name, value);
		}
	}

	/**
	 * Only features whose scale type is CAPACITY are added, each named through
	 * N4TemplateConversionHelper; the result is null rather than empty when none produced text.
	 */
	public static String getFeatureValueInfo(TimeBasedResource resource) {
		StringBuilder infoBuilder = new StringBuilder(48);

		for (ResourceFeature resourceFeature : resource.getFeatures().getOrderedValues()) {
			String name = N4TemplateConversionHelper.nameFromResourceFeature(resourceFeature);

			if (resourceFeature.getScaleType() == ScaleType.CAPACITY) {
				appendFeatureValueInfo(infoBuilder, name, resourceFeature.getFeatureValue());
			}
		}

		if (infoBuilder.length() > 0) {
			return infoBuilder.toString();
		}

		return null;
	}

	/**
	 * Works on the reference's display info and not on the loaded resource, takes every feature
	 * with its own name and no scale filter, and returns null when nothing was appended.
	 */
	private static String getFeatureValueInfo(TimeBasedResourceDisplayInfo displayInfo) {
		StringBuilder infoBuilder = new StringBuilder(48);

		for (ResourceFeatureDisplayInfo resourceFeatureDisplayInfo : displayInfo.getFeatures()) {
			appendFeatureValueInfo(infoBuilder, resourceFeatureDisplayInfo.getName(), resourceFeatureDisplayInfo.getFeatureValue());
		}

		if (infoBuilder.length() > 0) {
			return infoBuilder.toString();
		}

		return null;
	}

	/**
	 * Resource and virtual table items get the two-line config and area items the single-line one;
	 * null or any other item type gets null.
	 */
	public static ComplexLabelConfig getLabelConfigForItem(FloorPlanItem item) {
		if (null != item) {
			if (item instanceof FloorPlanResourceItem) {
				return COMPLEX_LABEL_CONFIG_RESOURCE;
			} else if (item instanceof FloorPlanVirtualTableItem) {
				return COMPLEX_LABEL_CONFIG_RESOURCE;
			} else if (item instanceof FloorPlanAreaItem) {
				return COMPLEX_LABEL_CONFIG_ELEMENT;
			}
		}

		return null;
	}

	public static ComplexLabelConfig getDefaultLabelConfigForItem() {
		return COMPLEX_LABEL_CONFIG_RESOURCE;
	}

	public static ComplexLabelConfig getDefaultLabelConfigForEmpty() {
		return COMPLEX_LABEL_CONFIG_EMPTY;
	}

	/**
	 * The primary info starts as an empty string so the label has a title even when no branch
	 * below fills it in.
	 */
	public static ComplexLabel getLabelInfoFromItem(FloorPlanItem floorPlanItem) {
		ComplexLabel complexLabel = new ComplexLabel();

		complexLabel.primaryInfo = "";

		if (null != floorPlanItem) {
			if (floorPlanItem instanceof FloorPlanResourceItem) {
				FloorPlanResourceItem floorPlanResourceItem = (FloorPlanResourceItem) floorPlanItem;

				PDORef<TimeBasedResource> resourceRef = floorPlanResourceItem.getResourceRef();

				if (null != resourceRef) {
					// The display info is read only when the reference's target PDO class passes
					// this check against TimeBasedResource; its title becomes the primary line and
					// its feature summary the additional line.
					if (resourceRef.getTargetURI().getPdoClass().isAssignableFrom(TimeBasedResource.class)) {
						DisplayInfo displayInfo = resourceRef.getDisplayInfo();
						if (displayInfo instanceof TimeBasedResourceDisplayInfo) {
							TimeBasedResourceDisplayInfo timeBasedResourceDisplayInfo = (TimeBasedResourceDisplayInfo) displayInfo;
							complexLabel.primaryInfo = timeBasedResourceDisplayInfo.getTitle();

							complexLabel.additionalInfo = getFeatureValueInfo(timeBasedResourceDisplayInfo);
						}
					}
					// Falls back to the reference's generic name when the display info was
					// missing, of another type or had an empty title.
					if (StringHelper.isEmpty(complexLabel.primaryInfo)) {
						complexLabel.primaryInfo = N4CoreHelper.nameFromDataObject(resourceRef);
					}
				}
			}
			// A virtual table shows its category name as the title and its tags joined into one
			// string as the second line; with no tags the additional info stays unset.
			if (floorPlanItem instanceof FloorPlanVirtualTableItem) {
				FloorPlanVirtualTableItem virtualTableItem = (FloorPlanVirtualTableItem) floorPlanItem;

				PDORef categoryRef = virtualTableItem.getCategoryRef();
				if (null != categoryRef) {
					complexLabel.primaryInfo = N4CoreHelper.nameFromDataObject(categoryRef);
				}
				if ((null != virtualTableItem.getTags()) && (virtualTableItem.getTags().size() > 0)) {
					complexLabel.additionalInfo = N4TemplateConversionHelper.joinedStringFor(virtualTableItem.getTags().iterator());
				}
			} else if (floorPlanItem instanceof FloorPlanAreaItem) {
				FloorPlanAreaItem floorPlanAreaItem = (FloorPlanAreaItem) floorPlanItem;

				// An area item with a null label keeps the empty-string title.
				if (null != floorPlanAreaItem.getLabel()) {
					complexLabel.primaryInfo = floorPlanAreaItem.getLabel();
				}
			}
		}

		return complexLabel;
	}

	/**
	 * Resource items get a fresh default config; virtual tables and areas take their own colour,
	 * and a null or NONE colour turns the status GREY so the tile is still set apart.
	 */
	public static PixelGridItemDisplayConfig getDisplayConfigForItem(FloorPlanItem floorPlanItem) {
		PixelGridItemDisplayConfig pixelGridItemDisplayConfig = new PixelGridItemDisplayConfig();

		if (null != floorPlanItem) {
			if (floorPlanItem instanceof FloorPlanResourceItem) {
				// resource items keep the default display config
			} else if (floorPlanItem instanceof FloorPlanVirtualTableItem) {
				FloorPlanVirtualTableItem floorPlanVirtualTableItem = (FloorPlanVirtualTableItem) floorPlanItem;

				pixelGridItemDisplayConfig.highlightColor = floorPlanVirtualTableItem.getColor();

				if ((null == pixelGridItemDisplayConfig.highlightColor) || (pixelGridItemDisplayConfig.highlightColor == HighlightColor.NONE)){
					pixelGridItemDisplayConfig.statusLevel = StatusLevel.GREY;
				}
			} else if (floorPlanItem instanceof FloorPlanAreaItem) {
				FloorPlanAreaItem floorPlanAreaItem = (FloorPlanAreaItem) floorPlanItem;

				pixelGridItemDisplayConfig.highlightColor = floorPlanAreaItem.getColor();

				if ((null == pixelGridItemDisplayConfig.highlightColor) || (pixelGridItemDisplayConfig.highlightColor == HighlightColor.NONE)){
					pixelGridItemDisplayConfig.statusLevel = StatusLevel.GREY;
				}
			}
		}

		return pixelGridItemDisplayConfig;
	}


	/**
	 * Turns a stored Long into a grid coordinate by narrowing it to int, with null read as 0.
	 */
	public static int getPixelValue(Long value) {
		return (null != value) ? value.intValue() : 0;
	}
}
