package n4.applications.enforePOS.shared;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.ui.templates.metacompany.documents.DocumentDistributionTemplateConvertAPI;
import com.n4.framework.util.I18N;
import com.n4.framework.util.PathSelector;

import java.util.List;

/**
 * <p>Presents a delivery option in a {@link N4DocumentDistributionSelectionSection}</p>
 * <p>The <code>DocumentDistribution</code> of the option is read from and written to the attribute selected by
 * <code>m_selector</code>. A non-empty initial value is added to the shared <code>DataList</code> of deliveries.</p>
 * <p>Delivery notes are a special type of delivery option that has an associated attribute determining whether a
 * separate delivery note document should be produced.</p>
 */
public class N4DeliveryContainer extends N4Object {
    /**
     * Flags are distinct bit values combined with a bitwise OR and each one is tested with a mask,
     * so a new flag must take the next unused power of two (64 and up).
     */
    public static final int DISABLE_SMS         = 1;
    public static final int DISABLE_EMAIL       = 2;
    public static final int DISABLE_PRINT       = 4;
    /**
     * Disables the printer selection; a deselected option of this kind keeps its <code>DocumentDistribution</code>
     */
    public static final int DISABLE_PRINTER_SELECTION = 8;
    public static final int ENABLE_PAGER        = 16;
    /**
     * Indicates that the value of this container cannot be deselected
     */
    public static final int NO_DISABLE_ALLOWED  = 32;

    private static final long serialVersionUID = -2348580868605882971L;
    public final  String name;
    public final  String sectionTitle;
    public final  String description;
    private PathSelector<DocumentDistribution> m_selector;
    private final PathSelector<Boolean>        m_deliveryNoteSeparateSelector;
    /**
     * The value this option currently shows. Options and selected deliveries are matched by object
     * identity, so replacing this reference changes which entry of the deliveries list belongs to
     * this option.
     */
    private DocumentDistribution               m_value;
    /**
     * Placeholder used while the attribute holds no selected distribution. It reaches the
     * attribute only when setValue receives it as the new value, and at that point it stops being
     * the placeholder.
     */
    private DocumentDistribution               m_emptyValue;
    /**
     * This optional list of device types defines what device types will be used for this delivery option
     */
    public final  List<DeviceServiceType>      serviceTypes;
    /**
     * Zero means no flag is set: every channel and the printer selection are enabled, and the
     * pager is off.
     */
    private       int                          m_optionFlags;

    private final DataList<DocumentDistribution> m_deliveries;

    /**
     * Creates an instance of <code>N4DeliveryContainer</code>
     *
     * @param selector the <code>PathSelector</code> for the attribute holding the <code>DocumentDistribution</code>
     * @param nameKey the <code>I18N</code> key of the name of this delivery option
     * @param sectionTitleKey the <code>I18N</code> key of the section title of this delivery option or <code>null</code>
     * @param descriptionKey the <code>I18N</code> key of the description of this delivery option or <code>null</code>
     * @param deliveries the <code>DataList</code> holding all selected <code>DocumentDistribution</code>s
     */
    public N4DeliveryContainer(PathSelector<DocumentDistribution> selector, String nameKey, String sectionTitleKey,
                               String descriptionKey, DataList<DocumentDistribution> deliveries) {
        this(selector, nameKey, sectionTitleKey, descriptionKey, deliveries, null, null);
    }

    /**
     * Creates an instance of <code>N4DeliveryContainer</code> representing a delivery note
     *
     * @param selector the <code>PathSelector</code> for the attribute holding the <code>DocumentDistribution</code>
     * @param nameKey the <code>I18N</code> key of the name of this delivery option
     * @param sectionTitleKey the <code>I18N</code> key of the section title of this delivery option or <code>null</code>
     * @param descriptionKey the <code>I18N</code> key of the description of this delivery option or <code>null</code>
     * @param deliveries the <code>DataList</code> holding all selected <code>DocumentDistribution</code>s
     * @param deliveryNoteSeparateSelector the <code>PathSelector</code> for a nullable boolean attribute indicating
     * whether a separate delivery note is produced
     */
    public N4DeliveryContainer(PathSelector<DocumentDistribution> selector, String nameKey, String sectionTitleKey,
                               String descriptionKey, DataList<DocumentDistribution> deliveries,
                               PathSelector<Boolean> deliveryNoteSeparateSelector) {
        this(selector, nameKey, sectionTitleKey, descriptionKey, deliveries, deliveryNoteSeparateSelector, null);
    }

