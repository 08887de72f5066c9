// Backend stand-in for the app's tests and start (not part of the app).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The catalogue read from catalog.json and the state kept while the server runs (users, PINs,
 * tokens, orders, libraries, wishlists, reviews, follows, subscriptions, spins, logs), with one
 * method per call of the app's backend interface.
 * Every answer is computed from that data; paid gateways and store purchases answer unpaid unless a
 * test has put the gateway into {@link BackendServer#paidGateways}.
 */
final class Store {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final JsonObject cat;
    private final int pageSize;
    private final Map<String, JsonObject> books = new LinkedHashMap<>();
    private final Map<String, JsonObject> authors = new LinkedHashMap<>();
    private final Map<String, JsonObject> genres = new LinkedHashMap<>();
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final Map<String, JsonObject> publishers = new LinkedHashMap<>();
    private final Map<String, JsonObject> plans = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, String[]> subRequests = new HashMap<>(); // id -> msisdn, plan, gateway, status
    private final Map<String, List<Review>> reviews = new HashMap<>();
    private final Map<String, byte[]> made = new HashMap<>();
    private final Map<String, String> outbox = new HashMap<>();
    private final List<String> records = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int serial = 1000;

    static final class User {
        final String msisdn;
        String pin, fullname = "", email = "", image = "", gender = "", dob = "", loginType = "msisdn", fcmId = "";
        String plan, otp;
        LocalDate subStart, subEnd;
        LocalDateTime otpUntil, nextSpin;
        Integer pendingOption;
        int lastOption;
        String couponCode = "", couponDiscount = "", couponCreated = "", couponExpires = "";
        int couponPercent;
        boolean couponLucky, couponUsed;
        int stories;
        final Set<String> tokens = new HashSet<>();
        final Set<String> library = new LinkedHashSet<>();
        final Set<String> wishlist = new LinkedHashSet<>();
        final Set<String> subBooks = new LinkedHashSet<>();
        final Set<String> follows = new HashSet<>();
        final Map<String, String[]> playPos = new HashMap<>(); // bookcode -> track id, seconds
        final List<String[]> history = new ArrayList<>(); // bookcode, date

        User(String msisdn) {
            this.msisdn = msisdn;
        }
    }

    record Order(String id, String msisdn, List<String> items, int total, int discount, int net, String promo,
                 String gateway, String[] status) {
    }

    record Review(String msisdn, Map<String, Object> data) {
    }

    /** A served file or page: an HTTP code, a content type and a body, or a redirect target. */
    record Served(int code, String type, byte[] body, String location) {
    }

    Store(Path catalog) throws IOException {
        cat = JsonParser.parseString(Files.readString(catalog, StandardCharsets.UTF_8)).getAsJsonObject();
        pageSize = cat.get("pagesize").getAsInt();
        index("books", "bookcode", books);
        index("authors", "authorcode", authors);
        index("genres", "genre_code", genres);
        index("categories", "catcode", categories);
        index("publishers", "publishercode", publishers);
        index("plans", "sub_pack_id", plans);
        for (Map.Entry<String, JsonElement> e : cat.getAsJsonObject("reviews").entrySet()) {
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                JsonObject o = r.getAsJsonObject();
                Map<String, Object> data = review(str(o, "username"), str(o, "datetime"), str(o, "reviewtext"),
                        o.get("ratingpoint").getAsInt(), "");
                data.put("replier", str(o, "replier"));
                data.put("replier_name", str(o, "replier_name"));
                data.put("reply_text", str(o, "reply_text"));
                data.put("reply_time", str(o, "reply_time"));
                reviews.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(new Review("", data));
            }
        }
        for (JsonElement e : cat.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User(str(o, "msisdn"));
            u.pin = str(o, "pin");
            u.fullname = str(o, "fullname");
            u.email = str(o, "email");
            u.gender = str(o, "gender");
            u.dob = str(o, "dob");
            for (String code : strings(o, "library")) {
                u.library.add(code);
                u.history.add(new String[]{code, "2024-01-01 12:00:00"});
            }
            u.wishlist.addAll(strings(o, "wishlist"));
            if (o.has("subscription")) {
                activate(u, str(o, "subscription"));
            }
            users.put(u.msisdn, u);
        }
    }

    private void index(String key, String id, Map<String, JsonObject> into) {
        for (JsonElement e : cat.getAsJsonArray(key)) {
            into.put(str(e.getAsJsonObject(), id), e.getAsJsonObject());
        }
    }

    synchronized String lastSms(String msisdn) {
        return outbox.get(msisdn);
    }

    /** Runs one call of the app's backend interface; null for a name it does not have. */
    synchronized Object call(String method, BackendServer.Req q) {
        switch (method) {
            case "getAppSettings": return m("settings", settings(null));
            case "login": return login(q);
            case "socialLogin": return socialLogin(q);
            case "signup": return signup(q);
            case "forgotPassword": return forgotPassword(q);
            case "logout": return logout(q);
            case "otpRequest": return otpRequest(q);
            case "passwordChange": return passwordChange(q);
            case "getUserInfo": return getUserInfo(q);
            case "updateuserinfo": return updateUserInfo(q);
            case "postFCMid": return postFcmId(q);
            case "getSpinInfo": return spin(user(q), null);
            case "getSelectedOption": return spin(user(q), q.s("selectedoption"));
            case "inAppSubscriptionRequest": return inAppSubscription(q);
            case "getDiscoveryData": return home(q, "home", cat.getAsJsonArray("inapp_msgs"));
            case "getHomeDataAudiobook": return home(q, "audio_home", new JsonArray());
            case "getAudioBook": return getAudioBook(q);
            case "getSectionData": return getSection(q, "home", "audio_home");
            case "getBooksBySectionAudiobook": return getSection(q, "audio_home", "home");
            case "getBookByGenre": return getBookByGenre(q);
            case "getBooksByCategory": return getBooksByCategory(q);
            case "getAuthorTopList": return getAuthorTopList(q);
            case "getGenreList": return getGenreList(q);
            case "getAuthorInfo": return getAuthorInfo(q);
            case "setAuthorFollow": return follow(q, true);
            case "setAuthorUnFollow": return follow(q, false);
            case "getBookInfo": return getBookInfo(q);
            case "getBookDownload": return getBookDownload(q);
            case "postDownloadLog": return record(q, "download log", "bookcode", "message", "filesize");
            case "syncBook": return syncBook(q);
            case "getSearchResult": return search(q);
            case "getWishList": return getWishList(q);
            case "addToWishList": return wish(q, true);
            case "removeToWishList": return wish(q, false);
            case "postReview": return postReview(q);
            case "myAccount": return myAccount(q);
            case "appInfo": return m("details", pages(q.s("type")));
            case "getPromotionInfo": return getPromotionInfo(q);
            case "getUGCInfo": return getUgcInfo(q);
            case "refund": return refund(q);
            case "postfeedback": return postFeedback(q);
            case "postQuoteShareLog": return record(q, "quote share", "quoteid");
            case "postPlayTime": return postPlayTime(q);
            case "postPlayLogHistory": return postPlayLogHistory(q);
            case "getBundleBook": return getBundleBook(q);
            case "getBundleBookBySection": return getBundleBookBySection(q);
            case "addBundleBook": return addBundleBook(q);
            case "subschemes": return subschemes(q);
            case "subscriptionRequest": return subscriptionRequest(q);
            case "subscriptionCancelledRequest": return subscriptionCancel(q);
            case "subscriptionPurchaseStatus": return subscriptionPurchaseStatus(q);
            case "getPromoValidationResponse": return promoValidation(q);
            case "getCheckout": return checkout(q);
            case "cancelcheckout": return cancelCheckout(q);
            case "updateFreeBookPurchaseStatus": return freePurchase(q);
            case "updateGpayPurchaseStatus": return gatewayPurchase(q, "giap");
            case "updatePurchaseStatus": return gatewayPurchase(q, "bkash");
            case "updatePurchaseStatusNagad": return gatewayPurchase(q, "nagad");
            case "updatePurchaseStatusPortWallet": return gatewayPurchase(q, "portwallet");
            case "updatePurchaseStatusGpDob": return gatewayPurchase(q, q.s("paymenttype").isEmpty() ? "gp-dob" : q.s("paymenttype"));
            case "updateStripePurchaseStatus": return gatewayPurchase(q, "stripe");
            case "updateCityPurchaseStatus": return gatewayPurchase(q, "card");
            default: return null;
        }
    }

    // ---- account ----

    private Object login(BackendServer.Req q) {
        User u = users.get(q.s("msisdn"));
        if (u == null || u.pin == null || !u.pin.equals(q.s("password"))) {
            log("login refused for " + q.s("msisdn"));
            return m("result", "failed", "msisdn", q.s("msisdn"));
        }
        u.loginType = "msisdn";
        return m("result", "success", "token", token(u), "msisdn", u.msisdn, "fullname", u.fullname,
                "userimageurl", u.image, "concurrent", "1", "concurrenttext", "", "consent", 1, "play", 1, "sync", 1,
                "enforce", 0, "currentversion", 78, "ugc_agreed", 1, "showbanner", 0);
    }

    private Object socialLogin(BackendServer.Req q) {
        String id = q.s("msisdn");
        if (id.isEmpty()) {
            return m("result", "failed");
        }
        User u = users.computeIfAbsent(id, User::new);
        u.loginType = q.s("logintype");
        if (!q.s("name").isEmpty()) u.fullname = q.s("name");
        if (!q.s("email").isEmpty()) u.email = q.s("email");
        if (!q.s("imageurl").isEmpty()) u.image = q.s("imageurl");
        return m("result", "success", "token", token(u), "msisdn", u.msisdn, "userimageurl", u.image,
                "concurrent", "1", "concurrenttext", "", "consent", 1, "play", 1, "sync", 1, "enforce", 0,
                "currentversion", 78, "ugc_agreed", 1, "ugc_list", 0, "ugc_terms", "");
    }

    private Object signup(BackendServer.Req q) {
        String msisdn = q.s("msisdn");
        if (!msisdn.matches("88\\d{11}")) {
            return m("message", "Please enter a valid 11 digit mobile number.");
        }
        if (users.containsKey(msisdn)) {
            return m("message", "This number is already registered. Use Forgot PIN to get a new PIN.");
        }
        User u = new User(msisdn);
        u.pin = digits(6);
        users.put(msisdn, u);
        sms(msisdn, "Your Bookshelf PIN is " + u.pin);
        return m("message", "Your PIN has been sent to " + msisdn + " by SMS.");
    }

    private Object forgotPassword(BackendServer.Req q) {
        User u = users.get(q.s("msisdn"));
        if (u == null || u.pin == null) {
            return m("message", "This number is not registered. Please sign up first.");
        }
        u.pin = digits(6);
        u.tokens.clear();
        sms(u.msisdn, "Your new Bookshelf PIN is " + u.pin);
        return m("message", "A new PIN has been sent to " + u.msisdn + " by SMS.");
    }

    private Object logout(BackendServer.Req q) {
        User u = users.get(q.s("msisdn"));
        if (u == null || (u.pin != null && !u.pin.equals(q.s("password")))) {
            return m("status", status("2", "Your PIN did not match."));
        }
        u.tokens.clear();
        return m("status", status("1", "You are logged out."));
    }

    private Object otpRequest(BackendServer.Req q) {
        User u = users.get(q.s("msisdn"));
        if (u == null || u.pin == null) {
            return m("data", m("status", "failed", "message", "This number is not registered."));
        }
        u.otp = digits(4);
        u.otpUntil = LocalDateTime.now().plusMinutes(5);
        sms(u.msisdn, "Your Bookshelf verification code is " + u.otp);
        return m("data", m("status", "success", "message", "A verification code has been sent by SMS."));
    }

    private Object passwordChange(BackendServer.Req q) {
        User u = users.get(q.s("msisdn"));
        String message;
        if (u == null || u.otp == null || !u.otp.equals(q.s("otp")) || LocalDateTime.now().isAfter(u.otpUntil)) {
            message = "The verification code is not valid.";
        } else if (!q.s("oldpassword").isEmpty() && !q.s("oldpassword").equals(u.pin)) {
            message = "Your old PIN did not match.";
        } else if (!q.s("newpassword").matches("\\d{4,}")) {
            message = "The new PIN must be at least 4 digits.";
        } else {
            u.pin = q.s("newpassword");
            u.otp = null;
            return m("data", m("status", "success", "message", "Your PIN has been changed."));
        }
        return m("data", m("status", "failed", "message", message));
    }

    private Object getUserInfo(BackendServer.Req q) {
        User u = user(q);
        if (u == null) {
            return m("status", status("2", "User not found."));
        }
        return m("status", ok(), "data", m("fullname", u.fullname, "userid", u.msisdn, "email", u.email,
                "userimageurl", u.image, "is_subscribed", active(u) ? 1 : 0, "gender", u.gender, "dob", u.dob));
    }

    private Object updateUserInfo(BackendServer.Req q) {
        User u = user(q);
        if (u == null) {
            return m("status", status("2", "User not found."));
        }
        if (!q.s("image").isEmpty()) {
            try {
                made.put("/files/user/" + u.msisdn + ".jpg", Base64.getMimeDecoder().decode(q.s("image")));
            } catch (IllegalArgumentException e) {
                return m("status", status("2", "The picture could not be read."));
            }
            u.image = q.base + "files/user/" + u.msisdn + ".jpg?v=" + (++serial);
        }
        if (!q.s("email").isEmpty()) u.email = q.s("email");
        if (!q.s("fullname").isEmpty()) u.fullname = q.s("fullname");
        if (!q.s("dob").isEmpty()) u.dob = q.s("dob");
        if (!q.s("gender").isEmpty()) u.gender = q.s("gender");
        return m("status", status("1", "Your profile has been updated."));
    }

    private Object postFcmId(BackendServer.Req q) {
        User u = user(q);
        if (u != null) {
            u.fcmId = q.s("fcmid");
        }
        return record(q, "fcm id", "fcmid", "installationid");
    }

    // ---- home, lists, search ----

    private Object home(BackendServer.Req q, String key, JsonArray messages) {
        User u = user(q);
        List<Object> inapp = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            JsonObject o = messages.get(i).getAsJsonObject();
            inapp.add(m("image_location", q.base + "files/banner/inapp" + i + ".png", "type", str(o, "type"),
                    "code", str(o, "code"), "title", str(o, "title"), "promodetails", str(o, "promodetails"),
                    "section", str(o, "section")));
        }
        return m("status", ok(), "data", sections(cat.getAsJsonArray(key), u, q.base), "settings", settings(u),
                "spinnersettings", cat.get("spinnersettings"), "inapp_msgs", inapp);
    }

    private List<Object> sections(JsonArray defs, User u, String base) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : defs) {
            out.add(section(e.getAsJsonObject(), u, base, contents(e.getAsJsonObject(), u, base)));
        }
        return out;
    }

    private Map<String, Object> section(JsonObject def, User u, String base, List<Object> contents) {
        return m("catcode", str(def, "catcode"), "catname", str(def, "catname"), "catname_bn", str(def, "catname_bn"),
                "itemtype", def.get("itemtype").getAsInt(), "contenttype", or(str(def, "contenttype"), "1"),
                "contentviewtype", or(str(def, "contentviewtype"), "1"), "contents", contents);
    }

    private List<Object> contents(JsonObject def, User u, String base) {
        List<Object> out = new ArrayList<>();
        for (String code : strings(def, "books")) out.add(item(books.get(code), u, base));
        for (String code : strings(def, "authors")) out.add(authorItem(authors.get(code), base));
        for (String code : strings(def, "genres")) out.add(genreItem(genres.get(code), base));
        if (def.has("quote")) out.add(cat.get("quote"));
        if (def.has("explore")) def.getAsJsonArray("explore").forEach(out::add);
        if (def.has("banners")) {
            JsonArray banners = def.getAsJsonArray("banners");
            for (int i = 0; i < banners.size(); i++) {
                JsonObject o = banners.get(i).getAsJsonObject();
                out.add(m("type", str(o, "type"), "code", str(o, "code"), "title", str(o, "title"),
                        "promodetails", str(o, "promodetails"), "contenttype", "1",
                        "image_location", base + "files/banner/" + str(def, "catcode") + i + ".png"));
            }
        }
        return out;
    }

    private Map<String, Object> item(JsonObject b, User u, String base) {
        JsonObject a = authors.get(str(b, "writercode"));
        JsonObject c = categories.get(str(b, "catcode"));
        int price = b.get("price").getAsInt();
        int effective = effective(b);
        return m("bookcode", str(b, "bookcode"), "bookname", str(b, "name_en"), "bookname_bn", str(b, "name_bn"),
                "bookcover", base + "files/cover/" + str(b, "bookcode") + ".png", "booksummary", str(b, "summary"),
                "writercode", str(a, "authorcode"), "writer", str(a, "author"), "writer_bn", str(a, "author_bn"),
                "catcode", str(b, "catcode"), "category_en", str(c, "catname_en"), "category_bn", str(c, "catname_bn"),
                "category", str(c, "catname_en"), "language", str(b, "language"), "adb", audio(b) ? "1" : "0",
                "bdt", taka(price), "bdt_disc", taka(effective), "bdt_eng", String.valueOf(price),
                "bdt_disc_eng", String.valueOf(effective), "usd", str(b, "usd"), "isdiscounted", effective != price,
                "book_added", u != null && u.subBooks.contains(str(b, "bookcode")) ? 1 : 0);
    }

    private Map<String, Object> authorItem(JsonObject a, String base) {
        return m("authorcode", str(a, "authorcode"), "author", str(a, "author"), "author_bn", str(a, "author_bn"),
                "numberofbooks", String.valueOf(booksBy(str(a, "authorcode")).size()),
                "image", base + "files/author/" + str(a, "authorcode") + ".png");
    }

    private Map<String, Object> genreItem(JsonObject g, String base) {
        return m("genre_code", str(g, "genre_code"), "genre_en", str(g, "genre_en"), "genre_bn", str(g, "genre_bn"),
                "image", base + "files/genre/" + str(g, "genre_code") + ".png");
    }

    private List<Object> items(List<JsonObject> list, User u, String base) {
        List<Object> out = new ArrayList<>();
        for (JsonObject b : list) out.add(item(b, u, base));
        return out;
    }

    /** Puts one page of all into head under listKey, with the paging fields the lists read. */
    private Map<String, Object> page(Map<String, Object> head, String listKey, List<Object> all, String pageText) {
        int page = Math.max(1, parseInt(pageText, 1));
        int limit = Math.max(1, (all.size() + pageSize - 1) / pageSize);
        int from = Math.min(all.size(), (page - 1) * pageSize);
        head.put("totalfound", all.size());
        head.put("pagelimit", limit);
        head.put("currentpage", page);
        head.put("pagesize", pageSize);
        head.put("paginginfo", "Page " + page + " of " + limit);
        head.put(listKey, new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize))));
        return head;
    }

    private Object getAudioBook(BackendServer.Req q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : books.values()) if (audio(b)) list.add(b);
        return m("status", ok(), "data", page(m("catcode", "audiobook", "catname_en", "Audiobooks", "catname_bn", "অডিওবুক"),
                "contents", items(list, user(q), q.base), q.s("page")));
    }

    private Object getSection(BackendServer.Req q, String first, String second) {
        JsonObject def = findSection(q.s("catcode"), first, second);
        if (def == null || !def.has("books")) {
            return m("status", status("2", "This list was not found."), "data", m("catcode", q.s("catcode"), "catname_bn", ""));
        }
        return m("status", ok(), "data", page(m("catcode", str(def, "catcode"), "catname_en", str(def, "catname"),
                "catname_bn", str(def, "catname_bn")), "contents", contents(def, user(q), q.base), q.s("page")));
    }

    private JsonObject findSection(String catcode, String... keys) {
        for (String key : keys) {
            for (JsonElement e : cat.getAsJsonArray(key)) {
                if (str(e.getAsJsonObject(), "catcode").equals(catcode)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Object getBookByGenre(BackendServer.Req q) {
        JsonObject g = genres.get(q.s("genrecode"));
        if (g == null) {
            return m("status", status("2", "This subject was not found."), "data", m("genre_bn", ""));
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : books.values()) if (strings(b, "genres").contains(str(g, "genre_code"))) list.add(b);
        return m("status", ok(), "data", page(m("genre_code", str(g, "genre_code"), "genre_en", str(g, "genre_en"),
                "genre_bn", str(g, "genre_bn")), "data", items(list, user(q), q.base), q.s("page")));
    }

    private Object getBooksByCategory(BackendServer.Req q) {
        JsonObject c = categories.get(q.s("categorycode"));
        if (c == null) {
            return m("status", status("2", "This category was not found."), "data", m("catname_bn", ""));
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : books.values()) if (str(b, "catcode").equals(str(c, "catcode"))) list.add(b);
        return m("status", ok(), "data", page(m("catcode", str(c, "catcode"), "catname_en", str(c, "catname_en"),
                "catname_bn", str(c, "catname_bn")), "data", items(list, null, q.base), q.s("page")));
    }

    private Object getAuthorTopList(BackendServer.Req q) {
        JsonObject def = findSection(q.s("catcode"), "home");
        List<String> codes = def != null && def.has("authors") ? strings(def, "authors") : new ArrayList<>(authors.keySet());
        List<Object> list = new ArrayList<>();
        for (String code : codes) list.add(authorItem(authors.get(code), q.base));
        return m("status", ok(), "data", page(m("catname_bn", def != null && def.has("authors") ? str(def, "catname_bn") : "লেখক"),
                "contents", list, q.s("page")));
    }

    private Object getGenreList(BackendServer.Req q) {
        List<Object> list = new ArrayList<>();
        for (JsonObject g : genres.values()) list.add(genreItem(g, q.base));
        return m("status", ok(), "data", m("count", list.size(), "data", list));
    }

    private Object search(BackendServer.Req q) {
        String word = q.s("keyword").toLowerCase(Locale.ROOT);
        if (word.isEmpty()) {
            return m("status", status("2", "Type something to search."));
        }
        List<JsonObject> ebooks = new ArrayList<>(), audiobooks = new ArrayList<>();
        for (JsonObject b : books.values()) {
            JsonObject a = authors.get(str(b, "writercode"));
            if (has(word, str(b, "name_en"), str(b, "name_bn"), str(a, "author"), str(a, "author_bn"))) {
                (audio(b) ? audiobooks : ebooks).add(b);
            }
        }
        List<Object> writers = new ArrayList<>(), subjects = new ArrayList<>();
        for (JsonObject a : authors.values()) {
            if (has(word, str(a, "author"), str(a, "author_bn"))) writers.add(authorItem(a, q.base));
        }
        for (JsonObject g : genres.values()) {
            if (has(word, str(g, "genre_en"), str(g, "genre_bn"))) subjects.add(genreItem(g, q.base));
        }
        User u = user(q);
        List<Object> result = new ArrayList<>();
        if (!ebooks.isEmpty()) result.add(m("catcode", "books", "catname", "Books", "catname_bn", "বই", "itemtype", 1, "contenttype", "1", "contents", items(ebooks, u, q.base)));
        if (!audiobooks.isEmpty()) result.add(m("catcode", "audiobooks", "catname", "Audiobooks", "catname_bn", "অডিওবুক", "itemtype", 1, "contenttype", "2", "contents", items(audiobooks, u, q.base)));
        if (!writers.isEmpty()) result.add(m("catcode", "writers", "catname", "Writers", "catname_bn", "লেখক", "itemtype", 3, "contenttype", "1", "contents", writers));
        if (!subjects.isEmpty()) result.add(m("catcode", "genres", "catname", "Subjects", "catname_bn", "বিষয়", "itemtype", 7, "contenttype", "1", "contents", subjects));
        int total = ebooks.size() + audiobooks.size() + writers.size() + subjects.size();
        return m("status", ok(), "data", m("totalfound", total, "totalbooks", ebooks.size(), "totalaudiobooks", audiobooks.size(),
                "totalwriters", writers.size(), "totalcategories", 0, "totalgenres", subjects.size(), "searchresult", result));
    }

    private static boolean has(String word, String... texts) {
        for (String t : texts) if (t.toLowerCase(Locale.ROOT).contains(word)) return true;
        return false;
    }

    // ---- authors ----

    private Object getAuthorInfo(BackendServer.Req q) {
        JsonObject a = authors.get(q.s("authorcode"));
        if (a == null) {
            return m("status", status("2", "This writer was not found."));
        }
        User u = user(q);
        String code = str(a, "authorcode");
        int followers = a.get("followers").getAsInt();
        for (User other : users.values()) if (other.follows.contains(code)) followers++;
        List<JsonObject> own = booksBy(code);
        List<Object> others = new ArrayList<>();
        for (JsonObject o : authors.values()) if (!o.equals(a)) others.add(authorDetails(o, q.base));
        Map<String, Object> books = m("catcode", "author-" + code, "catname", "Books by " + str(a, "author"),
                "catname_bn", str(a, "author_bn") + "-এর বই", "itemtype", 1, "contenttype", "1", "contentviewtype", "1",
                "contents", items(own, u, q.base));
        return m("status", ok(), "data", m("followcount", String.valueOf(followers), "isfollowing", u != null && u.follows.contains(code) ? 1 : 0,
                "authorcode", code, "author", str(a, "author"), "author_bn", str(a, "author_bn"), "dob", str(a, "dob"),
                "dod", str(a, "dod"), "bio", str(a, "bio"), "image", q.base + "files/author/" + code + ".png",
                "numberofbooks", own.size(), "books", List.of(books), "topauthors", others,
                "shareurl", q.base + "share/author/" + code));
    }

    private Map<String, Object> authorDetails(JsonObject a, String base) {
        return m("authorcode", str(a, "authorcode"), "author", str(a, "author"), "author_bn", str(a, "author_bn"),
                "dob", str(a, "dob"), "dod", str(a, "dod"), "bio", str(a, "bio"),
                "numberofbooks", String.valueOf(booksBy(str(a, "authorcode")).size()),
                "author_thumb", base + "files/author/" + str(a, "authorcode") + ".png");
    }

    private Object follow(BackendServer.Req q, boolean on) {
        User u = user(q);
        JsonObject a = authors.get(q.s("authorcode"));
        if (u == null) return m("status", status("2", "Please log in first."));
        if (a == null) return m("status", status("2", "This writer was not found."));
        if (on) u.follows.add(str(a, "authorcode"));
        else u.follows.remove(str(a, "authorcode"));
        return m("status", status("1", (on ? "You follow " : "You no longer follow ") + str(a, "author") + "."));
    }

    private List<JsonObject> booksBy(String authorcode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : books.values()) if (str(b, "writercode").equals(authorcode)) out.add(b);
        return out;
    }

    // ---- book details, downloads, library ----

    private Object getBookInfo(BackendServer.Req q) {
        JsonObject b = books.get(q.s("bookcode"));
        if (b == null) {
            return m("status", status("2", "This book was not found."));
        }
        User u = user(q);
        String code = str(b, "bookcode"), base = q.base;
        JsonObject a = authors.get(str(b, "writercode"));
        JsonObject c = categories.get(str(b, "catcode"));
        JsonObject p = publishers.get(str(b, "publishercode"));
        boolean audio = audio(b);
        List<Object> tracks = new ArrayList<>();
        if (audio) {
            String[] pos = u == null ? null : u.playPos.get(code);
            for (JsonElement e : b.getAsJsonArray("tracks")) {
                JsonObject t = e.getAsJsonObject();
                boolean current = pos != null && pos[0].equals(str(t, "id"));
                int seconds = t.get("seconds").getAsInt();
                tracks.add(m("id", str(t, "id"), "title", str(t, "title"), "title_bn", str(t, "title_bn"),
                        "filesize", String.valueOf(44 + seconds * 16000),
                        "filelength", String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60),
                        "url", base + "files/audio/" + code + "/" + str(t, "id") + ".wav",
                        "playposition", current ? parseInt(pos[1], 0) : 0, "iscurrenttrack", current ? "1" : "0"));
            }
        }
        String cover = base + "files/cover/" + code + ".png";
        int price = b.get("price").getAsInt(), effective = effective(b);
        Map<String, Object> details = m("bookcode", code, "name_en", str(b, "name_en"), "name_bn", str(b, "name_bn"),
                "summary", str(b, "summary"), "cover", cover, "downloadurl", "", "shareurl", base + "share/book/" + code,
                "shareimage", cover, "rating", rating(code), "filename", code + ".epub",
                "filesize", audio ? 0 : epub(b).length, "ebook_preview", audio ? "0" : "1", "adb_preview", audio ? "1" : "0",
                "language", str(b, "language"), "type", audio ? "audiobook" : "ebook", "iscomics", or(str(b, "iscomics"), "0"),
                "pagecount", String.valueOf(pageCount(b)), "ebookcoode", code,
                "previews", m("ebookpreview", audio ? "" : base + "files/preview/" + code + ".html",
                        "adbpreview", audio ? base + "files/audio/" + code + "/preview.wav" : "", "previewlength", audio ? "3" : "0"),
                "audiotracks", tracks, "mylist", u != null && u.library.contains(code) ? 1 : 0,
                "wishlist", u != null && u.wishlist.contains(code) ? 1 : 0,
                "productid_googleplay", price > 0 ? "book_" + code.toLowerCase(Locale.ROOT) : "");
        List<Object> genreList = new ArrayList<>();
        for (String g : strings(b, "genres")) {
            genreList.add(m("genrecode", g, "genre_en", str(genres.get(g), "genre_en"), "genre_bn", str(genres.get(g), "genre_bn")));
        }
        List<JsonObject> similar = new ArrayList<>();
        for (JsonObject o : books.values()) {
            if (o != b && audio(o) == audio && (str(o, "catcode").equals(str(b, "catcode"))
                    || !Collections.disjoint(strings(o, "genres"), strings(b, "genres")))) similar.add(o);
        }
        List<Object> similarSections = similar.isEmpty() ? List.of() : List.of(m("catcode", "similar", "catname", "Similar books",
                "catname_bn", "একই ধরনের বই", "itemtype", 1, "contenttype", audio ? "2" : "1", "contentviewtype", "1",
                "contents", items(similar, u, base)));
        List<Object> cats = new ArrayList<>(), popular = new ArrayList<>(), reviewList = new ArrayList<>();
        for (JsonObject o : categories.values()) {
            int count = 0;
            for (JsonObject x : books.values()) if (str(x, "catcode").equals(str(o, "catcode"))) count++;
            cats.add(m("catcode", str(o, "catcode"), "catname_en", str(o, "catname_en"), "catname_bn", str(o, "catname_bn"), "count", String.valueOf(count)));
        }
        for (JsonObject g : genres.values()) popular.add(genreItem(g, base));
        for (Review r : reviews.getOrDefault(code, List.of())) {
            Map<String, Object> data = new LinkedHashMap<>(r.data());
            data.put("replier_image_url", "Author".equals(data.get("replier")) ? base + "files/author/" + str(a, "authorcode") + ".png" : "");
            reviewList.add(data);
        }
        return m("status", ok(), "data", m("bookdetails", details,
                "publisher", m("publishercode", str(p, "publishercode"), "publisher", str(p, "publisher"), "publisher_bn", str(p, "publisher_bn")),
                "author", authorDetails(a, base),
                "category", m("catcode", str(c, "catcode"), "catname_en", str(c, "catname_en"), "catname_bn", str(c, "catname_bn")),
                "genre", genreList,
                "pricing", m("isfree", price == 0 ? "1" : "0",
                        "bdt", m("price_en_disc", String.valueOf(effective), "pricecode", "BDT", "price", taka(price),
                                "price_disc", taka(effective), "price_en", String.valueOf(price), "isdiscounted", effective != price),
                        "usd", m("price_en", str(b, "usd"), "pricecode", "USD", "price", "$" + str(b, "usd"))),
                "similar", similarSections, "categories", cats, "genres", popular, "reviews", reviewList,
                "subscription_info", m("start_date", active(u) ? u.subStart.toString() : "", "end_date", active(u) ? u.subEnd.toString() : "",
                        "is_bundle_book", bundleCodes().contains(code) ? 1 : 0, "is_subscribe", active(u) ? 1 : 0,
                        "book_added", u != null && u.subBooks.contains(code) ? 1 : 0)));
    }

    private Object getBookDownload(BackendServer.Req q) {
        JsonObject b = books.get(q.s("bookcode"));
        User u = user(q);
        String details;
        if (b == null || audio(b)) {
            details = "This book can not be downloaded.";
        } else if (u == null) {
            details = "Please log in again.";
        } else if (!entitled(u, b)) {
            details = "Buy this book first to download it.";
        } else {
            log("download link for " + str(b, "bookcode") + " to " + u.msisdn + " (device " + q.s("downloaddeviceid") + ")");
            return m("status", ok(), "data", m("status", "success", "details", "Your download is starting.",
                    "url", q.base + "files/book/" + str(b, "bookcode") + ".epub?msisdn=" + u.msisdn));
        }
        return m("status", ok(), "data", m("status", "failed", "url", "", "details", details));
    }

    private Object syncBook(BackendServer.Req q) {
        User u = user(q);
        if (u == null) {
            return m("status", status("2", "Please log in first."));
        }
        List<Object> own = new ArrayList<>(), sub = new ArrayList<>();
        for (String code : u.library) own.add(syncItem(books.get(code), q.base));
        if (active(u)) for (String code : u.subBooks) sub.add(syncItem(books.get(code), q.base));
        return m("status", ok(), "data", own, "subscription_info", m("is_subscribe", active(u) ? 1 : 0,
                "is_subscribe_audiobook", active(u) ? 1 : 0, "books", sub));
    }

    private Map<String, Object> syncItem(JsonObject b, String base) {
        JsonObject a = authors.get(str(b, "writercode"));
        return m("bookcode", str(b, "bookcode"), "bookname", str(b, "name_en"), "bookname_bn", str(b, "name_bn"),
                "writer", str(a, "author"), "writer_bn", str(a, "author_bn"),
                "bookcover", base + "files/cover/" + str(b, "bookcode") + ".png",
                "booktype", audio(b) ? "3" : comic(b) ? "2" : "1", "language", str(b, "language"), "adb", audio(b) ? 1 : 0);
    }

    private Object myAccount(BackendServer.Req q) {
        User u = user(q);
        List<Object> list = new ArrayList<>();
        if (u == null) {
            return m("status", status("2", "Please log in first."), "data", list);
        }
        for (int i = u.history.size() - 1; i >= 0; i--) {
            JsonObject b = books.get(u.history.get(i)[0]);
            JsonObject a = authors.get(str(b, "writercode"));
            boolean bn = "bn".equals(str(b, "language"));
            list.add(m("bookcode", str(b, "bookcode"), "bookname", str(b, bn ? "name_bn" : "name_en"),
                    "writer", str(a, bn ? "author_bn" : "author"), "imgurl", q.base + "files/cover/" + str(b, "bookcode") + ".png",
                    "datetime", u.history.get(i)[1]));
        }
        return m("status", ok(), "data", list);
    }

    private Object getWishList(BackendServer.Req q) {
        User u = user(q);
        if (u == null) {
            return m("status", status("2", "Please log in first."));
        }
        List<JsonObject> list = new ArrayList<>();
        for (String code : u.wishlist) list.add(0, books.get(code));
        return m("status", ok(), "data", page(m("catcode", "wishlist", "catname_en", "Wishlist", "catname_bn", "পছন্দের তালিকা"),
                "contents", items(list, u, q.base), q.s("page")));
    }

    private Object wish(BackendServer.Req q, boolean add) {
        User u = user(q);
        String code = q.s("bookcode");
        if (u == null) return m("status", status("2", "Please log in first."));
        if (!books.containsKey(code)) return m("status", status("2", "This book was not found."));
        if (add) {
            u.wishlist.add(code);
            return m("status", status("1", "Added to your wishlist."));
        }
        if (!u.wishlist.remove(code)) return m("status", status("2", "This book is not in your wishlist."));
        return m("status", status("1", "Removed from your wishlist."));
    }

    private Object postReview(BackendServer.Req q) {
        User u = user(q);
        String code = q.s("bookcode"), text = q.s("review");
        int rating = parseInt(q.s("rating"), 0);
        if (u == null) return m("status", status("2", "Please log in to write a review."));
        if (!books.containsKey(code)) return m("status", status("2", "This book was not found."));
        if (text.length() < 5) return m("status", status("2", "Your review is too short. Write at least 5 characters."));
        if (rating < 1 || rating > 5) return m("status", status("2", "Please give a rating from 1 to 5 stars."));
        List<Review> list = reviews.computeIfAbsent(code, k -> new ArrayList<>());
        list.removeIf(r -> r.msisdn().equals(u.msisdn));
        list.add(0, new Review(u.msisdn, review(or(q.s("name"), or(u.fullname, "Reader")), LocalDateTime.now().format(TIME),
                text, rating, u.image)));
        return m("status", status("1", "Thank you for your review."));
    }

    private static Map<String, Object> review(String name, String time, String text, int rating, String image) {
        return m("username", name, "datetime", time, "reviewtext", text, "ratingpoint", (float) rating, "userimageurl", image,
                "replier", "", "replier_name", "", "reply_text", "", "reply_time", "");
    }

    private String rating(String code) {
        List<Review> list = reviews.getOrDefault(code, List.of());
        double sum = 0;
        for (Review r : list) sum += (Float) r.data().get("ratingpoint");
        return String.format(Locale.ROOT, "%.1f", list.isEmpty() ? 0 : sum / list.size());
    }

    // ---- info pages, feedback and logs ----

    private String pages(String type) {
        JsonObject pages = cat.getAsJsonObject("pages");
        return pages.has(type) ? pages.get(type).getAsString() : "<p>This page is not available.</p>";
    }

    private Object getPromotionInfo(BackendServer.Req q) {
        for (JsonElement e : cat.getAsJsonArray("promotions")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "code").equalsIgnoreCase(q.s("promocode"))) {
                return m("data", m("title", str(o, "title"), "promodetails", str(o, "promodetails")));
            }
        }
        return m("data", m("title", "Promotion", "promodetails", "<p>This promotion has ended.</p>"));
    }

    private Object getUgcInfo(BackendServer.Req q) {
        User u = user(q);
        Map<String, Object> data = new LinkedHashMap<>();
        cat.getAsJsonObject("ugc").entrySet().forEach(e -> data.put(e.getKey(), e.getValue()));
        List<Object> posts = new ArrayList<>();
        for (int i = 0; u != null && i < u.stories; i++) posts.add(m("iseditable", 1));
        data.put("ugc_post_count", posts.size());
        data.put("ugc_posts", posts);
        return m("data", data);
    }

    private Object refund(BackendServer.Req q) {
        if (user(q) == null) return m("status", status("2", "Please log in first."));
        if (q.s("reason").length() < 10) return m("status", status("2", "Please tell us a little more, at least 10 characters."));
        record(q, "refund request", "reason");
        return m("status", status("1", "Your refund request has been received. We will contact you soon."));
    }

    private Object postFeedback(BackendServer.Req q) {
        User u = user(q);
        if ("story".equals(q.s("topic"))) {
            JsonObject ugc = cat.getAsJsonObject("ugc");
            if (u == null) return m("status", status("2", "Please log in first."));
            if (u.stories >= ugc.get("ugc_postlimit").getAsInt()) return m("status", status("2", str(ugc, "ugc_postlimit_msg")));
            u.stories++;
            record(q, "story", "phone", "feedback");
            return m("status", status("1", "Thank you! Your story has been sent."));
        }
        if (q.s("feedback").length() < 10) return m("status", status("2", "Please write at least 10 characters."));
        record(q, "feedback", "phone", "topic", "feedback", "appversion");
        return m("status", status("1", "Thank you for your feedback."));
    }

    private Object postPlayTime(BackendServer.Req q) {
        User u = user(q);
        if (u != null && books.containsKey(q.s("bookcode"))) {
            u.playPos.put(q.s("bookcode"), new String[]{q.s("trackid"), q.s("position")});
        }
        return record(q, "play time", "bookcode", "trackid", "position", "playtime");
    }

    private Object postPlayLogHistory(BackendServer.Req q) {
        User u = user(q);
        if (u == null) return m("status", status("2", "Please log in first."));
        int count = 0;
        if (q.body.has("loghistory")) {
            for (JsonElement e : q.body.getAsJsonArray("loghistory")) {
                JsonObject o = e.getAsJsonObject();
                if (books.containsKey(str(o, "bookcode"))) {
                    u.playPos.put(str(o, "bookcode"), new String[]{str(o, "adbid"), str(o, "playposition")});
                    log("play log " + u.msisdn + ": " + o);
                    records.add("play log " + u.msisdn + " " + o);
                    count++;
                }
            }
        }
        return m("status", status("1", count + " play logs saved."));
    }

    private Map<String, Object> record(BackendServer.Req q, String what, String... keys) {
        StringBuilder line = new StringBuilder(what).append(" from ").append(or(q.s("msisdn"), q.s("userid")));
        for (String key : keys) line.append(' ').append(key).append('=').append(q.s(key));
        records.add(line.toString());
        log(line.toString());
        return m("status", ok());
    }

    // ---- bundles and subscriptions ----

    private Set<String> bundleCodes() {
        Set<String> out = new LinkedHashSet<>();
        for (JsonElement e : cat.getAsJsonObject("bundle").getAsJsonArray("sections")) out.addAll(strings(e.getAsJsonObject(), "books"));
        return out;
    }

    private Map<String, Object> club(User u) {
        JsonObject plan = active(u) ? plans.get(u.plan) : null;
        int ebooks = plan == null ? 0 : plan.get("ebooks").getAsInt(), audio = plan == null ? 0 : plan.get("audiobooks").getAsInt();
        int usedBooks = 0, usedAudio = 0;
        for (String code : u == null ? Set.<String>of() : u.subBooks) {
            if (audio(books.get(code))) usedAudio++;
            else usedBooks++;
        }
        return m("sub_text", str(cat.getAsJsonObject("bundle"), "sub_text"), "userid", u == null ? "" : u.msisdn,
                "is_subscribed", plan == null ? 0 : 1, "ebook_limit", String.valueOf(ebooks),
                "ebook_remaining", Math.max(0, ebooks - usedBooks), "audio_limit", audio, "audio_remaining", Math.max(0, audio - usedAudio));
    }

    private Object getBundleBook(BackendServer.Req q) {
        User u = user(q);
        List<Object> list = sections(cat.getAsJsonObject("bundle").getAsJsonArray("sections"), u, q.base);
        return m("status", ok(), "pagination", m("currentpage", 1, "totalpage", 1, "currentrows", list.size(), "totalrows", list.size(), "token", ""),
                "execution_time", "0.01", "subscription", List.of(), "club_details", club(u), "data", list);
    }

    private Object getBundleBookBySection(BackendServer.Req q) {
        User u = user(q);
        JsonObject def = null;
        for (JsonElement e : cat.getAsJsonObject("bundle").getAsJsonArray("sections")) {
            if (str(e.getAsJsonObject(), "catcode").equals(q.s("catcode"))) def = e.getAsJsonObject();
        }
        if (def == null) return m("status", status("2", "This list was not found."), "club_details", club(u));
        Map<String, Object> paged = page(new LinkedHashMap<>(), "contents", contents(def, u, q.base), q.s("page"));
        Map<String, Object> section = section(def, u, q.base, List.of());
        section.put("contents", paged.get("contents"));
        return m("status", ok(), "pagination", m("currentpage", paged.get("currentpage"), "totalpage", paged.get("pagelimit"),
                        "currentrows", ((List<?>) paged.get("contents")).size(), "totalrows", paged.get("totalfound"), "token", ""),
                "execution_time", "0.01", "subscription", List.of(), "club_details", club(u), "data", section);
    }

    private Object addBundleBook(BackendServer.Req q) {
        User u = user(q);
        String code = q.s("bookcode");
        if (u == null) return m("status", status("2", "Please log in first."));
        String message;
        if (!active(u)) message = "Only Pro members can add these books. Subscribe first.";
        else if (!bundleCodes().contains(code)) message = "This book is not in the Pro collection.";
        else if (u.subBooks.contains(code) || u.library.contains(code)) message = "This book is already in your library.";
        else if ((Integer) club(u).get(audio(books.get(code)) ? "audio_remaining" : "ebook_remaining") <= 0) message = "You have used all the books of your plan.";
        else {
            u.subBooks.add(code);
            return m("status", ok(), "data", m("status", "success", "message", "Added to your library."));
        }
        return m("status", ok(), "data", m("status", "failed", "message", message));
    }

    private boolean active(User u) {
        LocalDate today = LocalDate.now();
        return u != null && u.plan != null && !today.isBefore(u.subStart) && !today.isAfter(u.subEnd);
    }

    private void activate(User u, String planId) {
        if (!planId.equals(u.plan)) u.subBooks.clear();
        u.plan = planId;
        u.subStart = LocalDate.now();
        u.subEnd = u.subStart.plusDays(plans.get(planId).get("days").getAsInt());
        log("plan " + planId + " active for " + u.msisdn + " until " + u.subEnd);
    }

    private Object subschemes(BackendServer.Req q) {
        User u = user(q);
        List<Object> list = new ArrayList<>();
        for (JsonObject p : plans.values()) {
            int price = p.get("price").getAsInt(), disc = p.has("price_disc") ? p.get("price_disc").getAsInt() : price;
            boolean mine = active(u) && str(p, "sub_pack_id").equals(u.plan);
            list.add(m("sub_pack_id", str(p, "sub_pack_id"), "sub_pack_type", str(p, "sub_pack_type"),
                    "sub_pack_name", str(p, "sub_pack_name"), "sub_pack_name_bn", str(p, "sub_pack_name_bn"),
                    "pack_qty_limit", str(p, "ebooks"), "pack_validity", str(p, "days") + " days",
                    "details", str(p, "details"), "details_bn", str(p, "details_bn"),
                    "pack_price_bn", taka(price), "pack_price_bn_disc", taka(disc), "pack_price", String.valueOf(price),
                    "pack_price_disc", String.valueOf(disc), "pack_price_en", String.valueOf(price), "pack_price_en_disc", String.valueOf(disc),
                    "pack_price_usd", "$" + str(p, "usd"), "pack_price_usd_disc", "$" + str(p, "usd"),
                    "isdiscounted", disc != price ? "1" : "0", "sub_disable_type", "", "is_disabled", 0, "is_subscribed", mine ? 1 : 0,
                    "active_paymentgateway", m("pay_gpay_sub", "1", "pay_gpdob_sub", "1", "pay_bkash_sub", "1"),
                    "next_payment_date", mine ? u.subEnd.toString() : "", "activation_msg", mine ? "Active until " + u.subEnd : ""));
        }
        return m("status", ok(), "club_details", club(u), "data", list);
    }

    private Object subscriptionRequest(BackendServer.Req q) {
        User u = users.get(q.s("userid"));
        JsonObject plan = plans.get(q.s("subpackid"));
        String error = u == null ? "Please log in first." : plan == null ? "This plan was not found."
                : active(u) ? "You already have an active plan."
                : "gp-dob".equals(q.s("paymenttype")) && !q.s("gpdobnumber").matches("88\\d{11}") ? "Enter a valid mobile number." : null;
        if (error != null) {
            return m("status", ok(), "data", m("status", "failed", "message", error, "statusCode", 400, "error_reason", error));
        }
        String id = "SUB" + (++serial);
        subRequests.put(id, new String[]{u.msisdn, q.s("subpackid"), q.s("paymenttype"), "pending"});
        return m("status", ok(), "data", m("status", "success", "message", "Continue to payment.", "statusCode", 200,
                "subscription_requestid", id, "error_reason", "",
                "paymentUrl", q.base + "pay/bundlepayment?id=" + id + "&gateway=" + q.s("paymenttype")));
    }

    private Object subscriptionPurchaseStatus(BackendServer.Req q) {
        String[] r = subRequests.get(q.s("orderid"));
        if (r == null || !r[0].equals(q.s("userid")) || !"pending".equals(r[3])) {
            return m("data", m("status", "failed", "message", "Subscription request not found."));
        }
        if (!BackendServer.paidGateways.contains(r[2])) {
            return m("data", m("status", "unpaid", "message", "Payment not received. Your plan is not active."));
        }
        r[3] = "paid";
        User u = users.get(r[0]);
        activate(u, r[1]);
        return m("data", m("status", "success", "message", "Welcome to Pro! Your plan is active until " + u.subEnd + "."));
    }

    private Object inAppSubscription(BackendServer.Req q) {
        User u = users.get(q.s("userid"));
        String[] request = subRequests.get(q.s("orderid"));
        String planId = plans.containsKey(q.s("subpackid")) ? q.s("subpackid") : request != null ? request[1]
                : u != null && u.plan != null ? u.plan : plans.keySet().iterator().next();
        record(q, "store subscription", "transactionid", "subpackid", "startdate");
        if (u == null || !BackendServer.paidGateways.contains(or(q.s("paymenttype"), "giap-sub"))) {
            return m("status", ok(), "data", m("status", "unpaid", "message", "The store purchase could not be verified.",
                    "statusCode", 402, "error_reason", "Purchase not verified."));
        }
        if (request != null) request[3] = "paid";
        activate(u, planId);
        return m("status", ok(), "data", m("status", "success", "message", "Your plan is active until " + u.subEnd + ".", "statusCode", 200));
    }

    private Object subscriptionCancel(BackendServer.Req q) {
        User u = users.get(q.s("userid"));
        if (!active(u) || (!q.s("subpackid").isEmpty() && !q.s("subpackid").equals(u.plan))) {
            return m("status", ok(), "data", m("status", "failed", "message", "", "error_reason", "You have no active plan to cancel."));
        }
        u.plan = null;
        return m("status", ok(), "data", m("status", "success", "message", "Your Pro plan has been cancelled.", "error_reason", ""));
    }

    // ---- spinner ----

    private Object spin(User u, String chosen) {
        JsonObject spinner = cat.getAsJsonObject("spinner");
        JsonArray options = spinner.getAsJsonArray("options");
        List<String> texts = new ArrayList<>();
        for (JsonElement e : options) texts.add(str(e.getAsJsonObject(), "text"));
        LocalDateTime now = LocalDateTime.now();
        boolean canSpin = u != null && (u.nextSpin == null || !now.isBefore(u.nextSpin));
        Map<String, Object> data = m("wheelOptions", texts, "showPosition", cat.get("spinnersettings"));
        Map<String, Object> status = ok();
        if (chosen == null && canSpin) {
            if (u.pendingOption == null) u.pendingOption = random.nextInt(options.size());
            data.putAll(m("selectedOption", u.pendingOption, "isActivated", true, "status", "active",
                    "nextSpinAt", now.format(TIME), "userMessage", "Spin the wheel and win a discount coupon!"));
        } else if (chosen != null && canSpin && u.pendingOption != null && String.valueOf(u.pendingOption).equals(chosen)) {
            JsonObject option = options.get(u.pendingOption).getAsJsonObject();
            int percent = option.get("percent").getAsInt();
            u.lastOption = u.pendingOption;
            u.pendingOption = null;
            u.nextSpin = now.plusHours(spinner.get("spin_hours").getAsInt());
            u.couponLucky = percent > 0;
            u.couponUsed = false;
            u.couponPercent = percent;
            u.couponCode = percent > 0 ? "SPIN" + code(5) : "";
            u.couponDiscount = percent > 0 ? percent + "%" : "";
            u.couponCreated = now.format(TIME);
            u.couponExpires = percent > 0 ? now.plusDays(spinner.get("coupon_days").getAsInt()).format(TIME) : "";
            String message = percent > 0 ? "You won " + str(option, "text") + "! Use code " + u.couponCode + " at checkout until " + u.couponExpires + "."
                    : "No luck this time. Spin again after the countdown.";
            data.putAll(m("selectedOption", u.lastOption, "isActivated", false, "status", "done", "nextSpinAt", u.nextSpin.format(TIME),
                    "userMessage", message, "couponData", m("status", "success", "userMessage", message, "couponCode", u.couponCode, "isLucky", percent > 0)));
        } else {
            String message = u == null ? "Please log in to spin the wheel."
                    : u.couponLucky ? "Your coupon " + u.couponCode + " gives " + u.couponDiscount + " off until " + u.couponExpires + "."
                    : "No luck this time. Spin again after the countdown.";
            if (chosen != null) status = status("2", u == null ? message : "You can not spin now.");
            data.putAll(m("selectedOption", u == null ? 0 : u.lastOption, "isActivated", false, "status", "done",
                    "nextSpinAt", (u == null || u.nextSpin == null ? now : u.nextSpin).format(TIME), "userMessage", message,
                    "couponData", m("status", "failed", "userMessage", message, "couponCode", "", "isLucky", false)));
        }
        boolean valid = u != null && u.couponLucky && !u.couponUsed && LocalDateTime.now().format(TIME).compareTo(u.couponExpires) < 0;
        data.put("availableCouponCode", m("couponCode", u == null ? "" : u.couponCode, "createdAt", u == null ? "" : u.couponCreated,
                "discount", u == null ? "" : u.couponDiscount, "expireAt", u == null ? "" : u.couponExpires,
                "isLucky", u != null && u.couponLucky, "isValid", valid));
        return m("status", status, "data", data, "execution_time", "0.01");
    }

    // ---- cart, orders and payments ----

    /** The discount percent of a code: a catalogue promo code or the user's unused spin coupon; -1 if none. */
    private int promoPercent(User u, String code) {
        for (JsonElement e : cat.getAsJsonArray("promocodes")) {
            if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) return e.getAsJsonObject().get("percent").getAsInt();
        }
        if (u != null && u.couponLucky && !u.couponUsed && !code.isEmpty() && u.couponCode.equalsIgnoreCase(code)
                && LocalDateTime.now().format(TIME).compareTo(u.couponExpires) < 0) return u.couponPercent;
        return -1;
    }

    private List<JsonObject> cartBooks(JsonObject details) {
        List<JsonObject> out = new ArrayList<>();
        if (details != null && details.has("items")) {
            for (JsonElement e : details.getAsJsonArray("items")) {
                JsonObject b = books.get(str(e.getAsJsonObject(), "bookcode"));
                if (b != null) out.add(b);
            }
        }
        return out;
    }

    private Object promoValidation(BackendServer.Req q) {
        User u = users.get(q.s("userid"));
        JsonObject details = q.body.has("promodetails") ? q.body.getAsJsonObject("promodetails") : null;
        int total = 0;
        for (JsonObject b : cartBooks(details)) total += effective(b);
        int percent = u == null ? -1 : promoPercent(u, str(details, "promocode"));
        if (percent < 0) {
            return m("data", m("totalamount", String.valueOf(total), "discount_amount", 0, "netpayable", String.valueOf(total),
                    "usermsg", "", "status", "failed", "message", u == null ? "Please log in first." : "This promo code is not valid."));
        }
        int discount = Math.round(total * percent / 100f);
        return m("data", m("totalamount", String.valueOf(total), "discount_amount", discount,
                "netpayable", String.valueOf(total - discount), "usermsg", "You save ৳" + discount + ".",
                "status", "success", "message", "Promo code applied."));
    }

    private Object checkout(BackendServer.Req q) {
        User u = users.get(q.s("userid"));
        JsonObject details = q.body.has("orderdetails") ? q.body.getAsJsonObject("orderdetails") : null;
        String gateway = str(details, "paymenttype");
        List<String> items = new ArrayList<>();
        int total = 0;
        boolean changed = false;
        if (u != null && details != null && details.has("items")) {
            for (JsonElement e : details.getAsJsonArray("items")) {
                JsonObject b = books.get(str(e.getAsJsonObject(), "bookcode"));
                if (b == null || u.library.contains(str(b, "bookcode")) || items.contains(str(b, "bookcode"))) continue;
                items.add(str(b, "bookcode"));
                total += effective(b);
                changed |= Math.round(parseDouble(str(e.getAsJsonObject(), "price"))) != effective(b);
            }
        }
        if (items.isEmpty()) {
            return m("data", m("status", "failed", "orderid", "", "paymenturl", "", "ispricechange", false, "priceinfomessage", "",
                    "totalamount", "0", "sdpforward", true, "paymenttype", gateway, "userid", q.s("userid")));
        }
        int percent = Math.max(0, promoPercent(u, str(details, "promocode")));
        int discount = Math.round(total * percent / 100f);
        Order order = new Order("ORD" + (++serial), u.msisdn, items, total, discount, total - discount,
                percent > 0 ? str(details, "promocode") : "", gateway, new String[]{"pending"});
        orders.put(order.id(), order);
        log("order " + order.id() + " for " + u.msisdn + ": " + items + " total " + total + " discount " + discount + " via " + gateway);
        return m("data", m("ispricechange", changed, "priceinfomessage", changed ? "The price of a book in your cart has changed." : "",
                "sdpforward", order.net() > 0, "totalamount", String.valueOf(order.net()), "status", "success", "orderid", order.id(),
                "paymenttype", gateway, "userid", u.msisdn,
                "paymenturl", order.net() > 0 ? q.base + "pay/checkout?id=" + order.id() + "&gateway=" + gateway : ""));
    }

    private Object cancelCheckout(BackendServer.Req q) {
        Order order = orders.get(q.s("orderid"));
        if (order == null || !order.msisdn().equals(q.s("userid")) || !"pending".equals(order.status()[0])) {
            return m("status", status("2", "Order not found."));
        }
        order.status()[0] = "cancelled";
        return m("status", status("1", "Your order has been cancelled."));
    }

    private Object freePurchase(BackendServer.Req q) {
        Order order = orders.get(q.s("orderid"));
        String message = order == null || !order.msisdn().equals(q.s("msisdn")) ? "Order not found."
                : !"pending".equals(order.status()[0]) ? "This order is already closed."
                : order.net() > 0 ? "This order needs a payment." : null;
        if (message != null) return m("data", m("status", "failed", "message", message));
        complete(order);
        return m("data", m("status", "success", "message", "Your books are in your library now."));
    }

    private Object gatewayPurchase(BackendServer.Req q, String gateway) {
        Order order = orders.get(q.s("orderid"));
        String who = or(q.s("userid"), q.s("msisdn"));
        if (order == null || !order.msisdn().equals(who) || !"pending".equals(order.status()[0])) {
            return m("data", m("status", "failed", "message", "Order not found."));
        }
        if (!BackendServer.paidGateways.contains(gateway)) {
            log("order " + order.id() + " unpaid (" + gateway + " transaction " + or(q.s("sptransactionid"), q.s("gpayorderid")) + ")");
            return m("data", m("status", "unpaid", "message", "Payment not received. Your order is not complete."));
        }
        complete(order);
        return m("data", m("status", "success", "message", "Payment received. Your books are in your library now."));
    }

    private void complete(Order order) {
        User u = users.get(order.msisdn());
        order.status()[0] = "completed";
        String now = LocalDateTime.now().format(TIME);
        for (String code : order.items()) {
            u.library.add(code);
            u.history.add(new String[]{code, now});
        }
        if (!order.promo().isEmpty() && order.promo().equalsIgnoreCase(u.couponCode)) u.couponUsed = true;
        log("order " + order.id() + " completed: " + order.items() + " added to the library of " + u.msisdn);
    }

    // ---- served files and gateway pages ----

    synchronized Served file(String path, Map<String, String> query) {
        String[] p = path.split("/");
        if (path.startsWith("/files/user/")) return made.containsKey(path) ? new Served(200, "image/jpeg", made.get(path), null) : null;
        if (p.length == 4 && p[3].endsWith(".png")) {
            if (made.containsKey(path)) return new Served(200, "image/png", made.get(path), null);
            String code = p[3].substring(0, p[3].length() - 4);
            int color = p[2].equals("cover") && books.containsKey(code) ? Integer.parseInt(str(books.get(code), "color"), 16)
                    : 0x406080 ^ (code.hashCode() & 0x3F3F3F);
            byte[] png = switch (p[2]) {
                case "cover" -> Media.png(300, 450, color, darker(color), 0.75);
                case "author", "genre" -> Media.png(200, 200, color, darker(color), 0.6);
                case "banner" -> Media.png(720, 320, color, darker(color), 0.7);
                default -> null;
            };
            if (png == null) return null;
            made.put(path, png);
            return new Served(200, "image/png", png, null);
        }
        if (p.length == 4 && p[2].equals("preview") && books.containsKey(p[3].replace(".html", ""))) {
            JsonObject b = books.get(p[3].replace(".html", ""));
            List<Media.Part> parts = parts(b);
            return parts.isEmpty() ? null : new Served(200, "text/html; charset=utf-8",
                    Media.preview(str(b, "name_en"), parts.get(0)).getBytes(StandardCharsets.UTF_8), null);
        }
        if (p.length == 5 && p[2].equals("audio") && books.containsKey(p[3]) && audio(books.get(p[3]))) {
            if (p[4].equals("preview.wav")) return wav(path, 3, 523);
            JsonArray tracks = books.get(p[3]).getAsJsonArray("tracks");
            for (int i = 0; i < tracks.size(); i++) {
                JsonObject t = tracks.get(i).getAsJsonObject();
                if ((str(t, "id") + ".wav").equals(p[4])) return wav(path, t.get("seconds").getAsInt(), 330 + 110 * (i % 4));
            }
        }
        if (p.length == 4 && p[2].equals("book") && p[3].endsWith(".epub")) {
            JsonObject b = books.get(p[3].substring(0, p[3].length() - 5));
            User u = users.get(query.getOrDefault("msisdn", ""));
            if (b == null || audio(b)) return null;
            if (u == null || !u.tokens.contains(query.getOrDefault("token", "")) || !entitled(u, b)) {
                log("refused " + path + " for " + query.get("msisdn"));
                return new Served(403, "text/plain", "Not allowed".getBytes(StandardCharsets.UTF_8), null);
            }
            log("serving " + path + " to " + u.msisdn);
            return new Served(200, "application/epub+zip", epub(b), null);
        }
        return null;
    }

    private Served wav(String path, int seconds, double hertz) {
        return new Served(200, "audio/wav", made.computeIfAbsent(path, k -> Media.wav(seconds, hertz)), null);
    }

    /**
     * The stand-in payment page: it takes no payment. Paying leads back to the app with status
     * success only for a gateway that a test has set to paid, otherwise with status error.
     */
    synchronized Served pay(String path, Map<String, String> query, String base) {
        String kind = path.startsWith("/pay/bundlepayment") ? "bundlepayment" : "checkout";
        String id = query.getOrDefault("id", ""), gateway = query.getOrDefault("gateway", "");
        Order order = orders.get(id);
        String[] request = subRequests.get(id);
        if (order == null && request == null) return null;
        String back = base + "pay/" + kind + "/return?transactionid=TX" + id;
        if (path.endsWith("/confirm")) {
            return new Served(302, "text/plain", new byte[0], BackendServer.paidGateways.contains(gateway) ? back + "&status=success"
                    : back + "&status=error&info=" + java.net.URLEncoder.encode("Payment not received.", StandardCharsets.UTF_8));
        }
        String html = path.endsWith("/return") ? "<p>You can go back to the app now.</p>"
                : "<h3>Payment (" + Media.esc(gateway) + ")</h3><p>" + (order != null ? "Order " + id + ": ৳" + order.net()
                : "Plan " + Media.esc(request[1])) + "</p><p>This is a stand-in gateway page; no money is taken.</p>"
                + "<p><a href=\"" + base + "pay/" + kind + "/confirm?id=" + id + "&gateway=" + Media.esc(gateway) + "\">Pay</a> "
                + "<a href=\"" + back + "&status=cancel\">Cancel</a></p>";
        return new Served(200, "text/html; charset=utf-8",
                ("<html><head><meta charset=\"utf-8\"></head><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8), null);
    }

    private static int darker(int rgb) {
        return ((rgb >> 1) & 0x7F7F7F);
    }

    private byte[] epub(JsonObject b) {
        String path = "epub:" + str(b, "bookcode");
        byte[] cached = made.get(path);
        if (cached == null) {
            int color = Integer.parseInt(str(b, "color"), 16);
            cached = Media.epub(str(b, "bookcode"), "bn".equals(str(b, "language")) ? str(b, "name_bn") : str(b, "name_en"),
                    str(authors.get(str(b, "writercode")), "author"), str(b, "language"),
                    Media.png(300, 450, color, darker(color), 0.75), parts(b), comic(b));
            made.put(path, cached);
        }
        return cached;
    }

    private List<Media.Part> parts(JsonObject b) {
        List<Media.Part> out = new ArrayList<>();
        if (b.has("chapters")) {
            for (JsonElement e : b.getAsJsonArray("chapters")) {
                out.add(new Media.Part(str(e.getAsJsonObject(), "title"), str(e.getAsJsonObject(), "text"), 0));
            }
        }
        if (b.has("pages")) {
            JsonArray pages = b.getAsJsonArray("pages");
            for (int i = 0; i < pages.size(); i++) {
                JsonObject o = pages.get(i).getAsJsonObject();
                out.add(new Media.Part("Page " + (i + 1), str(o, "caption"), Integer.parseInt(str(o, "color"), 16)));
            }
        }
        return out;
    }

    private int pageCount(JsonObject b) {
        if (audio(b)) return b.getAsJsonArray("tracks").size();
        if (comic(b)) return b.getAsJsonArray("pages").size();
        int words = 0;
        for (Media.Part part : parts(b)) words += part.text().split("\\s+").length;
        return Math.max(parts(b).size(), (words + 249) / 250);
    }

    // ---- small helpers ----

    private boolean entitled(User u, JsonObject b) {
        String code = str(b, "bookcode");
        return b.get("price").getAsInt() == 0 || u.library.contains(code) || (u.subBooks.contains(code) && active(u));
    }

    private User user(BackendServer.Req q) {
        return users.get(q.s("msisdn"));
    }

    private Map<String, Object> settings(User u) {
        Map<String, Object> out = new LinkedHashMap<>();
        cat.getAsJsonObject("settings").entrySet().forEach(e -> out.put(e.getKey(), e.getValue()));
        out.put("is_subscribed", active(u) ? 1 : 0);
        return out;
    }

    private String token(User u) {
        String t = code(24).toLowerCase(Locale.ROOT);
        u.tokens.add(t);
        return t;
    }

    /**
     * Nothing is sent by SMS here: the text is only kept as the number's latest message, replacing
     * any earlier one, and printed to the log, which is how tests read back a PIN or verification
     * code.
     */
    private void sms(String msisdn, String text) {
        outbox.put(msisdn, text);
        log("SMS to " + msisdn + ": " + text);
    }

    private String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(random.nextInt(10));
        return s.toString();
    }

    private String code(int n) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(chars.charAt(random.nextInt(chars.length())));
        return s.toString();
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private static boolean audio(JsonObject b) {
        return "audiobook".equals(str(b, "type"));
    }

    private static boolean comic(JsonObject b) {
        return "1".equals(str(b, "iscomics"));
    }

    private static int effective(JsonObject b) {
        return b.has("price_disc") ? b.get("price_disc").getAsInt() : b.get("price").getAsInt();
    }

    private static String taka(int amount) {
        return amount == 0 ? "ফ্রি বই" : "৳" + amount;
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(key)) o.getAsJsonArray(key).forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private static String or(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static Map<String, Object> ok() {
        return status("1", "Success");
    }

    private static Map<String, Object> status(String code, String message) {
        return m("responsecode", code, "responsemessage", message);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }
}
