/*
 * Wraps a server reply of the form shown below on top of LmdJsonObject, reading the numeric
 * "err_code", the "error_msg" text and the "data" payload. The integer constants are the values
 * err_code is compared against, so each must keep its number. The numbering skips 8 and 10, and
 * one code sits apart at 1003. Codes 6 and 13 share a description, and so do 93 and 1003, so
 * callers must test the exact value. isSucceed is true only for ERROR_CODE_SUCCEED. Instances come
 * from a parsed JSONObject, a tokener or a bare error code, or through createOnlyErrorCode, which
 * rejects objects without err_code.
 */
package com.bralazo.common.data;

import com.bralazo.common.callback.Transformer;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * <p>
 * 常见的服务器数据传递格式，包括错误码和数据体
 * <code>
 * {
 * "err_code": 1,
 * "error_msg": "param error",
 * "data": {
 * }
 * }
 * </code></p>
 */

public class LmdServerData extends LmdJsonObject {

    /**
     * 请求成功
     */
    public static final int ERROR_CODE_SUCCEED = 0;
    /**
     * 请求失败
     */
    public static final int ERROR_JSON = 1;
    /**
     * 登录验证失败
     */
    public static final int ERROR_INVALID_TOKEN = 2;
    /**
     * 用户不存在
     */
    public static final int ERROR_INVALID_USER = 3;
    /**
     * 角色不存在
     */
    public static final int ERROR_INVALID_ROLE = 4;
    /**
     * 支付方式无效
     */
    public static final int ERROR_INVALID_PAY_METHOD = 5;
    /**
     * APP_ID不存在
     */
    public static final int ERROR_INVALID_APP_ID = 6;
    /**
     * 签名校验失败
     */
    public static final int ERROR_HEADER_SIGN = 7;
    /**
     * IP没有权限访问
     */
    public static final int ERROR_IP_LIMIT = 9;
    /**
     * 请求APP_ID不一致
     */
    public static final int ERROR_INVALID_USE_APP_ID = 11;
    /**
     * 请求权限不足
     */
    public static final int ERROR_NOT_POWER = 12;
    /**
     * APP_ID不存在
     */
    public static final int ERROR_APP_NOT_FOUND = 13;
    /**
     * 玩家角色已存在
     */
    public static final int ERROR_CREATE_GMROLE_ALREADY = 14;
    /**
     * 删除玩家角色失败
     */
    public static final int ERROR_DELETE_GMROLE_FAILED = 15;
    /**
     * 商品不存在
     */
    public static final int ERROR_GOODS_NOT_FOUND = 16;
    /**
     * 用户已冻结
     */
    public static final int ERROR_USER_FROZEN = 17;
    /**
     * 客户端未授权
     */
    public static final int ERROR_NOT_AUTHORIZATION = 18;
    /**
     * 刷新令牌无效
     */
    public static final int ERROR_INVALID_REFRESH_TOKEN = 19;
    /**
     * 非法加入购物车
     */
    public static final int ERROR_INVALID_CART_BUY = 20;
    /**
     * 短时间频次限制
     */
    public static final int ERROR_FREQUENCY_LIMIT = 21;
    /**
     * 数据加载失败
     */
    public static final int ERROR_LOAD_FAIL = 22;
    /**
     * 手机号码不存在
     */
    public static final int ERROR_PHONE_NUM = 23;
    /**
     * 重复预约手机号码
     */
    public static final int ERROR_ACTIVITY_WEB_DUPLICATE_RESERVE = 24;
    /**
     * 注册验证码失效
     */
    public static final int ERROR_REGISTER_INVALID = 25;
    /**
     * 登录验证码失效
     */
    public static final int ERROR_LOGIN_INVALID = 26;
    /**
     * 未成年人金额限制
     */
    public static final int ERROR_UNDERAGE_RECHARGE_LIMIT = 27;
    /**
     * token 与 AppId 不匹配
     */
    public static final int ERROR_TOKEN_APPID_INVALID = 28;
    /**
     * 活动预约名额已额满
     */
    public static final int ERROR_ACTIVITY_WEB_RESERVE_OVER = 29;
    /**
     * 操作MYSQL失败
     */
    public static final int ERROR_MYSQL = 30;
    /**
     * 参数错误
     */
    public static final int ERROR_PARAMS = 31;
    /**
     * 创建账号出错
     */
    public static final int ERROR_CREATE_ACCOUNR = 32;
    /**
     * 订单金额格式错误
     */
    public static final int ERROR_GOODS_PRICE = 33;
    /**
     * 退款状态异常
     */
    public static final int ERROR_PF_REFUND_NOT_FINISHED = 34;
    /**
     * 第三方退币失败
     */
    public static final int ERROR_PF_REFUND_FAIL = 35;
    /**
     * 功能未开启
     */
    public static final int ERROR_FUNC_NOT_OPEN = 36;
    /**
     * 订单不存在
     */
    public static final int ERROR_ORDER_NOT_FOUND = 37;
    /**
     * 订单数量已超过上限
     */
    public static final int ERROR_ORDER_UNPAID_MAX = 38;
    /**
     * 原始手机号验证失败
     */
    public static final int ERROR_VERIFY_ORIGIN_PHONE = 39;
    /**
     * API接口没有权限
     */
    public static final int ERROR_API_AUTH = 40;
    /**
     * 需要验证验证码
     */
    public static final int ERROR_NOT_CAPTCHA = 41;
    /**
     * 验证验证码失败
     */
    public static final int ERROR_CAPTCHA = 42;
    /**
     * 沙盒模式无效
     */
    public static final int ERROR_SANDBOX_INVALID = 43;
    /**
     * 未成年人充值限制（8岁）
     */
    public static final int ERROR_UNDERAGE_RECHARGE_LIMIT_8 = 44;
    /**
     * 16岁以上充值不足
     */
    public static final int ERROR_UNDERAGE_RECHARGE_LIMIT_16 = 45;
    /**
     * 18岁以上充值不足
     */
    public static final int ERROR_UNDERAGE_RECHARGE_LIMIT_18 = 46;
    /**
     * 注册与登录渠道不匹配
     */
    public static final int ERROR_NOT_SIGNIN_CHANNEL = 47;
    /**
     * 无效的验证码
     */
    public static final int ERROR_INVALID_VERIFY_CODE = 48;
    /**
     * 已被其他手机号绑定
     */
    public static final int ERROR_PHONE_BIND_OTHER_ACCOUNT = 49;
    /**
     * 已绑定当前OpenID
     */
    public static final int ERROR_PHONE_BIND_THIS_ACCOUNT = 50;
    /**
     * 当前账号已绑定手机号
     */
    public static final int ERROR_ACCOUNT_BIND_PHONE = 51;
    /**
     * 当前账号未绑定手机号
     */
    public static final int ERROR_ACCOUNT_NOT_BIND_PHONE = 52;
    /**
     * 无效的邮箱地址
     */
    public static final int ERROR_INVALID_EMAIL_ADDRESS = 53;
    /**
     * 该邮箱已被其他账号绑定
     */
    public static final int ERROR_EMAIL_BIND_OTHER_ACCOUNT = 54;
    /**
     * 已绑定当前邮箱
     */
    public static final int ERROR_EMAIL_BIND_THIS_ACCOUNT = 55;
    /**
     * 当前账号已绑定邮箱
     */
    public static final int ERROR_ACCOUNT_BIND_EMAIL = 56;
    /**
     * 当前账号未绑定邮箱
     */
    public static final int ERROR_ACCOUNT_NOT_BIND_EMAIL = 57;
    /**
     * 邮箱已注册过账号
     */
    public static final int ERROR_EMAIL_HAS_SIGNUP = 58;
    /**
     * 邮箱没有注册帐号
     */
    public static final int ERROR_EMAIL_NOT_SIGNUP = 59;
    /**
     * 非第三方帐号无法解绑
     */
    public static final int ERROR_UNBIND_NO_OTHER_LOGIN_METHOD = 60;
    /**
     * 第三方类型不存在
     */
    public static final int ERROR_INVALID_THIRD_PARTY = 61;
    /**
     * 当前帐号未绑定第三方渠道
     */
    public static final int ERROR_NOT_BIND_THIRD_PARTY = 62;
    /**
     * 用户ID错误，可能用户ID与APP_ID不匹配
     */
    public static final int ERROR_INVALID_USER_ID = 63;
    /**
     * 验证码错误次数过多
     */
    public static final int ERROR_FREQUENCY_VERIFY_CODE = 64;
    /**
     * 发送短信失败
     */
    public static final int ERROR_SEND_SMS = 65;
    /**
     * 对于 IP 地址输入格式无效
     */
    public static final int ERROR_IP_ADDRESS = 66;
    /**
     * 游客 IP 超过当日上限
     */
    public static final int ERROR_GUEST_IP_LIMIT = 67;
    /**
     * 手机号与用户信息不匹配
     */
    public static final int ERROR_PHONE_NUM_NOT_MATCH = 68;
    /**
     * 手机号已注册（该手机号在平台已存在）
     */
    public static final int ERROR_PHONE_HAS_SIGNUP = 69;
    /**
     * 手机号未注册（用户游客身份登录，需要重新使用滑块、短信等验证）
     */
    public static final int ERROR_PHONE_NOT_SIGNUP = 70;
    /**
     * 密码格式错误
     */
    public static final int ERROR_PASS_WORD_FORMAT = 71;
    /**
     * 无效的二级密码
     */
    public static final int ERROR_IMPORT_INVALID_PASS_WORD = 72;
    /**
     * 未设置二级密码
     */
    public static final int ERROR_NOT_SET_PASS_WORD = 73;
    /**
     * 非法货币类型
     */
    public static final int ERROR_INVALID_CURRENCY = 74;
    /**
     * 商品已下架
     */
    public static final int ERROR_GOODS_TAKE_OFF = 75;
    /**
     * 商品与平台不匹配
     */
    public static final int ERROR_GOODS_PLATFORM_NOT_MATCH = 76;
    /**
     * 商品配置错误
     */
    public static final int ERROR_GOODS_CONFIG = 77;
    /**
     * 商品不可购买
     */
    public static final int ERROR_GOODS_CANT_BUY = 78;
    /**
     * 商品数量非法
     */
    public static final int ERROR_GOODS_NUM = 79;
    /**
     * 原绑定邮箱验证失败
     */
    public static final int ERROR_VERIFY_ORIGIN_EMAIL = 80;
    /**
     * 绑定相同手机号
     */
    public static final int ERROR_CHANGE_BIND_PHONE_SAME = 81;
    /**
     * 绑定相同邮箱
     */
    public static final int ERROR_CHANGE_BIND_EMAIL_SAME = 82;
    /**
     * 订单ID错误
     */
    public static final int ERROR_ORDER_ID = 83;
    /**
     * 订单状态错误
     */
    public static final int ERROR_ORDER_STATUS = 84;
    /**
     * 订单被锁定不允许修改
     */
    public static final int ERROR_ORDER_LOCK = 85;
    /**
     * 订单用户错误
     */
    public static final int ERROR_ORDER_USER = 86;
    /**
     * 订单金额错误
     */
    public static final int ERROR_ORDER_AMOUNT = 87;
    /**
     * 查询不到实名信息
     */
    public static final int ERROR_REAL_NAME_VERIFY = 88;
    /**
     * 实名认证身份证号与姓名不匹配
     */
    public static final int ERROR_REAL_NAME_NOT_MATCH = 89;
    /**
     * 短信国际区号无效
     */
    public static final int ERROR_INVALID_SMS_NATION = 90;
    /**
     * 三方登录失败
     */
    public static final int ERROR_THIRD_PARTY_LOGIN_FAIL = 91;
    /**
     * 未配置
     */
    public static final int ERROR_CONFIG = 92;
    /**
     * 第三方账号已绑定其它账号，请更换后进行操作
     */
    public static final int ERROR_BIND_OTHER_THIRD_PARTY = 93;
    /**
     * 第三方绑定手机号失败 - 手机号已被其他第三方账号绑定
     */
    public static final int ERROR_THIRD_PARTY_BIND_OTHER_ACCOUNT = 94;
    /**
     * 第三方绑定失败（与当前绑定的三方账号相同）
     */
    public static final int ERROR_THIRD_PARTY_BIND_THIS_ACCOUNT = 95;
    /**
     * 微信、支付宝对接方报错
     */
    public static final int ERROR_PAY_FAIL = 96;
    /**
     * 支付状态正在查询中
     */
    public static final int ERROR_PAY_NETWORK_FAIL = 97;
    /**
     * 交易已退款，无需重复申请退款
     */
    public static final int ERROR_REFUND_ORDER_INVALID = 98;
    /**
     * 调用三方退款接口异常
     */
    public static final int ERROR_REFUND_ORDER_FAIL = 99;
    /**
     * 已实名且已满18岁
     */
    public static final int ERROR_REAL_NAME_FINISH = 100;
    /**
     * 未实名
     */
    public static final int ERROR_NOT_REAL_NAME = 101;
    /**
     * 支付回调通知错误
     */
    public static final int ERROR_PAY_NOTIFY = 102;
    /**
     * 退款回调通知错误
     */
    public static final int ERROR_REFUND_NOTIFY = 103;
    /**
     * 关单失败提示
     */
    public static final int ERROR_CLOSE_ORDER = 104;
    /**
     * 已转换，不可重复转换
     */
    public static final int ERROR_TRANSFER_LEGACY_FINISH = 105;
    /**
     * 该transferToken已被其他用户转换，不可继续
     */
    public static final int ERROR_TRANSFER_LEGACY_FINISH_OTHER = 106;
    /**
     * 当前用户已被其他transferToken转换，不可重复转换
     */
    public static final int ERROR_TRANSFER_LEGACY_USED_BY_OTHER = 107;
    /**
     * 该通行证账号未完成转换
     */
    public static final int ERROR_TRANSFER_LEGACY_NOT_FINISH = 108;
    /**
     * 迁移失败
     */
    public static final int ERROR_TRANSFER_LEGACY_FAIL = 109;
    /**
     * 登录渠道无效
     */
    public static final int ERROR_INVALID_LOGIN_CHANNEL = 110;
    /**
     * 已经无法修改绑定信息
     */
    public static final int ERROR_INVALID_CHANGE_BIND_CHANCE = 111;
    /**
     * 已经申请注销
     */
    public static final int ERROR_CANCELLATION_FINISH = 112;
    /**
     * 账号已注销
     */
    public static final int ERROR_CANCELLATION_APPLYED = 113;
    /**
     * 账号还在注销冷静期，禁止重复申请注销
     */
    public static final int ERROR_CANCELLATION_APPLY_FREQUENCY = 114;
    /**
     * 账号还没有申请过注销
     */
    public static final int ERROR_CANCELLATION_APPLY_CANCEL = 115;
    /**
     * 渠道登录失败
     */
    public static final int ERROR_LOGIN_CHANNEL_FAIL = 116;
    /**
     * 支付票据查询失败
     */
    public static final int ERROR_PAY_CHECK_RECEIPT_FAIL = 117;
    /**
     * 支付票据消耗失败
     */
    public static final int ERROR_PAY_CONSUME_RECEIPT_FAIL = 118;
    /**
     * 支付票据查询网络失败
     */
    public static final int ERROR_PAY_CHECK_RECEIPT_NETWORK_FAIL = 119;
    /**
     * 支付查询失败
     */
    public static final int ERROR_PAY_QUERY_FAIL = 120;
    /**
     * 第三方账号已绑定其它账号，请更换后进行操作
     */
    public static final int ERROR_THIRD_HAS_BOUND_OTHERS_ACCOUNT = 1003;
    /**
     * {@value}
     */
    private static final String LABEL_ERROR_CODE = "err_code";
    /**
     * {@value}
     */
    private static final String LABEL_ERROR_MSG = "error_msg";

