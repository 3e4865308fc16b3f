/*
 * Runs blocking HTTP GET and POST requests with HttpURLConnection and reports each outcome as a
 * ConnectResult of status code and body. The public overloads default to UTF-8 and call the
 * private get or post. Those encode params through RequestParamsBuilder, into the query string for
 * GET or the request body for POST. Both set a 5 s connect timeout and a 6 s read timeout, and
 * read the body with StreamParser only on status 200. Any other status returns its code with an
 * empty body; setup and I/O failures return the shared ErrResult with code -1.
 */
package com.evrimex.dev.function.network;

import com.evrimex.dev.util.Logger;
import com.evrimex.dev.util.StringUtil;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public final class HttpConnectionHelper {

    /**
     * One instance is shared by every local failure. Code -1 lets callers tell it apart from a
     * real HTTP status, which is always positive.
     */
    private static final ConnectResult ErrResult = new ConnectResult(-1, "");
    private static final String CHARSET = "UTF-8";

    public static ConnectResult post(String requestUrl, Map<String, Object> params) {
        return post(requestUrl, params, null, CHARSET);
    }

    public static ConnectResult post(String requestUrl, Map<String, Object> params,
                                     Map<String, String> headers) {
        return post(requestUrl, params, headers, CHARSET);
    }

    public static ConnectResult get(String requestUrl, Map<String, Object> params) {
        return get(requestUrl, params, null, CHARSET);
    }

    public static ConnectResult get(String requestUrl, Map<String, Object> params,
                                    Map<String, String> headers) {
        return get(requestUrl, params, headers, CHARSET);
    }

    public static ConnectResult get(String requestUrl) {
        return get(requestUrl, null, null, CHARSET);
    }

    private static ConnectResult post(String requestUrl, Map<String, Object> params,
                                      Map<String, String> headers, String charSet) {
        URL url;
        HttpURLConnection connection;
        try {
            url = new URL(requestUrl);
            connection = (HttpURLConnection) url.openConnection();
        } catch (IOException e) {
            Logger.myError("Can't new URL :" + e);
            return ErrResult;
        }
        try {
            // Headers must be set before getOutputStream opens the connection. The loop has its
            // own try because setRequestProperty throws on a null key or once connected.
            if (headers != null && headers.size() > 0) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable e) {
            if (connection != null) {
                connection.disconnect();
            }
            Logger.myError("Can't setRequestProperty :" + e);
            return ErrResult;
        }
        // Returns null when there are no params. Otherwise it builds a form string: {a=1, b="x y"}
        // gives a=1&b=x+y, in the map's iteration order.
        String paramsString = RequestParamsBuilder.buildRequestParams(params, charSet);

        connection.setDoInput(true);
        // setDoOutput(true) is what allows getOutputStream to be called below.
        connection.setDoOutput(true);
        connection.setConnectTimeout(5000); // 设置连接超时
        connection.setReadTimeout(6000); // 设置读取超时
        try {
            connection.setRequestMethod("POST");
        } catch (ProtocolException e) {
            Logger.myError("Can't find RequestMethod :" + e);
            return ErrResult;
        }
        DataOutputStream outStream;
        try {
            // getOutputStream opens the connection, so the headers, timeouts and method above must
            // all be set before this point.
            outStream = new DataOutputStream(connection.getOutputStream());
            // no params means an empty body
            if (paramsString != null) {
                outStream.writeBytes(paramsString);
            }
            outStream.flush();
        } catch (IOException e) {
            connection.disconnect();
            Logger.myError("Can't write DataOutputStream :" + e);
            return ErrResult;
        }
        int responseCode;
        try {
            // Blocks until the status line arrives, or until a timeout or network error ends the
            // request.
            responseCode = connection.getResponseCode();
        } catch (IOException e) {
            connection.disconnect();
            Logger.myError("Can't getResponseCode :" + e);
            return ErrResult;
        }
        // Any status other than 200, including 201 or a redirect that is not followed, returns its
        // code with an empty body. The response body is not read in this branch.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            ConnectResult response = new ConnectResult(responseCode, "");
            connection.disconnect();
            try {
                outStream.close();
            } catch (IOException e) {
                Logger.myError("responseCode != 200 :" + e);
            }
            return response;
        }
        InputStream inputStream;
        try {
            inputStream = connection.getInputStream();
        } catch (IOException e) {
            connection.disconnect();
            Logger.myError("Can't getInputStream :" + e);
            return ErrResult;
        }
        // This can be null if reading fails partway. The 200 status is still reported together
        // with that null body.
        String result = StreamParser.parseStringFromInputStream(inputStream);
        ConnectResult response = new ConnectResult(responseCode, result);
        // Disconnect happens only after the body has been read fully into a String, because the
        // input stream belongs to the connection.
        connection.disconnect();
        try {
            outStream.close();
        } catch (IOException e) {
            Logger.myError(e.toString());
        }
        return response;
    }

    private static ConnectResult get(String requestUrl, Map<String, Object> params,
                                     Map<String, String> headers, String charSet) {
        String paramsString = RequestParamsBuilder.buildRequestParams(params, charSet);
        // 创建URL
        StringBuilder httpUrl = new StringBuilder(requestUrl);
        if (StringUtil.notEmpty(paramsString)) {
            httpUrl.append("?");
            httpUrl.append(paramsString);
        }
        URL url;
        HttpURLConnection connection;
        try {
            url = new URL(httpUrl.toString());
            connection = (HttpURLConnection) url.openConnection();
        } catch (IOException e) {
            Logger.myError("Can't build httpURLConnection :" + e);
            return ErrResult;
        }
        connection.setConnectTimeout(5000); // 设置连接超时
        connection.setReadTimeout(6000); // 设置读取超时
        try {
            // Unlike post, this path never calls setDoOutput, so the request carries no body, and
            // headers are set after the method.
            connection.setRequestMethod("GET");
        } catch (ProtocolException e) {
            Logger.myError("Can't find RequestMethod :" + e);
            return ErrResult;
        }
        if (headers != null && headers.size() > 0) {
            Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        int responseCode;
        try {
            responseCode = connection.getResponseCode();   //访问返回结果
        } catch (IOException e) {
            connection.disconnect();
            Logger.myError("Can't getResponseCode :" + e);
            return ErrResult;
        }
        // Same rule as post: only status 200 leads to reading the body.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            ConnectResult response = new ConnectResult(responseCode, "");
            connection.disconnect();
            return response;
        }
        // 读取返回内容
        InputStream inputStream;
        try {
            inputStream = connection.getInputStream();
        } catch (IOException e) {
            connection.disconnect();
            Logger.myError("Can't getInputStream :" + e);
            return ErrResult;
        }
        String result = StreamParser.parseStringFromInputStream(inputStream);
        ConnectResult response = new ConnectResult(responseCode, result);
        connection.disconnect();
        return response;
    }

    /**
     * Immutable pair of status code and body. Code -1 with an empty body marks a local failure;
     * the body is null when reading a 200 response failed.
     */
    public static class ConnectResult {
        private final int responseCode;
        private final String result;

        public ConnectResult(int responseCode, String result) {
            this.responseCode = responseCode;
            this.result = result;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public String getResult() {
            return result;
        }
    }

    private static class RequestParamsBuilder {
        public static String buildRequestParams(Map<String, Object> params, String charSet) {
            // Returns null, not an empty string, when there are no params; post then skips writing
            // the body.
            if (params == null || params.size() == 0) {
                return null;
            }
            StringBuilder requestBodyBuilder = new StringBuilder();
            Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                // Every pair is prefixed with '&', and the first one is cut off by substring(1) at
                // the end. So {a=1, b=2} gives a=1&b=2.
                requestBodyBuilder.append("&");
                Map.Entry<String, Object> entry = iterator.next();
                String key = entry.getKey();
                Object valueObject = entry.getValue();
                String value;
                // A null value becomes an empty string, so {k=null} contributes k= to the string.
                if (valueObject == null) {
                    value = "";
                } else {
                    value = valueObject.toString();
                }
                // Keys are appended as they are; only values pass through URLEncoder.
                requestBodyBuilder.append(key).append("=");
                try {
                    //对参数进行URLEncoder
                    value = URLEncoder.encode(value, charSet);
                    requestBodyBuilder.append(value);
                } catch (UnsupportedEncodingException e) {
                    Logger.myException(e);
                }
            }
            return requestBodyBuilder.toString().substring(1);
        }
    }
}
