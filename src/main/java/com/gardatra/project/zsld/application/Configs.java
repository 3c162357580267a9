/*
 * Collects the server endpoint URLs the app calls, as public static strings built once when the
 * class initializes. Nearly every entry is BASE_URL followed by a controller path and a sign
 * segment, and callers append further path segments or query values to them. Because the fields
 * are not final, code anywhere can reassign them. Since each URL is concatenated during
 * initialization, a later change to BASE_URL leaves the URLs already built untouched.
 */
package com.gardatra.project.zsld.application;

public class Configs {

    /**
     * Holds its own name as its value rather than any boolean state; being a non-final static, any
     * assignment to it is seen by every later reader.
     */
    public static String isLogin = "isLogin";

    /**
     * BASE_URL ends with a slash and every path below starts without one, so each joined URL has
     * exactly one separator there. The system property zsld.base_url, read when the class loads,
     * points it at another server, such as the backend replacement on this machine.
     */
    public static String BASE_URL = System.getProperty("zsld.base_url", "https://estate-portal.example/");
    /**
     * WeChat OAuth access-token request with the app id and secret already in the query; the query
     * ends with code= so the authorization code is appended directly, for example a code abc gives
     * ...&code=abc.
     */
    public static String WEIXIN = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WEIXIN_APP_ID&secret=YOUR_WEIXIN_APP_SECRET&code=";
    /**
     * Same WeChat OAuth service, refresh_token endpoint: the query ends with refresh_token= so the
     * refresh token is appended as its value, and unlike the line above it carries no secret.
     */
    public static String WEIXINTOU = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=YOUR_WEIXIN_APP_ID&grant_type=refresh_token&refresh_token=";

    public static String GETAREA = BASE_URL + "app/getarea/sign/YOUR_API_SIGN/";

    /**
     * Ends in type/0 with no trailing slash, so the type value is part of the constant and any
     * appended parameter needs its own leading slash.
     */
    public static String CODE = BASE_URL + "App/code/sign/YOUR_API_SIGN/type/0";

    public static String GETCITY = BASE_URL + "app/getcity/sign/YOUR_API_SIGN/";

    public static String STARTPAGE = BASE_URL + "app/startpage/sign/YOUR_API_SIGN/";

    public static String GETBANNER = BASE_URL + "app/getbanner/sign/YOUR_API_SIGN/";

    public static String PERSONAL = BASE_URL + "App/personal/sign/YOUR_API_SIGN/";

    public static String SEARCH = BASE_URL + "app/getsearch/sign/YOUR_API_SIGN/";

    public static String GETHOUSING = BASE_URL + "app/getHousing/sign/YOUR_API_SIGN/";

    public static String GETDYNAMIC = BASE_URL + "app/getDynamic/sign/YOUR_API_SIGN/";

    public static String GETDYNAMICDETAIL = BASE_URL + "app/getDynamicdetail/sign/YOUR_API_SIGN/";

    /**
     * Unlike its neighbours this path has no sign segment and no trailing slash, so whatever
     * follows must supply the separator itself.
     */
    public static String GETHOUSINGS = BASE_URL + "app/getHousingdetail";

    /**
     * Same path as GETHOUSING but without the trailing slash: appending "/id/5" here and "id/5" to
     * GETHOUSING yields the same URL.
     */
    public static String GETHOUSINGSEARCH = BASE_URL + "app/getHousing/sign/YOUR_API_SIGN";

    public static String ATTENTION = BASE_URL + "app/attention/sign/YOUR_API_SIGN/";

    public static String DYNAMIC = BASE_URL + "App/dynamic/sign/YOUR_API_SIGN/";

    /**
     * Stands to GETDYNAMIC as GETHOUSINGSEARCH stands to GETHOUSING: identical path, no closing
     * slash.
     */
    public static String GETDYNAMICSEARCH = BASE_URL + "app/getDynamic/sign/YOUR_API_SIGN";

    public static String GETHRULE = BASE_URL + "app/getHrule/sign/YOUR_API_SIGN/";

