package com.n4.framework.view.test;

import android.content.Context;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.text.PlainTextEditBlock;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.settingsbar.SettingsBar;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.quickadd.QuickAdd;
import com.n4.framework.ui_api.ui.quickadd.QuickAddDelegate;
import com.n4.framework.ui_api.ui.quickadd.QuickAddOption;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4RootConfig;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.content.N4DetailContentView;
import com.n4.framework.view.content.N4FormContentView;
import com.n4.framework.view.desktop.N4DesktopView;
import com.n4.framework.view.desktop.N4DesktopWindowPageView;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.footercontainers.N4FooterContainerView;
import com.n4.framework.view.headercontainers.N4HeaderContainerView;
import com.n4.framework.view.root.N4RootViewInWindowView;
import com.n4.framework.view.root.container.N4WindowView;
import com.n4.framework.view.root.root.N4RootView;
import com.n4.framework.view.root.rootedit.N4ContentView;
import com.n4.framework.view.root.rootedit.N4RootEditView;
import com.n4.framework.view.root.rootwithappling.N4RootWithApplingView;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.test.app.N4TestApplication;
import com.n4.framework.view.test.app.N4TestCUWOApplication;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import n4.applications.enforePOS.app.N4EnforePOSApplication;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.LeftRightAlignment;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.output.TextOutputField;
import com.n4.framework.ui_api.ui.fieldsets.OutputFieldSet;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TemplateButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.input.InputComponent;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.ui_api.ui.toolbar.selections.MultiSelectionComponent;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionComponentDisplayMode;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionOption;
import com.n4.framework.ui_api.ui.toolbar.selections.SingleSelectionComponent;
import java.util.Arrays;
import java.util.function.Function;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.datasource.GroupInfo;
import com.n4.framework.model.query.Group;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.AugmentationItemType;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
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
import com.n4.framework.view.content.N4CollectionContentView;
import com.n4.framework.view.root.N4RootContentBaseView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.topbar.N4NavBarView;
import java.util.HashSet;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.collections.CollectionCheckmarkDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionCheckmarkInfo;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.InlineValueEditor;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.view.section.N4ActionSectionView;
import com.n4.framework.view.test.N4UITestFormObject.N4TestObjectElement;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui_api.ui.editors.IdentityEditor;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.OptionalInputFieldSet;
import com.n4.framework.ui_api.ui.sections.identity.MultiIdentitySection;
import com.n4.framework.ui_api.ui.sections.identity.MultiIdentitySectionDelegate;
import com.n4.framework.ui_api.ui.sections.identity.MultiIdentitySectionTemplateUseCase;
import com.n4.framework.ui_api.ui.sections.identity.SingleIdentitySection;
import com.n4.framework.ui_api.ui.sections.identity.SingleIdentitySectionDelegate;
import com.n4.framework.view.section.N4IdentitySectionView;
import com.n4.framework.view.section.N4MultiIdentitySectionView;
import com.n4.framework.view.section.N4SimpleIdentitySectionView;
import com.n4.framework.view.section.N4SingleIdentitySectionView;
import java.math.BigDecimal;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.fields.RatingMode;
import com.n4.framework.ui_api.ui.fields.RatingType;
import com.n4.framework.ui_api.ui.fields.SupplementalValueConfig;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorField;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.output.ButtonOutputField;
import com.n4.framework.ui_api.ui.fields.output.CollectionOutputField;
import com.n4.framework.ui_api.ui.fields.output.CollectionOutputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.output.DateOutputField;
import com.n4.framework.ui_api.ui.fields.output.DateTimeOutputField;
import com.n4.framework.ui_api.ui.fields.output.DiscountOutputField;
import com.n4.framework.ui_api.ui.fields.output.MoneyOutputField;
import com.n4.framework.ui_api.ui.fields.output.MultiSelectionOutputField;
import com.n4.framework.ui_api.ui.fields.output.NumericOutputField;
import com.n4.framework.ui_api.ui.fields.output.ObjectOutputField;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.ui_api.ui.fields.output.QuantityOutputField;
import com.n4.framework.ui_api.ui.fields.output.RatingOutputField;
import com.n4.framework.ui_api.ui.fields.output.SimplePriceOutputField;
import com.n4.framework.ui_api.ui.fields.output.SingleSelectionOutputField;
import com.n4.framework.ui_api.ui.fields.output.StructuredTextOutputField;
import com.n4.framework.ui_api.ui.fields.output.TimeOutputField;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SectionSwitcherDelegate;
import com.n4.framework.ui_api.ui.sections.SwitchableOutputSection;
import com.n4.framework.ui_api.ui.sections.SwitcherOptionDisplayMode;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.section.N4InputSectionView;
import com.n4.framework.view.section.N4OutputSectionView;
import com.n4.framework.view.section.N4TextSectionContentValueView;
import com.n4.framework.view.section.N4TextSectionView;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.SearchDelegate;
import com.n4.framework.ui_api.ui.TextMode;
import com.n4.framework.ui_api.ui.fields.SoftWrapMode;
import com.n4.framework.ui_api.ui.fields.input.ButtonInputField;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.PlaceInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.RatingInputField;
import com.n4.framework.ui_api.ui.fields.input.StructuredTextInputField;
import com.n4.framework.ui_api.ui.fields.input.StructuredTextInputFieldWithSuggestions;
import com.n4.framework.ui_api.ui.fields.input.TextInputFieldWithSuggestions;
import com.n4.framework.ui_api.ui.fields.input.relatedvalue.RelatedValueConfig;
import com.n4.framework.ui_api.ui.fields.input.relatedvalue.RelatedValueDelegate;
import com.n4.framework.ui_api.ui.fields.valueanchor.ValueAnchorDisplayMode;
import com.n4.framework.ui_api.ui.fields.valueanchor.ValueAnchorField;
import com.n4.framework.ui_api.ui.fields.valueanchor.ValueAnchorFieldDelegate;
import com.n4.framework.ui_api.ui.fieldsets.CollapsedInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.CollapsedInputFieldSetDelegate;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.ValueAnchorFieldSet;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateInputMethod;
import com.n4.framework.util.StringHelper;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.binding.DataSetBinding;
import com.n4.framework.ui_api.ui.fields.DiscountDisplayMode;
import com.n4.framework.ui_api.ui.fields.ElementDisplayMode;
import com.n4.framework.ui_api.ui.fields.ElementTreeDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.DateTimeInputField;
import com.n4.framework.ui_api.ui.fields.input.DiscountInputField;
import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.fields.input.ElementSplit2InputField;
import com.n4.framework.ui_api.ui.fields.input.ElementTreeInputField;
import com.n4.framework.ui_api.ui.fields.input.ListInputField;
import com.n4.framework.ui_api.ui.fields.input.ListInputFieldWithRelevantItems;
import com.n4.framework.ui_api.ui.fields.input.PinInputField;
import com.n4.framework.ui_api.ui.fields.input.SalesPriceInputField;
import com.n4.framework.ui_api.ui.fields.input.SetInputField;
import com.n4.framework.ui_api.ui.fields.input.SetInputFieldWithRelevantItems;
import com.n4.framework.ui_api.ui.fields.input.SimplePriceInputField;
import com.n4.framework.ui_api.ui.fields.input.TimeInputField;
import com.n4.framework.ui_api.ui.fields.input.TimeSpanStartEndInputField;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.Split2InputConfiguration;
import com.n4.framework.ui_api.ui.input.TreeSelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.ui_api.ui.input.datasource.TreeInputDataSource;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateTimeInputMethod;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.TimeInputMethod;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.TimeInputMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.input.methods.selection.TreeSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.TreeSelectionInputMethod;
import java.util.HashMap;
import com.n4.framework.ui_api.ui.CollectionFilterDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectEnumerationConfig;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputField;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import java.util.Set;
import java.util.stream.Collectors;
import com.n4.framework.ui_api.ui.actions.additem.MultiOptionAddItemAction;
import com.n4.framework.ui_api.ui.fields.output.SelectionOutputField;
import com.n4.framework.ui_api.ui.fields.output.SelectionOutputFieldDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.ui.templates.CreateItemPreviewValue;
import com.n4.framework.ui_api.ui.RelatedItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemActionType;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemOption;
import com.n4.framework.ui_api.ui.actions.createitem.MultiOptionCreateItemAction;
import com.n4.framework.ui_api.ui.actions.createitem.PlainCreateItemAction;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPickerTemplateUseCase;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputFieldWithRelatedItems;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.ui_api.ui.editors.ObjectPickerWithRelevantItems;
import com.n4.framework.ui_api.ui.toolbar.input.fields.DateInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.DateTimeInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.DiscountInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.MoneyInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.NumericInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.PinInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.QuantityInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.SimplePriceInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.TextInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.TimeInputComponent;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.widget.N4CallToActionView;
import java.lang.reflect.Field;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.environment.ui.UIEnvironment;
import com.n4.framework.ui_api.ui.toolbar.input.fields.CollectionInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.CollectionInputComponentDelegate;
import com.n4.framework.ui_api.ui.toolbar.input.fields.ListInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.ListInputComponentWithRelevantItems;
import com.n4.framework.ui_api.ui.toolbar.input.fields.ObjectInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.ObjectInputComponentDelegate;
import com.n4.framework.ui_api.ui.toolbar.input.fields.ObjectInputComponentWithRelatedItems;
import com.n4.framework.ui_api.ui.toolbar.input.fields.SetInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.SetInputComponentWithRelevantItems;
import com.n4.framework.ui_api.ui.toolbar.input.fields.TimeSpanStartEndInputComponent;
import com.n4.framework.uidl.capabilities.N4ScreenState;


/**
 * The N4UITestScreenGenerator generates new N4 app screens on the fly for testing the UI architecture.
 */
public class N4UITestScreenGenerator {

    //
    // Constants
    //
    public static final int TEST_SCREEN_FORM = 0;
    public static final int TEST_SCREEN_DETAILS = 1;
    public static final int TEST_SCREEN_TOOLBAR_1 = 2;
    public static final int TEST_SCREEN_TOOLBAR_2 = 3;
    public static final int TEST_SCREEN_COLLECTION_LIST = 4;
    public static final int TEST_SCREEN_COLLECTION_DATASET = 5;
    public static final int TEST_SCREEN_COLLECTION_GROUP = 6;
    public static final int TEST_SCREEN_COLLECTION_GROUPICON = 7;
    public static final int TEST_SCREEN_COLLECTION_EMPTYGROUP = 8;
    public static final int TEST_SCREEN_COLLECTION_CLUSTERING = 9;
    public static final int TEST_SCREEN_TEST_APP = 10;
    public static final int TEST_SCREEN_REGISTER_DASHER = 11;
    public static final int TEST_SCREEN_REGISTER_DASHER_NATIVE = 12;
    public static final int TEST_SCREEN_CUWO = 13;


    /**
     * Index 0 holds "NONE", so each screen constant's name sits one slot higher:
     * TEST_NAMES[screenType + 1], e.g. TEST_SCREEN_FORM (0) maps to "FormEditTest" and
     * TEST_SCREEN_CUWO (13) to "CUWO". A new constant needs an entry here in the same order and a
     * case in the switch below.
     */
    public static final String TEST_NAMES[] = {
            "NONE",
            "FormEditTest",
            "DetailsTest",
            "ToolbarTest1",
            "ToolbarTest2",
            "Collection (List)",
            "Collection (Set)",
            "Collection (Group)",
            "Collection (Icon Group)",
            "Collection (EmptyGroup)",
            "Collection (Clustering)",
            "Test-App",
            "Dasher",
            "Dasher (Native)",
            "CUWO"
    };

    //
    // Singleton Pattern
    //
    private static final N4UITestScreenGenerator s_instance = new N4UITestScreenGenerator();

    /**
     * s_instance is created eagerly, before the static blocks below have filled the option lists,
     * and all callers share its mutable members.
     */
    public static final N4UITestScreenGenerator getInstance() {
        return s_instance;
    }

    /**
     * Static initializers run in textual order, so these arrays and s_globalOptions must stay
     * declared above the static blocks that read them.
     */
    private static String s_dummyElementNames[] = {  "Mia", "Ben", "Emma", "Jonas", "Hanna",
                                                "Leon", "Sophia", "Elias", "Anna", "Fynn",
                                                "Emilia", "Noah", "Lina", "Paul", "Marie",
                                                "Luis", "Lena", "Lukas", "Mila", "Luka",
                                                "Emily", "Felix", "Lea", "Maximilian", "Leonie",
                                                "Henry", "Amelie", "Max", "Sophie", "Emil",
                                                "Johanna", "Moritz", "Luisa", "Jakob", "Klara",
                                                "Niklas", "Lilly", "Tim", "Laura", "Julian",
                                                "Neele", "Oscar", "Lara", "Anton", "Charlotte",
                                                "Philipp", "Leni", "David", "Maya", "Liam",
                                                "Frieda", "Alexander",  "Matilda", "Theo", "Ida",
                                                "Tom", "Ella", "Mats", "Pia", "Jan",
                                                "Sara", "Matteo", "Lia", "Samuel", "Lotta",
                                                "Eric", "Greta", "Fabian", "Melina", "Milan",
                                                "Julia", "Leo", "Paula", "Jonathan", "Lisa",
                                                "Rafael", "Marlene", "Simon", "Zoe", "Vincent",
                                                "Alina", "Lennard", "Victoria", "Karl", "Mira",
                                                "Linus", "Elisa", "Hannes", "Isabella", "Jona",
                                                "Helena", "Mika", "Josephine", "Mara", "Jannik",
                                                "Isabel", "Nico", "Nora", "Till", "Johannes" };

    /**
     * 33 names; the form screen's QuickAdd uses the first 15 by position.
     */
    private static final String s_predefinedIcons[] = {
            "account",
            "alarm",
            "archive",
            "attachment",
            "bell",
            "archive",
            "browse",
            "calendar",
            "chat",
            "clock",
            "coffee",
            "conversation",
            "documents",
            "drinks",
            "edit",
            "email",
            "expense",
            "favorites",
            "folder",
            "goods",
            "home",
            "income",
            "invoice",
            "like",
            "list",
            "logo",
            "loupe",
            "mynotes",
            "myplace",
            "notebook",
            "pastries",
            "pin",
            "print"
    };


    /**
     * Filled and sorted by title in the static block below; empty until then.
     */
    private static List<N4UITestFormObject.N4TestObjectElement> s_globalOptions = new ArrayList<>();

    //
    // Members
    //
    private N4UITestFormObject  m_testFormObject;
    private int                 m_collectionDisplayModes;
    private int                 m_textInputFieldsCount = 1;
    private boolean             m_collectionMulitSelecionMode = false;
    private boolean             m_collectionInEditMode = false;





    // Create Test Objects Names (Persons)
    static {
        // One element per name, each with subtitle "sub: <name>" and the fixed value "12.34"; with
        // 100 names the list holds 100 elements.
        for(String name : s_dummyElementNames) {
            s_globalOptions.add(getTestObjectElement(name, "sub: " + name, "12.34", null));
        }

        // Sort in releation to title
        Collections.sort(s_globalOptions, new Comparator<N4UITestFormObject.N4TestObjectElement>() {
            @Override
            public int compare(N4UITestFormObject.N4TestObjectElement lhs, N4UITestFormObject.N4TestObjectElement rhs) {
                // String.compareTo is case-sensitive and orders by UTF-16 code units; since every
                // name starts with a capital letter, this gives plain alphabetical order.
                return lhs.getTitle().compareTo(rhs.getTitle());
            }
        });

        /**
         * Create dummy object IF templates
         */
        {
            // Registered once when the class loads; this ID has to match the template ID used by
            // the object picker fields.
            N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider("TestUI_SelectionIF_Option_Template", new N4TemplateProvider.TemplateID2ViewProvider() {
                @Override
                public void fillTemplateView(N4TemplateRowAPI templateRowAPI, Object value, Object valueData, String templateID, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
                {
                    N4UITestScreenGenerator.objectIFFillTemplateView(templateRowAPI, value, ObjectIFPickerTemplateType.VALUE);
                }
            });

        }
    }


    //
    // Object-IF - Simulated Picker
    //
    private static List<N4UITestFormObject.N4TestObjectElement> m_objectPickerSearchItems;
    private static List<PlatformTemplateValue> m_pickerRelevantItems;
    static {
        m_objectPickerSearchItems = new ArrayList<>();
        // The capacity of 20 only pre-sizes the list; 13 items are added below.
        m_pickerRelevantItems = new ArrayList<>(20);
        for(int i = 0; i < 100; ++i) {
            // (int)(Math.random() * 26) is 0..25, so adding 'a' yields 'a'..'z', giving titles
            // like "qxb item". Titles are not seeded and can repeat, and the list differs on every
            // launch.
            m_objectPickerSearchItems.add(getTestObjectElement(String.format("%c%c%c item",
                  (int)(Math.random() * 26) + 'a',  (int)(Math.random() * 26) + 'a',  (int)(Math.random() * 26) + 'a'),
                  String.format("SearchItem %03d", i), String.format("%d.%d", (int)(Math.random() * 1000), (int)(Math.random() * 100)), null));
        }

        // Thirteen fixed items in insertion order; several share the same value, so value alone
        // does not identify an item.
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 1",  "Relevant 1",  "12.34"));
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 2",  "Relevant 2",  "123.4"));
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 3",  "Relevant 3",  "21.34"));
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 4",  "Relevant 4",  "21.45"));
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 5",  "Relevant 5",  "45.12"));
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 6",  "Relevant 6",  "21.34"));
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 7",  "Relevant 7",  "21.45"));
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 8",  "Relevant 8",  "45.12"));
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 9",  "Relevant 9",  "45.12"));
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 10", "Relevant 10", "45.12"));
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 11", "Relevant 11", "45.12"));
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 12", "Relevant 12", "45.12"));
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 13", "Relevant 13", "45.12"));
    }





    //
    // Methods
    //
    public final void generateTestScreen(N4ScreenView screenView, N4DesktopView desktopView, N4RootConfig rootConfig) {
        // Only this overload resets the counter; calling the four-argument overload directly keeps
        // the count from the previous screen.
        m_textInputFieldsCount = 1;

        // Orientation 2 (landscape) shows the details screen, anything else the form screen
        if(2 == rootConfig.get_DeviceContext().get_screenOrientation()) {
            generateTestScreen(screenView, desktopView, rootConfig, TEST_SCREEN_DETAILS);
        } else {
            generateTestScreen(screenView, desktopView, rootConfig, TEST_SCREEN_FORM);
        }
    }

    public final void generateTestScreen(N4ScreenView screenView, N4DesktopView desktopView, N4RootConfig rootConfig, int screenType) {
        // Unknown screen types match no case and leave the desktop untouched.
        switch(screenType) {
            case TEST_SCREEN_FORM:
                generateFormTestScreen(desktopView, rootConfig);
                break;

            case TEST_SCREEN_DETAILS:
                generateDetailsTestScreen(desktopView, rootConfig);
                break;

            case TEST_SCREEN_TOOLBAR_1:
                generateToolbarTestScreen(desktopView, rootConfig, 1);
                break;

            case TEST_SCREEN_TOOLBAR_2:
                generateToolbarTestScreen(desktopView, rootConfig, 2);
                break;

            case TEST_SCREEN_COLLECTION_LIST:
            case TEST_SCREEN_COLLECTION_DATASET:
            case TEST_SCREEN_COLLECTION_GROUP:
            case TEST_SCREEN_COLLECTION_GROUPICON:
            case TEST_SCREEN_COLLECTION_EMPTYGROUP:
            case TEST_SCREEN_COLLECTION_CLUSTERING:
                generateCollectionTestScreen(desktopView, rootConfig, screenType);
                break;

            case TEST_SCREEN_TEST_APP:
                setupApplication(screenView, desktopView, rootConfig, new N4TestApplication(), false);
                break;

            case TEST_SCREEN_REGISTER_DASHER:
            case TEST_SCREEN_REGISTER_DASHER_NATIVE:
                // This process-wide flag is true only for the native variant and is not reset when
                // another screen type is generated afterwards.
                N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE = TEST_SCREEN_REGISTER_DASHER_NATIVE == screenType;
                N4ApplicationTask.setupAndStartApplication(N4Factory.getInstance().getRuntimeConfig().getUIEnvironment().getPrimaryScreen(), new N4EnforePOSApplication(), screenView, desktopView, rootConfig, true);
                break;

            case TEST_SCREEN_CUWO:
                setupApplication(screenView, desktopView, rootConfig, new N4TestCUWOApplication(), false);
                break;
        }
    }


    public final void generateFormTestScreen(N4DesktopView desktopView, N4RootConfig rootConfig) {
        Context context = desktopView.getContext();

        // Root view type 3 is RootEdit
        if(!rootConfig.get_RootViews().has(3)) {
            // Returns before m_testFormObject is replaced, so the previous form object and the
            // desktop stay as they were.
            System.err.println("Not supported root view: RootEdit required");
            return;
        }

        m_testFormObject = new N4UITestFormObject();

        N4DesktopWindowPageView pageView = new N4DesktopWindowPageView(context);

        // RootEdit
        N4RootEditView rootEditView = new N4RootEditView(context);
        N4ContentView contentView = rootEditView.getContentContainerView().getContentView();

        // Header
        {
            HeaderArea headerArea = new HeaderArea();
            setupHeaderArea(headerArea, context);

            // Setup a simulated QuickAdd and add it to the header
            {
                QuickAdd quickAdd = new QuickAdd();
                // Identifiers run from "1" to "15"; only 1 to 4 get an extra footer, identity
                // section, settings bar or text block in the switch below.
                quickAdd.options = new QuickAddOption[15];
                for (int i = 0, iEnd = quickAdd.options.length; i < iEnd; ++i) {
                    QuickAddOption option = new QuickAddOption();
                    option.label = "Option " + (i + 1);
                    // The icon index follows the option index, so the option count must stay at or
                    // below the 33 icon names or this throws ArrayIndexOutOfBoundsException.
                    option.icon = s_predefinedIcons[i];
                    option.identifier = Integer.toString(i + 1);
                    quickAdd.options[i] = option;
                }

                quickAdd.delegate = new QuickAddDelegate() {
                    @Override
                    public ComplexValueEditor<?, ?> getEditorForOption(QuickAdd quickAdd, QuickAddOption option) {
                        // Parsing always succeeds for options built above, since identifiers come
                        // from Integer.toString(i + 1).
                        int identifier = Integer.valueOf(option.identifier);

                        ComplexValueEditor<String, String> editor = new ComplexValueEditor<>();
                        editor.delegate = new EditorDelegate<ComplexValueEditor<String, String>, String>() {
                            @Override
                            public boolean canConfirm(ComplexValueEditor<String, String> ofO) {
                                // Confirmation is never blocked by field content.
                                return true;
                            }

                            @Override
                            public Promise<Void, ?> cancel(ComplexValueEditor<String, String> ofO) {
                            return Promise.when(null);
                        }

                            @Override
                            public Promise<String, ?> confirm(ComplexValueEditor<String, String> ofO) {
                            return Promise.when(null);
                        }
                        };
                        editor.fields = new InputField[3];
                        // m_testFormObject is read when an option is opened, not when the QuickAdd
                        // is built, so after another screen is generated these fields bind to the
                        // newer object. Property names are plain strings, so a rename in
                        // N4UITestFormObject is not caught at compile time.
                        editor.fields[0] = generateDateInputField("Date", "Enter date", "Add Date", Bindings.bidiBind(m_testFormObject, "date"), null);
                        editor.fields[1] = generateDateTimeInputField("DateTime", "Enter Date & Time", "Add Date & Time", Bindings.bidiBind(m_testFormObject, "dateTime"), null);
                        editor.fields[2] = generateTimeSpanStartEndInputField("TimeSpan", "Enter TimeSpan", Bindings.bidiBind(m_testFormObject, "timeSpan"), null);

                        // Identifiers 5 to 15 match no case and get only the three date and time
                        // fields.
                        switch (identifier) {
                            case 1: {
                                TextInlineFooter inlineFooter = new TextInlineFooter(Bindings.bindConstant(new StructuredText("QuickAdd text Footer")));
                                editor.footer = inlineFooter;
                                break;
                            }
                            case 2: {
                                SimpleIdentitySection identitySection = new SimpleIdentitySection();
                                identitySection.field = generateObjectInputField("Object", "Enter Object", "Add Object", Bindings.<N4UITestFormObject, N4UITestFormObject.N4TestObjectElement>bidiBind(m_testFormObject, "objectValue"), null);
                                editor.identitySection = identitySection;
                                break;
                            }

                            case 3: {
                                SettingsBar settingsBar = new SettingsBar();
                                editor.setSettingsBar(settingsBar);

                                settingsBar.fields = new InputField[2];
                                settingsBar.fields[0] = generateTimeInputField("Time", "Enter time", "Add Time", Bindings.bidiBind(m_testFormObject, "time"), null);
                                settingsBar.fields[1] = generateAmountInputField("Amount", "Enter amount", "Add Amount", Bindings.bidiBind(m_testFormObject, "money1"), null);
                                break;
                            }

                            case 4: {
                                PlainTextEditBlock textEditBlock = new PlainTextEditBlock();
                                textEditBlock.binding = Bindings.<N4UITestFormObject, String>bidiBind(m_testFormObject, "text");
                                textEditBlock.prompt = "<Enter Text>";

                                editor.textEditBlock = textEditBlock;
                                break;
                            }
                        }

                        return editor;
                    }
                };

                headerArea.setQuickAdd(quickAdd);
            }

            N4HeaderContainerView headerContainerView = new N4HeaderContainerView(context);
            contentView.setHeaderContainerView(headerContainerView);
            headerContainerView.setAPI(headerArea);
        }

        // Footer
        {
            FooterArea footerArea = new FooterArea();
            setupFooterArea(footerArea, context);

            N4FooterContainerView footerContainerView = new N4FooterContainerView(context);
            contentView.setFooterContainerView(footerContainerView);
            footerContainerView.setAPI(footerArea);
        }


        //
        // Setup content
        //
        contentView.setFormContainerView();

        N4FormContentView formContentView = contentView.getFormContentView();

        formContentView.addItem(generateActionSection(context, formContentView, null, null));
        formContentView.addItem(generateCollectionSection().createView(context));

        formContentView.addItem(generateInputSection(context));
        formContentView.addItem(generateTextSection(context, AccessLimitation.NO));
        formContentView.addItem(generateTextSection(context, AccessLimitation.LOCKED));

        formContentView.addItem(generateSimpleIdentitySection(context, m_testFormObject));
        formContentView.addItem(generateInputSectionWithAnchoredFieldSet(context, m_testFormObject));

        //
        // Setup window
        //
        N4WindowView windowView = new N4WindowView(context);
        windowView.setStateSize(N4WindowView.StateSize.FULLSCREEN);
        windowView.setRootViewsBaseView(rootEditView);

        pageView.addItem(windowView);

        desktopView.getPageContainerView().addItem(pageView);

        // Update desktop
        desktopView.updateConfig(rootConfig.get_Desktop());
    }

    public final void generateDetailsTestScreen(N4DesktopView desktopView, N4RootConfig rootConfig) {
        Context context = desktopView.getContext();

        N4RootViewsConfig rootViewsConfig = rootConfig.get_RootViews();
        N4RootViewInWindowView rootViewInWindow;

        // Replaced before the root view check below, so even an unsupported configuration discards
        // the previous form object.
        m_testFormObject = new N4UITestFormObject();

        N4DetailContentView contentView = new N4DetailContentView(context);
        // Root view type 0 is Root, type 1 is RootWithAppling
        if(rootViewsConfig.has(0)) {
            // When both root view types are present, the plain Root view takes precedence over
            // RootWithAppling.
            N4RootView rootView = new N4RootView(context);
            rootView.getContentContainerView().showContentView().setContentView(contentView);

            rootViewInWindow = rootView;

        } else if(rootViewsConfig.has(1)) {
            N4RootWithApplingView rootView = new N4RootWithApplingView(context);
            rootView.getContentContainerView().showContentView().setContentView(contentView);

            rootViewInWindow = rootView;

        } else {
            System.err.println("Not supported root view: Root or RootWithAppling required");
            return;
        }


        //
        // Setup content
        //
        contentView.addItem(generateActionSection(context, null, null, null));
        contentView.addItem(generateCollectionSection().createView(context));

        contentView.addItem(generateInputSection(context));
        contentView.addItem(generateOutputSection(context));

        contentView.addItem(generateTextSection(context, AccessLimitation.NO));
        contentView.addItem(generateTextSection(context, AccessLimitation.LOCKED));

        contentView.addItem(generateMultiIdentitySection(context, m_testFormObject));
        contentView.addItem(generateInputSectionWithAnchoredFieldSet(context, m_testFormObject));

        //
        // Setup window
        //
        {
            N4DesktopWindowPageView pageView = new N4DesktopWindowPageView(context);
            N4WindowView windowView = new N4WindowView(context);
            windowView.setStateSize(N4WindowView.StateSize.MAXIMIZED);
            windowView.setRootViewsBaseView(rootViewInWindow);

            pageView.addItem(windowView);

            desktopView.getPageContainerView().addItem(pageView);
        }

        // Update desktop
        desktopView.updateConfig(rootConfig.get_Desktop());
    }

    private static void setupHeaderArea(HeaderArea area, @Deprecated Context context) {

        // register header template
        {
            // Runs on every call, so the same ID is registered again each time a form screen is
            // built.
            N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider("TestUI_TemplateHeader_template", new N4TemplateProvider.TemplateID2ViewProvider() {
                @Override
                public void fillTemplateView(N4TemplateRowAPI templateRowAPI, Object value, Object valueData, String templateID, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
                {
                    N4UITestScreenGenerator.objectIFFillTemplateView(templateRowAPI, value, ObjectIFPickerTemplateType.VALUE);
                }
            });
        }

        // setup header model
        {
            final Header<N4UITestFormObject.N4TestObjectElement> header = new Header<>();

            header.value = Bindings.bindConstant(new N4UITestFormObject.N4TestObjectElement("header title", "header sub title"));

            header.delegate = new HeaderDelegate<Header<N4UITestFormObject.N4TestObjectElement>, N4UITestFormObject.N4TestObjectElement>() {
                @Override
                public TemplateConfig<N4UITestFormObject.N4TestObjectElement> getTemplateConfigForValue(Header<N4UITestFormObject.N4TestObjectElement> header,
                                                                                                        N4UITestFormObject.N4TestObjectElement value)
                {
                    // This ID must equal the one registered at the top of this method, or the
                    // header has no view provider for its value.
                    return new TemplateConfig<>("TestUI_TemplateHeader_template");
                }

                @Override
                public ActionItem[] getContextMenuForValue(Header<N4UITestFormObject.N4TestObjectElement> header, N4UITestFormObject.N4TestObjectElement value)
                {
                    return null;
                }
            };
        }
    }




    private static N4UITestFormObject.N4TestObjectElement s_noneOptionValue;

	// 
	// build a test screen showing toolbar components, selected by choice
	// 
	public final void generateToolbarTestScreen(N4DesktopView desktopView, N4RootConfig cfg, int choice) {
		Context context = desktopView.getContext();

		N4RootViewsConfig rootViewCfg = cfg.get_RootViews();
		
        m_testFormObject = new N4UITestFormObject();

		// header and footer areas receiving the toolbars
		HeaderArea header = new HeaderArea();
		FooterArea footer = new FooterArea();

		// The choice blocks are independent ifs. Only 1, 2, 3, 10 and 11 add toolbars, and choice
		// 2 runs three blocks: header selection, input toolbars, and footer selection. Any other
		// value leaves header and footer empty but still builds the content area and window.
		if (choice == 11) { 
			TextButtonActionComponent component = new TextButtonActionComponent();

			component.label = "TextButtonAction";
			component.icon = "world";
			component.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
			component.actionSize = ItemSize3.S;

			component.actions = new TextButtonAction[20];
			// Twenty actions with labels "Btn 1" to "Btn 20". Icons repeat via the modulo, so idx
			// 19 uses s_predefinedIcons[19 % length].
			for (int idx = 0, cnt = component.actions.length; idx < cnt; idx++) { 
				TextButtonAction action = new TextButtonAction();
				component.actions[idx] = action;
				action.icon = s_predefinedIcons[idx % s_predefinedIcons.length];
				action.label = "Btn " + (idx+1);
				// The anonymous handler's parameter shadows the loop variable, so the label
				// printed is taken from the event argument, not the captured action.
				action.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
					public void onEvent(GenericActionBase action) {
						// The cast assumes the triggered object is a TextButtonAction.
						System.out.println("Toolbar TextButton Handler called for " + ((TextButtonAction)action).label);
					}});
			}

			component.size = ComponentSize.FILL;
			
			header.addToolbar(new Toolbar(
					new ToolbarComponentGroup(component)
					));
		}
		
		if (choice == 10) { 
			TextButtonActionComponent component = new TextButtonActionComponent();

			component.label = "TextButtonAction";
			component.icon = "world";
			component.actionDisplayMode = TextButtonActionDisplayMode.ICON_AND_TEXT;

			component.actions = new TextButtonAction[] { 
				new TextButtonAction(), new TextButtonAction(), new TextButtonAction(), new TextButtonAction() };
			for (int idx = 0, cnt = component.actions.length; idx < cnt; idx++) { 
				TextButtonAction action = component.actions[idx];
				// Indexes icons directly, without modulo, so s_predefinedIcons needs at least four
				// entries here.
				action.icon = s_predefinedIcons[idx];
				action.label = "Btn " + (idx+1);
				action.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
					public void onEvent(GenericActionBase action) {
						System.out.println("Toolbar TextButton Handler called for " + ((TextButtonAction)action).label);
					}});
			}

