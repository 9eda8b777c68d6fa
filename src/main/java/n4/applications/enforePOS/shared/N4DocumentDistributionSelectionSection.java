package n4.applications.enforePOS.shared;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.ReadContext;
import com.n4.framework.ui_api.ui.binding.WriteContext;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.Collections;

import n4.applications.enforePOS.controller.settings.N4DocumentDistributionEditor;

/**
 * Section presenting multiple delivery options with the ability to customize each of them
 */
public class N4DocumentDistributionSelectionSection extends SectionMultiSelection<DocumentDistribution, N4DeliveryContainer> {
    /**
     * The array of delivery options to select from to determine how to deliver a document
     */
    private N4DeliveryContainer[]                  m_deliveryOptions;
    /**
     * A <code>DataList</code> of the selected <code>DocumentDistribution</code>s
     */
    private DataList<DocumentDistribution>         m_deliveries;
    /**
     * Caption for the switch that decides whether a delivery note gets its own document. It may be
     * null, which gives the same template as an option without a caption.
     */
    private final String m_separateDeliveryNoteText;

    /**
     * Populates the <code>options</code> and binding and sets the <code>intro</code> and <code>title</code>
     *
     * @param deliveries a <code>DataList</code> of <code>DocumentDistribution</code>s
     * @param deliveryOptions the <code>N4DeliveryContainer</code>s to put into the section
     * @param separateDeliveryNoteText the text for the separate delivery note switch or <code>null</code>
     */
    public N4DocumentDistributionSelectionSection(final DataList<DocumentDistribution> deliveries, final N4DeliveryContainer[] deliveryOptions, final String separateDeliveryNoteText) {
        m_deliveries = deliveries;
        // The same array serves as the option list and as the set searched by the binding and by
        // deselect.
        m_deliveryOptions = deliveryOptions;
        m_separateDeliveryNoteText = separateDeliveryNoteText;
        title   = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.deliverpickup.tab.delivery.title");
        intro   = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.deliverpickup.tab.delivery.intro"));
        options = new DataList<>(deliveryOptions);
        // The read side returns the shared deliveries list itself. Writes and removals edit that
        // list and the containers' attributes.
        binding = Bindings.bindComputedDataList(this,
                                        (context) -> deliveries,
                                        (context, value, index) -> {
                                            // The option holding the value is found by identity
                                            // through isValue.
                                            for (int i = 0; i < m_deliveryOptions.length; i++) {
                                                final N4DeliveryContainer deliveryOption = m_deliveryOptions[i];
                                                // find the delivery option holding the new value
                                                if (deliveryOption.isValue(value)) {
                                                    if (N4DeliveryContainer.isDocumentDistributionEmpty(value)) {
                                                        // an empty value is only kept for delivery notes without a separate document
                                                        if (!deliveryOption.isDeliveryNote()) {
                                                            return false;
                                                        }
                                                        if (deliveryOption.getSeparateDeliveryNote()) {
                                                            // The value may already be in the list from
                                                            // construction, so it is removed as well as
                                                            // rejected.
                                                            deliveries.deleteByValue(value);
                                                            return false;
                                                        }
                                                    }
                                                    // Writing the held value back stores it in the
                                                    // attribute, so a placeholder selected this way
                                                    // becomes the option's real value.
                                                    if (deliveryOption.setValue(value, value)) {
                                                        break;
                                                    }
                                                }
                                            }
                                            // Also reached when no option holds the value, which
                                            // is then added anyway.
                                            if (-1 == m_deliveries.indexOf(value)) {
                                                // add the value if it is not contained yet
                                                m_deliveries.push(value);
                                            }
                                            return true;
                                        },
                                        (context, index) -> deselect(m_deliveryOptions, m_deliveries.get(index), m_deliveries));
        displayMode = new SelectionDisplayModeList();
        delegate = new SectionSelectionDelegate<DocumentDistribution, N4DeliveryContainer>() {
            /**
             * Calls <code>getValue()</code> to fetch the <code>DocumentDistribution</code> associated with this option
             *
             * @param selection the <code>SectionSelection</code> providing the context
             * @param option the option to convert
             */
            @Override
            public Promise<DocumentDistribution, ?> convertToValue(SectionSelection<DocumentDistribution, N4DeliveryContainer> selection, N4DeliveryContainer option) {
                // getValue may swap the option's value and fire a change notification before
                // returning it.
                return Promise.when(option.getValue());
            }

            @Override
            public TemplateConfig<N4DeliveryContainer> getTemplateConfigForOption(SectionSelection<DocumentDistribution, N4DeliveryContainer> selection, N4DeliveryContainer option) {
                // The caption appears only on delivery notes without a separate document.
                final String caption = (option.isDeliveryNote() && !option.getSeparateDeliveryNote() ? m_separateDeliveryNoteText : null);
                final TemplateConfig templateConfig = new TemplateConfig();
                templateConfig.templateValue = option.getTemplateValue(caption);
                return templateConfig;
            }

            /**
             * Checks for an equal object reference in the option
             *
             * @param selection the <code>SectionSelection</code> providing the context
             * @param option the option to check for a match
             * @param value the <code>DocumentDistribution</code> to check for
             */
            @Override
            public boolean doesOptionMatchValue(SectionSelection<DocumentDistribution, N4DeliveryContainer> selection, N4DeliveryContainer option, DocumentDistribution value) {
                return option.isValue(value);
            }
        };

        optionCustomizationDelegate = new OptionCustomizationDelegate<SectionSelection<DocumentDistribution, N4DeliveryContainer>, N4DeliveryContainer>() {
            @Override
            public OptionCustomizationState getCustomizationStateForOption(SectionSelection<DocumentDistribution, N4DeliveryContainer> selection, N4DeliveryContainer option) {
                // An empty value shows as customizable; any enabled channel shows as customized.
                final DocumentDistribution value = option.getValue();
                if (N4DeliveryContainer.isDocumentDistributionEmpty(value)) {
                    return OptionCustomizationState.CUSTOMIZABLE;
                } else {
                    return OptionCustomizationState.CUSTOMIZED;
                }
            }

            @Override
            public ValueEditor<?, N4DeliveryContainer> getCustomizationEditorForOption(SectionSelection<DocumentDistribution, N4DeliveryContainer> selection, N4DeliveryContainer option) {
                // The editor's switch is inverted: it gets true when the delivery note has no
                // separate document. The device choice is limited to PAGE_PRINTING.
                return new N4DocumentDistributionEditor(option.getValue(), option.name, option.sectionTitle,
                                                        (option.isDeliveryNote() ? m_separateDeliveryNoteText : null), (option.isDeliveryNote() && !option.getSeparateDeliveryNote()),
                                                        option.getOptionFlags(),
                                                        Collections.singletonList(DeviceServiceType.PAGE_PRINTING),
                                                        separate -> {
                                                            N4DeliveryContainer cleanupOption = option;
                                                            if (cleanupOption.isDeliveryNote()) {
                                                                // Inverted back: a TRUE switch stores false, and
                                                                // false or null stores true.
                                                                cleanupOption.setSeparateDeliveryNote(!Boolean.TRUE.equals(separate));
                                                            }
                                                            // Read after the separate flag is written, through
                                                            // getValue, which refetches the attribute.
                                                            final DocumentDistribution value = cleanupOption.getValue();
                                                            // With no channel on, the option is deselected,
                                                            // except for a delivery note without a separate
                                                            // document, which stays selected while empty.
                                                            if (!(Boolean.TRUE.equals(value.getPrint()) ||
                                                                    Boolean.TRUE.equals(value.getSendAsEMail()) ||
                                                                    Boolean.TRUE.equals(value.getSendAsSMS()) ||
                                                                    Boolean.TRUE.equals(value.getSendByPager())) &&
                                                                    (!cleanupOption.isDeliveryNote() || cleanupOption.getSeparateDeliveryNote())) {
                                                                // clearToDefault is false for options with
                                                                // DISABLE_PRINTER_SELECTION; deselect keeps their
                                                                // value in either case.
                                                                deselect(m_deliveryOptions, value, m_deliveries, ((cleanupOption.getOptionFlags() & N4DeliveryContainer.DISABLE_PRINTER_SELECTION) != 0 ? false : true));
                                                                // Null is returned after a deselection; otherwise
                                                                // the option itself is returned.
                                                                cleanupOption = null;
                                                            }
                                                            return cleanupOption;
                                                        });
            }
        };
        deselectionEnabled = true;
    }

