package in.alderia.lasertelesystem.base.model;

import c.c.b.a.c_2;

import java.util.List;

/**
 * The signed-in user as read from SessionManager2. authToken is passed with every API call shown
 * here, and productTypes is the fallback list when product types cannot be fetched.
 */
public class User {
    @c_2(value="token")
    private String authToken;
    @c_2(value="email_address")
    private String emailAddress;
    @c_2(value="name")
    private String fullName;
    @c_2(value="mobile_number")
    private String mobileNumber;
    @c_2(value="company_name")
    private String companyName;
    @c_2(value="product_types")
    private List<ProductType> productTypes;

    public String getAuthToken() {
        return this.authToken;
    }

    public String getEmailAddress() {
        return this.emailAddress;
    }

    public String getFullName() {
        return this.fullName;
    }

    public List<ProductType> getProductTypes() {
        return this.productTypes;
    }

    @Override
    public String toString() {
        return "User{fullName='" + this.fullName + '\'' + ", emailAddress='" + this.emailAddress + '\'' + ", authToken='" + this.authToken + '\'' + ", mobile_number='" + this.mobileNumber + '\'' + ", company_name='" + this.companyName + '\'' + ", productTypes=" + this.productTypes + '}';
    }
}
