// Stand-in for the maker's request-signing library (cn.dalsalor.anjiukey, not served): a signed request body.
package cn.dalsalor.anjiukey;

public class PostEntry {
    public String data;
    public long timestamp;
    public String sign;
}
