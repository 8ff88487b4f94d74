/*
 * Runs blocking HTTP GET, POST and file-download calls over HttpURLConnection, and finds the
 * device's public IP and location from three lookup endpoints. Each call is described by a
 * Request2, configured by openConnection2, and returned as a Result that holds the status code and
 * the body read line by line. When a request has params, buildSignedQuery adds a timestamp and a
 * digest from computeSign, built over the sorted encoded values plus signKey. getIp calls
 * getIpInfo, which tries the JSON, primary and secondary endpoints in turn; each returns a
 * semicolon-separated string starting with the IP, or unknownLabel plus ';' on failure.
 */
package app.common.util;

import android.text.TextUtils;

import com.cylara.utils.BSHttp;
import support.common.util.StreamUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/**
 * 简单的 http 访问工具类
 * 
 */
public final class HttpHelper
{
    public static String tag = "HttpHelper";

    /**
     * Default secret that computeSign appends when buildSignedQuery gets no key of its own;
     * setSignKey replaces it only with a non-empty value.
     */
    public static String signKey = StringCodec.decode(new byte[] {});

    /**
     * Endpoint queried by fetchIpInfoFromPrimary, which is second in the getIpInfo fallback order.
     */
    public static final String primaryIpUrl = StringCodec.decode(new byte[] {});

    // -------------------------------------------------------------------------

    public static final class Request2
    {
        /**
         * 链接
         */
        public final String url;

        /**
         * 参数
         */
        public Map<String, String> params;

        /**
         * HTTP 请求 Header 字段
         */
        public Map<String, String> headers;

        /**
         * 输出内容
         */
        public byte[] body;
        /**
         * 连接超时时间，单位为毫秒
         */
        public final int timeout;

        /**
         * 是否输出访问日志
         */
        public boolean logEnabled;

        /**
         * Timeouts below 1000 ms are raised to 1000, so 0 or -5 still gives one-second connect and
         * read timeouts; the logging flag starts from the global debugEnabled.
         */
        public Request2(String url, int timeout)
        {
            this.url = url;
            this.timeout = timeout < 1000 ? 1000 : timeout;
            this.logEnabled = isDebugEnabled();
        }

        /**
         * 要写入的文件
         */
        public File file;

        /**
         * 是否取消
         */
        public boolean cancelled;
    }

    /**
     * http 请求返回的结果
     * 
     */

    public static final class Result
    {
        /**
         * The URL that was requested, including the signed query string when params were given.
         */
        public String requestUrl;

        /**
         * Stays -1 when no status was read, for example when connecting fails; download also
         * resets it to -1 on any exception.
         */
        public int code = -1;

        /**
         * Response text with a newline after each line; null when no stream was available or
         * reading failed before completion.
         */
        public String body;

        /**
         * The connection that produced this result; execute, post and download have already called
         * disconnect on it by the time the caller gets it.
         */
        public HttpURLConnection connection;

        @Override
        public String toString()
        {
            return "[" + code + "] " + body;
        }
    }

    public static String getIp(int timeout)
    {
        String ip = getIpInfo(timeout);
        String prefix = unknownLabel;
        if (!ip.startsWith(prefix))
        {
            String[] items = ip.split(";");
            if ((items != null) && (items.length >= 2))
            {
                return items[0];
            }
        }
        return prefix;
    }

