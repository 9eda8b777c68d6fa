/*
 * Describes the "allSalesVouchers" query over SalesVoucher. It has one filter keyed "voucherID"
 * and four condition fields: an internal voucher ID, an external voucher ID, a list of voucher
 * types and an update-time range. _getFilters and _getConditionAttributes build their maps on
 * first call. The setter and clear methods fetch the voucherID Filter from that map and pass it to
 * the Scope base class. _createClone copies the scope through the protected constructor.
 */
package com.n4.framework.metacompany.ledger.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.ledger.SalesVoucherType;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesVoucherAllSalesVouchersScope
        extends Scope<SalesVoucher>
        implements Serializable {
    private static final long serialVersionUID = 20191107192828514L;
    public final Class<?> appliesTo = SalesVoucher.class;
    /**
     * Empty, so no scope-wide flag such as SUPPORTS_MULTIPLE_TYPES is set, and the class declares
     * no type list.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags
            = new DataEnumSet<ScopeAndFilterFlags>();
    public final String _jtlModuleName
            = "com.n4.framework.metacompany.ledger.SalesVoucher";

    private Map<String, Filter> _filters; // initialized lazy by _getFilters()

    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes; // initialized lazy by _getConditionAttributes()

    /**
     * These four field names are the keys in _getConditionAttributes, so renaming a field means
     * renaming its key there too.
     */
    public String conditionsVoucherID;
    public String conditionsExternalVoucherID;
    public List<SalesVoucherType> conditionsType;
    public ObjectScopeRange<DateTime> conditionsUpdatedOn;

    public SalesVoucherAllSalesVouchersScope() {
        super("allSalesVouchers", "allSalesVouchers", "n4.metacompany.ledger.query.SalesVoucherAllSalesVouchersScope", new String[]{"issueDate"});
    }

    protected SalesVoucherAllSalesVouchersScope(SalesVoucherAllSalesVouchersScope src, int fFlags) {
        super(src, fFlags);

        // The clone gets new maps holding the same entries. A null source map stays null until the
        // clone's lazy getter builds it.
        Map<String, Filter> smap = src._filters;
        if (smap != null) {
            _filters = new HashMap<String, Filter>(smap);
        }

        Map<String, DataEnumSet<ScopeAndFilterFlags>> smap2 = src.conditionAttributes;
        if (smap2 != null) {
            this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(smap2);
        }

        // The two Strings cannot change, so sharing them makes no difference. The conditionsType
        // list and the conditionsUpdatedOn range object, however, are shared with the source.
        this.conditionsVoucherID = src.conditionsVoucherID;
        this.conditionsExternalVoucherID = src.conditionsExternalVoucherID;
        this.conditionsType = src.conditionsType;
        this.conditionsUpdatedOn = src.conditionsUpdatedOn;
    }

    @Override
    protected Scope<SalesVoucher> _createClone(int flags) {
        return new SalesVoucherAllSalesVouchersScope(this, flags);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Map<String, Filter> _getFilters() {
        if (this._filters == null) {
            _filters = new HashMap<String, Filter>();
            // voucherID is flagged for zero conditions only, not multiple, which matches
            // setVoucherIDFilter taking a single String.
            _filters.put("voucherID", new Filter("voucherID", ScopeAndFilterFlags.USES_CONDITION_TYPE,
                                                 ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
        }
        return this._filters;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        if (this.conditionAttributes == null) {
            conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            // The two ID conditions, each holding one String, get only SUPPORTS_ZERO_CONDITIONS.
            // conditionsType adds SUPPORTS_MULTIPLE_CONDITIONS for its list, and
            // conditionsUpdatedOn adds SUPPORTS_OPEN_RANGES for its range.
            conditionAttributes.put("conditionsVoucherID",
                                    new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
            conditionAttributes.put("conditionsExternalVoucherID",
                                    new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
            conditionAttributes.put("conditionsType",
                                    new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            conditionAttributes.put("conditionsUpdatedOn",
                                    new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES}));
        }
        return this.conditionAttributes;
    }

    /**
     * Sets this filter using the given condition.
     *
     * @param conditions query-condition
     */
    public void setVoucherIDFilter(String conditions) {
        // Passes the single String unchanged, together with the Filter stored under "voucherID",
        // to the two-argument _setFilter overload.
        _setFilter(_getFilters().get("voucherID"), conditions);
    }

    /**
     * Sets this filter without conditions.
     */
    public void setVoucherIDFilter(
    ) {
        // The no-argument overload sets the voucherID filter with no condition value.
        _setFilter(_getFilters().get("voucherID"));
    }

    /**
     * Clears this filter.
     */
    public void clearVoucherIDFilter() {
        _clearFilter(_getFilters().get("voucherID"));
    }

}
