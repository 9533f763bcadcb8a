/*
 * Lets the user choose installed apps and returns their package names to the calling activity. The
 * intent extras give packages to hide (noShowsApps), single or multiple choice (isSingleSelect,
 * default true) and whether system apps appear (showSysApps, default false). AppLoadTask builds
 * the list off the main thread and hands it over in onPostExecute, where refreshAppList creates or
 * updates the adapter. In single mode a tap returns one package name in the "data" extra. In multi
 * mode taps toggle rows, and the right button returns the selected names as a string list under
 * "data". The side letter bar scrolls to the first app for the chosen letter.
 */
package com.dradera.shadowside.base;

import app.ipc.AppIconLoader;
import app.ipc.AppInfo;
import app.ipc.AppListAdapter;
import app.ipc.DeviceInfo;
import app.ipc.ItemClickListener;
import app.ipc.PackageQuery;
import app.ipc.PinyinUtil;
import app.ipc.ToastUtil;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.dradera.shadowside.R;
import com.dradera.shadowside.app.MyApp;
import com.dradera.shadowside.base.act.TopNavBarAct;
import com.dradera.shadowside.base.view.HintSideBar;
import com.dradera.shadowside.base.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChooseAppAct extends TopNavBarAct implements View.OnClickListener, ItemClickListener, SideBar.OnChooseLetterListener {

    private RecyclerView recyclerView;
    private List appList;
    private List excludedPackages;
    private boolean isSingleSelect;
    private AppListAdapter appAdapter;
    private ProgressBar loadingBar;
    private LinearLayoutManager layoutManager;
    /**
     * Never changed in the shown code, so the user-app filter in loadApps never skips anything.
     */
    private boolean showUserApps = true;
    private boolean showSysApps;
    private AppLoadTask loadTask;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_choose_apps;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_page_app_list);
    }

    @Override
    public String getRightButtonText() {
        return "确定";
    }

    @Override
    protected void initViews(Bundle bundle) {
        super.initViews(bundle);
        recyclerView = (RecyclerView) findView(R.id.app_list);
        loadingBar = (ProgressBar) findView(R.id.loading);
    }

    @Override
    protected void initData(Bundle bundle) {
        appList = new ArrayList();
        excludedPackages = new ArrayList();
        ArrayList noShowsApps = getIntent().getStringArrayListExtra("noShowsApps");
        if (noShowsApps != null) {
            excludedPackages.addAll(noShowsApps);
        }

        isSingleSelect = getIntent().getBooleanExtra("isSingleSelect", true);
        showSysApps = getIntent().getBooleanExtra("showSysApps", false);

        // Only multi-select needs the confirm button; single-select finishes on the first tap.
        if (isSingleSelect) {
            getRightButton().setVisibility(View.GONE);
        } else {
            getRightButton().setVisibility(View.VISIBLE);
        }

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        HintSideBar indicator = (HintSideBar) findView(R.id.app_letters);
        indicator.setOnChooseLetterChangedListener(this);

        loadTask = new AppLoadTask();
        loadTask.execute();

        setListeners();
    }

    private void setListeners() {
        getRightButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_right) {
            // appAdapter stays null until the first load finishes, so pressing the button early
            // gives the same toast as an empty selection.
            if (null == appAdapter) {
                ToastUtil.show("当前尚未选择任何应用");
                return;
            }
            ArrayList selectedPackages = appAdapter.getSelectedPackages();
            if (selectedPackages.isEmpty()) {
                ToastUtil.show("当前尚未选择任何应用");
                return;
            }
            Intent intent = new Intent();
            intent.putStringArrayListExtra("data", selectedPackages);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void refreshAppList() {
        recyclerView.setVisibility(View.VISIBLE);
        if (null == appAdapter) {
            appAdapter = new AppListAdapter(this, appList, isSingleSelect);
            appAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(appAdapter);
        } else {
            appAdapter.setItems(appList);
            appAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // Toggles the tapped app's checked flag and redraws every row; the result is only returned
        // when the right button is pressed.
        if (!isSingleSelect) {
            ((AppInfo) appList.get(position)).checked = !((AppInfo) appList.get(position)).checked;
            appAdapter.notifyDataSetChanged();

        } else {
            Intent intent = new Intent();
            intent.putExtra("data", ((AppInfo) appList.get(position)).packageName);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onChooseLetter(String letter) {
        if (null == appAdapter) return;
        int position = appAdapter.positionForLetter(letter.charAt(0));
        // -1 means no app begins with that letter, so the list stays where it is.
        if (position == -1) return;
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onDismissed() {

    }

    private class AppLoadTask extends AsyncTask<Void, Void, Void> {
        /**
         * A private buffer filled on the background thread and copied into appList on the main
         * thread, so appList is only changed on the main thread.
         */
        private List apps = new ArrayList();

        @Override
        protected void onPreExecute() {
            loadingBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        public void loadApps() {
            apps.clear();
            List packages = PackageQuery.getInstalledPackages(MyApp.instance, 0);
            PackageManager pm = MyApp.instance.getPackageManager();
            List userApps = new ArrayList();
            List sysApps = new ArrayList();

            for (Object packageObj : packages) {
                if (isCancelled()) break;
                PackageInfo info = (PackageInfo) packageObj;

                // A package is skipped when its FLAG_SYSTEM bit puts it in a category that is
                // switched off. With the defaults, any package whose flags include FLAG_SYSTEM is
                // skipped.
                if (!showUserApps && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    continue;
                }

                if (!showSysApps && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }

                String packageName = info.packageName;
                if (excludedPackages.contains(packageName)) continue;
                AppInfo appInfo = new AppInfo();
                appInfo.packageName = packageName;
                appInfo.label = info.applicationInfo.loadLabel(pm).toString();
                appInfo.icon = AppIconLoader.loadCachedIcon(info.applicationInfo, pm, packageName);
                appInfo.selectable = true;

                appInfo.pinyin = PinyinUtil.getInitial(appInfo.label);
                if (appInfo.checked) {
                    apps.add(appInfo);
                } else {
                    // Packages that DeviceInfo reports as system packages but not known packages
                    // go into the second group; all others go into the first.
                    if (!DeviceInfo.isKnownPackage(packageName) && DeviceInfo.isSystemPackage(packageName)) {
                        sysApps.add(appInfo);
                    } else {
                        userApps.add(appInfo);
                    }
                }
            }
            apps.addAll(userApps);
            apps.addAll(sysApps);
            userApps.clear();
            sysApps.clear();
            // Collections.sort is stable, so apps that compare equal under AppInfo's ordering keep
            // the first-group-before-second-group order built above.
            Collections.sort(apps);
        }

        @Override
        protected Void doInBackground(Void... params) {
            loadApps();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // appList is the same list the adapter was built with, so it is refilled in place.
            appList.clear();
            appList.addAll(apps);
            apps.clear();
            loadingBar.setVisibility(View.GONE);
            refreshAppList();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            loadingBar.setVisibility(View.GONE);
            apps.clear();
        }
    }

    @Override
    protected void onDestroy() {
        // cancel(true) sets the flag that loadApps checks for each package, so the loop stops
        // early instead of walking the whole package list.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }
}
