/*
 * Addresses of the password-free login server. Their base is the one setting "server.url" (a
 * system property), so runs and tests point them at this machine.
 */
package app.helper;

public class ApiUrls {

    public static String server() {
        return System.getProperty("server.url", "http://127.0.0.1:18081");
    }

    public static String appByIdUrl() {
        return server() + "/mianmi/app/byId?appId=";
    }

    public static String appByIdPackageUrl() {
        return server() + "/mianmi/app/byPackage?appId=";
    }

    public static String certificateUrl() {
        return server() + "/mianmi/certificate";
    }

    public static String ctidCheckUrl() {
        return server() + "/mianmi/ctid/check";
    }

    public static String ctidCheckByPidUrl() {
        return server() + "/mianmi/ctid/checkByPid";
    }

    public static String deductionQuotaUrl() {
        return server() + "/mianmi/quota/deduction";
    }

    public static String uafRequestUrl() {
        return server() + "/mianmi/uaf/request";
    }
}
