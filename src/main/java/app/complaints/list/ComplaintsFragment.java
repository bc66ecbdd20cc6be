/*
 * Shows complaints as a paged list with a button to add one. onViewCreated wires the adapter, a
 * pagination scroll listener and a ComplaintsListCallback, then loads from offset 0. Each response
 * returns to the callback, which calls back into this fragment to pick the empty, retry or content
 * state and to show error toasts. The adapter, scroll listener and pageSize are package-visible
 * because the callback and listeners read and change them.
 */
package app.complaints.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.EndlessScrollListener;
import app.session.SessionManager;
import app.complaints.model.Complaint;
import app.network.callback.ResponseCallback;
import app.repository.ComplaintRepository;
import app.ui.binding.ListFabBinding;

import in.alderia.lasertelesystem.R;

import retrofit2.Response;

import java.util.List;

public class ComplaintsFragment extends Fragment
{
    /**
     * Number of complaints requested per call; the callback re-enables paging only when a response
     * holds at least this many.
     */
    final int pageSize=10;

    private ListFabBinding binding;
    Context context;
    ComplaintAdapter adapter;
    EndlessScrollListener scrollListener;
    private ResponseCallback<List<Complaint>> callback;

    /**
     * A 401 shows the token-expired message and logs the session out; every other code shows the
     * not-found message.
     */
    void handleError(Response<List<Complaint>> response)
    {
        if (response.code()!=401)
            Toast.makeText(context,R.string.complaint_not_found,Toast.LENGTH_SHORT).show();
        else
        {
            Toast.makeText(context,R.string.token_expired,Toast.LENGTH_SHORT).show();
            SessionManager.logout();
        }
    }

    void loadPage(int page)
    {
        // Turns on the progress bar in the adapter's trailing row before the request goes out.
        adapter.setLoading(true);
        // Callers pass 0 or the number of complaints already shown, and a page of items is asked
        // for each time.
        ComplaintRepository.getComplaints(pageSize,page,callback);
    }

    public static ComplaintsFragment newInstance()
    {
        ComplaintsFragment fragment=new ComplaintsFragment();
        Bundle args=new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    final void showEmptyState()
    {
        binding.loadingAndEmpty.emptyLayout.setVisibility(View.VISIBLE);
        binding.loadingAndEmpty.progressBar.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.loadingAndEmpty.emptyImage.setImageResource(R.drawable.ic_complaints);
        binding.loadingAndEmpty.emptyText.setText(context.getResources().getString(R.string.no_complaints));
        // Clears any retry listener left by showRetryState, so tapping the empty message does
        // nothing.
        binding.loadingAndEmpty.emptyLayout.setOnClickListener(null);
    }

    final void showRetryState()
    {
        binding.loadingAndEmpty.emptyLayout.setVisibility(View.VISIBLE);
        binding.loadingAndEmpty.progressBar.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.loadingAndEmpty.emptyImage.setImageResource(R.drawable.ic_error);
        binding.loadingAndEmpty.emptyText.setText(context.getResources().getString(R.string.retry));
        // Tapping the error view reloads from offset 0.
        binding.loadingAndEmpty.emptyLayout.setOnClickListener(new RetryClickListener(this));
    }

    final void showContent()
    {
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.loadingAndEmpty.progressBar.setVisibility(View.GONE);
        binding.loadingAndEmpty.emptyLayout.setVisibility(View.GONE);
    }


    @Override public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState)
    {
        binding=DataBindingUtil.inflate(inflater,R.layout.fragment_complaint,container,false);
        return binding.getRoot();
    }

    @Override public void onViewCreated(View view,Bundle savedInstanceState)
    {
        super.onViewCreated(view,savedInstanceState);
        // The context must be set before the adapter is built, since both the adapter and
        // handleError use it.
        context=getActivity();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setHasFixedSize(true);
        adapter=new ComplaintAdapter(context);
        binding.recyclerView.setAdapter(adapter);
        binding.floatingActionButton.setOnClickListener(new AddComplaintClickListener(this));
        // The threshold of 5 is handed to EndlessScrollListener unchanged.
        scrollListener=new PaginationScrollListener(this,(LinearLayoutManager)binding.recyclerView.getLayoutManager(),5);
        binding.recyclerView.addOnScrollListener(scrollListener);
        // The callback must exist before loadPage(0), which passes it to the repository.
        callback=new ComplaintsListCallback(this);
        loadPage(0);
    }
}
