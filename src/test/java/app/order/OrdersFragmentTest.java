/*
 * Checks the orders screen, reached through MainActivity's navigation, against the tracker server.
 * For error paths it uses a MockWebServer that answers queued requests in order. openOrders waits
 * for the swipe-refresh indicator to stop, which marks the end of a load, and checkRow asserts one
 * row's labelled text, status colour and icon. The tests cover the seeded list and
 * pull-to-refresh, the add-order dialog's field checks, and the empty, error, unauthorised and
 * offline states.
 */
package app.order;

import static in.alderia.lasertelesystem.TestSupport.openMain;
import static in.alderia.lasertelesystem.TestSupport.pick;
import static in.alderia.lasertelesystem.TestSupport.pointApiAt;
import static in.alderia.lasertelesystem.TestSupport.pointApiAtNothing;
import static in.alderia.lasertelesystem.TestSupport.row;
import static in.alderia.lasertelesystem.TestSupport.shownFragment;
import static in.alderia.lasertelesystem.TestSupport.signIn;
import static in.alderia.lasertelesystem.TestSupport.startServer;
import static in.alderia.lasertelesystem.TestSupport.text;
import static in.alderia.lasertelesystem.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.network.ApiClient;
import app.order.model.OrderRequest;
import app.session.SessionManager;
import in.alderia.lasertelesystem.R;
import in.alderia.lasertelesystem.base.model.User;
import in.alderia.lasertelesystem.main.MainActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class OrdersFragmentTest {

    private User user;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        startServer();
        user = signIn();
        main = openMain();
    }

    private OrdersFragment openOrders() {
        pick(main, R.id.order);
        OrdersFragment fragment = (OrdersFragment) shownFragment(main);
        // The refresh indicator turning off marks the load as finished, so callers can read the
        // list straight away.
        waitFor(() -> !fragment.binding.swipeRefresh.isRefreshing());
        return fragment;
    }

    private void checkRow(View row, String date, String product, String quantity, String status, int colour, int icon) {
        // The labels carry a space before the colon, as in "Date : " and "Quantity : ".
        assertEquals("Date : " + date, text(row, R.id.dateTextView));
        assertEquals(product, text(row, R.id.productNameTextView));
        assertEquals("Quantity : " + quantity, text(row, R.id.quantityTextView));
        TextView statusText = row.findViewById(R.id.statusTextView);
        assertEquals(status, statusText.getText().toString());
        assertEquals(ContextCompat.getColor(main, colour), statusText.getCurrentTextColor());
        assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.im_status)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void ordersListWithStatusesAndPullRefreshes() throws Exception {
        OrdersFragment fragment = openOrders();
        RecyclerView list = fragment.binding.orderProductsList;
        assertEquals(3, list.getAdapter().getItemCount());
        // The three seeded orders come oldest date first, one per status. Confirmed is green with
        // the completed icon, Rejected red with the red cancel icon, and Pending grey with the
        // submitted icon.
        checkRow(row(list, 0), "2026-11-02", "CCTV camera", "2", "Confirmed", R.color.colorGreen, R.drawable.ic_completed);
        checkRow(row(list, 1), "2026-11-20", "Intercom handset", "5", "Rejected", R.color.colorRed, R.drawable.ic_cancel_red_24dp);
        checkRow(row(list, 2), "2026-12-10", "EPABX card", "1", "Pending", R.color.colorGrey, R.drawable.ic_submitted);

        // The order is added through the API, outside the screen, so only onRefresh can bring it
        // in. The refresh ends with four rows and the indicator off.
        ApiClient.getApiService().addOrder(user.getAuthToken(), new OrderRequest("Cable", "10")).execute();
        fragment.onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertFalse(fragment.binding.swipeRefresh.isRefreshing());
    }

    @Test
    public void orderFormChecksItsFieldsThenPlacesTheOrder() {
        OrdersFragment fragment = openOrders();
        fragment.binding.addFab.performClick();
        MaterialDialog form = (MaterialDialog) ShadowDialog.getLatestDialog();
        TextInputLayout name = form.getCustomView().findViewById(R.id.productNameTextInputLayout);
        TextInputLayout quantity = form.getCustomView().findViewById(R.id.quantityTextInputLayout);
        // Submitting with both fields empty flags only the product name. The name is checked
        // first, and its failure stops the quantity check.
        form.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(main.getString(R.string.cannot_be_empty), name.getError());
        assertNull(quantity.getError());
        ((TextView) form.getCustomView().findViewById(R.id.productNameTextInputEditText)).setText("Cable");
        form.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(main.getString(R.string.cannot_be_empty), quantity.getError());
        // The dialog stays open while either field is empty.
        assertTrue(form.isShowing());

        ((TextView) form.getCustomView().findViewById(R.id.quantityTextInputEditText)).setText("10");
        // With both fields set, the order is placed and the dialog closes. The list then reloads
        // to four rows, with the new order last and Pending.
        form.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> !form.isShowing());
        assertEquals("Order placed successfully", ShadowToast.getTextOfLatestToast());
        RecyclerView list = fragment.binding.orderProductsList;
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("Cable", text(row(list, 3), R.id.productNameTextView));
        assertEquals("Pending", text(row(list, 3), R.id.statusTextView));
    }

    @Test
    public void emptyErrorOfflineAndUnauthorisedStates() throws Exception {
        MockWebServer mock = new MockWebServer();
        // Responses go out in the order queued: the first load gets the empty array, the first
        // refresh the 500, and the second refresh the 401, which ends the session.
        mock.enqueue(new MockResponse().setBody("[]"));
        mock.enqueue(new MockResponse().setResponseCode(500));
        mock.enqueue(new MockResponse().setResponseCode(401));
        pointApiAt(mock.url("/").toString());
        OrdersFragment fragment = openOrders();
        assertEquals(View.VISIBLE, fragment.binding.emptyLayout.getVisibility());
        assertEquals(main.getString(R.string.no_order_details_found), fragment.binding.emptyText.getText().toString());

        fragment.onRefresh();
        waitFor(() -> fragment.binding.emptyText.getText().toString().equals(main.getString(R.string.something_went_wrong)));
        // After the 500, the list is hidden and the empty view shows the generic error text.
        assertEquals(View.GONE, fragment.binding.orderProductsList.getVisibility());

        fragment.onRefresh();
        waitFor(() -> !SessionManager.isLoggedIn());
        mock.shutdown();

        // A user with a token is saved again and the API is pointed where nothing answers, so the
        // refresh fails to connect.
        SessionManager.saveUser(new Gson().fromJson("{\"token\":\"t\"}", User.class));
        pointApiAtNothing();
        // The indicator is turned on by hand to show that the offline path switches it off as
        // well.
        fragment.binding.swipeRefresh.setRefreshing(true);
        fragment.onRefresh();
        waitFor(() -> fragment.binding.emptyText.getText().toString().equals(main.getString(R.string.check_internet)));
        assertFalse(fragment.binding.swipeRefresh.isRefreshing());
    }
}
