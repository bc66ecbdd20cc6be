/*
 * Gson-mapped body of the complaint detail response: the JSON "complaint_status" object becomes
 * status, and "products" becomes the product list. Either stays null when its key is absent, which
 * ComplaintCallback treats as an error.
 */
package in.alderia.lasertelesystem.complaints.details.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComplaintDetailEnvelope {
    @SerializedName("complaint_status")
    private ComplaintStatus status;

    @SerializedName("products")
    private List<ComplaintProduct> products;

    public List<ComplaintProduct> getProducts() {
        return products;
    }

    public ComplaintStatus getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "ComplaintDetailEnvelope{" +
                "status=" + status +
                ", products=" + products +
                '}';
    }
}
