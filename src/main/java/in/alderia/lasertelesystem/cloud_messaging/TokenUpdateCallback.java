package in.alderia.lasertelesystem.cloud_messaging;

import app.session.SessionManager;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Calls setTokenUpdated(true) only when response.isSuccessful() holds. Any other response or a failure leaves
 * the flag as it was.
 */
class TokenUpdateCallback
implements Callback<Void> {
    final TokenRefreshListener listener;

    TokenUpdateCallback(TokenRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (!response.isSuccessful()) {
            return;
        }
        SessionManager.setTokenUpdated(true);
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
    }
}
