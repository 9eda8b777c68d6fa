/*
 * Wraps a single Department as an identifiable data object that supports change tracking, cloning,
 * observation and NFON serialization. The department is filled by a per-property default through
 * _setupPropertyDefaults, by a constructor argument, by a deep clone of another instance, or from
 * a value map. Equality, observation and serialization each handle the department first and then
 * defer to the superclass.
 */
package com.n4.framework.coreservices.auth;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Department;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

@SuppressWarnings("nls")
public class SignUpDepartment extends IdentifiableDataObject implements SupportsNFON
{
	/**
	 * This key is shared by the default lookup, change checks, the map constructor, observation
	 * and serialization, so it must match in all of them.
	 */
	protected static final String PROPERTY_DEPARTMENT = "department";

	private static final long serialVersionUID = 20170622175522387L;

	@NFON_READ
	private Department m_department;

	/**
	 * Static and filled once at class load. The default is registered as a Supplier that builds a
	 * new Department on each get() call.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
	static
	{
		s_platformDefaultValues.put(PROPERTY_DEPARTMENT, new Supplier<Department>() {
			@Override
			public Department get()
			{
				return new Department("");
			}
		});
	}

	/**
	 * Constructors call this after super(), so the field holds the platform default before any
	 * supplied value replaces it.
	 */
	private final void _setupPropertyDefaults()
	{
		m_department = (Department)_getPlatformDefaultAndUpdateState(PROPERTY_DEPARTMENT);

	}

	public SignUpDepartment()
	{
		super();
		_setupPropertyDefaults();
	}

	/**
	 * A null department leaves the platform default in place. A non-null one goes through
	 * checkProperty against the current default.
	 */
	public SignUpDepartment(Department department)
	{
		super();
		_setupPropertyDefaults();
		if (department != null)
		{
			m_department = checkProperty(PROPERTY_DEPARTMENT, m_department, department);
		}
	}

	/**
	 * Copy constructor: the department is cloned via N4Object.cloneCopy with the same maxDepth,
	 * and null is passed as the previous value.
	 */
	protected SignUpDepartment(SignUpDepartment orig, int maxDepth)
	{
		super(orig, maxDepth);
		m_department = checkProperty(PROPERTY_DEPARTMENT, null,
				N4Object.cloneCopy(orig.m_department, maxDepth));
	}

	@Override
	protected N4Object _createClone(int maxDepth)
	{
		return new SignUpDepartment(this, maxDepth);
	}

	/**
	 * super(values) runs first and still sees the department entry. After that, remove takes the
	 * entry out of the caller's map.
	 */
	public SignUpDepartment(Map<String, Object> values)
	{
		super(values);
		// An empty map falls back to the plain defaults, while a missing or null department entry
		// in a non-empty map uses the platform default.
		if (values.isEmpty())
		{
			_setupPropertyDefaults();
		}
		else
		{
			Object oVal;
			oVal = values.remove(PROPERTY_DEPARTMENT);
			if (oVal != null)
			{
				m_department = checkProperty(PROPERTY_DEPARTMENT, null, (Department)oVal);
			}
			else
			{
				m_department = (Department)_getPlatformDefaultAndUpdateState(PROPERTY_DEPARTMENT);
			}
		}
	}

	/**
	 * The same instance returns true, and null or any non-SignUpDepartment returns false.
	 * Otherwise attributes are compared with strict set to true.
	 */
	@Override
	public boolean strictEquals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		else if (obj == null || !(obj instanceof SignUpDepartment))
		{
			return false;
		}
		return attributesEquals((SignUpDepartment)obj, true);
	}

	/**
	 * The department is compared first, so a mismatch returns false without consulting the
	 * superclass attributes. The strict flag is passed through to both comparisons.
	 */
	protected boolean attributesEquals(SignUpDepartment obj, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_department, obj.m_department, strict))
			return false;

		return super.attributesEquals(obj, strict);
	}

	/**
	 * checkImmutable runs before any change. The field is only assigned inside the callback given
	 * to checkAndSetChangedValue.
	 */
	public void setDepartment(Department value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DEPARTMENT, m_department, value, (newValue) -> {
			m_department = newValue;
		});
	}

	public Department getDepartment()
	{
		return m_department;
	}

	/**
	 * The department's observation is switched along with this object's before the superclass
	 * handles its own properties.
	 */
	@Override
	protected void observingChanged(boolean observing)
	{
		checkForObserving(observing, PROPERTY_DEPARTMENT, m_department);
		super.observingChanged(observing);
	}

	/**
	 * Both reference getters pass SignUpDepartmentDORef.class. This one returns it under the
	 * general IDORef type, and the next one casts it to the concrete type.
	 */
	@Override
	public IDORef<? extends PersistableDataObject, SignUpDepartment> getDOReference(boolean reduced)
	{
		return _getDOReference(SignUpDepartmentDORef.class, reduced);
	}

	public SignUpDepartmentDORef getSignUpDepartmentDOReference(boolean reduced)
	{
		return (SignUpDepartmentDORef)_getDOReference(SignUpDepartmentDORef.class, reduced);
	}

	/**
	 * A null department writes nothing for its key, and the superclass fields are written
	 * afterwards.
	 */
	@Override
	protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
	{
		if (m_department != null)
		{
			api.serializeValue(PROPERTY_DEPARTMENT, m_department);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(final NFONSerializerAPI api) throws IOException
	{
		// The type tag is written before any field.
		api.serializeValue("@type", "n4.coreservices.auth.SignUpDepartment");
		serializeToNFON(api);
	}

	@Override
	protected String getTypeShortName()
	{
		return "signupdepartment";
	}
}
