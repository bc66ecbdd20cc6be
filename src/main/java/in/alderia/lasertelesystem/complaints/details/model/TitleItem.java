/*
 * A section heading row for ComplaintAdapter: a text and a colour resource id. Both are fixed in
 * the constructor, and the colour is resolved when TitleViewHolder binds the item.
 */
package in.alderia.lasertelesystem.complaints.details.model;

public class TitleItem {

    private String text;
    /**
     * A resource id such as R.color.colorPrimary, not a colour value.
     */
    private int colorResource;

    public TitleItem(String text, int colorResource) {
        this.text = text;
        this.colorResource = colorResource;
    }

    public int getColorResource() {
        return colorResource;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "TitleItem{" +
                "text='" + text + '\'' +
                ", colorResource=" + colorResource +
                '}';
    }
}
