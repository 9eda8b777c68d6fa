/*
 * Builds a popup editor that asks the user to pick one ResolveLinkResult from a given list, with
 * the code shown in the title, and yields the chosen entry as its value. The constructor wires
 * everything together. A single-choice list section holds the options, a section delegate passes
 * each option through unchanged, and an editor delegate's confirm returns whatever option is
 * currently selected.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.links.ResolveLinkResult;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

public class N4RegisterLinkResultSelectionEditor extends SelectionEditor<ResolveLinkResult, ResolveLinkResult> {

    private static final long serialVersionUID = -8454273072747885280L;

    /**
     * One template instance is reused for every option row.
     */
    private TemplateConfig<ResolveLinkResult> TEMPLATE_ID = new TemplateConfig<>("Selection");

    public N4RegisterLinkResultSelectionEditor(String code, DataList<ResolveLinkResult> links) {
        SectionSingleSelection<ResolveLinkResult, ResolveLinkResult> selection = new SectionSingleSelection<>();
        selection.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.register.linkResolve.selection.intro"));
        selection.displayMode = new SelectionDisplayModeList();
        // The caller's list is used directly as the options, and each entry is shown and returned
        // as it is.
        selection.options = links;

        selection.delegate = new SectionSelectionDelegate<ResolveLinkResult, ResolveLinkResult>() {

            @Override
            public TemplateConfig<ResolveLinkResult> getTemplateConfigForOption(SectionSelection<ResolveLinkResult, ResolveLinkResult> section, ResolveLinkResult option) {
                return TEMPLATE_ID;
            }

            @Override
            public Promise<ResolveLinkResult, ?> convertToValue(SectionSelection<ResolveLinkResult, ResolveLinkResult> section, ResolveLinkResult option) {
                // Option and value have the same type, so the option itself becomes the value in
                // an already resolved promise.
                return Promise.when(option);
            }
        };

        // The code is substituted into the translated title under the parameter name "code".
        title = I18N.translateWithParams("n4.applications.enforePOS.register.linkResolve.selection.editor.title", I18N.asParameterMap("code", code));
        this.selection = selection;
        dynamicHeight = true;
        delegate = new EditorDelegate<SelectionEditor<ResolveLinkResult, ResolveLinkResult>, ResolveLinkResult>() {

            @Override
            public Promise<ResolveLinkResult, ?> confirm(SelectionEditor<ResolveLinkResult, ResolveLinkResult> previousEditor) {
                // Reads the local selection variable, which holds the same object stored in
                // this.selection.
                return Promise.when(selection.getSelectedValue());
            }

            @Override
            public Promise<Void, ?> cancel(SelectionEditor<ResolveLinkResult, ResolveLinkResult> previousEditor) {
                // Cancelling resolves successfully with null rather than failing.
                return Promise.when(null);
            }

            @Override
            public boolean canConfirm(SelectionEditor<ResolveLinkResult, ResolveLinkResult> editor) {
                // This delegate never blocks confirmation, whether or not an option has been
                // chosen.
                return true;
            }
        };
    }
}