			IconActionComponent component1 = new IconActionComponent();

			component1.label = "IconAction";
			component1.icon = "world";
			component1.collapsed = true;
			
			// These assignments overwrite label and icon set above, so "Icons" is the label used.
			component1.label = "Icons";
			component1.icon = "world";

			component1.actions = new IconAction[] { 
				new IconAction(), new IconAction(), new IconAction(), new IconAction() };
			for (int idx = 0, cnt = component1.actions.length; idx < cnt; idx++) { 
				IconAction action = component1.actions[idx];
				action.icon = s_predefinedIcons[idx];
				action.label = "Btn " + (idx+1);
				// Only the third icon action is marked primary.
				if (2 == idx) {
					action.type = ActionType.PRIMARY;
				}
				action.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
					public void onEvent(GenericActionBase action) {
						System.out.println("Toolbar IconButton Handler called for " + ((IconAction)action).label);
					}});
			}

			TemplateButtonActionComponent component2 = new TemplateButtonActionComponent();

			component2.label = "TemplateButtonAction";
			component2.icon = "world";
			component2.actionSize = ItemSize3.S;

			component2.actions = new TemplateButtonAction[] { 
				new TemplateButtonAction(), new TemplateButtonAction(), new TemplateButtonAction(), new TemplateButtonAction() };
			for (int idx = 0, cnt = component2.actions.length; idx < cnt; idx++) { 
				TemplateButtonAction action = component2.actions[idx];

				String title = "Collection " + (idx+1);
				// For idx % 7 == 0 the icon argument is null. With four actions only idx 0 gets
				// null, and idx 1 gives "SubTitle2". The subtitle for idx 3 is "1" + 3 + ".32" =
				// "13.32".
				String icon = 0 == idx%7 ? null : ("SubTitle" + (idx+1));
				String subTitle = "1" + idx + ".32";
				String media = null;
				// Only idx % 10 of 2 or 6 gets a picture, so with four actions only idx 2 shows
				// "test/tile-pic1.png". The others pass null.
				switch ( idx % 10 ) { 
				case 2: media = "test/tile-pic1.png";
					break;
				case 6: media = "test/tile-pic2.png";
					break;
				}

				action.object = getTestObjectElement(title, icon, subTitle, media);

                action.templateConfigProvider = ((Function<N4UITestFormObject.N4TestObjectElement, TemplateConfig>) 
                	(subject) -> { 
                		// Every action gets the same template, whatever the subject.
                		return new TemplateConfig("TestUI_TemplateButton_Template");
                });
				action.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
					public void onEvent(GenericActionBase action) {
						// The object was set by getTestObjectElement above, which is why this cast
						// to N4TestObjectElement holds.
						System.out.println("Toolbar TemplateButton Handler called for " + ((N4UITestFormObject.N4TestObjectElement)((TemplateButtonAction)action).object).getTitle());
					}});
			}

            // The registered id must match the string returned by templateConfigProvider above. It
            // is registered before the header view is created and given its API below.
            N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider("TestUI_TemplateButton_Template", new N4TemplateProvider.TemplateID2ViewProvider() {
                @Override
                public void fillTemplateView(N4TemplateRowAPI object, Object actionObject, Object dataObject, String templateId, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                	// Only actionObject is passed on. dataObject, templateId and the style
                	// arguments are ignored.
                	N4UITestScreenGenerator.objectIFFillTemplateView(object, actionObject, ObjectIFPickerTemplateType.TEMPLATE_ACTION_BUTTON);
                }
            });
			// The chained assignment gives all three components the FILL size.
			component.size = component1.size = component2.size = ComponentSize.FILL;

			Toolbar toolbar = new Toolbar( 
					new ToolbarComponentGroup(component), 
					new ToolbarSpacer(), 
					new ToolbarComponentGroup(component1), 
					new ToolbarComponentGroup(component2));
			
			// The spacer sits between the text button group and the other two groups.
			toolbar.elementAlignment = LeftRightAlignment.RIGHT;
	        
			header.addToolbar(toolbar);
		}
		
		if (choice == 3) { 
			TextButtonActionComponent component = new TextButtonActionComponent();

			component.label = "TextButtonAction";
			component.icon = "world";
			component.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
			component.actionSize = ItemSize3.S;

			component.actions = new TextButtonAction[] { 
				new TextButtonAction(), new TextButtonAction() };
			for (int idx = 0, cnt = component.actions.length; idx < cnt; idx++) { 
				TextButtonAction action = component.actions[idx];
				action.icon = s_predefinedIcons[idx];
				action.label = "Btn " + (idx+1);
				action.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
					public void onEvent(GenericActionBase action) {
						System.out.println("Toolbar TextButton Handler called for " + ((TextButtonAction)action).label);
					}});
			}

			TextButtonActionComponent component1 = new TextButtonActionComponent();

			component1.label = "TextButtonAction";
			component1.icon = "world";
			component1.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
			component1.actionSize = ItemSize3.S;

			component1.actions = new TextButtonAction[] { 
				new TextButtonAction(), new TextButtonAction() };
			for (int idx = 0, cnt = component1.actions.length; idx < cnt; idx++) { 
				TextButtonAction action = component1.actions[idx];
				action.icon = s_predefinedIcons[idx];
				action.label = "Btn " + (idx+1);
				action.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
					public void onEvent(GenericActionBase action) {
						System.out.println("Toolbar TextButton Handler called for " + ((TextButtonAction)action).label);
					}});
			}

			// Both groups get FILL size.
			component.size = component1.size = ComponentSize.FILL;

			Toolbar toolbar = new Toolbar( 
					new ToolbarComponentGroup(component), 
					new ToolbarComponentGroup(component1));
			header.addToolbar(toolbar);
		}
		
		if (choice == 1) { 
			SearchComponent component = new SearchComponent();

			component.label = "Search Component";
			component.prompt = "Enter Search Term";
			component.callToAction = "Click to start Search";

			component.suggestionProvider = search -> { 
				// Suggestions start only from three characters. For "abc" this yields "abc
				// suggestion 1" to "abc suggestion 10". Shorter input returns null, not an empty
				// list.
				if (2 < search.length()) { 
					List<String> suggestions = new ArrayList();
					for (int i=1; i <= 10; i++) { 
						suggestions.add(search + " suggestion " + i);
					}
					return suggestions;
				}
				return null;};

			Toolbar toolbar = new Toolbar( 
					new ToolbarComponentGroup(component));
			header.addToolbar(toolbar);
		}
		
		if (choice == 2) { 
			SingleSelectionComponent component = new SingleSelectionComponent();

			component.label = "Single Selection";
			component.displayMode = SelectionComponentDisplayMode.TEXT_WITH_ICON;
			component.deselectionEnabled = true;

			component.options = new SelectionOption[20];
			for (int idx = 0, cnt = component.options.length; idx < cnt; idx++) { 
				SelectionOption option = new SelectionOption();
				option.icon = s_predefinedIcons[idx % s_predefinedIcons.length];
				option.label = "Option " + (idx+1);
				option.value = Integer.toString(idx);
				component.options[idx] = option;
			}
			// The handler prints its second argument, whatever value the component passes there.
			component.onSelectionChanged.add(((EventDelegateHandler2<SingleSelectionComponent, String, UIEventCause>) ( (component1, old, cause) -> {
				System.out.println("Toolbar SelectionButton Handler called for " + old);
			})));

			Toolbar toolbar = new Toolbar( 
					new ToolbarComponentGroup(component));
			header.addToolbar(toolbar);
		}
		
		// This stays null unless choice is 2, and then no top bar toolbar is shown.
		Toolbar inputToolbar = null;
		if (choice == 2) { 
	        // m_testFormObject is always non-null here because the method assigns it at the start,
	        // so this always replaces it with a fresh instance. The input bindings below and the
	        // text1 binding in the content area all refer to this replacement.
	        if (null != m_testFormObject) {
    			m_testFormObject = new N4UITestFormObject();
	        }
	        
			// input toolbars for footer and header
			List<AbstractToolbarElement> tbElements = new ArrayList();
			
			InputComponent component;

			component = new InputComponent();

			component.label = "Object Input";
			component.icon = "inlinebrowse";
			component.inputSize = ItemSize5.M;
            // The property names must exist on N4UITestFormObject for these bindings to resolve.
            component.inputComponent = generateObjectInputComponent("Object", null, "Add Entry", Bindings.bidiBind(m_testFormObject, "objectValue"), null);
			tbElements.add(new ToolbarComponentGroup(component));

			component = new InputComponent();

			component.label = "DataList Input";
			component.icon = "inlinebrowse";
			component.inputSize = ItemSize5.L;
            component.inputComponent = generateDataListInputComponentWithRelevantItems("List", null, "Add Entry", Bindings.bindDataList(m_testFormObject, "list"));
			tbElements.add(new ToolbarComponentGroup(component));

			component = new InputComponent();

			component.label = "DataSet Input";
			component.icon = "inlinebrowse";
			component.inputSize = ItemSize5.L;
            component.inputComponent = generateDataSetInputComponentWithRelevantItems("Set", null, "Add Entry", Bindings.bindDataSet(m_testFormObject, "dataSet"));
			tbElements.add(new ToolbarComponentGroup(component));

			// Sized array, so toArray fills it in place and the toolbar receives a snapshot of the
			// list.
			footer.addToolbar(new Toolbar(tbElements.toArray(new AbstractToolbarElement[tbElements.size()])));

			component = new InputComponent();

			component.label = "Date Input";
			component.icon = "inlinebrowse";
			component.inputSize = ItemSize5.S;
            component.inputComponent = generateDateInputComponent("Date", "Enter date", "Add Date", Bindings.bidiBind(m_testFormObject, "date"), null);
			// The footer toolbar above was built from a copy of the list, so it keeps only the
			// three earlier groups. The header toolbar built next gets all four groups.
			tbElements.add(new ToolbarComponentGroup(component));

			// The same date InputComponent instance also goes into the header toolbar. This
			// toolbar is placed in the top bar, and only when the root view is set up below.
			inputToolbar = new Toolbar(new ToolbarComponentGroup(component));

			header.addToolbar(new Toolbar(tbElements.toArray(new AbstractToolbarElement[tbElements.size()])));
		}

		if (choice == 2) { 
			SingleSelectionComponent component = new SingleSelectionComponent();
			MultiSelectionComponent component1 = new MultiSelectionComponent();

			component.displayMode = SelectionComponentDisplayMode.ICON;
			component.deselectionEnabled = true;

			component.label = "Single Selection";
			component.options = new SelectionOption[4];
			for (int idx = 0, cnt = component.options.length; idx < cnt; idx++) { 
				SelectionOption option = new SelectionOption();
				option.icon = s_predefinedIcons[idx];
				option.label = "Single " + (idx+1);
				option.value = Integer.toString(idx);
				component.options[idx] = option;
			}
			component.onSelectionChanged.add((EventDelegateHandler2<SingleSelectionComponent, String, UIEventCause>) 
				(component4, old, cause) -> {
					System.out.println("Toolbar SingleSelectionButton Handler called for " + old);
					// Selecting "0" sets the multi selection to "0" and "3", and "2" sets it to
					// four values. Any other value leaves it unchanged.
					if ("0".equals(old)) { 
						component1.setSelectedValues(Arrays.asList(new String[] { "0", "3" }));
					} else if ("2".equals(old)) { 
						component1.setSelectedValues(Arrays.asList(new String[] { "2", "1", "3", "0" }));
					}
				});

			component1.itemSize = ItemSize3.S;
			
			component1.label = "Multi Selection";
			component1.options = new SelectionOption[20];
			for (int idx = 0, cnt = component1.options.length; idx < cnt; idx++) { 
				SelectionOption option = new SelectionOption();
				option.icon = s_predefinedIcons[idx];
				option.label = "Multi " + (idx+1);
				option.value = Integer.toString(idx);
				component1.options[idx] = option;
			}
			component1.onSelectionChanged.add((EventDelegateHandler2<MultiSelectionComponent, Iterable, UIEventCause>) (component4, old, cause) -> {
				StringBuilder sb = new StringBuilder();
				// The raw Iterable is cast to strings, so a non-String element would throw
				// ClassCastException inside this loop.
				for (String v : (Iterable<String>) old) {
					sb.append(v);
					sb.append(", ");
				}
				System.out.println("Toolbar MultiSelectionButton Handler called for " + sb.toString());
			});

			Toolbar toolbar = new Toolbar(
					new ToolbarComponentGroup(component), 
					new ToolbarComponentGroup(component1));
			
			toolbar.elementAlignment = LeftRightAlignment.LEFT;
	        
			footer.addToolbar(toolbar);
		}

		N4DetailContentView n4Context = new N4DetailContentView(context);

		// --------------------------------------------------
		// prepare the ContentArea (display a field-set with its fields in one column)
		// --------------------------------------------------
		OutputSection outputSection = new OutputSection();

		outputSection.title = "Test InputComponents";


		// Get the fieldset
		OutputFieldSet fieldSet;
		fieldSet = new OutputFieldSet();
		fieldSet.numberOfColumns = 1;
		outputSection.addFieldSet(fieldSet);

		// Get TextOutputField
        TextOutputField textOutputField = new TextOutputField();
        textOutputField.label = ".text1";
		textOutputField.clearText = "no string value provided";
        // Binds to the form object current at this point. With choice 2, that is the replacement
        // made in the input block.
        textOutputField.binding = Bindings.bind(m_testFormObject, "text1");

    	fieldSet.addField(textOutputField);

	    n4Context.addItem(outputSection.impl_createView(context));	// content area

		// header and footer containers
		N4HeaderContainerView headerView = new N4HeaderContainerView(context);
		headerView.setAPI(header);
		N4FooterContainerView footerView = new N4FooterContainerView(context);
		footerView.setAPI(footer);
		
		N4RootViewInWindowView rootView;
		// The first matching check wins if both are configured.
		if (rootViewCfg.has(0)) {
			rootView = new N4RootView(context);
			// Fully qualified because the rootwithappling package has a class with the same simple
			// name, used below.
			com.n4.framework.view.root.root.N4ContentView contentWithHeaderAndFooter = ((N4RootView)rootView).getContentContainerView().showContentView();
			contentWithHeaderAndFooter.setContentView(n4Context);
			contentWithHeaderAndFooter.setHeaderContainerView(headerView);
			contentWithHeaderAndFooter.setFooterContainerView(footerView);
			// show the input toolbar in the top bar
			if (null != inputToolbar) { 
				((N4RootView)rootView).showTopBarView(true).getNavBarView().showLeftToolbarView(true).setAPI(inputToolbar);
			}
		} else if (rootViewCfg.has(1)) {
			rootView = new N4RootWithApplingView(context);
			com.n4.framework.view.root.rootwithappling.N4ContentView contentWithHeaderAndFooter = ((N4RootWithApplingView)rootView).getContentContainerView().showContentView();
			contentWithHeaderAndFooter.setContentView(n4Context);
			contentWithHeaderAndFooter.setHeaderContainerView(headerView);
			contentWithHeaderAndFooter.setFooterContainerView(footerView);
			// show the input toolbar in the top bar
			if (null != inputToolbar) { 
				((N4RootWithApplingView)rootView).showTopBarView(true).getNavBarView().showLeftToolbarView(true).setAPI(inputToolbar);
			}
		} else {
			// Nothing has been added to desktopView at this point, so the built header, footer and
			// content are dropped. m_testFormObject has already been replaced, though.
			System.err.println("Not supported root view: Root or RootWithAppling required");
			return;
		}
		
		N4DesktopWindowPageView desktopWindowPageView = new N4DesktopWindowPageView(context);

		N4WindowView windowView = new N4WindowView(context);
		// The window is shown maximized.
		windowView.setStateSize(N4WindowView.StateSize.MAXIMIZED);

		windowView.setRootViewsBaseView(rootView);

		desktopWindowPageView.addItem(windowView);

		desktopView.getPageContainerView().addItem(desktopWindowPageView);

		// The desktop config is applied only after the page with its window has been added.
		desktopView.updateConfig(cfg.get_Desktop());
	}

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
                        for (GroupInfo grpInfo : groupedData.getGroups()) {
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

    /**
     * Single-field inline editor. Each call returns a new editor holding a new, empty element.
     */
    private static final ValueEditor<N4TestObjectElement,N4TestObjectElement> getInlineFieldEditor() {
        InlineFieldEditor<N4TestObjectElement,N4TestObjectElement> editor  = new InlineFieldEditor<>();
        editor.setValue(new N4TestObjectElement());
        // The binding goes through the editor's value path, so typed text lands in the title of
        // the element set just above.
        editor.field = generateTextInputField("String","Enter text","Add Entry", Bindings.bidiBind(editor, "value.title"),null);
        editor.delegate = new EditorDelegate<InlineFieldEditor<N4TestObjectElement,N4TestObjectElement>,N4TestObjectElement>() {
            @Override
            public boolean canConfirm(InlineFieldEditor<N4TestObjectElement,N4TestObjectElement> editor) {
                InputField field = editor.getCurrentField();
                N4TestObjectElement el= editor.getValue();
                if(field instanceof TextInputField) {
                    // A text field needs a non-empty title. Any other field type needs title,
                    // subtitle and amount all non-null.
                    if(el.getTitle()==null || el.getTitle().length()<=0)
                        return false;
                } else {
                    if(el==null || el.getTitle()==null || el.getSubTitle()==null || el.getAmount()==null)
                        return false;

                }
                return true;
            }

            @Override
            public Promise<N4TestObjectElement, ?> confirm(InlineFieldEditor<N4TestObjectElement,N4TestObjectElement> editor){
                InputField field = editor.getCurrentField();
                N4TestObjectElement el = editor.getValue();
                if(field instanceof  TextInputField) {
                    // Only the title is typed in the text field, so the subtitle is filled by
                    // copying the title.
                    el.setSubTitle(el.getTitle());
                }

                return Promise.when(el);
            }


            @Override
            public Promise<Void, ?> cancel(InlineFieldEditor<N4TestObjectElement,N4TestObjectElement> editor) {
                return Promise.when(null);
            }
        };

        return editor;
    }

    /**
     * Three-field inline editor. Confirming needs title, subtitle and amount to be non-null; empty
     * strings still pass.
     */
    private static ValueEditor<N4TestObjectElement,N4TestObjectElement> getInlineValueEditor() {
        InlineValueEditor<N4TestObjectElement,N4TestObjectElement> editor  = new InlineValueEditor<>();
        editor.setValue(new N4TestObjectElement());
        editor.fields = new InputField[]{generateTextInputField("Title","Enter title","Add Title", Bindings.bidiBind(editor, "value.title"),null),
                generateTextInputField("SubTitle","Enter subTitle","Add SubTitle", Bindings.bidiBind(editor, "value.subTitle"),null),
                generateAmountInputField("Amount","Enter amount","Add Amount", Bindings.bidiBind(editor, "value.amount"),null)};
        editor.delegate = new EditorDelegate<InlineValueEditor<N4TestObjectElement,N4TestObjectElement>,N4TestObjectElement>() {
            @Override
            public boolean canConfirm(InlineValueEditor<N4TestObjectElement,N4TestObjectElement> editor) {
                N4TestObjectElement el= editor.getValue();
                if(el.getTitle()==null || el.getSubTitle()==null || el.getAmount()==null)
                    return false;

                return true;
            }

            @Override
            public Promise<N4TestObjectElement, ?> confirm(InlineValueEditor<N4TestObjectElement,N4TestObjectElement> editor) {
                return Promise.when(editor.getValue());
            }

            @Override
            public Promise<Void, ?> cancel(InlineValueEditor<N4TestObjectElement,N4TestObjectElement> editor) {
                return Promise.when(null);
            }
        };

        return editor;
    }

    public final CollectionSection<N4TestObjectElement> generateCollectionSection() {
        final DataList<N4TestObjectElement> collectionItems = new DataList<>();

        // Reset on every call, so a new section starts out not editing and with the first edit run
        // in single-selection mode.
        m_collectionDisplayModes = 1;
        m_collectionMulitSelecionMode = false;
        m_collectionInEditMode=false;

        for (int i = 0; i < 50; ++i) {
            // Titles are 1-based, running from "ListSection 1" to "ListSection 50".
            final int localIdx = i + 1;
            final String title = "ListSection "+ localIdx;
            final String subTitle = "SubTitle" + localIdx;
            // The amount uses the 0-based index: i=0 gives "10.32" and i=12 gives "112.32".
            final String amount = "1" + i + ".32";
            // i%10==2 (items 3, 13, 23...) uses pic1, i%10==6 (items 7, 17...) uses pic2, and
            // every other item has no image.
            final String img = 2 == (i % 10) ? "test/tile-pic1.png" : 6 == (i % 10) ? "test/tile-pic2.png" : null;

            collectionItems.push(getTestObjectElement(title,subTitle,amount, img));

        }

        final String templateID = "TestUI_ListSection_Template";
        // Registered under the same ID that getTemplateConfigForItem returns below; both must
        // change together.
        N4Factory.getInstance().
                getTemplateProvider().
                registerTemplateID2ViewProvider(templateID, new N4TemplateProvider.TemplateID2ViewProvider() {
                    @Override
                    public void fillTemplateView(N4TemplateRowAPI view, Object value, Object customData, String s, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
                        objectIFFillTemplateView(view,value,ObjectIFPickerTemplateType.VALUE);
                    }
                });

        final CollectionSection<N4TestObjectElement> collectionSection = new CollectionSection<>();
        collectionSection.title = "ListSection Title";
        collectionSection.description = new StructuredText("ListSection description");
        collectionSection.setCollection(collectionItems);

        final CollectionDisplayModeList<N4TestObjectElement> listMode = new CollectionDisplayModeList<>();
        listMode.itemSize = ItemSize3.S;
        listMode.addAnchorPosition = AddAnchorPosition.TOP;
        listMode.emptyCollectionText = "My empty DataList";
        // Of the seeded items, titles ending in "8" are highlighted: items 8, 18, 28, 38 and 48.
        listMode.highlightProvider = (t)->{
            if(t.getTitle().endsWith("8"))
                return HighlightColor.PURPLE;
            else
                return HighlightColor.NONE;
        };
        // Titles ending in "5" are green and titles ending in "1" are red (items 1, 11, 21, 31,
        // 41). The two suffixes never overlap.
        listMode.statusLevelProvider = (t)->{
            if(t.getTitle().endsWith("5"))
                return StatusLevel.GREEN;
            else if(t.getTitle().endsWith("1"))
                return StatusLevel.RED;
            else
                return StatusLevel.NONE;
        };

        final InlineAddItemAction<N4TestObjectElement> itemAction = new InlineAddItemAction<>();
        itemAction.label = "Add Item (inlineEditor)";
        // Each reopen asks the provider again and gets a fresh editor with an empty element, so
        // one entry never carries over into the next.
        itemAction.reopenEditorOnConfirm = true;
        itemAction.editorProvider = new InlineAddItemAction.EditorProvider<N4TestObjectElement>() {
            @Override
            public ValueEditor<N4TestObjectElement, N4TestObjectElement> getEditor() {
                return getInlineFieldEditor();
            }
        };
        listMode.inlineAddItemAction = itemAction;

        listMode.enabledAugmentationItems = new HashSet<>();
        listMode.enabledAugmentationItems.add(AugmentationItemType.TODOS);
        listMode.enabledAugmentationItems.add(AugmentationItemType.LIKE);
        listMode.enabledAugmentationItems.add(AugmentationItemType.STAR);
        listMode.enabledAugmentationItems.add(AugmentationItemType.ALERTS);
        listMode.enabledAugmentationItems.add(AugmentationItemType.ATTACHMENTS);
        listMode.footer = new TextInlineFooter(Bindings.bindConstant(new StructuredText("The footer text")));


        collectionSection.displayMode = listMode;

        collectionSection.checkmarkDelegate= new CollectionCheckmarkDelegate<CollectionSection<N4TestObjectElement>,N4TestObjectElement>() {
            @Override
            public Promise<Void, ?> setCheckmarkForItem(CollectionSection<N4TestObjectElement> section, boolean marked, N4TestObjectElement item) {
                // The new mark is not stored, so the marks shown always come from
                // getCheckmarkInfoForItem.
                return Promise.when(null);
            }

            @Override
            public CollectionCheckmarkInfo getCheckmarkInfoForItem(CollectionSection<N4TestObjectElement> section, N4TestObjectElement item) {
                CollectionCheckmarkInfo info = new CollectionCheckmarkInfo();
                // Of the seeded titles, only "ListSection 11" and "ListSection 22" are marked.
                // Added items whose titles end the same way are marked as well.
                info.marked =( item.getTitle().endsWith("11") || item.getTitle().endsWith("22")) ? true : false;
                return info;
            }
        };

        collectionSection.delegate = new CollectionSectionDelegate<N4TestObjectElement>() {

            @Override
            public Object getImagesForCompoundItem(CollectionSection<N4TestObjectElement> section, N4TestObjectElement item) {
                return null;
            }

            @Override
            public Object getImageForItem(CollectionSection<N4TestObjectElement> section, N4TestObjectElement item) {
                return null;
            }

            @Override
            public ComplexLabel getLabelForItem(CollectionSection<N4TestObjectElement> section, N4TestObjectElement item) {
                return null;
            }

            @Override
            public void handleItemActivation(CollectionSection<N4TestObjectElement> activeSection, N4TestObjectElement item) {
                // Each activation builds a new editor, so no state is left over from an earlier
                // edit.
                final ValueEditor<N4TestObjectElement,N4TestObjectElement> editor = getInlineValueEditor();
                // The snapshot is taken before the editor is shown, so a cancel can put back the
                // item's state from before editing. A null item gives a null snapshot.
                final N4TestObjectElement oldItem = null!=item ? new N4TestObjectElement(item) : null;
                Promise<ValueEditorResult<N4TestObjectElement>, ?> presentEditor = activeSection.presentEditorForItem(editor,item);
                presentEditor.then(new Promise.SuccessHandler<ValueEditorResult<N4TestObjectElement>>(){
                    @Override
                    public Object success(ValueEditorResult<N4TestObjectElement> value) {
                        // a canceled edit restores the item as it was before editing
                        if(value.wasCanceled) {
                            // The item is looked up again at cancel time. If it has been removed
                            // in the meantime (-1), nothing is restored.
                            int idx = collectionItems.indexOf(item);
                            if(-1!=idx) {
                                // Deleting and inserting at the same index keeps the restored item
                                // in its original list position.
                                collectionItems.delete(idx);
                                collectionItems.insertAt(idx,oldItem);
                            }
                        }
                        return null;
                    }
                },Promise.emptyFailureHandler());
            }

            @Override
            public void handleCustomMoreItemsAction(CollectionSection<N4TestObjectElement> section, Object userValue) {

            }

            @Override
            public Promise<Void, ?> handleAddItem(CollectionSection<N4TestObjectElement> activeSection, N4TestObjectElement item) {
                // New items go to the front of the list, which matches the TOP add anchor set on
                // the list mode.
                collectionItems.insertAt(0,item);
                return Promise.when(null);
            }

            @Override
            public ObjectPicker<N4TestObjectElement,?> getPickerForAddItem(CollectionSection<N4TestObjectElement> section, AddItemOption addItemOption) {
                return getPicker();
            }

            @Override
            public ValueEditor<N4TestObjectElement,N4TestObjectElement> getEditorForAddItem(CollectionSection<N4TestObjectElement> addSection, AddItemOption addItemOption) {
                ComplexValueEditor<N4TestObjectElement,N4TestObjectElement> editor  = new ComplexValueEditor<>();
                editor.title = "OverlayValue";
                N4TestObjectElement el = new N4TestObjectElement();
                editor.setValue(el);
                // These bindings target the element itself rather than the editor's value path.
                editor.fields = new InputField[]{generateTextInputField("Title","Enter title","Add Title", Bindings.bidiBind(el, "title"),null),
                        generateTextInputField("SubTitle","Enter subTitle","Add SubTitle", Bindings.bidiBind(el, "subTitle"),null),
                        generateAmountInputField("Amount","Enter amount","Add Amount", Bindings.bidiBind(el, "amount"),null)};
                editor.delegate = new EditorDelegate<ComplexValueEditor<N4TestObjectElement,N4TestObjectElement>,N4TestObjectElement>() {
                    @Override
                    public boolean canConfirm(ComplexValueEditor<N4TestObjectElement,N4TestObjectElement> editor) {
                        N4TestObjectElement el= editor.getValue();
                        if(el.getTitle()==null || el.getSubTitle()==null || el.getAmount()==null)
                            return false;

                        return true;
                    }

                    @Override
                    public Promise<N4TestObjectElement, ?> confirm(ComplexValueEditor<N4TestObjectElement,N4TestObjectElement> editor){
                        N4TestObjectElement el = editor.getValue();
                        // Every confirmed element is also appended to the static search list,
                        // which all generator instances share.
                        m_objectPickerSearchItems.add(el);
                        return Promise.when(editor.getValue());
                    }


                    @Override
                    public Promise<Void, ?> cancel(ComplexValueEditor<N4TestObjectElement,N4TestObjectElement> editor) {
                        return Promise.when(null);
                    }
                };

                return editor;
            }

            @Override
            public AddItemAction getAddItemAction(CollectionSection<N4TestObjectElement> section) {
                PlainAddItemAction action = new PlainAddItemAction();
                action.label = "Add Frequent Participants";
                action.type = AddItemActionType.PICK;
                return action;
            }

            @Override
            public ActionItem[] getContextMenu(CollectionSection<N4TestObjectElement> collectionSection, N4TestObjectElement item) {
                ActionItem[] result = null;
                ActionItem edit = new ActionItem();
                edit.onTriggered.add(new EventDelegateHandler<ActionItem>() {
                    @Override
                    public void onEvent(ActionItem source) {
                        // An edit mode that is still running is stopped before a new one starts.
                        if(m_collectionInEditMode)
                            collectionSection.stopEditMode(true);
                        m_collectionInEditMode = true;
                        List<N4TestObjectElement> selectedItems = null;
                        if(m_collectionMulitSelecionMode) {
                            selectedItems = new ArrayList<N4TestObjectElement>();
                            // Preselects every 11th item starting at index 7. With 50 items these
                            // are indices 7, 18, 29 and 40 ("ListSection 8", "19", "30", "41").
                            for(int i=7,sz=collectionItems.size();i<sz;i+=11)
                                selectedItems.add(collectionItems.get(i));
                        }

                        //dummy editormodedelegate
                        final CollectionEditModeDelegate<CollectionSection<N4TestObjectElement>,N4TestObjectElement> delegate = new CollectionEditModeDelegate<CollectionSection<N4TestObjectElement>,N4TestObjectElement>() {
                            @Override
                            public boolean canRemoveItem(CollectionSection<N4TestObjectElement> section, N4TestObjectElement item) {
                                // Items whose title ends in "4" cannot be removed.
                                return item.getTitle().endsWith("4") ? false : true;
                            }

                            @Override
                            public String getMultiSelectionInfo(CollectionSection<N4TestObjectElement> section, int numSelected, Iterable<N4TestObjectElement> selectedItems) {
                                return null;
                            }

                            @Override
                            public String getMultiSelectionPrompt(CollectionSection<N4TestObjectElement> section) {
                                return null;
                            }

                            @Override
                            public boolean canSelectItem(CollectionSection<N4TestObjectElement> section, N4TestObjectElement item) {
                                // No item is selectable through this delegate.
                                return false;
                            }
                        };
                        // each edit run toggles between single and multi selection mode
                        (m_collectionMulitSelecionMode ?
                                collectionSection.startMultiSelectionEditMode(delegate,selectedItems,false) :
                                collectionSection.startSingleSelectionEditMode(delegate,null,false)).then((x)->{
                            // The flag is cleared and the mode toggled only when the edit mode's
                            // promise succeeds. No failure handler is passed, so a failed run
                            // leaves both unchanged.
                            m_collectionInEditMode = false;
                            m_collectionMulitSelecionMode = !m_collectionMulitSelecionMode;
                            return null;
                        },null);
                    }
                });
                edit.icon = "edit";
                edit.title = "Edit";

                ActionItem delete = new ActionItem();
                delete.onTriggered.add(new EventDelegateHandler<ActionItem>() {
                    @Override
                    public void onEvent(ActionItem source) {
                        // Removes the item the context menu was opened for.
                        collectionItems.deleteByValue(item);
                    }
                });
                delete.icon = "clearvalue";
                delete.title = "Clear";

                result = new ActionItem[]{edit,delete};
                return result;
            }

            @Override
            public boolean canActivateItem(CollectionSection<N4TestObjectElement> collectionSection, N4TestObjectElement item) {
                return true;
            }

            @Override
            public TemplateConfig<N4TestObjectElement> getTemplateConfigForItem(CollectionSection<N4TestObjectElement> collectionSection, N4TestObjectElement item, CollectionTemplateUseCase collectionTemplateUseCase) {
                return new TemplateConfig<>(templateID);
            }
        };

        return collectionSection;
    }

    public final N4ActionSectionView generateActionSection(Context applicationViewContext,Object userValue1,Object userValue2,Object userValue3) {
        //the first 3 buttons add an input section to their form view, the button at index 9 is the primary action
        List<TextButtonAction> buttons = new ArrayList<>();
        // Declared outside the loops so the second loop can continue from index 3. This keeps each
        // button's list index equal to i.
        int i=0;
        for (i = 0; i < 3; ++i) {
            TextButtonAction buttonAction = new TextButtonAction();
            buttons.add(buttonAction);
            // A final copy of the loop index, so the handler can capture it.
            final int  idx = i;
            buttonAction.label = "Test " + (1 + idx);
            // Button 0 uses userValue1, button 1 uses userValue2 and button 2 uses userValue3.
            final Object userValue = 0==i ? userValue1 : 1==i ? userValue2 : userValue3;

            buttonAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
                @Override
                public void onEvent(GenericActionBase sender) {
                    // The click has an effect only when the user value is a form content view. Any
                    // other value, including null, is ignored.
                    if(userValue instanceof N4FormContentView)
                        ((N4FormContentView)userValue).addItem(generateInputSection(applicationViewContext));
                }
            });
        }

        for (i = 3; i < 10; ++i) {
            TextButtonAction buttonAction = new TextButtonAction();
            buttons.add(buttonAction);
            // Index 6 ("Other 4") is destructive, index 9 ("Other 7") is primary, and the rest are
            // normal.
            if(6==i)
                buttonAction.type = ActionType.DESTRUCTIVE;
            else if(9==i)
                buttonAction.type = ActionType.PRIMARY;
            else
                buttonAction.type = ActionType.NORMAL;

            // Labels run from "Other 1" at i=3 to "Other 7" at i=9.
            buttonAction.label = "Other " + (i - 2);
        }


        ActionSection actionSection = new ActionSection();
        actionSection.title = "ActionSection";
        actionSection.actionSize = ItemSize3.S;
        actionSection.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
        // The array keeps the order the buttons were added in: the three "Test" buttons first,
        // then the seven "Other" buttons.
        actionSection.actions = buttons.toArray(new TextButtonAction[buttons.size()]);

        return actionSection.createView(applicationViewContext);
    }

  /**
   * The simple section has a single object field bound to objectValue and no delegate or template.
   */
  public static final N4IdentitySectionView generateSimpleIdentitySection(Context paramContext, N4UITestFormObject paramN4UITestFormObject)
  {
    SimpleIdentitySection simpleIdentitySection = new SimpleIdentitySection();
    
    simpleIdentitySection.field = generateObjectInputField("Object", "Enter Object", "Add Object", Bindings.bidiBind(paramN4UITestFormObject, "objectValue"), null);
    
    N4SimpleIdentitySectionView nsiSection = new N4SimpleIdentitySectionView(paramContext);
    nsiSection.setAPI(simpleIdentitySection);
    
    return nsiSection;
  }

  /**
   * Builds a single-identity section bound to singleIDElement. Its editor offers a numeric field
   * plus optional text and date-time fields, all bound to the element.
   */
  public static final N4IdentitySectionView generateSingleIdentitySection(final Context context, final N4UITestFormObject paramN4UITestFormObject)
  {
    // create template information
    final String template = "TestUI_SingleIDElement_Template";
    // Registration happens on every call, as a side effect of building the section. The ID must
    // match the one returned from getTemplateConfigForIdentity below.
    N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider(template, new N4TemplateProvider.TemplateID2ViewProvider()
    {
      @Override
      public void fillTemplateView(N4TemplateRowAPI paramN4TemplateRowAPI, Object paramObject1, Object paramObject2, String paramString, N4TemplateBoxType paramN4TemplateBoxType, N4BasicTemplateStyleSetType paramN4BasicTemplateStyleSetType)
      {
        N4UITestScreenGenerator.objectIFFillTemplateView(paramN4TemplateRowAPI, paramObject1);
      }
    });

    // generate section
    final SingleIdentitySection section = new SingleIdentitySection();
    section.additionalInfo = new StructuredText("The Single IdentitySection test");
    section.callToAction = "Click to edit";
    section.callToActionIcon = "alarm";
    section.binding = Bindings.bidiBind(paramN4UITestFormObject, "singleIDElement");
    section.delegate = new SingleIdentitySectionDelegate<N4UITestFormObject.N4TestSingleIDElement>()
    {
      @Override
      public TemplateConfig<N4UITestFormObject.N4TestSingleIDElement> getTemplateConfigForIdentity(SingleIdentitySection<N4UITestFormObject.N4TestSingleIDElement> paramSingleIdentitySection, N4UITestFormObject.N4TestSingleIDElement paramN4TestSingleIDElement)
      {
        // Must name the template registered above, or no provider is tied to this ID.
        return new TemplateConfig<N4UITestFormObject.N4TestSingleIDElement>(template);
      }

      @Override
      public Object getEditorForIdentity(SingleIdentitySection<N4UITestFormObject.N4TestSingleIDElement> paramSingleIdentitySection, N4UITestFormObject.N4TestSingleIDElement paramN4TestSingleIDElement)
      {
        N4UITestFormObject.N4TestSingleIDElement tmpElement = paramN4TestSingleIDElement;
        // A null element means nothing has been entered yet. A new one is created and stored in
        // the form before any field is bound, so the bindings below write into the object the form
        // holds.
        if (tmpElement == null)
        {
          tmpElement = new N4UITestFormObject.N4TestSingleIDElement();
          paramN4UITestFormObject.setSingleIDElement(tmpElement);
        }
        // The editor is rebuilt on each request. Its bindings target the element resolved above,
        // not the form object.
        IdentityEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> identityEditor = new IdentityEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement>();
        identityEditor.delegate = new EditorDelegate<IdentityEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement>, N4UITestFormObject.N4TestSingleIDElement>()
        {
          @Override
          public Promise<N4UITestFormObject.N4TestSingleIDElement, ?> confirm(IdentityEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> paramIdentityEditor)
          {
            return new Promise(new Promise.PromiseExecutor<N4UITestFormObject.N4TestSingleIDElement, Object>()
            {
              @Override
              public void execute(Promise<N4UITestFormObject.N4TestSingleIDElement, Object> paramPromise, final Promise.PromiseFunction<N4UITestFormObject.N4TestSingleIDElement> paramPromiseFunction1, final Promise.PromiseFunction<Object> paramPromiseFunction2)
              {
                new Thread(new Runnable()
                {
                  @Override
                  public void run()
                  {
                    try
                    {
                      // Delays resolution by five seconds. An interrupt only ends the wait early;
                      // the promise is still resolved below.
                      Thread.sleep(5000);
                    }
                    catch (InterruptedException e)
                    {
                    }
                    // Confirm always resolves with null rather than the edited element, and it
                    // does so from this worker thread, not the caller's thread.
                    paramPromiseFunction1.call(null);
                  }
                }).start();
              }
            });
          }

          @Override
          public Promise<Void, ?> cancel(IdentityEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> paramIdentityEditor)
          {
            return new Promise(new Promise.PromiseExecutor<Void, Object>()
            {
              @Override
              public void execute(Promise<Void, Object> paramPromise, final Promise.PromiseFunction<Void> paramPromiseFunction1, final Promise.PromiseFunction<Object> paramPromiseFunction2)
              {
                new Thread(new Runnable()
                {
                  @Override
                  public void run()
                  {
                    try
                    {
                      // Same five-second delay as confirm; an interrupt is swallowed, so cancel
                      // always resolves.
                      Thread.sleep(5000);
                    }
                    catch (InterruptedException e)
                    {
                    }
                    // Resolved from the worker thread; listeners on this promise run off the
                    // caller's thread.
                    paramPromiseFunction1.call(null);
                  }
                }).start();
              }
            });
          }

          @Override
          public boolean canConfirm(IdentityEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> paramIdentityEditor)
          {
            return true;
          }
        };

        InputFieldSet inputFieldSet = new InputFieldSet();
        NumericInputField numericInputField = generateNumericInputField("Numeric", "Enter number", "Add Number", Bindings.bidiBind(tmpElement, "number"), null);
        // The quoted brackets are literal text around a grouped number with two decimals. With
        // DecimalFormat-style rules, 1234.5 shows as [ 1,234.50 ].
        numericInputField.format = NumberFormat.getNumberFormat("'[' #,##0.00 ']'", null);
        // Each stepper press changes the value by 2.
        numericInputField.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.valueOf(2)));
        inputFieldSet.addField(numericInputField);
        identityEditor.fieldSet = inputFieldSet;

        // create minimized input Field set
        OptionalInputFieldSet optionalInputFieldSet = new OptionalInputFieldSet();
        optionalInputFieldSet.callToAction = "Click to fill";
        optionalInputFieldSet.callToActionIcon = "calendar";
        optionalInputFieldSet.title = "Fill fields";
        optionalInputFieldSet.fields = new InputField[]
        { generateTextInputField("Text", "Enter Text", "Add Text", Bindings.bidiBind(tmpElement, "text"), null), generateDateTimeInputField("DateTime", "Enter Date & Time", "Add Date & Time", Bindings.bidiBind(tmpElement, "dateTime"), null) };
        identityEditor.optionalFieldSet = optionalInputFieldSet;

        return identityEditor;
      }

      @Override
      public boolean isFilled(SingleIdentitySection<N4UITestFormObject.N4TestSingleIDElement> paramSingleIdentitySection, N4UITestFormObject.N4TestSingleIDElement paramN4TestSingleIDElement)
      {
        // Any non-null element counts as filled, even when all its fields are still empty.
        return paramN4TestSingleIDElement != null;
      }
    };

    // generate view from API
    N4SingleIdentitySectionView nsiSection = new N4SingleIdentitySectionView(context);
    nsiSection.setAPI(section);

    return nsiSection;
  }

  /**
   * Builds a multi-identity section bound to multiIDElement. New identities are created through an
   * overlay editor; there is no picker.
   */
  public static final N4IdentitySectionView generateMultiIdentitySection(Context context, N4UITestFormObject paramN4UITestFormObject)
  {
    // create template information
    final String template = "TestUI_SingleIDElement_Template";
    N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider(template, new N4TemplateProvider.TemplateID2ViewProvider()
    {
      @Override
      public void fillTemplateView(N4TemplateRowAPI paramN4TemplateRowAPI, Object paramObject1, Object paramObject2, String paramString, N4TemplateBoxType paramN4TemplateBoxType, N4BasicTemplateStyleSetType paramN4BasicTemplateStyleSetType)
      {
        N4UITestScreenGenerator.objectIFFillTemplateView(paramN4TemplateRowAPI, paramObject1);
      }
    });

    // generate section
    final MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> section = new MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement>();
    section.additionalInfo = new StructuredText("The Multi IdentitySection test");
    section.callToAction = "Click to edit";
    section.callToActionIcon = "alarm";
    section.binding = Bindings.bidiBind(paramN4UITestFormObject, "multiIDElement");

    // Seeds the form with one empty identity selected at index 0. getIdentities and
    // getCurrentIdentity below dereference the bound value without a null check, so they depend on
    // it being non-null from here on.
    if (section.binding.getValue() == null)
    {
      N4UITestFormObject.N4TestMultiIDElement newMultiElement = new N4UITestFormObject.N4TestMultiIDElement();
      newMultiElement.addIdentity(new N4UITestFormObject.N4TestSingleIDElement());
      newMultiElement.setCurrentIdentity(0);
      section.binding.setValue(newMultiElement);
    }

    section.delegate = new MultiIdentitySectionDelegate<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement>()
    {
      @Override
      public boolean isFilled(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> paramMultiIdentitySection, N4UITestFormObject.N4TestMultiIDElement paramN4TestMultiIDElement)
      {
        // Filled only when there is at least one identity; an empty or null list counts as
        // unfilled.
        return (paramN4TestMultiIDElement != null) && (paramN4TestMultiIDElement.getIdentities() != null) && (paramN4TestMultiIDElement.getIdentities().size() > 0);
      }

      @Override
      public boolean handleSelectIdentity(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> paramMultiIdentitySection, N4UITestFormObject.N4TestSingleIDElement paramN4TestSingleIDElement)
      {
        // Reads the list through the section's binding, so selection always applies to the object
        // the section is bound to.
        N4UITestFormObject.N4TestMultiIDElement multiElement = paramMultiIdentitySection.binding.getValue();
        // An element missing from the list gives indexOf -1, and that -1 is passed to
        // setCurrentIdentity unchanged.
        multiElement.setCurrentIdentity(multiElement.getIdentities().indexOf(paramN4TestSingleIDElement));
        return false;
      }

      @Override
      public boolean handleAddIdentity(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> paramMultiIdentitySection, N4UITestFormObject.N4TestSingleIDElement paramN4TestSingleIDElement)
      {
        N4UITestFormObject.N4TestMultiIDElement multiElement = paramMultiIdentitySection.binding.getValue();
        // The added element is appended at the end of the list; the current identity index is left
        // as it was.
        multiElement.addIdentity(paramN4TestSingleIDElement);
        return true;
      }

      @Override
      public TemplateConfig<N4UITestFormObject.N4TestMultiIDElement> getTemplateConfig(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> paramMultiIdentitySection, Object paramObject, MultiIdentitySectionTemplateUseCase paramMultiIdentitySectionTemplateUseCase)
      {
        // Same ID as the registration above; the config is the same for every use case and object.
        return new TemplateConfig<N4UITestFormObject.N4TestMultiIDElement>(template);
      }

      @Override
      public Object getIdentities(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> paramMultiIdentitySection)
      {
        return paramMultiIdentitySection.binding.getValue().getIdentities();
      }

      @Override
      public Object getEditorForIdentity(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> paramMultiIdentitySection, N4UITestFormObject.N4TestSingleIDElement paramN4TestSingleIDElement)
      {
        N4UITestFormObject.N4TestSingleIDElement tmpElement = paramN4TestSingleIDElement;
        // A null element is replaced by a new one appended to the bound list. It is not made the
        // current identity.
        if (tmpElement == null)
        {
          N4UITestFormObject.N4TestMultiIDElement multiElement = paramMultiIdentitySection.binding.getValue();
          tmpElement = new N4UITestFormObject.N4TestSingleIDElement();
          multiElement.addIdentity(tmpElement);
        }

        IdentityEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> identityEditor = new IdentityEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement>();
        identityEditor.delegate = new EditorDelegate<IdentityEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement>, N4UITestFormObject.N4TestSingleIDElement>()
        {
          @Override
          public Promise<N4UITestFormObject.N4TestSingleIDElement, ?> confirm(IdentityEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> paramIdentityEditor)
          {
            return new Promise(new Promise.PromiseExecutor<N4UITestFormObject.N4TestSingleIDElement, Object>()
            {
              @Override
              public void execute(Promise<N4UITestFormObject.N4TestSingleIDElement, Object> paramPromise, final Promise.PromiseFunction<N4UITestFormObject.N4TestSingleIDElement> paramPromiseFunction1, final Promise.PromiseFunction<Object> paramPromiseFunction2)
              {
                // Unlike the single-identity editor, there is no delay: the promise resolves with
                // null as soon as the thread runs, from that thread.
                new Thread(new Runnable()
                {
                  @Override
                  public void run()
                  {
                    paramPromiseFunction1.call(null);
                  }
                }).start();
              }
            });
          }

          @Override
          public Promise<Void, ?> cancel(IdentityEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> paramIdentityEditor)
          {
            return new Promise(new Promise.PromiseExecutor<Void, Object>()
            {
              @Override
              public void execute(Promise<Void, Object> paramPromise, final Promise.PromiseFunction<Void> paramPromiseFunction1, final Promise.PromiseFunction<Object> paramPromiseFunction2)
              {
                // Resolves immediately with null from the new thread.
                new Thread(new Runnable()
                {
                  @Override
                  public void run()
                  {
                    paramPromiseFunction1.call(null);
                  }
                }).start();
              }
            });
          }

          @Override
          public boolean canConfirm(IdentityEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> paramIdentityEditor)
          {
            return true;
          }
        };

        InputFieldSet inputFieldSet = new InputFieldSet();
        NumericInputField numericInputField = generateNumericInputField("Numeric", "Enter number", "Add Number", Bindings.bidiBind(tmpElement, "number"), null);
        numericInputField.format = NumberFormat.getNumberFormat("'[' #,##0.00 ']'", null);
        numericInputField.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.valueOf(2)));
        inputFieldSet.addField(numericInputField);
        identityEditor.fieldSet = inputFieldSet;

        // create minimized input Field set
        OptionalInputFieldSet optionalInputFieldSet = new OptionalInputFieldSet();
        optionalInputFieldSet.callToAction = "Click to fill";
        optionalInputFieldSet.callToActionIcon = "calendar";
        optionalInputFieldSet.title = "Fill fields";
        optionalInputFieldSet.fields = new InputField[]
        { generateTextInputField("Text", "Enter Text", "Add Text", Bindings.bidiBind(tmpElement, "text"), null), generateDateTimeInputField("DateTime", "Enter Date & Time", "Add Date & Time", Bindings.bidiBind(tmpElement, "dateTime"), null) };
        identityEditor.optionalFieldSet = optionalInputFieldSet;

        return identityEditor;
      }

      @Override
      public ValueEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> getEditorForAddIdentity(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> paramMultiIdentitySection, AddItemOption paramAddItemOption)
      {
        // The overlay editor shows the number, text and date-time fields together, with no
        // optional field set.
        ComplexValueEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> cvEditor = new ComplexValueEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement>();
        cvEditor.title = "OverlayValue";

        // The add editor binds its fields to this fresh element, which is not in the identity
        // list. Confirm resolves with the editor's value, and cancel leaves the list untouched.
        N4UITestFormObject.N4TestSingleIDElement tmpIdElement = new N4UITestFormObject.N4TestSingleIDElement();
        cvEditor.setValue(tmpIdElement);

        cvEditor.fields = new InputField[]
        { generateNumericInputField("Numeric", "Enter number", "Add Number", Bindings.bidiBind(tmpIdElement, "number"), null), generateTextInputField("Text", "Enter Text", "Add Text", Bindings.bidiBind(tmpIdElement, "text"), null), generateDateTimeInputField("DateTime", "Enter Date & Time", "Add Date & Time", Bindings.bidiBind(tmpIdElement, "dateTime"), null) };
        cvEditor.delegate = new EditorDelegate<ComplexValueEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement>, N4UITestFormObject.N4TestSingleIDElement>()
        {
          @Override
          public Promise<N4UITestFormObject.N4TestSingleIDElement, ?> confirm(ComplexValueEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> paramComplexValueEditor)
          {
            // Resolves with whatever value the editor holds at confirm time, which starts as the
            // element set above.
            return Promise.when(paramComplexValueEditor.getValue());
          }

          @Override
          public Promise<Void, ?> cancel(ComplexValueEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> paramComplexValueEditor)
          {
            // Cancel completes at once with no value and writes nothing back.
            return Promise.when(null);
          }

          @Override
          public boolean canConfirm(ComplexValueEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> paramComplexValueEditor)
          {
            return true;
          }
        };

        return cvEditor;
      }

      @Override
      public N4UITestFormObject.N4TestSingleIDElement getCurrentIdentity(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> paramMultiIdentitySection)
      {
        return paramMultiIdentitySection.binding.getValue().getCurrentIdentity();
      }

      @Override
      public AddItemAction getAddIdentityAction(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> paramMultiIdentitySection)
      {
        PlainAddItemAction action = new PlainAddItemAction();
        action.label = "Add new Identities";
        action.type = AddItemActionType.CREATE;
        return action;
      }

      @Override
      public ObjectPicker<N4UITestFormObject.N4TestSingleIDElement, ?> getPickerForAddIdentity(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> identitySection, AddItemOption addItemOption)
      {
        return null;
      }

      @Override
      public ValueEditor<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestMultiIDElement> getEditorForObject(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> paramMultiIdentitySection, N4UITestFormObject.N4TestMultiIDElement paramN4TestMultiIDElement)
      {
        return null;
      }

      @Override
      public ActionItem[] getContextMenu(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> paramMultiIdentitySection, N4UITestFormObject.N4TestSingleIDElement paramN4TestSingleIDElement)
      {
        return null;
      }

      @Override
      public String getIdentitySelectionListLabel(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> paramMultiIdentitySection)
      {
        return "Choose Indentities";
      }
    };

    // generate view from API
    N4MultiIdentitySectionView nmisSection = new N4MultiIdentitySectionView(context);
    nmisSection.setAPI(section);

    return nmisSection;
  }

  /**
   * Shared fill callback for both registrations; it renders one row describing a single-ID
   * element.
   */
  private static void objectIFFillTemplateView(N4TemplateRowAPI n4TemplateRowAPI, Object paramObject)
  {
    Context context = n4TemplateRowAPI.getViewContext();
    // Existing rows are cleared first, so refilling the same row view does not stack rows. Objects
    // that are not single-ID elements leave it empty.
    n4TemplateRowAPI.removeAllRows();

    if (paramObject instanceof N4UITestFormObject.N4TestSingleIDElement)
    {
      N4UITestFormObject.N4TestSingleIDElement tmpElement = (N4UITestFormObject.N4TestSingleIDElement) paramObject;

      // One medium-spaced row holding a single auto-sized text cell.
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(context);
      builder.appendString("Identity: ");
      // Each part is appended only when non-null, and parts are joined with no separator. Number 5
      // and text "abc" give "Identity: Nr:5abc", with the number shown in the default number
      // format.
      if (tmpElement.getNumber() != null)
      {
        builder.appendString("Nr:");
        builder.appendString(NumberFormat.getNumberFormat(null, null).format(tmpElement.getNumber()));
      }
      if (tmpElement.getText() != null)
      {
        builder.appendString(tmpElement.getText());
      }
      if (tmpElement.getDateTime() != null)
      {
        builder.appendString(DateFormat.getDateTimeFormat(null).format(tmpElement.getDateTime()));
      }

      N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      N4TemplateTextCellView textCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      textCellView.setContent(builder.getSpannableText());
      textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cellView.setContentView(textCellView);
      row.addCell(cellView);

      n4TemplateRowAPI.addRow(row);
    }
  }

  /**
   * Static builder: it reads only the passed object and holds no per-instance state.
   */
  public static final N4InputSectionView generateInputSectionWithAnchoredFieldSet(Context context, N4UITestFormObject object)
  {
    InputSection section = new InputSection();

    // add AnchorFieldSet
    section.title = "Test Anchored Input Fields";
    AnchorFieldSet anchorSet = new AnchorFieldSet();
    section.addFieldSet(anchorSet);

    // add AnchorField with text value
    AnchorField<Object> textField = new AnchorField<>();
    textField.label = "label 1";
    textField.callToAction = "Click to edit number";
    textField.actionType = AnchorFieldAction.NONE;
    // The binding is bidirectional, so edits write back to the "number1" property of the passed
    // object.
    textField.binding = Bindings.bidiBind(object, "number1");
    anchorSet.addField(textField);

    // add AnchorField with custom editor
    AnchorField<Money> editorField = new AnchorField<>();
    editorField.label = "label 2";
    editorField.callToAction = "Click to edit Amount";
    editorField.actionType = AnchorFieldAction.EDIT;
    // Both directions of this binding use the "money1" property of the passed object.
    editorField.binding = Bindings.bidiBind(object, "money1");
    editorField.editorProvider = value -> {
      PopupFieldEditor<Money, Money> popupEditor = new PopupFieldEditor<>();
      // The popup's inner field binds to the editor's own "value" property, so typed input lands
      // in the editor rather than directly in the form object.
      popupEditor.field = generateAmountInputField("Money", "Enter Money", "Add Money", Bindings.bidiBind(popupEditor, "value"), null);
      popupEditor.field.additionalInfo = new StructuredText("The additionalInfo for this editing money field.");
      popupEditor.field.contextualPrompt = new StructuredText("The contextualPrompt for this editing money field.");
      popupEditor.delegate = new EditorDelegate<PopupFieldEditor<Money, Money>, Money>()
      {
        @Override
        public Promise<Money, ?> confirm(PopupFieldEditor<Money, Money> editor)
        {
          // Confirming resolves with whatever value the popup editor currently holds.
          return Promise.when(editor.getValue());
        }

        @Override
        public Promise<Void, ?> cancel(PopupFieldEditor<Money, Money> editor)
        {
          // Cancelling resolves immediately with no value.
          return Promise.when(null);
        }

        @Override
        public boolean canConfirm(PopupFieldEditor<Money, Money> editor)
        {
          // Confirm is always enabled, whatever the entered amount.
          return true;
        }
      };

      return popupEditor;
    };
    anchorSet.addField(editorField);

    return section.impl_createView(context);
  }

  /**
   * Static builder that configures the view directly instead of going through a section model. The
   * access limitation is passed straight to the section state.
   */
  public static final N4TextSectionView generateTextSection(Context context, AccessLimitation accesLimitation)
  {
    N4TextSectionView sectionView = new N4TextSectionView(context);
    // The state flags are set before the header and content are filled.
    sectionView.setStateValueClear(true);
    sectionView.setStatePreset(N4TextSectionView.PresetState.NO_PRESET);
    sectionView.setStateAccessLimitation(accesLimitation);
    sectionView.setStateInvalid(false);

    sectionView.getSectionHeaderView().showLabelView(true).setText("Test TextSection");
    
    N4TextSectionContentValueView valueView = sectionView.getContentView().getValueView();
    valueView.getCallToActionView().setCallToAction("Add text");
    valueView.getCallToActionView().showEllipsisView(true);
    valueView.enablePlainText();
    valueView.getPlainTextBlockView().setText("any text");
    return sectionView;
  }

  /**
   * Every binding in this section reads from m_testFormObject. All fields are collected first, and
   * the view is created only at the end.
   */
  public final N4OutputSectionView generateOutputSection(Context context)
  {
    List<OutputField> fieldList = new ArrayList<OutputField>();

    TextOutputField textInputField1 = new TextOutputField();
    textInputField1.label = ".text1";
    textInputField1.clearText = "no string value provided";
    // One-way bind (not bidiBind), because output fields only display values.
    textInputField1.binding = Bindings.bind(m_testFormObject, "text1");
    fieldList.add(textInputField1);

    TextOutputField textInputField3 = new TextOutputField();
    textInputField3.label = ".text3";
    textInputField3.clearText = "no string value provided";
    textInputField3.binding = Bindings.bind(m_testFormObject, "text3");
    fieldList.add(textInputField3);

    StructuredTextOutputField textInputField4 = new StructuredTextOutputField();
    textInputField4.label = ".StruturedText";
    textInputField4.clearText = "no string value provided";
    textInputField4.binding = Bindings.bind(m_testFormObject, "structuredText");
    fieldList.add(textInputField4);

    NumericOutputField numericInputField = new NumericOutputField();
    numericInputField.label = ".number1";
    numericInputField.clearText = "no numeric value provided";
    numericInputField.binding = Bindings.bind(m_testFormObject, "number1");
    numericInputField.statusLevelProvider = (value) -> {
      // GREEN -> Positive numbers above 10
      // ORANGE -> Negative numbers between -10 and 0
      // RED -> Negative numbers below -10
      // BLUE -> Positive numbers between 0 and 10
      // GREY -> 0
      
      int sign = value.signum(); 

      if(sign < 0)
      {
        value = value.abs();
        
        // value now holds the magnitude, so the inner band includes its edge. -10 gives ORANGE and
        // -10.5 gives RED. compareTo ignores scale, so -10.00 is also ORANGE.
        return value.compareTo(BigDecimal.TEN) <= 0  ? StatusLevel.ORANGE : StatusLevel.RED;
        
      } else if(sign > 0) {

        // Exactly 10 (or 10.00) falls into the BLUE band, and only values strictly above 10 become
        // GREEN. For example, 10 gives BLUE and 10.01 gives GREEN.
        return value.compareTo(BigDecimal.TEN) <= 0  ? StatusLevel.BLUE : StatusLevel.GREEN;
      }
      return StatusLevel.GREY;
    };
    fieldList.add(numericInputField);


    MoneyOutputField moneyInputField = new MoneyOutputField();
    moneyInputField.label = ".money1";
    moneyInputField.clearText = "no momey value provided";
    moneyInputField.binding = Bindings.bind(m_testFormObject, "money1");
    moneyInputField.statusLevelProvider = (value) -> {
      // GREEN -> Positive numbers
      // RED -> Negative numbers
      // GREY -> 0
      
      BigDecimal tmpValue = value.getAmount().toBigDecimal();
      // The sign comes from the amount's BigDecimal form, so a zero amount of any scale is GREY
      // and the currency never affects the colour.
      int sign = tmpValue.signum();
      
      if(sign < 0)
      {
        return StatusLevel.RED;
      } else if (sign > 0) {
        return StatusLevel.GREEN;
      } else {
        return StatusLevel.GREY;
      }
    };
    fieldList.add(moneyInputField);

    QuantityOutputField<UnitOfLength> quantityInputField = new QuantityOutputField<UnitOfLength>();
    quantityInputField.label = ".quantity1";
    quantityInputField.clearText = "no quantity value provided";
    quantityInputField.binding = Bindings.bind(m_testFormObject, "quantity1");
    fieldList.add(quantityInputField);

    TimeOutputField timeInputField = new TimeOutputField();
    timeInputField.label = ".time";
    timeInputField.clearText = "no time value provided";
    timeInputField.binding = Bindings.bind(m_testFormObject, "time");
    fieldList.add(timeInputField);

    DateOutputField dateInputField = new DateOutputField();
    dateInputField.label = ".date";
    dateInputField.clearText = "no date value provided";
    dateInputField.binding = Bindings.bind(m_testFormObject, "date");
    fieldList.add(dateInputField);

    // now add supplemental value config to this field
    SupplementalValueConfig<Object> supValueConf = new SupplementalValueConfig<>();
    // The date field shows the "text1" property as its supplemental value. The date-time field
    // below reuses the same property.
    supValueConf.binding = Bindings.bind(m_testFormObject, "text1");
    dateInputField.setSupplementalValueConfig(supValueConf);

    DateTimeOutputField dateTimeInputField = new DateTimeOutputField();
    dateTimeInputField.label = ".dateTime";
    dateTimeInputField.clearText = "no date&time value provided";
    dateTimeInputField.binding = Bindings.bind(m_testFormObject, "dateTime");
    fieldList.add(dateTimeInputField);

    // now add supplemental value config to this field
    SupplementalValueConfig<Object> dateTimeSupConf = new SupplementalValueConfig<>();
    dateTimeSupConf.binding = Bindings.bind(m_testFormObject, "text1");
    dateTimeInputField.setSupplementalValueConfig(dateTimeSupConf);

    // fill this ObjectOutoutField with values
    ObjectOutputField<N4TestObjectElement> objectValueOutputField = new ObjectOutputField<>();
    objectValueOutputField.label = ".objectValue";
    objectValueOutputField.clearText = "no object value provided";
    objectValueOutputField.binding = Bindings.bind(m_testFormObject, "objectValue");
    // Every object value uses the same template ID, regardless of its content.
    objectValueOutputField.displayModeDelegate = new ObjectValueDisplayDelegate<ObjectOutputField<N4TestObjectElement>, N4TestObjectElement>()
    {
      @Override
      public TemplateConfig<N4TestObjectElement> getTemplateConfigForObject(ObjectOutputField<N4TestObjectElement> field, N4TestObjectElement value)
      {
        return new TemplateConfig<>("TestUI_ObjectOF_Value_Template");
      }
    };
    fieldList.add(objectValueOutputField);

    // The ID registered here must match the string returned at getTemplateConfigForObject above,
    // or the object field has no view provider for its template. Registration runs before
    // impl_createView at the end of this method.
    N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider("TestUI_ObjectOF_Value_Template", new N4TemplateProvider.TemplateID2ViewProvider()
    {
      @Override
      public void fillTemplateView(N4TemplateRowAPI template, Object rowView, Object rowData, String tableLabel, N4TemplateBoxType maxBoxType,
        N4BasicTemplateStyleSetType templateStyleSet)
      {
        objectIFFillTemplateView(template, rowView, ObjectIFPickerTemplateType.VALUE);
      }
    });

    // Discount UI Field
    DiscountOutputField discountInputField = new DiscountOutputField();
    discountInputField.label = ".discount";
    // The discount field takes two bindings, the discounted amount and the base amount, instead of
    // a single value binding.
    discountInputField.discountedAmountBinding = Bindings.bind(m_testFormObject, "discount");
    discountInputField.baseAmountBinding = Bindings.bind(m_testFormObject, "discountBase");
    discountInputField.clearText = "no discount value provided";
    fieldList.add(discountInputField);

    CollectionOutputField<N4TestObjectElement> collectionElementOutputField = new CollectionOutputField<N4TestObjectElement>();
    // The field goes into the list before it is configured. The list holds the same object, so the
    // settings below still apply when the field set is built.
    fieldList.add(collectionElementOutputField);
    collectionElementOutputField.label = ".coll";
    collectionElementOutputField.binding = Bindings.bind(m_testFormObject, "list");
    collectionElementOutputField.clearText = "no values provided";
    collectionElementOutputField.displayMode = CollectionValueDisplayMode.ITEM_COUNT;
    collectionElementOutputField.displayModeDelegate = getCollectionValueDisplayDelegate();
    collectionElementOutputField.delegate = new CollectionOutputFieldDelegate<N4TestObjectElement>()
    {
      @Override
      public TemplateConfig<N4TestObjectElement> getTemplateConfigForItem(CollectionOutputField<N4TestObjectElement> field, N4TestObjectElement value)
      {
        // Each collection item uses this template ID. Its view provider is not registered in this
        // method.
        return new TemplateConfig<>("TestUI_ObjectIF_Value_Template");
      }

      @Override
      public ActionItem[] getContextMenu(CollectionOutputField<N4TestObjectElement> field, N4TestObjectElement item)
      {
        ActionItem action = new ActionItem();
        action.icon = "world";
        action.title = "show";
        action.onTriggered.add(new EventDelegateHandler<ActionItem>()
        {
          @Override
          public void onEvent(ActionItem action)
          {
            System.out.println("User Action '" + action.title + "' clicked");
          }
        });

        return null;
      }

      @Override
      public String getItemListLabel(CollectionOutputField<N4TestObjectElement> field, Iterable<N4TestObjectElement> items)
      {

        // A fixed label is returned, however many items the collection holds, including none.
        return "Participants";
      }

    };

    SingleSelectionOutputField<N4TestObjectElement, N4TestObjectElement> singleSelectElementIF = new SingleSelectionOutputField<N4TestObjectElement, N4TestObjectElement>();
    fieldList.add(singleSelectElementIF);
    singleSelectElementIF.label = "single.selection";
    singleSelectElementIF.binding = Bindings.bind(m_testFormObject, "singleOption");
    singleSelectElementIF.clearText = "no option provided";
    singleSelectElementIF.displayMode = ObjectValueDisplayMode.SINGLE_LINE;
    singleSelectElementIF.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionOutputField<N4TestObjectElement, N4TestObjectElement>, N4TestObjectElement>()
    {
      @Override
      public TemplateConfig<N4TestObjectElement> getTemplateConfigForObject(SingleSelectionOutputField<N4TestObjectElement, N4TestObjectElement> field, N4TestObjectElement value)
      {
        return new TemplateConfig<>("TestUI_SelectionIF_Option_Template");
      }
    };

    setSelectionOutputFieldDelegate(singleSelectElementIF);

    MultiSelectionOutputField<N4TestObjectElement, N4TestObjectElement> multiSelectElementIF = new MultiSelectionOutputField<N4TestObjectElement, N4TestObjectElement>();
    fieldList.add(multiSelectElementIF);
    multiSelectElementIF.label = "multi.selection";
    // bindDataList is used because the multi-selection field binds to a list of options, not a
    // single value.
    multiSelectElementIF.binding = Bindings.bindDataList(m_testFormObject, "multiOption");
    multiSelectElementIF.clearText = "no option provided";
    multiSelectElementIF.displayMode = CollectionValueDisplayMode.ITEM_COUNT;
    multiSelectElementIF.displayMode = CollectionValueDisplayMode.TEMPLATE;
    multiSelectElementIF.displayModeDelegate = getCollectionValueDisplayDelegate();

    setSelectionOutputFieldDelegate(multiSelectElementIF);

    //SimplePriceOutputField
    SimplePriceOutputField simplePriceOutputField = new SimplePriceOutputField();
    fieldList.add(simplePriceOutputField);
    simplePriceOutputField.label = "price";
    // The price field takes separate amount and tax bindings.
    simplePriceOutputField.amountBinding = Bindings.bind(m_testFormObject, "simplePrice");
    simplePriceOutputField.taxBinding = Bindings.bind(m_testFormObject, "simplePriceTaxes");
    ActionItem actionForSimplePriceOutputField = new ActionItem();;
    actionForSimplePriceOutputField.title = "Custom";
    actionForSimplePriceOutputField.icon = "actions";
    actionForSimplePriceOutputField.onTriggered.add((item) -> {
      N4Log.d(N4UITestScreenGenerator.class.getSimpleName(), "RatingOutputField CustomAction");
    });
    simplePriceOutputField.setCustomAction(actionForSimplePriceOutputField);
    
    //RatingOutputField Unipolar
    RatingOutputField ratingOutputFieldUnipolar = new RatingOutputField();
    fieldList.add(ratingOutputFieldUnipolar);
    ratingOutputFieldUnipolar.label = "rating";
    ratingOutputFieldUnipolar.binding = Bindings.bind(m_testFormObject, "ratingValue");
    ratingOutputFieldUnipolar.mode = RatingMode.UNIPOLAR;
    ratingOutputFieldUnipolar.type = RatingType.MOOD;
    ActionItem actionForRatingOutputFieldUnipolar = new ActionItem();;
    actionForRatingOutputFieldUnipolar.title = "Custom";
    actionForRatingOutputFieldUnipolar.icon = "actions";
    actionForRatingOutputFieldUnipolar.onTriggered.add((item) -> {
      N4Log.d(N4UITestScreenGenerator.class.getSimpleName(), "RatingOutputField CustomAction");
    });
    ratingOutputFieldUnipolar.setCustomAction(actionForRatingOutputFieldUnipolar);
    
    //RatingOutputField Bipolar
    RatingOutputField ratingOutputFieldBipolar = new RatingOutputField();
    fieldList.add(ratingOutputFieldBipolar);
    ratingOutputFieldBipolar.label = "rating";
    // Both rating fields bind "ratingValue", so they always show the same value in unipolar and
    // bipolar mode.
    ratingOutputFieldBipolar.binding = Bindings.bind(m_testFormObject, "ratingValue");
    ratingOutputFieldBipolar.mode = RatingMode.BIPOLAR;
    ActionItem actionForRatingOutputFieldBipolar = new ActionItem();;
    actionForRatingOutputFieldBipolar.title = "Custom";
    actionForRatingOutputFieldBipolar.icon = "actions";
    actionForRatingOutputFieldBipolar.onTriggered.add((item) -> {
      N4Log.d(N4UITestScreenGenerator.class.getSimpleName(), "RatingOutputField CustomAction");
    });
    ratingOutputFieldBipolar.setCustomAction(actionForRatingOutputFieldBipolar);
    // Only the bipolar field keeps its custom action visible when the rating is empty.
    ratingOutputFieldBipolar.setShowCustomActionWhenEmpty(true);
    
    //ButtonOutputField
    ButtonOutputField buttonOutputField = new ButtonOutputField();
    fieldList.add(buttonOutputField);
    buttonOutputField.label = "button";
    // The array length fixes the number of buttons at four. The loop below fills every slot.
    buttonOutputField.actions = new TextButtonAction[4];
    for (int i = 0; i < buttonOutputField.actions.length; i++)
    {
      TextButtonAction textButtonAction = new TextButtonAction();
      // Labels are one-based and identifiers zero-based. For example, i = 0 gives "Option 1" with
      // identifier "Button_0".
      textButtonAction.label = "Option " + (i + 1);
      textButtonAction.icon = "actions";
      textButtonAction.identifier = "Button_" + i;
      
      textButtonAction.onTriggered.add( new EventDelegateHandler<GenericActionBase>()
      {

        @Override
        public void onEvent(GenericActionBase action)
        {
          // The handler logs the identifier of the action that fired, so each button can be told
          // apart in the log.
          N4Log.d(N4UITestScreenGenerator.class.getSimpleName(), "ButtonOutputField Action - " + action.identifier);
        }
      } );
      
      buttonOutputField.actions[i] = textButtonAction;
    }
    buttonOutputField.actionSize = ItemSize3.S;
    buttonOutputField.actionDisplayMode = TextButtonActionDisplayMode.ICON_AND_TEXT;

    OutputFieldSet fieldSet = new OutputFieldSet(fieldList);
    // The fields are laid out in two columns in the order they were added to fieldList.
    fieldSet.numberOfColumns = 2;

    SwitchableOutputSection<Object> outputSection = new SwitchableOutputSection<>();
    // Post-increment means the first call on an instance titles the section "Test Output Fields 1"
    // and the next "... 2". The counter is per instance, not shared.
    outputSection.title = "Test Output Fields " + (m_textInputFieldsCount++);
    outputSection.addFieldSet(fieldSet);

    outputSection.switcherDelegate = new SectionSwitcherDelegate<SwitchableOutputSection<Object>, Object>()
    {

      @Override
      public Object getSwitcherOptions(SwitchableOutputSection<Object> section)
      {
        // The options are plain Strings. The casts in getTextForOption and getIconForOption depend
        // on this.
        return Arrays.asList("A", "B", "C");
      }

      @Override
      public void handleOptionActivation(SwitchableOutputSection<Object> section, Object option)
      {
        System.out.println("handle option: " + option);
      }

      @Override
      public SwitcherOptionDisplayMode getOptionDisplayMode(SwitchableOutputSection<Object> section)
      {
        return SwitcherOptionDisplayMode.TEXT;
      }

      @Override
      public String getTextForOption(SwitchableOutputSection<Object> section, Object option)
      {
        // The option text is the option string itself, for example "A".
        return (String) option;
      }

      @Override
      public String getIconForOption(SwitchableOutputSection<Object> section, Object option)
      {
        // The index maps each option to an icon slot one past its position in "ABC", so "A" -> 1,
        // "B" -> 2 and "C" -> 3. Any other string gives indexOf -1, which maps to slot 0. The cast
        // assumes options are the Strings returned by getSwitcherOptions.
        return s_predefinedIcons["ABC".indexOf((String) option) + 1];
      }

      @Override
      public String getOptionListLabel(SwitchableOutputSection<Object> section)
      {
        return "Options";
      }

      @Override
      public TemplateConfig<Object> getTemplateConfigForOption(SwitchableOutputSection<Object> section, Object element)
      {
        return null;
      }
    };

    return outputSection.impl_createView(context);
  }

    /**
     * Creates a new section view on each call. Every field binds to properties of
     * m_testFormObject, so several generated sections show and change the same data.
     */
    public final N4InputSectionView generateInputSection(Context context)
    {
        List fieldSets = new ArrayList<>();

        // Generate fields
        final InputFieldSet fields = new InputFieldSet();
        fields.intro = new StructuredText("Some inputfields");

        // A one-element array holds the insert position because the anonymous button handler below
        // cannot reassign a captured local variable, but it can change an array slot. The handler
        // changes the slot, and later clicks see the changed value.
        final int addRemoveFieldPos[] = new int[1];

        // Locked TextInputField
        TextInputField locked = generateTextInputField("Text Locked", "Locked", "Add Locked Text", Bindings.bidiBind(m_testFormObject, "text2"), null);
        // LOCKED is set after generation, so it overrides whatever access the generator gives the
        // field.
        locked.accessLimitation = AccessLimitation.LOCKED;
        fields.addField(locked);

        InputField[] inputFields;
        // Normal TextInputField
        fields.addField(generateTextInputField("Text", "Enter Text", "Add Text", Bindings.bidiBind(m_testFormObject, "text1"), null));

        // m_testFormObject is not assigned anywhere in this method. It must be non-null before the
        // method is called, because this setter and every binding dereference it.
        m_testFormObject.setText3(
                "This is a text for the softwrap view and might be longer than the configured max lines of 3 lines - or, but this depends also on the root view width the field is showing in.");
        TextInputField ti3 = generateTextInputField("Text", "Enter text", "Add Text", Bindings.bidiBind(m_testFormObject, "text3"), null);
        ti3.softWrapMode = SoftWrapMode.ON;
        fields.addField(ti3);

        // Like text3, this text is set up front so the field opens filled with a multi-line value
        // to display.
        m_testFormObject.setText4(
                "This is a text for the softwrap view and might be like the configured max lines of 3");
        TextInputField ti4 = generateTextInputField("Text", "Enter text", "Add Text", Bindings.bidiBind(m_testFormObject, "text4"), null);
        ti4.softWrapMode = SoftWrapMode.ON;
        fields.addField(ti4);

        // EDIT_ONLY wrap is set below for this field, so the text is longer than one line to show
        // the difference from ON.
        m_testFormObject.setText5(
                "This is a text for the softwrap view (edit only) and longer than 1 line");
        TextInputField ti5 = generateTextInputField("Text", "Enter text", "Add Text", Bindings.bidiBind(m_testFormObject, "text5"), null);
        ti5.softWrapMode = SoftWrapMode.EDIT_ONLY;
        fields.addField(ti5);

        // The value is set before the binding is created, so the field starts with this text.
        // Replacing the whole StructuredText object later also changes what the nested "data" path
        // resolves to.
        m_testFormObject.setStructuredText(new StructuredText(
                "This is a text for the softwrap view and might be like the configured max lines of 3"));
        // Binds to the "data" property nested inside structuredText, with the text mode set to
        // structured text below. The same property is used by the two structured text fields
        // further down.
        TextInputField tic4 = generateTextInputField("Text (stru)", "Enter text", "Add Text", Bindings.bidiBind(m_testFormObject, "structuredText.data"),
                null);
        tic4.softWrapMode = SoftWrapMode.ON;
        tic4.textMode = TextMode.STRUCTURED_TEXT;
        fields.addField(tic4);

        // Normal StructuredText field
        StructuredTextInputField strucTextField = new StructuredTextInputField();
        initField(strucTextField, "StruText", "Enter text", "Add Text", "incomes");
        strucTextField.binding = Bindings.bidiBind(m_testFormObject, "structuredText");
        strucTextField.softWrapMode = SoftWrapMode.ON;
        fields.addField(strucTextField);

        RelatedValueConfig<StructuredTextInputField, Object> relatedValueConfig = new RelatedValueConfig<>();
        // The related value comes from text1, the same property as the plain text field and the
        // text suggestion field.
        relatedValueConfig.binding = Bindings.bidiBind(m_testFormObject, "text1");
        RelatedValueDelegate<StructuredTextInputField, Object> relatedValueDelegate = new RelatedValueDelegate<StructuredTextInputField, Object>()
        {
            @Override
            public void handleRelatedValueActivation(StructuredTextInputField field, Object relatedValue)
            {
                // Activating the related value copies the current text1 value, through toString,
                // into the structured text property. This overwrites what the structured text
                // fields show.
                m_testFormObject.setStructuredText(new StructuredText(relatedValue.toString()));
            }

            @Override
            public boolean canActivateRelatedValue(StructuredTextInputField field, Object relatedValue)
            {
                return true;
            }

            @Override
            public String getLabelForRelatedValue(StructuredTextInputField field, Object relatedValue)
            {
                return "Stru.Related";
            }
        };
        relatedValueConfig.delegate = relatedValueDelegate;
        strucTextField.setRelatedValueConfig(relatedValueConfig);

        final TextInputFieldWithSuggestions<PlatformTemplateValue, PlatformTemplateValue> tfws = new TextInputFieldWithSuggestions<>();
        initField(tfws, "Text S&R", "Enter text", "Add text", "incomes");
        tfws.binding = Bindings.bidiBind(m_testFormObject, "text1");
        fields.addField(tfws);

        tfws.relevantItemsDelegate = new RelevantItemsHandlingDelegate<TextInputField, PlatformTemplateValue, String>()
        {
            private DataList<PlatformTemplateValue> m_relevantItems = new DataList<>(
                    Arrays.asList(getEntry("RelevantItem 1", "Entry 1"), getEntry("RelevantItem 2", "Entry 2"),
                            getEntry("RelevantItem 3", "Entry 3"), getEntry("RelevantItem 4", "Entry 4"),
                            getEntry("RelevantItem 5", "Entry 5"), getEntry("RelevantItem 6", "Entry 6"),
                            getEntry("RelevantItem 7", "Entry 7")));

            private PlatformTemplateValue getEntry(String primaryInfo, String secondaryInfo)
            {
                PlatformTemplateValue entry = new PlatformTemplateValue();
                entry.setPrimaryInfo(primaryInfo);
                entry.setSecondaryInfo(secondaryInfo);
                return entry;
            }

            @Override
            public Object getRelevantItems(TextInputField field)
            {
                return m_relevantItems;
            }

            @Override
            public Promise<String, ?> convertToTarget(TextInputField field, PlatformTemplateValue value)
            {
                // Only the primary info becomes the field value. The secondary info is shown in
                // the suggestion list but never written to the binding.
                return Promise.when(value.getPrimaryInfo());
            }

            @Override
            public Iterable<String> getMatchingValues(TextInputField field, PlatformTemplateValue value, Iterable<String> relevantValues)
            {
                List<String> result = new ArrayList<>();
                // A null relevantValues gives an empty list. Otherwise only values equal to the
                // item's primary info are kept, so the result holds at most the duplicates of that
                // one string.
                if (relevantValues != null)
                {
                    for (String relevantValue : relevantValues)
                    {
                        if (relevantValue.equals(value.getPrimaryInfo()))
                        {
                            result.add(relevantValue);
                        }
                    }
                }
                return result;
            }
        };

        tfws.searchDelegate = new SearchDelegate<TextInputField, PlatformTemplateValue, String>()
        {
            @Override
            public Object getSearchItems(TextInputField field, String filter)
            {
                DataList<PlatformTemplateValue> items = new DataList<>();
                // Always builds 30 entries, whatever the filter, named filter-001 through
                // filter-030 with the number zero-padded to three digits. For example, the filter
                // "ab" gives "ab-001" … "ab-030". A null filter is concatenated as "null-001".
                for (int i = 1; i <= 30; i++)
                {
                    PlatformTemplateValue entry = new PlatformTemplateValue();
                    entry.setPrimaryInfo(filter + "-" + StringHelper.padLeft("" + i, 3, '0'));
                    items.push(entry);
                }
                return items;
            }

            @Override
            public Promise<String, ?> convertToTarget(TextInputField field, PlatformTemplateValue value)
            {
                return Promise.when(value.getPrimaryInfo());
            }
        };

        final StructuredTextInputFieldWithSuggestions<PlatformTemplateValue, PlatformTemplateValue> stfws = new StructuredTextInputFieldWithSuggestions<>();
        initField(stfws, "Stru.Text S&R", "Enter text", "Add text", "incomes");
        stfws.binding = Bindings.bidiBind(m_testFormObject, "structuredText");
        fields.addField(stfws);

        stfws.relevantItemsDelegate = new RelevantItemsHandlingDelegate<StructuredTextInputField, PlatformTemplateValue, String>()
        {
            private DataList<PlatformTemplateValue> m_relevantItems = new DataList<>(
                    Arrays.asList(getEntry("RelevantItem 1", "Entry 1"), getEntry("RelevantItem 2", "Entry 2"),
                            getEntry("RelevantItem 3", "Entry 3"), getEntry("RelevantItem 4", "Entry 4"),
                            getEntry("RelevantItem 5", "Entry 5"), getEntry("RelevantItem 6", "Entry 6"),
                            getEntry("RelevantItem 7", "Entry 7")));

            private PlatformTemplateValue getEntry(String primaryInfo, String secondaryInfo)
            {
                PlatformTemplateValue entry = new PlatformTemplateValue();
                entry.setPrimaryInfo(primaryInfo);
                entry.setSecondaryInfo(secondaryInfo);
                return entry;
            }

            @Override
            public Object getRelevantItems(StructuredTextInputField field)
            {
                return m_relevantItems;
            }

            @Override
            public Promise<String, ?> convertToTarget(StructuredTextInputField field, PlatformTemplateValue value)
            {
                return Promise.when(value.getPrimaryInfo());
            }

            @Override
            public Iterable<String> getMatchingValues(StructuredTextInputField field, PlatformTemplateValue value, Iterable<String> relevantValues)
            {
                List<String> result = new ArrayList<>();
                // Null relevantValues gives an empty result. Only exact matches to the primary
                // info are kept.
                if (relevantValues != null)
                {
                    for (String relevantValue : relevantValues)
                    {
                        if (relevantValue.equals(value.getPrimaryInfo()))
                        {
                            result.add(relevantValue);
                        }
                    }
                }
                return result;
            }
        };
        stfws.searchDelegate = new SearchDelegate<StructuredTextInputField, PlatformTemplateValue, String>()
        {
            @Override
            public Object getSearchItems(StructuredTextInputField field, String filter)
            {
                DataList<PlatformTemplateValue> items = new DataList<>();
                // Same as the text field search: 30 entries, filter-001 to filter-030, built fresh
                // on each call, with no real filtering.
                for (int i = 1; i <= 30; i++)
                {
                    PlatformTemplateValue entry = new PlatformTemplateValue();
                    entry.setPrimaryInfo(filter + "-" + StringHelper.padLeft("" + i, 3, '0'));
                    items.push(entry);
                }
                return items;
            }

            @Override
            public Promise<String, ?> convertToTarget(StructuredTextInputField field, PlatformTemplateValue value)
            {
                return Promise.when(value.getPrimaryInfo());
            }
        };

        // Number format default
        NumericInputField numericInputField = generateNumericInputField("Numeric Default", "Enter number", "Add Number",
                Bindings.bidiBind(m_testFormObject, "number1"), null);
        // The three numeric fields share number1, the format and a stepper of 3, and differ only
        // in numericInputMode. This lets the same value be compared across DEFAULT, FIXED and
        // ACCOUNTING.
        numericInputField.format = NumberFormat.getNumberFormat("'XX' #,##0.00 'YY'", null);
        numericInputField.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.valueOf(3)));
        numericInputField.numericInputMode = NumericInputMode.DEFAULT;
        fields.addField(numericInputField);

        // Number format fixed
        numericInputField = generateNumericInputField("Numeric Fixed", "Enter number", "Add Number",
                Bindings.bidiBind(m_testFormObject, "number1"), null);
        numericInputField.format = NumberFormat.getNumberFormat("'XX' #,##0.00 'YY'", null);
        numericInputField.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.valueOf(3)));
        numericInputField.numericInputMode = NumericInputMode.FIXED;
        fields.addField(numericInputField);

        // Number format accounting
        numericInputField = generateNumericInputField("Numeric Accounting", "Enter number", "Add Number",
                Bindings.bidiBind(m_testFormObject, "number1"), null);
        numericInputField.format = NumberFormat.getNumberFormat("'XX' #,##0.00 'YY'", null);
        numericInputField.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.valueOf(3)));
        numericInputField.numericInputMode = NumericInputMode.ACCOUNTING;
        fields.addField(numericInputField);

        // Amount field
        MoneyInputField amountIF = generateAmountInputField("Amount", "Enter amount", "Add Amount",
                Bindings.bidiBind(m_testFormObject, "money1"), null);
        SupplementalValueConfig<Object> supplementalValueConfig = new SupplementalValueConfig<>();
        // The supplemental value is a one-way bind to text1, unlike the bidirectional money
        // binding of the field itself.
        supplementalValueConfig.binding = Bindings.bind(m_testFormObject, "text1");
        amountIF.setSupplementalValueConfig(supplementalValueConfig);

        fields.addField(amountIF);

        // Price field
        fields.addField(generateSimplePriceInputField("SimplePrice", "Enter price", "Add price",
                Bindings.bidiBind(m_testFormObject, "simplePrice"),
                Bindings.bidiBind(m_testFormObject, "simplePriceIsGross"),
                Bindings.bindDataSet(m_testFormObject, "simplePriceTaxes")));

        // Shares simplePrice and simplePriceIsGross with the simple price field above. Only the
        // tax source differs: here a tax category instead of a tax set.
        fields.addField(generateSalesPriceInputField("SalesPrice", "Enter price", "Add price",
                Bindings.bidiBind(m_testFormObject, "simplePrice"),
                Bindings.bidiBind(m_testFormObject, "simplePriceIsGross"),
                Bindings.bidiBind(m_testFormObject, "salesPriceTaxCategory")));

        fields.addField(generateDiscountInputField("Dicount", "Enter dicount", "Add discount",
                Bindings.bidiBind(m_testFormObject, "discount"),
                Bindings.bind(m_testFormObject, "discountBase")));

        // Unit of measured field
        QuantityInputField quantityInputField = generateUnitInputField("Unit", "Enter amount", "Add Unit",
                Bindings.bidiBind(m_testFormObject, "quantity1"), null);
        // METERS is the default unit only. The bound quantity1 value keeps whatever unit it
        // already has.
        quantityInputField.defaultUnit = UnitOfLength.METERS;
        fields.addField(quantityInputField);

        // PIN field
        fields.addField(generatePinInputField("PIN", "Enter pin", "Add Pin", Bindings.bidiBind(m_testFormObject, "pin"), null));

        fields.addField(generateTimeInputField("Time", "Enter time", "Add Time", Bindings.bidiBind(m_testFormObject, "time"), null));
        fields.addField(generateDateInputField("Date", "Enter date", "Add Date", Bindings.bidiBind(m_testFormObject, "date"), null));
        fields.addField(generateDateInputField("DateOther", "Enter date", "Add Date", Bindings.bidiBind(m_testFormObject, "dateOther"), null));
        DateInputField dateInputField = generateDateInputField("Date", "Enter date", "Add Date", Bindings.bidiBind(m_testFormObject, "date"), null);
        // Restricts the field to a single input method, a date picker, in place of whatever
        // default configuration the generator provides.
        dateInputField.inputConfiguration = new MixedInputConfiguration<>(Collections.singletonList(new DateInputMethod()));
        fields.addField(dateInputField);

        fields.addField(generateDateTimeInputField("DateTime", "Enter Date & Time", "Add Date & Time", Bindings.bidiBind(m_testFormObject, "dateTime"),
                null));

        fields.addField(generateTimeSpanStartEndInputField("TimeSpan", "Enter TimeSpan", Bindings.bidiBind(m_testFormObject, "timeSpan"), null));

        // Element Selection
        fields.addField(generateElementInputField("Element", null, "Add Element", Bindings.bidiBind(m_testFormObject, "element"), null));

        // Split Element Selection
        fields.addField(generateSplitElementInputField("SplitElement", null, "Add SplitElement", Bindings.bind(m_testFormObject, "splitElement"),
                "m_value1", "m_value2", null));

        // Tree Element
        fields.addField(generateTreeElementInputField("TreeElement", null, "Add TreeElement", Bindings.bidiBind(m_testFormObject, "treeElement"),
                Bindings.bind(m_testFormObject, "text1"), true));

        // List Selection
        fields.addField(generateListInputFieldWithRelevantItems("List", null, "Add Entry", Bindings.bindDataList(m_testFormObject, "list")));

        // Set Selection
        fields.addField(generateDataSetInputFieldWithRelevantItems("Set", null, "Add Entry", Bindings.bindDataSet(m_testFormObject, "dataSet")));

        // Object Selection
        fields.addField(generateObjectInputField("Object", null, "Add Entry", Bindings.bidiBind(m_testFormObject, "objectValue"), null));

        // Object Clone
        fields.addField(generateObjectInputField("Object (clone)", null, "Add Entry", Bindings.bidiBind(m_testFormObject, "objectValue"), null));

        // SingleOptionSelection
        fields.addField(generateSingleSelectionInputField("Single Opt", null, "Add option", Bindings.bidiBind(m_testFormObject, "singleOption")));

        // MultiOptionSelection
        fields.addField(generateMultiSelectionInputField("Multi Opt", null, "Add options", Bindings.bindDataList(m_testFormObject, "multiOption")));

        RatingInputField ratingInputField = generateRatingInputField("Rating", Bindings.bidiBind(m_testFormObject, "ratingValue"));
        fields.addField(ratingInputField);

        ratingInputField = generateRatingInputField("Rating", Bindings.bidiBind(m_testFormObject, "ratingValue"));
        ratingInputField.mode = RatingMode.BIPOLAR;
        fields.addField(ratingInputField);

        PlaceInputField piF = new PlaceInputField();
        piF.label = "Place IF";
        piF.binding = Bindings.bidiBind(m_testFormObject, "place");
        fields.addField(piF);

        // Records the index the button field is about to take, before it is added. For example, if
        // 40 fields come before it, the value is 40, the button sits at index 40, and each new
        // field goes in just ahead of it.
        addRemoveFieldPos[0] = fields.getFields().size();

        // ButtonInputField
        ButtonInputField buttonIF = new ButtonInputField();
        // The field is added before its label and actions are set. This works because the set
        // keeps the object, and the fields below are filled in on the same object.
        fields.addField(buttonIF);
        buttonIF.label = "button";
        // Exactly four actions. The array length drives the loop, so changing it changes which
        // indices exist for the add and remove checks.
        buttonIF.actions = new TextButtonAction[4];
        for (int i = 0; i < buttonIF.actions.length; i++)
        {
            TextButtonAction textButtonAction = new TextButtonAction();
            // Indices 1 and 3 become the add and remove buttons. Indices 0 and 2 get the labels
            // "Option 1" and "Option 3" from i + 1.
            if (1 == i)
            {
                textButtonAction.label = "New field before";
                textButtonAction.icon = "plus";
            }
            else if (3 == i)
            {
                textButtonAction.label = "Remove field before";
                textButtonAction.icon = "minus";
            }
            else
            {
                textButtonAction.label = "Option " + (i + 1);
                textButtonAction.icon = "actions";
            }
            // The identifier is the only link to the handler, which compares it with "Button_1"
            // and "Button_3". Renumbering the loop or the identifier format changes which buttons
            // add or remove fields.
            textButtonAction.identifier = "Button_" + i;
            textButtonAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
            {
                @Override
                public void onEvent(GenericActionBase action)
                {

                    N4Log.d(N4UITestScreenGenerator.class.getSimpleName(), "ButtonOutputField Action - " + action.identifier);
                    if ("Button_1".equals(action.identifier))
                    {
                        TextInputField newField = generateTextInputField("addField", "Enter Text", "Enter text",
                                Bindings.bidiBind(m_testFormObject, "text_2"), null);
                        // Inserting at the recorded index pushes the button one slot down. The
                        // position is then advanced so it again points at the button, and the next
                        // field goes between the last added one and the button.
                        fields.addField(newField, addRemoveFieldPos[0]);
                        addRemoveFieldPos[0]++;
                    }
                    else if ("Button_3".equals(action.identifier))
                    {
                        // Removes the field directly before the button, at position minus one,
                        // then moves the position back so it keeps pointing at the button. This
                        // does not check whether the field was added by the button, so a click
                        // with nothing added removes the place field.
                        fields.removeField(addRemoveFieldPos[0] - 1);
                        addRemoveFieldPos[0]--;
                    }
                }
            });
            buttonIF.actions[i] = textButtonAction;
        }
        buttonIF.actionSize = ItemSize3.S;
        buttonIF.actionDisplayMode = TextButtonActionDisplayMode.ICON_AND_TEXT;

        fieldSets.add(fields);

        // Generate OptionalInputFieldSet
        OptionalInputFieldSet optionalInputFieldSet = new OptionalInputFieldSet();
        optionalInputFieldSet.intro = new StructuredText("OptionalInputFieldSet");
        optionalInputFieldSet.callToAction = "Click to fill";
        optionalInputFieldSet.callToActionIcon = "calendar";
        optionalInputFieldSet.title = "Fill fields";

        // A new array is assigned here and again for the collapsed set. The optional set keeps its
        // own array, so reusing the variable does not change it.
        inputFields = new InputField[] {
                generateAmountInputField("Amount", "Enter amount", "Add Amount", Bindings.bidiBind(m_testFormObject, "money1"), null),
                generateTimeInputField("Time", "Enter time", "Add Time", Bindings.bidiBind(m_testFormObject, "time"), null),
                generateDateInputField("Date", "Enter date", "Add Date", Bindings.bidiBind(m_testFormObject, "date"), null),
                generateNumericInputField("Numeric", "Enter number", "Add Number", Bindings.bidiBind(m_testFormObject, "number1"), null) };

        optionalInputFieldSet.fields = inputFields;
        fieldSets.add(optionalInputFieldSet);

        CollapsedInputFieldSet collapsedInputFieldSet = new CollapsedInputFieldSet();
        // Every callback returns null, so the collapsed set gets no template or text for its
        // values from this delegate.
        collapsedInputFieldSet.delegate = new CollapsedInputFieldSetDelegate()
        {
            @Override
            public TemplateConfig<?> getTemplateConfigForValues(CollapsedInputFieldSet fieldSet, Iterable<?> collapsableValues)
            {
                return null;
            }

            @Override
            public Object getTemplateValueForValues(CollapsedInputFieldSet fieldSet, Iterable<?> collapsableValues)
            {
                return null;
            }

            @Override
            public String getTextForValue(CollapsedInputFieldSet fieldSet, Object value, InputField field)
            {
                return null;
            }
        };
        collapsedInputFieldSet.callToAction = "Click to fill";
        collapsedInputFieldSet.callToActionIcon = "calendar";
        collapsedInputFieldSet.title = "Fill fields";
        collapsedInputFieldSet.intro = new StructuredText("CollapsedInputFieldSet");
        // A separate quantity field instance is built here. The first one is already owned by the
        // first field set, and this one shares quantity1 and the same default unit.
        QuantityInputField unitOfMeasureField = generateUnitInputField("Unit", "Enter amount", "Add Unit", Bindings.bidiBind(m_testFormObject, "quantity1"),
                null);
        unitOfMeasureField.defaultUnit = UnitOfLength.METERS;

        inputFields = new InputField[] {
                unitOfMeasureField,
                generateTimeInputField("Time", "Enter time", "Add Time", Bindings.bidiBind(m_testFormObject, "time"), null),
                generateDateTimeInputField("DateTime", "Enter Date & Time", "Add Date & Time", Bindings.bidiBind(m_testFormObject, "dateTime"), null),
                generateNumericInputField("Numeric", "Enter number", "Add Number", Bindings.bidiBind(m_testFormObject, "number1"), null) };

        collapsedInputFieldSet.fields = inputFields;
        fieldSets.add(collapsedInputFieldSet);

        final CompoundInputField numCompoundIF = new CompoundInputField();
        // The three fields bind to date, number1 and text1, which are also bound by fields in the
        // first set.
        numCompoundIF.fields = new InputField[] {
                generateDateInputField("Date", "Enter date", "Add Date", Bindings.bidiBind(m_testFormObject, "date"), null),
                generateNumericInputField("Numeric", "Enter number", "Add Number", Bindings.bidiBind(m_testFormObject, "number1"), null),
                generateTextInputField("Text", "Enter text", "Add Text", Bindings.bidiBind(m_testFormObject, "text1"), null) };

        CompoundInputFieldSet compoundInputFieldSet = new CompoundInputFieldSet();
        // Three columns for the three fields of the compound field, so they fit on one row.
        compoundInputFieldSet.numberOfColumns = 3;
        compoundInputFieldSet.addField(numCompoundIF);
        compoundInputFieldSet.intro = new StructuredText("ComoundInputFielSet");
        fieldSets.add(compoundInputFieldSet);

        ValueAnchorField<Money> vafMoney = new ValueAnchorField<>();
        vafMoney.label = "Money";
        vafMoney.labelIcon = "world";
        // DOUBLE_LINE uses both getTextForValue and getSecondLineTextForValue, which here show the
        // amount and the currency code.
        vafMoney.displayMode = ValueAnchorDisplayMode.DOUBLE_LINE;
        vafMoney.binding = Bindings.bidiBind(m_testFormObject, "money1");
        vafMoney.additionalInfo = new StructuredText("The additionalInfo for this money money value anchor field.");
        vafMoney.delegate = new ValueAnchorFieldDelegate<Money>()
        {

            @Override
            public TemplateConfig<Money> getTemplateConfigForValue(ValueAnchorField<Money> field, Money value)
            {
                return null;
            }

            @Override
            public String getTextForValue(ValueAnchorField<Money> field, Money value)
            {
                return "Amount: " + ((value != null) ? value.getAmount().toString() : "<not set>");
            }

            @Override
            public StatusLevel getStatusLevelForValue(ValueAnchorField<Money> field, Money value)
            {
                // A missing value counts as zero. A negative amount gives RED, a positive one
                // GREEN, and zero or null GREY. For example, -5.00 is RED and 0.00 is GREY.
                int signum = (value != null) ? value.getAmount().toBigDecimal().signum() : 0;
                return signum < 0 ? StatusLevel.RED : signum > 0 ? StatusLevel.GREEN : StatusLevel.GREY;
            }

            @Override
            public String getSecondLineTextForValue(ValueAnchorField<Money> field, Money value)
            {
                // The unit is cast to Currency, so a Money whose unit is not a Currency throws
                // ClassCastException here. A null value shows "<not set>" instead.
                return "Currency: " + ((value != null) ? ((Currency)value.getUnit()).code : "<not set>");
            }

            @Override
            public String getIconForValue(ValueAnchorField<Money> field, Money value)
            {
                return null;
            }

            @Override
            public Iterable<Object> getImagesForValue(ValueAnchorField<Money> field, Money value)
            {
                return null;
            }

            @Override
            public ValueEditor<Money, Money> getEditorForValue(ValueAnchorField<Money> field, Money value)
            {
                PopupFieldEditor<Money, Money> editor = new PopupFieldEditor<>();
                // The inner amount field binds to the editor's own "value", and confirm hands that
                // same value back. Editing in the popup therefore reaches money1 only through
                // confirm.
                editor.field = generateAmountInputField("Money", "Enter Money", "Add Money", Bindings.bidiBind(editor, "value"), null);
                editor.field.additionalInfo = new StructuredText("The additionalInfo for this editing money field.");
                editor.field.contextualPrompt = new StructuredText("The contextualPrompt for this editing money field.");
                editor.delegate = new EditorDelegate<PopupFieldEditor<Money, Money>, Money>()
                {
                    @Override
                    public Promise<Money, ?> confirm(PopupFieldEditor<Money, Money> editor)
                    {
                        return Promise.when(editor.getValue());
                    }

                    @Override
                    public Promise<Void, ?> cancel(PopupFieldEditor<Money, Money> editor)
                    {
                        // Cancel completes with no value and leaves the anchored value unchanged.
                        return Promise.when(null);
                    }

                    @Override
                    public boolean canConfirm(PopupFieldEditor<Money, Money> editor)
                    {
                        return true;
                    }
                };
                return editor;
            }
        };

        // This registration must stay in step with the ID returned at the template field's
        // getTemplateConfigForValue. Both use "TestUI_ValueAnchorField_Value_Template", so
        // renaming one alone breaks the template row. It runs again on every call of this method.
        N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider("TestUI_ValueAnchorField_Value_Template",
                new N4TemplateProvider.TemplateID2ViewProvider()
                {
                    @Override
                    public void fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object value2, String
                            templateID, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicStyleTypes)
                    {
                        N4UITestScreenGenerator.objectIFFillTemplateView(rowAPI, value, ObjectIFPickerTemplateType.VALUE_ANCHOR_FIELD);

                    }
                }
        );
        ValueAnchorField<N4TestObjectElement> vafObject = new ValueAnchorField<>();
        vafObject.label = "Object";
        vafObject.labelIcon = "world";
        vafObject.displayMode = ValueAnchorDisplayMode.DOUBLE_LINE;
        // This field and the template field both bind objectValue, the same property as the two
        // object input fields in the first set.
        vafObject.binding = Bindings.bidiBind(m_testFormObject, "objectValue");
        vafObject.delegate = new ValueAnchorFieldDelegate<N4TestObjectElement>()
        {
            @Override
            public String getTextForValue(ValueAnchorField<N4TestObjectElement> field, N4TestObjectElement value)
            {
                return value != null ? value.getTitle() : "<not set>";
            }

            @Override
            public StatusLevel getStatusLevelForValue(ValueAnchorField<N4TestObjectElement> field, N4TestObjectElement value)
            {
                return StatusLevel.GREY;
            }

            @Override
            public String getSecondLineTextForValue(ValueAnchorField<N4TestObjectElement> field, N4TestObjectElement value)
            {
                return value != null ? value.getSubTitle() : "<not set>";
            }

            @Override
            public String getIconForValue(ValueAnchorField<N4TestObjectElement> field, N4TestObjectElement value)
            {
                return null;
            }

            @Override
            public Iterable<Object> getImagesForValue(ValueAnchorField<N4TestObjectElement> field, N4TestObjectElement value)
            {
                return null;
            }

            @Override
            public ValueEditor<N4TestObjectElement, N4TestObjectElement> getEditorForValue(ValueAnchorField<N4TestObjectElement> field,
                    N4TestObjectElement value)
            {
                PopupFieldEditor<N4TestObjectElement, N4TestObjectElement> editor = new PopupFieldEditor<>();
                // The popup edits its own "value" through an object field, and confirm returns it.
                // The anchored objectValue changes only on confirm.
                editor.field = generateObjectInputField("Object", null, "Add Entry", Bindings.bidiBind(editor, "value"), null);
                editor.delegate = new EditorDelegate<PopupFieldEditor<N4TestObjectElement, N4TestObjectElement>, N4TestObjectElement>()
                {
                    @Override
                    public Promise<N4TestObjectElement, ?> confirm(PopupFieldEditor<N4TestObjectElement, N4TestObjectElement> editor)
                    {
                        return Promise.when(editor.getValue());
                    }

                    @Override
                    public Promise<Void, ?> cancel(PopupFieldEditor<N4TestObjectElement, N4TestObjectElement> editor)
                    {
                        return Promise.when(null);
                    }

                    @Override
                    public boolean canConfirm(PopupFieldEditor<N4TestObjectElement, N4TestObjectElement> editor)
                    {
                        return true;
                    }
                };
                return editor;
            }

            @Override
            public TemplateConfig<N4TestObjectElement> getTemplateConfigForValue(ValueAnchorField<N4TestObjectElement> field,
                    N4TestObjectElement value)
            {
                return null;
            }
        };

        ValueAnchorField<N4TestObjectElement> vafTmpltieObject = new ValueAnchorField<>();
        vafTmpltieObject.label = "Object";
        vafTmpltieObject.labelIcon = "todo";
        // In TEMPLATE mode the text, second line, icon and status callbacks below return null or
        // NONE. Everything visible comes from the registered template.
        vafTmpltieObject.displayMode = ValueAnchorDisplayMode.TEMPLATE;
        vafTmpltieObject.binding = Bindings.bidiBind(m_testFormObject, "objectValue");
        vafTmpltieObject.delegate = new ValueAnchorFieldDelegate<N4TestObjectElement>()
        {
            @Override
            public String getTextForValue(ValueAnchorField<N4TestObjectElement> field, N4TestObjectElement value)
            {
                return null;
            }

            @Override
            public StatusLevel getStatusLevelForValue(ValueAnchorField<N4TestObjectElement> field, N4TestObjectElement value)
            {
                return StatusLevel.NONE;
            }

            @Override
            public String getSecondLineTextForValue(ValueAnchorField<N4TestObjectElement> field, N4TestObjectElement value)
            {
                return null;
            }

            @Override
            public String getIconForValue(ValueAnchorField<N4TestObjectElement> field, N4TestObjectElement value)
            {
                return null;
            }

            @Override
            public Iterable<Object> getImagesForValue(ValueAnchorField<N4TestObjectElement> field, N4TestObjectElement value)
            {
                return null;
            }

            @Override
            public ValueEditor<N4TestObjectElement, N4TestObjectElement> getEditorForValue(ValueAnchorField<N4TestObjectElement> field,
                    N4TestObjectElement value)
            {
                ComplexValueEditor<N4TestObjectElement, N4TestObjectElement> editor = new ComplexValueEditor<>();
                editor.dynamicHeight = true;
                editor.title = "OverlayValue";
                // These fields bind through "value.title" and similar paths on the editor, so they
                // edit properties of the editor's current value rather than the form object
                // directly.
                editor.fields =
                        new InputField[] { generateTextInputField("Title", "Enter title", "Add Title", Bindings.bidiBind(editor, "value.title"), null),
                                generateTextInputField("SubTitle", "Enter subTitle", "Add SubTitle", Bindings.bidiBind(editor, "value.subTitle"), null),
                                generateAmountInputField("Amount", "Enter amount", "Add Amount", Bindings.bidiBind(editor, "value.amount"), null) };
                editor.footer = new TextInlineFooter(Bindings.bindConstant(new StructuredText("OverlayValueEditor footer")));
                editor.delegate = new EditorDelegate<ComplexValueEditor<N4TestObjectElement, N4TestObjectElement>, N4TestObjectElement>()
                {
                    @Override
                    public boolean canConfirm(ComplexValueEditor<N4TestObjectElement, N4TestObjectElement> editor)
                    {
                        N4TestObjectElement value = editor.getValue();
                        // Confirm is allowed only when every one of the three edited properties is
                        // set. A new, empty element cannot be confirmed until title, subtitle and
                        // amount are all filled.
                        return value != null && value.getTitle() != null && value.getSubTitle() != null && value.getAmount() != null;
                    }

                    @Override
                    public Promise<N4TestObjectElement, ?> confirm(ComplexValueEditor<N4TestObjectElement, N4TestObjectElement> editor)
                    {
                        return Promise.when(editor.getValue());
                    }

                    @Override
                    public Promise<Void, ?> cancel(ComplexValueEditor<N4TestObjectElement, N4TestObjectElement> editor)
                    {
                        return Promise.when(null);
                    }
                };
                return editor;
            }

            @Override
            public TemplateConfig<N4TestObjectElement> getTemplateConfigForValue(ValueAnchorField<N4TestObjectElement> field,
                    N4TestObjectElement value)
            {
                // The ID must match the one registered with the template provider above for the
                // template display mode to find a view filler.
                return new TemplateConfig<>("TestUI_ValueAnchorField_Value_Template");
            }
        };

        ValueAnchorFieldSet valueAnchorFieldSet = new ValueAnchorFieldSet();
        valueAnchorFieldSet.intro = new StructuredText("ValueAnhorFieldSet - simple/complex/compound");
        valueAnchorFieldSet.addField(vafMoney);
        valueAnchorFieldSet.addField(vafObject);
        valueAnchorFieldSet.addField(vafTmpltieObject);
        // The value anchor set is added last, so it comes after the compound set in the section.
        fieldSets.add(valueAnchorFieldSet);

        // The field sets are passed in the order they were added: plain fields, optional,
        // collapsed, compound, value anchor.
        InputSection inputSection = new InputSection(fieldSets);

        // Post-increment, so the first generated section is titled "Test Input Fields 1" and the
        // next "Test Input Fields 2". The counter lives on this instance, so it only counts
        // sections built by the same generator.
        inputSection.title = "Test Input Fields " + m_textInputFieldsCount++;

        N4InputSectionView inputSectionView = new N4InputSectionView(context);
        inputSectionView.setAPI(inputSection);

        return inputSectionView;
    }

	/**
	 * Shared setup for every generator below. Each caller passes "incomes" as the call-to-action
	 * icon, so all generated fields show the same icon.
	 */
	private static final void initField(InputField f, final String label, final String prompt, final String callToAction, final String callToActionIcon) {
		f.label = label;
		f.callToAction = callToAction;
		f.callToActionIcon = callToActionIcon;
		f.prompt = prompt;
	}

	private static final TextInputField generateTextInputField(final String label, final String prompt, final String callToAction, final BidirectionalBinding<String> binding,
			final String value) {
		final TextInputField f = new TextInputField();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		return f;
	}

	private static final NumericInputField generateNumericInputField(final String label, final String prompt, final String callToAction, final BidirectionalBinding<BigDecimal> binding,
			final BigDecimal value) {
		final NumericInputField f = new NumericInputField();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		return f;
	}

	private static final MoneyInputField generateAmountInputField(final String label, final String prompt, final String callToAction, final BidirectionalBinding<Money> binding,
			final Money value) {
		final MoneyInputField f = new MoneyInputField();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		f.currencyInputConfiguration = getCurrencyConfig();
		return f;
	}

	private static final SimplePriceInputField generateSimplePriceInputField(final String label, final String prompt, final String callToAction,
			final BidirectionalBinding<Money> amountBinding, final BidirectionalBinding<Boolean> amountIsGrossBinding, final DataSetBinding<PDORef<Tax>> taxBinding) {
		final SimplePriceInputField f = new SimplePriceInputField();
		initField(f, label, prompt, callToAction, "incomes");
		f.amountBinding = amountBinding;
		f.amountIsGrossBinding = amountIsGrossBinding;
		f.taxBinding = taxBinding;
		return f;
	}

	private static final SalesPriceInputField generateSalesPriceInputField(final String label, final String prompt, final String callToAction,
			final BidirectionalBinding<Money> amountBinding, final BidirectionalBinding<Boolean> amountIsGrossBinding, final BidirectionalBinding<PDORef<GlobalCategory>> taxCategoryBinding) {
		final SalesPriceInputField f = new SalesPriceInputField();
		initField(f, label, prompt, callToAction, "incomes");
		f.amountBinding = amountBinding;
		f.amountIsGrossBinding = amountIsGrossBinding;
		f.taxCategoryBinding = taxCategoryBinding;
		// Fresh GlobalCategory instances are built on every call, so each field gets its own four
		// TAX categories, not shared ones.
		f.selectableTaxCategories = Arrays.asList(new GlobalCategory("test NoTax", CategoryType.TAX), new GlobalCategory("test DefaultTax", CategoryType.TAX),
				new GlobalCategory("test ReducedTakeAway", CategoryType.TAX), new GlobalCategory("test ReducedTax", CategoryType.TAX));
		return f;
	}

	private static final DiscountInputField generateDiscountInputField(final String label, final String prompt, final String callToAction, final BidirectionalBinding<Money> discountedAmountBinding,
			final Binding<Money> baseAmountBinding) {
		final DiscountInputField f = new DiscountInputField();
		initField(f, label, prompt, callToAction, "incomes");
		f.baseAmountBinding = baseAmountBinding;
		f.discountedAmountBinding = discountedAmountBinding;
		// Shows the base amount on the same line as the discounted amount; baseAmountBinding is
		// read-only, only the discounted amount is edited.
		f.displayMode = DiscountDisplayMode.SINGLE_LINE_WITH_BASE_AMOUNT;
		return f;
	}

	private static final QuantityInputField<UnitOfLength> generateUnitInputField(final String label, final String prompt, final String callToAction, final BidirectionalBinding<Quantity<UnitOfLength>> binding,
			final Quantity<UnitOfLength> value) {
		final QuantityInputField<UnitOfLength> f = new QuantityInputField<>();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		f.unitInputConfiguration = getUnitOfLengthConfig();
		return f;
	}

	private static final PinInputField generatePinInputField(final String label, final String prompt, final String callToAction, final BidirectionalBinding<String> binding, final String value) {
		final PinInputField f = new PinInputField();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		return f;
	}

	private static final TimeInputField generateTimeInputField(final String label, final String prompt, final String callToAction, final BidirectionalBinding<Time> binding, final Time value) {
		TimeInputField f = new TimeInputField();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		final List<InputMethod<Time>> methods = new ArrayList<>();
		methods.add(new TimeInputMethod(TimeInputMode.HOURS_MINUTES_AND_SECONDS, 3, 2));
		f.inputConfiguration = new MixedInputConfiguration<>(methods);
		return f;
	}

	private static final DateInputField generateDateInputField(final String label, final String prompt, final String callToAction, final BidirectionalBinding<Date> binding, final Date value) {
		DateInputField f = new DateInputField();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		return f;
	}

	private static final DateTimeInputField generateDateTimeInputField(final String label, final String prompt, final String callToAction, final BidirectionalBinding<DateTime> binding,
			final DateTime time) {
		final DateTimeInputField f = new DateTimeInputField();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		final List<InputMethod<DateTime>> methods = new ArrayList<>();
		methods.add(new DateTimeInputMethod(11));
		f.inputConfiguration = new MixedInputConfiguration<>(methods);
		return f;
	}

	private static final TimeSpanStartEndInputField generateTimeSpanStartEndInputField(final String label, final String callToAction, final BidirectionalBinding<TimeSpan> binding,
			final TimeSpan value) {
		final TimeSpanStartEndInputField f = new TimeSpanStartEndInputField();
		// The prompt is fixed here rather than passed in, because this field's first input is
		// always the start.
		initField(f, label, "Enter start", callToAction, "incomes");
		f.binding = binding;
		f.durationLengthShown = true;
		f.durationLengthInputConfiguration = getFixedDurationStartEndConfig();
		// The first line shows a two-digit day, month and year; the second line shows 24-hour
		// hours and minutes.
		f.format = DateFormat.getDateTimeFormat("dd.MM.yy", null);
		f.secondLineFormat = DateFormat.getDateTimeFormat("HH:mm", null);
		return f;
	}

	private static final <T> ElementInputField<String> generateElementInputField(final String label, final String prompt, final String callToAction, final BidirectionalBinding<String> binding,
			final String value) {
		final ElementInputField<String> f = new ElementInputField<>();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		// The comparison is written as "third".equals(key), so a null key is fine and gets BLUE;
		// only "third" is RED.
		f.statusLevelProvider = (key) -> "third".equals(key) ? StatusLevel.RED : StatusLevel.BLUE;
		f.displayMode = ElementDisplayMode.STATUS_BADGE;
		f.inputConfiguration = new SelectionInputConfiguration<>(new FlatSelectionInputMethod(new IndexBasedFlatInputDataSource<String>() {
			// Arrays.asList gives a fixed-size list, so options can be replaced in place but not
			// added or removed at runtime.
			private List<InputOption<String>> options = Arrays.asList(new InputOption<>("First", "first", "alarm"), new InputOption<>("Second Value", "second", "browse"),
					new InputOption<>("Third Value", "third", "myplace"), new InputOption<>("Fourth Value", "fourth", "world"));

			// Returns the option whose value matches exactly. A null or unmatched value falls back
			// to the first option rather than to any ordered neighbour.
			@Override
			public InputOption<String> getNearestOptionLessThanOrEqualTo(final String value) {
				if (value != null) {
					// binary search?
					final int c = options.size();
					for (int i = 0; i < c; i++) {
						final InputOption<String> o = options.get(i);
						if (o.value.equals(value)) {
							return o;
						}
					}
				}
				return options.get(0);
			}

			@Override
			public int getNumberOfOptions() {
				return options.size();
			}

			@Override
			public InputOption<String> getOptionFor(final int index) {
				return options.get(index);
			}

			// Returns -1 when no option matches, including for null, since equals on a non-null
			// value never matches null.
			@Override
			public int getIndexForValue(final String value) {
				final int c = options.size();
				for (int i = 0; i < c; i++) {
					if (options.get(i).value.equals(value)) {
						return i;
					}
				}
				return -1;
			}
		}, FlatSelectionInputDisplayMode.LIST_WITH_ICON));
		return f;
	}

	/**
	 * Split field that edits one element through two independent flat selections. The two
	 * selectors name which properties of the element each selection writes.
	 */
	private static final ElementSplit2InputField<N4UITestFormObject.N4TestSplitElement, String, String> generateSplitElementInputField(final String label, final String prompt,
			final String callToAction, final Binding<N4UITestFormObject.N4TestSplitElement> binding, final String firstPropertySelector, final String secondPropertySelector, final String value) {
		final ElementSplit2InputField<N4UITestFormObject.N4TestSplitElement, String, String> f = new ElementSplit2InputField<>();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		f.firstPropertySelector = firstPropertySelector;
		f.secondPropertySelector = secondPropertySelector;
		// Each part has its own source of four options; "Unit" feeds the first selector and
		// "Color" the second, in that order.
		f.inputConfiguration = new Split2InputConfiguration<>("Unit", new IndexBasedFlatInputDataSource<>() {
			private List<InputOption<String>> options = Arrays.asList(new InputOption<>("First Value", "first"), new InputOption<>("Second Value", "second"),
					new InputOption<>("Third Value", "third"), new InputOption<>("Fourth Value", "fourth"));

			@Override
			public InputOption<String> getNearestOptionLessThanOrEqualTo(final String value) {
				if (value != null) {
					// binary search?
					final int c = options.size();
					for (int i = 0; i < c; i++) {
						final InputOption<String> o = options.get(i);
						if (o.value.equals(value)) {
							return o;
						}
					}
				}
				return options.get(0);
			}

			@Override
			public int getNumberOfOptions() {
				return options.size();
			}

			@Override
			public InputOption<String> getOptionFor(final int index) {
				return options.get(index);
			}

			@Override
			public int getIndexForValue(final String value) {
				final int c = options.size();
				for (int i = 0; i < c; i++) {
					if (options.get(i).value.equals(value)) {
						return i;
					}
				}
				return -1;
			}
		}, "Color", new IndexBasedFlatInputDataSource<>() {
			private List<InputOption<String>> options = Arrays.asList(new InputOption<>("Red", "red"), new InputOption<>("Blue", "blue"), new InputOption<>("Green", "green"),
					new InputOption<>("Orange", "orange"));

			@Override
			public InputOption<String> getNearestOptionLessThanOrEqualTo(final String value) {
				if (value != null) {
					// binary search?
					final int c = options.size();
					for (int i = 0; i < c; i++) {
						final InputOption<String> o = options.get(i);
						if (o.value.equals(value)) {
							return o;
						}
					}
				}
				return options.get(0);
			}

			@Override
			public int getNumberOfOptions() {
				return options.size();
			}

			@Override
			public InputOption<String> getOptionFor(final int index) {
				return options.get(index);
			}

			@Override
			public int getIndexForValue(final String value) {
				final int c = options.size();
				for (int i = 0; i < c; i++) {
					if (options.get(i).value.equals(value)) {
						return i;
					}
				}
				return -1;
			}
		});
		return f;
	}

	/**
	 * Builds a tree selector over a fixed place list. supplementalBinding and withPath switch the
	 * extra value and the path display on independently.
	 */
	private static final ElementTreeInputField<String> generateTreeElementInputField(final String label, final String prompt, final String callToAction, final BidirectionalBinding<String> binding,
			final Binding<Object> supplementalBinding, final boolean withPath) {
		final ElementTreeInputField<String> f = new ElementTreeInputField<>();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		f.displayMode = ElementTreeDisplayMode.SUPPLEMENTAL_WITH_PATH;
		// Fixed three-level tree of continent, country and city. Children are indexed in insertion
		// order, so reordering the add calls below changes every path.
		final TreeInputDataSource<String> source = new TreeInputDataSource<>() {
			// Tree node: label and value are both the name. parentIndex must equal its position in
			// parent.childs for path lookups to resolve.
			final class TI extends InputOption<String> {
				public TI parent;
				public int parentIndex;
				public ArrayList<TI> childs = new ArrayList<>(16);

				TI(final String name) {
					super(name, name);
				}
			}

			// Root node with a null label and value. It is never handed out; a null parent in the
			// lookups stands for it.
			private TI main = new TI(null);

			// The index is read before the add, so it equals the new child's position in childs.
			private TI add(final TI parent, final String name) {
				final TI n = new TI(name);
				final int index = parent.childs.size();
				parent.childs.add(n);
				n.parent = parent;
				n.parentIndex = index;
				return n;
			}

			// Holds only the city leaves added through addValue. A repeated name would replace the
			// earlier entry.
			private HashMap<String, TI> valueMap = new HashMap<>(72);

			private TI addValue(final TI parent, final String name) {
				final TI result = add(parent, name);
				valueMap.put(name, result);
				return result;
			}

			{
				/******** America **********/
				TI tmp = add(main, "America");
				
				/////// USA
				TI tmp2 = add(tmp, "USA");
				addValue(tmp2, "Boston");								
				addValue(tmp2, "Dallas");				
				addValue(tmp2, "Denver");										
				addValue(tmp2, "New York");								
				addValue(tmp2, "San Francisco");
								
				/************** Asia ******************/
				
				tmp = add(main, "Asia");						
				/////// Japan
				tmp2 = add(tmp, "Japan");				
				addValue(tmp2, "Fuji");				
				addValue(tmp2, "Osaka");				
				addValue(tmp2, "Tokio");
				addValue(tmp2, "Yokohama");
				
				/************** Europe **************/				
				tmp = add(main, "Europe");
				
				/////// Germany
				tmp2 = add(tmp, "Germany");				
				addValue(tmp2, "Berlin");				
				addValue(tmp2, "Hamburg");
				addValue(tmp2, "Munich");

				/////// France
				tmp2 = add(tmp, "France");
				addValue(tmp2, "Paris");
				addValue(tmp2, "Nantes");
			}

			// Maps a leaf value to its indices per level: continent, country, city. For example
			// "Tokio" gives {1, 0, 2}: Asia is the second child of the root, Japan the first under
			// Asia, Tokio the third under Japan.
			@Override
			public int[] getPathForValue(final String value) {
				// An unknown value, or a continent or country name (only cities are in valueMap),
				// leaves this as {0, 0, 0}, which points at America / USA / Boston.
				final int[] result = new int[] { 0, 0, 0 };
				final TI option = valueMap.get(value);
				if (option != null) {
					result[2] = option.parentIndex;
					// The parent.parent walk needs every entry in valueMap to sit exactly three
					// levels below main. addValue must therefore only be called on country nodes,
					// or this throws a NullPointerException or returns wrong indices.
					result[1] = option.parent.parentIndex;
					result[0] = option.parent.parent.parentIndex;
				}
				return result;
			}

			// The parent must be an option returned by this source, or the cast fails. An index
			// outside the child list throws IndexOutOfBoundsException.
			@Override
			public InputOption<String> getOptionFor(final InputOption<String> parent, final int index) {
				return (parent == null ? main : (TI) parent).childs.get(index);
			}

			@Override
			public int getNumberOfOptionsForNode(final InputOption<String> parent) {
				return (parent == null ? main : (TI) parent).childs.size();
			}
		};
		f.inputConfiguration = new TreeSelectionInputConfiguration<>(new TreeSelectionInputMethod(source, TreeSelectionInputDisplayMode.AAA));
		// The supplemental config is only attached when a binding is given; otherwise the field
		// keeps whatever default it has.
		if (supplementalBinding != null) {
			final SupplementalValueConfig<Object> cfg = new SupplementalValueConfig<>();
			cfg.binding = supplementalBinding;
			f.setSupplementalValueConfig(cfg);
		}
		if (withPath) {
			// Gives the labels of the levels above the value, not the value itself. "Nantes" maps
			// to {2, 1, 1} and gives ["Europe", "France"]. A null value gives null, and an unknown
			// name gives ["America", "USA"].
			f.pathProvider = (value) -> {
				int[] path = null;
				if (value != null) {
					path = source.getPathForValue(value); 
				}
				String[] result = null;
				if (path != null) {
					int c = path.length;
					if (1 < c) {
						// The last index is the value's own position, so it is dropped and only
						// the ancestor labels are kept.
						result = new String[--c];
						InputOption<String> o = null;
						for (int i = 0; i < c; i++) {
							// A null parent starts the walk at the root; each step then descends
							// one level using the previous option.
							o = source.getOptionFor(o, path[i]);
							result[i] = o.label;
						}
					}
				}
				return result;
			};
		}
		return f;
	}

	/**
	 * List field over ordered elements; delegates are shared with the other collection generators
	 * through setCollectionFieldDelegates.
	 */
	private static final <T extends N4UITestFormObject.N4TestObjectElement> ListInputField<T> generateListInputField(final String label, final String prompt, final String callToAction, final DataListBinding<T> binding) {
		final ListInputField<T> f = new ListInputField<>();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		f.displayMode = CollectionValueDisplayMode.SOFT_WRAPPED_TEXT_ENUMERATION;
		f.displayMode = CollectionValueDisplayMode.IMAGE_LIST;
		setCollectionFieldDelegates(f);
		return f;
	}

	/**
	 * Same as the plain list field, plus the shared relevant-items delegate.
	 */
	private static final <T extends N4UITestFormObject.N4TestObjectElement, R extends PlatformTemplateValue> ListInputFieldWithRelevantItems<T, R> generateListInputFieldWithRelevantItems(final String label,
			final String prompt, final String callToAction, final DataListBinding<T> binding) {
		final ListInputFieldWithRelevantItems<T, R> f = new ListInputFieldWithRelevantItems<>();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		f.displayMode = CollectionValueDisplayMode.SOFT_WRAPPED_TEXT_ENUMERATION;
		f.displayMode = CollectionValueDisplayMode.IMAGE_LIST;
		setCollectionFieldDelegates(f);
		f.relevantItemsDelegate = getCollectionFieldRelevantItemsDelegate();
		return f;
	}

	/**
	 * Set field showing only the number of selected items instead of the items themselves.
	 */
	private static final <T extends N4UITestFormObject.N4TestObjectElement> SetInputField<T> generateDataSetInputField(final String label, final String prompt, final String callToAction, final DataSetBinding<T> binding) {
		final SetInputField<T> f = new SetInputField<>();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		f.displayMode = CollectionValueDisplayMode.ITEM_COUNT;
		setCollectionFieldDelegates(f);
		return f;
	}

	/**
	 * Same as the plain set field, plus the shared relevant-items delegate.
	 */
	private static final <T extends N4UITestFormObject.N4TestObjectElement, R extends PlatformTemplateValue> SetInputFieldWithRelevantItems<T, R> generateDataSetInputFieldWithRelevantItems(final String label,
			final String prompt, final String callToAction, final DataSetBinding<T> binding) {
		final SetInputFieldWithRelevantItems<T, R> f = new SetInputFieldWithRelevantItems<>();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		f.displayMode = CollectionValueDisplayMode.ITEM_COUNT;
		setCollectionFieldDelegates(f);
		f.relevantItemsDelegate = getCollectionFieldRelevantItemsDelegate();
		return f;
	}

    /**
     * Wires one collection field to the shared display delegate and to a delegate whose add flow
     * offers a picker, or an editor that creates a new element from title, subtitle and amount.
     */
    private static final <T extends N4UITestFormObject.N4TestObjectElement> void setCollectionFieldDelegates(CollectionInputField<T> field)
    {
        field.displayModeDelegate = getCollectionValueDisplayDelegate();
        field.delegate = new CollectionInputFieldDelegate<T>() {

            @Override
            public TemplateConfig<T> getTemplateConfigForItem(CollectionInputField<T> field, T element) {
                return new TemplateConfig<>("TestUI_ObjectIF_Value_Template");
            }

            @Override
            public ActionItem getItemListAction(CollectionInputField<T> field, Iterable<T> items) {
                return null;
            }

            @Override
            public AddItemAction getAddItemAction(CollectionInputField<T> field) {
                PlainAddItemAction action = new PlainAddItemAction();
                action.label = "Add Frequent Participants";
                action.type = AddItemActionType.PICK;
                return action;
            }

            @Override
            public String getItemListLabel(CollectionInputField<T> field, Iterable<T> items) {
                return "Participants";
            }

            @Override
            public void handleAddItem(CollectionInputField<T> field, T element) {

            }

            @Override
            public void handleRemoveItem(CollectionInputField<T> field, T element) {

            }

            @Override
            public boolean canRemoveItem(CollectionInputField<T> field, T itemToRemove) {
                // Null items can never be removed. Every non-null item can.
                return itemToRemove != null;
            }

            @Override
            public ObjectPicker<T, ?> getPickerForAddItem(CollectionInputField<T> field, AddItemOption option) {
                return getPicker();
            }

            @Override
            public ValueEditor<T, T> getEditorForAddItem(CollectionInputField<T> field, AddItemOption option) {
                ComplexValueEditor editor = new ComplexValueEditor<>();
                editor.title = "OverlayValue";
                // The bindings and the editor value refer to this same object, so canConfirm and
                // confirm see what the fields wrote into it.
                N4UITestFormObject.N4TestObjectElement obj = new N4UITestFormObject.N4TestObjectElement();
                editor.setValue((T)obj);
                editor.fields = new InputField[]{
                        generateTextInputField("Title", "Enter title", "Add Title", Bindings.bidiBind(obj, "title"), null),
                        generateTextInputField("SubTitle", "Enter subTitle", "Add SubTitle", Bindings.bidiBind(obj, "subTitle"), null),
                        generateAmountInputField("Amount", "Enter amount", "Add Amount", Bindings.bidiBind(obj, "amount"), null)
                };
                editor.delegate = new EditorDelegate<ComplexValueEditor<T,T>,T>(){

                    @Override
                    public boolean canConfirm(ComplexValueEditor<T, T> editor) {
                        N4UITestFormObject.N4TestObjectElement tempObj = (N4UITestFormObject.N4TestObjectElement)editor.getValue();
                        // Confirm stays unavailable until all three bound values have been set.
                        return null != tempObj.getTitle() && null != tempObj.getSubTitle() && null != tempObj.getAmount();
                    }

                    @Override
                    public Promise<T, ?> confirm(ComplexValueEditor<T, T> editor) {
                                T obj = editor.getValue();
                                // A confirmed element is added to the picker's search items, so
                                // later picks can find it.
                                m_objectPickerSearchItems.add((N4UITestFormObject.N4TestObjectElement)obj);
                                return Promise.when(obj);
                             }

                    @Override
                    public Promise<Void, ?> cancel(ComplexValueEditor<T, T> editor) {
                        return Promise.when(null);
                    }
                };
                return editor;
            }
        };
    }

    /**
     * Offers the shared relevant-items list for collection fields and converts a picked template
     * value into a new test element.
     */
    private static <T extends N4UITestFormObject.N4TestObjectElement, R extends PlatformTemplateValue> RelevantItemsHandlingDelegate<CollectionInputField<T>, R, T> getCollectionFieldRelevantItemsDelegate() {
        return new RelevantItemsHandlingDelegate<CollectionInputField<T>, R, T>(){
            @Override
            public Object getRelevantItems(CollectionInputField<T> field) {
                return  m_pickerRelevantItems;
            }

            @Override
            public Promise<T, ?> convertToTarget(CollectionInputField<T> field, R value) {
                       // The first entry of getValues() becomes the element's amount.
                       // getMatchingValues compares that same entry against the amount's string
                       // form, so the two must keep reading the same position.
                       return Promise.when(getTestObjectElement(value.getPrimaryInfo(), value.getSecondaryInfo(), value.getValues().get(0), null));
                    }

            @Override
            public Iterable<T> getMatchingValues(CollectionInputField<T> field, R value, Iterable<T> collection) {
                List<T> matches = new ArrayList<>();
                // A null collection yields no matches rather than an error. An item matches only
                // if title, subtitle and amount string are all equal.
                if (null != collection)
                {
                    for (T i : collection)
                    {
                        if (value.getPrimaryInfo().equals(i.getTitle()) && value.getSecondaryInfo().equals(i.getSubTitle()) && value.getValues().get(0).equals(i.getAmount().getAmount().toString()))
                        {
                            matches.add(i);
                        }
                    }
                }
                return matches;
            }

            @Override
            public String getRelevantItemsListLabel(CollectionInputField<T> field) {
                return "RelevantItems";
            }
        };
    }

    /**
     * One display delegate is used by both collection and multi-selection fields. Text and
     * template value are built from element titles.
     */
    private static final <D, T extends N4UITestFormObject.N4TestObjectElement> CollectionValueDisplayDelegate<D, T> getCollectionValueDisplayDelegate()
    {
        return new CollectionValueDisplayDelegate<D, T>() {

            @Override
            public String getTextForValue(D owner, T element) {
                if(element instanceof N4UITestFormObject.N4TestObjectElement)
                    return ((N4UITestFormObject.N4TestObjectElement) element).getTitle();
                else
                    return element.toString();
            }

            @Override
            public String getSecondaryTextForValue(D owner, T element) {
                return null;
            }

            @Override
            public Object getImageForValue(D owner, T element) {
                if(element instanceof N4UITestFormObject.N4TestObjectElement)
                {
                    String value = ((N4UITestFormObject.N4TestObjectElement)element).getTitle();
                    // The image is chosen by exact title match. Every other title gets no image.
                    return "Roger Howell".equals(value)?"test/tile-pic1.png":"Phillip Kerr".equals(value)?"test/tile-pic2.png":null;
                }
                else
                    return "Roger Howell".equals(element)?"test/tile-pic1.png":"Phillip Kerr".equals(element)?"test/tile-pic2.png":null;
            }

            @Override
            public ObjectEnumerationConfig getObjectEnumerationConfig(D owner) {
                return null;
            }

            @Override
            public TemplateConfig<T> getTemplateConfigForCollection(D owner, Iterable<T> collection) {
                return null;
            }

            @Override
            public Object getTemplateValueForCollection(D owner, Iterable<T> collection) {
                StringBuilder templatValue = new StringBuilder();
                // Titles are joined with "|", with a separator only between entries. For example,
                // "A", "B" and "C" give "A|B|C", and an empty collection gives an empty string.
                for(T element:collection){
                    if(templatValue.length() >0)
                        templatValue.append("|");
                    if(element instanceof N4UITestFormObject.N4TestObjectElement)
                        templatValue.append(((N4UITestFormObject.N4TestObjectElement) element).getTitle());
                    else
                        templatValue.append(element.toString());
                }
                return templatValue.toString();
            }

            @Override
            public String getCountPattern(D owner) {
                return null;
            }

            @Override
            public String getIconForValue(D owner, T element) {
                return null;
            }

            @Override
            public void handleItemActivation(D owner, T element) {

            }
        };
    }

    /**
     * Builds a single-selection field over the shared option list, with grouping, filtering and
     * the other selection delegates attached.
     */
    private static final SingleSelectionInputField<N4UITestFormObject.N4TestObjectElement,N4UITestFormObject.N4TestObjectElement> generateSingleSelectionInputField(
            String label, String prompt, String openListActionTitle, BidirectionalBinding<N4UITestFormObject.N4TestObjectElement> binding)
    {
        SingleSelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field = new SingleSelectionInputField<>();
        initField((InputField)field, label, prompt, openListActionTitle, "incomes");
        field.binding = binding;
        // DOUBLE_LINE shows the single selected value through the object template below. The
        // multi-selection field instead shows only an item count.
        field.displayMode = ObjectValueDisplayMode.DOUBLE_LINE;
        field.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement>, N4UITestFormObject.N4TestObjectElement>() {

            @Override
            public TemplateConfig<N4UITestFormObject.N4TestObjectElement> getTemplateConfigForObject(SingleSelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> collectionValueDisplayDelegate, N4UITestFormObject.N4TestObjectElement n4TestObjectElement) {
                return new TemplateConfig<>("TestUI_ObjectIF_Value_Template");
            }
        };
        setSelectionFieldDelegates(field);
        setSelectionFieldFilterDelegates(field);
        setSelectionFieldOptionSetModificationDelegate(field);
        setSelectionFieldOptionCustomizationDelegate(field);
        setSelectionFieldNoneOptionDelegate(field);
        return field;
    }

    /**
     * Builds a multi-selection field over the shared option list. Only this kind of field gets the
     * group select/empty actions.
     */
    private static final MultiSelectionInputField<N4UITestFormObject.N4TestObjectElement,N4UITestFormObject.N4TestObjectElement> generateMultiSelectionInputField(
            String label, String prompt, String openListActionTitle, DataListBinding<N4UITestFormObject.N4TestObjectElement> binding)
    {
            MultiSelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field = new MultiSelectionInputField<>();
            initField((InputField)field, label, prompt, openListActionTitle, "incomes");
            field.binding = binding;
            field.displayMode = CollectionValueDisplayMode.ITEM_COUNT;
            field.displayModeDelegate = getCollectionValueDisplayDelegate();
            setSelectionFieldDelegates(field);
            setSelectionFieldFilterDelegates(field);
            setSelectionFieldOptionSetModificationDelegate(field);
            setSelectionFieldOptionCustomizationDelegate(field);
            setSelectionFieldNoneOptionDelegate(field);
            return field;
    }

    /**
     * Builds a unipolar value rating field with an extra custom action attached.
     */
    private static final RatingInputField generateRatingInputField(String label, BidirectionalBinding<Long> binding)
    {
        RatingInputField field = new RatingInputField();
        field.label = label;
        field.binding = binding;
        field.mode = RatingMode.UNIPOLAR;
        field.type = RatingType.VALUE;

        //CustomActionItem
        ActionItem customAction = new ActionItem();
        customAction.title = "Custom";
        customAction.icon = "actions";
        // The custom action only writes a debug log entry. It does not change the rating.
        customAction.onTriggered.add(actionItem -> {
            N4Log.d(N4UITestScreenGenerator.class.getSimpleName(),"RatingInputField CustomAction");
        });
        field.setCustomAction(customAction);
        return field;
    }

    private static void setSelectionFieldDelegates(SelectionInputField <N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement>field)
    {
        // Every selection field shares this one list. An option restored after a cancelled edit,
        // or any other change to it, shows up in all of them.
        field.options = s_globalOptions;

        field.delegate = new SelectionInputFieldDelegate<SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement>, N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement>() {

            @Override
            public boolean shouldPerformCustomGrouping(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field) {
                return true;
            }

            @Override
            public String getGroupValueForItem(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field, N4UITestFormObject.N4TestObjectElement option) {
                    // The group value is the first character of the title, so every option title
                    // must be non-null and non-empty here.
                    return option.getTitle().substring(0,1);
            }

            @Override
            public String getGroupLabel(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field, Object groupValue) {
                // For example, group "A" gets the label "A-header". A null group gets no label.
                return null != groupValue ? ((String)groupValue) + "-header" : null;
            }

            @Override
            public ActionItem getGroupAction(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field, Object groupValue) {
                if (null == groupValue) {
                    return null;
                }

                // Only multi-selection fields get a group action. The handler below relies on this
                // when it casts the field and edits its DataList binding.
                if (!(field instanceof MultiSelectionInputField)) {
                    return null;
                }
                // create an action that selects/empties the corresponding group options and bind its "identifier" property to the group so we
                // can find it when needed
                ActionItem groupItem = new ActionItem();
                groupItem.icon = "checkmark";
                // The handler reads the group back from this identifier, so it must hold exactly
                // the value returned by getGroupValueForItem.
                groupItem.identifier = groupValue.toString();
                groupItem.onTriggered.add(item -> {
                    System.out.println("group action clicked");

                    MultiSelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> multiSelectionInputField = (MultiSelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement>)field;

                    // This is the live selection list, so deleteByPredicate and pushAll below
                    // change the field's value directly.
                    DataList<N4UITestFormObject.N4TestObjectElement> currentValues = multiSelectionInputField.binding.getValue();

                    Set<N4UITestFormObject.N4TestObjectElement> groupElements = s_globalOptions.stream().filter(element -> item.identifier.equals(element.getTitle().substring(0, 1))).collect(Collectors.toSet());
                    // remaining is drained on the next step, while groupElements must stay whole
                    // because the delete predicate below tests membership against it.
                    Set<N4UITestFormObject.N4TestObjectElement> remaining = new HashSet<>(groupElements); // make copy so we don't mess with the original

                    // find the missing group values in the current selection
                    currentValues.forEach(remaining::remove);

                    // The action toggles the group. If "Axe" and "Ant" are both selected,
                    // remaining is empty and both are removed. If only "Axe" is selected,
                    // remaining is {"Ant"} and only that is pushed, so no option is added twice.
                    if (remaining.isEmpty()) {
                        // the current selection contains the entire group, ergo empty the group
                        currentValues.deleteByPredicate((value, index) -> groupElements.contains(value));
                    } else {
                        // the current selection only contains some or none values from the group, ergo complete the group
                        currentValues.pushAll(remaining);
                    }
                });
                return groupItem;
            }

            @Override
            public TemplateConfig<N4UITestFormObject.N4TestObjectElement> getTemplateConfigForOption(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field, N4UITestFormObject.N4TestObjectElement option) {
                return new TemplateConfig<>("TestUI_SelectionIF_Option_Template");
            }

            @Override
            public String getOptionListLabel(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field) {
                return "Options";
            }

            @Override
            public ActionItem getOptionListAction(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field) {
                ActionItem action = new ActionItem();
                action.icon = "browse";
                action.title = "option list action";
                action.onTriggered.add(new EventDelegateHandler<ActionItem>() {
                    @Override
                    public void onEvent(ActionItem item) {
                        System.out.println("onEvent: src: " + item.title);
                    }
                });
                return action;
            }

            @Override
            public ActionItem[] getContextMenu(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field, N4UITestFormObject.N4TestObjectElement option) {
                ActionItem action = new ActionItem();
                action.onTriggered.add(new EventDelegateHandler<ActionItem>() {
                    @Override
                    public void onEvent(ActionItem item) {
                        handleEditItem(option);
                    }
                });
                action.icon = "edit";
                action.title = "Edit";
                return new ActionItem[] { action };
            }

            private void handleEditItem(N4UITestFormObject.N4TestObjectElement item) {

                ValueEditor editor = getInlineValueEditor();
                // create a clone so we are able to restore the item if the editing is canceled
                N4UITestFormObject.N4TestObjectElement itemclone = (null != item) ? new N4UITestFormObject.N4TestObjectElement(item) : null;
                field.presentEditorForOption(editor, item).then(new Promise.SuccessHandler<ValueEditorResult<N4UITestFormObject.N4TestObjectElement>>() {
                    @Override
                    public Object success(ValueEditorResult<N4UITestFormObject.N4TestObjectElement> value) {
                        if (value.wasCanceled) {
                            // The copy is swapped in at the same index so the option order is
                            // unchanged. If the option is no longer in the shared list, nothing is
                            // restored.
                            int index = s_globalOptions.indexOf(item);
                            if (-1 != index) {
                                s_globalOptions.remove(index);
                                s_globalOptions.add(index, itemclone); // restore the item in case it was modified before
                            }
                        }
                        return null;
                    }
                }, Promise.emptyFailureHandler());
            }

            @Override
            public Promise<N4UITestFormObject.N4TestObjectElement, ?> convertToValue(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field, N4UITestFormObject.N4TestObjectElement option) {
                return Promise.when(option);
            }

            @Override
            public boolean isOptionEnabled(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field, N4UITestFormObject.N4TestObjectElement option, Object groupValue) {
                // Options in group "B" are disabled, as is the option with this one title,
                // whatever group it falls in.
                return !"B".equals(groupValue) && !"David".equals(option.getTitle());
            }

        };

    }

    private static void setSelectionFieldFilterDelegates(SelectionInputField <N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field)
    {
        field.optionSetFilterDelegate = new CollectionFilterDelegate<SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement>, N4UITestFormObject.N4TestObjectElement>() {
            @Override
            public Object getFilteredCollection(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> n4TestObjectElementN4TestObjectElementSelectionInputField, String filterText, Object collection) {
                List<N4UITestFormObject.N4TestObjectElement> tempColl = new ArrayList<>();
                if(collection instanceof Iterable){
                    for(N4UITestFormObject.N4TestObjectElement item:(Iterable<N4UITestFormObject.N4TestObjectElement>)collection){
                        // an item matches if its title contains every character of the filter text
                        boolean bMatched = true;
                        // Each character is looked up on its own and case-sensitively, so the
                        // order of characters and repeats are ignored. For example, "ea" and "aae"
                        // both match "Dean". An empty filter text matches every item, and a
                        // collection that is not Iterable gives an empty result.
                        for (int i=0,len=filterText.length();i<len;++i)
                        {
                            int idx = item.getTitle().indexOf(filterText.charAt(i));
                            if ((-1 == idx))
                            {
                                bMatched = false;
                                break;
                            }
                        }
                        if (bMatched)
                            tempColl.add(item);
                    }
                }
                return tempColl;
            }
        };
    }

    private static void setSelectionFieldOptionSetModificationDelegate(final SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> selectionField) {
        // Add and remove change only s_globalOptions. A value confirmed in the add editor goes to
        // m_objectPickerSearchItems instead.
        selectionField.optionSetModificationDelegate =  new OptionSetModificationDelegate<SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement>, N4UITestFormObject.N4TestObjectElement>() {

            @Override
            public Promise<Void, ?> handleRemoveOption(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field, N4UITestFormObject.N4TestObjectElement option) {
                // List.remove(Object) drops only the first element equal to the option. Removing
                // an option that is absent leaves the list unchanged.
                s_globalOptions.remove(option);
                return Promise.when(null);
            }

            @Override
            public Promise<Void, ?> handleAddOption(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field, N4UITestFormObject.N4TestObjectElement option) {
                // Inserted at index 0, so the newest option comes first.
                s_globalOptions.add(0, option);
                return Promise.when(null);
            }

            @Override
            public boolean canRemoveOption(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field, N4UITestFormObject.N4TestObjectElement option) {
                // Every option can be removed, including ones added in this session.
                return true;
            }

            @Override
            public AddItemAction getAddOptionAction(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field) {
                MultiOptionAddItemAction multiAction = new MultiOptionAddItemAction();
                multiAction.optionListLabel = "OptionsListLabel";
                multiAction.label = "Multi LabeL";
                // Two choices, create and pick. The editor and picker factories below take no
                // account of which choice was made.
                multiAction.options = new AddItemOption[2];

                AddItemOption option = new AddItemOption();
                option.type = AddItemActionType.CREATE;
                option.icon = "world";
                option.label = "Add via create";
                multiAction.options[0] = option;

                option = new AddItemOption();
                option.type = AddItemActionType.PICK;
                option.icon = "world";
                option.label = "Add via pick";
                multiAction.options[1] = option;

                return multiAction;
            }

            @Override
            public ValueEditor<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> getEditorForAddOption(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field, AddItemOption option) {
                // Each call starts from a new empty element, and the fields write straight into it
                // through two-way bindings.
                ComplexValueEditor<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> editor = new ComplexValueEditor<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> ();
                editor.title = "OverlayValue";
                N4UITestFormObject.N4TestObjectElement value =  new N4UITestFormObject.N4TestObjectElement();
                editor.setValue(value);
                editor.fields = new InputField[3];
                editor.fields[0] = generateTextInputField("Title", "Enter title", "Add Title", Bindings.bidiBind(value, "title"), null);
                editor.fields[1] = generateTextInputField("SubTitle", "Enter subTitle", "Add SubTitle", Bindings.bidiBind(value, "subTitle"), null);
                editor.fields[2] = generateAmountInputField("Amount", "Enter amount", "Add Amount", Bindings.bidiBind(value, "amount"), null);
                editor.delegate = new EditorDelegate<ComplexValueEditor<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement>, N4UITestFormObject.N4TestObjectElement>() {
                    @Override
                    public boolean canConfirm(ComplexValueEditor<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> editor) {
                        N4UITestFormObject.N4TestObjectElement value = editor.getValue();
                        // Confirm is allowed only when title, subtitle and amount are all
                        // non-null. An empty string still counts as set.
                        return (false == (null == value.getTitle() || null == value.getSubTitle() || null == value.getAmount()));
                    }

                    @Override
                    public Promise<N4UITestFormObject.N4TestObjectElement, ?> confirm(ComplexValueEditor<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> editor) {
                        // The confirmed element is added to m_objectPickerSearchItems, not to the
                        // option list, so it does not become an option here.
                        m_objectPickerSearchItems.add(editor.getValue());
                        return Promise.when(editor.getValue());
                    }

                    @Override
                    public Promise<Void, ?> cancel(ComplexValueEditor<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> editor) {
                        // Nothing to undo: the draft element was never stored anywhere, so it is
                        // simply dropped.
                        return Promise.when(null);
                    }
                };

                return editor;
            }

            @Override
            public ObjectPicker<N4UITestFormObject.N4TestObjectElement, ?> getPickerForAddOption(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field, AddItemOption option) {
                return getPicker();
            }
        };
    }

    private static void setSelectionFieldOptionCustomizationDelegate(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> selectionField) {
        selectionField.optionCustomizationDelegate = new OptionCustomizationDelegate<SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement>, N4UITestFormObject.N4TestObjectElement>() {


            @Override
            public OptionCustomizationState getCustomizationStateForOption(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field, N4UITestFormObject.N4TestObjectElement option) {
                // The first letter of the title picks the state. "M" means customizable, "L" means
                // already customized, and anything else cannot be customized. "M" is checked
                // first.
                if (option.getTitle().startsWith("M")) return OptionCustomizationState.CUSTOMIZABLE;
                if (option.getTitle().startsWith("L")) return OptionCustomizationState.CUSTOMIZED;
                return OptionCustomizationState.NOT_CUSTOMIZABLE;
            }

            @Override
            public ValueEditor<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> getCustomizationEditorForOption(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field, N4UITestFormObject.N4TestObjectElement option) {
                ComplexValueEditor<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> editor = new ComplexValueEditor<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> ();
                editor.title = "OverlayValue";
                // No copy is made. The editor is bound to the option itself, so edits change the
                // option in place even if the editor is cancelled afterwards.
                N4UITestFormObject.N4TestObjectElement value =  option;
                editor.setValue(value);
                // The title has no field, so it can't be edited here. It is still required by
                // canConfirm below.
                editor.fields = new InputField[2];
                editor.fields[0] = generateTextInputField("SubTitle", "Enter subTitle", "Add SubTitle", Bindings.bidiBind(value, "subTitle"), null);
                editor.fields[1] = generateAmountInputField("Amount", "Enter amount", "Add Amount", Bindings.bidiBind(value, "amount"), null);
                editor.delegate = new EditorDelegate<ComplexValueEditor<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement>, N4UITestFormObject.N4TestObjectElement>() {
                    @Override
                    public boolean canConfirm(ComplexValueEditor<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> editor) {
                        N4UITestFormObject.N4TestObjectElement value = editor.getValue();
                        return (false == (null == value.getTitle() || null == value.getSubTitle() || null == value.getAmount()));
                    }

                    @Override
                    public Promise<N4UITestFormObject.N4TestObjectElement, ?> confirm(ComplexValueEditor<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> editor) {
                        // Confirming appends the option to m_objectPickerSearchItems. Confirming
                        // it twice adds it twice.
                        m_objectPickerSearchItems.add(editor.getValue());
                        return Promise.when(editor.getValue());
                    }

                    @Override
                    public Promise<Void, ?> cancel(ComplexValueEditor<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> editor) {
                        return Promise.when(null);
                    }
                };

                return editor;
            }
        };
    }

    private static void setSelectionFieldNoneOptionDelegate(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> selectionField) {
        // TEMPLATE mode draws the none option with the template config returned below, the same
        // one the output field uses for normal options.
        selectionField.noneOptionDisplayMode = NoneOptionDisplayMode.TEMPLATE;
        selectionField.noneOptionDelegate = new NoneOptionDelegate<SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement>, N4UITestFormObject.N4TestObjectElement>() {
            @Override
            public N4UITestFormObject.N4TestObjectElement getNoneOption(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field) {
                if (null == s_noneOptionValue) s_noneOptionValue = getTestObjectElement("NoneOPTION", "NoneOption", "99.88", null);
                return s_noneOptionValue;
            }

            @Override
            public String getLabelForNoneOption(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field, N4UITestFormObject.N4TestObjectElement option) {
                return "the NoneOption";
            }

            @Override
            public String getIconForNoneOption(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field, N4UITestFormObject.N4TestObjectElement option) {
                // No icon is shown for the none option.
                return null;
            }

            @Override
            public ObjectValueDisplayMode getObjectValueDisplayModeForNoneOption(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field, N4UITestFormObject.N4TestObjectElement option) {
                return ObjectValueDisplayMode.SINGLE_LINE;
            }

            @Override
            public TemplateConfig<N4UITestFormObject.N4TestObjectElement> getTemplateConfigForNoneOption(SelectionInputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field, N4UITestFormObject.N4TestObjectElement option) {
                return new TemplateConfig<N4UITestFormObject.N4TestObjectElement>("TestUI_SelectionIF_Option_Template");
            }
        };
    }

    private static void setSelectionOutputFieldDelegate(SelectionOutputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> selectionField) {
        // This assigns the shared list, not a copy.
        selectionField.options = s_globalOptions;
        selectionField.delegate = new SelectionOutputFieldDelegate<SelectionOutputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement>, N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement>() {
            @Override
            public String getOptionListLabel(SelectionOutputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> selectionOutputField) {
                return "Options";
            }

            @Override
            public ActionItem getOptionListAction(SelectionOutputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> selectionOutputField) {
                ActionItem action = new ActionItem();
                action.icon = "browse";
                action.title = "option list action";
                action.onTriggered.add(new EventDelegateHandler<ActionItem>() {

                    @Override
                    public void onEvent(ActionItem src) {
                        System.out.println("onEvent: src: " + src.title);
                    }
                });
                return action;
            }

            @Override
            public ActionItem[] getContextMenu(SelectionOutputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> selectionOutputField, N4UITestFormObject.N4TestObjectElement option) {
                // Only options whose title starts with "M" get a context menu, with a single item.
                // All others get null, meaning no menu.
                if (option.getTitle().startsWith("M")) {
                    ActionItem contextMenuItemAction = new ActionItem();
                    contextMenuItemAction.icon = "browse";
                    contextMenuItemAction.title = "option list action";
                    contextMenuItemAction.onTriggered.add(new EventDelegateHandler<ActionItem>() {

                        @Override
                        public void onEvent(ActionItem src) {
                            System.out.println("onEvent: src: " + src.title);
                        }
                    });
                    return new ActionItem[]{contextMenuItemAction};
                }

                return null;
            }

            @Override
            public Promise<N4UITestFormObject.N4TestObjectElement, ?> convertToValue(SelectionOutputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field, N4UITestFormObject.N4TestObjectElement option) {
                // Every option resolves to null instead of a value.
                return Promise.when(null);
            }

            @Override
            public TemplateConfig<N4UITestFormObject.N4TestObjectElement> getTemplateConfigForOption(SelectionOutputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field, N4UITestFormObject.N4TestObjectElement option) {
                return new TemplateConfig<N4UITestFormObject.N4TestObjectElement>("TestUI_SelectionIF_Option_Template");
            }

            @Override
            public boolean isOptionEnabled(SelectionOutputField<N4UITestFormObject.N4TestObjectElement, N4UITestFormObject.N4TestObjectElement> field, N4UITestFormObject.N4TestObjectElement option, Object value) {
                // The value "B" turns off every option. Otherwise, only the option whose title
                // matches the literal below is turned off.
                if ("B".equals(value)) return false;
                if ("David".equals(option.getTitle())) return false;
                return true;
            }

        };
    }

    /**
     * Rebuilds the row layout for one element. Rows always hold title, then amount, then subtitle,
     * and an image goes in front when present.
     */
    private static void objectIFFillTemplateView(N4TemplateRowAPI templateApi, Object viewModel, ObjectIFPickerTemplateType templateType) {
        Context context = templateApi.getViewContext();
        // Clears earlier rows first, so filling the same view again does not stack rows. A view
        // model that is not a test element leaves the view empty.
        templateApi.removeAllRows();
        if (viewModel instanceof N4UITestFormObject.N4TestObjectElement) {
            N4UITestFormObject.N4TestObjectElement value = (N4UITestFormObject.N4TestObjectElement)viewModel;
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // An action button shows only the title in one row and returns early, without image,
            // amount or subtitle.
            if (ObjectIFPickerTemplateType.TEMPLATE_ACTION_BUTTON == templateType) {
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(context);
                portionBuilder.appendString(value.getTitle());
                N4TemplateCellView contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateTextCellView textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                textCell.setContent(portionBuilder.getSpannableText());
                textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                contentCell.setContentView(textCell);
                row.addCell(contentCell);
                templateApi.addRow(row);
                return;
            }
            if (null != value.getImageURI()) {
                N4TemplateCellView contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
                imageCell.setImageURI(value.getImageURI());
                contentCell.setContentView(imageCell);
                // The image spans both rows. That is why the second row below starts with an empty
                // cell when an image is present.
                contentCell.setRowSpan(2);
                row.addCell(contentCell);
            }

            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(context);
            // A null title still adds a cell, with empty text, so the amount cell stays in the
            // second column.
            if (null != value.getTitle()) portionBuilder.appendString(value.getTitle());
            N4TemplateCellView contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            textCell.setContent(portionBuilder.getSpannableText());
            textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            contentCell.setContentView(textCell);
            row.addCell(contentCell);

            // BROWSE leaves out the amount cell. Every other type shows it, and it is empty when
            // the amount is null.
            if (ObjectIFPickerTemplateType.BROWSE != templateType) {
                portionBuilder = new N4TemplatePortionBuilder(context);
                Money amount = value.getAmount();
                if (null != amount) portionBuilder.appendString(NumberFormat.getCurrencyFormat(null, null).format(amount));
                contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                textCell.setContent(portionBuilder.getSpannableText());
                textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                contentCell.setContentView(textCell);
                row.addCell(contentCell);
            }
            templateApi.addRow(row);

            // The second row is left out only for COLLECTION when there is neither an image nor a
            // subtitle. All other types always get a subtitle row, empty if needed, so row heights
            // stay the same.
            if (ObjectIFPickerTemplateType.COLLECTION != templateType || null != value.getImageURI() || null != value.getSubTitle()) {
                row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                // empty cell under the image, which spans two rows
                if (null != value.getImageURI()) row.addCell(null);
                portionBuilder = new N4TemplatePortionBuilder(context);
                if (null != value.getSubTitle()) portionBuilder.appendString(value.getSubTitle());
                contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                textCell.setContent(portionBuilder.getSpannableText());
                textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                contentCell.setContentView(textCell);
                row.addCell(contentCell);
                templateApi.addRow(row);
            }
        }
    }

    /**
     * Builds an object input field with related items, an edit action and a picker. Each call
     * registers the four template IDs again before wiring the delegates that look them up by name.
     */
    private static final <T extends N4TestObjectElement> ObjectInputField<T> generateObjectInputField(String label, String prompt, String quickNewLabelPrompt, BidirectionalBinding<T> binding, T noValue)
    {
        ObjectInputFieldWithRelatedItems<T, T> field = new ObjectInputFieldWithRelatedItems<T, T>();
        initField(field, label, prompt, quickNewLabelPrompt, "incomes");
        field.binding = binding;
        field.additionalInfo = new StructuredText("The ObjectIF additional info");

        // These IDs must match the strings passed to TemplateConfig below; renaming one on only
        // one side leaves that template ID without a provider.
        N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider("TestUI_ObjectIF_Value_Template", new N4TemplateProvider.TemplateID2ViewProvider() {
            @Override
            public void fillTemplateView(N4TemplateRowAPI template, Object model, Object metaData, String configuration, N4TemplateBoxType boxType,
                            N4BasicTemplateStyleSetType style)
            {
                objectIFFillTemplateView(template, model, ObjectIFPickerTemplateType.VALUE);
            }
        });

        N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider("TestUI_ObjectIF_Value_SearchTemplate", new N4TemplateProvider.TemplateID2ViewProvider() {
            @Override
            public void fillTemplateView(N4TemplateRowAPI template, Object model, Object metaData, String configuration, N4TemplateBoxType boxType,
                            N4BasicTemplateStyleSetType style)
            {
                objectIFFillTemplateView(template, model, ObjectIFPickerTemplateType.SEARCH);
            }
        });

        N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider("TestUI_ObjectIF_Value_BrowseTemplate", new N4TemplateProvider.TemplateID2ViewProvider() {
            @Override
            public void fillTemplateView(N4TemplateRowAPI template, Object model, Object metaData, String configuration, N4TemplateBoxType boxType,
                            N4BasicTemplateStyleSetType style)
            {
                objectIFFillTemplateView(template, model, ObjectIFPickerTemplateType.BROWSE);
            }
        });

        N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider("TestUI_ObjectIF_Value_RelevantTemplate", new N4TemplateProvider.TemplateID2ViewProvider() {
            @Override
            public void fillTemplateView(N4TemplateRowAPI template, Object model, Object metaData, String configuration, N4TemplateBoxType boxType,
                            N4BasicTemplateStyleSetType style)
            {
                objectIFFillTemplateView(template, model, ObjectIFPickerTemplateType.RELEVANT);
            }
        });

        ObjectValueDisplayDelegate<ObjectInputField<T>, T> displayModeDelegate = new ObjectValueDisplayDelegate<ObjectInputField<T>, T>() {

            @Override
            public TemplateConfig<T> getTemplateConfigForObject(ObjectInputField<T> objectInputField, T itemValue)
            {
                // Every value uses the same template, whatever the item.
                return new TemplateConfig<T>("TestUI_ObjectIF_Value_Template");
            }
        };

        field.displayModeDelegate = displayModeDelegate;

        // The related items are built from the selected item, so selectedItem must not be null.
        RelatedItemsHandlingDelegate<ObjectInputField<T>, T, T> relatedItemsDelegate = new RelatedItemsHandlingDelegate<ObjectInputField<T>, T, T>() {
            @Override
            public TemplateConfig<T> getTemplateConfigForRelatedItem(ObjectInputField<T> objectInputField, T selectedItem)
            {
                return new TemplateConfig<T>("TestUI_ObjectIF_Value_Template");
            }

            @Override
            public Object getRelatedItems(ObjectInputField<T> objectInputField, T selectedItem)
            {
                // Five variants are built fresh on each call, titled after the selected item; a
                // selection titled "Foo" gives "Foo 1" to "Foo 5".
                ArrayList<N4TestObjectElement> result = new ArrayList<N4TestObjectElement>(5);
                result.add(getTestObjectElement(selectedItem.getTitle() + " 1", "Variant 1", "12.34", null));
                result.add(getTestObjectElement(selectedItem.getTitle() + " 2", "Variant 2", "123.4", null));
                result.add(getTestObjectElement(selectedItem.getTitle() + " 3", "Variant 3", "21.34", null));
                result.add(getTestObjectElement(selectedItem.getTitle() + " 4", "Variant 4", "21.45", null));
                result.add(getTestObjectElement(selectedItem.getTitle() + " 5", "Variant 5", "45.12", null));
                return result;
            }

            @Override
            public Promise<T, ?> convertToTarget(ObjectInputField<T> objectInputField, T fromValue)
            {
                // A related item is taken over unchanged as the field value.
                return Promise.when(fromValue);
            }

            @Override
            public String getRelatedItemsListLabel(ObjectInputField<T> objectInputField)
            {
                return "Variants (RelatedItems)";
            }
        };

        field.relatedItemsDelegate = relatedItemsDelegate;

        ActionItem actionItem = new ActionItem();

        actionItem.onTriggered.add(new EventDelegateHandler<ActionItem>() {
            @Override
            public void onEvent(ActionItem value)
            {
                InlineValueEditor<T, T> editor = new InlineValueEditor<T, T>();
                // edit a copy so that cancelling leaves the bound value untouched
                N4TestObjectElement newViewElement = new N4TestObjectElement(field.binding.getValue());
                // The editor works on the copy, and the three fields below are bound to that same
                // copy.
                editor.setValue((T) newViewElement);
                InputField[] fields = new InputField[3];
                fields[0] = generateTextInputField("Title", "Enter title", "Add Title", Bindings.bidiBind(newViewElement, "title"), null);
                fields[1] = generateTextInputField("SubTitle", "Enter subTitle", "Add SubTitle", Bindings.bidiBind(newViewElement, "subTitle"), null);
                fields[2] = generateAmountInputField("Amount", "Enter amount", "Add Amount", Bindings.bidiBind(newViewElement, "amount"), null);
                editor.fields = fields;
                EditorDelegate<InlineValueEditor<T, T>, T> delegate = new EditorDelegate<InlineValueEditor<T, T>, T>() {

                    @Override
                    public Promise<T, ?> confirm(InlineValueEditor<T, T> editor)
                    {
                        @SuppressWarnings("unchecked")
                        N4TestObjectElement value = (N4TestObjectElement) editor.getValue();
                        // The confirmed copy joins the search items, while the original element
                        // stays in the list as well.
                        m_objectPickerSearchItems.add(value);
                        return Promise.when((T) value);
                    }

                    @Override
                    public Promise<Void, ?> cancel(InlineValueEditor<T, T> editor)
                    {
                        return Promise.when(null);
                    }

                    @Override
                    public boolean canConfirm(InlineValueEditor<T, T> editor)
                    {
                        @SuppressWarnings("unchecked")
                        N4TestObjectElement value = (N4TestObjectElement) editor.getValue();
                        // All three values must be set before confirming; only null blocks
                        // confirmation, so an empty title still passes.
                        return value.getTitle() != null && value.getSubTitle() != null && value.getAmount() != null;
                    }
                };
                editor.delegate = delegate;
                // Only a confirmed edit is written back to the binding. On cancel the bound value
                // stays as it was, and an error is swallowed.
                field.presentEditor(editor).then(result -> {
                    if ( !result.wasCanceled ) {
                        field.binding.setValue(result.value);
                    }
                    return null;
                }, error -> null);
            }
        });
        actionItem.icon = "edit";
        actionItem.title = "Edit";
        field.setCustomAction(actionItem);

        ObjectInputFieldDelegate<T> delegate = new ObjectInputFieldDelegate<T>() {
            @Override
            public String getSearchStringForItem(ObjectInputField<T> objectInputField, T objectInputFieldValue)
            {
                // The title is the search string, which matches the title prefix search in the
                // picker delegate.
                return objectInputFieldValue.getTitle();
            }

        };
        field.delegate = delegate;

        field.picker = getPickerWithRelevantItems();
        return field;
    }

    /**
     * Fills a picker with five fixed browse items and a delegate that searches, creates and edits
     * N4TestObjectElement items.
     */
    private static <T> void setupObjectPicker(ObjectPicker<T, T> picker)
    {
        picker.prompt = null;

        // The raw list lets the test elements be assigned to a picker of any T.
        ArrayList browseItems = new ArrayList(5);
        browseItems.add(getTestObjectElement("Item 1", "BrowseItem 1", "12.34", null));
        browseItems.add(getTestObjectElement("Item 2", "BrowseItem 2", "123.4", null));
        browseItems.add(getTestObjectElement("Item 3", "BrowseItem 3", "21.34", null));
        browseItems.add(getTestObjectElement("Item 4", "BrowseItem 4", "21.45", null));
        browseItems.add(getTestObjectElement("Item 5", "BrowseItem 5", "45.12", null));
        picker.browseItems = browseItems;

        ObjectPickerDelegate<T, T> delegate = new ObjectPickerDelegate<T, T>() {
            // sub entities of the last selected object, used for the pre-selection
            private ArrayList<N4TestObjectElement> m_subEntities;

            @Override
            public TemplateConfig<T> getTemplateConfigForItem(ObjectPicker<T, T> objectPicker, Object item, ObjectPickerTemplateUseCase templateUseCase)
            {
                // Search and browse have their own templates; any other use case falls back to the
                // value template.
                if ( ObjectPickerTemplateUseCase.SEARCH == templateUseCase ) {
                    return new TemplateConfig<T>("TestUI_ObjectIF_Value_SearchTemplate");
                }
                else if ( ObjectPickerTemplateUseCase.BROWSE == templateUseCase ) {
                    return new TemplateConfig<T>("TestUI_ObjectIF_Value_BrowseTemplate");
                }
                else {
                    return new TemplateConfig<T>("TestUI_ObjectIF_Value_Template");
                }
            }

            @Override
            public String getBrowseItemsListLabel(ObjectPicker<T, T> objectPicker)
            {
                return "Browse Label";
            }

            @Override
            public String getBrowseItemsListPrompt(ObjectPicker<T, T> objectPicker)
            {
                return "Browse Prompt";
            }

            @Override
            public Object getSearchItems(ObjectPicker<T, T> objectPicker, String searchPhrase)
            {
                ArrayList<N4TestObjectElement> result = new ArrayList<N4TestObjectElement>();
                // The match is a case-insensitive title prefix: "it" finds "Item 1" and "ITEM 9".
                // An empty phrase matches every item.
                searchPhrase = searchPhrase.toLowerCase();
                for ( N4TestObjectElement item : m_objectPickerSearchItems ) {
                    if ( item.getTitle().toLowerCase().startsWith(searchPhrase) ) {
                        result.add(item);
                    }
                }
                return result;
            }

            @Override
            public String getSearchItemsListLabel(ObjectPicker<T, T> objectPicker)
            {
                return "TestSearch";
            }

            @Override
            public ActionItem getCustomBrowseAction(ObjectPicker<T, T> objectPicker)
            {
                ActionItem editItem = new ActionItem();
                editItem.icon = "alarm";
                editItem.title = "CustomBrowseAction";
                editItem.onTriggered.add(new EventDelegateHandler<ActionItem>() {
                    @Override
                    public void onEvent(ActionItem value)
                    {
                        System.out.println("onEvent: src: " + value.title);
                    }
                });
                return editItem;
            }

            @Override
            public ActionItem[] getContextMenu(ObjectPicker<T, T> objectPicker, T object)
            {
                ActionItem editItem = new ActionItem();
                editItem.onTriggered.add(new EventDelegateHandler<ActionItem>() {
                    @Override
                    public void onEvent(ActionItem value)
                    {
                        System.out.println("onEvent: src: " + value.title);
                    }
                });

                editItem.icon = "edit";
                editItem.title = "Edit";
                return new ActionItem[] { editItem };
            }

            @Override
            public boolean needSubEntitySelection(ObjectPicker<T, T> objectPicker, T object)
            {
                N4TestObjectElement testObject = (N4TestObjectElement) object;
                String title = testObject.getTitle();
                // The check is case-sensitive, so a title starting with "a" needs sub entity
                // selection while one starting with "A" does not. Of the browse items, only "Item
                // 2" needs it.
                return title.startsWith("a") || "Item 2".equals(title);
            }

            @Override
            public String getSubEntitySelectionListLabel(ObjectPicker<T, T> objectPicker, T object)
            {
                return "SubEntities";
            }

            @Override
            public Object getSubEntities(ObjectPicker<T, T> objectPicker, T selectedObject)
            {
                // The list is rebuilt on every call, so the pre-selection below refers to the last
                // object passed here.
                m_subEntities = new ArrayList<N4TestObjectElement>(5);
                N4TestObjectElement testObject = (N4TestObjectElement) selectedObject;
                m_subEntities.add(getTestObjectElement(testObject.getTitle() + " 1", "SubEntity 1", "12.34", null));
                m_subEntities.add(getTestObjectElement(testObject.getTitle() + " 2", "SubEntity 2", "123.4", null));
                m_subEntities.add(getTestObjectElement(testObject.getTitle() + " 3", "SubEntity 3", "21.34", null));
                m_subEntities.add(getTestObjectElement(testObject.getTitle() + " 4", "SubEntity 4", "21.45", null));
                m_subEntities.add(getTestObjectElement(testObject.getTitle() + " 5", "SubEntity 5", "45.12", null));
                return m_subEntities;
            }

            @Override
            public ActionItem getSubEntitySelectionListAction(ObjectPicker<T, T> objectPicker, T object)
            {
                ActionItem action = new ActionItem();
                action.icon = "browse";
                action.title = "sub entity browse";
                action.onTriggered.add(new EventDelegateHandler<ActionItem>() {
                    @Override
                    public void onEvent(ActionItem value)
                    {
                        System.out.println("onEvent: src: " + value.title);
                    }
                });
                return action;
            }

            @Override
            public Object getSubEntitySelectionListPreSelection(ObjectPicker<T, T> objectPicker, T object)
            {
                // Math.random() lies in [0, 1), so the index is 0 to 3: one of the first four sub
                // entities is preselected, never the fifth. This requires getSubEntities to have
                // run first, and it uses the list of the last object passed there, not necessarily
                // object.
                int index = (int) ( Math.random() * 4 );
                return m_subEntities.get(index);
            }

            @Override
            public Promise<T, ?> convertToValue(ObjectPicker<T, T> objectPicker, T object, T selectedSubEntity)
            {
                // The selected sub entity plays no part in the value; the picked object itself is
                // returned.
                return Promise.when(object);
            }

            @Override
            public CreateItemAction getCreateItemAction(ObjectPicker<T, T> objectPicker, String identifier)
            {
                // The preview is a new instance on each call, so the suffixes appended below never
                // build up across calls.
                CreateItemPreviewValue createItemPreview = new CreateItemPreviewValue();
                createItemPreview.setSecondaryInfo("create new");
                createItemPreview.setIconIdentifier("world");
                // The literal is compared first, so a null identifier is allowed and falls through
                // to the plain EDIT action.
                if ( "multi".equals(identifier) ) {
                    MultiOptionCreateItemAction multiOptionCreateItemAction = new MultiOptionCreateItemAction();

                    CreateItemOption option1 = new CreateItemOption();
                    option1.type = CreateItemActionType.DIRECT;
                    option1.preview = new CreateItemPreviewValue();
                    option1.preview.setSecondaryInfo("direct (multi 1)");
                    option1.preview.setIconIdentifier("world");
                    option1.identifier = "1";

                    CreateItemOption option2 = new CreateItemOption();
                    option2.type = CreateItemActionType.EDIT;
                    option2.preview = new CreateItemPreviewValue();
                    option2.preview.setSecondaryInfo("edit (multi 2)");
                    option2.preview.setIconIdentifier("world");
                    option2.identifier = "2";

                    CreateItemOption option3 = new CreateItemOption();
                    option3.type = CreateItemActionType.EDIT;
                    option3.preview = new CreateItemPreviewValue();
                    option3.preview.setSecondaryInfo("edit (multi 3)");
                    option3.preview.setIconIdentifier("world");
                    option3.identifier = "3";

                    multiOptionCreateItemAction.options = new CreateItemOption[] { option1, option2, option3 };
                    multiOptionCreateItemAction.preview = createItemPreview;
                    // The shared preview text becomes "create new (multi)".
                    multiOptionCreateItemAction.preview.setSecondaryInfo(multiOptionCreateItemAction.preview.getSecondaryInfo() + " (multi)");
                    multiOptionCreateItemAction.optionListLabel = "Multi Create";
                    return multiOptionCreateItemAction;
                }
                else if ( "direct".equals(identifier) ) {
                    PlainCreateItemAction action = new PlainCreateItemAction();
                    action.type = CreateItemActionType.DIRECT;
                    action.preview = createItemPreview;
                    // This gives "create new (direct)".
                    action.preview.setSecondaryInfo(action.preview.getSecondaryInfo() + " (direct)");
                    return action;
                }
                else {
                    // Any other identifier gets an EDIT action with the unchanged "create new"
                    // preview.
                    PlainCreateItemAction action = new PlainCreateItemAction();
                    action.type = CreateItemActionType.EDIT;
                    action.preview = createItemPreview;
                    return action;
                }
            }

            @Override
            public boolean canQuickCreateItem(ObjectPicker<T, T> objectPicker, String searchString)
            {
                // Quick creation needs at least three characters: "abc" qualifies, "ab" does not.
                return searchString.length() > 2;
            }

            @Override
            public Promise<T, ?> createNewValue(ObjectPicker<T, T> objectPicker, String title, CreateItemOption type)
            {
                // The create option is ignored. A directly created item always gets the fixed
                // subtitle and an amount of one euro, and it joins the search items right away.
                N4TestObjectElement newTestObject = new N4TestObjectElement();
                newTestObject.setTitle(title);
                newTestObject.setSubTitle("direct created");
                newTestObject.setAmount(Money.euros("1"));

                m_objectPickerSearchItems.add(newTestObject);
                return Promise.when((T) newTestObject);
            }

            @Override
            public ValueEditor<T, T> getEditorForNewValue(ObjectPicker<T, T> objectPicker, String prefilledTitle, CreateItemOption type)
            {
                InlineValueEditor<T, T> editor = new InlineValueEditor<T, T>();
                // Only the title is prefilled, so canConfirm stays false until subtitle and amount
                // are entered.
                N4TestObjectElement newTestObject = new N4TestObjectElement();
                newTestObject.setTitle(prefilledTitle);
                editor.setValue((T) newTestObject);
                InputField[] fields = new InputField[3];
                fields[0] = generateTextInputField("Title", "Enter title", "Add Title", Bindings.bidiBind(newTestObject, "title"), null);
                fields[1] = generateTextInputField("SubTitle", "Enter subTitle", "Add SubTitle", Bindings.bidiBind(newTestObject, "subTitle"), null);
                fields[2] = generateAmountInputField("Amount", "Enter amount", "Add Amount", Bindings.bidiBind(newTestObject, "amount"), null);
                editor.fields = fields;
                EditorDelegate<InlineValueEditor<T, T>, T> delegate = new EditorDelegate<InlineValueEditor<T, T>, T>() {

                    @Override
                    public Promise<T, ?> confirm(InlineValueEditor<T, T> editor)
                    {
                        @SuppressWarnings("unchecked")
                        N4TestObjectElement value = (N4TestObjectElement) editor.getValue();
                        m_objectPickerSearchItems.add(value);
                        return Promise.when((T) value);
                    }

                    @Override
                    public Promise<Void, ?> cancel(InlineValueEditor<T, T> editor)
                    {
                        return Promise.when(null);
                    }

                    @Override
                    public boolean canConfirm(InlineValueEditor<T, T> editor)
                    {
                        @SuppressWarnings("unchecked")
                        N4TestObjectElement value = (N4TestObjectElement) editor.getValue();
                        return value.getTitle() != null && value.getSubTitle() != null && value.getAmount() != null;
                    }
                };
                editor.delegate = delegate;

                return editor;
            }

            @Override
            public CreateItemAction getCreateSubEntityAction(ObjectPicker<T, T> objectPicker, T parent)
            {
                MultiOptionCreateItemAction multiOptionCreateItemAction = new MultiOptionCreateItemAction();

                CreateItemOption option1 = new CreateItemOption();
                option1.type = CreateItemActionType.DIRECT;
                option1.preview = new CreateItemPreviewValue();
                option1.preview.setSecondaryInfo("direct (multi 1)");
                option1.preview.setIconIdentifier("world");
                option1.identifier = "1";

                CreateItemOption option2 = new CreateItemOption();
                option2.type = CreateItemActionType.EDIT;
                option2.preview = new CreateItemPreviewValue();
                option2.preview.setSecondaryInfo("edit (multi 2)");
                option2.preview.setIconIdentifier("world");
                option2.identifier = "2";

                CreateItemOption option3 = new CreateItemOption();
                option3.type = CreateItemActionType.EDIT;
                option3.preview = new CreateItemPreviewValue();
                option3.preview.setSecondaryInfo("edit (multi 3)");
                option3.preview.setIconIdentifier("world");
                option3.identifier = "3";

                multiOptionCreateItemAction.options = new CreateItemOption[] { option1, option2, option3 };
                CreateItemPreviewValue createItemPreview = new CreateItemPreviewValue();
                createItemPreview.setSecondaryInfo("create new subEntity (multi)");
                createItemPreview.setIconIdentifier("world");
                multiOptionCreateItemAction.preview = createItemPreview;
                multiOptionCreateItemAction.optionListLabel = "Multi Create";
                return multiOptionCreateItemAction;
            }

            @Override
            public Promise<T, ?> createNewSubEntity(ObjectPicker<T, T> objectPicker, T subEntity, CreateItemOption type)
            {
                // The sub entity is added as given, with no copy, and the same object is returned.
                m_objectPickerSearchItems.add((N4TestObjectElement) subEntity);
                return Promise.when(subEntity);
            }

            @Override
            public ValueEditor<T, T> getEditorForNewSubEntity(ObjectPicker<T, T> objectPicker, T parent, CreateItemOption type)
            {
                InlineValueEditor<T, T> editor = new InlineValueEditor<T, T>();
                // The new sub entity starts as a copy of the parent, so editing it leaves the
                // parent unchanged.
                N4TestObjectElement newTestObject = (N4TestObjectElement) parent;
                N4TestObjectElement fieldTestObject = new N4TestObjectElement(newTestObject);
                editor.setValue((T) fieldTestObject);
                InputField[] fields = new InputField[3];
                fields[0] = generateTextInputField("Title", "Enter title", "Add Title", Bindings.bidiBind(fieldTestObject, "title"), null);
                fields[1] = generateTextInputField("SubTitle", "Enter subTitle", "Add SubTitle", Bindings.bidiBind(fieldTestObject, "subTitle"), null);
                fields[2] = generateAmountInputField("Amount", "Enter amount", "Add Amount", Bindings.bidiBind(fieldTestObject, "amount"), null);
                editor.fields = fields;
                EditorDelegate<InlineValueEditor<T, T>, T> delegate = new EditorDelegate<InlineValueEditor<T, T>, T>() {

                    @Override
                    public Promise<T, ?> confirm(InlineValueEditor<T, T> editor)
                    {
                        @SuppressWarnings("unchecked")
                        N4TestObjectElement value = (N4TestObjectElement) editor.getValue();
                        m_objectPickerSearchItems.add(value);
                        // This returns the same object that was just added to the search items.
                        return Promise.when(editor.getValue());
                    }

                    @Override
                    public Promise<Void, ?> cancel(InlineValueEditor<T, T> editor)
                    {
                        return Promise.when(null);
                    }

                    @Override
                    public boolean canConfirm(InlineValueEditor<T, T> editor)
                    {
                        @SuppressWarnings("unchecked")
                        N4TestObjectElement value = (N4TestObjectElement) editor.getValue();
                        return value.getTitle() != null && value.getSubTitle() != null && value.getAmount() != null;
                    }
                };
                editor.delegate = delegate;

                return editor;
            }
        };
        picker.delegate = delegate;
    }

    //<editor-fold desc="Object picker">

    private static  <T>  ObjectPicker<T, T> getPicker() {
        ObjectPicker<T, T> picker = new ObjectPicker<T, T>();
        setupObjectPicker(picker);
        return picker;
    }

    /**
     * T is bounded to the test element type because the delegate reads its title, subtitle and
     * amount.
     */
    private static <T extends N4UITestFormObject.N4TestObjectElement, R extends PlatformTemplateValue>
    ObjectPickerWithRelevantItems<T, T, R> getPickerWithRelevantItems() {
        ObjectPickerWithRelevantItems<T, T, R> picker = new ObjectPickerWithRelevantItems<T, T, R>();
        setupObjectPicker(picker);

        // The delegate turns relevant items (template values) into test elements and back. It
        // assumes each source carries the amount as a String in values element 0.
        picker.relevantItemsDelegate = new RelevantItemsHandlingDelegate<ObjectPicker<T, T>, R, T>() {
            @Override
            public Object getRelevantItems(ObjectPicker<T, T> picker) {
                return m_pickerRelevantItems;
            }

            @Override
            public Promise<T, ?> convertToTarget(ObjectPicker<T, T> picker, R source) {
                // Resolves at once with a new element: primary info becomes the title, secondary
                // info the subtitle, and values[0] the euro amount, with no image. An empty values
                // list or a non-String first value throws instead of producing a failed promise.
                return Promise.<T, Object>when(
                        (T) getTestObjectElement(source.getPrimaryInfo(), source.getSecondaryInfo(), source.getValues().get(0), null));
            }

            @Override
            public Iterable<T> getMatchingValues(ObjectPicker<T, T> picker, R source, Iterable<T> setupOnServerBackend) {
                List<T> tests = new ArrayList<T>();
                // A null backend list yields an empty result rather than null.
                if (setupOnServerBackend != null)
                    for (T el : setupOnServerBackend)
                        if (source.getPrimaryInfo().equals(el.getTitle()) && source.getSecondaryInfo().equals(el.getSubTitle()) && source.getValues().get(0).equals(el.getAmount().getAmount().toString()))
                            tests.add(el);
                return tests;
            }

            @Override
            public String getRelevantItemsListLabel(ObjectPicker<T, T> picker) {
                // Fixed title for the relevant-items section of the picker.
                return "RelevantItems";
            }
        };

        return picker;
    }

    private static N4UITestFormObject.N4TestObjectElement getTestObjectElement(String title, String subTitle, String amount, String uri) {
        N4UITestFormObject.N4TestObjectElement testObjectElement = new N4UITestFormObject.N4TestObjectElement();
        testObjectElement.setTitle(title);
        testObjectElement.setSubTitle(subTitle);
        // The amount is always treated as euros, whatever currency the caller had in mind.
        testObjectElement.setAmount(Money.euros(amount));
        testObjectElement.setImageURI(uri);
        return testObjectElement;
    }

    private static PlatformTemplateValue getPlatformTemplateValue(String primary, String secondary, String value0) {
        PlatformTemplateValue item = new PlatformTemplateValue();
        item.setPrimaryInfo(primary);
        item.setSecondaryInfo(secondary);
        // convertToTarget and getMatchingValues read values element 0 as the amount. This helper
        // adds only that one value, so it must be the first one in the list.
        item.getValues().push(value0);
        return item;
    }

    //</editor-fold>

    //<editor-fold desc="Helpful functions">

    private static final void initCallToAction(N4CallToActionView cTA, String icon, String text, boolean active) {
        // A null icon leaves whatever icon the view already shows. The text and the ellipsis state
        // are always set.
        if (icon != null)
            cTA.setCallToActionIcon(icon);
        cTA.setCallToAction(text);
        cTA.showEllipsisView(active);
    }

    /**
     * Create and fill list-editor item template view.
     *
     * @param templateView Destination of object generated
     * @param icon         Icon in left side of view
     * @param title        Text of the first row
     * @param paymentType  Text of the second row
     */
    private static final void fillListEditorItemListTemplateView(N4PlatformTemplateBoxView templateView, String icon, String title, String paymentType) {
        // Builds two rows: the icon plus the title, then the payment type under the title. Rows
        // are added to templateView in order, so the title row must come first.
        Context context = templateView.getContext();

        // Let's create an icon cell
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView iconCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView iconCellView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, null);
        iconCellView.setIconIdentifier(icon);
        iconCell.setContentView(iconCellView);
        // The icon spans both rows of the template. This is why the second row begins with an
        // empty cell, below.
        iconCell.setRowSpan(2);

        row.addCell(iconCell);

        // Let's create an title cell
        N4TemplatePortionBuilder titleCellPortion = new N4TemplatePortionBuilder(context);
        titleCellPortion.appendString(title);

        N4TemplateCellView titleCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView titleCellView = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.NONE, N4TemplateFormattingClass.PRIMARY);
        titleCellView.setContent(titleCellPortion.getSpannableText());
        titleCell.setContentView(titleCellView);

        row.addCell(titleCell);

        templateView.addRow(row);

        // Let's create the second row's text cell
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null cell fills the column under the spanning icon, so the second text lines up
        // under the title. Removing it would shift the text into the icon's column.
        row.addCell(null);

        N4TemplatePortionBuilder addressCellPortion = new N4TemplatePortionBuilder(context);
        addressCellPortion.appendString(paymentType);
        N4TemplateCellView addressCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView addressCellView = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.NONE, N4TemplateFormattingClass.PRIMARY);
        addressCellView.setContent(addressCellPortion.getSpannableText());
        addressCell.setContentView(addressCellView);

        row.addCell(addressCell);
        templateView.addRow(row);
    }

    private static final SelectionInputConfiguration<Currency> getCurrencyConfig() {
        return new SelectionInputConfiguration<Currency>(
                new FlatSelectionInputMethod(new IndexBasedFlatInputDataSource<Currency>() {
                    // The list order is the display order, and index 0 is the fallback used above.
                    private List<InputOption<Currency>> options = Arrays.asList(
                            new InputOption<Currency>(
                                    I18N.getCurrencySymbol("EUR"),
                                    Currency.getInstance("EUR")
                            ),
                            new InputOption<Currency>(
                                    I18N.getCurrencySymbol("USD"),
                                    Currency.getInstance("USD")
                            ),
                            new InputOption<Currency>(
                                    I18N.getCurrencySymbol("JPY"),
                                    Currency.getInstance("JPY")
                            ),
                            new InputOption<Currency>(
                                    I18N.getCurrencySymbol("GBP"),
                                    Currency.getInstance("GBP")
                            )
                    );

                    // Despite the name, no ordering is used. The method returns the option whose
                    // currency equals the argument, otherwise the first option (EUR), including
                    // for null.
                    @Override
                    public InputOption<Currency> getNearestOptionLessThanOrEqualTo(Currency currency) {
                        if (currency != null) {
                            int optionCount = options.size();
                            for (int i = 0; i < optionCount; i++) {
                                InputOption<Currency> option = options.get(i);
                                if (option.value.equals(currency)) {
                                    return option;
                                }
                            }
                        }
                        return options.get(0);
                    }

                    @Override
                    public int getNumberOfOptions() {
                        return options.size();
                    }

                    @Override
                    public InputOption<Currency> getOptionFor(int index) {
                        // The index must lie in [0, getNumberOfOptions() - 1], otherwise the list
                        // throws.
                        return options.get(index);
                    }

                    @Override
                    public int getIndexForValue(Currency value) {
                        int optionCount = options.size();
                        for (int i = 0; i < optionCount; i++) {
                            if (options.get(i).value.equals(value)) {
                                return i;
                            }
                        }
                        // -1 means the value is not among the four currencies. A null value also
                        // gives -1, since equals(null) is false.
                        return -1;
                    }
                }, FlatSelectionInputDisplayMode.LIST
                )
        );
    }

    private static final SelectionInputConfiguration<Quantity<UnitOfTime>> getFixedDurationStartEndConfig() {
        return new SelectionInputConfiguration<Quantity<UnitOfTime>>(
                new FlatSelectionInputMethod(new IndexBasedFlatInputDataSource<Quantity<UnitOfTime>>() {
                    // The last option is one and a half hours, stored as 1.5 HOURS and labelled
                    // "1:30 hour".
                    private List<InputOption<Quantity<UnitOfTime>>> options = Arrays.asList(
                            new InputOption<Quantity<UnitOfTime>>(
                                    "15 min",
                                    new Quantity<UnitOfTime>(UnitOfTime.MINUTES, FixedPoint6.fromInt(15))
                            ),
                            new InputOption<Quantity<UnitOfTime>>(
                                    "30 min",
                                    new Quantity<UnitOfTime>(UnitOfTime.MINUTES, FixedPoint6.fromInt(30))
                            ),
                            new InputOption<Quantity<UnitOfTime>>(
                                    "1 hour",
                                    new Quantity<UnitOfTime>(UnitOfTime.HOURS, FixedPoint6.fromInt(1))
                            ),
                            new InputOption<Quantity<UnitOfTime>>(
                                    "1:30 hour",
                                    new Quantity<UnitOfTime>(UnitOfTime.HOURS, FixedPoint6.fromString("1.5"))
                            )
                    );

                    @Override
                    public InputOption<Quantity<UnitOfTime>> getNearestOptionLessThanOrEqualTo(Quantity<UnitOfTime> currency) {
                        if (currency != null) {
                            int optionCount = options.size();
                            for (int i = 0; i < optionCount; i++) {
                                InputOption<Quantity<UnitOfTime>> option = options.get(i);
                                if (option.value.equals(currency)) {
                                    return option;
                                }
                            }
                        }
                        // With no exact match, including null, the fallback is "15 min". Matching
                        // uses Quantity.equals on the stored unit and amount.
                        return options.get(0);
                    }

                    @Override
                    public int getNumberOfOptions() {
                        return options.size();
                    }

                    @Override
                    public InputOption<Quantity<UnitOfTime>> getOptionFor(int index) {
                        return options.get(index);
                    }

                    @Override
                    public int getIndexForValue(Quantity<UnitOfTime> value) {
                        int optionCount = options.size();
                        for (int i = 0; i < optionCount; i++) {
                            if (options.get(i).value.equals(value)) {
                                return i;
                            }
                        }
                        // -1 signals a duration that is not among the four options.
                        return -1;
                    }
                }, FlatSelectionInputDisplayMode.LIST
                )
        );
    }

    private static final SelectionInputConfiguration<UnitOfLength> getUnitOfLengthConfig() {
        return new SelectionInputConfiguration<UnitOfLength>(
                new FlatSelectionInputMethod(new IndexBasedFlatInputDataSource<UnitOfLength>() {
                    // Options are filled by reflection over every declared field of UnitOfLength,
                    // and only fields whose value is a UnitOfLength are kept. getDeclaredFields
                    // returns fields in no particular order, so the option order, and with it the
                    // fallback option at index 0, is not fixed.
                    private List<InputOption<UnitOfLength>> options = new ArrayList<>();
                    {
                        // Fill by all UnitOfLength
                        for (Field field : UnitOfLength.class.getDeclaredFields()) {
                            try {
                                field.setAccessible(true);
                                // A null receiver is only valid for static fields, so this relies
                                // on the units being static constants. setAccessible lets
                                // non-public constants be listed too.
                                Object value = field.get(null);

                                if (value instanceof UnitOfLength) {
                                    UnitOfLength unitOfLength = (UnitOfLength) value;
                                    options.add(new InputOption<UnitOfLength>(
                                            FormatHelper.formatShortUnitSymbol(unitOfLength),
                                            unitOfLength
                                    ));
                                }
                            } catch (IllegalAccessException e) {
                                // A field that cannot be read is logged and skipped, so the list
                                // may end up shorter. If no field qualifies, the list is empty and
                                // options.get(0) in the fallback below throws.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public InputOption<UnitOfLength> getNearestOptionLessThanOrEqualTo(UnitOfLength unitOfLength) {
                        if (unitOfLength != null) {
                            int optionCount = options.size();
                            for (int i = 0; i < optionCount; i++) {
                                InputOption<UnitOfLength> option = options.get(i);
                                if (option.value.equals(unitOfLength)) {
                                    return option;
                                }
                            }
                        }
                        // Despite the method name, there is no ordering here. It returns the exact
                        // match, otherwise the first option, including for a null argument.
                        return options.get(0);
                    }

                    @Override
                    public int getNumberOfOptions() {
                        return options.size();
                    }

                    @Override
                    public InputOption<UnitOfLength> getOptionFor(int index) {
                        return options.get(index);
                    }

                    @Override
                    public int getIndexForValue(UnitOfLength value) {
                        int optionCount = options.size();
                        for (int i = 0; i < optionCount; i++) {
                            if (options.get(i).value.equals(value)) {
                                return i;
                            }
                        }
                        // -1 signals a unit that is not in the reflected list.
                        return -1;
                    }
                }, FlatSelectionInputDisplayMode.LIST
                )
        );
    }

    /**
     * Fills the fields shared by all input components. Every generator below passes "incomes" as
     * the call-to-action icon.
     */
    private static final void initComponent(com.n4.framework.ui_api.ui.toolbar.input.fields.InputComponent component, String label, String prompt, String callToAction, String callToActionIcon) {
        component.label = label;
        // The label icon is picked at random on every call, so two builds of the same screen can
        // differ. Math.random() is in [0, 1), so the index stays in [0, length - 1]; for example,
        // length 4 and 0.99 give 3.96, which truncates to 3. An empty s_predefinedIcons array
        // would throw here.
        component.labelIcon = s_predefinedIcons[(int) (Math.random() * s_predefinedIcons.length)];
        component.callToAction = callToAction;
        component.callToActionIcon = callToActionIcon;
        component.prompt = prompt;
    }

    /**
     * Create a text input component bound to the given binding
     */
    private static final TextInputComponent generateTextInputComponent(String label, String prompt, String callToAction, BidirectionalBinding<String> binding, String value) {
        TextInputComponent component = new TextInputComponent();
        initComponent(component, label, prompt, callToAction, "incomes");
        component.binding = binding;
        return component;
    }

    /**
     * Create a numeric input component bound to the given binding
     */
    private static final NumericInputComponent generateNumericInputComponent(String label, String prompt, String callToAction, BidirectionalBinding<BigDecimal> binding, BigDecimal bigDecimal) {
        NumericInputComponent component = new NumericInputComponent();
        initComponent(component, label, prompt, callToAction, "incomes");
        component.binding = binding;
        return component;
    }

    /**
     * Create a money input component with a currency selection
     */
    private static final MoneyInputComponent generateAmountInputComponent(String label, String prompt, String callToAction, BidirectionalBinding<Money> binding, Money value) {
        MoneyInputComponent component = new MoneyInputComponent();
        initComponent(component, label, prompt, callToAction, "incomes");
        component.binding = binding;
        // A new currency configuration is built per component, so components do not share option
        // lists.
        component.currencyInputConfiguration = getCurrencyConfig();
        return component;
    }

    /**
     * Create a simple price input component with amount and tax bindings
     */
    private static final SimplePriceInputComponent generateSimplePriceInputComponent(String label, String prompt, String callToAction, BidirectionalBinding<Money> amountBinding, DataSetBinding<PDORef<Tax>> taxBinding) {
        SimplePriceInputComponent component = new SimplePriceInputComponent();
        initComponent(component, label, prompt, callToAction, "incomes");
        component.amountBinding = amountBinding;
        component.taxBinding = taxBinding;
        return component;
    }

    /**
     * Create a discount input component with discounted and base amount bindings
     */
    private static final DiscountInputComponent generateDiscountInputComponent(String label, String prompt, String callToAction, BidirectionalBinding<Money> discountedAmountBinding, Binding<Money> baseAmountBinding) {
        DiscountInputComponent component = new DiscountInputComponent();
        initComponent(component, label, prompt, callToAction, "incomes");
        component.discountedAmountBinding = discountedAmountBinding;
        component.baseAmountBinding = baseAmountBinding;
        return component;
    }

    /**
     * Create a length quantity input component with a unit selection
     */
    private static final QuantityInputComponent<UnitOfLength> generateUnitInputComponent(String label, String prompt, String callToAction, BidirectionalBinding<Quantity<UnitOfLength>> binding, Quantity<UnitOfLength> value) {
        QuantityInputComponent<UnitOfLength> component = new QuantityInputComponent<UnitOfLength>();
        initComponent(component, label, prompt, callToAction, "incomes");
        component.binding = binding;
        // Each call reflects over UnitOfLength again to build its option list.
        component.unitInputConfiguration = getUnitOfLengthConfig();
        return component;
    }

    /**
     * Create a PIN input component bound to the given binding
     */
    private static final PinInputComponent generatePinInputComponent(String label, String prompt, String callToAction, BidirectionalBinding<String> binding, String value) {
        PinInputComponent component = new PinInputComponent();
        initComponent(component, label, prompt, callToAction, "incomes");
        component.binding = binding;
        return component;
    }

    /**
     * Create a time input component with an hours, minutes and seconds input method
     */
    private static final TimeInputComponent generateTimeInputComponent(String label, String prompt, String callToAction, BidirectionalBinding<Time> binding, Time value) {
        TimeInputComponent component = new TimeInputComponent();
        initComponent(component, label, prompt, callToAction, "incomes");
        component.binding = binding;
        List inputMethods = new ArrayList<>();
        inputMethods.add(new TimeInputMethod(TimeInputMode.HOURS_MINUTES_AND_SECONDS, 3, 2));
        // A single time input method, wrapped in a mixed configuration.
        component.inputConfiguration = new MixedInputConfiguration<>(inputMethods);
        return component;
    }

    /**
     * Create a date input component bound to the given binding
     */
    private static final DateInputComponent generateDateInputComponent(String label, String prompt, String callToAction, BidirectionalBinding<Date> binding, Date value) {
        DateInputComponent component = new DateInputComponent();
        initComponent(component, label, prompt, callToAction, "incomes");
        component.binding = binding;
        return component;
    }

    /**
     * Create a date-time input component with a date-time input method
     */
    private static final DateTimeInputComponent generateDateTimeInputComponent(String label, String prompt, String callToAction, BidirectionalBinding<DateTime> binding, DateTime value) {
        DateTimeInputComponent component = new DateTimeInputComponent();
        initComponent(component, label, prompt, callToAction, "incomes");
        component.binding = binding;
        List inputMethods = new ArrayList<>();
        inputMethods.add(new DateTimeInputMethod(11));
        // A single date-time input method, wrapped in a mixed configuration.
        component.inputConfiguration = new MixedInputConfiguration<>(inputMethods);
        return component;
    }

    //</editor-fold>


    /**
     * generate a ObjectInputComponent<T>
     */
    private static final <T> ObjectInputComponent<T> generateObjectInputComponent(String labelText, String placeholderValueText, String placeholderActionText, final BidirectionalBinding<T> binding, T value)
    {

        ObjectInputComponentWithRelatedItems result = new ObjectInputComponentWithRelatedItems<>();
        initComponent(result, labelText, placeholderValueText, placeholderActionText, "incomes");
        result.binding = binding;
        result.additionalInfo = new StructuredText("The ObjectIF additional info");

        // The four template IDs all go to the same fill method and differ only in the
        // ObjectIFPickerTemplateType they pass. They are registered again on every call of this
        // method. The delegates below refer to "TestUI_ObjectIF_Value_Template" by its literal
        // string, so both spellings must stay in step.
        N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider("TestUI_ObjectIF_Value_Template", new N4TemplateProvider.TemplateID2ViewProvider()
        {
            @Override
            public void fillTemplateView(N4TemplateRowAPI templateView, Object rowValueObject, final Object rowDataObject, String templateID, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                objectIFFillTemplateView(templateView, rowValueObject, ObjectIFPickerTemplateType.VALUE);
            }
        });

        N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider("TestUI_ObjectIF_Value_SearchTemplate", new N4TemplateProvider.TemplateID2ViewProvider()
        {
            @Override
            public void fillTemplateView(N4TemplateRowAPI templateView, Object rowValueObject, final Object rowDataObject, String templateID, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                objectIFFillTemplateView(templateView, rowValueObject, ObjectIFPickerTemplateType.SEARCH);
            }
        });

        N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider("TestUI_ObjectIF_Value_BrowseTemplate", new N4TemplateProvider.TemplateID2ViewProvider()
        {
            @Override
            public void fillTemplateView(N4TemplateRowAPI templateView, Object rowValueObject, final Object rowDataObject, String templateID, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                objectIFFillTemplateView(templateView, rowValueObject, ObjectIFPickerTemplateType.BROWSE);
            }
        });

        N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider("TestUI_ObjectIF_Value_RelevantTemplate", new N4TemplateProvider.TemplateID2ViewProvider()
        {
            @Override
            public void fillTemplateView(N4TemplateRowAPI templateView, Object rowValueObject, final Object rowDataObject, String templateID, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                objectIFFillTemplateView(templateView, rowValueObject, ObjectIFPickerTemplateType.RELEVANT);
            }
        });

        result.displayModeDelegate = new ObjectValueDisplayDelegate<ObjectInputComponent<T>, T>()
        {
            @Override
            public TemplateConfig<T> getTemplateConfigForObject(ObjectInputComponent<T> objectInputComponentT, T t)
            {
                TemplateConfig<T> config = new TemplateConfig<>("TestUI_ObjectIF_Value_Template");
                return config;
            }
        };
        result.relatedItemsDelegate = new RelatedItemsHandlingDelegate<ObjectInputComponent<T>, T, T>()
        {
            @Override
            public Object getRelatedItems(ObjectInputComponent<T> objectInputComponentT, T type)
            {
                ArrayList<N4TestObjectElement> itemList = new ArrayList<>(5);

                // This cast ties the component to N4TestObjectElement values, whatever T is
                // declared as; any other value type throws ClassCastException here.
                N4TestObjectElement item = (N4TestObjectElement) type;

                // Five variants are derived from the selected item's title. For title "Chris
                // Tester" the list is "Chris Tester 1" to "Chris Tester 5", each with a fixed
                // amount string. A null title yields "null 1" and so on, by string concatenation.
                itemList.add(getTestObjectElement(item.getTitle() + " 1", "Variant 1", "12.34", null));
                itemList.add(getTestObjectElement(item.getTitle() + " 2", "Variant 2", "123.4", null));
                itemList.add(getTestObjectElement(item.getTitle() + " 3", "Variant 3", "21.34", null));
                itemList.add(getTestObjectElement(item.getTitle() + " 4", "Variant 4", "21.45", null));
                itemList.add(getTestObjectElement(item.getTitle() + " 5", "Variant 5", "45.12", null));

                return itemList;
            }

            @Override
            public Promise<T, ?> convertToTarget(ObjectInputComponent<T> objectInputComponentT, T selectedValue)
            {
                // The related item is already of the target type, so it is passed through
                // unchanged.
                return Promise.when(selectedValue);
            }

            @Override
            public TemplateConfig<T> getTemplateConfigForRelatedItem(ObjectInputComponent<T> objectInputComponentT, T relatedItem)
            {
                TemplateConfig<T> config = new TemplateConfig<>("TestUI_ObjectIF_Value_Template");
                return config;
            }

            @Override
            public String getRelatedItemsListLabel(ObjectInputComponent<T> objectInputComponentT)
            {
                return "Variants (RelatedItems)";
            }
        };
        result.delegate = new ObjectInputComponentDelegate<T>()
        {
            @Override
            public String getSearchStringForItem(ObjectInputComponent<T> objectInputComponentT, T t)
            {
                // Searching is by title only; subtitle and amount are not part of the search
                // string.
                N4TestObjectElement customObject = (N4TestObjectElement) t;
                return customObject.getTitle();
            }
        };
        result.picker = getPicker();
        return result;
    }


    /**
     * generate a ListInputComponentWithRelevantItems<T, R>
     */
    private static final <T extends N4TestObjectElement, R extends PlatformTemplateValue> ListInputComponentWithRelevantItems<T, R> generateDataListInputComponentWithRelevantItems(String labelText, String placeholderValueText, String placeholderActionText, final DataListBinding<T> binding)
    {

        ListInputComponentWithRelevantItems<T, R> result = new ListInputComponentWithRelevantItems<>();
        initComponent(result, labelText, placeholderValueText, placeholderActionText, "incomes");
        result.binding = binding;
        result.displayMode = CollectionValueDisplayMode.SOFT_WRAPPED_TEXT_ENUMERATION;
        result.displayMode = CollectionValueDisplayMode.IMAGE_LIST;
        setCollectionComponentDelegates(result);
        result.relevantItemsDelegate = getCollectionComponentRelevantItemsDelegate();
        return result;
    }

    /**
     * generate a ListInputComponent<T>
     */
    private static final <T extends N4TestObjectElement> ListInputComponent<T> generateDataListInputComponent(String labelText, String placeholderValueText, String placeholderActionText, final DataListBinding<T> binding)
    {

        ListInputComponent<T> result = new ListInputComponent<>();
        initComponent(result, labelText, placeholderValueText, placeholderActionText, "incomes");
        result.binding = binding;
        result.displayMode = CollectionValueDisplayMode.SOFT_WRAPPED_TEXT_ENUMERATION;
        result.displayMode = CollectionValueDisplayMode.IMAGE_LIST;
        setCollectionComponentDelegates(result);
        return result;
    }


    /**
     * generate a SetInputComponentWithRelevantItems<T, R>
     */
    private static final <T extends N4TestObjectElement, R extends PlatformTemplateValue> SetInputComponentWithRelevantItems<T, R> generateDataSetInputComponentWithRelevantItems(String labelText, String placeholderValueText, String placeholderActionText, final DataSetBinding<T> binding)
    {

        SetInputComponentWithRelevantItems<T, R> result = new SetInputComponentWithRelevantItems<>();
        initComponent(result, labelText, placeholderValueText, placeholderActionText, "incomes");
        result.binding = binding;
        result.displayMode = CollectionValueDisplayMode.ITEM_COUNT;
        setCollectionComponentDelegates(result);
        result.relevantItemsDelegate = getCollectionComponentRelevantItemsDelegate();
        return result;
    }


    /**
     * generate a SetInputComponent<T>
     */
    private static final <T extends N4TestObjectElement> SetInputComponent<T> generateDataSetInputComponent(String labelText, String placeholderValueText, String placeholderActionText, final DataSetBinding<T> binding)
    {

        SetInputComponent<T> result = new SetInputComponent<>();
        initComponent(result, labelText, placeholderValueText, placeholderActionText, "incomes");
        result.binding = binding;
        result.displayMode = CollectionValueDisplayMode.ITEM_COUNT;
        setCollectionComponentDelegates(result);


        return result;
    }

    /**
     * Relevant items are PlatformTemplateValue rows and are turned into test elements on
     * selection. Several components can share the same static list of relevant items.
     */
    private static <T extends N4TestObjectElement, R extends PlatformTemplateValue> RelevantItemsHandlingDelegate<CollectionInputComponent<T>, R, T> getCollectionComponentRelevantItemsDelegate()
    {
        return new RelevantItemsHandlingDelegate<CollectionInputComponent<T>, R, T>()
        {
            @Override
            public Object getRelevantItems(CollectionInputComponent<T> collectionInputComponentT)
            {
                return m_pickerRelevantItems;
            }

            @Override
            public Promise<T, ?> convertToTarget(CollectionInputComponent<T> tCollectionInputComponent, R value)
            {
                PlatformTemplateValue con = (PlatformTemplateValue) value;
                // The first entry of getValues() must exist and be a String; it becomes the amount
                // text of the new element. The cast to T is unchecked and erased at runtime, so a
                // mismatch would only surface later, where the caller uses the value as T.
                T t = (T) getTestObjectElement(con.getPrimaryInfo(), con.getSecondaryInfo(), con.getValues().get(0), null);
                return Promise.when(t);
            }

            @Override
            public Iterable<T> getMatchingValues(CollectionInputComponent<T> tCollectionInputComponent, R relevantItem, Iterable<T> currentItems)
            {
                List<T> result = new ArrayList<>();
                // A null currentItems yields an empty list rather than an exception, so callers
                // always get an iterable back.
                if (currentItems != null)
                {
                    PlatformTemplateValue con = (PlatformTemplateValue) relevantItem;
                    for (T t : currentItems)
                    {
                        // A relevant item matches only when title, subtitle and amount all agree.
                        // The amount is compared as text, so the first entry of getValues() must
                        // equal the amount's toString() exactly. For example, "12.34" matches only
                        // an amount whose toString() is "12.34". Primary and secondary info are
                        // dereferenced here, so neither may be null.
                        if ((con.getPrimaryInfo().equals(t.getTitle())) && (con.getSecondaryInfo().equals(t.getSubTitle())) && (con.getValues().get(0).equals(t.getAmount().getAmount().toString())))
                        {
                            result.add(t);
                        }
                    }

                }
                return result;
            }

            @Override
            public String getRelevantItemsListLabel(CollectionInputComponent<T> tCollectionInputComponent)
            {
                return "RelevantItems";
            }
        };
    }

    /**
     * Sets both the display delegate and the behaviour delegate, so the collection factory methods
     * only need to set binding and display mode.
     */
    private static <T, R> void setCollectionComponentDelegates(CollectionInputComponent<T> listComponent)
    {
        listComponent.displayModeDelegate = new CollectionValueDisplayDelegate<CollectionInputComponent<T>, T>()
        {
            @Override
            public String getCountPattern(CollectionInputComponent<T> item)
            {
                // The null returns in this delegate mean this class supplies no count pattern,
                // icon, enumeration config, secondary text or collection template.
                return null;
            }

            @Override
            public String getIconForValue(CollectionInputComponent<T> tDataListInputComponent, T item)
            {
                return null;
            }

            @Override
            public ObjectEnumerationConfig getObjectEnumerationConfig(CollectionInputComponent<T> item)
            {
                return null;
            }

            @Override
            public String getSecondaryTextForValue(CollectionInputComponent<T> item, T value)
            {
                return null;
            }

            @Override
            public TemplateConfig<T> getTemplateConfigForCollection(CollectionInputComponent<T> item, Iterable<T> values)
            {
                return null;
            }

            @Override
            public void handleItemActivation(CollectionInputComponent<T> item, T value)
            {

            }

            @Override
            public Object getTemplateValueForCollection(CollectionInputComponent<T> tDataListInputComponent, Iterable<T> itemIterable)
            {
                StringBuilder builder = new StringBuilder();
                // Titles are joined with "|", placed only between items. For example, items titled
                // "A" and "B" give "A|B", a single item gives just its title, and an empty
                // iterable gives "".
                for (T item : itemIterable)
                {
                    if (builder.length() > 0)
                    {
                        builder.append("|");
                    }
                    if (item instanceof N4TestObjectElement)
                    {
                        N4TestObjectElement object = (N4TestObjectElement) item;
                        builder.append(object.getTitle());
                    }
                    else
                    {
                        builder.append(item.toString());
                    }
                }

                return builder.toString();
            }

            @Override
            public String getTextForValue(CollectionInputComponent<T> listComp, T tItem)
            {
                if (tItem instanceof N4TestObjectElement)
                {
                    N4TestObjectElement ti = (N4TestObjectElement) tItem;
                    return ti.getTitle();
                }
                else
                {
                    return tItem.toString();
                }
            }

            @Override
            public Object getImageForValue(CollectionInputComponent<T> listComp, T tItem)
            {
                // Images are chosen by exact, case-sensitive title; only the two listed titles
                // have one, and everything else gets null.
                if (tItem instanceof N4TestObjectElement)
                {
                    N4TestObjectElement ti = (N4TestObjectElement) tItem;
                    String title = ti.getTitle();

                    if ("Chris Tester".equals(title))
                    {
                        return "test/tile-pic1.png";
                    }
                    else if ("Dana Sample".equals(title))
                    {
                        return "test/tile-pic2.png";
                    }
                }
                else
                {
                    // Here the item itself is compared with the strings, so this branch can only
                    // match when T is String.
                    Object title = tItem;
                    if ("Chris Tester".equals(title))
                    {
                        return "test/tile-pic1.png";
                    }
                    else if ("Dana Sample".equals(title))
                    {
                        return "test/tile-pic2.png";
                    }
                }

                return null;
            }
        };
        listComponent.delegate = new CollectionInputComponentDelegate<T>()
        {

            @Override
            public boolean canRemoveItem(CollectionInputComponent<T> dataListInputComponent, T item)
            {
                // Any non-null item may be removed.
                return item != null;
            }

            @Override
            public TemplateConfig<T> getTemplateConfigForItem(CollectionInputComponent<T> komp, T tItem)
            {
                // Collection items reuse the single-value template ID registered in
                // generateObjectInputComponent, so that registration must have run before these
                // items are drawn.
                return new TemplateConfig<T>("TestUI_ObjectIF_Value_Template");
            }

            @Override
            public ObjectPicker<T, ?> getPickerForAddItem(CollectionInputComponent<T> tCollectionInputComponent, AddItemOption selectedOption)
            {
                // Both the object component and every collection add action take their picker from
                // getPicker.
                return getPicker();
            }

            @Override
            public ValueEditor<T, T> getEditorForAddItem(CollectionInputComponent<T> listInputComponent, AddItemOption selectedAddItemOption)
            {
                final ComplexValueEditor<T, T> testValueEditor = new ComplexValueEditor<T, T>();
                final N4TestObjectElement testElement = new N4TestObjectElement();
                testValueEditor.title = "OverlayValue";
                // The editor starts from a fresh element on every call, so no values carry over
                // from a previous add.
                testValueEditor.setValue((T) testElement);
                // The bindings use the property names "title", "subTitle" and "amount" as strings.
                // They must match the properties of N4TestObjectElement, because a rename there is
                // not caught at compile time.
                testValueEditor.fields = new InputField[]{
                        generateTextInputField("Title", "Enter title", "Add Title", Bindings.bidiBind(testElement, "title"), null),
                        generateTextInputField("SubTitle", "Enter subTitle", "Add SubTitle", Bindings.bidiBind(testElement, "subTitle"), null),
                        generateAmountInputField("Amount", "Enter amount", "Add Amount", Bindings.bidiBind(testElement, "amount"), null)
                };
                testValueEditor.delegate = new EditorDelegate<ComplexValueEditor<T,T>, T>()
                {
                    @Override
                    public boolean canConfirm(ComplexValueEditor<T,T> editor)
                    {
                        N4TestObjectElement valueToTest = (N4TestObjectElement) editor.getValue();
                        // Confirmation needs title, subtitle and amount all set. This is the same
                        // data that getMatchingValues and the relevant-item conversion later
                        // depend on.
                        return (valueToTest.getTitle() != null) && (valueToTest.getSubTitle() != null) && (valueToTest.getAmount() != null);
                    }

                    @Override
                    public Promise<T, ?> confirm(ComplexValueEditor<T,T> editor)
                    {
                        // Each confirmed value is appended to the shared static list, so it stays
                        // there for every component built by this class afterwards. No duplicate
                        // check is made, so confirming the same data twice adds two entries.
                        m_objectPickerSearchItems.add((N4TestObjectElement) editor.getValue());
                        return Promise.when(editor.getValue());
                    }

                    @Override
                    public Promise<Void, ?> cancel(ComplexValueEditor<T,T> editor)
                    {
                        // Cancelling adds nothing to the shared search list.
                        return Promise.when(null);
                    }
                };
                return testValueEditor;
            }

            @Override
            public AddItemAction getAddItemAction(CollectionInputComponent<T> tCollectionInputComponent)
            {
                PlainAddItemAction action = new PlainAddItemAction();
                action.label = "Add Frequent Participants";

                // PICK makes the add action go through the picker from getPickerForAddItem.
                action.type = AddItemActionType.PICK;
                return action;
            }


            @Override
            public String getItemListLabel(CollectionInputComponent<T> dataListInputComponent, Iterable<T> items)
            {
                return "Participants";
            }

            @Override
            public ActionItem getItemListAction(CollectionInputComponent<T> dataListInputComponent, Iterable<T> items)
            {
                return null;
            }

            @Override
            public void handleAddItem(CollectionInputComponent<T> dataListInputComponent, T item)
            {

            }

            @Override
            public void handleRemoveItem(CollectionInputComponent<T> dataListInputComponent, T item)
            {

            }
        };
    }

    /**
     * Tells objectIFFillTemplateView which picker context a row is drawn for. Only VALUE, SEARCH,
     * BROWSE and RELEVANT are registered in this class.
     */
    static private enum ObjectIFPickerTemplateType {
        VALUE,
        RELEVANT,
        SEARCH,
        BROWSE,
        VALUE_ANCHOR_FIELD,
        COLLECTION,
        TEMPLATE_ACTION_BUTTON
    }

    /**
     * generate a TimeSpanStartEndInputComponent
     */
    private static final TimeSpanStartEndInputComponent generateTimeSpanStartEndInputComponent(String labelText, String placeholderActionText, BidirectionalBinding<TimeSpan> binding, TimeSpan value)
    {
        TimeSpanStartEndInputComponent result = new TimeSpanStartEndInputComponent();
        // The value placeholder is always "Enter start", whatever the caller passes.
        initComponent(result, labelText, "Enter start", placeholderActionText, "incomes");
        result.binding = binding;
        result.durationLengthShown = true;
        result.durationLengthInputConfiguration = getFixedDurationStartEndConfig();
        // The first line shows the date as two-digit day.month.year, and the second line shows the
        // time as 24-hour hours:minutes.
        result.format = DateFormat.getDateTimeFormat("dd.MM.yy", null);
        result.secondLineFormat = DateFormat.getDateTimeFormat("HH:mm", null);
        return result;
    }

    private void setupFooterArea(FooterArea footerArea, @Deprecated Context context)
    {
    }

    /**
     * The window is made fullscreen and attached through the page view to the desktop before
     * impl_start receives it. The main application is set on the factory before the UI environment
     * is read and the app is started.
     */
    public N4ApplicationTask setupApplication(N4ScreenView screenView, N4DesktopView desktop, N4RootConfig _desktopConfig, Application app, boolean useSimulatorData)
    {
        Context context = screenView.getContext();
        N4DesktopWindowPageView winview = new N4DesktopWindowPageView(context);
        N4WindowView window = new N4WindowView(context);

        window.setStateSize(N4WindowView.StateSize.FULLSCREEN);
        winview.addItem(window);
        desktop.getPageContainerView().addItem(winview);
        desktop.updateConfig(_desktopConfig.get_Desktop());

        N4Factory.getInstance().setMainApplication(app);
        UIEnvironment env = N4Factory.getInstance().getRuntimeConfig().getUIEnvironment();

        // The screen state pairs the environment's primary screen with the device context from the
        // same root config that supplied the desktop settings.
        N4ApplicationTask task = app.impl_start(env, new N4ScreenState(env.getPrimaryScreen(), _desktopConfig.get_DeviceContext()), window, useSimulatorData);
        return task;
    }
}
