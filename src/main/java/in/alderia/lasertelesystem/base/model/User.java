package in.alderia.lasertelesystem.base.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in user as read from SessionManager. authToken is passed with every API call shown
 * here, and productTypes is the fallback list when product types cannot be fetched.
 */
public class User {
    @SerializedName(value="token")
    private String authToken;
    @SerializedName(value="email_address")
    private String emailAddress;
    @SerializedName(value="name")
    private String fullName;
    @SerializedName(value="mobile_number")
    private String mobileNumber;
    @SerializedName(value="company_name")
    private String companyName;
    @SerializedName(value="product_types")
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
