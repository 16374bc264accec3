/*
 * Base activity that fixes the setup order inside onCreate: a subclass first sets its content view
 * in setBinding, then runs init, then configures the toolbar. The toolbar's up arrow is routed to
 * back handling.
 */
package com.pelvelin.gifeditor;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding();
        init();
        setToolbar();
    }

    public void setToolbarData(String title, boolean homeEnable) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            if (homeEnable) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through onBackPressed, so a subclass override of back handling also runs for the
        // toolbar arrow.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    public abstract void setBinding();

    public abstract void init();

    public abstract void setToolbar();
}
