/*
 * Stand-in for the servers the app talks to, which this machine lacks: the password-free login
 * (UAF) server under /mianmi, the car data server under /carsystem-car/user and the pay order
 * service under /portal/trade. One small HTTP server on 127.0.0.1 that keeps its apps, users,
 * keys and records in memory, checks what the client signs with real SM2, and answers in the
 * shapes the app reads. start() sets the app's one setting, the system property server.url.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.StringReader;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.spongycastle.asn1.ASN1Integer;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.gm.GMNamedCurves;
import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.asn1.x509.SubjectPublicKeyInfo;
import org.spongycastle.asn1.x9.X9ECParameters;
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter;
import org.spongycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.spongycastle.crypto.AsymmetricCipherKeyPair;
import org.spongycastle.crypto.engines.SM2Engine;
import org.spongycastle.crypto.generators.ECKeyPairGenerator;
import org.spongycastle.crypto.params.ECDomainParameters;
import org.spongycastle.crypto.params.ECKeyGenerationParameters;
import org.spongycastle.crypto.params.ECPrivateKeyParameters;
import org.spongycastle.crypto.params.ECPublicKeyParameters;
import org.spongycastle.crypto.params.ParametersWithID;
import org.spongycastle.crypto.signers.SM2Signer;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;
import org.spongycastle.util.io.pem.PemReader;

public class StubServer {
    static final String FACET = "android:package:com.galtatix.jiaoyipingtai";
    private static final X9ECParameters CURVE = GMNamedCurves.getByName("sm2p256v1");
    private static final ECDomainParameters DOMAIN = new ECDomainParameters(CURVE.getCurve(), CURVE.getG(), CURVE.getN());
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new Gson();

    static class User {
        String userId = UUID.randomUUID().toString();
        String deviceId = UUID.randomUUID().toString();
        String name;
        String nickname = "";
        String keyId;
        String publicKeyPem;
        String token = "";
    }

    private final AsymmetricCipherKeyPair appKey;
    private final Map<String, String> challenges = new HashMap<>();
    private final Map<String, User> usersByKeyId = new HashMap<>();
    public final List<JsonObject> records = new ArrayList<>();
    private final byte[] payKey = new byte[32];
    private HttpServer http;

    public StubServer() {
        ECKeyPairGenerator generator = new ECKeyPairGenerator();
        generator.init(new ECKeyGenerationParameters(DOMAIN, RANDOM));
        appKey = generator.generateKeyPair();
        RANDOM.nextBytes(payKey);
        for (int i = 1; i <= 12; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("oneId", "ONE" + i);
            record.addProperty("vin", String.format("LSVAB1234567%04d", i));
            record.addProperty("name", "数据使用方" + i);
            record.addProperty("authTime", "2026-12-" + String.format("%02d", i) + " 10:00:00");
            record.addProperty("endTime", "2027-12-" + String.format("%02d", i) + " 10:00:00");
            record.addProperty("status", i % 4 == 0 ? "-2" : "1");
            record.addProperty("authentication", "true");
            record.addProperty("red", i % 3 == 0);
            record.addProperty("rightStatus", 0);
            records.add(record);
        }
    }

    /** Starts on a free port of this machine and points the app's setting at it. */
    public StubServer start() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        System.setProperty("server.url", "http://127.0.0.1:" + http.getAddress().getPort());
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        new StubServer().start();
        System.out.println("server.url=" + System.getProperty("server.url"));
    }

    private void handle(HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply;
        try {
            reply = route(path, query(exchange), body, exchange.getRequestHeaders().getFirst("token"),
                    exchange.getRequestHeaders().getFirst("facetId"));
        } catch (Exception e) {
            reply = result(500, e.toString(), null);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".pdf") ? "application/pdf" : "application/json");
        // the PDF viewer is a file:// page without universal access: it may read a file only when the reply allows any origin
        exchange.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> map = new HashMap<>();
        String q = exchange.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }

    private String route(String path, Map<String, String> query, String body, String token, String facetId) throws Exception {
        switch (path) {
            case "/mianmi/app/byId":
            case "/mianmi/app/byPackage":
                return FACET.equals(query.get("appId")) ? "{\"publicKey\":\"" + appPublicKey() + "\"}" : "{}";
            case "/mianmi/uaf/request":
                return FACET.equals(facetId) ? body : "{\"uafProtocolMessage\":\"\"}";
            case "/mianmi/registration/request":
                return registrationRequest(json(body));
            case "/mianmi/registration/response":
                return registrationResponse(uafMessage(body));
            case "/mianmi/reregistration/request":
                return reregistrationRequest(json(body));
            case "/mianmi/reregistration/query":
                synchronized (challenges) {
                    return "{\"code\":200,\"data\":{\"status\":" + challenges.containsKey(json(body).get("challenge").getAsString()) + "}}";
                }
            case "/mianmi/authentication/request":
                return uafRequest("Auth", "");
            case "/mianmi/authentication/response":
                return authenticationResponse(uafMessage(body));
            case "/mianmi/deregistration/request":
                return deregistration(uafMessage(body));
            case "/mianmi/ctid/check":
                return ctidCheck(json(body), true);
            case "/mianmi/ctid/checkByPid":
                return ctidCheck(json(body), false);
            case "/mianmi/quota/deduction":
                decrypt(body);
                return "{\"code\":200,\"msg\":\"充值成功\"}";
            case "/mianmi/certificate":
                return certificate(json(body));
            case "/portal/trade/recharge/alipay":
                return payOrder(query);
            default:
                if (path.startsWith("/files/")) {
                    return pdf(path.substring("/files/".length()));
                }
                if (path.startsWith("/carsystem-car/user/")) {
                    // the token is checked where the app sends one
                    User user = token == null ? null : userByToken(token);
                    if (token != null && user == null) {
                        return result(401, "登录已失效", null);
                    }
                    return carUser(path.substring("/carsystem-car/user/".length()), body, user);
                }
                return result(404, "not found", null);
        }
    }

    // ---- password-free login (UAF) ----

    private String appPublicKey() {
        return Base64.getEncoder().encodeToString(((ECPublicKeyParameters) appKey.getPublic()).getQ().getEncoded(false));
    }

    /**
     * SM2Engine runs in SpongyCastle's default C1C2C3 ciphertext layout, not the C1C3C2 layout of
     * the current SM2 standard. Ciphertext built in the other layout fails the engine's hash
     * check, so processBlock throws and handle answers with code 500.
     */
    String decrypt(String urlSafeBase64) throws Exception {
        SM2Engine engine = new SM2Engine();
        engine.init(false, appKey.getPrivate());
        byte[] data = Base64.getUrlDecoder().decode(urlSafeBase64);
        return new String(engine.processBlock(data, 0, data.length), StandardCharsets.UTF_8);
    }

    private JsonObject header(String op, String challenge) {
        JsonObject upv = new JsonObject();
        upv.addProperty("major", 1);
        upv.addProperty("minor", 0);
        JsonObject header = new JsonObject();
        header.add("upv", upv);
        header.addProperty("op", op);
        header.addProperty("appID", FACET);
        header.addProperty("serverData", challenge);
        return header;
    }

    private String newChallenge(String name) {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        synchronized (challenges) {
            challenges.put(challenge, name);
        }
        return challenge;
    }

    /** A UAF request of the given operation with a new challenge for the named user; registrations carry the app's public key. */
    private String uafRequest(String op, String name) {
        String challenge = newChallenge(name);
        JsonObject request = new JsonObject();
        request.add("header", header(op, challenge));
        request.addProperty("challenge", challenge);
        if (!op.equals("Auth")) {
            request.addProperty("publicKey", appPublicKey());
        }
        JsonArray array = new JsonArray();
        array.add(request);
        return result(200, "ok", array.toString());
    }

    private String registrationRequest(JsonObject body) throws Exception {
        return uafRequest("Reg", decrypt(body.get("username").getAsString()));
    }

    /** A face re-registration request for a known user, to be shown as a QR code and answered by the authenticator. */
    private String reregistrationRequest(JsonObject body) {
        User user = userById(body.get("userId").getAsString());
        return user == null ? result(404, "用户不存在", null) : uafRequest("Rereg", user.name);
    }

    private static JsonObject uafMessage(String body) {
        String message = json(body).get("uafProtocolMessage").getAsString();
        return JsonParser.parseString(message).getAsJsonArray().get(0).getAsJsonObject();
    }

    /** Reads TLV records (16-bit little-endian tag and length) into a map, descending into composite tags. */
    static Map<Integer, byte[]> tlv(byte[] bytes, int from, int to, Map<Integer, byte[]> into) {
        int pos = from;
        while (pos + 4 <= to) {
            int tag = (bytes[pos] & 0xFF) | (bytes[pos + 1] & 0xFF) << 8;
            int length = (bytes[pos + 2] & 0xFF) | (bytes[pos + 3] & 0xFF) << 8;
            // UAF parsers reject a length that runs past the data. Arrays.copyOfRange instead pads
            // the value with zeros when only its end passes the array, and throws only when its
            // start does.
            byte[] value = java.util.Arrays.copyOfRange(bytes, pos + 4, pos + 4 + length);
            into.put(tag, value);
            if ((tag & 0x1000) != 0) {
                tlv(bytes, pos + 4, pos + 4 + length, into);
            }
            pos += 4 + length;
        }
        return into;
    }

    /** The TLV records of a response's first assertion. */
    private static Map<Integer, byte[]> assertionRecords(JsonObject response) {
        byte[] assertion = Base64.getUrlDecoder().decode(response.getAsJsonArray("assertions").get(0).getAsJsonObject().get("assertion").getAsString());
        return tlv(assertion, 0, assertion.length, new HashMap<>());
    }

    /** The challenge of a response's fcParams, if the server issued it for this app and it is still open; the caller closes it. */
    private String takeChallenge(JsonObject response) {
        // FIDO UAF servers also compare the assertion's final challenge hash with a hash of
        // fcParams, and check its facetID and channelBinding. Here the only checks are that the
        // challenge is still open and that the appID matches.
        String fcParams = new String(Base64.getUrlDecoder().decode(response.get("fcParams").getAsString()), StandardCharsets.UTF_8);
        JsonObject fc = json(fcParams);
        String challenge = fc.get("challenge").getAsString();
        synchronized (challenges) {
            return challenges.containsKey(challenge) && FACET.equals(fc.get("appID").getAsString()) ? challenge : null;
        }
    }

    /** Checks an SM2 signature (DER r,s) over the base64url text of the signed bytes, with the challenge as SM2 id. */
    static boolean verify(String publicKeyPem, String challenge, byte[] signed, byte[] signature) {
        try {
            SubjectPublicKeyInfo info = SubjectPublicKeyInfo.getInstance(
                    new PemReader(new StringReader(publicKeyPem)).readPemObject().getContent());
            ECPublicKeyParameters key = new ECPublicKeyParameters(DOMAIN.getCurve().decodePoint(info.getPublicKeyData().getBytes()), DOMAIN);
            SM2Signer signer = new SM2Signer();
            signer.init(false, new ParametersWithID(key, challenge.getBytes(StandardCharsets.UTF_8)));
            ASN1Sequence rs = ASN1Sequence.getInstance(signature);
            // The signature is checked over the unpadded base64url text of the bytes. FIDO UAF
            // instead signs the raw TLV bytes themselves.
            String text = Base64.getUrlEncoder().withoutPadding().encodeToString(signed);
            return signer.verifySignature(text.getBytes(), ((ASN1Integer) rs.getObjectAt(0)).getValue(), ((ASN1Integer) rs.getObjectAt(1)).getValue());
        } catch (Exception e) {
            return false;
        }
    }

    private String registrationResponse(JsonObject response) {
        String challenge = takeChallenge(response);
        Map<Integer, byte[]> records = assertionRecords(response);
        byte[] signedData = records.get(0x3E01);
        int krdLength = 4 + records.get(0x3E03).length;
        // The signature is checked with the public key carried in this same assertion, as in UAF
        // surrogate attestation. That shows only that the client holds the key; no attestation
        // certificate is read.
        String pem = new String(records.get(0x2E0C), StandardCharsets.UTF_8);
        JsonObject reply = new JsonObject();
        if (challenge == null || !verify(pem, challenge, java.util.Arrays.copyOf(signedData, krdLength), records.get(0x2E06))) {
            reply.addProperty("attestVerifiedStatus", "INVALID");
        } else {
            User user = new User();
            synchronized (challenges) {
                user.name = challenges.remove(challenge);
            }
            user.keyId = new String(records.get(0x2E09), StandardCharsets.UTF_8);
            user.publicKeyPem = pem;
            synchronized (usersByKeyId) {
                usersByKeyId.put(user.keyId, user);
            }
            reply.addProperty("attestVerifiedStatus", "VALID");
            reply.addProperty("userId", user.userId);
            reply.addProperty("deviceId", user.deviceId);
            reply.addProperty("username", user.name);
            JsonObject authenticator = new JsonObject();
            authenticator.addProperty("aaid", new String(records.get(0x2E0B), StandardCharsets.UTF_8));
            authenticator.addProperty("keyID", user.keyId);
            reply.add("authenticator", authenticator);
        }
        JsonArray array = new JsonArray();
        array.add(reply);
        return array.toString();
    }

    private String authenticationResponse(JsonObject response) {
        String challenge = takeChallenge(response);
        Map<Integer, byte[]> records = assertionRecords(response);
        byte[] signedData = records.get(0x3E02);
        String keyId = new String(records.get(0x2E09), StandardCharsets.UTF_8);
        User user;
        synchronized (usersByKeyId) {
            user = usersByKeyId.get(keyId);
        }
        JsonObject reply = new JsonObject();
        if (challenge != null && user != null
                && verify(user.publicKeyPem, challenge, java.util.Arrays.copyOf(signedData, 4 + records.get(0x3E04).length), records.get(0x2E06))) {
            synchronized (challenges) {
                challenges.remove(challenge);
            }
            user.token = UUID.randomUUID().toString();
            reply.addProperty("status", "SUCCESS");
            reply.addProperty("token", user.token);
            reply.addProperty("aaid", new String(records.get(0x2E0B), StandardCharsets.UTF_8));
            reply.addProperty("keyID", keyId);
            reply.addProperty("username", user.name);
        } else {
            reply.addProperty("status", "FAILED");
        }
        JsonArray array = new JsonArray();
        array.add(reply);
        return array.toString();
    }

    private String deregistration(JsonObject request) {
        String keyId = request.getAsJsonArray("authenticators").get(0).getAsJsonObject().get("keyID").getAsString();
        synchronized (usersByKeyId) {
            return usersByKeyId.remove(keyId) != null ? result(200, "注销成功", null) : result(404, "用户不存在", null);
        }
    }

    private User userById(String userId) {
        synchronized (usersByKeyId) {
            return usersByKeyId.values().stream().filter(u -> u.userId.equals(userId)).findFirst().orElse(null);
        }
    }

    private User userByToken(String token) {
        synchronized (usersByKeyId) {
            return usersByKeyId.values().stream().filter(u -> !u.token.isEmpty() && u.token.equals(token)).findFirst().orElse(null);
        }
    }

    /** Identity check: the name and a valid 18-digit ID number, or a known user's id. */
    private String ctidCheck(JsonObject body, boolean byName) throws Exception {
        boolean ok;
        if (byName) {
            String name = decrypt(body.get("name").getAsString());
            String idCard = decrypt(body.get("code").getAsString());
            ok = !name.isEmpty() && validIdCard(idCard);
        } else {
            ok = body.has("anmiId") && userById(body.get("anmiId").getAsString()) != null;
        }
        JsonObject data = new JsonObject();
        data.addProperty("result", ok);
        data.addProperty("businessSerialNumber", UUID.randomUUID().toString());
        data.addProperty("timeStamp", String.valueOf(System.currentTimeMillis()));
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.add("data", data);
        return reply.toString();
    }

    static boolean validIdCard(String id) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private String certificate(JsonObject body) throws Exception {
        User user = userById(body.has("userId") ? body.get("userId").getAsString() : "");
        if (user == null) {
            return result(404, "用户不存在", null);
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        KeyPair pair = generator.generateKeyPair();
        X500Name subject = new X500Name("CN=" + user.userId + ",O=mianmi");
        // The certificate is signed by its own new key pair, although its issuer names a CA. So it
        // chains to no CA key, and only the certificate is returned, not its private key.
        java.security.cert.X509Certificate cert = new JcaX509CertificateConverter().setProvider(new BouncyCastleProvider()).getCertificate(
                new JcaX509v3CertificateBuilder(new X500Name("CN=mianmi CA,O=mianmi"), new BigInteger(64, RANDOM),
                        new Date(), new Date(System.currentTimeMillis() + 365L * 86400000), subject, pair.getPublic())
                        .build(new JcaContentSignerBuilder("SHA256withECDSA").build(pair.getPrivate())));
        String pem = "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(cert.getEncoded())
                + "\n-----END CERTIFICATE-----";
        JsonObject data = new JsonObject();
        data.addProperty("cert", pem);
        return result(200, "ok", data.toString());
    }

    // ---- pay orders ----

    private String payOrder(Map<String, String> query) throws Exception {
        JsonObject order = new JsonObject();
        order.addProperty("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
        order.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        order.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(payKey, "HmacSHA256"));
        String signed = "amount=" + query.get("amount") + "&nonceStr=" + order.get("nonceStr").getAsString()
                + "&prepayId=" + order.get("prepayId").getAsString() + "&timestamp=" + order.get("timestamp").getAsString();
        order.addProperty("sign", Base64.getEncoder().encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8))));
        return result(200, "ok", order.toString());
    }

    // ---- car data ----

    private JsonObject record(String oneId) {
        for (JsonObject record : records) {
            if (record.get("oneId").getAsString().equals(oneId)) {
                return record;
            }
        }
        throw new IllegalArgumentException("no record " + oneId);
    }

    private String carUser(String call, String body, User user) {
        switch (call) {
            case "authHistory": {
                JsonObject request = json(body);
                int pageNum = request.get("pageNum").getAsInt();
                int pageSize = request.get("pageSize").getAsInt();
                JsonArray page = new JsonArray();
                for (int i = (pageNum - 1) * pageSize; i < Math.min(records.size(), pageNum * pageSize); i++) {
                    page.add(records.get(i));
                }
                JsonObject data = new JsonObject();
                data.addProperty("hasNextPage", pageNum * pageSize < records.size());
                data.add("retList", page);
                return result(200, "ok", data);
            }
            case "authInfo":
                return result(200, "ok", record(json(body).get("oneId").getAsString()));
            case "getCarHistory": {
                JsonObject record = record(json(body).get("oneId").getAsString());
                JsonObject history = new JsonObject();
                history.addProperty("brand", "示例品牌");
                history.addProperty("model", "示例车型");
                history.addProperty("vin", record.get("vin").getAsString());
                history.addProperty("dataType", "车况历史");
                history.addProperty("dataAuthorization", record.get("name").getAsString());
                history.addProperty("updateTime", record.get("authTime").getAsString());
                history.addProperty("dataUse", "车况查询");
                history.add("dataInfoType", GSON.toJsonTree(new String[]{"维修保养", "出险记录"}));
                history.add("data", JsonParser.parseString("[{\"dataInfoType\":\"维修保养\",\"source\":\"4S店\"},{\"dataInfoType\":\"出险记录\",\"source\":\"保险公司\"}]"));
                return result(200, "ok", history);
            }
            case "redNote":
                record(json(body).get("oneId").getAsString()).addProperty("red", false);
                return result(200, "ok", null);
            case "cancelAuth": {
                String vin = json(body).get("vin").getAsString();
                for (JsonObject record : records) {
                    if (record.get("vin").getAsString().equals(vin)) {
                        record.addProperty("status", "-1");
                    }
                }
                return result(200, "ok", null);
            }
            case "confirmRight": {
                JsonObject record = record(json(body).get("oneId").getAsString());
                record.addProperty("rightStatus", 1);
                record.addProperty("rightTime", record.get("authTime").getAsString());
                return result(200, "ok", null);
            }
            case "getEvidencePhoto":
                return result(200, "ok", System.getProperty("server.url") + "/files/evidence-" + json(body).get("vin").getAsString() + ".pdf");
            case "getRightPhoto":
                return result(200, "ok", System.getProperty("server.url") + "/files/right-" + json(body).get("vin").getAsString() + ".pdf");
            case "getUserInfo": {
                JsonObject data = new JsonObject();
                data.addProperty("nickname", user.nickname);
                data.addProperty("avatar", "");
                return result(200, "ok", data);
            }
            case "update":
                user.nickname = body;
                return result(200, "修改成功", null);
            default:
                return result(404, "not found", null);
        }
    }

    /** A one-page PDF of the record with the file's VIN: evidence-VIN.pdf, or right-VIN.pdf with the rights time. */
    private String pdf(String file) {
        boolean right = file.startsWith("right-");
        String vin = file.substring(file.indexOf('-') + 1, file.length() - ".pdf".length());
        JsonObject record = records.stream().filter(r -> r.get("vin").getAsString().equals(vin)).findFirst().orElse(null);
        if (record == null) {
            return result(404, "not found", null);
        }
        String text = "BT /F1 14 Tf 72 720 Td 24 TL (" + (right ? "Rights certificate" : "Evidence certificate") + ") Tj"
                + " (VIN: " + vin + ") ' (Authorisation time: " + record.get("authTime").getAsString() + ") '"
                + (right ? " (Rights time: " + (record.has("rightTime") ? record.get("rightTime").getAsString() : "") + ") '" : "") + " ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        return pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1)
                .append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n").toString();
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static String result(int code, String message, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", String.valueOf(code));
        reply.addProperty("message", message);
        if (data instanceof String) {
            reply.addProperty("data", (String) data);
        } else if (data != null) {
            reply.add("data", (com.google.gson.JsonElement) data);
        }
        return reply.toString();
    }
}
