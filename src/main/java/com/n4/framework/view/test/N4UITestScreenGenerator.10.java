package com.n4.framework.view.test;

import android.content.Context;
import com.n4.framework.async.Promise;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.MultiOptionAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.output.SelectionOutputField;
import com.n4.framework.ui_api.ui.fields.output.SelectionOutputFieldDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import java.util.ArrayList;
import java.util.List;

public class N4UITestScreenGenerator {
    /**
     * Created on first request by the none-option delegate and then reused, so every selection
     * field gets the same none-option instance.
     */
    private static N4UITestFormObject.N4TestObjectElement s_noneOptionValue;

    /**
     * One shared list: the add and remove handlers change it in place, and selection output fields
     * show this same instance as their options, so changes appear there too.
     */
    private static List<N4UITestFormObject.N4TestObjectElement> s_globalOptions =
            new ArrayList<N4UITestFormObject.N4TestObjectElement>();

    /**
     * Gets every value confirmed in the add-option editor and the customization editor.
     */
    private static List<N4UITestFormObject.N4TestObjectElement> m_objectPickerSearchItems;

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



}
