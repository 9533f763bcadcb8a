/*
 * Shows the stored history records in a list and lets the user delete, refresh or rename them from
 * a popup menu on the right navigation button. Picking a row returns that record to the calling
 * activity. Each resume and each change starts an AsyncTask that copies repository records into
 * AppEntry objects off the main thread, then swaps them into the shared items list and adapter on
 * the main thread. Deletes and renames write through MockHistoryRepo and then call startLoading to
 * refresh the list. Every visible text and result key is built at run time by decodeString from
 * values taken from the package name, the target SDK and two string resources.
 */
package com.dradera.shadowside.home.act;

import common.ActionDialog;
import app.ipc.ContentMarker;
import common.HistoryEntity;
import common.ItemListAdapter;
import app.ipc.KeepAnnotation;
import app.ipc.LoadingDialog;
import app.ipc.MockHistoryRepo;
import app.ipc.ModuleAnnotation;
import app.ipc.StringUtils;
import app.ipc.ToastUtil;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;

import com.dradera.shadowside.R;
import com.dradera.shadowside.base.act.TopNavBarAct;
import com.dradera.shadowside.home.bean.AppEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The activity is its own listener for row clicks, popup menu clicks and button clicks; onClick
 * tells the right button and the rename dialog's two buttons apart by view id.
 */
