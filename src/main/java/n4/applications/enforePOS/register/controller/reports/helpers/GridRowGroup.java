/*
 * A named group of grid rows. The group creates its rows through addRow, keeps them in insertion
 * order and exposes them only as a read-only view.
 */
package n4.applications.enforePOS.register.controller.reports.helpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class GridRowGroup {
	
	private String m_identifier;
	
	private String m_label;
	
	/**
	 * An ArrayList, so rows keep the order in which addRow was called.
	 */
	private List<GridRow> m_rows;

	public GridRowGroup(String identifier) {
		
		m_identifier = identifier;
		
		m_rows = new ArrayList<>();

	}
	
	public String getIdentifier() {
		
		return m_identifier;
		
	}

	public void setIdentifier(String value) {
		
		m_identifier = value;
		
	}
	
	public String getLabel() {
		
		return m_label;
		
	}

	public void setLabel(String value) {
		
		m_label = value;
		
	}
	
	/**
	 * Rows added this way are not emphasised.
	 */
	public GridRow addRow(String identifier) {
		
		return addRow(identifier, false);
		
	}
	
	/**
	 * There is no duplicate check. Adding the same identifier twice gives two separate rows.
	 */
	public GridRow addRow(String identifier, boolean isEmphasised) {

		GridRow gridRow = new GridRow(identifier, isEmphasised);
		m_rows.add(gridRow);
		
		return gridRow;
		
	}
	
	/**
	 * The view is live: rows added later show up in it, but callers cannot add or remove rows
	 * through it.
	 */
	public Collection<GridRow> getRows() {
		
		return Collections.unmodifiableList(m_rows);
		
	}

}
