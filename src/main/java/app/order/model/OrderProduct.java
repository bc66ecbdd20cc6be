package app.order.model;

import com.google.gson.annotations.SerializedName;

/**
 * The Order Product Model. Represents a single order details
 */
public class OrderProduct {

    /**
     * The orderId
     */
    @SerializedName("ord_Id")
    private String orderId;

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

    /**
     * The order date
     */
    @SerializedName("order_dt")
    private String orderDate;

    /**
     * The order status
     */
    @SerializedName("ord_status")
    private String status;

    /**
     * Gets the order status
     *
     * @return The order status
     */
    public String getStatus() {
        return status;
    }

    /**
     * Gets the order date
     *
     * @return The order date
     */
    public String getOrderDate() {
        return orderDate;
    }

    /**
     * Gets the product name
     *
     * @return The product name
     */
    public String getProductName() {
        return productName;
    }

    /**
     * Gets the order quantity
     *
     * @return The order quantity
     */
    public String getQuantity() {
        return quantity;
    }

    @Override
    public String toString() {
        // The labels repeat the @SerializedName key strings as they are written, including "quentity", rather
        // than the field names.
        return "OrderProductModel{" +
                "ord_Id='" + orderId + '\'' +
                ", product_name='" + productName + '\'' +
                ", quentity='" + quantity + '\'' +
                ", order_dt='" + orderDate + '\'' +
                ", ord_status='" + status + '\'' +
                '}';
    }
}
