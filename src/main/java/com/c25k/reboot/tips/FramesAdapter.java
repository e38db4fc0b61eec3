package com.c25k.reboot.tips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.c25k.reboot.R;
import com.c25k.reboot.moreapps.App;

import java.util.ArrayList;

/**
 * Grid adapter for one page of the tips screen's app grid: count apps starting at index first of
 * the shared list, each shown with its icon and name.
 */
public class FramesAdapter extends BaseAdapter {

    private final int count;
    private final int first;
    private final ArrayList<App> items;

    FramesAdapter(int count, int first, ArrayList<App> items) {
        this.count = count;
        this.first = first;
        this.items = items == null ? new ArrayList<>() : items;
    }

    /**
     * The last page may hold fewer apps than count when the list is shorter.
     */
    @Override
    public int getCount() {
        return Math.max(0, Math.min(count, items.size() - first));
    }

    @Override
    public App getItem(int position) {
        return items.get(first + position);
    }

    @Override
    public long getItemId(int position) {
        return first + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_apps_item, parent, false);
        }
        ImageView imageView = view.findViewById(R.id.app_image);
        TextView nameTextView = view.findViewById(R.id.app_name);

        App app = getItem(position);
        nameTextView.setText(app.getName());
        Glide.with(parent.getContext()).load(app.getImage()).into(imageView);
        return view;
    }
}
