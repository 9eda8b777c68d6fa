/*
 * Holds the values of one form: strings, numbers, money, a length quantity, date and time values,
 * a place, tax references and several element lists, plus the nested element types declared inside
 * it. Every setter first calls checkImmutable, then hands a key string, the current value, the new
 * value and an assigning lambda to checkAndSetChangedValue, so a setter writes its field only
 * through that lambda. Cloning runs from _createClone into a protected copy constructor that
 * shares plain values and passes nested objects and lists through N4Object.cloneCopy with the same
 * mode. observingChanged hands the nested objects, the lists and the tree element, each under a
 * key, to checkForObserving before calling super.
 */
package com.n4.framework.view.test;

import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Place;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.TimeSpanPattern;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.text.StructuredText;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.UUID;

/**
 * Extends N4Object, which supplies checkImmutable, checkAndSetChangedValue, setDefaultFor,
 * checkForObserving and cloneCopy; the collection fields have no setters and are changed in place
 * through their getters.
 */
public class N4UITestFormObject extends N4Object
{
private static final long serialVersionUID = 1L;
/**
 * Each text field has its own setter keyed text1 to text5; the key is a hand-written string in the
 * setter, so renaming a field does not rename its key.
 */
private String m_text1;
private String m_text2;
private String m_text3;
private String m_text4;
private String m_text5;
private StructuredText m_structuredText;
private String m_pin;
/**
 * Both numbers start out null; nothing in this class assigns them a default.
 */
private BigDecimal m_number1;
private BigDecimal m_number2;
private Money m_money1;
private Quantity<UnitOfLength> m_quantity1;
private Time m_time;
private Date m_date;
private Date m_dateOther;
private DateTime m_dateTime;
private TimeSpan m_timeSpan;
private TimeSpanPattern m_timeSpanPattern;
private String m_element;
private N4TestSplitElement m_splitElement;
private String m_treeElement;
private N4TestObjectElement m_objectValue;
private Money m_discount;
private Money m_discountBase;
private Money m_simplePrice;
/**
 * A boxed Boolean, so besides true and false the field can hold null, which is also its starting
 * value.
 */
private Boolean m_simplePriceIsGross;
private PDORef<GlobalCategory> m_salesPriceTaxCategory;
/**
 * No setter exists for this set; it is read through getSimplePriceTaxes and carried into clones
 * through cloneCopy.
 */
private DataSet<PDORef<Tax>> m_simplePriceTaxes;
private Place m_place;

/**
 * A plain Identifiable entry, not an N4Object, so it has no change keys or clone support; its ID
 * is a random UUID fixed at construction, so two entries with the same value still have different
 * IDs.
 */
public static class N4TestDataSetEntry implements Identifiable
{
   private final String m_id = UUID.randomUUID().toString();
   private String m_value;

   public N4TestDataSetEntry(String value)
   {
      m_value = value;
   }
   
   public String getValue()
   {
      return m_value;
   }
   
   @Override
   public String getID()
   {
      return m_id;
   }
   
