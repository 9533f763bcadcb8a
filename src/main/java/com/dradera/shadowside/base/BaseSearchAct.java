/*
 * Runs a keyword place search and lets the user add found places to a stored selection; subclasses
 * only supply setup for the suggestion and history lists. Editing the search box switches between
 * the saved history list (empty input) and the result areas. The search button, the IME search
 * action or Enter sends the trimmed keyword to a PoiSearcher picked from a stored provider key,
 * and replies come back through onSearchResult. A reply shows either checkable POI rows, whose
 * checkboxes add to or remove from SelectionStore, or a city list whose rows rerun the keyword
 * inside that city. The popup menu rewrites the provider key and rebuilds the searcher.
 */
package com.dradera.shadowside.base;

import app.ipc.CheckableListAdapter;
import app.ipc.CityItem;
import app.ipc.DbManager;
import app.ipc.HistoryAdapter;
import app.ipc.ListItem;
import app.ipc.LoadingDialog;
import app.ipc.ParamsBuilder;
import app.ipc.PoiSearchProvider;
import app.ipc.PoiSearchResult;
import app.ipc.PoiSearcher;
import app.ipc.ReflectionGateway;
import app.ipc.RelatedAdapter;
import app.ipc.SelectionStore;
import app.ipc.ToastUtil;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.elrozo.virtual.client.di.bean.If;
import com.dradera.shadowside.R;
import com.dradera.shadowside.db.dao.SearchAtyHistoryEntityDao;

import java.util.ArrayList;
import java.util.List;

/**
 * initData calls initSearchEngine, which writes regionText, so the views bound in initViews must
 * already exist when initData runs.
 */
