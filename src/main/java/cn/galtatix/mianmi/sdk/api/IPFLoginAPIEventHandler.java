package cn.galtatix.mianmi.sdk.api;

/**
 * 事件接口，用于处理接口消息。这里用于处理onResp函数里的请求
 */
public interface IPFLoginAPIEventHandler {
	/**
	 * 监听请求返回的事件接口函数
	 * @param i i
	 */
	void onResp(int i);
}
