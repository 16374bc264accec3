/*
 * Hosts a tabbed studio screen: a view pager filled by GifStudioPagerAdapter, with tabs bound to
 * its pages.
 */
package com.pelvelin.gifeditor.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelvelin.gifeditor.BaseActivity;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.adapter.GifStudioPagerAdapter;
import com.pelvelin.gifeditor.databinding.ActivityMyStudioBinding;

public class MyStudioActivity extends BaseActivity {
    ActivityMyStudioBinding binding;
    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_studio);
    }

    @Override
    public void init() {
        // Keeps up to three pages on each side of the current one alive instead of rebuilding
        // them.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(new GifStudioPagerAdapter(getSupportFragmentManager()));
        // The tab layout takes its tabs from the pager's pages and follows its swipes.
        binding.textTablayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void setToolbar() {
        setToolbarData("My studio",true);
    }

    @Override
    public void onClick(View v) {

    }
}
