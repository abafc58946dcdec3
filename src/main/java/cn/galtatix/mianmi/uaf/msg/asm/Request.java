package cn.galtatix.mianmi.uaf.msg.asm;

/**
 * 请求类型
 * <p>
 * 描述：定义身份认证器安全模块（ASM）可以处理的请求，
 * RP 可以通过 UAF 客户端发送
 */
public enum Request {
    /**
     * 获取身份验证器支持的版本，AAID，以及可选的descriptors
     */
    GetInfo,
    /**
     * 注册认证器
     */
    Register,
    /**
     * 通过验证器进行验证
     */
    Authenticate,
    /**
     * 注销已注册的keyID
     */
    Deregister,
    /**
     * 获取已注册的keyIDs列表
     */
    GetRegistrations,
    /**
     * 打开设置
     */
    OpenSettings
}
