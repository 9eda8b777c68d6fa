/*
 * Describes a print target as an optional printer reference plus a list of printer capabilities,
 * kept in a framework data object. The options list is final: each constructor assigns it once,
 * and callers change its contents through getOptions. The printer is replaced through a
 * change-tracked setter. Cloning deep-copies the list but shares the printer reference.
 * Serialization always writes the list and writes the printer only when it is set.
 */
package com.n4.framework.metacompany.documents.commands;

import com.n4.framework.NFON_READ;
import com.n4.framework.devices.Printer;
import com.n4.framework.devices.PrinterCapability;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/*
 * Serializable object instance providing printing distribution target specification and options.
 */
public class PrintDistributionTarget extends SimpleDataObject implements SupportsNFON
{
	protected static final String PROPERTY_OPTIONS = "options";
	protected static final String PROPERTY_PRINTER = "printer";

	/**
	 * Final, so it has no setter. The list is created with this object as its owner, except when
	 * it comes from a clone or from a map.
	 */
	@NFON_READ private final ContentDataList<PrinterCapability> m_options;
	@NFON_READ private IDORef<OrganizationFile,Printer> m_printer;

	private static final long serialVersionUID = 20170622175523215L;

	public PrintDistributionTarget() {
		super();
		_setupPropertyDefaults();
        // The list must be assigned in every constructor because the field is final.
        this.m_options = new ContentDataList<PrinterCapability>( this );
	}

	public PrintDistributionTarget( DataList<PrinterCapability> options, IDORef<OrganizationFile,Printer> printer ) {
		super();
		_setupPropertyDefaults();
        this.m_options = new ContentDataList<PrinterCapability>( this );
		if (options != null) {
			// Elements are pushed into this object's own list, so the caller's list instance is
			// not kept.
			this.m_options.pushAll( options );
		}
		if (printer != null) {
			// A null printer leaves the field null without calling checkProperty.
			this.m_printer = checkProperty( PROPERTY_PRINTER, this.m_printer,  printer );
		}
	}

	public PrintDistributionTarget( IDORef<OrganizationFile,Printer> printer ) {
		super();
		_setupPropertyDefaults();
        this.m_options = new ContentDataList<PrinterCapability>( this );
		if (printer != null) {
			this.m_printer = checkProperty( PROPERTY_PRINTER, this.m_printer,  printer );
		}
	}

	protected PrintDistributionTarget( PrintDistributionTarget copyFrom, int copyOptions ) {
		super( (SimpleDataObject)copyFrom, copyOptions );
        // The options list is deep-copied with cloneCopy and then checked, while the printer
        // reference is shared as is.
        m_options =
        	checkProperty( PROPERTY_OPTIONS, null,
        		cloneCopy( copyFrom.m_options, copyOptions ) );
		m_printer = copyFrom.m_printer;
	}

	@Override
	protected N4Object _createClone(int copyOptions)
	{
		return new PrintDistributionTarget( this, copyOptions );
	}

	public PrintDistributionTarget(Map<String,Object> map) {
		super(map);
		// Even on an empty map a fresh options list is created, since Java requires the final
		// field to be assigned before returning. The printer stays null.
		if (map.isEmpty()) {
			_setupPropertyDefaults();
			m_options = new ContentDataList<PrinterCapability>( this );
			return;
		}

		Object value;
		value = map.remove(PROPERTY_OPTIONS);
		// A present value is cast to DataList, passed through checkProperty and cast to
		// ContentDataList. When the key is absent, a new list owned by this object keeps
		// getOptions non-null.
		this.m_options =
			value != null ? (ContentDataList<PrinterCapability>)
				checkProperty( PROPERTY_OPTIONS, null, (DataList<PrinterCapability>) value ) : new ContentDataList<PrinterCapability>( this );
		value = map.remove(PROPERTY_PRINTER);
		if (value != null) {
			// The generic cast is unchecked, so a wrong element type is only noticed when the
			// reference is used. An absent key leaves the printer null.
			this.m_printer =
				checkProperty( PROPERTY_PRINTER, null, (IDORef<OrganizationFile, Printer>) value );
		}
	}

	@Override
	public boolean strictEquals( Object other ) {
        if (this == other) return true;
        return ( other != null ) && ( other instanceof PrintDistributionTarget ) &&
        		this.attributesEquals( (PrintDistributionTarget) other, true );
	}

	@Override
	public boolean looseEquals( Object other ) {
        if (this == other) return true;
        return ( other != null ) && ( other instanceof PrintDistributionTarget ) &&
        		this.attributesEquals( (PrintDistributionTarget) other, false );
	}

	protected boolean attributesEquals(PrintDistributionTarget other, boolean strict) {
		// Options are compared before the printer, both in strict or loose mode, and the
		// superclass attributes are compared last.
		if (!CompareHelper.strictOrLooseEquals( this.m_options, other.m_options, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals( this.m_printer, other.m_printer, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	/*
	 * Property: options; JavaType=com.n4.framework.lang.DataList<PrinterCapability>
	 */
	public DataList<PrinterCapability> getOptions()
	{
		// Returns the field itself rather than a copy, so edits to the options go through this
		// list.
		return m_options;
	}

	/*
	 * Property: printer; JavaType=com.n4.framework.model.IDORef<OrganizationFile,Printer>
	 */
	public void setPrinter( IDORef<OrganizationFile,Printer> printer )
	{
		// Rejects changes on an immutable instance before the change-tracked assignment of the new
		// printer.
		checkImmutable();

		this.checkAndSetChangedValue( PROPERTY_PRINTER, this.m_printer, printer,
			(newValue) -> { this.m_printer = newValue; } );
	}

	public IDORef<OrganizationFile,Printer> getPrinter()
	{
		return m_printer;
	}

	/*
	 * Override methods
	 */
	@Override
	protected void observingChanged( boolean observing ) {
		// Only the options list is passed to checkForObserving; the printer reference is not.
		checkForObserving( observing, PROPERTY_OPTIONS, m_options );

		super.observingChanged(observing);
	}

	@Override
	protected void serializeToNFON( NFONSerializerAPI ser )
			throws IOException
	{
		// Options are written even when empty, unlike the printer, which is omitted while null.
		ser.serializeValue( PROPERTY_OPTIONS, m_options );
		if( m_printer != null )
			ser.serializeValue( PROPERTY_PRINTER, m_printer );
		super.serializeToNFON( ser );

	}

	@Override
	public void toNFON( NFONSerializerAPI ser )
			throws IOException
	{
		// The type tag is written before the options, the printer and the superclass properties.
		ser.serializeValue( "@type", "n4.metacompany.documents.commands.PrintDistributionTarget" );
		this.serializeToNFON( ser );
	}

	/*
	 * ... private methods
	 */
	private final void _setupPropertyDefaults()
	{
	}

}