    /**
     * 获取IP地址相关信息
     */
    public static String fetchIpInfoFromPrimary(int timeout)
    {
        try
        {
            final Result ret = getText(primaryIpUrl, timeout);
            if ((ret.code == 200) && !TextUtils.isEmpty(ret.body))
            {
                String[] values = ret.body.replace("", "")
                        .replace("", ";")
                        .replace("\n", "").split(";");
                // Only a body that splits into exactly two fields is used; anything else falls
                // through to the failure value.
                if (values != null && values.length == 2)
                {
                    final StringBuilder sb = new StringBuilder();
                    // IP地址
                    sb.append(values[0].trim());
                    sb.append(";");
                    String[] parts = values[1].split("");
                    // Joins every piece except the last with spaces, then appends ';' and the last
                    // piece, so [A, B, C] becomes 'A B;C' and [A, B] becomes 'A;B'; with one piece
                    // or none the loop never runs and only 'ip;' is returned.
                    for (int i = 0, max = parts.length - 1; i < max;)
                    {
                        sb.append(parts[i]);
                        if (++i < max)
                            sb.append(" ");
                        else
                        {
                            sb.append(";");
                            sb.append(parts[parts.length - 1]);
                            break;
                        }
                    }
                    return sb.toString();
                }
            }
        }
        catch (final Exception e)
        {
            Logs.error(tag, e.toString());
            e.printStackTrace();
        }
        // Failure value shared by all three lookups; getIpInfo and getIp recognise it with
        // startsWith.
        return unknownLabel + ";";
    }
    /**
     * Global switch read by isDebugEnabled; request logging happens only when both this and the
     * request's logEnabled are true.
     */
    public static boolean debugEnabled;

    /**
     * Runs once when the class loads and leaves debugEnabled false until something sets it.
     */
    static
    {
        StringCodec.decode(new byte[] {});
        debugEnabled = false;
    }

    /**
     * 获取文本
     * 
     * @param url
     *            GET 请求地址
     * @param timeout
     *            超时
     * @return 获取的结果
     */
    public static Result getText(String url, int timeout)
    {
        // Passes no params, so the URL is sent unsigned, and logging follows the global flag.
        return getTextWithParams(url, timeout, null, debugEnabled);
    }

    /**
     * 获得文本
     * 
     * @param url
     *            GET 请求地址
     * @param timeout
     *            超时
     * @param params
     *            请求参数
     * @param printLog
     *            打印日志
     * @return 获得的文本结果
     */
    public static Result getTextWithParams(String url, int timeout, Map<String, String> params, boolean printLog)
    {
        final Request2 request = new Request2(url, timeout);
        // printLog replaces the constructor's default, but execute still requires debugEnabled as
        // well before it writes anything.
        request.logEnabled = printLog;
        request.params = params;
        return execute(request);
    }

    /**
     * 是否打印调试日志
     * 
     * @return 是否打印调试日志
     */
    public static boolean isDebugEnabled()
    {
        return debugEnabled;
    }

    /**
     * Endpoint queried by fetchIpInfoFromSecondary, the last fallback in getIpInfo.
     */
    public static final String secondaryIpUrl = StringCodec.decode(new byte[] {});

    /**
     * Returns the first lookup result that does not start with unknownLabel, trying the JSON,
     * primary and secondary lookups in that order. The secondary result is returned as it is, so
     * this can still return the failure value. Each lookup gets the full timeout separately.
     */
    public static String getIpInfo(int timeout)
    {
        String ip = fetchIpInfoFromJson(timeout);
        if (!ip.startsWith(unknownLabel))
        {
            return ip;
        }
        ip = fetchIpInfoFromPrimary(timeout);
        if (!ip.startsWith(unknownLabel))
        {
            return ip;
        }
        return fetchIpInfoFromSecondary(timeout);
    }

    /**
     * HttpURLConnection throws IOException from getInputStream for error statuses such as 404, so
     * the error stream is used instead and the error body is still read; that stream can be null
     * when the server sent no body.
     */
    public static InputStream getResponseStream(Result ret)
    {
        InputStream input = null;
        try
        {
            input = ret.connection.getInputStream();
        }
        catch (final IOException e)
        {
            input = ret.connection.getErrorStream();
        }
        return input;
    }

    /**
     * IP地址信息 --- json 接口
     */
    public static final String jsonIpUrl = StringCodec.decode(new byte[] {});

    /**
     * Prefix that marks a failed IP lookup; each fetch method returns it followed by ';' when it
     * cannot build a result.
     */
    public static final String unknownLabel = StringCodec.decode(new byte[] {});