    /**
     * Creates an instance of <code>N4DeliveryContainer</code> with a list of <code>DeviceServiceType</code>s
     * associated with this option
     *
     * @param serviceTypes the list of <code>DeviceServiceType</code>s this container should be able to use
     * @see #N4DeliveryContainer(PathSelector, String, String, String, DataList)
     */
    public N4DeliveryContainer(PathSelector<DocumentDistribution> selector, String nameKey, String sectionTitleKey,
                               String descriptionKey, DataList<DocumentDistribution> deliveries,
                               List<DeviceServiceType> serviceTypes) {
        this(selector, nameKey, sectionTitleKey, descriptionKey, deliveries, null, serviceTypes);
    }

    /**
     * Creates an instance of <code>N4DeliveryContainer</code>
     *
     * @param selector the <code>PathSelector</code> for the attribute holding the <code>DocumentDistribution</code>
     * @param nameKey the <code>I18N</code> key of the name of this delivery option
     * @param sectionTitleKey the <code>I18N</code> key of the section title of this delivery option or <code>null</code>
     * @param descriptionKey the <code>I18N</code> key of the description of this delivery option or <code>null</code>
     * @param deliveries the <code>DataList</code> holding all selected <code>DocumentDistribution</code>s
     * @param deliveryNoteSeparateSelector the <code>PathSelector</code> for a nullable boolean attribute indicating
     * whether a separate delivery note is produced, or <code>null</code>
     * @param serviceTypes the list of <code>DeviceServiceType</code>s this container should be able to use, or
     * <code>null</code>
     *
     * @see #N4DeliveryContainer(PathSelector, String, String, String, DataList)
     */
    private N4DeliveryContainer(PathSelector<DocumentDistribution> selector, String nameKey, String sectionTitleKey,
                                String descriptionKey, DataList<DocumentDistribution> deliveries,
                                final PathSelector<Boolean> deliveryNoteSeparateSelector, List<DeviceServiceType> serviceTypes) {
        super(false);
        this.name  = I18N.translate(nameKey);
        this.sectionTitle  = (sectionTitleKey != null ? I18N.translate(sectionTitleKey) : null);
        this.description  = (descriptionKey != null ? I18N.translate(descriptionKey) : null);
        m_selector = selector;
        m_deliveryNoteSeparateSelector = deliveryNoteSeparateSelector;
        // A null selector fails here with a NullPointerException.
        m_value    = m_selector.get();
        // The initial value counts as selected if at least one channel is on, or if this is a
        // delivery note whose separate flag is null or false, in which case an empty distribution
        // is still selected. Anything else, including a null attribute, gets a fresh placeholder
        // that is not added to the deliveries list.
        if (m_value != null && (!isDocumentDistributionEmpty(m_value) ||
                                (deliveryNoteSeparateSelector != null && !Boolean.TRUE.equals(m_deliveryNoteSeparateSelector.getValue())))) {
            deliveries.push(m_value);
        } else {
            m_emptyValue = new DocumentDistribution();
            m_value      = m_emptyValue;
        }
        this.serviceTypes  = serviceTypes;
        m_optionFlags = 0;
        m_deliveries  = deliveries;
    }

    /**
     * Identity comparison, not equals: two distributions with the same settings still belong to
     * different options.
     */
    public boolean isValue(DocumentDistribution value) {
        return m_value == value;
    }

    public DocumentDistribution getValue() {
        // The path is refetched from its root before reading, so the current attribute is read.
        m_selector.refetch(m_selector.getRoot());
        // The previous value is kept to detect a change and to find its slot in the deliveries
        // list.
        final DocumentDistribution retVal = m_value;
        final DocumentDistribution value  = m_selector.get();

        if (value != null) {
            if (value != m_value) {
                m_value = value;
                // The new value takes the slot of the old one, so the list order is preserved. If
                // the previous value was not in the list, for example the placeholder, the list
                // stays unchanged and the new value is not added.
                final int index = m_deliveries.indexOf(retVal);
                if (-1 != index) {
                    // replace the previous value in the deliveries list
                    m_deliveries.set(index, value);
                }
            }
        } else {
            // A null attribute keeps an existing placeholder, so repeated reads return the same
            // object and fire nothing. Only a real value is swapped for a new placeholder, and it
            // is not removed from the deliveries list here.
            if (m_emptyValue != retVal) {
                m_emptyValue  = new DocumentDistribution();
                m_value       = m_emptyValue;
            }
        }
        // The change notification fires only when the reference differs.
        if (retVal != m_value) {
            checkForObservingAndFireChangeNotification("value", retVal, m_value);
        }
        return m_value;
    }

    /**
     * Compare-and-set by identity: it returns false and writes nothing unless oldValue is the
     * value this option holds. Callers loop over all options and stop at the first one that
     * returns true. Passing the current value as both arguments writes it to the attribute again,
     * returns true and fires nothing.
     */
    public boolean setValue(DocumentDistribution oldValue, DocumentDistribution value) {
        if (oldValue != m_value) {
            return false;
        }
        m_selector.refetch(m_selector.getRoot());
        // The attribute is written first, with null when value is null.
        m_selector.set(value);

        if (value != null) {
            m_value = value;
            // The placeholder has become the real value, so a later null needs a new placeholder.
            if (value == m_emptyValue) {
                m_emptyValue = null;
            }
        } else {
            // Null stores the placeholder as the value, and one is created only if none is held.
            if (m_emptyValue == null) {
                m_emptyValue = new DocumentDistribution();
            }
            m_value = m_emptyValue;
        }
        if (oldValue != m_value) {
            checkForObservingAndFireChangeNotification("value", oldValue, m_value);
        }
        return true;
    }

