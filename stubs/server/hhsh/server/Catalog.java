// Stand-in for the app's backend, which cannot be had: goods, categories, topics, banners, notices,
// circle posts, help items and videos from seed.json, searched, filtered, sorted and paged.
package hhsh.server;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import hhsh.server.BackendServer.Req;

import static hhsh.server.BackendServer.m;
import static hhsh.server.BackendServer.need;
import static hhsh.server.BackendServer.money;
import static hhsh.server.BackendServer.ok;
import static hhsh.server.BackendServer.pageOf;

class Catalog {

    /** Seeded from seed.json under its short keys. */
    static class Goods {
        @SerializedName("i") String numIid;
        @SerializedName("t") String title;
        @SerializedName("c") int cate;
        @SerializedName("g") int goodsType;
        @SerializedName("u") int userType;
        @SerializedName("p") double price;
        @SerializedName("q") double couponMoney;
        @SerializedName("s") int sales;
        @SerializedName("d") int listedDaysAgo;

        double couponPrice() {
            return price - couponMoney;
        }
    }

    static class Post {
        int type;
        String intro;
        List<String> goods;
        int pics;
    }

    final BackendServer.Seed seed;
    private final BackendServer server;
    /** Keyword to number of searches, for the hot-search list. */
    private final Map<String, Integer> searches = new HashMap<>();

