package com.galtatix.jiaoyipingtai.request;

/**
 * 提供给注册的第二次请求
 */
public class RegistrationTwoRequest {
}
