package app.ipc;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinner dialog shown while a search or a load runs.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
