/*
 * Collects every server endpoint as a static String made of baseUrl plus a path, grouped under
 * sys, info, pay, video, expert and common prefixes. Because baseUrl and each concatenation are
 * constant expressions, the compiler folds them and inlines the resulting text into calling
 * classes. After changing baseUrl, every class that uses these constants must be recompiled, not
 * only this one.
 */
package com.zk.nurturetongqu.model;

public class Api {
    /**
     * Every other constant starts with this exact text, and paths are appended with no separator,
     * so it has to keep its trailing slash.
     */
    public static final String baseUrl  =" http://service.example/eduvideo/app/";
    /**
     * The sys paths cover sign-in, sign-up and account upkeep; getDict and GetVersion also sit
     * under sys further down.
     */
    public static final String loginUrl     =baseUrl+"sys/login";               //登录接口
    public static final String registerUrl     =baseUrl+"sys/regself";               //注册接口

    public static final String getLogout     =baseUrl+"sys/logout";               //退出登录
    public static final String getSendmsg     =baseUrl+"sys/sendmsg";               //发送验证码
    public static final String getFindPwd     =baseUrl+"sys/findpwd";               //找回密码
    public static final String getUpPwd     =baseUrl+"sys/updpwd";               //修改密码
    public static final String getUpHeadImg     =baseUrl+"sys/updheadimg";               //修改头像
    public static final String getUpName     =baseUrl+"sys/upduname";               //修改昵称
    public static final String getInfo     =baseUrl+"info/getinfo";               //获取资讯
    public static final String getPrepay=baseUrl+"pay/prepay";               //预充值
    public static final String getPayParams=baseUrl+"pay/payparams";               //支付参数
    public static final String getPayCallBack=baseUrl+"pay/paycallback";               //支付回调
    public static final String getAlipay=baseUrl+"pay/alipay";               //支付宝支付
    public static final String getDict     =baseUrl+"sys/getdict";               //查询数据字典
    /**
     * newaccount, like the later account, order, invite and collect lookups, uses the common
     * prefix rather than pay.
     */
    public static final String getNewAccount     =baseUrl+"common/newaccount";               //充值开通

    public static final String GetVersion     =baseUrl+"sys/getversion";               //版本号查询
    /**
     * Most remaining paths use the video prefix; the exceptions are getExpert and the common
     * lookups for account, order, invite and collect.
     */
    public static final String getVideoByVid     =baseUrl+"video/getvideobyvid";               //根据视频Id查询
    public static final String getVideoRead     =baseUrl+"video/videoread";               //视频阅读
    public static final String getInfoRead     =baseUrl+"info/infoclick";               //资讯阅读
    public static final String getInfoComment     =baseUrl+"info/infocomment";               //资讯评论
    public static final String getInfoCommentList     =baseUrl+"info/getinfocomment";               //获取资讯评论列表
    public static final String getVideoCommentList     =baseUrl+"video/getvideocomment";               //获取视频评论列表
    public static final String getVideoComment     =baseUrl+"video/videocomment";               //视频评论
    public static final String getVideoCateLog     =baseUrl+"video/getvideocatelog";               //查询视频目录
    public static final String getVideo     =baseUrl+"video/getvideo";               //查询视频
    public static final String getExpert     =baseUrl+"expert/getexpert";               //查询专家
    public static final String getVideoByExpertType     =baseUrl+"video/getvideobyexperttype";               //通过专家与视频类型来查询视频

    /**
     * Collecting and cancelling are two separate paths rather than one toggle endpoint.
     */
    public static final String getVideoCollect     =baseUrl+"video/videocollect";               //视频收藏与关注
    public static final String getVideoCancelCollect     =baseUrl+"video/videocollectcancel";               //取消视频收藏与关注
    public static final String getMyAccount     =baseUrl+"common/getmyaccount";               //查询我的钱包
    public static final String getMyOrder     =baseUrl+"common/getmyorder";               //查询我的订单
    public static final String getMyInvite     =baseUrl+"common/getmyinvite";               //查询我的邀请
    public static final String getCommentCollect     =baseUrl+"common/getmycollect";               //查询我的评论及收藏
    public static final String getReCommendVideo     =baseUrl+"video/getrecommendvideo";               //查询推荐视频
    public static final String getPlayRecord     =baseUrl+"video/playrecord";               //播放记录
    public static final String getExpertVideo     =baseUrl+"video/getvideobyexid";               //获取专家视频
    public static final String getClickComment     =baseUrl+"video/clickcomment";               //评论点赞
    public static final String getSearchByName     =baseUrl+"video/searchbyname";               //通过视频名称搜索视频



}
