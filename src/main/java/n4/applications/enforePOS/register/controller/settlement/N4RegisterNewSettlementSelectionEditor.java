/*
 * Asks the user to choose between two settlement modes, split and collective, shown as a
 * single-selection list where each option has a title, a description and an image. The constructor
 * builds the section selection and keeps references to both option objects. It also installs an
 * editor delegate whose confirm resolves to the option currently selected. present() shows the
 * editor through the action's navigation. Unless the result was canceled, it maps the returned
 * option back to OPTION_SPLIT or OPTION_COLLECTIVE by reference identity and passes that code to
 * the handler given at construction.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.async.Promise;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.OptionWithDescriptionContextAndImageTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.function.Consumer;

public class N4RegisterNewSettlementSelectionEditor extends SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> {
    
    private static final long serialVersionUID = -5448731162256375467L;

    /**
     * Codes handed to the confirm handler. They are not positions in the options list: split is
     * listed first but its code is 2.
     */
    public static final int OPTION_COLLECTIVE = 1;
    public static final int OPTION_SPLIT = 2;
	
    /**
     * Called at most once per presentation, with OPTION_COLLECTIVE or OPTION_SPLIT. It is not
     * called on cancel, or when the returned value is neither stored option.
     */
    private Consumer<Integer> m_confirmHandler;

	/**
	 * Both option fields hold the exact instances placed in groups.options, because present()
	 * matches the editor's result against them with ==.
	 */
	private OptionWithDescriptionContextAndImageTemplateValue m_splitOption;
    private OptionWithDescriptionContextAndImageTemplateValue m_collectiveOption;
	
    public N4RegisterNewSettlementSelectionEditor(Consumer<Integer> confirmHandler) {
        m_confirmHandler = confirmHandler;
        
        SectionSingleSelection<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> groups = new SectionSingleSelection<>();
		groups.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.register.settlement.new.intro"));

        
        OptionWithDescriptionContextAndImageTemplateValue option2 = new OptionWithDescriptionContextAndImageTemplateValue();
        option2.setTitle(I18N.translate("n4.applications.enforePOS.register.settlement.new.split.title"));
        option2.setDescription(I18N.translate("n4.applications.enforePOS.register.settlement.new.split.description"));
        option2.setImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/SplitOrder.png");
        
        m_splitOption = option2;
        
        OptionWithDescriptionContextAndImageTemplateValue option3 = new OptionWithDescriptionContextAndImageTemplateValue();
        option3.setTitle(I18N.translate("n4.applications.enforePOS.register.settlement.new.collective.title"));
        option3.setDescription(I18N.translate("n4.applications.enforePOS.register.settlement.new.collective.description"));
        option3.setImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/MergeOrder.png");
        
        m_collectiveOption = option3;
        
        groups.displayMode = new SelectionDisplayModeList();
        // The list order fixes the display order: split first, then collective.
        groups.options = Arrays.asList(option2, option3);
        // Converting an option to a value returns the option itself. The editor's value is
        // therefore one of the two stored instances, which the identity checks in present() depend
        // on.
        groups.delegate = new SectionSelectionDelegate<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue>() {
            @Override
            public Promise<OptionWithDescriptionContextAndImageTemplateValue, ?> convertToValue(SectionSelection<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> selection, OptionWithDescriptionContextAndImageTemplateValue optionValue) {
                return Promise.when(optionValue);
            }
        };
        

        title = I18N.translate("n4.applications.enforePOS.register.settlement.new.title");
        selection = groups;
		dynamicHeight = true;
        
		delegate = new EditorDelegate<SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue>, OptionWithDescriptionContextAndImageTemplateValue>() {
            @Override
            public Promise<OptionWithDescriptionContextAndImageTemplateValue, ?> confirm(
                    SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> editor) {
                // Confirm resolves to whatever groups has selected. canConfirm below always
                // returns true, so confirming is never blocked. A value that is neither stored
                // option simply leads to no handler call in present().
                return Promise.when(groups.getSelectedValue());
            }

            @Override
            public Promise<Void, ?> cancel(
                    SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> editor) {
                // Cancel completes with no value.
                return Promise.when(null);
            }

            @Override
            public boolean canConfirm(
                    SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> editor) {
                return true;
            }
		};
	}

    public void present(ActionBase action) {
        action.getNavigation().presentValueEditor(this)
                .then(response -> {
                    if (!response.wasCanceled) {
                       OptionWithDescriptionContextAndImageTemplateValue button = response.value;
                       // This is an identity comparison. An option object that merely has the same
                       // title or description would match neither branch.
                       if (button == m_collectiveOption) {
                           m_confirmHandler.accept(OPTION_COLLECTIVE);
                       } else if (button == m_splitOption) {
                           m_confirmHandler.accept(OPTION_SPLIT);
                       }
                    }
                    // The chain resolves with null on every path, and failures go to the empty
                    // failure handler.
                    return Promise.when(null);
                }, Promise.emptyFailureHandler());
    }

}