   /**
    * Returns the stored value as is, so an entry built with null gives null here rather than text.
    */
   public String toString()
   {
      return m_value;
   }
}

/**
 * Created by the field initialiser before the constructor body runs, then filled by the
 * constructor; the copy constructor replaces it with a cloneCopy of the source's list.
 */
private DataList<N4TestObjectElement> m_list = new DataList<N4TestObjectElement>();
private DataSet<N4TestObjectElement> m_dataSet = new DataSet<N4TestObjectElement>();

/**
 * Both start empty and no setter fills them, so their content comes only from callers changing the
 * returned lists in place.
 */
private DataList<String> m_multiButtonList = new DataList<String>();
private DataList<N4TestObjectElement> m_multiOption = new DataList<N4TestObjectElement>();
private N4TestObjectElement m_singleOption;
private Long m_ratingValue;

/**
 * Goes through setSplitElement and setObjectValue rather than assigning the fields, so both
 * starting values pass through checkAndSetChangedValue like any later change.
 */
public N4UITestFormObject()
{
   setSplitElement(new N4TestSplitElement());
   
   setObjectValue(new N4TestObjectElement());
   // These calls run the element's own setters on the object just attached, under the element's
   // keys, not under this form's objectValue key.
   m_objectValue.setTitle("Title");
   m_objectValue.setSubTitle("SubTitle");
   m_objectValue.setAmount(Money.euros("321.98"));
   // Assigned directly, so the starting discount base skips checkImmutable and
   // checkAndSetChangedValue.
   m_discountBase = Money.euros("34.98");
   // The list and the set each get four new elements of their own; titles match across the two,
   // but every element draws its own random UUID, so no element is shared and none has the same ID
   // as its namesake.
   m_list.pushAll(Arrays.asList(new N4TestObjectElement("Mara Quill", null),
                                new N4TestObjectElement("Toby Fenwick", null),
                                new N4TestObjectElement("Nina Osgood", null),
                                new N4TestObjectElement("Leo Brandt", null)));
   m_dataSet.addAll(Arrays.asList(new N4TestObjectElement("Mara Quill", null),
                                  new N4TestObjectElement("Toby Fenwick", null),
                                  new N4TestObjectElement("Nina Osgood", null),
                                  new N4TestObjectElement("Leo Brandt", null)));
   
   // Registered under the key date, the same key setDate passes to checkAndSetChangedValue.
   setDefaultFor("date", new Date(2017, 6, 10), true);
}

//======================================================================
//
// Copy Constructor
//
//======================================================================
protected N4UITestFormObject(N4UITestFormObject cloneMe, int cloneMode)
{
   // Java requires the N4Object copy constructor to run first; it receives the same source and
   // cloneMode as this constructor.
   super(cloneMe, cloneMode);

   // Strings, numbers, money and the date and time values are assigned, so copy and source hold
   // the same instances.
   m_text1 = cloneMe.m_text1;
   m_text2 = cloneMe.m_text2;
   m_text3 = cloneMe.m_text3;
   m_text4 = cloneMe.m_text4;
   m_text5 = cloneMe.m_text5;
   m_structuredText = cloneMe.m_structuredText;
   m_pin = cloneMe.m_pin;
   m_number1 = cloneMe.m_number1;
   m_number2 = cloneMe.m_number2;
   m_money1 = cloneMe.m_money1;
   m_quantity1 = cloneMe.m_quantity1;
   m_time = cloneMe.m_time;
   m_date = cloneMe.m_date;
   m_dateOther = cloneMe.m_dateOther;
   m_dateTime = cloneMe.m_dateTime;
   m_timeSpan = cloneMe.m_timeSpan;
   m_timeSpanPattern = cloneMe.m_timeSpanPattern;
   m_element = cloneMe.m_element;
   // Nested objects go through cloneCopy with the caller's cloneMode, so the mode chosen for the
   // form is also passed down for them.
   m_splitElement = N4Object.cloneCopy(cloneMe.m_splitElement, cloneMode);
   m_treeElement = cloneMe.m_treeElement;
   m_objectValue = N4Object.cloneCopy(cloneMe.m_objectValue, cloneMode);
   m_discount = cloneMe.m_discount;
   m_discountBase = cloneMe.m_discountBase;
   m_simplePrice = cloneMe.m_simplePrice;
   m_simplePriceIsGross = cloneMe.m_simplePriceIsGross;
   m_salesPriceTaxCategory = cloneMe.m_salesPriceTaxCategory;
   m_simplePriceTaxes = N4Object.cloneCopy(cloneMe.m_simplePriceTaxes, cloneMode);

   // The collections are replaced, not filled, so the empty lists made by the field initialisers
   // are dropped in favour of copies of the source's lists.
   m_list = N4Object.cloneCopy(cloneMe.m_list, cloneMode);
   m_dataSet = N4Object.cloneCopy(cloneMe.m_dataSet, cloneMode);
   m_multiButtonList = N4Object.cloneCopy(cloneMe.m_multiButtonList, cloneMode);
   // The two ID element fields are declared further down the class but are copied here in the same
   // way as the other nested objects.
   m_singleIDElement = N4Object.cloneCopy(cloneMe.m_singleIDElement, cloneMode);
   m_multiIDElement = N4Object.cloneCopy(cloneMe.m_multiIDElement, cloneMode);
   m_singleOption = N4Object.cloneCopy(cloneMe.m_singleOption, cloneMode);
   m_multiOption = N4Object.cloneCopy(cloneMe.m_multiOption, cloneMode);
   m_place = N4Object.cloneCopy(cloneMe.m_place, cloneMode);
   m_ratingValue = cloneMe.m_ratingValue;
}

//======================================================================
//
// Text Field 1
//
//======================================================================
public void setText1(String text1)
{
   // checkImmutable runs before anything is written; checkAndSetChangedValue then receives the key
   // text1, the current and the new value, and its lambda is the only place this setter writes
   // m_text1.
   checkImmutable();
   checkAndSetChangedValue("text1", m_text1, text1, 
                           (text) -> m_text1 = text);
}

public String getText1()
{
   return m_text1;
}

//======================================================================
//
// Text Field 2
//
//======================================================================
public void setText2(String text2)
{
   checkImmutable();
   checkAndSetChangedValue("text2", m_text2, text2, 
                           (text) -> m_text2 = text);
}

public String getText2()
{
   return m_text2;
}

//======================================================================
//
// Text Field 3
//
//======================================================================
public void setText3(String text3)
{
   checkImmutable();
   checkAndSetChangedValue("text3", m_text3, text3, 
                           (text) -> m_text3 = text);
}

public String getText3()
{
   return m_text3;
}

//======================================================================
//
// Text Field 4
//
//======================================================================
public void setText4(String text4)
{
   checkImmutable();
   checkAndSetChangedValue("text4", m_text4, text4, 
                           (text) -> m_text4 = text);
}

public String getText4()
{
   return m_text4;
}

//======================================================================
//
// Text Field 5
//
//======================================================================
public void setText5(String text5)
{
   checkImmutable();
   checkAndSetChangedValue("text5", m_text5, text5, 
                           (text) -> m_text5 = text);
}

public String getText5()
{
   return m_text5;
}

//======================================================================
//
// Structured Text Field
//
//======================================================================
public void setStructuredText(StructuredText structuredText)
{
   checkImmutable();
   checkAndSetChangedValue("structuredText", m_structuredText, structuredText, 
                           value -> m_structuredText = value);
}

public StructuredText getStructuredText()
{
   return m_structuredText;
}

//======================================================================
//
// PIN Field
//
//======================================================================
public void setPin(String pin)
{
   checkImmutable();
   // Kept as a String, so a PIN such as "0042" keeps its leading zeros, which a numeric field
   // would drop.
   checkAndSetChangedValue("pin", m_pin, pin, 
                           value -> m_pin = value);
}

public String getPin()
{
   return m_pin;
}

//======================================================================
//
// First Numeric Field
//
//======================================================================
public void setNumber1(BigDecimal number1)
{
   checkImmutable();
   // BigDecimal.equals counts scale, so 1.0 and 1.00 are not equal even though compareTo gives 0.
   checkAndSetChangedValue("number1", m_number1, number1, 
                           value -> m_number1 = value);
}

public BigDecimal getNumber1()
{
   return m_number1;
}

//======================================================================
//
// Second Numeric Field
//
//======================================================================
public void setNumber2(BigDecimal number2)
{
   checkImmutable();
   checkAndSetChangedValue("number2", m_number2, number2, 
                           value -> m_number2 = value);
}

public BigDecimal getNumber2()
{
   return m_number2;
}

//======================================================================
//
// Money Field
//
//======================================================================
public void setMoney1(Money money1)
{
   checkImmutable();
   checkAndSetChangedValue("money1", m_money1, money1, 
                           value -> m_money1 = value);
}

public Money getMoney1()
{
   return m_money1;
}

//======================================================================
//
// Quantity Field
//
//======================================================================
public void setQuantity1(Quantity<UnitOfLength> quantity1)
{
   checkImmutable();
   checkAndSetChangedValue("quantity1", m_quantity1, quantity1, 
                           value -> m_quantity1 = value);
}

public Quantity<UnitOfLength> getQuantity1()
{
   return m_quantity1;
}

//======================================================================
//
// Time Field 
//
//======================================================================
public void setTime(Time time)
{
   checkImmutable();
   checkAndSetChangedValue("time", m_time, time, 
                           value -> m_time = value);
}

public Time getTime()
{
   return m_time;
}

//======================================================================
//
// Date Field 
//
//======================================================================
public void setDate(Date date)
{
   checkImmutable();
   // Uses the date key, the same key the constructor gives a default through setDefaultFor.
   checkAndSetChangedValue("date", m_date, date, 
                           value -> m_date = value);
}

public Date getDate()
{
   return m_date;
}

//======================================================================
//
// Second Date Field 
//
//======================================================================
public void setDateOther(Date dateOther)
{
   checkImmutable();
   // Keyed dateOther, separate from the date key that holds the default.
   checkAndSetChangedValue("dateOther", m_dateOther, dateOther, 
                           value -> m_dateOther = value);
}

public Date getDateOther()
{
   return m_dateOther;
}

//======================================================================
//
// DateTime Field 
//
//======================================================================
public void setDateTime(DateTime dateTime)
{
   checkImmutable();
   checkAndSetChangedValue("dateTime", m_dateTime, dateTime, 
                           value -> m_dateTime = value);
}

public DateTime getDateTime()
{
   return m_dateTime;
}

//======================================================================
//
// TimeSpan Field 
//
//======================================================================
public void setTimeSpan(TimeSpan timeSpan)
{
   checkImmutable();
   checkAndSetChangedValue("timeSpan", m_timeSpan, timeSpan, 
                           value -> m_timeSpan = value);
}

public TimeSpan getTimeSpan()
{
   return m_timeSpan;
}

//======================================================================
//
// TimeSpanPattern Field 
//
//======================================================================
public void setTimeSpanPattern(TimeSpanPattern timeSpanPattern)
{
   checkImmutable();
   checkAndSetChangedValue("timeSpanPattern", m_timeSpanPattern, timeSpanPattern, 
                           value -> m_timeSpanPattern = value);
}

public TimeSpanPattern getTimeSpanPattern()
{
   return m_timeSpanPattern;
}

//======================================================================
//
// String Element
//
//======================================================================
public void setElement(String element)
{
   checkImmutable();
   checkAndSetChangedValue("element", m_element, element, 
                           value -> m_element = value);
}

public String getElement()
{
   return m_element;
}

//======================================================================
//
// SplitElement
//
//======================================================================
public static class N4TestSplitElement
{
   /**
    * Compares both values null-safely: two elements match when each pair is equal or both are
    * null, and anything that is not an N4TestSplitElement, null included, gives false.
    */
   @Override
   public boolean equals(Object other)
   {
      if (!(other instanceof N4TestSplitElement))
         return false;

      N4TestSplitElement otherSplitElement = (N4TestSplitElement)other;
      return ((m_value1 != null ? m_value1.equals(otherSplitElement.m_value1) : otherSplitElement.m_value1 == null) &&
            (m_value2 != null ? m_value2.equals(otherSplitElement.m_value2) : otherSplitElement.m_value2 == null));
   }

