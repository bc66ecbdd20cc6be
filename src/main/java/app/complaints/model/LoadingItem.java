/*
 * Flags whether the adapter's trailing row shows its progress bar; with no setter, it is replaced
 * rather than changed.
 */
package app.complaints.model;

public class LoadingItem
{
    private Boolean showLoading;

    public LoadingItem(Boolean showLoading)
    {
        this.showLoading = showLoading;
    }

    public Boolean getShowLoading()
    {
        return showLoading;
    }

    @Override public String toString()
    {
        return "LoadingItem{"+
                "showLoading="+showLoading+'}';
    }
}
