/*
 * Multi-select editor over every assembly location whose value is a DataSet of location
 * references. It acts as its own delegate for selection, adding, customizing and confirming. A
 * chosen option is turned into a reference. The add action opens N4AssemblyLocationEditor in
 * create mode and appends the created location. Customizing opens the same editor in edit mode. On
 * confirm, the supplied converter turns the current set into T.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.query.AssemblyLocationAllAssemblyLocationsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.function.Function;

public class N4AssemblyLocationSelection<T> extends
        SelectionEditor<DataSet<PDORef<AssemblyLocation>>, T>
        implements SectionSelectionDelegate<PDORef<AssemblyLocation>, AssemblyLocation>,
            OptionSetModificationDelegate<SectionSelection<PDORef<AssemblyLocation>, AssemblyLocation>, AssemblyLocation>,
            OptionCustomizationDelegate<SectionSelection<PDORef<AssemblyLocation>, AssemblyLocation>, AssemblyLocation>,
            EditorDelegate<SelectionEditor<DataSet<PDORef<AssemblyLocation>>, T>, T> {
    /**
     * Serial UID
     */
    private static final long serialVersionUID = 1835289229329462508L;

    /**
     * Converter used to convert the section selection value to the wrapper value
     */
    private Function<DataSet<PDORef<AssemblyLocation>>, T> m_converter;

    /**
     * Template configuration
     */
    private TemplateConfig<AssemblyLocation> m_templateConfig;

    /**
     * Constructor
     *
     * @param originValue current value to be modified
     * @param converter   a converter to convert an assembly location collection to the wrapped value type (the origin value type)
     */
    public N4AssemblyLocationSelection(DataSet<PDORef<AssemblyLocation>> originValue,
                                       Function<DataSet<PDORef<AssemblyLocation>>, T> converter) {
        m_converter = converter;
        // The value is stored through setValue, so the "value" binding and getValue work on this
        // set from the start.
        setValue(new DataSet<>(originValue));
        title = I18N.translate(
                "n4.applications.enforePOS.controller.assemblyLocationSelectionEditor.title");

        // One template configuration is created here and returned for every option.
        m_templateConfig = new TemplateConfig<>("RegisterSettings");

        SectionMultiSelection<PDORef<AssemblyLocation>, AssemblyLocation> selection = new SectionMultiSelection<>();
        selection.displayMode = new SelectionDisplayModeList();
        selection.delegate = this;
        selection.optionSetModificationDelegate = this;
        selection.optionCustomizationDelegate = this;
        // Links the selection's list to this editor's "value" DataSet, so picks and
        // handleAddOption both change the same set.
        selection.binding = BindingsHelper.dataSet2DataListBinding(this, "value");
        // Options cover all assembly locations without any filter.
        selection.options = new AssemblyLocationAllAssemblyLocationsScope();
        this.selection = selection;
        // Setting itself as delegate routes confirm, cancel and canConfirm to the methods below.
        this.delegate = this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Promise<PDORef<AssemblyLocation>, ?> convertToValue(SectionSelection<PDORef<AssemblyLocation>, AssemblyLocation> sectionSelection,
                                                               AssemblyLocation option) {
        // A chosen option is stored as its reference, matching the element type of the value set.
        return Promise.when(option.getDOReference(false));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TemplateConfig<AssemblyLocation> getTemplateConfigForOption(SectionSelection<PDORef<AssemblyLocation>, AssemblyLocation> selection,
                                                                       AssemblyLocation option) {
        return m_templateConfig;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AddItemAction getAddOptionAction(SectionSelection<PDORef<AssemblyLocation>, AssemblyLocation> selection) {
        PlainAddItemAction addItemAction = new PlainAddItemAction();
        addItemAction.label = I18N.translate(
                "n4.applications.enforePOS.register.controller.settings.register.buildToOrder.addAction.label");
        // The add action is of the CREATE type, and getEditorForAddOption supplies the editor it
        // opens.
        addItemAction.type = AddItemActionType.CREATE;
        return addItemAction;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ValueEditor<?, AssemblyLocation> getEditorForAddOption(SectionSelection<PDORef<AssemblyLocation>, AssemblyLocation> selection,
                                                                  AddItemOption addItemOption) {
        // Create mode with no preset service location and the POS field editable. setValue is not
        // called, so the controller builds a new location.
        return new N4AssemblyLocationEditor(false, null, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Promise<Void, ?> handleAddOption(SectionSelection<PDORef<AssemblyLocation>, AssemblyLocation> selection,
                                            AssemblyLocation option) {
        // The created location's reference is appended to the current value, which makes it
        // selected.
        getValue().add(option.getDOReference(false));
        return Promise.when(null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public OptionCustomizationState getCustomizationStateForOption(SectionSelection<PDORef<AssemblyLocation>, AssemblyLocation> selection,
                                                                   AssemblyLocation option) {
        // Every option reports as customized, so each can be opened through
        // getCustomizationEditorForOption.
        return OptionCustomizationState.CUSTOMIZED;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ValueEditor<?, AssemblyLocation> getCustomizationEditorForOption(SectionSelection<PDORef<AssemblyLocation>, AssemblyLocation> selection,
                                                                            AssemblyLocation option) {
        // The POS can be changed only when the location has no service location yet. An option
        // already tied to a POS gets a read-only POS field.
        N4AssemblyLocationEditor editor = new N4AssemblyLocationEditor(true, null,
                option.getServiceLocation() == null);
        editor.setValue(option);
        return editor;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Promise<T, ?> confirm(SelectionEditor<DataSet<PDORef<AssemblyLocation>>, T> selectionEditor) {
        // The converter runs only on confirm, over the current set including any added locations.
        return Promise.when(m_converter.apply(getValue()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Promise<Void, ?> cancel(SelectionEditor<DataSet<PDORef<AssemblyLocation>>, T> selectionEditor) {
        return Promise.when(null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean canConfirm(SelectionEditor<DataSet<PDORef<AssemblyLocation>>, T> selectionEditor) {
        // Confirming is always allowed, even with nothing selected.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean canRemoveOption(SectionSelection<PDORef<AssemblyLocation>, AssemblyLocation> selection,
                                   AssemblyLocation option) {
        // No option may be removed from the option set.
        return false;
    }
}
