/*
 * GridView adapter over an array of cover image file paths. Each cell shows the decoded cover plus
 * a ribbon that marks whether the matching epub file exists on disk. getItem and getItemId both
 * return the position itself rather than a path.
 */
package com.obdafen.boighor.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obdafen.boighor.R;

import java.io.File;

/**
 * Grid of cover image files. Each adapter holds its own inflater.
 */
public class MyBooksGridAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater = null;
    private String[] filepath;
    private int size;
    /**
     * Path segment removed when a cover path is mapped to its book path.
     */
    private String msisdn;
    /**
     * Overwritten by every getView call; it holds only the path of the cell bound most recently.
     */
    private String bookpath;

    public MyBooksGridAdapter(Activity a, String[] fpath, int s, String msisdn) {
        activity = a;
        filepath = fpath;
        size = s;
        this.msisdn = msisdn;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return filepath.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View vi, ViewGroup parent) {

        if (vi == null) {
            // The layout is chosen only when a new view is inflated: size 7 or more uses item_tab,
            // anything smaller uses item. Recycled views keep their layout.
            vi = (size >= 7) ? inflater.inflate(R.layout.item_tab, parent, false) : inflater.inflate(R.layout.item, parent, false);

        }

        ImageView image = vi.findViewById(R.id.grid_item_cover);
        ImageView ribbon = vi.findViewById(R.id.grid_item_cover_ribon);

        try {
            image.setImageBitmap(BitmapFactory.decodeFile(filepath[position]));

            //for ribon
            bookpath = filepath[position].replace("jpg", "epub");
            bookpath = bookpath.replace("mybooks/" + msisdn, "books");
            if (new File(bookpath).exists()) {
                ribbon.setImageResource(R.drawable.downloaded);
            } else {
                ribbon.setImageResource(R.drawable.notdownloaded);
            }
        } catch (Exception e) {
            Log.d("TAG", "Error in image adapter");
        }

        return vi;
    }

}
