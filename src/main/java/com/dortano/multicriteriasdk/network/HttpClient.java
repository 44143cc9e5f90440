/*
 * Sends HTTP GET and POST requests on a worker from ExecutorHolder and reports the outcome through
 * the BaseCallBack methods it implements itself. GsonUtils parses GET responses into
 * BaseThirdHttpResult and POST responses into BaseHttpResult. Success needs both HTTP status 200
 * and a body code of 200. Any other status, a null parse result or an I/O failure goes to onError,
 * the last one with code 10004. The default callbacks forward to CallbackDispatcher together with
 * this client.
 */
package com.dortano.multicriteriasdk.network;

import app.device.util.ExecutorHolder;
import app.device.util.GsonUtils;

import com.dortano.multicriteriasdk.auth.BaseHttpResult;
import com.dortano.multicriteriasdk.auth.BaseThirdHttpResult;


import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.concurrent.Executor;

public abstract class HttpClient implements BaseCallBack {
    public static final String TAG = "HttpClient";
    /**
     * Returns at once; the request, the parsing and the callbacks all run on the executor's
     * thread. Uses the default proxy selection and sets only a connect timeout, with no read
     * timeout.
     */
    public void requestDataByGet(final String url) {

        Executor executor = ExecutorHolder.getExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URL PathUrl = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) PathUrl.openConnection();
                    connection.setConnectTimeout(10 * 1000);//建立连接超时10秒
                    connection.setRequestMethod("GET");
                    connection.setRequestProperty("Content-Type", "application/Json; charset=UTF-8");
                    connection.setRequestProperty("Accept-Charset", "UTF-8");

                    connection.connect();
                    int responseCode = connection.getResponseCode();
                    String responseMessage = connection.getResponseMessage();
                    // Only exactly 200 counts: another 2xx code such as 204 reaches onError with
                    // the HTTP code and message.
                    if (responseCode == 200) {
                        InputStream ins = connection.getInputStream();

                        BaseThirdHttpResult baseHttpResult = GsonUtils.
                                fromJson(streamToString(ins), BaseThirdHttpResult.class);
                        // A null parse result reports the HTTP status, so onError can receive code
                        // 200 here; responseMessage+"" turns a missing message into the text null.
                        if (baseHttpResult != null) {
                            // The body carries its own status: HTTP 200 with body code 500 ends in
                            // onError(500, msg).
                            if (baseHttpResult.getCode() == 200) {
                                onSuccess(baseHttpResult);
                            } else {
                                onError(baseHttpResult.getCode(),baseHttpResult.getMsg());
                            }
                        } else {
                            onError(responseCode,responseMessage+"");
                        }
                    } else {
                        onError(responseCode,responseMessage+"");
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    onError(10004,e.getMessage()+"");

                } catch (IOException e) {
                    e.printStackTrace();
                    onError(10004,e.getMessage()+"");
                }

            }
        });

    }

    /**
     * Works like requestDataByGet, but bypasses any proxy, adds a 10-second read timeout and sends
     * postData as the body.
     */
    public void requestDataByPost(final String url, final String postData) {

        Executor executor = ExecutorHolder.getExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URL PathUrl = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) PathUrl
                            .openConnection(Proxy.NO_PROXY);
                    connection.setConnectTimeout(10 * 1000);//建立连接超时10秒
                    connection.setReadTimeout(10 * 1000);//读超时10秒
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/Json; charset=UTF-8");
                    connection.setRequestProperty("Accept-Charset", "UTF-8");
                    connection.setDoOutput(true);// 是否输出参数
                    connection.setDoInput(true);
                    connection.setUseCaches(false);

                    connection.connect();
                    OutputStream outputStream = connection.getOutputStream();
                    // A null postData sends an empty body; getBytes uses the platform default
                    // charset, which on Android is UTF-8.
                    outputStream.write(null == postData ? "".getBytes() : postData.getBytes());

                    outputStream.flush();
                    outputStream.close();
                    // The status is read only after the body is flushed and closed; once the
                    // response is read, the output stream can no longer be written.
                    int responseCode = connection.getResponseCode();
                    String responseMessage = connection.getResponseMessage();
                    if (responseCode == 200) {
                        InputStream ins = connection.getInputStream();

                        BaseHttpResult baseHttpResult = GsonUtils.
                                fromJson(streamToString(ins), BaseHttpResult.class);
                        if (baseHttpResult != null) {
                            if (baseHttpResult.getCode() == 200) {
                                onSuccess(baseHttpResult);
                            } else {
                                onError(baseHttpResult.getCode(),baseHttpResult.getMsg());
                            }
                        } else {
                            onError(responseCode,responseMessage+"");
                        }
                    } else {
                        onError(responseCode,responseMessage+"");
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    onError(10004,e.getMessage()+"");

                } catch (IOException e) {
                    e.printStackTrace();
                    onError(10004,e.getMessage()+"");
                }

            }
        });
    }


    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then decodes it with the
     * platform default charset. On any exception it returns null, and the outcome then depends on
     * how GsonUtils handles a null string.
     */
    private String streamToString(InputStream inputStream) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] bytes = new byte[1024];
            int length;
            while ((length = inputStream.read(bytes)) != -1) {
                baos.write(bytes, 0, length);
            }
            baos.close();
            inputStream.close();
            return baos.toString();
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }
    /**
     * All three callbacks run on the executor thread and hand this client and the result to
     * CallbackDispatcher, which handles delivery.
     */
    @Override
    public void onSuccess(final BaseHttpResult baseHttpResult) {
        CallbackDispatcher.notifySuccess(this,baseHttpResult);
    }

    @Override
    public void onSuccess(BaseThirdHttpResult baseHttpResult) {
        CallbackDispatcher.notifyThirdSuccess(this,baseHttpResult);
    }

    @Override
    public void onError(final int code, final String error) {
        CallbackDispatcher.notifyError(this,code,error);
    }

}
