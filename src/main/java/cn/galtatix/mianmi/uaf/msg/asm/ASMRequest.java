package cn.galtatix.mianmi.uaf.msg.asm;

import cn.galtatix.mianmi.uaf.msg.Version;

/**
 * ASM apis 接口请求
 * <p>
 * 描述：定义与ASM（认证器安全模型）交互的请求
 */
public class ASMRequest<T> {
    /**
     * 请求类型
     */
    public Request requestType;
    /**
     * ASM版本
     */
    public Version asmVersion;
    /**
     * 身份认证器索引
     */
    public int authenticatorIndex;
    /**
     * 请求参数
     */
    public T args;
}
