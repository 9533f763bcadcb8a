/*
 * Callback for a row click, given the clicked view and its adapter position.
 */
package app.ipc;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View v, int position);
}
