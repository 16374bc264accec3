/*
 * Shows the terms layout and reacts to its three clickable views. Accepting records the choice,
 * starts the main screen and finishes this one, so Back does not return to it. Either link opens
 * its address in whatever app handles a view intent. The other BaseActivity hooks only set the
 * layout or do nothing.
 */
package com.pelvelin.gifeditor.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvelin.gifeditor.BaseActivity;
import com.pelvelin.gifeditor.MainActivity;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.utility.AppPref;

/**
 * First-run terms screen. Accepting stores the flag AppPref.IsTermsAccept reads and opens
 * MainActivity.
 */
public class GIFDisclosure extends BaseActivity {

    public static String strTermsUri = "https://www.example.com/gifeditor/terms.html";
    public static String strPrivacyUri = "https://www.example.com/gifeditor/privacy.html";

    @Override
    public void setBinding() {
        setContentView(R.layout.activity_gif_disclosure);
    }

    @Override
    public void init() {
    }

    @Override
    public void setToolbar() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.accept:
                AppPref.setTermsAccept(this, true);
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.termsLink:
                openLink(strTermsUri);
                break;
            case R.id.privacyLink:
                openLink(strPrivacyUri);
                break;
        }
    }

    private void openLink(String strUri) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strUri)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
