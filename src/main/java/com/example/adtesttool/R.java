package com.example.adtesttool;

public final class R {

    private R() {
    }

    public static final class mipmap {

        private mipmap() {
        }

        public static final int ttt_arrow_right = 2131492893;

        public static final int ttt_back_icon = 2131492894;

        public static final int ttt_icon_admob = 2131492895;

        public static final int ttt_icon_baidu = 2131492896;

        public static final int ttt_icon_custom = 2131492897;

        public static final int ttt_icon_gdt = 2131492898;

        public static final int ttt_icon_klevin = 2131492899;

        public static final int ttt_icon_ks = 2131492900;

        public static final int ttt_icon_mintegral = 2131492901;

        public static final int ttt_icon_pangle = 2131492902;

        public static final int ttt_icon_sigmob = 2131492903;

        public static final int ttt_icon_unity = 2131492904;

        public static final int ttt_alert_error = 2131492889;

        public static final int ttt_alert_success = 2131492890;

        public static final int ttt_alert_warning = 2131492891;

        public static final int ttt_arrow_down = 2131492892;
    }

    public static final class layout {

        private layout() {
        }

        public static final int ttt_activity_ad_rit = 2131427664;

        public static final int ttt_activity_ad_slot = 2131427665;

        public static final int ttt_activity_adn_detail = 2131427666;

        public static final int ttt_activity_adn_main = 2131427667;

        public static final int ttt_activity_base = 2131427668;

        public static final int ttt_activity_base_header = 2131427669;

        public static final int ttt_activity_test = 2131427670;

        public static final int ttt_activity_test_main = 2131427671;

        public static final int ttt_ad_list_child_item = 2131427672;

        public static final int ttt_ad_list_group_item = 2131427673;

        public static final int ttt_adn_list_item = 2131427674;

        public static final int ttt_callback_list_item = 2131427675;

        public static final int ttt_dialog_orientation_select = 2131427676;

        public static final int ttt_dialog_render_select = 2131427677;

        public static final int ttt_listitem_ad_download_btn_layout = 2131427678;

        public static final int ttt_listitem_ad_group_pic = 2131427679;

        public static final int ttt_listitem_ad_icon_source_layout = 2131427680;

        public static final int ttt_listitem_ad_large_pic = 2131427681;

        public static final int ttt_listitem_ad_large_video = 2131427682;

        public static final int ttt_listitem_ad_native_express = 2131427683;

        public static final int ttt_listitem_ad_small_pic = 2131427684;

        public static final int ttt_listitem_ad_title_creative_btn_layout = 2131427685;

        public static final int ttt_listitem_ad_vertical_pic = 2131427686;

        public static final int ttt_msdk_info_layout = 2131427687;

        public static final int ttt_rit_info_layout = 2131427688;

        public static final int ttt_slot_info_layout = 2131427689;

        public static final int ttt_slot_list_item = 2131427690;
    }

    public static final class id {
        private id() {
        }

        public static final int ad_contentPanel = 2131230790;

        public static final int ad_id_tv = 2131230792;

        public static final int ad_title_creative_btn_layout = 2131230798;

        public static final int adn_info = 2131230807;

        public static final int adns_info = 2131230815;

        public static final int btn_listitem_remove = 2131230853;

        public static final int btn_listitem_stop = 2131230854;

        public static final int detail = 2131230916;

        public static final int icon_source_layout = 2131230970;

        public static final int iv_listitem_dislike_layout = 2131231000;

        public static final int layout_image_group = 2131231565;

        public static final int orientation_info = 2131231780;

        public static final int os = 2131231784;

        public static final int render_info = 2131231828;

        public static final int right_arrow = 2131231833;

        public static final int slot_id_info = 2131231919;

        public static final int slot_id_tv = 2131231920;

        public static final int title_desc = 2131231996;

        public static final int title_layout = 2131231997;

        public static final int tv_content = 2131232052;

        public static final int tv_source_desc_layout = 2131232066;

        public static final int type_info = 2131232075;

        public static final int tt_ad_logo = 2131232011;

        public static final int space_bottom = 2131231931;

        public static final int space_top = 2131231932;

        public static final int msdk_version = 2131231741;

        public static final int orientation_type_edit = 2131231783;

        public static final int adapter_status = 2131230801;

        public static final int adn_name = 2131230810;

        public static final int orientation_layout = 2131231781;

        public static final int radio_express2 = 2131231820;

