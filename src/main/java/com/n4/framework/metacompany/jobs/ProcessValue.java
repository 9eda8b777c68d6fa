/*
 * Holds a set of income and expense money amounts, item and log-entry counts and a time quantity,
 * and supports building it from a property map, cloning, comparison and NFON output. The map
 * constructor hands the whole map to the superclass first, then removes each of its own keys,
 * casts the value and stores what checkProperty returns. The four counts and the time quantity get
 * defaults of zero and zero seconds when absent, and the money fields stay null. Equality and
 * serialization both walk the thirteen fields in declaration order and then defer to the
 * superclass.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ProcessValue extends SimpleDataObject implements SupportsNFON {
    /**
     * A fixed serial version value; changing it makes previously serialized instances of this
     * class fail to deserialize under Java serialization.
     */
    private static final long serialVersionUID = 20170224222533957L;

    /**
     * These key names are used both as map keys when reading in the map constructor and as
     * property names when writing in serializeToNFON, so renaming one changes both sides at once.
     */
    protected static final String PROPERTY_EXPENSEAMOUNTS = "expenseAmounts";
    
    protected static final String PROPERTY_EXPENSEITEMSCOUNT = "expenseItemsCount";
    
    protected static final String PROPERTY_GOODSEXPENSEAMOUNT = "goodsExpenseAmount";
    
    protected static final String PROPERTY_GOODSINCOMEAMOUNT = "goodsIncomeAmount";
    
    protected static final String PROPERTY_GOODSLOGENTRIESCOUNT = "goodsLogEntriesCount";
    
    protected static final String PROPERTY_INCOMEAMOUNTS = "incomeAmounts";
    
    protected static final String PROPERTY_INCOMEITEMSCOUNT = "incomeItemsCount";
    
    protected static final String PROPERTY_TIMEEXPENSEAMOUNT = "timeExpenseAmount";
    
    protected static final String PROPERTY_TIMEINCOMEAMOUNT = "timeIncomeAmount";
    
    protected static final String PROPERTY_TIMELOGENTRYCOUNT = "timeLogEntryCount";
    
    protected static final String PROPERTY_TIMEQUANTITY = "timeQuantity";
    
    protected static final String PROPERTY_TOTALEXPENSE = "totalExpense";
    
    protected static final String PROPERTY_TOTALINCOME = "totalIncome";
    
    /**
     * None of the money fields is given a default, so each stays null until a value is supplied
     * through the map constructor or copied by the clone constructor.
     */
    @NFON_READ
    private Money   m_expenseAmounts;
    
    @NFON_READ
    private Long    m_expenseItemsCount;
    
    @NFON_READ
    private Money   m_goodsExpenseAmount;
    
    @NFON_READ
    private Money   m_goodsIncomeAmount;
    
    @NFON_READ
    private Long    m_goodsLogEntriesCount;
    
    @NFON_READ
    private Money   m_incomeAmounts;
    
    @NFON_READ
    private Long    m_incomeItemsCount;
    
    @NFON_READ
    private Money   m_timeExpenseAmount;
    
    @NFON_READ
    private Money   m_timeIncomeAmount;
    
    @NFON_READ
    private Long    m_timeLogEntryCount;
    
    @NFON_READ
    private Quantity<UnitOfTime>    m_timeQuantity;
    
    @NFON_READ
    private Money   m_totalExpense;
    
    @NFON_READ
    private Money   m_totalIncome;

    /**
     * Shared by the no-argument constructor and the empty-map path so that both leave the four
     * counts and the time quantity non-null; for example, new ProcessValue().getTimeQuantity() is
     * zero seconds and getIncomeItemsCount() is 0.
     */
    private final void _setupPropertyDefaults() {
        m_expenseItemsCount = 0L;
        m_goodsLogEntriesCount = 0L;
        m_incomeItemsCount = 0L;
        m_timeLogEntryCount = 0L;
        // A new Quantity is built on each call, so separately constructed instances never share
        // one default object.
        m_timeQuantity = new Quantity<>(UnitOfTime.SECONDS, FixedPoint6.fromInt(0));
    }

    public ProcessValue() {
        super();
        _setupPropertyDefaults();
    }

    /**
     * Copies field references rather than the objects they point to, so the clone and the source
     * share the same Money and Quantity instances; cloneMode is only passed on to the superclass.
     */
    protected  ProcessValue(ProcessValue src, int cloneMode) {
        super(src, cloneMode);
        m_expenseAmounts = src.m_expenseAmounts;
        m_expenseItemsCount = src.m_expenseItemsCount;
        m_goodsExpenseAmount = src.m_goodsExpenseAmount;
        m_goodsIncomeAmount = src.m_goodsIncomeAmount;
        m_goodsLogEntriesCount = src.m_goodsLogEntriesCount;
        m_incomeAmounts = src.m_incomeAmounts;
        m_incomeItemsCount = src.m_incomeItemsCount;
        m_timeExpenseAmount = src.m_timeExpenseAmount;
        m_timeIncomeAmount = src.m_timeIncomeAmount;
        m_timeLogEntryCount = src.m_timeLogEntryCount;
        m_timeQuantity = src.m_timeQuantity;
        m_totalExpense = src.m_totalExpense;
        m_totalIncome = src.m_totalIncome;
    }

    /**
     * Routes cloning through the copy constructor so the clone carries the same field values as
     * this instance.
     */
    @Override
    protected N4Object _createClone(int cloneMode) {
        return new ProcessValue(this, cloneMode);
    }

    /**
     * The suppression covers the cast to Quantity<UnitOfTime>, whose type argument cannot be
     * checked at run time.
     */
    @SuppressWarnings("unchecked")
    public ProcessValue(Map<String, Object> data) {
        // The superclass receives the map before any key below is removed from it.
        super(data);
        // An empty map takes the default path; a non-empty map that lacks these keys still ends up
        // with the same defaults through the else branches below.
        if (data.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }
        Object tmp;
        // remove takes the key out of the caller's map, so after construction the map holds only
        // keys this class does not read. A value of the wrong type throws ClassCastException, and
        // the field stores checkProperty's result rather than the raw value.
        tmp = data.remove(PROPERTY_EXPENSEAMOUNTS);
        if (tmp != null) {
            m_expenseAmounts = checkProperty(PROPERTY_EXPENSEAMOUNTS, null, (Money) tmp);
        }
        tmp = data.remove(PROPERTY_EXPENSEITEMSCOUNT);
        if (tmp != null) {
            m_expenseItemsCount = checkProperty(PROPERTY_EXPENSEITEMSCOUNT, null, (Long) tmp);
        } else {
            // A missing key and a key mapped to null both yield 0, matching
            // _setupPropertyDefaults.
            m_expenseItemsCount = 0L;
        }
        tmp = data.remove(PROPERTY_GOODSEXPENSEAMOUNT);
        if (tmp != null) {
            m_goodsExpenseAmount = checkProperty(PROPERTY_GOODSEXPENSEAMOUNT, null, (Money) tmp);
        }
        tmp = data.remove(PROPERTY_GOODSINCOMEAMOUNT);
        if (tmp != null) {
            m_goodsIncomeAmount = checkProperty(PROPERTY_GOODSINCOMEAMOUNT, null, (Money) tmp);
        }
        tmp = data.remove(PROPERTY_GOODSLOGENTRIESCOUNT);
        if (tmp != null) {
            m_goodsLogEntriesCount = checkProperty(PROPERTY_GOODSLOGENTRIESCOUNT, null, (Long) tmp);
        } else {
            m_goodsLogEntriesCount = 0L;
        }
        tmp = data.remove(PROPERTY_INCOMEAMOUNTS);
        if (tmp != null) {
            m_incomeAmounts = checkProperty(PROPERTY_INCOMEAMOUNTS, null, (Money) tmp);
        }
        tmp = data.remove(PROPERTY_INCOMEITEMSCOUNT);
        if (tmp != null) {
            m_incomeItemsCount = checkProperty(PROPERTY_INCOMEITEMSCOUNT, null, (Long) tmp);
        } else {
            m_incomeItemsCount = 0L;
        }
        tmp = data.remove(PROPERTY_TIMEEXPENSEAMOUNT);
        if (tmp != null) {
            m_timeExpenseAmount = checkProperty(PROPERTY_TIMEEXPENSEAMOUNT, null, (Money) tmp);
        }
        tmp = data.remove(PROPERTY_TIMEINCOMEAMOUNT);
        if (tmp != null) {
            m_timeIncomeAmount = checkProperty(PROPERTY_TIMEINCOMEAMOUNT, null, (Money) tmp);
        }
        tmp = data.remove(PROPERTY_TIMELOGENTRYCOUNT);
        if (tmp != null) {
            m_timeLogEntryCount = checkProperty(PROPERTY_TIMELOGENTRYCOUNT, null, (Long) tmp);
        } else {
            m_timeLogEntryCount = 0L;
        }
        tmp = data.remove(PROPERTY_TIMEQUANTITY);
        if (tmp != null) {
            m_timeQuantity = checkProperty(PROPERTY_TIMEQUANTITY, null, (Quantity<UnitOfTime>) tmp);
        } else {
            // Same zero-seconds default as _setupPropertyDefaults, used when the key is absent or
            // mapped to null.
            m_timeQuantity = new Quantity<>(UnitOfTime.SECONDS, FixedPoint6.fromInt(0));
        }
        tmp = data.remove(PROPERTY_TOTALEXPENSE);
        if (tmp != null) {
            m_totalExpense = checkProperty(PROPERTY_TOTALEXPENSE, null, (Money) tmp);
        }
        tmp = data.remove(PROPERTY_TOTALINCOME);
        if (tmp != null) {
            m_totalIncome = checkProperty(PROPERTY_TOTALINCOME, null, (Money) tmp);
        }
    }

    /**
     * Subclass instances pass the instanceof test, so they are compared here on this class's
     * fields plus the inherited ones.
     */
    @Override
    public boolean strictEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ProcessValue)) {
            return false;
        }
        return attributesEquals((ProcessValue) obj, true);
    }

    @Override
    public boolean looseEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ProcessValue)) {
            return false;
        }
        return attributesEquals((ProcessValue) obj, false);
    }

    /**
     * Fields are checked one at a time in declaration order and the first mismatch returns false.
     * Only when all thirteen match does the superclass compare its own attributes. The strict flag
     * is passed unchanged to every CompareHelper call.
     */
    protected boolean attributesEquals(ProcessValue other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(this.m_expenseAmounts, other.m_expenseAmounts, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_expenseItemsCount, other.m_expenseItemsCount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_goodsExpenseAmount, other.m_goodsExpenseAmount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_goodsIncomeAmount, other.m_goodsIncomeAmount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_goodsLogEntriesCount, other.m_goodsLogEntriesCount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_incomeAmounts, other.m_incomeAmounts, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_incomeItemsCount, other.m_incomeItemsCount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_timeExpenseAmount, other.m_timeExpenseAmount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_timeIncomeAmount, other.m_timeIncomeAmount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_timeLogEntryCount, other.m_timeLogEntryCount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_timeQuantity, other.m_timeQuantity, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_totalExpense, other.m_totalExpense, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_totalIncome, other.m_totalIncome, strict)) {
            return false;
        }
        // Runs last, so inherited attributes are compared only after every field of this class has
        // matched.
        return super.attributesEquals(other, strict);
    }

    // Property methods
    public Money getExpenseAmounts() {
        // The money getters return null when no value was supplied, because no default is set for
        // them.
        return m_expenseAmounts;
    }

    /**
     * For a new instance, or one read from a map that lacks the key, this is 0 rather than null.
     */
    public Long getExpenseItemsCount() {
        return m_expenseItemsCount;
    }

    public Money getGoodsExpenseAmount() {
        return m_goodsExpenseAmount;
    }

    public Money getGoodsIncomeAmount() {
        return m_goodsIncomeAmount;
    }

    public Long getGoodsLogEntriesCount() {
        return m_goodsLogEntriesCount;
    }

    public Money getIncomeAmounts() {
        return m_incomeAmounts;
    }

    public Long getIncomeItemsCount() {
        return m_incomeItemsCount;
    }

    public Money getTimeExpenseAmount() {
        return m_timeExpenseAmount;
    }

    public Money getTimeIncomeAmount() {
        return m_timeIncomeAmount;
    }

    public Long getTimeLogEntryCount() {
        return m_timeLogEntryCount;
    }

    /**
     * Zero seconds unless a value was supplied under the timeQuantity key.
     */
    public Quantity<UnitOfTime> getTimeQuantity() {
        return m_timeQuantity;
    }

    public Money getTotalExpense() {
        return m_totalExpense;
    }

    public Money getTotalIncome() {
        return m_totalIncome;
    }

    // Serialization methods

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        // Each field is copied to a local and written only when non-null, so absent money amounts
        // produce no entry at all. Reading such output back through the map constructor leaves
        // those fields null, while an omitted count would come back as 0.
        Money expenseAmounts;
        expenseAmounts = m_expenseAmounts;
        if (expenseAmounts != null) {
            serializer.serializeValue(PROPERTY_EXPENSEAMOUNTS, expenseAmounts);
        }
        Long expenseItemsCount;
        expenseItemsCount = m_expenseItemsCount;
        if (expenseItemsCount != null) {
            serializer.serializeValue(PROPERTY_EXPENSEITEMSCOUNT, expenseItemsCount);
        }
        Money goodsExpenseAmount;
        goodsExpenseAmount = m_goodsExpenseAmount;
        if (goodsExpenseAmount != null) {
            serializer.serializeValue(PROPERTY_GOODSEXPENSEAMOUNT, goodsExpenseAmount);
        }
        Money goodsIncomeAmount;
        goodsIncomeAmount = m_goodsIncomeAmount;
        if (goodsIncomeAmount != null) {
            serializer.serializeValue(PROPERTY_GOODSINCOMEAMOUNT, goodsIncomeAmount);
        }
        Long goodsLogEntriesCount;
        goodsLogEntriesCount = m_goodsLogEntriesCount;
        if (goodsLogEntriesCount != null) {
            serializer.serializeValue(PROPERTY_GOODSLOGENTRIESCOUNT, goodsLogEntriesCount);
        }
        Money incomeAmounts;
        incomeAmounts = m_incomeAmounts;
        if (incomeAmounts != null) {
            serializer.serializeValue(PROPERTY_INCOMEAMOUNTS, incomeAmounts);
        }
        Long incomeItemsCount;
        incomeItemsCount = m_incomeItemsCount;
        if (incomeItemsCount != null) {
            serializer.serializeValue(PROPERTY_INCOMEITEMSCOUNT, incomeItemsCount);
        }
        Money timeExpenseAmount;
        timeExpenseAmount = m_timeExpenseAmount;
        if (timeExpenseAmount != null) {
            serializer.serializeValue(PROPERTY_TIMEEXPENSEAMOUNT, timeExpenseAmount);
        }
        Money timeIncomeAmount;
        timeIncomeAmount = m_timeIncomeAmount;
        if (timeIncomeAmount != null) {
            serializer.serializeValue(PROPERTY_TIMEINCOMEAMOUNT, timeIncomeAmount);
        }
        Long timeLogEntryCount;
        timeLogEntryCount = m_timeLogEntryCount;
        if (timeLogEntryCount != null) {
            serializer.serializeValue(PROPERTY_TIMELOGENTRYCOUNT, timeLogEntryCount);
        }
        Quantity<UnitOfTime> timeQuantity;
        timeQuantity = m_timeQuantity;
        if (timeQuantity != null) {
            serializer.serializeValue(PROPERTY_TIMEQUANTITY, timeQuantity);
        }
        Money totalExpense;
        totalExpense = m_totalExpense;
        if (totalExpense != null) {
            serializer.serializeValue(PROPERTY_TOTALEXPENSE, totalExpense);
        }
        Money totalIncome;
        totalIncome = m_totalIncome;
        if (totalIncome != null) {
            serializer.serializeValue(PROPERTY_TOTALINCOME, totalIncome);
        }
        // Superclass properties are written after all of this class's properties.
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The type tag is written before any property, so it precedes all field output from
        // serializeToNFON.
        serializer.serializeValue("@type", "n4.metacompany.jobs.ProcessValue");
        serializeToNFON(serializer);
    }

}
