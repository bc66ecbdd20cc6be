package in.alderia.lasertelesystem.cloud_messaging;

import app.common.core.session.SessionManager2;

import i.E;
import i.b_2;
import i.d_2;

/**
 * Calls setTokenUpdated(true) only when response.c() holds. Any other response or a failure leaves
 * the flag as it was.
 */
class TokenUpdateCallback
implements d_2<Void> {
    final TokenRefreshListener listener;

    TokenUpdateCallback(TokenRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(b_2<Void> call, E<Void> response) {
        if (!response.c()) {
            return;
        }
        SessionManager2.setTokenUpdated(true);
    }

    @Override
    public void a(b_2<Void> call, Throwable t) {
    }
}
