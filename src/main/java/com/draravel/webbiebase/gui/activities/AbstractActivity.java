package com.draravel.webbiebase.gui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities; what needs a lifecycle owner (the search suggestions' history
 * among them) takes it as one.
 */
public abstract class AbstractActivity extends AppCompatActivity {
}
