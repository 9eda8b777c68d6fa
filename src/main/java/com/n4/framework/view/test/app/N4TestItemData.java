/*
 * Holds one sample item for view tests: a random string ID, name, description, image path, icon
 * name, integer identifier, optional group label, quantity and a reorderable flag. The static
 * initializer registers list and card template fillers with the factory's template provider. Those
 * fillers cast the row data back to this class and pass selected getters to
 * N4TestApplicationHelper. Setters route every change through the inherited
 * checkAndSetChangedValue, and cloning goes through _createClone and the flag-aware copy
 * constructor. Static createTestData and addTestData build numbered items in bulk, and
 * getGroupOrDefaultGroupValue derives a range label a hundred wide when no group was set.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateRowAPI;

import java.util.UUID;

public class N4TestItemData extends N4Object implements Identifiable
{
	//============================================================================================
	// ==== STATIC FIELDS ========================================================================
	//============================================================================================
	public static final String TEMPLATE_ID_LIST =
			"N4TestItemData.list";
	/**
	 * Template ID for the card layout, bound below to fillCardTemplateView, just as
	 * TEMPLATE_ID_LIST is bound to fillListTemplateView.
	 */
	public static final String TEMPLATE_ID_CARD =
			"N4TestItemData.card";

	//============================================================================================
	// ==== STATIC INITIALIZATION ================================================================
	//============================================================================================
	static
	{
		// This block runs once, when the class is initialized, so both template IDs reach the
		// provider only after some code has loaded this class, for example by creating test data.
		final N4TemplateProvider provider = N4Factory.getInstance().getTemplateProvider();
		provider.registerTemplateID2ViewProvider(TEMPLATE_ID_LIST, new N4TemplateProvider.TemplateID2ViewProvider() {
			@Override
			public void fillTemplateView(final N4TemplateRowAPI _view, final Object _data, final Object _renderId, final String _templateID_, final N4TemplateBoxType templateBox, final N4BasicTemplateStyleSetType styleSet)	{
				// Only the row view and the data are forwarded; the render ID, template ID, box
				// and style set are ignored. Data that is not an N4TestItemData fails with a
				// ClassCastException at the cast inside fillListTemplateView.
				fillListTemplateView(_view, _data);
			}
		});

		provider.registerTemplateID2ViewProvider(TEMPLATE_ID_CARD, new N4TemplateProvider.TemplateID2ViewProvider() {
			@Override
			public void fillTemplateView(final N4TemplateRowAPI _view, final Object _data, final Object _renderId, final String _templateID_, final N4TemplateBoxType templateBox, final N4BasicTemplateStyleSetType styleSet)	{
				fillCardTemplateView(_view, _data);
			}
		});
	}

	//============================================================================================
	// ==== FIELDS ===============================================================================
	//============================================================================================
	private static final long serialVersionUID = -3287388800416489212L;

	/**
	 * Each new instance draws a fresh random UUID string, so two items built from the same index
	 * still have different IDs; the copy constructor may overwrite it with the source's ID.
	 */
	private String m_id = UUID.randomUUID().toString();
	/**
	 * Starts true and has no setter here; apart from this initializer, only the copy constructor
	 * assigns it, taking the source's value.
	 */
	private boolean m_reorderable = true;
	
	//------------------------------------------------------------------------------------------------------
	// Property name
	//------------------------------------------------------------------------------------------------------
	private String m_name;
	
	//------------------------------------------------------------------------------------------------------
	// Property description
	//------------------------------------------------------------------------------------------------------
	private String m_description;
	
	//------------------------------------------------------------------------------------------------------
	// Property image
	//------------------------------------------------------------------------------------------------------
	private String m_image;
	
	//------------------------------------------------------------------------------------------------------
	// Property icon
	//------------------------------------------------------------------------------------------------------
	private String m_icon;

	//------------------------------------------------------------------------------------------------------
	// Property identifier
	//------------------------------------------------------------------------------------------------------
	private Integer m_identifier;

	//------------------------------------------------------------------------------------------------------
	// Property groupValue
	//------------------------------------------------------------------------------------------------------
	private String m_groupValue;

	//------------------------------------------------------------------------------------------------------
	// Property quantity
	//------------------------------------------------------------------------------------------------------
	private Quantity<? extends UnitOfMeasure> m_quantity;

	//============================================================================================
	// ==== CONSTRUCTION =========================================================================
	//============================================================================================
	public N4TestItemData()
	{
		//
	}

	/**
	 * Called from _createClone. After the superclass copies its own state, every field is assigned
	 * from the source by reference, so the clone and the source share the same Quantity object.
	 */
	protected N4TestItemData(final N4TestItemData _source, final int _flags)
	{
		super(_source, _flags);
		// with flag bit 2 set the copy keeps its own new id
		if ((_flags&2) == 0)
		{
			// Worked flags: with 0 or 1, the test (_flags & 2) is 0 and the clone takes the
			// source's ID, so getID matches; with 2 or 3 the test is nonzero and the UUID drawn by
			// the field initializer stays.
			m_id = _source.m_id;
		}

		//-- m_name -------------------------------------------------------------------------------------
		m_name = _source.m_name;
		
		//-- m_description ------------------------------------------------------------------------------
		m_description = _source.m_description;
		
		//-- m_image ------------------------------------------------------------------------------------
		m_image = _source.m_image;
		
		//-- m_icon -------------------------------------------------------------------------------------
		m_icon = _source.m_icon;

		//-- m_identifier -------------------------------------------------------------------------------
		m_identifier = _source.m_identifier;

		//-- m_groupValue -------------------------------------------------------------------------------
		m_groupValue = _source.m_groupValue;

		// Copied alongside the property fields, since isReorderable has no other way to receive a
		// value on a copy.
		m_reorderable = _source.m_reorderable;

		//-- m_quantity -------------------------------------------------------------------------------
		m_quantity = _source.m_quantity;

	}

	//============================================================================================
	// ==== PROPERTIES ===========================================================================
	//============================================================================================

	@Override
	public String getID()
	{
		return m_id;
	}

	//------------------------------------------------------------------------------------------------------
	// Property name
	//------------------------------------------------------------------------------------------------------
	public void setName(final String _value)
	{
		// The field is written only through the lambda, so whether and when m_name changes is
		// decided by the inherited checkAndSetChangedValue, which also receives the property name
		// and the old value; the other setters follow the same pattern.
		checkAndSetChangedValue("name", m_name, _value, x -> m_name = x);
	}

	public String getName()
	{
		return m_name;
	}

	//------------------------------------------------------------------------------------------------------
	// Property description
	//------------------------------------------------------------------------------------------------------
	public void setDescription(final String _value)
	{
		checkAndSetChangedValue("description", m_description, _value, x -> m_description = x);
	}

	public String getDescription()
	{
		return m_description;
	}

	//------------------------------------------------------------------------------------------------------
	// Property image
	//------------------------------------------------------------------------------------------------------
	public void setImage(final String _value)
	{
		checkAndSetChangedValue("image", m_image, _value, x -> m_image = x);
	}

	public String getImage()
	{
		return m_image;
	}

	//------------------------------------------------------------------------------------------------------
	// Property icon
	//------------------------------------------------------------------------------------------------------
	public void setIcon(final String _value)
	{
		checkAndSetChangedValue("icon", m_icon, _value, x -> m_icon = x);
	}

	public String getIcon()
	{
		return m_icon;
	}

	//------------------------------------------------------------------------------------------------------
	// Property identifier
	//------------------------------------------------------------------------------------------------------
	public void setIdentifier(final Integer _value)
	{
		checkAndSetChangedValue("identifier", m_identifier, _value, x -> m_identifier = x);
	}

	public Integer getIdentifier()
	{
		return m_identifier;
	}

	//------------------------------------------------------------------------------------------------------
	// Property groupValue
	//------------------------------------------------------------------------------------------------------
	public void setGroupValue(final String _value)
	{
		checkAndSetChangedValue("groupValue", m_groupValue, _value, x -> m_groupValue = x);
	}

	public String getGroupValue()
	{
		return m_groupValue;
	}

	//------------------------------------------------------------------------------------------------------
	// Property quantity
	//------------------------------------------------------------------------------------------------------
	public void setQuantity(final Quantity<? extends UnitOfMeasure> _value)
	{
		checkAndSetChangedValue("quantity", m_quantity, _value, x -> m_quantity = x);
	}

	public Quantity<? extends UnitOfMeasure> getQuantity()
	{
		return m_quantity;
	}

	//============================================================================================
	// ==== PUBLIC METHODS =======================================================================
	//============================================================================================
	public String getGroupOrDefaultGroupValue()
	{
		// An explicitly set group label is returned unchanged; the derivation below runs only
		// while it is null.
		String groupValue = m_groupValue;
		if (groupValue == null)
		{
			// -1 marks the cases that end up as "Other": a null identifier and a negative one both
			// leave it untouched.
			int identifier = -1;
			final Integer idf = m_identifier;
			if (idf != null)
			{
				final int idfValue= idf;
				if (idfValue >= 0)
				{
					// Integer division drops the last two digits and the multiplication restores
					// the scale, rounding down to a multiple of 100; for example, 1234 becomes 12
					// and then 1200.
					identifier = idfValue / 100;
					identifier *= 100;
				}
			}

			if (identifier < 0)
			{
				groupValue = "Other";
			}
			else
			{
				final String str = String.valueOf(identifier);
				// Identifiers from 0 to 99 round down to 0, whose string "0" is shorter than three
				// characters and so takes the else branch; 100 and above always keep at least
				// three digits.
				if (str.length() >= 3)
				{
					// Strips the two trailing zeros to get the hundreds prefix: "1200" gives "12"
					// and the label "1200-1299", while "100" gives "1" and "100-199".
					final String id1 = str.substring(0, str.length()-2);
					groupValue = id1+"00-"+id1+"99";
				}
				else
				{
					groupValue = "0-99";
				}
			}
		}

		return groupValue;
	}

	//============================================================================================
	// ==== CONTENT ===============================================================================
	//============================================================================================
	public boolean isReorderable() {
		return this.m_reorderable;
	}

	/**
	 * Builds one item whose name, description and identifier all carry the index and whose
	 * quantity is one piece. Even indexes get test_1.png with the alarm icon, odd ones test_2.png
	 * with the bell icon. Java's remainder keeps the sign, so a negative odd index yields -1 and
	 * also counts as odd.
	 */
	public static final N4TestItemData createTestData(final int _index)
	{
		final N4TestItemData data = new N4TestItemData();
		data.setName("Name "+_index);
		data.setDescription("Description "+_index);
		data.setImage("res://images/test/"+((_index%2) == 0 ? "test_1.png" : "test_2.png"));
		data.setIcon((_index%2) == 0 ? "alarm" : "bell");
		data.setIdentifier(_index);
		data.setQuantity(new Quantity<>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1)));
		return data;
	}

	/**
	 * Pushes _count items, numbered _start up to _start + _count - 1, onto the caller's list and
	 * returns that same list; a count of zero or less adds nothing. For example, start 5 and count
	 * 3 append items 5, 6 and 7.
	 */
	public static final DataList<N4TestItemData> addTestData(final DataList<N4TestItemData> _list, final int _start, final int _count)
	{
		for (int i = 0; i < _count; i++)
		{
			_list.push(createTestData(_start + i));
		}
		return _list;
	}

	/**
	 * Same as addTestData on a newly created empty list; for example, (0, 10) gives items 0 to 9.
	 */
	public static final DataList<N4TestItemData> createTestData(final int _start, final int _count)
	{
		return addTestData(new DataList<N4TestItemData>(), _start, _count);
	}

	/**
	 * List row: the image first, then the name as the primary text and the description in the next
	 * filled slot, with the remaining helper arguments passed as null.
	 */
	public static final void fillListTemplateView(N4TemplateRowAPI _view, final Object _item)
	{
		final N4TestItemData data = (N4TestItemData)_item;
		N4TestApplicationHelper.updateListTemplateView(
			_view, data.getImage(), data.getName(),
				null, data.getDescription(), null,
				null, null);
	}

	/**
	 * A card row shows only the item's name as text.
	 */
	public static final void fillCardTemplateView(N4TemplateRowAPI _view, final Object _item)
	{
		final N4TestItemData data = (N4TestItemData)_item;
		N4TestApplicationHelper.updateTextTemplateView(_view, data.getName());
	}

	//============================================================================================
	// ==== N4Object =============================================================================
	//============================================================================================
	@Override
	protected N4Object _createClone(final int _flags)
	{
		// Delegates to the copy constructor, so the flags passed to cloning decide whether the
		// copy keeps this item's ID.
		return new N4TestItemData(this, _flags);
	}
	
}
