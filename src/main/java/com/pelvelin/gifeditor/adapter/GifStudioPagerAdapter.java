/*
 * Feeds a pager with three picker pages for GIFs, images and videos, each with a fixed tab title.
 * The three fragments are created once in the constructor, and every getItem call returns those
 * same instances in that order.
 */
package com.pelvelin.gifeditor.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelvelin.gifeditor.activity.GIFFragment;
import com.pelvelin.gifeditor.activity.GIFImageFragment;
import com.pelvelin.gifeditor.activity.GIFVideoFragment;

import java.util.ArrayList;

public class GifStudioPagerAdapter extends FragmentStatePagerAdapter {
    ArrayList<Fragment> list = new ArrayList<>();
    public GifStudioPagerAdapter(@NonNull FragmentManager fm) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is moved to the
        // resumed state, and its neighbours stay merely started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        list.add(new GIFFragment());
        list.add(new GIFImageFragment());
        list.add(new GIFVideoFragment());
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions outside 0..2 throw IndexOutOfBoundsException from the list.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if(position==0){
            return "GIF's";
        }else  if(position==1){
            return "Images";
        }else  if(position==2){
            return "Videos";
        }
        // Any position without its own title falls back to the base class, which returns null.
        return super.getPageTitle(position);
    }
}
