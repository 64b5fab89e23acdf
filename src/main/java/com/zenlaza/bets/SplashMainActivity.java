/*
 * Shows the splash layout and starts OneSignal push setup, then after a three-second delay opens
 * MainActivity and finishes itself.
 */
package com.zenlaza.bets;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.onesignal.OneSignal;

public class SplashMainActivity extends AppCompatActivity {
    private TextView tvMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_main);
        // Notifications that arrive while the app is in focus are shown as system notifications,
        // and the device is unsubscribed when the user turns notifications off.
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();
        this.tvMain = findViewById(R.id.tvMain);
        // Open the main screen after the splash delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent mainIntent = new Intent(SplashMainActivity.this, MainActivity.class);
                startActivity(mainIntent);
                // Finishing removes the splash from the back stack, so pressing Back in
                // MainActivity does not return here.
                finish();
            }
        }, 3000L);
    }
}
