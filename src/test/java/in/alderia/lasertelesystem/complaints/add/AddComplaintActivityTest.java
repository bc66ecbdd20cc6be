/*
 * Tests the add-complaint screen against the stub server with a signed-in customer. open builds
 * the activity and waits for productTypeNames, which arrives asynchronously. addProduct drives the
 * add_product menu dialog: it sets the spinner position, serial and description, presses the
 * positive button, and returns the dialog so a test can check whether it stayed open on invalid
 * input. The last tests swap the server or the stored token to reach the failure paths.
 */
package in.alderia.lasertelesystem.complaints.add;

import static in.alderia.lasertelesystem.TestSupport.pointApiAt;
import static in.alderia.lasertelesystem.TestSupport.row;
import static in.alderia.lasertelesystem.TestSupport.signIn;
import static in.alderia.lasertelesystem.TestSupport.snackbarText;
import static in.alderia.lasertelesystem.TestSupport.startServer;
import static in.alderia.lasertelesystem.TestSupport.text;
import static in.alderia.lasertelesystem.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.network.ApiClient;
import app.session.SessionManager;
import in.alderia.lasertelesystem.R;
import in.alderia.lasertelesystem.base.model.User;
import in.alderia.lasertelesystem.login.LoginActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class AddComplaintActivityTest {

    private User user;
    private AddComplaintActivity activity;
    private RecyclerView products;

    @Before
    public void setUp() throws Exception {
        startServer();
        user = signIn();
    }

    private void open() {
        activity = Robolectric.buildActivity(AddComplaintActivity.class).setup().get();
        // productTypeNames is filled in by the asynchronous type load, so it is null until that
        // load completes.
        waitFor(() -> activity.productTypeNames != null);
        products = activity.findViewById(R.id.rv_products);
    }

    private MaterialDialog addProduct(int type, String serialNumber, String description) {
        shadowOf(activity).clickMenuItem(R.id.add_product);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        View form = dialog.getCustomView();
        ((Spinner) form.findViewById(R.id.sp_product_types)).setSelection(type);
        ((TextView) form.findViewById(R.id.edt_serial_number)).setText(serialNumber);
        ((TextView) form.findViewById(R.id.edt_description)).setText(description);
        // Whether the dialog dismisses after this press shows whether the entered fields passed
        // validation.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        return dialog;
    }

    private void submit() {
        activity.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void productsAreAddedThenSubmittedAsOneComplaint() throws Exception {
        open();
        assertEquals(Arrays.asList("EPABX", "CCTV camera", "Intercom"), activity.productTypeNames);
        // With no products, the empty view shows and the submit button is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_submit).getVisibility());

        // A whitespace-only serial counts as empty: the dialog stays open with the cannot_be_empty
        // error on the serial layout.
        MaterialDialog dialog = addProduct(1, " ", "no serial");
        assertTrue(dialog.isShowing());
        TextInputLayout serial = dialog.getCustomView().findViewById(R.id.til_serial_number);
        assertEquals(activity.getString(R.string.cannot_be_empty), serial.getError());
        // Spinner position 1 selects the second loaded type, CCTV camera.
        assertFalse(addProduct(1, "CC-1", "Lens cracked").isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_submit).getVisibility());
        View added = row(products, 0);
        assertEquals("CCTV camera", text(added, R.id.tv_type_content));
        assertEquals("CC-1", text(added, R.id.tv_serial_number_content));
        assertEquals("Lens cracked", text(added, R.id.tv_description_content));

        submit();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Fetching with page size 10 and offset 0 returns the stub's whole list, which must hold
        // four complaints after the submit.
        assertEquals(4, ApiClient.getApiService().getComplaints(user.getAuthToken(), 10, 0).execute().body().size());
    }

    @Test
    public void deleteAsksAndRemovesTheRightProduct() {
        open();
        List<Integer> insertedAt = new ArrayList<>();
        // The observer records where each insertion lands, showing that new products are appended
        // at 0 and then 1 rather than inserted at the top.
        products.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int positionStart, int itemCount) { insertedAt.add(positionStart); }
        });
        addProduct(0, "EP-1", "");
        addProduct(2, "IC-2", "");
        assertEquals(Arrays.asList(0, 1), insertedAt);
        // Cancelling the delete confirmation must leave both rows in place.
        row(products, 0).findViewById(R.id.im_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals(2, products.getAdapter().getItemCount());

        // Confirming on row 0 removes EP-1, leaving IC-2 as the only row; its empty description is
        // shown as the no_description text.
        row(products, 0).findViewById(R.id.im_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(1, products.getAdapter().getItemCount());
        assertEquals("IC-2", text(row(products, 0), R.id.tv_serial_number_content));
        assertEquals(activity.getString(R.string.no_description), text(row(products, 0), R.id.tv_description_content));

        // Deleting the last product brings back the empty view and hides submit.
        row(products, 0).findViewById(R.id.im_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void failedTypeLoadFallsBackToTheUsersTypesAndAFailedSubmitCloses() throws Exception {
        // Two 500 responses: the first fails the product-type load and the second fails the
        // submit. The screen still lists the same three types, and the generic failure leaves the
        // session logged in.
        MockWebServer mock = new MockWebServer();
        mock.enqueue(new MockResponse().setResponseCode(500));
        mock.enqueue(new MockResponse().setResponseCode(500));
        pointApiAt(mock.url("/").toString());
        open();
        assertEquals(Arrays.asList("EPABX", "CCTV camera", "Intercom"), activity.productTypeNames);
        addProduct(0, "EP-1", "");
        submit();
        waitFor(activity::isFinishing);
        // After the failed submit the screen finishes, and the generic error is shown in a
        // snackbar.
        assertEquals(activity.getString(R.string.something_went_wrong), snackbarText(activity));
        assertTrue(SessionManager.isLoggedIn());
        mock.shutdown();
    }

    @Test
    public void unauthorisedSubmitLogsOut() {
        open();
        addProduct(0, "EP-1", "");
        // Copies the signed-in user with only its token replaced, so every other field stays the
        // same.
        JsonObject expired = new Gson().toJsonTree(user).getAsJsonObject();
        expired.addProperty("token", "expired");
        SessionManager.saveUser(new Gson().fromJson(expired, User.class));
        submit();
        // A rejected token must clear the session, show the token_expired toast and start
        // LoginActivity.
        waitFor(() -> !SessionManager.isLoggedIn());
        assertEquals(activity.getString(R.string.token_expired), ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
