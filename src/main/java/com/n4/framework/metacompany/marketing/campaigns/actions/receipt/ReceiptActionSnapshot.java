/*
 * Captures a receipt action reference, a landing page URL and its receipt data as a simple,
 * non-persistable value with no ID or URI. Unlike the KPI object it has no defaults, so every
 * property starts null. A clone deep-copies the receipt data but shares the action reference and
 * URL. Strict and loose equality share one field comparison and differ only in the time-strictness
 * flag. Receipt data is the only property registered for change observation.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.receipt;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.marketing.campaigns.actions.receipt.data.ReceiptData;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ReceiptActionSnapshot extends SimpleDataObject implements SupportsNFON {

	private static final long serialVersionUID = 20200721124623080L;

	protected static final String PROPERTY_ACTION = "action";
	protected static final String PROPERTY_LANDINGPAGEURL = "landingPageURL";
	protected static final String PROPERTY_RECEIPTDATA = "receiptData";
	@NFON_READ
	private PDORef<ReceiptAction> m_action;
	@NFON_READ
	private String m_landingPageURL;
	@NFON_READ
	private ReceiptData m_receiptData;

	public ReceiptActionSnapshot() {
	}

	/**
	 * A null argument leaves its field null; each non-null value passes through checkProperty.
	 */
	public ReceiptActionSnapshot(PDORef<ReceiptAction> pAction, String pLandingPageURL, ReceiptData pReceiptData) {
		if (pAction != null) {
			m_action = checkProperty(PROPERTY_ACTION, m_action,  pAction);
		}
		if (pLandingPageURL != null) {
			m_landingPageURL = checkProperty(PROPERTY_LANDINGPAGEURL, m_landingPageURL,  pLandingPageURL);
		}
		if (pReceiptData != null) {
			m_receiptData = checkProperty(PROPERTY_RECEIPTDATA, m_receiptData,  pReceiptData);
		}
	}

	/**
	 * Receipt data is deep-copied with the same clone mode before checkProperty, so the clone can
	 * change it without touching the source; the action reference and the immutable URL string are
	 * shared.
	 */
	protected ReceiptActionSnapshot(ReceiptActionSnapshot p_clone, int pCloneMode) {
		super(p_clone, pCloneMode);

		m_action = p_clone.m_action;
		m_landingPageURL = p_clone.m_landingPageURL;
		m_receiptData = checkProperty(PROPERTY_RECEIPTDATA, null, N4Object.cloneCopy(p_clone.m_receiptData, pCloneMode));
	}

	protected N4Object _createClone(int pCloneMode) {
		return new ReceiptActionSnapshot(this, pCloneMode);
	}

	/**
	 * An empty map returns early with all fields null; otherwise each known key is removed from
	 * the caller's map, and a value of the wrong type throws ClassCastException on the cast.
	 */
	@SuppressWarnings("unchecked")
	public ReceiptActionSnapshot(Map<String, Object> p_map) {
		super(p_map);
        if (p_map.isEmpty())
          return;

		Object action = p_map.remove(PROPERTY_ACTION);
		if (action  != null) {
			m_action = checkProperty(PROPERTY_ACTION, null,  (PDORef) action);
		}
		Object landingPageURL = p_map.remove(PROPERTY_LANDINGPAGEURL);
		if (landingPageURL  != null) {
			m_landingPageURL = checkProperty(PROPERTY_LANDINGPAGEURL, null,  (String) landingPageURL);
		}
		Object receiptData = p_map.remove(PROPERTY_RECEIPTDATA);
		if (receiptData  != null) {
			m_receiptData = checkProperty(PROPERTY_RECEIPTDATA, null,  (ReceiptData) receiptData);
		}
	}

	@Override
	public boolean strictEquals  (Object pToCompare) {
		if (this == pToCompare) {
			return true;
		}

		if (pToCompare == null) {
			return false;
		}

		if (pToCompare instanceof ReceiptActionSnapshot == false) {
			return false;
		}

		return attributesEquals( (ReceiptActionSnapshot) pToCompare, true );
	}

	/**
	 * Identical to strictEquals except that attributesEquals gets false, so time values compare
	 * loosely.
	 */
	@Override
	public boolean looseEquals(Object pToCompare) {
		if ( this == pToCompare ) {
			return true;
		}

		if (pToCompare == null) {
			return false;
		}

		if (pToCompare instanceof ReceiptActionSnapshot ==false) {
			return false;
		}

		return attributesEquals ((ReceiptActionSnapshot) pToCompare, false);
	}

	/**
	 * Compares action, URL and receipt data in that order, stopping at the first mismatch, before
	 * deferring to the superclass.
	 */
	protected boolean attributesEquals(ReceiptActionSnapshot p_compare, boolean pStrictTimeEquals) {
		//compare all properties
	
		if (!CompareHelper.strictOrLooseEquals(m_action, p_compare.m_action, pStrictTimeEquals)) {
			return false;
		}
	
		if (!CompareHelper.strictOrLooseEquals(m_landingPageURL, p_compare.m_landingPageURL, pStrictTimeEquals)) {
			return false;
		}
	
		if (!CompareHelper.strictOrLooseEquals(m_receiptData, p_compare.m_receiptData, pStrictTimeEquals)) {
			return false;
		}
	    return super.attributesEquals(p_compare, pStrictTimeEquals);
    }
	/**
	 * Each setter calls checkImmutable before checkAndSetChangedValue, so a frozen snapshot
	 * rejects changes before any field is touched.
	 */
	public void setAction(PDORef<ReceiptAction> pAction) {	    
	    checkImmutable();
	    checkAndSetChangedValue(PROPERTY_ACTION, m_action, pAction, value-> m_action = value);	
    }
	public PDORef<ReceiptAction> getAction() {
	    return m_action;
    }
	public void setLandingPageURL(String pLandingPageURL) {	    
	    checkImmutable();
	    checkAndSetChangedValue(PROPERTY_LANDINGPAGEURL, m_landingPageURL, pLandingPageURL, value-> m_landingPageURL = value);	
    }
	public String getLandingPageURL() {
	    return m_landingPageURL;
    }
	public void setReceiptData(ReceiptData pReceiptData) {	    
	    checkImmutable();
	    checkAndSetChangedValue(PROPERTY_RECEIPTDATA, m_receiptData, pReceiptData, value-> m_receiptData = value);	
    }
	public ReceiptData getReceiptData() {
	    return m_receiptData;
    }

	@Override
    protected void observingChanged(boolean pMoreObservingChildrenPossible) {
		checkForObserving(pMoreObservingChildrenPossible, PROPERTY_RECEIPTDATA, m_receiptData);
	    super.observingChanged(pMoreObservingChildrenPossible);
    }

	/**
	 * Null properties are omitted, and this class's fields come before the superclass's.
	 */
	protected void serializeToNFON(NFONSerializerAPI serializerAPI) throws IOException {	          
	
		if (m_action != null) {
			serializerAPI.serializeValue(PROPERTY_ACTION, m_action);
		}
	
		if (m_landingPageURL != null) {
			serializerAPI.serializeValue(PROPERTY_LANDINGPAGEURL, m_landingPageURL);
		}
	
		if (m_receiptData != null) {
			serializerAPI.serializeValue(PROPERTY_RECEIPTDATA, m_receiptData);
		}
	        super.serializeToNFON(serializerAPI);	        
	}

	public void toNFON(NFONSerializerAPI serializerAPI) throws IOException {	        
	    serializerAPI.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.receipt.ReceiptActionSnapshot");	        
	    serializeToNFON(serializerAPI);
    }



}
