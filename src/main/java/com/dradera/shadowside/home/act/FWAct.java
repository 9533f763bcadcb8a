/*
 * Shows the stored favorite Wi-Fi entries in a list. From the list the user can edit an entry's
 * password, delete an entry or add a new one, and tapping an entry returns its id and SSID as the
 * activity result. Loading runs in LoadWifiTask off the main thread. startLoading restarts it on
 * each resume and after each change, and the results flow into setupAdapter. Both dialogs and the
 * popup menu are built on first use and then reused, and all their buttons go through the single
 * onClick. Menu titles, toasts, the dialog label, the title, intent extra keys and the system
 * service name are built at runtime by decryptString.
 */
package com.dradera.shadowside.home.act;

import app.ipc.ContentMarker;
import app.ipc.DbManager;
import app.ipc.ItemClickListener;
import app.ipc.KeepAnnotation;
import app.ipc.ModuleAnnotation;
import app.ipc.StringUtils;
import app.ipc.ToastUtil;
import app.ipc.WifiEntry;
import app.ipc.WifiListAdapter;
import app.ipc.WifiUtil;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dradera.shadowside.base.act.TopNavBarAct;
import com.dradera.shadowside.base.view.ContextMenuRecyclerView;
import com.dradera.shadowside.db.dao.FavoriteWifiEntityDao;
import com.dradera.shadowside.home.bean.WifiItem;

import java.util.ArrayList;
import java.util.List;

