package n4.applications.enforePOS.customerdisplay.data;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.Money;

/**
 * Class containing the variant root data for the list view of the N4CustomerDisplay.
 */
public class CustomerVariantRootCDO extends N4Object 
{
    private static final long serialVersionUID = 6382774015517066403L;

    /**
     * The empty constructor sets no defaults, so name, image URI and price stay null until their
     * setters are called.
     */
    private String m_name;
    /**
     * Kept as a plain String. This class does no parsing or validation of it.
     */
    private String m_imageURI;
    private Money  m_pricePerUnitFrom;

    /**
     * Constructor. Constructs an empty CustomerVariantRootCDO.
     */
    public CustomerVariantRootCDO()
    {
        
    }

    /**
     * Protected constructor for cloning.
     */
    protected CustomerVariantRootCDO(CustomerVariantRootCDO orgCDO, int cloneID)
    {
        // The base state is cloned first. Name, image URI and price are then copied by reference,
        // so a new field must be added here too.
        super(orgCDO, cloneID);

        this.m_name = orgCDO.m_name;
        this.m_imageURI = orgCDO.m_imageURI;
        this.m_pricePerUnitFrom = orgCDO.m_pricePerUnitFrom;
    }

    /**
     * Sets the name.
     * 
     * @param name the name
     */
    public void setName(String name)
    {
        checkAndSetChangedValue("name", this.m_name, name, n -> this.m_name = n);
    }

    /**
     * Gets the name.
     * 
     * @return Returns the name
     */
    public String getName()
    {
        return this.m_name;
    }

    /**
     * Sets the image URI.
     * 
     * @param imageURI the value
     */
    public void setImageURI(String imageURI)
    {
        checkAndSetChangedValue("imageURI", this.m_imageURI, imageURI, i -> this.m_imageURI = i);
    }

    /**
     * Gets the image URI.
     * 
     * @return Returns the image URI
     */
    public String getImageURI()
    {
        return this.m_imageURI;
    }

    /**
     * Sets the price per unit from.
     * 
     * @param pricePerUnitFrom the value
     */
    public void setPricePerUnitFrom(Money pricePerUnitFrom)
    {
        checkAndSetChangedValue("pricePerUnitFrom", this.m_pricePerUnitFrom, pricePerUnitFrom, p -> this.m_pricePerUnitFrom = p);
    }

    /**
     * Gets the price per unit from.
     * 
     * @return Returns the price per unit from
     */
    public Money getPricePerUnitFrom()
    {
        return this.m_pricePerUnitFrom;
    }

    /**
     * Returns a new instance built by the protected copy constructor with the given clone id.
     */
    @Override
    protected N4Object _createClone(int aID)
    {
        return new CustomerVariantRootCDO(this, aID);
    }
}
