package com.n4.framework.view.test;

import android.content.Context;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.environment.ui.UIEnvironment;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.ObjectEnumerationConfig;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.RelatedItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.binding.DataSetBinding;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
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
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4RootConfig;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.desktop.N4DesktopView;
import com.n4.framework.view.desktop.N4DesktopWindowPageView;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.root.container.N4WindowView;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.test.N4UITestFormObject.N4TestObjectElement;
import java.util.ArrayList;
import java.util.List;

public class N4UITestScreenGenerator
{
    /**
     * Shared by every component this class builds: confirmed add-item values are appended here.
     */
    private static List<N4TestObjectElement> m_objectPickerSearchItems;
    /**
     * Returned as-is as the relevant items of every collection component that has a relevant-items
     * delegate.
     */
    private static List<PlatformTemplateValue> m_pickerRelevantItems;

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
                T t = (T) getTestObjectElement(con.getPrimaryInfo(), con.getSecondaryInfo(), (String) con.getValues().get(0), null);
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
                        if ((con.getPrimaryInfo().equals(t.getTitle())) && (con.getSecondaryInfo().equals(t.getSubTitle())) && (((String) con.getValues().get(0)).equals(t.getAmount().getAmount().toString())))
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