    /**
     * 执行 http 请求
     * 
     * @param request
     *            请求
     * @return 响应
     */
    public static Result execute(Request2 request)
    {
        // A Result is returned on every path: failures are logged and leave code at -1 or body at
        // null rather than throwing.
        Result ret = new Result();
        InputStream input = null;
        HttpURLConnection connection = null;
        try
        {
            ret.requestUrl = request.url;
            if (request.params != null)
            {
                // Signing adds a timestamp and a sign parameter, so the same params produce a
                // different URL on every call; an empty but non-null map is still signed.
                ret.requestUrl += "?" + buildSignedQuery(request.params, null);
            }
            connection = openConnection2("GET", ret.requestUrl, request);
            ret.connection = connection;
            // getResponseCode sends the request and reads the status line, so no separate connect
            // call is needed here.
            ret.code = connection.getResponseCode();
            input = getResponseStream(ret);
            if (input != null)
            {
                // The body is decoded as UTF-8 and rebuilt line by line, so CRLF endings become
                // '\n' and each line, the last included, ends with one.
                final InputStreamReader reader = new InputStreamReader(input, "utf-8");
                final BufferedReader br = new BufferedReader(reader);
                String line = null;
                final StringBuilder sb = new StringBuilder();
                while ((line = br.readLine()) != null)
                {
                    sb.append(line);
                    sb.append("\n");
                }
                ret.body = sb.toString();
                if (request.logEnabled && isDebugEnabled())
                {
                    Logs.info(tag, describeConnection(connection) + ret.toString());
                }
            }
        }
        catch (final Exception e)
        {
            Logs.error(tag, describeConnection(connection) + "[" + ret.requestUrl
                    + "] " + e.toString());
            e.printStackTrace();
        }
        finally
        {
            // Disconnect and stream close run on success and failure alike; closeQuietly accepts
            // the null input left by an early failure.
            if (connection != null)
            {
                connection.disconnect();
            }
            StreamUtils.closeQuietly(input);
        }
        return ret;
    }

    /**
     * Null or empty keys are ignored, so the current signKey stays in effect.
     */
    static public void setSignKey(String key)
    {
        if (!TextUtils.isEmpty(key))
        {
            signKey = key;
        }
    }

    /**
     * Tags log lines with the connection's hash code so the lines of one request can be matched;
     * '[?]' marks a failure that happened before a connection existed.
     */
    public static String describeConnection(HttpURLConnection connection)
    {
        if (connection != null)
        {
            return "[" + connection.hashCode() + "]";
        }
        return "[?]";
    }

    /**
     * 获取IP地址相关信息
     */
    public static String fetchIpInfoFromSecondary(int timeout)
    {
        try
        {
            // Sends Accept and a curl User-Agent header; the request has no params, so it goes out
            // unsigned, and logging follows the global flag.
            Request2 request = new Request2(secondaryIpUrl, timeout);
            request.headers = new HashMap<String, String>();
            request.headers.put("Accept", "*/*");
            request.headers.put("User-Agent", "curl/7.77.0");

            final Result ret = execute(request);
            if ((ret.code == 200) && !TextUtils.isEmpty(ret.body))
            {
                // Carriage returns are stripped before splitting into lines; a later matching line
                // overwrites the value from an earlier one.
                String[] lines = ret.body.replace("\r", "")
                        .split("\n");
                String ipaddress = null;
                String location = null;
                String country = null;
                String prefix1 = "";
                String prefix2 = "";
                String prefix3 = "";
                String separate1 = "";
                String separate2 = ":";
                String separate3 = ":";
                String orig = "|";
                String replacement = ";";
                String partition = ";";
                for (String line : lines)
                {
                    // The first prefix is tested before the others, so a line that matches it is
                    // never checked for country or location; a matching line with too few
                    // separators throws, and the method then returns the failure value.
                    if (line.startsWith(prefix1))
                    {
                        ipaddress = line.split(separate1)[2];
                    }
                    else
                    {
                        if (line.startsWith(prefix2))
                        {
                            country = line.split(separate2)[1].trim();
                        }
                        else if (line.startsWith(prefix3))
                        {
                            location = line.split(separate3)[1].trim();
                        }
                    }
                }
                // A result is built only when an IP was found; otherwise the method falls through
                // to the failure value.
                if (!TextUtils.isEmpty(ipaddress))
                {
                    StringBuilder sb = new StringBuilder();
                    // IP地址
                    sb.append(ipaddress);
                    sb.append(partition);
                    // Location is preferred over country; ' | ' and then '|' become ';', so 'A |
                    // B|C' turns into 'A;B;C'. When neither value is present, a second ';' is
                    // appended, giving 'ip;;'.
                    if (!TextUtils.isEmpty(location))
                    {
                        sb.append(location.replace(" | ", ";")
                                .replace(orig, replacement));
                    }
                    else if (!TextUtils.isEmpty(country))
                    {
                        sb.append(country.replace(" | ", ";")
                                .replace(orig, replacement));
                    }
                    else
                    {
                        sb.append(partition);
                    }
                    return sb.toString();
                }
            }
        }
        catch (final Exception e)
        {
            Logs.error(tag, e.toString());
            e.printStackTrace();
        }
        return unknownLabel + ";";
    }

