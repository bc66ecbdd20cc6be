/*
 * Carries the registration fields as the request body. Gson writes each field under its
 * SerializedName key, so renaming a Java field leaves the JSON keys unchanged.
 */
package in.alderia.lasertelesystem.register.model;

import com.google.gson.annotations.SerializedName;

public class RegisterRequest {
    @SerializedName("name")
    private String fullName;

    @SerializedName("email_address")
    private String emailAddress;

    @SerializedName("company_reference_code")
    private String companyReferenceCode;

    @SerializedName("mobile_number")
    private String mobile_number;

    @SerializedName("company_name")
    private String company_name;

    /**
     * Parameter order is fullName, emailAddress, companyReferenceCode, mobile_number,
     * company_name. All are strings, so the compiler won't catch two swapped arguments.
     */
    public RegisterRequest(String fullName, String emailAddress, String companyReferenceCode,String mobile_number, String company_name) {
        this.fullName = fullName;
        this.emailAddress = emailAddress;
        this.companyReferenceCode = companyReferenceCode;
        this.mobile_number = mobile_number;
        this.company_name = company_name;

    }

    @Override
    public String toString() {
        // Includes every field, so logging this prints the email address and mobile number.
        return "RegisterRequest{" +
                "fullName='" + fullName + '\'' +
                ", emailAddress='" + emailAddress + '\'' +
                ", companyReferenceCode='" + companyReferenceCode + '\'' +
                ", mobile_number='" + mobile_number + '\'' +
                ", company_name='" + company_name + '\'' +
                '}';
    }
}