   @Override
   public String toString()
   {
      // Joins whichever values are set: value1 "A" and value2 "B" give "A, B", only value2 "B"
      // gives "B" with no leading comma, and neither gives "<empty>".
      StringBuilder builder = new StringBuilder();

      if (m_value1 != null)
         builder.append(m_value1);

      if (m_value2 != null)
      {
         if (builder.length() > 0)
            builder.append(", ");
         builder.append(m_value2);
      }

      if (builder.length() == 0)
         builder.append("<empty>");

      return builder.toString();
   }

   /**
    * Public and writable, so changing them on the held element does not go through this form's
    * setSplitElement or checkAndSetChangedValue.
    */
   public String m_value1;
   public String m_value2;
}

/**
 * The key splitElement is also the key under which observingChanged hands this element to
 * checkForObserving.
 */
public void setSplitElement(N4TestSplitElement splitElement)
{
   checkImmutable();
   checkAndSetChangedValue("splitElement", m_splitElement, splitElement, 
                           value -> m_splitElement = value);
}

public N4TestSplitElement getSplitElement()
{
   return m_splitElement;
}
//======================================================================
//
// Tree Element
//
//======================================================================
public void setTreeElement(String treeElement)
{
   checkImmutable();
   checkAndSetChangedValue("treeElement", m_treeElement, treeElement, 
                           value -> m_treeElement = value);
}

public String getTreeElement()
{
   return m_treeElement;
}

//======================================================================
//
// DataList (für Testzwecke)
// 
//======================================================================
public DataList<N4TestObjectElement> getList()
{
   // Returns the held list itself and there is no setter, so edits made by callers change this
   // form's list directly.
   return m_list;
}

//======================================================================
//
// DataSet (für Testzwecke)
//
//======================================================================
public DataSet<N4TestObjectElement> getDataSet()
{
   // Like getList, returns the live set, whose four starting entries come from the constructor.
   return m_dataSet;
}

//======================================================================
//
//  N4Test single and multi identity elements
//
//======================================================================
public static class N4TestSingleIDElement extends N4Object
{
   private static final long serialVersionUID = 1L;
   
