/*
 * Two-field input dialog whose layout is set in the constructor; each getter looks its view up in
 * that layout when called.
 */
package app.ipc;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.dradera.shadowside.R;

/**
 * Dialog with two inputs; its two labels are the controls the caller binds (cancel, confirm).
 */
public class InputDialog extends Dialog {

    public InputDialog(Context context) {
        super(context);
        // Set during construction so the getters can find their views as soon as the dialog
        // exists.
        setContentView(R.layout.dialog_two_inputs);
    }

    public EditText getFirstInput() {
        // Each getter searches the view tree on every call and returns null when the layout lacks
        // the id.
        return (EditText) findViewById(R.id.first_input);
    }

    public EditText getSecondInput() {
        return (EditText) findViewById(R.id.second_input);
    }

    public TextView getFirstLabel() {
        return (TextView) findViewById(R.id.first_label);
    }

    public TextView getSecondLabel() {
        return (TextView) findViewById(R.id.second_label);
    }
}
