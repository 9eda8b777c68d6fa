/*
 * Holds the state of one cash count: an item per denomination, the counted total, two validity
 * flags, and the ordered sublist of items whose count is positive. The constructor builds the
 * items from the currency data and may prefill counts and maximum counts from earlier protocol
 * entries. It then observes itself, so any change event whose selector starts with "items"
 * recomputes the total and the used list. Each recalculation stores the flags and total and then
 * runs the change handler that the controller registers. It also converts itself into a
 * receipt-header template that shows the formatted total.
 */
package n4.applications.enforePOS.register.controller.registerReports.period.counting;

import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.ledger.CountingProtocolEntry;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.RegisterBonHeaderTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;
import com.n4.framework.view.util.N4UIUtilities;

import java.math.BigDecimal;

public class N4CashCountingCDO extends N4Object implements N4TemplateConvertAPIConvertInstanceForTemplate {
	private static final long serialVersionUID = -2745942883190497765L;

	private Runnable m_changeHandler;
	/**
	 * Stays null until the first calculation; with no protocol entries that is the first item
	 * change.
	 */
	private BigDecimal m_totalAmount;
	private DataList<N4CashDrawerCountingItem> m_items = new DataList<>();
	/**
	 * Items with a count above zero, kept in the same order as m_items.
	 */
	private DataList<N4CashDrawerCountingItem> m_usedItems = new DataList<>();
	private boolean m_valid = true;
	/**
	 * Set both for counts below zero and for counts above an item's maximum.
	 */
	private boolean m_hasNegativeCounts = false;
	private boolean m_showExpectedCashAmount;
	private Money m_currentBalance;
	private Currency m_currency;
	private CurrencySplitData[] m_currencyData;
	/**
	 * In this mode every maximum starts at zero, and only denominations found in the protocol
	 * entries get a higher limit.
	 */
	private boolean m_lateCashDrawing;

	public N4CashCountingCDO(boolean showExpectedCashAmount,
								Money currentBalance,
								Currency currency,
								CurrencySplitData[] currencyData,
								DataList<CountingProtocolEntry> entries,
								boolean drawingMode,
								boolean lateCashDrawing,
								boolean applyCounts) {
		super(false);

		m_showExpectedCashAmount = showExpectedCashAmount;
		m_currentBalance = currentBalance;
		m_currency = currency;
		m_currencyData = currencyData;
		m_lateCashDrawing = lateCashDrawing;

		// Exactly one item per denomination, so m_items[i] always belongs to m_currencyData[i],
		// which calculateTotalAndUpdateList relies on.
		for (CurrencySplitData item : m_currencyData) {
			m_items.push(new N4CashDrawerCountingItem(item));
		}

		// With a zero maximum, any positive count of a denomination that has no entry makes the
		// count invalid.
		if (m_lateCashDrawing) {
			for (N4CashDrawerCountingItem item : m_items) {
				item.setMaxCount(BigDecimal.ZERO);
			}
		}

		if (entries != null) {
			for (CountingProtocolEntry entry : entries) {
				Money money = entry.getDenomination();
				// Entries in a different currency unit are skipped; units are compared by
				// reference.
				if (m_currency == money.getUnit()) {
					FixedPoint6 value = money.getAmount();
					Boolean isCoin = entry.getIsCoin();
					for (N4CashDrawerCountingItem item : m_items) {
						// Same matching rule as getCurrencySplitDataLabel: the coin flag (null
						// read as false) plus the face value. The loop does not break, so every
						// matching item is updated.
						if (Boolean.TRUE.equals(isCoin) == item.currencySplitData.isCoin
								&& item.currencySplitData.value.equals(value)) {
							Long count = entry.getCount();
							// A missing count is treated as zero.
							BigDecimal bigDecCount = BigDecimal.valueOf(count != null ? count.longValue() : 0);
							if (applyCounts) {
								item.setCount(bigDecCount);
							}
							if (m_lateCashDrawing) {
								item.setMaxCount(bigDecCount);
							}
						}
					}
				}
			}

			// The total is computed here only when entries were given; no change handler can be
			// set yet, so none runs.
			setTotalAmount(calculateTotalAndUpdateList());
		}

		// Observation starts only after prefilling. The self-listener sends item change events to
		// onChanged.
		observe(true);
		addChangeListener(this);
	}

	public void setChangeHandler(Runnable changeHandler) {
		m_changeHandler = changeHandler;
	}

	/**
	 * With ignoreEqualZeroAmount the total must also be non-null and non-zero. For example, a
	 * valid count totalling 0 gives false.
	 */
	public boolean isValid(boolean ignoreEqualZeroAmount) {
		boolean isValid = m_valid;

		if (isValid) {
			if (ignoreEqualZeroAmount) {
				isValid = m_totalAmount != null && !N4UIUtilities.isZero(m_totalAmount);
			}
		}

		return isValid;
	}

	public Money getCurrentBalance() {
		return m_currentBalance;
	}

	public Currency getCurrency() {
		return m_currency;
	}

	public CurrencySplitData[] getCurrencyData() {
		return m_currencyData;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		checkAndSetChangedValue("totalAmount", m_totalAmount, totalAmount, totalAmount2 -> m_totalAmount = totalAmount2);
	}

