/*
 * Declares the Retrofit endpoints the app calls, each returning a Call that the caller enqueues or
 * executes. Paths are relative, so they resolve against the base URL set in ApiClient. Most
 * endpoints take the auth token in the Authorization header, but login, setPassword, register and
 * resendOtp send none. Bodies are serialized as JSON through the Gson converter, while the two
 * FormUrlEncoded methods send form fields.
 */
package app.network;

import app.complaints.model.Complaint;
import app.order.model.OrderProduct;
import app.order.model.OrderRequest;
import app.ui.services.model.Service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import in.alderia.lasertelesystem.base.model.ProductType;
import in.alderia.lasertelesystem.base.model.User;
import in.alderia.lasertelesystem.complaints.details.model.ComplaintDetailEnvelope;
import in.alderia.lasertelesystem.complaints.details.model.ComplaintProduct;
import in.alderia.lasertelesystem.login.model.LoginRequest;
import in.alderia.lasertelesystem.register.model.RegisterRequest;
import in.alderia.lasertelesystem.set_password.model.SetPasswordRequest;

import java.util.List;

public interface ApiService {

    @POST("api/login")
    Call<User> login(@Body LoginRequest request);

    @POST("api/set_password")
    Call<User> setPassword(@Body SetPasswordRequest request);

    @GET("api/services")
    Call<List<Service>> getServices(@Header("Authorization") String authToken);

    @POST("api/register")
    Call<String> register(@Body RegisterRequest request);

    /**
     * limit and offset go as query parameters, and ComplaintRepository passes its page argument as
     * the offset.
     */
    @GET("api/complaints")
    Call<List<Complaint>> getComplaints(@Header("Authorization") String authToken,
                                        @Query("limit") int limit,
                                        @Query("offset") int offset);

    @POST("api/add_order")
    Call<String> addOrder(@Header("Authorization") String authToken,
                    @Body OrderRequest request);

    /**
     * Sends the token as a form field named cloud_message_token, and Void means any response body
     * is ignored.
     */
    @FormUrlEncoded
    @POST("api/cloud_messaging")
    Call<Void> registerCloudToken(@Header("Authorization") String authToken,
                                  @Field("cloud_message_token") String cloudToken);

    @POST("api/add_complaint")
    Call<Complaint> addComplaint(@Header("Authorization") String authToken,
                                 @Body List<ComplaintProduct> complaintBody);

    /**
     * The path is sent exactly as written, capital letters included, as is api/Orders below.
     */
    @GET("api/Product_types")
    Call<List<ProductType>> getProductTypes(@Header("Authorization") String authToken);

    @GET("api/complaint_details")
    Call<ComplaintDetailEnvelope> getComplaintDetails(@Header("Authorization") String authToken,
                                                      @Query("complaint_uuid") String complaintUuId);

    /**
     * Sends no auth header, only the email address as a form field.
     */
    @FormUrlEncoded
    @POST("api/resend_otp")
    Call<Void> resendOtp(@Field("email_address") String email);

    @GET("api/Orders")
    Call<List<OrderProduct>> getOrders(@Header("Authorization") String authToken);
}
