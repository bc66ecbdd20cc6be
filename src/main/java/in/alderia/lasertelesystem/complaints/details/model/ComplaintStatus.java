/*
 * Current state of a complaint as sent in the JSON, with the assigned employee's name and phone
 * number. StatusViewHolder uses status to choose a colour and icon and shows content as the
 * description. It uses the phone number to show the call button, and DialClickListener dials it.
 */
package in.alderia.lasertelesystem.complaints.details.model;

import com.google.gson.annotations.SerializedName;

public class ComplaintStatus {

    @SerializedName("status")
    private String status;

    @SerializedName("content")
    private String content;

    @SerializedName("employee_name")
    private String employeeName;

    @SerializedName("employee_phone_number")
    private String employeePhoneNumber;

    public String getEmployeePhoneNumber() {
        return employeePhoneNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "ComplaintStatus{" +
                "status='" + status + '\'' +
                ", statusDescription='" + content + '\'' +
                ", employeeName='" + employeeName + '\'' +
                ", employeePhoneNumber='" + employeePhoneNumber + '\'' +
                '}';
    }
}
