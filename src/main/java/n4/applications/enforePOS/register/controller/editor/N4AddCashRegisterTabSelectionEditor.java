/*
 * Presents a single-choice list of the five tab content kinds and turns the chosen option into its
 * content type. The constructor builds a section selection whose options are bound two-way to this
 * editor's "value" property. It then registers the editor as its own delegate, so canConfirm,
 * confirm and cancel below run on it. Confirming resolves with the picked option's type, and
 * cancelling resolves with no value.
 */
package n4.applications.enforePOS.register.controller.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.Arrays;

public class N4AddCashRegisterTabSelectionEditor
        extends SelectionEditor<N4CashRegisterTabContentOption, N4CashRegisterTabContentType>
        implements EditorDelegate<SelectionEditor<N4CashRegisterTabContentOption, N4CashRegisterTabContentType>, N4CashRegisterTabContentType> {

	public N4AddCashRegisterTabSelectionEditor() {

	    // The selection holds option objects on both sides of its conversion, so the editor value
	    // is the option itself and not its content type.
	    SectionSingleSelection<N4CashRegisterTabContentOption, N4CashRegisterTabContentOption> selection = new SectionSingleSelection<>();
        selection.title = I18N.translate("n4.applications.enforePOS.register.controller.editor.add.type.selection.title");

        N4CashRegisterTabContentOption manualGridOption = new N4CashRegisterTabContentOption(N4CashRegisterTabContentType.MANUAL_GRID);
        N4CashRegisterTabContentOption resourceOption = new N4CashRegisterTabContentOption(N4CashRegisterTabContentType.DYNAMIC_CONTENT);
        N4CashRegisterTabContentOption collectionOption = new N4CashRegisterTabContentOption(N4CashRegisterTabContentType.MANUAL_CONTENT);
        N4CashRegisterTabContentOption productListOption = new N4CashRegisterTabContentOption(N4CashRegisterTabContentType.PRODUCT_LIST);
        N4CashRegisterTabContentOption importOption = new N4CashRegisterTabContentOption(N4CashRegisterTabContentType.IMPORT);
        selection.displayMode = new SelectionDisplayModeList();
        // The order here is the order shown to the user, and it matches the enum's declaration
        // order.
        selection.options = Arrays.asList(manualGridOption, resourceOption, collectionOption, productListOption, importOption);
        // The two-way binding keeps the list's current choice and the editor's value in step,
        // which canConfirm and confirm then read through getValue.
        selection.binding = Bindings.bidiBind(this, "value");
        selection.delegate = new SectionSelectionDelegate<N4CashRegisterTabContentOption, N4CashRegisterTabContentOption>() {
            @Override
            public Promise<N4CashRegisterTabContentOption, ?> convertToValue(
                    SectionSelection<N4CashRegisterTabContentOption, N4CashRegisterTabContentOption> section, N4CashRegisterTabContentOption value ) {

                return Promise.when( value ); // immediately hand the value back
            }
        };

        this.title = I18N.translate("n4.applications.enforePOS.register.controller.editor.add.type.title");
        this.selection = selection;
        this.dynamicHeight = true;
        // Making the editor its own delegate is what makes the canConfirm, confirm and cancel
        // overrides below take effect.
        this.delegate = this;
    }


    @Override
    public boolean canConfirm(SelectionEditor<N4CashRegisterTabContentOption, N4CashRegisterTabContentType> editor) {
        // The confirm action stays unavailable until the user has picked one of the options.
        return editor.getValue() != null;
    }

    @Override
    public Promise<N4CashRegisterTabContentType, ?> confirm(SelectionEditor<N4CashRegisterTabContentOption, N4CashRegisterTabContentType> editor) {
        N4CashRegisterTabContentOption option = editor.getValue();
        if( option != null ) {
            // For example, picking the option built for PRODUCT_LIST resolves with PRODUCT_LIST,
            // which the caller can then switch on.
            return Promise.success( option.getContentType() );
        }
        return null;
    }

    @Override
    public Promise<Void, ?> cancel(SelectionEditor<N4CashRegisterTabContentOption, N4CashRegisterTabContentType> editor) {
        // Cancelling resolves successfully with no value, so the cancel flow completes without
        // producing a content type.
        return Promise.success(null);
    }

	private static final long serialVersionUID = -602887909495578178L;
}
