package cn.galtatix.mianmi.sdk.api;

/**
 * PF登录SDK API接口定义
 */

public interface IPFLoginAPI {

	/**
	 * P侧人脸认证
	 */
	int ACTIVITY_VERIFY_PERSON = 1;
	/**
	 * 联网用户注册, 获取用户信息
	 */
	int REG_ACTIVITY_GET_USERINFO = 2;

	/**
	 * PF注册
	 */
	int REG_ACTIVITY_RES_3 = 3;
	
	/**
	 * Dereg 注销
	 */
	int DEREG_ACTIVITY_RES_4 = 4;
	
	/**
	 * 认证
	 */
	int AUTH_ACTIVITY_RES_5 = 5;
	/**
	 * 在线认证
	 */
	int REREG_ACTIVITY_AUTH_6 = 6;
	
	/**
	 * api_for_partner
	 */
	int AUTH_FOR_PARNER_ACTIVITY_RES_7 = 7;
	
	/**
	 * ReReg 扫脸
	 */
	int REREG_ACTIVITY_RES_8 = 8;
	
	/**
	 * WbSign 网页签名
	 */
	int SIGN_ACTIVITY_RES_9 = 9;
	

	/**
	 * 初始化函数
	 */
	void init();

	/**
	 * 判断证书信息
	 * @return true或者false
	 */
	boolean hasCertification();

	/**
	 * 获取联网注册用户信息
	 * @param handler handler
	 */
	void getRegistrationInformation(IPFLoginAPIEventHandler handler);

	/**
	 * 创建注册信息
	 * @param request request
	 * @param username username
	 * @param idCard idCard
	 */
	void createRegistrationResponse(String request, String username, String idCard, String token);

	/**
	 * 处理注册响应函数
	 * @param response response
	 * @return true或者false
	 */
	boolean processRegistrationResponse(String response);

	/**
	 * 创建认证响应
	 * @param request request
	 */
	void createAuthenticationResponse(String request);

	/**
	 * 处理认证响应函数
	 * @param response response
	 * @return true或者false
	 */
	boolean processAuthenticationResponse(String response);

	/**
	 * 注销
	 */
	void Deregistration();

	/**
	 * 处理注销响应函数
	 * @param response response
	 */
	void processDeregistration(String response);

	/**
	 *获取校对id
	 * @return String
	 */
	String getFacetID();

	/**
	 * p侧人脸
	 * @param name name
	 * @param idCard idCard
	 * @param anmiId annuId
	 * @param token token
	 */
	void personVerification(String name, String idCard, String anmiId, String token);
	
	/**
	 * 扫码登录
	 */

	void loginByQRCode();
	
	/**
	 * PF侧调用人脸核身请求人脸核身二维码
	 * 
	 * @param queryUrl 异步查询地址
	 * @param request 后台生成的UAF认证信息
	 */
	void startReregistration(String queryUrl, String request);
	
	/**
	 * 调用人脸核身，刷脸注册
	 * @param request 后台返回的UAF认证信息
	 */
	void createReregistrationResponse(String request);
	/**
	 * 查询证书
	 * @param queryUrl 查询地址
	 * @param idCard idCard
	 * @return 证书信息
	 */
	String getCertification(String queryUrl, String idCard);
	
	/**
	 * 获取安米ID
	 */
	String getAnmiId();
	/**
	 * 获取安米deviceId
	 */
	String getAnmiDeviceId();
	
	/**
	 * 验证网页出示证书对网页请求签名的签名结果。
	 */
	void WbSign(String data);

	/**
	 * 验证网页签名结果
	 *
	 * @param raw_data raw data message
	 * @param signature signed by browser
	 *
	 * @return true is valid
	 */
	boolean verifyWbSign(String raw_data, String signature);

	/**
	 * 设置授权方式
	 *
	 * @param authMethod 授权方式
	 */
	void setAuthMethod(int authMethod);
}
