/*
 * Holds a new order's product name and quantity for Gson to write as JSON under the keys
 * product_name and quentity. Both values are strings, so the quantity is sent exactly as entered.
 */
package app.order.model;

import com.google.gson.annotations.SerializedName;

/**
 * The Order Request Model. The new order's product name and quantity, as typed in the form
 */
public class OrderRequest {

    /**
     * The productName
     */
    @SerializedName("product_name")
    private String productName;

    /**
     * The order quantity
     */
    @SerializedName("quentity")
    private String quantity;

    public OrderRequest(String productName, String quantity) {
        this.productName = productName;
        this.quantity = quantity;
    }

    /**
     * Labels each value with its JSON key rather than its field name.
     */
    @Override
    public String toString() {
        return "OrderRequestModel{" +
                "product_name='" + productName + '\'' +
                ", quentity='" + quantity + '\'' +
                '}';
    }
}
