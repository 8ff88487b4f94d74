// Stand-in for the maker's request-signing library (cn.dalsalor.anjiukey, not served): holds the signing key.
package cn.dalsalor.anjiukey;

public class N {
    private static final N INSTANCE = new N();
    private String key = "";

    public static N getInstance() {
        return INSTANCE;
    }

    public void init(String key) {
        this.key = key == null ? "" : key;
    }

    String getKey() {
        return key;
    }
}
