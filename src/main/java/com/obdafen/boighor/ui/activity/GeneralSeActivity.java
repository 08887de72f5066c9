/*
 * Shows the activity_general_se layout and nothing more; it keeps no state and sets up no
 * listeners or views.
 */
package com.obdafen.boighor.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obdafen.boighor.R;

public class GeneralSeActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_se);
    }
}
