/** Plain stand-in for the mediation ad SDK: view ids of a self-rendered ad layout, kept as given. */
package com.bytedance.msdk.api.v2.ad.nativeAd;

public class GMViewBinder {
    public int layoutId;
    public int titleId;
    public int descriptionTextId;
    public int mainImageId;
    public int iconImageId;
    public int callToActionId;
    public int sourceId;
    public int logoLayoutId;
    public int mediaViewId;

    public static class Builder {
        private final GMViewBinder binder = new GMViewBinder();

        public Builder(int layoutId) {
            binder.layoutId = layoutId;
        }

        public Builder titleId(int titleId) {
            binder.titleId = titleId;
            return this;
        }

        public Builder descriptionTextId(int descriptionTextId) {
            binder.descriptionTextId = descriptionTextId;
            return this;
        }

        public Builder mainImageId(int mainImageId) {
            binder.mainImageId = mainImageId;
            return this;
        }

        public Builder iconImageId(int iconImageId) {
            binder.iconImageId = iconImageId;
            return this;
        }

        public Builder callToActionId(int callToActionId) {
            binder.callToActionId = callToActionId;
            return this;
        }

        public Builder sourceId(int sourceId) {
            binder.sourceId = sourceId;
            return this;
        }

        public Builder logoLayoutId(int logoLayoutId) {
            binder.logoLayoutId = logoLayoutId;
            return this;
        }

        public Builder mediaViewIdId(int mediaViewId) {
            binder.mediaViewId = mediaViewId;
            return this;
        }

        public GMViewBinder build() {
            return binder;
        }
    }
}