    public TemplateValue getTemplateValue(String caption) {
        // Only the DISABLE_PRINTER_SELECTION bit of the flags reaches the template.
        return DocumentDistributionTemplateConvertAPI.toTemplateValue(m_value, name, description, caption,
                                                                      (m_optionFlags & DISABLE_PRINTER_SELECTION) != 0);
    }

    public TemplateValue getTemplateValue() {
        return DocumentDistributionTemplateConvertAPI.toTemplateValue(m_value, name, description, null,
                                                                      (m_optionFlags & DISABLE_PRINTER_SELECTION) != 0);
    }

    /**
     * <p>Sets the flags specifying the capabilities of this delivery option</p>
     * <p>How to set the flags:</p>
     * <pre>
     *         <code>
     *             new N4DeliveryContainer(...).setOptionFlags(N4DeliveryContainer.DISABLE_EMAIL | N4DeliveryContainer.DISABLE_SMS)
     *         </code>
     *     </pre>
     *
     * @param flags the flags to use
     *
     * @return this instance to chain the calls
     *
     * @see #DISABLE_SMS
     * @see #DISABLE_EMAIL
     * @see #DISABLE_PRINT
     * @see #DISABLE_PRINTER_SELECTION
     * @see #ENABLE_PAGER
     * @see #NO_DISABLE_ALLOWED
     */
    public N4DeliveryContainer setOptionFlags(int flags) {
        // Replaces all flags; to add one, combine it with getOptionFlags().
        m_optionFlags = flags;
        return this;
    }

    public int getOptionFlags() {
        return m_optionFlags;
    }

    /**
     * Indicates that this <code>N4DeliveryContainer</code> represents a delivery note
     *
     * @return <code>true</code> if this <code>N4DeliveryContainer</code> has a separate delivery note
     * <code>PathSelector</code> set
     *
     * @see #getSeparateDeliveryNote()
     * @see #setSeparateDeliveryNote(boolean)
     */
    public boolean isDeliveryNote() {
        return m_deliveryNoteSeparateSelector != null;
    }

    /**
     * Returns the value of the separate delivery note attribute
     *
     * @return <code>true</code> if this <code>N4DeliveryContainer</code> is a delivery note and the attribute is
     * <code>true</code>
     */
    public boolean getSeparateDeliveryNote() {
        // Null and false both read as false, as does any option that is not a delivery note.
        if (m_deliveryNoteSeparateSelector != null) {
            m_deliveryNoteSeparateSelector.refetch(m_deliveryNoteSeparateSelector.getRoot());
            if (Boolean.TRUE.equals(m_deliveryNoteSeparateSelector.getValue())) {
                return true;
            }
        }
        return false;
    }

    public void setSeparateDeliveryNote(boolean newValue) {
        // Does nothing for options that are not delivery notes.
        if (m_deliveryNoteSeparateSelector != null) {
            m_deliveryNoteSeparateSelector.refetch(m_deliveryNoteSeparateSelector.getRoot());
            m_deliveryNoteSeparateSelector.setValue(newValue);
        }
    }

    @Override
    protected void observingChanged(boolean observing) {
        // The "value" observation is registered or dropped before the base class is told.
        checkForObserving(observing, "value", m_value);
        super.observingChanged(observing);
    }

    @Override
    protected N4Object _createClone(int mode) {
        // Cloning always throws. A copy would hold the same value references and the same shared
        // deliveries list as this container.
        throw new IllegalCloneCopyCallException("Not allowed to clone " + N4DeliveryContainer.class.getName());
    }

    /**
     * Checks whether the passed <code>DocumentDistribution</code> is empty or not
     *
     * @param value the <code>DocumentDistribution</code> to check for emptiness
     *
     * @return <code>true</code> if <code>value</code> allows neither printing nor delivery via email, sms or pager
     */
    public static boolean isDocumentDistributionEmpty(final DocumentDistribution value) {
        // A null flag counts as off, and the argument must not be null. Example: print null, email
        // FALSE, SMS null and pager FALSE gives true; any single TRUE gives false.
        return !Boolean.TRUE.equals(value.getPrint()) && !Boolean.TRUE.equals(value.getSendAsEMail()) && !Boolean.TRUE.equals(value.getSendAsSMS()) && !Boolean.TRUE.equals(value.getSendByPager());
    }
}
