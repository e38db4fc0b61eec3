/*
 * One page of a paged grid. The fragment reads its page number, first absolute item index and item
 * count from its arguments, and builds a grid adapter over the shared item list. On a tap it maps
 * the grid position to an absolute index and opens that item's URL with an ACTION_VIEW intent.
 */
package com.c25k.reboot.tips;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.c25k.reboot.R;
import com.c25k.reboot.moreapps.App;
import com.c25k.reboot.utils.LogService;

import java.util.ArrayList;

public class GridFragment extends Fragment {

    public static String ARGS_NUMBER = "number";
    public static String ARGS_FIRST_IMAGE = "firstImage";
    public static String ARGS_IMAGE_COUNT = "imageCount";

    private static final String TAG = "GridFragment";

    private int pageNr = 0;

    private int firstImagePos = 0;
    private int imageCount = 0;
    /**
     * A fragment created without a later setItems call keeps this empty list, so its taps are
     * ignored.
     */
    private ArrayList<App> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            pageNr = args.getInt(ARGS_NUMBER);
            firstImagePos = args.getInt(ARGS_FIRST_IMAGE);
            imageCount = args.getInt(ARGS_IMAGE_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_grid, container, false);

        GridView gridView = v.findViewById(R.id.grid);
        FramesAdapter adapter = new FramesAdapter(imageCount, firstImagePos, items);

        gridView.setAdapter(adapter);
        gridView.setTag(pageNr);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Grid positions are page-relative; with firstImagePos 18, tapping the fourth cell
                // (position 3) opens item 21.
                position += firstImagePos;

                if (items == null || items.isEmpty() || position >= items.size()) return;
                App app = items.get(position);

                try {
                    Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getUrl()));
                    startActivity(browser);
                } catch (ActivityNotFoundException | IndexOutOfBoundsException ex) {
                    LogService.log(TAG, "onItemClick ex: " + ex);
                }
            }
        });

        return v;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The same list object is stored, not a copy; clicks read it at tap time, while the adapter
     * gets whatever list is set when the view is created.
     */
    public void setItems(ArrayList<App> items) {
        this.items = items;
    }
}
