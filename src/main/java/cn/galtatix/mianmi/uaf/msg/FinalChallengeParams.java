/*
 * What the client binds its signature to: the application, the facet and the server's challenge.
 */
package cn.galtatix.mianmi.uaf.msg;

public class FinalChallengeParams {
    public String appID;
    public String challenge;
    public String facetID;
}
