/*
 * Shows the privacy policy by loading a fixed web page into the layout's WebView when the screen
 * is created, and keeps no other state.
 */
package in.alderia.lasertelesystem.PrivacyPolicy;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import in.alderia.lasertelesystem.R;

public class PrivacyPolicyActivity
extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_privacy_policy);
        ((WebView)this.findViewById(R.id.webView)).loadUrl("http://policy.example/privacy_policy.html");
    }
}
