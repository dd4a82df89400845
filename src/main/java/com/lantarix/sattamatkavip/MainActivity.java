/*
 * Inflates activity_main as the start screen and gives button8 and button9 click listeners that
 * start MainActivity8 and MainActivity9, leaving this activity on the back stack beneath them.
 */
package com.lantarix.sattamatkavip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start of the app: one button for each result screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first; otherwise findViewById returns null and the listener calls
        // below throw a NullPointerException.
        setContentView(R.layout.activity_main);
        findViewById(R.id.button8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MainActivity8.class));
            }
        });
        findViewById(R.id.button9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MainActivity9.class));
            }
        });
    }
}
