/*
 * Runs one HttpConnectionHelper request as an AsyncTask on a shared fixed thread pool and hands
 * the result to a callback. The constructor fixes the URL, the method and the callback. Headers
 * and listeners are optional and must be set before executeSafe, because the task reads them while
 * it runs. The callback and listeners then fire in AsyncTask's order: pre-execute, background,
 * then either post-execute or cancel.
 */
package com.evrimex.dev.function.network;

import android.os.AsyncTask;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WebAccessThread extends AsyncTask<Map<String, Object>,
        Integer, HttpConnectionHelper.ConnectResult> {

    /**
     * Shared by every task. Its size is the core count capped at 20, so 8 cores give 8 threads,
     * and any further requests wait in the pool's queue.
     */
    private static final ExecutorService THREAD_POOL =
            Executors.newFixedThreadPool(Math.min(Runtime.getRuntime().availableProcessors(), 20));
    private final String requestUrl;
    private final boolean isByPost;
    private final WebAccessResponse responseCallback;
    private Map<String, String> headers;
    private TaskPreExecute preExecuteListener;
    private TaskCancel taskCancelListener;
    private TaskDoInBackground doInBackgroundListener;

    public WebAccessThread(String requestUrl, boolean isPost, WebAccessResponse responseCallback) {
        this.requestUrl = requestUrl;
        // true sends the request through HttpConnectionHelper.post, and false through get.
        this.isByPost = isPost;
        this.responseCallback = responseCallback;
    }

    public void setCustomerHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setPreExecuteListener(TaskPreExecute preExecuteListener) {
        this.preExecuteListener = preExecuteListener;
    }

    public void setTaskCancelListener(TaskCancel taskCancelListener) {
        this.taskCancelListener = taskCancelListener;
    }

    public void setDoInBackgroundListener(TaskDoInBackground doInBackgroundListener) {
        this.doInBackgroundListener = doInBackgroundListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (preExecuteListener != null) {
            preExecuteListener.onTaskPreExecute();
        }
    }

    @Override
    public HttpConnectionHelper.ConnectResult doInBackground(Map<String, Object>... params) {
        // This hook runs on the pool thread, unlike the pre-execute and cancel hooks.
        if (doInBackgroundListener != null) {
            doInBackgroundListener.onTaskDoInBackground();
        }
        Map<String, Object> requestParams = null;
        // Only the first map is used. executeSafe() with no maps sends no params, and any extra
        // maps are ignored.
        if (params != null && params.length > 0) {
            requestParams = params[0];
        }
        if (isByPost) {
            return HttpConnectionHelper
                    .post(requestUrl, requestParams, headers);
        }
        return HttpConnectionHelper
                .get(requestUrl, requestParams, headers);
    }

    @Override
    public void onPostExecute(HttpConnectionHelper.ConnectResult result) {
        super.onPostExecute(result);
        if (responseCallback != null) {
            responseCallback.onResponse(result);
        }
    }

    /**
     * AsyncTask calls this instead of onPostExecute for a cancelled task, so the response callback
     * does not run in that case.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (taskCancelListener != null) {
            taskCancelListener.onTaskCancel();
        }
    }

    @SafeVarargs
    public final AsyncTask<Map<String, Object>, Integer, HttpConnectionHelper.ConnectResult>
    executeSafe(Map<String, Object>... params) {
        return executeOnExecutor(THREAD_POOL, params);
    }


    public interface WebAccessResponse {
        void onResponse(HttpConnectionHelper.ConnectResult result);
    }

    public interface TaskPreExecute {
        void onTaskPreExecute();
    }

    public interface TaskDoInBackground {
        void onTaskDoInBackground();
    }

    public interface TaskCancel {
        void onTaskCancel();
    }
}
