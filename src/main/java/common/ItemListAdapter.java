package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dradera.shadowside.R;
import com.dradera.shadowside.home.bean.AppEntry;

import java.util.ArrayList;
import java.util.List;

/** Rows of history entries, each with a tick box; the ticked entries are the selection. */
public class ItemListAdapter extends BaseAdapter {

    private final Context context;
    private List items;
    private final List selected = new ArrayList();

    public ItemListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public List getSelectedItems() {
        return new ArrayList(selected);
    }

    public void updateItems(List items) {
        this.items = items;
        selected.clear();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_history, parent, false);
        }
        final AppEntry entry = (AppEntry) items.get(position);
        ((TextView) convertView.findViewById(R.id.history_name)).setText(entry.getName());
        ((TextView) convertView.findViewById(R.id.history_label)).setText(entry.getLabel());
        CheckBox check = (CheckBox) convertView.findViewById(R.id.history_check);
        check.setOnCheckedChangeListener(null);
        check.setChecked(selected.contains(entry));
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (isChecked) {
                    selected.add(entry);
                } else {
                    selected.remove(entry);
                }
            }
        });
        return convertView;
    }
}
