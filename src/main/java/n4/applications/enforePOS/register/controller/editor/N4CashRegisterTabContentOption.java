package n4.applications.enforePOS.register.controller.editor;

import com.n4.framework.ui.templates.OptionWithDescriptionContextAndImageTemplateValue;
import com.n4.framework.util.I18N;

public class N4CashRegisterTabContentOption extends OptionWithDescriptionContextAndImageTemplateValue {

	private N4CashRegisterTabContentType m_type;


	public N4CashRegisterTabContentOption( N4CashRegisterTabContentType type ) {
		super();
		// The type must be stored before the lookups below, because both switches read it.
		m_type = type;

		this.setImageIdentifier( "res://cliparts/n4ui/RegisterLayoutTab" + this.getImageName() + ".png" );

		// The same key builds both the title and the description translation keys.
		String key = this.getResourceKey();
		this.setTitle( I18N.translate( "n4.applications.enforePOS.register.template.cashRegisterTab.type." + key ) );
		this.setDescription( I18N.translate( "n4.applications.enforePOS.register.controller.editor.add.type.description." + key ) );

	}

	public N4CashRegisterTabContentType getContentType() {
		return m_type;
	}

	public String getImageName() {
		switch( m_type ) {
			case MANUAL_GRID:    return "ManualGrid";
			case DYNAMIC_CONTENT: return "DynamicContent";
			case MANUAL_CONTENT: return "ManualContent";
			case PRODUCT_LIST:   return "ProductList";
			case IMPORT:         return "Import";
		}
		return null;
	}

	public String getResourceKey() {
		switch( m_type ) {
			case MANUAL_GRID:    return "customGrid";
			case DYNAMIC_CONTENT: return "resource";
			case MANUAL_CONTENT: return "collection";
			case PRODUCT_LIST:   return "productList";
			case IMPORT:         return "import";
		}
		return null;
	}

	private static final long serialVersionUID = 4226502183484253658L;

}
