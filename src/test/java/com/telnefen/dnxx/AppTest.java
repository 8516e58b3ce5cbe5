/*
 * Robolectric tests of App start-up: startApp attaches the test application's base context and
 * runs onCreate, and the tests wait with TestSupport.awaitLoading until isLoadingComplete is set.
 * With a server on port 18765 the cloud config is parsed into Constants; without one loading still
 * completes with no config; in both cases TraceMgr and LsSdkMgr end up initialised.
 */
package com.telnefen.dnxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cml.cmlib.cloudctl.CloudConfigServer;
import com.cml.cmlib.trace.TraceMgr;
import com.syyu.lc.lsg.LsSdkMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private App startApp() {
        App app = new App();
        app.attachBaseContext(TestSupport.app().getBaseContext());
        app.onCreate();
        return app;
    }

    @Test
    public void controlChannelFetchesAndAppliesTheCloudConfig() throws Exception {
        CloudConfigServer server = CloudConfigServer.start(18765);
        try {
            App app = startApp();
            assertFalse(app.isLoadingComplete);
            TestSupport.awaitLoading(app);
            assertTrue(app.isLoadingComplete);
        } finally {
            server.stop();
        }
        assertEquals(1, Constants.netWorkConfigObj.isopen);
        assertEquals(2, Constants.getListNetWorkConfigSubObj().size());
        assertTrue(TraceMgr.getInstance().isInit);
        assertTrue(LsSdkMgr.isInit);
    }

    @Test
    public void unreachableServerStartsBothSdksWithoutConfig() throws Exception {
        App app = startApp();
        TestSupport.awaitLoading(app);
        assertTrue(app.isLoadingComplete);
        assertNull(Constants.netWorkConfigObj);
        assertTrue(TraceMgr.getInstance().isInit);
        assertTrue(LsSdkMgr.isInit);
    }

    @Test
    public void otherChannelsRequestNothing() throws Exception {
        // Channel tt requests nothing: after 200 ms of real time and 1000 ms of idle, loading has
        // not completed and neither manager is initialised.
        TestSupport.setChannel("tt");
        App app = startApp();
        Thread.sleep(200);
        TestSupport.idle(1000);
        assertFalse(app.isLoadingComplete);
        assertFalse(TraceMgr.getInstance().isInit);
        assertFalse(LsSdkMgr.isInit);
    }
}
