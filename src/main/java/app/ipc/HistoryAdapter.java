/*
 * Lists search history entries by name, adapting the caller's list directly rather than a copy.
 */
package app.ipc;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dradera.shadowside.R;

import common.SearchAtyHistoryEntity;

import java.util.List;

/**
 * Rows of search history entries showing their names; shows the caller's list as it changes.
 */
public class HistoryAdapter extends ArrayAdapter<SearchAtyHistoryEntity> {

    public HistoryAdapter(Context context, List<SearchAtyHistoryEntity> list) {
        // ArrayAdapter with only a layout id needs that layout's root to be a TextView, which the
        // cast in getView relies on.
        super(context, R.layout.app_item_text, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or recycles the row and sets the item's toString(); that text is
        // then replaced with getName().
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}