    Catalog(BackendServer.Seed seed, BackendServer s) {
        this.seed = seed;
        this.server = s;
        s.on("/App/index/category", 'L', this::homeCates);
        s.on("/App/Index/banner", 'D', r -> m("code", 200, "msg", "ok", "data", banners(r)));
        s.on("/App/Index/generally", 'L', r -> ok("ok", topics(r, true)));
        s.on("/App/Index/icoinfo", 'L', r -> ok("ok", topics(r, false)));
        s.on("/App/Index/hotso", 'L', this::hot);
        s.on("/App/index/dong", 'L', r -> ok("ok", seed.notices));
        s.on("/App/Index/high_servant", 'O', r -> ok("ok", m("pic", "/img/autotrophy.png")));
        s.on("/App/SpendMoney/category", 'L', this::categories);
        s.on("/App/SpendMoney/twoCategory", 'L', this::subCategories);
        s.on("/App/SpendMoney/search", 'L', r -> list(r, find(r, "", "", 0, false), "def", null));
        s.on("/APP/spendMoney/translate", 'L', this::translate);
        s.on("/App/SpendMoney/hdkcategoods", 'L', this::byCategory);
        s.on("/App/SpendMoney/all_search", 'L', r -> list(r, find(r, r.get("keyword"), "",
                "pinduoduo".equals(r.get("shoptype")) ? 2 : 1, false), r.get("type"), null));
        s.on("/App/Index/topic", 'L', this::topic);
        s.on("/App/SpendMoney/categoods", 'L', this::brandGoods);
        s.on("/App/SpendMoney/goodsDetails", 'O', this::details);
        s.on("/App/SpendMoney/share_goods", 'L', this::similar);
        s.on("/App/index/video", 'L', this::videos);
        s.on("/App/Index/key_share", 'O', this::circle);
        s.on("/App/main/help", 'L', r -> {
            check(r);
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < seed.help.size(); i++) {
                Map<String, String> h = seed.help.get(i);
                out.add(m("title", h.get("title"), "describe", h.get("describe"), "link", r.base + "/html/help?id=" + (i + 1)));
            }
            return ok("ok", out);
        });
        s.on("/App/Main/help", 'L', r -> {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < seed.helpVideos.size(); i++) {
                Map<String, String> h = seed.helpVideos.get(i);
                out.add(m("title", h.get("title"), "describe", h.get("describe"), "pict_url", r.base + "/img/help_" + i + ".png",
                        "video_url", r.base + "/html/video?id=" + (i + 1), "link", r.base + "/html/video?id=" + (i + 1)));
            }
            return ok("ok", out);
        });
        s.on("/App/leap/picture", 'O', r -> {
            String name = seed.texts.get("leap_" + r.get("type"));
            need(name != null, 400, "参数错误");
            return ok("ok", m("name", name, "pic", r.base + "/img/leap_" + r.get("type") + ".png"));
        });
        s.on("/App/help/dailisay", 'O', r -> m("code", 200, "msg", "ok", "content", seed.texts.get("dailisay")));
        s.on("/App/Main/weixin_service", 'O', r -> m("code", 200, "msg", "ok",
                "result", m("cs_scode", r.base + "/img/kf_qr.png", "cs_phone", seed.texts.get("kf_phone"))));
    }

    /** Lists are open to everyone; a token, when one is sent, must be valid. */
    private void check(Req r) {
        server.accounts.optUser(r);
    }

    Goods goods(String id) {
        for (Goods g : seed.goods) {
            if (g.numIid.equals(id)) {
                return g;
            }
        }
        return null;
    }

    static String pic(Req r, String name) {
        return r.base + "/img/" + name + ".png";
    }

    /** One goods row; the fields of every list bean the app reads. */
    static Map<String, Object> item(Req r, Goods g) {
        double cp = g.couponPrice();
        return m("num_iid", g.numIid, "title", g.title, "pict_url", pic(r, "g" + g.numIid), "price", money(g.price), "reserve_price", money(g.price),
                "coupon_money", money(g.couponMoney), "coupon_price", money(cp), "fanli_money", money(cp * Accounts.OWN),
                "upgrade_money", money(cp * 0.35), "month_sales", "" + g.sales, "goods_type", "" + g.goodsType, "user_type", "" + g.userType,
                "shop", g.userType == 1 ? "B" : "C", "coupon_click_url", r.base + "/coupon/" + g.numIid);
    }

    private String cateName(int id) {
        for (String[] c : seed.cates) {
            if (Integer.parseInt(c[0]) == id) {
                return c[1];
            }
        }
        List<String> subs = seed.subs.get("" + id / 100);
        return subs == null || id % 100 < 1 || id % 100 > subs.size() ? "" : subs.get(id % 100 - 1);
    }

    /**
     * Goods matching keyword (title or category name), category (top or sub id; "" or "0" all) and
     * platform (0 all). A non-empty keyword is counted for the hot-search list.
     */
    List<Goods> find(Req r, String keyword, String cate, int platform, boolean couponOnly) {
        check(r);
        if (!keyword.isEmpty()) {
            searches.merge(keyword, 1, Integer::sum);
        }
        int c;
        try {
            c = cate.isEmpty() ? 0 : Integer.parseInt(cate);
        } catch (NumberFormatException e) {
            c = -1;
        }
        List<Goods> out = new ArrayList<>();
        for (Goods g : seed.goods) {
            boolean kw = keyword.isEmpty() || g.title.toLowerCase().contains(keyword.toLowerCase())
                    || cateName(g.cate).contains(keyword) || cateName(g.cate / 100).contains(keyword);
            if (kw && (c == 0 || g.cate == c || g.cate / 100 == c) && (platform == 0 || g.goodsType == platform) && (!couponOnly || g.couponMoney > 0)) {
                out.add(g);
            }
        }
        return out;
    }

    /**
     * Sorts by a key: def (seed order), rec, new, price_asc/desc (price after coupon),
     * salse_desc/asc, couponamount_desc/asc; anything else is def.
     */
    static List<Goods> sort(List<Goods> list, String key) {
        Comparator<Goods> by = null;
        switch (key) {
            case "rec": by = Comparator.comparingDouble(g -> -g.couponMoney * g.sales); break;
            case "new": by = Comparator.comparingInt(g -> g.listedDaysAgo); break;
            case "price_asc": by = Comparator.comparingDouble(Goods::couponPrice); break;
            case "price_desc": by = Comparator.comparingDouble(g -> -g.couponPrice()); break;
            case "salse_desc": by = Comparator.comparingInt(g -> -g.sales); break;
            case "salse_asc": by = Comparator.comparingInt(g -> g.sales); break;
            case "couponamount_desc": by = Comparator.comparingDouble(g -> -g.couponMoney); break;
            case "couponamount_asc": by = Comparator.comparingDouble(g -> g.couponMoney); break;
            default: break;
        }
        if (by != null) {
            list.sort(by);
        }
        return list;
    }

    /** Numeric sort codes: index = code, value = key. */
    private static final String[] SEARCH_SORT = {"def", "", "salse_desc", "salse_asc", "price_asc", "price_desc", "new"};
    private static final String[] MENU_SORT = {"def", "", "salse_desc", "salse_asc", "price_desc", "price_asc", "new"};

    private static String code(String[] table, String sort) {
        try {
            return table[Integer.parseInt(sort)];
        } catch (RuntimeException e) {
            return sort;
        }
    }

    /** HomeTypeListBean: page is the next page, count the page size. */
    private Map<String, Object> list(Req r, List<Goods> all, String sortKey, String banner) {
        int page = r.page();
        List<Object> rows = new ArrayList<>();
        for (Goods g : pageOf(sort(all, sortKey), page)) {
            rows.add(item(r, g));
        }
        return m("code", 200, "msg", "ok", "page", "" + (page + 1), "count", 10, "banner", banner, "result", rows);
    }

    /**
     * SearchResultActivity sends sort, with goods_type 1 Taobao, 2 with coupon, 3 PDD, 4 JD.
     * HomeTypeAllActivity (cate_id) and AutotrophyActivity (type) use 1 Taobao, 2 PDD, 3 JD.
     */
    private Object translate(Req r) {
        String gt = r.get("goods_type");
        List<Goods> found;
        if (r.params.containsKey("sort")) {
            int platform = "1".equals(gt) ? 1 : "3".equals(gt) ? 2 : "4".equals(gt) ? 3 : 0;
            found = find(r, r.get("keyword"), "", platform, "2".equals(gt));
            return list(r, found, code(SEARCH_SORT, r.get("sort")), null);
        }
        String keyword = r.params.containsKey("title") ? r.get("title") : r.get("keyword");
        found = find(r, keyword, r.get("cate_id"), gt.matches("[123]") ? Integer.parseInt(gt) : 0, false);
        return list(r, found, r.get("type"), pic(r, "cate_" + r.get("cate_id")));
    }

    /** leixing 1 (TwoHomeFragment): sort 11 recommended, 4 sales, 0 newest; leixing 2 as MENU_SORT. */
    private Object byCategory(Req r) {
        String sort = r.get("sort");
        String key = "1".equals(r.get("leixing")) ? ("4".equals(sort) ? "salse_desc" : "0".equals(sort) ? "new" : "rec")
                : code(MENU_SORT, sort);
        return list(r, find(r, "", r.get("cate_id"), 0, false), key, pic(r, "cate_" + r.get("cate_id")));
    }

    /** The lists behind topic urls (id 1..n): form page plus sort (numeric) or type (text). */
    private Object topic(Req r) {
        int id;
        try {
            id = Integer.parseInt(r.get("id"));
        } catch (NumberFormatException e) {
            id = 0;
        }
        need(id >= 1 && id <= seed.topics.size(), 404, "专题不存在");
        Map<String, String> t = seed.topics.get(id - 1);
        List<Goods> found = find(r, "", t.getOrDefault("c", ""), Integer.parseInt(t.getOrDefault("g", "0")), false);
        if (t.containsKey("max")) {
            found.removeIf(g -> g.couponPrice() > Double.parseDouble(t.get("max")));
        }
        String key = r.params.containsKey("sort") ? code(SEARCH_SORT, r.get("sort")) : r.get("type");
        return list(r, found, key, pic(r, "topic_" + id));
    }

    /** HomeTJBean (absolute banner) and BrandTypeBean (banner path); url is a path on the shop host. */
    private List<Object> topics(Req r, boolean absolute) {
        List<Object> out = new ArrayList<>();
        for (int i = 1; i <= seed.topics.size(); i++) {
            String banner = "/img/topic_" + i + ".png";
            out.add(m("banner", absolute ? r.base + banner : banner, "url", "/App/Index/topic?id=" + i,
                    "slide_name", seed.topics.get(i - 1).get("name")));
        }
        return out;
    }

    private List<Object> banners(Req r) {
        List<Object> out = new ArrayList<>();
        for (int i = 1; i <= seed.banners; i++) {
            out.add(m("pic", pic(r, "banner_" + i)));
        }
        return out;
    }

    private Object homeCates(Req r) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < seed.homeCates.size(); i++) {
            Map<String, Object> c = m("pic", pic(r, "home_" + i), "url", "", "ad_id", "");
            c.putAll(seed.homeCates.get(i));
            out.add(c);
        }
        return ok("ok", out);
    }

    /** Entry 0 is "all" (id 0), then the top categories. */
    private Object categories(Req r) {
        List<Object> out = new ArrayList<>();
        out.add(m("id", "0", "category_name", "精选", "pict_url", pic(r, "cate_0")));
        for (String[] c : seed.cates) {
            out.add(m("id", c[0], "category_name", c[1], "pict_url", pic(r, "cate_" + c[0])));
        }
        return ok("ok", out);
    }

    private Object subCategories(Req r) {
        check(r);
        List<String> subs = seed.subs.get(r.get("id"));
        need(subs != null, 404, "分类不存在");
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < subs.size(); i++) {
            String id = r.get("id") + (i < 9 ? "0" : "") + (i + 1);
            out.add(m("id", id, "category_name", subs.get(i), "pict_url", pic(r, "cate_" + id)));
        }
        return ok("ok", out);
    }

    private Object hot(Req r) {
        List<String> words = new ArrayList<>(searches.keySet());
        words.sort(Comparator.comparingInt(w -> -searches.get(w)));
        for (String w : seed.hot) {
            if (!words.contains(w)) {
                words.add(w);
            }
        }
        List<Object> out = new ArrayList<>();
        for (String w : words.subList(0, Math.min(10, words.size()))) {
            out.add(m("name", w));
        }
        return ok("ok", out);
    }

    /** cate_id 411: best sellers (10); 413: Tmall shops. */
    private Object brandGoods(Req r) {
        List<Goods> found = sort(find(r, "", "", 1, false), "salse_desc");
        if ("413".equals(r.get("cate_id"))) {
            found.removeIf(g -> g.userType != 1);
        }
        List<Object> out = new ArrayList<>();
        for (Goods g : pageOf(found, 1)) {
            out.add(item(r, g));
        }
        return ok("ok", out);
    }

    private Object details(Req r) {
        check(r);
        Goods g = goods(r.get("num_iid"));
        need(g != null, 404, "商品不存在或已下架");
        Map<String, Object> d = item(r, g);
        d.put("pict_url", List.of(pic(r, "g" + g.numIid), pic(r, "g" + g.numIid + "_2"), pic(r, "g" + g.numIid + "_3")));
        d.put("contont", List.of(pic(r, "g" + g.numIid + "_d1"), pic(r, "g" + g.numIid + "_d2")));
        d.put("coupon_time", java.time.LocalDate.now().plusDays(7).toString());
        d.put("provcity", g.goodsType == 1 ? "浙江杭州" : g.goodsType == 2 ? "上海" : "北京");
        d.put("video", r.base + "/html/video?num_iid=" + g.numIid);
        String[] platform = {"", "淘宝", "拼多多", "京东"};
        d.put("shop", m("shop_type", g.userType == 1 ? "B" : "C", "shop_title", cateName(g.cate / 100) + platform[g.goodsType] + "好店",
                "type", g.userType == 1 ? "天猫" : platform[g.goodsType], "pict_url", pic(r, "shop_" + g.cate / 100)));
        return ok("ok", d);
    }

    /** Same sub-category first, then same top category; the goods itself left out; at most 10. */
    private Object similar(Req r) {
        check(r);
        Goods self = null;
        for (Goods g : seed.goods) {
            if (g.title.equals(r.get("title"))) {
                self = g;
            }
        }
        List<Object> out = new ArrayList<>();
        for (Goods g : seed.goods) {
            if (self != null && g != self && g.cate / 100 == self.cate / 100 && out.size() < 10) {
                out.add(item(r, g));
            }
        }
        return ok("ok", out);
    }

    /** VideoListBean: page is the next page as a number; type 0/3/6 from the popup or a text key. */
    private Object videos(Req r) {
        check(r);
        String type = r.get("type");
        String key = "3".equals(type) ? "couponamount_desc" : "6".equals(type) ? "couponamount_asc" : type;
        List<Object> rows = new ArrayList<>();
        for (Goods g : pageOf(sort(new ArrayList<>(seed.goods), key), r.page())) {
            rows.add(item(r, g));
        }
        return m("code", 200, "msg", "ok", "page", r.page() + 1, "result", rows);
    }

    /** type 1 goods posts, type 2 promotion pictures; 10 a page. */
    private Object circle(Req r) {
        List<Post> posts = new ArrayList<>();
        for (Post p : seed.circle) {
            if (("" + p.type).equals(r.get("type"))) {
                posts.add(p);
            }
        }
        List<Object> data = new ArrayList<>();
        for (Post p : pageOf(posts, r.page())) {
            List<Object> picts = new ArrayList<>();
            if (p.goods != null) {
                for (String id : p.goods) {
                    picts.add(item(r, goods(id)));
                }
            }
            for (int i = 1; i <= p.pics; i++) {
                picts.add(m("pict_url", pic(r, "circle_" + seed.circle.indexOf(p) + "_" + i)));
            }
            data.add(m("intro", p.intro, "picts", picts));
        }
        return ok("ok", m("share_name", seed.texts.get("share_name"), "share_avatar", pic(r, "avatar_100000"), "data", data));
    }
}
