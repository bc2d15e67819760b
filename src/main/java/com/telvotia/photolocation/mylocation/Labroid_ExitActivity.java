/*
 * Exit confirmation screen with two buttons. The No button and Back both go through onBackPressed,
 * so they share one path.
 */
package com.telvotia.photolocation.mylocation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Asks whether to leave the app. Yes closes every screen of the app; No and Back return to the
 * start screen.
 */
public class Labroid_ExitActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // super finishes this screen; the start screen is then launched explicitly rather than
        // returning to whatever lay below.
        super.onBackPressed();
        startActivity(new Intent(Labroid_ExitActivity.this, Labroid_StartActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.labroid_activity_exit);
        findViewById(R.id.exit_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and every activity below it in the task that
                // shares its affinity.
                finishAffinity();
            }
        });
        findViewById(R.id.exit_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
