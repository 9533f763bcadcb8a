/*
 * Shows AppInfo rows (icon, label, check box) in a RecyclerView and forwards row clicks to an
 * ItemClickListener with the row's adapter position. The check state lives in each AppInfo's
 * checked flag, which getSelectedPackages later gathers. positionForLetter finds the first row
 * whose pinyin starts with a letter, for jumping through the list. In single-select mode the check
 * boxes are hidden.
 */
package app.ipc;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradera.shadowside.R;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppHolder> {

    private final Context context;
    /**
     * Raw list; each element is cast to AppInfo when read, so an element of any other type fails
     * with ClassCastException on bind or query.
     */
    private List items;
    private final boolean singleSelect;
    private ItemClickListener listener;

    public AppListAdapter(Context context, List items, boolean singleSelect) {
        this.context = context;
        this.items = items;
        this.singleSelect = singleSelect;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter for the RecyclerView to redraw.
     */
    public void setItems(List items) {
        this.items = items;
    }

    /**
     * Collects packageName of each item whose checked flag is set, in list order; the result is
     * empty when none is checked.
     */
    public ArrayList<String> getSelectedPackages() {
        ArrayList<String> packages = new ArrayList<>();
        for (Object item : items) {
            if (((AppInfo) item).checked) {
                packages.add(((AppInfo) item).packageName);
            }
        }
        return packages;
    }

    /**
     * Linear scan for the first item whose pinyin begins with letter, returning -1 when none does.
     * The match is case-sensitive: with pinyin values "AB" and "BC", letter 'B' gives 1 and 'b'
     * gives -1.
     */
    public int positionForLetter(char letter) {
        for (int i = 0; i < items.size(); i++) {
            if (((AppInfo) items.get(i)).pinyin.indexOf(letter) == 0) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(context).inflate(R.layout.app_item_choose_app, parent, false));
    }

    @Override
    public void onBindViewHolder(final AppHolder holder, int position) {
        AppInfo app = (AppInfo) items.get(position);
        holder.icon.setImageDrawable(app.icon);
        holder.label.setText(app.label);
        // The check box is only hidden in single-select mode; its checked state is still bound
        // below.
        holder.check.setVisibility(singleSelect ? View.GONE : View.VISIBLE);
        holder.check.setChecked(app.checked);
        // A new click listener is set on every bind, replacing the one left on the recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time instead of capturing the bound position,
                    // so it stays right after rows move; during a layout change it can be
                    // RecyclerView.NO_POSITION (-1).
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class AppHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView label;
        final CheckBox check;

        AppHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.app_icon);
            label = (TextView) view.findViewById(R.id.app_label);
            check = (CheckBox) view.findViewById(R.id.app_check);
        }
    }
}