   /**
    * Leaves dateTime, number and text null; values arrive through the setters, each keyed by its
    * field name.
    */
   public N4TestSingleIDElement() { }

   public void setDateTime(DateTime dateTime)
   {
      checkImmutable();
      checkAndSetChangedValue("dateTime", m_dateTime, dateTime, 
                              value -> m_dateTime = value);
   }
   
   public DateTime getDateTime()
   {
      return m_dateTime;
   }
   
   public void setNumber(BigDecimal number)
   {
      checkImmutable();
      checkAndSetChangedValue("number", m_number, number, 
                              value -> m_number = value);
   }
   
   public BigDecimal getNumber()
   {
      return m_number;
   }
   
   public void setText(String text)
   {
      checkImmutable();
      checkAndSetChangedValue("text", m_text, text, 
                              value -> m_text = value);
   }
   
   public String getText()
   {
      return m_text;
   }
   
   //======================================================================
   //
   // Copy Constructor
   //
   //======================================================================
   protected N4TestSingleIDElement(N4TestSingleIDElement cloneMe, int cloneMode)
   {
      // Assigns the three values, so the copy shares those instances with its source.
      super(cloneMe, cloneMode);
      m_dateTime = cloneMe.m_dateTime;
      m_number = cloneMe.m_number;
      m_text = cloneMe.m_text;
   }