    // -------------------------------------------------------------------------

    /**
     * 获取IP地址相关信息
     */
    public static String fetchIpInfoFromJson(int timeout)
    {
        try
        {
            final Result ret = getText(jsonIpUrl, timeout);
            if (ret.code == 200 && !TextUtils.isEmpty(ret.body))
            {
                // A body that is not JSON, or that lacks the required keys, makes getString or
                // getJSONObject throw, and the method then returns the failure value.
                JSONObject jsonObj = new JSONObject(ret.body);
                final StringBuilder sb = new StringBuilder();
                // IP地址
                sb.append(jsonObj.getString(""));
                sb.append(";");

                // 接口返回JSON的data对象
                JSONObject data = jsonObj.getJSONObject("data");

                // optString gives an empty string for missing keys, so absent parts are skipped;
                // parts are joined with spaces, and a missing city leaves a trailing space, as in
                // 'X Y '.
                String country = data.optString("country");
                if (!country.isEmpty())
                {
                    sb.append(country);
                    sb.append(" ");
                }
                String province = data.optString("prov");
                if (!province.isEmpty())
                {
                    sb.append(province);
                    sb.append(" ");
                }
                String city = data.optString("city");
                if (!city.isEmpty())
                {
                    sb.append(city);
                }

                // The result has three fields: the IP, then the place names, then one more value
                // read from data.
                sb.append(";");

                sb.append(data.optString(""));
                return sb.toString();
            }
        }
        catch (final Exception e)
        {
            Logs.error(tag, e.toString());
            e.printStackTrace();
        }
        return unknownLabel + ";";
    }

    /**
     * 生成加签的参数
     * 
     * @param params
     *            原 GET/POST 参数
     * @return 加签后的 GET/POST 参数（不以 '?' 或 '&' 开头）
     */
    public static String buildSignedQuery(Map<String, String> params, String key)
    {
        // Only the encoded values, not the names, go into the list that computeSign digests; the
        // query text itself keeps the map's iteration order.
        final StringBuilder query = new StringBuilder();
        // 格式化参数
        final List<String> values = new ArrayList<String>();
        if ((params != null) && !params.isEmpty())
        {
            for (final Map.Entry<String, String> entry : params.entrySet())
            {
                final String name = entry.getKey();
                String value = entry.getValue();
                if (value == null)
                    value = "";
                // Any parameter named sign is dropped, because sign is added at the end; a null
                // value is sent as an empty one.
                if (!name.equals("sign"))
                {
                    // If encoding fails, only that entry is left out of both the query and the
                    // digest, and the rest of the query is still built.
                    try
                    {
                        value = URLEncoder.encode(value, "UTF-8");
                        values.add(value);
                        // 转换为字符串
                        query.append(name);
                        query.append("=");
                        query.append(value);
                        query.append("&");
                    }
                    catch (final Exception e)
                    {
                        Logs.error(name, e.toString());
                        e.printStackTrace();
                    }
                }
            }
        }
        // The current millisecond time is added to the query and also to the digested values, so
        // identical params give a new sign on each call.
        final String current = String.valueOf(System.currentTimeMillis());
        query.append("");
        query.append(current);
        query.append("&");
        // add the current time
        values.add(current);
        // sign
        String sign = computeSign(values, TextUtils.isEmpty(key) ? signKey : key);
        // If the digest fails, the query is still returned, ending in an empty 'sign='.
        if (sign == null)
            sign = "";
        query.append("sign=");
        query.append(sign);
        return query.toString();
    }

