/*
 * One product attached to a complaint, filled by Gson from the JSON keys named in its annotations.
 * ProductViewHolder reads type, serial number and description through the getters. id has only a
 * setter, and createdAt has neither a getter nor a setter, so both appear only in toString.
 */
package in.alderia.lasertelesystem.complaints.details.model;

import com.google.gson.annotations.SerializedName;

public class ComplaintProduct {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("serial_number")
    private String serialNumber;

    @SerializedName("description")
    private String description;

    /**
     * A boxed Long, so it stays null when the JSON leaves out created_at.
     */
    @SerializedName("created_at")
    private Long createdAt;

    /**
     * Can be null or empty, in which case ProductViewHolder shows a fallback string instead.
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ComplaintProduct{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", description='" + description + '\'' +
                ", createdAt=" + createdAt +
                '}';
    }

}
