/*
 * Robolectric tests of NativeDemoAd: each test sets up the SDK, loads a native ad with a
 * RelativeLayout as the activity's content, then shows it and checks the views it builds by
 * resource id, the events and reports().
 */
package com.peltetor.adlib.ads.platGM;

import static com.telnefen.dnxx.TestSupport.idle;
import static com.telnefen.dnxx.TestSupport.reports;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltetor.adlib.R;
import com.peltetor.adlib.ads.AdMrg;
import com.telnefen.dnxx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeDemoAdTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RelativeLayout container = new RelativeLayout(activity);
    private final Events events = new Events();

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        activity.setContentView(container);
        AdMrg.preLoad2(activity);
    }

    /**
     * Loads with render style 1 or 2; the tests expect style 1 to be express (isCurAdTypeExpress
     * true) and style 2 not.
     */
    private NativeDemoAd load(int style) {
        NativeDemoAd ad = new NativeDemoAd(activity, "native", style, true, 640, 320, 720, 360, 0);
        ad.nativeDemoListener = events;
        ad.loadNativeAd();
        idle(100);
        return ad;
    }

    /**
     * Sets the first item's image mode before showing; idle(1000) lets the next show be reported
     * again, since reports are limited to one per second.
     */
    private View show(NativeDemoAd ad, int imageMode) {
        ad.getItem(0).adImageMode = imageMode;
        ad.showNativeAd(container);
        idle(1000);
        // Each show must leave exactly one child, so a new show replaces the previous view instead
        // of adding to it.
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    @Test
    public void buildsTheViewForEachImageMode() {
        NativeDemoAd ad = load(2);
        assertEquals(List.of("loaded"), events);
        assertFalse(ad.isCurAdTypeExpress());
        View small = show(ad, 2);
        assertNotNull(small.findViewById(R.id.iv_listitem_image));
        // Mode 2 has an image but no icon/source block, mode 3 adds that block, and modes 5 and 15
        // both give a video view.
        assertNull(small.findViewById(R.id.icon_source_layout));
        assertNotNull(show(ad, 3).findViewById(R.id.icon_source_layout));
        assertNotNull(show(ad, 4).findViewById(R.id.iv_listitem_image3));
        assertNotNull(show(ad, 5).findViewById(R.id.iv_listitem_video));
        assertNotNull(show(ad, 15).findViewById(R.id.iv_listitem_video));
        assertNotNull(show(ad, 16).findViewById(R.id.listitem_vertical_pic_ad_info));
        assertNotNull(show(ad, 0).findViewById(R.id.text_idle));
        assertEquals(List.of(5, 5, 5, 5, 5, 5), reports());
    }

    @Test
    public void bindsTextAppInfoAndButtonByInteractionType() {
        NativeDemoAd ad = load(2);
        View view = show(ad, 3);
        assertEquals("Ad title", ((TextView) view.findViewById(R.id.tv_listitem_ad_title)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.app_info).getVisibility());
        Button button = view.findViewById(R.id.btn_listitem_creative);
        assertEquals("Download", button.getText().toString());

        // interactionType 5 changes the button text and a null appInfo hides the app info block;
        // interactionType 1 hides the button.
        ad.getItem(0).interactionType = 5;
        ad.getItem(0).appInfo = null;
        show(ad, 3);
        // The button and view found before these shows are still the ones checked, so the test
        // expects the same view to be bound again, not rebuilt.
        assertEquals("立即拨打", button.getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.app_info).getVisibility());
        ad.getItem(0).interactionType = 1;
        show(ad, 3);
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void reportsDisplayAtMostOnceASecond() {
        NativeDemoAd ad = load(2);
        // Two shows within the same second give one report; after idle(1000) a third show reports
        // again.
        ad.showNativeAd(container);
        ad.showNativeAd(container);
        assertEquals(List.of(5), reports());
        idle(1000);
        ad.showNativeAd(container);
        assertEquals(List.of(5, 5), reports());
    }

    @Test
    public void hideFlagsHideTheirBlocks() {
        NativeDemoAd ad = load(2);
        // Hiding app info hides the title and button block but keeps icon/source; hiding all also
        // hides icon/source and the description.
        ad.setNativeRenderHideAppInfo(true);
        View view = show(ad, 3);
        assertEquals(View.GONE, view.findViewById(R.id.ad_title_creative_btn_layout).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.icon_source_layout).getVisibility());
        ad.setNativeRenderHideAll(true);
        show(ad, 3);
        assertEquals(View.GONE, view.findViewById(R.id.icon_source_layout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.tv_listitem_ad_desc).getVisibility());
    }

    @Test
    public void dislikeRemovesTheAdView() {
        NativeDemoAd ad = load(2);
        // Clicking the dislike view must remove the ad view from the container.
        show(ad, 3).findViewById(R.id.iv_listitem_dislike).performClick();
        idle(100);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void expressAdIsRenderedIntoItsContainerAndReported() {
        // Style 1 renders the express ad as the single child of the iv_listitem_express frame and
        // reports it once.
        NativeDemoAd ad = load(1);
        assertTrue(ad.isCurAdTypeExpress());
        ad.showNativeAd(container);
        idle(100);
        FrameLayout express = container.findViewById(R.id.iv_listitem_express);
        assertEquals(1, express.getChildCount());
        assertEquals(List.of(5), reports());
    }

    @Test
    public void loadFailureTimerEndAndDestroy() {
        NativeDemoAd ad = load(2);
        // After onResume and a 1000 ms timer, one tick gives timeEnd; onDestroy must leave the
        // first item not ready, and a later offline load reports loadFail.
        ad.onResume();
        ad.startTimer(1000);
        idle(1000);
        assertEquals(List.of("loaded", "timeEnd"), events.take());
        ad.onDestroy();
        assertFalse(ad.getItem(0).isReady());

        TestSupport.setOffline();
        ad.loadNativeAd();
        idle(100);
        assertEquals(List.of("loadFail"), events.take());
    }
}
