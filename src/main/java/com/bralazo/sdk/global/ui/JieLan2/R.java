package com.bralazo.sdk.global.ui.JieLan2;

public final class R {

    private R() {
    }

    public static final class animator {
        public static int button_press = 0x7f020000;

        private animator() {
        }
    }

    public static final class color {
        public static int lmd_jielan2_buttonTextColor1 = 0x7f050090;
        public static int lmd_jielan2_buttonTextColor2 = 0x7f050091;

        private color() {
        }
    }

    public static final class dimen {
        public static int lmd_jielan2_dialog_content_lr_margin = 0x7f0600af;
        public static int lmd_jielan2_dialog_divider_lr_margin = 0x7f0600b0;
        public static int lmd_jielan2_dialog_width_large = 0x7f0600b1;
        public static int lmd_sdk_ui_editTextSize = 0x7f0600b2;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int divider_horizontal = 0x7f07010a;
        public static int icon_close = 0x7f070120;
        public static int icon_email = 0x7f070121;
        public static int icon_phone = 0x7f070122;
        public static int icon_tourist = 0x7f070123;
        public static int lmd_jielan2_bind_info_item_bg = 0x7f070125;
        public static int lmd_jielan2_bt_bg1 = 0x7f070126;
        public static int lmd_jielan2_bt_bg2 = 0x7f070127;
        public static int lmd_jielan2_bt_bg_verify_code_send = 0x7f070128;
        public static int lmd_jielan2_bt_delete = 0x7f070129;
        public static int lmd_jielan2_checkbox_checked = 0x7f07012a;
        public static int lmd_jielan2_checkbox_normal = 0x7f07012b;
        public static int lmd_jielan2_checkbox_normal_icon = 0x7f07012c;
        public static int lmd_jielan2_checkbox_tick_icon = 0x7f07012d;
        public static int lmd_jielan2_delete_account_policy_bg = 0x7f07012e;
        public static int lmd_jielan2_dialog_round_bg = 0x7f07012f;
        public static int lmd_jielan2_edit_bg = 0x7f070130;
        public static int lmd_jielan2_icon_migration = 0x7f070131;
        public static int lmd_jielan2_icon_triangle = 0x7f070132;
        public static int lmd_jielan2_link_text_line = 0x7f070133;
        public static int lmd_jielan2_login_provider_item_bg = 0x7f070134;
        public static int lmd_jielan2_payment_provider_item_bg = 0x7f070135;
        public static int lmd_jielan2_payment_provider_item_bg_selected = 0x7f070136;
        public static int lmd_jielan2_surface_round_bg = 0x7f070137;

        public static int lmd_logo = 0x7f070138;
        public static int lmd_ui_dialog_logo = 0x7f07013e;
        public static int lmd_ui_loading = 0x7f07013f;
        public static int lmd_ui_loading_01 = 0x7f070140;
        public static int lmd_ui_loading_02 = 0x7f070141;
        public static int lmd_ui_loading_03 = 0x7f070142;

        private drawable() {
        }
    }

    public static final class font {
        public static int htzzmxt = 0x7f080000;
        public static int hyzyj = 0x7f080001;

        private font() {
        }
    }

