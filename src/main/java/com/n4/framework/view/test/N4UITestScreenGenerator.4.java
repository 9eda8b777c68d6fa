package com.n4.framework.view.test;

import android.content.Context;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.AugmentationItemType;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.AddAnchorPosition;
import com.n4.framework.ui_api.ui.collections.CollectionCheckmarkDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionCheckmarkInfo;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.InlineValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.content.N4FormContentView;
import com.n4.framework.view.section.N4ActionSectionView;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.test.N4UITestFormObject.N4TestObjectElement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Builds sample UI sections filled with fixed test data. The collection state fields belong to one
 * instance, but the picker search list is static and shared by every instance.
 */
public class N4UITestScreenGenerator {

    private boolean m_collectionMulitSelecionMode = false;
    private boolean m_collectionInEditMode = false;
    private int m_collectionDisplayModes;
    private static List<N4TestObjectElement> m_objectPickerSearchItems;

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
}
