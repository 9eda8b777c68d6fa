/*
 * Extends ReferencedTransaction with one property: a source reference to a ReferencedTransaction
 * inside a Transaction. The source follows the same paths as the parent's properties: the copy
 * constructor, the NFON map constructor, a setter with an immutability check, equality and
 * serialization, where it is written before the parent's properties. Display info and display
 * objects come from JSONTransformator using named transformations. getDOReference builds a
 * LinkedReferencedTransactionDORef.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class LinkedReferencedTransaction extends ReferencedTransaction implements SupportsNFON {

	private static final long serialVersionUID = 201706221755236703L;

	// properties
	protected static final String PROPERTY_SOURCE = "source";

	// property variables
	@NFON_READ
	private IDORef<Transaction, ReferencedTransaction> m_source;

	// constructors
	public LinkedReferencedTransaction() {
		super();
	}

	public LinkedReferencedTransaction( final Money amount) {
		super( amount);
	}

	protected LinkedReferencedTransaction( final LinkedReferencedTransaction original, int cloneMode) {
		super( original, cloneMode);
		// The source reference is assigned, not cloned, so the copy shares it with the original
		// for every cloneMode.
		m_source = original.m_source;
	}

	@Override
	protected N4Object _createClone( final int cloneMode) {
		return new LinkedReferencedTransaction( this, cloneMode);
	}

	public LinkedReferencedTransaction( final Map< String, Object> nfonValue) {
		super( nfonValue);
		// The emptiness check runs after the parent constructor has read the map. If nothing is
		// left, the source stays null.
		if (nfonValue.isEmpty()) {
			return;
		}
		// The key is removed as it is read, so it does not stay in the map. A missing key leaves
		// the source null, and a non-IDORef value throws ClassCastException at the cast.
		Object entry = nfonValue.remove( PROPERTY_SOURCE);
		if (entry != null) {
			m_source = checkProperty( PROPERTY_SOURCE, null, (IDORef<Transaction, ReferencedTransaction>) entry);
		}
	}

	// object comparison
	@Override
	public boolean strictEquals( final Object object) {
		if ( this == object) {
			return true;
		}
		else if ( object == null || !(object instanceof LinkedReferencedTransaction)) {
			return false;
		}
		return attributesEquals( (LinkedReferencedTransaction) object, true);
	}

	/**
	 * Checks the source first and the parent's attributes only when it matches. The strict flag
	 * chooses strict or loose comparison for each.
	 */
	protected boolean attributesEquals( final LinkedReferencedTransaction object, final boolean strict) {
		if (!CompareHelper.strictOrLooseEquals( m_source, object.m_source, strict)) {
			return false;
		}
		return super.attributesEquals( object, strict);
	}

	// property methods
	public void setSource( final IDORef<Transaction, ReferencedTransaction> source) {
		checkImmutable();
		// checkImmutable runs first, so the immutability check comes ahead of the lambda that
		// writes m_source.
		checkAndSetChangedValue( PROPERTY_SOURCE, m_source, source, (IDORef<Transaction, ReferencedTransaction> value) -> m_source = value);
	}

	public IDORef<Transaction, ReferencedTransaction> getSource() {
		return m_source;
	}

	@Override
	protected DisplayInfo _createDisplayInfo() {
		// The named transformation is applied to this object, and its result is cast to
		// DisplayInfo.
		return (DisplayInfo) JSONTransformator.transformWithName( "com.n4.framework.metacompany.ledger.LinkedReferencedTransaction##DisplayInfo", this,
				true, null);
	}

	@Override
	public DisplayObject _createDisplayObject() {
		// The same approach as _createDisplayInfo, using the DisplayObject transformation name and
		// a cast to DisplayObject.
		return (DisplayObject) JSONTransformator
				.transformWithName( "com.n4.framework.metacompany.ledger.LinkedReferencedTransaction##DisplayObject", this, true, null);
	}

	@Override
	public IDORef<? extends PersistableDataObject, LinkedReferencedTransaction> getDOReference( final boolean reduced) {
		// Unchecked cast of the parent's result. The typed variant below asks for the same DORef
		// class and returns it under its concrete type.
		return (IDORef<? extends PersistableDataObject, LinkedReferencedTransaction>) _getDOReference( LinkedReferencedTransactionDORef.class,
				reduced);
	}

	public LinkedReferencedTransactionDORef getLinkedReferencedTransactionDOReference( final boolean reduced) {
		return (LinkedReferencedTransactionDORef) _getDOReference( LinkedReferencedTransactionDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON( final NFONSerializerAPI nfonSerializer) throws IOException {
		// serialize non-null properties
		if (m_source != null) {
			nfonSerializer.serializeValue( PROPERTY_SOURCE, m_source);
		}

		// Parent properties follow the source in the output.
		super.serializeToNFON( nfonSerializer);
	}

	@Override
	public void toNFON( final NFONSerializerAPI nfonSerializer) throws IOException {
		nfonSerializer.serializeValue( "@type", "n4.metacompany.ledger.LinkedReferencedTransaction");
		serializeToNFON( nfonSerializer);
	}

	@Override
	protected String getTypeShortName() {
		// Fixed short name returned for this type.
		return "ledger_linkedreferencedtransaction";
	}
}