    public static final class id {
        public static int lmd_jielan2_accountCenterDialog = 0x7f0901e8;
        public static int lmd_jielan2_accountCenterDialog_cancelDeregisterTV = 0x7f0901e9;
        public static int lmd_jielan2_accountCenterDialog_closeIV = 0x7f0901ea;
        public static int lmd_jielan2_accountCenterDialog_deregisterTimeTV = 0x7f0901eb;
        public static int lmd_jielan2_accountCenterDialog_migrationAccountTV = 0x7f0901ec;
        public static int lmd_jielan2_accountCenterDialog_migrationLL = 0x7f0901ed;
        public static int lmd_jielan2_accountCenterDialog_toDeregisterTV = 0x7f0901ee;
        public static int lmd_jielan2_accountManagerBindInfoItem_bindInfoTV = 0x7f0901ef;
        public static int lmd_jielan2_accountManagerBindInfoItem_logoIV = 0x7f0901f0;
        public static int lmd_jielan2_accountManagerBindInfoItem_titleTV = 0x7f0901f1;
        public static int lmd_jielan2_accountManagerDialog_accountManagerTV = 0x7f0901f2;
        public static int lmd_jielan2_accountManagerDialog_accountTV = 0x7f0901f3;
        public static int lmd_jielan2_accountManagerDialog_bindInfoEmptyTV = 0x7f0901f4;
        public static int lmd_jielan2_accountManagerDialog_bindInfoLoadingIV = 0x7f0901f5;
        public static int lmd_jielan2_accountManagerDialog_closeIV = 0x7f0901f6;
        public static int lmd_jielan2_accountManagerDialog_copyAccountTV = 0x7f0901f7;
        public static int lmd_jielan2_accountManagerDialog_officialAccountsLL = 0x7f0901f8;
        public static int lmd_jielan2_accountManagerDialog_servicePolicyTV = 0x7f0901f9;
        public static int lmd_jielan2_accountManagerDialog_serviceTermsTV = 0x7f0901fa;
        public static int lmd_jielan2_accountManagerDialog_switchAccountTV = 0x7f0901fb;
        public static int lmd_jielan2_accountManagerDialog_thirdsAccountsLL = 0x7f0901fc;
        public static int lmd_jielan2_alertDialog = 0x7f0901fd;
        public static int lmd_jielan2_alertDialog_buttonsLL = 0x7f0901fe;
        public static int lmd_jielan2_alertDialog_messageTV = 0x7f0901ff;
        public static int lmd_jielan2_alertDialog_titleTV = 0x7f090200;
        public static int lmd_jielan2_deleteAccountDialogDefault = 0x7f090201;
        public static int lmd_jielan2_deleteAccountDialogDefault_cancelTV = 0x7f090202;
        public static int lmd_jielan2_deleteAccountDialogDefault_deleteTV = 0x7f090203;
        public static int lmd_jielan2_deleteAccountDialogPolicy = 0x7f090204;
        public static int lmd_jielan2_deleteAccountDialogPolicy_closeIV = 0x7f090205;
        public static int lmd_jielan2_deleteAccountDialogPolicy_nextStepIV = 0x7f090206;
        public static int lmd_jielan2_deleteAccountDialogPolicy_selectIV = 0x7f090207;
        public static int lmd_jielan2_deleteAccountDialogRoleList = 0x7f090208;
        public static int lmd_jielan2_deleteAccountDialogRoleList_closeIV = 0x7f090209;
        public static int lmd_jielan2_deleteAccountDialogRoleList_roleEmptyLL = 0x7f09020a;
        public static int lmd_jielan2_deleteAccountDialogRoleList_rolesLV = 0x7f09020b;
        public static int lmd_jielan2_deleteAccountDialogRoleList_selectIV = 0x7f09020c;
        public static int lmd_jielan2_deleteAccountDialogRoleList_submitApplyIV = 0x7f09020d;
        public static int lmd_jielan2_deleteAccountRoleListItem_roleLevelTV = 0x7f09020e;
        public static int lmd_jielan2_deleteAccountRoleListItem_roleNameTV = 0x7f09020f;
        public static int lmd_jielan2_deleteAccountRoleListItem_serverNameTV = 0x7f090210;
        public static int lmd_jielan2_emailLoginBottomItem_logoIV = 0x7f090211;
        public static int lmd_jielan2_emailLoginBottomItem_titleTV = 0x7f090212;
        public static int lmd_jielan2_emailLoginDialogDefault = 0x7f090213;
        public static int lmd_jielan2_emailLoginDialogDefault_bottomDividerV = 0x7f090214;
        public static int lmd_jielan2_emailLoginDialogDefault_bottomItemsLL = 0x7f090215;
        public static int lmd_jielan2_emailLoginDialogDefault_emailET = 0x7f090216;
        public static int lmd_jielan2_emailLoginDialogDefault_forgetPasswordTV = 0x7f090217;
        public static int lmd_jielan2_emailLoginDialogDefault_inputVerifyCodeTV = 0x7f090218;
        public static int lmd_jielan2_emailLoginDialogDefault_loginTV = 0x7f090219;
        public static int lmd_jielan2_emailLoginDialogDefault_passwordET = 0x7f09021a;
        public static int lmd_jielan2_emailLoginDialogDefault_registerTV = 0x7f09021b;
        public static int lmd_jielan2_emailLoginDialogForgetPassword = 0x7f09021c;
        public static int lmd_jielan2_emailLoginDialogForgetPassword_emailET = 0x7f09021d;
        public static int lmd_jielan2_emailLoginDialogForgetPassword_passwordAgainET = 0x7f09021e;
        public static int lmd_jielan2_emailLoginDialogForgetPassword_passwordET = 0x7f09021f;
        public static int lmd_jielan2_emailLoginDialogForgetPassword_requestVerifyCodeTV = 0x7f090220;
        public static int lmd_jielan2_emailLoginDialogForgetPassword_submitTV = 0x7f090221;
        public static int lmd_jielan2_emailLoginDialogForgetPassword_verifyCodeET = 0x7f090222;
        public static int lmd_jielan2_emailLoginDialogRegister = 0x7f090223;
        public static int lmd_jielan2_emailLoginDialogRegister_emailET = 0x7f090224;
        public static int lmd_jielan2_emailLoginDialogRegister_passwordConfirmET = 0x7f090225;
        public static int lmd_jielan2_emailLoginDialogRegister_passwordET = 0x7f090226;
        public static int lmd_jielan2_emailLoginDialogRegister_privacyPolicyTV = 0x7f090227;
        public static int lmd_jielan2_emailLoginDialogRegister_registerTV = 0x7f090228;
        public static int lmd_jielan2_emailLoginDialogRegister_requestVerifyCodeTV = 0x7f090229;
        public static int lmd_jielan2_emailLoginDialogRegister_servicePolicyTV = 0x7f09022a;
        public static int lmd_jielan2_emailLoginDialogRegister_verifyCodeET = 0x7f09022b;
        public static int lmd_jielan2_emailLoginDialogVerifyCodeBind = 0x7f09022c;
        public static int lmd_jielan2_emailLoginDialogVerifyCodeBind_bindTV = 0x7f09022d;
        public static int lmd_jielan2_emailLoginDialogVerifyCodeBind_emailET = 0x7f09022e;
        public static int lmd_jielan2_emailLoginDialogVerifyCodeBind_requestVerifyCodeTV = 0x7f09022f;
        public static int lmd_jielan2_emailLoginDialogVerifyCodeBind_verifyCodeET = 0x7f090230;
        public static int lmd_jielan2_emailLoginDialogVerifyCodeInput = 0x7f090231;
        public static int lmd_jielan2_emailLoginDialogVerifyCodeInput_bottomDividerV = 0x7f090232;
        public static int lmd_jielan2_emailLoginDialogVerifyCodeInput_bottomItemsLL = 0x7f090233;
        public static int lmd_jielan2_emailLoginDialogVerifyCodeInput_emailET = 0x7f090234;
        public static int lmd_jielan2_emailLoginDialogVerifyCodeInput_forgetPasswordTV = 0x7f090235;
        public static int lmd_jielan2_emailLoginDialogVerifyCodeInput_loginTV = 0x7f090236;
        public static int lmd_jielan2_emailLoginDialogVerifyCodeInput_passwordLoginTV = 0x7f090237;
        public static int lmd_jielan2_emailLoginDialogVerifyCodeInput_registerTV = 0x7f090238;
        public static int lmd_jielan2_emailLoginDialogVerifyCodeInput_requestVerifyCodeTV = 0x7f090239;
        public static int lmd_jielan2_emailLoginDialogVerifyCodeInput_verifyCodeET = 0x7f09023a;
        public static int lmd_jielan2_emailLoginDialog_closeIV = 0x7f09023b;
        public static int lmd_jielan2_loginBottomItem_logoIV = 0x7f09023c;
        public static int lmd_jielan2_loginBottomItem_titleTV = 0x7f09023d;
        public static int lmd_jielan2_loginProviderItem_logoIV = 0x7f09023e;
        public static int lmd_jielan2_loginProviderItem_titleTV = 0x7f09023f;
        public static int lmd_jielan2_loginSelectDialog_bottomDividerV = 0x7f090240;
        public static int lmd_jielan2_loginSelectDialog_bottomItemsLL = 0x7f090241;
        public static int lmd_jielan2_loginSelectDialog_closeIV = 0x7f090242;
        public static int lmd_jielan2_loginSelectDialog_providersLL = 0x7f090243;
        public static int lmd_jielan2_migrationAccountDialog = 0x7f090244;
        public static int lmd_jielan2_migrationAccountDialog_closeIV = 0x7f090245;
        public static int lmd_jielan2_migrationAccountDialog_codeET = 0x7f090246;
        public static int lmd_jielan2_migrationAccountDialog_confirmTV = 0x7f090247;
        public static int lmd_jielan2_migrationLoginSelectDialog = 0x7f090248;
        public static int lmd_jielan2_migrationLoginSelectDialog_closeIV = 0x7f090249;
        public static int lmd_jielan2_migrationLoginSelectDialog_migrationLoginTV = 0x7f09024a;
        public static int lmd_jielan2_migrationLoginSelectDialog_normalLoginTV = 0x7f09024b;
        public static int lmd_jielan2_nationCodeItem_codeTV = 0x7f09024c;
        public static int lmd_jielan2_paymentProviderItem_logoIV = 0x7f09024d;
        public static int lmd_jielan2_paymentProviderItem_nameTV = 0x7f09024e;
        public static int lmd_jielan2_paymentSelectDialog_closeIV = 0x7f09024f;
        public static int lmd_jielan2_paymentSelectDialog_goodsNameTV = 0x7f090250;
        public static int lmd_jielan2_paymentSelectDialog_launchPaymentTV = 0x7f090251;
        public static int lmd_jielan2_paymentSelectDialog_paymentsPSVG = 0x7f090252;
        public static int lmd_jielan2_paymentSelectDialog_priceTV = 0x7f090253;
        public static int lmd_jielan2_phoneLoginDialogDefault = 0x7f090254;
        public static int lmd_jielan2_phoneLoginDialogDefault_bottomDividerV = 0x7f090255;
        public static int lmd_jielan2_phoneLoginDialogDefault_bottomItemsLL = 0x7f090256;
        public static int lmd_jielan2_phoneLoginDialogDefault_forgetPasswordTV = 0x7f090257;
        public static int lmd_jielan2_phoneLoginDialogDefault_loginTV = 0x7f090258;
        public static int lmd_jielan2_phoneLoginDialogDefault_nationCodesLL = 0x7f090259;
        public static int lmd_jielan2_phoneLoginDialogDefault_passwordET = 0x7f09025a;
        public static int lmd_jielan2_phoneLoginDialogDefault_phoneET = 0x7f09025b;
        public static int lmd_jielan2_phoneLoginDialogDefault_registerTV = 0x7f09025c;
        public static int lmd_jielan2_phoneLoginDialogDefault_verifyCodeLoginTV = 0x7f09025d;
        public static int lmd_jielan2_phoneLoginDialogForgetPassword = 0x7f09025e;
        public static int lmd_jielan2_phoneLoginDialogForgetPassword_nationCodesLL = 0x7f09025f;
        public static int lmd_jielan2_phoneLoginDialogForgetPassword_passwordAgainET = 0x7f090260;
        public static int lmd_jielan2_phoneLoginDialogForgetPassword_passwordET = 0x7f090261;
        public static int lmd_jielan2_phoneLoginDialogForgetPassword_phoneET = 0x7f090262;
        public static int lmd_jielan2_phoneLoginDialogForgetPassword_requestVerifyCodeTV = 0x7f090263;
        public static int lmd_jielan2_phoneLoginDialogForgetPassword_submitTV = 0x7f090264;
        public static int lmd_jielan2_phoneLoginDialogForgetPassword_verifyCodeET = 0x7f090265;
        public static int lmd_jielan2_phoneLoginDialogRegister = 0x7f090266;
        public static int lmd_jielan2_phoneLoginDialogRegister_nationCodesLL = 0x7f090267;
        public static int lmd_jielan2_phoneLoginDialogRegister_passwordConfirmET = 0x7f090268;
        public static int lmd_jielan2_phoneLoginDialogRegister_passwordET = 0x7f090269;
        public static int lmd_jielan2_phoneLoginDialogRegister_phoneET = 0x7f09026a;
        public static int lmd_jielan2_phoneLoginDialogRegister_privacyPolicyTV = 0x7f09026b;
        public static int lmd_jielan2_phoneLoginDialogRegister_registerTV = 0x7f09026c;
        public static int lmd_jielan2_phoneLoginDialogRegister_requestVerifyCodeTV = 0x7f09026d;
        public static int lmd_jielan2_phoneLoginDialogRegister_servicePolicyTV = 0x7f09026e;
        public static int lmd_jielan2_phoneLoginDialogRegister_verifyCodeET = 0x7f09026f;
        public static int lmd_jielan2_phoneLoginDialogVerifyCodeBind = 0x7f090270;
        public static int lmd_jielan2_phoneLoginDialogVerifyCodeBind_bindTV = 0x7f090271;
        public static int lmd_jielan2_phoneLoginDialogVerifyCodeBind_nationCodesLL = 0x7f090272;
        public static int lmd_jielan2_phoneLoginDialogVerifyCodeBind_phoneET = 0x7f090273;
        public static int lmd_jielan2_phoneLoginDialogVerifyCodeBind_requestVerifyCodeTV = 0x7f090274;
        public static int lmd_jielan2_phoneLoginDialogVerifyCodeBind_verifyCodeET = 0x7f090275;
        public static int lmd_jielan2_phoneLoginDialogVerifyCodeInput = 0x7f090276;
        public static int lmd_jielan2_phoneLoginDialogVerifyCodeInput_bottomDividerV = 0x7f090277;
        public static int lmd_jielan2_phoneLoginDialogVerifyCodeInput_bottomItemsLL = 0x7f090278;
        public static int lmd_jielan2_phoneLoginDialogVerifyCodeInput_forgetPasswordTV = 0x7f090279;
        public static int lmd_jielan2_phoneLoginDialogVerifyCodeInput_loginTV = 0x7f09027a;
        public static int lmd_jielan2_phoneLoginDialogVerifyCodeInput_nationCodesLL = 0x7f09027b;
        public static int lmd_jielan2_phoneLoginDialogVerifyCodeInput_passwordLoginTV = 0x7f09027c;
        public static int lmd_jielan2_phoneLoginDialogVerifyCodeInput_phoneET = 0x7f09027d;
        public static int lmd_jielan2_phoneLoginDialogVerifyCodeInput_registerTV = 0x7f09027e;
        public static int lmd_jielan2_phoneLoginDialogVerifyCodeInput_requestVerifyCodeRVCTV = 0x7f09027f;
        public static int lmd_jielan2_phoneLoginDialogVerifyCodeInput_verifyCodeET = 0x7f090280;
        public static int lmd_jielan2_phoneLoginDialog_closeIV = 0x7f090281;
        public static int lmd_jielan2_policyConfirm = 0x7f090282;
        public static int lmd_jielan2_policyConfirm_iconIV = 0x7f090283;
        public static int lmd_jielan2_policyConfirm_valueTV = 0x7f090284;
        public static int ug_layout_tencent_captchaLoadingIV = 0x7f09036e;
        public static int ug_layout_tencent_captchaWB = 0x7f09036f;
        public static int ug_layout_tencent_captcha_closeIV = 0x7f090370;

