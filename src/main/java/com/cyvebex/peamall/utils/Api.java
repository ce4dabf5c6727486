/*
 * Holds the constants used to talk to the backend: a success status code, fixed request values for
 * device type and app name, and the full address of each endpoint, grouped by feature. Each
 * address is a complete literal with the same host and /api/ prefix, so moving to another host
 * means editing each constant. Unlike the rest, SUCCESS is not final.
 */
package com.cyvebex.peamall.utils;

/**
 * 后台接口地址及相关常量
 */
public class Api {

    //后台返回的状态码等于200，认为是 success
    public static int SUCCESS = 200;
    // device_type
    public static final String deviceType = "android";
    /**
     * Static final Strings initialized with literals are inlined into the classes that read them,
     * so changing one needs every user recompiled; SUCCESS, being non-final, is read at run time.
     */
    public static final String appName = "wdsc";

    // home
    public static final String verUrl = "https://api.loanapp.example/api/user/getcode";
    public static final String loginUrl = "https://api.loanapp.example/api/user/register";
    public static final String applyUrl = "https://api.loanapp.example/api/user/apption";
    public static final String switchUrl = "https://api.loanapp.example/api/shuing/pformswitch";
    public static final String sortUrl = "https://api.loanapp.example/api/shuing/menulist";
    public static final String viewPagerUrl = "https://api.loanapp.example/api/shuing";
    public static final String recommendUrl = "https://api.loanapp.example/api/shuing/todays";
    public static final String platformUrl = "https://api.loanapp.example/api/shuing/platform";
    public static final String listUrl = "https://api.loanapp.example/api/product/index";
    public static final String selectUrl = "https://api.loanapp.example/api/shuing/pformchannels";
    public static final String versionSelectUrl = "https://api.loanapp.example/api/shuing/pformversion";
    public static final String channelUrl = "https://api.loanapp.example/api/shuing/pformchannel";
    public static final String detailUrl = "https://api.loanapp.example/api/product/details/id";
    public static final String filterUrl = "https://api.loanapp.example/api/product/productions";
    public static final String sortFilterUrl = "https://api.loanapp.example/api/product/screen";
    public static final String sumFilterUrl = "https://api.loanapp.example/api/product/lamount";
    public static final String cardClickUrl = "https://api.loanapp.example/api/cardm/statis";
    public static final String creditCardStatusUrl = "https://api.loanapp.example/api/shuing/pformchannelss";
    public static final String aboutUsUrl = "https://api.loanapp.example/api/product/abouts";
    public static final String connectionUsUrl = "https://api.loanapp.example/api/shuing/contactus";


    public static final String creditClassifyUrl = "https://api.loanapp.example/api/cardm/index";
    public static final String creditListUrl = "https://api.loanapp.example/api/cardm/cardlimit";
    public static final String permissionsStatusUrl = "https://api.loanapp.example/api/cardm/prem";


    //消息推送相关
    public static final String messageListUrl = "https://api.loanapp.example/api/push/message";
    public static final String messageStatusUrl = "https://api.loanapp.example/api/push/mesonof";
    public static final String deleteMessageUrl = "https://api.loanapp.example/api/push/mesdel";
    public static final String bindDeviceIdUrl = "https://api.loanapp.example/api/push/index";
    public static final String removeMessageUrl = "https://api.loanapp.example/api/push/mesdelall";

}
