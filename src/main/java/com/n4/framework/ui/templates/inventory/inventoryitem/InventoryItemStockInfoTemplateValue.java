/*
 * Holds stock quantity figures as text, together with one StatusLevel for the available quantity.
 * Values arrive through the constructors, a map-based reader, setters or cloning, and leave
 * through the getters or NFON output. The status level is the only field with a default,
 * StatusLevel.NONE. Every constructor except the cloning one applies that default, and the map
 * constructor applies it whenever its key is missing. The quantities are strings, so their format
 * is set by whoever supplies them. The map constructor removes the keys it reads, serializeToNFON
 * writes the non-null fields before the base class's properties, and toNFON puts the "@type" tag
 * first.
 */
package com.n4.framework.ui.templates.inventory.inventoryitem;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class InventoryItemStockInfoTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

	protected final static String PROPERTY_AVAILABLEQUANTITY = "availableQuantity";
	protected final static String PROPERTY_AVAILABLEQUANTITYSTATUSLEVEL = "availableQuantityStatusLevel";
	protected final static String PROPERTY_CURRENTSTOCKQUANTITY = "currentStockQuantity";
	protected final static String PROPERTY_DISPOSEDQUANTITY = "disposedQuantity";
	protected final static String PROPERTY_SHORTAGEQUANTITY = "shortageQuantity";
	protected final static String PROPERTY_VIRTUALSTOCKQUANTITY = "virtualStockQuantity";
	private static final long serialVersionUID = 20190516115224660L;
	/**
	 * After any constructor except the cloning one this is StatusLevel.NONE rather than null, so
	 * serializeToNFON writes it unless a null is later stored through the setter.
	 */
	@NFON_READ
	private StatusLevel m_availableQuantityStatusLevel;
	@NFON_READ
	private String m_currentStockQuantity;
	@NFON_READ
	private String m_disposedQuantity;
	@NFON_READ
	private String m_availableQuantity;
	@NFON_READ
	private String m_shortageQuantity;
	@NFON_READ
	private String m_virtualStockQuantity;

	/**
	 * Only the status level needs a default; every quantity string starts as null.
	 */
	private final void _setupPropertyDefaults() {
		m_availableQuantityStatusLevel = StatusLevel.NONE;
	}

	public InventoryItemStockInfoTemplateValue() {
		_setupPropertyDefaults();
	}

	/**
	 * availableQuantity, shortageQuantity and virtualStockQuantity cannot be given here and stay
	 * null. A null level argument is skipped, so the level keeps NONE instead of being cleared.
	 */
	public InventoryItemStockInfoTemplateValue(StatusLevel availableQuantityStatusLevel, String currentStockQuantity,
			String disposedQuantity) {
		_setupPropertyDefaults();
		if (availableQuantityStatusLevel != null) {
			m_availableQuantityStatusLevel = checkProperty("availableQuantityStatusLevel",
					m_availableQuantityStatusLevel, availableQuantityStatusLevel);
		}
		if (currentStockQuantity != null) {
			m_currentStockQuantity = checkProperty("currentStockQuantity", m_currentStockQuantity, currentStockQuantity);
		}
		if (disposedQuantity != null) {
			m_disposedQuantity = checkProperty("disposedQuantity", m_disposedQuantity, disposedQuantity);
		}
	}

	/**
	 * Works like the three-argument constructor without the level argument, so the level always
	 * stays NONE here.
	 */
	public InventoryItemStockInfoTemplateValue(String currentStockQuantity, String disposedQuantity) {
		_setupPropertyDefaults();
		if (currentStockQuantity != null) {
			m_currentStockQuantity = checkProperty("currentStockQuantity", m_currentStockQuantity, currentStockQuantity);
		}
		if (disposedQuantity != null) {
			m_disposedQuantity = checkProperty("disposedQuantity", m_disposedQuantity, disposedQuantity);
		}
	}

	/**
	 * Reached through _createClone. The strings and the StatusLevel are copied by reference, so
	 * the clone has the same values at every depth, including a null level if the source held one.
	 */
	protected InventoryItemStockInfoTemplateValue(InventoryItemStockInfoTemplateValue value, int depth) {
		super(value, depth);
		m_availableQuantity = value.m_availableQuantity;
		m_availableQuantityStatusLevel = value.m_availableQuantityStatusLevel;
		m_currentStockQuantity = value.m_currentStockQuantity;
		m_disposedQuantity = value.m_disposedQuantity;
		m_shortageQuantity = value.m_shortageQuantity;
		m_virtualStockQuantity = value.m_virtualStockQuantity;
	}

	/**
	 * An empty map gives a level of NONE and null quantities. Otherwise each key is removed from
	 * the caller's map as it is read, and a value of the wrong type fails its cast with a
	 * ClassCastException. For example, {"currentStockQuantity":"5"} sets currentStockQuantity to
	 * "5", leaves the other quantities null, sets the level to NONE and leaves that key out of the
	 * map.
	 */
	public InventoryItemStockInfoTemplateValue(Map<String, Object> map) {
		super(map);
		if (map.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}

		Object availableQuantityValue = map.remove(PROPERTY_AVAILABLEQUANTITY);
		if (availableQuantityValue != null) {
			m_availableQuantity = (String) availableQuantityValue;
		}

		// A missing or null level entry falls back to NONE, so this constructor matches the others
		// and never leaves the level null.
		Object availableQuantityStatusLevelValue = map.remove(PROPERTY_AVAILABLEQUANTITYSTATUSLEVEL);
		if (availableQuantityStatusLevelValue != null) {
			m_availableQuantityStatusLevel = (StatusLevel) availableQuantityStatusLevelValue;
		} else {
			m_availableQuantityStatusLevel = StatusLevel.NONE;
		}

		Object currentStockQuantityValue = map.remove(PROPERTY_CURRENTSTOCKQUANTITY);
		if (currentStockQuantityValue != null) {
			m_currentStockQuantity = (String) currentStockQuantityValue;
		}

		Object disposedQuantityValue = map.remove(PROPERTY_DISPOSEDQUANTITY);
		if (disposedQuantityValue != null) {
			m_disposedQuantity = (String) disposedQuantityValue;
		}

		Object shortageQuantityValue = map.remove(PROPERTY_SHORTAGEQUANTITY);
		if (shortageQuantityValue != null) {
			m_shortageQuantity = (String) shortageQuantityValue;
		}

		Object virtualStockQuantityValue = map.remove(PROPERTY_VIRTUALSTOCKQUANTITY);
		if (virtualStockQuantityValue != null) {
			m_virtualStockQuantity = (String) virtualStockQuantityValue;
		}

	}

	public void setAvailableQuantity(String m_availableQuantity) {
		if (!CompareHelper.strictOrLooseEquals(this.m_availableQuantity, m_availableQuantity, true))
			this.m_availableQuantity = m_availableQuantity;
	}

	public String getAvailableQuantity() {
		return m_availableQuantity;
	}

	/**
	 * Uses the same change check as the other setters. If a null level is stored here,
	 * serializeToNFON drops that key from the output.
	 */
	public void setAvailableQuantityStatusLevel(StatusLevel m_availableQuantityStatusLevel) {
		if (!CompareHelper.strictOrLooseEquals(this.m_availableQuantityStatusLevel, m_availableQuantityStatusLevel,
				true)) {
			this.m_availableQuantityStatusLevel = m_availableQuantityStatusLevel;
		}
	}

	public StatusLevel getAvailableQuantityStatusLevel() {
		return m_availableQuantityStatusLevel;
	}

	public void setCurrentStockQuantity(String m_currentStockQuantity) {
		if (!CompareHelper.strictOrLooseEquals(this.m_currentStockQuantity, m_currentStockQuantity, true)) {
			this.m_currentStockQuantity = m_currentStockQuantity;
		}
	}

	public String getCurrentStockQuantity() {
		return m_currentStockQuantity;
	}

	public void setDisposedQuantity(String m_disposedQuantity) {
		if (!CompareHelper.strictOrLooseEquals(this.m_disposedQuantity, m_disposedQuantity, true))
			this.m_disposedQuantity = m_disposedQuantity;
	}

	public String getDisposedQuantity() {
		return m_disposedQuantity;
	}

	public void setShortageQuantity(String m_shortageQuantity) {
		if (!CompareHelper.strictOrLooseEquals(this.m_shortageQuantity, m_shortageQuantity, true))
			this.m_shortageQuantity = m_shortageQuantity;
	}

	public String getShortageQuantity() {
		return m_shortageQuantity;
	}

	public void setVirtualStockQuantity(String m_virtualStockQuantity) {
		if (!CompareHelper.strictOrLooseEquals(this.m_virtualStockQuantity, m_virtualStockQuantity, true))
			this.m_virtualStockQuantity = m_virtualStockQuantity;
	}

	public String getVirtualStockQuantity() {
		return m_virtualStockQuantity;
	}

	@Override
	protected N4Object _createClone(int depth) {
		return new InventoryItemStockInfoTemplateValue(this, depth);
	}

	/**
	 * Null fields are skipped, but the level is normally NONE and so is written even when no
	 * quantity is set. A default-constructed object therefore writes only
	 * availableQuantityStatusLevel and whatever the base class adds.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		String m_availableQuantity = this.m_availableQuantity;
		if (m_availableQuantity != null) {
			api.serializeValue(PROPERTY_AVAILABLEQUANTITY, m_availableQuantity);
		}
		StatusLevel m_availableQuantityStatusLevel = this.m_availableQuantityStatusLevel;
		if (m_availableQuantityStatusLevel != null) {
			api.serializeValue(PROPERTY_AVAILABLEQUANTITYSTATUSLEVEL, m_availableQuantityStatusLevel);
		}
		String m_currentStockQuantity = this.m_currentStockQuantity;
		if (m_currentStockQuantity != null) {
			api.serializeValue(PROPERTY_CURRENTSTOCKQUANTITY, m_currentStockQuantity);
		}
		String m_disposedQuantity = this.m_disposedQuantity;
		if (m_disposedQuantity != null) {
			api.serializeValue(PROPERTY_DISPOSEDQUANTITY, m_disposedQuantity);
		}
		String m_shortageQuantity = this.m_shortageQuantity;
		if (m_shortageQuantity != null) {
			api.serializeValue(PROPERTY_SHORTAGEQUANTITY, m_shortageQuantity);
		}
		String m_virtualStockQuantity = this.m_virtualStockQuantity;
		if (m_virtualStockQuantity != null) {
			api.serializeValue(PROPERTY_VIRTUALSTOCKQUANTITY, m_virtualStockQuantity);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type",
				"n4.ui.templates.inventory.inventoryitem.InventoryItemStockInfoTemplateValue");
		serializeToNFON(api);
	}
}
