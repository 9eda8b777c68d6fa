package n4.applications.enforePOS.customerdisplay.data;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.Money;

/**
 * Class containing data for the value views of the N4CustomerDisplay.
 */
public class CustomerDisplayValueCDO extends N4Object 
{
    private static final long serialVersionUID = -1001899353584917933L;
    
    private String  m_title;      
    private Money   m_value;
    /**
     * A boxed Boolean, so the flag can be true, false or null. It stays null until setValueChanged
     * is called.
     */
    private Boolean m_valueChanged;

    /**
     * Constructor. Constructs an empty CustomerDisplayValueCDO.
     */
    public CustomerDisplayValueCDO()
    {
        
    }

    /**
     * Protected constructor for cloning.
     */
    protected CustomerDisplayValueCDO(CustomerDisplayValueCDO orgCDO, int cloneID)
    {
        // The base state is cloned first. Title, value and change flag are then copied by
        // reference, so any new field needs its own line here.
        super(orgCDO, cloneID);

        this.m_title = orgCDO.m_title;
        this.m_value = orgCDO.m_value;
        this.m_valueChanged = orgCDO.m_valueChanged;
    }

    /**
     * Sets the title.
     * 
     * @param title the title
     */
    public void setTitle(String title)
    {
        checkAndSetChangedValue("title", this.m_title, title, t -> this.m_title = t);
    }

    /**
     * Gets the title.
     * 
     * @return Returns the title
     */
    public String getTitle()
    {
        return this.m_title;
    }

    /**
     * Sets the value.
     * 
     * @param value the value
     */
    public void setValue(Money value)
    {
        checkAndSetChangedValue("value", this.m_value, value, v -> this.m_value = v);
    }

    /**
     * Gets the value.
     * 
     * @return Returns the value
     */
    public Money getValue()
    {
        return this.m_value;
    }

    /**
     * Sets if the value was recently changed.
     * 
     * @param valueHasChanged true if the value was recently changed, false otherwise
     */
    public void setValueChanged(Boolean valueHasChanged)
    {
        // Stores the boxed value as given, including null. Callers of getValueChanged must check
        // for null before unboxing.
        checkAndSetChangedValue("valueChanged", this.m_valueChanged, valueHasChanged, n -> this.m_valueChanged = n);
    }

    /**
     * Gets if the value was recently changed.
     * 
     * @return Returns true if the value was recently changed, false otherwise
     */
    public Boolean getValueChanged()
    {
        return this.m_valueChanged;
    }

    /**
     * Returns a new instance built by the protected copy constructor with the given clone id.
     */
    @Override
    protected N4Object _createClone(int aID)
    {
        return new CustomerDisplayValueCDO(this, aID);
    }
}
