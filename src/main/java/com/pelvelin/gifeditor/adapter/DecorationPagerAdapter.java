/*
 * Pages through decoration categories, with one FirstFragment per string in the list, each built
 * through FirstFragment.getInstance. With the resume-only-current behaviour, only the page on
 * screen is resumed. The state adapter may drop off-screen fragments and rebuild them later
 * through getItem.
 */
package com.pelvelin.gifeditor.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelvelin.gifeditor.activity.FirstFragment;

import java.util.ArrayList;

public class DecorationPagerAdapter extends FragmentStatePagerAdapter {


    ArrayList<String> list = new ArrayList<>();

    public DecorationPagerAdapter(@NonNull FragmentManager fm, ArrayList<String> list) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The caller's list object is kept, so the page count follows that list.
        this.list = list;
    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        return FirstFragment.getInstance(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }
}
