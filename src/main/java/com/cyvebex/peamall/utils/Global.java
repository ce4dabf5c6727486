package com.cyvebex.peamall.utils;

import com.cyvebex.peamall.model.ProductInfo;

import java.util.Dictionary;
import java.util.List;

/**
 * Describe: 将一些全局量统一写在这里
 */
public class Global {

    //通过网络访问拿到的全部的商品分类
    public static List<Dictionary> categoryDictionaryList = null;

    //当前商品数据信息
    public static ProductInfo product = null;
    //设备ID
    public static String DEVICE_ID;
    //应用渠道
    public static String APP_CHANNEL;
    //客户端版本号
    public static String VERSION_CODE;
    //客户端版本名称
    public static String VERSION_INFO;

    // 判断网络是否连通
    public static boolean IS_NETWORK_CONTECT = false;
}