   //======================================================================
   //
   // Implement _createClone
   //
   //======================================================================
   @Override
   protected N4Object _createClone(int cloneMode)
   {
      // Builds through the copy constructor, so a clone keeps this subclass type.
      return new N4TestSingleIDElement(this, cloneMode);
   }

   //======================================================================
   //
   // Data Fields
   //
   //======================================================================
   private DateTime m_dateTime;
   private BigDecimal m_number;
   private String m_text;
}

public static class N4TestMultiIDElement extends N4Object
{
   private static final long serialVersionUID = 1L;

   /**
    * Starts with an empty identity list and the current index at -1, meaning none is selected.
    */
   public N4TestMultiIDElement() {}
   
   public DataList<N4TestSingleIDElement> getIdentities()
   {
      return m_identities;
   }

   /**
    * The index is stored as given; its range is tested only when getCurrentIdentity reads it.
    */
   public void setCurrentIdentity(int index)
   {
      m_curIdentity = index;
   }
   
   public N4TestSingleIDElement getCurrentIdentity()
   {
      // Returns null for -1 or for an index at or past the end: with three identities, index 2
      // returns the third and index 3 returns null.
      return (m_identities != null && m_curIdentity != -1 && 
            m_curIdentity < m_identities.size()) ? m_identities.get(m_curIdentity) : null;
   }
   
