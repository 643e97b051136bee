// Stand-in for the app's backend, which cannot be had: users keyed by phone, SMS codes, tokens,
// WeChat sign-in, invites and team, orders, income, balances, withdrawals and upgrades.
package hhsh.server;

import com.google.gson.annotations.SerializedName;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import hhsh.server.BackendServer.Fail;
import hhsh.server.BackendServer.Req;

import static hhsh.server.BackendServer.m;
import static hhsh.server.BackendServer.need;
import static hhsh.server.BackendServer.money;
import static hhsh.server.BackendServer.ok;
import static hhsh.server.BackendServer.pageOf;

class Accounts {
    /** Commission rates of an order's pay for the buyer, the buyer's inviter and the inviter's inviter. */
    static final double OWN = 0.2;
    static final double DIRECT = 0.05;
    static final double SECOND = 0.02;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] PLATFORM = {"", "淘宝", "拼多多", "京东"};
    private static final String[] STATE = {"", "已付款", "已结算", "已失效"};

    /** Seeded fields come from seed.json. */
    static class User {
        int id, inviter;
        @SerializedName("d") int joinedDaysAgo;
        String phone, nick, level;
        String avatar = "", unionid = "", ali = "", name = "", rid = "", password = "", tbNick = "";
        double gold, red;
        transient LocalDateTime added;
    }

    /** state 1 paid, 2 settled, 3 invalid. */
    static class Order {
        String sn;
        User user;
        Catalog.Goods goods;
        int state;
        LocalDateTime time;
    }

    /** A balance change of pot 1 (commission) or 2 (savings): money > 0 in, < 0 out. */
    static class Rec {
        final User user;
        final int pot;
        final double money;
        final String intro;
        final LocalDateTime time;

        Rec(User user, int pot, double money, String intro, LocalDateTime time) {
            this.user = user;
            this.pot = pot;
            this.money = money;
            this.intro = intro;
            this.time = time;
        }
    }

    /** A notification; user null is a system message. */
    static class Msg {
        final User user;
        final String name, text;
        final LocalDateTime time;

        Msg(User user, String name, String text, LocalDateTime time) {
            this.user = user;
            this.name = name;
            this.text = text;
            this.time = time;
        }
    }

    /** An Alipay order for a level. */
    static class Trade {
        User user;
        String level;
        boolean paid;
    }

    private final BackendServer.Seed seed;
    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<Integer, User> byId = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String[]> sms = new HashMap<>();
    private final Set<String> resetAllowed = new HashSet<>();
    private final Map<String, String> wxTokens = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Rec> recs = new ArrayList<>();
    private final List<Msg> msgs = new ArrayList<>();
    private final List<Trade> trades = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();

    Accounts(BackendServer.Seed seed, BackendServer s) {
        this.seed = seed;
        LocalDateTime now = LocalDateTime.now();
        for (User u : seed.users) {
            u.added = now.minusDays(u.joinedDaysAgo);
            u.avatar = "/img/avatar_" + u.id + ".png";
            byPhone.put(u.phone, u);
            byId.put(u.id, u);
        }
        for (String[] o : seed.orders) {
            Order order = new Order();
            order.sn = o[0];
            order.user = byId.get(Integer.parseInt(o[1]));
            order.goods = s.catalog.goods(o[2]);
            order.state = Integer.parseInt(o[3]);
            order.time = now.minusDays(Integer.parseInt(o[4])).minusHours(1);
            orders.add(order);
        }
        for (Object[] r : seed.records) {
            record(byId.get(((Number) r[0]).intValue()), ((Number) r[1]).intValue(), ((Number) r[2]).doubleValue(),
                    (String) r[3], now.minusDays(((Number) r[4]).intValue()));
        }
        for (Map<String, String> sys : seed.system) {
            message(null, sys.get("name"), sys.get("contont"), now.minusDays(Integer.parseInt(sys.get("d"))));
        }
        routes(s);
    }

    // ---- state helpers

    /** The token's user; a missing or unknown token is code 401. */
    User user(Req r) {
        User u = tokens.get(r.get("token"));
        need(u != null, 401, r.get("token").isEmpty() ? "请先登录" : "登录已失效,请重新登录");
        return u;
    }

    /** null without a token; a token that is sent must be valid. */
    User optUser(Req r) {
        return r.get("token").isEmpty() ? null : user(r);
    }

    private String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    private User byUnion(String unionid) {
        for (User u : byId.values()) {
            if (u.unionid.equals(unionid)) {
                return u;
            }
        }
        return null;
    }

    private User inviter(String code) {
        User u = code.matches("\\d{1,9}") ? byId.get(Integer.parseInt(code)) : null;
        need(u != null, 400, "邀请码不存在");
        return u;
    }

    private User create(String phone, User inviter, String nick, String avatar) {
        User u = new User();
        u.id = byId.keySet().stream().max(Integer::compare).orElse(100000) + 1;
        u.phone = phone;
        u.nick = nick.isEmpty() ? "用户" + phone.substring(7) : nick;
        u.avatar = avatar.isEmpty() ? "/img/avatar_" + u.id + ".png" : avatar;
        u.level = "1";
        u.inviter = inviter.id;
        u.added = LocalDateTime.now();
        byPhone.put(phone, u);
        byId.put(u.id, u);
        message(u, "注册成功", "欢迎加入,你的邀请码是" + u.id, u.added);
        message(inviter, "新粉丝", u.nick + " 通过你的邀请码加入了团队", u.added);
        return u;
    }

    private void checkSms(String phone, String code) {
        String[] s = sms.get(phone);
        need(s != null && !code.isEmpty() && s[0].equals(code), 400, "验证码错误");
        need(System.currentTimeMillis() - Long.parseLong(s[1]) < 10 * 60 * 1000, 400, "验证码已过期,请重新获取");
    }

    String smsCode(String phone) {
        String[] s = sms.get(phone);
        return s == null ? null : s[0];
    }

    private void record(User u, int pot, double money, String intro, LocalDateTime time) {
        recs.add(new Rec(u, pot, money, intro, time));
        recs.sort(Comparator.comparing((Rec x) -> x.time).reversed());
        if (pot == 1) {
            u.gold += money;
        } else {
            u.red += money;
        }
    }

    private void message(User u, String name, String text, LocalDateTime time) {
        msgs.add(new Msg(u, name, text, time));
        msgs.sort(Comparator.comparing((Msg x) -> x.time).reversed());
    }

    private List<User> team(User u, int depth) {
        List<User> out = new ArrayList<>();
        for (User x : byId.values()) {
            if (rel(u, x) == depth) {
                out.add(x);
            }
        }
        out.sort(Comparator.comparing((User x) -> x.added).reversed());
        return out;
    }

    /** 0 self, 1 invited by v, 2 invited by one of v's invitees, -1 otherwise. */
    private int rel(User v, User x) {
        if (x == v) {
            return 0;
        }
        if (x.inviter == v.id) {
            return 1;
        }
        User up = byId.get(x.inviter);
        return up != null && up.inviter == v.id ? 2 : -1;
    }

    private double commission(User v, Order o) {
        double[] rates = {OWN, DIRECT, SECOND};
        int rel = rel(v, o.user);
        return rel < 0 || o.state == 3 ? 0 : o.goods.couponPrice() * rates[rel];
    }

    /** v's commission of orders in [from, to] (null: open); platform 0 all; scope -1 all, 0 own, 1 team; state 0 any. */
    private double earned(User v, LocalDate from, LocalDate to, int platform, int scope, int state) {
        double sum = 0;
        for (Order o : orders) {
            LocalDate day = o.time.toLocalDate();
            int rel = rel(v, o.user);
            if ((from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to)) && (platform == 0 || o.goods.goodsType == platform)
                    && (scope < 0 || (scope == 0) == (rel == 0)) && (state == 0 || o.state == state)) {
                sum += commission(v, o);
            }
        }
        return sum;
    }

    private double monthEarned(User v) {
        return earned(v, LocalDate.now().withDayOfMonth(1), null, 0, -1, 0);
    }

    /** Sum of money in (sign 1) or out (sign -1) of a pot. */
    private double flow(User u, int pot, int sign) {
        double sum = 0;
        for (Rec r : recs) {
            if (r.user == u && r.pot == pot && r.money * sign > 0) {
                sum += r.money * sign;
            }
        }
        return sum;
    }

    private String avatar(Req r, User u) {
        return u.avatar.startsWith("/") ? r.base + u.avatar : u.avatar;
    }

    private Map<String, Object> info(Req r, User u, String token) {
        return m("id", "" + u.id, "token", token, "level", u.level, "phone", u.phone, "ali_account", u.ali,
                "name", u.name, "nick_name", u.nick, "avatar", avatar(r, u), "gold", money(u.gold));
    }

    private void upgrade(User u, String level) {
        u.level = level;
        seed.notices.add(0, Map.of("nick_name", u.nick, "level_name", seed.levels.get(level),
                "returns", money(earned(u, null, null, 0, -1, 0))));
        message(u, "升级成功", "恭喜你成为" + seed.levels.get(level), LocalDateTime.now());
    }

    /** Alipay's notice for the latest unpaid trade of the user with this phone. */
    boolean paid(String phone) {
        for (Trade t : trades) {
            if (!t.paid && t.user == byPhone.get(phone)) {
                t.paid = true;
                upgrade(t.user, t.level);
                return true;
            }
        }
        return false;
    }

    private static double amount(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail(400, "请输入正确的金额");
        }
    }

    // ---- endpoints

    private void routes(BackendServer s) {
        s.on("/App/Login/send", 'O', r -> {
            String phone = r.get("phone");
            String type = r.get("type");
            need(phone.matches("1\\d{10}"), 400, "请输入正确的手机号");
            // 1 register needs a new number; 2 login, 3 password, 6 Alipay a known one; 8 bind phone either.
            boolean fresh = "1".equals(type);
            need("8".equals(type) || fresh != byPhone.containsKey(phone), 400, fresh ? "该手机号已注册" : "该手机号未注册");
            String code = String.format("%06d", random.nextInt(1000000));
            sms.put(phone, new String[]{code, "" + System.currentTimeMillis()});
            System.out.println("[server] SMS code " + code + " for " + phone + " (type " + type + ")");
            return ok("发送成功", m());
        });
        s.on("/App/Login/register", 'O', r -> {
            String phone = r.get("phone");
            need(!byPhone.containsKey(phone), 400, "该手机号已注册");
            checkSms(phone, r.get("code"));
            User inviter = inviter(r.get("id"));
            String pw = r.get("password");
            need(pw.length() >= 6 && pw.equals(r.get("repassword")), 400, "密码至少6位且两次输入一致");
            User u = create(phone, inviter, "", "");
            u.password = pw;
            u.rid = r.get("rid");
            sms.remove(phone);
            return ok("注册成功", m());
        });
        s.on("/App/login/quick_login", 'O', r -> {
            User u = byPhone.get(r.get("phone"));
            need(u != null, 400, "该手机号未注册");
            checkSms(u.phone, r.get("captcha"));
            sms.remove(u.phone);
            u.rid = r.get("rid");
            return ok("登录成功", info(r, u, login(u)));
        });
        s.on("/App/Login/weixin_bind", 'O', r -> {
            String phone = r.get("phone");
            checkSms(phone, r.get("code"));
            User u = byPhone.get(phone);
            if (u == null) {
                // The code stays valid: registration through WeChat sends it again.
                throw new Fail(401, "该手机号未注册,请绑定微信完成注册");
            }
            String union = r.get("unionid");
            if (!union.isEmpty()) {
                User other = byUnion(union);
                need(other == null || other == u, 400, "该微信已绑定其他账号");
                u.unionid = union;
            }
            sms.remove(phone);
            return ok("登录成功", info(r, u, login(u)));
        });
        s.on("/App/Login/set_pass", 'O', r -> {
            String phone = r.get("phone");
            need(byPhone.containsKey(phone), 400, "该手机号未注册");
            checkSms(phone, r.get("code"));
            sms.remove(phone);
            resetAllowed.add(phone);
            return ok("验证成功", m("phone", phone));
        });
        s.on("/App/Login/updatepass", 'O', r -> {
            String phone = r.get("phone");
            String pw = r.get("password");
            need(resetAllowed.contains(phone), 400, "请先验证手机号");
            need(pw.length() >= 6 && pw.equals(r.get("repassword")), 400, "密码至少6位且两次输入一致");
            byPhone.get(phone).password = pw;
            resetAllowed.remove(phone);
            return ok("密码修改成功", m());
        });
        s.on("/App/login/device_binds", 'O', r -> {
            User u = inviter(r.get("id"));
            return ok("ok", m("avatar", avatar(r, u), "nick_name", u.nick));
        });
        s.on("/App/Login/device_bind", 'O', r -> {
            inviter(r.get("invite_code"));
            devices.put(r.get("device_number"), r.get("invite_code"));
            return ok("绑定成功", m());
        });
        s.on("/App/Login/WeChat", 'O', r -> {
            String phone = r.get("phone");
            String union = r.get("wx_unionid");
            need(!byPhone.containsKey(phone), 400, "该手机号已注册");
            checkSms(phone, r.get("captcha"));
            User inviter = inviter(r.get("id"));
            need(!union.isEmpty() && byUnion(union) == null, 400, union.isEmpty() ? "微信授权信息缺失" : "该微信已绑定其他账号");
            User u = create(phone, inviter, r.get("weixin_name"), r.get("weixin_avatar"));
            u.unionid = union;
            sms.remove(phone);
            return ok("注册成功", info(r, u, login(u)));
        });
        // Posted as a form by WXEntryActivity: 200 signs in, 600 is shown as is, other codes bind a phone.
        s.on("/App/Login/weixin", 'O', r -> {
            String union = r.get("unionid");
            need(!union.isEmpty(), 600, "微信授权失败,请重试");
            User u = byUnion(union);
            need(u != null, 401, "请先绑定手机号");
            return ok("登录成功", m("token", login(u), "level", u.level, "nickname", u.nick));
        });
        // WeChat's OAuth, stood in for: the auth code names the WeChat user.
        s.on("/sns/oauth2/access_token", 'O', r -> {
            String code = r.get("code");
            // WeChat also checks appid, secret and grant_type and lets each code be used only
            // once. Here any non-empty code is accepted as often as it is sent, and the openid and
            // unionid are built from it.
            if (code.isEmpty()) {
                return m("errcode", 40029, "errmsg", "invalid code");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            wxTokens.put(token, code);
            return m("access_token", token, "expires_in", 7200, "openid", "openid_" + code, "scope", "snsapi_userinfo",
                    "unionid", "union_" + code);
        });
        s.on("/sns/userinfo", 'O', r -> {
            String code = wxTokens.get(r.get("access_token"));
            if (code == null || !("openid_" + code).equals(r.get("openid"))) {
                return m("errcode", 40001, "errmsg", "invalid credential");
            }
            // WeChat's userinfo also sends province, city, country and privilege, which are left
            // out here.
            return m("openid", "openid_" + code, "nickname", "微信用户" + code.substring(Math.max(0, code.length() - 4)),
                    "sex", 1, "headimgurl", r.base + "/img/wx_" + Integer.toHexString(code.hashCode()) + ".png",
                    "unionid", "union_" + code);
        });

        s.on("/App/Main/show", 'O', r -> {
            User u = user(r);
            Map<String, Object> out = info(r, u, r.get("token"));
            out.putAll(m("people", team(u, 1).size(), "grade_name", seed.levels.get(u.level), "invitation", "" + u.id,
                    "total", money(earned(u, null, null, 0, -1, 0)), "today", money(earned(u, LocalDate.now(), null, 0, -1, 0)),
                    "month", money(monthEarned(u)), "customer", seed.texts.get("kf_phone")));
            return ok("ok", out);
        });
        s.on("/App/My/saveNickname", 'O', r -> {
            User u = user(r);
            String nick = r.get("nickname");
            need(!nick.isEmpty() && nick.length() <= 20, 400, "昵称为1-20个字");
            u.nick = nick;
            return ok("修改成功", m("nickname", nick));
        });
        s.on("/App/My/saveHeadPic", 'O', r -> {
            User u = user(r);
            byte[] file = r.files.get("avatar");
            need(file != null && file.length > 0, 400, "请选择头像");
            String path = "/upload/avatar_" + u.id + "_" + uploads.size() + ".png";
            uploads.put(path, file);
            u.avatar = path;
            return ok("上传成功", m("avatar", r.base + path));
        });
        s.on("/App/deit/rid", 'O', r -> {
            user(r).rid = r.get("rid");
            return ok("ok", m());
        });
        s.on("/App/Login/tabbao_empower", 'O', r -> {
            user(r).tbNick = r.get("nick");
            return ok("授权成功", m());
        });
        s.on("/App/Main/getorderall", 'O', r -> {
            User u = user(r);
            int n = 0;
            for (Order o : orders) {
                n += o.user == u ? 1 : 0;
            }
            return ok("已同步" + n + "个订单", m());
        });

        s.on("/App/Team/share_bill", 'O', r -> {
            User u = user(r);
            List<Object> fen = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                fen.add(m("pic", Catalog.pic(r, "poster_" + i)));
            }
            return ok("ok", m("me_url", r.base + "/App/team/reg?id=" + u.id, "fen", fen));
        });
        s.on("/App/Team/shareapp", 'O', r -> ok("ok", m("url", r.base + "/App/team/reg?id=" + user(r).id)));
        // type 1 lists both markets, 3 the second, any other the first.
        s.on("/App/Team/my_team_list", 'O', r -> {
            User u = user(r);
            List<User> members = team(u, "3".equals(r.get("type")) ? 2 : 1);
            if ("1".equals(r.get("type"))) {
                members.addAll(team(u, 2));
            }
            List<Object> rows = new ArrayList<>();
            for (User x : pageOf(members, r.page())) {
                rows.add(member(r, x));
            }
            return ok("ok", m("re_num", team(u, 1).size(), "two_num", team(u, 2).size(), "data", rows));
        });
        s.on("/App/Team/Husearch", 'O', r -> {
            User u = user(r);
            String k = r.get("keyword");
            need(!k.isEmpty(), 400, "请输入会员手机号、昵称或邀请码");
            List<User> all = team(u, 1);
            all.addAll(team(u, 2));
            for (User x : all) {
                if (x.phone.contains(k) || x.nick.contains(k) || k.equals("" + x.id)) {
                    Map<String, Object> row = member(r, x);
                    row.putAll(m("name", x.nick, "people", "" + team(x, 1).size(), "upper", byId.get(x.inviter).nick));
                    return ok("ok", row);
                }
            }
            throw new Fail(404, "未找到该会员");
        });

        s.on("/App/Youfind/dingdan", 'L', r -> {
            User u = user(r);
            String tab = r.get("order");
            int scope = "2".equals(r.get("user_type")) ? 1 : "3".equals(r.get("user_type")) ? 2 : 0;
            List<Object> rows = new ArrayList<>();
            for (Order o : pageOf(orders(u, r.get("type"), tab.matches("[234]") ? Integer.parseInt(tab) - 1 : 0, scope,
                    r.get("datatime")), r.page())) {
                rows.add(m("pict_url", Catalog.pic(r, "g" + o.goods.numIid), "good_title", o.goods.title, "add_time", o.time.format(TIME),
                        "order_sn", o.sn, "good_price", money(o.goods.couponPrice()), "re_money", money(commission(u, o))));
            }
            return ok("ok", rows);
        });
        s.on("/App/youfind/dd", 'O', r -> {
            User u = user(r);
            String type = r.get("type");
            // type 1 all: own orders by platform, team orders in p2_jd; 2 direct fans' orders; 3 second-level orders.
            Map<String, Object> out = m();
            String[] keys = {"", "selftb", "selfpdd", "selfjd"};
            for (int g = 1; g <= 3; g++) {
                List<Order> self = "3".equals(type) ? new ArrayList<>() : orders(u, "" + g, 0, "2".equals(type) ? 1 : 0, "");
                out.put(keys[g], ddRows(r, u, self));
            }
            out.put("p2_jd", ddRows(r, u, "2".equals(type) ? new ArrayList<>() : orders(u, "", 0, "3".equals(type) ? 2 : 3, "")));
            return ok("ok", out);
        });

        s.on("/App/Index/income", 'O', r -> {
            User u = user(r);
            LocalDate today = LocalDate.now();
            LocalDate month = today.withDayOfMonth(1);
            LocalDate[][] periods = {{today, today}, {today.minusDays(1), today.minusDays(1)}, {month, today},
                    {month.minusMonths(1), month.minusDays(1)}};
            String[] names = {"today", "yesterday", "cur", "last"};
            String[] gs = {"", "tb", "pdd", "jd"};
            Map<String, Object> out = m("gold", money(flow(u, 1, 1)));
            for (int p = 0; p < 4; p++) {
                String n = names[p];
                out.put(n + "_gold_money", money(earned(u, periods[p][0], periods[p][1], 0, -1, 0)));
                for (int g = 1; g <= 3; g++) {
                    String my = money(earned(u, periods[p][0], periods[p][1], g, 0, 0));
                    String team = money(earned(u, periods[p][0], periods[p][1], g, 1, 0));
                    out.putAll(m(n + "_" + gs[g] + "_my_money", my, n + "_" + gs[g] + "_team_money", team,
                            "point_" + n + "_" + gs[g], my, "point_team_" + n + "_" + gs[g], team));
                }
            }
            return ok("ok", out);
        });
        s.on("/App/main/record", 'O', r -> {
            User u = user(r);
            List<Object> lines = new ArrayList<>();
            for (Rec x : recs) {
                if (x.user == u) {
                    lines.add(x.time.format(TIME) + "  " + x.intro + "  " + (x.money > 0 ? "+" : "") + money(x.money));
                }
            }
            return ok("ok", m("data", lines, "gold", money(flow(u, 1, 1)),
                    "monthSettlement", money(earned(u, LocalDate.now().withDayOfMonth(1), null, 0, -1, 2)),
                    "month", money(monthEarned(u)), "account_gold", money(u.gold),
                    "unsettled", money(earned(u, null, null, 0, -1, 1))));
        });
        s.on("/App/Main/my_gold", 'O', r -> {
            User u = user(r);
            return ok("ok", m("red_content", seed.texts.get("red_content"), "gold_content", seed.texts.get("gold_content"),
                    "red_money", money(u.red), "red_account_gold", money(flow(u, 2, 1)), "gold", money(u.gold),
                    "account_gold", money(flow(u, 1, 1)), "gold_money", money(earned(u, null, null, 0, -1, 1))));
        });
        // detail_type 1 is the commission pot, else savings; type: 1 all, 2 in, 3 out, 4 unsettled orders.
        s.on("/App/Main/account_detail", 'O', r -> {
            User u = user(r);
            int pot = "1".equals(r.get("detail_type")) ? 1 : 2;
            String type = r.get("type");
            List<Object> rows = new ArrayList<>();
            if ("4".equals(type)) {
                for (Order o : orders(u, "", 1, -1, "")) {
                    rows.add(m("intro", "订单" + o.sn + " 待结算", "createtime", o.time.format(TIME), "money", "+" + money(commission(u, o))));
                }
            } else {
                for (Rec x : recs) {
                    if (x.user == u && x.pot == pot && ("1".equals(type) || ("2".equals(type) ? x.money > 0 : x.money < 0))) {
                        rows.add(m("intro", x.intro, "createtime", x.time.format(TIME), "money", (x.money > 0 ? "+" : "") + money(x.money)));
                    }
                }
            }
            String balance = money(pot == 1 ? u.gold : u.red);
            return ok("ok", m("usable_money", balance, "usable_withdraw_money", balance, "income_money", money(flow(u, pot, 1)),
                    "withdraw_all_money", money(flow(u, pot, -1)), "free_money", money(earned(u, null, null, 0, -1, 1)),
                    "data", pageOf(rows, r.page())));
        });
        // type 2 is the savings pot, any other type the commission pot.
        s.on("/App/Main/withdraw", 'O', r -> {
            User u = user(r);
            boolean red = "2".equals(r.get("type"));
            return ok("ok", m("content", seed.texts.get("tx_content"), "gold", money(red ? u.red : u.gold), "ali_account", u.ali,
                    "is_gold_money", money(red ? u.red : u.gold), "is_not_gold_money", money(red ? 0 : earned(u, null, null, 0, -1, 1))));
        });
        s.on("/App/Main/tixian", 'O', r -> {
            User u = user(r);
            boolean red = "2".equals(r.get("type"));
            double gold = amount(r.get("gold"));
            String ali = r.get("ali_account");
            need(!ali.isEmpty(), 400, "请输入支付宝账号");
            need(gold > 0, 400, "请输入正确的金额");
            need(!red || !team(u, 1).isEmpty(), 500, seed.texts.get("red_need_invite"));
            need(gold <= (red ? u.red : u.gold) + 1e-9, 400, "可提现余额不足");
            u.ali = ali;
            if (!r.get("name").isEmpty()) {
                u.name = r.get("name");
            }
            record(u, red ? 2 : 1, -gold, "提现到支付宝 " + ali, LocalDateTime.now());
            message(u, "提现通知", "提现" + money(gold) + "元已提交,1-3个工作日到账", LocalDateTime.now());
            return ok("提现申请已提交", m());
        });
        s.on("/App/Main/alipay", 'O', r -> {
            User u = user(r);
            need(!r.get("name").isEmpty() && !r.get("ali_account").isEmpty(), 400, "请填写姓名和支付宝账号");
            checkSms(u.phone, r.get("captcha"));
            sms.remove(u.phone);
            u.name = r.get("name");
            u.ali = r.get("ali_account");
            return ok("绑定成功", m());
        });

        s.on("/App/my/push", 'L', r -> {
            User u = user(r);
            String type = r.get("type");
            List<Object> rows = new ArrayList<>();
            for (Msg x : msgs) {
                if ((x.user == null && !"1".equals(type)) || (x.user == u && !"2".equals(type))) {
                    rows.add(m("time", x.time.format(TIME), "name", x.name, "contont", x.text));
                }
            }
            return ok("ok", rows);
        });

        // Levels: 1 member, 6 agent (free with 3 invites), 8 partner (paid, 15 invites).
        s.on("/APP/my/upgrade_user", 'O', r -> {
            User u = user(r);
            need(!"8".equals(u.level), 400, "您已是最高等级");
            boolean free = "1".equals(u.level);
            return ok("ok", m("up", free ? "6" : "8", "name", seed.levels.get(free ? "6" : "8"),
                    "money", free ? "0.00" : seed.texts.get("upgrade_money"), "discountmoney", free ? "" : seed.texts.get("upgrade_discount"),
                    "uptime", free ? "" : seed.texts.get("upgrade_saved"), "avatar", avatar(r, u), "banner", Catalog.pic(r, "upgrade")));
        });
        s.on("/APP/my/upgrade_user_by_sonnum", 'O', r -> {
            User u = user(r);
            need("6".equals(r.get("level_id")) && "1".equals(u.level), 400, "当前等级不能免费升级");
            need(team(u, 1).size() >= 3, 400, "邀请满3人即可免费升级");
            upgrade(u, "6");
            return ok("升级成功", m());
        });
        // With level_id (PayActivity) success is 200; without it (agency purchase) success is 201.
        s.on("/App/My/upgrade_user_pay_money", 'O', r -> {
            User u = user(r);
            String level = r.get("level_id");
            double gold = amount(r.get("gold"));
            need(level.isEmpty() ? "1".equals(u.level) : "8".equals(level) && "6".equals(u.level), 400, "当前等级不能购买该升级");
            need(level.isEmpty() || team(u, 1).size() >= 15, 400, "邀请满15人才能升级合伙人");
            need(gold > 0 && (level.isEmpty() || Math.abs(gold - amount(seed.texts.get("upgrade_discount"))) < 0.001), 400, "支付金额不正确");
            Trade t = new Trade();
            t.user = u;
            t.level = level.isEmpty() ? "6" : level;
            trades.add(0, t);
            String no = "T" + System.currentTimeMillis() + trades.size();
            // The sign here is a string hash of the trade number and amount, not Alipay's
            // key-based signature, and the order string lacks Alipay's other parameters such as
            // biz_content and timestamp; a trade is marked paid only through paid(phone).
            String sign = "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount="
                    + money(gold) + "&subject=upgrade_" + t.level + "&sign=" + Integer.toHexString((no + gold).hashCode());
            return m("code", level.isEmpty() ? 201 : 200, "msg", "ok", "result", m("sign", sign));
        });
    }

    /** Orders of u and team: platform "1".."3" or "" all; state 0 any; scope -1 any, 0 own, 1 direct, 2 second, 3 team. */
    private List<Order> orders(User u, String platform, int state, int scope, String month) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders) {
            int rel = rel(u, o.user);
            if (rel >= 0 && (scope < 0 || (scope == 3 ? rel > 0 : rel == scope)) && (platform.isEmpty() || platform.equals("" + o.goods.goodsType))
                    && (state == 0 || o.state == state) && o.time.format(TIME).startsWith(month)) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparing((Order o) -> o.time).reversed());
        return out;
    }

    private List<Object> ddRows(Req r, User u, List<Order> list) {
        List<Object> rows = new ArrayList<>();
        for (Order o : list) {
            rows.add(m("pict_url", Catalog.pic(r, "g" + o.goods.numIid), "re_money", money(commission(u, o)), "good_title", o.goods.title,
                    "add_time", o.time.format(TIME), "amount_pay", money(o.goods.couponPrice()), "order_type", PLATFORM[o.goods.goodsType],
                    "order_sn", o.sn, "order_state", STATE[o.state]));
        }
        return rows;
    }

    private Map<String, Object> member(Req r, User x) {
        User up = byId.get(x.inviter);
        return m("avatar", avatar(r, x), "phone", x.phone, "nick_name", x.nick, "add_time", x.added.format(TIME),
                "level_name", seed.levels.get(x.level), "fans", "" + team(x, 1).size(), "re_nickname", up == null ? "" : up.nick,
                "invitation", "" + x.id, "month", money(monthEarned(x)), "total", money(earned(x, null, null, 0, -1, 0)));
    }
}
