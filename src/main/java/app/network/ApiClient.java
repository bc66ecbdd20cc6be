/*
 * Lazily builds one shared Retrofit instance and the ApiService proxy created from it, so callers
 * of getApiService get the same service object. Requests go through an OkHttp client with a Stetho
 * network interceptor, and the base URL comes from the api.base_url system property, falling back
 * to a fixed default.
 */
package app.network;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class ApiClient {

    private static ApiService apiService;
    private static Retrofit retrofit;

    public static ApiService getApiService() {
        // The proxy is created on the first call only, and later calls return the cached one.
        if (apiService == null) {
            apiService = buildRetrofit().create(ApiService.class);
        }
        return apiService;
    }

    private static Retrofit buildRetrofit() {
        if (retrofit == null) {

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.addNetworkInterceptor(new StethoInterceptor());
            OkHttpClient client = clientBuilder.build();

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base_url", "https://tracker.example/complaint_tracker/"))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .client(client);

            retrofit = retrofitBuilder.build();
        }
        return retrofit;
    }
}
