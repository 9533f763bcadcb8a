/*
 * Holds suggested city names as plain text rows, with contents swapped wholesale through setItems.
 */
package app.ipc;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.dradera.shadowside.R;

import java.util.List;

/**
 * Rows of suggested city names.
 */
public class RelatedAdapter extends ArrayAdapter<String> {

    public RelatedAdapter(Context context) {
        super(context, R.layout.app_item_text);
    }

    /**
     * Replaces the whole contents; ArrayAdapter's clear and addAll each notify the view by
     * default.
     */
    public void setItems(List<String> items) {
        clear();
        addAll(items);
    }
}
