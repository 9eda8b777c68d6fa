/*
 * A plain holder for one grid row: an identifier, an optional label and an emphasis flag, all of
 * which can be changed after construction.
 */
package n4.applications.enforePOS.register.controller.reports.helpers;

public class GridRow {

	private String m_identifier;
	
	/**
	 * Not set by the constructor, so it stays null until setLabel is called.
	 */
	private String m_label;

	private boolean m_isEmphasised;

	/**
	 * The label is left unset here and must be given through setLabel.
	 */
	public GridRow(String identifier, boolean isEmphasised)  {
		
		m_identifier = identifier;
		m_isEmphasised = isEmphasised;

	}

	public String getIdentifier() {
		return m_identifier;
	}

	public void setIdentifier(String identifier) {
		m_identifier = identifier;
	}

	public String getLabel() {
		return m_label;
	}

	public void setLabel(String label) {
		m_label = label;
	}

	public boolean isEmphasised() {
		return m_isEmphasised;
	}

	public void setIsEmphasised(boolean isEmphasised) {
		m_isEmphasised = isEmphasised;
	}

}