    /**
     * Sorts the values in place in natural String order, which reorders the caller's list, joins
     * them with '&', adds '&' and the key, and returns the encoded digest; for ['2','1','t'] and
     * key k the digested text is '1&2&t&k'. The list must not be empty, because get(0) runs
     * outside the try; buildSignedQuery always adds the timestamp, so its list is never empty.
     */
    public static String computeSign(List<String> values, String key)
    {
        // sort
        if (values.size() > 1)
        {
            Collections.sort(values, new Comparator<String>()
            {
                @Override
                public int compare(String o1, String o2)
                {
                    return o1.compareTo(o2);
                }
            });
        }
        // array to string
        final StringBuilder sb = new StringBuilder();
        sb.append(values.get(0));
        for (int i = 1; i < values.size(); ++i)
        {
            sb.append("&");
            sb.append(values.get(i));
        }
        sb.append("&");
        sb.append(key);
        // digest
        try
        {
            MessageDigest md = MessageDigest.getInstance("");
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            md.update(sb.toString().getBytes());
            byte[] data = md.digest();
            return StringCodec.encode(data);
        }
        catch (final Exception e)
        {
            Logs.error(tag, e.toString());
            e.printStackTrace();
        }
        // A null result tells buildSignedQuery to send an empty sign.
        return null;
    }

    /**
     * 下载文件
     * 
     * @param request
     *            请求
     * @return 响应
     */
    public static Result download(Request2 request)
    {
        InputStream input = null;
        FileOutputStream output = null;
        HttpURLConnection connection = null;
        final Result ret = new Result();
        try
        {
            ret.requestUrl = request.url;
            connection = openConnection2("GET", ret.requestUrl, request);
            // 禁止复用连接
            connection.setRequestProperty("Connection", "Close");
            connection.connect();
            ret.connection = connection;
            ret.code = connection.getResponseCode();
            // Only status 200 touches the file; any other status is returned with body null and
            // the file left as it was.
            if (ret.code == 200)
            {
                if (request.logEnabled && isDebugEnabled())
                {
                    Logs.info(tag, describeConnection(connection) + " Content-Length: " + ret.connection
                            .getHeaderFieldInt("Content-Length", -1));
                }
                // 新建文件
                if (request.file.exists())
                {
                    request.file.delete();
                }
                // createNewFile returns false when the file still exists, for example after a
                // failed delete; that becomes an IOException, and code is then set to -1.
                if (!request.file.createNewFile())
                {
                    throw new IOException("fail to create " + request.file.getAbsolutePath());
                }
                // 读取文件内容
                input = connection.getInputStream();
                output = new FileOutputStream(request.file);
                byte[] buffer = new byte[1024 * 64];
                int len = 0;
                // cancelled is checked before each 64 KB read, so once it is set the copy stops
                // before the next buffer; otherwise the loop runs until the end of the stream.
                while (!request.cancelled && (len = input.read(buffer)) > 0)
                {
                    output.write(buffer, 0, len);
                }
            }
        }
        catch (final Exception e)
        {
            // Any exception, including one during the copy, sets code to -1, so a partly written
            // file is never reported as a success.
            Logs.error(tag, describeConnection(connection) + "[" + ret.requestUrl
                    + "] " + e.toString());
            e.printStackTrace();
            // 文件未写完，不算下载成功
            ret.code = -1;
        }
        finally
        {
            if (connection != null)
            {
                connection.disconnect();
            }
            StreamUtils.closeQuietly(input);
            StreamUtils.closeQuietly(output);
            // A cancelled download that had status 200 is reported as 403 with body 'Interrupted',
            // so callers can tell it apart from a complete file; the partial file stays on disk.
            if (request.cancelled && ret.code == 200)
            {
                ret.code = 403;
                ret.body = "Interrupted";
            }
            if (request.logEnabled && isDebugEnabled())
            {
                Logs.info(tag, describeConnection(connection) + " file.length: "
                        + request.file.length());
            }
        }
        return ret;
    }

