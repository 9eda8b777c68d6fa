/*
 * Holds three counters (landing page action clicks, landing page shows and prints) for one receipt
 * action, which is referenced through companionOf, as a persistable object. The no-argument and
 * argument constructors start every counter at 0, and so does the map constructor when the map is
 * empty or a counter key is absent. Only companionOf has a setter, so the counters can only be
 * read here. The static getForAction builds a command keyed by the action and hands it to
 * CommandExecutor, which returns a promise. toNFON writes a type tag, then each non-null property,
 * then the superclass properties.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.receipt;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ReceiptActionKPIs extends PersistableDataObject implements SupportsNFON {

	private static final long serialVersionUID = 20200717112825380L;

	protected static final String PROPERTY_COMPANIONOF = "companionOf";
	protected static final String PROPERTY_LANDINGPAGEACTIONCLICKCOUNT = "landingPageActionClickCount";
	protected static final String PROPERTY_LANDINGPAGESHOWCOUNT = "landingPageShowCount";
	protected static final String PROPERTY_PRINTCOUNT = "printCount";
	@NFON_READ
	private PDORef<ReceiptAction> m_companionOf;
	@NFON_READ
	private Long m_landingPageActionClickCount;
	@NFON_READ
	private Long m_landingPageShowCount;
	@NFON_READ
	private Long m_printCount;

    /**
     * A single boxed 0L is shared by all three fields, which is harmless because Long is
     * immutable.
     */
    private final void _setupPropertyDefaults() {
        Long defaultCount = 0L;
        	m_landingPageActionClickCount = defaultCount;
        	m_landingPageShowCount = defaultCount;
        	m_printCount = defaultCount;
        	
    }

    public ReceiptActionKPIs() {
        this._setupPropertyDefaults();

    }

	/**
	 * A null argument keeps its default rather than clearing the field, so new
	 * ReceiptActionKPIs(ref, null, 5L, null) yields clicks 0, shows 5 and prints 0. Each non-null
	 * value passes through checkProperty with the current field as the old value.
	 */
	public ReceiptActionKPIs(PDORef<ReceiptAction> pCompanionOf, Long pLandingPageActionClickCount, Long pLandingPageShowCount, Long pPrintCount) {
        this._setupPropertyDefaults();
		if (pCompanionOf != null) {
			m_companionOf = checkProperty(PROPERTY_COMPANIONOF, m_companionOf,  pCompanionOf);
		}
		if (pLandingPageActionClickCount != null) {
			m_landingPageActionClickCount = checkProperty(PROPERTY_LANDINGPAGEACTIONCLICKCOUNT, m_landingPageActionClickCount,  pLandingPageActionClickCount);
		}
		if (pLandingPageShowCount != null) {
			m_landingPageShowCount = checkProperty(PROPERTY_LANDINGPAGESHOWCOUNT, m_landingPageShowCount,  pLandingPageShowCount);
		}
		if (pPrintCount != null) {
			m_printCount = checkProperty(PROPERTY_PRINTCOUNT, m_printCount,  pPrintCount);
		}
	}

	/**
	 * Sets only the companion reference; all three counters stay at their 0 defaults.
	 */
	public ReceiptActionKPIs(PDORef<ReceiptAction> pCompanionOf) {
        this._setupPropertyDefaults();
		if (pCompanionOf != null) {
			m_companionOf = checkProperty(PROPERTY_COMPANIONOF, m_companionOf,  pCompanionOf);
		}
	}

	/**
	 * Copies all four fields by reference into the clone; pCloneMode reaches only the superclass
	 * constructor.
	 */
	protected ReceiptActionKPIs(ReceiptActionKPIs p_clone, int pCloneMode) {
		super(p_clone, pCloneMode);

		m_companionOf = p_clone.m_companionOf;
		m_landingPageActionClickCount = p_clone.m_landingPageActionClickCount;
		m_landingPageShowCount = p_clone.m_landingPageShowCount;
		m_printCount = p_clone.m_printCount;
	}

	protected N4Object _createClone(int pCloneMode) {
		return new ReceiptActionKPIs(this, pCloneMode);
	}

	/**
	 * The superclass sees the map first, then each known key is removed, so the caller's map loses
	 * these entries. An empty map and a map lacking the counter keys give the same counters (all
	 * 0), but companionOf stays null when absent.
	 */
	@SuppressWarnings("unchecked")
	public ReceiptActionKPIs(Map<String, Object> p_map) {
		super(p_map);
        if (p_map.isEmpty())
          this._setupPropertyDefaults();
        else {

    		Object companionOf = p_map.remove(PROPERTY_COMPANIONOF);
    		if (companionOf  != null) {
    			m_companionOf = checkProperty(PROPERTY_COMPANIONOF, null,  (PDORef) companionOf);
    		}
    		Object landingPageActionClickCount = p_map.remove(PROPERTY_LANDINGPAGEACTIONCLICKCOUNT);
    		if (landingPageActionClickCount  != null) {
    			// The cast needs a Long; an Integer under this key would throw ClassCastException.
    			m_landingPageActionClickCount = checkProperty(PROPERTY_LANDINGPAGEACTIONCLICKCOUNT, null,  (Long) landingPageActionClickCount);
    		} else {
    			m_landingPageActionClickCount = 0L;
    		}
    		Object landingPageShowCount = p_map.remove(PROPERTY_LANDINGPAGESHOWCOUNT);
    		if (landingPageShowCount  != null) {
    			m_landingPageShowCount = checkProperty(PROPERTY_LANDINGPAGESHOWCOUNT, null,  (Long) landingPageShowCount);
    		} else {
    			m_landingPageShowCount = 0L;
    		}
    		Object printCount = p_map.remove(PROPERTY_PRINTCOUNT);
    		if (printCount  != null) {
    			m_printCount = checkProperty(PROPERTY_PRINTCOUNT, null,  (Long) printCount);
    		} else {
    			m_printCount = 0L;
    		}
        }		
	}

	/**
	 * Identity, null and type checks come before the field comparison; an instance of a subclass
	 * also passes the instanceof test.
	 */
	@Override
	public boolean strictEquals  (Object pToCompare) {
		if (this == pToCompare) {
			return true;
		}

		if (pToCompare == null) {
			return false;
		}

		if (pToCompare instanceof ReceiptActionKPIs == false) {
			return false;
		}

		return attributesEquals( (ReceiptActionKPIs) pToCompare, true );
	}

	/**
	 * Compares companionOf, then the three counters, stopping at the first mismatch, and only then
	 * defers to the superclass; pStrictTimeEquals is forwarded unchanged to every comparison.
	 */
	protected boolean attributesEquals(ReceiptActionKPIs p_compare, boolean pStrictTimeEquals) {
		//compare all properties
	
		if (!CompareHelper.strictOrLooseEquals(m_companionOf, p_compare.m_companionOf, pStrictTimeEquals)) {
			return false;
		}
	
		if (!CompareHelper.strictOrLooseEquals(m_landingPageActionClickCount, p_compare.m_landingPageActionClickCount, pStrictTimeEquals)) {
			return false;
		}
	
		if (!CompareHelper.strictOrLooseEquals(m_landingPageShowCount, p_compare.m_landingPageShowCount, pStrictTimeEquals)) {
			return false;
		}
	
		if (!CompareHelper.strictOrLooseEquals(m_printCount, p_compare.m_printCount, pStrictTimeEquals)) {
			return false;
		}
	    return super.attributesEquals(p_compare, pStrictTimeEquals);
    }
	/**
	 * checkImmutable runs before any change; checkAndSetChangedValue gets the old value and a
	 * lambda that stores the new one into the field.
	 */
	public void setCompanionOf(PDORef<ReceiptAction> pCompanionOf) {	    
	    checkImmutable();
	    checkAndSetChangedValue(PROPERTY_COMPANIONOF, m_companionOf, pCompanionOf, value-> m_companionOf = value);	
    }
	public PDORef<ReceiptAction> getCompanionOf() {
	    return m_companionOf;
    }
	public Long getLandingPageActionClickCount() {
	    return m_landingPageActionClickCount;
    }
	public Long getLandingPageShowCount() {
	    return m_landingPageShowCount;
    }
	public Long getPrintCount() {
	    return m_printCount;
    }

	@Override
	protected DisplayInfo _createDisplayInfo() {

		// The display info comes from a named JSON transform of this object, and the result is
		// cast, so the transform must produce a DisplayInfo.
		Object displayInfo = JSONTransformator.transformWithName("com.n4.framework.metacompany.marketing.campaigns.actions.receipt.ReceiptActionKPIs##DisplayInfo", this, true, null);
		return (DisplayInfo) displayInfo;
	}

    /**
     * The command targets the collection URI of the current organization context at build time,
     * carries the action under the key "action", and lists three permission groups. The same
     * action is also attached as an ApplyCommandParameter.
     */
    public static Command<ReceiptActionKPIs, Void> getGetForActionCommand(PDORef<ReceiptAction> pAction) {
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		
		parameters.put("action", pAction);
	
		Command<ReceiptActionKPIs, Void> cmd = new Command<ReceiptActionKPIs, Void>(new StaticCommandReceiver(),
				"n4.metacompany.marketing.campaigns.actions.commands.GetReceiptActionKPIsForActionCommand", 
				PersistenceOperation.OTHER, "getForAction", false, parameters,
				getN4URI(), new AuthPermissionGroup[] {AuthPermissionGroup.N4_REFERENCE_PERMISSIONS, AuthPermissionGroup.READ_ALL, AuthPermissionGroup.N4_TOKEN_SCOPE});

		ApplyCommandParameter paramApplyCommand = null;
		paramApplyCommand = new ApplyCommandParameter(128, null, pAction);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] { paramApplyCommand });
	
		return cmd;
	}

	/**
	 * Builds the command and runs it at once; callers who need to adjust the command first should
	 * use getGetForActionCommand.
	 */
	public static Promise<CommandResult<ReceiptActionKPIs, Void>, CommandError> getForAction(PDORef<ReceiptAction> pAction) {
		
		Command<ReceiptActionKPIs, Void> cmd = getGetForActionCommand(pAction);
		return CommandExecutor.executeCommand(cmd);
	}

	/**
	 * Both reference getters use ReceiptActionKPIsDORef; the second only narrows the return type
	 * with a cast.
	 */
	public PDORef<ReceiptActionKPIs> getDOReference(boolean copyDisplayInfo) {
		return _getDOReference(ReceiptActionKPIsDORef.class, copyDisplayInfo);
	}

	public ReceiptActionKPIsDORef getReceiptActionKPIsDOReference(boolean copyDisplayInfo) {
		return (ReceiptActionKPIsDORef) _getDOReference(ReceiptActionKPIsDORef.class, copyDisplayInfo);
	}

	/**
	 * Uses this object's own organization and ID, whereas getN4URI uses the current organization
	 * context, so the two can differ for an object from another organization.
	 */
	public N4URI getTargetURI() {
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "marketing_receiptactionkpis", getID());
	}

	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/marketing_receiptactionkpis";
	}

	/**
	 * Loads from the current organization context's collection, so an ID from another organization
	 * resolves against the wrong URI.
	 */
	public static Promise<ReceiptActionKPIs, ?> loadByID(String id) {
		return PersistableDataObject._loadByID(getN4URI(), id);
	}

	/**
	 * Null properties are skipped entirely rather than written as null; this class's fields are
	 * written before the superclass's.
	 */
	protected void serializeToNFON(NFONSerializerAPI serializerAPI) throws IOException {	          
	
		if (m_companionOf != null) {
			serializerAPI.serializeValue(PROPERTY_COMPANIONOF, m_companionOf);
		}
	
		if (m_landingPageActionClickCount != null) {
			serializerAPI.serializeValue(PROPERTY_LANDINGPAGEACTIONCLICKCOUNT, m_landingPageActionClickCount);
		}
	
		if (m_landingPageShowCount != null) {
			serializerAPI.serializeValue(PROPERTY_LANDINGPAGESHOWCOUNT, m_landingPageShowCount);
		}
	
		if (m_printCount != null) {
			serializerAPI.serializeValue(PROPERTY_PRINTCOUNT, m_printCount);
		}
	        super.serializeToNFON(serializerAPI);	        
	}

	public void toNFON(NFONSerializerAPI serializerAPI) throws IOException {	        
	    // The type tag is written before any property.
	    serializerAPI.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.receipt.ReceiptActionKPIs");	        
	    serializeToNFON(serializerAPI);
    }


	/**
	 * Matches the collection segment used in getTargetURI and getN4URI.
	 */
	protected String getTypeShortName() {
		return "marketing_receiptactionkpis";
	}
}