@ModuleAnnotation
@ContentMarker
@KeepAnnotation
public class FWAct extends TopNavBarAct implements ItemClickListener, View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Source characters that decryptString indexes with offset + i; callers must keep offset +
     * length within its bounds.
     */
    private static char[] keyTable = {};
    /**
     * Multiplied by the character index inside decryptString, so each position in a decoded string
     * gets a different mask.
     */
    private static long keySeed = -5436944879498064853L;

    private ContextMenuRecyclerView wifiList;
    private WifiListAdapter adapter;
    private ProgressBar progressBar;
    /**
     * Only one load is kept; startLoading and onDestroy cancel it while it is still RUNNING.
     */
    private LoadWifiTask loadTask;
    private PopupMenu popupMenu;

    /**
     * Set when the password-edit context item is chosen and read later by the input dialog's
     * confirm button, so the selection must come before the confirm click.
     */
    private int selectedPosition;
    /**
     * Created once by showInputDialog and reused; dialogEdit is only non-null after this has been
     * built.
     */
    private AlertDialog inputDialog;
    private EditText dialogEdit;

    /**
     * Created once by showAddDialog; its three fields are cleared on every show.
     */
    private AlertDialog addDialog;
    private EditText nameEdit;
    private EditText ssidEdit;
    private EditText passwordEdit;

    @Override
    public String getTitleText() {
        // All three decryptString arguments come from the package name's characters and the target
        // SDK, so the title depends on both being what the code expects.
        String packageName = getPackageName();
        int targetSdk = getApplicationInfo().targetSdkVersion;
        return decryptString(packageName.codePointAt(1) - 102, packageName.codePointAt(8) - 116,
                (char) (targetSdk - 22)).intern();
    }

    @Override
    public String getSubtitleText() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return com.dradera.shadowside.R.layout.act_favorite_wifi;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        wifiList = (ContextMenuRecyclerView) findView(com.dradera.shadowside.R.id.recycler_list);
        progressBar = (ProgressBar) findView(com.dradera.shadowside.R.id.progress_bar);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        wifiList.setLayoutManager(layoutManager);
        wifiList.setHasFixedSize(true);
        // Long-pressing a row calls onCreateContextMenu, which builds the edit and delete entries.
        registerForContextMenu(wifiList);
        // The top bar's right button opens the popup menu through onClick.
        getRightButton().setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so the list shows changes made while the activity was in the
        // background.
        startLoading();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        int targetSdk = getApplicationInfo().targetSdkVersion;
        // Item id 2 has order 1 and id 1 has order 2, so the id-2 entry appears first.
        // onContextItemSelected treats id 1 as edit and any other id as delete.
        menu.add(0, 2, 1, decryptString(targetSdk - 18, targetSdk - 13, (char) (targetSdk - 22)).intern());
        // substring(0, 9) throws if the resource string is shorter than nine characters; otherwise
        // prefix.length() is always 9, so the second length argument below is 13.
        String prefix = getResources().getString(2131165237).substring(0, 9);
        menu.add(0, 1, 2, decryptString(targetSdk - 20, prefix.length() + 4,
                (char) (getPackageName().codePointAt(3) - 46)).intern());
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Id 1 opens the password dialog pre-filled with the item's password, or with an empty
        // field when it is null. Every other id deletes the entry from the favorites table by its
        // id.
        if (item.getItemId() == 1) {
            ContextMenuRecyclerView.ContextMenuInfo contextMenuInfo = (ContextMenuRecyclerView.ContextMenuInfo) item.getMenuInfo();

            selectedPosition = contextMenuInfo.position;
            WifiItem wifiItem = adapter.getItem(contextMenuInfo.position);
            showInputDialog(wifiItem.password != null ? wifiItem.password : "");
        } else {
            ContextMenuRecyclerView.ContextMenuInfo contextMenuInfo = (ContextMenuRecyclerView.ContextMenuInfo) item.getMenuInfo();

            WifiItem wifiItem = adapter.getItem(contextMenuInfo.position);

            FavoriteWifiEntityDao dao = DbManager.getInstance().getDaoSession().getFavoriteDao();
            dao.deleteByKey(wifiItem.id);
        }
        // Runs for both branches, so the list reloads even when only the dialog was opened.
        startLoading();
        return false;
    }

    private boolean showInputDialog(String value) {
        // The dialog, its EditText and its label are built only on the first call; later calls
        // just refill the text and show it again.
        if (inputDialog == null) {
            View dialogView = View.inflate(context, com.dradera.shadowside.R.layout.dialog_input_password, null);
            dialogEdit = (EditText) dialogView.findViewById(com.dradera.shadowside.R.id.edit_input);
            dialogView.findViewById(com.dradera.shadowside.R.id.input_cancel).setOnClickListener(this);
            dialogView.findViewById(com.dradera.shadowside.R.id.input_confirm).setOnClickListener(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            inputDialog = builder.setView(dialogView).create();
            int targetSdk = getApplicationInfo().targetSdkVersion;
            String packageName = getPackageName();
            ((TextView) dialogView.findViewById(com.dradera.shadowside.R.id.tvInput)).setText(decryptString(targetSdk - 17,
                    packageName.codePointAt(4) - 98, (char) (packageName.codePointAt(2) + 0xd576)).intern());
        }

        // Overwrites whatever was typed last time, so each edit starts from the selected item's
        // stored password.
        dialogEdit.setText(value);
        inputDialog.show();
        return true;
    }

    private boolean showAddDialog() {
        if (addDialog == null) {
            View dialogView = View.inflate(context, com.dradera.shadowside.R.layout.dialog_edit_wifi, null);
            nameEdit = (EditText) dialogView.findViewById(com.dradera.shadowside.R.id.edit_name);
            ssidEdit = (EditText) dialogView.findViewById(com.dradera.shadowside.R.id.edit_ssid);
            passwordEdit = (EditText) dialogView.findViewById(com.dradera.shadowside.R.id.edit_password);
            dialogView.findViewById(com.dradera.shadowside.R.id.button_cancel).setOnClickListener(this);
            dialogView.findViewById(com.dradera.shadowside.R.id.button_done).setOnClickListener(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            addDialog = builder.setView(dialogView).create();
        }
        nameEdit.setText("");
        ssidEdit.setText("");
        passwordEdit.setText("");
        addDialog.show();
        return true;
    }

    private void setupAdapter(List<WifiItem> items) {
        // The first completed load creates and attaches the adapter; later loads swap its data and
        // redraw everything.
        if (null == adapter) {
            adapter = new WifiListAdapter(context, items);
            adapter.setOnItemClickListener(this);
            wifiList.setAdapter(adapter);
        } else {
            adapter.update(items);
            adapter.notifyDataSetChanged();
        }
    }

    private void startLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // Cancelling first keeps an older task from finishing after the new one and overwriting
        // its results.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }

        loadTask = new LoadWifiTask();
        loadTask.execute();
    }

    private void hideKeyboard() {
        int targetSdk = getApplicationInfo().targetSdkVersion;
        String prefix = getResources().getString(2131165237).substring(0, 9);
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(decryptString(
                getPackageName().codePointAt(0) - 87, targetSdk + 193, (char) (prefix.codePointAt(7) - 36)).intern());
        // Uses the password field's window token, so this only works once the input dialog exists.
        // Only the confirm path calls it, and that path always has the dialog.
        imm.hideSoftInputFromWindow(dialogEdit.getWindowToken(), 0);
    }

    private void showPopupMenu() {
        // The popup is anchored to the right button and inflated once, then shown again on later
        // calls.
        if (popupMenu == null) {
            createPopupMenu();
        }
        popupMenu.show();
    }

    private void createPopupMenu() {
        popupMenu = new PopupMenu(context, getRightButton());
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(com.dradera.shadowside.R.menu.menu_wifi_actions, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Refresh reloads the list, and add opens the blank add dialog; other ids are ignored.
        if (item.getItemId() == com.dradera.shadowside.R.id.action_refresh) {
            startLoading();
        } else if (item.getItemId() == com.dradera.shadowside.R.id.action_add_wifi) {
            showAddDialog();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // One listener serves the right button and the buttons of both dialogs, told apart by view
        // id.
        if (id == com.dradera.shadowside.R.id.btn_right) {
            showPopupMenu();
        } else if (id == com.dradera.shadowside.R.id.input_cancel) {
            inputDialog.dismiss();
        } else if (id == com.dradera.shadowside.R.id.input_confirm) {
            String input = dialogEdit.getText().toString();
            // An empty password leaves the dialog open and shows a toast instead of saving.
            if (StringUtils.isEmpty(input)) {
                String prefix = getResources().getString(2131165237).substring(0, 9);
                ToastUtil.show(decryptString(getResources().getString(2131165236).substring(0, 4).codePointAt(1) - 42,
                        prefix.length() + 11, (char) (getPackageName().length() - 9)).intern());
                return;
            }
            hideKeyboard();
            inputDialog.dismiss();
            WifiItem item = adapter.getItem(selectedPosition);

            // Saves through WifiUtil and also patches the in-memory item, so this row redraws at
            // once without a full reload.
            WifiUtil.updatePassword(item.id, input);
            item.password = input;
            adapter.notifyItemChanged(selectedPosition);
        } else if (id == com.dradera.shadowside.R.id.button_cancel) {
            addDialog.dismiss();
        } else if (id == com.dradera.shadowside.R.id.button_done) {
            String name = nameEdit.getText().toString();
            int targetSdk = getApplicationInfo().targetSdkVersion;
            String packageName = getPackageName();
            // Checks run in order: name, SSID and password must each be non-empty, then SSID
            // length, password pattern and WifiUtil.isInvalid. The first failure shows its toast
            // and returns with the dialog still open.
            if (StringUtils.isEmpty(name)) {
                ToastUtil.show(decryptString(targetSdk - 15, targetSdk - 2,
                        (char) (getResources().getString(2131165236).substring(0, 4).length() - 4)).intern());
                return;
            }
            String ssid = ssidEdit.getText().toString();
            String password = passwordEdit.getText().toString();
            if (StringUtils.isEmpty(ssid)) {
                String prefix = getResources().getString(2131165237).substring(0, 9);
                ToastUtil.show(decryptString(prefix.length() + 2, prefix.length() + 18,
                        (char) (packageName.length() - 9)).intern());
                return;
            }
            if (StringUtils.isEmpty(password)) {
                ToastUtil.show(decryptString(packageName.codePointAt(3) - 35, targetSdk + 16,
                        (char) (targetSdk + 477)).intern());
                return;
            }
            String prefix = getResources().getString(2131165237).substring(0, 9);
            // Allows up to 50 characters; a 51-character SSID is rejected.
            if (ssid.length() > 50) {
                ToastUtil.show(decryptString(packageName.codePointAt(5) - 108, targetSdk + 27,
                        (char) (11849 + prefix.length())).intern());
                return;
            }
            // the password has to match the decoded pattern
            String pattern = decryptString(87 + prefix.length(), prefix.codePointAt(4) + 10,
                    (char) (12379 + packageName.length())).intern();
            if (!password.matches(pattern)) {
                ToastUtil.show(decryptString(targetSdk + 10, packageName.codePointAt(2) + 44,
                        (char) (packageName.codePointAt(2) + 0xc2e7)).intern());
                return;
            }
            // Runs only after the pattern check passes, so any password it sees already matches.
            if (WifiUtil.isInvalid(password)) {
                ToastUtil.show(decryptString(prefix.length() + 12, targetSdk + 163,
                        (char) (packageName.length() - 9)).intern());
                return;
            }
            addDialog.dismiss();
            // Runs only after every check has passed. The list then reloads so the new entry
            // appears.
            WifiUtil.addWifi(password, ssid, 0, "", 2400, name);
            startLoading();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        WifiItem wifi = adapter.getItem(position);

        Intent data = new Intent();
        String packageName = getPackageName();
        String prefix = getResources().getString(2131165237).substring(0, 9);
        // Both extra keys are built at runtime, so the receiving side must use the same keys to
        // read the id and SSID.
        data.putExtra(decryptString(packageName.codePointAt(4) - 108, prefix.length() + 197,
                (char) (packageName.codePointAt(2) - 109)).intern(), wifi.id);
        int targetSdk = getApplicationInfo().targetSdkVersion;
        String header = getResources().getString(2131165236).substring(0, 4);
        data.putExtra(decryptString(targetSdk - 18, packageName.length() + 202,
                (char) (header.codePointAt(0) - 37)).intern(), wifi.ssid);
        // Hands the chosen entry back as RESULT_OK and closes this screen.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // cancel(true) makes AsyncTask call onCancelled instead of onPostExecute, so a load that
        // finishes late does not touch the views of a destroyed activity.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    // Decodes an obfuscated string from the key table.
    private static String decryptString(int length, int offset, char seed) {
        // A negative length throws NegativeArraySizeException. For i = 0 the product term is 0, so
        // the first character is just keyTable[offset] ^ seed.
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // i * keySeed is a long, so the XOR is done in long arithmetic and the cast keeps only
            // the low 16 bits.
            result[i] = (char) (keyTable[offset + i] ^ (i * keySeed) ^ seed);
        }
        return new String(result);
    }

    /**
     * An inner class, so it reads the activity's progressBar and calls setupAdapter directly.
     */
    class LoadWifiTask extends AsyncTask<Void, Void, List<WifiItem>>  {

        @Override
        protected List<WifiItem> doInBackground(Void... params) {
            // Runs on a worker thread; all view work waits for onPostExecute.
            return loadWifiList(params);
        }

        protected List<WifiItem> loadWifiList(Void... params) {
            List<WifiItem> items = new ArrayList<>();
            List<WifiEntry> entries = WifiUtil.getWifiList();

            // A null or empty result from WifiUtil gives an empty list, never null, so
            // setupAdapter always gets a list.
            if (null != entries && !entries.isEmpty()) {
                for (WifiEntry entry : entries) {
                    // Copies each WifiEntry into a WifiItem field by field, so later edits to an
                    // item, such as its password, do not write back to the entry.
                    WifiItem item = new WifiItem();
                    item.id = entry.getId();
                    item.ssid = entry.getSsid();
                    item.bssid = entry.getBssid();
                    item.security = entry.getSecurity();
                    item.signal = entry.getSignal();
                    item.password = entry.getPassword();
                    items.add(item);
                }
            }
            return items;
        }

        @Override
        protected void onPostExecute(List<WifiItem> items) {
            // Runs on the main thread, so hiding the progress bar and updating the adapter are
            // safe to do here.
            onLoaded(items);
        }

        protected void onLoaded(List<WifiItem> items) {
            super.onPostExecute(items);
            progressBar.setVisibility(View.GONE);
            setupAdapter(items);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

            // Hides the spinner even when no result arrives. A replacement task started by
            // startLoading shows it again at once.
            progressBar.setVisibility(View.GONE);
        }
    }

}
