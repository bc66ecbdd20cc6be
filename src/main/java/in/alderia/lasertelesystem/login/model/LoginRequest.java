/*
 * Carries the email address and password of one login attempt, fixed when the object is built.
 * Gson writes them under the keys email_address and password.
 */
package in.alderia.lasertelesystem.login.model;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("email_address")
    private String emailAddress;

    @SerializedName("password")
    private String password;

    public LoginRequest(String emailAddress, String password) {
        this.emailAddress = emailAddress;
        this.password = password;
    }

    @Override
    public String toString() {
        return "LoginRequest{emailAddress='" + emailAddress + '\'' + ", password='" + password + '\'' + '}';
    }
}
