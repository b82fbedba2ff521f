package com.ralmedor.app;

/**
 * Each field is an Android resource id for a string, in the form 0xPPTTEEEE: package 0x7f, type
 * 0x09, then a 16-bit entry index. The values have to match the compiled resource table entry for
 * entry. If one is edited by hand, a lookup gets another string or throws
 * Resources.NotFoundException. The fields are compile-time constants, so Java copies their values
 * into every class that reads them. A changed value only takes effect once those classes are
 * recompiled as well.
 */
public final class R$string {
    /**
     * Worked example: 0x7f09001a splits into package 0x7f, type 0x09 and entry 0x001a, which is
     * index 26 in the string table. The fields are listed alphabetically by name, not in id order.
     */
    public static final int I_agree=0x7f09001a;
    public static final int SMS_get_phone_from_direct_friend=0x7f09008a;
    public static final int SMS_invite_use=0x7f09005c;
    public static final int SMS_preset_message=0x7f09008b;
    /**
     * The UM and umeng_common names sit in one high block of ids, 0x00b2 to 0x00ce. Their text is
     * still looked up by id like every other entry here.
     */
    public static final int UMAppUpdate=0x7f0900c9;
    public static final int UMBreak_Network=0x7f0900c1;
    public static final int UMDialog_InstallAPK=0x7f0900cd;
    public static final int UMGprsCondition=0x7f0900c7;
    public static final int UMIgnore=0x7f0900cb;
    public static final int UMNewVersion=0x7f0900c3;
    public static final int UMNotNow=0x7f0900ca;
    public static final int UMTargetSize=0x7f0900c6;
    public static final int UMToast_IsUpdating=0x7f0900cc;
    public static final int UMUpdateCheck=0x7f0900ce;
    public static final int UMUpdateContent=0x7f0900c4;
    public static final int UMUpdateNow=0x7f0900c8;
    public static final int UMUpdateSize=0x7f0900c5;
    public static final int UMUpdateTitle=0x7f0900c2;
    public static final int about=0x7f090060;
    public static final int about_email=0x7f090064;
    public static final int about_tip_email=0x7f090063;
    public static final int about_tip_website=0x7f090061;
    public static final int about_website=0x7f090062;
    public static final int account_input_hint=0x7f090010;
    public static final int app_name=0x7f090004;
    public static final int app_simple_introduce=0x7f090006;
    public static final int app_splash1=0x7f090005;
    public static final int auto_login_failed=0x7f090018;
    public static final int btn_cancel=0x7f090022;
    public static final int btn_commit_remark=0x7f090084;
    public static final int btn_more_product=0x7f09007a;
    public static final int btn_ok=0x7f090021;
    public static final int check_update=0x7f090065;
    public static final int choose_app_market=0x7f090069;
    public static final int choose_photo=0x7f090097;
    public static final int click_again_to_exit=0x7f090046;
    public static final int commit_modify=0x7f090092;
    public static final int commiting_product_info=0x7f0900a2;
    public static final int confirm_to_cancel_publish=0x7f09009e;
    public static final int confirm_to_down_from_dock=0x7f0900b0;
    public static final int confirm_to_exit=0x7f09004a;
    public static final int confirm_to_re_up_to_dock=0x7f0900af;
    public static final int copy=0x7f090082;
    public static final int current_is_newest_version=0x7f090068;
    /**
     * delect and delete are two separate entries with different ids, 0x009a and 0x0083. Code that
     * asks for one never gets the other's text.
     */
    public static final int delect=0x7f09009a;
    public static final int delete=0x7f090083;
    public static final int desc_show_tip_set_nickname=0x7f090073;
    public static final int detail_desc=0x7f09007d;
    public static final int do_you_have_these_problems=0x7f09003c;
    public static final int down_from_dock=0x7f0900ae;
    public static final int empty_contact=0x7f09005a;
    public static final int empty_friend=0x7f090054;
    public static final int empty_product=0x7f090049;
    public static final int empty_remark=0x7f09007e;
    public static final int findpassword_titile_text=0x7f09000d;
    public static final int from=0x7f09004b;
    public static final int get_verify_code=0x7f090013;
    public static final int get_verify_code_failed=0x7f090016;
    public static final int get_verify_code_later=0x7f090014;
    public static final int get_verify_code_succeed=0x7f090015;
    public static final int go_to_market=0x7f090066;
    public static final int has_down_from_dock=0x7f0900ab;
    public static final int has_up_to_dock=0x7f0900aa;
    public static final int have_any_platform_for_my_problems=0x7f090040;
    public static final int have_copied_to_clipboard=0x7f090085;
    public static final int have_not_any_modify=0x7f09009f;
    public static final int have_not_attached_detail=0x7f090086;
    public static final int head=0x7f090031;
    public static final int hint_input_product_desc=0x7f090095;
    public static final int hint_input_product_title=0x7f090093;
    public static final int hint_product_price=0x7f090094;
    public static final int invite_contact_friend=0x7f090057;
    public static final int invite_use=0x7f090055;
    public static final int is_already_friend=0x7f090056;
    public static final int lets_try_the_app=0x7f090041;
    public static final int load_fail=0x7f09003a;
    public static final int load_fail_in_refresh=0x7f09003b;
    public static final int load_image_failed=0x7f090048;
    public static final int load_succeed=0x7f090039;
    public static final int loading=0x7f09000a;
    public static final int login_btn_text=0x7f09000e;
    public static final int login_failed=0x7f090019;
    public static final int login_out=0x7f09005f;
    public static final int login_titile_text=0x7f09000b;
    public static final int me=0x7f09004e;
    public static final int modify=0x7f090099;
    public static final int modify_product_failed=0x7f0900a6;
    public static final int modify_product_succeed=0x7f0900a4;
    public static final int msg_may_not_have_read_contact_permission=0x7f090051;
    public static final int msg_shop_tip_publish_goods=0x7f090050;
    public static final int msg_show_tip_set_nickname=0x7f090072;
    public static final int my_dock=0x7f09005e;
    public static final int network_error=0x7f090030;
    public static final int next_step_btn_text=0x7f09000f;
    public static final int no_contact_found=0x7f090059;
    public static final int no_friend_found=0x7f090053;
    /**
     * Names are matched exactly, spelling included. Renaming an entry changes the constant that
     * callers have to reference.
     */
    public static final int not_sopport_SMS=0x7f090088;
    public static final int not_sopport_browser=0x7f09006e;
    public static final int not_sopport_call=0x7f090087;
    public static final int not_sopport_email_client=0x7f09006b;
    public static final int not_sopport_share=0x7f09006c;
    public static final int not_support_app_market=0x7f09006a;
    public static final int password_input_hint=0x7f090012;
    public static final int phone_strategy=0x7f090074;
    public static final int phone_strategy_1=0x7f090075;
    public static final int phone_strategy_2=0x7f090076;
    public static final int phone_strategy_3=0x7f090077;
    public static final int please_add_one_photo_at_least=0x7f09009b;
    public static final int please_input_passwrod=0x7f09002b;
    public static final int please_input_phone=0x7f09002a;
    public static final int please_input_product_desc=0x7f09009d;
    public static final int please_input_product_title=0x7f09009c;
    public static final int please_input_remark=0x7f09008e;
    public static final int please_input_username=0x7f090029;
    public static final int please_input_verify_code=0x7f09002c;
    public static final int please_input_your_name=0x7f090070;
    public static final int please_read_and_agree=0x7f09001b;
    public static final int please_relogin=0x7f09002d;
    public static final int please_request_again=0x7f09002e;
    public static final int policy_name=0x7f09001c;
    public static final int policy_name_without_suffix=0x7f09001d;
    public static final int problem_example_1=0x7f09003d;
    public static final int problem_example_2=0x7f09003e;
    public static final int problem_example_3=0x7f09003f;
    /**
     * The four ptr_ entries hold the lowest indices, 0x0000 to 0x0003. The remaining entries fill
     * the range up to 0x00ce, which makes 207 ids for 207 fields with no index shared.
     */
    public static final int ptr_last_updated=0x7f090003;
    public static final int ptr_loading=0x7f090002;
    public static final int ptr_pull_to_refresh=0x7f090000;
    public static final int ptr_release_to_refresh=0x7f090001;
    public static final int publish=0x7f090091;
    public static final int publish_product_failed=0x7f0900a5;
    public static final int publish_product_succeed=0x7f0900a3;
    public static final int pull_to_refresh=0x7f090032;
    public static final int pullup_to_load=0x7f090037;
    public static final int re_up_to_dock=0x7f0900ad;
    public static final int refresh_fail=0x7f090036;
    public static final int refresh_succeed=0x7f090035;
    public static final int refreshing=0x7f090034;
    public static final int register_now=0x7f09001f;
    public static final int register_titile_text=0x7f09000c;
    public static final int release_to_load=0x7f090038;
    public static final int release_to_refresh=0x7f090033;
    public static final int remark=0x7f090080;
    public static final int reply=0x7f09007f;
    public static final int report=0x7f090081;
    public static final int search_contact=0x7f090058;
    public static final int search_friend=0x7f090052;
    public static final int server_internal_error=0x7f09002f;
    public static final int set_nickname=0x7f09006f;
    public static final int set_right_now=0x7f090071;
    public static final int share_to=0x7f09006d;
    public static final int share_to_friends=0x7f090067;
    public static final int start_experience=0x7f090042;
    public static final int suffix_good_afternoon=0x7f090008;
    public static final int suffix_good_morning=0x7f090007;
    public static final int suffix_good_night=0x7f090009;
    public static final int suffix_more_product=0x7f090079;
    public static final int suffix_rmb=0x7f090020;
    public static final int suffix_stranger=0x7f09004d;
    public static final int suffix_whose_friend=0x7f09004c;
    public static final int suffix_whose_product_dock=0x7f0900a9;
    public static final int system_message=0x7f09004f;
    public static final int tab_friends=0x7f090044;
    public static final int tab_home=0x7f090043;
    public static final int tab_my_profile=0x7f090045;
    public static final int take_photo=0x7f090096;
    public static final int tb_munion_tip_download_prefix=0x7f0900b1;
    public static final int tip=0x7f090023;
    public static final int tip_can_not_contact_directly=0x7f09008c;
    public static final int tip_for_invite_use=0x7f09005b;
    public static final int tip_get_phone_from_direct_friend=0x7f090089;
    public static final int title_edit_product=0x7f090090;
    public static final int title_my_product_dock=0x7f0900a8;
    public static final int title_my_profile=0x7f09005d;
    public static final int title_product_detail=0x7f090078;
    public static final int title_product_dock=0x7f0900a7;
    public static final int title_publish_product=0x7f09008f;
    public static final int title_show_image=0x7f090047;
    public static final int toast_change_admire_locked=0x7f09008d;
    public static final int toast_error_json=0x7f090024;
    public static final int toast_error_lgoin_failed_for_device_changed=0x7f090027;
    public static final int toast_error_registe_failed_for_phone_used=0x7f090028;
    public static final int toast_error_unknown=0x7f090025;
    public static final int toast_error_upload_contacts=0x7f090026;
    public static final int umeng_common_action_cancel=0x7f0900b6;
    public static final int umeng_common_action_continue=0x7f0900b5;
    public static final int umeng_common_action_info_exist=0x7f0900b2;
    public static final int umeng_common_action_pause=0x7f0900b4;
    public static final int umeng_common_download_failed=0x7f0900bc;
    public static final int umeng_common_download_finish=0x7f0900bd;
    public static final int umeng_common_download_notification_prefix=0x7f0900b7;
    public static final int umeng_common_icon=0x7f0900c0;
    public static final int umeng_common_info_interrupt=0x7f0900b3;
    public static final int umeng_common_network_break_alert=0x7f0900bb;
    public static final int umeng_common_patch_finish=0x7f0900be;
    public static final int umeng_common_pause_notification_prefix=0x7f0900b8;
    public static final int umeng_common_silent_download_finish=0x7f0900bf;
    public static final int umeng_common_start_download_notification=0x7f0900b9;
    public static final int umeng_common_start_patch_notification=0x7f0900ba;
    public static final int unknown=0x7f09007b;
    public static final int unknown_name=0x7f09007c;
    public static final int up_to_dock=0x7f0900ac;
    public static final int upload_images_failed=0x7f0900a1;
    public static final int uploading_images=0x7f0900a0;
    public static final int verify_failed=0x7f090017;
    public static final int verify_input_hint=0x7f090011;
    public static final int view_big_image=0x7f090098;
    public static final int without_account=0x7f09001e;
}