    /**
     * Only creates and configures the connection; nothing is sent until the caller connects or
     * asks for the response code.
     */
    public static HttpURLConnection openConnection2(String method, String url, Request2 request) throws IOException
    {
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // HTTPS connections use the hostname verifier from BSHttp in place of the default one.
        if (connection instanceof HttpsURLConnection)
        {
            ((HttpsURLConnection) connection).setHostnameVerifier(BSHttp.hostnameVerifier);
        }
        connection.setDoInput(true);
        // Output is enabled only for POST, which post needs before it can write the body.
        connection.setDoOutput(method.equals("POST"));
        connection.setUseCaches(false);
        // The same timeout, at least 1000 ms because of Request2, applies to connecting and to
        // each read.
        connection.setConnectTimeout(request.timeout);
        connection.setReadTimeout(request.timeout);
        if (request.headers != null)
        {
            for (Map.Entry<String, String> entry : request.headers.entrySet())
            {
                final String key = entry.getKey();
                final String value = entry.getValue();
                // Headers with an empty name or value are skipped.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value))
                    connection.setRequestProperty(key, value);
            }
        }
        if (request.logEnabled && isDebugEnabled())
        {
            Logs.info(tag,
                    describeConnection(connection) + "[" + method
                            + "] " + url);
        }
        return connection;
    }

    public static Result downloadFile(String url, int timeout, File file, Map<String, String> headers)
    {
        // Logging follows the global debug flag, through the Request2 constructor's default.
        final Request2 request = new Request2(url, timeout);
        request.file = file;
        request.headers = headers;
        return download(request);
    }

    /**
     * POST 请求
     * 
     * @param request
     *            请求内容
     * @return 响应
     */
    public static Result post(Request2 request)
    {
        OutputStream output = null;
        InputStream input = null;
        HttpURLConnection connection = null;
        Result ret = new Result();
        try
        {
            ret.requestUrl = request.url;
            if (request.params != null)
            {
                // Params are signed into the URL exactly as in execute; the body is sent
                // separately, as it is.
                ret.requestUrl += "?" + buildSignedQuery(request.params, null);
            }
            connection = openConnection2("POST", ret.requestUrl, request);
            // request.body must be set: it is logged here and written below, and a null body makes
            // the write throw, which is logged and leaves code at -1.
            if (request.logEnabled && isDebugEnabled())
            {
                Logs.info(tag, describeConnection(connection) + " "
                        + new String(request.body));
            }
            // Connects explicitly, writes the body, and only then reads the response code, which
            // completes the request.
            connection.connect();
            ret.connection = connection;
            output = connection.getOutputStream();
            output.write(request.body);
            ret.code = connection.getResponseCode();
            if ((input = getResponseStream(ret)) != null)
            {
                String line = null;
                // The response is decoded with the platform default charset here, while execute
                // names UTF-8 explicitly.
                final BufferedReader br = new BufferedReader(new InputStreamReader(input));
                final StringBuilder sb = new StringBuilder();
                while ((line = br.readLine()) != null)
                {
                    sb.append(line).append("\n");
                }
                ret.body = sb.toString();
                if (request.logEnabled && isDebugEnabled())
                {
                    Logs.info(tag, describeConnection(connection) + ret.toString());
                }
            }
        }
        catch (final Exception e)
        {
            Logs.error(tag, describeConnection(connection) + "[" + ret.requestUrl
                    + "] " + e.toString());
            e.printStackTrace();
        }
        finally
        {
            if (connection != null)
            {
                connection.disconnect();
            }
            StreamUtils.closeQuietly(input);
            StreamUtils.closeQuietly(output);
        }
        return ret;
    }
}
