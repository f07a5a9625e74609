/*
 * Launch screen that opens HomeActivity only once storage write permission is held. Below API 23
 * permissions come with the install, so it goes straight on. Otherwise, if permission is missing,
 * it asks for it and shows a start button. Each path that opens HomeActivity also finishes this
 * activity, so back does not return here.
 */
package com.zalvafen.faststatussaver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

public class MainActivity extends AppCompatActivity {


    public Button startButton;
    /**
     * Both read and write are requested together, although only write is checked.
     */
    public final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public boolean isWriteStoragePermissionGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkOrRequestPermissions() {
        boolean isPermissionsGranted;
        if (Build.VERSION.SDK_INT < 23) {
            isPermissionsGranted = true;
        } else {

            isPermissionsGranted = isWriteStoragePermissionGranted();
            if (!isPermissionsGranted) {
                // The request is asynchronous, so this still returns false even if the user grants
                // it afterwards; the start button is how they continue.
                requestPermissions(permissions, 138);
            }
        }
        return isPermissionsGranted;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        startButton = findViewById(R.id.button_start);

        // Hidden by default and shown only when permission is not yet granted.
        startButton.setVisibility(View.GONE);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, HomeActivity.class));
                finish();
            }
        });


        if (checkOrRequestPermissions()) {
            // Waits 500 ms before switching screens.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(MainActivity.this, HomeActivity.class));
                    finish();
                }
            }, 500);
        } else {
            startButton.setVisibility(View.VISIBLE);
        }


    }

}