   public void addIdentity(N4TestSingleIDElement identity)
   {
      // Pushes only when indexOf reports -1, so adding an identity the list already finds leaves
      // the list as it was.
      if (m_identities.indexOf(identity) == -1)
         m_identities.push(identity);
   }
   
   //======================================================================
   //
   // Copy Constructor
   //
   //======================================================================
   protected N4TestMultiIDElement(N4TestMultiIDElement cloneMe, int cloneMode)
   {
      super(cloneMe, cloneMode);
      // The index is copied unchanged, so it points at the same position in the copied list.
      m_curIdentity = cloneMe.m_curIdentity;
      // When the source list is null, the copy keeps the empty list made by its field initialiser,
      // because initialisers run after super returns.
      if (cloneMe.m_identities != null)
         m_identities = N4Object.cloneCopy(cloneMe.m_identities, cloneMode);
   }

   //======================================================================
   //
   // Implement _createClone
   //
   //======================================================================
   @Override
   protected N4Object _createClone(int cloneMode)
   {
      // Builds through the copy constructor, so the index and the copied identity list travel with
      // a clone.
      return new N4TestMultiIDElement(this, cloneMode);
   }

   //======================================================================
   //
   // Data Fields
   //
   //======================================================================
   private DataList<N4TestSingleIDElement> m_identities = new DataList<N4TestSingleIDElement>();
   /**
    * -1 means no current identity; getCurrentIdentity returns null for it.
    */
   private int m_curIdentity = -1;
}
   
/**
 * Declared after the nested types, but copied in the form's copy constructor and handed to
 * checkForObserving like the other nested objects.
 */
private N4TestSingleIDElement m_singleIDElement;

public void setSingleIDElement(N4TestSingleIDElement singleIDElement)
{
   checkImmutable();
   checkAndSetChangedValue("singleIDElement", m_singleIDElement, singleIDElement, 
                           value -> m_singleIDElement = value);
}

public N4TestSingleIDElement getSingleIDElement()
{
   return m_singleIDElement;
}

private N4TestMultiIDElement m_multiIDElement;

public void setMultiIDElement(N4TestMultiIDElement multiIDElement)
{
   checkImmutable();
   checkAndSetChangedValue("multiIDElement", m_multiIDElement, multiIDElement, 
                           value -> m_multiIDElement = value);
}

public N4TestMultiIDElement getMultiIDElement()
{
   return m_multiIDElement;
}

//======================================================================
//
// Object Element
//
//======================================================================

public static class N4TestObjectElement extends N4Object implements Identifiable
{
   private static final long serialVersionUID = 1L;

   /**
    * The value getID returns, set once from a random UUID or taken from a source element; there is
    * no setter for it.
    */
   private String m_id;

   private String m_title;
   private String m_subTitle;
   private String m_imageURI;
   private Money m_amount;

   @Override
   public String getID() { return m_id; }

   /**
    * Writes the title, then "-" and the subtitle when one is set: "Title" and "SubTitle" give
    * "Title-SubTitle"; a null title is appended by StringBuilder as "null".
    */
   @Override
   public String toString()
   {
      StringBuilder builder = new StringBuilder();
      builder.append(m_title);

      if (m_subTitle != null)
      {
         builder.append('-');
         builder.append(m_subTitle);
      }

      return builder.toString();
   }
   
   /**
    * Each new element draws its own random UUID, so elements with equal titles still get different
    * IDs.
    */
   public N4TestObjectElement()
   {
      m_id = UUID.randomUUID().toString();
   }
   
   public N4TestObjectElement(String title, String subTitle)
   {
      m_id = UUID.randomUUID().toString();
      m_title = title;
      m_subTitle = subTitle;
   }
   