        private id() {
        }
    }

    public static final class layout {
        public static int lmd_jielan2_account_center_dialog = 0x7f0c00a8;
        public static int lmd_jielan2_account_manager_bind_info_item = 0x7f0c00a9;
        public static int lmd_jielan2_account_manager_dialog = 0x7f0c00aa;
        public static int lmd_jielan2_alert_dialog = 0x7f0c00ab;
        public static int lmd_jielan2_button1 = 0x7f0c00ac;
        public static int lmd_jielan2_button2 = 0x7f0c00ad;
        public static int lmd_jielan2_delete_account_dialog = 0x7f0c00ae;
        public static int lmd_jielan2_delete_account_dialog_default = 0x7f0c00af;
        public static int lmd_jielan2_delete_account_dialog_policy = 0x7f0c00b0;
        public static int lmd_jielan2_delete_account_dialog_role_list = 0x7f0c00b1;
        public static int lmd_jielan2_delete_account_role_list_header = 0x7f0c00b2;
        public static int lmd_jielan2_delete_account_role_list_item = 0x7f0c00b3;
        public static int lmd_jielan2_email_login_bottom_item = 0x7f0c00b4;
        public static int lmd_jielan2_email_login_dialog = 0x7f0c00b5;
        public static int lmd_jielan2_email_login_dialog_default = 0x7f0c00b6;
        public static int lmd_jielan2_email_login_dialog_forget_password = 0x7f0c00b7;
        public static int lmd_jielan2_email_login_dialog_register = 0x7f0c00b8;
        public static int lmd_jielan2_email_login_dialog_verify_code_bind = 0x7f0c00b9;
        public static int lmd_jielan2_email_login_dialog_verify_code_input = 0x7f0c00ba;
        public static int lmd_jielan2_loading_dialog = 0x7f0c00bb;

