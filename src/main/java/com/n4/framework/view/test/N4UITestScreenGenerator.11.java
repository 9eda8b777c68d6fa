package com.n4.framework.view.test;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.CreateItemPreviewValue;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.RelatedItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemActionType;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemOption;
import com.n4.framework.ui_api.ui.actions.createitem.MultiOptionCreateItemAction;
import com.n4.framework.ui_api.ui.actions.createitem.PlainCreateItemAction;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPickerTemplateUseCase;
import com.n4.framework.ui_api.ui.editors.value.InlineValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputFieldWithRelatedItems;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.test.N4UITestFormObject.N4TestObjectElement;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the object input field and object picker of the UI test screen from fixed sample
 * elements, so every list, label and template ID here is test data.
 */
public class N4UITestScreenGenerator
{
    /**
     * Shared by every field and picker built here: confirmed edits and created items are appended,
     * so they show up in later searches of any picker. Nothing removes entries, and confirming the
     * same item twice adds it twice.
     */
    private static List<N4TestObjectElement> m_objectPickerSearchItems;

    /**
     * Builds an object input field with related items, an edit action and a picker. Each call
     * registers the four template IDs again before wiring the delegates that look them up by name.
     */
    private static final <T extends N4TestObjectElement> ObjectInputField<T> generateObjectInputField(String label, String prompt, String quickNewLabelPrompt, BidirectionalBinding<T> binding, T noValue)
    {
        ObjectInputFieldWithRelatedItems<T> field = new ObjectInputFieldWithRelatedItems<T>();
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

}
