/*
 * Turns incoming Firebase data messages into tappable system notifications. onMessageReceived
 * reads the type key to choose which screen a tap should open, then passes that intent with the
 * message's title and content to showNotification. showNotification ensures the notification
 * channel exists on API 26 and above, wraps the intent in a one-shot PendingIntent keyed by a
 * random id, and posts the notification under that same id.
 */
package in.alderia.lasertelesystem.cloud_messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import in.alderia.lasertelesystem.R;
import in.alderia.lasertelesystem.complaints.details.ComplaintDetailsActivity;
import in.alderia.lasertelesystem.main.MainActivity;

import java.util.Map;
import java.util.Random;

public class CloudMessagingService
        extends FirebaseMessagingService {
    /**
     * Posts one notification whose tap opens intent; the title is shown as plain text and the
     * content is parsed as HTML for both the short and the expanded text.
     */
    private void showNotification(Intent intent, String title, String content) {
        // An existing instance of the target activity is reused and the activities above it are
        // closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationManager notificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
        // The importance is only read on API 26 and above, where channels exist.
        int importance = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_NONE;
        // Channels exist only from API 26, and creating a channel again with the same id does not
        // add a second one, so this can run on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", importance);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // FLAG_ONE_SHOT lets each notification's intent be sent only once. The notification's id
        // is its request code too, so each notification keeps its own PendingIntent and extras.
        int id = new Random().nextInt();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_ONE_SHOT);
        // The default notification sound.
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The builder uses the same channel id, so on API 26 and above the notification goes to
        // the channel created above.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel-01");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        builder.setTicker(this.getResources().getString(R.string.app_name));
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setSound(uri);
        // Auto-cancel removes the notification from the shade once it is tapped.
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setContentText(Html.fromHtml(content));
        builder.setOngoing(false);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(Html.fromHtml(content));
        builder.setStyle(style);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        if (notificationManager != null) {
            // Each call posts under its own random id, so new notifications stack beside earlier
            // ones instead of replacing them.
            notificationManager.notify(id, builder.build());
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // Only data messages with at least one key are handled; a message without data produces no
        // notification here.
        if (data != null && data.size() > 0) {
            Log.d("CloudMessage", "Cloud Message Received: " + data.toString());
            String type = data.get("type");
            // A missing or empty type drops the message without showing anything.
            if (type == null || type.isEmpty()) return;
            Intent intent = null;
            switch (type) {

                // Complaint status updates open the details of the complaint named by
                // complaint_id; any other type opens MainActivity.
                case "complaint_status":
                    intent = new Intent(this, ComplaintDetailsActivity.class);
                    intent.putExtra("complaint_id", data.get("complaint_id"));
                    break;
                    default: intent = new Intent(this, MainActivity.class); break;
            }
                this.showNotification(intent, data.get("title"), data.get("content"));
        }
    }
}
