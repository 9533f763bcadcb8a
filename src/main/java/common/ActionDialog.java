package common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dradera.shadowside.R;

/**
 * Confirmation dialog with a title, a message and a confirm control. The caller binds the control
 * that getConfirmView returns; title and message may be set before or after init.
 */
public class ActionDialog extends Dialog {

    private CharSequence title;
    private CharSequence message;
    private TextView titleView;
    private TextView messageView;

    public ActionDialog(Context context) {
        super(context);
    }

    public void init() {
        setContentView(R.layout.dialog_action);
        titleView = (TextView) findViewById(R.id.action_title);
        messageView = (TextView) findViewById(R.id.action_message);
        showTexts();
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        showTexts();
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        showTexts();
    }

    private void showTexts() {
        if (titleView != null) {
            titleView.setText(title);
            messageView.setText(message);
        }
    }

    public View getConfirmView() {
        return findViewById(R.id.action_confirm);
    }
}
