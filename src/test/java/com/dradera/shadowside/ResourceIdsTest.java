/*
 * Inflates layouts and menus and reads strings by raw numeric id under Robolectric. The test fails
 * if an id is missing, has the wrong view type, or no longer equals its R constant. A single test
 * covers them all, so the first failing check stops the rest from running.
 */
package com.dradera.shadowside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numeric ids written in the code resolve to the strings, layouts, views and menus it expects. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void numericIdsResolveToWhatTheirCodeExpects() {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        // Only lengths are checked, so the text may change but must stay at least 4 and 9
        // characters long.
        assertTrue(res.getString(2131165236).length() >= 4);
        assertTrue(res.getString(2131165237).length() >= 9);
        assertEquals(R.string.msg_poi_no_location, 2131165469);

        LayoutInflater inflater = LayoutInflater.from(context);
        View crop = inflater.inflate(2130968617, null);
        // Every id in this range must be found in the inflated layout; the message names the one
        // that is missing.
        for (int id = 2131558591; id <= 2131558614; id++) {
            assertNotNull(Integer.toString(id), crop.findViewById(id));
        }
        assertTrue(crop.findViewById(2131558600) instanceof ImageView);
        assertEquals(2131558602, R.id.img_crop);
        assertEquals(2131558607, R.id.topView);

        View history = inflater.inflate(2130968628, null);
        assertTrue(history.findViewById(R.id.list) instanceof ListView);
        assertTrue(inflater.inflate(2130968638, null).findViewById(2131558615) instanceof FrameLayout);
        assertTrue(inflater.inflate(2130968668, null).findViewById(R.id.keyword_edit) instanceof EditText);
        View password = inflater.inflate(R.layout.dialog_input_password, null);
        assertNotNull(password.findViewById(2131558814));
        assertNotNull(password.findViewById(2131558815));

        // The first PopupMenu's Menu is the target for both inflations; clear empties it so the
        // last check sees only menu_wifi_actions.
        Menu menu = new PopupMenu(context, history).getMenu();
        new PopupMenu(context, history).getMenuInflater().inflate(2131623941, menu);
        for (int id : new int[]{2131558942, 2131558946, 2131558947, 2131558948}) {
            assertNotNull(Integer.toString(id), menu.findItem(id));
        }
        menu.clear();
        new PopupMenu(context, history).getMenuInflater().inflate(R.menu.menu_wifi_actions, menu);
        assertNotNull(menu.findItem(2131558942));
    }
}
