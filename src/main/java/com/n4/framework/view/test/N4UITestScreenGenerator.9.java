package com.n4.framework.view.test;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionFilterDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.ObjectEnumerationConfig;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.RatingMode;
import com.n4.framework.ui_api.ui.fields.RatingType;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputField;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.RatingInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.N4Log;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class N4UITestScreenGenerator {

    private static List<N4UITestFormObject.N4TestObjectElement> s_globalOptions = new ArrayList<>();
    private static List<N4UITestFormObject.N4TestObjectElement> m_objectPickerSearchItems;
    private static List<PlatformTemplateValue> m_pickerRelevantItems;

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
                                T obj = (T)editor.getValue();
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
                       return Promise.when(getTestObjectElement(value.getPrimaryInfo(), value.getSecondaryInfo(), (String) value.getValues().get(0), null));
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
                return Promise.when((N4UITestFormObject.N4TestObjectElement)option);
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

}
