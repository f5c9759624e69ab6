// Stand-in for ExoPlayer's extension-okhttp OkHttpDataSource (2.19), which no registry here serves:
// an HttpDataSource over an OkHttp Call.Factory with the members the app calls. Unlike the library,
// the five-argument constructor is public and the user agent can be replaced after creation.
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.common.base.Predicate;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpDataSource extends BaseDataSource implements HttpDataSource {
    private final Call.Factory callFactory;
    @Nullable public String userAgent;
    @Nullable private final CacheControl cacheControl;
    private final RequestProperties requestProperties = new RequestProperties();
    @Nullable private final RequestProperties defaultRequestProperties;
    @Nullable private final Predicate<String> contentTypePredicate;
    @Nullable private DataSpec dataSpec;
    @Nullable private Response response;
    @Nullable private InputStream stream;
    private long bytesToRead;
    private boolean opened;

    public OkHttpDataSource(Call.Factory callFactory, @Nullable String userAgent, @Nullable CacheControl cacheControl,
                            @Nullable RequestProperties defaultRequestProperties, @Nullable Predicate<String> contentTypePredicate) {
        super(true);
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.cacheControl = cacheControl;
        this.defaultRequestProperties = defaultRequestProperties;
        this.contentTypePredicate = contentTypePredicate;
    }

    @Nullable @Override public Uri getUri() {
        return response == null ? (dataSpec == null ? null : dataSpec.uri) : Uri.parse(response.request().url().toString());
    }

    @Override public int getResponseCode() { return response == null ? -1 : response.code(); }

    @Override public Map<String, List<String>> getResponseHeaders() {
        return response == null ? Collections.emptyMap() : response.headers().toMultimap();
    }

    @Override public void setRequestProperty(String name, String value) { requestProperties.set(name, value); }
    @Override public void clearRequestProperty(String name) { requestProperties.remove(name); }
    @Override public void clearAllRequestProperties() { requestProperties.clear(); }

    @Override public long open(DataSpec dataSpec) throws HttpDataSourceException {
        this.dataSpec = dataSpec;
        transferInitializing(dataSpec);
        Request.Builder builder = new Request.Builder().url(dataSpec.uri.toString());
        if (cacheControl != null) builder.cacheControl(cacheControl);
        if (defaultRequestProperties != null) {
            for (Map.Entry<String, String> e : defaultRequestProperties.getSnapshot().entrySet()) builder.header(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, String> e : requestProperties.getSnapshot().entrySet()) builder.header(e.getKey(), e.getValue());
        for (Map.Entry<String, String> e : dataSpec.httpRequestHeaders.entrySet()) builder.header(e.getKey(), e.getValue());
        if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
            String range = "bytes=" + dataSpec.position + "-" + (dataSpec.length == C.LENGTH_UNSET ? "" : String.valueOf(dataSpec.position + dataSpec.length - 1));
            builder.header("Range", range);
        }
        // Unlike the library, no Accept-Encoding: identity header is added when the data spec does
        // not allow gzip.
        if (userAgent != null) builder.header("User-Agent", userAgent);
        RequestBody body = null;
        if (dataSpec.httpBody != null) body = RequestBody.create(dataSpec.httpBody, null);
        else if (dataSpec.httpMethod == DataSpec.HTTP_METHOD_POST) body = RequestBody.create(new byte[0], null);
        builder.method(dataSpec.getHttpMethodString(), body);
        try {
            response = callFactory.newCall(builder.build()).execute();
        } catch (IOException e) {
            throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        Response r = response;
        // Unlike the library, a 416 for a position at the end of the document throws here; the
        // library opens it with nothing to read.
        if (!r.isSuccessful()) {
            Map<String, List<String>> headers = r.headers().toMultimap();
            closeQuietly();
            // The error body is always empty here; the library reads the response body into it.
            throw new InvalidResponseCodeException(r.code(), r.message(), null, headers, dataSpec, new byte[0]);
        }
        String contentType = r.body() == null || r.body().contentType() == null ? "" : r.body().contentType().toString();
        if (contentTypePredicate != null && !contentTypePredicate.apply(contentType)) {
            closeQuietly();
            throw new InvalidContentTypeException(contentType, dataSpec);
        }
        // A 200 answer to a ranged request carries the whole resource: skip to the position.
        long skip = r.code() == 200 && dataSpec.position != 0 ? dataSpec.position : 0;
        long contentLength = r.body().contentLength();
        if (dataSpec.length != C.LENGTH_UNSET) bytesToRead = dataSpec.length;
        else bytesToRead = contentLength == -1 ? C.LENGTH_UNSET : contentLength - skip;
        stream = r.body().byteStream();
        try {
            while (skip > 0) {
                long skipped = stream.skip(skip);
                if (skipped <= 0) throw new HttpDataSourceException(dataSpec, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE, HttpDataSourceException.TYPE_OPEN);
                skip -= skipped;
            }
        } catch (IOException e) {
            closeQuietly();
            throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        opened = true;
        transferStarted(dataSpec);
        return bytesToRead;
    }

    @Override public int read(byte[] buffer, int offset, int length) throws HttpDataSourceException {
        if (length == 0) return 0;
        if (bytesToRead == 0) return C.RESULT_END_OF_INPUT;
        int toRead = bytesToRead == C.LENGTH_UNSET ? length : (int) Math.min(length, bytesToRead);
        int read;
        try {
            read = stream.read(buffer, offset, toRead);
        } catch (IOException e) {
            throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_READ);
        }
        if (read == -1) return C.RESULT_END_OF_INPUT;
        if (bytesToRead != C.LENGTH_UNSET) bytesToRead -= read;
        bytesTransferred(read);
        return read;
    }

    @Override public void close() {
        if (opened) {
            opened = false;
            transferEnded();
        }
        closeQuietly();
    }

    private void closeQuietly() {
        if (response != null) {
            response.close();
            response = null;
        }
        stream = null;
    }
}
