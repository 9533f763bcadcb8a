/*
 * Shows WifiItem rows with ssid and password in a RecyclerView and forwards row clicks to an
 * ItemClickListener. The click handler is attached once per holder and reads the listener field
 * only at click time, so a listener set after creation is still used. update swaps the list
 * without notifying.
 */
package app.ipc;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradera.shadowside.R;
import com.dradera.shadowside.home.bean.WifiItem;

import java.util.List;

public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.Holder> {

    private final Context context;
    private List<WifiItem> items;
    private ItemClickListener listener;

    public WifiListAdapter(Context context, List<WifiItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The position must lie within the current list, such as one received from a row click.
     */
    public WifiItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Reference swap only; the caller must notify the adapter for rows to change.
     */
    public void update(List<WifiItem> items) {
        this.items = items;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Attached once per holder rather than per bind; the position is read at click time, so it
        // follows the row the holder now shows.
        final Holder holder = new Holder(LayoutInflater.from(context).inflate(R.layout.item_wifi, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        WifiItem item = items.get(position);
        // Only ssid and password are shown; the other WifiItem fields are not bound.
        holder.ssidText.setText(item.ssid);
        holder.passwordText.setText(item.password);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        final TextView ssidText;
        final TextView passwordText;

        Holder(View view) {
            super(view);
            ssidText = (TextView) view.findViewById(R.id.wifi_ssid);
            passwordText = (TextView) view.findViewById(R.id.wifi_password);
        }
    }
}
