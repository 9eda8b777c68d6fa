/*
 * Resolves an income invoice either to its own document reference or, through a popup, to one of
 * its dunning letters, which is then sent or printed. setup first loads the invoice's contact into
 * m_contactBase and only then runs the base setup. invoke builds a single-choice list from the
 * invoice's dunning references and maps the picked row back to a level. handlePrintDunningLetter
 * stores that level's document class in m_bizClassType and opens this action as a popup. The popup
 * uses the controller from createDefaultController, whose callback reads both fields, so setup
 * must finish and a level must be stored before it runs.
 */
package n4.applications.enforePOS.controller.dunning;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.printing.N4SendOrPrintDistributeOptions;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui.controller.printing.N4SendOrPrintOptionsController;
import com.n4.framework.ui.controller.printing.N4SendOrPrintStandardHandler;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.action.N4Action;

/**
 * Lets the user choose whether the invoice itself or one of its dunning letters is wanted. Debit invoices and invoices
 * without dunning references resolve directly to the invoice reference without a popup. <br> When a dunning letter is
 * chosen, this action presents a send-or-print controller in a popup, which sends or prints the business document of
 * the chosen dunning level.
 */
public class N4DunningDocumentPrintSelectionAction extends N4Action
{
    /**
     * Position in this list is the dunning level index, and it lines up with s_bizClassTypes; for
     * example DUNNING_THREE_OUT sits at index 2 and maps to DUNNING_LETTER_LEVEL_3.
     */
    private static final List<ReferenceKey> s_handledKeys = Arrays.asList(
            new ReferenceKey[] { ReferenceKey.DUNNING_ONE_OUT, ReferenceKey.DUNNING_TWO_OUT, ReferenceKey.DUNNING_THREE_OUT,
                    ReferenceKey.DUNNING_FOUR_OUT });

    /**
     * Must keep the same length and order as s_handledKeys, because presentTypeSelection copies
     * entries by the index found in that list.
     */
    private static N4BusinessDocumentClassType[] s_bizClassTypes = { N4BusinessDocumentClassType.DUNNING_LETTER_LEVEL_1,
            N4BusinessDocumentClassType.DUNNING_LETTER_LEVEL_2, N4BusinessDocumentClassType.DUNNING_LETTER_LEVEL_3,
            N4BusinessDocumentClassType.DUNNING_LETTER_LEVEL_4 };

    /**
     * Stays null until handlePrintDunningLetter stores the chosen level; the send-or-print
     * callback passes it on as the only document class to produce.
     */
    private N4BusinessDocumentClassType m_bizClassType;

    /**
     * Filled asynchronously by setup and handed to the send-or-print controller as the recipient
     * contact.
     */
    private ContactBase m_contactBase;

    private IncomeTransaction m_invoice;

    private N4RegisterData m_data;

    public N4DunningDocumentPrintSelectionAction(IncomeTransaction invoice, N4RegisterData data)
    {
        m_invoice = invoice;
        m_data = data;
    }

    @Override
    public String getOperationDescription()
    {
        return null;
    }

    @Override
    public String getTitle()
    {
        return "DocumentPrintSelectionAction title";
    }

    @Override
    public Promise<ActionBase, ?> setup()
    {
        // The base setup runs only after the invoice's entity has been fetched as a contact, so
        // m_contactBase is set before any controller is built; failures go to the empty failure
        // handler.
        return m_invoice.getEntity().getOrFetchObject().then((ContactBase contact) ->
        {
            m_contactBase = contact;
            return super.setup();
        }, Promise.emptyFailureHandler());
    }

    public Promise<PDORef<?>, ?> invoke(Navigation navigation)
    {
        return presentTypeSelection(navigation);
    }