   /**
    * Keeps the source's ID and copies the four values, but runs N4Object's no-argument
    * constructor, so only the fields listed here are carried over.
    */
   public N4TestObjectElement(N4TestObjectElement cloneMe)
   {
      m_id = cloneMe.m_id;
      m_title = cloneMe.m_title;
      m_subTitle = cloneMe.m_subTitle;
      m_amount = cloneMe.m_amount;
      m_imageURI = cloneMe.m_imageURI;
   }

   protected N4TestObjectElement(N4TestObjectElement cloneMe, int cloneMode)
   {
      super(cloneMe, cloneMode);
      // clone mode flag 2 gives the copy a fresh id
      if ((cloneMode & 2) == 0)
         m_id = cloneMe.m_id;
      else
         m_id = UUID.randomUUID().toString();
      
      // The other values are shared with the source whatever the mode: with cloneMode 3 the copy
      // gets a fresh ID, since bit 2 is set, but the same title, subtitle, amount and image URI;
      // with cloneMode 1 it keeps the ID as well.
      m_amount = cloneMe.m_amount;
      m_imageURI = cloneMe.m_imageURI;
      m_subTitle = cloneMe.m_subTitle;
      m_title = cloneMe.m_title;
   }
   
   public void setTitle(String title)
   {
      checkImmutable();
      // The keys title, subTitle, imageURI and amount belong to this element, apart from the keys
      // of the form that holds it.
      checkAndSetChangedValue("title", m_title, title, (value) -> m_title = value);
   }

   public String getTitle()
   {
      return m_title;
   }

   public void setSubTitle(String subTitle)
   {
      checkImmutable();
      checkAndSetChangedValue("subTitle", m_subTitle, subTitle, (value) -> m_subTitle = value);
   }

   public String getSubTitle()
   {
      return m_subTitle;
   }

   public void setImageURI(String imageURI)
   {
      checkImmutable();
      checkAndSetChangedValue("imageURI", m_imageURI, imageURI, (value) -> m_imageURI = value);
   }

   public String getImageURI()
   {
      return m_imageURI;
   }

   public void setAmount(Money amount)
   {
      checkImmutable();
      checkAndSetChangedValue("amount", m_amount, amount, (value) -> m_amount = value);
   }

   public Money getAmount()
   {
      return m_amount;
   }