    /**
     * Creates an empty reply with no err_code, so isSucceed is false and getErrorCode returns the
     * caller's default until setErrorCode is called.
     */
    public LmdServerData() {
    }

    public LmdServerData(JSONObject jsonObject) {
        // Wraps an already parsed reply without checking that err_code is present, unlike
        // createOnlyErrorCode.
        super(jsonObject);
    }

    public LmdServerData(JSONTokener tokener) throws JSONException {
        // Parses the reply from a tokener; a JSONException from the superclass constructor
        // propagates to the caller instead of yielding a partial object.
        super(tokener);
    }

    public LmdServerData(int errCode) {
        // Only err_code is set. For example, new LmdServerData(ERROR_PARAMS) carries code 31 with
        // no error_msg or data, so getErrorMsg falls back to its default.
        setErrorCode(errCode);
    }

    public static LmdServerData createOnlyErrorCode(JSONObject jsonObject) {
        // Returns null both for a null input and for an object without err_code; for example,
        // {"data":{}} gives null. Callers must null-check before calling isSucceed.
        if (jsonObject != null && jsonObject.has(LABEL_ERROR_CODE)) {
            return new LmdServerData(jsonObject);
        }
        return null;
    }

    public boolean isSucceed() {
        // The -1 default lies outside every defined code, so a reply lacking err_code is never
        // treated as success.
        return getErrorCode(-1) == ERROR_CODE_SUCCEED;
    }

    public int getErrorCode(int defaultValue) {
        // An absent key returns defaultValue directly through the has check; a present key still
        // goes through optInt with the same default.
        return super.has(LABEL_ERROR_CODE) ? super.optInt(LABEL_ERROR_CODE, defaultValue) : defaultValue;
    }

    public LmdServerData setErrorCode(int errCode) {
        // Writes err_code through the superclass put, with this instance as the first argument,
        // and returns that call's result. A later call replaces an earlier code.
        return super.put(this, LABEL_ERROR_CODE, errCode);
    }

    public String getErrorMsg(String defaultValue) {
        // Reads the key "error_msg", which differs from the "err_" prefix of the code key, and
        // hands defaultValue to the superclass lookup.
        return super.optString(LABEL_ERROR_MSG, defaultValue);
    }

    public <T> T getDataObject(Transformer<Object, T> getter) {
        // The "data" payload is converted by the caller-supplied Transformer, so each call site
        // chooses the result type T.
        return super.opt("data", getter);
    }
}