    private Promise<PDORef<?>, ?> presentTypeSelection(Navigation navigation)
    {
        // Debit invoices never get dunning letters here, so the invoice reference is returned at
        // once without a popup.
        if (IncomeTransactionType.INCOME_DEBIT == m_invoice.getType())
        {
            return Promise.when(m_invoice.getDOReference(true));
        }

        // One slot per handled key, in level order; a slot stays null unless the invoice carries a
        // reference with that key, and a repeated key only fills the same slot again.
        N4BusinessDocumentClassType[] types = new N4BusinessDocumentClassType[s_handledKeys.size()];
        m_invoice.getReferences().forEach((Reference ref) ->
        {
            int idx = s_handledKeys.indexOf(ref.getKey());
            if (-1 != idx)
            {
                types[idx] = s_bizClassTypes[idx];
            }
        });

        // build the selection
        List<SingleLineTemplateValue> options = new ArrayList<>(types.length + 1);
        // Option 0 is always the invoice itself; dunning options follow in level order, one for
        // each filled slot, so references for levels 1 and 3 give the options invoice, level 1,
        // level 3.
        options.add(new SingleLineTemplateValue(getTranslation(ReferenceKey.INVOICE_OUT)));
        for (int i = 0, n = types.length; i < n; i++)
        {
            N4BusinessDocumentClassType bizClassType = types[i];
            if (bizClassType != null)
            {
                SingleLineTemplateValue option = new SingleLineTemplateValue(getTranslation(s_handledKeys.get(i)));
                options.add(option);
            }
        }
        // A list holding only the invoice option means there is no dunning reference, so there is
        // nothing to choose.
        if (1 == options.size())
        {
            // no levels
            return Promise.when(m_invoice.getDOReference(true));
        }

        SectionSingleSelection<SingleLineTemplateValue, SingleLineTemplateValue> selection =
                new SectionSingleSelection<SingleLineTemplateValue, SingleLineTemplateValue>();
        selection.intro = new StructuredText(
                I18N.translate("n4.applications.enforePOS.dunning.documentPrintSelectionAction.selection.intro"));
        selection.displayMode = new SelectionDisplayModeList();
        selection.options = options;
        // Returns the option object itself as the value, so the editor's result is the very
        // instance held in options, which the index lookup below relies on.
        selection.delegate = new SectionSelectionDelegate<SingleLineTemplateValue, SingleLineTemplateValue>()
        {
            @Override
            public Promise<SingleLineTemplateValue, ?> convertToValue(
                    SectionSelection<SingleLineTemplateValue, SingleLineTemplateValue> selection,
                    SingleLineTemplateValue option)
            {
                return Promise.when(option);
            }
        };

        SelectionEditor<SingleLineTemplateValue, SingleLineTemplateValue> editor =
                new SelectionEditor<SingleLineTemplateValue, SingleLineTemplateValue>();
        editor.title =
                I18N.translate("n4.applications.enforePOS.dunning.documentPrintSelectionAction.editor.title");
        editor.selection = selection;
        editor.dynamicHeight = false;
        editor.delegate = new EditorDelegate<SelectionEditor<SingleLineTemplateValue, SingleLineTemplateValue>,
                SingleLineTemplateValue>()
        {
            @Override
            public Promise<SingleLineTemplateValue, ?> confirm(
                    SelectionEditor<SingleLineTemplateValue, SingleLineTemplateValue> editor)
            {
                // The selected value is confirmed as is; canConfirm below always allows
                // confirming.
                return Promise.when(selection.getSelectedValue());
            }

            @Override
            public Promise<Void, ?> cancel(SelectionEditor<SingleLineTemplateValue, SingleLineTemplateValue> editor)
            {
                return Promise.when(null);
            }

            @Override
            public boolean canConfirm(SelectionEditor<SingleLineTemplateValue, SingleLineTemplateValue> editor)
            {
                return true;
            }
        };

        return navigation.presentValueEditor(editor).then((ValueEditorResult<SingleLineTemplateValue> result) ->
        {
            if (result.wasCanceled)
            {
                return Promise.when(null);
            }

            // determine level index and invoke correspondingly
            int levelIdx = options.indexOf(result.value);
            // Index 0 is the invoice entry added first.
            if (0 == levelIdx)
            {
                // invoice out
                return Promise.when(m_invoice.getDOReference(true));
            }
            // Drops the invoice entry, then counts down once for each filled slot; with options
            // invoice, level 1, level 3 and row 2 picked, levelIdx becomes 1, types[0] brings it
            // to 0, and types[2] (LEVEL_3) is chosen.
            levelIdx--;
            for (int i = 0, n = types.length; i < n; i++)
            {
                if (types[i] != null)
                {
                    if (0 == levelIdx)
                    {
                        return handlePrintDunningLetter(types[i], navigation);
                    }
                    levelIdx--;
                }
            }
            // Reached only when the result is not found in options: indexOf gives -1, levelIdx
            // becomes -2 and never counts down to 0.
            return null;

        }, Promise.emptyFailureHandler());
    }