    public static String GETHINTRODUCT = BASE_URL + "app/getHintroduct/sign/YOUR_API_SIGN/";

    /**
     * Sits under home/members rather than app, and ends without a slash.
     */
    public static String USER_LOGIN = BASE_URL + "home/members/user_login/sign/YOUR_API_SIGN";

    public static String GET_COMPANY = BASE_URL + "home/Mypartner/get_company/sign/YOUR_API_SIGN/";

    public static String GET_POSITION = BASE_URL + "home/Mypartner/get_position/sign/YOUR_API_SIGN/";

    /**
     * The partner add, list and detail entries start at Mypartner/ directly, while GET_COMPANY and
     * GET_POSITION sit under home/Mypartner, so the two groups resolve to different server paths.
     */
    public static String ADD_PARTNERS = BASE_URL + "Mypartner/add_partners/sign/YOUR_API_SIGN/";

    public static String MYREPORTED = BASE_URL + "reported/Myreported/sign/YOUR_API_SIGN/";

    public static String GETMYREPORTED = BASE_URL + "reported/getMyreported/sign/YOUR_API_SIGN/";

    public static String GET_DETAILS = BASE_URL + "reported/get_details/sign/YOUR_API_SIGN/";

    public static String GET_ALL_HOUSING = BASE_URL + "reported/get_all_housing/sign/YOUR_API_SIGN";

    public static String LIST_PARTNERS = BASE_URL + "Mypartner/list_partners/sign/YOUR_API_SIGN/";

    public static String DETAIL_PARTNERS = BASE_URL + "Mypartner/detail_partners/sign/YOUR_API_SIGN/";

    public static String DEAL_RENGOU_APPLY = BASE_URL + "reported/deal_rengou_apply/sign/YOUR_API_SIGN/";

    public static String DEAL_STATUS = BASE_URL + "reported/deal_status/sign/YOUR_API_SIGN/";

    /**
     * Repeats GETAREA's path without the trailing slash, so the two strings differ by one
     * character.
     */
    public static String YIXIANGGETAREA = BASE_URL + "app/getarea/sign/YOUR_API_SIGN";

    public static String DETAILS = BASE_URL + "App/details/sign/YOUR_API_SIGN/";

    public static String ADVISER = BASE_URL + "App/adviser/sign/YOUR_API_SIGN/";

    public static String MOBILE_REGISTER = BASE_URL + "newinterface/codetwo/sign/YOUR_API_SIGN/";

    public static String REGISTER = BASE_URL + "newinterface/register/sign/YOUR_API_SIGN/";

    public static String VERIFY = BASE_URL + "newinterface/verify/sign/YOUR_API_SIGN/";

    public static String VIEW = BASE_URL + "App/view/sign/YOUR_API_SIGN/";

    public static String NOTIFICATIONSEE = BASE_URL + "App/notificationsee/sign/YOUR_API_SIGN/";

    public static String SEND = BASE_URL + "App/send/sign/YOUR_API_SIGN/";

    public static String SENDDETAILS = BASE_URL + "App/senddetails/sign/YOUR_API_SIGN/";

    public static String VIEWDETAILS = BASE_URL + "App/viewdetails/sign/YOUR_API_SIGN/";

    public static String NOTIFICATIONDETAILS = BASE_URL + "App/notificationdetails/sign/YOUR_API_SIGN/";

    public static String FEEDBACK = BASE_URL + "App/feedback/sign/YOUR_API_SIGN/";

    public static String REAL = BASE_URL + "App/real/sign/YOUR_API_SIGN/";

    public static String AUTHEN = BASE_URL + "newinterface/authentication/sign/YOUR_API_SIGN/";

    public static String EJECT_NAME = BASE_URL + "newinterface/eject_name/sign/YOUR_API_SIGN/";

    public static String CLIENT = BASE_URL + "App/client/sign/YOUR_API_SIGN/";

    public static String REGION = BASE_URL + "App/region/sign/YOUR_API_SIGN/";

