package com.gardatra.project.zsld.volley;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * The app's GET and POST calls over Volley. Replies are read as UTF-8 text and handed to the
 * RequestListener on the main thread.
 */
public class IRequest {

    public static void get(Context context, String url, RequestListener listener) {
        send(context, Request.Method.GET, url, null, null, listener);
    }

    public static void post(Context context, String url, RequestParams params, RequestListener listener) {
        send(context, Request.Method.POST, url, params, null, listener);
    }

    /**
     * Shows loadingText in a progress dialog until the reply or the error arrives.
     */
    public static void post(Context context, String url, RequestParams params, String loadingText, RequestListener listener) {
        send(context, Request.Method.POST, url, params, loadingText, listener);
    }

    private static void send(Context context, int method, String url, RequestParams params, String loadingText, final RequestListener listener) {
        final ProgressDialog progress = loadingText == null ? null : ProgressDialog.show(context, null, loadingText, true, true);
        RequestManager.add(context, new TextRequest(method, url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dismiss(progress);
                listener.requestSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismiss(progress);
                listener.requestError(error);
            }
        }));
    }

    private static void dismiss(ProgressDialog progress) {
        if (progress != null && progress.isShowing()) {
            try {
                progress.dismiss();
            } catch (IllegalArgumentException e) {
                // The dialog's window went with its activity.
            }
        }
    }

    /**
     * A request whose body is the form fields, or a multipart body when a file is among them.
     */
    private static class TextRequest extends Request<String> {
        private static final String BOUNDARY = "----zsld" + Long.toHexString(System.nanoTime());
        private final RequestParams params;
        private final Response.Listener<String> listener;

        TextRequest(int method, String url, RequestParams params, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(method, sent(url), errorListener);
            this.params = params;
            this.listener = listener;
        }

        /**
         * The URL as Android's HTTP stack sends it: a space and each byte of a non-ASCII character
         * percent-encoded, since the URLs carry typed text such as a search term as it is.
         */
        private static String sent(String url) {
            StringBuilder sb = new StringBuilder();
            for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
                sb.append(b < 0 || b == ' ' ? String.format("%%%02X", b & 0xff) : String.valueOf((char) b));
            }
            return sb.toString();
        }

        @Override
        protected Map<String, String> getParams() {
            return params == null ? null : params.strings;
        }

        @Override
        public String getBodyContentType() {
            if (params != null && !params.files.isEmpty()) {
                return "multipart/form-data; boundary=" + BOUNDARY;
            }
            return super.getBodyContentType();
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            if (params == null || params.files.isEmpty()) {
                return super.getBody();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                for (Map.Entry<String, String> e : params.strings.entrySet()) {
                    part(out, "name=\"" + e.getKey() + "\"", null);
                    out.write(e.getValue().getBytes(StandardCharsets.UTF_8));
                }
                for (Map.Entry<String, java.io.File> e : params.files.entrySet()) {
                    part(out, "name=\"" + e.getKey() + "\"; filename=\"" + e.getValue().getName() + "\"", "application/octet-stream");
                    out.write(Files.readAllBytes(e.getValue().toPath()));
                }
                out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new AuthFailureError("cannot read the file to upload", e);
            }
            return out.toByteArray();
        }

        private static void part(ByteArrayOutputStream out, String disposition, String type) throws IOException {
            String head = "\r\n--" + BOUNDARY + "\r\nContent-Disposition: form-data; " + disposition + "\r\n"
                    + (type == null ? "" : "Content-Type: " + type + "\r\n") + "\r\n";
            out.write(head.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            return Response.success(new String(response.data, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        protected void deliverResponse(String response) {
            listener.onResponse(response);
        }
    }
}
