/*
 * Models an expense transaction item with an optional account, cost element, keyword and name,
 * plus two lists of cost center and cost object references. Instances come from the default or
 * amount constructors, a property map, or the cloning constructor, and each of these assigns both
 * final lists. Setters pass every change through checkImmutable and checkAndSetChangedValue, and
 * the lists take part in observation alongside the superclass. Equality and NFON output each
 * handle the same six fields before delegating to TransactionItem, while display info and display
 * objects are built by named JSONTransformator transforms.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A transaction item booked as an expense, optionally referencing an
 * {@link ExpenseAccount}, cost centers, a cost element, cost objects
 * and an {@link ExpenseKeyword}.
 */
public class ExpenseItem
   extends TransactionItem
   implements SupportsNFON
{
   private static final long serialVersionUID = 201706221755236223L;

   protected static final String PROPERTY_ACCOUNT = "account";

   protected static final String PROPERTY_COSTCENTERS = "costCenters";

   protected static final String PROPERTY_COSTELEMENT = "costElement";

   protected static final String PROPERTY_COSTOBJECTS = "costObjects";

   protected static final String PROPERTY_KEYWORD = "keyword";

   protected static final String PROPERTY_NAME = "name";

   /**
    * Holds a single default, includingTax set to false, and is filled once by the static block
    * below.
    */
   private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

   static
   {
      s_platformDefaultValues.put("includingTax", Boolean.FALSE);
   }

   public ExpenseItem()
   {
      // The lists are final, so each constructor must assign them; here they start empty and are
      // filled through the getters.
      _setupPropertyDefaults();
      m_costCenters = new DataList<>();
      m_costObjects = new DataList<>();
   }

   public ExpenseItem(Money amount)
   {
      super(amount);
      _setupPropertyDefaults();
      m_costCenters = new DataList<>();
      m_costObjects = new DataList<>();
   }

   /** Only for cloning, references are taken over unmodified */
   protected ExpenseItem(ExpenseItem original, int cloneMode)
   {
      super(original, cloneMode);

      m_account = original.m_account;
      // Only the two lists pass through N4Object.cloneCopy with the caller's cloneMode; the
      // account, cost element, keyword and name are assigned directly, so the original and the
      // clone point at the same objects.
      m_costCenters = checkProperty(PROPERTY_COSTCENTERS, null, N4Object.cloneCopy(original.m_costCenters, cloneMode));
      m_costElement = original.m_costElement;
      m_costObjects = checkProperty(PROPERTY_COSTOBJECTS, null, N4Object.cloneCopy(original.m_costObjects, cloneMode));
      m_keyword = original.m_keyword;
      m_name = original.m_name;
   }

   @Override
   protected N4Object _createClone(int cloneMode)
   {
      return new ExpenseItem(this, cloneMode);
   }

   public ExpenseItem(Map<String, Object> props)
   {
      super(props);
      // An empty map, checked after the superclass constructor has used it, gives the same state
      // as the default constructor.
      if (props.isEmpty())
      {
         _setupPropertyDefaults();
         m_costCenters = new DataList<>();
         m_costObjects = new DataList<>();
         return;
      }
      // Each key is removed from the caller's map as it is read, and each value goes through
      // checkProperty with a null old value. A missing list key falls back to a new empty list,
      // while a missing reference or name stays null. A value of the wrong type throws
      // ClassCastException at the cast.
      Object value = props.remove(PROPERTY_ACCOUNT);
      if (null != value)
         m_account = checkProperty(PROPERTY_ACCOUNT, null, (PDORef) value);
      value = props.remove(PROPERTY_COSTCENTERS);
      if (null != value)
         m_costCenters = checkProperty(PROPERTY_COSTCENTERS, null, (DataList) value);
      else
         m_costCenters = new DataList<>();
      value = props.remove(PROPERTY_COSTELEMENT);
      if (null != value)
         m_costElement = checkProperty(PROPERTY_COSTELEMENT, null, (PDORef) value);
      value = props.remove(PROPERTY_COSTOBJECTS);
      if (null != value)
         m_costObjects = checkProperty(PROPERTY_COSTOBJECTS, null, (DataList) value);
      else
         m_costObjects = new DataList<>();
      value = props.remove(PROPERTY_KEYWORD);
      if (null != value)
         m_keyword = checkProperty(PROPERTY_KEYWORD, null, (PDORef) value);
      value = props.remove(PROPERTY_NAME);
      if (null != value)
         m_name = checkProperty(PROPERTY_NAME, null, (String) value);
   }

   @Override
   public boolean strictEquals(Object o)
   {
      if (this == o)
         return true;
      // Any ExpenseItem subclass passes this check, and the field comparison that follows is
      // strict.
      if ((null != o)
         && (o instanceof ExpenseItem))
      {
         return attributesEquals((ExpenseItem) o, true);
      }
      else
      {
         return false;
      }
   }

   protected boolean attributesEquals(ExpenseItem o, boolean strict)
   {
      // Fields are compared in a fixed order, and the first mismatch returns false. Only when all
      // six match does the TransactionItem comparison decide the result. The strict flag chooses
      // strict or loose comparison for each field through CompareHelper.
      if (!CompareHelper.strictOrLooseEquals(m_account, o.m_account, strict))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_costCenters, o.m_costCenters, strict))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_costElement, o.m_costElement, strict))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_costObjects, o.m_costObjects, strict))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_keyword, o.m_keyword, strict))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_name, o.m_name, strict))
         return false;
      return super.attributesEquals(o, strict);
   }

   /** Optional reference to an {@link ExpenseAccount} */
   public void setAccount(PDORef<ExpenseAccount> account)
   {
      // checkImmutable runs before any change. checkAndSetChangedValue then receives the old
      // value, the new value and a lambda that stores the new value into the field.
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_ACCOUNT, m_account, account,
         value -> m_account = value);
   }

   /** Optional reference to an {@link ExpenseAccount} */
   public PDORef<ExpenseAccount> getAccount()
   {
      return m_account;
   }

   /** References to a list of {@link CostCenter} */
   public DataList<PDORef<CostCenter>> getCostCenters()
   {
      // Returns the live list, not a copy. There is no setter, so the content changes only when
      // this list is mutated.
      return m_costCenters;
   }

   /** Optional reference to a {@link CostElement} */
   public void setCostElement(PDORef<CostElement> costElement)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_COSTELEMENT, m_costElement, costElement,
         value -> m_costElement = value);
   }

   /** Optional reference to a {@link CostElement} */
   public PDORef<CostElement> getCostElement()
   {
      return m_costElement;
   }

   /** References to a list of {@link CostObject} */
   public DataList<PDORef<CostObject>> getCostObjects()
   {
      return m_costObjects;
   }

   /** Optional reference to an {@link ExpenseKeyword} */
   public void setKeyword(PDORef<ExpenseKeyword> keyword)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_KEYWORD, m_keyword, keyword,
         value -> m_keyword = value);
   }

   /** Optional reference to an {@link ExpenseKeyword} */
   public PDORef<ExpenseKeyword> getKeyword()
   {
      return m_keyword;
   }

   /** Optional name of this item */
   public void setName(String name)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_NAME, m_name, name,
         value -> m_name = value);
   }

   /** Optional name of this item */
   public String getName()
   {
      return m_name;
   }

   @Override
   protected void observingChanged(boolean observing)
   {
      // Both lists are switched into or out of observation under their property names before the
      // superclass handles its own state.
      checkForObserving(observing, PROPERTY_COSTCENTERS, m_costCenters);
      checkForObserving(observing, PROPERTY_COSTOBJECTS, m_costObjects);
      super.observingChanged(observing);
   }

   @Override
   protected DisplayInfo _createDisplayInfo()
   {
      // The named transform builds the display info from this item. The result is cast, so a
      // transform that returns another type fails with ClassCastException.
      return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.ExpenseItem##DisplayInfo", this, true, null);
   }

   @Override
   public DisplayObject _createDisplayObject()
   {
      return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.ExpenseItem##DisplayObject", this, true, null);
   }

   @Override
   public IDORef<? extends PersistableDataObject, ExpenseItem> getDOReference(boolean reduced)
   {
      // Both reference methods make the same call with ExpenseItemDORef.class; this one returns
      // the generic interface type.
      return _getDOReference(ExpenseItemDORef.class, reduced);
   }

   public ExpenseItemDORef getExpenseItemDOReference(boolean reduced)
   {
      // Casts the same reference to ExpenseItemDORef so callers get the concrete type.
      return (ExpenseItemDORef) _getDOReference(ExpenseItemDORef.class, reduced);
   }

   /**
    * Final, so the list instance never changes. The clone and map constructors may supply a given
    * list; the other paths use an empty one.
    */
   @NFON_READ
   private final DataList<PDORef<CostCenter>> m_costCenters;

   @NFON_READ
   private final DataList<PDORef<CostObject>> m_costObjects;

   @NFON_READ
   private PDORef<ExpenseAccount> m_account;

   @NFON_READ
   private PDORef<CostElement> m_costElement;

   @NFON_READ
   private PDORef<ExpenseKeyword> m_keyword;

   @NFON_READ
   private String m_name;

   @Override
   protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException
   {
      // The optional references and the name are written only when set, but both lists are always
      // written, even when empty. The TransactionItem fields follow after them.
      if (null != m_account)
      { serializer.serializeValue("account", m_account); }

      serializer.serializeValue("costCenters", m_costCenters);

      if (null != m_costElement)
      { serializer.serializeValue("costElement", m_costElement); }

      serializer.serializeValue("costObjects", m_costObjects);

      if (null != m_keyword)
      { serializer.serializeValue("keyword", m_keyword); }

      if (null != m_name)
      { serializer.serializeValue("name", m_name); }

      super.serializeToNFON(serializer);
   }
   @Override
   public void toNFON(final SupportsNFON.NFONSerializerAPI serializer)
      throws IOException
   {
      // The type tag is written first, then the fields from serializeToNFON.
      serializer.serializeValue("@type", "n4.metacompany.ledger.ExpenseItem");
      this.serializeToNFON(serializer);
   }

   private final void _setupPropertyDefaults()
   {
   }

   @Override
   protected String getTypeShortName()
   {
      return "ledger_expenseitem";
   }
}