    /**
     * Shares its path with INTENTIONAL526 below, which is this string plus /id/526; the slashless
     * form lets the caller add its own /id/ segment.
     */
    public static String INTENTIONAL = BASE_URL + "App/intentional/sign/YOUR_API_SIGN";

    public static String INPUT = BASE_URL + "App/input/sign/YOUR_API_SIGN/";

    public static String OCCUPATION = BASE_URL + "App/Occupation/sign/YOUR_API_SIGN/";

    public static String MODIFICATION = BASE_URL + "App/modification/sign/YOUR_API_SIGN/";

    public static String MODIFYPASS = BASE_URL + "App/Modifypass/sign/YOUR_API_SIGN/";

    public static String FOLLOW = BASE_URL + "App/follow/sign/YOUR_API_SIGN";

    public static String SCREEN = BASE_URL + "App/screen/sign/YOUR_API_SIGN/";

    public static String ACCOUNT = BASE_URL + "App/account/sign/YOUR_API_SIGN/";

    public static String CUSTOMER = BASE_URL + "Deal/Customer/sign/YOUR_API_SIGN/";

    /**
     * CUSTOMER and ABNORMAL live under the Deal controller, so they share no path prefix with the
     * App entries beside them.
     */
    public static String ABNORMAL = BASE_URL + "Deal/abnormal/sign/YOUR_API_SIGN/";

    public static String REPORTED = BASE_URL + "reported/get_reported_detail/sign/YOUR_API_SIGN/";

    public static String MYTEAM = BASE_URL + "Team/myteam/sign/YOUR_API_SIGN/";

    public static String MEMBERS = BASE_URL + "Team/members/sign/YOUR_API_SIGN";

    /**
     * The id segment is fixed inside the constant, so every request made with it names the same
     * id.
     */
    public static String INTENTIONAL526 = BASE_URL + "App/intentional/sign/YOUR_API_SIGN/id/526";

    public static String SIGNOUT = BASE_URL + "app/signout/sign/YOUR_API_SIGN/";

    public static String SETTINGS = BASE_URL + "App/settings/sign/YOUR_API_SIGN/";

    public static String FORGETPASS = BASE_URL + "app/forgetpass/sign/YOUR_API_SIGN";

    /**
     * Carries a fixed imgcode segment after the sign, as CODE carries its type.
     */
    public static String INSTALLATION = BASE_URL + "app/installation/sign/YOUR_API_SIGN/imgcode/18";

    public static String EXAMINE = BASE_URL + "app/examine/sign/YOUR_API_SIGN";

    public static String SUBORDINATE = BASE_URL + "App/subordinate/sign/YOUR_API_SIGN/";

    public static String NOTIFICATION = BASE_URL + "App/notification/sign/YOUR_API_SIGN/";

    public static String EXAMINEXQ = BASE_URL + "app/examinexq/sign/YOUR_API_SIGN/";

    public static String AUDIT = BASE_URL + "app/audit/sign/YOUR_API_SIGN/";

    public static String AUDITBT = BASE_URL + "app/auditbt/sign/YOUR_API_SIGN/";

    public static String APPLY = BASE_URL + "reported/apply/sign/YOUR_API_SIGN/";

    public static String REPORTSTATE = BASE_URL + "reported/reportstate/sign/YOUR_API_SIGN/";

    public static String PREPARATION = BASE_URL + "reported/preparation/sign/YOUR_API_SIGN/";

    public static String SUBSCRIPTION = BASE_URL + "reported/subscription/sign/YOUR_API_SIGN/";

    public static String PARTNER = BASE_URL + "app/Partner/sign/YOUR_API_SIGN/";

    public static String SHUB = BASE_URL + "app/shub/sign/YOUR_API_SIGN/";

    public static String SHUBXQ = BASE_URL + "app/shubxq/sign/YOUR_API_SIGN/";

    public static String HBSHSHENGHE = BASE_URL + "app/hbshshenghe/sign/YOUR_API_SIGN/";

