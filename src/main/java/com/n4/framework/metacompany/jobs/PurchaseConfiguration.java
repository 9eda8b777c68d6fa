/*
 * Holds four DocumentDistribution values and seven nullable Boolean flags under fixed property
 * keys. Instances are built empty, from a property map that the constructor drains key by key, or
 * as copies through _createClone and the copy constructor. Every setter goes through
 * checkImmutable and then checkAndSetChangedValue, and observingChanged hooks only the four
 * DocumentDistribution children into the superclass observation. strictEquals and looseEquals
 * share attributesEquals, and toNFON writes a type tag followed by each non-null property under
 * the same keys the map constructor reads.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PurchaseConfiguration extends SimpleDataObject implements SupportsNFON {

    /**
     * These keys are shared by the map constructor, checkProperty, the setters, observingChanged
     * and the NFON output. Renaming one changes it in all of these at once, so a map or NFON
     * stream that still carries the old name no longer matches.
     */
    protected final static String PROPERTY_PURCHASEORDER = "purchaseOrder";
    protected final static String PROPERTY_PURCHASEORDERRETURN = "purchaseOrderReturn";
    protected final static String PROPERTY_PURCHASEORDERRETURNDELIVERYNOTE = "purchaseOrderReturnDeliveryNote";
    protected final static String PROPERTY_REQUESTFORQUOTE = "requestForQuote";
    protected final static String PROPERTY_SEPARATEDELIVERYNOTE = "separateDeliveryNote";
    protected final static String PROPERTY_TRACKCONFIRMATION = "trackConfirmation";
    protected final static String PROPERTY_TRACKDELIVERY = "trackDelivery";
    protected final static String PROPERTY_TRACKPREPARATION = "trackPreparation";
    protected final static String PROPERTY_TRACKRECEIPT = "trackReceipt";
    protected final static String PROPERTY_TRACKRETURNDELIVERY = "trackReturnDelivery";
    protected final static String PROPERTY_TRACKRETURNRECEIPT = "trackReturnReceipt";

    private static final long serialVersionUID = 20180112102824189L;

    /**
     * Every field is nullable and null means unset: the map constructor leaves a field null when
     * its key is missing, and serializeToNFON skips null fields instead of writing them.
     */
    @NFON_READ
    private DocumentDistribution m_purchaseOrder;
    @NFON_READ
    private DocumentDistribution m_purchaseOrderReturn;
    @NFON_READ
    private DocumentDistribution m_purchaseOrderReturnDeliveryNote;
    @NFON_READ
    private DocumentDistribution m_requestForQuote;
    /**
     * The flags are boxed Boolean rather than boolean, so true, false and unset (null) stay
     * distinct. An unset flag is left out of the NFON output, while false is written.
     */
    @NFON_READ
    private Boolean m_separateDeliveryNote;
    @NFON_READ
    private Boolean m_trackConfirmation;
    @NFON_READ
    private Boolean m_trackDelivery;
    @NFON_READ
    private Boolean m_trackPreparation;
    @NFON_READ
    private Boolean m_trackReceipt;
    @NFON_READ
    private Boolean m_trackReturnDelivery;
    @NFON_READ
    private Boolean m_trackReturnReceipt;

    public PurchaseConfiguration() {
    }

    /**
     * Copy constructor behind _createClone. The DocumentDistribution children are duplicated
     * through cloneCopy with the same copyMode, while the Boolean flags are shared by reference,
     * which is harmless because Boolean is immutable.
     */
    protected PurchaseConfiguration(PurchaseConfiguration orig, int copyMode) {
        super(orig, copyMode);
        // checkProperty gets null as the old value because the field is still unset at this point
        // in construction.
        m_purchaseOrder = checkProperty(PROPERTY_PURCHASEORDER, null, (DocumentDistribution) cloneCopy(orig.m_purchaseOrder, copyMode));
        m_purchaseOrderReturn = checkProperty(PROPERTY_PURCHASEORDERRETURN, null, (DocumentDistribution) cloneCopy(orig.m_purchaseOrderReturn, copyMode));
        m_purchaseOrderReturnDeliveryNote = checkProperty(PROPERTY_PURCHASEORDERRETURNDELIVERYNOTE, null, (DocumentDistribution) cloneCopy(orig.m_purchaseOrderReturnDeliveryNote, copyMode));
        m_requestForQuote = checkProperty(PROPERTY_REQUESTFORQUOTE, null, cloneCopy(orig.m_requestForQuote, copyMode));
        m_separateDeliveryNote = orig.m_separateDeliveryNote;
        m_trackConfirmation = orig.m_trackConfirmation;
        m_trackDelivery = orig.m_trackDelivery;
        m_trackPreparation = orig.m_trackPreparation;
        m_trackReceipt = orig.m_trackReceipt;
        m_trackReturnDelivery = orig.m_trackReturnDelivery;
        m_trackReturnReceipt = orig.m_trackReturnReceipt;
    }

    /**
     * Returns a fresh PurchaseConfiguration built by the copy constructor, so a subclass that does
     * not override this is cloned as a plain PurchaseConfiguration.
     */
    @Override
    protected N4Object _createClone(int copyMode) {
        return new PurchaseConfiguration(this, copyMode);
    }

    /**
     * Builds the object from a property map and removes every key listed here from the caller's
     * map, whether or not it was present. A value of the wrong type fails its cast with
     * ClassCastException, and a null value or missing key leaves the field null. Example:
     * {trackDelivery=true, trackReceipt=null} sets m_trackDelivery to TRUE, leaves m_trackReceipt
     * null and removes both entries.
     */
    public PurchaseConfiguration(Map<String, Object> map) {
        super(map);
        // Tested after super(map), so it sees the map as the superclass constructor left it. An
        // empty map leaves all eleven fields null.
        if (map.isEmpty()) {
            return;
        }

        // Simple properties
        Object tempPurchaseOrder = map.remove(PROPERTY_PURCHASEORDER);
        if (tempPurchaseOrder != null) {
            m_purchaseOrder = checkProperty(PROPERTY_PURCHASEORDER, null, (DocumentDistribution)tempPurchaseOrder);
        }

        Object tempPurchaseOrderReturn = map.remove(PROPERTY_PURCHASEORDERRETURN);
        if (tempPurchaseOrderReturn != null) {
            m_purchaseOrderReturn = checkProperty(PROPERTY_PURCHASEORDERRETURN, null, (DocumentDistribution)tempPurchaseOrderReturn);
        }

        Object tempPurchaseOrderReturnDeliveryNote = map.remove(PROPERTY_PURCHASEORDERRETURNDELIVERYNOTE);
        if (tempPurchaseOrderReturnDeliveryNote != null) {
            m_purchaseOrderReturnDeliveryNote = checkProperty(PROPERTY_PURCHASEORDERRETURNDELIVERYNOTE, null, (DocumentDistribution)tempPurchaseOrderReturnDeliveryNote);
        }

        Object tempRequestForQuote = map.remove(PROPERTY_REQUESTFORQUOTE);
        if (tempRequestForQuote != null) {
            m_requestForQuote = checkProperty(PROPERTY_REQUESTFORQUOTE, null, (DocumentDistribution)tempRequestForQuote);
        }

        Object tempSeparateDeliveryNote = map.remove(PROPERTY_SEPARATEDELIVERYNOTE);
        if (tempSeparateDeliveryNote != null) {
            m_separateDeliveryNote = checkProperty(PROPERTY_SEPARATEDELIVERYNOTE, null, (Boolean)tempSeparateDeliveryNote);
        }

        Object tempTrackConfirmation = map.remove(PROPERTY_TRACKCONFIRMATION);
        if (tempTrackConfirmation != null) {
            m_trackConfirmation = checkProperty(PROPERTY_TRACKCONFIRMATION, null, (Boolean)tempTrackConfirmation);
        }

        Object tempTrackDelivery = map.remove(PROPERTY_TRACKDELIVERY);
        if (tempTrackDelivery != null) {
            m_trackDelivery = checkProperty(PROPERTY_TRACKDELIVERY, null, (Boolean)tempTrackDelivery);
        }

        Object tempTrackPreparation = map.remove(PROPERTY_TRACKPREPARATION);
        if (tempTrackPreparation != null) {
            m_trackPreparation = checkProperty(PROPERTY_TRACKPREPARATION, null, (Boolean)tempTrackPreparation);
        }

        Object tempTrackReceipt = map.remove(PROPERTY_TRACKRECEIPT);
        if (tempTrackReceipt != null) {
            m_trackReceipt = checkProperty(PROPERTY_TRACKRECEIPT, null, (Boolean)tempTrackReceipt);
        }

        Object tempTrackReturnDelivery = map.remove(PROPERTY_TRACKRETURNDELIVERY);
        if (tempTrackReturnDelivery != null) {
            m_trackReturnDelivery = checkProperty(PROPERTY_TRACKRETURNDELIVERY, null, (Boolean)tempTrackReturnDelivery);
        }

        Object tempTrackReturnReceipt = map.remove(PROPERTY_TRACKRETURNRECEIPT);
        if (tempTrackReturnReceipt != null) {
            m_trackReturnReceipt = checkProperty(PROPERTY_TRACKRETURNRECEIPT, null, (Boolean)tempTrackReturnReceipt);
        }
    }

    /**
     * strictEquals and looseEquals share the same identity and type guard and differ only in the
     * strict flag handed to attributesEquals. A subclass instance passes the instanceof test and
     * is compared on these fields plus the superclass ones.
     */
    @Override
    public boolean strictEquals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || !(obj instanceof PurchaseConfiguration)) {
            return false;
        }

        return attributesEquals((PurchaseConfiguration) obj, true);
    }

    @Override
    public boolean looseEquals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || !(obj instanceof PurchaseConfiguration)) {
            return false;
        }

        return attributesEquals((PurchaseConfiguration) obj, false);
    }

    /**
     * Compares the eleven fields in declaration order through CompareHelper.strictOrLooseEquals
     * and returns false at the first mismatch. Only when all eleven match does it defer to the
     * superclass attributes. What counts as equal in loose mode is decided by CompareHelper.
     */
    protected boolean attributesEquals(PurchaseConfiguration obj, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_purchaseOrder, obj.m_purchaseOrder, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_purchaseOrderReturn, obj.m_purchaseOrderReturn, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_purchaseOrderReturnDeliveryNote, obj.m_purchaseOrderReturnDeliveryNote, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_requestForQuote, obj.m_requestForQuote, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_separateDeliveryNote, obj.m_separateDeliveryNote, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_trackConfirmation, obj.m_trackConfirmation, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_trackDelivery, obj.m_trackDelivery, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_trackPreparation, obj.m_trackPreparation, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_trackReceipt, obj.m_trackReceipt, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_trackReturnDelivery, obj.m_trackReturnDelivery, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_trackReturnReceipt, obj.m_trackReturnReceipt, strict)) {
            return false;
        }

        return super.attributesEquals(obj, strict);
    }

    /**
     * Each setter calls checkImmutable before checkAndSetChangedValue, so that check runs ahead of
     * any write. The field is assigned only through the lambda, which leaves it to
     * checkAndSetChangedValue, given the property key and the old and new values, whether to
     * invoke it.
     */
    public void setPurchaseOrder(DocumentDistribution purchaseOrder) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PURCHASEORDER, m_purchaseOrder, purchaseOrder, (value) -> this.m_purchaseOrder = value);
    }

    public DocumentDistribution getPurchaseOrder() {
        return m_purchaseOrder;
    }

    public void setPurchaseOrderReturn(DocumentDistribution purchaseOrderReturn) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PURCHASEORDERRETURN, m_purchaseOrderReturn, purchaseOrderReturn, (value) -> this.m_purchaseOrderReturn = value);
    }

    public DocumentDistribution getPurchaseOrderReturn() {
        return m_purchaseOrderReturn;
    }

    public void setPurchaseOrderReturnDeliveryNote(DocumentDistribution purchaseOrderReturnDeliveryNote) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PURCHASEORDERRETURNDELIVERYNOTE, m_purchaseOrderReturnDeliveryNote, purchaseOrderReturnDeliveryNote, (value) -> this.m_purchaseOrderReturnDeliveryNote = value);
    }

    public DocumentDistribution getPurchaseOrderReturnDeliveryNote() {
        return m_purchaseOrderReturnDeliveryNote;
    }

    public void setRequestForQuote(DocumentDistribution requestForQuote) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REQUESTFORQUOTE, m_requestForQuote, requestForQuote, (value) -> this.m_requestForQuote = value);
    }

    public DocumentDistribution getRequestForQuote() {
        return m_requestForQuote;
    }

    /**
     * Passing null, once stored, makes the flag unset again, so serializeToNFON then leaves it
     * out.
     */
    public void setSeparateDeliveryNote(Boolean separateDeliveryNote) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SEPARATEDELIVERYNOTE, m_separateDeliveryNote, separateDeliveryNote, (value) -> this.m_separateDeliveryNote = value);
    }

    public Boolean getSeparateDeliveryNote() {
        return m_separateDeliveryNote;
    }

    public void setTrackConfirmation(Boolean trackConfirmation) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TRACKCONFIRMATION, m_trackConfirmation, trackConfirmation, (value) -> this.m_trackConfirmation = value);
    }

    public Boolean getTrackConfirmation() {
        return m_trackConfirmation;
    }

    public void setTrackDelivery(Boolean trackDelivery) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TRACKDELIVERY, m_trackDelivery, trackDelivery, (value) -> this.m_trackDelivery = value);
    }

    public Boolean getTrackDelivery() {
        return m_trackDelivery;
    }

    public void setTrackPreparation(Boolean trackPreparation) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TRACKPREPARATION, m_trackPreparation, trackPreparation, (value) -> this.m_trackPreparation = value);
    }

    public Boolean getTrackPreparation() {
        return m_trackPreparation;
    }

    public void setTrackReceipt(Boolean trackReceipt) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TRACKRECEIPT, m_trackReceipt, trackReceipt, (value) -> this.m_trackReceipt = value);
    }

    public Boolean getTrackReceipt() {
        return m_trackReceipt;
    }

    public void setTrackReturnDelivery(Boolean trackReturnDelivery) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TRACKRETURNDELIVERY, m_trackReturnDelivery, trackReturnDelivery, (value) -> this.m_trackReturnDelivery = value);
    }

    public Boolean getTrackReturnDelivery() {
        return m_trackReturnDelivery;
    }

    public void setTrackReturnReceipt(Boolean trackReturnReceipt) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TRACKRETURNRECEIPT, m_trackReturnReceipt, trackReturnReceipt, (value) -> this.m_trackReturnReceipt = value);
    }

    public Boolean getTrackReturnReceipt() {
        return m_trackReturnReceipt;
    }

    /**
     * Passes the observe flag to checkForObserving for the four DocumentDistribution children
     * under their property keys, then lets the superclass handle its own state. The seven Boolean
     * fields are not passed.
     */
    @Override
    protected void observingChanged(boolean observe) {
        checkForObserving(observe, PROPERTY_PURCHASEORDER, m_purchaseOrder);
        checkForObserving(observe, PROPERTY_PURCHASEORDERRETURN, m_purchaseOrderReturn);
        checkForObserving(observe, PROPERTY_PURCHASEORDERRETURNDELIVERYNOTE, m_purchaseOrderReturnDeliveryNote);
        checkForObserving(observe, PROPERTY_REQUESTFORQUOTE, m_requestForQuote);
        super.observingChanged(observe);
    }

    /**
     * Writes each set property under its key in declaration order, then the superclass properties;
     * unset ones are skipped rather than written as null. Each field is read once into a local, so
     * the null test and the write use the same reference. Example: with only trackDelivery=TRUE
     * and trackReceipt=FALSE set, the output holds trackDelivery, then trackReceipt, then whatever
     * the superclass writes.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        DocumentDistribution purchaseOrder = m_purchaseOrder;
        if (purchaseOrder != null) {
            api.serializeValue(PROPERTY_PURCHASEORDER, purchaseOrder);
        }
        DocumentDistribution purchaseOrderReturn = m_purchaseOrderReturn;
        if (purchaseOrderReturn != null) {
            api.serializeValue(PROPERTY_PURCHASEORDERRETURN, purchaseOrderReturn);
        }
        DocumentDistribution purchaseOrderReturnDeliveryNote = m_purchaseOrderReturnDeliveryNote;
        if (purchaseOrderReturnDeliveryNote != null) {
            api.serializeValue(PROPERTY_PURCHASEORDERRETURNDELIVERYNOTE, purchaseOrderReturnDeliveryNote);
        }
        DocumentDistribution requestForQuote = m_requestForQuote;
        if (requestForQuote != null) {
            api.serializeValue(PROPERTY_REQUESTFORQUOTE, requestForQuote);
        }
        Boolean separateDeliveryNote = m_separateDeliveryNote;
        if (separateDeliveryNote != null) {
            api.serializeValue(PROPERTY_SEPARATEDELIVERYNOTE, separateDeliveryNote);
        }
        Boolean trackConfirmation = m_trackConfirmation;
        if (trackConfirmation != null) {
            api.serializeValue(PROPERTY_TRACKCONFIRMATION, trackConfirmation);
        }
        Boolean trackDelivery = m_trackDelivery;
        if (trackDelivery != null) {
            api.serializeValue(PROPERTY_TRACKDELIVERY, trackDelivery);
        }
        Boolean trackPreparation = m_trackPreparation;
        if (trackPreparation != null) {
            api.serializeValue(PROPERTY_TRACKPREPARATION, trackPreparation);
        }
        Boolean trackReceipt = m_trackReceipt;
        if (trackReceipt != null) {
            api.serializeValue(PROPERTY_TRACKRECEIPT, trackReceipt);
        }
        Boolean trackReturnDelivery = m_trackReturnDelivery;
        if (trackReturnDelivery != null) {
            api.serializeValue(PROPERTY_TRACKRETURNDELIVERY, trackReturnDelivery);
        }
        Boolean trackReturnReceipt = m_trackReturnReceipt;
        if (trackReturnReceipt != null) {
            api.serializeValue(PROPERTY_TRACKRETURNRECEIPT, trackReturnReceipt);
        }
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.metacompany.jobs.PurchaseConfiguration");
        serializeToNFON(api);
    }
}
