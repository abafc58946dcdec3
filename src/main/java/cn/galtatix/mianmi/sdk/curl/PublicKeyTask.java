/* Fetches the app's public key record from the given address; the reply reaches the handler as CurlRequestTask's does. */
package cn.galtatix.mianmi.sdk.curl;

public class PublicKeyTask extends CurlRequestTask {
}