    public static String HBSHSHANCHU = BASE_URL + "app/hbshshanchu/sign/YOUR_API_SIGN/";

    public static String NAME = BASE_URL + "App/name/sign/YOUR_API_SIGN/";

    public static String MANAGER = BASE_URL + "app/manager/sign/YOUR_API_SIGN/";

    public static String MANAGER_LIST = BASE_URL + "app/manager_list/sign/YOUR_API_SIGN/";

    public static String MANAGERDETAILS = BASE_URL + "app/managerdetails/sign/YOUR_API_SIGN/";

    public static String REPORT = BASE_URL + "app/report/sign/YOUR_API_SIGN/";

    public static String REPORTDETAILS = BASE_URL + "app/reportdetails/sign/YOUR_API_SIGN/";

    public static String HOUSING_LIST = BASE_URL + "Newinterface/housing_list/sign/YOUR_API_SIGN/";

    public static String HOUSING_MANAGEMENT = BASE_URL + "Newinterface/housing_management/sign/YOUR_API_SIGN/";

    public static String HOUSING_TYPES = BASE_URL + "Newinterface/housing_types/sign/YOUR_API_SIGN/";

    public static String COMPANY_GETHOUSING = BASE_URL + "app/company_getHousing/sign/YOUR_API_SIGN/";

    public static String COMPANY_GETHOUSINGDETAIL = BASE_URL + "app/company_getHousingdetail/sign/YOUR_API_SIGN/";

    public static String MY_HOUSING_LIST = BASE_URL + "Newinterface/my_housing_list/sign/YOUR_API_SIGN/";

    public static String HOUSING_TYPE = BASE_URL + "Newinterface/housing_type/sign/YOUR_API_SIGN/";

    public static String COMPANY_TYPE = BASE_URL + "Newinterface/company_type/sign/YOUR_API_SIGN/";

    public static String HOUSING_ADD = BASE_URL + "Newinterface/housing_add/sign/YOUR_API_SIGN/";

    public static String REGISTER_COMPANY = BASE_URL + "Newinterface/register_company/sign/YOUR_API_SIGN/";

    public static String MY_HOUSING_DETAILS = BASE_URL + "Newinterface/my_housing_details/sign/YOUR_API_SIGN/";

    public static String HOUSING_MAN_DETAILS = BASE_URL + "Newinterface/housing_man_details/sign/YOUR_API_SIGN/";

    /**
     * The wap entries carry no sign segment; this one also has no trailing slash.
     */
    public static String GETRESOURCES = BASE_URL + "wap/getresources";

    public static String GETHOUSINGDETAIL = BASE_URL + "Wap/getHousingdetail/id/";

    public static String HOUSING_MAN_EXAMINE = BASE_URL + "Newinterface/housing_man_examine/sign/YOUR_API_SIGN/";

    public static String HOUSING_OFF = BASE_URL + "Newinterface/housing_off/sign/YOUR_API_SIGN/";

    public static String HOUSING_BUTTON = BASE_URL + "Newinterface/housing_button/sign/YOUR_API_SIGN/";

    public static String HOUSING_DEL = BASE_URL + "Newinterface/housing_del/sign/YOUR_API_SIGN/";

    /**
     * Newinterface/getbanner, distinct from GETBANNER's app/getbanner; the two differ only in
     * controller.
     */
    public static String GET_ZIXUN_BANNER = BASE_URL + "Newinterface/getbanner/sign/YOUR_API_SIGN/";

    public static String REPORT_ARTICLE = BASE_URL + "Newinterface/complaint/sign/YOUR_API_SIGN/";

    public static String PRAISE = BASE_URL + "Newinterface/fabulous/sign/YOUR_API_SIGN/";

    /**
     * Newinterface/personal, while PERSONAL uses App/personal; segments keep their capitalisation
     * exactly as written, so App and app entries are sent as given.
     */
    public static String USER_INFO = BASE_URL + "Newinterface/personal/sign/YOUR_API_SIGN/";


}