        public static int lmd_jielan2_login_bottom_item = 0x7f0c00bc;
        public static int lmd_jielan2_login_provider_item = 0x7f0c00bd;
        public static int lmd_jielan2_login_select_dialog = 0x7f0c00be;
        public static int lmd_jielan2_migration_account_dialog = 0x7f0c00bf;
        public static int lmd_jielan2_migration_login_select_dialog = 0x7f0c00c0;
        public static int lmd_jielan2_nation_code_item = 0x7f0c00c1;
        public static int lmd_jielan2_payment_provider_item = 0x7f0c00c2;
        public static int lmd_jielan2_payment_select_dialog = 0x7f0c00c3;
        public static int lmd_jielan2_phone_login_dialog = 0x7f0c00c4;
        public static int lmd_jielan2_phone_login_dialog_default = 0x7f0c00c5;
        public static int lmd_jielan2_phone_login_dialog_forget_password = 0x7f0c00c6;
        public static int lmd_jielan2_phone_login_dialog_register = 0x7f0c00c7;
        public static int lmd_jielan2_phone_login_dialog_verify_code_bind = 0x7f0c00c8;
        public static int lmd_jielan2_phone_login_dialog_verify_code_input = 0x7f0c00c9;
        public static int lmd_jielan2_policy_confirm = 0x7f0c00ca;