public abstract class BaseSearchAct extends BaseAct implements PopupMenu.OnMenuItemClickListener,
        View.OnClickListener, PoiSearcher.PoiSearchListener, TextWatcher, CheckableListAdapter.OnItemCheckListener {

    /**
     * Used only as the initial capacity of items; it does not limit how many POIs a reply may add.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Holds the POIs of the latest code-1 reply and is handed to the suggestion adapter.
     * onItemChecked indexes into it directly, so its order must match the rows shown. It stays
     * null until the first such reply.
     */
    public ArrayList items;
    protected ListView suggestListView;
    protected ListView historyListView;
    public EditText searchEdit;

    /**
     * Replaced by each call to initSearchEngine; the previous instance is destroyed first so only
     * one searcher is live at a time.
     */
    private PoiSearcher searchEngine;
    private LinearLayout menuAnchor;
    private TextView searchButton;
    private ListView resultListView;
    private CheckableListAdapter suggestAdapter;
    private RelatedAdapter relatedAdapter;
    private HistoryAdapter historyAdapter;
    private LoadingDialog loadingDialog;
    private TextView regionText;
    /**
     * The same list object is given to historyAdapter, which is why loadHistory refills it in
     * place instead of assigning a new list.
     */
    private ArrayList historyList;
    private PopupMenu moreMenu;


    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_search;
    }

    @Override
    protected void initViews(Bundle bundle) {
        searchEdit = (EditText) findView(R.id.search_input);
        searchButton = (TextView) findView(R.id.btn_search);
        historyListView = (ListView) findView(R.id.history_list);
        suggestListView = (ListView) findView(R.id.suggest_list);
        resultListView = (ListView) findView(R.id.result_list);
        menuAnchor = (LinearLayout) findView(R.id.more_menu_anchor);
        regionText = (TextView) findView(R.id.current_city_text);
    }

    @Override
    protected void initData(Bundle bundle) {
        initSearchEngine();

        historyList = new ArrayList();
        setListeners();
        refreshHistory();
    }

    /**
     * Destroys any current searcher, reads the stored provider key, builds the matching searcher,
     * registers this activity as its result listener and sets the region label. Every branch sets
     * the listener again, because a freshly built searcher would otherwise never reach
     * onSearchResult.
     */
    private void initSearchEngine() {
        if (null != searchEngine) {
            searchEngine.destroy();
            searchEngine = null;
        }
        // Reads the stored provider key through a reflectively resolved method
        Object server;
        try {
            server = ((Class) If.ॱ((char) (getResources().getString(2131165236).substring(0, 4).length() + 19424),
                    getResources().getString(2131165237).substring(0, 9).length() - 3,
                    getResources().getString(2131165237).substring(0, 9).codePointAt(5) + 95))
                    .getMethod("\u02cb", String.class, String.class).invoke(null, "shrg", "baidu");
        } catch (Throwable e) {
            // rethrow never returns; the throw keyword only tells the compiler that this branch
            // ends here.
            throw rethrow(e);
        }
        // A null or unrecognised key falls through to the final else branch, which builds the same
        // provider and label as this branch.
        if ("baidu".equals(server)) {
            searchEngine = new PoiSearchProvider();
            searchEngine.setResultListener(this);
            regionText.setText("国内");
        } else if ("gpcn".equals(server)) {
            try {
                // The second searcher type is looked up reflectively and built through its
                // no-argument constructor; a failed lookup or construction surfaces through
                // rethrow.
                searchEngine = (PoiSearcher) ((Class) ReflectionGateway.lookup(6,
                        getResources().getString(2131165236).substring(0, 4).codePointAt(1) - 49,
                        (char) (getResources().getString(2131165236).substring(0, 4).codePointAt(2) - 36)))
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                throw rethrow(e);
            }
            searchEngine.setResultListener(this);
            regionText.setText("全球");
        } else {
            searchEngine = new PoiSearchProvider();
            searchEngine.setResultListener(this);
            regionText.setText("国内");
        }
    }

    private void setListeners() {
        searchButton.setOnClickListener(this);
        menuAnchor.setOnClickListener(this);
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnEditorActionListener(editorActionListener);
    }

    /**
     * On the first call this builds the adapter, attaches the footer and runs the subclass hook
     * once. Each call then reloads rows from the database and shows the list only when it has at
     * least one row.
     */
    private void refreshHistory() {
        if (historyAdapter == null) {
            historyAdapter = new HistoryAdapter(context, historyList);
            // The footer goes on before setAdapter, since older Android ListView versions reject
            // header or footer views added after an adapter is set.
            addHistoryFooter();
            historyListView.setAdapter(historyAdapter);
            setupHistoryList();
        }

        loadHistory();

        if (!historyList.isEmpty()) {
            historyAdapter.notifyDataSetChanged();
            historyListView.setVisibility(View.VISIBLE);
        } else {
            historyListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hiding history and the keyboard happens at once; the result views are updated later,
            // from onSearchResult.
            case R.id.btn_search:
                doSearch();
                hideHistory();
                hideKeyboard();
                break;
            case R.id.more_menu_anchor:
                showMenu();
                break;
        }
    }



    @Override
    public void onItemChecked(int index, CheckBox check) {
        // index is the row position reported by the adapter, used directly as an index into items.
        ListItem item = (ListItem) items.get(index);
        if (check.isChecked()) {// 选中
            addToSelection(item);
        } else {
            removeFromSelection(item);
        }
    }

    protected abstract void setupSuggestList();

    protected abstract void setupHistoryList();

    private void addToSelection(ListItem item) {
        SelectionStore.add(
                item.name, item.address, item.latLng);
        ToastUtil.show(context.getString(R.string.msg_add_to_selection_success));
    }

    private void removeFromSelection(ListItem item) {
        // Removal is keyed by latLng alone, whereas adding also records the name and address.
        SelectionStore.remove(item.latLng);
        ToastUtil.show(getString(R.string.msg_remove_from_selection_success));
    }

    @Override
    public void onSearchResult(PoiSearchResult result) {
        loadingDialog.dismiss();
        if (result == null || result.errorCode == 10) {
            ToastUtil.show(getString(R.string.msg_poi_not_found_error));
            return;
        }
        if (result.errorCode == 11) {
            if (result.suggestCities.size() == 1) {
                String city = result.suggestCities.get(0).city;
                // searchInCity reads the keyword before setSearchText changes the box. With input
                // "cafe" and one suggested city "Paris", the search runs for "cafe" in "Paris" and
                // the box then reads "Pariscafe". Reversing the two calls would send "Pariscafe"
                // as the keyword.
                searchInCity(city);
                setSearchText(city);
            } else {
                showResults(result.suggestCities);
            }
            return;
        }
        if (result.errorCode == 1) {
            // The same list instance is reused across replies, so the adapter that was given it
            // sees the cleared and refilled contents.
            if (items == null) {
                items = new ArrayList(PAGE_SIZE);
            } else {
                items.clear();
            }
            for (ListItem item : result.poiItems) {
                if (item.latLng == null) {// 部分接口返回的数据中会出现空的POI数据,暂时清除掉
                    continue;
                }
                this.items.add(item);
            }
            // If every item had a null latLng, the result is treated as not found.
            if (items == null || items.isEmpty()) {
                ToastUtil.show(getString(R.string.msg_poi_not_found_error));
            } else {
                showSuggestions(items);
            }
        }

    }

    /**
     * Creates the adapter and runs setupSuggestList only on first use. Each call then returns to
     * the top of the list, re-registers the check listener and loads the new rows.
     */
    private void showSuggestions(ArrayList suggestions) {
        if (suggestAdapter == null) {
            suggestAdapter = new CheckableListAdapter(context);
            suggestListView.setAdapter(suggestAdapter);
            setupSuggestList();
        }
        // Always scroll on top (maybe has items in bottom)
        if (suggestListView.getFirstVisiblePosition() != 0) {
            suggestListView.smoothScrollToPosition(0);
        }
        suggestAdapter.setOnItemCheckListener(this);
        suggestAdapter.setItems(suggestions);
        suggestListView.setVisibility(View.VISIBLE);
    }

    /**
     * Converts the CityItem replies to plain name strings for the adapter. The header view makes
     * list positions one higher than adapter positions, which CityItemClickListener relies on.
     */
    private void showResults(List result) {
        if (relatedAdapter == null) {
            relatedAdapter = new RelatedAdapter(context);
            addResultHeader();
            resultListView.setAdapter(relatedAdapter);
            resultListView.setOnItemClickListener(new CityItemClickListener());
        }

        // This local list holds only the city names.
        ArrayList cityNames = new ArrayList(result.size());
        for (Object obj : result) {
            CityItem city = (CityItem) obj;
            cityNames.add(city.city);
        }
        relatedAdapter.setItems(cityNames);
        // hide suggestions
        suggestListView.setVisibility(View.GONE);
        resultListView.setVisibility(View.VISIBLE);
    }

    private void addResultHeader() {
        View header = getLayoutInflater().inflate(R.layout.app_list_header, resultListView, false);
        resultListView.addHeaderView(header);
    }

    /**
     * Prepends text to the current trimmed keyword with no separator. Setting the text fires the
     * TextWatcher methods, so the non-empty branch of afterTextChanged hides history and results.
     */
    private void setSearchText(String text) {
        String key = searchEdit.getText().toString().trim();
        searchEdit.setText(String.format("%s%s", text, key));
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The search runs only on the Enter key-up or the IME search action. The matching
            // key-down is consumed by the else branch so that a single press triggers one search.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (null != event && event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                doSearch();
                hideHistory();
                hideKeyboard();
                return true;
            } else {
                return null != event && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Setting the cleaned text re-enters this method. The second pass finds no newline, so the
        // recursion stops after one level. Carriage returns are stripped only when a newline is
        // also present.
        String src = s.toString();
        if (src.contains("\n")) {
            searchEdit.setText(src.replaceAll("\n", "").replaceAll("\r", ""));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only input counts as empty and brings back the history list. Typing hides
        // history and city results but leaves any visible POI suggestions on screen.
        if (s == null || TextUtils.isEmpty(s.toString().trim())) {
            hideSuggestions();
            hideResults();
            refreshHistory();
        } else {
            hideHistory();
            hideResults();
        }
    }

    private void hideResults() {
        // The null check lets this run before the views have been bound.
        if (resultListView != null && resultListView.getVisibility() != View.GONE) {
            resultListView.setVisibility(View.GONE);
        }
    }

    private void hideSuggestions() {
        if (suggestListView.getVisibility() == View.VISIBLE) {
            suggestListView.setVisibility(View.GONE);
        }
    }

    private void addHistoryFooter() {
        View footer = getLayoutInflater().inflate(R.layout.app_search_history_footer, historyListView, false);
        footer.findViewById(R.id.clear_history_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After deleteAll the reload finds no rows, so refreshHistory hides the history
                // list.
                DbManager.getInstance().getDaoSession().getSearchAtyHistoryEntityDao().deleteAll();
                refreshHistory();
            }
        });
        historyListView.addFooterView(footer);
    }

    private void loadHistory() {
        SearchAtyHistoryEntityDao historyDao =
                DbManager.getInstance().getDaoSession().getSearchAtyHistoryEntityDao();
        // The list is cleared and refilled in place because the history adapter holds this same
        // list object. Rows are ordered by the Name property.
        historyList.clear();
        // The query orders rows ascending by the Name property.
        historyList.addAll(
                historyDao.queryBuilder()
                        .orderAsc(SearchAtyHistoryEntityDao.Properties.Name)
                        .list());
    }

    /**
     * An empty keyword shows a toast and returns before the loading dialog opens. Otherwise it
     * sends the keyword with an empty city; a code-11 reply can then narrow the search through
     * searchInCity.
     */
    private void doSearch() {
        String key = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtil.show(getString(R.string.msg_enter_search_keyword));
            return;
        }
        showLoading();
        ParamsBuilder option = new ParamsBuilder()
                .setCity("")
                .setKeyword(key);// 搜索自定义关键词
        searchEngine.searchInCity(option);
    }

    /**
     * Unlike doSearch, this sends the city name given by the caller and does not open the loading
     * dialog.
     */
    private void searchInCity(String name) {
        String key = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtil.show(getString(R.string.msg_enter_search_keyword));
            return;
        }
        ParamsBuilder option = new ParamsBuilder()
                .setCity(name)
                .setKeyword(key);
        searchEngine.searchInCity(option);
    }

    private void hideHistory() {
        if (historyListView.getVisibility() == View.VISIBLE) {
            historyListView.setVisibility(View.GONE);
        }
    }

    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager)
                getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        // The searcher is released before the base class tears the activity down.
        searchEngine.destroy();
        super.onDestroy();
    }

    private void showLoading() {
        // The dialog is created once and reused. Touching outside it does not close it, so only
        // onSearchResult dismisses it.
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    private class CityItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            // Row 0 is the header from addResultHeader. For later rows, getItemAtPosition goes
            // through the header-aware adapter and returns the city name at position minus one.
            if (position == 0) {// ignore header
                return;
            }
            String name = (String) parent.getItemAtPosition(position);
            // As in onSearchResult, the keyword is read before the city name is prepended to the
            // search box.
            searchInCity(name);
            setSearchText(name);
            hideResults();
            hideKeyboard();
        }
    }

    private void showMenu() {
        // The popup is built on first use and kept for later clicks.
        if (moreMenu == null) {
            createMenu();
        }
        moreMenu.show();
    }

    private void createMenu() {
        moreMenu = new PopupMenu(context, menuAnchor);
        moreMenu.getMenuInflater().inflate(R.menu.app_poi_query, moreMenu.getMenu());
        moreMenu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Stores the chosen provider key through a reflectively resolved method
        if (item.getItemId() == R.id.menu_use_google_map) {
            try {
                ((Class) If.ॱ((char) (getResources().getString(2131165237).substring(0, 9).length() + 19419),
                        getResources().getString(2131165236).substring(0, 4).codePointAt(2) - 30,
                        getPackageName().length() + 123))
                        .getMethod("\u0971", String.class, String.class).invoke(null, "shrg", "gpcn");
            } catch (Throwable e) {
                throw rethrow(e);
            }
        } else if (item.getItemId() == R.id.menu_use_baidu_map) {
            try {
                ((Class) If.ॱ((char) (getResources().getString(2131165237).substring(0, 9).length() + 19419),
                        getApplicationInfo().targetSdkVersion - 16,
                        getResources().getString(2131165236).substring(0, 4).length() + 128))
                        .getMethod("\u0971", String.class, String.class).invoke(null, "shrg", "baidu");
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        initSearchEngine();

        return false;
    }

    // Throws the cause of a failed reflective call (or the error itself) without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        Throwable cause = thrown.getCause();
        throw (T) (cause != null ? cause : thrown);
    }
}
