package com.dradera.shadowside.base.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

/** A RecyclerView whose context menu tells the position of the long-pressed row. */
public class ContextMenuRecyclerView extends RecyclerView {

    private ContextMenuInfo contextMenuInfo;

    public ContextMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        contextMenuInfo = new ContextMenuInfo(getChildAdapterPosition(originalView));
        return super.showContextMenuForChild(originalView);
    }

    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return contextMenuInfo;
    }

    public static class ContextMenuInfo implements ContextMenu.ContextMenuInfo {

        public int position;

        public ContextMenuInfo(int position) {
            this.position = position;
        }
    }
}
