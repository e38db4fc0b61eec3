/*
 * Pager adapter that makes one GridFragment per page. Each fragment gets its page number, the
 * absolute index of its first item (page times items per page), its item count and the shared item
 * list.
 */
package com.c25k.reboot.tips;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.c25k.reboot.moreapps.App;

import java.util.ArrayList;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private int pageCount;
    private int framesCount;
    private int imagesPerPage;

    private ArrayList<App> items = new ArrayList<>();

    ViewPagerAdapter(FragmentManager fm, int pageCount, int imagesPerPage, int framesCount, ArrayList<App> items) {
        super(fm);
        this.pageCount = pageCount;
        this.imagesPerPage = imagesPerPage;
        this.framesCount = framesCount;
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putInt(GridFragment.ARGS_NUMBER, position);
        args.putInt(GridFragment.ARGS_FIRST_IMAGE, position*imagesPerPage);
        args.putInt(GridFragment.ARGS_IMAGE_COUNT, getImageCount(position));

        GridFragment fragment = new GridFragment();
        fragment.setArguments(args);
        // Every page gets the same list object, so all fragments index into one shared list.
        fragment.setItems(items);
        return fragment;
    }

    // the last page holds only the remaining frames, if any
    private int getImageCount(int page) {
        // Non-last pages hold imagesPerPage. For example, 20 frames at 9 per page over 3 pages
        // leaves 2 on the last page, while 18 frames gives remainder 0, which becomes a full 9.
        int ostatok = imagesPerPage;
        if(page == pageCount-1) {
            ostatok = framesCount % imagesPerPage;

            if(ostatok <= 0)
                ostatok = imagesPerPage;
        }
        return ostatok;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

}
