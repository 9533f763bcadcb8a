/*
 * Feeds ListItem rows with a check box each to a ListView. Check state is kept by row position in
 * a SparseBooleanArray apart from the items, restored on every getView and reset when a new list
 * is set. A click on a box first records the new state, then tells the OnItemCheckListener.
 */
package app.ipc;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dradera.shadowside.R;

import java.util.ArrayList;
import java.util.List;

/**
 * POI rows (name, address) each with a check box; ticking a box is passed to the listener.
 */
public class CheckableListAdapter extends BaseAdapter {

    public interface OnItemCheckListener {
        void onItemChecked(int index, CheckBox check);
    }

    private final Context context;
    /**
     * Keyed by row position, not by item; positions never stored read as false.
     */
    private final SparseBooleanArray checked = new SparseBooleanArray();
    private List items = new ArrayList();
    private OnItemCheckListener listener;

    public CheckableListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List items) {
        this.items = items;
        // Cleared so rows of the new list start unchecked; old positions would otherwise mark
        // unrelated new items.
        checked.clear();
        notifyDataSetChanged();
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only a fresh view inflates the layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.app_item_poi, parent, false);
        }
        // Items must be ListItem; any other type throws ClassCastException.
        ListItem item = (ListItem) items.get(position);
        ((TextView) convertView.findViewById(R.id.poi_name)).setText(item.name);
        ((TextView) convertView.findViewById(R.id.poi_address)).setText(item.address);
        final CheckBox check = (CheckBox) convertView.findViewById(R.id.poi_check);
        // Restored from the stored state each time, because a recycled view still shows the
        // previous row's check.
        check.setChecked(checked.get(position));
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled when onClick runs, so isChecked is the new
                // state; position is the final parameter captured for this row.
                checked.put(position, check.isChecked());
                if (listener != null) {
                    listener.onItemChecked(position, check);
                }
            }
        });
        return convertView;
    }
}
