/*
 * Holds one shared API object in a volatile static field. createPFLoginAPI replaces it with a new
 * implementation bound to the given context, and instance returns the one created last, or null
 * before any creation.
 */
package cn.galtatix.mianmi.sdk.api;

import android.content.Context;

/**
 * PF登录sdk的PFLoginApiFactory工厂类
 */

public class PFLoginAPIFactory {
	// 提交给外部调用的对象
	private volatile static PFLoginApiImpl pfLoginApi = null;
	private static final String TAG = "cn.galtatix.pfloginsdk.PFLoginFactory";

	/**
	 * 创建实例对象
	 * @param context 上下文
	 * @return api  接口
	 */
	public static IPFLoginAPI createPFLoginAPI(Context context) {
		pfLoginApi = new PFLoginApiImpl(context);
		return pfLoginApi;
	}

	/**
	 * 获取实例
	 * @return api 接口
	 */
	public static IPFLoginAPI instance() {
		return pfLoginApi;
	}


	/**
	 * The private constructor throws, so the class works only through its static methods.
	 */
	private PFLoginAPIFactory() {
		throw new RuntimeException(super.getClass().getSimpleName()
				+ " should not be instantiated");
	}

}
