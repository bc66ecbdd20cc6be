/*
 * Holds one product type as Gson reads it from the id and name JSON keys; the fields have no
 * setters and are filled from JSON.
 */
package in.alderia.lasertelesystem.base.model;

import com.google.gson.annotations.SerializedName;

public class ProductType {
    @SerializedName(value="id")
    private String id;
    @SerializedName(value="name")
    private String name;

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return "ProductType{id='" + this.id + '\'' + ", name='" + this.name + '\'' + '}';
    }
}
