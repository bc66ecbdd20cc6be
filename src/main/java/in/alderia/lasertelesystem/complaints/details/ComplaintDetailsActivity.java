/*
 * Shows one complaint's details, identified by the "complaint_id" intent extra. onCreate sets up
 * the list and adapter, and then loadComplaint shows the progress bar and asks ComplaintRepository
 * for the details. The ComplaintCallback it passes later calls back into showDetails, showContent,
 * showErrorState or handleError. Tapping the error view runs loadComplaint again through
 * RetryClickListener.
 */
package in.alderia.lasertelesystem.complaints.details;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.ComplaintDetailsBinding;
import app.repository.ComplaintRepository;
import app.session.SessionManager;

import retrofit2.Response;

import in.alderia.lasertelesystem.R;
import in.alderia.lasertelesystem.complaints.details.model.ComplaintDetailEnvelope;
import in.alderia.lasertelesystem.complaints.details.model.TitleItem;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class ComplaintDetailsActivity extends AppCompatActivity {

    private ComplaintDetailsBinding binding;
    private Context context;
    private ComplaintAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_complaint_details);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Without an id there is nothing to load, so the screen closes before any view setup.
        String complaintId = getIntent().getStringExtra("complaint_id");

        if (complaintId == null) {
            finish();
            return;
        }

        // Set only after the id check. showErrorState and handleError read this field, so they
        // depend on onCreate having reached this line.
        context = this;

        binding.complaintsList.setLayoutManager(new LinearLayoutManager(context));
        binding.complaintsList.setHasFixedSize(true);
        adapter = new ComplaintAdapter(context);
        binding.complaintsList.setAdapter(adapter);

        loadComplaint(complaintId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    void loadComplaint(String complaintId) {
        showLoading();
        ComplaintRepository.getComplaintDetails(complaintId, new ComplaintCallback(this));
    }

    void handleError(Response<ComplaintDetailEnvelope> response) {
        // Default is written first but covers only codes other than 401: those show a not-found
        // message and close the screen. A 401 shows a token-expired message and calls
        // SessionManager.logout without finishing here.
        switch (response.code()) {
            default:
                Toast.makeText(context, getString(R.string.complaint_not_found), Toast.LENGTH_SHORT).show();
                finish();
                break;
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                Toast.makeText(context, getString(R.string.token_expired), Toast.LENGTH_SHORT).show();
                SessionManager.logout();
        }
    }

    void showDetails(ComplaintDetailEnvelope envelope) {
        // The order is fixed: a title, the status, a title, then the products. With two products
        // the list has five rows with view types 0, 1, 0, 2, 2.
        List<Object> models = new ArrayList<>();

        models.add(new TitleItem("Complaint Status", R.color.colorPrimary));

        models.add(envelope.getStatus());

        models.add(new TitleItem("Products", R.color.colorPrimary));
        models.addAll(envelope.getProducts());

        adapter.setItems(models);
    }


    final void showErrorState() {
        binding.loadingAndEmpty.emptyImage.setImageResource(R.drawable.ic_error);
        binding.loadingAndEmpty.emptyText.setText(context.getResources().getString(R.string.retry));
        binding.loadingAndEmpty.emptyLayout.setVisibility(View.VISIBLE);
        // A fresh RetryClickListener is set on each error, so tapping the error layout starts the
        // load again.
        binding.loadingAndEmpty.emptyLayout.setOnClickListener(new RetryClickListener(this));
        binding.loadingAndEmpty.progressBar.setVisibility(View.GONE);
        binding.complaintsList.setVisibility(View.GONE);
    }

    final void showContent() {
        binding.complaintsList.setVisibility(View.VISIBLE);
        binding.loadingAndEmpty.progressBar.setVisibility(View.GONE);
        binding.loadingAndEmpty.emptyLayout.setVisibility(View.GONE);
    }

    private void showLoading() {
        binding.loadingAndEmpty.progressBar.setVisibility(View.VISIBLE);
        binding.loadingAndEmpty.emptyLayout.setVisibility(View.GONE);
        // Unlike showErrorState, this leaves the list visible, so any rows the adapter already
        // holds stay on screen.
        binding.complaintsList.setVisibility(View.VISIBLE);
    }
}
