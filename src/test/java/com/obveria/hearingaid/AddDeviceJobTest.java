package com.obveria.hearingaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obveria.hearingaid.db.DeviceDao;
import com.obveria.hearingaid.ui.home.activity.ScanningActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

public class AddDeviceJobTest extends AppTest {

    /**
     * Scan, connect each aid from the list; Home shows both ears connected with their batteries.
     */
    @Test
    public void scanAndConnectBothAids() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        for (HearingAidStandIn aid : new HearingAidStandIn[]{HearingAidStandIn.left, HearingAidStandIn.right}) {
            click(main, R.id.home_add_device);
            ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
            ScanningActivity scanning = start(ScanningActivity.class, request.intent);
            assertTrue(texts(scanning), texts(scanning).contains(aid.name));
            assertTrue(texts(scanning).contains(aid.mac));
            RecyclerView list = scanning.findViewById(R.id.scanning_recycler);
            int position = texts(scanning).indexOf("KD-15 L") < texts(scanning).indexOf("KD-15 R") == (aid == HearingAidStandIn.left) ? 0 : 1;
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
            assertTrue("connected", await(scanning::isFinishing));
            assertEquals(Activity.RESULT_OK, shadowOf(scanning).getResultCode());
            shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(scanning).getResultIntent());
            assertTrue(await(() -> DeviceDao.getInstance(app).queryAll().stream().anyMatch(d -> d.mac.equals(aid.mac) && d.electricQuantity == aid.battery)));
        }
        assertTrue(await(() -> texts(main).contains("80%") && texts(main).contains("65%")));
        String shown = texts(main);
        assertEquals(shown, 2, shown.split("Connected", -1).length - 1);
        assertTrue(shown, shown.contains("Hearing Aid KD-15"));
        assertTrue(shown, shown.contains(app.getString(R.string.fragment_home_item_title_matching)));
        List<DeviceDao.DeviceInfo> stored = DeviceDao.getInstance(app).queryAll();
        assertEquals(2, stored.size());
    }
}
