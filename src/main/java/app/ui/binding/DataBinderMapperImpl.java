/*
 * Maps a layout resource id to the binding that wraps a view inflated from it, building a new
 * binding object on every call. Each binding constructor casts views found in the tree, so the
 * view passed in must come from the layout whose id comes with it. An id without a case ends in an
 * exception, never a null binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.alderia.lasertelesystem.R;

/**
 * Which binding belongs to which layout. DataBindingUtil asks it for every layout it inflates.
 */
public class DataBinderMapperImpl {

    /**
     * Example: R.layout.complaint_status_item returns a CallItemBindingImpl over that card, and
     * R.layout.app_bar_main returns an AppBarMainBindingImpl. Several layouts map to classes named
     * unlike the layout, such as activity_main to NavDrawerBindingImpl, so look a layout up here
     * before renaming either side.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_login:
                return new LoginBindingImpl(component, view);
            case R.layout.activity_register:
                return new RegistrationBindingImpl(component, view);
            case R.layout.activity_set_password:
                return new OtpPasswordBindingImpl(component, view);
            case R.layout.activity_main:
                return new NavDrawerBindingImpl(component, view);
            case R.layout.app_bar_main:
                return new AppBarMainBindingImpl(component, view);
            case R.layout.activity_add_complaint:
                return new ProductsBindingImpl(component, view);
            case R.layout.activity_complaint_details:
                return new ComplaintDetailsBindingImpl(component, view);
            case R.layout.loading_and_empty_view:
                return new LoadingAndEmptyViewBindingImpl(component, view);
            case R.layout.loading_item:
                return new LoadingProgressBindingImpl(component, view);
            case R.layout.complaint_item:
                return new TrackingItemBindingImpl(component, view);
            case R.layout.complaint_product_item:
                return new SerialItemBindingImpl(component, view);
            case R.layout.complaint_status_item:
                return new CallItemBindingImpl(component, view);
            case R.layout.title_item:
                return new TitleTextBindingImpl(component, view);
            case R.layout.fragment_about_us:
                return new DeveloperBindingImpl(component, view);
            case R.layout.fragment_complaint:
                return new FragmentComplaintsBinding(component, view);
            case R.layout.fragment_order:
                return new OrderProductsBindingImpl(component, view);
            case R.layout.order_row:
                return new OrderStatusItemBindingImpl(component, view);
            case R.layout.fragment_services:
                return new ServicesBindingImpl(component, view);
            case R.layout.service_item:
                return new ServiceItemBindingImpl(component, view);
            // Any layout id without a case, including one for a layout added later, reaches this
            // line. The message carries the raw id.
            default:
                throw new IllegalArgumentException("No binding for layout " + layoutId);
        }
    }
}