    @Override
    public UIController createDefaultController()
    {
        // Email and SMS are always offered; printing is offered only when the flags from the cash
        // register service report a page printer.
        EnumSet<N4SendOrPrintDistributeOptions> enabledOptions =
                EnumSet.of(N4SendOrPrintDistributeOptions.EMAIL, N4SendOrPrintDistributeOptions.SMS);

        final N4SendOrPrintHelper.PrintingFlags flags =
                N4SendOrPrintHelper.PrintingFlags.needToPrintOnlyOnPagePrinter(m_data.cashRegisterService);

        if (flags.printOnPagePrinter)
        {
            enabledOptions.add(N4SendOrPrintDistributeOptions.PRINT);
        }

        final N4DunningDocumentPrintSelectionAction action = this;

        return new N4SendOrPrintOptionsController(
                I18N.translate("n4.applications.enforePOS.dunning.documentPrintSelectionAction.sendOrPrint.title"),
                I18N.translate("n4.applications.enforePOS.dunning.dunning.sendPrintController.sectionTitle"),
                m_contactBase, true, false,
                I18N.translate("n4.applications.enforePOS.dunning.dunning.sendPrintController.distributionName"),
                enabledOptions, (address, mobileNumber, print) ->
        {
            final N4SendOrPrintStandardHandler handler;
            // printFlags starts as the same flags object built above, so sendToPrintQueue set
            // below stays set on that shared object for later calls.
            N4SendOrPrintHelper.PrintingFlags printFlags = flags;
            if (print)
            {
                handler = new N4SendOrPrintStandardHandler(m_invoice, m_invoice);

                // queue the print job if a printer is configured
                if (printFlags.printerRef != null)
                {
                    printFlags.sendToPrintQueue = true;
                }
            }
            else
            {
                handler = new N4SendOrPrintStandardHandler(m_invoice, m_invoice);
                // When print is not chosen the helper receives null flags instead of the shared
                // ones.
                printFlags = null;
            }

            // Sends or prints only the documents of the single class type chosen earlier; any
            // success result is mapped to Boolean.TRUE.
            return N4SendOrPrintHelper.sendOrPrintBusinessDocuments(action, handler,
                    Collections.singletonList(m_bizClassType), address, mobileNumber, printFlags, 0)
                    .then(obj -> Boolean.TRUE, Promise.emptyFailureHandler());
        });
    }

    /**
     * Stores the level for the controller callback, then shows this action as a small popup;
     * whatever the popup yields, the returned promise resolves to null.
     */
    @SuppressWarnings("unused")
    private Promise<PDORef<?>, ?> handlePrintDunningLetter(N4BusinessDocumentClassType bizClassType,
            Navigation navigation)
    {
        m_bizClassType = bizClassType;

        return invokeAsPopup(LayerSize.S, false).then((Object result) ->
        {
            return null;
        }, Promise.emptyFailureHandler());
    }

    /**
     * Maps the invoice key and the four dunning keys to their translated titles; any other key
     * gets the unknown title.
     */
    private static String getTranslation(ReferenceKey type)
    {
        String key;

        switch (type)
        {
        case INVOICE_OUT:
            key = "n4.applications.enforePOS.dunning.documentPrintSelectionAction.invoice.title";
            break;
        case DUNNING_ONE_OUT:
            key = "n4.applications.enforePOS.dunning.documentPrintSelectionAction.dunningLevel1.title";
            break;
        case DUNNING_TWO_OUT:
            key = "n4.applications.enforePOS.dunning.documentPrintSelectionAction.dunningLevel2.title";
            break;
        case DUNNING_THREE_OUT:
            key = "n4.applications.enforePOS.dunning.documentPrintSelectionAction.dunningLevel3.title";
            break;
        case DUNNING_FOUR_OUT:
            key = "n4.applications.enforePOS.dunning.documentPrintSelectionAction.dunningLevel4.title";
            break;
        default:
            key = "n4.applications.enforePOS.dunning.documentPrintSelectionAction.unknown.title";
            break;
        }

        return I18N.translate(key);
    }
}
