package in.alderia.lasertelesystem.register.model;

import c.c.b.a.c_2;

/**
 * Holds the five registration values exactly as passed. submitForm has already trimmed and checked
 * them, and nothing is checked here.
 */
public class RegisterRequest {
    @c_2("name")
    private String fullName;

    @c_2("email_address")
    private String emailAddress;

    @c_2("company_reference_code")
    private String companyReferenceCode;

    @c_2("mobile_number")
    private String mobile_number;

    @c_2("company_name")
    private String company_name;

    public RegisterRequest(String fullName, String emailAddress, String companyReferenceCode,String mobile_number, String company_name) {
        this.fullName = fullName;
        this.emailAddress = emailAddress;
        this.companyReferenceCode = companyReferenceCode;
        this.mobile_number = mobile_number;
        this.company_name = company_name;

    }

    /**
     * Prints every field, including the email address and mobile number, so logging this object
     * also logs those values.
     */
    @Override
    public String toString() {
        return "RegisterRequest{" +
                "fullName='" + fullName + '\'' +
                ", emailAddress='" + emailAddress + '\'' +
                ", companyReferenceCode='" + companyReferenceCode + '\'' +
                ", mobile_number='" + mobile_number + '\'' +
                ", company_name='" + company_name + '\'' +
                '}';
    }
}