@KeepAnnotation
@ModuleAnnotation
@ContentMarker
public class MHAct extends TopNavBarAct implements AdapterView.OnItemClickListener,
        PopupMenu.OnMenuItemClickListener, View.OnClickListener {
    /**
     * decodeString reads this table from the given offset onward, so every title, message and
     * extra key depends on its contents.
     */
    private static char[] keyTable = {};
    /**
     * XORed in after being multiplied by the character position; after the char cast only the low
     * 16 bits of that product matter.
     */
    private static long keySalt = 6758109032974304339L;
    private ListView listView;
    private ProgressBar progressBar;
    /**
     * The latest task; startLoading replaces it and cancels it first if it is still running.
     */
    private LoadTask loadTask;
    /**
     * Backs the adapter. It is replaced as a whole in onPostExecute, and the delete-all handler
     * reads it to collect ids.
     */
    private List items = new ArrayList<>();
    private ItemListAdapter listAdapter;
    private LoadingDialog loadingDialog;
    private PopupMenu popupMenu;
    private EditText keywordInput;
    /**
     * Built once on the first delete-selected request and reused; its confirm listener is rebound
     * each time.
     */
    public ActionDialog actionDialog;
    /**
     * Rename dialog, built once in showInputDialog and shown again on later edits.
     */
    public AlertDialog dialog;
    /**
     * Name held by the record when the rename dialog opened; confirming the same text closes the
     * dialog without a write.
     */
    private String pendingKeyword;
    /**
     * Id of the record being renamed, passed to updateHistory when the rename is confirmed.
     */
    private Long selectedId;

    /**
     * The menu is built on first use, so later opens reuse the same instance and listener.
     */
    private void showPopupMenu() {
        if (popupMenu == null) {
            inflateMenu();
        }
        popupMenu.show();
    }

    private void inflateMenu() {
        // Anchored to the right navigation button, which is also the view that opens it.
        popupMenu = new PopupMenu(context, getRightButton());
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_mock_history, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this);
    }

    @Override
    public String getTitleText() {
        // Length and offset both come from targetSdkVersion, so the decoded title depends on the
        // SDK level the app declares.
        int targetSdk = getApplicationInfo().targetSdkVersion;
        String source = getResources().getString(2131165237);
        return decodeString(targetSdk - 18, targetSdk - 22,
                (char) (source.substring(0, 9).codePointAt(5) + 37187)).intern();
    }

    @Override
    public String getSubtitleText() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_mock_history;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        listView = (ListView) findView(R.id.list);
        progressBar = (ProgressBar) findView(R.id.progressbar);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        bindListeners();
    }

    private void bindListeners() {
        // Right button clicks go to onClick, which matches the btn_right id and opens the popup
        // menu.
        getRightButton().setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Rows are AppEntry objects because the adapter is built over items, which only
        // onPostExecute fills.
        AppEntry appEntry = (AppEntry) parent.getItemAtPosition(position);
        Intent result = new Intent();
        int packageLength = getPackageName().length();
        int targetSdk = getApplicationInfo().targetSdkVersion;
        // Name, path and label are put under three keys decoded at run time; the caller must read
        // the same keys to get them back.
        String name = decodeString(packageLength - 1, targetSdk - 18,
                (char) (getPackageName().codePointAt(7) + 0xba49)).intern();
        result.putExtra(name, appEntry.getName());
        int pathKeyLength = getPackageName().length() - 5;
        int pathKeyOffset = getResources().getString(2131165236).substring(0, 4).codePointAt(1) - 37;
        String source = getResources().getString(2131165237);
        result.putExtra(decodeString(pathKeyLength, pathKeyOffset,
                (char) (source.substring(0, 9).codePointAt(6) - 50)).intern(), appEntry.getPath());
        int labelKeyLength = getApplicationInfo().targetSdkVersion - 14;
        String prefix = getResources().getString(2131165236).substring(0, 4);
        result.putExtra(decodeString(labelKeyLength, prefix.length() + 12,
                (char) (getApplicationInfo().targetSdkVersion - 22)).intern(), appEntry.getLabel());
        // The result is set and the activity closes at once, so a single tap both picks the record
        // and leaves the screen.
        setResult(RESULT_OK, result);
        finish();
    }

    private void showDialog(String msg) {
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (null != msg) {
            loadingDialog.setMessage(msg);
        }
        loadingDialog.show();
    }

    private void startLoading() {
        // Cancelling a running task stops its loop and keeps its onPostExecute from running, so an
        // older load cannot overwrite a newer one.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }
        // A fresh task each time, because an AsyncTask instance can be executed only once.
        loadTask = new LoadTask();
        loadTask.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows changes made while the activity was paused.
        startLoading();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Menu item that deletes all entries
        if (item.getItemId() == R.id.action_delete_all) {
            // Unlike actionDialog, this dialog is built anew each time the item is chosen.
            final ActionDialog clearDialog = new ActionDialog(this);
            String source = getResources().getString(2131165237);
            int titleLength = source.substring(0, 9).length() - 5;
            int titleOffset = getPackageName().codePointAt(4) - 89;
            int titleSeed = getResources().getString(2131165236).substring(0, 4).codePointAt(2);
            clearDialog.setTitle(decodeString(titleLength, titleOffset, (char) (titleSeed - 36)).intern());
            int messageLength = getResources().getString(2131165237).substring(0, 9).codePointAt(6) - 39;
            int messageOffset = getApplicationInfo().targetSdkVersion + 6;
            int prefixLength = getResources().getString(2131165236).substring(0, 4).length();
            clearDialog.setMessage(decodeString(messageLength, messageOffset,
                    (char) (prefixLength + 0xa31b)).intern());
            clearDialog.init();
            View controlView = clearDialog.getConfirmView();
            controlView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ids come from the list as last loaded, not from a new repository read, so
                    // the delete covers what the user saw.
                    List allIds = new ArrayList<>();
                    for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                        AppEntry entry = (AppEntry) iterator.next();
                        allIds.add(entry.getId());
                    }
                    MockHistoryRepo.deleteHistories(allIds);
                    startLoading();
                    clearDialog.dismiss();
                }
            });
            clearDialog.show();
            return false;
        }
        // Menu item that deletes the selected entries
        if (item.getItemId() == R.id.action_delete_selected) {
            // The adapter tracks which rows are checked; an empty selection only shows a toast.
            List selList = listAdapter.getSelectedItems();
            if (selList.isEmpty()) {
                String source = getResources().getString(2131165237);
                int length = source.substring(0, 9).codePointAt(1) - 32;
                int offset = getPackageName().codePointAt(5) - 77;
                String prefix = getResources().getString(2131165236).substring(0, 4);
                ToastUtil.show(decodeString(length, offset, (char) (prefix.length() + 0xbba3)).intern());
            } else {
                // A final copy taken now, so the confirm listener deletes this selection even if
                // the checks change before confirming.
                final List selectedIds = new ArrayList();
                for (Iterator iterator = selList.iterator(); iterator.hasNext(); ) {
                    AppEntry entry = (AppEntry) iterator.next();
                    selectedIds.add(entry.getId());
                }
                // Title and message are set only when the dialog is created, since they do not
                // change between uses.
                if (null == actionDialog) {
                    actionDialog = new ActionDialog(this);
                    actionDialog.init();
                    int titleLength = getResources().getString(2131165236).substring(0, 4).length();
                    String source = getResources().getString(2131165237);
                    int titleOffset = source.substring(0, 9).length() + 15;
                    int titleSeed = getResources().getString(2131165237).substring(0, 9).codePointAt(1);
                    actionDialog.setTitle(decodeString(titleLength, titleOffset, (char) (titleSeed - 49)).intern());
                    int messageLength = getApplicationInfo().targetSdkVersion - 11;
                    int messageOffset = getResources().getString(2131165236).substring(0, 4).length() + 52;
                    actionDialog.setMessage(decodeString(messageLength, messageOffset,
                            (char) (getApplicationInfo().targetSdkVersion - 22)).intern());
                }
                // Bound on each call so that the current selection is deleted
                View controlView = actionDialog.getConfirmView();
                controlView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog closes before the delete and reload begin.
                        actionDialog.dismiss();
                        MockHistoryRepo.deleteHistories(selectedIds);
                        startLoading();
                    }
                });
                actionDialog.show();
            }
            return false;
        }
        // Menu item that reloads the list
        if (item.getItemId() == R.id.action_refresh) {
            startLoading();
            return false;
        }
        // Menu item that edits the single selected entry
        if (item.getItemId() == R.id.action_edit) {
            // Editing needs exactly one checked row; zero rows and several rows each show their
            // own toast and return.
            List selectList = listAdapter.getSelectedItems();
            if (selectList.isEmpty()) {
                int length = getPackageName().length() + 8;
                int offset = getApplicationInfo().targetSdkVersion + 45;
                int prefixLength = getResources().getString(2131165236).substring(0, 4).length();
                ToastUtil.show(decodeString(length, offset, (char) (prefixLength - 4)).intern());
                return false;
            }
            if (selectList.size() > 1) {
                int length = getApplicationInfo().targetSdkVersion - 14;
                int offset = getApplicationInfo().targetSdkVersion + 62;
                int sourceLength = getResources().getString(2131165237).substring(0, 9).length();
                ToastUtil.show(decodeString(length, offset, (char) (sourceLength + 0xfa2a)).intern());
                return false;
            }
            AppEntry entry = (AppEntry) selectList.get(0);
            Long idSave = entry.getId();
            // A null name becomes an empty string, so the input field opens blank instead of
            // receiving null.
            String nameStr = null == entry.getName() ? "" : entry.getName();
            // When the record's id is 0 the dialog does not open and nothing else happens.
            showInputDialog(idSave, nameStr);
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_right) {
            showPopupMenu();
        } else if (v.getId() == R.id.cancel_input_btn) {
            // These two ids belong to the rename dialog's buttons, so dialog has already been
            // built whenever they are clicked.
            dialog.dismiss();
        } else if (v.getId() == R.id.confirm_input_btn) {
            // Trimmed, so input such as "  abc " is checked and saved as "abc".
            String inputKeyword = keywordInput.getText().toString().trim();
            if (StringUtils.isBlank(inputKeyword)) {
                int length = getPackageName().length() - 3;
                int offset = getPackageName().length() + 83;
                int targetSdk = getApplicationInfo().targetSdkVersion;
                ToastUtil.show(decodeString(length, offset, (char) (targetSdk + 0x2cea)).intern());
                return;
            }
            // Checked before hasHistoryKey, so submitting the unchanged name only closes the
            // dialog and never triggers the duplicate toast.
            if (inputKeyword.equals(pendingKeyword)) {
                dialog.dismiss();
                return;
            }
            // A name that already exists leaves the dialog open with a toast, so the user can try
            // another one.
            if (MockHistoryRepo.hasHistoryKey(inputKeyword)) {
                int length = getResources().getString(2131165236).substring(0, 4).codePointAt(2) - 27;
                int offset = getResources().getString(2131165237).substring(0, 9).codePointAt(3) - 2;
                int seed = getResources().getString(2131165237).substring(0, 9).codePointAt(4);
                ToastUtil.show(decodeString(length, offset, (char) (seed + 0x5b66)).intern());
                return;
            }
            dialog.dismiss();
            // The dialog closes first; then the rename is saved under the id stored when the
            // dialog opened, and the list reloads.
            MockHistoryRepo.updateHistory(selectedId, inputKeyword);
            startLoading();
        }
    }

    private boolean showInputDialog(Long id, String keyword) {
        // An id of 0 is refused: selectedId and pendingKeyword keep their previous values and no
        // dialog is shown.
        if (0L == id.longValue()) {
            return false;
        }
        selectedId = id;
        pendingKeyword = keyword;
        // Views and listeners are set up only once; later calls just refill the text and the
        // pending fields.
        if (dialog == null) {
            View content = View.inflate(context, R.layout.dialog_edit_keyword, null);
            keywordInput = (EditText) content.findViewById(R.id.keyword_edit);
            content.findViewById(R.id.cancel_input_btn).setOnClickListener(this);
            content.findViewById(R.id.confirm_input_btn).setOnClickListener(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            dialog = builder.setView(content).create();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    keywordInput.setCursorVisible(false);
                }
            });
        }
        // The field is reset to the record's current name on every open, so text left from an
        // earlier edit is dropped.
        keywordInput.setText(keyword);
        keywordInput.setCursorVisible(true);
        dialog.show();
        return true;
    }

    // Builds a string from the key table, starting at the given offset
    private static String decodeString(int length, int offset, char seed) {
        // Example: length 3 and offset 10 read keyTable[10] to keyTable[12]. Character 0 is
        // table[10] ^ seed, because 0 * keySalt is 0; characters 1 and 2 also XOR the low 16 bits
        // of 1 * keySalt and 2 * keySalt. offset + length must not exceed the table length.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (keyTable[i + offset] ^ (i * keySalt) ^ seed);
        }
        return new String(chars);
    }

    /**
     * A non-static inner class, so it reads and writes the activity's items, listAdapter, listView
     * and progressBar directly.
     */
    class LoadTask extends AsyncTask<Void, Void, Void> {
        /**
         * Filled on the background thread and read on the main thread in onPostExecute; each task
         * has its own list.
         */
        private List results = new ArrayList();

        private LoadTask() {
        }

        private void collectItems() {
            List list = MockHistoryRepo.getAllHistory();
            // A null or empty repository result returns with results empty, so onPostExecute
            // clears the displayed list.
            switch (((null != list) && !list.isEmpty()) ? 0 : 1) {
                case 1:
                    return;
                default:
                    for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                        // Checked for each record, so a task cancelled by startLoading stops
                        // copying early.
                        if (isCancelled()) {
                            return;
                        }
                        HistoryEntity entry =
                                (HistoryEntity) iterator.next();
                        // Copies id, name, path, label and value, turning repository entities into
                        // the AppEntry type the adapter and onItemClick expect.
                        AppEntry item = new AppEntry();
                        item.setId(entry.getId());
                        item.setName(entry.getName());
                        item.setPath(entry.getPath());
                        item.setLabel(entry.getLabel());
                        item.setValue(entry.getValue());
                        results.add(item);
                    }
                    break;
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Starts from an empty list so only this run's records reach onPostExecute.
            results.clear();
            collectItems();
            return null;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background work, so the spinner shows for the
            // whole load.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Void unused) {
            // Runs on the main thread and is skipped for a cancelled task. items is cleared and
            // refilled in place, so the adapter keeps the same list object.
            items.clear();
            items.addAll(results);
            // The first load creates the adapter and attaches it to the ListView; later loads pass
            // the list to updateItems and notify the view.
            switch (null == listAdapter ? 1 : 0) {
                case 1:
                    listAdapter = new ItemListAdapter(context, items);
                    listView.setAdapter(listAdapter);
                    break;
                default:
                    listAdapter.updateItems(items);
                    listAdapter.notifyDataSetChanged();
                    break;
            }
            progressBar.setVisibility(View.GONE);
            // items now holds the entries, so the task's own copy is no longer needed.
            results.clear();
        }

    }

}
