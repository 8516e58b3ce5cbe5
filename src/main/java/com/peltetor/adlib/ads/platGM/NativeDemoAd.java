/*
 * Loads one feed ad through the mediation SDK and turns it into a view placed in a caller's
 * RelativeLayout. loadNativeAd starts a request, waiting for the SDK config first when it is not
 * ready, and loadListAd builds the slot, replaces the loader and refills mDataList, after which
 * nativeDemoListener hears onLoaded or onLoadFail. showNativeAd then calls getView, which picks a
 * layout from the first ad's type and reuses a cached view of that type. It binds the ad either by
 * SDK template rendering or by self-rendering through bindData. Display reports are throttled by
 * sendKeyAction, and onDestroy releases the loader and every ad.
 */
package com.peltetor.adlib.ads.platGM;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdAppInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.cml.cmlib.trace.TraceMgr;
import com.cml.cmlib.util.LogUtil;
import com.peltetor.adlib.R;
import com.peltetor.adlib.ads.AdTimer;
import com.peltetor.adlib.ads.NativeDemoListener;
import com.peltetor.adlib.ads.platGM.util.GmUtils;
import com.peltetor.adlib.ads.platGM.util.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 信息流
 */
public class NativeDemoAd extends AdTimer {
    private static final String TAG = "NativeDemoAd";
    /**
     * Item type codes returned by getItemViewType and used as keys of viewItemHash. Value 0 also
     * covers a null ad or an image mode not listed in getItemViewType, and those get the blank
     * placeholder view.
     */
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;
    /**
     * 组图（三图）
     */
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 1;
    /**
     * 小图
     */
    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 2;
    /**
     * 大图
     */
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 3;
    /**
     * 视频
     */
    private static final int ITEM_VIEW_TYPE_VIDEO = 4;
    /**
     * 竖版大图
     */
    private static final int ITEM_VIEW_TYPE_VERTICAL_IMG = 5;
    /**
     * 模板广告
     */
    private static final int ITEM_VIEW_TYPE_EXPRESS_AD = 6;

    /**
     * 竖版视频
     */
    private static final int ITEM_VIEW_TYPE_VIDEO_VERTICAL = 7;

    /**
     * Static, so every instance shares it. loadListAd sets it to the loaded list size, each
     * dislike selection lowers it by one in either dislike callback, and onDestroy sets it back to
     * 0.
     */
    private static int sumCount = 0; //统计共展示了多少个广告，考虑到有些广告被删除了，因此不能直接使用广告长度进行统计

    //需要根据具体的广告样式设置宽高
    private int adViewWidth = 0;
    /**
     * Passed to setImageAdSize together with adViewWidth on every load; both are set only by the
     * constructor, so changing them needs a new instance.
     */
    private int adViewHeight = 0;
    //外层容器宽高
    private int containerWidth;
    private int containerHeight;
    private int padding = 0;

    //需要设置广告样式
    private int mAdStyle;

    /**
     * Released and replaced on every load, and null until the first load.
     */
    private GMUnifiedNativeAd mTTAdNative;
    /**
     * Holds the ads of the latest non-empty load. A request asks for a single ad, and getView and
     * isCurAdTypeExpress only look at index 0.
     */
    private List<GMNativeAd> mDataList = new ArrayList<>();
    /**
     * The view last placed by showNativeAd. Both dislike callbacks detach this view from its
     * parent when a reason is picked, whichever view the dislike came from.
     */
    private View mAdView;
    /**
     * Set by loadNativeAd and cleared in both load callbacks, so a second loadNativeAd call while
     * a request is in flight returns without starting another.
     */
    private boolean isLoadingNativeAd = false;
    private boolean mIsMuted = false;//视频是否静音

    /**
     * Read on every bind. It hides the title/creative-button row in the large, group, video and
     * small layouts, and the info block in the vertical layout.
     */
    private boolean bNativeRenderHideAppInfo = false;//原生渲染隐藏下载类广告appinfo信息---包名/版本号/隐私协议url/权限url/开发者姓名
    /**
     * Hides more than bNativeRenderHideAppInfo: the description and the icon/source row as well in
     * the large, group and video layouts, and the dislike icon in the vertical layout. Applied
     * after bindData on each getView, so it overrides what bindData made visible.
     */
    private boolean bNativeRenderHideAll = false;
    /**
     * One built view per item type. getView hands the cached view back to its builder, which takes
     * holder and binder from the view's tag instead of inflating again, and the result is stored
     * under that type.
     */
    private HashMap<Integer, View> viewItemHash = new HashMap<>();
    /**
     * Told onLoaded after a non-empty load, onLoadFail after a failed load and onTimeEnd from
     * onTime; with null no one is told.
     */
    public NativeDemoListener nativeDemoListener = null;
    /**
     * Registered only when the SDK config is not ready when a load is asked for; its configLoad
     * starts the real load. onDestroy unregisters it so a late config cannot start a load after
     * teardown.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            LogUtil.e(TAG, "load ad 在config 回调中加载广告");
            loadListAd();
        }
    };

    /**
     * Gate for sendKeyAction. It is false for one second after each call, so repeated binds or
     * renders in that window do not report a second time.
     */
    private boolean bSend = true;
    /**
     * Only stores settings; nothing loads until loadNativeAd. style goes to setAdStyleType,
     * isMuted decides the slot volume, and the unit id is kept in the base class field mAdUnitId.
     */
    public NativeDemoAd(Activity activity,String adUnitId, int style,boolean isMuted,int adViewWidth,int adViewHeight,int containerWidth,int containerHeight,int padding) {
        super(activity);
        super.mAdUnitId = adUnitId;
        mAdStyle = style;
        isLoadingNativeAd = false;
        this.adViewWidth = adViewWidth;
        this.adViewHeight = adViewHeight;
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        this.padding = padding;
        this.mIsMuted = isMuted;
    }

    /**
     * Takes effect on the next getView, because the flag is read only when a view is bound.
     */
    public void setNativeRenderHideAppInfo(boolean bNativeRenderHideAppInfo) {
        this.bNativeRenderHideAppInfo = bNativeRenderHideAppInfo;
    }

    /**
     * Like the app-info flag, read only at bind time, so a view already shown keeps its visibility
     * until it is bound again.
     */
    public void setNativeRenderHideAll(boolean bNativeRenderHideAll) {
        this.bNativeRenderHideAll = bNativeRenderHideAll;
    }

