/*
 * Feeds a pager with three text-styling pages, for colour, shadow and font, each with a fixed tab
 * title. The fragments are created once in the constructor, and getItem returns those same
 * instances in that order.
 */
package com.pelvelin.gifeditor.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelvelin.gifeditor.activity.TextColorFragment;
import com.pelvelin.gifeditor.activity.TextFontFragment;
import com.pelvelin.gifeditor.activity.TextShadowFragment;

import java.util.ArrayList;

public class TextPagerAdapter extends FragmentStatePagerAdapter {
    ArrayList<Fragment> list = new ArrayList<>();
    public TextPagerAdapter(@NonNull FragmentManager fm) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is moved to the
        // resumed state, and its neighbours stay merely started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        list.add(new TextColorFragment());
        list.add(new TextShadowFragment());
        list.add(new TextFontFragment());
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
            return "Text";
        }else  if(position==1){
            return "Shadow";
        }else  if(position==2){
            return "Font";
        }
        // Any position without its own title falls back to the base class, which returns null.
        return super.getPageTitle(position);
    }
}
