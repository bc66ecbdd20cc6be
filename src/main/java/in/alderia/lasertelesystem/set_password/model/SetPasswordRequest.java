/*
 * Holds an email address, otp and password as an immutable-after-construction object whose JSON
 * keys Gson takes from the annotations.
 */
package in.alderia.lasertelesystem.set_password.model;

import com.google.gson.annotations.SerializedName;

public class SetPasswordRequest {

    /**
     * Gson writes and reads this field under the key email_address, not the field name.
     */
    @SerializedName("email_address")
    private String emailAddress;

    @SerializedName("otp")
    private String otp;

    @SerializedName("password")
    private String password;

    public SetPasswordRequest(String emailAddress, String otp, String password) {
        this.emailAddress = emailAddress;
        this.otp = otp;
        this.password = password;
    }

    @Override
    public String toString() {
        // Any null field is concatenated as the text null inside the quotes.
        return "SetPasswordRequest{emailAddress='" + emailAddress + '\'' + ", otp='" + otp + '\'' + ", password='" + password + '\'' + '}';
    }
}