        public static final int rit_id = 2131231836;

        public static final int ad_type = 2131230799;

        public static final int title = 2131231992;

        public static final int radio_horizontal = 2131231822;

        public static final int splash_container = 2131231937;

        public static final int callback_info_layout = 2131230863;

        public static final int confirm_btn = 2131230890;

        public static final int sdk_status = 2131231858;

        public static final int radio_express1 = 2131231819;

        public static final int render_type_edit = 2131231830;

        public static final int adn_no_fit = 2131230811;

        public static final int progress_bar = 2131231812;

        public static final int callback_list = 2131230865;

        public static final int iv_listitem_dislike = 2131230999;

        public static final int config_is_load = 2131230889;

        public static final int device_id = 2131230917;

        public static final int cancel_btn = 2131230868;

        public static final int iv_listitem_express = 2131231001;

        public static final int iv_listitem_image1 = 2131231004;

        public static final int callback_content = 2131230862;

        public static final int adapter_no_fit = 2131230800;

        public static final int feed_container = 2131230936;

        public static final int bidding_ad = 2131230833;

        public static final int adapter_version = 2131230802;

        public static final int ad_load_title = 2131230797;

        public static final int manifest_status = 2131231616;

        public static final int adn_num = 2131230812;

        public static final int radio_vertical = 2131231824;

        public static final int banner_container = 2131230829;

        public static final int progress_text = 2131231815;

        public static final int ad_load_desc = 2131230795;

        public static final int iv_listitem_image = 2131231003;

        public static final int iv_listitem_icon = 2131231002;

        public static final int app_id = 2131230819;

        public static final int test_app_name = 2131231964;

        public static final int orientation_type = 2131231782;

        public static final int tv_listitem_ad_desc = 2131232056;

        public static final int callback_layout = 2131230864;

        public static final int slot_list = 2131231922;

        public static final int adn_version = 2131230814;

        public static final int iv_listitem_image2 = 2131231005;

        public static final int ad_load_btn = 2131230794;

        public static final int slot_layout = 2131231921;

        public static final int slot_load_status = 2131231923;

        public static final int back_view = 2131230828;

        public static final int ad_id = 2131230791;

        public static final int radio_group = 2131231821;

        public static final int tv_listitem_ad_source = 2131232057;

        public static final int ad_list = 2131230793;

        public static final int callback_name = 2131230866;

        public static final int iv_listitem_video = 2131231007;

        public static final int radio_native = 2131231823;

        public static final int btn_listitem_creative = 2131230852;

        public static final int slot_id = 2131231918;

        public static final int app_key = 2131230821;

        public static final int iv_listitem_image3 = 2131231006;

        public static final int render_type = 2131231829;

        public static final int adn_icon = 2131230806;

        public static final int tv_listitem_ad_title = 2131232058;

        public static final int adn_type = 2131230813;

        public static final int adn_list = 2131230809;

        public static final int ad_load_status = 2131230796;

        public static final int adn_layout = 2131230808;
    }

    public static final class color {
        private color() {
        }

        public static final int ttt_callback_color_selector = 2131034452;

        public static final int ttt_color_333 = 2131034453;

        public static final int ttt_color_666 = 2131034454;

        public static final int ttt_color_999 = 2131034455;

        public static final int ttt_color_title = 2131034456;

        public static final int ttt_load_status_color_selector = 2131034457;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ttt_ad_cover_btn_begin_bg = 2131165968;

        public static final int ttt_ad_load_bg_selector = 2131165969;

        public static final int ttt_ad_load_btn_bg_shape = 2131165970;

        public static final int ttt_ad_load_fail_bg_shape = 2131165971;

        public static final int ttt_ad_load_success_bg_shape = 2131165972;

        public static final int ttt_ad_unload_bg_shape = 2131165973;

        public static final int ttt_alert_selector = 2131165974;

        public static final int ttt_arrow_selector = 2131165975;

        public static final int ttt_btn_bg_blue = 2131165976;

        public static final int ttt_btn_bg_creative = 2131165977;

        public static final int ttt_btn_bg_red = 2131165978;

        public static final int ttt_card_bg = 2131165979;

        public static final int ttt_dialog_bg_shape = 2131165980;

        public static final int ttt_dislike_icon = 2131165981;

        public static final int ttt_mediation_card_bg = 2131165982;

        public static final int ttt_mute = 2131165983;

        public static final int ttt_rit_bidding_bg_shape = 2131165984;
    }
}