    /**
     * Loads at once when GMMediationAdSdk reports its config as loaded. Otherwise it registers
     * mSettingConfigCallback, whose configLoad calls loadListAd later.
     */
    private void loadListAdWithCallback() {
        if (GMMediationAdSdk.configLoadSuccess()){
            LogUtil.e("AppConst.TAG", "load ad 当前config配置存在，直接加载广告");
            loadListAd();
        }else {
            LogUtil.e("AppConst.TAG", "load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * Builds a one-ad native slot and starts an asynchronous load. It returns without a request
     * when the unit id is empty or there is no activity. On a non-empty result mDataList is
     * refilled and sumCount reset; on failure the previous ads stay in the list.
     */
    private void loadListAd() {
        //feed广告请求类型参数
        if (TextUtils.isEmpty(mAdUnitId) || myActivity == null) return;
        // Every load releases the previous loader and creates a new one.
        if (mTTAdNative != null) {
            mTTAdNative.destroy();
        }
        mTTAdNative = new GMUnifiedNativeAd(myActivity, mAdUnitId);
        // Logo area for the GDT slot option: 40 by 13 dp, converted with UIUtils.dip2px using the
        // application context, pinned to the top-right corner.
        FrameLayout.LayoutParams gdtLayoutParams = new FrameLayout.LayoutParams(UIUtils.dip2px(myActivity.getApplicationContext(), 40), UIUtils.dip2px(myActivity.getApplicationContext(), 13), Gravity.TOP | Gravity.RIGHT);
        GMAdSlotGDTOption.Builder gdtOptionBuilder = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(gdtLayoutParams);
        GMAdSlotNative.Builder adSlotBuilder = new GMAdSlotNative.Builder();
        // Requests exactly one ad. Image size comes from adViewWidth and adViewHeight, style from
        // mAdStyle, and volume is 0 with muted set when mIsMuted is true, otherwise volume 0.5 and
        // not muted.
        adSlotBuilder
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(gdtOptionBuilder.build())
                .setVolume(mIsMuted?0:0.5f).setMuted(mIsMuted)
                .setAdStyleType(mAdStyle)
                //设置图片宽高
                .setImageAdSize(adViewWidth, adViewHeight)
                .setAdCount(1);
        //设置下载类型
        if (TraceMgr.getInstance().isMatchAttribution()){
            // When TraceMgr reports an attribution match the download type is 0; the else branch
            // sets 1.
            adSlotBuilder.setDownloadType(0);
        }else {
            adSlotBuilder.setDownloadType(1);
        }
        GMAdSlotNative adSlot = adSlotBuilder.build();
        // The callbacks run later and read the mTTAdNative field again, so if loadListAd ran once
        // more in between they see the newer loader.
        mTTAdNative.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                if (mTTAdNative != null){
                    // Bidding and cache-pool details are only logged; nothing else in this class
                    // reads them.
                    List<GMAdEcpmInfo> mMultiBiddingEcpm = mTTAdNative.getMultiBiddingEcpm();
                    if(mMultiBiddingEcpm != null){
                        for (GMAdEcpmInfo adEcpmInfo : mMultiBiddingEcpm) {
                            LogUtil.e(TAG,"***多阶+client相关信息*** AdNetworkPlatformId" +adEcpmInfo.getAdNetworkPlatformId()+"  AdNetworkRitId:" +adEcpmInfo.getAdNetworkRitId()
                                    +"  ReqBiddingType:" +adEcpmInfo.getReqBiddingType() +"  PreEcpm:" +adEcpmInfo.getPreEcpm()
                                    +"  LevelTag:" +adEcpmInfo.getLevelTag() +"  ErrorMsg:" +adEcpmInfo.getErrorMsg());
                        }
                    }
                    List<GMAdEcpmInfo> mCacheList = mTTAdNative.getCacheList();
                    if(mCacheList != null){
                        for (GMAdEcpmInfo adEcpmInfo : mCacheList) {
                            LogUtil.e(TAG, "   ");
                            LogUtil.e(TAG,"***缓存池的全部信息*** AdNetworkPlatformId"+adEcpmInfo.getAdNetworkPlatformId()+"  AdNetworkRitId:"+adEcpmInfo.getAdNetworkRitId()+
                                    "  ReqBiddingType:"+adEcpmInfo.getReqBiddingType()+"  PreEcpm:"+adEcpmInfo.getPreEcpm()+
                                    "  LevelTag:" +adEcpmInfo.getLevelTag() +"  ErrorMsg:"+adEcpmInfo.getErrorMsg());
                        }
                    }
                }
                // Cleared before the result is checked, so an empty response still lets the next
                // loadNativeAd start a request.
                isLoadingNativeAd = false;
                // A null or empty list only logs: mDataList keeps the previous ads, sumCount is
                // unchanged and the listener is not called.
                if (ads != null && !ads.isEmpty()) {
                    for (GMNativeAd ad : ads){
                        LogUtil.e(TAG, "   ");
                        LogUtil.e(TAG,"adNetworkPlatformId: " + ad.getAdNetworkPlatformId() + "   adNetworkRitId："+ad.getAdNetworkRitId() + "   preEcpm: "+ ad.getPreEcpm());
                    }
                    if (mDataList != null) {
                        // Cleared and refilled in place rather than replaced, so anyone holding
                        // the list from getmDataList sees the new ads.
                        mDataList.clear();
                        mDataList.addAll(ads);
                    }
                    // Example: a response with one ad sets sumCount to 1, whatever dislikes had
                    // lowered it to before.
                    sumCount = mDataList.size();
                    if (mTTAdNative != null) LogUtil.d(TAG, "feed adLoadInfos: " + mTTAdNative.getAdLoadInfoList().toString());
                    if(null != nativeDemoListener) nativeDemoListener.onLoaded();
                } else {
                    LogUtil.e(TAG, "on FeedAdLoaded: ad is null!");
                }
            }
            @Override
            public void onAdLoadedFail(AdError adError) {
                // Failure clears the loading flag and leaves mDataList and sumCount as they were
                // before the request.
                isLoadingNativeAd = false;
                GmUtils.LogFailInfo(TAG, "load feed ad Fail", adError);
                if (mTTAdNative != null) LogUtil.d(TAG, "feed adLoadInfos: " + mTTAdNative.getAdLoadInfoList().toString());

                if(null != nativeDemoListener) nativeDemoListener.onLoadFail();
            }
        });
    }

    /**
     * Returns the live list, not a copy; each non-empty load clears and refills the same object.
     */
    public List<GMNativeAd> getmDataList() {return mDataList;}

    /**
     * 原生渲染
     */
    public void loadNativeAd() {
        // Only one request at a time; the flag is cleared in loadListAd's callbacks.
        if (isLoadingNativeAd) return;
        isLoadingNativeAd = true;
        loadListAdWithCallback();
    }

