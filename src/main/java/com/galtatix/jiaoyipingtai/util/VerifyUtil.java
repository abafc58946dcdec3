/*
 * Stateless helpers: a time-limited signature built from an app id and secret, a copy of a bundled
 * asset into app-specific external storage, the local time as text and the device's site-local IP
 * address. The methods share no fields and do not call one another.
 */
package com.galtatix.jiaoyipingtai.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Enumeration;

public class VerifyUtil {
    //旷世SDK 签名

    public String generateSign(String appId, String appSecret) {
        // appSign is given the current time and a time 360 seconds later, both in seconds: at
        // 1,000,000,000 ms these are 1,000,000 and 1,000,360.
        String appSign = GenerateSign.appSign(appId, appSecret, System.currentTimeMillis() / 1000, (System.currentTimeMillis() + 360000) / 1000);
        // Strips every whitespace character and every asterisk from the returned signature.
        return appSign.replaceAll("[\\s*\t\n\r]", "");
    }

    //旷视SDK  assets 下文件保存到本地
    public String saveAssets(String fn, String dir, Context context) {
        // The copy goes to the megvii folder in external files, then dir, then fn; null is
        // returned if that folder cannot be created.
        File dstDir = new File(context.getExternalFilesDir("megvii"), dir);
        if (!dstDir.exists()) {
            if (!dstDir.mkdirs()) {
                return null;
            }
        }
        File modelFile = new File(dstDir, fn);
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            byte[] bytes = new byte[1024];
            fos = new FileOutputStream(modelFile);
            is = context.getAssets().open(fn);
            int len;
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            while ((len = is.read(bytes)) > 0) {
                fos.write(bytes, 0, len);
            }
            // The absolute path is returned only after a full copy; any IOException returns null,
            // and the finally block still closes both streams.
            return modelFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fos != null)
                    fos.close();
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //获取当前时间
    public String getCurrentTime() {
        LocalDateTime dateTime = LocalDateTime.now();
        // Uses a 24-hour, zero-padded pattern in the device's default time zone, so five past nine
        // in the morning shows as 09:05.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        return dateTime.format(formatter);
    }

    //获取本机ip
    public String getClientIp() {
        String realIP = "";
        Enumeration allNetInterfaces;
        try {
            allNetInterfaces = NetworkInterface.getNetworkInterfaces();
            while (allNetInterfaces.hasMoreElements()) {
                NetworkInterface netInterface = (NetworkInterface) allNetInterfaces.nextElement();
                Enumeration addresses = netInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress ip = (InetAddress) addresses.nextElement();
                    // Keeps only site-local addresses such as 192.168.x.x or 10.x.x.x; each match
                    // overwrites realIP, so the last one found wins.
                    if (!ip.isLoopbackAddress() && !ip.isLinkLocalAddress() && ip.isSiteLocalAddress()) {
                        realIP = ip.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty when no address matches or when enumeration throws.
        return realIP;
    }
}
