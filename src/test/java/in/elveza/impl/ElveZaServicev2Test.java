/*
 * Exercises each public ElveZaServicev2 method that takes a callback against the host from
 * PhoneHost.serve, calling it through reflection with arguments built from a table of ids. The
 * facade's Retrofit service is wrapped in a dynamic proxy that records the last interface method
 * called and its arguments. From these, request rebuilds the "METHOD /path" the server should have
 * logged, and the status on the matching log line is checked against REFUSED or 2xx and against
 * which callback fired. Calls run in a fixed order because getCompanies supplies the subscription
 * id that later calls use. Mismatches are gathered and reported together in one final assertion.
 */
package in.elveza.impl;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.host.PhoneHost;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.User;
import in.elveza.service.ElveZaApiv2;
import in.elveza.stubserver.StubServer;
import in.elveza.testing.SyncedCompany;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * The HTTP facade under everything that talks to the server: each public
 * ElveZaServicev2 method that takes a callback sends its Retrofit call (HTTP method and path) to the server stand-in
 * and hands the parsed answer to its success callback, or the refusal with the server's status to its failure callback.
 */
@RunWith(RobolectricTestRunner.class)
public class ElveZaServicev2Test {
    /** String arguments other than the subscription id: U user, C company, E e-mail, O last OTP, F day-book file, 3 upload address. */
    private static final String STRINGS = "checkIfUserExist=E getUser=U getUserById=U sendOTP=U verifyOtp=U,O getPartner=P1 "
            + "invite=U getUsersOfAManager=U,U getPossibleManagers=U,U getSubscriptionCompanies=U getCompany=U getPermission=U "
            + "updatePermission=U deleteImage=logo getUserDevices=U,S getDevices=U,S getData=U,C,S parsingFails=C getFileFromS3=F "
            + "uploadToS3=image/png,3 getBannerList=dashboard,header,1 getReferrals=S,U getReferNEarnPendingReferralData=pending "
            + "getPaymentLinkGeneratedStatus=pay_1 cancelOrderPaymentLink=pay_1 getGstInfo=S,27AAACK1111A1Z1 getPaymentDetail=pay_1 "
            + "updateAutoShareSetting=enable updateSettingsForEntity=C updateFollowupStatus=S,done getLedgerCheckInOutDetails=L "
            + "getMeetingDetails=L getPunchInPunchOutDetail=U";
    /**
     * What the stand-in rightly refuses with these arguments: an e-mail already registered (409); no offer, partner or
     * referral code (404, 400); no referral points (400); ids of devices, follow-ups and payments nobody created (404).
     */
    private static final String REFUSED = "signUp=409 getUserOffer=404 getPartner=404 addReferralCode=400 saveRedeemData=400 "
            + "updateDevice=404 updateDeviceInSubscription=404 updateFollowUp=404 updateFollowupStatus=404 "
            + "getPaymentLinkGeneratedStatus=404 cancelOrderPaymentLink=404 getPaymentDetail=404";
    /**
     * Matches a server log line, optionally prefixed for an unrecognised path: group 1 is the HTTP
     * method, group 2 the path without its leading slash and with any query dropped, group 3 the
     * status; e.g. "GET /users/u1?x=1 -> 200" gives GET, users/u1 and 200.
     */
    private static final Pattern LINE = Pattern.compile("(?:UNKNOWN PATH )?(\\w+) /([^? ]*)\\S* -> (\\d+)");
    /**
     * Set once in serve; request reads its base URL, and the test reads its log, its added trial
     * company and its OTPs.
     */
    private static StubServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = PhoneHost.serve();
    }

    @Test
    public void everyCallReachesTheServerAndAnswersItsCallback() throws Exception {
        // The map must be mutable, since Map.of is immutable and O and S are put in later; its
        // keys are the tokens STRINGS uses.
        Map<String, String> ids = new HashMap<>(Map.of("C", SyncedCompany.open(), "L", "Kumar Enterprises"));
        Application app = RuntimeEnvironment.getApplication();
        User user = User.getCurrentUser(app);
        String trialCompany = server.addExpiredTrialCompany(user.email); // a subscription (expired trial) of the user's own
        ElveZaServicev2 facade = new ElveZaServicev2();
        // The upload address and the day-book file are absolute URLs under the server's base URL,
        // which request strips when such a value is passed as a Url argument.
        ids.putAll(Map.of("U", user.id, "E", user.email, "3", server.baseUrl() + "s3/" + user.id + "/logo.png",
                "F", server.baseUrl() + "files/" + ids.get("C") + "/daybook_" + server.dayBookFileTime() + ".zip"));
        // The Retrofit method each facade method calls, recorded on its way to the real service.
        ElveZaApiv2 real = facade.service;
        // Holds the method and arguments of the last Retrofit call; it is cleared before each
        // facade call so an earlier call is never read as the current one.
        AtomicReference<Object[]> sent = new AtomicReference<>();
        // Each call on the interface is recorded and then forwarded unchanged to the original
        // service, so the real request still reaches the server.
        facade.service = (ElveZaApiv2) Proxy.newProxyInstance(ElveZaApiv2.class.getClassLoader(), new Class<?>[]{ElveZaApiv2.class},
                (p, m, a) -> {
                    sent.set(new Object[]{m, a});
                    return m.invoke(real, a);
                });
        // First the company list (it names the trial's subscription) and the profile (it brings the mobile number for
        // the OTP); the sign-out, which ends the token, last.
        List<Method> methods = Arrays.stream(ElveZaServicev2.class.getDeclaredMethods())
                .filter(m -> Modifier.isPublic(m.getModifiers()))
                .filter(m -> Arrays.stream(m.getParameterTypes()).anyMatch(ElveZaServicev2Test::isCallback))
                .sorted(Comparator.comparing((Method m) -> Set.of("getCompanies", "updateUser").contains(m.getName()) ? 0
                        : m.getName().equals("signOut") ? 2 : 1).thenComparing(Method::getName)).collect(Collectors.toList());
        // Both tables map a method name to its value: a name missing from STRINGS gives its String
        // parameters the subscription id, and one missing from REFUSED expects a 2xx.
        Map<String, String> strings = table(STRINGS), refused = table(REFUSED);
        List<String> mismatches = new ArrayList<>();
        for (Method m : methods) {
            // Re-read before every call, so a method that sorts after one issuing an OTP, as
            // verifyOtp does after sendOTP, gets the current code.
            ids.put("O", String.valueOf(server.lastOtp(user.id)));
            // A method with no entry splits "" into one empty token, which the loop below treats
            // like running out of tokens.
            String[] given = strings.getOrDefault(m.getName(), "").split(",");
            Object[] args = new Object[m.getParameterCount()];
            AtomicReference<Object[]> answer = new AtomicReference<>();
            // s counts only String parameters, so tokens go to them in order while other types are
            // skipped; e.g. getData=U,C,S fills three String parameters with the user, company and
            // subscription ids. A String parameter beyond the tokens gets S, and a token that is
            // not a key of ids, like image/png, is passed as it stands.
            for (int i = 0, s = 0; i < args.length; i++) {
                Class<?> type = m.getParameterTypes()[i];
                String token = type != String.class ? null : s < given.length && !given[s].isEmpty() ? given[s++] : "S";
                args[i] = type == String.class ? ids.getOrDefault(token, token) : !isCallback(type) ? value(type, ids, app)
                        : Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, cm, ca) -> {
                            answer.compareAndSet(null, new Object[]{cm.getName(), ca == null ? new Object[0] : ca});
                            return null;
                        });
            }
            // Only log lines from this index on belong to this call, so an earlier call's line for
            // the same path is never read.
            int before = server.log().size();
            sent.set(null);
            try {
                m.invoke(facade, args);
                // Waits until both the callback and the Retrofit call have been seen; a wait that
                // fails with an AssertionError, or an exception from the method, is recorded and
                // the method is skipped.
                SyncedCompany.settleUntil(() -> answer.get() != null && sent.get() != null, "the callback and Retrofit call");
            } catch (InvocationTargetException | AssertionError e) {
                mismatches.add(m.getName() + ": " + (e instanceof AssertionError ? e.getMessage() : "threw " + e.getCause()));
                continue;
            }
            String request = request((Method) sent.get()[0], (Object[]) sent.get()[1]);
            List<String> lines = server.log().subList(before, server.log().size());
            // Of the new lines, only those whose method and path equal the rebuilt request are
            // kept, and the last one's status wins; if none match, status is null.
            Integer status = lines.stream().map(LINE::matcher)
                    .filter(hit -> hit.matches() && request.equals(hit.group(1) + " /" + hit.group(2)))
                    .map(hit -> Integer.valueOf(hit.group(3))).reduce((first, last) -> last).orElse(null);
            String callback = (String) answer.get()[0], expected = refused.getOrDefault(m.getName(), "2xx");
            Object[] got = (Object[]) answer.get()[1];
            // The company list names the trial company added above, and its subscription id
            // becomes S for every later call, which is why getCompanies sorts first.
            if (m.getName().equals("getCompanies") && got[0] instanceof List) {
                ((List<?>) got[0]).stream().map(CompanyObject.class::cast).filter(c -> trialCompany.equals(c.realmGet$companyId()))
                        .forEach(c -> ids.put("S", c.realmGet$subscriptionId()));
            }
            // Matching "uccess" catches the callback name whether Success starts it or follows a
            // prefix, as in onSuccess.
            boolean success = callback.contains("uccess");
            // A call mismatches in any of these cases: no request reached the server; the status
            // fails expected, with each x read as a digit, so 2xx takes 200 or 204 and 409 only
            // 409; a success callback met a non-2xx status, or a failure callback a 2xx; success
            // passed a null first argument; or failure passed integers and none of them is the
            // status.
            String why = status == null ? "no " + request + " reached the server " + lines
                    : !String.valueOf(status).matches(expected.replace("x", "\\d")) ? request + " answered " + status + " not " + expected
                    : success != (status / 100 == 2) || success && got.length > 0 && got[0] == null || !success
                    && Arrays.stream(got).anyMatch(Integer.class::isInstance) && !Arrays.asList(got).contains(status)
                    ? status + " delivered as " + callback + Arrays.toString(got) : null;
            if (why != null) {
                mismatches.add(m.getName() + ": " + why);
            }
        }
        // Lines for paths the server did not recognise are printed to help diagnosis only; on
        // their own they do not fail the test.
        server.log().stream().filter(l -> l.startsWith("UNKNOWN PATH")).forEach(l -> System.out.println("server: " + l));
        mismatches.forEach(System.out::println);
        // One assertion after the loop, so a single run lists every mismatching method instead of
        // stopping at the first.
        assertTrue(mismatches.size() + " of " + methods.size() + " calls mismatch", mismatches.isEmpty());
    }

    /** "METHOD /path" of a Retrofit call with these arguments, as the server logs it. */
    private static String request(Method call, Object[] args) throws Exception {
        // Among the method's annotations, GET, POST, PUT or DELETE gives the HTTP method, and its
        // value() gives the relative path, read reflectively because the four types share no
        // interface.
        String http = null, path = null;
        for (Annotation a : call.getAnnotations()) {
            if (Set.of("GET", "POST", "PUT", "DELETE").contains(a.annotationType().getSimpleName())) {
                http = a.annotationType().getSimpleName();
                path = (String) a.annotationType().getMethod("value").invoke(a);
            }
        }
        // A Url argument replaces the whole path with its value minus the base URL, and a Path
        // argument fills its {name} placeholder; e.g. GET "users/{id}" with id u1 becomes "GET
        // /users/u1" once the slashes at both ends are trimmed.
        for (int i = 0; i < args.length; i++) {
            for (Annotation a : call.getParameterAnnotations()[i]) {
                path = a instanceof Url ? String.valueOf(args[i]).replace(server.baseUrl(), "")
                        : a instanceof Path ? path.replace("{" + ((Path) a).value() + "}", String.valueOf(args[i])) : path;
            }
        }
        return http + " /" + path.replaceAll("^/+|/+$", "");
    }

    private static boolean isCallback(Class<?> type) {
        // Only interfaces declared directly inside ElveZaServicev2 count as callbacks.
        return type.isInterface() && type.getEnclosingClass() == ElveZaServicev2.class;
    }

    private static Map<String, String> table(String spec) {
        // Entries are split at single spaces and then at "=", so a value cannot hold a space, and
        // a name given twice makes Collectors.toMap throw IllegalStateException.
        return Arrays.stream(spec.split(" ")).collect(Collectors.toMap(entry -> entry.split("=")[0], entry -> entry.split("=")[1]));
    }

    /** An argument as the app builds it: the signed-in user, the current company, else an empty request carrying the ids. */
    private static Object value(Class<?> type, Map<String, String> ids, Application app) throws Exception {
        // A boolean gets false, an int 0 and a long 0L, an enum its first constant, and a File a
        // new temporary png.
        if (type.isPrimitive() || type.isEnum() || type == File.class) {
            return type == boolean.class ? false : type == int.class ? 0 : type == long.class ? (Object) 0L : type.isEnum()
                    ? type.getEnumConstants()[0] : File.createTempFile("logo", ".png");
        }
        Object value = type == User.class ? User.getCurrentUser(app) : type == CompanyObject.class ? CompanyObject.getCurrCompany(app)
                : type == List.class ? new ArrayList<>() : type == Map.class ? new HashMap<>() : type == String.class ? "" : null;
        // Any other type is built recursively, with each constructor parameter made by value
        // itself.
        if (value == null) { // through the constructor with the fewest parameters
            Constructor<?> make = Arrays.stream(type.getDeclaredConstructors())
                    .min(Comparator.comparingInt(Constructor::getParameterCount)).get();
            Object[] parts = new Object[make.getParameterCount()];
            for (int i = 0; i < parts.length; i++) {
                parts[i] = value(make.getParameterTypes()[i], ids, app);
            }
            value = make.newInstance(parts);
        }
        // The field names the server expects filled in: the current ids, a fixed password and
        // phone number, and the stored user token.
        Map<String, String> fill = table("companyId=" + ids.get("C") + " userId=" + ids.get("U") + " subscriptionId=" + ids.get("S")
                + " email=" + ids.get("E") + " password=secret-1 phone=9876543210 token=" + LocalConfig.getStringValue(app, "user_token"));
        // Walks the class and its superclasses while they are in the in.elveza packages; the
        // condition on type means a CompanyObject, the current company, is never changed.
        for (Class<?> c = type; type != CompanyObject.class && c.getName().startsWith("in.elveza"); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Private fields are made writable, and only a non-static String field named in
                // fill that is still null or empty gets set, so values the constructor or the
                // current user already hold are kept.
                field.setAccessible(true);
                if (fill.containsKey(field.getName()) && field.getType() == String.class && !Modifier.isStatic(field.getModifiers())
                        && (field.get(value) == null || "".equals(field.get(value)))) {
                    field.set(value, fill.get(field.getName()));
                }
            }
        }
        return value;
    }
}
