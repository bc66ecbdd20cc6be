/*
 * Holds one complaint as parsed by Gson, with each field filled from the snake_case JSON key named
 * in its SerializedName annotation.
 */
package app.complaints.model;

import com.google.gson.annotations.SerializedName;

public class Complaint
{
    @SerializedName("complaint_id")
    private String complaintId;
    @SerializedName("tracking_id")
    private String trackingId;
    @SerializedName("status")
    private String status;
    /**
     * Boxed types leave a field null when its key is absent from the JSON.
     */
    @SerializedName("product_count")
    private Integer productCount;
    /**
     * Read as milliseconds, the unit ComplaintAdapter hands to Date.
     */
    @SerializedName("created_at")
    private Long createdAt;
    @SerializedName("updated_at")
    private Long updatedAt;

    public String getComplaintId()
    {
        return complaintId;
    }

    public Long getCreatedAt()
    {
        return createdAt;
    }

    public Integer getProductCount()
    {
        return productCount;
    }

    public String getStatus()
    {
        return status;
    }

    public String getTrackingId()
    {
        return trackingId;
    }

    /**
     * Lists all six fields, including updatedAt.
     */
    @Override public String toString()
    {
        return "Complaint{"+
                "complaintId='"+complaintId+'\''+
                ", trackingId='"+trackingId+'\''+
                ", status='"+status+'\''+
                ", productCount="+productCount+
                ", createdAt="+createdAt+
                ", updatedAt="+updatedAt+'}';
    }
}
