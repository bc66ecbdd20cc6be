/*
 * Gson fills the three fields from the JSON keys name, description and image_url. With no setters,
 * an instance gets its values only from that parsing, and each getter returns its value as parsed,
 * null when the key is absent.
 */
package app.ui.services.model;

import com.google.gson.annotations.SerializedName;

/**
 * One service of the company. A null or empty imageUrl hides the row's image.
 */
public class Service {

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("image_url")
    private String imageUrl;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String toString() {
        return "Service{" +
                "name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
