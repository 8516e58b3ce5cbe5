/*
 * Tests of Constants: channel switches driven by the manifest channel that TestSupport.setChannel
 * sets, flags read from the parsed cloud config kept in the static netWorkConfigObj, and the list
 * of promoted apps that init builds.
 */
package com.telnefen.dnxx;

import static com.telnefen.dnxx.TestSupport.setChannel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cml.cmlib.cloudctl.JsonParseUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {
    private final Context context = TestSupport.app();

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void channelSwitchesFollowTheManifestChannel() {
        // With the channel the tests start on, control and privacy are on and game tips and the
        // anti icon off.
        assertTrue(Constants.isControl(context));
        assertTrue(Constants.isShowPrivacy(context));
        assertFalse(Constants.isShowGameTipArr(context));
        assertFalse(Constants.isShowAntiIcon(context));

        setChannel("m_tx");
        assertTrue(Constants.isAlwaysShowPrivacy(context));
        assertTrue(Constants.isShowRealNameArr(context));
        setChannel("ks");
        assertTrue(Constants.isShowAntiIcon(context));
        assertTrue(Constants.isOpenLsPopupRightNow(context));
        assertFalse(Constants.isControl(context));
        assertFalse(Constants.isAbPageChannel(context));
        // Upper-case M_HW is not a control channel, so the channel match is case-sensitive.
        setChannel("M_HW");
        assertFalse(Constants.isControl(context));

        // A null channel turns privacy and control off and game tips on.
        setChannel(null);
        assertFalse(Constants.isShowPrivacy(context));
        assertFalse(Constants.isControl(context));
        assertTrue(Constants.isShowGameTipArr(context));
    }

    @Test
    public void networkCheckOnlyForListedChannelWithoutNetwork() {
        // isNetworkNotConnectNotInit is true only for a listed channel (tx here) without network;
        // m_hw stays false even offline.
        setChannel("tx");
        assertFalse(Constants.isNetworkNotConnectNotInit(context));
        TestSupport.setOffline();
        assertTrue(Constants.isNetworkNotConnectNotInit(context));
        setChannel("m_hw");
        assertFalse(Constants.isNetworkNotConnectNotInit(context));
    }

    @Test
    public void cloudFlagsFollowTheParsedConfig() {
        // With no parsed config, ads count as shown but not opened and the app list is null.
        assertTrue(Constants.isShowAd(context));
        assertFalse(Constants.isOpenAd());
        assertFalse(Constants.isEnableKeyAction());
        assertNull(Constants.getListNetWorkConfigSubObj());

        // isShowAutoAd set to 2 must not count as on, while the flags set to 1 do; the apps array
        // of two objects gives two entries.
        Constants.netWorkConfigObj = JsonParseUtils.parse("{\"isopen\":1,\"e\":1,\"abPage\":1,\"isShowLock\":1,\"isShowAutoAd\":2,\"apps\":[{},{}]}");
        assertTrue(Constants.isOpenAd() && Constants.isEnableKeyAction() && Constants.isAbPageOpen() && Constants.isShowLock());
        assertFalse(Constants.isShowAutoPlayAd());
        assertEquals(2, Constants.getListNetWorkConfigSubObj().size());
        assertTrue(Constants.isShowAd(context));
        assertTrue(Constants.isShowLoadApk(context));

        // isopen 0 turns ads and apk loading off, and an empty apps array gives null rather than
        // an empty list; channel tt turns both back on, so the cloud switch governs only some
        // channels.
        Constants.netWorkConfigObj = JsonParseUtils.parse("{\"isopen\":0,\"apps\":[]}");
        assertFalse(Constants.isShowAd(context));
        assertFalse(Constants.isShowLoadApk(context));
        assertNull(Constants.getListNetWorkConfigSubObj());
        setChannel("tt");
        assertTrue(Constants.isShowAd(context));
        assertTrue(Constants.isShowLoadApk(context));
    }

    @Test
    public void crossPromotionListHoldsTheTwoApps() {
        // Calling init twice must still give two apps, so a repeated init adds no duplicates; ids
        // and names are each joined with a trailing separator.
        Constants.init();
        Constants.init();
        assertEquals("myly|sand|", Constants.getLoadApkIds());
        assertEquals("摸鱼乐园|沙盒模拟大师|", Constants.getLoadApkNames());
        assertTrue(Constants.getLoadApkUrlById("sand").endsWith("9036433e0eba88d2039511626c0ccd4cd3dd2a48"));
        // Unknown and null ids both give null.
        assertNull(Constants.getLoadApkUrlById("none"));
        assertNull(Constants.getLoadApkUrlById(null));
    }
}
