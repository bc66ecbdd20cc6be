/*
 * Static entry point for complaint requests, holding one process-wide list that
 * ComplaintsListCallback appends fetched pages to and ComplaintAddCallback prepends new complaints
 * to. getComplaints answers from that list or fetches, while details and add always go to the
 * network. Every request reads the auth token from SessionManager's current user.
 */
package app.repository;

import app.complaints.model.Complaint;
import app.network.ApiClient;
import app.network.callback.ResponseCallback;
import app.session.SessionManager;

import in.alderia.lasertelesystem.complaints.details.model.ComplaintDetailEnvelope;
import in.alderia.lasertelesystem.complaints.details.model.ComplaintProduct;

import java.util.ArrayList;
import java.util.List;

public class ComplaintRepository {

    static List<Complaint> complaints;

    static {
        complaints = new ArrayList<>();
    }

    public static void getComplaints(int limit, int page, ResponseCallback<List<Complaint>> callback){

        // page is compared with the number of cached complaints, not a page count. With 10 cached,
        // page 5 returns the whole cached list, while page 10 fetches and sends 10 as the offset.
        if (page < complaints.size()){
            callback.onSuccess(complaints);
        } else {
            // Needs a logged-in user, because the token comes from SessionManager.
            ApiClient.getApiService().getComplaints(SessionManager.getUser().getAuthToken(),
                    limit, page).enqueue(new ComplaintsListCallback(callback));
        }
    }

    public static void getComplaintDetails(String complaintUuid,
                                           ResponseCallback<ComplaintDetailEnvelope> callback) {
        ApiClient.getApiService().getComplaintDetails(SessionManager.getUser().getAuthToken(),
                complaintUuid).enqueue(new ComplaintDetailsCallback(callback));
    }

    public static void addComplaint(List<ComplaintProduct> complaintBody,
                                    ResponseCallback<Complaint> callback){
        ApiClient.getApiService().addComplaint(SessionManager.getUser().getAuthToken(),
                complaintBody).enqueue(new ComplaintAddCallback(callback));
    }

    /**
     * Empties the shared cache, so the next getComplaints with page 0 goes to the network.
     */
    public static void clear(){
        complaints.clear();
    }
}
