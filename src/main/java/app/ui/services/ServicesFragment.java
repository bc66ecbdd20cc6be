/*
 * Screen that lists services. onViewCreated sets up the RecyclerView and its adapter, creates a
 * ServicesLoadCallback and starts the first load. Loading asks ServiceRepository, which answers at
 * once from its cache or later from the network, and the callback then calls showList,
 * showEmptyState, showErrorState or handleError. The list, progress bar and empty/error layout
 * share one area, and each state method sets their visibilities. binding and context are set
 * during view creation, so the state methods need the view to exist.
 */
package app.ui.services;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.network.callback.ResponseCallback;
import app.repository.ServiceRepository;
import app.session.SessionManager;
import app.ui.binding.ServicesBinding;
import app.ui.services.model.Service;

import retrofit2.Response;

import in.alderia.lasertelesystem.R;

import java.util.List;

public class ServicesFragment extends Fragment {

    private Context context;
    private ServicesBinding binding;

    ServicesAdapter adapter;
    private ResponseCallback<List<Service>> callback;

    public ServicesFragment() {
        // Required empty public constructor
    }

    public static ServicesFragment newInstance() {
        ServicesFragment fragment = new ServicesFragment();
        // Attaches an empty arguments bundle, and no arguments are read elsewhere in this class.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // The binding is kept so the state methods can reach the list and the included loading
        // views directly.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_services, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();

        binding.servicesList.setLayoutManager(new LinearLayoutManager(context));
        binding.servicesList.setHasFixedSize(true);

        adapter = new ServicesAdapter();
        binding.servicesList.setAdapter(adapter);

        // The callback must exist before loadServices runs, because the repository calls it
        // synchronously when services are already cached.
        callback = new ServicesLoadCallback(this);
        loadServices();
    }

    final void loadServices(){
        // Loading is shown first. With a cached list, the repository's synchronous answer replaces
        // it before getServices returns.
        showLoading();
        ServiceRepository.getServices(callback);
    }

    final void showEmptyState() {
        binding.loadingAndEmpty.emptyLayout.setVisibility(View.VISIBLE);
        binding.loadingAndEmpty.progressBar.setVisibility(View.GONE);
        binding.servicesList.setVisibility(View.GONE);

        binding.loadingAndEmpty.emptyImage.setImageResource(R.drawable.ic_complaints);
        binding.loadingAndEmpty.emptyText.setText(context.getResources().getString(R.string.no_services));
        // Clearing the listener stops a retry listener left from the error state from firing on
        // the empty message.
        binding.loadingAndEmpty.emptyLayout.setOnClickListener(null);
    }

    final void showErrorState() {
        binding.loadingAndEmpty.emptyLayout.setVisibility(View.VISIBLE);
        binding.loadingAndEmpty.progressBar.setVisibility(View.GONE);
        binding.servicesList.setVisibility(View.GONE);

        binding.loadingAndEmpty.emptyImage.setImageResource(R.drawable.ic_error);
        binding.loadingAndEmpty.emptyText.setText(context.getResources().getString(R.string.retry));
        // A new listener is attached on each error. Tapping it reloads, and showLoading then hides
        // this layout again.
        binding.loadingAndEmpty.emptyLayout.setOnClickListener(new RetryClickListener(this));
    }

    final void showList() {
        binding.servicesList.setVisibility(View.VISIBLE);
        binding.loadingAndEmpty.progressBar.setVisibility(View.GONE);
        binding.loadingAndEmpty.emptyLayout.setVisibility(View.GONE);
    }

    private void showLoading() {
        binding.loadingAndEmpty.progressBar.setVisibility(View.VISIBLE);
        binding.loadingAndEmpty.emptyLayout.setVisibility(View.GONE);
        // The list stays visible under the progress bar, so rows already shown remain while a
        // reload runs.
        binding.servicesList.setVisibility(View.VISIBLE);
    }

    void handleError(Response<List<Service>> response){
        // 401 ends the session instead of showing a toast. Other codes show a toast and the error
        // state with its retry.
        if (response.code() != 401){
            Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            showErrorState();
        } else {
            SessionManager.logout();
        }
    }
}