	public BigDecimal getTotalAmount() {
		return m_totalAmount;
	}

	public DataList<N4CashDrawerCountingItem> getItems() {
		return m_items;
	}

	public DataList<N4CashDrawerCountingItem> getUsedItems() {
		return m_usedItems;
	}

	@Override
	protected void observingChanged(boolean observing) {
		// The items list is observed under the "items" selector, which is the prefix onChanged
		// reacts to.
		checkForObserving(observing, "items", m_items);
		checkForObserving(observing, "usedItems", m_usedItems);
		super.observingChanged(observing);
	}

	/**
	 * Walks the items by index. A count above the item's maximum, or below zero, marks the count
	 * invalid. A positive count inserts the item at the current used position if a different item
	 * sits there. A zero or null count removes the item if it sits there. For example, with used
	 * [1c, 5€], setting 2c to 3 finds 5€ at position 1 and inserts, giving [1c, 2c, 5€]; setting
	 * 2c back to 0 deletes it again. The total is the sum of count times value, negative counts
	 * included: 3×0.02 + 2×5 = 10.06.
	 */
	public BigDecimal calculateTotalAndUpdateList() {
		BigDecimal totalAmount = BigDecimal.ZERO;
		boolean valid = true;
		boolean hasNegativeCounts = false;
		int usedIndex = 0;
		for (int index = 0, count = m_currencyData.length; index < count; index++) {
			N4CashDrawerCountingItem item = m_items.get(index);
			BigDecimal itemCount = item.getCount();
			boolean itemZeroCount = false;
			if (itemCount != null) {
				BigDecimal maxCount = item.getMaxCount();
				if (maxCount != null && itemCount.compareTo(maxCount) > 0) {
					hasNegativeCounts = true;
					valid = false;
				}
				if (itemCount.compareTo(BigDecimal.ZERO) < 0) {
					hasNegativeCounts = true;
					valid = false;
				}
				if (itemCount.compareTo(BigDecimal.ZERO) > 0) {
					if (m_usedItems.size() > usedIndex) {
						N4CashDrawerCountingItem currentItemAtIndex = m_usedItems.get(usedIndex);
						if (currentItemAtIndex != item) {
							m_usedItems.insertAt(usedIndex, item);
						}
					} else {
						m_usedItems.push(item);
					}

					usedIndex++;
				} else {
					itemZeroCount = true;
				}

				totalAmount = totalAmount.add(itemCount.multiply(m_currencyData[index].value.toBigDecimal()));
			} else {
				itemZeroCount = true;
			}

			if (itemZeroCount) {
				if (m_usedItems.size() > usedIndex) {
					N4CashDrawerCountingItem currentItemAtIndex = m_usedItems.get(usedIndex);
					if (currentItemAtIndex == item) {
						m_usedItems.delete(usedIndex);
					}
				}
			}
		}
		// The flags and the total are stored before the change handler runs so that it sees them.
		m_valid = valid;
		m_hasNegativeCounts = hasNegativeCounts;
		setTotalAmount(totalAmount);

		// The handler is read into a local before it is called.
		Runnable changeHandler = m_changeHandler;
		if (changeHandler != null) {
			changeHandler.run();
		}

		return totalAmount;
	}

	private void updateList() {

	}

	@Override
	public void onChanged(Event event) {
		if (event instanceof ChangeEvent) {
			ChangeEvent changeEvent = (ChangeEvent)event;
			// "usedItems" does not start with "items", so changes to the used list made during
			// recalculation do not trigger another recalculation.
			if (changeEvent.selector != null
					&& changeEvent.selector.startsWith("items")) {
				setTotalAmount(calculateTotalAndUpdateList());
				updateList();
			}
		}
		super.onChanged(event);
	}

	@Override
	protected N4Object _createClone(int depth) {
		// Cloning is never supported; it always throws.
		throw new IllegalCloneCopyCallException(getClass(), depth);
	}

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object instance) {
		N4CashCountingCDO countingCDO = (N4CashCountingCDO)instance;
		RegisterBonHeaderTemplateValue newTemplate = new RegisterBonHeaderTemplateValue();

		BigDecimal amount = countingCDO.getTotalAmount();
		if (amount == null) {
			amount = BigDecimal.ZERO;
		}
		newTemplate.setOpenAmount(
				FormatHelper.formatMoney(
						new Money(FixedPoint6.fromBigDecimal(amount), countingCDO.getCurrency())));
		newTemplate.setVariantID("Generic");

		N4TemplateValueWithTemplateID templateValueWithID = new N4TemplateValueWithTemplateID(
				newTemplate, "n4.ui.templates.RegisterBonHeaderTemplateValue.RegisterBonHeader");
		return templateValueWithID;
	}

	/**
	 * Also true when a count exceeds its maximum, not only for negative counts.
	 */
	public boolean hasNegativeCounts() {
		return m_hasNegativeCounts;
	}

	public boolean getShowExpectedCashAmount() {
		return m_showExpectedCashAmount;
	}

	public boolean isLateCashDrawing() {
		return m_lateCashDrawing;
	}
}