    /**
     * Deselects a <code>DocumentDistribution</code>, clearing the option values that hold it
     *
     * @param deliveryOptions the options to check for use of <code>deliverySource</code>
     * @param deliverySource the <code>DocumentDistribution</code> to deselect
     * @param deliveries a <code>DataList</code> holding the selected <code>DocumentDistribution</code>s
     *
     * @return <code>true</code> if the document distribution was removed, <code>false</code> if it is held by an option
     * that may not be disabled
     */
    public static boolean deselect(final N4DeliveryContainer[] deliveryOptions, final DocumentDistribution deliverySource, final DataList<DocumentDistribution> deliveries) {
        // Resets the holding option's value unless that option has DISABLE_PRINTER_SELECTION.
        return deselect(deliveryOptions, deliverySource, deliveries, true);
    }

    /**
     * Deselects a <code>DocumentDistribution</code>, clears its delivery flags and removes it from <code>deliveries</code>
     *
     * @param deliveryOptions the <code>N4DeliveryContainer</code>s to check for use of <code>distribution</code>
     * @param distribution the <code>DocumentDistribution</code> to deselect
     * @param deliveries a list of <code>DocumentDistribution</code>s to remove <code>distribution</code> from
     * @param clearToDefault if <code>true</code> the value of the holding option is reset, unless the option has the
     * {@link N4DeliveryContainer#DISABLE_PRINTER_SELECTION} flag; otherwise the option keeps <code>distribution</code>
     *
     * @return <code>true</code> if the document distribution was removed, <code>false</code> if it is held by an option
     * that may not be disabled
     */
    public static boolean deselect(final N4DeliveryContainer[] deliveryOptions, final DocumentDistribution distribution, final DataList<DocumentDistribution> deliveries, final boolean clearToDefault) {
        for (int i = 0; i < deliveryOptions.length; i++) {
            final N4DeliveryContainer deliveryOption = deliveryOptions[i];
            // Null resets the holder to its placeholder. Passing distribution instead leaves the
            // holder's reference unchanged.
            final DocumentDistribution doc = ((clearToDefault && (deliveryOption.getOptionFlags() & N4DeliveryContainer.DISABLE_PRINTER_SELECTION) == 0) ? null : distribution);
            // Checked before setValue, so a protected holder returns false with the distribution,
            // its flags and the list untouched. No earlier option can have taken it, because
            // setValue succeeds only on the holder.
            if ((deliveryOption.getOptionFlags() & N4DeliveryContainer.NO_DISABLE_ALLOWED) != 0 && deliveryOption.isValue(distribution)) {
                // the value of an option that may not be disabled is kept
                return false;
            }
            if (deliveryOption.setValue(distribution, doc)) {
                // only one option holds the distribution
                break;
            }
        }
        // The flags are cleared on the object itself, even when an option keeps it or no option
        // held it, so a kept distribution becomes empty.
        distribution.setPrint(Boolean.FALSE);
        distribution.setSendAsEMail(Boolean.FALSE);
        distribution.setSendAsSMS(Boolean.FALSE);
        distribution.setSendByPager(Boolean.FALSE);
        // Removed from the list whether or not an option held it.
        deliveries.deleteByValue(distribution);
        return true;
    }
}
