/*
 * Holds the criteria of the settlement search filter: free text, an amount range, a date range, an
 * ownership filter and a list of provider or recorded-for references. The ranges and the order
 * filter are set through checkAndSetChangedValue under their property names; the user input is
 * assigned directly. isEmpty counts every field at its default as empty, and clear restores those
 * defaults.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.lang.ObjectRange;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.controller.search.N4AmountRangeEditor;
import n4.applications.enforePOS.controller.search.N4DateRangeEditor;

class N4SettlementSearchFilterEntry extends N4Object {

  /**
   * Selects whose orders are shown; each constant maps to its own translation key for its label.
   */
  enum OrderFilter implements N4EnumObject {
    ALL,
    MY,
    OTHERS;

    @Override
    public String getLocalizedString () {
      String key = null;

      switch (this) {
      case ALL: {
        key = "n4.applications.enforePOS.register.settlement.collective.filter.all";
        break;
      }
      case MY: {
        key = "n4.applications.enforePOS.register.settlement.collective.filter.my";
        break;
      }
      case OTHERS: {
        key = "n4.applications.enforePOS.register.settlement.collective.filter.others";
        break;
      }
      }
      return (key != null) ? I18N.translate(key) : null;
    }
  }

  private static final long serialVersionUID = -3776791483743172537L;

  private String m_userInput;

  private ObjectRange<Money> m_amountRange;

  private ObjectRange<Date> m_dateRange;

  /**
   * MY is the default and counts as empty in isEmpty.
   */
  private OrderFilter m_orderFilter = OrderFilter.MY;

  private DataList<PDORef<PersistableDataObject>> m_providerOrRecordedFor = new DataList<>();

  IconAction clearAction;

  N4SettlementSearchFilterEntry () {
  }

  /**
   * Ranges are compared by identity with the editors' EMPTY_RANGE constants, so an equal but
   * separate range object counts as not empty. A null order filter also counts as empty.
   */
  boolean isEmpty () {
    return ((m_userInput == null || m_userInput.isEmpty()) &&
            (m_orderFilter == null || (OrderFilter.MY == m_orderFilter)) &&
            (m_dateRange == null || N4DateRangeEditor.EMPTY_RANGE == m_dateRange) &&
            (m_amountRange == null || N4AmountRangeEditor.EMPTY_RANGE == m_amountRange) &&
            m_providerOrRecordedFor.size() == 0);
  }

  /**
   * The ranges are reset through their setters and so go through checkAndSetChangedValue. The user
   * input and the order filter are assigned directly and bypass it.
   */
  void clear () {
    m_userInput = null;
    m_orderFilter = OrderFilter.MY;
    setDateRange(null);
    setAmountRange(null);
    m_providerOrRecordedFor.clear();
  }

  public String getUserInput () {
    return m_userInput;
  }

  public void setUserInput (final String userInput) {
    m_userInput = userInput;
  }

  public ObjectRange<Money> getAmountRange () {
    return m_amountRange;
  }

  public void setAmountRange (final ObjectRange<Money> amountRange) {
    // Hands over the property name, the old value and the new value; the lambda is what stores the
    // new value.
    checkAndSetChangedValue("amountRange", m_amountRange, amountRange, (x) -> m_amountRange = x);
  }

  public ObjectRange<Date> getDateRange () {
    return m_dateRange;
  }

  public void setDateRange (final ObjectRange<Date> dateRange) {
    checkAndSetChangedValue("dateRange", m_dateRange, dateRange, (x) -> m_dateRange = x);
  }

  public OrderFilter getOrderFilter () {
    return m_orderFilter;
  }

  public void setOrderFilter (final OrderFilter orderFilter) {
    checkAndSetChangedValue("orderFilter", m_orderFilter, orderFilter, (x) -> m_orderFilter = x);
  }

  /**
   * Returns the live list; callers change it in place, and isEmpty checks its size.
   */
  public DataList<PDORef<PersistableDataObject>> getProviderOrRecordedFor () {
    return m_providerOrRecordedFor;
  }

  @Override
  protected N4Object _createClone (final int paramInt) {
    return null;
  }
}
