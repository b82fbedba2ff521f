/*
 * Stand-in for the shop's server (it can't be had): the API of shared/api.md, in memory, on
 * 127.0.0.1 with a free port. It starts empty; accounts, contacts, products, comments and images
 * all come from requests. Requests and replies use the app's own protocol encoding (MiscUtils).
 */
package com.ralmedor.server;

import com.ralmedor.app.util.MiscUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopServer {

    static final int LOGIN_FAILED = 2201;
    static final int PHONE_TAKEN = 2202;
    static final int NO_SESSION = 2204;
    static final int NOT_ALLOWED = 2205;
    static final int NOT_FOUND = 2206;

    static class User {
        long id;
        String phone, password, name = "";
        int phoneStrategy = 1;
        final Set<String> contacts = new LinkedHashSet<String>();
        final List<JSONObject> messages = new ArrayList<JSONObject>();
    }

    static class Product {
        long id, createTime, unShelveTime;
        User owner;
        String title, price, desc, imgs;
        int productLevel, status;
        final Map<Long, Integer> votes = new HashMap<Long, Integer>();
    }

    static class Comment {
        long id;
        Product product;
        User from;
        String to;
        String content;
    }

    static class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer server;
    private final Map<String, User> users = new LinkedHashMap<String, User>();
    private final Map<String, User> sessions = new HashMap<String, User>();
    private final Map<Long, Product> products = new LinkedHashMap<Long, Product>();
    private final Map<Long, Comment> comments = new LinkedHashMap<Long, Comment>();
    private final Map<String, byte[]> images = new HashMap<String, byte[]>();
    private long nextId = 1;
    private long lastTime;

    public ShopServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    public ShopServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL that ApiUrl.baseUrl is pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = read(exchange.getRequestBody());
        try {
            if (path.startsWith("/images/")) {
                byte[] image = images.get(path.substring("/images/".length()));
                send(exchange, image == null ? 404 : 200, image == null ? new byte[0] : image, "image/jpeg");
                return;
            }
            if (path.equals("/upload_image")) {
                String query = exchange.getRequestURI().getQuery();
                images.put(query.substring(query.indexOf("name=") + 5), body);
                send(exchange, 200, new byte[0], "text/plain");
                return;
            }
            JSONObject reply = new JSONObject();
            try {
                JSONObject request = new JSONObject(MiscUtils.decodeBase64Rotated(
                        new JSONObject(new String(body, StandardCharsets.UTF_8)).getString("data")));
                JSONObject data = dispatch(path, request);
                reply.put("code", 0).put("msg", "ok").put("data", MiscUtils.encodeBase64Rotated(data.toString()));
            } catch (Failure failure) {
                reply.put("code", failure.code).put("msg", failure.getMessage());
            }
            send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (JSONException e) {
            send(exchange, 400, new byte[0], "text/plain");
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private long now() {
        lastTime = Math.max(lastTime + 1, System.currentTimeMillis());
        return lastTime;
    }

    private JSONObject dispatch(String path, JSONObject in) throws Failure, JSONException {
        switch (path) {
        case "/login":
            return login(in);
        case "/register":
            return register(in);
        case "/reset_password":
            return resetPassword(in);
        default:
            break;
        }
        User me = sessions.get(in.optString("sessionToken"));
        if (me == null) {
            throw new Failure(NO_SESSION, "please log in");
        }
        switch (path) {
        case "/update_information":
            if (in.has("userName")) {
                me.name = in.getString("userName");
            }
            if (in.has("phoneStrategy")) {
                me.phoneStrategy = in.getInt("phoneStrategy");
            }
            return new JSONObject();
        case "/upload_contacts":
            return uploadContacts(me, in);
        case "/get_friend":
            return getFriends(me);
        case "/get_product":
            return getProducts(me, in);
        case "/get_user_products":
            return getUserProducts(in);
        case "/detail":
            return detail(me, product(in));
        case "/set_shelve":
            return setShelve(me, in);
        case "/report":
            product(in);
            return new JSONObject();
        case "/upload_updown":
            return vote(me, product(in), in.getInt("type"));
        case "/delete_updown":
            product(in).votes.remove(me.id);
            return new JSONObject();
        case "/publish_product":
            return publish(me, in);
        case "/update_product":
            return update(me, in);
        case "/get_comment":
            return getComments(product(in));
        case "/upload_comment":
            return addComment(me, product(in), in);
        case "/delete_comment":
            return deleteComment(me, in);
        case "/get_new_comments":
            JSONArray messages = new JSONArray(me.messages);
            me.messages.clear();
            return new JSONObject().put("message", messages);
        default:
            throw new Failure(NOT_FOUND, "no such path " + path);
        }
    }

    private JSONObject account(User user) throws JSONException {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return new JSONObject().put("sessionToken", token).put("userId", String.valueOf(user.id))
                .put("phone", user.phone).put("userName", user.name).put("phoneStrategy", user.phoneStrategy);
    }

    private JSONObject login(JSONObject in) throws Failure, JSONException {
        User user = users.get(in.optString("phone"));
        if (user == null || !user.password.equals(in.optString("password"))) {
            throw new Failure(LOGIN_FAILED, "wrong phone or password");
        }
        return account(user);
    }

    private JSONObject register(JSONObject in) throws Failure, JSONException {
        String phone = in.getString("phone");
        if (users.containsKey(phone)) {
            throw new Failure(PHONE_TAKEN, "phone already registered");
        }
        User user = new User();
        user.id = nextId++;
        user.phone = phone;
        user.password = in.getString("password");
        users.put(phone, user);
        return account(user);
    }

    private JSONObject resetPassword(JSONObject in) throws Failure, JSONException {
        User user = users.get(in.optString("phone"));
        if (user == null) {
            throw new Failure(LOGIN_FAILED, "no such account");
        }
        user.password = in.getString("password");
        return new JSONObject();
    }

    private JSONObject uploadContacts(User me, JSONObject in) throws JSONException {
        JSONArray contacts = in.getJSONArray("contacts");
        JSONArray found = new JSONArray();
        for (int i = 0; i < contacts.length(); i++) {
            String phone = contacts.getJSONObject(i).getString("phone");
            me.contacts.add(phone);
            User user = users.get(phone);
            if (user != null && user != me) {
                found.put(new JSONObject().put("phone", phone).put("userId", String.valueOf(user.id)));
            }
        }
        return new JSONObject().put("users", found);
    }

    /** The users whose phones are among my uploaded contacts. */
    private List<User> friends(User me) {
        List<User> friends = new ArrayList<User>();
        for (String phone : me.contacts) {
            User user = users.get(phone);
            if (user != null && user != me) {
                friends.add(user);
            }
        }
        return friends;
    }

    private JSONObject getFriends(User me) throws JSONException {
        JSONArray array = new JSONArray();
        for (User friend : friends(me)) {
            array.put(new JSONObject().put("id", String.valueOf(friend.id)).put("phone", friend.phone)
                    .put("username", friend.name));
        }
        return new JSONObject().put("friends", array);
    }

    /** 1 for a friend, 2 for a friend's friend (with the friend between), 0 otherwise. */
    private int level(User me, User owner, User[] between) {
        List<User> friends = friends(me);
        if (friends.contains(owner)) {
            return 1;
        }
        for (User friend : friends) {
            if (owner != me && friends(friend).contains(owner)) {
                between[0] = friend;
                return 2;
            }
        }
        return 0;
    }

    private static List<JSONObject> page(List<JSONObject> all, JSONObject in) {
        int offset = Math.max(0, in.optInt("offset")), numbers = in.optInt("numbers", 20);
        return all.subList(Math.min(offset, all.size()), Math.min(offset + numbers, all.size()));
    }

    private List<Product> newestFirst() {
        List<Product> list = new ArrayList<Product>(products.values());
        java.util.Collections.reverse(list);
        return list;
    }

    private JSONObject getProducts(User me, JSONObject in) throws JSONException {
        List<JSONObject> all = new ArrayList<JSONObject>();
        for (Product p : newestFirst()) {
            User[] between = new User[1];
            int level = p.status == 0 ? level(me, p.owner, between) : 0;
            if (level == 0) {
                continue;
            }
            all.add(new JSONObject().put("productId", String.valueOf(p.id)).put("title", p.title)
                    .put("price", p.price).put("imgurl", p.imgs).put("userId", String.valueOf(p.owner.id))
                    .put("userName", p.owner.name).put("phone", level == 1 ? p.owner.phone : "")
                    .put("friendLevel", level)
                    .put("shareFriendPhone", level == 2 ? between[0].phone : "")
                    .put("shareFriendUserName", level == 2 ? between[0].name : ""));
        }
        return new JSONObject().put("products", new JSONArray(page(all, in)));
    }

    private JSONObject getUserProducts(JSONObject in) throws JSONException {
        String userId = in.optString("userId");
        int status = in.optInt("status", 0);
        List<JSONObject> all = new ArrayList<JSONObject>();
        for (Product p : newestFirst()) {
            if (String.valueOf(p.owner.id).equals(userId) && p.status == status) {
                all.add(new JSONObject().put("userId", userId).put("productId", String.valueOf(p.id))
                        .put("title", p.title).put("price", p.price).put("productLevel", p.productLevel)
                        .put("creatTime", String.valueOf(p.createTime))
                        .put("unShelveTime", String.valueOf(p.unShelveTime)).put("imgs", p.imgs));
            }
        }
        return new JSONObject().put("products", new JSONArray(page(all, in)));
    }

    private Product product(JSONObject in) throws Failure {
        Product p = products.get(Long.valueOf(in.optLong("productId", -1)));
        if (p == null) {
            throw new Failure(NOT_FOUND, "no such product");
        }
        return p;
    }

    private JSONObject detail(User me, Product p) throws JSONException {
        int up = 0, down = 0;
        for (int vote : p.votes.values()) {
            if (vote == 1) {
                up++;
            } else {
                down++;
            }
        }
        Integer self = p.votes.get(me.id);
        boolean hidden = p.owner != me && level(me, p.owner, new User[1]) != 1;
        String phone = hidden ? p.owner.phone.substring(0, 3) + "****" + p.owner.phone.substring(7) : p.owner.phone;
        return new JSONObject().put("productId", String.valueOf(p.id)).put("title", p.title).put("desc", p.desc)
                .put("price", p.price).put("productLevel", p.productLevel).put("phone", phone)
                .put("username", p.owner.name).put("userId", String.valueOf(p.owner.id))
                .put("creatTime", p.createTime).put("imgs", p.imgs).put("up", up).put("down", down)
                .put("self", self == null ? -1 : self);
    }

    private Product owned(User me, JSONObject in) throws Failure {
        Product p = product(in);
        if (p.owner != me) {
            throw new Failure(NOT_ALLOWED, "not your product");
        }
        return p;
    }

    private JSONObject setShelve(User me, JSONObject in) throws Failure, JSONException {
        Product p = owned(me, in);
        p.status = in.getInt("status");
        if (p.status == 1) {
            p.unShelveTime = now();
        }
        return new JSONObject();
    }

    private void notify(Product p, User from, int type, String content) throws JSONException {
        if (p.owner != from) {
            p.owner.messages.add(new JSONObject().put("type", type).put("productId", String.valueOf(p.id))
                    .put("productName", p.title).put("productOwner", String.valueOf(p.owner.id))
                    .put("user", from.name.isEmpty() ? from.phone : from.name)
                    .put("userId", String.valueOf(from.id)).put("content", content)
                    .put("time", String.valueOf(now())));
        }
    }

    private JSONObject vote(User me, Product p, int type) throws JSONException {
        p.votes.put(me.id, type);
        notify(p, me, type, "");
        return new JSONObject();
    }

    private Product fill(Product p, JSONObject in) throws JSONException {
        p.title = in.getString("title");
        p.price = in.optString("price", "-1");
        p.desc = in.optString("desc");
        p.imgs = in.optString("imgs");
        p.productLevel = in.optInt("productLevel");
        return p;
    }

    private JSONObject publish(User me, JSONObject in) throws JSONException {
        Product p = new Product();
        p.id = nextId++;
        p.owner = me;
        p.createTime = now();
        products.put(p.id, fill(p, in));
        return new JSONObject().put("productId", String.valueOf(p.id));
    }

    private JSONObject update(User me, JSONObject in) throws Failure, JSONException {
        fill(owned(me, in), in);
        return new JSONObject();
    }

    private JSONObject getComments(Product p) throws JSONException {
        JSONArray array = new JSONArray();
        for (Comment c : comments.values()) {
            if (c.product == p) {
                JSONObject json = new JSONObject().put("commentId", String.valueOf(c.id)).put("from", c.from.phone)
                        .put("fromUserName", c.from.name).put("content", c.content);
                if (c.to != null) {
                    User to = users.get(c.to);
                    json.put("to", c.to).put("toUserName", to == null ? "" : to.name);
                }
                array.put(json);
            }
        }
        return new JSONObject().put("comments", array);
    }

    private JSONObject addComment(User me, Product p, JSONObject in) throws JSONException {
        Comment c = new Comment();
        c.id = nextId++;
        c.product = p;
        c.from = me;
        c.to = in.optString("to").isEmpty() ? null : in.getString("to");
        c.content = in.getString("content");
        comments.put(c.id, c);
        notify(p, me, 2, c.content);
        return new JSONObject().put("commentId", String.valueOf(c.id));
    }

    private JSONObject deleteComment(User me, JSONObject in) throws Failure {
        Comment c = comments.get(Long.valueOf(in.optLong("commentId", -1)));
        if (c == null || c.from != me) {
            throw new Failure(NOT_ALLOWED, "not your comment");
        }
        comments.remove(c.id);
        return new JSONObject();
    }
}