   @Override
   protected N4Object _createClone(int cloneMode)
   {
      // Builds through the protected copy constructor, so the bit 2 rule for IDs applies whenever
      // this element is cloned through _createClone.
      return new N4TestObjectElement(this, cloneMode);
   }
}

//======================================================================
//
// objectValue (für Testzwecke)
// 
//======================================================================
public void setObjectValue(N4TestObjectElement objectValue)
{
   // Replaces the held element itself; a change to its title or amount goes through the element's
   // own setters instead.
   checkImmutable();
   checkAndSetChangedValue("objectValue", m_objectValue, objectValue, 
                           (value) -> m_objectValue = value);

}

public N4TestObjectElement getObjectValue()
{
   return m_objectValue;
}

//======================================================================
//
// discount
//
//======================================================================

public void setDiscount(Money discount)
{
   checkImmutable();
   checkAndSetChangedValue("discount", m_discount, discount, (value) -> m_discount = value);
}

public Money getDiscount()
{
   return m_discount;
}

//======================================================================
//
// discountBase
//
//======================================================================

public void setDiscountBase(Money discountBase)
{
   checkImmutable();
   // The constructor assigns the starting value directly, so only later changes pass through this
   // setter.
   checkAndSetChangedValue("discountBase", m_discountBase, discountBase, (value) -> m_discountBase = value);
}

public Money getDiscountBase()
{
   return m_discountBase;
}

//======================================================================
//
// Sales Price
//
//======================================================================

public void setSimplePrice(Money simplePrice)
{
   checkImmutable();
   checkAndSetChangedValue("simplePrice", m_simplePrice, simplePrice, (value) -> m_simplePrice = value);
}

public Money getSimplePrice()
{
   return m_simplePrice;
}

public void setSimplePriceIsGross(Boolean isGross)
{
   checkImmutable();
   // Accepts null as well as true and false, since the field is a boxed Boolean.
   checkAndSetChangedValue("simplePriceIsGross", m_simplePriceIsGross, isGross, (value) -> m_simplePriceIsGross = value);
}

public Boolean getSimplePriceIsGross()
{
   return m_simplePriceIsGross;
}

/**
 * Returns the set as held; there is no setter, and no code in this class fills it.
 */
public DataSet<PDORef<Tax>> getSimplePriceTaxes()
{
   return m_simplePriceTaxes;
}

public void setSalesPriceTaxCategory(PDORef<GlobalCategory> salesPriceTaxCategory)
{
   checkImmutable();
   checkAndSetChangedValue("salesPriceTaxCategory", m_salesPriceTaxCategory, salesPriceTaxCategory, (value) -> m_salesPriceTaxCategory = value);
}

public PDORef<GlobalCategory> getSalesPriceTaxCategory()
{
   return m_salesPriceTaxCategory;
}

//======================================================================
//
// MultiButtonList (für Testzwecke)
// 
//======================================================================
public DataList<String> getMultiButtonList()
{
   // Live list with no setter; callers add and remove entries on it directly.
   return m_multiButtonList;
}

//======================================================================
//
// SingleOption (für Testzwecke)
//
//======================================================================
public void setSingleOption(N4TestObjectElement singleOption)
{
   checkImmutable();
   // Held apart from m_multiOption; nothing here checks that the chosen element is one of that
   // list's entries.
   checkAndSetChangedValue("singleOption", m_singleOption, singleOption, 
                           (value) -> m_singleOption = value);

}

public N4TestObjectElement getSingleOption()
{
   return m_singleOption;
}

//======================================================================
//
// MultiOption (für Testzwecke)
// 
//======================================================================
public DataList<N4TestObjectElement> getMultiOption()
{
   return m_multiOption;
}

//======================================================================
//
// Rating
//
//======================================================================
public void setRatingValue(Long ratingValue)
{
   checkImmutable();
   // A boxed Long, so null stays distinct from a rating of zero.
   checkAndSetChangedValue("ratingValue", m_ratingValue, ratingValue, 
                           (value) -> m_ratingValue = value);
}

public Long getRatingValue()
{
   return m_ratingValue;
}

//======================================================================
//
// Place
//
//======================================================================
public void setPlace(Place place)
{
   checkImmutable();
   // The key place is also the key under which observingChanged hands this value to
   // checkForObserving.
   checkAndSetChangedValue("place", m_place, place, (value) -> m_place = value);
}

public Place getPlace()
{
   return m_place;
}

//======================================================================
//
// Implement _createClone
//
//======================================================================
@Override
protected N4Object _createClone(int cloneMode)
{
   // Returns the protected copy constructor's result, so a clone keeps this form's type and
   // carries the nested copies made there.
   return new N4UITestFormObject(this, cloneMode);
}

//======================================================================
//
// Implement observingChanged
//
//======================================================================
@Override
protected void observingChanged(boolean observing)
{
   // Each value is handed over with the key its setter or getter pairs with, and all of them
   // before super.observingChanged runs last.
   checkForObserving(observing, "splitElement", m_splitElement);
   checkForObserving(observing, "treeElement", m_treeElement);
   checkForObserving(observing, "simplePriceTaxes", m_simplePriceTaxes);
   checkForObserving(observing, "list", m_list);
   checkForObserving(observing, "dataSet", m_dataSet);
   checkForObserving(observing, "multiButtonList", m_multiButtonList);
   checkForObserving(observing, "singleIDElement", m_singleIDElement);
   checkForObserving(observing, "multiIDElement", m_multiIDElement);
   checkForObserving(observing, "singleOption", m_singleOption);
   checkForObserving(observing, "multiOption", m_multiOption);
   checkForObserving(observing, "place", m_place);

   super.observingChanged(observing);
}

}
