package core;

import android.view.View;

/**
 * Holds the view that a choice made elsewhere is handed to.
 */
public interface ViewHandler {

    View getTarget();
}
