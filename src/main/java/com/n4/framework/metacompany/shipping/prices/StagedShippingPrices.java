/*
 * Holds a staged shipping price configuration: two Money lists named prices and stages plus a
 * single infiniteStagePrice, on top of the shipping surcharges passed to
 * AbstractShippingPriceConfig. Construction, cloning, equality, observation and NFON output follow
 * the same pattern as ShippingSurcharges. The lists are final and are changed in place through
 * their getters, the scalar changes through its setter, and each operation handles this class's
 * fields before delegating to the superclass.
 */
package com.n4.framework.metacompany.shipping.prices;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class StagedShippingPrices extends AbstractShippingPriceConfig
implements SupportsNFON {

	private static final long serialVersionUID = 20190129124625538L;
	protected static final String PROPERTY_INFINITESTAGEPRICE = "infiniteStagePrice";
	protected static final String PROPERTY_PRICES = "prices";
	protected static final String PROPERTY_STAGES = "stages";

	@NFON_READ
	private final DataList<Money> m_prices;
	@NFON_READ
	private final DataList<Money> m_stages;
	@NFON_READ
	private Money m_infiniteStagePrice;

	public StagedShippingPrices() {
		_setupPropertyDefaults();
		m_prices = new DataList<Money>();
		m_stages = new DataList<Money>();
	}

	/**
	 * The surcharges list goes to the superclass, and prices and stages are pushed into new lists.
	 * infiniteStagePrice stays null because no constructor argument sets it.
	 */
	public StagedShippingPrices(	final DataList<Money> prices, final DataList<Money> stages,
									final DataList<ShippingSurcharges> shippingSurcharges) {
		super(shippingSurcharges);
		_setupPropertyDefaults();
		m_prices = new DataList<Money>();
		m_stages = new DataList<Money>();

		if (prices != null) {
			m_prices.pushAll(prices);
		}

		if (stages != null) {
			m_stages.pushAll(stages);
		}
	}

	/**
	 * infiniteStagePrice is shared by reference, while both lists are copied with cloneCopy to the
	 * given copyDepth.
	 */
	protected StagedShippingPrices(final StagedShippingPrices clonable, final int copyDepth) {
		super(clonable, copyDepth);

		m_infiniteStagePrice = clonable.m_infiniteStagePrice;
		m_prices = checkProperty(PROPERTY_PRICES, null, cloneCopy(clonable.m_prices, copyDepth));
		m_stages = checkProperty(PROPERTY_STAGES, null, cloneCopy(clonable.m_stages, copyDepth));
	}

	@Override
	protected N4Object _createClone(final int copyDepth) {
		return new StagedShippingPrices(this, copyDepth);
	}

	/**
	 * Runs after the superclass constructor and removes this class's keys from the passed map. A
	 * missing infiniteStagePrice stays null, missing lists become empty, and an empty map gives
	 * the no-argument state. Values are cast directly, so a value of the wrong type throws
	 * ClassCastException.
	 */
	public StagedShippingPrices(final Map<String, Object> properties) {
		super(properties);

		if (properties.isEmpty()) {
			_setupPropertyDefaults();
			m_prices = new DataList<Money>();
			m_stages = new DataList<Money>();

			return;
		}

		Object infiniteStagePrice = properties.remove(PROPERTY_INFINITESTAGEPRICE);

		if (infiniteStagePrice != null) {
			m_infiniteStagePrice = checkProperty(PROPERTY_INFINITESTAGEPRICE, null, (Money)infiniteStagePrice);
		}

		Object prices = properties.remove(PROPERTY_PRICES);

		if (prices != null) {
			m_prices = checkProperty(PROPERTY_PRICES, null, (DataList)prices);
		}
		else {
			m_prices = new DataList<Money>();
		}

		Object stages = properties.remove(PROPERTY_STAGES);

		if (stages != null) {
			m_stages = checkProperty(PROPERTY_STAGES, null, (DataList)stages);
		}
		else {
			m_stages = new DataList<Money>();
		}
	}

	@Override
	public boolean strictEquals(final Object other) {
		if (this == other) return true;
		if ((other == null) || !(other instanceof StagedShippingPrices)) return false;

		return attributesEquals((StagedShippingPrices)other, true);
	}

	@Override
	public boolean looseEquals(final Object other) {
		if (this == other) return true;
		if ((other == null) || !(other instanceof StagedShippingPrices)) return false;

		return attributesEquals((StagedShippingPrices)other, false);
	}

	/**
	 * All three fields must match before the superclass fields are compared, and the first
	 * mismatch returns false.
	 */
	protected boolean attributesEquals(final StagedShippingPrices other, final boolean strictEquals) {
		if (!CompareHelper.strictOrLooseEquals(m_infiniteStagePrice, other.m_infiniteStagePrice, strictEquals)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_prices, other.m_prices, strictEquals)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_stages, other.m_stages, strictEquals)) return false;

		return super.attributesEquals(other, strictEquals);
	}

	private final void _setupPropertyDefaults() {
	}

	/**
	 * Setting null means serializeToNFON leaves the infiniteStagePrice property out of the output.
	 */
	public void setInfiniteStagePrice(final Money infiniteStagePrice) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_INFINITESTAGEPRICE, m_infiniteStagePrice, infiniteStagePrice, (value) -> { m_infiniteStagePrice = value; });
	}

	public Money getInfiniteStagePrice() {

		return m_infiniteStagePrice;
	}

	/**
	 * Returns the live list; with no setter, prices and stages change only by mutating the
	 * returned lists, which observingChanged registers for observation.
	 */
	public DataList<Money> getPrices() {

		return m_prices;
	}

	public DataList<Money> getStages() {

		return m_stages;
	}

	@Override
	protected void observingChanged(final boolean isObserving) {
		checkForObserving(isObserving, PROPERTY_PRICES, m_prices);
		checkForObserving(isObserving, PROPERTY_STAGES, m_stages);
		super.observingChanged(isObserving);
	}

	@Override
	protected void serializeToNFON(final NFONSerializerAPI api) throws IOException {
		if (m_infiniteStagePrice != null) {
			api.serializeValue(PROPERTY_INFINITESTAGEPRICE, m_infiniteStagePrice);
		}

		// Both lists are always written, even when empty, while infiniteStagePrice is written only
		// when non-null.
		api.serializeValue(PROPERTY_PRICES, m_prices);
		api.serializeValue(PROPERTY_STAGES, m_stages);

		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.metacompany.shipping.prices.StagedShippingPrices");
		serializeToNFON(api);
	}
}
