package com.dradera.shadowside.home.act;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.dradera.shadowside.app.MyApp;
import com.dradera.shadowside.base.BaseAct;
import com.dradera.shadowside.home.bean.AppItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainAct extends BaseAct {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    static int compareByName(AppItem left, AppItem right) {
        return left.name.compareTo(right.name);
    }

    static List loadLauncherApps(MainAct act) {
        PackageManager pm = act.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppItem> items = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            items.add(new AppItem(info.activityInfo.packageName, info.loadLabel(pm).toString()));
        }
        return items;
    }

    static List sortApps(MainAct act, List list) {
        Collections.sort(list, HomeItemComparator.getInstance());
        return list;
    }

    static void launchApp(AppItem bean) {
        Intent intent = MyApp.instance.getPackageManager().getLaunchIntentForPackage(bean.packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.instance.startActivity(intent);
    }
}
