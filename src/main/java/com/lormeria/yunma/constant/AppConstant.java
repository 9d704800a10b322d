/*
 * Gathers compile-time constants for the app: numeric request codes, string keys, and page
 * addresses, most of them built by appending a path to one shared base address.
 */
package com.lormeria.yunma.constant;

/**
 * Des : 通用常量
 */
public class AppConstant {

    /**
     * The six request codes in this class, 11002 to 11004 and 100 to 102, are all distinct, so any
     * handler comparing one against another can tell them apart.
     */
    public static final int REQ_QR_CODE = 11002;
    public static final int REQ_PERM_CAMERA = 11003;
    public static final int REQ_PERM_AUDIO = 11004;


    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";


    public static final String PRIVACY_PROLICY_NEW_YUNMA = "privacy_prolicy_new_yunma";

    // 后台版本号
    public static final int VERSION_10010 = 10010;
    /**
     * The URL_ constants and privacyPolicyUrl are concatenated onto this base, so changing it
     * moves all of them; qiniuUrl and urlStr stand apart from it.
     */
    public static final String URL_BASE = "http://app.example/";

    /**
     * Being a static final String built only from constants, this value is inlined into every
     * class that reads it, so those classes must be recompiled after a change here.
     */
    public static final String URL_GATE = URL_BASE+"outlinePay/tool/index.html#/tool/selectSite";


    public static final String URL_SITE = URL_BASE+"outlinePay/tool/index.html#/parking/information";


    public static final String URL_PRICE = URL_BASE +"outlinePay/tool/index.html#/offer/device";

    // 销售
    public static final String URL_SALE = URL_BASE +"outlinePay/tool/index.html#/receipt";
    public static final String URL_PRICE_LOG_DETAIL = URL_BASE +"outlinePay/tool/index.html#/offer/quotation";
    public static final String URL_SALE_LOG_DETAIL = URL_BASE +"outlinePay/tool/index.html#/receipt/receiptDetail";




    public static final int IMAGE_REQUEST_CODE = 101;

    public static final int CAMERA_REQUEST_CODE = 100;

    public static final int RESULT_REQUEST_CODE = 102;

    public static final String PHOTO_IMAGE_FILE_NAME = "localImg.jpg";

    /**
     * A boxed Integer, unlike the int codes above, so it is not a compile-time constant and is
     * read from this class at run time.
     */
    public static final Integer SCALE_QUALITY = 60;

    public static final Integer MSG_1 = 1;

    public static final String privacyPolicyUrl = URL_BASE + "privacyPolicy/agreement.html?" + "title=隐私政策" + "&code=" + "ymzs_privacy_policy";

    public static final String qiniuUrl = "http://images.example/";

    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    public static final String BUGLY_APP_KEY = "YOUR_BUGLY_APP_KEY";


    public static final String ISLOGIN = "islogin";

    public static final String TOKEN = "token";

    public static final String REGISTRATIONID = "registrationID";
    public static final String REGISTRATIONID_FLAFG = "registrationID_flag";

    public static final String THEME_TYPE = "theme_type";
    public static final String THEME_GREEN = "green";
    public static final String THEME_PURSE = "purse";




    public static final String urlStr = "http://203.0.113.4:8601/tool/";


    public static final String FLAG_PW_REMEBER = "flag_pw_remeber";
    public static final String LOGIN_NAME = "login_name";
    public static final String PW_ACCOUNT = "pw_account";

    public static final String LOGIN_IP = "login_ip";
    public static final String LOGIN_PORT = "login_port";

    public static final String locationFlag = "locationFlag";
    public static final String meetingPublishEnterpriseId = "meetingPublishEnterpriseId";
}
