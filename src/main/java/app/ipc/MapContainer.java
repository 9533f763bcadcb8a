/*
 * Lifecycle side of a map: binds the map view into a parent, takes the host's lifecycle calls and
 * hands out its MapController through getDelegate.
 */
package app.ipc;

import android.os.Bundle;
import android.view.ViewGroup;

public interface MapContainer {
    void bindView(ViewGroup parent);

    MapController getDelegate();

    void restoreState(Bundle bundle);

    void onResume();

    void onPause();

    void onStop();

    void onStart();

    void release();

    void onDestroy();
}