    /**
     * 展示原生广告
     */
    public void showNativeAd(RelativeLayout bannerContainer){
        // With no ads the container is left untouched. Otherwise the built view is detached from
        // any earlier parent and becomes the container's only child; a reused cached view is the
        // same object as last time, and Android's addView throws for a view that still has a
        // parent.
        if (mDataList.size() > 0) {
            mAdView = getView();
            if (null != mAdView) {
                UIUtils.removeFromParent(mAdView);
                bannerContainer.removeAllViews();
                bannerContainer.addView(mAdView);
            }
        }
    }

    /**
     * True when the first ad is a template (express) ad, and also when no ads are loaded yet.
     * Example: an empty list gives true, and a single self-rendered large-image ad gives false.
     */
    public boolean isCurAdTypeExpress() {
        boolean result = false;
        if(mDataList.size() > 0) {

            if (getItemViewType(0) == ITEM_VIEW_TYPE_EXPRESS_AD) {
                result = true;
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * ArrayList.get throws IndexOutOfBoundsException for a position outside the list, so callers
     * check the size first.
     */
    public GMNativeAd getItem(int position) {
        return mDataList.get(position);
    }

    /**
     * 根据广告图片模式返回ITEM_VIEW_TYPE
     */
    public int getItemViewType(int position) {
        // Express is checked before the image mode, so a template ad always goes through
        // getExpressAdView whatever its image mode is.
        GMNativeAd tmpAd = getItem(position);
        if (tmpAd != null && tmpAd.isExpressAd()) {
            return ITEM_VIEW_TYPE_EXPRESS_AD;
        }
        //返回的广告类型
        if (tmpAd == null) {
            //isExpressAd dataList正在刷新中,无数据
            return ITEM_VIEW_TYPE_NORMAL;
        }

        // Any mode other than the six handled here falls through to ITEM_VIEW_TYPE_NORMAL and so
        // to the blank placeholder view.
        if (tmpAd.getAdImageMode() == 2) { //小图
            return ITEM_VIEW_TYPE_SMALL_PIC_AD;
        } else if (tmpAd.getAdImageMode() == 3) {//大图
            return ITEM_VIEW_TYPE_LARGE_PIC_AD;
        } else if (tmpAd.getAdImageMode() == 4) {//组图
            return ITEM_VIEW_TYPE_GROUP_PIC_AD;
        } else if (tmpAd.getAdImageMode() == 5) {//视频
            return ITEM_VIEW_TYPE_VIDEO;
        } else if (tmpAd.getAdImageMode() == 16) {//竖版图
            return ITEM_VIEW_TYPE_VERTICAL_IMG;
        } else if (tmpAd.getAdImageMode() == 15) {//竖版视频
            return ITEM_VIEW_TYPE_VIDEO_VERTICAL;
        }
        return ITEM_VIEW_TYPE_NORMAL;

    }

    /**
     * Builds or rebinds the view for the first ad only. It must be called with a non-empty list,
     * since getItem(0) throws otherwise; showNativeAd checks the size before calling.
     */
    public View getView() {
        //获取广告数据对象
        GMNativeAd ad = getItem(0);
        View resultView = null;
        int itemType = getItemViewType(0);
        LogUtil.d(TAG,"itemType："+itemType);
        View convertView = null;
        // A view cached under the same type is passed in so its builder rebinds it rather than
        // inflating a new one.
        if (viewItemHash.containsKey(itemType)) {
            convertView = viewItemHash.get(itemType);
        }
        // Each builder inflates with a null parent, so the layout root's own layout_width and
        // layout_height are not applied. Both video item types share getVideoView and its layout.
        if (itemType == ITEM_VIEW_TYPE_SMALL_PIC_AD) {
            // 小图模版
            resultView = getSmallAdView(convertView, null, ad);
        } else if (itemType == ITEM_VIEW_TYPE_LARGE_PIC_AD) {
            // 大图模版
            resultView = getLargeAdView(convertView, null, ad);
        } else if (itemType == ITEM_VIEW_TYPE_GROUP_PIC_AD) {
            // 三图模版
            resultView = getGroupAdView(convertView, null, ad);
        } else if (itemType == ITEM_VIEW_TYPE_VIDEO||itemType == ITEM_VIEW_TYPE_VIDEO_VERTICAL) {
            // 视频模版
            resultView = getVideoView(convertView, null, ad);
        } else if (itemType == ITEM_VIEW_TYPE_VERTICAL_IMG) {
            //竖版大图
            resultView = getVerticalAdView(convertView, null, ad);
        } else if (itemType == ITEM_VIEW_TYPE_EXPRESS_AD) {
            //模板广告
            resultView = getExpressAdView(convertView, null, ad);
        } else {
            // Placeholder view for a null ad or an unknown image mode.
            resultView = getNormalView(convertView, null, 0);
        }
        // Only a non-null view is cached. For a reused view the stored object is the same one, so
        // the put just keeps it under its type.
        if (resultView != null) {
            if (viewItemHash.containsKey(itemType)) {
                viewItemHash.remove(itemType);
            }
            viewItemHash.put(itemType, resultView);
        }
        return resultView;
    }

    /**
     * Template path: the SDK renders the ad itself, and onRenderSuccess moves ad.getExpressView()
     * into the holder's FrameLayout. The view returned is that frame wrapper, which stays empty
     * until rendering succeeds. Listeners are set before ad.render() so the render result reaches
     * them. Any exception is printed and the wrapper, null if inflation failed, is returned.
     */
    private View getExpressAdView(View convertView, ViewGroup viewGroup, GMNativeAd ad) {
        ExpressAdViewHolder viewHolder = null;
        try {
            if (convertView == null) {
                convertView = LayoutInflater.from(myActivity).inflate(R.layout.listitem_ad_native_express, viewGroup, false);
                viewHolder = new ExpressAdViewHolder();
                viewHolder.mAdContainerView = convertView.findViewById(R.id.iv_listitem_express);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ExpressAdViewHolder) convertView.getTag();
            }
            LogUtil.d(TAG,"getExpressAdView ad.hasDislike()："+ad.hasDislike());
            // Template ads take the dislike callback straight from the ad rather than from a
            // dialog built here. Picking a reason detaches mAdView and lowers sumCount.
            if (ad.hasDislike()) {
                ad.setDislikeCallback(myActivity, new GMDislikeCallback() {
                    @Override
                    public void onSelected(int i, String s) {
                        LogUtil.d(TAG,"getExpressAdView dislike 点击了onSelected："+s);
                        if (mAdView != null) {
                            UIUtils.removeFromParent(mAdView);
                        }
                        sumCount--;
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.d(TAG,"getExpressAdView dislike 点击了取消");
                    }

                    @Override
                    public void onRefuse() {
                        LogUtil.d(TAG,"getExpressAdView dislike 点击了onRefuse");
                    }

                    @Override
                    public void onShow() {
                        LogUtil.d(TAG,"getExpressAdView dislike onShow");
                    }
                });
            }

            //此处不一定非要使用final修饰,这里只是为了方便,结合具体情况处理
            final ExpressAdViewHolder adViewHolder = viewHolder;
            //广告监听设置
            ad.setNativeAdListener(new GMNativeExpressAdListener() {
                @Override
                public void onAdClick() {
                    LogUtil.d(TAG,"getExpressAdView onAdClick");
                }

                @Override
                public void onAdShow() {
                    LogUtil.d(TAG,"getExpressAdView onAdShow");
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    LogUtil.d(TAG, "getExpressAdView onRenderFail   code=" + code + ",msg=" + msg);
                }

                @Override
                public void onRenderSuccess(float width, float height) {
                    // Width and height arrive in dp as floats and decide the layout params below.
                    LogUtil.d(TAG, "getExpressAdView onRenderSuccess width=" + width + ",height=" + height);
                    //返回view的宽高 单位 dp
                    if (adViewHolder.mAdContainerView == null) return;
                    int containWidth;
                    int containHeight;
                    View adView = ad.getExpressView();
                    // Width -1 and height -2 equal ViewGroup.LayoutParams MATCH_PARENT and
                    // WRAP_CONTENT, so they pass through to the layout params unchanged.
                    if (width == -1 && height == -2) {
                        //自适应：MATCH_PARENT x WRAP_CONTENT
                        containWidth = -1;
                        containHeight = -2;
                    } else {
                        //宽度为屏幕宽度，高度按比例计算
                        containWidth = UIUtils.getScreenWidth(myActivity);
                        // Other sizes keep the rendered aspect ratio at full screen width.
                        // Example: a 360 by 240 render on a screen 1080 pixels wide gives 1080 *
                        // 240 / 360 = 720 pixels high, with the float result truncated to int.
                        containHeight = (int) (containWidth * height / width);
                    }
                    if (adView != null) {
                        // The express view is detached first, because a view already in a parent
                        // cannot be added to another. It then becomes the frame's only child.
                        UIUtils.removeFromParent(adView);
                        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(containWidth, containHeight);
                        adViewHolder.mAdContainerView.removeAllViews();
                        adViewHolder.mAdContainerView.addView(adView, adParams);
                        // Template ads report their display here, after rendering, rather than in
                        // bindData.
                        sendKeyAction(ad);
                    }
                }
            });
            //模板视频素材监听
            ad.setVideoListener(new GMVideoListener() {
                @Override
                public void onVideoStart() {
                    LogUtil.d(TAG, "getExpressAdView onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    LogUtil.d(TAG, "getExpressAdView onVideoPause");
                }

                @Override
                public void onVideoResume() {
                    LogUtil.d(TAG, "getExpressAdView onVideoResume");
                }

                @Override
                public void onVideoCompleted() {
                    LogUtil.d(TAG, "getExpressAdView onVideoCompleted");
                }

                @Override
                public void onVideoError(AdError adError) {
                    GmUtils.LogFailInfo(TAG, "getExpressAdView feed11 onVideoError", adError);
                }

            });
            //渲染模板广告
            ad.render();
        }catch (Exception e){
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * 获取竖版大图
     */
    private View getVerticalAdView(View convertView, ViewGroup viewGroup, GMNativeAd ad) {
        // Self-rendered vertical image. The layout is inflated once, with holder and binder kept
        // in the view's tag. bindData then handles text, clicks and the report, Glide loads the
        // main image, and the hide flags are applied last.
        VerticalAdViewHolder viewHolder = null;
        GMViewBinder viewBinder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(myActivity).inflate(R.layout.listitem_ad_vertical_pic, viewGroup, false);
            viewHolder = new VerticalAdViewHolder();
            viewHolder.mTitle = convertView.findViewById(R.id.tv_listitem_ad_title);
            viewHolder.mSource = convertView.findViewById(R.id.tv_listitem_ad_source);
            viewHolder.mDescription = convertView.findViewById(R.id.tv_listitem_ad_desc);
            viewHolder.mVerticalImage = convertView.findViewById(R.id.iv_listitem_image);
            viewHolder.mIcon = convertView.findViewById(R.id.iv_listitem_icon);
            viewHolder.mDislike = convertView.findViewById(R.id.iv_listitem_dislike);
            viewHolder.mCreativeButton = convertView.findViewById(R.id.btn_listitem_creative);
            viewHolder.mLogo = convertView.findViewById(R.id.tt_ad_logo);
            viewHolder.app_info = convertView.findViewById(R.id.app_info);
            viewHolder.app_name = convertView.findViewById(R.id.app_name);
            viewHolder.author_name = convertView.findViewById(R.id.author_name);
            viewHolder.package_size = convertView.findViewById(R.id.package_size);
            viewHolder.permissions_url = convertView.findViewById(R.id.permissions_url);
            viewHolder.privacy_agreement = convertView.findViewById(R.id.privacy_agreement);
            viewHolder.version_name = convertView.findViewById(R.id.version_name);
            viewHolder.listitem_vertical_pic_ad_info = convertView.findViewById(R.id.listitem_vertical_pic_ad_info);
            // Maps the layout's view ids to the ad's title, description, image, icon, button,
            // source and logo slots for registerView. It is built once per inflated view and kept
            // in the holder, so a reused view registers with the same mapping.
            viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_vertical_pic)
                    .titleId(R.id.tv_listitem_ad_title)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .iconImageId(R.id.iv_listitem_icon)
                    .callToActionId(R.id.btn_listitem_creative)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .logoLayoutId(R.id.tt_ad_logo)
                    .build();

            viewHolder.viewBinder = viewBinder;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (VerticalAdViewHolder) convertView.getTag();
            viewBinder = viewHolder.viewBinder;
        }

        bindData(convertView, viewHolder, ad, viewBinder);
        // Glide is given the application context, so the load is tied to the application rather
        // than to the activity's lifecycle.
        if (ad.getImageUrl() != null) {
            Glide.with(myActivity.getApplicationContext()).load(ad.getImageUrl()).into(viewHolder.mVerticalImage);
        }
        // A cached view is shown again before the hide flags are applied to it.
        viewHolder.listitem_vertical_pic_ad_info.setVisibility(View.VISIBLE);
        // Hide-all removes the info block and the dislike icon; hide-app-info removes only the
        // info block. The dislike icon made visible by bindData is hidden only under hide-all.
        if (bNativeRenderHideAll) {
            viewHolder.listitem_vertical_pic_ad_info.setVisibility(View.GONE);
            viewHolder.mDislike.setVisibility(View.GONE);
        }
        if (bNativeRenderHideAppInfo) {
            viewHolder.listitem_vertical_pic_ad_info.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 视频处理
     */
    private View getVideoView(View convertView, ViewGroup viewGroup, GMNativeAd ad) {
        // Self-rendered video. The media goes into the FrameLayout named by mediaViewIdId in the
        // binder, so there is no Glide load for a main image here. The whole body sits in a try
        // block, so a failure is printed and whatever view exists is still returned.
        try {
            VideoAdViewHolder viewHolder = null;
            GMViewBinder viewBinder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(myActivity).inflate(R.layout.listitem_ad_large_video, viewGroup, false);
                viewHolder = new VideoAdViewHolder();
                viewHolder.mTitle = convertView.findViewById(R.id.tv_listitem_ad_title);
                viewHolder.mDescription = convertView.findViewById(R.id.tv_listitem_ad_desc);
                viewHolder.mSource = convertView.findViewById(R.id.tv_listitem_ad_source);
                viewHolder.videoView = convertView.findViewById(R.id.iv_listitem_video);
                viewHolder.mIcon = convertView.findViewById(R.id.iv_listitem_icon);
                viewHolder.mDislike = convertView.findViewById(R.id.iv_listitem_dislike);
                viewHolder.mCreativeButton = convertView.findViewById(R.id.btn_listitem_creative);
                viewHolder.mLogo = convertView.findViewById(R.id.tt_ad_logo);
                viewHolder.app_info = convertView.findViewById(R.id.app_info);
                viewHolder.app_name = convertView.findViewById(R.id.app_name);
                viewHolder.author_name = convertView.findViewById(R.id.author_name);
                viewHolder.package_size = convertView.findViewById(R.id.package_size);
                viewHolder.permissions_url = convertView.findViewById(R.id.permissions_url);
                viewHolder.privacy_agreement = convertView.findViewById(R.id.privacy_agreement);
                viewHolder.version_name = convertView.findViewById(R.id.version_name);
                viewHolder.icon_source_layout = convertView.findViewById(R.id.icon_source_layout);
                viewHolder.ad_title_creative_btn_layout = convertView.findViewById(R.id.ad_title_creative_btn_layout);
                viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_large_video)
                        .titleId(R.id.tv_listitem_ad_title)
                        .sourceId(R.id.tv_listitem_ad_source)
                        .descriptionTextId(R.id.tv_listitem_ad_desc)
                        .mediaViewIdId(R.id.iv_listitem_video)
                        .callToActionId(R.id.btn_listitem_creative)
                        .logoLayoutId(R.id.tt_ad_logo)
                        .iconImageId(R.id.iv_listitem_icon)
                        .build();

                viewHolder.viewBinder = viewBinder;
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (VideoAdViewHolder) convertView.getTag();
                viewBinder = viewHolder.viewBinder;
            }
            // A listener is set on each bind; it only logs video events and errors.
            ad.setVideoListener(new GMVideoListener() {
                @Override
                public void onVideoStart() {
                    LogUtil.d(TAG, "onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    LogUtil.d(TAG, "onVideoPause");
                }

                @Override
                public void onVideoResume() {
                    LogUtil.d(TAG, "onVideoResume");
                }

                @Override
                public void onVideoCompleted() {
                    LogUtil.d(TAG, "onVideoCompleted");
                }

                @Override
                public void onVideoError(AdError adError) {
                    GmUtils.LogFailInfo(TAG, "feed22 onVideoError", adError);
                }


            });

            bindData(convertView, viewHolder, ad, viewBinder);

            // Reset to visible first, because a cached view may still carry GONE from a bind made
            // under other flag values. Hide-all then hides all three parts, and hide-app-info
            // hides only the title/button row.
            viewHolder.mDescription.setVisibility(View.VISIBLE);
            viewHolder.icon_source_layout.setVisibility(View.VISIBLE);
            viewHolder.ad_title_creative_btn_layout.setVisibility(View.VISIBLE);
            if (bNativeRenderHideAll) {
                viewHolder.mDescription.setVisibility(View.GONE);
                viewHolder.icon_source_layout.setVisibility(View.GONE);
                viewHolder.ad_title_creative_btn_layout.setVisibility(View.GONE);
            }
            if (bNativeRenderHideAppInfo) {
                viewHolder.ad_title_creative_btn_layout.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * 获取一张大图的广告
     */
    private View getLargeAdView(View convertView, ViewGroup viewGroup, GMNativeAd ad) {
        // Same inflate-or-reuse pattern as the vertical view, with the main image shown in
        // mLargeImage.
        LargeAdViewHolder viewHolder = null;
        GMViewBinder viewBinder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(myActivity).inflate(R.layout.listitem_ad_large_pic, viewGroup, false);
            viewHolder = new LargeAdViewHolder();
            viewHolder.mTitle = convertView.findViewById(R.id.tv_listitem_ad_title);
            viewHolder.mDescription = convertView.findViewById(R.id.tv_listitem_ad_desc);
            viewHolder.mSource = convertView.findViewById(R.id.tv_listitem_ad_source);
            viewHolder.mLargeImage = convertView.findViewById(R.id.iv_listitem_image);
            viewHolder.mIcon = convertView.findViewById(R.id.iv_listitem_icon);
            viewHolder.mDislike = convertView.findViewById(R.id.iv_listitem_dislike);
            viewHolder.mCreativeButton = convertView.findViewById(R.id.btn_listitem_creative);
            viewHolder.mLogo = convertView.findViewById(R.id.tt_ad_logo);
            viewHolder.app_info = convertView.findViewById(R.id.app_info);
            viewHolder.app_name = convertView.findViewById(R.id.app_name);
            viewHolder.author_name = convertView.findViewById(R.id.author_name);
            viewHolder.package_size = convertView.findViewById(R.id.package_size);
            viewHolder.permissions_url = convertView.findViewById(R.id.permissions_url);
            viewHolder.privacy_agreement = convertView.findViewById(R.id.privacy_agreement);
            viewHolder.version_name = convertView.findViewById(R.id.version_name);
            viewHolder.icon_source_layout = convertView.findViewById(R.id.icon_source_layout);
            viewHolder.ad_title_creative_btn_layout = convertView.findViewById(R.id.ad_title_creative_btn_layout);
            viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_large_pic)
                    .titleId(R.id.tv_listitem_ad_title)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .mainImageId(R.id.iv_listitem_image)
                    .callToActionId(R.id.btn_listitem_creative)
                    .logoLayoutId(R.id.tt_ad_logo)
                    .iconImageId(R.id.iv_listitem_icon)
                    .build();

            viewHolder.viewBinder = viewBinder;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LargeAdViewHolder) convertView.getTag();
            viewBinder = viewHolder.viewBinder;
        }

        bindData(convertView, viewHolder, ad, viewBinder);
        if (ad.getImageUrl() != null) {
            Glide.with(myActivity.getApplicationContext()).load(ad.getImageUrl()).into(viewHolder.mLargeImage);
        }
        // The same visibility rules as the video layout: all three parts are shown, hide-all
        // removes the description, icon/source row and title/button row, and hide-app-info removes
        // the title/button row.
        viewHolder.mDescription.setVisibility(View.VISIBLE);
        viewHolder.icon_source_layout.setVisibility(View.VISIBLE);
        viewHolder.ad_title_creative_btn_layout.setVisibility(View.VISIBLE);
        if (bNativeRenderHideAll) {
            viewHolder.mDescription.setVisibility(View.GONE);
            viewHolder.icon_source_layout.setVisibility(View.GONE);
            viewHolder.ad_title_creative_btn_layout.setVisibility(View.GONE);
        }
        if (bNativeRenderHideAppInfo) {
            viewHolder.ad_title_creative_btn_layout.setVisibility(View.GONE);
        }
        return convertView;
    }
    /**
     * 获取三图广告
     */
    private View getGroupAdView(View convertView, ViewGroup viewGroup, GMNativeAd ad) {
        // Three-image layout. The binder maps only the first image to mainImageId; the other two
        // are filled here by Glide and added as click areas in bindData.
        GroupAdViewHolder viewHolder = null;
        GMViewBinder viewBinder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(myActivity).inflate(R.layout.listitem_ad_group_pic, viewGroup, false);
            viewHolder = new GroupAdViewHolder();
            viewHolder.mTitle = convertView.findViewById(R.id.tv_listitem_ad_title);
            viewHolder.mSource = convertView.findViewById(R.id.tv_listitem_ad_source);
            viewHolder.mDescription = convertView.findViewById(R.id.tv_listitem_ad_desc);
            viewHolder.mGroupImage1 = convertView.findViewById(R.id.iv_listitem_image1);
            viewHolder.mGroupImage2 = convertView.findViewById(R.id.iv_listitem_image2);
            viewHolder.mGroupImage3 = convertView.findViewById(R.id.iv_listitem_image3);
            viewHolder.mIcon = convertView.findViewById(R.id.iv_listitem_icon);
            viewHolder.mDislike = convertView.findViewById(R.id.iv_listitem_dislike);
            viewHolder.mCreativeButton = convertView.findViewById(R.id.btn_listitem_creative);
            viewHolder.mLogo = convertView.findViewById(R.id.tt_ad_logo);
            viewHolder.app_info = convertView.findViewById(R.id.app_info);
            viewHolder.app_name = convertView.findViewById(R.id.app_name);
            viewHolder.author_name = convertView.findViewById(R.id.author_name);
            viewHolder.package_size = convertView.findViewById(R.id.package_size);
            viewHolder.permissions_url = convertView.findViewById(R.id.permissions_url);
            viewHolder.privacy_agreement = convertView.findViewById(R.id.privacy_agreement);
            viewHolder.version_name = convertView.findViewById(R.id.version_name);
            viewHolder.icon_source_layout = convertView.findViewById(R.id.icon_source_layout);
            viewHolder.ad_title_creative_btn_layout = convertView.findViewById(R.id.ad_title_creative_btn_layout);
            viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_group_pic)
                    .titleId(R.id.tv_listitem_ad_title)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .mainImageId(R.id.iv_listitem_image1)
                    .logoLayoutId(R.id.tt_ad_logo)
                    .callToActionId(R.id.btn_listitem_creative)
                    .iconImageId(R.id.iv_listitem_icon)
                    .build();

            viewHolder.viewBinder = viewBinder;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupAdViewHolder) convertView.getTag();
            viewBinder = viewHolder.viewBinder;
        }

        bindData(convertView, viewHolder, ad, viewBinder);

        //这里是一条广告数据，包含了3个图片的url
        if (ad.getImageList() != null && ad.getImageList().size() >= 3) {
            // Reached only with three or more URLs. URLs past the third are ignored, and a null
            // URL skips only its own image. With fewer than three, none of the images is loaded.
            String url1 = ad.getImageList().get(0);
            String url2 = ad.getImageList().get(1);
            String url3 = ad.getImageList().get(2);
            if (url1 != null) Glide.with(myActivity.getApplicationContext()).load(url1).into(viewHolder.mGroupImage1);
            if (url2 != null)  Glide.with(myActivity.getApplicationContext()).load(url2).into(viewHolder.mGroupImage2);
            if (url3 != null)  Glide.with(myActivity.getApplicationContext()).load(url3).into(viewHolder.mGroupImage3);
        }
        viewHolder.mDescription.setVisibility(View.VISIBLE);
        viewHolder.icon_source_layout.setVisibility(View.VISIBLE);
        viewHolder.ad_title_creative_btn_layout.setVisibility(View.VISIBLE);
        if (bNativeRenderHideAll) {
            viewHolder.mDescription.setVisibility(View.GONE);
            viewHolder.icon_source_layout.setVisibility(View.GONE);
            viewHolder.ad_title_creative_btn_layout.setVisibility(View.GONE);
        }
        if (bNativeRenderHideAppInfo) {
            viewHolder.ad_title_creative_btn_layout.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Small-image layout. Its holder has no icon/source row and its logo field is not filled, so
     * both hide flags act on the title/button row alone.
     */
    private View getSmallAdView(View convertView, ViewGroup viewGroup, GMNativeAd ad) {
        SmallAdViewHolder viewHolder = null;
        GMViewBinder viewBinder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(myActivity).inflate(R.layout.listitem_ad_small_pic, viewGroup, false);
            viewHolder = new SmallAdViewHolder();
            viewHolder.mTitle = convertView.findViewById(R.id.tv_listitem_ad_title);
            viewHolder.mSource = convertView.findViewById(R.id.tv_listitem_ad_source);
            viewHolder.mDescription = convertView.findViewById(R.id.tv_listitem_ad_desc);
            viewHolder.mSmallImage = convertView.findViewById(R.id.iv_listitem_image);
            viewHolder.mIcon = convertView.findViewById(R.id.iv_listitem_icon);
            viewHolder.mDislike = convertView.findViewById(R.id.iv_listitem_dislike);
            viewHolder.mCreativeButton = convertView.findViewById(R.id.btn_listitem_creative);
            viewHolder.app_info = convertView.findViewById(R.id.app_info);
            viewHolder.app_name = convertView.findViewById(R.id.app_name);
            viewHolder.author_name = convertView.findViewById(R.id.author_name);
            viewHolder.package_size = convertView.findViewById(R.id.package_size);
            viewHolder.permissions_url = convertView.findViewById(R.id.permissions_url);
            viewHolder.privacy_agreement = convertView.findViewById(R.id.privacy_agreement);
            viewHolder.version_name = convertView.findViewById(R.id.version_name);
            viewHolder.ad_title_creative_btn_layout = convertView.findViewById(R.id.ad_title_creative_btn_layout);

            viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_small_pic)
                    .titleId(R.id.tv_listitem_ad_title)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .logoLayoutId(R.id.tt_ad_logo)
                    .callToActionId(R.id.btn_listitem_creative)
                    .iconImageId(R.id.iv_listitem_icon)
                    .build();

            viewHolder.viewBinder = viewBinder;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SmallAdViewHolder) convertView.getTag();
            viewBinder = viewHolder.viewBinder;
        }

        bindData(convertView, viewHolder, ad, viewBinder);
        if (ad.getImageUrl() != null) {
            Glide.with(myActivity.getApplicationContext()).load(ad.getImageUrl()).into(viewHolder.mSmallImage);
        }
        viewHolder.ad_title_creative_btn_layout.setVisibility(View.VISIBLE);
        if (bNativeRenderHideAll || bNativeRenderHideAppInfo) {
            viewHolder.ad_title_creative_btn_layout.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 默认view 占位广告间隔位置
     */
    private View getNormalView(View convertView, ViewGroup viewGroup, int position) {
        // Blank placeholder. listitem_normal is inflated once, and its text is cleared on every
        // bind.
        NormalViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new NormalViewHolder();
            convertView = LayoutInflater.from(myActivity).inflate(R.layout.listitem_normal, viewGroup, false);
            viewHolder.idle = convertView.findViewById(R.id.text_idle);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (NormalViewHolder) convertView.getTag();
        }
        viewHolder.idle.setText("");
        return convertView;
    }

    /**
     * 自渲染广告绑定数据与交互
     */
    private void bindData(View convertView, AdViewHolder viewHolder, GMNativeAd ad, GMViewBinder viewBinder) {
        // Shared by every self-rendered layout. It sets up dislike, the app-info block, the ad
        // listener and click registration, then fills text, icon and the call-to-action button,
        // and finally reports the display. registerView runs before the text fields are set.
        LogUtil.d(TAG,"bindData ad.hasDislike()："+ad.hasDislike());
        if (ad.hasDislike()) {
            // The dislike dialog is created at bind time; the click only shows it.
            GMAdDislike ttAdDislike = ad.getDislikeDialog(myActivity);
            //使用默认模板中默认dislike弹出样式
            viewHolder.mDislike.setVisibility(View.VISIBLE);
            viewHolder.mDislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ttAdDislike.showDislikeDialog();
                    // A new callback is set on every click, after the dialog is shown. Picking a
                    // reason detaches mAdView, the view last placed by showNativeAd, and lowers
                    // the shared sumCount.
                    ttAdDislike.setDislikeCallback(new GMDislikeCallback() {
                        @Override
                        public void onSelected(int i, String s) {
                            LogUtil.d(TAG,"bindData dislike 点击了onSelected："+s);
                            if (mAdView != null) {
                                //需要手动删除广告view
                                UIUtils.removeFromParent(mAdView);
                            }
                            sumCount--;
                        }

                        @Override
                        public void onCancel() {
                            LogUtil.d(TAG,"bindData dislike 点击了取消");
                        }

                        @Override
                        public void onRefuse() {
                            LogUtil.d(TAG,"bindData dislike 点击了onRefuse");
                        }

                        @Override
                        public void onShow() {
                            LogUtil.d(TAG,"bindData dislike onShow");
                        }
                    });
                }
            });
        } else {
            if (viewHolder.mDislike != null) {
                viewHolder.mDislike.setVisibility(View.GONE);
            }
        }

        // The app-info block is filled or hidden before the views are registered with the ad.
        setDownLoadAppInfo(ad,viewHolder);

        // The same listener instance serves every self-rendered ad; it only logs clicks and shows.
        ad.setNativeAdListener(mTTNativeAdListener);

        // The whole item plus its source, title, description and icon views count as ordinary
        // click areas; image views are added below according to the holder type.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(convertView);
        clickViewList.add(viewHolder.mSource);
        clickViewList.add(viewHolder.mTitle);
        clickViewList.add(viewHolder.mDescription);
        clickViewList.add(viewHolder.mIcon);

        // The holder type picks the image views: one each for large, small, vertical and video,
        // and all three for group.
        if (viewHolder instanceof LargeAdViewHolder) {
            clickViewList.add(((LargeAdViewHolder) viewHolder).mLargeImage);
        } else if (viewHolder instanceof SmallAdViewHolder) {
            clickViewList.add(((SmallAdViewHolder) viewHolder).mSmallImage);
        } else if (viewHolder instanceof VerticalAdViewHolder) {
            clickViewList.add(((VerticalAdViewHolder) viewHolder).mVerticalImage);
        } else if (viewHolder instanceof VideoAdViewHolder) {
            clickViewList.add(((VideoAdViewHolder) viewHolder).videoView);
        } else if (viewHolder instanceof GroupAdViewHolder) {
            GroupAdViewHolder groupAdViewHolder = (GroupAdViewHolder) viewHolder;
            clickViewList.add(groupAdViewHolder.mGroupImage1);
            clickViewList.add(groupAdViewHolder.mGroupImage2);
            clickViewList.add(groupAdViewHolder.mGroupImage3);
        }

        // Only the call-to-action button goes in the creative list, keeping it apart from the
        // ordinary click areas.
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(viewHolder.mCreativeButton);
        ad.registerView(
                (ViewGroup) convertView,
                clickViewList,
                creativeViewList, viewBinder
        );
        viewHolder.mTitle.setText(ad.getTitle());
        viewHolder.mDescription.setText(ad.getDescription());
        // An empty source text falls back to a fixed label.
        String sourceSpan = TextUtils.isEmpty(ad.getSource()) ? "广告来源" : ad.getSource();
        viewHolder.mSource.setText(sourceSpan);
        String iconUrl = ad.getIconUrl();
        if (iconUrl != null) {
            Glide.with(myActivity.getApplicationContext()).load(iconUrl).into(viewHolder.mIcon);
        }

        Button creativeButton = viewHolder.mCreativeButton;
        // Button visibility and text follow the interaction type. Types 2 and 3 share one branch,
        // and any type not listed hides the button. Example: type 4 with an empty action text
        // shows the default download label.
        int interactionType = ad.getInteractionType();
        switch (interactionType) {
            case 5: //拨打电话
                creativeButton.setVisibility(View.VISIBLE);
                creativeButton.setText("立即拨打");
                break;
            case 2: //落地页
            case 3: //浏览器
                creativeButton.setVisibility(View.VISIBLE);
                String buttonText = TextUtils.isEmpty(ad.getActionText()) ? "查看详情" : ad
                        .getActionText();
                creativeButton.setText(buttonText);
                break;
            case 4: //下载
                creativeButton.setVisibility(View.VISIBLE);
                String btnText = TextUtils.isEmpty(ad.getActionText()) ? "立即下载" : ad
                        .getActionText();
                creativeButton.setText(btnText);
                break;
            default:
                creativeButton.setVisibility(View.GONE);
                break;
        }
        // Self-rendered ads report right after binding, which happens in getView before
        // showNativeAd adds the view to its container.
        sendKeyAction(ad);
    }

    /**
     * At most one report per second for this instance. The first call closes bSend and posts a
     * reopen after 1000 ms, so a second call in that window returns at once. Example: binds at 0
     * ms and 400 ms report once, and a bind at 1200 ms reports again. The gate closes even when
     * nothing is sent, such as with an empty unit id, a null ad or no show eCPM.
     */
    private void sendKeyAction(GMNativeAd ad){
        if(!bSend){
            return;
        }
        bSend = false;
        //上报展示
        if (!TextUtils.isEmpty(mAdUnitId) && ad != null) {
            GMAdEcpmInfo showEcpm = ad.getShowEcpm();
            if (null != showEcpm) {
                int adNetworkPlatformId = showEcpm.getAdNetworkPlatformId();
                String codeId = showEcpm.getAdNetworkRitId();
                // The eCPM is converted by TraceMgr, then uploaded together with the network
                // platform id, this unit id and the network's code id.
                String ecpm = TraceMgr.getInstance().changeGmEcpmUnit(showEcpm.getPreEcpm());

                TraceMgr.getInstance().uploadMonitorServer(adNetworkPlatformId,mAdUnitId,codeId, 5, null,4,ecpm);
            }
        }
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bSend = true;
            }
        }, 1000L);
    }
    /**
     * 设置广告下载信息
     */
    private void setDownLoadAppInfo(GMNativeAd ad,AdViewHolder viewHolder) {
        // With a null holder nothing is done. A null ad, or one without app info, hides the
        // app_info block.
        if (viewHolder == null) {
            return;
        }
        //AppInfo为下载类的广告字段包含应用名称，开发者，权限隐私弹窗等
        if (ad == null || ad.getNativeAdAppInfo() == null) {
            viewHolder.app_info.setVisibility(View.GONE);
        } else {
            viewHolder.app_info.setVisibility(View.VISIBLE);
            GMNativeAdAppInfo appInfo = ad.getNativeAdAppInfo();

            viewHolder.app_name.setText(appInfo.getAppName());
            viewHolder.author_name.setText(appInfo.getAuthorName());
            // The package size shows as the raw byte count after its label, and the version name
            // is shown as the SDK gives it.
            viewHolder.package_size.setText("包大小："+appInfo.getPackageSizeBytes());
            viewHolder.permissions_url.setText(appInfo.getPermissionsUrl());
            viewHolder.privacy_agreement.setText(appInfo.getPrivacyAgreement());
            viewHolder.version_name.setText("版本号："+appInfo.getVersionName());
        }
    }

    private class NormalViewHolder {
        TextView idle;
    }

    /**
     * Fields common to the self-rendered layouts, filled once at inflation and kept in the view's
     * tag. Subclasses add their image views and the rows the hide flags toggle. viewBinder is kept
     * here so a reused view registers with the same id mapping.
     */
    private class AdViewHolder {
        TextView mTitle;
        TextView mSource;
        TextView mDescription;
        ImageView mIcon;
        Button mCreativeButton;
        RelativeLayout mLogo;
        ImageView mDislike;
        LinearLayout app_info;
        TextView app_name;
        TextView author_name;
        TextView package_size;
        TextView permissions_url;
        TextView privacy_agreement;
        TextView version_name;
        GMViewBinder viewBinder;

    }

    /**
     * Holds only the frame that receives the SDK's template view after rendering.
     */
    private class ExpressAdViewHolder {
        FrameLayout mAdContainerView;
    }

    private class GroupAdViewHolder extends AdViewHolder {
        ImageView mGroupImage1;
        ImageView mGroupImage2;
        ImageView mGroupImage3;
        View icon_source_layout;
        View ad_title_creative_btn_layout;
    }

    private class VerticalAdViewHolder extends AdViewHolder {
        ImageView mVerticalImage;
        LinearLayout listitem_vertical_pic_ad_info;
    }

    private class SmallAdViewHolder extends AdViewHolder {
        ImageView mSmallImage;
        View ad_title_creative_btn_layout;
    }

    private class LargeAdViewHolder extends AdViewHolder {
        ImageView mLargeImage;
        View icon_source_layout;
        View ad_title_creative_btn_layout;
    }

    /**
     * videoView is the media frame named in the binder; bindData also adds it to the click list.
     */
    private class VideoAdViewHolder extends AdViewHolder {
        FrameLayout videoView;
        View icon_source_layout;
        View ad_title_creative_btn_layout;
    }

    /**
     * One listener instance for all self-rendered ads; both callbacks only log.
     */
    GMNativeAdListener mTTNativeAdListener = new GMNativeAdListener() {
        @Override
        public void onAdClick() {
            LogUtil.d(TAG,"onAdClick");
        }

        @Override
        public void onAdShow() {
            LogUtil.d(TAG,"onAdShow");
        }
    };

    public void onPause() {
    }

    /**
     * Calls resume on each ad in mDataList; nothing else is restored here.
     */
    public void onResume() {
        //回到之前的状态
        if (mDataList != null) {
            for (GMNativeAd ad : mDataList) {
                ad.resume();
            }
        }
    }

    /**
     * Stops a waiting config callback, destroys the loader and every loaded ad and resets the
     * shared count. The list keeps the destroyed ads until the next non-empty load replaces them.
     */
    protected void onDestroy() {
        // Unregistering first stops a pending config wait from starting a load after teardown.
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        if (mTTAdNative != null) {
            mTTAdNative.destroy();
        }
        if (mDataList != null) {
            for (GMNativeAd ad : mDataList) {
                ad.destroy();
            }
        }
        // sumCount is static, so this reset also affects every other instance.
        sumCount = 0;
    }

    @Override
    public void onTime() {
        // Runs the base class's timer handling first, then calls the listener's onTimeEnd when a
        // listener is set.
        super.onTime();
        if(null != nativeDemoListener) nativeDemoListener.onTimeEnd();
    }
}