        public static int lmd_sdk_tencent_captcha = 0x7f0c00cb;

        private layout() {
        }
    }

    public static final class string {
        public static int lmd_jielan2_accountAlreadyDeleted = 0x7f1200ff;
        public static int lmd_jielan2_accountAlreadyRequestDelete = 0x7f120100;
        public static int lmd_jielan2_accountCenter = 0x7f120101;
        public static int lmd_jielan2_accountHasBoundEmail = 0x7f120102;
        public static int lmd_jielan2_accountHasBoundPhone = 0x7f120103;
        public static int lmd_jielan2_accountId = 0x7f120104;
        public static int lmd_jielan2_accountMigration = 0x7f120105;
        public static int lmd_jielan2_accountMigrationNote = 0x7f120106;
        public static int lmd_jielan2_accountNormalLogin = 0x7f120107;
        public static int lmd_jielan2_accountNormalLoginNote = 0x7f120108;
        public static int lmd_jielan2_accountRequestDeleteCanceled = 0x7f120109;
        public static int lmd_jielan2_accountRequestDeleteFrequently = 0x7f12010a;
        public static int lmd_jielan2_alreadyAllow = 0x7f12010b;
        public static int lmd_jielan2_and = 0x7f12010c;
        public static int lmd_jielan2_bind = 0x7f12010d;
        public static int lmd_jielan2_bind_failed = 0x7f12010e;
        public static int lmd_jielan2_bind_succeed = 0x7f12010f;
        public static int lmd_jielan2_cancel = 0x7f120110;
        public static int lmd_jielan2_cancelDeregisterFailed = 0x7f120111;
        public static int lmd_jielan2_cancelDeregisterSucceed = 0x7f120112;
        public static int lmd_jielan2_captchaVerifyFailed = 0x7f120113;
        public static int lmd_jielan2_clickToBind = 0x7f120114;
        public static int lmd_jielan2_clickToCancelDeregister = 0x7f120115;
        public static int lmd_jielan2_clickToDeregister = 0x7f120116;
        public static int lmd_jielan2_clickToMigration = 0x7f120117;
        public static int lmd_jielan2_confirmMigration = 0x7f120118;
        public static int lmd_jielan2_confirmModify = 0x7f120119;
        public static int lmd_jielan2_copyAccountId = 0x7f12011a;
        public static int lmd_jielan2_copyFailed = 0x7f12011b;
        public static int lmd_jielan2_copySucceed = 0x7f12011c;
        public static int lmd_jielan2_deleteAccountConditionTitle = 0x7f12011d;
        public static int lmd_jielan2_deleteAccountConditionValue1 = 0x7f12011e;
        public static int lmd_jielan2_deleteAccountConditionValue2 = 0x7f12011f;
        public static int lmd_jielan2_deleteAccountConditionValueConfirmed = 0x7f120120;
        public static int lmd_jielan2_deleteAccountConfirmMessage = 0x7f120121;
        public static int lmd_jielan2_deleteAccountNote = 0x7f120122;
        public static int lmd_jielan2_deleteAccountSucceedCountTime = 0x7f120123;
        public static int lmd_jielan2_deleteAccountWarning = 0x7f120124;
        public static int lmd_jielan2_deleteFollowRoles = 0x7f120125;
        public static int lmd_jielan2_deregisterAccount = 0x7f120126;
        public static int lmd_jielan2_dstimateDeregisterTime = 0x7f120127;
        public static int lmd_jielan2_emailHasGignUp = 0x7f120128;
        public static int lmd_jielan2_emailLogin = 0x7f120129;
        public static int lmd_jielan2_emailNotRegistered = 0x7f12012a;
        public static int lmd_jielan2_email_password_login = 0x7f12012b;
        public static int lmd_jielan2_email_verify_code_login = 0x7f12012c;
        public static int lmd_jielan2_errorSendSms = 0x7f12012d;
        public static int lmd_jielan2_exitGame = 0x7f12012e;
        public static int lmd_jielan2_facebookAccount = 0x7f12012f;
        public static int lmd_jielan2_facebookLogin = 0x7f120130;
        public static int lmd_jielan2_failedTransferLegacy = 0x7f120131;
        public static int lmd_jielan2_finishTransferLegacy = 0x7f120132;
        public static int lmd_jielan2_finishTransferOtherLegacy = 0x7f120133;
        public static int lmd_jielan2_forget_password = 0x7f120134;
        public static int lmd_jielan2_frequencyVerifyCode = 0x7f120135;
        public static int lmd_jielan2_goodsName = 0x7f120136;
        public static int lmd_jielan2_goodsNotExist = 0x7f120137;
        public static int lmd_jielan2_googleAccount = 0x7f120138;
        public static int lmd_jielan2_googleLogin = 0x7f120139;
        public static int lmd_jielan2_inputMigrationCode = 0x7f12013a;
        public static int lmd_jielan2_input_email = 0x7f12013b;
        public static int lmd_jielan2_input_email_password = 0x7f12013c;
        public static int lmd_jielan2_input_password = 0x7f12013d;
        public static int lmd_jielan2_input_phone = 0x7f12013e;
        public static int lmd_jielan2_input_phone_password = 0x7f12013f;
        public static int lmd_jielan2_input_verify_code = 0x7f120140;
        public static int lmd_jielan2_launchPayment = 0x7f120141;
        public static int lmd_jielan2_level = 0x7f120142;
        public static int lmd_jielan2_login = 0x7f120143;
        public static int lmd_jielan2_login_failed = 0x7f120144;
        public static int lmd_jielan2_mailAddressInvalid = 0x7f120145;
        public static int lmd_jielan2_mailHasBoundCurrentAccount = 0x7f120146;
        public static int lmd_jielan2_mailHasBoundOtherAccount = 0x7f120147;
        public static int lmd_jielan2_migrationCodeInvalid = 0x7f120148;
        public static int lmd_jielan2_migrationWithRolesNote = 0x7f120149;
        public static int lmd_jielan2_nation_code_illegal = 0x7f12014a;
        public static int lmd_jielan2_needCaptcha = 0x7f12014b;
        public static int lmd_jielan2_networkError = 0x7f12014c;
        public static int lmd_jielan2_nextStep = 0x7f12014d;
        public static int lmd_jielan2_nickName = 0x7f12014e;
        public static int lmd_jielan2_noneData = 0x7f12014f;
        public static int lmd_jielan2_notAllow = 0x7f120150;
        public static int lmd_jielan2_notFinishTransferLegacy = 0x7f120151;
        public static int lmd_jielan2_officialAccountMigration = 0x7f120152;
        public static int lmd_jielan2_officialEmailAccount = 0x7f120153;
        public static int lmd_jielan2_officialPhoneAccount = 0x7f120154;
        public static int lmd_jielan2_operateFrequency = 0x7f120155;
        public static int lmd_jielan2_passwordAgainNotMatch = 0x7f120156;
        public static int lmd_jielan2_passwordFormatError = 0x7f120157;
        public static int lmd_jielan2_passwordInvalid = 0x7f120158;
        public static int lmd_jielan2_passwordNotSet = 0x7f120159;
        public static int lmd_jielan2_password_again = 0x7f12015a;
        public static int lmd_jielan2_password_new_again = 0x7f12015b;
        public static int lmd_jielan2_phoneHasBoundCurrentAccount = 0x7f12015c;
        public static int lmd_jielan2_phoneHasBoundOtherAccount = 0x7f12015d;
        public static int lmd_jielan2_phoneHasSignUp = 0x7f12015e;
        public static int lmd_jielan2_phoneLogin = 0x7f12015f;
        public static int lmd_jielan2_phoneNumberInvalid = 0x7f120160;
        public static int lmd_jielan2_phone_illegal = 0x7f120161;
        public static int lmd_jielan2_phone_password_login = 0x7f120162;
        public static int lmd_jielan2_phone_verify_code_login = 0x7f120163;
        public static int lmd_jielan2_pleaseLoginFirstly = 0x7f120164;
        public static int lmd_jielan2_pleaseReadDeleteAccountPolicy = 0x7f120165;
        public static int lmd_jielan2_pleaseSelectHasReadNotes = 0x7f120166;
        public static int lmd_jielan2_pleaseSelectPolicyAndConfirmDeleteAccount = 0x7f120167;
        public static int lmd_jielan2_please_confirmPolicies = 0x7f120168;
        public static int lmd_jielan2_privacyPolicy = 0x7f120169;
        public static int lmd_jielan2_register = 0x7f12016a;
        public static int lmd_jielan2_registerFailed = 0x7f12016b;
        public static int lmd_jielan2_request_verify_code = 0x7f12016c;
        public static int lmd_jielan2_resetPasswordFailed = 0x7f12016d;
        public static int lmd_jielan2_reset_succeed = 0x7f12016e;
        public static int lmd_jielan2_roleNotExist = 0x7f12016f;
        public static int lmd_jielan2_sent = 0x7f120170;
        public static int lmd_jielan2_server = 0x7f120171;
        public static int lmd_jielan2_serverBusy = 0x7f120172;
        public static int lmd_jielan2_serverError = 0x7f120173;
        public static int lmd_jielan2_serverUserFull = 0x7f120174;
        public static int lmd_jielan2_submitApply = 0x7f120175;
        public static int lmd_jielan2_sure = 0x7f120176;
        public static int lmd_jielan2_sureExitGame = 0x7f120177;
        public static int lmd_jielan2_switchAccount = 0x7f120178;
        public static int lmd_jielan2_thirdHasBoundOthersAccount = 0x7f120179;
        public static int lmd_jielan2_touristLogin = 0x7f12017a;
        public static int lmd_jielan2_transferLegacyUserByOther = 0x7f12017b;
        public static int lmd_jielan2_userAgreement = 0x7f12017c;
        public static int lmd_jielan2_userHasBeenFreeze = 0x7f12017d;
        public static int lmd_jielan2_userNotExist = 0x7f12017e;
        public static int lmd_jielan2_verifyCode = 0x7f12017f;
        public static int lmd_jielan2_verifyRequestFailed = 0x7f120180;
        public static int lmd_jielan2_verifySentSucceed = 0x7f120181;

        private string() {
        }
    }

    public static final class style {
        public static int LmdJieLan2EditText = 0x7f130124;

        private style() {
        }
    }
}
